/*
 * Runs a booking screen for one product: it reads the product, guest limit and any preset dates
 * from the launching intent, lets the user pick entry and exit dates in a calendar dialog and a
 * guest count, and sends these to the server to be priced by callpricehome, whose answer fills the
 * price list and the pay button. Month availability is fetched ahead into listnext, tagged with
 * year/month strings, and drawn from there when a calendar dialog opens. The chosen range lives in
 * public static fields (startday, endday, listreserve, reservemain) that other classes can reach.
 * EventBus events report picked dates (senddata), a chosen coupon value (calpricehome) or a
 * cancelled discount (cancelldis), and each leads to a new price call. Confirming runs
 * sendrequesthome, which closes the screen and opens a payment page, a request list or a browser.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.calendarnew_adapter;
import com.prinelix.mihmansho.Adapter.listcoupen;
import com.prinelix.mihmansho.Adapter.listkharidhome;
import com.prinelix.mihmansho.Adapter.mihmanlist;
import com.prinelix.mihmansho.Adapter.paymentlist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.BankParsian;
import com.prinelix.mihmansho.Model.CalendarDatum;
import com.prinelix.mihmansho.Model.Calpricehome;
import com.prinelix.mihmansho.Model.CountMonth.ResponseCountMonth;
import com.prinelix.mihmansho.Model.Getcalendar;
import com.prinelix.mihmansho.Model.Payerbanklist;
import com.prinelix.mihmansho.Model.Payment;
import com.prinelix.mihmansho.Model.Responsediscount;
import com.prinelix.mihmansho.Model.Responsethreemonth;
import com.prinelix.mihmansho.Model.UserCopoun;
import com.prinelix.mihmansho.Model.nextmonthitem;
import com.prinelix.mihmansho.Model.requesttour;
import com.prinelix.mihmansho.Model.utilitycalender;
import com.prinelix.mihmansho.Util.MyViewmihman;
import com.prinelix.mihmansho.Util.PreCachingLayoutManager;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.Util.YourScrollableViewPager;
import com.prinelix.mihmansho.event.calpricehome;
import com.prinelix.mihmansho.event.cancelldis;
import com.prinelix.mihmansho.event.resetcal;
import com.prinelix.mihmansho.event.senddata;
import com.prinelix.mihmansho.event.updateprice;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.joooonho.SelectableRoundedImageView;
import com.sardari.daterangepicker.utils.PersianCalendar;

import io.appmetrica.analytics.AppMetrica;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Static fields outlive each instance of this activity, so onCreate clears the three date lists
 * and onDestroy empties the date strings, while instance fields start fresh each time.
 */
public class kharidhome2 extends AppCompatActivity {

    String picUrl, paymentNote, productCode, guestName;
    /**
     * Empty string means not chosen. Once set, these hold the form returned by
     * Utilty.converttogeorgian, which Utilty.georgtodate parses back; code here tests them with
     * equals(""), so they are expected to be non-null.
     */
    public static String startday = "", endday = "";
    /**
     * Set by clearfirst to the first reserved day found after a chosen start day, and reset to ""
     * each time a calendar dialog opens or an end day is accepted.
     */
    public static String clearfirstdate = "";
    public static int endpage;
    public static int page;
    /**
     * Persian date strings of the days drawn as selected; drawmonth highlights any cell whose date
     * is in it, and clearmonth empties it.
     */
    public static List<String> listreserve = new ArrayList<>();
    /**
     * Persian dates of days the server marked reserved, gathered by drawmonth as months are
     * painted; a range that holds one of them before its exit day is rejected.
     */
    public static List<String> reservemain = new ArrayList<>();
    public static List<String> reservemainemptty = new ArrayList<>();
    public static boolean emptycheck = false;
    /**
     * Set true when a tapped range was rejected, so that same tap does not start a new range; each
     * new tap resets it first.
     */
    public static boolean checkreserve = false;
    /**
     * priceText is the value text of the last price row and must be non-null before the
     * confirmation dialog can open; totalPrice is set only when the price type is 3.
     */
    String priceText, dayOfWeek, totalPrice;
    Dialog newdialog2;
    AlertDialog dialog;
    /**
     * guestCount is sent with every price and request call; guestMax bounds the guest picker;
     * initialMonth and initialYear record today's 0-based Persian month and year before
     * currentCalendar is moved.
     */
    int todayDay, currentYear, guestCount, guestMax, productId, initialMonth, initialYear;
    /**
     * In showcalendar these index the four shown months, 0 to 3; in onCreate and startdialog
     * startMonthIndex instead holds a 0-based month of the year.
     */
    int startMonthIndex, selectedMonthIndex;
    int typeReserve;
    /**
     * Price type from the last price or discount response; 3 makes the confirmation dialog show a
     * total and a prepayment instead of one price.
     */
    int typePrice2 = 0;
    /**
     * currentCalendar is the month on screen, pagerCalendar advances one month for each month
     * fetched ahead, and nextPage1 to nextPage3 are the three months after today used by
     * showcalendar.
     */
    PersianCalendar currentCalendar, pagerCalendar, nextPage1, nextPage2, nextPage3;
    mihmanlist guestCountAdapter;
    List<Integer> guestCounts = new ArrayList<>();
    listcoupen coupenAdapter;
    calendarnew_adapter cAdapter;
    paymentlist paymentAdapter;
    GridLayoutManager paymentLayoutManager;
    listkharidhome priceAdapter;
    public List<utilitycalender> listmonth = new ArrayList<>();
    public int monthposition = 1;
    public String savestartday = "", saveendday = "";
    /**
     * Cache of fetched months, each tagged with a yyyy/MM string built through getstringmonth;
     * lookups scan it in order and use the first matching tag.
     */
    public List<nextmonthitem> listnext = new ArrayList<>();
    LinearLayout entryDateLayout, exitDateLayout, guestsLayout;
    TextView takhfif, coupen, txtstart, txtend, textmihman, tozih, monthNameText, starttext, endtext;
    AppCompatButton buttonpardakht, save;
    RecyclerView recyclerview_result, recyclerpayment;
    LinearLayout daysContainer, next_month, previous_month;
    YourScrollableViewPager viewpager;
    RelativeLayout rellstatus, rellstatus0;
    ConstraintLayout main;
    String discountCode = "";
    /**
     * Coupon value sent as the Copoun query parameter; 0 means no coupon. Together with
     * discountCode it decides which of the two discounts reaches the server.
     */
    int calpricehome = 0;
    List<UserCopoun> couponList = new ArrayList<>();
    /**
     * resetcoupen is set when a coupon was picked, so the next price response keeps the current
     * couponList and the final request clears discountCode; checkdiscount is set when a discount
     * code was accepted, so the final request sends coupon value 0.
     */
    Boolean resetcoupen = false, checkdiscount = false;
    List<BankParsian> bankList = new ArrayList<>();
    /**
     * True once both dates were saved from a calendar dialog or came from the intent; calendar
     * dialogs then redraw the saved range instead of starting empty.
     */
    boolean hasSavedDates = false;
    /**
     * True after the server refused a price for the chosen dates, which makes the next calendar
     * dialog clear them.
     */
    boolean priceError = false;
    /**
     * Needed before submitting; set by the guest picker, or implied when the intent's guest count
     * is above 1.
     */
    boolean guestCountChosen = false;
    /**
     * Taken from the month-count response and passed to the adapter of showcalendar, so it is
     * still false if that dialog opens before the response arrives.
     */
    boolean isLastSecond = false;
    /**
     * Filled by the inject call in onCreate; every request method calls retrofit.create, so none
     * may run before injection.
     */
    @Inject
    Retrofit retrofit;
    PrefManager prefManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseCrashlytics crashlytics;
    /**
     * Intent extra key under which the payment page address is passed to TestActivity2.
     */
    private static final String URL_EXTRA_NAME_STR = "URL_EXTRA_NAME_STR";

    private void initcalendar() {

    }

