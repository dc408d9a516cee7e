/*
 * Robolectric tests for the app's request lists, card actions, cancelling, current reservations,
 * request details, transactions, wallet top-up and request photos, run against the StandInServer
 * that Jobs.server() provides. Each test logs in a seeded user through Jobs, builds a screen with
 * its extras and waits for the server's answers to fill it. It then checks the texts shown, the
 * intents started, the toasts and the records the server stores. The helpers find a text in a view
 * tree, scroll a RecyclerView to reach the row holding it, and wait until a request card appears.
 * Some tests first create a request by calling sendrequesthome directly with a login token, so the
 * screen under test fetches it.
 */
package com.prinelix.mihmansho;

import static com.prinelix.mihmansho.BookingJobsTest.started;
import static com.prinelix.mihmansho.BookingJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.pizidea.imagepicker.ImagePickActivity;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.fragactivity;
import com.prinelix.mihmansho.Fragment.fragactivityreserve;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.paymentcredit;
import com.prinelix.mihmansho.Fragment.paymentuseractivity2;
import com.prinelix.mihmansho.Fragment.requestviewactivity;
import com.prinelix.mihmansho.Fragment.requestviewactivity2;
import com.prinelix.mihmansho.Fragment.uploadimagerequest;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Request lists and card actions, cancelling, current reservations, request details, transactions, top-up, photos. */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {
    /** Lets the answers in flight land, so that none reaches a screen while the next test's app starts. */
    @After
    public void settle() throws Exception {
        Jobs.settle();
    }

    /**
     * Depth-first search that checks a view before its children, in child order, and returns the
     * first TextView whose whole text equals the given one. contentEquals also matches styled
     * (Spanned) text, and the result is null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View hit = find(((ViewGroup) v).getChildAt(k), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** The row of a list showing a text, scrolling through the list; null when none does. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        // The list fills only after the server answers, so this waits for an adapter and at least
        // one laid-out row; without it, getAdapter() below could be null.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Only laid-out rows are children, so each adapter position is scrolled into view in turn,
        // and the idle runs the layout pass before the search.
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            shadowOf(Looper.getMainLooper()).idle();
            View hit = find(list, text);
            while (hit != null && hit.getParent() != list) hit = (View) hit.getParent();
            if (hit != null) return hit;
        }
        return null;
    }

    /** The card of request id in the screen's request list, or null. */
    static View cardOrNull(Activity a, int id) throws InterruptedException {
        // The label is passed through FormatHelper.toPersianNumber2 so it matches the card's text
        // exactly. For example, request 3 is looked for as the converted form of "کد رزرو : 3".
        return row(a.findViewById(R.id.recyclerrequest), FormatHelper.toPersianNumber2("کد رزرو : " + id));
    }

    /**
     * Waits until the card shows up and returns it. The one-element array lets the lambda hand the
     * found view back, and InterruptedException is wrapped because the wait's predicate cannot
     * throw it.
     */
    static View card(Activity a, int id) throws InterruptedException {
        View[] c = new View[1];
        Jobs.waitFor(() -> {
            try {
                return (c[0] = cardOrNull(a, id)) != null;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return c[0];
    }

    private static Intent intent(Class<?> c) {
        // Every screen in these tests is started from the test application's context.
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** A request the user makes on the server (as the app's sendrequesthome does); answers its id. */
    private static int book(int user, int product, LocalDate from, int nights) throws Exception {
        StandInServer srv = Jobs.server();
        String token;
        // The server's handlers use this same data object, so the login runs under its lock; the
        // token it returns authenticates the request below.
        synchronized (srv.data()) {
            token = srv.data().login(srv.data().user(user), "");
        }
        // The stay runs from the given day to that day plus the nights, both sent through
        // J.persian. For example, from day D with 2 nights gives enddate D+2. The answer's
        // RequestId field is returned.
        HttpURLConnection c = (HttpURLConnection) new URL(srv.baseUrl() + "sendrequesthome?countguest=2&productid=" + product + "&startdate="
                + J.persian(from) + "&enddate=" + J.persian(from.plusDays(nights))).openConnection();
        c.setRequestProperty("Token", token);
        try (InputStream in = c.getInputStream()) {
            return J.i(J.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class), "RequestId");
        }
    }

    private static String header(Activity a) {
        return ((TextView) a.findViewById(R.id.headername)).getText().toString();
    }

    /** A tap as a finger gives it (the dialogs' lists listen to touches). */
    private static void tap(RecyclerView list, int position) {
        // The position indexes laid-out children, so it equals the adapter position only while the
        // list is unscrolled.
        View c = list.getChildAt(position);
        // The centre of the row in the list's coordinates, where both touch events land.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point form a tap; performClick would not
        // reach lists that listen to touches.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Guest user 1 sees the confirmed tour request 3; the status tab at index 1 drops it and shows
     * the freshly booked pending one. MainActivity's tab 4 shows the same sent list, and host user
     * 2 sees request 5 with its approval controls.
     */
    @Test
    public void guestAndHostRequestListsWithStatusTabsAndSearch() throws Exception {
        StandInServer srv = Jobs.server();
        // Booked 70 days ahead on product 105, so it is still waiting for the host when the list
        // loads.
        int fresh = book(1, 105, srv.data().today().plusDays(70), 1);
        Jobs.login(1);
        // Type "2" opens the sent-requests list, as the header assertion confirms.
        listrequestactivity2 a = Robolectric.buildActivity(listrequestactivity2.class, intent(listrequestactivity2.class).putExtra("type", "2")).setup().get();
        assertEquals("لیست درخواست های ارسالی", header(a));
        List<String> tour = Jobs.texts(card(a, 3));
        assertTrue(tour.toString(), tour.containsAll(List.of("تور دو روزه ماسوله و رشت", "قطعی شده", "مریم کریمی")));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Choosing a tab reloads the list in the background, so the test waits for card 3 to
        // disappear instead of checking at once.
        Jobs.waitFor(() -> {
            try {
                return cardOrNull(a, 3) == null;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(Jobs.texts(card(a, fresh)).contains("در انتظار تایید میزبان"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs is left until the splash has gone, so start-up has finished.
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        main.selecttaab(4);
        assertTrue(Jobs.texts(card(main, 3)).contains("قطعی شده"));
        assertEquals("لیست درخواست های ارسالی", header(main));
        Jobs.login(2);
        // The header is built from the search text with a leading space, as the assertion below
        // expects.
        fragactivity host = Robolectric.buildActivity(fragactivity.class, intent(fragactivity.class).putExtra("id", 5)
                .putExtra("search", "ویلای ساحلی استخردار رامسر")).setup().get();
        View pending = card(host, 5);
        assertEquals(" درخواست های ویلای ساحلی استخردار رامسر", header(host));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.relltaeed).getVisibility());
        assertTrue(Jobs.texts(pending).contains("مریم کریمی"));
    }

    /**
     * On seeded request 1, details, call, chat and the centre button each start their screen with
     * the matching url, phone number or request id.
     */
    @Test
    public void requestCardActionsDetailsCallChatAndPhotos() throws Exception {
        Jobs.server();
        Jobs.login(1);
        listrequestactivity2 a = Robolectric.buildActivity(listrequestactivity2.class, intent(listrequestactivity2.class).putExtra("type", "2")
                .putExtra("search", "ویلای ساحلی")).setup().get();
        View c = card(a, 1);
        c.findViewById(R.id.relldetails).performClick();
        Intent details = started(a);
        assertEquals(requestviewactivity2.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("url").endsWith("/web/request?f=100001"));
        c.findViewById(R.id.call).performClick();
        assertEquals("tel:09120000002", started(a).getDataString());
        c.findViewById(R.id.chat).performClick();
        Intent chat = started(a);
        assertEquals(TestActivity2.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("URL_EXTRA_NAME_STR").endsWith("/web/chat?u=1&with=2"));
        assertEquals("ارسال عکس از اقامتگاه", ((TextView) c.findViewById(R.id.centertext)).getText().toString());
        c.findViewById(R.id.center).performClick();
        Intent photos = started(a);
        assertEquals(uploadimagerequest.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("requestid", 0));
    }

    @Test
    public void guestCancelsARequestWithAReason() throws Exception {
        StandInServer srv = Jobs.server();
        LocalDate from = srv.data().today().plusDays(80);
        // Booked 80 days ahead for 2 nights; the calendar day of the start date is checked at the
        // end.
        int id = book(1, 105, from, 2);
        Jobs.login(1);
        listrequestactivity2 a = Robolectric.buildActivity(listrequestactivity2.class, intent(listrequestactivity2.class).putExtra("type", "2")
                .putExtra("search", "سعادت آباد")).setup().get();
        View c = card(a, id);
        assertEquals("لغو رزرو", ((TextView) c.findViewById(R.id.centertext)).getText().toString());
        c.findViewById(R.id.center).performClick();
        // The first dialog's confirm opens the cancel dialog, which is kept as cancel, because
        // later dialogs open on top of it.
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        // Submitting before a cancel type is chosen gives the "choose the type" toast.
        cancel.findViewById(R.id.yesrell).performClick();
        toast("نوع کنسلی را انتخاب کنید");
        cancel.findViewById(R.id.yekprim).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_city);
        // The reasons list loads three entries, and tapping the first fills the category text.
        Jobs.waitFor(() -> reasons.getChildCount() == 3);
        tap(reasons, 0);
        assertEquals("تغییر برنامه سفر", ((TextView) cancel.findViewById(R.id.category)).getText().toString());
        EditText why = cancel.findViewById(R.id.aboutme);
        // This short reason is refused with the "complete the description" toast.
        why.setText("دیر شد");
        cancel.findViewById(R.id.yesrell).performClick();
        toast("توضیحات را کامل کنید");
        why.setText("برنامه سفرم تغییر کرده است");
        JsonObject r = srv.data().byId("Requests", id);
        int status = J.i(r, "Status");
        // The status is changed on the server so the cancel is refused; the old status is restored
        // afterwards so the next submit succeeds.
        r.addProperty("Status", 5); // cancelled meanwhile, so the server refuses
        cancel.findViewById(R.id.yesrell).performClick();
        toast("این رزرو قابل لغو نیست");
        assertTrue("a refused cancel leaves the dialog open", cancel.isShowing());
        r.addProperty("Status", status);
        cancel.findViewById(R.id.yesrell).performClick();
        toast("رزرو شما لغو شد");
        synchronized (srv.data()) {
            assertEquals(5, J.i(srv.data().byId("Requests", id), "Status"));
            // After the cancel, the request's Status is 5 and product 105's calendar entry for the
            // start date no longer holds a RequestId.
            assertFalse(J.has(J.obj(J.obj(srv.data().product(105), "Calendar"), from.toString()), "RequestId"));
        }
    }

    /**
     * Guest user 1's current reservations show request 3 and not request 2; host user 2 finds
     * request 1 in MainActivity's tab 2, the received list.
     */
    @Test
    public void currentReservationsForGuestAndHost() throws Exception {
        Jobs.server();
        Jobs.login(1);
        fragactivityreserve guest = Robolectric.buildActivity(fragactivityreserve.class, intent(fragactivityreserve.class)).setup().get();
        assertTrue(Jobs.texts(card(guest, 3)).contains("قطعی شده"));
        assertEquals("لیست درخواست های ارسالی", header(guest));
        assertEquals(null, cardOrNull(guest, 2));
        Jobs.login(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        // the host's first tab lists the listings: let it load before leaving it
        Jobs.waitFor(() -> main.findViewById(R.id.recyclerpayment) != null && ((RecyclerView) main.findViewById(R.id.recyclerpayment)).getAdapter() != null);
        main.selecttaab(2);
        // Both the list view and the header's change to the received list are awaited, because the
        // tab's fragment loads in the background.
        Jobs.waitFor(() -> main.findViewById(R.id.recyclerrequest) != null && "لیست درخواست های دریافتی".equals(header(main)));
        assertTrue(Jobs.texts(card(main, 1)).contains("سارا احمدی"));
    }

    /**
     * A push opens the request by FollowUpNum, and the page it loads is fetched directly to check
     * its content. requestviewactivity2 loads the url it is given unchanged.
     */
    @Test
    public void requestDetailsFromPushAndFromCards() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        requestviewactivity push = Robolectric.buildActivity(requestviewactivity.class, intent(requestviewactivity.class).putExtra("FollowUpNum", "100003"))
                .setup().get();
        WebView web = push.findViewById(R.id.webview);
        // The WebView's load comes after a background step, so the test waits for it.
        Jobs.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(srv.url("web/request?f=100003"), url);
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("تور دو روزه ماسوله و رشت") && page.contains("قطعی شده"));
        }
        requestviewactivity2 card = Robolectric.buildActivity(requestviewactivity2.class, intent(requestviewactivity2.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) card.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * User 1's transactions screen shows the wallet summary, a row for payment TR1000003 with its
     * amount, a button opening the related request, and a link to paymentcredit.
     */
    @Test
    public void transactionsAndBalance() throws Exception {
        Jobs.server();
        Jobs.login(1);
        paymentuseractivity2 a = Robolectric.buildActivity(paymentuseractivity2.class, intent(paymentuseractivity2.class).putExtra("type", "2")
                .putExtra("title", "تراکنش ها")).setup().get();
        RecyclerView credit = a.findViewById(R.id.recyclerview_result), list = a.findViewById(R.id.recyclerpayment);
        Jobs.waitFor(() -> credit.getChildCount() > 0);
        assertTrue(Jobs.texts(credit).containsAll(List.of("موجودی کیف پول", "مجموع پرداخت های رزرو")));
        Jobs.settle(); // the header comes with the payment list
        assertEquals("تراکنش ها", header(a));
        List<String> paid = Jobs.texts(row(list, FormatHelper.toPersianNumber2("TR1000003")));
        // The amount is shown with the minus after the digits, then the currency word.
        assertTrue(paid.toString(), paid.containsAll(List.of("پرداخت رزرو - ویلای ساحلی استخردار رامسر", FormatHelper.toPersianNumber2("6,300,000- ") + "تومان")));
        row(list, FormatHelper.toPersianNumber2("TR1000003")).findViewById(R.id.rellbutton).performClick();
        assertTrue(started(a).getStringExtra("url").endsWith("/web/request?f=100001"));
        a.findViewById(R.id.pnj).performClick();
        Intent top = started(a);
        assertEquals(paymentcredit.class.getName(), top.getComponent().getClassName());
        assertEquals("افزایش اعتبار", top.getStringExtra("title"));
    }

    /**
     * An amount of 5000 is refused with the minimum toast. After choosing the second bank and
     * entering 70000, the gateway opens with a payment id whose stored record is checked.
     */
    @Test
    public void topUpWalletGoesToTheGatewayAboveTheMinimum() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        paymentcredit a = Robolectric.buildActivity(paymentcredit.class, intent(paymentcredit.class)).setup().get();
        RecyclerView banks = a.findViewById(R.id.recyclerpayment);
        // The screen is ready once both bank rows and the summary list are laid out.
        Jobs.waitFor(() -> banks.getChildCount() == 2 && ((RecyclerView) a.findViewById(R.id.recyclerview_result)).getChildCount() > 0);
        EditText amount = a.findViewById(R.id.credit);
        amount.setText("5000");
        a.findViewById(R.id.buttonpardakht).performClick();
        toast("حداقل مبلغ افزایش اعتبار 10,000 تومان است");
        // The second laid-out bank row is chosen, which the stored PayerBank of 2 reflects.
        banks.getChildAt(1).findViewById(R.id.rellpayment).performClick();
        amount.setText("70000");
        a.findViewById(R.id.buttonpardakht).performClick();
        Intent gate = started(a);
        assertTrue(gate.getDataString().contains("/web/pgw?id="));
        // The payment id is read from the gateway link's id query parameter.
        JsonObject pay = srv.data().byId("Payments", Integer.parseInt(gate.getData().getQueryParameter("id")));
        assertEquals(List.of(1, 70000, 2, 1), List.of(J.i(pay, "Kind"), J.i(pay, "Amount"), J.i(pay, "PayerBank"), J.i(pay, "Status")));
    }

    @Test
    public void uploadPhotosForARequest() throws Exception {
        StandInServer srv = Jobs.server();
        Jobs.login(1);
        // Both permission names are granted so the picker can read images whichever one the code
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        uploadimagerequest a = Robolectric.buildActivity(uploadimagerequest.class, intent(uploadimagerequest.class).putExtra("name", "ویلا")
                .putExtra("productid", 101).putExtra("requestid", 1)).setup().get();
        // Closes the dialog that shows when the screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.relllaghv).performClick();
        a.findViewById(R.id.rellhelp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        Intent pick = started(a);
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        // Writes a 40 by 30 PNG to the cache directory as the photo to pick.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, pick).setup().get();
        // ImagePickActivity starts ImageSelectorActivity for a result, and the reply carries the
        // photo's path under the "list" key.
        Intent selector = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        shadowOf(picker).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", new ArrayList<>(List.of(photo.getPath()))));
        // Moves the main looper's clock on by three seconds so the delayed upload steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView grid = a.findViewById(R.id.imagerecycler);
        Jobs.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        int n = 0;
        synchronized (srv.data()) {
            // Counts the Gallery records with SourceId 1 and Type 4; after the upload there is at
            // least one.
            for (JsonObject g : srv.data().list("Gallery")) if (J.i(g, "SourceId") == 1 && J.i(g, "Type") == 4) n++;
        }
        assertTrue(n > 0);

        // a refused upload (the session ended meanwhile) is told as the server tells it
        a.findViewById(R.id.rellhelp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        ImagePickActivity again = Robolectric.buildActivity(ImagePickActivity.class, started(a)).setup().get();
        synchronized (srv.data()) {
            // Ends the app's stored session on the server, so the next upload is refused with the
            // "log in again" toast.
            srv.data().logout(new PrefManager(RuntimeEnvironment.getApplication()).Token());
        }
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(List.of(photo.getPath()))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        toast("لطفا دوباره وارد حساب کاربری خود شوید");
    }
}
