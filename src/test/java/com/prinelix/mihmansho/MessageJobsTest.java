/*
 * Robolectric tests that drive the app's screens for messages, support, comments, questions,
 * ratings and a user's wall and travelogue. A detail screen is built through `detail` or `open`,
 * which call `Jobs.server()` first and wait until an expected text shows. Tests then click views
 * or fill the latest dialog through `send`, and read the next started activity through `started`.
 * Results are checked against toasts, the web view's loaded URL, pages fetched with `page`, and
 * rows that `find` looks up in the server's data. After each test, `settle` runs before the next
 * test's app starts.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.Mini_login;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.WebViewChat;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.travelinfo;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.server.J;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Messages, support, comments and questions, ratings, a user's wall and travelogue. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /** Lets the answers in flight land, so that none reaches a screen while the next test's app starts. */
    @After
    public void settle() throws Exception {
        Jobs.settle();
    }

    /**
     * `Jobs.server()` runs before the activity is built, so the screen's first requests already
     * have a server to reach. When `shows` is null there is no text wait, only the settle, which
     * suits screens such as an unknown user's wall that show no known text.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent, String shows) throws Exception {
        Jobs.server();
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition collects every text under the decor view on each check, so the label may
        // appear anywhere on the screen.
        if (shows != null) Jobs.waitFor(() -> Jobs.texts(a.getWindow().getDecorView()).contains(shows));
        Jobs.settle();
        return a;
    }

    /**
     * The product id goes in the "id" extra. The screen counts as loaded once the product's
     * "Name", taken from the server's own data, appears on it.
     */
    static <T extends Activity> T detail(Class<T> screen, int id) throws Exception {
        Jobs.server();
        Intent i = new Intent().putExtra("id", id);
        return open(screen, i, J.s(Jobs.server().data().product(id), "Name"));
    }

    /**
     * The peek leaves the intent queued while waiting. The get then consumes exactly one intent,
     * so any later starts stay queued for the next read.
     */
    static Intent started(Activity a) throws InterruptedException {
        Jobs.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Precondition: a dialog must already have been shown, because the latest dialog is used with
     * no null check.
     */
    static List<String> dialogTexts() {
        return Jobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Types into the latest dialog's R.id.message and taps its send button (R.id.pnj). */
    static void send(String text) {
        // This acts on whichever dialog was shown last, so the click that opens the message or
        // comment dialog must come before it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.message)).setText(text);
        d.findViewById(R.id.pnj).performClick();
    }

    /**
     * The page is fetched over the network from the URL and decoded as UTF-8, so Persian text in
     * it matches the test's strings.
     */
    static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * This is null until the activity has asked its `R.id.webview` to load a URL.
     */
    static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * This is a linear scan of the collection that returns the first row whose value under `key`
     * equals `value`, or null if no row matches.
     */
    static JsonObject find(String collection, String key, String value) throws Exception {
        for (JsonObject o : Jobs.server().data().list(collection)) if (J.s(o, key).equals(value)) return o;
        return null;
    }

    @Test
    public void messageToAHostOpensTheChatPageWithTheMessage() throws Exception {
        Jobs.login(1);
        homeactivityy home = detail(homeactivityy.class, 101);
        home.findViewById(R.id.message).performClick();
        // The nanoTime suffix makes the body unique, so `find` and `page` match this run's message
        // and not one left by an earlier test.
        String body = "سلام، آخر هفته خالی است؟ " + System.nanoTime();
        send(body);
        Intent chat = started(home);
        assertEquals("پیام شما ارسال شده !", ShadowToast.getTextOfLatestToast());
        assertEquals(TestActivity2.class.getName(), chat.getComponent().getClassName());
        String url = chat.getStringExtra("URL_EXTRA_NAME_STR");
        // The chat activity is built from the very intent that was started, which checks that it
        // loads the URL carried in "URL_EXTRA_NAME_STR".
        assertEquals(url, loaded(Robolectric.buildActivity(TestActivity2.class, chat).setup().get()));
        assertTrue(page(url).contains(body));
        // The stored message must be addressed to product 101's "HostId".
        assertEquals(J.i(Jobs.server().data().product(101), "HostId"), J.i(find("Messages", "Body", body), "To"));
    }

    @Test
    public void messageRulesLoginAndAnEmptyText() throws Exception {
        // Without `Jobs.login`, the message button starts `Mini_login` instead of opening the
        // dialog.
        homeactivityy out = detail(homeactivityy.class, 101);
        out.findViewById(R.id.message).performClick();
        assertEquals(Mini_login.class.getName(), started(out).getComponent().getClassName());

        Jobs.login(1);
        homeactivityy home = detail(homeactivityy.class, 101);
        home.findViewById(R.id.message).performClick();
        send("");
        Jobs.waitFor(() -> "متن پیام را وارد کنید".equals(ShadowToast.getTextOfLatestToast()));
        // An empty text gives a toast and starts no chat activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Receiver 999 is an id the server data is not expected to hold, so the chat screen toasts
        // and finishes on its own.
        WebViewChat chat = Robolectric.buildActivity(WebViewChat.class, new Intent().putExtra("receiveuser", 999).putExtra("message", "سلام")).setup().get();
        Jobs.waitFor(() -> "گیرنده پیام یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void contactSupportOpensTheContactPageAndTheSupportChat() throws Exception {
        Jobs.login(1);
        MainActivity main = open(MainActivity.class, new Intent(), null);
        // Both conditions are needed: the contact row must be visible and the splash gone before
        // the click can be handled.
        Jobs.waitFor(() -> main.findViewById(R.id.rellcontact).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The empty loop above drains the intents started during startup, so the next read returns
        // only this click's intent.
        main.findViewById(R.id.rellcontact).performClick();
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(TestActivity2.class.getName(), contact.getComponent().getClassName());
        String url = contact.getStringExtra("URL_EXTRA_NAME_STR");
        assertEquals(url, loaded(Robolectric.buildActivity(TestActivity2.class, contact).setup().get()));
        assertTrue(page(url).contains("تماس با ما"));

        // `sendcenter` is called directly, with an empty first argument, and starts the support
        // chat intent read on the next line.
        Utilty.sendcenter(main, "", "پشتیبانی درخواست ها", "پشتیبانی", 0);
        Intent support = shadowOf(main).getNextStartedActivity();
        WebViewChat chat = Robolectric.buildActivity(WebViewChat.class, support).setup().get();
        // The chat loads its URL asynchronously, so the wait comes before `page` fetches it.
        Jobs.waitFor(() -> loaded(chat) != null);
        assertTrue(page(loaded(chat)).contains("پشتیبانی"));
    }

    @Test
    public void contactSupportNeedsALogin() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(), null);
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.rellcontact).performClick();
        // A logged-out contact click goes to `loginactivity`, whereas the message and comment
        // buttons go to `Mini_login`.
        assertEquals(loginactivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commentsAndQuestionsAreReadAndWritten() throws Exception {
        Jobs.login(2);
        homeactivityy home = detail(homeactivityy.class, 101);
        home.findViewById(R.id.rellcmtextall).performClick();
        // Each "all" row opens a dialog listing the seeded comments or questions, so the waits
        // read the latest dialog's texts.
        Jobs.waitFor(() -> dialogTexts().contains("ویلا بسیار تمیز بود و میزبان خیلی خوش برخورد."));
        home.findViewById(R.id.rellquestiontextall).performClick();
        Jobs.waitFor(() -> dialogTexts().contains("آیا استخر آب گرم دارد؟"));

        home.findViewById(R.id.sendcm).performClick();
        String body = "منظره بی نظیری داشت " + System.nanoTime();
        send(body);
        Jobs.waitFor(() -> "دیدگاه شما ثبت شد !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, J.i(find("Comments", "Body", body), "ProductId"));
        // A fresh detail screen fetches the comments again, so the newly stored body must appear
        // in its list.
        homeactivityy again = detail(homeactivityy.class, 101);
        again.findViewById(R.id.rellcmtextall).performClick();
        Jobs.waitFor(() -> dialogTexts().contains(body));
    }

    @Test
    public void commentRulesLoginAndAnEmptyText() throws Exception {
        homeactivityy out = detail(homeactivityy.class, 101);
        out.findViewById(R.id.sendcm).performClick();
        assertEquals(Mini_login.class.getName(), started(out).getComponent().getClassName());

        Jobs.login(1);
        homeactivityy home = detail(homeactivityy.class, 101);
        home.findViewById(R.id.sendcm).performClick();
        send("");
        Jobs.waitFor(() -> "متن دیدگاه را وارد کنید".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * This synthesizes a down and an up event at 70% of the view's width and y = 1. A bar 500 px
     * wide is tapped at x = 350. If the view has not been laid out, its width is 0 and the tap
     * lands at x = 0.
     */
    static void tap(View bar) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() > 0 ? bar.getWidth() * 0.7f : 0;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void rateATour() throws Exception {
        Jobs.login(2);
        touractivity tour = detail(touractivity.class, 201);
        tap(tour.findViewById(R.id.ratingbar));
        Jobs.waitFor(() -> "امتیاز شما ثبت شد !".equals(ShadowToast.getTextOfLatestToast()));
        boolean kept = false;
        // The loop ORs over every rating row, so `kept` is true if any row pairs user 2 with
        // product 201.
        for (JsonObject r : Jobs.server().data().list("Ratings")) kept |= J.i(r, "UserId") == 2 && J.i(r, "ProductId") == 201;
        assertTrue(kept);
    }

    @Test
    public void ratingNeedsALogin() throws Exception {
        touractivity tour = detail(touractivity.class, 201);
        tap(tour.findViewById(R.id.ratingbar));
        // This waits for any toast and then asserts its exact text, so a wrong toast fails at once
        // instead of timing out.
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("لطفا دوباره وارد حساب کاربری خود شوید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallShowsTheUserAndOpensATravelogue() throws Exception {
        wall w = open(wall.class, new Intent().putExtra("id", 2), "یک روز در جنگل های رامسر");
        List<String> shown = Jobs.texts(w.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("میزبان رضا محمدی"));
        // `findViewById` on the recycler returns the first `relldetails` it meets, which is the
        // first travelogue row.
        w.findViewById(R.id.recyclerViewtravel).findViewById(R.id.relldetails).performClick();
        Intent travel = started(w);
        // The travelogue screen is opened with the intent the wall started, and must show the
        // travelogue's text.
        open(travelinfo.class, travel, "از صبح زود تا غروب در جنگل های کتالم...");
    }

    @Test
    public void wallOfAnUnknownUserSaysSo() throws Exception {
        // No text is awaited here; the unknown-user toast is the only sign of the outcome.
        open(wall.class, new Intent().putExtra("id", 999), null);
        Jobs.waitFor(() -> "کاربر یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
    }
}
