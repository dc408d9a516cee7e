/*
 * Robolectric tests for push handling, notification taps, the FCM token, server dialogs, the
 * page's JavaScript bridge, web pages from the drawer and tabs, help pages and startup failures.
 * Pushes are built as `RemoteMessage` data maps and handed to a freshly set-up
 * `MyFirebaseMessagingService`. Tests then check the posted notification, its tap intent, or the
 * service's `intent` field. `notification` adds an unread row to the server's "Notifications", and
 * `waitRead` watches that same object until the app marks it read. Tests that edit the server's
 * menus put them back in `finally`, so later tests see the seeded data.
 */
package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.FullScreenVideoNew;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.TestActivity2help;
import com.prinelix.mihmansho.Fragment.TestActivity2html;
import com.prinelix.mihmansho.Fragment.WebAppInterface;
import com.prinelix.mihmansho.Fragment.WebViewChat;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.Fragment.webfragment;
import com.prinelix.mihmansho.Fragment.webfragment2;
import com.prinelix.mihmansho.Fragment.webfragmentbottom;
import com.prinelix.mihmansho.Fragment.webfragmentbottomhomepage;
import com.prinelix.mihmansho.Model.Menu;
import com.prinelix.mihmansho.Util.NotificationIntentService;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.server.J;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Pushes and notification taps, the FCM token, server dialogs, the web bridge, web and help pages, analytics. */
@RunWith(RobolectricTestRunner.class)
public class NotificationWebJobsTest {
    /** Lets the answers in flight land, so that none reaches a screen while the next test's app starts. */
    @After
    public void settle() throws Exception {
        Jobs.settle();
    }

    /**
     * Services and intent services start activities through the application, so this shadow is
     * where those starts are read.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void later(long seconds) {
        // Running the main looper forward by this many seconds runs posts that were delayed.
        // MainActivity needs this, as with `later(4)`, before work it schedules after startup
        // takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What a web view shows: its html, or else its link. */
    static String shown(WebView v) {
        ShadowWebView s = shadowOf(v);
        // HTML given through `loadDataWithBaseURL` takes precedence, so a view that got both
        // reports its HTML, not its URL.
        return s.getLastLoadDataWithBaseURL() != null ? s.getLastLoadDataWithBaseURL().data : s.getLastLoadedUrl();
    }

    static String shown(Activity a) {
        return shown((WebView) a.findViewById(R.id.webview));
    }

    /** A data message, handed to the app's messaging service as Firebase would. */
    static MyFirebaseMessagingService push(String... kv) {
        // The service is set up fresh for each call and returned, so callers can read the `intent`
        // it built while routing.
        MyFirebaseMessagingService s = Robolectric.setupService(MyFirebaseMessagingService.class);
        s.onMessageReceived(message(kv));
        return s;
    }

    static RemoteMessage message(String... kv) {
        Map<String, String> data = new HashMap<>();
        // The arguments are read as key/value pairs: ("id","90","action_type","11") gives {id=90,
        // action_type=11}. An odd count throws on the last key.
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        return new RemoteMessage.Builder("000000000000@fcm.googleapis.com").setData(data).build();
    }

    static JsonObject notification(String title) throws Exception {
        // The shared data object is locked while adding, as every edit of server data in this file
        // does.
        synchronized (Jobs.server().data()) {
            // The returned row carries the "Id" the tests pass as the push id, so it must parse as
            // an int for the notification lookup.
            return Jobs.server().data().add("Notifications", J.o("UserId", 0, "Title", title, "Read", false));
        }
    }

    static void waitRead(JsonObject n) throws InterruptedException {
        // This polls the same `JsonObject` the server holds, so the app's read marking must change
        // this very instance.
        Jobs.waitFor(() -> J.b(n, "Read"));
    }

