/*
 * Drives the booking screens under Robolectric against the shared test server. Each test logs in
 * with Jobs.login and builds the booking activity with the extras its caller would pass. It then
 * taps through prices, the confirm dialog and the pay button, and checks both the intent started
 * next and the request row the server now holds. The helpers wait for a started activity or a
 * toast, pick the matching request out of the server data under its lock, and type traveller
 * names.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.kharidactivity;
import com.prinelix.mihmansho.Fragment.kharidexperience;
import com.prinelix.mihmansho.Fragment.kharidhome2;
import com.prinelix.mihmansho.Fragment.kharidhome2_re;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.requestviewactivity;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.server.J;
import com.prinelix.mihmansho.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** Book a tour, an experience, a home; extend a stay; the bank gateway and the way back. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    /** Lets the answers in flight land, so that none reaches a screen while the next test's app starts. */
    @After
    public void settle() throws Exception {
        Jobs.settle();
    }

    /**
     * The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
     * hands each started intent out once, so the value must be kept from the very check that found
     * it.
     */
    static Intent started(Activity a) throws InterruptedException {
        Intent[] i = new Intent[1];
        Jobs.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Only the latest toast counts: the wait ends once the newest toast carries this text, not
     * when any earlier toast did.
     */
    static void toast(String text) throws InterruptedException {
        Jobs.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The requests the server now holds for a user on a product or date (SubProductId). */
    static JsonObject lastRequest(int user, String key, int value) throws Exception {
        // Every matching request overwrites the last, so with several matches the one furthest
        // along the list is returned; null is returned when none match.
        JsonObject last = null;
        // The walk runs while holding the lock on the server's data object, the same object the
        // tests here synchronize on before reading or changing server state.
        synchronized (Jobs.server().data()) {
            for (JsonObject r : Jobs.server().data().list("Requests")) if (J.i(r, "UserId") == user && J.i(r, key) == value) last = r;
        }
        return last;
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** kharidhome2 as homeactivityy opens it for the dates and guests picked in the search. */
    private static kharidhome2 home(int id, LocalDate from, int nights, int guests) {
        // Dates are passed as Persian-calendar strings with '-' in place of '/'. The end date is
        // the start plus the nights, so from plus 2 nights gives a checkout two days later. A null
        // from gives empty start and end dates, which is how the no-dates case is built.
        return Robolectric.buildActivity(kharidhome2.class, intent(kharidhome2.class).putExtra("PaymentNote", "پرداخت کامل").putExtra("guestmax", "8")
                .putExtra("productid", id).putExtra("pic", "").putExtra("name", "ویلا").putExtra("code", "کد اقامتگاه" + id)
                .putExtra("startdate", from == null ? "" : J.persian(from).replace('/', '-'))
                .putExtra("enddate", from == null ? "" : J.persian(from.plusDays(nights)).replace('/', '-')).putExtra("countguest", guests)).setup().get();
    }

    private static void confirm() {
        // Clicks linok in whichever dialog was shown last, so it must directly follow the tap that
        // opens the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.linok).performClick();
    }

    /** Types a name into each traveller row. */
    private static void names(Activity a) {
        RecyclerView guests = a.findViewById(R.id.recyclerguest);
        // Only rows currently attached to the RecyclerView are filled; names are numbered from 1
        // in child order.
        for (int k = 0; k < guests.getChildCount(); k++) ((EditText) guests.getChildAt(k).findViewById(R.id.family)).setText("مسافر " + (k + 1));
    }

    @Test
    public void reserveHomeForDatesGoesToTheGateway() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        // Dates come from the server data's today rather than the device clock, so the calendar
        // keys checked below match what the server stored.
        LocalDate from = srv.data().today().plusDays(45);
        kharidhome2 a = home(101, from, 2, 2);
        RecyclerView prices = a.findViewById(R.id.recyclerview_result);
        Jobs.waitFor(() -> prices.getChildCount() > 0);
        assertTrue(Jobs.texts(prices).containsAll(List.of("تخفیف میزبان", "مبلغ قابل پرداخت")));
        a.findViewById(R.id.buttonpardakht).performClick();
        confirm();
        Intent gate = started(a);
        assertEquals(Intent.ACTION_VIEW, gate.getAction());
        // The gateway is opened as an ACTION_VIEW on a URL carrying a payment id; the request
        // itself reaches Status 2.
        assertTrue(gate.getDataString().contains("/web/pgw?id="));
        JsonObject r = lastRequest(1, "ProductId", 101);
        assertEquals(from.toString(), J.s(r, "Date"));
        assertEquals(2, J.i(r, "Status"));
        synchronized (srv.data()) {
            // The product's Calendar is keyed by ISO date strings. The night after the start date
            // must carry the new request's Id, so the booking is recorded on the nights it covers
            // and not only on its start date.
            assertEquals(J.i(r, "Id"), J.i(J.obj(J.obj(srv.data().product(101), "Calendar"), from.plusDays(1).toString()), "RequestId"));
        }
    }

    @Test
    public void homeRulesDatesGuestsTakenNightsAndHostApproval() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        LocalDate today = srv.data().today();
        // No dates are passed, so the pay tap is refused at once with the dates toast and no
        // dialog is opened.
        kharidhome2 none = home(103, null, 0, 1);
        none.findViewById(R.id.buttonpardakht).performClick();
        assertEquals("لطفا تاریخ شروع و پایان را وارد کنید", ShadowToast.getTextOfLatestToast());
        Jobs.settle(); // the calendar draws the months loaded with the screen
        none.findViewById(R.id.linvorod).performClick();
        // Advancing the main looper clock by a second lets the delayed posts from the calendar tap
        // run before the static kharidhome2.reservemain is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The night three days ahead must show up in reservemain. The next screen's stay, starting
        // two days ahead for three nights, covers that night and is refused with a toast naming
        // it.
        Jobs.waitFor(() -> kharidhome2.reservemain.contains(J.persian(today.plusDays(3))));
        home(103, today.plusDays(2), 3, 2);
        toast("شب " + J.persian(today.plusDays(3)) + " رزرو شده است؛ تاریخ دیگری انتخاب کنید");
        // With countguest 1 the pay tap ends in the toast asserted below instead of a dialog. The
        // same dates with 2 guests pass that check.
        kharidhome2 one = home(103, today.plusDays(50), 1, 1);
        Jobs.waitFor(() -> ((RecyclerView) one.findViewById(R.id.recyclerview_result)).getChildCount() > 0);
        one.findViewById(R.id.buttonpardakht).performClick();
        assertEquals("لطفا تعداد میهمانان را انتخاب کنید ", ShadowToast.getTextOfLatestToast());
        kharidhome2 two = home(103, today.plusDays(50), 1, 2);
        Jobs.waitFor(() -> ((RecyclerView) two.findViewById(R.id.recyclerview_result)).getChildCount() > 0);
        two.findViewById(R.id.buttonpardakht).performClick();
        confirm();
        // For home 103 the confirmed booking leads to listrequestactivity2 instead of the gateway.
        // Its request is stored with Status 1, unlike the Status 2 of home 101 above.
        assertEquals(listrequestactivity2.class.getName(), started(two).getComponent().getClassName());
        assertEquals("درخواست رزرو برای میزبان ارسال شد؛ پس از تایید میزبان می توانید پرداخت کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(1, J.i(lastRequest(1, "ProductId", 103), "Status"));
    }

    /** Tour 201 stays in a hotel: one room, two adults, the room getroom finds, a discount code, the travellers' names. */
    @Test
    public void bookTourWithRoomAndDiscountGoesToTheGateway() throws Exception {
        Jobs.server();
        Jobs.login(1);
        // The id extra 2012 is what ends up as the request's SubProductId, which is what the last
        // lookup below searches by.
        kharidactivity a = Robolectric.buildActivity(kharidactivity.class, intent(kharidactivity.class).putExtra("id", 2012).putExtra("pic", "")).setup().get();
        Spinner rooms = a.findViewById(R.id.spinnerroom);
        // The test waits until the room spinner's adapter holds four entries; setSelection(1) then
        // picks the second entry, after which exactly one room row is expected.
        Jobs.waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 4);
        rooms.setSelection(1);
        RecyclerView list = a.findViewById(R.id.recyclerroom);
        Jobs.waitFor(() -> list.getChildCount() == 1);
        // Two taps on relladd3 raise the row's count, matching the CountGuest 2 asserted at the
        // end. The row's room label is then expected to change once the server answers.
        list.getChildAt(0).findViewById(R.id.relladd3).performClick();
        list.getChildAt(0).findViewById(R.id.relladd3).performClick();
        Jobs.waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.otagh)).getText().toString().startsWith("اتاق دو تخته"));
        list.getChildAt(0).findViewById(R.id.radiobutton).performClick();
        TextView total = a.findViewById(R.id.total);
        Jobs.waitFor(() -> total.getVisibility() == View.VISIBLE && total.length() > 0);
        ((EditText) a.findViewById(R.id.takhfifcode)).setText("TOUR20");
        a.findViewById(R.id.buttontakhfif).performClick();
        // The code counts as applied once texttakhfif ends with the given suffix; it is then
        // stored on the request as DiscountCode.
        Jobs.waitFor(() -> ((TextView) a.findViewById(R.id.texttakhfif)).getText().toString().endsWith("تخفیف"));
        names(a);
        a.findViewById(R.id.buttonpardakht).performClick();
        confirm();
        Intent gate = started(a);
        assertTrue(gate.getDataString().contains("/web/pgw?id="));
        JsonObject r = lastRequest(1, "SubProductId", 2012);
        assertEquals("TOUR20", J.s(r, "DiscountCode"));
        assertEquals(2, J.i(r, "CountGuest"));
        // Rooms is stored as a list holding the single selected room, 1.
        assertEquals(List.of(1), J.ints(r, "Rooms"));
    }

    @Test
    public void tourRulesSecondBookingWrongCodeAndExpiredLogin() throws Exception {
        Jobs.server();
        Jobs.login(1);
        // For sub-product 2011, confirming does not start the gateway. A second dialog opens,
        // found by its mtnmessage view, whose text is checked word for word.
        kharidactivity again = Robolectric.buildActivity(kharidactivity.class, intent(kharidactivity.class).putExtra("id", 2011).putExtra("pic", "")).setup().get();
        Jobs.waitFor(() -> ((Spinner) again.findViewById(R.id.spinnerroom)).getAdapter() != null);
        again.findViewById(R.id.buttonpardakht).performClick();
        confirm();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mtnmessage) != null);
        assertEquals("شما برای این تاریخ رزرو دیگری دارید؛ رزرو جدید هم ثبت شود؟",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mtnmessage)).getText().toString());
        kharidactivity day = Robolectric.buildActivity(kharidactivity.class, intent(kharidactivity.class).putExtra("id", 2022).putExtra("pic", "")).setup().get();
        Jobs.waitFor(() -> ((TextView) day.findViewById(R.id.total)).length() > 0);
        ((EditText) day.findViewById(R.id.takhfifcode)).setText("BAD");
        day.findViewById(R.id.buttontakhfif).performClick();
        toast("کد تخفیف وارد شده معتبر نیست");
        // With the stored token set to "expired" before the next activity is built, that screen's
        // first call is expected to end in loginactivity being started.
        new PrefManager(RuntimeEnvironment.getApplication()).setToken("expired");
        kharidactivity out = Robolectric.buildActivity(kharidactivity.class, intent(kharidactivity.class).putExtra("id", 2022).putExtra("pic", "")).setup().get();
        assertEquals(loginactivity.class.getName(), started(out).getComponent().getClassName());
    }

    @Test
    public void bookExperienceGoesToTheGateway() throws Exception {
        Jobs.server();
        Jobs.login(1);
        kharidexperience a;
        synchronized (Jobs.server().data()) { // the server answers once the guest counter has been tapped
            a = Robolectric.buildActivity(kharidexperience.class, intent(kharidexperience.class).putExtra("id", 3012)).setup().get();
            a.findViewById(R.id.relladd3).performClick();
        }
        TextView total = a.findViewById(R.id.total);
        Jobs.waitFor(() -> total.getVisibility() == View.VISIBLE && total.length() > 0);
        // A second tap on the counter makes two guests, so two traveller rows must be attached
        // before names fills them.
        a.findViewById(R.id.relladd3).performClick();
        RecyclerView guests = a.findViewById(R.id.recyclerguest);
        Jobs.waitFor(() -> guests.getChildCount() == 2 && total.getVisibility() == View.VISIBLE);
        names(a);
        a.findViewById(R.id.buttonpardakht).performClick();
        Intent gate = started(a);
        assertTrue(gate.getDataString().contains("/web/pgw?id="));
        assertEquals(2, J.i(lastRequest(1, "SubProductId", 3012), "CountGuest"));
        // The gateway URL's id query parameter is the Payments row id; that row's PayerBank is
        // expected to be 1.
        assertEquals(1, J.i(Jobs.server().data().byId("Payments", Integer.parseInt(gate.getData().getQueryParameter("id"))), "PayerBank"));
    }

    @Test
    public void experienceRulesNamesAndCouponWithWallet() throws Exception {
        StandInServer srv = Jobs.server();
        JsonObject u = srv.data().user(1);
        // Credit 300000 and coupon 99 (Amount 200000, Remain 1) are put in before login so the
        // screen loads them. The final assert expects 50000 credit left, that is 250000 taken from
        // the wallet.
        synchronized (srv.data()) {
            u.addProperty("Credit", 300000);
            J.arr(srv.data().db(), "Coupons").add(J.o("Id", 99, "UserId", 1, "Name", "کوپن آزمون", "Amount", 200000, "Remain", 1));
        }
        Jobs.login(1);
        kharidexperience a = Robolectric.buildActivity(kharidexperience.class, intent(kharidexperience.class).putExtra("id", 3021)).setup().get();
        RecyclerView coupons = a.findViewById(R.id.recycler_coupen);
        Jobs.waitFor(() -> coupons.getChildCount() > 0);
        a.findViewById(R.id.buttonpardakht).performClick();
        // Paying before the traveller names are typed is refused with this toast, so the names
        // check comes before any payment.
        toast("نام همه مسافران را وارد کنید");
        // The last attached row of the coupon list is the one selected.
        View coupon = coupons.getChildAt(coupons.getChildCount() - 1);
        coupon.findViewById(R.id.radiobutton).performClick();
        Jobs.waitFor(() -> ((TextView) a.findViewById(R.id.total)).getText().toString().equals("۰"));
        names(a);
        a.findViewById(R.id.buttonpardakht).performClick();
        toast("مبلغ از کیف پول شما پرداخت شد و رزرو قطعی شد");
        // A booking paid from the wallet ends with Status 3, against Status 2 for bookings sent to
        // the gateway.
        assertEquals(3, J.i(lastRequest(1, "SubProductId", 3021), "Status"));
        assertEquals(50000, J.l(u, "Credit"));
    }

    @Test
    public void extendStayFromTheRequestCard() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        listrequestactivity2 list = Robolectric.buildActivity(listrequestactivity2.class, intent(listrequestactivity2.class).putExtra("type", "2")
                .putExtra("search", "ویلای ساحلی")).setup().get();
        // Card 1 of the type 2 list, narrowed by the search extra, holds the button that starts
        // kharidhome2_re for extending that stay.
        View card = RequestJobsTest.card(list, 1);
        card.findViewById(R.id.rellbutton).performClick();
        Intent re = started(list);
        assertEquals(kharidhome2_re.class.getName(), re.getComponent().getClassName());
        kharidhome2_re a = Robolectric.buildActivity(kharidhome2_re.class, re).setup().get();
        TextView checkout = a.findViewById(R.id.checkout);
        // Checkout first reads today+23 in Persian form; one relladd3 tap adds a night and moves
        // it to today+24.
        Jobs.waitFor(() -> checkout.getText().toString().equals(J.persian(srv.data().today().plusDays(23))));
        a.findViewById(R.id.relladd3).performClick();
        Jobs.waitFor(() -> checkout.getText().toString().equals(J.persian(srv.data().today().plusDays(24))));
        a.findViewById(R.id.buttonpardakht).performClick();
        assertTrue(started(a).getDataString().contains("/web/pgw?id="));
        // The extension is a new request with ParentId 1. It runs from today+22 to today+24, the
        // checkout reached after the extra night.
        JsonObject r = lastRequest(1, "ParentId", 1);
        assertEquals(srv.data().today().plusDays(22).toString(), J.s(r, "Date"));
        assertEquals(srv.data().today().plusDays(24).toString(), J.s(r, "EndDate"));
    }

    /** The gateway stand-in takes no money: the payment ends unpaid, and its link back opens the app's request screens. */
    @Test
    public void gatewayAnswersUnpaidAndTheLinkBackOpensTheRequest() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        listrequestactivity2 list = Robolectric.buildActivity(listrequestactivity2.class, intent(listrequestactivity2.class).putExtra("type", "2")).setup().get();
        RequestJobsTest.card(list, 2).findViewById(R.id.rellbutton).performClick();
        Intent pay = started(list);
        // The pay button of request 2 links to the gateway by request id rather than by a payment
        // id.
        assertTrue(pay.getDataString().endsWith("/web/pgw?request=2"));
        String page;
        // The page is fetched over real HTTP from the test server, so the server must be listening
        // at the address the app was given.
        try (InputStream in = new URL(pay.getDataString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("پرداخت انجام نشد"));
        // Either form of the return link is accepted, since an HTML page may write & as &amp;
        // inside an attribute.
        assertTrue(page.contains("mihmansho://payment?orderid=100002&amp;type=1&amp;status=3") || page.contains("mihmansho://payment?orderid=100002&type=1&status=3"));
        synchronized (srv.data()) {
            // The unpaid answer leaves request 2 at Status 2.
            assertEquals(2, J.i(srv.data().byId("Requests", 2), "Status"));
        }
        // The link back is delivered as an ACTION_VIEW intent, as the system would deliver the
        // mihmansho scheme. Order 100002 makes the WebView load /web/request?f=100002.
        requestviewactivity back = Robolectric.buildActivity(requestviewactivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("mihmansho://payment?orderid=100002&type=1&status=3"))).setup().get();
        WebView web = back.findViewById(R.id.webview);
        Jobs.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/request?f=100002"));
        // With an empty orderid the screen starts listrequestactivity2 instead, passing the link's
        // status 3 as an int extra.
        requestviewactivity noOrder = Robolectric.buildActivity(requestviewactivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("mihmansho://payment?orderid=&type=1&status=3"))).setup().get();
        Intent toList = shadowOf(noOrder).getNextStartedActivity();
        assertEquals(listrequestactivity2.class.getName(), toList.getComponent().getClassName());
        assertEquals(3, toList.getIntExtra("status", 0));
    }
}
