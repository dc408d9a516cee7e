package com.prinelix.mihmansho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.editprofile2;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.listrequestfragment;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.tourfragment3;
import com.prinelix.mihmansho.Fragment.webActivity;
import com.prinelix.mihmansho.Model.Menu;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start's other paths (the main one is StartTest's): version gate, changelog, server menus, modes, deep links, "type" extras, prompts. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    static final List<ActivityController<?>> opened = new ArrayList<>();
    static JsonObject version;

    /** Builds and shows an activity; closeAll() ends it, so no screen of one test stays on the EventBus for the next. */
    static <A extends Activity> A build(Class<A> c, Intent intent) {
        ActivityController<A> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        return ac.get();
    }

    @After
    public void close() throws Exception {
        closeAll();
    }

    /** Lets the calls in flight land, ends the opened activities and puts back the server's version settings. */
    static void closeAll() throws Exception {
        Jobs.settle();
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
        if (version != null) synchronized (Jobs.server().data()) {
            Jobs.server().data().settings().add("Version", version);
            version = null;
        }
    }

    /** Sets the server's latest and minimum versions for this test. */
    static JsonObject setVersion(String latest, String minimum) throws Exception {
        synchronized (Jobs.server().data()) {
            JsonObject v = J.obj(Jobs.server().data().settings(), "Version");
            if (version == null) version = v.deepCopy();
            v.addProperty("Latest", latest);
            v.addProperty("Minimum", minimum);
            return v;
        }
    }

    static MainActivity start(Intent intent) throws Exception {
        Jobs.server();
        MainActivity main = build(MainActivity.class, intent);
        Jobs.waitFor(() -> main.findViewById(R.id.splash).getVisibility() != View.VISIBLE || main.isFinishing());
        Jobs.settle();
        return main;
    }

    static MainActivity start() throws Exception {
        return start(new Intent());
    }

    /** MainActivity started with a "type" extra (and more key/value extras), its tabs loaded, then the app's clock moved on. */
    static MainActivity startWith(long ms, String... extras) throws Exception {
        Intent in = new Intent();
        for (int k = 0; k < extras.length; k += 2) in.putExtra(extras[k], extras[k + 1]);
        MainActivity main = start(in);
        Jobs.waitFor(() -> main.navController != null);
        later(ms);
        return main;
    }

    /** Moves the app's clock on (its Handler.postDelayed steps), running what falls due. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next started activity of the given class (others started before it are passed over), or null. */
    static Intent started(Class<?> c) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        return null;
    }

    static String url(Class<?> c) {
        return started(c).getStringExtra("URL_EXTRA_NAME_STR");
    }

    /** The latest showing dialog whose texts include the given text, or null. */
    static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--)
            if (shown.get(k).isShowing() && Jobs.texts(shown.get(k).getWindow().getDecorView()).contains(text)) return shown.get(k);
        return null;
    }

    static PrefManager pref() {
        return new PrefManager(RuntimeEnvironment.getApplication());
    }

    static int drawerIndex(MainActivity main, int typeAction) {
        for (int k = 0; k < main.drawerMenus.size(); k++) if (main.drawerMenus.get(k).getTypeAction() == typeAction) return k;
        return -1;
    }

    static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentContainermain);
    }

    /** Logged in, getprofile fills the drawer header; offline, nowifirell's retry repeats the calls. */
    @Test
    public void startFillsTheHeaderAndOfflineOffersRetry() throws Exception {
        Jobs.login(1);
        MainActivity main = start();
        Jobs.waitFor(() -> main.nameText.getVisibility() == View.VISIBLE);
        assertEquals("سارا احمدی", main.nameText.getText().toString());
        assertEquals(View.GONE, main.loginLayout.getVisibility());
        assertEquals("تومان", ((TextView) main.findViewById(R.id.currencytext)).getText().toString());
        assertEquals(1, pref().getcity());
        assertEquals(1, pref().userid());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = build(MainActivity.class, new Intent());
        assertEquals(View.VISIBLE, offline.noWifiLayout.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(net);
        offline.retryLayout.performClick();
        Jobs.waitFor(() -> offline.navController != null);
        assertEquals(View.GONE, offline.noWifiLayout.getVisibility());
    }

    /** A version under the server's minimum gets 1007 with Force: MainActivity finishes, webActivity opens the link. */
    @Test
    public void forcedUpdateBlocksTheApp() throws Exception {
        JsonObject v = setVersion("9.0.0", "9.0.0");
        for (int run = 0; run < 2; run++) {
            // run 0: a fresh install (register, then the check); run 1: the next start of that device
            MainActivity main = start();
            Jobs.waitFor(main::isFinishing);
            assertEquals(J.s(v, "Link"), started(webActivity.class).getStringExtra("url"));
        }
    }

    /** Without Force, the update is offered in a dialog, once; "yes" opens the link. */
    @Test
    public void optionalUpdateIsOfferedOnce() throws Exception {
        JsonObject v = setVersion("9.0.0", "1.0.0");
        MainActivity main = start();
        Jobs.waitFor(() -> dialogWith(J.s(v, "Message")) != null);
        assertFalse(main.isFinishing());
        dialogWith(J.s(v, "Message")).findViewById(R.id.yesrell).performClick();
        assertEquals(J.s(v, "Link"), url(TestActivity2.class));
        assertFalse(pref().Checkversion());
    }

    /** The first start of a version shows the server's changelog for it; the next start does not. */
    @Test
    public void changelogShowsOnceAfterAnUpdate() throws Exception {
        String title = J.s(Jobs.server().data().list("Changelog").get(0), "Title");
        start();
        Jobs.waitFor(() -> dialogWith(title) != null);
        List<String> shown = Jobs.texts(dialogWith(title).getWindow().getDecorView());
        for (JsonElement item : J.arr(Jobs.server().data().list("Changelog").get(0), "Items")) assertTrue(shown.contains(item.getAsString()));
        assertEquals(pref().getVersion(), pref().Changelog());
        dialogWith(title).findViewById(R.id.laghv).performClick();
        int dialogs = ShadowDialog.getShownDialogs().size();
        MainActivity again = start();
        Jobs.waitFor(() -> again.navController != null);
        assertNull(dialogWith(title));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** A guest's tabs, drawer and badge come from getexteramenu (no mode switch for a guest-only account); chat, contact and drawer items open their screens. */
    @Test
    public void serverMenusDriveTabsDrawerAndLinks() throws Exception {
        Jobs.login(1);
        JsonObject unread = J.o("From", 2, "To", 1, "Body", "سلام", "Read", false);
        int count = 0;
        synchronized (Jobs.server().data()) {
            Jobs.server().data().add("Messages", unread);
            for (JsonObject m : Jobs.server().data().list("Messages")) if (J.i(m, "To") == 1 && !J.b(m, "Read")) count++;
        }
        MainActivity main = start();
        Jobs.waitFor(() -> !main.drawerMenus.isEmpty());
        synchronized (Jobs.server().data()) {
            Jobs.server().data().remove("Messages", unread);
        }
        assertEquals(List.of("خانه", "اقامتگاه", "تور", "تجربه", "سفرهای من"), Jobs.texts(main.findViewById(R.id.tabmainactivity)));
        List<String> drawer = new ArrayList<>();
        for (Menu m : main.drawerMenus) drawer.add(m.getName());
        assertTrue(drawer.contains("ویرایش حساب کاربری"));
        assertFalse(drawer.contains("ورود / ثبت نام"));
        assertEquals(FormatHelper.toPersianNumber2(String.valueOf(count)), main.badgeText.getText().toString());
        assertEquals(View.VISIBLE, main.badgeLayout.getVisibility());

        main.contactLayout.performClick();
        assertEquals(Jobs.server().url("web/page?id=3"), url(TestActivity2.class));
        main.messageLayout.performClick();
        assertEquals(main.chatUrl, url(TestActivity2.class));
        assertTrue(main.chatUrl.startsWith(Jobs.server().url("web/chat")));
        main.topList.performItemClick(null, drawerIndex(main, 15), 0);
        assertNotNull(started(editprofile2.class));
        // the first start runs register and getprofile twice (the changelog's check): the last getexteramenu hides the switch
        Jobs.settle();
        assertEquals(View.GONE, main.modeLayout.getVisibility());
    }

    /** A host account in guest mode switches to host mode; MainActivity restarts with the host's tabs. */
    @Test
    public void switchGuestToHostMode() throws Exception {
        Jobs.login(2);
        pref().setUsertype(1);
        MainActivity main = start();
        Jobs.waitFor(() -> main.modeLayout.getVisibility() == View.VISIBLE && main.modeText.getText().length() > 0);
        assertEquals("حالت میزبان", main.modeText.getText().toString());
        main.modeLayout.performClick();
        assertEquals(2, pref().getusertype());
        assertTrue(main.isFinishing());
        MainActivity host = build(MainActivity.class, started(MainActivity.class));
        Jobs.waitFor(() -> host.navController != null);
        assertEquals(List.of("اقامتگاه های من", "درخواست ها", "رزروهای جاری", "تسویه حساب"), Jobs.texts(host.findViewById(R.id.tabmainactivity)));
    }

    /** Logged out, the drawer offers login; contact, the drawer's login and the mode switch open loginactivity. */
    @Test
    public void loggedOutActionsAskForLogin() throws Exception {
        MainActivity main = start();
        Jobs.waitFor(() -> !main.drawerMenus.isEmpty());
        assertEquals("ورود / ثبت نام", main.drawerMenus.get(drawerIndex(main, 19)).getName());
        for (View v : new View[]{main.contactLayout, main.modeLayout}) {
            v.performClick();
            assertNotNull(started(loginactivity.class));
        }
        main.topList.performItemClick(null, drawerIndex(main, 19), 0);
        assertNotNull(started(loginactivity.class));
        assertEquals(1, pref().getusertype());
    }

    /** An ACTION_VIEW link with typeproduct=3 (and the tours filter in "data") opens the tours tab. */
    @Test
    public void deepLinkOpensTheToursTab() throws Exception {
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lodging.example/app?typeproduct=3&data=")));
        Jobs.waitFor(() -> main.navController != null);
        later(5000);
        Jobs.waitFor(() -> shown(main) instanceof tourfragment3);
    }

    /** A link that lacks its query: the site's own address, or a tab's link without its filter data. */
    @Test
    public void linksWithoutTheirQueryOpenTheApp() throws Exception {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lodging.example/")));
        later(5000);
        closeAll();
        MainActivity tours = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lodging.example/app?typeproduct=3")));
        Jobs.waitFor(() -> tours.navController != null);
        later(5000);
        Jobs.waitFor(() -> shown(tours) instanceof tourfragment3);
        closeAll();
        MainActivity homes = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lodging.example/app?typeproduct=1")));
        Jobs.waitFor(() -> homes.navController != null);
        later(5000);
        Jobs.waitFor(() -> shown(homes) instanceof homefragment3);
    }

    /** Links to other screens: each link resolves to the screen that reads it, and a home's link opens that home. */
    @Test
    public void linksReachTheirScreens() throws Exception {
        Jobs.server();
        String[][] links = {{"mihmansho://home?id=101", "homeactivityy"}, {"mihmansho://reserve?keyone=a", "kharidactivity"},
                {"mihmansho://requesthome?keyone=cancel", "requestviewactivityhome"}, {"mihmansho://payment?orderid=1", "requestviewactivity"}};
        for (String[] link : links)
            assertEquals("com.prinelix.mihmansho.Fragment." + link[1], RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])).addCategory(Intent.CATEGORY_BROWSABLE), 0).activityInfo.name);
        homeactivityy page = build(homeactivityy.class, new Intent(Intent.ACTION_VIEW, Uri.parse(links[0][0])));
        Jobs.waitFor(() -> Jobs.texts(page.getWindow().getDecorView()).contains("ویلای ساحلی استخردار رامسر"));
    }

    /** A link with typeproduct=0: its html {"data","type"} opens activitydialog with its message. */
    @Test
    public void deepLinkWithHtmlOpensTheMessageDialog() throws Exception {
        String html = "{\"data\":\"<p>پیام</p>\",\"type\":\"1\"}";
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lodging.example/app?typeproduct=0&html=" + Uri.encode(html))));
        later(3000);
        Intent dialog = started(activitydialog.class);
        assertEquals("<p>پیام</p>", dialog.getStringExtra("message"));
        assertEquals("1", dialog.getStringExtra("type"));
    }

    /** Type "1" shows the sent message in the checkversion2 dialog. */
    @Test
    public void typeOneShowsTheMessage() throws Exception {
        startWith(3000, "type", "1", "message", "پیام مدیر");
        assertTrue(Jobs.texts(dialogWith("پیام مدیر").getWindow().getDecorView()).contains("خب"));
    }

    /** The "type" extra's routes: "40" the requests tab, "50" a tab by its id, "332" a login when logged out. */
    @Test
    public void typeExtrasRouteToTabsAndLogin() throws Exception {
        MainActivity requests = startWith(5000, "type", "40");
        Jobs.waitFor(() -> shown(requests) instanceof listrequestfragment);
        MainActivity tab = startWith(3500, "type", "50", "tabid", "3");
        Jobs.waitFor(() -> shown(tab) instanceof tourfragment3);
        startWith(3000, "type", "332");
        assertNotNull(started(loginactivity.class));
    }

    /** The notification prompt, as far as it goes here (the FCM token it waits for needs Firebase's servers): it asks for POST_NOTIFICATIONS; "later" counts a refusal. */
    @Test
    public void notificationPromptRequestsThePermission() throws Exception {
        MainActivity main = start();
        main.shownotifdialog();
        main.notifDialog.findViewById(R.id.pnj).performClick();
        assertFalse(main.notifDialog.isShowing());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.shownotifdialog();
        main.notifDialog.findViewById(R.id.pnjcancel).performClick();
        assertEquals(1, pref().PermissionNotif());
    }

    /** Leaving from the root tab after a successful request opens Bazaar's rating page, once. */
    @Test
    public void exitAsksForARatingOnce() throws Exception {
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bazaar);
        Jobs.login(1);
        MainActivity main = start();
        Jobs.waitFor(() -> pref().IsSuccessRequest() && main.navController != null);
        main.onBackPressed();
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, rate.getAction());
        assertEquals("bazaar://details?id=com.prinelix.mihmansho", rate.getDataString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