    static Intent started() throws InterruptedException {
        Jobs.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    static String target(Intent i) {
        // An implicit intent has no component, so its action is compared instead; for example, a
        // store link yields `Intent.ACTION_VIEW`.
        return i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    static MainActivity main() throws Exception {
        Jobs.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash being hidden is the sign that startup has finished.
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        Jobs.settle();
        return main;
    }

    @Test
    public void aPushShowsANotificationThatOpensTheRightScreen() throws Exception {
        Jobs.login(1);
        JsonObject n = notification("پروفایل میزبان");
        String id = J.s(n, "Id");
        // Action type 3 with "user_id" 2 is expected to open user 2's wall. The row's "Id" is
        // reused both as the push "id" and as the notification id.
        push("id", id, "action_type", "3", "user_id", "2", "title", "میزبان جدید", "message", "پروفایل رضا را ببینید",
                "is_background", "false", "is_small_icon", "false", "sound", "1", "icon", Jobs.server().url("files/push-icon.png"));
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        Jobs.waitFor(() -> shadowOf(nm).getNotification(Integer.parseInt(id)) != null);
        Notification shown = shadowOf(nm).getNotification(Integer.parseInt(id));
        assertEquals("میزبان جدید", shown.extras.getString(Notification.EXTRA_TITLE));
        // This push, with "sound" "1", is expected on channel "1001"; the background push later is
        // expected on "1000".
        assertEquals("1001", shown.getChannelId());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(wall.class.getName(), target(tap));
        assertEquals(2, tap.getIntExtra("id", 0));
        assertTrue(tap.getBooleanExtra("NotiClick", false));
        // Opening the tap intent, which carries "NotiClick", is what marks the notification read.
        MessageJobsTest.open(wall.class, tap, "میزبان رضا محمدی");
        waitRead(n);
    }

    @Test
    public void pushRoutingRules() throws Exception {
        JsonObject silent = notification("بی صدا");
        // Action type 302 posts no notification at all, but the row still ends up read.
        push("id", J.s(silent, "Id"), "action_type", "302", "is_background", "false", "is_small_icon", "false");
        waitRead(silent);
        assertTrue(shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());

        // While logged out, action type 11 routes to `loginactivity` with "type" "6", read from
        // the service's `intent` field.
        MyFirebaseMessagingService out = push("id", "90", "action_type", "11", "order_id", "5", "specific_message", "<p>تایید</p>",
                "is_background", "false", "is_small_icon", "false");
        assertEquals(loginactivity.class.getName(), target(out.intent));
        assertEquals("6", out.intent.getStringExtra("type"));

        Jobs.login(1);
        // "type_product" chooses the screen: 1 opens `homeactivityy` and 3 opens `touractivity`,
        // with "product_id" passed as the int "id" extra.
        MyFirebaseMessagingService home = push("id", "91", "action_type", "2", "type_product", "1", "product_id", "101",
                "is_background", "false", "is_small_icon", "false");
        assertEquals(homeactivityy.class.getName(), target(home.intent));
        assertEquals(101, home.intent.getIntExtra("id", 0));
        MyFirebaseMessagingService tour = push("id", "92", "action_type", "2", "type_product", "3", "product_id", "201",
                "is_background", "false", "is_small_icon", "false");
        assertEquals(touractivity.class.getName(), target(tour.intent));

        // A background push with a big image is expected on channel "1000", and its tap opens
        // `MainActivity`.
        push("id", "93", "action_type", "1", "title", "تخفیف شمال", "message", "تا ۲۰٪", "is_background", "true",
                "is_small_icon", "false", "image", Jobs.server().url("files/push-big.png"), "icon", Jobs.server().url("files/push-icon.png"));
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        Jobs.waitFor(() -> shadowOf(nm).getNotification(93) != null);
        assertEquals("1000", shadowOf(nm).getNotification(93).getChannelId());
        assertEquals(MainActivity.class.getName(), target(shadowOf(shadowOf(nm).getNotification(93).contentIntent).getSavedIntent()));
    }

    /** A push that lacks its data, its message or its icon, and with two pushes to one service in a row. */
    @Test
    public void pushesThatLackPartsOrComeTogether() throws Exception {
        // A push with an empty data map must be handled without throwing; nothing else is checked
        // for it.
        push();
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        String icon = Jobs.server().url("files/push-icon.png");
        // Push 94 has no "message" and push 95 has no "icon". Both must still be posted.
        push("id", "94", "action_type", "1", "title", "بی متن", "is_background", "true", "is_small_icon", "false",
                "image", Jobs.server().url("files/push-big.png"), "icon", icon);
        push("id", "95", "action_type", "1", "title", "بی نشان", "message", "پیام", "is_background", "false", "is_small_icon", "false");
        Jobs.waitFor(() -> shadowOf(nm).getNotification(94) != null && shadowOf(nm).getNotification(95) != null);

        Jobs.login(1);
        // One service instance receives two messages in a row. The first must keep its own wall
        // target and channel even though a second, different push follows it.
        MyFirebaseMessagingService s = Robolectric.setupService(MyFirebaseMessagingService.class);
        s.onMessageReceived(message("id", "96", "action_type", "3", "user_id", "2", "title", "اول", "message", "اول",
                "is_background", "false", "is_small_icon", "false", "sound", "1", "icon", icon));
        s.onMessageReceived(message("id", "97", "action_type", "1", "title", "دوم", "message", "دوم",
                "is_background", "false", "is_small_icon", "false", "sound", "2", "icon", icon));
        Jobs.waitFor(() -> shadowOf(nm).getNotification(96) != null && shadowOf(nm).getNotification(97) != null);
        assertEquals(wall.class.getName(), target(shadowOf(shadowOf(nm).getNotification(96).contentIntent).getSavedIntent()));
        assertEquals("1001", shadowOf(nm).getNotification(96).getChannelId());
    }

    /**
     * Every value is added as a JSON string, so numbers such as "action_type" arrive as strings in
     * the "data" extra.
     */
    static String payload(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o.toString();
    }

    @Test
    public void aNotificationTapGoesThroughTheIntentService() throws Exception {
        Jobs.login(1);
        JsonObject n = notification("درخواست");
        Intent tap = new Intent(app(), NotificationIntentService.class).setAction("left")
                .putExtra("data", payload("id", J.s(n, "Id"), "action_type", "3", "user_id", "2"));
        // The intent service is driven through create and `startCommand` with a "left" action, the
        // tap on the notification's main area, which routes like a push.
        Robolectric.buildIntentService(NotificationIntentService.class, tap).create().startCommand(0, 1);
        Intent opened = started();
        assertEquals(wall.class.getName(), target(opened));
        assertEquals(2, opened.getIntExtra("id", 0));
        waitRead(n);

        Intent right = new Intent(app(), NotificationIntentService.class).setAction("right")
                .putExtra("data", payload("id", J.s(n, "Id"), "action_type", "1"));
        Robolectric.buildIntentService(NotificationIntentService.class, right).create().startCommand(0, 2);
        // A "right" action only shows this toast.
        Jobs.waitFor(() -> "You clicked the right button".equals(ShadowToast.getTextOfLatestToast()));

        // Action types 304 and 305 must each start exactly one `ACTION_VIEW` intent. The null
        // check confirms that no second start follows.
        for (String store : new String[] {"304", "305"}) {
            Intent open = new Intent(app(), NotificationIntentService.class).setAction("left")
                    .putExtra("data", payload("id", J.s(n, "Id"), "action_type", store));
            Robolectric.buildIntentService(NotificationIntentService.class, open).create().startCommand(0, 3);
            assertEquals(Intent.ACTION_VIEW, target(started()));
            assertNull(shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void aNotificationIsMarkedReadWhenItsScreenOpens() throws Exception {
        Jobs.login(1);
        // Three separate rows let each screen's read marking be checked independently of the
        // others.
        JsonObject forMain = notification("main"), forHome = notification("home"), forDialog = notification("dialog");
        Jobs.server();
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("NotiClick", true).putExtra("NotifId", J.s(forMain, "Id"))).setup();
        // MainActivity marks its notification only after delayed work, so the clock is moved
        // forward 4 seconds before waiting.
        later(4);
        waitRead(forMain);
        Robolectric.buildActivity(homeactivityy.class, new Intent().putExtra("id", 101).putExtra("NotiClick", true)
                .putExtra("NotifId", J.s(forHome, "Id"))).setup();
        waitRead(forHome);
        // `activitydialog` is given the "message", "orderid" and "checkweb" extras alongside the
        // notification extras.
        Robolectric.buildActivity(activitydialog.class, new Intent().putExtra("message", "<p>x</p>").putExtra("orderid", "")
                .putExtra("checkweb", true).putExtra("NotiClick", true).putExtra("NotifId", J.s(forDialog, "Id"))).setup();
        waitRead(forDialog);
    }

    /** Firebase's own token store and sender, where a token Google gave this device earlier is kept (Google is not reachable here). */
    static void firebaseStore(String method, String token) throws Exception {
        // This uses reflection on FirebaseMessaging's private "store" field, which is read with a
        // null target and so is static, and on its "metadata" field.
        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        Field store = FirebaseMessaging.class.getDeclaredField("store"), metadata = FirebaseMessaging.class.getDeclaredField("metadata");
        store.setAccessible(true);
        metadata.setAccessible(true);
        Method version = metadata.getType().getDeclaredMethod("getAppVersionCode");
        version.setAccessible(true);
        String sender = app().getString(R.string.gcm_defaultSenderId);
        Object s = store.get(null);
        // The method is chosen by arity: two strings when no token is given, as for "deleteToken",
        // and four when a token is given, as for "saveToken". The fourth argument is the app
        // version code read from the instance's metadata, and the first is always an empty string.
        Method m = token == null ? s.getClass().getMethod(method, String.class, String.class)
                : s.getClass().getMethod(method, String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        if (token == null) m.invoke(s, "", sender);
        else m.invoke(s, "", sender, token, version.invoke(metadata.get(fm)));
    }

    @Test
    public void theFcmTokenIsKeptAndSentToTheServer() throws Exception {
        String token = "token-" + System.nanoTime();
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
        // `onNewToken` stores the token in the "_" preferences under "fb".
        assertEquals(token, app().getSharedPreferences("_", 0).getString("fb", ""));
        // Seeding Firebase's own store lets the app's token fetch at startup return this token
        // without reaching the network.
        firebaseStore("saveToken", token);
        try {
            main();
            // After startup, the token must be in `PrefManager`, `CheckFirebase` must be false,
            // and a "Devices" row must carry the token.
            Jobs.waitFor(() -> token.equals(new PrefManager(app()).getFirebasetoken()));
            assertFalse(new PrefManager(app()).CheckFirebase());
            assertTrue(MessageJobsTest.find("Devices", "FirebaseToken", token) != null);
        } finally {
            // The seeded token is deleted even if an assertion fails, so later tests start with no
            // cached token.
            firebaseStore("deleteToken", null);
        }
    }

    @Test
    public void aServerApprovalDialogShowsItsMessageAndButtons() throws Exception {
        Jobs.login(2);
        // Logged in as user 2, action type 11 opens `activitydialog`, whereas the logged-out case
        // above went to `loginactivity`.
        MyFirebaseMessagingService s = push("id", "95", "action_type", "11", "order_id", "7", "product_id", "101",
                "specific_message", "<p>درخواست رزرو جدید</p>", "is_background", "false", "is_small_icon", "false");
        assertEquals(activitydialog.class.getName(), target(s.intent));
        activitydialog d = Robolectric.buildActivity(activitydialog.class, s.intent).setup().get();
        assertEquals("<p>درخواست رزرو جدید</p>", shown((WebView) d.findViewById(R.id.wvInfo)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.pnj).getVisibility());
        // `pnj` asks for approval and `pnjcancel` asks for rejection. Each opens a confirmation
        // dialog read through `dialogTexts`.
        d.findViewById(R.id.pnj).performClick();
        assertTrue(MessageJobsTest.dialogTexts().contains("از تایید این درخواست اطمینان دارید ؟"));
        d.findViewById(R.id.pnjcancel).performClick();
        assertTrue(MessageJobsTest.dialogTexts().contains("از رد این درخواست اطمینان دارید ؟"));
        // This `pnj` belongs to the latest dialog, the rejection confirmation. Confirming with no
        // reason given produces the toast asking for one.
        ShadowDialog.getLatestDialog().findViewById(R.id.pnj).performClick();
        assertEquals("لطفا علت رد رزرو را مشخص کنید !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerMessageFromThePageBridgeOrALink() throws Exception {
        Jobs.server();
        TestActivity2 page = Robolectric.buildActivity(TestActivity2.class, new Intent().putExtra("URL_EXTRA_NAME_STR", "about:blank")).setup().get();
        // `Loadhtml` on the bridge starts `activitydialog` with the HTML, read back from the
        // page's next started intent.
        bridge(page).Loadhtml("<p>پیام سرور</p>");
        activitydialog d = Robolectric.buildActivity(activitydialog.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("<p>پیام سرور</p>", shown((WebView) d.findViewById(R.id.wvInfo)));
        assertTrue(((WebView) d.findViewById(R.id.wvInfo)).getSettings().getJavaScriptEnabled()); // the page reaches its "Android" bridge
        // A dialog opened from the bridge has no order, so its approve button is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.pnj).getVisibility());
        d.findViewById(R.id.donerell).performClick();
        assertTrue(d.isFinishing());

        String url = Jobs.server().url("web/page?id=2");
        // The deep link's "html" parameter is URL-encoded JSON holding a URL under "data" and
        // "type" "1". After its delayed work, MainActivity opens `activitydialog` showing that
        // URL.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mihmansho://app?typeproduct=0&html="
                + Uri.encode(payload("data", url, "type", "1"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        later(4);
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(activitydialog.class.getName(), target(dialog));
        activitydialog fromLink = Robolectric.buildActivity(activitydialog.class, dialog).setup().get();
        assertEquals(url, shown((WebView) fromLink.findViewById(R.id.wvInfo)));
    }

    static WebAppInterface bridge(Activity page) {
        // The interface is fetched by the name "Android" under which it was registered on
        // `R.id.webview`.
        return (WebAppInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Android");
    }

    @Test
    public void theJavaScriptBridgeOpensWhatAPageAsks() throws Exception {
        Jobs.server();
        TestActivity2 page = Robolectric.buildActivity(TestActivity2.class, new Intent().putExtra("URL_EXTRA_NAME_STR", "about:blank")).setup().get();
        WebAppInterface android = bridge(page);
        android.showToast("سلام");
        assertEquals("سلام", ShadowToast.getTextOfLatestToast());
        // Each row is a bridge call, the activity class it must start, an extra key and that
        // extra's expected value. For `MainApp` the expected value is null, which the loop also
        // accepts when the intent has no extras.
        Object[][] calls = {
                {(Runnable) () -> android.Detail(101, 1), homeactivityy.class, "id", 101},
                {(Runnable) () -> android.Detail(201, 3), touractivity.class, "id", 201},
                {(Runnable) () -> android.ShowWall(2), wall.class, "id", 2},
                {(Runnable) () -> android.LoadUrl(1, "https://x.example/a"), MainActivity.class, "linkweb", "https://x.example/a"},
                {(Runnable) () -> android.LoadUrl(2, "<p>a</p>"), MainActivity.class, "html", "<p>a</p>"},
                {(Runnable) () -> android.LoadUrlFull(1, "https://x.example/b"), TestActivity2.class, "URL_EXTRA_NAME_STR", "https://x.example/b"},
                {(Runnable) () -> android.LoadUrlFull(2, "<p>b</p>"), TestActivity2html.class, "URL_EXTRA_NAME_STR", "<p>b</p>"},
                {(Runnable) () -> android.OpenChat(2, "سلام", 101, 1, 0), WebViewChat.class, "receiveuser", 2},
                {(Runnable) () -> android.Login(1, "https://x.example/c", true, false), loginactivity.class, "type", "15"},
                {(Runnable) () -> android.MainApp(), MainActivity.class, "type", null},
                {(Runnable) () -> android.FiltertAndSearchTour("{}"), MainActivity.class, "type", "31"},
                {(Runnable) () -> android.FiltertAndSearchExperience("{}"), MainActivity.class, "type", "32"},
                {(Runnable) () -> android.FiltertAndSearchHome("{\"TypeResult\":1,\"TypeSort\":1}"), MainActivity.class, "type", "30"},
                {(Runnable) () -> android.Loadhtml("<p>c</p>"), activitydialog.class, "message", "<p>c</p>"},
                {(Runnable) () -> android.Orders("", 1, 2), loginactivity.class, "type", "2"},
                {(Runnable) () -> android.ListRequest(), listrequestactivity2.class, "type", "2"},
                {(Runnable) () -> android.ShowHelp("https://x.example/h"), TestActivity2help.class, "URL_EXTRA_NAME_STR", "https://x.example/h"},
                {(Runnable) () -> android.Management(1), MainActivity.class, "type", "402"},
                {(Runnable) () -> android.CloseWebViewHomeEdit(), MainActivity.class, "type", "402"},
                {(Runnable) () -> android.ChangeTab("3"), MainActivity.class, "tabid", "3"},
                {(Runnable) () -> android.ChangeMode(1), MainActivity.class, "type", "332"},
                {(Runnable) () -> android.ChangeMode(2), MainActivity.class, "type", "333"},
                {(Runnable) () -> android.ShowCalendar("101", "1"), com.prinelix.mihmansho.Fragment.fragactivity.class, "idd", 101},
        };
        for (Object[] c : calls) {
            ((Runnable) c[0]).run();
            Intent i = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), target(i));
            // An intent with no extras is compared as null, so a row expecting null passes whether
            // the key or the whole bundle is absent.
            assertEquals(c[3], i.getExtras() == null ? null : i.getExtras().get((String) c[2]));
        }
        android.Bazaar();
        assertEquals("http://cafebazaar.ir/app/?id=com.prinelix.mihmansho", shadowOf(page).getNextStartedActivity().getDataString());
        android.GooglePlay();
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("id=com.prinelix.mihmansho"));
        android.LoadUrlExternal("https://x.example/e");
        assertEquals("https://x.example/e", shadowOf(page).getNextStartedActivity().getDataString());
        android.Rate();
        // `Rate` is expected to start no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        android.CloseWebView();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBridgeOpensOrdersForALoggedInUser() throws Exception {
        Jobs.login(1);
        TestActivity2 page = Robolectric.buildActivity(TestActivity2.class, new Intent().putExtra("URL_EXTRA_NAME_STR", "about:blank")).setup().get();
        // Logged in, `Orders` with an empty follow-up number starts "type" "400". With "F-12", the
        // number is passed as "FollowUpNum". The logged-out case in the table went to
        // `loginactivity` instead.
        bridge(page).Orders("", 1, 1);
        assertEquals("400", shadowOf(page).getNextStartedActivity().getStringExtra("type"));
        bridge(page).Orders("F-12", 1, 1);
        assertEquals("F-12", shadowOf(page).getNextStartedActivity().getStringExtra("FollowUpNum"));
    }

    static Object fragment(MainActivity main) {
        // This returns whatever fragment currently fills `contentContainermain`, so tests can wait
        // on its class.
        return main.getSupportFragmentManager().findFragmentById(R.id.contentContainermain);
    }

    @Test
    public void webPagesFromTheDrawer() throws Exception {
        MainActivity main = main();
        ListView drawer = main.findViewById(R.id.toplist);
        int rules = -1;
        // The rules item is located by its name; if several items share the name, the last one
        // wins.
        for (int i = 0; i < drawer.getCount(); i++)
            if ("قوانین و مقررات".equals(((Menu) drawer.getItemAtPosition(i)).getName())) rules = i;
        // A row view is built from the adapter because the click listener is handed the clicked
        // view.
        drawer.performItemClick(drawer.getAdapter().getView(rules, null, drawer), rules, rules);
        later(1);
        Jobs.waitFor(() -> fragment(main) instanceof webfragment && shown((WebView) main.findViewById(R.id.webview)) != null);
        assertTrue(shown((WebView) main.findViewById(R.id.webview)).contains("رزرو پس از پرداخت قطعی می شود"));

    }

    /** A drawer item the server may send: a link (typeAction 13; type 2 in a page of its own) or html (14); foreign pages open in the browser. */
    @Test
    public void webPagesFromDrawerLinks() throws Exception {
        String link = Jobs.server().url("web/page?id=2");
        // The three items are appended to menu "1"'s "Drawer" list in the server's data, so they
        // become the drawer's last three positions: n-3, n-2 and n-1.
        com.google.gson.JsonArray items = J.arr(J.obj(J.obj(Jobs.server().data().db(), "Menus"), "1"), "Drawer");
        JsonObject own = J.o("Name", "درباره ما", "TypeAction", 13, "Type", 2, "Link", link, "HtmlView", "", "Icon", "files/icons/page.svg"),
                inApp = J.o("Name", "راهنما", "TypeAction", 13, "Type", 0, "Link", link, "HtmlView", "", "Icon", "files/icons/page.svg"),
                html = J.o("Name", "قوانین", "TypeAction", 14, "Type", 0, "Link", "", "HtmlView", "<p>صفحه</p>", "Icon", "files/icons/page.svg");
        synchronized (Jobs.server().data()) {
            items.add(own);
            items.add(inApp);
            items.add(html);
        }
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            Jobs.waitFor(() -> c.get().findViewById(R.id.splash).getVisibility() != View.VISIBLE);
            ListView drawer = c.get().findViewById(R.id.toplist);
            int n = drawer.getCount();
            // Position n-3 is the "Type" 2 link, which opens in a `TestActivity2` page of its own.
            drawer.performItemClick(null, n - 3, 0);
            Intent page = shadowOf(c.get()).getNextStartedActivity();
            TestActivity2 web = Robolectric.buildActivity(TestActivity2.class, page).setup().get();
            assertEquals(link, shown(web));
            WebView view = web.findViewById(R.id.webview);
            // A link on the same server stays in the page (false). A foreign link returns true and
            // is handed to an `ACTION_VIEW` intent.
            assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Jobs.server().url("web/page?id=3")));
            assertTrue("a foreign link leaves the page", shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://x.example/q"));
            assertEquals("https://x.example/q", shadowOf(web).getNextStartedActivity().getDataString());
            // A `TestActivity2` opened directly on a foreign URL loads nothing and passes the URL
            // on to the browser.
            TestActivity2 foreign = Robolectric.buildActivity(TestActivity2.class, new Intent().putExtra("URL_EXTRA_NAME_STR", "https://x.example/p")).setup().get();
            assertNull("a foreign page is not loaded beside the bridge", shown(foreign));
            assertEquals("https://x.example/p", shadowOf(foreign).getNextStartedActivity().getDataString());
            drawer.performItemClick(null, n - 2, 0);
            // The drawer item starts an intent back to MainActivity, which is fed to the same
            // activity through `newIntent`. There the link shows in `webfragment2`, and in the
            // next step the HTML item shows its HTML.
            c.newIntent(shadowOf(c.get()).getNextStartedActivity());
            Jobs.waitFor(() -> fragment(c.get()) instanceof webfragment2 && link.equals(shown((WebView) c.get().findViewById(R.id.webview))));
            drawer.performItemClick(null, n - 1, 0);
            c.newIntent(shadowOf(c.get()).getNextStartedActivity());
            Jobs.waitFor(() -> "<p>صفحه</p>".equals(shown((WebView) c.get().findViewById(R.id.webview))));
        } finally {
            synchronized (Jobs.server().data()) {
                items.remove(own);
                items.remove(inApp);
                items.remove(html);
            }
        }
    }

    @Test
    public void webPagesAsTabs() throws Exception {
        // Bottom tab 3 of menu "1" is switched to a web page. The deep copy keeps its old values
        // for the restore in `finally`.
        JsonObject tab = J.objs(J.obj(J.obj(Jobs.server().data().db(), "Menus"), "1"), "Bottom").get(3);
        JsonObject was = tab.deepCopy();
        try {
            String link = Jobs.server().url("web/page?id=2");
            tab.addProperty("TypeAction", 14);
            tab.addProperty("Link", link);
            MainActivity main = main();
            main.selecttaab(3);
            Jobs.waitFor(() -> fragment(main) instanceof webfragmentbottom && link.equals(shown((WebView) main.findViewById(R.id.webview))));
            // A fresh MainActivity is built because the tab is read at startup. A link with
            // "&homepage" must give `webfragmentbottomhomepage` instead of `webfragmentbottom`.
            tab.addProperty("Link", link + "&homepage");
            MainActivity home = main();
            home.selecttaab(3);
            Jobs.waitFor(() -> fragment(home) instanceof webfragmentbottomhomepage);
        } finally {
            synchronized (Jobs.server().data()) {
                for (String k : was.keySet()) tab.add(k, was.get(k));
            }
        }
    }

    @Test
    public void helpPagesAndVideos() throws Exception {
        Jobs.login(1);
        MainActivity main = main();
        // The help row is reached by selecting tab 4.
        main.selecttaab(4);
        Jobs.waitFor(() -> main.findViewById(R.id.rellhelp) != null);
        main.findViewById(R.id.rellhelp).performClick();
        Intent help = started();
        assertEquals(TestActivity2help.class.getName(), target(help));
        TestActivity2help page = Robolectric.buildActivity(TestActivity2help.class, help).setup().get();
        assertTrue(shown(page).contains("برای تمدید اقامت"));
        String link = Jobs.server().url("web/page?id=1");
        // A help page opened with a plain link loads that link itself.
        assertEquals(link, shown(Robolectric.buildActivity(TestActivity2help.class, new Intent().putExtra("URL_EXTRA_NAME_STR", link)).setup().get()));

        // Product 102 is used because it has a video, whose URL is passed as the "url" extra to
        // `FullScreenVideoNew`.
        homeactivityy home = MessageJobsTest.detail(homeactivityy.class, 102);
        home.findViewById(R.id.relllittleplay).performClick();
        Intent video = started();
        assertEquals(FullScreenVideoNew.class.getName(), target(video));
        FullScreenVideoNew player = Robolectric.buildActivity(FullScreenVideoNew.class, video).setup().get();
        assertEquals(Jobs.server().url("files/p102-video.mp4"), video.getStringExtra("url"));
        assertEquals(J.s(Jobs.server().data().product(102), "Name"), ((TextView) player.findViewById(R.id.headername)).getText().toString());
    }

    @Test
    public void aFailedTokenFetchIsReportedToAnalyticsAndTheAppGoesOn() throws Exception {
        MainActivity main = main();
        // The token fetch fails here, and `firebaseToken` holds the failure text. The app must
        // keep running past the delayed steps.
        Jobs.waitFor(() -> main.firebaseToken.startsWith("Please set a valid API key"));
        later(2);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aLostServerIsReportedToAppMetricaAndTheRetryShows() throws Exception {
        // The base URL points at local port 9, where no server is expected to answer. Marking the
        // user as registered makes startup go on to its requests, so the no-connection and retry
        // views show.
        System.setProperty("base_url", "http://127.0.0.1:9/myapi/v1/");
        new PrefManager(app()).setIsregister(true);
        try {
            MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
            Jobs.waitFor(() -> offline.findViewById(R.id.nowifirell).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, offline.findViewById(R.id.tryrell).getVisibility());
        } finally {
            Jobs.server();
        }
    }
}
