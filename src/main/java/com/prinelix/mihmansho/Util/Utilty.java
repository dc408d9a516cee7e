/*
 * Static helpers for the app's screens: connectivity checks, progress and message dialogs, digit
 * and date conversion between Persian and ASCII forms, image URL building, credential storage
 * through PrefManager, and screen and list measurement. Dialog state lives in two shared static
 * fields. showProgress and hideProgress work as a pair on progress. showMessageDialog and
 * showSpecificMessage2 both replace whatever MessageDialog holds, so only one of those dialogs is
 * open at a time. Login clears every stored credential and opens loginactivity, but only after
 * showstatusnet reports a connection. The load methods read those credentials back and return null
 * for the "jdoe" value.
 */
package com.prinelix.mihmansho.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.APIClient;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Model.Login;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.R;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Nearly all members are static. The constructor only assigns the static listener, so each new
 * instance replaces the listener set by any earlier one.
 */
public class Utilty {

    /**
     * Index of the width in the two-element array built by getScreenSize.
     */
    private static final int WIDTH_INDEX = 0;
    /**
     * Index of the height in that same array.
     */
    private static final int HEIGHT_INDEX = 1;
    /**
     * Holds the result of georgtodate. Being static, it is shared by every call and every thread.
     */
    static Date parsedDate;
    static MyListener listener;
    /**
     * The one shared progress dialog. showProgress creates it only when none is showing, and
     * hideProgress dismisses it but keeps the reference.
     */
    public static ProgressDialog progress;
    /**
     * Shared by showMessageDialog and showSpecificMessage2. Each of them dismisses and drops the
     * previous dialog before building its own, so opening one closes the other.
     */
    public static Dialog MessageDialog;

    public Utilty(MyListener listener) {
        Utilty.listener = listener;
    }

    /** Opens the chat with the support centre (receiver 0) about a product. */
    public static void sendcenter(Activity activity, String message, String title, String label, int productid) {
        Intent intent = new Intent(activity, com.prinelix.mihmansho.Fragment.WebViewChat.class);
        intent.putExtra("receiveuser", 0);
        intent.putExtra("message", message);
        intent.putExtra("productid", productid);
        activity.startActivity(intent);
    }

    /**
     * Static, so every Utilty instance shares one throttle window even though allowclick is an
     * instance method.
     */
    private static long lastClick;

