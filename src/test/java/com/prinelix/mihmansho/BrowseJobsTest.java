/*
 * Exercises the browsing screens by touch: MainActivity's feed and homes tab with its sort,
 * filter, calendar, map, region and search dialogs, homeactivityy details and favorite_list. A
 * view is found by its shown text through a recursive walk that skips hidden views. A real down/up
 * pair is then dispatched from the window root at its centre, and a tap-target coach mark lying
 * over that point is pressed away first. Before each test the default EventBus is dropped and the
 * current Products, Favorites and Comments objects are remembered. Afterwards any object not among
 * them is removed, so later tests on the shared server see the same data.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.prinelix.mihmansho.Fragment.Mini_login;
import com.prinelix.mihmansho.Fragment.favorite_list;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.server.Data;
import com.prinelix.mihmansho.server.J;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The home feed, home listings and their filters, a home's details, favorites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BrowseJobsTest {
    /**
     * Holds the very objects present before the test. dropAdded compares by reference (==), so an
     * equal but separately built object would count as added and be removed.
     */
    private static final List<JsonObject> kept = new ArrayList<>();

    /** Each test starts on a new default EventBus: screens left open by earlier tests in this JVM stay on the old one. */
    @Before
    public void freshEventBus() throws Exception {
        // Setting the static defaultInstance to null by reflection makes the next
        // EventBus.getDefault() create a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        kept.clear();
        // Calling Jobs.server() here also makes sure the server and its data exist before the
        // lists are read.
        kept.addAll(Jobs.server().data().list("Products"));
        kept.addAll(Jobs.server().data().list("Favorites"));
        kept.addAll(Jobs.server().data().list("Comments"));
    }

    /** Takes out the homes and favorites a test added, so later tests in this JVM see the seeded ones. */
    @After
    public void dropAdded() throws Exception {
        Jobs.settle();
        Data d = Jobs.server().data();
        synchronized (d) {
            // Each collection is checked object by object against kept. The settle above lets
            // pending answers finish before anything is taken out.
            for (String c : new String[]{"Products", "Favorites", "Comments"})
                for (JsonObject o : d.list(c)) if (kept.stream().noneMatch(k -> k == o)) d.remove(c, o);
        }
    }

    static MainActivity main(Intent intent) throws Exception {
        Jobs.server();
        PrefManager p = new PrefManager(RuntimeEnvironment.getApplication());
        // The changelog check is made before the activity is built. A dialog is then expected only
        // when the stored Changelog value differs from getVersion.
        boolean changelog = !p.Changelog().equals(p.getVersion());
        MainActivity main = (intent == null ? Robolectric.buildActivity(MainActivity.class) : Robolectric.buildActivity(MainActivity.class, intent)).setup().get();
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        if (changelog) {
            Jobs.waitFor(() -> shown("خب !") != null);
            tap(shown("خب !"), "خب !"); // the changelog an update shows once
        }
        Jobs.settle();
        return main;
    }

    /** Lets the app's delayed posts (Handler.postDelayed) run. */
    static void later(long ms) {
        // idleFor advances the main looper's clock by ms and runs every post that falls due,
        // including ones queued with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The shown view whose text is t (a TextView), or null. */
    static View find(View v, String t) {
        // A hidden view hides its whole subtree. The walk is depth-first in child order and the
        // first match wins. contentEquals compares the characters of the CharSequence, so styled
        // text still matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the text t as a finger would: a touch at its middle, dispatched from its window's root. */
    static void tap(View root, String t) throws InterruptedException {
        try {
            // On timeout the AssertionError is replaced by one listing the texts the root does
            // show, which helps tell a missing text from a misspelled one.
            Jobs.waitFor(() -> find(root, t) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + t + " in " + Jobs.texts(root));
        }
        // find runs again after the wait because the lambda cannot hand the view back; the touch
        // lands at the view's centre.
        touch(find(root, t));
    }

    static void touch(View v) {
        touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** A touch at (dx, dy) in v; a coach mark (tap target prompt) lying over it is first tapped away, as a user would. */
    static void touch(View v, float dx, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates are the view's window location plus the offset. The events go to the
        // root view, so normal hit testing decides which view gets them, as it would for a finger.
        float x = at[0] + dx, y = at[1] + dy;
        View top = hitView(v.getRootView(), (int) x, (int) y);
        // The coach mark is recognised by its class name. It is pressed near its top-left corner,
        // then a second passes so it can finish going away before the real press.
        if (top != null && top.getClass().getName().contains("MaterialTapTargetPrompt")) {
            press(top, 1, 1);
            later(1000);
        }
        press(v.getRootView(), x, y);
    }

    static void press(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart in event time, make a plain click rather than
        // a move or a long press; idle then runs what the click posted.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost shown view at window point (x, y). */
    static View hitView(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The right and bottom edges are exclusive. Children are tried from last to first because
        // later children draw on top, so the deepest topmost view is returned.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hitView(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) return h;
            }
        return v;
    }

    /** The item of a list that shows the text name. */
    static View card(RecyclerView list, String name) {
        // Only children attached to the RecyclerView are searched, so the card must be laid out to
        // be found.
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), name) != null) return list.getChildAt(i);
        throw new AssertionError("no card " + name);
    }

    /** The homes tab, its first-run city prompt put aside. */
    static MainActivity homesAnyCity() throws Exception {
        MainActivity main = main(null);
        homes(main);
        // After the delay that lets the first-run city prompt show, its other button (not the one
        // homesIn taps) closes it without picking a city.
        later(1100);
        tap(dialog(), "انصراف");
        return main;
    }

    static View screen(MainActivity main) {
        return main.findViewById(R.id.contentContainermain);
    }

    @Test
    public void homeFeedShowsSlidersAndOpensAHome() throws Exception {
        MainActivity main = main(null);
        Jobs.waitFor(() -> Jobs.texts(screen(main)).contains("ویلای ساحلی استخردار رامسر"));
        assertTrue(Jobs.texts(screen(main)).contains("اقامتگاه های شمال"));
        tap(screen(main), "ویلای ساحلی استخردار رامسر");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(homeactivityy.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
    }

    @Test
    public void feedSeeAllOpensTheHomesOfThatSlider() throws Exception {
        // Slider 1's Count is lowered to 2 for this test and put back to 6 in finally, because the
        // server data is shared by later tests in this JVM.
        JsonObject north = Jobs.server().data().list("HomePage").get(1);
        north.addProperty("Count", 2);
        try {
            MainActivity feed = main(null);
            later(2000);
            tap(screen(feed), "بیشتر");
            Intent all = shadowOf(feed).getNextStartedActivity();
            // The see-all intent carries type "33" as a string extra; that same intent then starts
            // a second MainActivity, which shows that slider's homes.
            assertEquals("33", all.getStringExtra("type"));
            MainActivity main = main(all);
            later(5100);
            Jobs.waitFor(() -> cards(main).size() == 3 && cards(main).containsAll(List.of("ویلای ساحلی استخردار رامسر", "آپارتمان مبله ساحلی نوشهر", "کلبه جنگلی کتالم")));
        } finally {
            north.addProperty("Count", 6);
        }
    }

    /** The shown dialog that shows the text t, or null. */
    static View shown(String t) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && find(d.getWindow().getDecorView(), t) != null) return d.getWindow().getDecorView();
        return null;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static homefragment3 homes(MainActivity main) throws Exception {
        // selecttaab(1) switches to the homes tab; the fragment shown in contentContainermain is
        // then returned as a homefragment3.
        main.selecttaab(1);
        Jobs.waitFor(() -> Jobs.texts(screen(main)).contains("ویلای ساحلی استخردار رامسر"));
        Jobs.settle();
        return (homefragment3) main.getSupportFragmentManager().findFragmentById(R.id.contentContainermain);
    }

    /** The names of the home cards in the listing, in order. */
    static List<String> cards(MainActivity main) {
        LRecyclerView list = screen(main).findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        // A missing list yields an empty result instead of failing; rows without a name view, such
        // as headers, are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void homeListingsSortAndTagChips() throws Exception {
        MainActivity main = homesAnyCity();
        tap(screen(main), "مرتب‌سازی");
        tap(dialog(), "ارزان ترین");
        Jobs.waitFor(() -> cards(main).size() > 0 && cards(main).get(0).equals("خانه باغ سنتی فین"));
        tap(screen(main), "ساحلی");
        Jobs.waitFor(() -> cards(main).equals(List.of("آپارتمان مبله ساحلی نوشهر", "ویلای ساحلی استخردار رامسر")));
    }

    /** Adds homes (copies of home 106) to the server, in city 6 which has none, dearer than all others. */
    static void addHomes(int n, String name) throws Exception {
        Data d = Jobs.server().data();
        synchronized (d) {
            for (int k = 0; k < n; k++) {
                // deepCopy leaves the seeded home 106 untouched. Its Id is removed before the copy
                // is added, and its tags are cleared so no tag chip matches it.
                JsonObject h = d.product(106).deepCopy();
                h.remove("Id");
                h.addProperty("Name", name + " " + k);
                h.addProperty("CityId", 6);
                // Prices step by one from 9000000, so 16 copies span 9000000 to 9000015.
                h.addProperty("Price", 9000000 + k);
                h.add("Tags", new JsonArray());
                d.add("Products", h);
            }
        }
    }

    static int count(MainActivity main) {
        LRecyclerViewAdapter a = (LRecyclerViewAdapter) ((LRecyclerView) screen(main).findViewById(R.id.list)).getAdapter();
        int n = 0;
        // isInner counts only the wrapped adapter's item rows, leaving out the header and footer
        // rows LRecyclerViewAdapter adds.
        for (int i = 0; i < a.getItemCount(); i++) if (a.isInner(i)) n++;
        return n;
    }

    @Test
    public void homeListingsPageOnScrollAndRefreshOnPull() throws Exception {
        // Sixteen more homes make the listing longer than the first page, which the assert below
        // expects to hold 15 rows.
        addHomes(16, "خانه رشت");
        MainActivity main = main(null);
        homefragment3 f = homes(main);
        // total counts every product of TypeProduct 1, the 16 added ones included; that is the
        // count once every page has loaded.
        int total = Jobs.server().data().list("Products").stream().mapToInt(x -> x.get("TypeProduct").getAsInt() == 1 ? 1 : 0).sum();
        assertEquals(15, count(main));
        LRecyclerView list = screen(main).findViewById(R.id.list);
        // While FilterAndSearchHome is down, the scroll to the end asks for the next page but no
        // rows arrive, so the count stays at 15.
        Jobs.down("FilterAndSearchHome", () -> {
            list.scrollBy(0, 100000);
            Jobs.settle();
        });
        assertEquals(15, count(main));
        list.scrollBy(0, -100); // a page the server failed is asked for again
        list.scrollBy(0, 100000);
        Jobs.waitFor(() -> count(main) == total);
        addHomes(1, "خانه تازه");
        // onRefresh reloads from the first page, so the count falls back to 15. One more scroll to
        // the end then brings every page, now with one home more.
        f.onRefresh();
        Jobs.waitFor(() -> count(main) == 15);
        list.scrollBy(0, 100000);
        Jobs.waitFor(() -> count(main) == total + 1);
    }

    @Test
    public void pickACityFromThePromptShowsItsHomes() throws Exception {
        MainActivity main = homesIn("اصفهان، اصفهان", "سوئیت سنتی جلفا");
        // Picking that city through the prompt stores city id 4 in the prefs.
        assertEquals(4, new PrefManager(main).getsearchcity());
    }

    @Test
    public void filterDialogCityTagChipsAndGuests() throws Exception {
        MainActivity main = homesAnyCity();
        tap(screen(main), "انتخاب فیلتر");
        View filter = dialog();
        // rellcity opens a city dialog on top. After a city is picked there, taps go back to the
        // filter view held in filter, which remains on screen.
        touch(filter.findViewById(R.id.rellcity));
        tap(dialog(), "رامسر");
        tap(filter, "جنگلی");
        touch(filter.findViewById(R.id.relladd3));
        // One tap on relladd3 moves the guest counter from its start to two, shown in Persian
        // digits.
        assertEquals("۲", ((TextView) filter.findViewById(R.id.number3)).getText().toString());
        tap(filter, "اعمال فیلتر");
        Jobs.waitFor(() -> cards(main).equals(List.of("کلبه جنگلی کتالم")));
        assertTrue(Jobs.texts(screen(main)).containsAll(List.of("جنگلی", "۲ نفر")));
    }

    /** Taps the calendar day that is today + days (the month list holds this month and the next three). */
    static void tapDay(View calendar, int days) throws InterruptedException {
        // Today comes from the device clock here, not from the server data's today.
        LocalDate today = LocalDate.now(), d = today.plusDays(days);
        // Both dates are turned into Jalali year, month and day. The adapter position is the month
        // difference, year*12+month minus today's, so month 5 to month 7 of the same year gives
        // position 2.
        int[] t = J.g2j(today.getYear(), today.getMonthValue(), today.getDayOfMonth()), j = J.g2j(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        RecyclerView months = calendar.findViewById(R.id.list);
        // The holder for that month exists only once the RecyclerView has bound that position, so
        // the test waits for it before tapping the day number in Persian digits.
        Jobs.waitFor(() -> months.findViewHolderForAdapterPosition(j[0] * 12 + j[1] - t[0] * 12 - t[1]) != null);
        tap(months.findViewHolderForAdapterPosition(j[0] * 12 + j[1] - t[0] * 12 - t[1]).itemView, FormatHelper.toPersianNumber2(String.valueOf(j[2])));
    }

    @Test
    public void dateRangeLeavesOutHomesReservedThen() throws Exception {
        MainActivity main = homesIn("رامسر، مازندران", "ویلای ساحلی استخردار رامسر", "کلبه جنگلی کتالم");
        tap(screen(main), "تاریخ سفر");
        later(300);
        View calendar = dialog();
        // Days 19 and 23 from now form the range; only one of the two homes in that city is free
        // for all of it.
        tapDay(calendar, 19);
        tapDay(calendar, 23);
        tap(calendar, "تایید");
        Jobs.waitFor(() -> cards(main).equals(List.of("کلبه جنگلی کتالم")));
    }

    /** Homes tab, a city picked through the first-run prompt, its homes shown. */
    static MainActivity homesIn(String city, String... homes) throws Exception {
        MainActivity main = main(null);
        homes(main);
        later(1100);
        // The first-run prompt is accepted, and after its delay the city list dialog opens and the
        // city is picked by its shown label.
        tap(dialog(), "تایید");
        later(300);
        tap(dialog(), city);
        Jobs.waitFor(() -> cards(main).size() == homes.length && cards(main).containsAll(List.of(homes)));
        later(1100);
        if (ShadowDialog.getLatestDialog().isShowing() && find(dialog(), "بستن") != null) tap(dialog(), "تایید"); // the city's notice
        Jobs.settle();
        return main;
    }

    @Test
    public void mapShowsTheHomesAndSearchesNearItsCentre() throws Exception {
        MainActivity main = homesIn("رامسر، مازندران", "ویلای ساحلی استخردار رامسر", "کلبه جنگلی کتالم");
        tap(screen(main), "فاصله");
        EditText early = dialog().findViewById(R.id.edittextmap);
        early.setText("تله");
        early.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // before the map has come to rest once
        later(300);
        View map = dialog();
        // The map dialog lists the city's two homes, even after the early search made before the
        // map settled.
        Jobs.waitFor(() -> Jobs.texts(map).containsAll(List.of("ویلای ساحلی استخردار رامسر", "کلبه جنگلی کتالم")));
        EditText place = map.findViewById(R.id.edittextmap);
        place.setText("تله");
        place.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        later(500);
        Jobs.waitFor(() -> Jobs.texts(map).contains("تله کابین رامسر"));
        touch(map.findViewById(R.id.blur));
        tap(map, "جستجو در این محدوده");
        // After the area search the listing shows that heading and both homes, nearest first.
        Jobs.waitFor(() -> Jobs.texts(screen(main)).contains("نزدیک ترین ها")
                && cards(main).equals(List.of("ویلای ساحلی استخردار رامسر", "کلبه جنگلی کتالم")));
    }

    @Test
    public void regionDialogFiltersByRegion() throws Exception {
        MainActivity main = homesIn("اصفهان، اصفهان", "سوئیت سنتی جلفا");
        tap(screen(main), "انتخاب محله");
        Jobs.settle(); // the dialog asks for the city's regions as it opens
        View regions = dialog();
        assertTrue(Jobs.texts(regions).contains("میدان نقش جهان"));
        tap(regions, "جلفا");
        Jobs.waitFor(() -> Jobs.texts(screen(main)).contains("جلفا") && cards(main).equals(List.of("سوئیت سنتی جلفا")));
    }

    @Test
    public void homeCardOpensItsDetails() throws Exception {
        MainActivity main = main(null);
        homes(main);
        // The tap is on the card's rellhome view, and after 400 ms the delayed start of
        // homeactivityy has happened.
        touch(card(screen(main).findViewById(R.id.list), "سوئیت سنتی جلفا").findViewById(R.id.rellhome));
        later(400);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(104, open.getIntExtra("id", 0));
        homeactivityy home = Robolectric.buildActivity(homeactivityy.class, open).setup().get();
        View v = home.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(v).contains("سوئیت در خانه ای قاجاری"));
    }

    static homeactivityy home(int id) throws Exception {
        Jobs.server();
        homeactivityy home = Robolectric.buildActivity(homeactivityy.class, new Intent().putExtra("id", id)).setup().get();
        // The home code, written in Persian digits, shows once the details have loaded.
        Jobs.waitFor(() -> Jobs.texts(home.getWindow().getDecorView()).contains("کد اقامتگاه " + FormatHelper.toPersianNumber2(String.valueOf(id))));
        return home;
    }

    /** A home with a guest's comment but no rating yet opens with the comment. */
    @Test
    public void aCommentedHomeWithoutRatingsOpens() throws Exception {
        // The comment is dated by the device clock; dropAdded removes it after the test.
        Jobs.server().data().add("Comments", J.o("Type", 1, "ProductId", 102, "UserId", 1, "ParentId", 0, "Body", "نوشهر عالی بود", "Date", LocalDate.now().toString()));
        homeactivityy home = home(102);
        Jobs.waitFor(() -> Jobs.texts(home.getWindow().getDecorView()).contains("نوشهر عالی بود"));
    }

    static boolean favorite(int user, int product) throws Exception {
        // A favorite matches on both UserId and ProductId.
        return Jobs.server().data().list("Favorites").stream().anyMatch(f -> f.get("UserId").getAsInt() == user && f.get("ProductId").getAsInt() == product);
    }

    @Test
    public void heartAddsAndRemovesAFavoriteHome() throws Exception {
        Jobs.login(1);
        homeactivityy home = home(105);
        touch(home.findViewById(R.id.likesefid));
        // The toast texts, leading space included, must match exactly.
        Jobs.waitFor(() -> " به لیست علاقه مندی ها اضافه شد!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favorite(1, 105));
        touch(home.findViewById(R.id.likesefid));
        Jobs.waitFor(() -> " از لیست علاقه مندی ها حذف شد!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favorite(1, 105));
    }

    @Test
    public void heartWithoutLoginOpensTheMiniLogin() throws Exception {
        homeactivityy home = home(105);
        touch(home.findViewById(R.id.likesefid));
        assertEquals(Mini_login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favoritesListOpensAndRemovesOne() throws Exception {
        Jobs.login(1);
        Data d = Jobs.server().data();
        synchronized (d) {
            JsonObject f = new JsonObject();
            f.addProperty("UserId", 1);
            f.addProperty("ProductId", 106);
            d.add("Favorites", f);
        }
        favorite_list list = Robolectric.buildActivity(favorite_list.class).setup().get();
        View v = list.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(v).contains("خانه باغ سنتی فین"));
        Jobs.settle(); // the list is asked for twice: touch the card the last answer shows
        View card = card(list.findViewById(R.id.recyclerrequest), "خانه باغ سنتی فین");
        touch(card.findViewById(R.id.imagetours));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(homeactivityy.class.getName(), open.getComponent().getClassName());
        assertEquals(106, open.getIntExtra("id", 0));
        // Deleting takes two steps: relldelete opens a dialog, and the favorite goes only after
        // that dialog's confirm button is tapped.
        touch(card.findViewById(R.id.relldelete));
        tap(dialog(), "بله");
        Jobs.waitFor(() -> !Jobs.texts(v).contains("خانه باغ سنتی فین"));
        assertFalse(favorite(1, 106));
    }

    @Test
    public void mapAndDatesWaitForACityAndUnknownHomesOfferARetry() throws Exception {
        MainActivity main = main(null);
        homes(main);
        for (String button : new String[]{"فاصله", "تاریخ سفر"}) {
            // Clearing toasts between the two buttons makes sure each assert sees the toast its
            // own tap produced.
            ShadowToast.reset();
            tap(screen(main), button);
            later(200);
            assertEquals("لطفا ابتدا شهر مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
            assertTrue(Jobs.texts(dialog()).contains("تایید"));
        }
        // No home has Id 9999 on the server, so the screen ends on its retry view,
        // rellstatusagain.
        homeactivityy gone = Robolectric.buildActivity(homeactivityy.class, new Intent().putExtra("id", 9999)).setup().get();
        Jobs.waitFor(() -> gone.findViewById(R.id.rellstatusagain).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anExpiredLoginSendsFavoritesToTheLoginScreen() throws Exception {
        Jobs.login(1);
        PrefManager p = new PrefManager(RuntimeEnvironment.getApplication());
        p.setToken("expired");
        favorite_list list = Robolectric.buildActivity(favorite_list.class).setup().get();
        Jobs.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(loginactivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Both the token and the username are reset to empty strings.
        assertEquals("", p.Token());
        assertEquals("", p.Username());
    }

    @Test
    public void searchBoxFindsARegionAndShowsItsHomes() throws Exception {
        MainActivity main = main(null);
        homes(main);
        searchJolfa(main);
    }

    /** Searches the search box for جلفا and picks the region, whose one home then shows. */
    static void searchJolfa(MainActivity main) throws InterruptedException {
        touch(screen(main).findViewById(R.id.edittext));
        later(300);
        // The search box opens a DialogFragment tagged example_dialog, and the search field and
        // results are found in its dialog's decor view.
        View search = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("example_dialog")).getDialog().getWindow().getDecorView();
        ((TextView) search.findViewById(R.id.editsearch)).setText("جلفا");
        // The 600 ms delay lets delayed work after typing run, so the suggestion is shown before
        // it is tapped.
        later(600);
        tap(search, "جلفا، اصفهان");
        Jobs.waitFor(() -> cards(main).equals(List.of("سوئیت سنتی جلفا")));
    }

    @Test
    public void searchBoxAfterAnEmptyListingShowsTheHomesFound() throws Exception {
        new PrefManager(RuntimeEnvironment.getApplication()).setsearchcity(6); // رشت, a city with no homes
        MainActivity main = main(null);
        main.selecttaab(1);
        Jobs.settle();
        // With city 6 stored, the homes tab opens on an empty listing.
        assertEquals(List.of(), cards(main));
        searchJolfa(main);
    }

    @Test
    public void aFilterCallThatFailsOffersARetry() throws Exception {
        MainActivity main = main(null);
        // While Getsearchfilter is cut, opening the homes tab leaves the retry view showing;
        // touching again afterwards, with the call back, loads the homes.
        Jobs.cut("Getsearchfilter", () -> {
            main.selecttaab(1);
            Jobs.settle();
        });
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.rellstatusagain).getVisibility());
        touch(screen(main).findViewById(R.id.again));
        Jobs.waitFor(() -> cards(main).contains("ویلای ساحلی استخردار رامسر"));
    }
}
