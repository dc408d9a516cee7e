/*
 * Robolectric tests that drive the host-side screens against the in-process server data reached
 * through Jobs, and assert both the UI feedback (toasts, started Intents, visibility) and the
 * changed JSON records. Helpers start screens through ActivityControllers kept in `shown` and add
 * per-test listings and requests recorded in `made`. cleanUp tears both down after every test, so
 * tests don't see each other's screens or records. Most tests log in with Jobs.login, open a
 * screen, click views found by id or by their text, then Jobs.waitFor a condition on the server's
 * objects.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Adapter.DataAdaptermanagement;
import com.prinelix.mihmansho.Fragment.TestActivity2help;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.changeprice3;
import com.prinelix.mihmansho.Fragment.changeprice4;
import com.prinelix.mihmansho.Fragment.fragactivity;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.manageactivity;
import com.prinelix.mihmansho.Fragment.managementtour;
import com.prinelix.mihmansho.Util.MyView;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.server.Data;
import com.prinelix.mihmansho.server.J;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The very tall window lets long lists and calendar grids lay out more rows, so the view-tree
 * searches below can find them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HostJobsTest {
    /**
     * Static and shared by every test; cleanUp empties it after each one.
     */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /** Starts a screen with the Intent the app sends; it is destroyed when the test ends, so it leaves the event bus. */
    static <A extends Activity> A start(Class<A> screen, Intent i) {
        // setup() takes the screen through create, start and resume, so its views exist when it is
        // returned.
        ActivityController<A> c = Robolectric.buildActivity(screen, i).setup();
        shown.add(c);
        return c.get();
    }

    /** Starts a screen with the extras the app sends (String, Integer or Boolean values). */
    static <A extends Activity> A open(Class<A> screen, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras come as key/value pairs, so an odd count throws ArrayIndexOutOfBoundsException,
        // and a value that isn't Integer or Boolean is cast to String.
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return start(screen, i);
    }

    static Data data() throws Exception {
        return Jobs.server().data();
    }

    static JsonObject product(int id) throws Exception {
        return data().product(id);
    }

    /**
     * Each entry is {collection name, object} and is handed to data().remove in cleanUp.
     */
    static final List<Object[]> made = new ArrayList<>();

    /** A listing of the test's own (a copy of a seeded one, with its own name and dates), removed when the test ends. */
    static JsonObject fresh(int like, String name) throws Exception {
        // Locks the shared Data object so that these edits and cleanUp's removals don't interleave
        // with other code that synchronizes on it.
        synchronized (data()) {
            JsonObject x = product(like).deepCopy();
            // Drops the Id and the per-listing state (calendar, last-second and ready-reserve
            // settings, periods, special days, dates, images), so the copy starts bare. The Id is
            // read again after data().add, which gives the copy its own.
            for (String k : new String[]{"Id", "Calendar", "LastSecond", "ReadyReserve", "Periods", "SpecificDays", "Dates", "Images"}) x.remove(k);
            x.addProperty("Name", name);
            data().add("Products", x);
            // Listings whose TypeProduct isn't 1 get one date ten days ahead with Id × 10 (listing
            // 7 gets date 70), capacity 20 and 5 reserved. The 5 is why the capacity check in
            // subProductsCapacityAndSpecificDays rejects 3.
            if (J.i(x, "TypeProduct") != 1)
                x.add("Dates", J.tree(List.of(J.o("Id", J.i(x, "Id") * 10, "Date", data().today().plusDays(10).toString(), "Price", 900000, "Capacity", 20, "Reserved", 5))));
            made.add(new Object[]{"Products", x});
            return x;
        }
    }

    /**
     * Adds a one-night request starting `days` ahead with Status 1. The approval test expects
     * Status 2 after approval and 4 after rejection.
     */
    static JsonObject request(int productId, int days) throws Exception {
        synchronized (data()) {
            JsonObject r = data().add("Requests", J.o("UserId", 1, "ProductId", productId, "SubProductId", 0, "Date", data().today().plusDays(days).toString(),
                    "EndDate", data().today().plusDays(days + 1).toString(), "CountGuest", 2, "TypeRequest", 2, "Status", 1, "Total", 2200000));
            made.add(new Object[]{"Requests", r});
            return r;
        }
    }

    /** Ends the test's screens (so they leave the event bus) and removes what it added to the server's data. */
    @After
    public void cleanUp() throws Exception {
        // Lets pending work finish first, so no answer lands on a screen that is already
        // destroyed.
        Jobs.settle();
        for (ActivityController<?> c : shown) c.pause().stop().destroy();
        shown.clear();
        synchronized (data()) {
            // Each record is removed from the collection it was added to.
            for (Object[] o : made) data().remove((String) o[0], (JsonObject) o[1]);
        }
        made.clear();
    }

    /** A list's row showing a name. */
    static View card(View list, String name) {
        // Takes the first view showing the name and climbs until its parent is the list itself,
        // which gives the row. If no view shows the name, get(0) throws.
        View v = withText(list, name).get(0);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static String toast() {
        // String.valueOf turns "no toast yet" into "null", so startsWith and equals inside waitFor
        // don't throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The views under root (in order) showing a text. */
    static List<View> withText(View root, String text) {
        List<View> out = new ArrayList<>();
        // Depth-first, parent before children, so results follow the tree's drawing order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) out.add(root);
        if (root instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) out.addAll(withText(((ViewGroup) root).getChildAt(k), text));
        return out;
    }

    /** In the shown date picker, the given day of next month. */
    static void pickNextMonth(int day) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Moves the picker one month with the ‹ control. The day is then matched by its number
        // written with the fa locale's digits, to match the picker's labels.
        withText(picker, "‹").get(0).performClick();
        withText(picker, String.format(new java.util.Locale("fa"), "%d", day)).get(0).performClick();
        // Runs the main-thread work the clicks posted, so the pick is applied before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the Intent it returns, unlike peekNextStartedActivity
        // used in the waits, so each started Intent is checked once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void hostApprovesAndRejectsRequests() throws Exception {
        // Requests on listing 103, 90 and 93 days ahead: the first is approved and the second
        // rejected.
        Jobs.login(2);
        JsonObject a = request(103, 90), b = request(103, 93);
        activitydialog yes = open(activitydialog.class, "message", "<p>درخواست رزرو جدید</p>", "orderid", "" + J.i(a, "Id"), "productid", "103");
        // pnj opens a confirmation dialog whose own pnj sends the approval.
        yes.findViewById(R.id.pnj).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        Jobs.waitFor(yes::isFinishing);
        assertEquals("درخواست با موفقیت انجام شد", toast());
        assertEquals(2, J.i(a, "Status"));

        activitydialog no = open(activitydialog.class, "message", "<p>درخواست رزرو جدید</p>", "orderid", "" + J.i(b, "Id"), "productid", "103");
        // pnjcancel opens the reasons dialog, and sending it with no reason picked only toasts.
        no.findViewById(R.id.pnjcancel).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.pnj).performClick();
        assertEquals("لطفا علت رد رزرو را مشخص کنید !!", toast());
        ((RadioGroup) reasons.findViewById(R.id.radiogroup)).check(R.id.takmil);
        reasons.findViewById(R.id.pnj).performClick();
        Jobs.waitFor(no::isFinishing);
        // After a rejection the screen opens fragactivity with id 6 for listing 103.
        Intent calendar = started(no, fragactivity.class);
        assertEquals(6, calendar.getIntExtra("id", 0));
        assertEquals(103, calendar.getIntExtra("idd", 0));
        assertEquals(4, J.i(b, "Status"));
    }

    @Test
    public void hostListsAndManagesListings() throws Exception {
        Jobs.login(2);
        MainActivity main = open(MainActivity.class);
        View content = main.findViewById(R.id.contentContainermain);
        Jobs.waitFor(() -> Jobs.texts(content).contains("ویلای ساحلی استخردار رامسر"));
        assertTrue(Jobs.texts(content).contains("کلبه جنگلی کتالم"));
        assertFalse(Jobs.texts(content).contains("سوئیت سنتی جلفا"));
        // The first row's controls open homeactivityy with listing 101, then listrequestactivity2
        // searching by its name, then the static DataAdaptermanagement.dialogFragment.
        content.findViewById(R.id.view).performClick();
        assertEquals(101, started(main, homeactivityy.class).getIntExtra("id", 0));
        content.findViewById(R.id.rellrequest).performClick();
        assertEquals("ویلای ساحلی استخردار رامسر", started(main, listrequestactivity2.class).getStringExtra("search"));
        content.findViewById(R.id.relldetails).performClick();
        Jobs.waitFor(() -> DataAdaptermanagement.dialogFragment != null && DataAdaptermanagement.dialogFragment.isShowing());
        ((EditText) content.findViewById(R.id.edittext)).setText("کتالم");
        Jobs.waitFor(() -> !Jobs.texts(content).contains("ویلای ساحلی استخردار رامسر") && Jobs.texts(content).contains("کلبه جنگلی کتالم"));
    }

    @Test
    public void listingsOfAnEmptyTypeAndAnExpiredLogin() throws Exception {
        Jobs.login(2);
        // Type id 3 has no listings for this login, so the empty-list message is expected.
        managementtour tours = open(managementtour.class, "id", 3);
        Jobs.waitFor(() -> Jobs.texts(tours.getWindow().getDecorView()).contains("کاربر محترم شما تا کنون هیچ گشت و گذاری را ثبت نکرده اید."));
        // After the stored token is replaced, opening a list must send the user to loginactivity.
        new PrefManager(tours).setToken("expired");
        managementtour homes = open(managementtour.class, "id", 1);
        Jobs.waitFor(() -> shadowOf(homes).peekNextStartedActivity() != null);
        started(homes, loginactivity.class);
    }

    @Test
    public void lastSecondAndReadyToReserve() throws Exception {
        Jobs.login(2);
        JsonObject x = fresh(103, "کلبه لحظه آخری");
        managementtour screen = open(managementtour.class, "id", 1);
        View list = screen.findViewById(R.id.recyclerpayment);
        Jobs.waitFor(() -> Jobs.texts(list).contains("کلبه لحظه آخری"));
        // The first click on the switch opens TestActivity2help; only the second opens the
        // last-second dialog.
        card(list, "کلبه لحظه آخری").findViewById(R.id.switchlast).performClick();
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        started(screen, TestActivity2help.class);
        card(list, "کلبه لحظه آخری").findViewById(R.id.switchlast).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        ((EditText) last.findViewById(R.id.tasvie)).setText("90000");
        ((EditText) last.findViewById(R.id.tasvie2)).setText("100");
        last.findViewById(R.id.yesrell).performClick();
        Jobs.waitFor(() -> toast().startsWith("قیمت لحظه آخری باید کمتر از قیمت امشب"));
        card(list, "کلبه لحظه آخری").findViewById(R.id.switchlast).performClick();
        last = ShadowDialog.getLatestDialog();
        ((EditText) last.findViewById(R.id.tasvie)).setText("1000");
        ((EditText) last.findViewById(R.id.tasvie2)).setText("100");
        last.findViewById(R.id.yesrell).performClick();
        Jobs.waitFor(() -> J.b(J.obj(x, "LastSecond"), "Active"));
        // The toast is shown only once the answer arrives, so settle before reading it.
        Jobs.settle(); // the toast comes with the answer
        assertEquals(1000000, J.i(J.obj(x, "LastSecond"), "Price"));
        assertEquals("رزرو لحظه آخری برای امشب فعال شد", toast());

        // The ready-to-reserve control likewise shows help first and its dialog on the second
        // click.
        card(list, "کلبه لحظه آخری").findViewById(R.id.rellready).performClick();
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        started(screen, TestActivity2help.class);
        card(list, "کلبه لحظه آخری").findViewById(R.id.rellready).performClick();
        Dialog ready = ShadowDialog.getLatestDialog();
        // Sending before any date is picked only toasts.
        ready.findViewById(R.id.yesrell).performClick();
        assertEquals("لطفا تاریخ را وارد کنید", toast());
        ready.findViewById(R.id.se).performClick();
        pickNextMonth(10);
        ready.findViewById(R.id.chara).performClick();
        pickNextMonth(20);
        ready.findViewById(R.id.yesrell).performClick();
        Jobs.waitFor(() -> J.b(J.obj(x, "ReadyReserve"), "Active"));
        LocalDate from = J.date(J.s(J.obj(x, "ReadyReserve"), "StartDate"));
        // StartDate is converted to Persian (year, month, day) with g2j, and its day must be the
        // 10th that was picked.
        assertEquals(10, J.g2j(from.getYear(), from.getMonthValue(), from.getDayOfMonth())[2]);
    }

    /** The 10th of last month, picked in fragactivity's calendar and sent, is blocked on the server. */
    static LocalDate blockLastMonthsTenth(fragactivity screen, JsonObject x) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Waits for the month's grid to be drawn. thisMonth then lets the wait after the month
        // change tell the new grid from the old one.
        Jobs.waitFor(() -> day(root, 10) != null);
        String thisMonth = day(root, 10).getPersiandate();
        screen.findViewById(R.id.img_previous).performClick();
        Jobs.waitFor(() -> !day(root, 10).getPersiandate().equals(thisMonth));
        LocalDate blocked = J.date(day(root, 10).getPersiandate());
        day(root, 10).findViewById(R.id.rellmain).performClick();
        screen.findViewById(R.id.requestrell).performClick();
        // Done once the server's Calendar map, keyed by the ISO date, marks that day Reserved.
        Jobs.waitFor(() -> J.b(J.obj(J.obj(x, "Calendar"), blocked.toString()), "Reserved"));
        return blocked;
    }

    @Test
    public void calendarPricesAndBlockedDays() throws Exception {
        Jobs.login(2);
        JsonObject x = fresh(103, "کلبه تقویم");
        fragactivity screen = open(fragactivity.class, "id", 4, "idd", J.i(x, "Id"), "type", 1);
        View root = screen.getWindow().getDecorView();
        // The day blocked here comes first, then pricerell mode prices the 12th of the same month.
        blockLastMonthsTenth(screen, x);

        screen.findViewById(R.id.pricerell).performClick();
        LocalDate priced = J.date(day(root, 12).getPersiandate());
        day(root, 12).findViewById(R.id.rellmain).performClick();
        ((EditText) screen.findViewById(R.id.priceedittext)).setText("2500");
        screen.findViewById(R.id.requestrell).performClick();
        Jobs.waitFor(() -> J.i(J.obj(J.obj(x, "Calendar"), priced.toString()), "Price") == 2500000);

        // the other calendar, which only fragactivity.showdialog puts up
        screen.showdialog();
        // Replacing the trailing 10 with 02 gives the 2nd of the month shown.
        LocalDate second = J.date(day(root, 10).getPersiandate().replaceAll("10$", "02"));
        // custom_calender2 labels months with two Persian digits, so month 5 becomes ۰۵.
        String month = FormatHelper.toPersianNumber2(String.format("%02d", J.g2j(second.getYear(), second.getMonthValue(), second.getDayOfMonth())[1]));
        Jobs.waitFor(() -> cell(root, month, "۲") != null);
        screen.findViewById(R.id.reserverell).performClick();
        cell(root, month, "۲").performClick();
        screen.findViewById(R.id.requestrell).performClick();
        Jobs.waitFor(() -> J.b(J.obj(J.obj(x, "Calendar"), second.toString()), "Reserved"));

        // a price change the server fails (no answer body) leaves the calendar as it was, ready to send again
        screen.findViewById(R.id.pricerell).performClick();
        cell(root, month, "۳").performClick();
        ((EditText) screen.findViewById(R.id.priceedittext)).setText("3000000000"); // more than an int holds
        ((EditText) screen.findViewById(R.id.priceedittext)).setText("2600");
        ((EditText) screen.findViewById(R.id.addedpriceedittext)).setText("0");
        // While EditPricesCalendar fails inside this block, the click sends and settle waits for
        // the failed answer.
        Jobs.down("EditPricesCalendar", () -> {
            screen.findViewById(R.id.requestrell).performClick();
            Jobs.settle();
        });
        // The send button must still be showing after the failure, so the change can be sent
        // again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textbutton).getVisibility());

        // help asked for, and the calendar closed before its answer lands
        screen.findViewById(R.id.rellhelp).performClick();
        // The calendar fragment is removed right after help is asked for. The test passes only if
        // nothing throws when the late answer is handled.
        screen.getSupportFragmentManager().beginTransaction().remove(screen.getSupportFragmentManager().findFragmentById(R.id.contentContainer)).commitNow();
        Jobs.settle();
    }

    /** custom_calender2 whose months the server fails hides its loading overlay. */
    @Test
    public void calendarMonthsThatFailToLoad() throws Exception {
        Jobs.login(2);
        JsonObject x = fresh(103, "کلبه بی تقویم");
        fragactivity screen = open(fragactivity.class, "id", 4, "idd", J.i(x, "Id"), "type", 1);
        // The first loads finish before getcalendar is made to fail, so only the months that
        // showdialog asks for fail.
        Jobs.settle();
        Jobs.down("getcalendar", () -> {
            screen.showdialog();
            Jobs.settle();
        });
        assertEquals(View.GONE, screen.findViewById(R.id.rellstatus).getVisibility());
    }

    /** In range mode, a blocked day unpicked and picked again is sent as blocked, as it shows. */
    @Test
    public void blockedDayPickedAgainStaysBlocked() throws Exception {
        Jobs.login(2);
        JsonObject x = fresh(103, "کلبه بازه");
        fragactivity screen = open(fragactivity.class, "id", 4, "idd", J.i(x, "Id"), "type", 1);
        View root = screen.getWindow().getDecorView();
        LocalDate blocked = blockLastMonthsTenth(screen, x);
        Jobs.settle();
        // bazerell switches to range mode. Clicking the blocked 10th twice unpicks it and picks it
        // again before sending.
        screen.findViewById(R.id.bazerell).performClick();
        day(root, 10).findViewById(R.id.rellmain).performClick();
        day(root, 10).findViewById(R.id.rellmain).performClick();
        screen.findViewById(R.id.requestrell).performClick();
        Jobs.settle();
        assertTrue(J.b(J.obj(J.obj(x, "Calendar"), blocked.toString()), "Reserved"));
    }

    /** custom_calender2's cell for a day of a month (Persian digits). */
    static View cell(View root, String month, String day) {
        for (View v : withText(root, day)) {
            View m = ((View) v.getParent()).findViewById(R.id.month);
            // Only a cell whose day TextView sits beside a month label with the wanted text
            // matches. Its grandparent is returned as the clickable cell, and null is returned
            // when none matches, which the waits rely on.
            if (v.getId() == R.id.day && m != null && ((TextView) m).getText().toString().equals(month)) return (View) v.getParent().getParent();
        }
        return null;
    }

    /** A day cell of the calendar month shown. */
    static MyView day(View root, int n) {
        ViewGroup days = root.findViewById(R.id.llDaysContainer);
        // Rows are scanned in order, seven cells each, and cells with no daystring, the grid's
        // empty padding, are skipped.
        for (int r = 0; days != null && r < days.getChildCount(); r++)
            for (int c = 0; c < 7; c++) {
                MyView v = (MyView) ((ViewGroup) days.getChildAt(r)).getChildAt(c);
                // Matches on the date's last part, so n = 10 looks for a date ending in /10.
                if (v.daystring != null && !v.daystring.isEmpty() && v.getPersiandate().endsWith(String.format("/%02d", n))) return v;
            }
        return null;
    }

    @Test
    public void subProductsCapacityAndSpecificDays() throws Exception {
        // The tour copied from 202 gets the date added by fresh. It is closed, and its capacity is
        // then set, first below the 5 reserved and then to 30.
        Jobs.login(3);
        JsonObject t = fresh(202, "تور آزمایشی");
        JsonObject date = J.objs(t, "Dates").get(0);
        manageactivity tour = open(manageactivity.class, "id", J.i(t, "Id"), "typeproduct", "2");
        View list = tour.findViewById(R.id.recyclermanage);
        Jobs.waitFor(() -> list.findViewById(R.id.swith) != null);
        list.findViewById(R.id.swith).performClick();
        Jobs.waitFor(() -> J.b(date, "Closed"));
        Jobs.settle();
        assertEquals("رزرو این تاریخ بسته شد", toast());
        Jobs.waitFor(() -> list.findViewById(R.id.buttontakmil) != null);
        list.findViewById(R.id.buttontakmil).performClick();
        Dialog counts = ShadowDialog.getLatestDialog();
        ((EditText) counts.findViewById(R.id.CountPeople)).setText("3");
        ((EditText) counts.findViewById(R.id.CountAvailable)).setText("");
        counts.findViewById(R.id.rellsabt).performClick();
        Jobs.waitFor(() -> toast().startsWith("ظرفیت نمی تواند کمتر از 5"));
        list.findViewById(R.id.buttontakmil).performClick();
        counts = ShadowDialog.getLatestDialog();
        ((EditText) counts.findViewById(R.id.CountPeople)).setText("30");
        ((EditText) counts.findViewById(R.id.CountAvailable)).setText("");
        counts.findViewById(R.id.rellsabt).performClick();
        Jobs.waitFor(() -> J.i(date, "Capacity") == 30);

        Jobs.login(2);
        JsonObject x = fresh(102, "آپارتمان روز ویژه");
        manageactivity home = open(manageactivity.class, "id", J.i(x, "Id"), "typeproduct", "2");
        // A flat copied from 102 gets one special-days range, from the 1st to the 5th of next
        // month.
        Jobs.waitFor(() -> Jobs.texts(home.findViewById(R.id.linkhas)).contains("افزودن ایام خاص"));
        home.findViewById(R.id.linkhas).performClick();
        Dialog special = ShadowDialog.getLatestDialog();
        View rows = special.findViewById(R.id.recyclergozine);
        Jobs.waitFor(() -> rows.findViewById(R.id.se) != null);
        rows.findViewById(R.id.se).performClick();
        pickNextMonth(1);
        rows.findViewById(R.id.chara).performClick();
        pickNextMonth(5);
        ((EditText) rows.findViewById(R.id.price)).setText("3000000000"); // more than an int holds
        ((EditText) rows.findViewById(R.id.price)).setText("2000000");
        special.findViewById(R.id.rellperfisional).performClick();
        Jobs.waitFor(() -> Jobs.texts(home.findViewById(R.id.linkhas)).contains("۱ نوع ایام خاص درج شده"));
        assertEquals(2000000, J.i(J.objs(x, "SpecificDays").get(0), "Price"));
    }

    @Test
    public void basePricesAndPricePeriods() throws Exception {
        Jobs.login(2);
        JsonObject x = fresh(101, "ویلای قیمت پایه");
        manageactivity manage = open(manageactivity.class, "id", J.i(x, "Id"), "typeproduct", "1");
        View list = manage.findViewById(R.id.recyclermanage);
        Jobs.waitFor(() -> list.findViewById(R.id.rellprice) != null);
        list.findViewById(R.id.rellprice).performClick();
        // Robolectric only records the started Intent, so changeprice4 is started by hand with
        // that Intent.
        changeprice4 prices = start(changeprice4.class, started(manage, changeprice4.class));
        prices.findViewById(R.id.linadd).performClick();
        Jobs.waitFor(() -> Jobs.texts(prices.findViewById(R.id.recyclergozine)).contains("تاریخ خاص ۱"));
        ((EditText) prices.findViewById(R.id.shanbetase)).setText("3800000");
        prices.findViewById(R.id.tick).performClick();
        Jobs.waitFor(prices::isFinishing);
        assertEquals(3800000, J.i(x, "Price"));

        manage.findViewById(R.id.linadd).performClick();
        changeprice3 period = start(changeprice3.class, started(manage, changeprice3.class));
        period.findViewById(R.id.linadd).performClick();
        Jobs.waitFor(() -> Jobs.texts(period.findViewById(R.id.recyclergozine)).contains("تاریخ خاص ۱"));
        // Sending a period without its prices only toasts.
        period.findViewById(R.id.tick).performClick();
        Jobs.waitFor(() -> toast().equals("قیمت شنبه تا سه شنبه را وارد کنید"));
        period.findViewById(R.id.se).performClick();
        pickNextMonth(1);
        period.findViewById(R.id.chara).performClick();
        pickNextMonth(15);
        ((EditText) period.findViewById(R.id.shanbetase)).setText("5000000");
        ((EditText) period.findViewById(R.id.panj)).setText("6000000");
        period.findViewById(R.id.tick).performClick();
        Jobs.waitFor(period::isFinishing);
        JsonObject added = J.objs(x, "Periods").get(0);
        // The weekday and weekend prices are stored as typed, in the new period's Price and
        // WeekendPrice.
        assertEquals(5000000, J.i(added, "Price"));
        assertEquals(6000000, J.i(added, "WeekendPrice"));
    }
}
