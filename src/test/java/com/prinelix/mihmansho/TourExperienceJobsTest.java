/*
 * Drives the tour, experience and host screens through Robolectric against the server Jobs
 * provides. It reuses BrowseJobsTest's helpers by static import, and its per-test setup and
 * teardown through one held instance. Most tests open a MainActivity tab, or build a detail
 * activity with an id extra, and wait for a known card or title text. They then touch views and
 * dialog rows and check one of three things: the next started activity and its id extra, the
 * favorite kept for a user, or the query strings a spied endpoint receives. Jobs.waitFor polls for
 * each expected state, and Jobs.settle lets side loads finish before the dialogs that need them
 * are opened.
 */
package com.prinelix.mihmansho;

import static com.prinelix.mihmansho.BrowseJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.kharidactivity;
import com.prinelix.mihmansho.Fragment.kharidexperience;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.mizbanactivity;
import com.prinelix.mihmansho.Fragment.privacy;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.tourfragment2;
import com.prinelix.mihmansho.Fragment.toursfragment;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Tours and experiences, their filters and details; and the screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TourExperienceJobsTest {
    /**
     * Held instead of extended, so this class gets BrowseJobsTest's before and after steps without
     * its tests.
     */
    private final BrowseJobsTest each = new BrowseJobsTest();

    @Before
    public void freshEventBus() throws Exception {
        // Runs the shared instance's before-each step ahead of every test here.
        each.freshEventBus();
    }

    @After
    public void dropAdded() throws Exception {
        // Runs the shared instance's after-each step, dropAdded, after every test here.
        each.dropAdded();
    }

    /**
     * Builds MainActivity with no intent, selects the tab index and returns once a card titled
     * first is listed. The tests below pass 2 for tours and 3 for experiences, matching the
     * endpoints paired with those indexes in listsPageOnAfterAPageTheServerFails.
     */
    static MainActivity tab(int tab, String first) throws Exception {
        MainActivity main = main(null);
        main.selecttaab(tab);
        Jobs.waitFor(() -> cards(main).contains(first));
        Jobs.settle(); // the filters and sorts load beside the list
        return main;
    }

    /** Touches the picture of the card named name in the listing. */
    static void openCard(View screen, String name) {
        touch(card(screen.findViewById(R.id.list), name).findViewById(R.id.imagetours));
    }

    @Test
    public void toursFilteredBySourceAndDestinationOpenATour() throws Exception {
        // Tab 2 is the tour list; three tours are expected before any filter is applied.
        MainActivity main = tab(2, "تور یک روزه کاشان");
        Jobs.waitFor(() -> cards(main).size() == 3);
        Jobs.settle(); // the filter dialog needs the filters and the tour cities, which load beside the list
        tap(screen(main), "انتخاب فیلتر");
        View filter = dialog();
        // The source city is picked in its own dialog opened from the doo view. The filter dialog
        // is kept in filter so that its apply row can still be tapped once the nested dialog
        // closes.
        touch(filter.findViewById(R.id.doo));
        tap(dialog(), "تهران");
        // The destination is picked the same way, from the doodes view.
        touch(filter.findViewById(R.id.doodes));
        tap(dialog(), "اصفهان");
        tap(filter, "اعمال فیلتر");
        // Source and destination together leave exactly one tour, which is then opened.
        Jobs.waitFor(() -> cards(main).equals(List.of("تور سه روزه اصفهان")));
        openCard(screen(main), "تور سه روزه اصفهان");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(touractivity.class.getName(), open.getComponent().getClassName());
        // The started touractivity carries the tour's id, 203, which is the id the detail test
        // below builds touractivity with.
        assertEquals(203, open.getIntExtra("id", 0));
    }

    @Test
    public void tourDetailsFavoriteAndADateToBuy() throws Exception {
        // User 1 logs in first. Without a login, like and buy start loginactivity instead, as
        // tourAndExperienceActionsAskForALogin checks.
        Jobs.login(1);
        touractivity tour = Robolectric.buildActivity(touractivity.class, new Intent().putExtra("id", 203)).setup().get();
        View v = tour.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(v).contains("تور سه روزه اصفهان"));
        touch(tour.findViewById(R.id.likesefid));
        Jobs.waitFor(() -> " به لیست علاقه مندی ها اضافه شد!".equals(ShadowToast.getTextOfLatestToast()));
        // A like is confirmed twice: by the toast, and by the favorite stored for user 1 and tour
        // 203.
        assertTrue(favorite(1, 203));
        // Reserving opens a dialog of dates. Buying from it starts kharidactivity with that date's
        // id, 2031, not the tour's id.
        tap(v, "رزرو");
        tap(dialog(), "خرید");
        Intent buy = shadowOf(tour).getNextStartedActivity();
        assertEquals(kharidactivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2031, buy.getIntExtra("id", 0));
    }

    /** Like and buy on a tour or an experience whose details failed to load: nothing is known yet to act on. */
    @Test
    public void likeAndBuyBeforeTheDetailsLoad() throws Exception {
        Jobs.login(1);
        touractivity tour = Robolectric.buildActivity(touractivity.class, new Intent().putExtra("id", 99999)).setup().get();
        // Id 99999 is unknown, so the details fail and rellstatusagain shows; buy and like are
        // clicked only after that.
        Jobs.waitFor(() -> tour.findViewById(R.id.rellstatusagain).getVisibility() == View.VISIBLE);
        tour.findViewById(R.id.buy).performClick();
        tour.findViewById(R.id.likesefid).performClick();
        experiactivity exp = Robolectric.buildActivity(experiactivity.class, new Intent().putExtra("id", 99999)).setup().get();
        // No error view is waited for on the experience screen, so Jobs.settle lets its failed
        // load finish before the clicks.
        Jobs.settle();
        exp.findViewById(R.id.buy).performClick();
        exp.findViewById(R.id.likesefid).performClick();
        // The clicks must start nothing that stores a favorite for the unknown id.
        assertFalse(favorite(1, 99999));
    }

    @Test
    public void experiencesSearchSortAndOpenOne() throws Exception {
        MainActivity main = tab(3, "کارگاه سفالگری اصفهان");
        EditText search = screen(main).findViewById(R.id.edit);
        // The field is touched so that it takes focus before text is set.
        touch(search);
        shadowOf(main).setCurrentFocus(search); // Robolectric's Activity.getCurrentFocus does not follow the touch focus
        // The list narrows as the text changes, with no submit step. Clearing the text brings back
        // both experiences.
        search.setText("آشپزی");
        Jobs.waitFor(() -> cards(main).equals(List.of("کلاس آشپزی غذاهای گیلانی")));
        search.setText("");
        Jobs.waitFor(() -> cards(main).size() == 2);
        touch(screen(main).findViewById(R.id.fabsort));
        // The chosen sort row reorders the two experiences into the order checked below.
        tap(dialog(), "ارزان ترین");
        Jobs.waitFor(() -> cards(main).equals(List.of("کارگاه سفالگری اصفهان", "کلاس آشپزی غذاهای گیلانی")));
        openCard(screen(main), "کلاس آشپزی غذاهای گیلانی");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(experiactivity.class.getName(), open.getComponent().getClassName());
        // The cooking class card opens experiactivity with its id, 301.
        assertEquals(301, open.getIntExtra("id", 0));
    }

    /** A next page of tours or experiences that the server answers with an error is asked for again on the next scroll. */
    @Test
    @Config(qualifiers = "w400dp-h1500dp") // a screen that the first page overfills
    public void listsPageOnAfterAPageTheServerFails() throws Exception {
        // Each row holds the tab index, the item id passed to HostJobsTest.fresh, and the endpoint
        // name given to Jobs.down. The loop runs the same check for tours and for experiences.
        Object[][] tabs = {{2, 202, "FilterAndSearchTour"}, {3, 302, "FilterAndSearchExperience"}};
        for (Object[] t : tabs) {
            // Fourteen extra items make the list longer than its first page, so scrolling to the
            // bottom asks for another page.
            for (int k = 0; k < 14; k++) HostJobsTest.fresh((int) t[1], "نمونه " + k);
            MainActivity main = main(null);
            main.selecttaab((int) t[0]);
            Jobs.waitFor(() -> count(main) > 0);
            Jobs.settle();
            // The first page's count is recorded so the failed page can be shown to add nothing.
            int first = count(main);
            LRecyclerView list = screen(main).findViewById(R.id.list);
            // The scroll to the bottom happens inside Jobs.down for this tab's endpoint; the count
            // must stay at first afterwards.
            Jobs.down((String) t[2], () -> {
                list.scrollBy(0, 100000);
                Jobs.settle();
            });
            assertEquals(first, count(main));
            // Scrolling up a little and back down triggers the next page again; the list growing
            // shows the page is asked for once more.
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            Jobs.waitFor(() -> count(main) > first);
        }
    }

    @Test
    public void experienceDetailsFavoriteAndADateToBuy() throws Exception {
        Jobs.login(1);
        // Same flow as the tour details, here with experience 302. The date bought has id 3021 and
        // opens kharidexperience.
        experiactivity exp = Robolectric.buildActivity(experiactivity.class, new Intent().putExtra("id", 302)).setup().get();
        View v = exp.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(v).contains("کارگاه سفالگری اصفهان"));
        touch(exp.findViewById(R.id.likesefid));
        Jobs.waitFor(() -> " به لیست علاقه مندی ها اضافه شد!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favorite(1, 302));
        tap(v, "رزرو");
        tap(dialog(), "خرید");
        Intent buy = shadowOf(exp).getNextStartedActivity();
        assertEquals(kharidexperience.class.getName(), buy.getComponent().getClassName());
        assertEquals(3021, buy.getIntExtra("id", 0));
    }

    @Test
    public void experiencesFromAWebPageFilterAndFromTheFeedSeeAll() throws Exception {
        // The filter object is serialized with Gson under jsonexperience, with type 32. Of its
        // fields, city 4 is the one expected to leave a single experience.
        Modelinputfiltertour f = new Modelinputfiltertour();
        f.setPageNumber(1);
        f.setPageSize(10);
        f.setCategoryId(1);
        f.setTypeResult(1);
        f.setTypeSort(2);
        f.setMinPrice(0);
        f.setMaxPrice(10000000);
        f.setCity(4);
        f.setState(0);
        f.setSourceCity(0);
        f.setTag(new ArrayList<>());
        f.setDuration(0);
        f.setTypeCar(0);
        f.setArea("");
        MainActivity web = main(new Intent().putExtra("type", "32").putExtra("jsonexperience", new Gson().toJson(f)));
        later(3100);
        Jobs.waitFor(() -> cards(web).equals(List.of("کارگاه سفالگری اصفهان")));
        // The fifth HomePage section is edited in place on the shared server data. The finally
        // block puts Count back to 6 even if the wait fails, so other tests see the section
        // unchanged.
        JsonObject local = Jobs.server().data().list("HomePage").get(4);
        local.addProperty("Count", 1);
        try {
            MainActivity feed = main(null);
            later(2000);
            tap(screen(feed), "بیشتر");
            // See-all lists both experiences, including the cooking class.
            Jobs.waitFor(() -> cards(feed).size() == 2 && cards(feed).contains("کلاس آشپزی غذاهای گیلانی"));
        } finally {
            local.addProperty("Count", 6);
        }
    }

    @Test
    public void tourListsNothingStartsWorkWhenShown() throws Exception {
        MainActivity main = main(null);
        // The fragments are shown directly with showFragment, not through a tab, to check that
        // each loads on its own.
        main.showFragment(new toursfragment());
        Jobs.waitFor(() -> Jobs.texts(screen(main)).contains("تور یک روزه کاشان"));
        main.showFragment(new tourfragment2());
        // tourfragment2's fab is waited for until it is visible, and only then touched.
        Jobs.waitFor(() -> screen(main).findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        touch(screen(main).findViewById(R.id.fab));
        tap(dialog(), "اعمال فیلتر");
        Jobs.waitFor(() -> Jobs.texts(screen(main)).contains("تور یک روزه کاشان"));
        // Applying the filter must also close its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A category filter starts the tour list's paging again: the next pages asked for are from its page 2, in that category; a narrowed price range widens again. */
    @Test
    public void tourListFilterPagesInItsCategory() throws Exception {
        // Twelve extra tours under item 202 make the first page overfill the screen, so paging
        // continues.
        for (int k = 0; k < 12; k++) HostJobsTest.fresh(202, "تور شهری " + k);
        MainActivity main = main(null);
        List<String> more = Collections.synchronizedList(new ArrayList<>());
        // Only queries carrying PageSize=5 are kept in more, the list that the asserts read.
        Jobs.spy("FilterAndSearchTour", q -> {
            if (q.contains("PageSize=5")) more.add(q);
        }, () -> {
            main.showFragment(new toursfragment());
            Jobs.waitFor(() -> more.size() > 0); // the first page fills the screen, so the next loads
            Jobs.settle();
            touch(screen(main).findViewById(R.id.rellfilter));
            View filter = dialog();
            touch(filter.findViewById(R.id.yekprim));
            tap(dialog(), "تور شهری");
            // more is cleared just before applying, so the asserts see only the requests made
            // after the category filter.
            more.clear();
            tap(filter, "اعمال فیلتر");
            Jobs.waitFor(() -> more.size() > 0);
            Jobs.settle();
        });
        // After the filter, paging restarts from page 2, and every recorded request keeps
        // CategoryId=6.
        assertTrue(more.toString(), more.stream().anyMatch(q -> q.startsWith("PageNumber=2&")));
        assertTrue(more.toString(), more.stream().allMatch(q -> q.contains("&CategoryId=6&")));
        touch(screen(main).findViewById(R.id.rellfilter));
        View price = dialog().findViewById(R.id.rangeSeekbar1);
        touch(price, price.getWidth() * 0.6f, price.getHeight() / 2f); // the top of the range narrowed
        // The dialog is dismissed without applying, then reopened to check that the narrowed range
        // can be dragged back up.
        ShadowDialog.getLatestDialog().dismiss();
        touch(screen(main).findViewById(R.id.rellfilter));
        View again = dialog();
        // A touch near the right end of the reopened bar raises the top. The first bar's size is
        // reused for the position, so both bars must be the same size.
        touch(again.findViewById(R.id.rangeSeekbar1), price.getWidth() - 1f, price.getHeight() / 2f);
        // The max label must read one million in Persian digits, followed by the currency word.
        assertEquals("the range widens again", FormatHelper.toPersianNumber("1000000") + " تومان ", ((TextView) again.findViewById(R.id.textMax1)).getText().toString());
    }

    @Test
    public void hostsListFiltersByCityAndPrivacyShows() throws Exception {
        Jobs.server();
        mizbanactivity hosts = Robolectric.buildActivity(mizbanactivity.class).setup().get();
        View v = hosts.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(v).containsAll(List.of("رضا محمدی", "مریم کریمی")));
        long citiesIn = System.currentTimeMillis() + 1000; // the city list the filter offers loads after the hosts
        // A fixed second of clock time is waited out, as no visible text marks the city list as
        // loaded.
        Jobs.waitFor(() -> System.currentTimeMillis() > citiesIn);
        touch(hosts.findViewById(R.id.fab));
        View filter = dialog();
        // The city is chosen in a dialog opened from the doo view. Searching then leaves only the
        // host in that city.
        touch(filter.findViewById(R.id.doo));
        tap(dialog(), "اصفهان");
        tap(filter, "جستجو");
        Jobs.waitFor(() -> Jobs.texts(v).contains("مریم کریمی") && !Jobs.texts(v).contains("رضا محمدی"));
        // privacy is built directly, and only its heading text is checked.
        privacy p = Robolectric.buildActivity(privacy.class).setup().get();
        assertTrue(Jobs.texts(p.getWindow().getDecorView()).contains("حریم خصوصی"));
    }

    @Test
    public void tourAndExperienceActionsAskForALogin() throws Exception {
        // No Jobs.login is made here, so the like, the buy and the experience's like each start
        // loginactivity.
        Jobs.server();
        touractivity tour = Robolectric.buildActivity(touractivity.class, new Intent().putExtra("id", 201)).setup().get();
        View v = tour.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(v).contains("تور دو روزه ماسوله و رشت"));
        touch(tour.findViewById(R.id.likesefid));
        assertEquals(loginactivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        tap(v, "رزرو");
        tap(dialog(), "خرید");
        assertEquals(loginactivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        experiactivity exp = Robolectric.buildActivity(experiactivity.class, new Intent().putExtra("id", 301)).setup().get();
        Jobs.waitFor(() -> Jobs.texts(exp.getWindow().getDecorView()).contains("کلاس آشپزی غذاهای گیلانی"));
        touch(exp.findViewById(R.id.likesefid));
        assertEquals(loginactivity.class.getName(), shadowOf(exp).getNextStartedActivity().getComponent().getClassName());
        // Nothing is stored as a favorite of experience 301 for user 0.
        assertFalse(favorite(0, 301));
    }
}
