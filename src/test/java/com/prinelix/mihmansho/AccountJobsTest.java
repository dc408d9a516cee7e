package com.prinelix.mihmansho;

import static com.prinelix.mihmansho.StartJobsTest.dialogWith;
import static com.prinelix.mihmansho.StartJobsTest.drawerIndex;
import static com.prinelix.mihmansho.StartJobsTest.later;
import static com.prinelix.mihmansho.StartJobsTest.pref;
import static com.prinelix.mihmansho.StartJobsTest.start;
import static com.prinelix.mihmansho.StartJobsTest.started;
import static com.prinelix.mihmansho.StartJobsTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Fragment.Mini_login;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.bankfragment;
import com.prinelix.mihmansho.Fragment.editprofile2;
import com.prinelix.mihmansho.Fragment.editprofilefragment;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.manageactivity;
import com.prinelix.mihmansho.Fragment.paymentcredit;
import com.prinelix.mihmansho.Fragment.registerfrag;
import com.prinelix.mihmansho.Fragment.registerfragse;
import com.prinelix.mihmansho.Fragment.registerfragtwo;
import com.prinelix.mihmansho.Fragment.registerfragtwo_mini;
import com.prinelix.mihmansho.server.Data;
import com.prinelix.mihmansho.server.J;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Login, codes, sign-up, mini login, forgot password, redirects, re-login, logout, profile, bank accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Before
    public void freshProcess() throws Exception {
        Jobs.server();
        registerfragse.checkback = false;
    }

    @After
    public void close() throws Exception {
        StartJobsTest.closeAll();
    }

    static Data data() throws Exception {
        return Jobs.server().data();
    }

    static <A extends Activity> A open(Class<A> c, Intent intent) {
        return StartJobsTest.build(c, intent.setClass(RuntimeEnvironment.getApplication(), c));
    }

    /** loginactivity opened with the given extras (key, value, ...). */
    static loginactivity login(String... extras) {
        Intent in = new Intent();
        for (int k = 0; k < extras.length; k += 2) in.putExtra(extras[k], extras[k + 1]);
        return open(loginactivity.class, in);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static Fragment shown(FragmentActivity a) {
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) throws Exception {
        Jobs.waitFor(() -> text.equals(toast()));
    }

    static JsonObject loggedIn() throws Exception {
        return data().userByToken(pref().Token());
    }

    /** A mobile number no user has. */
    static String freshMobile() throws Exception {
        String m;
        do m = String.format("0935%07d", new Random().nextInt(10000000)); while (data().userByMobile(m) != null);
        return m;
    }

    /** A new user (tests that change a profile touch no seeded user); answers its id. */
    static int newUser(String name, JsonObject... banks) throws Exception {
        synchronized (data()) {
            return J.i(data().add("Users", J.o("Mobile", freshMobile(), "Password", "pass1234", "Ucode", "u-" + System.nanoTime(),
                    "UserType", 1, "Name", name, "Family", "آزمون", "Email", "t@mail.example", "CityId", 1, "Banks", J.tree(List.of(banks)))), "Id");
        }
    }

    /** The last code the server sent to the mobile, or (wrong) another 5 digits. */
    static String code(String mobile, boolean right) throws Exception {
        String c;
        synchronized (data()) {
            c = data().lastCode(mobile);
        }
        return right ? c : c.equals("00000") ? "11111" : "00000";
    }

    static void typeCode(Activity a, String code) {
        int[] ids = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5};
        for (int k = 0; k < 5; k++) type(a, ids[k], code.substring(k, k + 1));
    }

    /** The number, then (password not null) the password step of login_new or Mini_login_new, sent. */
    static void login(Activity a, String mobile, String password) throws Exception {
        type(a, R.id.number, mobile);
        click(a, R.id.next);
        Jobs.waitFor(() -> a.findViewById(R.id.passwordrell).getVisibility() == View.VISIBLE);
        if (password == null) return;
        type(a, R.id.password, password);
        click(a, R.id.next);
    }

    /** A new number in login_new (or another first step already sent), registerfragtwo's code, registerfragse's form with gender "man", sent. */
    static void signUp(FragmentActivity a, String mobile, String name) throws Exception {
        fillSignUp(a, mobile, name);
        click(a, R.id.rellfinish);
        Jobs.waitFor(a::isFinishing);
    }

    /** signUp's steps up to registerfragse's form filled, not sent. */
    static void fillSignUp(FragmentActivity a, String mobile, String name) throws Exception {
        if (!(shown(a) instanceof registerfrag)) {
            type(a, R.id.number, mobile);
            click(a, R.id.next);
        }
        Jobs.waitFor(() -> shown(a) instanceof registerfragtwo || shown(a) instanceof registerfragtwo_mini);
        typeCode(a, code(mobile, true));
        Jobs.waitFor(() -> shown(a) instanceof registerfragse);
        type(a, R.id.name, name);
        type(a, R.id.password, "pass1234");
        ((Spinner) a.findViewById(R.id.spinner2)).setSelection(1);
        Jobs.waitFor(() -> true);
    }

    /** Sara's number and password through the password step, until the screen closes; the password stays out of the URL. */
    static void loginAsSara(Activity a) throws Exception {
        List<String> queries = new ArrayList<>();
        Jobs.spy("login", queries::add, () -> {
            login(a, "09120000001", "guest1234");
            Jobs.waitFor(a::isFinishing);
        });
        assertFalse(queries.get(0).contains("guest1234"));
    }

    /** A known number gets the password step; the right password logs in and closes the screen, and stays out of the URL. */
    @Test
    public void loginWithMobileAndPassword() throws Exception {
        loginactivity a = login();
        loginAsSara(a);
        assertEquals("خوش آمدید سارا", toast());
        assertEquals(1, J.i(loggedIn(), "Id"));
        assertEquals("09120000001", pref().Username());
        assertEquals(1, pref().getusertype());
    }

    /** Password login's checks: a short number is refused by the app, a wrong password by the server. */
    @Test
    public void loginRefusesShortNumberAndWrongPassword() throws Exception {
        loginactivity a = login();
        type(a, R.id.number, "0912");
        click(a, R.id.next);
        assertEquals("شماره موبایل نامعتبر است ", toast());
        login(a, "09120000001", "wrong");
        waitToast("شماره موبایل یا کلمه عبور اشتباه است");
        assertFalse(a.isFinishing());
        assertEquals("", pref().Token());
    }

    /** "one-time code" sends an SMS code; typing its 5th digit logs in. */
    @Test
    public void loginWithSmsCode() throws Exception {
        loginactivity a = login();
        login(a, "09120000003", null);
        click(a, R.id.onetime);
        Jobs.waitFor(() -> a.findViewById(R.id.linonetime).getVisibility() == View.VISIBLE);
        typeCode(a, code("09120000003", true));
        Jobs.waitFor(a::isFinishing);
        assertEquals("خوش آمدید مریم", toast());
        assertEquals(3, J.i(loggedIn(), "Id"));
        assertEquals(2, pref().getusertype());
    }

    /** One-time code's rules: a wrong code is refused; resending waits 120 s, then the voice call is offered and sends a new code. */
    @Test
    public void codeLoginRefusesWrongCodeAndResendsAfterCountdown() throws Exception {
        loginactivity a = login();
        login(a, "09120000001", null);
        click(a, R.id.onetime);
        Jobs.waitFor(() -> a.findViewById(R.id.linonetime).getVisibility() == View.VISIBLE);
        String sent = code("09120000001", true);
        typeCode(a, code("09120000001", false));
        waitToast("کد تایید اشتباه است");
        click(a, R.id.resendvoice);
        assertEquals(" پس از اتمام ۱۲۰ ثانیه فعال می شود !", toast());
        later(120000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.resendvoice).getVisibility());
        assertEquals("دریافت کد با تماس صوتی", ((TextView) a.findViewById(R.id.textresendvoice)).getText().toString());
        click(a, R.id.resendvoice);
        Jobs.waitFor(() -> a.findViewById(R.id.sanie).getVisibility() == View.VISIBLE);
        assertNotEquals(sent, code("09120000001", true));
        assertFalse(a.isFinishing());
    }

    /** A new number gets a code, then the profile form; finishing it as a leader creates the account, password out of the URL, and logs in. */
    @Test
    public void signUpVerifiesTheCodeAndCompletesTheProfile() throws Exception {
        String mobile = freshMobile();
        loginactivity a = login();
        List<String> queries = new ArrayList<>();
        Jobs.spy("registerfinish", queries::add, () -> {
            fillSignUp(a, mobile, "نیما");
            ((Spinner) a.findViewById(R.id.spinner3)).setSelection(2);
            Jobs.waitFor(() -> true);
            click(a, R.id.rellfinish);
            Jobs.waitFor(a::isFinishing);
        });
        assertFalse(queries.get(0).contains("pass1234"));
        assertEquals(2, J.i(data().userByMobile(mobile), "UserType"));
        assertEquals("ثبت نام با موفقیت انجام شد، نیما", toast());
        assertEquals("نیما", J.s(data().userByMobile(mobile), "Name"));
        assertEquals(data().userByMobile(mobile), loggedIn());
        assertEquals(mobile, pref().Username());
    }

    /** Sign-up's checks: a wrong code, a missing password or gender, an unknown reference code, a server error, a malformed number. */
    @Test
    public void signUpRefusesWrongCodeAndIncompleteProfile() throws Exception {
        String mobile = freshMobile();
        loginactivity a = login();
        type(a, R.id.number, mobile);
        click(a, R.id.next);
        Jobs.waitFor(() -> shown(a) instanceof registerfragtwo);
        typeCode(a, code(mobile, false));
        waitToast("کد تایید اشتباه است");
        assertTrue(shown(a) instanceof registerfragtwo);
        typeCode(a, code(mobile, true));
        Jobs.waitFor(() -> shown(a) instanceof registerfragse);
        type(a, R.id.name, "نیما");
        click(a, R.id.rellfinish);
        assertEquals("لطفا رمز را وارد کنید !", toast());
        type(a, R.id.password, "pass1234");
        click(a, R.id.rellfinish);
        assertEquals("لطفا جنسیت خود را تعیین کنید !", toast());
        ((Spinner) a.findViewById(R.id.spinner2)).setSelection(2);
        Jobs.waitFor(() -> true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.referecnce).getVisibility());
        type(a, R.id.referecnce, "NOPE");
        click(a, R.id.rellfinish);
        waitToast("کد معرف معتبر نیست");
        Jobs.down("registerfinish", () -> {
            click(a, R.id.rellfinish);
            Jobs.settle();
        });
        assertEquals("the spinner stops on the server's error", View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mtnvorod).getVisibility());
        assertNull(data().userByMobile(mobile));
        assertFalse(a.isFinishing());

        loginactivity start = open(loginactivity.class, new Intent().putExtra("check", true));
        type(start, R.id.edittext_number, "0912");
        click(start, R.id.rellnext);
        waitToast("شماره موبایل وارد شده معتبر نیست");
        assertTrue(shown(start) instanceof registerfrag);
    }

    /** loginactivity with check=true starts at registerfrag; its number goes on through the code and profile steps. */
    @Test
    public void alternativeSignUpStart() throws Exception {
        String mobile = freshMobile();
        loginactivity a = open(loginactivity.class, new Intent().putExtra("check", true));
        assertTrue(shown(a) instanceof registerfrag);
        type(a, R.id.edittext_number, mobile);
        click(a, R.id.rellnext);
        signUp(a, mobile, "لیلا");
        assertEquals("لیلا", J.s(data().userByMobile(mobile), "Name"));
        assertEquals(mobile, pref().Username());
    }

    /** A sign-up whose screen is closed before the server answers still creates the account and logs in. */
    @Test
    public void signUpAnswerAfterTheScreenClosed() throws Exception {
        String mobile = freshMobile();
        ActivityController<loginactivity> c = Robolectric.buildActivity(loginactivity.class, new Intent()).setup();
        fillSignUp(c.get(), mobile, "رضا");
        click(c.get(), R.id.rellfinish);
        c.pause().stop().destroy();
        Jobs.settle();
        assertEquals(data().userByMobile(mobile), loggedIn());
    }

    /** A logged-out "message" on a listing opens Mini_login, which logs in and closes. */
    @Test
    public void miniLoginFromAListing() throws Exception {
        click(open(homeactivityy.class, new Intent().putExtra("id", 101)), R.id.message);
        Mini_login a = open(Mini_login.class, started(Mini_login.class));
        loginAsSara(a);
        assertEquals("خوش آمدید سارا", toast());
        assertEquals(1, J.i(loggedIn(), "Id"));
    }

    /** For a new number, Mini_login goes on to registerfragtwo_mini and registerfragse. */
    @Test
    public void miniSignUp() throws Exception {
        String mobile = freshMobile();
        signUp(open(Mini_login.class, new Intent()), mobile, "سینا");
        assertEquals("سینا", J.s(data().userByMobile(mobile), "Name"));
    }

    /** "forgot" opens the site's password page for the typed number in the in-app browser. */
    @Test
    public void forgotPasswordOpensThePage() throws Exception {
        loginactivity a = login();
        login(a, "09120000001", null);
        click(a, R.id.forget);
        assertEquals("https://www.lodging.example/account/forgetpassword?view=mobApp&mobile="
                + ((EditText) a.findViewById(R.id.number)).getText(), url(TestActivity2.class));
    }

    /** A login opened for a comment (type 5) goes on to that home's page. */
    @Test
    public void loginContinuesToTheListing() throws Exception {
        loginactivity a = login("type", "5", "typeproduct", "1", "productid", "101");
        login(a, "09120000001", "guest1234");
        Jobs.waitFor(a::isFinishing);
        Intent next = started(homeactivityy.class);
        assertEquals(101, next.getIntExtra("id", 0));
        assertTrue(next.getBooleanExtra("cm", false));
    }

    /** An order notification (type 2, order 0) without a typemain opens MainActivity's orders after the login. */
    @Test
    public void loginFromAnOrderNotificationOpensTheOrders() throws Exception {
        loginactivity a = login("type", "2", "orderid", "0", "typeproduct", "1");
        login(a, "09120000001", "guest1234");
        Jobs.waitFor(a::isFinishing);
        assertEquals("400", started(MainActivity.class).getStringExtra("type"));
    }

    /** A login's other routes: a page's "my orders" (typemain) back to MainActivity, type 4 the credit page, redirect=false a web
     *  page with the token, a host's sub-product push (typeproduct) to manageactivity, and the same after a sign-up. */
    @Test
    public void loginAndSignUpRedirects() throws Exception {
        TestActivity2 web = open(TestActivity2.class, new Intent().putExtra("URL_EXTRA_NAME_STR", "about:blank"));
        NotificationWebJobsTest.bridge(web).Orders("", 1, 2);
        loginactivity orders = open(loginactivity.class, shadowOf(web).getNextStartedActivity());
        login(orders, "09120000001", "guest1234");
        Jobs.waitFor(orders::isFinishing);
        Intent main = started(MainActivity.class);
        assertEquals(List.of("401", "2"), List.of(main.getStringExtra("type"), main.getStringExtra("typemain")));

        loginactivity credit = login("type", "4");
        login(credit, "09120000001", "guest1234");
        Jobs.waitFor(credit::isFinishing);
        assertNotNull(started(paymentcredit.class));

        loginactivity page = login("type", "15", "typeproduct", "full", "subproductid", "2", "productid", "",
                "link", "https://www.lodging.example/pay?t={token}", "redirect", "false");
        login(page, "09120000002", "host1234");
        Jobs.waitFor(page::isFinishing);
        assertEquals("https://www.lodging.example/pay?t=" + pref().Token(), url(TestActivity2.class));

        loginactivity host = login("type", "1", "typeproduct", "3", "subproductid", "", "productid", "201");
        login(host, "09120000003", "host5678");
        Jobs.waitFor(host::isFinishing);
        manageactivity manage = open(manageactivity.class, started(manageactivity.class));
        assertEquals(201, manage.getIntent().getIntExtra("id", 0));
        assertEquals(View.GONE, manage.findViewById(R.id.addrell).getVisibility());

        signUp(login("type", "1", "typeproduct", "3", "subproductid", "", "productid", "201"), freshMobile(), "سارا");
        assertEquals("3", started(manageactivity.class).getStringExtra("typeproduct"));
        registerfragse.checkback = false;
        signUp(login("type", "5", "typeproduct", "1", "productid", "101"), freshMobile(), "آرش");
        assertEquals(101, started(homeactivityy.class).getIntExtra("id", 0));
    }

    /** A token the server no longer knows (1001 on getprofile) clears the login and opens loginactivity. */
    @Test
    public void expiredTokenAsksForLoginAgain() throws Exception {
        Jobs.login(1);
        synchronized (data()) {
            data().logout(pref().Token());
        }
        MainActivity main = start();
        Jobs.waitFor(() -> pref().Token().isEmpty());
        assertNotNull(started(loginactivity.class));
        assertEquals("", pref().Ucode());
        assertEquals(View.VISIBLE, main.loginLayout.getVisibility());

        Jobs.login(1);
        synchronized (data()) {
            data().logout(pref().Token());
        }
        open(editprofile2.class, new Intent());
        Jobs.waitFor(() -> pref().Token().isEmpty());
        assertNotNull(started(loginactivity.class));
    }

    /** The drawer's logout asks ("no" keeps the login), calls LogOut, clears the login and restarts MainActivity as a guest. */
    @Test
    public void logoutFromTheDrawer() throws Exception {
        Jobs.login(2);
        String token = pref().Token();
        MainActivity main = start();
        Jobs.waitFor(() -> drawerIndex(main, 20) >= 0);
        main.topList.performItemClick(null, drawerIndex(main, 20), 0);
        main.logoutDialog.findViewById(R.id.pnjcancel).performClick();
        assertFalse(main.logoutDialog.isShowing());
        assertEquals(token, pref().Token());
        main.topList.performItemClick(null, drawerIndex(main, 20), 0);
        main.logoutDialog.findViewById(R.id.pnj).performClick();
        Jobs.waitFor(main::isFinishing);
        assertEquals("", pref().Token());
        assertEquals(1, pref().getusertype());
        assertNull(data().userByToken(token));
        assertNotNull(started(MainActivity.class));
    }

    /** editprofile2's first page (editprofilefragment's view). */
    static View profile(editprofile2 a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof editprofilefragment) return f.getView();
        return null;
    }

    static editprofile2 openProfile(String name) throws Exception {
        editprofile2 a = open(editprofile2.class, new Intent());
        Jobs.waitFor(() -> name.equals(((EditText) profile(a).findViewById(R.id.name)).getText().toString()));
        Jobs.settle();
        return a;
    }

    /** editprofile2 shows its three tabs and the profile; the tick saves an edit (an empty name and a malformed email are refused first). */
    @Test
    public void editTheProfile() throws Exception {
        int id = newUser("کاوه");
        Jobs.login(id);
        editprofile2 a = openProfile("کاوه");
        assertEquals(List.of("اطلاعات کاربری", "مدیریت مدارک", "مدیریت حساب"), Jobs.texts(a.findViewById(R.id.tabs)));
        ((EditText) profile(a).findViewById(R.id.name)).setText("");
        click(a, R.id.tick);
        waitToast("نام نمی تواند خالی باشد");
        assertEquals("کاوه", J.s(data().user(id), "Name"));
        ((EditText) profile(a).findViewById(R.id.name)).setText("کاوه");
        ((EditText) profile(a).findViewById(R.id.email)).setText("not-an-email");
        ((EditText) profile(a).findViewById(R.id.family)).setText("رستمی");
        click(a, R.id.tick);
        waitToast("ایمیل وارد شده معتبر نیست");
        assertFalse(a.isFinishing());
        assertEquals("آزمون", J.s(data().user(id), "Family"));
        ((EditText) profile(a).findViewById(R.id.email)).setText("kaveh@mail.example");
        click(a, R.id.tick);
        Jobs.waitFor(a::isFinishing);
        assertEquals("ویرایش پروفایل انجام شد", toast());
        assertEquals("رستمی", J.s(data().user(id), "Family"));
        assertEquals("kaveh@mail.example", J.s(data().user(id), "Email"));
    }

    /** Row k of a list, scrolled into view. */
    static View row(RecyclerView list, int k) throws Exception {
        list.scrollToPosition(k);
        Jobs.waitFor(() -> list.findViewHolderForAdapterPosition(k) != null);
        return list.findViewHolderForAdapterPosition(k).itemView;
    }

    /** The third tab lists the accounts; add, edit and each delete save the list to the server. */
    @Test
    public void bankAccountsAddEditDelete() throws Exception {
        int id = newUser("بهار", J.o("Id", 900, "Type", 2, "BankName", "ملت", "AccountName", "بهار آزمون", "AccountNumber", "IR120120000000001111222233"),
                J.o("Id", 901, "Type", 3, "BankName", "ملی", "AccountName", "بهار آزمون", "AccountNumber", "0101234567"));
        Jobs.login(id);
        editprofile2 a = openProfile("بهار");
        View page = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof bankfragment) page = f.getView();
        RecyclerView list = page.findViewById(R.id.recyclerguest);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(Jobs.texts(row(list, 0)).contains("بهار آزمون"));

        page.findViewById(R.id.linadd).performClick();
        ((EditText) row(list, 2).findViewById(R.id.name)).setText("بهار دوم");
        ((EditText) row(list, 2).findViewById(R.id.number)).setText("6037991122334455");
        page.findViewById(R.id.rellsave).performClick();
        waitToast("حساب های بانکی ذخیره شد");
        assertEquals("6037991122334455", J.s(J.objs(data().user(id), "Banks").get(2), "AccountNumber"));

        ShadowToast.reset();
        ((EditText) row(list, 0).findViewById(R.id.name)).setText("بهار اول");
        page.findViewById(R.id.rellsave).performClick();
        Jobs.waitFor(() -> toast() != null);
        assertEquals("بهار اول", J.s(J.objs(data().user(id), "Banks").get(0), "AccountName"));

        for (int left = 2; left >= 0; left--) {
            ShadowToast.reset();
            row(list, left).findViewById(R.id.delete).performClick();
            dialogWith("شماره حساب حذف شود؟").findViewById(R.id.pnj).performClick();
            Jobs.waitFor(() -> toast() != null);
            assertEquals(left, J.objs(data().user(id), "Banks").size());
        }
    }
}