    /**
     * Each service interface sends the same seven headers, all read from PrefManager at call time,
     * followed by its own query parameters. This one prices a stay for a product, dates, guest
     * count and either a discount code or a coupon value.
     */
    private interface callpricehomeservice {
        @POST("calpricehome")
        Call<Calpricehome> calpricehome(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("discountcode") String discountcode,
                @Query("productid") int productId,
                @Query("startdate") String startdate,
                @Query("enddate") String enddate,
                @Query("countguest") int countguest,
                @Query("Copoun") int copound);
    }

    /**
     * Fetches one month of day data for the product, with date given as a yyyy/MM string.
     */
    private interface sendcalendarservicee {
        @POST("getcalendar")
        Call<Getcalendar> getcalendar(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("productid") int productId,
                @Query("date") String date);
    }

    /**
     * Fetches three months starting at the given date in one response.
     */
    private interface sendcalendarservicee3 {
        @GET("GetCalendarThreeMonth")
        Call<Responsethreemonth> getCalendarThreeMonth(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("ProductId") int productId,
                @Query("Date") String date);
    }

    /**
     * Fetches the number of months given by countmonth; the response items carry no tags, so the
     * caller labels each month itself.
     */
    private interface countmonthservice{
        @POST("GetCalendarWithCountMonth")
        Call<ResponseCountMonth> getCalendarWithCountMonth(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("productid") int productId,
                @Query("countmonth") int month);
    }

    /**
     * Lists the payer banks; each entry says whether it is the default.
     */
    private interface paymentservise{
        @POST("payerbanklist")
        Call<Payerbanklist> payerbanklist(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version);
    }

    /**
     * Starts a payment for an order with the chosen bank and payment type.
     */
    private interface paymentservise2{
        @POST("payment")
        Call<Payment> payment(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("typepayment") int typepayment,
                @Query("payerbank") int payerbank,
                @Query("orderid") int orderid);
    }

    /**
     * Submits the booking request; TypeReserve passes on the type returned by the price call.
     */
    private interface sendrequesthomeservice {
        @GET("sendrequesthome")
        Call<requesttour> sendrequesthome(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("discountcode") String discountcode,
                @Query("productid") int id,
                @Query("startdate") String startdate,
                @Query("enddate") String enddate,
                @Query("countguest") int countguest,
                @Query("TypeReserve") int TypeReserve,
                @Query("Copoun") int Copoun
        );
    }

    /**
     * Checks a discount code against the product, guest count and dates, and returns a recomputed
     * price list.
     */
    private interface gethomediscountservice {
        @GET("gethomediscount")
        Call<Responsediscount> gethomediscount(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String userName,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("discountcode") String discountcode,
                @Query("productid") int id,
                @Query("countguest") int countguest,
                @Query("startdate") String startdate,
                @Query("enddate") String enddate
        );
    }

    /**
     * Binds the screen's views and must follow setContentView. The guestCount set here is only a
     * default that onCreate overwrites from the intent right after.
     */
    private void init() {

        guestCount = 1;

        entryDateLayout = (LinearLayout) findViewById(R.id.linvorod);
        exitDateLayout = (LinearLayout) findViewById(R.id.linkhoroj);
        guestsLayout = (LinearLayout) findViewById(R.id.linmihman);
        recyclerview_result = (RecyclerView) findViewById(R.id.recyclerview_result);
        takhfif = (TextView) findViewById(R.id.takhfif);
        coupen = (TextView) findViewById(R.id.coupen);
        TextView mtndargah = (TextView) findViewById(R.id.mtndargah);
        buttonpardakht = (AppCompatButton) findViewById(R.id.buttonpardakht);
        txtstart = (TextView) findViewById(R.id.txtstart);
        txtend = (TextView) findViewById(R.id.txtend);
        textmihman = (TextView) findViewById(R.id.textmihman);
        rellstatus = (RelativeLayout) findViewById(R.id.rellstatus);
        recyclerpayment = (RecyclerView) findViewById(R.id.recyclerpayment);
        tozih = (TextView) findViewById(R.id.tozih);
        main = (ConstraintLayout) findViewById(R.id.main);
    }