    /** False for a second tap within one second of the last one that was allowed. */
    public boolean allowclick() {
        // elapsedRealtime counts from boot and does not jump with wall-clock changes. Example: the
        // last allowed tap was at 5000 ms. A tap at 5800 gives 800 < 1000, so it is refused and
        // lastClick stays 5000. A tap at 6000 is allowed.
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClick < 1000) return false;
        lastClick = now;
        return true;
    }

    private interface postservicelogin {
        @FormUrlEncoded
        @POST("login")
        Call<Login> login(@Header("ucode") String ucode,
                              @Header("Token") String token,
                              @Header("IMEI") String IMEI,
                              @Header("username") String username,
                              @Header("password") String password,
                              @Header("city") int city,
                              @Header("version") String version,
                              @Query("Username") String queryUsername,
                              @Field("Password") String queryPassword);

    }

    /**
     * Clears the stored token, ucode, username, user id and password, then starts loginactivity.
     * When there is no connection, showstatusnet shows its toast and nothing is cleared. Any
     * exception thrown while clearing or launching is swallowed, so the caller gets no signal of
     * it.
     */
    public static void Login(final Context context, @Nullable Retrofit retrofit, PrefManager pref) {


        if (showstatusnet(context)) {
            try {

                pref.setToken("");
                pref.setUcode("");
                pref.setUsername("");
                pref.setuserid(0);
                pref.setPassword("");

                context.startActivity(new Intent(context, loginactivity.class));
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Replaces each Extended Arabic-Indic digit, and the Arabic decimal separator, with its ASCII
     * counterpart. Example: "۱۲٫۵" becomes "12.5". A null text throws NullPointerException.
     */
    public static String ToEnglishNumber(String text) {

        String[] persian = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "٫"};

        String[] english = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."};

        // The bound 11 matches the length of both arrays, which are paired by index.
        for (int i = 0; i < 11; i++) {
            text = text.replace(persian[i], english[i]);
        }
        return text;
    }

    /**
     * Turns a server path into a full URL. An empty input returns "". A value starting with "http"
     * is returned unchanged, and anything else gets the API host prefixed. Any exception leaves
     * the result "". That includes a null input, and an input shorter than four characters, where
     * substring throws.
     */
    public static String addresshelp(String x) {
        String ress = "";
        try {
            if (x.equals("")) {
                ress = "";
            } else {

                // Only the first four characters are checked, so both "http" and "https" addresses
                // count as absolute.
                if (!x.substring(0, 4).contains("http")) {
                    // The regex ends with "$", so "/myapi/v1/" is removed only when it ends
                    // baseUrl. This leaves the site root in front of the relative path.
                    x = APIClient.baseUrl.replaceFirst("/myapi/v1/$", "") + x;

                }
                ress = x;

            }

        } catch (Exception e) {


        }
        return ress;
    }

    /**
     * Converts the screen width to dp, divides it by the column width and rounds to the nearest
     * whole number. Example: 411 dp / 180 = 2.28, plus 0.5 gives 2.78, which truncates to 2. A
     * zero column width gives Infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        int noOfColumns = (int) ((screenWidth / columnWidthDp) + 0.5);
        return noOfColumns;
    }

    public static boolean checkSDcard(Context context) {
        boolean hassdcard;
        String sdcard = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts. Any other state, such as a read-only mount, returns false and
        // shows the toast.
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            hassdcard = true;
        } else {
            hassdcard = false;
            Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return hassdcard;
    }

    public static String convertImageToStringForServer(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            // The image is compressed as JPEG at quality 100. Base64.DEFAULT inserts line breaks
            // into the encoded text. A null bitmap returns null without encoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArrayImage = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        } else {
            return null;
        }

    }

    /**
     * Expects a Persian "year/month/day" string and returns the matching Gregorian date in the
     * format georgtodate parses. Example: "1402/07/15" splits into ["1402", "07/15"], and then
     * "07/15" splits into ["07", "15"]. parseInt reads "07" as 7. A string with fewer than two
     * slashes throws ArrayIndexOutOfBoundsException.
     */
    public static String converttogeorgian(String date) {
        String[] sdate = date.split("/", 2);
        final String[] dateSplit = sdate[1].split("/", 2);
        String year = sdate[0];
        String monthOfYear = dateSplit[0];
        String dayOfMonth = dateSplit[1];


        Calendar cal = PersianCalendar.getGregorianCalendar(Integer.parseInt(year), Integer.parseInt(monthOfYear), Integer.parseInt(dayOfMonth));


        // The English locale keeps the digits ASCII, as georgtodate expects.
        SimpleDateFormat dateFormatMiladi = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String miladiDat = dateFormatMiladi.format(cal.getTime());
        return miladiDat;

    }

    /**
     * Rounds to the nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes
     * 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than a context, and truncates instead of
        // rounding. The same 10 dp at density 2.75 gives 27 here but 28 from dip2px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A date filter that still holds its label is null, so a request leaves it out.
     */
    public static String pickedDate(String date, String label) {
        // equals is called on label, so a null label throws, while a null date simply yields null.
        return label.equals(date) ? null : date;
    }

    public static Date georgtodate(String georgdate) {
        // Parses the "yyyy-MM-dd HH:mm:ss" text produced by converttogeorgian. The English locale
        // keeps the parsing independent of the device language.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            parsedDate = format.parse(georgdate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return parsedDate;

    }

    /**
     * Measures d2 minus d1 in milliseconds. TimeUnit.convert truncates toward zero, so 36 hours
     * gives 1, and a d2 earlier than d1 gives a negative count.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

    }

    public static void getLocation() {

    }

    /**
     * Returns {width, height} in pixels. Each fallback runs only while either value is still zero,
     * and if every source fails the result stays {0, 0}.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = {0, 0};
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Display size is the preferred method
        Point point = new Point();
        display.getSize(point);
        size[WIDTH_INDEX] = point.x;
        size[HEIGHT_INDEX] = point.y;

        // Fallback: display metrics
        if (!isScreenSizeRetrieved(size)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            size[WIDTH_INDEX] = metrics.widthPixels;
            size[HEIGHT_INDEX] = metrics.heightPixels;
        }

        // Last resort: deprecated methods
        if (!isScreenSizeRetrieved(size)) {
            size[WIDTH_INDEX] = display.getWidth();
            size[HEIGHT_INDEX] = display.getHeight();
        }

        return size;
    }

    /**
     * Picks the length of the month from the picker calendar's month value. Values below 6 give
     * 31. Month 11 gives 29, except when the year is 1403, which gives 30. Every other month gives
     * 30. Example: month 3 returns 31.
     */
    public static int getdays(com.sardari.daterangepicker.utils.PersianCalendar p) {
        int end = 30;
        if (p.getPersianMonth() < 6) {
            end = 31;
        } else {
            if (p.getPersianMonth() == 11 && p.getPersianYear() != 1403) {
                end = 29;

            } else {
                end = 30;

            }


        }
        return end;
    }

    /**
     * Builds a label for a date range from two "year/month/day" strings. Only the month parts are
     * compared. When they are equal, the result is "day1 تا day2 month". Otherwise each day is
     * followed by its own month name. Both month names come from getmonth, and the days keep any
     * leading zeros when passed to toPersianNumber2. Inputs with fewer than three parts throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getfilterpersiandate(String startdate, String enddate) {
        String tedate = "";
        String d1 = startdate;
        String[] day1 = d1.split("/");
        String y1 = day1[0];
        String m1 = day1[1];
        String dd1 = day1[2];

        String d2 = enddate;


        String[] day2 = d2.split("/");
        String y2 = day2[0];
        String m2 = day2[1];
        String dd2 = day2[2];

        if (m1.equals(m2)) {
            String mm1 = getmonth(m1);

            tedate = FormatHelper.toPersianNumber2(dd1) + " " + "تا" + " " + FormatHelper.toPersianNumber2(dd2) + " " + mm1;

        } else {
            String mm1 = getmonth(m1);
            String mm2 = getmonth(m2);
            tedate = FormatHelper.toPersianNumber2(dd1) + " " + mm1 + " " + "تا" + " " + FormatHelper.toPersianNumber2(dd2) + " " + mm2;


        }

        return tedate;
    }

    public static String getmonth(String month) {
        String mont = "";
        // parseInt accepts leading zeros, so "07" selects case 7. A value outside 1 to 12 returns
        // "", and non-numeric text throws NumberFormatException.
        int m1 = Integer.parseInt((month));
        switch (m1) {

            case 1:
                mont = "فروردین";
                break;
            case 2:
                mont = "اردیبهشت";
                break;
            case 3:
                mont = "خرداد";
                break;
            case 4:
                mont = "تیر";
                break;
            case 5:
                mont = "مرداد";
                break;
            case 6:
                mont = "شهریور";
                break;
            case 7:
                mont = "مهر";
                break;
            case 8:
                mont = "آبان";
                break;
            case 9:
                mont = "آذر";
                break;
            case 10:
                mont = "دی";
                break;
            case 11:
                mont = "بهمن";
                break;
            case 12:
                mont = "اسفند";
                break;


        }
        return mont;
    }

    public static void hideProgress() {
        // Does nothing when no dialog was ever created or the dialog is already hidden.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * A network that is still connecting counts as online. A null context, or no active network,
     * returns false without any toast.
     */
    public static boolean isOnlinefrag(Context context) {

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }



    /**
     * Uses flags 0 because only the existence of the package matters. NameNotFoundException is the
     * only failure treated as "not installed".
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isScreenSizeRetrieved(int[] size) {
        return size[WIDTH_INDEX] != 0 && size[HEIGHT_INDEX] != 0;
    }

    /**
     * Returns null only when the stored value equals "jdoe". An empty string is returned as it is,
     * so after Login clears the credentials this yields "", not null. loadToken, loadUcode and
     * loadUsername follow the same rule.
     */
    public static String loadPassword(PrefManager pref) {

        String pass = pref.Password();

        if (pass.equals("jdoe")) {

            return null;

        } else {

            return pass;
        }
    }

    //متد توکن ذخیره شده را میخواند و اگر مقدار پیش فرض بود نال را بر میگرداند
    public static String loadToken(PrefManager pref) {

        String t = pref.Token();

        if (t.equals("jdoe")) {

            return null;

        } else {

            return t;
        }
    }

    public static String loadUcode(PrefManager pref) {
        String u = pref.Ucode();

        if (u.equals("jdoe")) {

            return null;

        } else {

            return u;
        }
    }

    public static String loadUsername(PrefManager pref) {
        String u = pref.Username();

        if (u.equals("jdoe")) {

            return null;

        } else {

            return u;
        }
    }

    //متد برای جابجایی المان های ارایه لیست
    public static List<Modelitemfilter> moveItem(int oldPos, int newPos, List<Modelitemfilter> list) {
        if (oldPos <= newPos) {
            Collections.rotate(list.subList(oldPos, newPos + 1), -1);
        } else {
            Collections.rotate(list.subList(newPos, oldPos + 1), 1);
        }
        return list;
    }

    public static String numE2P(String txt) {
        // With translate false, ASCII digits become Persian ones.
        return numE2P(txt, false);
    }

    /**
     * translate swaps the direction of each pair: false maps "0".."9" to Persian digits, and true
     * maps them back. Example: "12" with false gives "۱۲". Unlike ToEnglishNumber, the decimal
     * separator is left untouched.
     */
    public static String numE2P(String txt, boolean translate) {
        String[][] nums = {{"0", "۰"}, {"1", "۱"}, {"2", "۲"}, {"3", "۳"}, {"4", "۴"}, {"5", "۵"}, {"6", "۶"},
                {"7", "۷"}, {"8", "۸"}, {"9", "۹"}};
        for (int i = 0; i < 10; i++) {
            txt = txt.replace(translate ? nums[i][1] : nums[i][0], translate ? nums[i][0] : nums[i][1]);
        }
        // Every converted string is written to the verbose log.
        Log.v("numE2P", txt);
        return txt;
    }

    //متد برای ذخیره پسورد در اپلیکیشن
    public static void savePassword(String newpass2, PrefManager pref) {
        pref.setPassword(newpass2);

    }

    //متد برای سیو توکن در حافظه جزلی گوشی
    public static void saveToken(String token, PrefManager pref) {

        pref.setToken(token);

    }

    //حتد برای سیو یوکد کاربر در اپلیکیشن
    public static void saveUcode(String ucode, PrefManager pref) {

        pref.setUcode(ucode);
    }

    //متد برای سیو نام کاربری در اپلیکیشن
    public static void saveUsername(String username, PrefManager pref) {

        pref.setUsername(username);
    }


    /**
     * Reads only Display.getSize, without the zero-size fallbacks of getScreenSize.
     */
    public static Point screensize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    /**
     * Gives a ListView a fixed height equal to all of its rows, typically so it can sit inside
     * another scrolling container. A missing adapter leaves the height unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Each row is measured with the list's current width as an upper bound and an
        // unconstrained height. getView is called with a null convertView, so every row is
        // inflated anew.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds a divider between each pair of adjacent rows. Example: three rows of 100 px with a
        // 2 px divider give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Shows a yes/no dialog in the shared MessageDialog slot. Only the yes button calls
     * clickListener. The no button, a tap on the backdrop and the back key each just dismiss the
     * dialog.
     */
    public static void showMessageDialog(Activity context, String body, final ClickListenerMessage clickListener) {


        if (MessageDialog != null) {
            MessageDialog.dismiss();
            MessageDialog = null;
        }
        MessageDialog = new Dialog(context, R.style.Theme_Transparent);
        MessageDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);

        View convertView2 = LayoutInflater.from(context).inflate(R.layout.messagedialog2, null);
        RelativeLayout main = (RelativeLayout) convertView2.findViewById(R.id.main);
        RelativeLayout yes = (RelativeLayout) convertView2.findViewById(R.id.yes);
        RelativeLayout no = (RelativeLayout) convertView2.findViewById(R.id.no);
        TextView mes = (TextView) convertView2.findViewById(R.id.emkanattx);
        mes.setText(body);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MessageDialog.dismiss();
                // The click listener reads the static field at click time. Dismissing first means
                // that a dialog the callback opens through showMessageDialog is not closed right
                // after it appears.
                clickListener.onClickYes();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.dismiss();
            }
        });
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.dismiss();
            }
        });
        MessageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    MessageDialog.dismiss();
                }
                // Returning true consumes every key. Together with setCancelable(false), this
                // leaves the buttons, the backdrop and the back key as the only ways to close the
                // dialog.
                return true;
            }
        });

        MessageDialog.setCancelable(false);
        MessageDialog.setContentView(convertView2);
        // The dialog is skipped when the activity is finishing, since adding a window to a
        // finishing activity can fail.
        if (!MessageDialog.isShowing() && !context.isFinishing()) {
            MessageDialog.show();
        }
    }


    /**
     * Called once, after the dialog is dismissed, when the user taps yes.
     */
    public interface ClickListenerMessage {
        void onClickYes();
    }

    public static void showProgress(Context context) {
        if (context != null) {
            try {
                // An existing visible dialog is left alone, so repeated calls do not stack
                // spinners.
                if (progress == null || !progress.isShowing()) {
                    // The title and message are null because setContentView below replaces the
                    // dialog's content with the custom loading layout.
                    progress = ProgressDialog.show(context, null, null);
                    progress.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    progress.setContentView(R.layout.progress_loading);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts body both into the plain-text view and into the WebView, where it is read as HTML. The
     * yes row is hidden, so the no row is the only button that closes the dialog. The builder's
     * default cancel behaviour still applies to the back key.
     */
    public static void showSpecificMessage(Activity context, String body) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.checkversion2, null);
        dialogBuilder.setView(dialogView);


        final AppCompatButton button2 = (AppCompatButton) dialogView.findViewById(R.id.yes);
        final AppCompatButton button3 = (AppCompatButton) dialogView.findViewById(R.id.no);
        RelativeLayout not = (RelativeLayout) dialogView.findViewById(R.id.yesrell);
        RelativeLayout laghv = (RelativeLayout) dialogView.findViewById(R.id.norell);

        TextView txyek = (TextView) dialogView.findViewById(R.id.txyek);
        TextView filterdone = (TextView) dialogView.findViewById(R.id.filterdone);
        txyek.setText(body);

        final WebView webView = (WebView) dialogView.findViewById(R.id.wvInfo);

        // The empty base and history URLs mean that body is loaded only as inline HTML, with no
        // page to resolve relative links against.
        webView.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");
        // Returning false cancels the current draw pass. Drawing is therefore held back while the
        // WebView still measures 0 high. Once it has a height, the listener removes itself so
        // later frames draw normally.
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (webView.getMeasuredHeight() == 0) {
                } else {
                    webView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });


        final Dialog dialog = dialogBuilder.create();

        // A fully transparent window background lets the layout's own shape and background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        not.setVisibility(View.GONE);
        filterdone.setText("خب");


        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows HTML in a full-screen transparent dialog that reuses the MessageDialog slot, so it
     * replaces any dialog opened by showMessageDialog. Only the laghv view and the back key close
     * it.
     */
    public static void showSpecificMessage2(Activity activity, String decription) {


        if (MessageDialog != null) {
            MessageDialog.dismiss();
            MessageDialog = null;
        }
        MessageDialog = new Dialog(activity, R.style.Theme_Transparent);
        View convertView1 = LayoutInflater.from(activity).inflate(R.layout.specificmessage, null);
        RelativeLayout laghv = (RelativeLayout) convertView1.findViewById(R.id.laghv);
        final WebView webView = (WebView) convertView1.findViewById(R.id.wvInfo);

        webView.loadDataWithBaseURL("", decription, "text/html", "UTF-8", "");
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (webView.getMeasuredHeight() == 0) {
                } else {
                    webView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });

        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MessageDialog.dismiss();
            }
        });
        MessageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    MessageDialog.dismiss();
                }
                return true;
            }
        });

        MessageDialog.setCancelable(false);
        MessageDialog.setContentView(convertView1);
        if (!MessageDialog.isShowing() && !activity.isFinishing()) {
            MessageDialog.show();
        }

    }

    /**
     * Builds a separate AlertDialog that is not stored in any field, so it never replaces
     * MessageDialog. Back and outside taps can close it as well as the button.
     */
    public static void showdialogerror(Activity activity, String msg) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialogdescriptionhome, null);
        dialogBuilder.setView(dialogView);


        final TextView lag = (TextView) dialogView.findViewById(R.id.textlaghv);
        final TextView status = (TextView) dialogView.findViewById(R.id.textstatus);
        RelativeLayout lagh = (RelativeLayout) dialogView.findViewById(R.id.laghv);

        lag.setText("خب !");
        status.setText(msg);

        final AlertDialog dialog = dialogBuilder.create();

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        lagh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * A null context or an empty message shows nothing. A null message throws
     * NullPointerException.
     */
    public static void showmessage(Context context, String msg) {
        if (context != null) {
            if (!msg.equals("")) {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.show();

            }

        }

    }

    /**
     * Each code is checked separately, and at most one matches: 1 to 7 and 55 each show their own
     * fixed long toast. Any other code shows nothing.
     */
    public static void showmessagelist(Context context, int i) {
        if (i == 1) {
            Toast toast = Toast.makeText(context, "کاربر عزیز خوش آمدید !", Toast.LENGTH_LONG);
            toast.show();
        }
        if (i == 2) {
            Toast toast = Toast.makeText(context, "خروج با موفقیت انجام شد ! ", Toast.LENGTH_LONG);
            toast.show();
        }
        if (i == 3) {
            Toast toast = Toast.makeText(context, "پیام شما ارسال شده !", Toast.LENGTH_LONG);
            toast.show();

        }
        if (i == 4) {
            Toast toast = Toast.makeText(context, "دیدگاه شما ثبت شد !", Toast.LENGTH_LONG);
            toast.show();

        }
        if (i == 5) {
            Toast toast = Toast.makeText(context, " به لیست علاقه مندی ها اضافه شد!", Toast.LENGTH_LONG);
            toast.show();

        }
        if (i == 55) {
            Toast toast = Toast.makeText(context, " از لیست علاقه مندی ها حذف شد!", Toast.LENGTH_LONG);
            toast.show();

        }
        if (i == 6) {
            Toast toast = Toast.makeText(context, "امتیاز شما ثبت شد !", Toast.LENGTH_LONG);
            toast.show();
        }
        if (i == 7) {
            Toast toast = Toast.makeText(context, "مدرک مورد نظر ارسال شد !", Toast.LENGTH_LONG);
            toast.show();
        }


    }


    /**
     * Determines network connectivity and shows a toast when offline
     */
    public static boolean showstatusnet(Context context) {

        // Returns the same value as statusnet, but shows a toast when offline. A failure while
        // showing the toast is ignored, and the result is still false.
        if (context != null) {
            if (!isOnlinefrag(context)) {
                try {
                    Toast toast = Toast.makeText(context, "اینترنت وصل نیست !", Toast.LENGTH_LONG);
                    toast.show();
                } catch (Exception ignored) {

                }
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Replaces the first "original", then the first "Original", then the first "size" in the
     * address with the requested size, applied in that order. Any result that does not start with
     * "http" gets a fixed host prefixed. Example: "/img/original/a.jpg" with "small" becomes
     * "/img/small/a.jpg" and then gets that host. An empty address returns the host alone.
     */
    public static String sizepic(String address, String size) {
        String res = address;
        String res2 = "";

        res = address.replaceFirst("original", size);
        res = res.replaceFirst("Original", size);
        res = res.replaceFirst("size", size);
        if (res.length() > 0) {
            res2 = res.substring(0, 4);
        } else {
            res2 = "";
        }
        if (!res2.contains("http")) {
            res = "https://www.lodging.example" + res;
        }
        return res;
    }


    public static String splitDigits(int digits) {
        // The pattern groups digits in threes, using the separator of the default locale. Example:
        // 1234567 gives "1,234,567" under an English locale.
        DecimalFormat df = new DecimalFormat("###,###,###");
        return df.format(digits);
    }

    public static String splitDigits2(String x) {
        DecimalFormat df = new DecimalFormat("###,###,###");
        // The pattern has no fraction part, so the value is rounded with DecimalFormat's default
        // HALF_EVEN mode: "1234.5" gives "1,234" and "1235.5" gives "1,236". Text that is not a
        // number throws NumberFormatException.
        return df.format(Double.parseDouble(x));
    }

    /**
     * Same check as isOnlinefrag, with no toast. A null context returns false.
     */
    public static boolean statusnet(Context context) {

        if (context != null) {

            if (!isOnlinefrag(context)) {

                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
