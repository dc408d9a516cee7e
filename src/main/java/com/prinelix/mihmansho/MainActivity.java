/*
 * Runs the app's main screen: a navigation drawer that opens from the right, a toolbar with mode,
 * message and contact shortcuts, and a bottom tab bar whose tabs and drawer entries come from the
 * server. On create it injects Retrofit and then either registers the device or fetches the
 * profile. The profile response triggers the extra-menu request, whose bottom-menu list feeds
 * loadbottom, which builds the tabs and shows the fragment chosen by rootTabFragment. Fragments
 * are kept on a separate back stack for each tab, so switching tabs or pressing back restores
 * earlier screens. Launch and new intents are decoded by processExtraData into tab switches,
 * dialogs or user-type changes, and the user-type changes relaunch the activity through reload or
 * reloadnotif.
 */
package com.prinelix.mihmansho;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.NavigationItemsAdaptertop;
import com.prinelix.mihmansho.Adapter.changelog;
import com.prinelix.mihmansho.Fragment.ReserveOnlineFragment;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.documents;
import com.prinelix.mihmansho.Fragment.editprofile2;
import com.prinelix.mihmansho.Fragment.exprifragment3;
import com.prinelix.mihmansho.Fragment.exprifragment3web;
import com.prinelix.mihmansho.Fragment.favorite_list;
import com.prinelix.mihmansho.Fragment.fragactivityreserve;
import com.prinelix.mihmansho.Fragment.fragactivitytasvie;
import com.prinelix.mihmansho.Fragment.fragmain3;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.listrequestfragment;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.managementfragment;
import com.prinelix.mihmansho.Fragment.managementtour;
import com.prinelix.mihmansho.Fragment.paymentcredit;
import com.prinelix.mihmansho.Fragment.paymentuseractivity2;
import com.prinelix.mihmansho.Fragment.tasviefragment;
import com.prinelix.mihmansho.Fragment.tourfragment3;
import com.prinelix.mihmansho.Fragment.uploadimagerequest;
import com.prinelix.mihmansho.Fragment.webActivity;
import com.prinelix.mihmansho.Fragment.webfragment;
import com.prinelix.mihmansho.Fragment.webfragment2;
import com.prinelix.mihmansho.Fragment.webfragmentbottom;
import com.prinelix.mihmansho.Fragment.webfragmentbottomhomepage;
import com.prinelix.mihmansho.Model.BottomMenu;
import com.prinelix.mihmansho.Model.Checkversion;
import com.prinelix.mihmansho.Model.CountNotification;
import com.prinelix.mihmansho.Model.Data;
import com.prinelix.mihmansho.Model.Data2;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Getexteramenu;
import com.prinelix.mihmansho.Model.Getprofile;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.Model.Menu;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Responsechangelog;
import com.prinelix.mihmansho.Model.ShowCommentResponse;
import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.NonScrollListView;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkimge;
import com.prinelix.mihmansho.event.checktag2;
import com.prinelix.mihmansho.event.checktoken;
import com.prinelix.mihmansho.event.mizbancheck;
import com.prinelix.mihmansho.event.noredirect;
import com.prinelix.mihmansho.event.refreshhomes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jetradar.multibackstack.BackStackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.appmetrica.analytics.AppMetrica;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import net.skoumal.fragmentback.BackFragmentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Extends BackStackActivity, which supplies backStackManager and the per-tab push, pop and reset
 * helpers used below. Implements MyListener so helpers given this activity can call back into it;
 * callbacksuccses re-fetches the profile.
 */
public class MainActivity extends BackStackActivity implements MyListener {

    /**
     * Receives checked state and selection from selectItem, whose positions follow the fixed array
     * built by loadmenu rather than the server drawer.
     */
    protected NonScrollListView drawerList;
    /**
     * Shows the server-provided drawer entries set by drawermenue; a click position indexes
     * straight into drawerMenus.
     */
    protected ListView topList;
    /**
     * Index of the first tab. It is selected on a fresh start in loadbottom and restored as
     * curTabId when a checkimge event resets the screen.
     */
    private static final int MAIN_TAB_ID = 0;
    RelativeLayout toggleLayout, contactLayout, splashLayout, progressLayout, badgeLayout, messageLayout;
    LinearLayout retryLayout, noWifiLayout, loginLayout, modeLayout;
    TextView badgeText, modeText;
    /**
     * intentType stays "0" unless an extra supplies a code, and "0" matches no branch in
     * processExtraData. chatUrl and contactUrl are filled by the menu response and used by the
     * toolbar shortcuts. tabId comes from the "tabid" extra and is read only by intent type 50.
     */
    String density, densityDpi, language, intentType = "0", message, chatUrl, tabId, specificMessage;
    /**
     * creditLink is passed to paymentcredit as its "title" extra; it stays empty until a profile
     * with credit data arrives. The remaining strings are device details that getinfo fills for
     * register.
     */
    String contactUrl, manufacturer, deviceName, sdkVersion, creditLink = "", androidId, networkOperator;
    String screenResolution;
    /**
     * Counts failed profile requests in this instance; getprofile increments it in both the
     * failure callback and the exception path.
     */
    int failureCount = 0;
    /**
     * noRedirect is raised by the noredirect event. While it is true, the menu response keeps the
     * current bottom tabs and the profile shows the host label; the menu response then clears it.
     */
    boolean isLoggedIn, noRedirect = false;
    ImageView modeIcon;
    /**
     * Static so it can be set without an instance: drawer entries that open webfragment from an
     * idpage set it false, and the bottom drawer listener sets it true.
     */
    public static boolean checklink;
    protected CharSequence title;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    protected Toolbar toolbar;
    protected String[] navItems;
    /**
     * Shared by createNotificationChannel and the notification builder; both must use the same id
     * or the notification gets no channel on API 26 and above.
     */
    private static String CHANNEL_ID = "channel01";
    /**
     * Filled by loadmenu with 13 entries when logged in or 5 otherwise; the order must match the
     * case labels in selectItem.
     */
    Data[] menuItems;
    /**
     * htmlbottom and linkbottom are static and are set by rootTabFragment for action 14 just
     * before the web fragment is built, so they always hold the values of the last tab built.
     */
    public static String htmlbottom, link;
    /**
     * Background painted on the drawer's wall image when the profile reports a logged-out state or
     * after logout.
     */
    int placeholderColor = Color.parseColor("#665858");
    int primaryColor = Color.parseColor("#008489");
    /**
     * Checked-tab text colour when the stored user type is 1; every other type uses primaryColor.
     */
    int hostColor = Color.parseColor("#bb5eb4");
    int grayTextColor = Color.parseColor("#787575");
    /**
     * Null until loadbottom builds it from the first successful menu response. backTo checks for
     * null; the other callers run after the tabs exist.
     */
    NavigationController navController;
    PageNavigationView bottomNav;
    protected ImageView toggleIcon;
    /**
     * logoutDialog is reused for the version prompt, the drawer logout confirmation and the
     * server-menu logout, so each flow dismisses whichever dialog was created last.
     */
    AlertDialog bottomSheetDialog, logoutDialog, changelogDialog;
    protected TextView toolbarTitle;
    /**
     * Cleared on logout and by the checkimge and noredirect events, together with drawerMenus.
     */
    List<Data2> itemList = new ArrayList<>();
    /**
     * The public fields from here on are mutable state that other classes can read or set through
     * the activity; onCreate only sets pagemap and typeproduct to 1.
     */
    public int pagemap;
    public static String linkbottom;
    private TelephonyManager mTelephonyManager;
    changelog changelogAdapter;
    /**
     * Server tab list; tab index i corresponds to element i. Its size, from 1 to 5, selects the
     * branch in both loadbottom and rootTabFragment.
     */
    List<BottomMenu> bottomMenus = new ArrayList<>();
    /**
     * Replaced by reference in drawermenue, so clearing it on logout also empties the list the top
     * drawer adapter was built with.
     */
    List<Menu> drawerMenus = new ArrayList<>();
    /**
     * Injected in onCreate; every request method calls retrofit.create, so none may run before
     * that injection.
     */
    @Inject
    Retrofit retrofit;
    private TextView currencyText;
    String ipAddress;
    PrefManager prefManager;
    protected DrawerLayout drawerLayout;
    ImageView profileImage;
    CircleImageView hostImage;
    TextView nameText;
    LinearLayout linkLayout;
    LinearLayout creditLayout2;
    /**
     * Static copy of the running API level, written once in onCreate.
     */
    protected static int sdkInt;
    /**
     * installerPackage becomes "" when the platform reports no installer. firebaseToken stays ""
     * until the token task finishes, and on failure it holds the exception message instead.
     */
    String installerPackage = "", firebaseToken;
    AlertDialog notifDialog;
    TextView creditText;
    TextView linkText;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * curFragment is the fragment in contentContainermain and curTabId its tab; tab changes push
     * curFragment onto that tab's stack before replacing it.
     */
    private Fragment curFragment;
    private int curTabId;

    /**
     * Public lists and flags for search, map and filter screens; none of them is read in this
     * class.
     */
    public List<ListProducth> listhome = null;
    public List<com.prinelix.mihmansho.Model.SearchMap.Result> listdatamapshow = new ArrayList<>(), listdatamapshownew = new ArrayList<>();
    public String listurl = "";
    public boolean isbackgroundmap;
    public List<Modelitemfilter> listitemfilter = new ArrayList<Modelitemfilter>();
    public List<Modelitemfilter> listitemfiltermain = new ArrayList<>();

    /**
     * Used only by intent type 402: the first time the management tab turns out to be tab 0 it is
     * already shown, so selection is skipped once and the flag stays true afterwards.
     */
    private boolean firstchangetab = false;

    /**
     * Static page id read when webfragment is shown; drawer entries set it to a fixed number or to
     * the integer in the menu link.
     */
    public static int idpage;
    /**
     * Kept so getexteramenusas, called later from the profile response and the drawer, can tell
     * loadbottom whether this is a fresh start.
     */
    Bundle savedState;
    /**
     * typerequest and typeproductrequest are copied from the request tab's menu before
     * listrequestfragment is created or selected; typereserveonline comes from the reserve tab.
     */
    public int typerequest;
    public int typeproductrequest;
    public int typereserveonline;
    public int typeproduct;
    /**
     * When true, the next successful menu response rebuilds the bottom bar and clears the flag, so
     * later menu refreshes keep the existing tabs. Every path that relaunches or resets the screen
     * sets it true first.
     */
    boolean needsReload = true;
    Intent launchIntent;