    /**
     * Shows the coupon list in a dialog kept in the shared dialog field, which the coupon-chosen
     * event handler later dismisses; any other dialog stored in that field replaces the reference.
     */
    private void showcoupen() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.coupen_dialog, null);
        alert.setView(dialogView);
        RecyclerView couponRecycler = (RecyclerView) dialogView.findViewById(R.id.recycler_coupen);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        couponRecycler.setItemAnimator(new DefaultItemAnimator());
        couponRecycler.setLayoutManager(layoutManager);
        couponRecycler.setNestedScrollingEnabled(false);
        coupenAdapter = new listcoupen(couponList, this);
        couponRecycler.setAdapter(coupenAdapter);
        dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Lists guest counts 1 to guestMax. A tap stores the count, marks it chosen and, if both dates
     * are set, prices the stay again with the new count.
     */
    private void showmihmanlist() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.citydialog, null);
        alert.setView(dialogView);
        RecyclerView guestCountRecycler = (RecyclerView) dialogView.findViewById(R.id.recycler_city);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        guestCountRecycler.setLayoutManager(layoutManager);
        guestCountAdapter = new mihmanlist(guestCounts, this);
        guestCountRecycler.setAdapter(guestCountAdapter);
        final AlertDialog guestDialog = alert.create();
        guestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        guestDialog.show();
        guestCountRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, guestCountRecycler, new toursfragment.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                guestCount = guestCounts.get(position);
                textmihman.setText(FormatHelper.toPersianNumber2(guestCounts.get(position).toString() + " میهمان"));
                guestDialog.dismiss();
                guestCountChosen = true;
                if (!(startday.equals("")) && !(endday.equals(""))) {
                    // Dates reach the server in Persian form with ASCII digits: startday is parsed
                    // to a Date, formatted as a Persian date and passed through ToEnglishNumber.
                    // The same chain appears wherever prices or requests are sent.
                    callpricehome(discountCode, productId,
                            Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                            Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                            guestCount, calpricehome);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Asks for a discount code and, once dates are set, checks it with gethomediscount; on success
     * that method applies the code to the price list and clears any coupon.
     */
    private void showtakhfif() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.takhfifdialog, null);
        alert.setView(dialogView);
        final EditText takhfifcode = (EditText) dialogView.findViewById(R.id.takhfifcode);
        RelativeLayout requestrell = (RelativeLayout) dialogView.findViewById(R.id.requestrell);
        takhfifcode.setText(discountCode);

        requestrell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Codes of two characters or fewer do nothing: no request and no message.
                if (takhfifcode.getText().toString().length()>2){
                    if (!(startday.equals("")) && !(endday.equals(""))) {
                        gethomediscount(takhfifcode.getText().toString(),productId,guestCount,
                                Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                                Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))));
                        // dialog holds this discount dialog, because it is assigned below before
                        // any click can happen.
                        dialog.dismiss();
                    }else {
                        Utilty.showmessage(kharidhome2.this,"لطفا تاریخ مورد نظر را انتخاب کنید !");
                    }

                }
            }
        });

        dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shows the booking summary before submitting. The button text depends on whether typeReserve
     * is 1, and price type 3 adds the total line above the prepayment line. Confirming shows the
     * progress view, which sendrequesthome hides again on success, on code 1005 and on failure.
     */
    private void showverification() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.verificationdialog, null);
        alert.setView(dialogView);
        SelectableRoundedImageView picImageView = (SelectableRoundedImageView) dialogView.findViewById(R.id.homepic);
        TextView nameView = (TextView) dialogView.findViewById(R.id.name);
        TextView codemelkView = (TextView) dialogView.findViewById(R.id.codemelk);
        TextView price = (TextView) dialogView.findViewById(R.id.price);
        TextView totalPriceView = (TextView) dialogView.findViewById(R.id.totalprice);
        TextView dateView = (TextView) dialogView.findViewById(R.id.date);
        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        RelativeLayout linok = (RelativeLayout) dialogView.findViewById(R.id.linok);
        RelativeLayout lincancell = (RelativeLayout) dialogView.findViewById(R.id.lincancell);


        Glide.with(this).load(Utilty.sizepic(picUrl,"310")).into(picImageView);
        nameView.setText(FormatHelper.toPersianNumber2(guestName));
        codemelkView.setText(FormatHelper.toPersianNumber2(productCode));

        Date da = Utilty.georgtodate(startday);
        Date da2 = Utilty.georgtodate(endday);
        String starting = com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(da);
        String ending = com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(da2);
        dateView.setText(FormatHelper.toPersianNumber2("از "+FormatHelper.toPersianNumber2(starting)+" تا "+FormatHelper.toPersianNumber2(ending)));
        codemelkView.setText(FormatHelper.toPersianNumber2(productCode));
        price.setText(FormatHelper.toPersianNumber2(priceText));

        final AlertDialog verifyDialog = alert.create();
        verifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        verifyDialog.show();
        if (typeReserve == 1){
            ok.setText("تایید و پرداخت");
        }else {
            ok.setText("تایید و ارسال درخواست");
        }
        if (typePrice2 == 3){
            totalPriceView.setVisibility(View.VISIBLE);
            totalPriceView.setText("قیمت کل : " +FormatHelper.toPersianNumber2(totalPrice));
            price.setText("پیش پرداخت : " +FormatHelper.toPersianNumber2(priceText));
        }else {
            totalPriceView.setVisibility(View.GONE);
        }
        linok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
                rellstatus.setVisibility(View.VISIBLE);
                // Keeps the discount code and coupon apart: after a discount code was accepted the
                // coupon value is sent as 0, and after a coupon was picked the discount code is
                // sent empty.
                if (checkdiscount)
                    calpricehome = 0;
                if (resetcoupen)
                   discountCode = "";

                sendrequesthome(discountCode, productId,
                        Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                        Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                        guestCount,typeReserve,calpricehome);
            }
        });
        lincancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
            }
        });
    }

    /**
     * ViewPump wraps the base context so its inflation interceptors apply to every view this
     * activity inflates; it has to be in place before setContentView runs.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Opens the full-screen calendar whose months come from listnext through calendarnew_adapter.
     * With saved dates it rebuilds listreserve from them; otherwise it clears the range and both
     * month indexes. A previous price error clears the dates either way.
     */
    public void showcalendar() {

        clearfirstdate = "";

        if (hasSavedDates){
            listreserve.clear();
            drawincomedate();
        }else {
            startMonthIndex = 0;
            selectedMonthIndex = 0;
            startday = "";
            endday = "";
            listreserve.clear();
            currentCalendar = new PersianCalendar();
        }

        if (priceError){
            startday = "";
            endday = "";
        }


        // Always today's month here, so the month onCreate set from the preset end date does not
        // carry into this dialog.
        currentCalendar = new PersianCalendar();

        nextPage1 = new PersianCalendar();
        // The three following months for the adapter, offset from today by one, two and three
        // months.
        nextPage1.setPersianMonth(currentCalendar.getPersianMonth() + 1);

        nextPage2 = new PersianCalendar();
        nextPage2.setPersianMonth(currentCalendar.getPersianMonth() + 2);

        nextPage3 = new PersianCalendar();
        nextPage3.setPersianMonth(currentCalendar.getPersianMonth() + 3);


        // find which of the four shown months holds the saved start date
        if (hasSavedDates){
            // Example: a saved start whose month field is 05 gives startingMonthIndex 5; if
            // today's 0-based month is 3, nextPage1 holds 4, which equals 5 - 1, so index 1 is
            // chosen. If no shown month matches, both indexes keep their earlier values.
            String startPersianDate = com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday));
            String[] arr = startPersianDate.split("/");
            int startingMonthIndex = Integer.parseInt(arr[1]);
            if (currentCalendar.getPersianMonth() == startingMonthIndex-1){
                selectedMonthIndex = 0;
                startMonthIndex = 0;
            }
            if (nextPage1.getPersianMonth() == startingMonthIndex-1){
                selectedMonthIndex = 1;
                startMonthIndex = 1;
            }
            if (nextPage2.getPersianMonth() == startingMonthIndex-1){
                selectedMonthIndex = 2;
                startMonthIndex = 2;
            }
            if (nextPage3.getPersianMonth() == startingMonthIndex-1){
                selectedMonthIndex = 3;
                startMonthIndex = 3;
            }
        }

        newdialog2 = new Dialog(this, R.style.Theme_Transparent);
        newdialog2.getWindow().setWindowAnimations(R.style.AppTheme_Slide);


        // Lollipop and later get calendar_page_new, older versions calendar_page_new_four.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            newdialog2.setContentView(R.layout.calendar_page_new);
        else
            newdialog2.setContentView(R.layout.calendar_page_new_four);

        // Lets this activity's window draw behind the system bars; the listener below pads the
        // dialog's root by the bar insets so its content stays clear of them.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(newdialog2.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        RecyclerView list = (RecyclerView) newdialog2.findViewById(R.id.list);
        Button saveButton = (AppCompatButton) newdialog2.findViewById(R.id.save);
        RelativeLayout calendarStatus = (RelativeLayout) newdialog2.findViewById(R.id.rellstatus);
        starttext = (TextView) newdialog2.findViewById(R.id.starttext);
        endtext = (TextView) newdialog2.findViewById(R.id.endtext);

        // The adapter receives the fetched months, today's day, the four month calendars and both
        // date views; isLastSecond is whatever CalendarWithCountMonth has stored so far.
        cAdapter = new calendarnew_adapter(listnext, this, todayDay, currentCalendar,
                nextPage1, nextPage2, nextPage3,starttext,endtext,isLastSecond);
        LinearLayoutManager layoutManager = new PreCachingLayoutManager(kharidhome2.this);
        // Starts the list at the month holding the saved start date, or at today's month.
        layoutManager.scrollToPositionWithOffset(selectedMonthIndex,0);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);
        list.setAdapter(cAdapter);

        // Rebuilds both dates from the main screen's text fields, so the dialog opens on the range
        // last saved rather than on one picked and left unsaved.
        if (!(startday.equals("")) && !(endday.equals(""))){
            startday = Utilty.converttogeorgian(txtstart.getText().toString());
            endday = Utilty.converttogeorgian(txtend.getText().toString());
            starttext.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))));
            endtext.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))));
        }

        // Saving needs both dates; with either missing the tap is ignored and the dialog stays
        // open. On success the range is copied to the main screen and to savestartday and
        // saveendday, and the stay is priced again.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(startday.equals("")) && !(endday.equals(""))) {

                    savestartday = startday;
                    saveendday = endday;

                    txtstart.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))));
                    txtend.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))));
                    hasSavedDates = true;

                    callpricehome(discountCode, productId,
                            Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                            Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                            guestCount, calpricehome);

                    newdialog2.dismiss();
                }
            }
        });


        newdialog2.show();

    }

    /**
     * Receives Persian start and end dates picked in the calendar list, shows them and prices the
     * stay at once. starttext and endtext exist only after a calendar dialog has bound them.
     */
    @Subscribe
    public void OnCustomEvent(senddata event) {
        starttext.setText(event.getStart());
        endtext.setText(event.getEnd());
        callpricehome(discountCode, productId,
                Utilty.ToEnglishNumber(event.getStart()),
                Utilty.ToEnglishNumber(event.getEnd()),
                guestCount, calpricehome);
    }

    /**
     * A coupon was picked: closes the coupon dialog, takes the coupon value and prices with an
     * empty discount code. resetcoupen stops the coming response from replacing couponList, so the
     * dialog's list keeps the objects it holds now.
     */
    @Subscribe
    public void OnCustomEvent(calpricehome event) {

        dialog.dismiss();
        resetcoupen = true;
        checkdiscount = false;
        calpricehome = event.getcalpricehome();
        callpricehome("", productId,
                Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                guestCount, calpricehome);
    }

    @Subscribe
    public void OnCustomEvent(resetcal event) {
    }

    /**
     * Clears every coupon's selection and both discount inputs, then prices with neither; the two
     * flags are reset after the call is queued.
     */
    @Subscribe
    public void OnCustomEvent(cancelldis event) {

        for (int i= 0;i<couponList.size();i++){
            couponList.get(i).setSelect(false);
        }

        calpricehome = 0;
        discountCode = "";
        callpricehome("", productId,
                Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                guestCount,0);
        checkdiscount = false;
        resetcoupen = false;
    }

    /**
     * onStart runs on every return to the foreground, and EventBus refuses to register the same
     * subscriber twice, so registration is guarded.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Order matters here: content view before view lookups, injection before any request, and
     * intent extras read before the fields are filled and prices are asked for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kharidhome_2);
        ((Application) getApplication()).getNetComponentjadid("sample_user").inject(this);
        // These static lists may still hold a previous instance's days, so they are emptied first.
        listreserve.clear();
        reservemain.clear();
        reservemainemptty.clear();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        getWindow().setWindowAnimations(R.style.AppTheme_Slide);

        Intent intent = getIntent();
        // guestmax arrives as a string and must be a decimal number, or parseInt throws and the
        // screen fails to open.
        guestMax = Integer.parseInt(intent.getExtras().getString("guestmax"));
        productId = intent.getExtras().getInt("productid");
        paymentNote = intent.getExtras().getString("PaymentNote");
        picUrl = intent.getExtras().getString("pic");
        productCode = intent.getExtras().getString("code");
        guestName = intent.getExtras().getString("name");
        prefManager = new PrefManager(this);


        init();

        // Preset dates from the caller, expected as Persian dates separated by '-' or '/'; empty
        // strings mean no preset range.
        startday = intent.getExtras().getString("startdate");
        endday = intent.getExtras().getString("enddate");
        guestCount = intent.getExtras().getInt("countguest");


        // Guest picker choices 1 to guestMax; a guestMax below 1 leaves the picker empty.
        for (int i = 1; i <= guestMax; i++) {
            guestCounts.add(i);
        }

        // Both start at today; pagerCalendar is the month from which fetched months are labelled.
        currentCalendar = new PersianCalendar();
        pagerCalendar = new PersianCalendar();


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Returning false cancels each draw pass until the root has a non-zero measured height,
        // and then the listener removes itself; that last pass is cancelled too.
        main.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                int height = main.getMeasuredHeight();
                if (height != 0) {
                    main.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });

        entryDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcalendar();
            }
        });

        exitDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcalendar();
            }
        });

        guestsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showmihmanlist();
            }
        });

        coupen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilty.showmessage(kharidhome2.this,"کوپن را در مرحله پرداخت وارد کنید");
            }
        });

        takhfif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilty.showmessage(kharidhome2.this,"کد تخفیف را در مرحله پرداخت وارد کنید");
            }
        });

        // Submitting needs both dates and a chosen guest count. A count above 1 from the intent
        // counts as chosen, so countguest 3 passes while 1 forces the picker. While no price has
        // arrived (priceText null) the tap does nothing.
        buttonpardakht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!guestCountChosen){
                    if (guestCount > 1){
                        guestCountChosen = true;
                    }
                    else {
                        guestCountChosen = false;
                    }
                }

                if (!(startday.equals("")) && !(endday.equals(""))) {
                    if (guestCountChosen){
                        if (priceText != null){
                            showverification();
                        }
                    }else {
                        Utilty.showmessage(kharidhome2.this,"لطفا تعداد میهمانان را انتخاب کنید ");
                    }
                } else {
                    Utilty.showmessage(kharidhome2.this,"لطفا تاریخ شروع و پایان را وارد کنید");
                }
            }
        });

        tozih.setText(FormatHelper.toPersianNumber2(paymentNote));

        // Captured before currentCalendar is moved to a preset month below, so they keep today's
        // values for the past-day checks in drawmonth.
        initialMonth = currentCalendar.getPersianMonth();
        initialYear = currentCalendar.getPersianYear();
        todayDay = currentCalendar.getPersianDay();

        // Example: a preset end written as Y-MM-DD becomes Y/MM/DD; its year and its month minus
        // one move currentCalendar to the 0-based month of the exit date.
        if (!(startday.equals(""))&&!(endday.equals(""))){
            startday = startday.replace('-','/');
            endday = endday.replace('-','/');

            String[] p = Utilty.ToEnglishNumber(endday).split("/");

            currentCalendar.setPersianYear(Integer.parseInt(p[0]));
            currentCalendar.setPersianMonth(Integer.parseInt(p[1])-1);

            // The text fields take the Persian form; only afterwards are startday and endday
            // converted, and both calendar dialogs later rebuild the dates from these fields.
            txtstart.setText(FormatHelper.toPersianNumber2(startday));
            txtend.setText(FormatHelper.toPersianNumber2(endday));
            textmihman.setText(FormatHelper.toPersianNumber2(Integer.toString(guestCount) + " میهمان"));

            // Here startMonthIndex is the 0-based month of the exit date, which startdialog uses
            // to reopen on that month.
            startMonthIndex = currentCalendar.getPersianMonth();

            hasSavedDates=true;

            startday = Utilty.converttogeorgian(startday);
            endday = Utilty.converttogeorgian(endday);

            // Prices the preset range right away, so the pay button and price list are ready.
            callpricehome(discountCode, productId,
                    Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                    Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                    guestCount, calpricehome);
        }

        // Always requests four months ahead, with or without preset dates.
        loadCalendarMonths();
    }

    /**
     * Empties the static date strings so the next instance does not inherit them, and unregisters
     * from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        startday = "";
        endday = "";
        clearfirstdate = "";
        EventBus.getDefault().unregister(this);

    }

    /**
     * Walks the grid of startdialog, rows of seven day views where cells with an empty daystring
     * are padding, and unselects the cell whose Persian date equals date. daysContainer must have
     * been bound by startdialog.
     */
    public void clearstart(String date) {
        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(row);

            for (int colom = 0; colom < 7; colom++) {
                MyViewmihman dayButton = (MyViewmihman) weekLayout.getChildAt(colom);
                if (!(dayButton.daystring.equals(""))) {
                    if (dayButton.persiandate.equals(date)) {
                        dayButton.unselect();
                    }

                }
            }
        }
    }

    /**
     * Finds the first reserved day after date in grid order, stores it in clearfirstdate and
     * clears that cell's reserveboolean. check turns on at date and off after the first hit, so at
     * most one cell changes per call. Callers build date with an unpadded month and a zero-padded
     * day.
     */
    public void clearfirst(String date) {

        boolean check = false;
        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(row);

            for (int colom = 0; colom < 7; colom++) {
                MyViewmihman dayButton = (MyViewmihman) weekLayout.getChildAt(colom);
                if (!(dayButton.daystring.equals(""))) {

                    if (check){
                        if (reservemain.contains(dayButton.persiandate)){
                            clearfirstdate = dayButton.persiandate;
                            dayButton.reserveboolean = false;
                            check = false;
                        }
                    }

                    if (dayButton.persiandate.equals(date)) {
                        check = true;
                    }

                }
            }
        }
    }

    /**
     * Drops the highlighted range and repaints every real cell: reserved cells get the reserved
     * look, others are unselected, and disabled cells get the disabled look last so it wins.
     */
    public void clearmonth() {
        listreserve.clear();
        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(row);

            for (int colom = 0; colom < 7; colom++) {
                MyViewmihman dayButton = (MyViewmihman) weekLayout.getChildAt(colom);
                if (!(dayButton.daystring.equals(""))) {
                    if (dayButton.reservemain) {
                        dayButton.reserve();
                    }

                    if (!dayButton.reservemain) {
                        dayButton.unselect();
                    }

                    if (dayButton.disable) {
                        dayButton.setdisablemonth();
                    }
                }
            }
        }
    }

    /**
     * Adds each day from start through start plus dayDifference to listreserve, then selects grid
     * cells from the start up to but not including the exit day. Example: a difference of 2 adds
     * start, start+1 and start+2, and selects those of the first two shown in the grid. A reserved
     * cell inside drops the range, resets the grid and returns at once.
     */
    public void drawonmonthrange() {

        Date startDate2 = Utilty.georgtodate(startday);
        Date endDate2 = Utilty.georgtodate(endday);

        long dayDifference = Utilty.getDifferenceDays(startDate2, endDate2);
        for (int i = 0; i < dayDifference + 1; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate2);
            calendar.add(Calendar.DATE, i);
            java.util.Date date = calendar.getTime();

            if (!listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(date))) {
                listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(date)));
            }
        }

        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(row);

            for (int colom = 0; colom < 7; colom++) {
                MyViewmihman dayButton = (MyViewmihman) weekLayout.getChildAt(colom);
                if (!(dayButton.daystring.equals(""))) {
                    Date dayDate = Utilty.georgtodate(dayButton.getGeorgiandate());
                    if (dayDate.getTime() >= startDate2.getTime() && dayDate.getTime() < endDate2.getTime()) {
                        if (dayButton.reservemain) {
                            startday = "";
                            endday = "";
                            starttext.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endtext.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            clearmonth();
                            checkreserve = true;
                            Utilty.showmessage(kharidhome2.this,"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                            return;
                        } else {
                            dayButton.select();
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps the pager one page back with animation; viewpager is bound only in startdialog.
     */
    public void pervious() {
        viewpager.setCurrentItem(viewpager.getCurrentItem() - 1, true);
    }

    /**
     * Steps the pager one page forward with animation.
     */
    public void next() {
        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
    }

    /**
     * Same range filling as drawonmonthrange but without touching the grid, so a reopened dialog
     * shows the saved range when drawmonth highlights the listed days.
     */
    public void drawincomedate() {

        Date startDate2 = Utilty.georgtodate(startday);
        Date endDate2 = Utilty.georgtodate(endday);

        long dayDifference = Utilty.getDifferenceDays(startDate2, endDate2);
        for (int i = 0; i < dayDifference + 1; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate2);
            calendar.add(Calendar.DATE, i);
            java.util.Date date = calendar.getTime();

            if (!listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(date))) {
                listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(date)));
            }
        }

    }

    /**
     * Paints one month into the grid of startdialog from the server's day list, in order, then
     * fetches the month after pagerCalendar into listnext.
     */
    public void drawmonth(List<CalendarDatum> data) {


        // Weekday name of day 1 of the shown month; the Util calendar takes a 1-based month, hence
        // the +1.
        dayOfWeek = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(new com.prinelix.mihmansho.Util.PersianCalendar(currentCalendar.getPersianYear(), currentCalendar.getPersianMonth() + 1, 1)).getTime());
        monthNameText.setText(currentCalendar.getPersianMonthName());
        int ii = 0;

        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(row);

            for (int col = 0; col < 7; col++) {

                MyViewmihman dayButton = (MyViewmihman) weekLayout.getChildAt(col);
                // Every cell starts disabled; only cells that receive a day entry are made
                // available below, so trailing cells stay disabled.
                dayButton.setdisable();
                // skip the cells before the month's first weekday
                if (row == 0) {
                    dayOfWeek.equals("شنبه");
                    // Example: when day 1 falls on the weekday tested with col < 3, cells 0 to 2
                    // of the first row are skipped and day 1 lands in column 3; the weekday with
                    // no test here starts at column 0.
                    if (dayOfWeek.equals("یکشنبه") && col < 1) continue;
                    if (dayOfWeek.equals("دوشنبه") && col < 2) continue;
                    if (dayOfWeek.equals("سه شنبه") && col < 3) continue;
                    if (dayOfWeek.equals("چهارشنبه") && col < 4) continue;
                    if (dayOfWeek.equals("پنج شنبه") && col < 5) continue;
                    if (dayOfWeek.equals("جمعه") && col < 6) continue;
                }

                // ii indexes the day list and advances only for filled cells, so padding cells use
                // up no entries.
                if (ii < data.size()) {
                    dayButton.setavailable();
                    // Days before today are disabled only while the shown month is today's month,
                    // by comparing day numbers with todayDay.
                    if (currentCalendar.getPersianMonth() == initialMonth) {

                        if (data.get(ii).getDay() < todayDay) {
                            dayButton.setdisablemonth();
                        }

                        if (data.get(ii).getDay() == todayDay) {
                            dayButton.settoday();
                        }

                    }

                    if (data.get(ii).getUnAvailable()) {
                        dayButton.setdisablemonth();
                    }

                    if (listreserve.size() != 0) {
                        if (listreserve.contains(dayButton.persiandate)){
                            dayButton.select();
                        }
                    }


                    // A day counts as reserved only if its cell is not already disabled, so past
                    // or unavailable days never enter reservemain; contains keeps that list free
                    // of duplicates.
                    if (data.get(ii).getReserved() && !(dayButton.disable)) {
                        dayButton.reserve();
                        if (!reservemain.contains(new String(dayButton.persiandate)))
                            reservemain.add(new String(dayButton.persiandate));
                    }

                    if (!(dayButton.disable) && data.get(ii).getReadyReserve()) {
                        dayButton.setReadyReserve();
                    }

                    // Each draw replaces the cell's listener, which builds dates from the month
                    // held in currentCalendar at tap time.
                    dayButton.setlistener(new MyViewmihman.CalendarListener() {
                        @Override
                        public void onDateSelected(String date) {

                        }

                        @Override
                        public void onDateRangeSelected(String day, int poss) {

                            // Three cases by state: with both dates set, the tap clears them and
                            // then becomes a new start; with only a start, it is an end candidate;
                            // with neither, it becomes the start.
                            checkreserve = false;
                            if (!(startday.equals("")) && !(endday.equals(""))) {
                                endday = "";
                                startday = "";
                                starttext.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                endtext.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }


                            if (!(startday.equals("")) && endday.equals("")) {

                                // Builds the tapped date as year/MM/DD: ToEnglishNumber turns the
                                // day label's digits to ASCII before parseInt, and getstringmonth
                                // pads, so month index 4 and day 7 give /05/07.
                                endday = Utilty.converttogeorgian(currentCalendar.getPersianYear() + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day))));
                                Date selectedStart = Utilty.georgtodate(startday);
                                Date selectedEnd = Utilty.georgtodate(endday);

                                // An end on the same day as the start is accepted.
                                if (selectedEnd.getTime() >= selectedStart.getTime()) {

                                    Date startDate2 = Utilty.georgtodate(startday);
                                    Date endDate2 = Utilty.georgtodate(endday);
                                    boolean check = true;
                                    // Rejects the range if a reserved day falls on or after the
                                    // start and before the exit; a reserved exit day itself is
                                    // allowed. Example: start day 10 and end 13 pass with day 13
                                    // reserved but fail with day 12 reserved.
                                    for (int i = 0; i < reservemain.size(); i++) {
                                        Date date = Utilty.georgtodate(Utilty.converttogeorgian(reservemain.get(i)));
                                        if (date.getTime() >= startDate2.getTime() && date.getTime() < endDate2.getTime()) {
                                            check = false;
                                            startday = "";
                                            endday = "";
                                            starttext.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                            endtext.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                            clearmonth();
                                            checkreserve = true;
                                            Utilty.showmessage(kharidhome2.this,"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                                            break;
                                        }
                                    }

                                    if (check) {
                                        drawonmonthrange();
                                        endtext.setText(FormatHelper.toPersianNumber2(currentCalendar.getPersianYear() + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day)))));
                                    }
                                    clearfirstdate = "";
                                } else {
                                    // The tap is earlier than the start, so the old start is
                                    // unselected and the tapped day becomes the new start.
                                    listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(selectedStart));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(selectedStart));

                                    endday = "";
                                    startday = "";
                                    startday = Utilty.converttogeorgian(currentCalendar.getPersianYear() + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day))));
                                    listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))));
                                    starttext.setText(FormatHelper.toPersianNumber2(currentCalendar.getPersianYear() + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day)))));
                                    endtext.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    clearfirst(currentCalendar.getPersianYear() + "/" + getstringmonthwithoutzero(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day))));

                                }

                            }

                            // Also reached after a rejection cleared both dates; checkreserve then
                            // keeps the rejecting tap from becoming a new start.
                            if (startday.equals("") && endday.equals("")) {
                                if (!checkreserve) {
                                    startday = Utilty.converttogeorgian(currentCalendar.getPersianYear() + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day))));
                                    starttext.setText(FormatHelper.toPersianNumber2(currentCalendar.getPersianYear() + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day)))));
                                    endtext.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                                    clearfirst(currentCalendar.getPersianYear() + "/" + getstringmonthwithoutzero(currentCalendar.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day))));
                                }
                            }

                        }

                        @Override
                        public void onCancel() {
                            clearmonth();
                        }

                    });


                    ii++;
                }


            }
        }

        // Hides both progress views, then advances pagerCalendar and fetches that month into
        // listnext; each draw thus fetches one further month, and a month already in listnext can
        // be appended again.
        rellstatus.setVisibility(View.GONE);
        rellstatus0.setVisibility(View.GONE);
        pagerCalendar.setPersianMonth(pagerCalendar.getPersianMonth() + 1);

        nextmonth(productId, Integer.toString(pagerCalendar.getPersianYear()) + "/" + getstringmonth(pagerCalendar.getPersianMonth() + 1));
    }

    /**
     * Fetches three months in one call and appends three entries: the first tagged with date, the
     * next two with pagerCalendar's following months; pagerCalendar ends one month past the third
     * tag.
     */
    public void sendrequestcalendar3(int productId, final String date) {
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {
                sendcalendarservicee3 service = retrofit.create(sendcalendarservicee3.class);
                Call<Responsethreemonth> call =
                        service.getCalendarThreeMonth(prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                productId,
                                date);

                call.enqueue(new Callback<Responsethreemonth>() {
                    @Override
                    public void onFailure(Call<Responsethreemonth> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Responsethreemonth> call, Response<Responsethreemonth> response) {

                        if (response.body() != null) {

                            nextmonthitem currentpage = new nextmonthitem();
                            currentpage.setDate(date);
                            currentpage.setCalendarData(response.body().getResult().getFirstMonth());
                            listnext.add(currentpage);

                            pagerCalendar.setPersianMonth(pagerCalendar.getPersianMonth() + 1);
                            nextmonthitem currentpage2 = new nextmonthitem();
                            currentpage2.setDate(Integer.toString(pagerCalendar.getPersianYear()) + "/" + getstringmonth(pagerCalendar.getPersianMonth() + 1));
                            currentpage2.setCalendarData(response.body().getResult().getFirstMonth());
                            listnext.add(currentpage2);

                            pagerCalendar.setPersianMonth(pagerCalendar.getPersianMonth() + 1);
                            nextmonthitem currentpage3 = new nextmonthitem();
                            currentpage3.setDate(Integer.toString(pagerCalendar.getPersianYear()) + "/" + getstringmonth(pagerCalendar.getPersianMonth() + 1));
                            currentpage3.setCalendarData(response.body().getResult().getFirstMonth());
                            listnext.add(currentpage3);

                            pagerCalendar.setPersianMonth(pagerCalendar.getPersianMonth() + 1);
                            rellstatus.setVisibility(View.GONE);

                        }
                    }
                });
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Prices the stay and updates the screen. On error code 0 it stores typeReserve, styles and
     * labels the pay button, shows the price rows, refreshes couponList unless a coupon was just
     * picked, keeps the total for price type 3 and the last row's text, then posts updateprice.
     * Other codes show the server's message and set priceError.
     */
    public void callpricehome(final String discountCode, final int productId, final String startDay, final String endDay, final int guest, final int calpricehome) {

        Utilty.showstatusnet(kharidhome2.this);
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {
                callpricehomeservice service = retrofit.create(callpricehomeservice.class);
                Call<Calpricehome> call = service.calpricehome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),discountCode, productId, startDay, endDay, guest,calpricehome);
                call.enqueue(new Callback<Calpricehome>() {

                    @Override
                    public void onFailure(Call<Calpricehome> call, Throwable t) {
                        Utilty.showmessage(kharidhome2.this,"خطا در ارتباط با سرور، لطفا دوباره تلاش کنید");
                    }

                    @Override
                    public void onResponse(Call<Calpricehome> call, Response<Calpricehome> response) {

                        if (response.body() != null) {
                            // The error code is compared through its string form, so only 0 counts
                            // as success.
                            if (response.body().getErrorCode().toString().equals("0")) {

                                priceError = false;
                                typeReserve = response.body().getTypeReserve();
                                if (typeReserve == 1) {
                                    buttonpardakht.setBackgroundResource(R.drawable.prfyekgreen2);
                                } else {
                                    buttonpardakht.setBackgroundResource(R.drawable.brown_border_kharid);
                                }

                                LinearLayoutManager layoutManager = new LinearLayoutManager(kharidhome2.this);
                                recyclerview_result.setItemAnimator(new DefaultItemAnimator());
                                recyclerview_result.setLayoutManager(layoutManager);
                                recyclerview_result.setNestedScrollingEnabled(false);
                                priceAdapter = new listkharidhome(response.body().getListPrice(), kharidhome2.this, response.body().getLastSecond());
                                recyclerview_result.setAdapter(priceAdapter);
                                buttonpardakht.setText(response.body().getButtonText());
                                if (!resetcoupen) {
                                    couponList = response.body().getUserCopounList();
                                }
                                typePrice2 = response.body().getTypePrice();
                                if (typePrice2 == 3){
                                    totalPrice = response.body().getFinalPrice();
                                }
                                // The last row supplies priceText; the list must hold at least one
                                // row, or get(-1) throws inside this callback.
                                int last = response.body().getListPrice().size()-1;
                                priceText = response.body().getListPrice().get(last).getValueText();
                                // Posts the final price with the screen's current date texts and
                                // guest count for any subscriber.
                                EventBus.getDefault().post(new updateprice(response.body().getFinalPrice(),txtstart.getText().toString(),txtend.getText().toString(),guest));


                            } else {
                                Utilty.showmessage(kharidhome2.this,response.body().getErrorDescription());
                                priceError = true;
                            }
                        }

                    }

                });
            } catch (Exception ex) {
            }

        }


    }


    /**
     * Submits the booking. Code 0 reports an analytics event, shows the message, closes this
     * screen and opens either the payment page or the request list. Code 1005 closes it and opens
     * the returned address in a browser. Other codes only show the message.
     */
    public void sendrequesthome(final String discontcode,final int productid,String startdate,String enddate,
                                final int countguest,final int type,final int calpricehome) {

        Utilty.showstatusnet(kharidhome2.this);
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {
                sendrequesthomeservice service = retrofit.create(sendrequesthomeservice.class);
                Call<requesttour> call = service.sendrequesthome(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),discontcode,productid,startdate,enddate,countguest,type,calpricehome);

                call.enqueue(new Callback<requesttour>() {

                    @Override
                    public void onFailure(Call<requesttour> call, Throwable t) {
                        rellstatus.setVisibility(View.GONE);
                        Utilty.showmessage(kharidhome2.this,"خطا در ارتباط با سرور، لطفا دوباره تلاش کنید");
                    }

                    @Override
                    public void onResponse(Call<requesttour> call, Response<requesttour> response) {

                        if (response.body() != null) {

                            if (response.body().getErrorCode() == 0) {
                                // Wrapped so an analytics failure cannot stop the navigation
                                // below.
                                try {
                                    Map<String, Object> eventAttributes = new HashMap<String, Object>();
                                    eventAttributes.put(
                                            "user",  prefManager.Username()
                                    );

                                    AppMetrica.reportEvent("Send Request",eventAttributes);

                                } catch (Exception e) {

                                }
                                // By default the request list gets a type extra of 2; the payment
                                // page instead gets the address under URL_EXTRA_NAME_STR.
                                Intent intent;
                                String extraValue = "2";
                                String extraKey = "type";

                                rellstatus.setVisibility(View.GONE);
                                Utilty.showmessage(kharidhome2.this,response.body().getErrorDescription());
                                // finish only schedules closing, so startActivity below still runs
                                // from this activity.
                                finish();

                                // A null or empty address opens the request list; any other value
                                // opens the payment page with it.
                                if (!(response.body().getPgwSite() == null)) {

                                    if (!(response.body().getPgwSite().equals(""))) {
                                        intent = new Intent(kharidhome2.this, TestActivity2.class);
                                        extraKey = URL_EXTRA_NAME_STR;
                                        extraValue = response.body().getPgwSite();
                                    } else {
                                        intent = new Intent(kharidhome2.this, listrequestactivity2.class);
                                    }

                                } else {
                                    intent = new Intent(kharidhome2.this, listrequestactivity2.class);
                                }

                                intent.putExtra(extraKey, extraValue);
                                startActivity(intent);
                            }

                            else if (response.body().getErrorCode() == 1005) {
                                rellstatus.setVisibility(View.GONE);
                                finish();
                                // The address to open comes from Utilty.addresshelp applied to the
                                // returned value.
                                String url = Utilty.addresshelp(response.body().getPgwSite());

                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Tries Chrome first; if it is not installed the package is
                                // cleared and the system picks any browser.
                                i.setPackage("com.android.chrome");

                                try {
                                    startActivity(i);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome not available, let any browser open it
                                    i.setPackage(null);
                                    startActivity(i);
                                }
                            } else {
                                Utilty.showmessage(kharidhome2.this,response.body().getErrorDescription());
                            }

                        }

                    }

                });
            } catch (Exception ex) {

                rellstatus.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Checks a discount code. On success it clears coupon selections, records the code, zeroes the
     * coupon value, sets checkdiscount, closes the dialog and replaces the price rows and
     * priceText; the pay button and the updateprice event are left as they were.
     */
    public void gethomediscount(final String discontcode,final int productid,final int countguest,final String startdate,final String enddate) {

        Utilty.showstatusnet(kharidhome2.this);
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {
                gethomediscountservice service = retrofit.create(gethomediscountservice.class);
                Call<Responsediscount> call = service.gethomediscount(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),discontcode,productid,countguest,startdate,enddate);
                call.enqueue(new Callback<Responsediscount>() {

                    @Override
                    public void onFailure(Call<Responsediscount> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Responsediscount> call, Response<Responsediscount> response) {

                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {

                                Utilty.showmessage(kharidhome2.this,response.body().getErrorDescription());
                                for (int i = 0; i < couponList.size(); i++) {
                                    couponList.get(i).setSelect(false);
                                }
                                checkdiscount = true;
                                resetcoupen = false;
                                calpricehome = 0;
                                discountCode = discontcode;
                                dialog.dismiss();

                                LinearLayoutManager layoutManager = new LinearLayoutManager(kharidhome2.this);
                                recyclerview_result.setItemAnimator(new DefaultItemAnimator());
                                recyclerview_result.setLayoutManager(layoutManager);
                                recyclerview_result.setNestedScrollingEnabled(false);
                                priceAdapter = new listkharidhome(response.body().getListPrice(), kharidhome2.this, response.body().getLastSecond());
                                recyclerview_result.setAdapter(priceAdapter);

                                typePrice2 = response.body().getTypePrice();
                                if (typePrice2 == 3){
                                    totalPrice = response.body().getFinalPrice();
                                }

                                int last = response.body().getListPrice().size()-1;
                                priceText = response.body().getListPrice().get(last).getValueText();
                            } else {
                                Utilty.showmessage(kharidhome2.this,response.body().getErrorDescription());
                            }
                        }

                    }

                });
            } catch (Exception ex) {
            }

        }


    }


    /**
     * Loads the payer banks, preselects each one the server marks default, and shows them in a
     * two-column grid in recyclerpayment.
     */
    public void sendpayment(){
        Utilty.showstatusnet(kharidhome2.this);
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {

                paymentservise service = retrofit.create(paymentservise.class);
                Call<Payerbanklist> call = service.payerbanklist(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion());

                call.enqueue(new Callback<Payerbanklist>() {
                    @Override
                    public void onFailure(Call<Payerbanklist> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Payerbanklist> call, Response<Payerbanklist> response) {

                        if (response.body() == null) {
                            return;
                        }

                        bankList = response.body().getListBank();
                        for (int i = 0;i<bankList.size();i++){
                            if (bankList.get(i).getDefault()){
                                bankList.get(i).setSelected(true);
                            }
                        }

                        paymentLayoutManager = new GridLayoutManager(kharidhome2.this, 2);
                        paymentAdapter = new paymentlist(bankList, kharidhome2.this);

                        recyclerpayment.setItemAnimator(new DefaultItemAnimator());
                        recyclerpayment.setLayoutManager(paymentLayoutManager);
                        recyclerpayment.setNestedScrollingEnabled(false);
                        recyclerpayment.setAdapter(paymentAdapter);


                    }
                });
            } catch (Exception ex) {
            }

        }
    }

    /**
     * Starts a payment and always shows the server's message; code 1005 closes this screen and
     * opens the returned address, in Chrome if present, else in any browser.
     */
    public void sendpayment2(int typepayment,int payerbank,int orderid) {

        Utilty.showstatusnet(kharidhome2.this);
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {
                paymentservise2 service = retrofit.create(paymentservise2.class);
                Call<Payment> call = service.payment(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),typepayment,payerbank,orderid);
                call.enqueue(new Callback<Payment>() {

                    @Override
                    public void onFailure(Call<Payment> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Payment> call, Response<Payment> response) {

                        if (response.body() != null) {
                            Utilty.showmessage(kharidhome2.this,response.body().getErrorDescription());
                            if (response.body().getErrorCode() == 1005){
                                finish();
                                String url = Utilty.addresshelp(response.body().getPgwSite());

                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setPackage("com.android.chrome");
                                try {
                                    startActivity(i);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome not available, let any browser open it
                                    i.setPackage(null);
                                    startActivity(i);
                                }
                            }

                        }

                    }

                });
            } catch (Exception ex) {
            }

        }
    }

    /**
     * Opens the grid calendar, which draws one month at a time into daysContainer. With saved
     * dates it moves currentCalendar to the saved month and fills listreserve; otherwise it starts
     * at today with no range.
     */
    public void startdialog() {

        clearfirstdate = "";

        if (hasSavedDates){
            // startMonthIndex here is a 0-based month of the year, set by onCreate or by this
            // dialog's save.
            currentCalendar.setPersianMonth(startMonthIndex);
            drawincomedate();
        }else {
            startday = "";
            endday = "";
            listreserve.clear();
            currentCalendar = new PersianCalendar();
        }

        if (priceError){
            startday = "";
            endday = "";
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.custom_calender_home, null);
        alert.setView(dialogView);


        RecyclerView rvCity = (RecyclerView) dialogView.findViewById(R.id.recycler_city);

        LinearLayout swiplayout = (LinearLayout) dialogView.findViewById(R.id.swiplayout);
        viewpager = (YourScrollableViewPager) dialogView.findViewById(R.id.images_pager);
        next_month = (LinearLayout) dialogView.findViewById(R.id.img_next);
        previous_month = (LinearLayout) dialogView.findViewById(R.id.img_previous);
        RelativeLayout dialogStatus = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
        monthNameText = (TextView) dialogView.findViewById(R.id.monthname);
        starttext = (TextView) dialogView.findViewById(R.id.starttext);
        endtext = (TextView) dialogView.findViewById(R.id.endtext);

        save = (AppCompatButton) dialogView.findViewById(R.id.save);
        daysContainer = (LinearLayout) dialogView.findViewById(R.id.llDaysContainer);
        LinearLayout weekid = (LinearLayout) dialogView.findViewById(R.id.weekid);
        // The dialog's own progress view, hidden by drawmonth once a month is painted or by a
        // failed month fetch.
        rellstatus0 = (RelativeLayout) dialogView.findViewById(R.id.rellstatus0);
        rellstatus0.setVisibility(View.VISIBLE);

        if (!(startday.equals("")) && !(endday.equals(""))){
            startday = Utilty.converttogeorgian(txtstart.getText().toString());
            endday = Utilty.converttogeorgian(txtend.getText().toString());
            starttext.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))));
            endtext.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))));
        }


        // Half a second after this call, draws the shown month from listnext if cached, else
        // fetches it; both paths end in drawmonth.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                boolean drawn = false;
                for (int i = 0; i < listnext.size(); i++) {

                    if (listnext.get(i).getDate().equals(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1))) {
                        drawmonth(listnext.get(i).getCalendarData());
                        drawn = true;
                        break;
                    }
                }

                if (!drawn)
                    sendrequestcalendar(productId, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

            }
        }, 500);


        next_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // next_month moves one month back and does nothing at today's month and year; from
                // month 0 it wraps to 11 of the year before.
                if (!(currentCalendar.getPersianMonth() == initialMonth && currentCalendar.getPersianYear() == initialYear)){
                    rellstatus0.setVisibility(View.VISIBLE);
                    int ShowYear = currentCalendar.getPersianYear();
                    int ShowMonth = currentCalendar.getPersianMonth();

                    if (ShowMonth == 0) {
                        currentCalendar.setPersianMonth(11);
                        currentCalendar.setPersianYear(ShowYear - 1);
                    } else
                        currentCalendar.setPersianMonth(ShowMonth - 1);

                    // Draws from the cache when the month is there; otherwise asks the server,
                    // whose answer sendrequestcalendar caches and draws.
                    if (listnext.size() != 0) {

                        // month already loaded: draw it and skip the request
                        boolean checkcanceed = false;

                        for (int i = 0; i < listnext.size(); i++) {
                            if (listnext.get(i).getDate().equals(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1))) {
                                drawmonth(listnext.get(i).getCalendarData());
                                checkcanceed = true;
                                break;
                            }
                        }

                        if (checkcanceed)
                            return;

                        sendrequestcalendar(productId, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

                    } else {
                        sendrequestcalendar(productId, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));
                    }


                }

            }
        });

        previous_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // previous_month moves one month forward, with no limit checked here.
                currentCalendar.setPersianMonth(currentCalendar.getPersianMonth() + 1);
                if (listnext.size() != 0) {

                    // month already loaded: draw it and skip the request
                    boolean checkcanceed = false;
                    for (int i = 0; i < listnext.size(); i++) {
                        if (listnext.get(i).getDate().equals(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1))) {
                            drawmonth(listnext.get(i).getCalendarData());
                            checkcanceed = true;
                            break;
                        }
                    }

                    if (checkcanceed)
                        return;

                    sendrequestcalendar(productId, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

                } else {
                    sendrequestcalendar(productId, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));
                }


            }
        });




        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(startday.equals("")) && !(endday.equals(""))){
                    // Remembers the month shown at save time so the dialog reopens there.
                    startMonthIndex = currentCalendar.getPersianMonth();

                    txtstart.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))));
                    txtend.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))));
                    hasSavedDates = true;

                    callpricehome(discountCode, productId,
                            Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))),
                            Utilty.ToEnglishNumber(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(endday))),
                            guestCount, calpricehome);

                    dialog.dismiss();
                }
            }
        });

        dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();


    }

    /**
     * Fetches one month into listnext without drawing it or hiding any progress view.
     */
    public void nextmonth(int productId, final String date2) {

        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {

                sendcalendarservicee service = retrofit.create(sendcalendarservicee.class);
                Call<Getcalendar> call =
                        service.getcalendar(prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                productId,
                                date2);

                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {

                        if (response.body() != null) {

                            nextmonthitem currentpage = new nextmonthitem();
                            currentpage.setDate(date2);
                            currentpage.setCalendarData(response.body().getCalendarData());
                            listnext.add(currentpage);

                        }
                    }
                });
            } catch (Exception ex) {

            }

        }

    }

    /**
     * Same fetch as nextmonth, but also hides the main progress view on success.
     */
    public void sendrequestcalendarsave(int productId, final String date2) {
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {

                sendcalendarservicee service = retrofit.create(sendcalendarservicee.class);
                Call<Getcalendar> call =
                        service.getcalendar(prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                productId,
                                date2);

                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {
                        if (response.body() != null) {

                            nextmonthitem currentpage = new nextmonthitem();
                            currentpage.setDate(date2);
                            currentpage.setCalendarData(response.body().getCalendarData());
                            listnext.add(currentpage);
                            rellstatus.setVisibility(View.GONE);

                        }
                    }
                });
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Fetches a month and chains to the next one until listnext holds more than three entries.
     * Example: from empty, responses bring the size to 1, 2 and 3, each starting another fetch,
     * and the fourth ends the chain.
     */
    public void sendrequestcalendarnew(final int productId, final String date2) {
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {

                sendcalendarservicee service = retrofit.create(sendcalendarservicee.class);
                Call<Getcalendar> call =
                        service.getcalendar(prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                productId,
                                date2);

                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {
                        if (response.body() != null) {

                            nextmonthitem currentpage = new nextmonthitem();
                            currentpage.setDate(date2);
                            currentpage.setCalendarData(response.body().getCalendarData());
                            listnext.add(currentpage);

                            // Each step advances pagerCalendar before building the next month's
                            // tag.
                            if (listnext.size() <= 3) {
                                pagerCalendar.setPersianMonth(pagerCalendar.getPersianMonth() + 1);
                                sendrequestcalendarnew(productId, Integer.toString(pagerCalendar.getPersianYear()) + "/" + getstringmonth(pagerCalendar.getPersianMonth() + 1));
                            }

                            rellstatus.setVisibility(View.GONE);


                        }
                    }
                });
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Fetches one month, caches it and draws it at once; a failure only hides the dialog's
     * progress view.
     */
    public void sendrequestcalendar(int productId, final String date2) {
        if (Utilty.showstatusnet(kharidhome2.this)) {
            try {

                sendcalendarservicee service = retrofit.create(sendcalendarservicee.class);
                Call<Getcalendar> call =
                        service.getcalendar(prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                productId,
                                date2);

                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {
                        rellstatus0.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {


                        if (response.body() != null) {

                            nextmonthitem currentpage = new nextmonthitem();
                            currentpage.setDate(date2);
                            currentpage.setCalendarData(response.body().getCalendarData());
                            listnext.add(currentpage);
                            rellstatus.setVisibility(View.GONE);
                            drawmonth(response.body().getCalendarData());

                        }
                    }
                });
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Requests four months, labelled from pagerCalendar's month. todayDay is refreshed only when
     * no preset dates exist; with them it keeps the value onCreate took before moving
     * currentCalendar.
     */
    public void loadCalendarMonths() {

        currentCalendar.getPersianMonth();
        currentYear = currentCalendar.getPersianYear();

        if (startday.equals("") || endday.equals("")){
            todayDay = currentCalendar.getPersianDay();
        }

        CalendarWithCountMonth(productId,4,Integer.toString(currentYear) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));
    }

    /**
     * Pads to two digits: 5 gives 05, 12 gives 12.
     */
    public String getstringmonth(int p) {
        String month = Integer.toString(p);
        if (p < 10)
            month = "0" + month;

        return month;
    }


    /**
     * Unpadded: 5 gives 5; used only to build the date passed to clearfirst.
     */
    public String getstringmonthwithoutzero(int p) {
        String month = Integer.toString(p);

        return month;
    }

    /**
     * Fetches countmonth months and tags each with pagerCalendar's current month, advancing it
     * once per entry, so the tags assume the server lists months in order from there. It also
     * stores isLastSecond and hides the main progress view.
     */
    public void CalendarWithCountMonth(final int productId,
                                       final int countmonth,
                                       String persianDate) {

        if (Utilty.showstatusnet(kharidhome2.this)) {

            try {
                retrofit.create(countmonthservice.class)
                        .getCalendarWithCountMonth(
                                prefManager.Ucode(),
                                prefManager.Token(),
                                prefManager.getIMEI(),
                                prefManager.Username(),
                                prefManager.Password(),
                                prefManager.getcity(),
                                prefManager.getVersion(),
                                productId,
                                countmonth
                        )
                        .enqueue(new Callback<ResponseCountMonth>() {

                            @Override
                            public void onFailure(Call<ResponseCountMonth> call, Throwable t) {

                            }

                            @Override
                            public void onResponse(Call<ResponseCountMonth> call, Response<ResponseCountMonth> response) {
                                if (response.body() != null) {
                                    isLastSecond = response.body().getIsLastSecond();
                                    for (int i = 0; i < response.body().getResult().size(); i++) {
                                        nextmonthitem currentpage = new nextmonthitem();
                                        currentpage.setDate(Integer.toString(pagerCalendar.getPersianYear()) + "/" + getstringmonth(pagerCalendar.getPersianMonth() + 1));
                                        currentpage.setCalendarData(response.body().getResult().get(i).getData());
                                        listnext.add(currentpage);

                                        pagerCalendar.setPersianMonth(pagerCalendar.getPersianMonth() + 1);

                                    }

                                   rellstatus.setVisibility(View.GONE);

                                }

                            }
                        });
            } catch (Exception ex) {

            }

        }
    }

}