    /**
     * Asks the server whether to show the store rating prompt. Every negative result, null body,
     * non-zero error, request failure, exception or missing network, ends in the inherited back
     * behaviour and so closes the screen normally. Only a positive answer keeps the activity open
     * and may open the store page.
     */
    public void IsShowCommentBazar() {
        if (Utilty.showstatusnet(MainActivity.this)) {

            try {
                postserviceIsShowCommentBazar service = retrofit.create(postserviceIsShowCommentBazar.class);

                // Every service in this class sends the same seven headers from PrefManager:
                // ucode, Token, IMEI, username, password, city id and app version.
                Call<ShowCommentResponse> call = service.isShowCommentBazar(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<ShowCommentResponse>() {
                    @Override
                    public void onFailure(Call<ShowCommentResponse> call, Throwable t) {
                        // A failed request falls back to plain back handling so the user can still
                        // leave the app.
                        MainActivity.super.onBackPressed();
                    }

                    @Override
                    public void onResponse(Call<ShowCommentResponse> call, Response<ShowCommentResponse> response) {

                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {

                                // A positive answer records IsShow and clears Rate, so the rating
                                // branch in onBackPressed will not prompt again.
                                if (response.body().getShow()) {
                                    prefManager.setIsshow(true);
                                    prefManager.setRate(false);

                                    PackageManager packageManager = getPackageManager();

                                    // When the store package is missing nothing else happens, and
                                    // this back press leaves the activity open.
                                    boolean isBazaarInstalled = isPackageInstalled("com.farsitel.bazaar", packageManager);
                                    if (isBazaarInstalled) {

                                        String MyAppLink = "bazaar://details?id=com.prinelix.mihmansho";

                                        // ACTION_EDIT with the app's details URI, pinned to the
                                        // store package, so only that app receives the intent.
                                        Intent intent = new Intent(Intent.ACTION_EDIT);
                                        intent.setData(Uri.parse(MyAppLink));
                                        intent.setPackage("com.farsitel.bazaar");
                                        startActivity(intent);

                                    }

                                } else {
                                    // Stores the negative answer, then performs the normal back
                                    // step.
                                    prefManager.setIsshow(false);
                                    MainActivity.super.onBackPressed();
                                }
                            } else {
                                MainActivity.super.onBackPressed();
                            }
                        } else {
                            MainActivity.super.onBackPressed();
                        }
                    }
                });

            } catch (Exception e) {
                // Exceptions while building or queueing the call are also turned into a normal
                // back step.
                MainActivity.super.onBackPressed();
            }
        } else {
            MainActivity.super.onBackPressed();
        }
    }

    /**
     * Each interface method declares one server endpoint; Retrofit fills the annotated headers and
     * query parameters and the injected base URL decides the host.
     */
    private interface postserviceIsShowCommentBazar {
        @GET("IsShowCommentBazar")
        Call<ShowCommentResponse> isShowCommentBazar(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version);
    }

    private interface postserviceCountNotification {
        @GET("CountNotification")
        Call<CountNotification> countNotification(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version);
    }

    /**
     * Fetches the unread notification count and writes it into the toolbar badge as text. It
     * leaves badgeLayout's visibility alone, since getexteramenusas controls that. Failures and a
     * missing network leave the badge unchanged.
     */
    public void CountNotification() {
        if (Utilty.showstatusnet(MainActivity.this)) {

            try {
                postserviceCountNotification service = retrofit.create(postserviceCountNotification.class);

                Call<CountNotification> call = service.countNotification(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<CountNotification>() {
                    @Override
                    public void onFailure(Call<CountNotification> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<CountNotification> call, Response<CountNotification> response) {

                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {

                                // The count is turned into a string and passed through
                                // FormatHelper.toPersianNumber2 before display.
                                badgeText.setText(FormatHelper.toPersianNumber2(response.body().getCountNotification().toString()));

                            }
                        }
                    }

                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Answers whether a package is installed, given its package name.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException for an unknown package; that is the only
            // signal for "not installed".
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injection and the findViewById calls; injection must come
        // before any request below.
        setContentView(R.layout.activity_main);
        ((Application) getApplication()).getNetComponentjadid("alex_sample").inject(this);
        // Draws behind the system bars; the insets listener then pads main_root by the bar sizes
        // so content does not sit under them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returns the insets unconsumed so child views can still read them.
                return insets;
            }
        });
        // PrefManager supplies the stored login, user type, city and flags read throughout; the
        // Utilty instance is only created here.
        prefManager = new PrefManager(this);
        Utilty utilty = new Utilty(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // register may run before the token task completes, in which case it sends this empty
        // token.
        firebaseToken = "";

        // Defaults for shared state; rootTabFragment may overwrite typeproduct when it builds a
        // management tab in a single-tab layout.
        typeproduct = 1;
        pagemap = 1;
        progressLayout = findViewById(R.id.rellstatusmainactivity);
        badgeLayout = findViewById(R.id.badgerelltoolbar);
        ImageView searchIcon = findViewById(R.id.searchnav);
        modeIcon = findViewById(R.id.iconmodetoolbar);

        messageLayout = findViewById(R.id.rellmessagenav);
        modeLayout = findViewById(R.id.rellmode);
        loginLayout = findViewById(R.id.relllogin);
        RelativeLayout yekToolbar = findViewById(R.id.yektoolbar);
        badgeText = findViewById(R.id.textbadgetoolbar);
        modeText = findViewById(R.id.mtnmoodtoolbar);

        toggleLayout = findViewById(R.id.relltoggle);
        splashLayout = findViewById(R.id.splash);
        retryLayout = findViewById(R.id.tryrell);
        noWifiLayout = findViewById(R.id.nowifirell);
        ProgressBar progressBar = findViewById(R.id.progressdownload);

        contactLayout = findViewById(R.id.rellcontact);

        savedState = savedInstanceState;

        // reload and reloadnotif set the Progress flag before relaunching. The new instance then
        // hides the splash, shows the progress overlay instead and clears the flag, so an ordinary
        // launch still shows the splash.
        if (prefManager.Progress()) {
            splashLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            prefManager.setProgress(false);
        } else {
            progressLayout.setVisibility(View.GONE);
        }

        // Early read of the launch extras; processExtraData resets intentType and reads them again
        // three seconds later, and that second read is the one used.
        intentType = "0";
        launchIntent = getIntent();
        if (launchIntent.getExtras() != null) {

            if (launchIntent.getExtras().getString("type") != null) {
                intentType = launchIntent.getExtras().getString("type");

            }
            if (launchIntent.getExtras().getString("message") != null) {
                message = launchIntent.getExtras().getString("message");

            }
            if (launchIntent.getExtras().getString("linkweb") != null) {
                launchIntent.getExtras().getString("linkweb");
            }
            if (launchIntent.getExtras().getString("typemain") != null) {
                launchIntent.getExtras().getString("typemain");
            }
        }

        // Only clears the first-launch flag; nothing else in this class depends on it.
        if (prefManager.isFirstTimeLaunch()) {

            prefManager.setFirstTimeLaunch(false);

        }

        bottomNav = findViewById(R.id.tabmainactivity);

        title = getTitle();

        navItems = getResources().getStringArray(R.array.navigation_items);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        topList = findViewById(R.id.toplist);

        NonScrollListView buttomList = findViewById(R.id.buttomlist);
        profileImage = findViewById(R.id.profileimage);
        hostImage = findViewById(R.id.hostimagenav);

        nameText = findViewById(R.id.namenav);
        linkLayout = findViewById(R.id.lintextlink);
        creditLayout2 = findViewById(R.id.headlist);
        linkText = findViewById(R.id.textlink);
        RelativeLayout rellcredit = findViewById(R.id.rellcredit);
        creditText = findViewById(R.id.creditaccount);
        currencyText = findViewById(R.id.currencytext);
        // Must run before toggleIcon and toolbarTitle are used, because it installs the toolbar as
        // the action bar.
        setupToolbar();

        toggleIcon = findViewById(R.id.toolbarToggle);

        // Both the toggle area and its icon open the drawer on the right edge.
        toggleLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawerLayout.openDrawer(Gravity.RIGHT);

                    }
                });
        toggleIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawerLayout.openDrawer(Gravity.RIGHT);

                    }
                });
        // The credit row closes the drawer and opens paymentcredit with the link text from the
        // last profile as its title.
        linkLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        Intent intent;
                        intent = new Intent(MainActivity.this, paymentcredit.class);
                        // creditLink is still "" if the profile had no credit data.
                        intent.putExtra("title", creditLink);
                        startActivity(intent);
                    }
                });
        sdkInt = Build.VERSION.SDK_INT;
        Log.i("PHELAT", String.valueOf(sdkInt));
        // Ripple drawables exist only from API 21 (Lollipop), so older devices keep the default
        // background.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            toggleIcon.setBackgroundResource(R.drawable.ripple);
        }

        toolbarTitle = findViewById(R.id.toolbarTitle);

        // A registered device fetches its profile, plus a version check while the stored flag asks
        // for one. An unregistered device first stores ANDROID_ID, collects device details and
        // registers; the register response then fetches the profile.
        if (prefManager.Isregister()) {
            getprofile();

            if (prefManager.Checkversion()) {
                getcheckversion();
            }
        } else {

            // getUniqueID fills androidId and must run before register, which sends it as the imei
            // query parameter.
            getUniqueID();
            getinfo();

            register(androidId, networkOperator, language, density
                    , densityDpi, screenResolution, manufacturer, deviceName
                    , sdkVersion, ipAddress, firebaseToken, installerPackage, prefManager.getVersion());
        }
        // Runs on both branches so the device fields are ready for later register calls from the
        // changelog path or the checktoken event.
        getinfo();
        hostImage
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MainActivity.this, editprofile2.class);
                                startActivity(intent);
                                drawerLayout.closeDrawer(Gravity.RIGHT);

                            }
                        });

        // Without a token the message shortcut is hidden; getprofile shows it again once a profile
        // loads.
        messageLayout.setVisibility(
                prefManager.Token().equals("") ? RelativeLayout.GONE : RelativeLayout.VISIBLE);

        loginLayout
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MainActivity.this, loginactivity.class);
                                startActivity(intent);

                            }
                        });
        // Contact and message shortcuts send users without a token to login; otherwise they open
        // TestActivity2 with the URL from the last menu response, which can still be null if that
        // response has not arrived.
        contactLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        if (prefManager.Token().equals("")) {
                            intent = new Intent(MainActivity.this, loginactivity.class);
                        } else {
                            intent = new Intent(MainActivity.this, TestActivity2.class);
                            intent.putExtra("URL_EXTRA_NAME_STR", contactUrl);
                        }
                        startActivity(intent);

                    }
                });

        // Same rule as the contact shortcut, using chatUrl.
        messageLayout
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent;
                                if (prefManager.Token().equals("")) {
                                    intent = new Intent(MainActivity.this, loginactivity.class);
                                } else {
                                    intent = new Intent(MainActivity.this, TestActivity2.class);
                                    intent.putExtra("URL_EXTRA_NAME_STR", chatUrl);
                                }
                                startActivity(intent);

                            }
                        });

        // Fetches the messaging token asynchronously; the result comes back after onCreate has
        // returned.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure the exception message is stored as the token and an "f_ex"
                        // analytics event records user, manufacturer, IMEI and stored token; the
                        // permission prompt and token update are skipped.
                        if (!task.isSuccessful()) {
                            firebaseToken = task.getException().getMessage();

                            Bundle params = new Bundle();
                            params.putString("username",
                                    prefManager.Username());
                            params.putString("message", task.getException().getMessage() + " " +
                                    Build.MANUFACTURER + " " +
                                    prefManager.Username() + " " +
                                    prefManager.getIMEI() + " -- " +
                                    prefManager.getFirebasetoken());
                            mFirebaseAnalytics.logEvent("f_ex",
                                    params);
                            return;
                        } else {
                            // The notification permission dialog appears only on API 33 and above,
                            // only while the permission is missing, and only while the decline
                            // counter is at most 2; each cancel in shownotifdialog adds 1, so the
                            // third cancel ends the prompts.
                            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        // Example: counter 0, cancel, 1, cancel, 2, cancel, 3; at
                                        // the next launch 3 <= 2 is false and the dialog is no
                                        // longer shown.
                                        if (prefManager.PermissionNotif() <= 2) {

                                            shownotifdialog();
                                        }

                                    }
                                }
                            }

                            // The real token replaces the empty placeholder for any later register
                            // call.
                            firebaseToken = task.getResult();
                            // The token is sent only while the CheckFirebase flag is set, and the
                            // flag is cleared as soon as the request is queued, not when it
                            // succeeds.
                            if (prefManager.CheckFirebase()) {
                                updateregister(task.getResult());
                                prefManager.setCheckFirebase(false);
                            }
                        }
                    }
                });

        // Without both token and ucode the mode switch opens login. Otherwise it flips the stored
        // type between 1 and 2 and relaunches, so the new instance fetches the menus for the other
        // type.
        modeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefManager.Token().equals("") || prefManager.Ucode().equals("")) {
                    Intent intent = new Intent(MainActivity.this, loginactivity.class);
                    startActivity(intent);
                } else {

                    needsReload = true;
                    // Any stored type other than 1 becomes 1, and type 1 becomes 2.
                    prefManager.setUsertype(prefManager.getusertype() == 1 ? 2 : 1);
                    reload();

                }

            }
        });
        // Retry hides the no-connection panel and repeats the same startup choice between profile
        // and register as onCreate.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noWifiLayout.setVisibility(View.GONE);
                if (prefManager.Isregister()) {
                    getprofile();

                    if (prefManager.Checkversion()) {
                        getcheckversion();
                    }
                } else {

                    getUniqueID();
                    getinfo();

                    register(androidId, networkOperator, language, density
                            , densityDpi, screenResolution, manufacturer, deviceName
                            , sdkVersion, ipAddress, firebaseToken, installerPackage, prefManager.getVersion());
                }


            }
        });


        // Glide's disk cache clear must run off the main thread, so it gets its own thread; it
        // runs on every creation of this activity.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(getApplicationContext()).clearDiskCache();

                    }
                })
                .start();

        // Forces font scale 1 so the user's system font size does not change the layout.
        final Configuration configuration = this.getResources().getConfiguration();
        final float normalFontSize = 1;
        adjustFontScale(configuration, normalFontSize);

        final Handler handler = new Handler();
        // processExtraData waits 3000 ms so the startup requests have time to fill bottomMenus,
        // which most intent types search. Nothing actually waits for them, so on a slow network
        // those searches may find no tab.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                processExtraData();
            }
        }, 3000);

    }

    /**
     * Installs the layout's toolbar as the support action bar; getSupportActionBar is non-null
     * only after that call.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar = findViewById(R.id.toolbar0));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Shows frag_dialog in an AlertDialog stretched to the full window.
     */
    public void showBottomSheetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.frag_dialog, null);
        builder.setView(view);
        bottomSheetDialog = builder.create();
        bottomSheetDialog.show();
        // setLayout is applied after show(); before it the dialog window would take its default
        // size.
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Sets configuration.fontScale to val and recomputes scaledDensity as fontScale times density
     * before pushing both to the base resources. Example: density 2.75 and val 1 give
     * scaledDensity 2.75, so 14sp text is 38.5 px whatever the system font setting.
     */
    public void adjustFontScale(Configuration configuration, float val) {

        configuration.fontScale = val;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // scaledDensity is what sp units are converted with, so it must be updated together with
        // fontScale.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }

    /**
     * Shows a fragment and keeps the current one on the current tab's back stack.
     */
    public void showFragment(@NonNull Fragment fragment) {
        showFragment(fragment, true);
    }

    /**
     * With saveFragmentState true the current fragment is pushed onto its tab's stack so back
     * returns to it; with false it is dropped.
     */
    public void showFragment(@NonNull Fragment fragment, boolean saveFragmentState) {
        if (curFragment != null && saveFragmentState) {
            pushFragmentToBackStack(curTabId, curFragment);
        }
        replaceFragment(fragment);
    }

    /**
     * Swaps the fragment in contentContainermain and records it as curFragment.
     */
    public void replaceFragment(@NonNull Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.contentContainermain, fragment);

        // Allowing state loss lets delayed handlers and network callbacks swap fragments after
        // onSaveInstanceState without an exception; the swap may then be lost on recreation.
        fragmentTransaction.commitAllowingStateLoss();

        // curFragment changes at once even though the commit itself runs later; backTo forces
        // pending transactions when it needs them applied.
        curFragment = fragment;
    }

    /**
     * Builds the root fragment for a tab from bottomMenus[tabId] by action code: 1 fragmain3; 4
     * with product 1, 2 or 3 homefragment3, exprifragment3 or tourfragment3; 14 a bottom web
     * fragment; 6 listrequestfragment; 5 managementfragment; 18 tasviefragment; 25
     * ReserveOnlineFragment. Each size branch repeats this mapping for indexes below the size.
     * Before returning it sets shared fields the new fragment reads. Example: three menus with
     * index 2 on action 4, product 3 gives tourfragment3. Sizes outside 1 to 5 and unmatched
     * indexes end in IllegalArgumentException.
     */
    @NonNull
    public Fragment rootTabFragment(int tabId) {
        // Single-tab layout: action 5 here also copies the menu's product type into typeproduct,
        // and action 6 leaves typerequest and typeproductrequest unchanged, unlike the larger
        // layouts.
        if (bottomMenus.size() == 1) {
            switch (tabId) {
                case MAIN_TAB_ID: {
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 4) {
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    // Action 14 stores the link and HTML in the static fields before either web
                    // fragment is created.
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(MAIN_TAB_ID).getLink();
                        htmlbottom = bottomMenus.get(MAIN_TAB_ID).getHtmlView();

                        // A link containing "homepage" selects webfragmentbottomhomepage; any
                        // other link gets webfragmentbottom.
                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 6) {
                        return new listrequestfragment();
                    }
                    // typeproduct is set only in this single-tab branch before managementfragment
                    // is built.
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 5) {
                        typeproduct = bottomMenus.get(MAIN_TAB_ID).getTypeProduct();
                        return new managementfragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(MAIN_TAB_ID).getType();
                        return new ReserveOnlineFragment();
                    }

                }

                default:
                    throw new IllegalArgumentException();
            }
        } else if (bottomMenus.size() == 2) {
            switch (tabId) {
                case MAIN_TAB_ID: {
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 4) {
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(MAIN_TAB_ID).getLink();
                        htmlbottom = bottomMenus.get(MAIN_TAB_ID).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    // Request type and product are stored before the fragment is created so
                    // listrequestfragment can read them from the activity.
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(MAIN_TAB_ID).getType();
                        typeproductrequest = bottomMenus.get(MAIN_TAB_ID).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(MAIN_TAB_ID).getType();
                        return new ReserveOnlineFragment();
                    }
                }
                // Second tab; the same mapping read from index 1.
                case 1:
                    if (bottomMenus.get(1).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(1).getTypeAction() == 4) {
                        if (bottomMenus.get(1).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(1).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(1).getLink();
                        htmlbottom = bottomMenus.get(1).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(1).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(1).getType();
                        typeproductrequest = bottomMenus.get(1).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(1).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(1).getType();
                        return new ReserveOnlineFragment();
                    }
                default:
                    throw new IllegalArgumentException();
            }
        } else if (bottomMenus.size() == 3) {
            switch (tabId) {
                case MAIN_TAB_ID: {
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 4) {
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(MAIN_TAB_ID).getLink();
                        htmlbottom = bottomMenus.get(MAIN_TAB_ID).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(MAIN_TAB_ID).getType();
                        typeproductrequest = bottomMenus.get(MAIN_TAB_ID).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(MAIN_TAB_ID).getType();
                        return new ReserveOnlineFragment();
                    }
                }
                case 1:
                    if (bottomMenus.get(1).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(1).getTypeAction() == 4) {
                        if (bottomMenus.get(1).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(1).getTypeAction() == 14) {
                        linkbottom = bottomMenus.get(1).getLink();
                        htmlbottom = bottomMenus.get(1).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(1).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(1).getType();
                        typeproductrequest = bottomMenus.get(1).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(1).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(1).getType();
                        return new ReserveOnlineFragment();
                    }

                case 2: {
                    if (bottomMenus.get(2).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(2).getTypeAction() == 4) {
                        if (bottomMenus.get(2).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(2).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(2).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(2).getTypeAction() == 14) {
                        linkbottom = bottomMenus.get(2).getLink();
                        htmlbottom = bottomMenus.get(2).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(2).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(2).getType();
                        typeproductrequest = bottomMenus.get(2).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(2).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(2).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(2).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(2).getType();
                        return new ReserveOnlineFragment();
                    }
                }
                default:
                    throw new IllegalArgumentException();
            }
        } else if (bottomMenus.size() == 4) {
            switch (tabId) {
                case MAIN_TAB_ID: {
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 4) {
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(MAIN_TAB_ID).getLink();
                        htmlbottom = bottomMenus.get(MAIN_TAB_ID).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(MAIN_TAB_ID).getType();
                        typeproductrequest = bottomMenus.get(MAIN_TAB_ID).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(MAIN_TAB_ID).getType();
                        return new ReserveOnlineFragment();
                    }
                }
                case 1:
                    if (bottomMenus.get(1).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(1).getTypeAction() == 4) {
                        if (bottomMenus.get(1).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(1).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(1).getLink();
                        htmlbottom = bottomMenus.get(1).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(1).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(1).getType();
                        typeproductrequest = bottomMenus.get(1).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(1).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 18) {
                        return new tasviefragment();

                    } else if (bottomMenus.get(1).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(1).getType();
                        return new ReserveOnlineFragment();
                    }
                case 2:
                    if (bottomMenus.get(2).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(2).getTypeAction() == 4) {
                        if (bottomMenus.get(2).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(2).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(2).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(2).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(2).getLink();
                        htmlbottom = bottomMenus.get(2).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(2).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(2).getType();
                        typeproductrequest = bottomMenus.get(2).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(2).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(2).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(2).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(2).getType();
                        return new ReserveOnlineFragment();
                    }
                case 3: {

                    if (bottomMenus.get(3).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(3).getTypeAction() == 4) {
                        if (bottomMenus.get(3).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(3).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(3).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(3).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(3).getLink();
                        htmlbottom = bottomMenus.get(3).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(3).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(3).getType();
                        typeproductrequest = bottomMenus.get(3).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(3).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(3).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(3).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(3).getType();
                        return new ReserveOnlineFragment();
                    }
                }
                default:
                    throw new IllegalArgumentException();
            }
        } else if (bottomMenus.size() == 5) {
            switch (tabId) {
                case MAIN_TAB_ID: {
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 4) {
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(MAIN_TAB_ID).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(MAIN_TAB_ID).getLink();
                        htmlbottom = bottomMenus.get(MAIN_TAB_ID).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(MAIN_TAB_ID).getType();
                        typeproductrequest = bottomMenus.get(MAIN_TAB_ID).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(MAIN_TAB_ID).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(MAIN_TAB_ID).getType();
                        return new ReserveOnlineFragment();
                    }
                }

                case 1:
                    if (bottomMenus.get(1).getTypeAction() == 1) {
                        return new fragmain3();

                    } else if (bottomMenus.get(1).getTypeAction() == 4) {
                        if (bottomMenus.get(1).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(1).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(1).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(1).getLink();
                        htmlbottom = bottomMenus.get(1).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(1).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(1).getType();
                        typeproductrequest = bottomMenus.get(1).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(1).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(1).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(1).getType();
                        return new ReserveOnlineFragment();
                    }
                case 2:
                    if (bottomMenus.get(2).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(2).getTypeAction() == 4) {
                        if (bottomMenus.get(2).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(2).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(2).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(2).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(2).getLink();
                        htmlbottom = bottomMenus.get(2).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(2).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(2).getType();
                        typeproductrequest = bottomMenus.get(2).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(2).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(2).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(2).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(2).getType();
                        return new ReserveOnlineFragment();
                    }
                case 3:

                    if (bottomMenus.get(3).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(3).getTypeAction() == 4) {
                        if (bottomMenus.get(3).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(3).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(3).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(3).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(3).getLink();
                        htmlbottom = bottomMenus.get(3).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(3).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(3).getType();
                        typeproductrequest = bottomMenus.get(3).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(3).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(3).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(3).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(3).getType();
                        return new ReserveOnlineFragment();
                    }
                case 4: {

                    if (bottomMenus.get(4).getTypeAction() == 1) {
                        return new fragmain3();
                    } else if (bottomMenus.get(4).getTypeAction() == 4) {
                        if (bottomMenus.get(4).getTypeProduct() == 1) {
                            return new homefragment3();
                        }
                        if (bottomMenus.get(4).getTypeProduct() == 2) {
                            return new exprifragment3();
                        }
                        if (bottomMenus.get(4).getTypeProduct() == 3) {
                            return new tourfragment3();
                        }
                    }
                    if (bottomMenus.get(4).getTypeAction() == 14) {

                        linkbottom = bottomMenus.get(4).getLink();
                        htmlbottom = bottomMenus.get(4).getHtmlView();

                        if (linkbottom.contains("homepage")) {
                            return new webfragmentbottomhomepage();
                        } else {
                            return new webfragmentbottom();
                        }

                    }
                    if (bottomMenus.get(4).getTypeAction() == 6) {
                        typerequest = bottomMenus.get(4).getType();
                        typeproductrequest = bottomMenus.get(4).getTypeProduct();
                        return new listrequestfragment();
                    }
                    if (bottomMenus.get(4).getTypeAction() == 5) {
                        return new managementfragment();
                    } else if (bottomMenus.get(4).getTypeAction() == 18) {
                        return new tasviefragment();
                    } else if (bottomMenus.get(4).getTypeAction() == 25) {
                        typereserveonline = bottomMenus.get(4).getType();
                        return new ReserveOnlineFragment();
                    }
                }
                default:
                    throw new IllegalArgumentException();
            }
        } else {
            // An empty list or more than five menus has no root fragment.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Selects tab i only when it exists; for example with 3 tabs, i = 3 is ignored. Selecting
     * fires the listener installed in loadbottom, which swaps the fragment.
     */
    public void selecttaab(int i) {
        if (bottomMenus.size() - 1 >= i) {
            navController.setSelect(i);
        }
    }

    /**
     * Sends device details as query parameters alongside the usual headers. On error code 0 the
     * stored IMEI becomes androidId, when that is set, and the device is marked registered; code
     * -2 also marks it registered. Any non-null body then fetches the profile and, if the flag
     * asks, the version. A failed request does nothing, so the screen keeps its splash until
     * retry.
     */
    public void register(String imei, String networkoperatorname, String language, String density
            , String densitydpi, String resoulation, String brand, String device
            , String sdk, String ip, String firebasetoken, String source, String version) {

        Utilty.showstatusnet(MainActivity.this);
        if (Utilty.showstatusnet(MainActivity.this)) {

            try {
                postregister service = retrofit.create(postregister.class);

                Call<General> call = service.register(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), imei, networkoperatorname, language, density
                        , densitydpi, resoulation, brand, device
                        , sdk, ip, firebasetoken, source, version);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                // androidId is null when getUniqueID has not run in this instance,
                                // for example on the getcheckversion path, and the stored IMEI is
                                // then kept.
                                if (androidId != null) {
                                    prefManager.setIMEI(androidId);
                                }
                                prefManager.setIsregister(true);

                            }
                            // Code -2 is treated as already registered: the flag is set but the
                            // IMEI is not overwritten.
                            if (response.body().getErrorCode() == -2) {

                                prefManager.setIsregister(true);
                            }
                            // The profile is fetched for every non-null body, whatever the error
                            // code, so startup always continues into the menus.
                            getprofile();

                            if (prefManager.Checkversion()) {
                                getcheckversion();
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends a new messaging token. Only error code 0 stores the token and keeps the registered
     * flag set; failures are silent.
     */
    public void updateregister(String token) {
        Utilty.showstatusnet(MainActivity.this);
        if (Utilty.showstatusnet(MainActivity.this)) {

            try {
                postupdateregister service = retrofit.create(postupdateregister.class);

                Call<General> call = service.updateTokenFirebase(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), token);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() != null) {
                            // The token is saved locally only after the server accepts it.
                            if (response.body().getErrorCode() == 0) {

                                prefManager.setIsregister(true);
                                prefManager.setFirebasetoken(token);
                            }

                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches the changelog and shows it in showchangelog when the body has error code 0 and a
     * non-null result.
     */
    public void getchangelog() {
        if (Utilty.showstatusnet(MainActivity.this)) {

            try {
                changelogservice service = retrofit.create(changelogservice.class);

                Call<Responsechangelog> call = service.getchangelog(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<Responsechangelog>() {
                    @Override
                    public void onFailure(Call<Responsechangelog> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Responsechangelog> call, Response<Responsechangelog> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                if (response.body().getResult() != null) {
                                    showchangelog(response.body().getResult(), response.body().getTitle());
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the changelog entries in a RecyclerView inside a cancelable dialog with the given
     * title; its single button dismisses it.
     */
    public void showchangelog(List<filtermodel> datum, String dialogTitle) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialogchangelog, null);
        builder.setView(view);

        RecyclerView pluginRecycler = view.findViewById(R.id.recycler_city);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        pluginRecycler.setLayoutManager(layoutManager);
        // The adapter is kept in a field together with the dialog.
        changelogAdapter = new changelog(datum, this);
        pluginRecycler.setAdapter(changelogAdapter);

        TextView textyes = view.findViewById(R.id.textlaghv);
        TextView title = view.findViewById(R.id.title);
        RelativeLayout laghv = view.findViewById(R.id.laghv);

        textyes.setText("خب !");
        title.setText(dialogTitle);
        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Refers to the changelogDialog field, which is assigned below before any click
                // can happen.
                changelogDialog.dismiss();

            }
        });

        changelogDialog = builder.create();
        changelogDialog.setCancelable(true);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        changelogDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show() is wrapped so a window that cannot attach, for example when the response arrives
        // after the activity has finished, does not crash the app.
        try {
            changelogDialog.show();
        } catch (Exception e) {
        }
    }

    private interface changelogservice {
        @GET("getchangelog")
        Call<Responsechangelog> getchangelog(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version);
    }

    /**
     * Checks the app version with the server. After that check, whenever the stored changelog
     * version differs from the current version, it records the new version, shows the changelog
     * and re-registers the device, so that part runs once per app version.
     */
    public void getcheckversion() {
        if (Utilty.showstatusnet(MainActivity.this)) {
            try {
                checkversionservice service = retrofit.create(checkversionservice.class);

                Call<Checkversion> call = service.checkversion(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<Checkversion>() {
                    @Override
                    public void onFailure(Call<Checkversion> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Checkversion> call, Response<Checkversion> response) {
                        if (response.body() != null) {
                            // Only code 1007 triggers an update prompt; the force flag decides
                            // between a hard redirect and an optional dialog.
                            if (response.body().getErrorCode() == 1007) {
                                // A forced update opens webActivity with the server link and
                                // finishes this activity, so back cannot return to the app.
                                if (response.body().getForce()) {

                                    Intent intent = new Intent(MainActivity.this, webActivity.class);
                                    intent.putExtra("url", response.body().getLink());
                                    startActivity(intent);
                                    // Finishing here also stops any startup requests from updating
                                    // this screen.
                                    finish();
                                } else {
                                    // An optional update shows the server text; yes opens the link
                                    // in TestActivity2, no only dismisses.
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    View view = getLayoutInflater().inflate(R.layout.checkversion, null);
                                    builder.setView(view);

                                    AppCompatButton textyes = view.findViewById(R.id.yes);
                                    AppCompatButton textno = view.findViewById(R.id.no);
                                    RelativeLayout rellyes = view.findViewById(R.id.yesrell);
                                    RelativeLayout norell = view.findViewById(R.id.norell);
                                    TextView textyek = view.findViewById(R.id.txyek);
                                    textyek.setText(response.body().getErrorDescription());

                                    logoutDialog = builder.create();

                                    // The show call only catches BadTokenException, which the
                                    // window manager throws when the activity window is no longer
                                    // valid.
                                    logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    try {
                                        logoutDialog.show();
                                    } catch (WindowManager.BadTokenException e) {

                                    }
                                    rellyes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The click handler reads the response captured by the
                                            // enclosing callback, so the link is the one from this
                                            // check.
                                            Intent intent = new Intent(MainActivity.this, TestActivity2.class);
                                            intent.putExtra("URL_EXTRA_NAME_STR", response.body().getLink());
                                            startActivity(intent);

                                            logoutDialog.dismiss();

                                        }
                                    });
                                    norell.setOnClickListener(
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    logoutDialog.dismiss();
                                                }
                                            });
                                    // Clearing the flag stops further version checks on later
                                    // startups once the optional prompt has been shown.
                                    prefManager.setCheckversion(
                                            false);
                                }
                            }
                            // Example: stored changelog "" and current version "3.1" differ, so
                            // "3.1" is stored and the next check skips this block. It is stored
                            // before register, whose response calls getcheckversion again, so that
                            // call finds the versions equal and does not loop.
                            if (!prefManager.Changelog().equals(
                                    prefManager.getVersion())) {
                                prefManager.setChangelog(
                                        prefManager.getVersion());
                                getchangelog();
                                getinfo();
                                // Re-registration sends the stored IMEI rather than androidId,
                                // because androidId may not be set on this path.
                                register(prefManager.getIMEI(), networkOperator, language, density
                                        , densityDpi, screenResolution, manufacturer, deviceName
                                        , sdkVersion, ipAddress, firebaseToken, installerPackage, prefManager.getVersion());
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same headers as every other service; no extra parameters.
     */
    private interface checkversionservice {
        @GET("checkversion")
        Call<Checkversion> checkversion(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version);
    }

    /**
     * register is a GET whose device details travel as query parameters, with the same seven
     * headers in front.
     */
    private interface postregister {
        @GET("register")
        Call<General> register(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("imei") String imeistring

                , @Query("networkoperatorname") String networkoperatorname, @Query("language") String language

                , @Query("density") String density, @Query("densitydpi") String densitydpi, @Query("resoulation") String resoulation, @Query("brand") String brand
                , @Query("device") String device, @Query("sdk") String sdk

                , @Query("ip") String ip, @Query("firebaseregistertoken") String firebaseregistertoken, @Query("InstallSource") String installsource, @Query("Version") String appVersion);

    }

    /**
     * Carries the new token as the FirebaseRegisterToken query parameter.
     */
    private interface postupdateregister {
        @GET("UpdateTokenFirebase")
        Call<General> updateTokenFirebase(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("FirebaseRegisterToken") String firebasetoken);

    }

    /**
     * Returns the user profile for the stored credentials.
     */
    private interface postprofileservise {
        @GET("getprofile")
        Call<Getprofile> getprofile(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version);
    }

    /**
     * UserType chooses which drawer and bottom menus the server returns.
     */
    private interface getexteramenuservice {
        @GET("getexteramenu")
        Call<Getexteramenu> getexteramenu(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("UserType") int userType);
    }

    /**
     * Logout takes only the standard headers.
     */
    private interface postservicelogout {
        @GET("LogOut")
        Call<General> logOut(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version);
    }

    /**
     * Fills the device detail fields used by register: network operator name, display language,
     * density, dpi, resolution, manufacturer, device, SDK level, installer package and Wi-Fi IP
     * address.
     */
    public void getinfo() {
        TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        networkOperator = manager.getNetworkOperatorName();
        language = this.getResources().getConfiguration().locale.getDisplayLanguage();
        density = Float.toString(this.getResources().getDisplayMetrics().density);
        // dpi is density times 160, truncated; for example 2.75 gives 440.
        densityDpi = Integer.toString((int) (this.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Resolution is formatted as width*height, for example "1080*2220", from the default
        // display metrics.
        screenResolution = Integer.toString(displayMetrics.widthPixels) + "*" + Integer.toString(displayMetrics.heightPixels);
        manufacturer = Build.MANUFACTURER;
        deviceName = Build.DEVICE;
        sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
        WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // A null installer, as for apps installed outside a store, becomes "" so the query
        // parameter is never null.
        installerPackage = this.getPackageManager()
                .getInstallerPackageName(this.getPackageName());
        if (installerPackage == null) {
            installerPackage = "";
        }
        ipAddress =
                Formatter.formatIpAddress(
                        wifimanager.getConnectionInfo().getIpAddress());
    }

    /**
     * Fetches the profile and fills the drawer header, then drives the menu request. No network,
     * an exception or a failed request show the no-connection panel, and the last two also report
     * an AppMetrica event.
     */
    public void getprofile() {

        // This check uses Utilty.statusnet, while the other requests use showstatusnet.
        if (Utilty.statusnet(MainActivity.this)) {

            try {
                postprofileservise service = retrofit.create(postprofileservise.class);

                Call<Getprofile> call = service.getprofile(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username()
                        , prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<Getprofile>() {
                    @Override
                    public void onFailure(Call<Getprofile> call, Throwable t) {
                        // Failure shows the retry panel, counts the failure and reports "Net0"
                        // with username plus version as the user attribute.
                        noWifiLayout.setVisibility(View.VISIBLE);
                        failureCount++;
                        Map<String, Object> eventAttributes = new HashMap<>();
                        eventAttributes.put(
                                "user",
                                prefManager.Username() + prefManager.getVersion());
                        // "Net0" marks a failed request and "Net1" an exception while building it.
                        AppMetrica.reportEvent("Net0", eventAttributes);
                    }

                    @Override
                    public void onResponse(Call<Getprofile> call, Response<Getprofile> response) {
                        // The menu request is issued before the body is inspected, so the bottom
                        // bar is built even when the profile body is null or reports an error.
                        getexteramenusas(savedState, prefManager.getusertype());
                        if (response.body() != null) {
                            // Error codes are compared as strings. Code "1001" with any stored
                            // credential tries Utilty.Login, then resets the header to the
                            // logged-out look and shows the login row.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                // Login is attempted when either ucode or token is non-empty; with
                                // both empty only the header is reset.
                                if (!prefManager.Ucode().equals("") || !prefManager.Token().equals("")) {
                                    Utilty.Login(MainActivity.this, retrofit, prefManager);
                                }
                                // Logged-out header: placeholder colour behind the wall image, app
                                // icon as avatar, name and message shortcut hidden.
                                profileImage.setBackgroundColor(placeholderColor);
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_mihmansho)
                                        .into(hostImage);
                                nameText.setVisibility(View.GONE);
                                messageLayout.setVisibility(View.GONE);

                                loginLayout.setVisibility(View.VISIBLE);
                            } else if (response.body().getErrorCode().toString().equals("0")) {

                                // Code "0" shows the logged-in header and copies profile fields
                                // into PrefManager for other screens.
                                loginLayout.setVisibility(View.GONE);
                                hostImage.setVisibility(View.VISIBLE);
                                nameText.setVisibility(View.VISIBLE);
                                // usertypemain stores the account type from the server, separate
                                // from the viewing mode in usertype that the mode switch flips.
                                prefManager.setUsertypemain(response.body().getUserInfo().getUserType());

                                // Wall and avatar images are loaded through Utilty.sizepic with
                                // "310" as its size argument.
                                Glide.with(getApplicationContext())
                                        .load(Utilty.sizepic(response.body().getUserInfo().getImageWall(), "310"))
                                        .into(profileImage);

                                Glide.with(getApplicationContext())
                                        .load(Utilty.sizepic(response.body().getUserInfo().getImageProfile(), "310"))
                                        .into(hostImage);
                                // With no family name only the first name is shown and stored.
                                if (response.body().getUserInfo().getFamily() != null) {
                                    nameText.setText(response.body().getUserInfo().getName() + " " + response.body().getUserInfo().getFamily());
                                    prefManager.setName(response.body().getUserInfo().getName() + " " + response.body().getUserInfo().getFamily());
                                } else {
                                    nameText.setText(response.body().getUserInfo().getName());
                                    prefManager.setName(response.body().getUserInfo().getName());
                                }

                                // A credit object shows the credit block with its link text, value
                                // and currency; without one the block is hidden.
                                if (response.body().getUserInfo().getCredit() != null &&
                                        !response.body().getUserInfo().getCredit().equals("")) {
                                    creditLayout2.setVisibility(View.VISIBLE);
                                    linkText.setText(
                                            response.body().getUserInfo().getCredit().getTextLink());
                                    creditLink =
                                            response.body().getUserInfo().getCredit().getTextLink();
                                    creditText.setText(
                                            FormatHelper.toPersianNumber2(
                                                    response.body().getUserInfo().getCredit().getValue()));
                                    currencyText.setText(response.body().getUserInfo().getCredit().getCurrency());
                                } else {
                                    creditLayout2.setVisibility(View.GONE);
                                }

                                if (response.body().getUserInfo().getSuccessRequest() != null) {

                                    prefManager.setIssuccessrequest(response.body().getUserInfo().getSuccessRequest());

                                }
                                if (response.body().getUserInfo().getCancelRequest() != null) {

                                    prefManager.setIscancelrequest(response.body().getUserInfo().getCancelRequest());

                                }
                                messageLayout.setVisibility(View.VISIBLE);

                                // The server's city id replaces the stored one, which later
                                // requests send in the city header.
                                prefManager.setCreate(response.body().getUserInfo().getCreditAccount());

                                prefManager.setcity(response.body().getUserInfo().getCityId());
                                prefManager.setuserid(response.body().getUserInfo().getId());

                                modeLayout.setVisibility(View.VISIBLE);
                                // Type 1 shows one label; any other type shows the second label
                                // unless noRedirect is set, in which case it shows the first,
                                // matching the type 1 that the menu response is about to force.
                                if (prefManager.getusertype() == 1) {
                                    modeText.setText("حالت میزبان");
                                } else {
                                    if (!noRedirect) {
                                        modeText.setText("حالت میهمان");
                                    } else {
                                        modeText.setText("حالت میزبان");
                                    }
                                }
                                modeText.setTextColor(grayTextColor);
                                modeIcon.setBackgroundResource(R.drawable.acount2);
                                // Overrides the VISIBLE set above: the switch stays hidden unless
                                // both token and ucode are stored.
                                modeLayout.setVisibility(
                                        prefManager.Token().equals("") || prefManager.Ucode().equals("") ?
                                                LinearLayout.GONE : LinearLayout.VISIBLE);

                            }
                        }
                    }
                });

            } catch (Exception e) {
                // Exceptions while building the request report "Net1" instead of "Net0".
                noWifiLayout.setVisibility(View.VISIBLE);
                failureCount++;
                Map<String, Object> eventAttributes = new HashMap<>();
                eventAttributes.put(
                        "user",
                        prefManager.Username() + prefManager.getVersion());
                AppMetrica.reportEvent("Net1", eventAttributes);
            }
        } else {
            // No network: only the retry panel, no event and no count.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The overlay shown during reloads and deep-link waits; hideprogress and showprogress let
     * other classes toggle it.
     */
    public void hideprogress() {
        progressLayout.setVisibility(View.GONE);
    }

    public void showprogress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the fixed drawer entries for selectItem and sets isLoggedIn, which selectItem reads.
     * Logged in means both ucode and token are non-empty.
     */
    public void loadmenu() {
        if (!prefManager.Ucode().equals("") && !prefManager.Token().equals("")) {
            isLoggedIn = true;
            // Thirteen entries; position 12 is the logout entry handled by case 12 in selectItem.
            menuItems = new Data[13];
            menuItems[0] = new Data(R.drawable.edit2, "ویرایش پروفایل");
            menuItems[1] = new Data(R.drawable.request, "درخواست های دریافتی");
            menuItems[2] = new Data(R.drawable.request, "درخواست های ارسالی");
            menuItems[3] = new Data(R.drawable.wallet, "تراکنش های حساب");
            menuItems[4] = new Data(R.drawable.manage, "مدیریت املاک");
            menuItems[5] = new Data(R.drawable.manage, "مدیریت تجربه ها");
            menuItems[6] = new Data(R.drawable.manage, "مدیریت گشت و گذارها");
            menuItems[7] = new Data(R.drawable.likered, "علاقه مندی ها");
            menuItems[8] = new Data(R.drawable.law, "قوانین و مقررات");
            menuItems[9] = new Data(R.drawable.call, "تماس با ما");
            menuItems[10] = new Data(R.drawable.info, "درباره ما");
            menuItems[11] = new Data(R.drawable.edit2, "ارسال مدارک");
            menuItems[12] = new Data(R.drawable.shutdown, "خروج");
        } else {
            // Five entries. selectItem uses the same position numbers, so logged-out positions 2,
            // 3 and 4 set idpage 2302, 2305 and 2306, the same pages as logged-in positions 8, 9
            // and 10.
            menuItems = new Data[5];
            menuItems[0] = new Data(R.drawable.login, "ورود");
            menuItems[1] = new Data(R.drawable.edit, "ثبت نام");
            menuItems[2] = new Data(R.drawable.law, "قوانین و مقررات");
            menuItems[3] = new Data(R.drawable.call, "تماس با ما");
            menuItems[4] = new Data(R.drawable.info, "درباره ما");
            isLoggedIn = false;
        }
    }

    /**
     * Stores the server drawer list and binds it to topList; a click position indexes the same
     * list in DrawerItemClickListenertop.
     */
    public void drawermenue(List<Menu> list) {
        drawerMenus = list;
        NavigationItemsAdaptertop adapter = new NavigationItemsAdaptertop(this,
                R.layout.nav_list_row, list, this);
        topList.setAdapter(adapter);
        // A new listener is attached on every menu refresh, replacing the earlier one.
        topList.setOnItemClickListener(new DrawerItemClickListenertop());
    }

    /**
     * Builds the bottom tab bar from the menu list, shows the first tab's root fragment on a fresh
     * start, installs the tab listener and then reveals the drawer layout in place of the splash,
     * progress and no-connection views.
     */
    private void loadbottom(final Bundle savedInstanceState, List<BottomMenu> bottomMenus) {
        int defcolor = Color.parseColor("#8621c7");
        // One builder branch per size from 1 to 5; any other size leaves navController as it was.
        if (bottomMenus.size() == 1) {
            navController = bottomNav.custom()
                    .addItem(newItem(bottomMenus.get(0).getIcon(), bottomMenus.get(0).getIconactive(), bottomMenus.get(0).getName()))

                    .build();
        }
        if (bottomMenus.size() == 2) {
            navController = bottomNav.custom()
                    .addItem(newItem(bottomMenus.get(0).getIcon(), bottomMenus.get(0).getIconactive(), bottomMenus.get(0).getName()))
                    .addItem(newItem(bottomMenus.get(1).getIcon(), bottomMenus.get(1).getIconactive(), bottomMenus.get(1).getName()))

                    .build();
        }
        if (bottomMenus.size() == 3) {
            navController = bottomNav.custom()
                    .addItem(newItem(bottomMenus.get(0).getIcon(), bottomMenus.get(0).getIconactive(), bottomMenus.get(0).getName()))
                    .addItem(newItem(bottomMenus.get(1).getIcon(), bottomMenus.get(1).getIconactive(), bottomMenus.get(1).getName()))
                    .addItem(newItem(bottomMenus.get(2).getIcon(), bottomMenus.get(2).getIconactive(), bottomMenus.get(2).getName()))

                    .build();
        }
        if (bottomMenus.size() == 4) {
            navController = bottomNav.custom()
                    .addItem(newItem(bottomMenus.get(0).getIcon(), bottomMenus.get(0).getIconactive(), bottomMenus.get(0).getName()))
                    .addItem(newItem(bottomMenus.get(1).getIcon(), bottomMenus.get(1).getIconactive(), bottomMenus.get(1).getName()))
                    .addItem(newItem(bottomMenus.get(2).getIcon(), bottomMenus.get(2).getIconactive(), bottomMenus.get(2).getName()))
                    .addItem(newItem(bottomMenus.get(3).getIcon(), bottomMenus.get(3).getIconactive(), bottomMenus.get(3).getName()))

                    .build();

        }
        if (bottomMenus.size() == 5) {
            navController = bottomNav.custom()
                    .addItem(newItem(bottomMenus.get(0).getIcon(), bottomMenus.get(0).getIconactive(), bottomMenus.get(0).getName()))
                    .addItem(newItem(bottomMenus.get(1).getIcon(), bottomMenus.get(1).getIconactive(), bottomMenus.get(1).getName()))
                    .addItem(newItem(bottomMenus.get(2).getIcon(), bottomMenus.get(2).getIconactive(), bottomMenus.get(2).getName()))
                    .addItem(newItem(bottomMenus.get(3).getIcon(), bottomMenus.get(3).getIconactive(), bottomMenus.get(3).getName()))
                    .addItem(newItem(bottomMenus.get(4).getIcon(), bottomMenus.get(4).getIconactive(), bottomMenus.get(4).getName()))

                    .build();
        }
        // After recreation from saved state nothing is selected here, and the tab listener
        // supplies fragments on the next selection.
        if (savedInstanceState == null) {
            // select first tab
            navController.setSelect(MAIN_TAB_ID);
            showFragment(rootTabFragment(MAIN_TAB_ID));
        }

        // The listener is added after the initial select, so the first selection does not push or
        // pop anything.
        navController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // The outgoing fragment goes on its tab's stack first; switching back later pops
                // it instead of rebuilding the root.
                if (curFragment != null) {
                    pushFragmentToBackStack(curTabId, curFragment);
                }

                curTabId = index;

                // With no back stack manager the tab id changes but the visible fragment stays.
                if (MainActivity.this.backStackManager != null) {
                    Fragment fragment = popFragmentFromBackStack(curTabId);

                    // An empty stack for the new tab means the tab has not been visited yet, so
                    // its root fragment is built.
                    if (fragment == null) {
                        fragment = rootTabFragment(curTabId);
                    }

                    replaceFragment(fragment);
                }
            }

            // Tapping the selected tab again clears its stack down to the root and replaces the
            // screen with a fresh root fragment.
            @Override
            public void onRepeat(int index) {
                // Any exception here shows Utilty.showmessage with an empty message.
                try {
                    backToRoot();
                    replaceFragment(rootTabFragment(index));
                } catch (Exception e) {
                    Utilty.showmessage(MainActivity.this, "");
                }
            }

        });
        // Runs on every rebuild; these visibility changes end the splash and progress phase.
        drawerLayout.setVisibility(View.VISIBLE);
        splashLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);

    }

    /**
     * Creates one tab item from the server icon URLs and name; checked text is hostColor for user
     * type 1, otherwise primaryColor.
     */
    private BaseTabItem newItem(String icon, String iconactive, String title) {
        NormalItemView normalItemView = new NormalItemView(this);

        normalItemView.initialize(icon, iconactive, title, this);
        normalItemView.setTextDefaultColor(Color.GRAY);
        // The colour is read when the item is created, so a user-type change shows only after the
        // tabs are rebuilt, which the reload paths do.
        normalItemView.setTextCheckedColor(prefManager.getusertype() == 1 ? hostColor : primaryColor);
        return normalItemView;
    }

    /**
     * Sends titles set through the activity to the custom toolbar text view and keeps a copy in
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        toolbarTitle.setText(title);

    }

    public void updatetoolbar(String text) {
        toolbarTitle.setText(text);
    }

    @Override
    public void callbackinvalid(String token) {

    }

    /**
     * Success from a MyListener caller re-fetches the profile, which also refreshes the menus.
     */
    @Override
    public void callbacksuccses() {
        getprofile();
    }

    @Override
    public void version() {
    }

    /**
     * Back handling in order: close an open drawer; otherwise let fragments react, then pop the
     * most recent fragment across all tabs; with nothing left, show the rating prompt once or
     * leave.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else {
            // Fragments are notified before the activity pops its own stack.
            BackFragmentHelper.fireOnBackPressedEvent(this);
            // Without a tab argument the pop returns the last pushed fragment of any tab together
            // with its tab id, so back can move to a different tab.
            Pair<Integer, Fragment> backData = popFragmentFromBackStack();

            if (backData != null) {

                // backTo switches the tab when the popped fragment belongs to another one.
                backTo(backData.first, backData.second);
            } else {
                // The store rating page opens only when both the Rate and IsSuccessRequest flags
                // are set; Rate is cleared first, so the next back press leaves.
                if (prefManager.Rate() && prefManager.IsSuccessRequest()) {

                    // When the store package is missing this back press does nothing, and the next
                    // one leaves because Rate is now false.
                    prefManager.setRate(false);

                    PackageManager packageManager = getPackageManager();

                    boolean isBazaarInstalled = isPackageInstalled("com.farsitel.bazaar", packageManager);
                    if (isBazaarInstalled) {

                        String MyAppLink = "bazaar://details?id=com.prinelix.mihmansho";

                        Intent intent = new Intent(Intent.ACTION_EDIT);
                        intent.setData(Uri.parse(MyAppLink));
                        intent.setPackage("com.farsitel.bazaar");
                        startActivity(intent);

                    }
                } else {

                    // Only reached when no fragment is left on any stack and no rating prompt
                    // applies.
                    super.onBackPressed();
                }
            }

        }
    }

    /**
     * Clears the current tab's stack back to its root fragment and shows it; does nothing when the
     * root is already showing.
     */
    private void backToRoot() {
        if (isRootTabFragment(curFragment, curTabId)) {
            return;
        }

        // Keeps only the root entry on the tab's stack, which is then popped and shown.
        resetBackStackToRoot(curTabId);
        Fragment newRoot = popFragmentFromBackStack(curTabId);
        backTo(curTabId, newRoot);
    }

    /**
     * Shows a fragment popped from a stack, switching the selected tab first when it belongs to
     * another one.
     */
    private void backTo(int tabId, @NonNull Fragment fragment) {

        // curTabId is updated before setSelect so the tab listener sees the new tab.
        if (tabId != curTabId) {
            curTabId = tabId;


            if (navController != null) {
                // This method invokes a switching tabs.

                navController.setSelect(curTabId);
            }
        }

        // The popped fragment replaces whatever the listener showed during the tab switch.
        replaceFragment(fragment);

        // Forces the commit to run now, so the fragment is attached before back handling returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Compares only classes, so any fragment of the root's class counts as root. Calling
     * rootTabFragment here also rewrites the shared fields it sets.
     */
    private boolean isRootTabFragment(@NonNull Fragment fragment, int tabId) {
        return fragment.getClass() == rootTabFragment(tabId).getClass();
    }

    /**
     * Selects a tab and also shows its root fragment, pushing the current fragment; the tab
     * listener may swap fragments as well.
     */
    public void changetab(int id) {
        navController.setSelect(id);
        showFragment(rootTabFragment(id));
    }

    /**
     * Decodes the current intent into actions. Notification clicks are marked read; VIEW deep
     * links with a typeproduct parameter open an HTML dialog or a product tab; the "type" extra
     * then selects one of many branches. Branches needing a different user type store it and call
     * reloadnotif, which relaunches with the same intent so this method runs again and takes the
     * other branch. Most tab searches run after a delay so the menus can load.
     */
    private void processExtraData() {


        // intentType is reset and read again from the current intent, so onNewIntent never reuses
        // an earlier intent's type.
        launchIntent = getIntent();
        intentType = "0";

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // NotiClick marks the notification read using the id in NotifId.
            if (intent.getExtras().getBoolean("NotiClick")) {

                requestcoderead(intent.getExtras().getString("NotifId"));

            }
        }
        // Only VIEW intents whose data carries a typeproduct query parameter are deep links; its
        // value must be an integer.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData().getQueryParameter("typeproduct") != null) {
            Uri uri = intent.getData();
            int typemain = Integer.parseInt(uri.getQueryParameter("typeproduct"));
            if (typemain == 0) {
                if (uri.getQueryParameter("html") != null && !uri.getQueryParameter("html").equals("")) {
                    String message = "";
                    String type = "2";
                    try {
                        // The html parameter is JSON with "data" and "type"; if parsing fails,
                        // message stays "" and type stays "2".
                        final JSONObject jsonRootObject = new JSONObject(uri.getQueryParameter("html"));

                        message = jsonRootObject.getString("data");
                        type = jsonRootObject.getString("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // activitydialog receives the message, type "1" or "2", empty order and user
                    // ids and checkweb true.
                    Intent intent2 = new Intent(MainActivity.this, activitydialog.class);

                    intent2.putExtra("message", message);
                    if (type.equals("1")) {
                        intent2.putExtra("type", "1");

                    } else {

                        intent2.putExtra("type", "2");
                    }
                    intent2.putExtra("orderid", "");
                    intent2.putExtra("userid", "");
                    intent2.putExtra("checkweb", true);
                    startActivity(intent2);
                }
            }
            // Product 1 needs user type 1. Example: stored type 2 is changed to 1 and the activity
            // relaunches with this intent; the new instance finds type 1 and selects the matching
            // tab after 2000 ms.
            if (typemain == 1) {
                progressLayout.setVisibility(View.VISIBLE);

                // reloadnotif finishes this instance, so nothing after it in this branch matters.
                if (prefManager.getusertype() == 2) {
                    prefManager.setUsertype(1);
                    reloadnotif();
                } else {
                    // After the delay the overlay is hidden and the first tab with action 4 and
                    // product 1 is selected; no match leaves the tab unchanged.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressLayout.setVisibility(View.GONE);
                            for (int i = 0; i < bottomMenus.size(); i++) {
                                if (bottomMenus.get(i).getTypeAction() == 4) {
                                    if (bottomMenus.get(i).getTypeProduct() == 1) {
                                        selecttaab(i);

                                        break;
                                    }
                                }
                            }
                        }
                    }, 2000);
                }
            }
            // Same flow as product 1, but searches for product 3.
            if (typemain == 3) {
                progressLayout.setVisibility(View.VISIBLE);
                if (prefManager.getusertype() == 2) {
                    prefManager.setUsertype(1);
                    reloadnotif();
                } else {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressLayout.setVisibility(View.GONE);
                            for (int i = 0; i < bottomMenus.size(); i++) {
                                if (bottomMenus.get(i).getTypeAction() == 4) {
                                    if (bottomMenus.get(i).getTypeProduct() == 3) {
                                        selecttaab(i);

                                        break;
                                    }
                                }
                            }
                        }
                    }, 2000);
                }
            }
        }
        // Reads the extras again; "type" decides the branches below, "tabid" feeds type 50 and
        // "message" feeds type 1.
        if (intent.getExtras() != null) {

            if (intent.getExtras().getString("type") != null) {
                intentType = intent.getExtras().getString("type");

            }
            if (intent.getExtras().getString("typemain") != null) {
                intent.getExtras().getString("typemain");
            }
            if (intent.getExtras().getString("message") != null) {
                message = intent.getExtras().getString("message");

            }
            if (intent.getExtras().getString("linkweb") != null) {
                intent.getExtras().getString("linkweb");
            }
            // tabId is compared with each bottom menu id as a string in the type 50 branch.
            if (intent.getExtras().getString("tabid") != null) {
                tabId = intent.getExtras().getString("tabid");


            }
        }

        // Type "1" shows the message as HTML in a dialog whose yes button is hidden; the remaining
        // button only dismisses.
        if (intentType.equals("1")) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.checkversion2, null);
            builder.setView(view);

            final AppCompatButton textyes = view.findViewById(R.id.yes);
            final AppCompatButton textno = view.findViewById(R.id.no);
            RelativeLayout rellyes = view.findViewById(R.id.yesrell);
            RelativeLayout norell = view.findViewById(R.id.norell);
            TextView textyek = view.findViewById(R.id.txyek);
            TextView confirmText = view.findViewById(R.id.filterdone);
            textyek.setText(message);
            WebView webViewACT =
                    view.findViewById(R.id.wvInfo);
            // The empty base URL means relative links in the HTML have no base to resolve against.
            webViewACT.loadDataWithBaseURL("", message, "text/html", "UTF-8", "");

            webViewACT.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {

                            if (webViewACT.getMeasuredHeight() != 0) {
                                webViewACT.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            return false;
                        }
                    });

            // The dialog is created and shown directly, without the BadTokenException guard used
            // elsewhere.
            final Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Hiding the yes container after show leaves the no button, relabelled, as the only
            // action.
            rellyes.setVisibility(View.GONE);
            confirmText.setText("خب");
            norell.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
        }
        // Type 15 shows webfragment2 after 2000 ms; type 1500, used by the drawer's HTML and link
        // entries, shows it at once.
        if (intentType.equals("15")) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    showFragment(new webfragment2());

                }
            }, 2000);
        }
        // Drawer actions 13 and 14 start this activity with type 1500 and an extra holding the
        // link or HTML; only the type extra is read here.
        if (intentType.equals("1500")) {
            showFragment(new webfragment2());
        }

        // Type 30 is the product 1 flow without a delay or overlay, so it depends on bottomMenus
        // already being loaded.
        if (intentType.equals("30")) {
            if (prefManager.getusertype() == 2) {
                prefManager.setUsertype(1);
                reloadnotif();
            } else {
                for (int i = 0; i < bottomMenus.size(); i++) {
                    if (bottomMenus.get(i).getTypeAction() == 4) {
                        if (bottomMenus.get(i).getTypeProduct() == 1) {
                            selecttaab(i);

                            break;
                        }
                    }
                }
            }

        }
        // Type 31 searches for the product 3 tab in user type 1 after a longer 4200 ms wait.
        if (intentType.equals("31")) {
            if (prefManager.getusertype() == 2) {
                prefManager.setUsertype(1);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 4) {
                                if (bottomMenus.get(i).getTypeProduct() == 3) {
                                    selecttaab(i);

                                    break;
                                }
                            }
                        }
                    }
                }, 4200);
            }
        }
        // Types 32 and 35 show exprifragment3web, at once or after 4000 ms.
        if (intentType.equals("32")) {
            showFragment(new exprifragment3web());
        }
        // Type 33 is the product 1 flow that also shows the optional "specificmessage" extra after
        // selecting the tab.
        if (intentType.equals("33")) {
            progressLayout.setVisibility(View.VISIBLE);
            if (prefManager.getusertype() == 2) {
                prefManager.setUsertype(1);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressLayout.setVisibility(View.GONE);
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 4) {
                                if (bottomMenus.get(i).getTypeProduct() == 1) {
                                    selecttaab(i);
                                    // The extra is read inside the delayed task from the captured
                                    // intent; a null value shows nothing.
                                    specificMessage = intent.getExtras().getString("specificmessage");
                                    if (specificMessage != null) {

                                        Utilty.showSpecificMessage(MainActivity.this, specificMessage);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }, 2000);
            }
        }
        // Type 34 selects the product 3 tab in user type 1 after 2000 ms, with no overlay.
        if (intentType.equals("34")) {
            if (prefManager.getusertype() == 2) {
                prefManager.setUsertype(1);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 4) {
                                if (bottomMenus.get(i).getTypeProduct() == 3) {
                                    selecttaab(i);

                                    break;
                                }
                            }
                        }
                    }
                }, 2000);
            }
        }
        // The 4000 ms wait gives the bottom tabs time to load before the fragment is pushed over
        // them.
        if (intentType.equals("35")) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    showFragment(new exprifragment3web());

                }
            }, 4000);
        }
        // Type 40 selects the first request tab in the current mode, with no user-type change.
        if (intentType.equals("40")) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bottomMenus.size(); i++) {
                        if (bottomMenus.get(i).getTypeAction() == 6) {

                            {
                                selecttaab(i);

                                break;
                            }
                        }
                    }
                }
            }, 2000);
        }
        // Type 400 needs user type 2, then selects the first request tab, storing its request type
        // and product first, and shows the optional message.
        if (intentType.equals("400")) {
            if (prefManager.getusertype() == 1) {
                prefManager.setUsertype(2);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 6) {
                                {
                                    // These fields are set before selecting so the fragment built
                                    // by the tab listener reads this tab's values.
                                    typerequest = bottomMenus.get(i).getType();
                                    typeproductrequest = bottomMenus.get(i).getTypeProduct();
                                    selecttaab(i);
                                    specificMessage = intent.getExtras().getString("specificmessage");
                                    if (specificMessage != null) {

                                        Utilty.showSpecificMessage(MainActivity.this, specificMessage);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }, 2000);
            }
        }
        // Type 401 needs user type 1. With no request tab it opens listrequestactivity2 instead,
        // without a type extra.
        if (intentType.equals("401")) {
            if (prefManager.getusertype() == 2) {
                prefManager.setUsertype(1);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean check = false;
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 6) {
                                {
                                    check = true;
                                    typerequest = bottomMenus.get(i).getType();
                                    typeproductrequest = bottomMenus.get(i).getTypeProduct();
                                    selecttaab(i);
                                    specificMessage = intent.getExtras().getString("specificmessage");
                                    if (specificMessage != null) {

                                        Utilty.showSpecificMessage(MainActivity.this, specificMessage);
                                    }
                                    break;
                                }
                            }
                        }
                        // check stays false only when no bottom menu has action 6.
                        if (!check) {
                            Intent intent2 = new Intent(MainActivity.this, listrequestactivity2.class);

                            startActivity(intent2);
                        }
                    }
                }, 2000);
            }
        }
        // Type 402 needs user type 2 and selects the first management tab. It is also sent by
        // drawer action 5 when the account type is not 1.
        if (intentType.equals("402")) {
            if (prefManager.getusertype() == 1) {
                prefManager.setUsertype(2);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 5) {

                                // If the management tab is tab 0 it is already showing after
                                // startup, so the first time only the flag is set; later intents
                                // select it.
                                if (i == 0 && !firstchangetab) {
                                    firstchangetab = true;

                                } else {

                                    selecttaab(i);
                                }
                                break;

                            }
                        }

                    }
                }, 2000);
            }
        }
        // Type 41 selects the third tab in user type 2; with fewer than three tabs selecttaab
        // ignores it.
        if (intentType.equals("41")) {
            if (prefManager.getusertype() == 1) {
                prefManager.setUsertype(2);
                reloadnotif();
            } else {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        selecttaab(2);

                    }
                }, 2000);
            }
        }
        // Type 50 looks for the tab whose server id equals the "tabid" extra after 500 ms.
        if (intentType.equals("50")) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean check = false;
                    for (int i = 0; i < bottomMenus.size(); i++) {
                        // Ids are compared as strings, so "7" matches an id of 7 and " 7" does
                        // not.
                        if (bottomMenus.get(i).getId().toString().equals(tabId)) {

                            selecttaab(i);
                            check = true;
                            break;

                        }
                    }
                    // No match flips the user type and relaunches, so the search repeats in the
                    // other mode's menus.
                    if (!check) {
                        if (prefManager.getusertype() != 1) {
                            prefManager.setUsertype(1);
                        } else {
                            prefManager.setUsertype(2);
                        }
                        reloadnotif();
                    }

                }
            }, 500);
        }
        // Type 18: when the account type is 1, fragactivitytasvie opens directly. Otherwise the
        // user type is forced to 2 and the tab with action 18 is selected, falling back to
        // fragactivitytasvie.
        if (intentType.equals("18")) {
            if (prefManager.getusertypemain() == 1) {
                Intent intent2 = new Intent(MainActivity.this, fragactivitytasvie.class);
                specificMessage = intent.getExtras().getString("specificmessage");
                if (specificMessage != null) {

                    intent2.putExtra("specificmessage", specificMessage);
                }
                startActivity(intent2);
            } else {
                // The specificmessage extra is either shown on the selected tab or passed on to
                // the fallback activity.
                if (prefManager.getusertype() == 1) {
                    prefManager.setUsertype(2);
                    reloadnotif();
                } else {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean check = false;
                            for (int i = 0; i < bottomMenus.size(); i++) {
                                if (bottomMenus.get(i).getTypeAction() == 18) {

                                    selecttaab(i);
                                    specificMessage = intent.getExtras().getString("specificmessage");
                                    if (specificMessage != null) {

                                        Utilty.showSpecificMessage(MainActivity.this, specificMessage);
                                    }
                                    check = true;
                                    break;

                                }
                            }
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                            if (!check) {
                                Intent intent2 = new Intent(MainActivity.this, fragactivitytasvie.class);
                                specificMessage = intent.getExtras().getString("specificmessage");
                                if (specificMessage != null) {

                                    intent2.putExtra("specificmessage", specificMessage);
                                }
                                startActivity(intent2);
                            }
                        }
                    }, 2000);
                }
            }
        }
        // Type 25 looks for the reserve tab in the current mode without changing the user type,
        // falling back to fragactivityreserve.
        if (intentType.equals("25")) {

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean check = false;
                    for (int i = 0; i < bottomMenus.size(); i++) {
                        if (bottomMenus.get(i).getTypeAction() == 25) {

                            selecttaab(i);
                            specificMessage = intent.getExtras().getString("specificmessage");
                            if (specificMessage != null) {

                                Utilty.showSpecificMessage(MainActivity.this, specificMessage);
                            }
                            check = true;
                            break;

                        }
                    }
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    if (!check) {
                        Intent intent2 = new Intent(MainActivity.this, fragactivityreserve.class);
                        specificMessage = intent.getExtras().getString("specificmessage");
                        if (specificMessage != null) {

                            intent2.putExtra("specificmessage", specificMessage);
                        }
                        startActivity(intent2);
                    }
                }
            }, 2000);
        }
        // Type 302 opens the app's store page. With the store app from IsShowCommentBazar
        // installed it goes there; otherwise it uses a market URI when the Play Store package is
        // present, else the web URL.
        if (intentType.equals("302")) {

            PackageManager packageManager = getPackageManager();

            boolean isBazaarInstalled = isPackageInstalled("com.farsitel.bazaar", packageManager);
            if (isBazaarInstalled) {

                String MyAppLink = "bazaar://details?id=com.prinelix.mihmansho";

                Intent intent2 = new Intent(Intent.ACTION_EDIT);
                intent2.setData(Uri.parse(MyAppLink));
                intent2.setPackage("com.farsitel.bazaar");
                startActivity(intent2);

            } else {

                // Default target is the web page, which any browser can handle.
                String getPlayStoreAppLink = "https://play.google.com/store/apps/details?id=com.prinelix.mihmansho";

                try {

                    // Finding the Play Store package switches to the market scheme; a
                    // NameNotFoundException keeps the web URL.
                    getPackageManager().getPackageInfo("com.android.vending", 0);
                    getPlayStoreAppLink = "market://details?id=com.prinelix.mihmansho";
                } catch (Exception e) {

                }


                // NEW_TASK and NEW_DOCUMENT open the store outside this activity's task.
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(getPlayStoreAppLink));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent2);

            }
        }

        // Type 332 switches a logged-in user to type 1 and relaunches, only when the type actually
        // changes; without credentials it opens login.
        if (intentType.equals("332")) {
            if (!prefManager.Token().equals("") && !prefManager.Ucode().equals("")) {

                if (prefManager.getusertype() != 1) {
                    needsReload = true;
                    prefManager.setUsertype(1);
                    reload();
                }
            } else {
                Intent intent2 = new Intent(MainActivity.this, loginactivity.class);
                startActivity(intent2);
            }
        }
        // Type 333 does the same for type 2.
        if (intentType.equals("333")) {
            if (!prefManager.Token().equals("") && !prefManager.Ucode().equals("")) {

                if (prefManager.getusertype() != 2) {
                    needsReload = true;
                    prefManager.setUsertype(2);
                    reload();
                }
            } else {
                Intent intent2 = new Intent(MainActivity.this, loginactivity.class);
                startActivity(intent2);
            }
        }
    }

    /**
     * Registration is checked first because onStart runs on every return to the foreground while
     * onDestroy unregisters only once, so the subscriber stays registered while the activity is
     * stopped.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A new intent for an existing instance is handled at once, without the startup delay.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because processExtraData reads getIntent, which would otherwise
        // still return the launch intent.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Reads Settings.Secure.ANDROID_ID into androidId and stores it as the IMEI preference sent in
     * every request header.
     */
    public String getUniqueID() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        prefManager.setIMEI(androidId);
        return "";
    }

    /**
     * Loads the server menus for a user type. On error code 0 it stores the chat and contact URLs,
     * may schedule the first-login tour, replaces drawer and bottom menus, updates the badge,
     * rebuilds the tab bar when needsReload is set, and syncs the stored user type with the
     * server's. Failures are silent.
     */
    public void getexteramenusas(Bundle savedInstanceState, int usertype) {
        if (Utilty.showstatusnet(MainActivity.this)) {

            try {
                getexteramenuservice service = retrofit.create(getexteramenuservice.class);

                Call<Getexteramenu> call = service.getexteramenu(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), usertype);
                call.enqueue(new Callback<Getexteramenu>() {
                    @Override
                    public void onFailure(Call<Getexteramenu> call, Throwable t) {
                    }


                    @Override
                    public void onResponse(Call<Getexteramenu> call, Response<Getexteramenu> response) {

                        if (response.body() != null) {
                            // Every change below applies only to a body with error code 0.
                            if (response.body().getErrorCode() == 0) {
                                chatUrl = response.body().getUrlChat();
                                contactUrl = response.body().getUrlContact();

                                // The contact shortcut is shown only for a non-empty contact URL.
                                if (contactUrl != null && !contactUrl.equals("")) {
                                    contactLayout.setVisibility(View.VISIBLE);

                                } else {
                                    contactLayout.setVisibility(View.GONE);

                                }
                                // The reference flag is stored for other screens; nothing here
                                // reads it.
                                prefManager.setIsshowreference(response.body().isShowReference());
                                // The tour runs for user type 2 when Firstlogin is 2, three
                                // seconds later, and sets Firstlogin to 3 so it never repeats.
                                if (usertype == 2) {
                                    if (prefManager.Firstlogin() == 2) {
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (MainActivity.this != null) {

                                                    // Both fonts are loaded from assets each time the
                                                    // tour runs.
                                                    Typeface fontLight = Typeface.createFromAsset(getAssets(), "iranian_sans.ttf");
                                                    Typeface font = Typeface.createFromAsset(getAssets(), "iranian_sans_bold.ttf");

                                                    new MaterialTapTargetPrompt.Builder(MainActivity.this)
                                                            .setTarget(R.id.toolbarToggle)
                                                            .setPrimaryTextTypeface(font)
                                                            .setSecondaryTextTypeface(fontLight)
                                                            .setPrimaryText("منوی سریع ")
                                                            .setSecondaryText("از اینجا می توانید به سایر اطلاعات نرم افزار دسترسی داشته باشید")
                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                @Override
                                                                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                                                                    // once the first prompt is finished, point at the user-mode switch
                                                                    if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                        new MaterialTapTargetPrompt.Builder(MainActivity.this)
                                                                                .setTarget(R.id.rellmode)
                                                                                .setPrimaryTextTypeface(font)
                                                                                .setSecondaryTextTypeface(fontLight)
                                                                                .setPrimaryText("تغییر حالت کاربری")
                                                                                .setSecondaryText("از اینجا می توانید ناحیه و نمای کاربری خود را از میزبان به میهمان و بلعکس تغییر دهید")
                                                                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                    @Override
                                                                                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {


                                                                                    }
                                                                                })
                                                                                .show();
                                                                    }
                                                                }
                                                            })
                                                            .show();
                                                    // The flag is stored when the first prompt is shown,
                                                    // not when the user completes the tour.
                                                    prefManager.setFirstlogin(3);
                                                }
                                            }
                                        }, 3000);

                                    }

                                }
                                // Menus change only when the drawer list is non-empty; an empty
                                // drawer list keeps the previous menus and tabs.
                                List<Menu> menu = response.body().getMenu();
                                if (menu.size() > 0) {
                                    // While noRedirect is set, the current bottom tabs are kept
                                    // and only the drawer is replaced.
                                    if (!noRedirect) {
                                        bottomMenus.clear();
                                        bottomMenus = response.body().getBottomMenu();
                                    }
                                    drawermenue(menu);
                                }
                                // A zero count hides the badge; any other count shows it.
                                if (response.body().getMessageCount() != 0) {
                                    badgeLayout.setVisibility(View.VISIBLE);
                                    badgeText.setText(FormatHelper.toPersianNumber2(response.body().getMessageCount().toString()));
                                } else {
                                    badgeLayout.setVisibility(View.GONE);
                                }
                                // The tab bar is rebuilt only once per reset; later calls from the
                                // drawer refresh the menus but keep the tabs.
                                if (needsReload) {
                                    loadbottom(savedInstanceState, bottomMenus);
                                    needsReload = false;
                                }

                                // Server user type 2 means the account can switch modes, so the
                                // mode switch shows; any other type hides it and adopts the
                                // server's type.
                                if (response.body().getUserType() == 2) {
                                    modeLayout.setVisibility(View.VISIBLE);

                                } else {
                                    modeLayout.setVisibility(View.GONE);

                                    // Example: stored 2 and server 1; the switch is hidden, 1 is
                                    // stored and the activity relaunches after 4200 ms to show
                                    // type 1's screens.
                                    if (prefManager.getusertype() != response.body().getUserType()) {

                                        final Handler handler = new Handler();

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                reloadnotif();

                                            }
                                        }, 4200);

                                    }
                                    // Stored before the delayed reload runs, so the relaunched
                                    // instance requests menus for the server's type.
                                    prefManager.setUsertype(response.body().getUserType());
                                }
                                // Finishing a noredirect refresh forces type 1, clears the flag
                                // and posts refreshhomes(true) to EventBus subscribers.
                                if (noRedirect) {
                                    prefManager.setUsertype(1);

                                    noRedirect = false;
                                    EventBus.getDefault().post(new refreshhomes(true));

                                }

                            }
                        }
                    }

                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the target of a fixed drawer entry from loadmenu by position. Logged-in positions open
     * screens or the logout dialog. Web entries close the drawer, set idpage and show webfragment
     * a second later, returning before the shared startActivity at the end.
     */
    private void selectItem(int position) {
        Intent intent;
        // "1" marks received requests for listrequestactivity2; position 2 passes "2".
        String receivedRequestsType = "1";
        switch (position) {
            case 0:
                if (isLoggedIn) {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, editprofile2.class);
                } else {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, loginactivity.class);
                }
                break;
            case 1:
                if (isLoggedIn) {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, listrequestactivity2.class);
                    intent.putExtra("type", receivedRequestsType);
                } else {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, loginactivity.class);
                    intent.putExtra("check", true);
                    intent.putExtra("type", "1000");
                }
                break;
            case 2:
                if (isLoggedIn) {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, listrequestactivity2.class);
                    intent.putExtra("type", "2");
                } else {
                    // checklink false and an idpage select the page webfragment loads; the delay
                    // lets the drawer start closing before the fragment changes.
                    checklink = false;
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    // Logged out, position 2 is the same page as logged-in position 8.
                    idpage = 2302;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showFragment(new webfragment());
                        }
                    }, 1000);
                    Log.e("MainActivity", "Error in creating fragment");
                    return;
                }
                break;
            case 3:

                if (isLoggedIn) {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, paymentuseractivity2.class);
                } else {
                    checklink = false;
                    idpage = 2305;
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showFragment(new webfragment());
                        }
                    }, 1000);
                    Log.e("MainActivity", "Error in creating fragment");
                    return;
                }

                break;

            // Management entries share one activity and differ only in the id extra: 1 at position
            // 4, 2 at position 5, 3 at position 6.
            case 4:
                if (isLoggedIn) {
                    drawerList.setItemChecked(position, true);
                    drawerList.setSelection(position);
                    intent = new Intent(MainActivity.this, managementtour.class);
                    intent.putExtra("id", 1);
                } else {
                    checklink = false;
                    idpage = 2306;
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showFragment(new webfragment());
                        }
                    }, 1000);
                    Log.e("MainActivity", "Error in creating fragment");
                    return;
                }

                break;
            // Positions 5 and 6 do not check isLoggedIn, since only the logged-in menu has them.
            case 5:
                drawerList.setItemChecked(position, true);
                drawerList.setSelection(position);
                intent = new Intent(MainActivity.this, managementtour.class);
                intent.putExtra("id", 2);
                break;
            case 6:
                drawerList.setItemChecked(position, true);
                drawerList.setSelection(position);
                intent = new Intent(MainActivity.this, managementtour.class);
                intent.putExtra("id", 3);
                break;
            // Favorites starts its own activity and returns before the shared startActivity.
            case 7:
                Intent i = new Intent(MainActivity.this, favorite_list.class);
                startActivity(i);
                Log.e("MainActivity", "Error in creating fragment");
                return;
            // Positions 8, 9 and 10 show webfragment for idpage 2302, 2305 and 2306.
            case 8:
                checklink = false;
                drawerLayout.closeDrawer(Gravity.RIGHT);
                idpage = 2302;
                final Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        showFragment(new webfragment());
                    }
                }, 1000);
                Log.e("MainActivity", "Error in creating fragment");
                return;
            case 9:

                checklink = false;
                idpage = 2305;
                drawerLayout.closeDrawer(Gravity.RIGHT);
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        showFragment(new webfragment());
                    }
                }, 1000);
                Log.e("MainActivity", "Error in creating fragment");
                return;

            case 10:
                checklink = false;
                idpage = 2306;
                drawerLayout.closeDrawer(Gravity.RIGHT);
                final Handler handle3 = new Handler();
                handle3.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        showFragment(new webfragment());
                    }
                }, 1000);
                Log.e("MainActivity", "Error in creating fragment");
                return;

            case 11:
                drawerList.setItemChecked(position, true);
                drawerList.setSelection(position);
                intent = new Intent(MainActivity.this, documents.class);
                break;
            // Logout asks for confirmation first; only the yes button sends the request.
            case 12:
                drawerList.setItemChecked(position, true);
                drawerList.setSelection(position);

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.logoutdialog, null);
                builder.setView(view);
                final Button textyes = view.findViewById(R.id.yes);
                Button textno = view.findViewById(R.id.no);
                TextView confirmText = view.findViewById(R.id.filterdone);
                final ProgressBar progressyes = view.findViewById(R.id.progressyes);
                logoutDialog = builder.create();
                logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                logoutDialog.show();
                // Yes calls requestcodelogout with the spinner and confirm label, which is shown
                // again if logout fails.
                textyes.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestcodelogout(progressyes, confirmText);
                            }
                        });
                textno.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                logoutDialog.dismiss();
                                drawerLayout.closeDrawer(Gravity.RIGHT);
                            }
                        });
                Log.e("MainActivity", "Error in creating fragment");
                return;
            default:
                Log.e("MainActivity", "Error in creating fragment");
                return;

        }
        // Only cases that break reach here, with intent assigned; the drawer closes after the
        // screen starts.
        startActivity(intent);
        drawerLayout.closeDrawer(Gravity.RIGHT);

        Log.e("MainActivity", "Error in creating fragment");
    }

    /**
     * Logs out on the server. On error code 0 it clears credentials and drawer data, resets the
     * header, forces user type 1 and relaunches with a tab rebuild. Any other body hides the
     * spinner and shows the confirm label so the user can retry. A failure or missing network
     * leaves the dialog as it is.
     */
    public void requestcodelogout(ProgressBar progressyes, TextView confirmText) {

        if (Utilty.showstatusnet(MainActivity.this)) {
            try {
                postservicelogout service = retrofit.create(postservicelogout.class);
                Call<General> call = service.logOut(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        // Error codes are compared as strings, as in getprofile.
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            prefManager.setToken("");
                            prefManager.setUcode("");
                            prefManager.setUsername("");
                            prefManager.setuserid(0);
                            prefManager.setPassword("");
                            drawerMenus.clear();
                            itemList.clear();
                            profileImage.setBackgroundColor(placeholderColor);
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ic_mihmansho)
                                    .into(hostImage);
                            nameText.setVisibility(View.GONE);
                            logoutDialog.dismiss();
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                            // A logged-out user always returns in type 1.
                            prefManager.setUsertype(1);
                            messageLayout.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.GONE);
                            // needsReload set before reload is carried only in this instance; the
                            // new one starts with its own default true.
                            needsReload = true;
                            reload();
                        } else {
                            progressyes.setVisibility(View.GONE);
                            confirmText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Marks one notification as read by its numeric id; the response is ignored.
     */
    public void requestcoderead(String message) {

        try {
            postservice service = retrofit.create(postservice.class);
            // Long.parseLong throws on a null or non-numeric id; the catch swallows it and no
            // request is sent.
            Call<Object> call = service.notificationRead(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Long.parseLong(message));
            call.enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Balances the registration in onStart so no events reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A checktoken event with true refreshes device details, fetches a fresh messaging token and
     * re-registers the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCustomEvent(checktoken eventcheck) {
        if (eventcheck.getcheck()) {
            getinfo();

            // Get new FCM registration token
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            try {
                                // getResult throws when the task failed; firebaseToken then keeps
                                // its previous value and register still runs.
                                firebaseToken = task.getResult();
                            } catch (Exception e) {
                            }
                            // Sends androidId, which is null unless getUniqueID ran in this
                            // instance.
                            register(androidId, networkOperator, language, density
                                    , densityDpi, screenResolution, manufacturer, deviceName
                                    , sdkVersion, ipAddress, firebaseToken, installerPackage, prefManager.getVersion());
                        }
                    });
        }
    }

    /**
     * A mizbancheck event relaunches after 2000 ms with a tab rebuild, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCustomEvent(mizbancheck eventcheck) {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                needsReload = true;

                reload();
            }
        }, 2000);
    }

    /**
     * A noredirect event clears the drawer data and refetches the profile, while keeping the
     * current tabs: needsReload false stops the rebuild and noRedirect stops the bottom menus from
     * being replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCustomEventnoredirect(noredirect eventcheck) {

        drawerMenus.clear();
        itemList.clear();
        // With needsReload false, loadbottom is not called, so navController and curFragment stay
        // as they are.
        needsReload = false;
        noRedirect = true;
        getprofile();

    }

    /**
     * Restarts this activity with a fresh intent, so the new instance takes no action from extras,
     * and shows the progress overlay until it is replaced.
     */
    public void reload() {
        // The flag makes the new instance show the progress overlay instead of the splash.
        prefManager.setProgress(true);

        progressLayout.setVisibility(View.VISIBLE);

        Intent intent = new Intent();
        // An explicit class intent with no extras starts the same activity from scratch.
        intent.setClass(this, this.getClass());

        // overridePendingTransition is called both before and after finish, and NO_ANIMATION is
        // added, so neither the close nor the open is animated.
        this.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        finish();

        this.overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Relaunches with the current intent, extras included, so processExtraData in the new instance
     * sees the same request under the new user type.
     */
    public void reloadnotif() {
        prefManager.setProgress(true);

        progressLayout.setVisibility(View.VISIBLE);

        // Reusing getIntent also brings back any ACTION_VIEW data, so deep links are processed
        // again.
        Intent intent = getIntent();

        this.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        finish();

        this.overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * A checkimge event resets to the first tab with no current fragment and refetches the
     * profile; needsReload true makes the menu response rebuild the tab bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCustomEvent(checkimge eventcheck) {
        eventcheck.getcheck();

        drawerMenus.clear();
        itemList.clear();
        needsReload = true;
        // Clearing curFragment keeps the tab listener from pushing the old screen during the
        // rebuild.
        curFragment = null;
        curTabId = MAIN_TAB_ID;
        getprofile();
    }

    /**
     * Without a thread mode the subscriber runs on the posting thread; it selects the first tab
     * with action 4 and product 1 unless homefragment3 is already showing.
     */
    @Subscribe
    public void getfromearch(checktag2 event) {

        // Only the class of the current fragment is checked, so a homefragment3 on any tab counts.
        if (!(curFragment instanceof homefragment3)) {
            for (int i = 0; i < bottomMenus.size(); i++) {

                if (bottomMenus.get(i).getTypeAction() == 4) {
                    if (bottomMenus.get(i).getTypeProduct() == 1) {
                        selecttaab(i);

                        break;
                    }
                }
            }
        }
    }

    /**
     * Channels exist only from API 26 (O); creating one again with the same id keeps its settings.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "MyNotification", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("My notification channel description");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts a notification whose tap and two action buttons each open homeactivityy with different
     * extras.
     */
    private void showNotification() {
        createNotificationChannel();
        Date date = new Date();
        // The id is the current day, hour, minute and second as an integer; for example the 25th
        // at 14:03:09 gives 25140309, below the int maximum even at 31235959.
        int notificationId = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(date));

        Intent mainIntent = new Intent(this, homeactivityy.class);
        mainIntent.putExtra("KEY_NAME", "TEST NAME");
        mainIntent.putExtra("KEY_EMAIL", "TEST EMAIL");
        mainIntent.putExtra("KEY_TYPE", "Notification content clicked .... ");
        // NEW_TASK with CLEAR_TASK makes the tap open homeactivityy in a fresh task.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mainPendingIntent;
        // From API 31 (S) every PendingIntent must declare mutability, so IMMUTABLE is used; older
        // levels use ONE_SHOT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mainPendingIntent = PendingIntent.getActivity(this, 1, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mainPendingIntent = PendingIntent.getActivity(this, 1, mainIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        Intent answerIntent = new Intent(this, homeactivityy.class);
        answerIntent.putExtra("KEY_NAME", "TEST NAME");
        answerIntent.putExtra("KEY_EMAIL", "TEST EMAIL");
        answerIntent.putExtra("KEY_TYPE", "call button clicked .... ");
        // Request codes 1, 2 and 3 keep the three PendingIntents separate, since intents differing
        // only in extras would otherwise match one another.
        PendingIntent answerPendingIntent = PendingIntent.getActivity(this, 2, answerIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent rejectIntent = new Intent(this, homeactivityy.class);
        rejectIntent.putExtra("KEY_NAME", "TEST NAME");
        rejectIntent.putExtra("KEY_EMAIL", "TEST EMAIL");
        rejectIntent.putExtra("KEY_TYPE", "message button clicked .... ");
        PendingIntent rejectPendingIntent = PendingIntent.getActivity(this, 3, rejectIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "" + CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_launcher_background);
        builder.setContentTitle("Notification Title");
        builder.setContentText("This is the description of the notification, can be of multiple lines");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(true);
        builder.setContentIntent(mainPendingIntent);
        builder.addAction(R.drawable.ic_mihmansho, "answer", answerPendingIntent);
        builder.addAction(R.drawable.ic_mihmansho, "reject", rejectPendingIntent);

        NotificationManagerCompat.from(this).notify(notificationId, builder.build());
    }

    /**
     * Explains the notification permission. Accept dismisses and requests POST_NOTIFICATIONS with
     * request code 1 on API 33 and above; cancel dismisses and increases the decline counter
     * checked in onCreate.
     */
    public void shownotifdialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.notifdialog, null);
        builder.setView(view);
        RelativeLayout pnj = view.findViewById(R.id.pnj);
        RelativeLayout pnjcancel = view.findViewById(R.id.pnjcancel);
        TextView confirmText = view.findViewById(R.id.filterdone);
        ProgressBar progressyes = view.findViewById(R.id.progressyes);
        notifDialog = builder.create();
        notifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            notifDialog.show();
        } catch (Exception e) {
        }
        // On levels below 33 accept only closes the dialog, since the runtime permission exists
        // only from API 33.
        pnj.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifDialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                            }
                        }
                    }
                });
        // The counter grows by one per cancel; onCreate stops showing the dialog once it exceeds
        // 2.
        pnjcancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifDialog.dismiss();
                        // The counter is read and written through PrefManager, so it survives
                        // restarts.
                        int count = prefManager.PermissionNotif();
                        prefManager.setPermissionNotif(count + 1);
                    }
                });
    }

    // item click listener for the top drawer list

    private class DrawerItemClickListenertop implements ListView.OnItemClickListener {

        /**
         * Acts on a server drawer entry by its action code: switches to a matching bottom tab,
         * opens a screen, relaunches in another user type, or starts this activity with a type
         * extra for processExtraData. Cases that break close the drawer at the end; most others
         * close it themselves and return.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // selectItemtop has an empty body; the switch below does all the work.
            selectItemtop(position);


            // drawerMenus must hold the list bound in drawermenue, or the position would index a
            // different list.
            switch (drawerMenus.get(position).getTypeAction()) {
                // Action 1 only reloads the menus for the current user type.
                case 1:

                    getexteramenusas(savedState, prefManager.getusertype());

                    break;
                // Action 4 finds the first bottom tab with the same product type, 1, 2 or 3, sets
                // typeproduct and selects it; with no such tab nothing changes.
                case 4:

                    if (drawerMenus.get(position).getTypeProduct() == 3) {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 4) {
                                if (bottomMenus.get(i).getTypeProduct() == 3) {
                                    typeproduct = drawerMenus.get(position).getTypeProduct();
                                    selecttaab(i);

                                    break;
                                }
                            }
                        }
                    }
                    if (drawerMenus.get(position).getTypeProduct() == 2) {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 4) {
                                if (bottomMenus.get(i).getTypeProduct() == 2) {
                                    typeproduct = drawerMenus.get(position).getTypeProduct();
                                    selecttaab(i);

                                    break;
                                }
                            }
                        }
                    }
                    if (drawerMenus.get(position).getTypeProduct() == 1) {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 4) {
                                if (bottomMenus.get(i).getTypeProduct() == 1) {
                                    typeproduct = drawerMenus.get(position).getTypeProduct();
                                    selecttaab(i);

                                    break;
                                }
                            }
                        }
                    }

                    break;
                // Action 6 with type 1 selects the first request tab. Other types also store the
                // tab's request type and, when no request tab exists, open listrequestactivity2
                // with type "2".
                case 6:
                    // The type 1 branch selects without updating typerequest or
                    // typeproductrequest.
                    if (drawerMenus.get(position).getType() == 1) {
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 6) {

                                selecttaab(i);

                                break;
                            }
                        }
                    } else {
                        boolean check = false;
                        for (int i = 0; i < bottomMenus.size(); i++) {
                            if (bottomMenus.get(i).getTypeAction() == 6) {
                                check = true;
                                typerequest = bottomMenus.get(i).getType();
                                selecttaab(i);

                                break;
                            }
                        }
                        if (!check) {
                            Intent intent = new Intent(MainActivity.this, listrequestactivity2.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        }
                    }
                    break;
                // Action 5 for an account type other than 1 starts this activity with type "402",
                // which processExtraData turns into a switch to user type 2 and the management
                // tab. Account type 1 only closes the drawer.
                case 5:

                    if (prefManager.getusertypemain() != 1) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        intent.putExtra("typeproductmanage", Integer.toString(1));
                        intent.putExtra("type", "402");
                        startActivity(intent);
                        return;
                    }
                    break;
                // Actions 32 and 33 force user type 1 or 2 and relaunch, even when it is already
                // that type; without credentials they open login.
                case 32:
                    if (!prefManager.Token().equals("") && !prefManager.Ucode().equals("")) {
                        needsReload = true;
                        prefManager.setUsertype(1);
                        reload();
                    } else {
                        Intent intent = new Intent(MainActivity.this, loginactivity.class);
                        startActivity(intent);
                    }
                    return;
                case 33:
                    if (!prefManager.Token().equals("") && !prefManager.Ucode().equals("")) {
                        needsReload = true;
                        prefManager.setUsertype(2);
                        reload();
                    } else {
                        Intent intent = new Intent(MainActivity.this, loginactivity.class);
                        startActivity(intent);
                    }
                    return;
                // Action 25 selects the reserve tab, or opens fragactivityreserve when none
                // exists.
                case 25: {
                    boolean check = false;
                    for (int i = 0; i < bottomMenus.size(); i++) {
                        if (bottomMenus.get(i).getTypeAction() == 25) {

                            selecttaab(i);

                            check = true;
                            break;

                        }
                    }
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    if (!check) {
                        Intent intent = new Intent(MainActivity.this, fragactivityreserve.class);
                        startActivity(intent);
                    }
                    return;
                }
                // Action 34 opens image upload for the request whose id is the entry's link,
                // parsed as an integer; a non-numeric link throws NumberFormatException here.
                case 34:
                    Intent uploadImageIntent = new Intent(
                            MainActivity.this, uploadimagerequest.class);
                    uploadImageIntent.putExtra("productid", 0);
                    // Product id 0 and an empty name are sent alongside the request id.
                    uploadImageIntent.putExtra("requestid", Integer.parseInt(drawerMenus.get(position).getLink()));
                    uploadImageIntent.putExtra("name", "");
                    startActivity(uploadImageIntent);
                    break;
                // Action 18 selects the tab with action 18, or opens fragactivitytasvie when none
                // exists.
                case 18: {

                    boolean check2 = false;
                    for (int i = 0; i < bottomMenus.size(); i++) {
                        if (bottomMenus.get(i).getTypeAction() == 18) {

                            selecttaab(i);

                            check2 = true;
                            break;

                        }
                    }
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    if (!check2) {
                        Intent intent = new Intent(MainActivity.this, fragactivitytasvie.class);
                        startActivity(intent);
                    }
                    return;
                }

                // Action 12 opens the link with a VIEW intent restricted to the Chrome package.
                case 12:

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(drawerMenus.get(position).getLink()));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    browserIntent.setPackage("com.android.chrome");
                    startActivity(browserIntent);
                    break;
                // Action 20 shows the logout dialog; confirming hides the label, shows the spinner
                // and calls requestcodelogout, and cancel closes both dialog and drawer.
                case 20: {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    View dialogView = getLayoutInflater().inflate(R.layout.logoutdialog, null);
                    builder.setView(dialogView);
                    AppCompatButton textyes = dialogView.findViewById(R.id.yes);
                    AppCompatButton textno = dialogView.findViewById(R.id.no);
                    RelativeLayout pnj = dialogView.findViewById(R.id.pnj);
                    RelativeLayout pnjcancel = dialogView.findViewById(R.id.pnjcancel);
                    TextView confirmText = dialogView.findViewById(R.id.filterdone);
                    final ProgressBar progressyes = dialogView.findViewById(R.id.progressyes);
                    logoutDialog = builder.create();
                    logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    logoutDialog.show();
                    pnj.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmText.setVisibility(View.GONE);
                                    progressyes.setVisibility(View.VISIBLE);
                                    requestcodelogout(progressyes, confirmText);
                                }
                            });
                    pnjcancel.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    logoutDialog.dismiss();
                                    drawerLayout.closeDrawer(Gravity.RIGHT);
                                }
                            });
                    return;
                }

                // Actions 15, 17, 16, 7, 19 and 8 open fixed screens; 17 and 7 pass the entry name
                // as title.
                case 15:

                    Intent editProfileIntent = new Intent(MainActivity.this, editprofile2.class);
                    startActivity(editProfileIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                case 17:

                    Intent favoritesIntent = new Intent(MainActivity.this, favorite_list.class);
                    favoritesIntent.putExtra("title", drawerMenus.get(position).getName());
                    startActivity(favoritesIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;

                case 16:
                    Intent documentsIntent = new Intent(MainActivity.this, documents.class);
                    startActivity(documentsIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                // Action 30 shows webfragment for the page id given in the link, after 500 ms.
                case 30:
                    checklink = false;
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    // The link must be an integer string; checklink is set false first so the
                    // fragment uses idpage.
                    idpage = Integer.parseInt(drawerMenus.get(position).getLink());
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showFragment(new webfragment());
                        }
                    }, 500);
                    return;
                case 7:
                    Intent paymentsIntent = new Intent(MainActivity.this, paymentuseractivity2.class);
                    paymentsIntent.putExtra("type", "2");
                    paymentsIntent.putExtra("title", drawerMenus.get(position).getName());

                    startActivity(paymentsIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                case 19:
                    Intent loginIntent = new Intent(MainActivity.this, loginactivity.class);

                    startActivity(loginIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                case 8:
                    Intent creditIntent = new Intent(MainActivity.this, paymentcredit.class);
                    startActivity(creditIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                // Action 14 starts this activity with type "1500" and the entry's HTML;
                // onNewIntent or a new instance then shows webfragment2.
                case 14:
                    Intent htmlPageIntent = new Intent(MainActivity.this, MainActivity.class);
                    htmlPageIntent.putExtra("type", "1500");
                    htmlPageIntent.putExtra("html", drawerMenus.get(position).getHtmlView());
                    startActivity(htmlPageIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;

                // Action 13 with type 2 opens the link in TestActivity2; other types go through
                // type "1500" with the link in "linkweb".
                case 13:
                    Intent linkIntent;
                    if (drawerMenus.get(position).getType() == 2) {
                        linkIntent = new Intent(MainActivity.this, TestActivity2.class);
                        linkIntent.putExtra("URL_EXTRA_NAME_STR", drawerMenus.get(position).getLink());

                    } else {
                        linkIntent = new Intent(MainActivity.this, MainActivity.class);
                        linkIntent.putExtra("type", "1500");
                        linkIntent.putExtra("linkweb", drawerMenus.get(position).getLink());
                    }
                    startActivity(linkIntent);
                    drawerLayout.closeDrawer(Gravity.RIGHT);

                    return;
                default:
                    return;
            }
            // Reached only by cases that break, including actions whose searches found no tab.
            drawerLayout.closeDrawer(Gravity.RIGHT);

        }
    }

    // item click listener for the bottom drawer list

    private class DrawerItemClickListenerbottom implements ListView.OnItemClickListener {
        /**
         * Bottom drawer entries all open webfragment: checklink true, drawer closed, fragment
         * shown after 1000 ms. selectItembottom has an empty body.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            // true here tells webfragment to use something other than idpage, the opposite of the
            // false set by the idpage-based entries.
            checklink = true;

            selectItembottom(position);
            drawerLayout.closeDrawer(Gravity.RIGHT);
            final Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {

                    showFragment(new webfragment());
                }
            }, 1000);
        }
    }

    /**
     * Forwards clicks on the fixed drawer list to selectItem by position.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    private void selectItemtop(int position) {

    }

    private void selectItembottom(int position) {

    }

    /**
     * The only POST service here; the notification id travels as the "id" query parameter.
     */
    private interface postservice {
        @POST("NotificationRead")
        Call<Object> notificationRead(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String mobile,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("id") Long id);
    }

    /**
     * Clears the message flag of the given tab and sets the message number of the tab at index 4,
     * the fifth tab, to 0.
     */
    public void showmessage(int currentItemID) {
        navController.setHasMessage(currentItemID, false);
        navController.setMessageNumber(4, 0);
    }

}
