/*
 * Shows one Persian month of a product's calendar as a grid of day cells and lets the user pick
 * date ranges, either to mark days reserved or free, or to give them a new price. It sends those
 * changes to the server through Retrofit. sendrequestcalendar fetches a month, caches it in
 * listnext and hands it to drawmonth. drawmonth fills the cells, wires each cell's range-tap
 * listener and prefetches a further month through nextmonth. The month buttons reuse a cached
 * month when listnext holds one and fetch otherwise. Selections live in static lists and in
 * startday/endday, so they outlive a redraw; onDestroy and the EventBus handlers reset them.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinelix.mihmansho.Adapter.DataAdaptermanagement;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.CalendarDatum;
import com.prinelix.mihmansho.Model.Dates;
import com.prinelix.mihmansho.Model.Datescalendar;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.GetHelp;
import com.prinelix.mihmansho.Model.Getcalendar;
import com.prinelix.mihmansho.Model.NumberConverter;
import com.prinelix.mihmansho.Model.nextmonthitem;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyView;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.refreshcalendar;
import com.prinelix.mihmansho.event.resetcalendar;
import com.google.gson.Gson;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class custom_calender3 extends Fragment {
    /**
     * Persian dates (as MyView.persiandate) picked in reserve mode; drawmonth re-selects them on
     * every redraw, and the submit click sends those not already in listreservemain as
     * reserve=true.
     */
    public static List<String> listreserve = new ArrayList<>();
    /**
     * Persian dates sent as reserve=false on submit; drawonmonthrange removes dates from it when
     * they fall inside a newly drawn reserve range, and swiitch and finishreserve empty it.
     */
    public static List<String> listreserveno = new ArrayList<>();
    /**
     * Persian dates known to be reserved: those the server reported as reserved while drawing,
     * plus those merged in by finishreserve after a successful submit. In reserve mode, swiitch
     * paints a cell as reserved only if its date is in this list.
     */
    public static List<String> listreservemain = new ArrayList<>();
    /**
     * Persian dates picked in price mode; drawmonth re-selects them, the submit sends them as the
     * Dates field, and finishprice applies the new price to them and then empties the list.
     */
    public static ArrayList<String> listprice = new ArrayList<>();
    /**
     * Start of the range being picked, as a Gregorian string from Utilty.converttogeorgian. The
     * empty string means no start has been tapped yet; endday works the same way for the end.
     */
    public static String startday;
    public static String endday;
    /**
     * Month on screen; its month index counts from 0, which is why every request string uses
     * getPersianMonth() + 1.
     */
    PersianCalendar currentCalendar;
    /**
     * Cursor for prefetching: drawmonth moves it one month forward on each call, whatever month
     * was just drawn, and fetches the month it then points to.
     */
    PersianCalendar nextMonthCalendar;
    View rootView;
    private ProgressBar progressBar;
    /**
     * Lets the tab choice from the server's order type be applied only by the first successful
     * calendar response.
     */
    boolean firstLoad = true;
    @Inject
    Retrofit retrofit;
    /**
     * Today's 0-based Persian month, year and day; they gate the next button and mark past and
     * current days in the grid.
     */
    int todayMonth, todayYear, todayDay;
    LinearLayout previousButton, nextButton;
    TextView monthNameText, takText, bazeText, reserveText, priceText, headerText ,persianPriceAddText ,persianPriceText,helpDescriptionText;
    /**
     * Cache of fetched months. Each entry pairs a "yyyy/MM" string with that month's day data, and
     * the month buttons take the first entry whose string matches. Entries can repeat for one
     * month, and finishprice and finishreserve empty the cache so edited months are fetched again.
     */
    public List<nextmonthitem> listnext = new ArrayList<>();
    int blackColor = Color.parseColor("#000000");
    int whiteColor = Color.parseColor("#ffffff");
    /**
     * Static mode flag read while drawing and selecting: true means reserve mode, false means
     * price mode.
     */
    public static boolean reserve;
    public static boolean tak;
    private TextView submitButtonText;
    LinearLayout daysContainer, changePriceLayout, helpLayout ,moreInfoLayout;
    RelativeLayout reserveTabLayout, priceTabLayout, takTabLayout, bazeTabLayout, persianPriceRow ,
            requestLayout, statusLayout,loadingLayout, backArrow ,deleteLayout,helpDescriptionLayout, addedPriceLayout ,newPriceLayout ,persianPriceAddRow;
    /**
     * Weekday name of the shown month's first day, plus the two URLs the server returns with each
     * month.
     */
    String firstDayOfWeek, helpUrl, editBasePriceUrl;
    EditText priceEditText,priceAddEditText;
    ScrollView scrollView;
    /**
     * Last-second price from the server divided by 1000; it is only set while lastSecond is true.
     */
    Integer lastSecondPrice;
    PrefManager prefManager;
    /**
     * reserveMode only chooses which help page to ask for, while reserve drives drawing and
     * submitting. showAddedGuestPrice, set from each calendar response, decides whether a second
     * price is required.
     */
    boolean priceSelected, priceEditing, lastSecond, reserveMode = true, helpOpened = false , showAddedGuestPrice;
    int typeOrder;
    /**
     * Sends a new price, and an extra-guest price, for the given Persian dates of a product. On
     * success it clears both inputs and repaints the chosen cells through finishprice, passing the
     * price exactly as entered. Every path gives the submit button back its text and hides the
     * progress bar.
     */
    public void Editpricecalendarnew(final ArrayList<String> dates, int productId, final BigInteger price , BigInteger addedprice) {
        Utilty.showstatusnet(getActivity());
        // Only the result of this second call decides whether the request is made; without it, the
        // else branch just restores the button.
        if (Utilty.showstatusnet(getActivity())) {
            try {
                neweditpriceservise service = retrofit
                        .create(neweditpriceservise.class);
                retrofit2.Call<General> call = service.editPricesCalendar(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), dates, productId, price ,addedprice);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        statusLayout.setVisibility(View.GONE);

                        if (response.body() != null) {
                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            // Error code 1001 triggers Utilty.Login again, but only when a
                            // username or a password is stored; the message is shown for every
                            // non-null body, success or not.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(getActivity(), retrofit, prefManager);
                                }
                            }

                            // Code 0 is success: the price inputs are emptied, and the selected
                            // cells get the new price and lose their selection.
                            if (response.body().getErrorCode() == 0) {
                                priceEditText.setText("");
                                priceAddEditText.setText("");
                                priceEditing = true;
                                finishprice(String.valueOf(price));
                            }
                        }
                        submitButtonText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        submitButtonText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        // After a failed call, or one that threw, priceEditing is set back to
                        // false two seconds later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                priceEditing = false;
                            }
                        }, 2000);
                    }
                });

            } catch (Exception e) {
                submitButtonText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        priceEditing = false;
                    }
                }, 2000);
            }
        } else {
            submitButtonText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }


    }
    /**
     * Reloads the calendar only when the event's message is true and DataAdaptermanagement.shown
     * is set. It clears every selection, cache and range, sets the order type back to 1, resets
     * both calendars to today and fetches today's month. Once a load has succeeded, firstLoad is
     * already false, so this reload leaves the tabs as they are.
     */
    @Subscribe
    public void OnCustomEvent(refreshcalendar refreshcalendar) {
        if (refreshcalendar.getMessage()) {
            if (DataAdaptermanagement.shown) {
                loadingLayout.setVisibility(View.VISIBLE);
                startday = "";
                endday = "";
                DataAdaptermanagement.type = 1;
                listnext.clear();
                listreserve.clear();
                listprice.clear();
                listreserveno.clear();
                listreservemain.clear();
                currentCalendar = new PersianCalendar();
                nextMonthCalendar = new PersianCalendar();
                todayMonth = currentCalendar.getPersianMonth();
                currentCalendar.getPersianMonth();
                todayYear = currentCalendar.getPersianYear();
                todayDay = currentCalendar.getPersianDay();
                scrollView.fullScroll(View.FOCUS_UP);
                sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(todayYear) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

            }

        }



    }

    /**
     * Same full reset and reload as the refresh event above, but done every time, with no
     * condition checked.
     */
    @Subscribe
    public void OnCustomEvent(resetcalendar event) {
        loadingLayout.setVisibility(View.VISIBLE);
        startday = "";
        endday = "";
        DataAdaptermanagement.type = 1;
        listnext.clear();
        listreserve.clear();
        listprice.clear();
        listreserveno.clear();
        listreservemain.clear();
        currentCalendar = new PersianCalendar();
        nextMonthCalendar = new PersianCalendar();
        todayMonth = currentCalendar.getPersianMonth();
        currentCalendar.getPersianMonth();
        todayYear = currentCalendar.getPersianYear();
        todayDay = currentCalendar.getPersianDay();
        scrollView.fullScroll(View.FOCUS_UP);
        sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(todayYear) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

    }

    /**
     * Posts the reservation JSON built by the submit click as a text/plain multipart part. It
     * shows the server message only on success, and on any outcome it hides the status layout and
     * restores the submit button.
     */
    public void ReserveDates(String datesJson) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {

                reserveservisedates service = retrofit
                        .create(reserveservisedates.class);
                // The JSON travels as a plain-text part named Dates, matching the @Part on
                // reserveservisedates.
                MediaType MEDIA_TYPE_FILE = MediaType.parse("text/plain");
                RequestBody payload = RequestBody.create(MEDIA_TYPE_FILE, datesJson);

                retrofit2.Call<General> call = service.reserveDates(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), payload);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        statusLayout.setVisibility(View.GONE);

                        if (response.body() != null) {
                            // As in the price request, code 1001 triggers a new login when a
                            // username or password is stored.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(getActivity(), retrofit, prefManager);
                                }
                            }
                            if (response.body().getErrorCode() == 0) {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                // Lists are merged and cleared only if reserve mode is still on
                                // when the response arrives; if the user has moved to the price
                                // tab by then, finishreserve is skipped.
                                if (reserve) {
                                    finishreserve();
                                }
                            }
                        }
                        submitButtonText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);

                        submitButtonText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
                submitButtonText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            statusLayout.setVisibility(View.GONE);
            submitButtonText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the selection off every filled cell whose persiandate equals the given date; blank
     * cells (empty daystring) are skipped, and the grid is assumed to have seven cells per row.
     */
    public void clearstart(String persianDate) {
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout parentLinearLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyView childView = (MyView) parentLinearLayout.getChildAt(j);
                if (!childView.daystring.equals("")) {
                    if (childView.persiandate.equals(persianDate)) {
                        childView.unselect();
                    }
                }
            }
        }
    }

    /**
     * Fills the grid from one month's day data and prefetches the following month. Rows are walked
     * top to bottom and cells left to right, and k moves through data only when a cell takes a
     * day. Row 0 skips the cells before the first weekday, and cells left over after the data runs
     * out stay blank and disabled. Each filled cell gets the state of its day, the selections from
     * the mode's list, and a listener that builds a start-to-end range from taps.
     */
    public void drawmonth(List<CalendarDatum> data) {
        // Builds the first day of the shown month (month + 1, day 1), converts it to a Gregorian
        // date and takes its Persian weekday name, which the chain below turns into a column
        // offset.
        firstDayOfWeek = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(new com.prinelix.mihmansho.Util.PersianCalendar(currentCalendar.getPersianYear(), currentCalendar.getPersianMonth() + 1, 1)).getTime());

        monthNameText.setText(currentCalendar.getPersianMonthName());

        // Index into data, moved forward only after a cell takes a day, so the skipped leading
        // cells use up no data.
        int k = 0;
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout parentLinearLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyView childView = (MyView) parentLinearLayout.getChildAt(j);
                // Every cell is first blanked and disabled, so a cell the data never reaches keeps
                // nothing from the month drawn before.
                childView.setnumber("", "", currentCalendar);
                childView.setdisable();
                // in the first week, leave the cells before the month's first weekday empty
                if (i == 0) {
                    // Columns start at Saturday. A month starting on Saturday uses all of row 0,
                    // while one starting on Sunday leaves column 0 empty, Monday leaves columns
                    // 0–1 empty, and so on up to Friday, which leaves columns 0–5 empty. A name
                    // matching none of these skips no cells.
                    if (firstDayOfWeek.equals("شنبه")) {

                    } else if (firstDayOfWeek.equals("یکشنبه")) {

                        if (j < 1) {
                            continue;
                        }


                    } else if (firstDayOfWeek.equals("دوشنبه")) {
                        if (j < 2) {
                            continue;
                        }

                    } else if (firstDayOfWeek.equals("سه شنبه")) {
                        if (j < 3) {
                            continue;
                        }
                    } else if (firstDayOfWeek.equals("چهارشنبه")) {
                        if (j < 4) {
                            continue;
                        }

                    } else if (firstDayOfWeek.equals("پنج شنبه")) {
                        if (j < 5) {
                            continue;
                        }
                    } else if (firstDayOfWeek.equals("جمعه")) {
                        if (j < 6) {
                            continue;
                        }
                    }

                }

                // A day is drawn only while data remains. For example, with 30 days and a Sunday
                // start, row 0 takes days 1–6 in columns 1–6, and k reaches 30 somewhere in a
                // later row.
                if (k < data.size()) {
                    childView.setnumber(FormatHelper.toPersianNumber2(data.get(k).getDay().toString()), data.get(k).getPrice(), currentCalendar);
                    childView.setavailable();
                    childView.settype(data.get(k).getTypeReserved());
                    // In today's month, days before today are drawn with setdisablemonth. Today is
                    // marked with settoday and, while last-second pricing is on, shows
                    // lastSecondPrice in the form the current mode uses.
                    if (currentCalendar.getPersianMonth() == todayMonth && currentCalendar.getPersianYear() == todayYear) {
                        if (data.get(k).getDay() < todayDay) {
                            childView.setdisablemonth();
                        }
                        if(currentCalendar.getPersianMonth() == todayMonth){
                        if (data.get(k).getDay() == todayDay) {
                            childView.settoday();
                            // The first argument of setIslastsecond is the reserve flag, so the
                            // same price is passed in both modes and only the mode flag differs.
                            if (lastSecond) {
                                if (reserve) {
                                    childView.setIslastsecond(true, Integer.toString(lastSecondPrice));
                                } else {
                                    childView.setIslastsecond(false, Integer.toString(lastSecondPrice));
                                }
                            }
                        }}
                    }
                    // Ready-to-reserve and holiday marks go only on enabled cells, and column 6
                    // (Friday, given the Saturday-first layout) is always given the holiday mark.
                    if (!childView.disable) {
                        if (data.get(k).getReadyReserve()) {
                            childView.setReadyReserve();
                        }
                        if (data.get(k).getHolyDay()) {
                            childView.setHolyDay();
                        }
                        if(j==6){
                            childView.setHolyDay();
                        }
                    }
                    // For a day the server reports as reserved, its date is added to
                    // listreservemain the first time it is seen. In reserve mode the cell is
                    // marked reserved unless the user has listed it in listreserveno; in price
                    // mode only cells whose type is 1 are marked. Both branches of this if carry
                    // out the same steps.
                    if(!reserve){
                        if (!childView.disable) {
                            if (data.get(k).getReserved()) {
                                if (listreservemain.contains(childView.persiandate)) {
                                    if (reserve) {
                                        if (!listreserveno.contains(childView.persiandate)) {
                                            childView.reserve();
                                        }
                                    } else {
                                        if (listreservemain.contains(childView.persiandate)) {
                                            if (childView.type == 1) {
                                                childView.reserve();
                                            }
                                        }
                                    }
                                } else {
                                    // Recording the server's reserved dates here is what later
                                    // lets swiitch and the submit click tell existing reservations
                                    // from new picks.
                                    listreservemain.add(new String(childView.persiandate));
                                    if (reserve) {
                                        if (!listreserveno.contains(childView.persiandate)) {
                                            childView.reserve();
                                        }
                                    } else {
                                        if (childView.type == 1) {
                                            childView.reserve();
                                        }
                                    }
                                }

                            }
                        }
                    }
                    else {
                        if (!childView.disable) {
                            if (data.get(k).getReserved()) {
                                if (listreservemain.contains(childView.persiandate)) {
                                    if (reserve) {
                                        if (!listreserveno.contains(childView.persiandate)) {
                                            childView.reserve();
                                        }
                                    } else {
                                        if (listreservemain.contains(childView.persiandate)) {
                                            if (childView.type == 1) {
                                                childView.reserve();
                                            }
                                        }
                                    }
                                } else {
                                    listreservemain.add(new String(childView.persiandate));
                                    if (reserve) {
                                        if (!listreserveno.contains(childView.persiandate)) {
                                            childView.reserve();
                                        }
                                    } else {
                                        if (childView.type == 1) {
                                            childView.reserve();
                                        }
                                    }
                                }

                            }
                        }
                    }

                    // Re-selects the cells whose dates are in the current mode's list, so picks
                    // made in another month or before a redraw appear again.
                    if(reserve){
                    if (listreserve.size() != 0) {
                        if (listreserve.contains(childView.persiandate)) {
                            childView.select();
                        }
                    }}else {
                        if (listprice.size() != 0) {
                            if (listprice.contains(childView.persiandate)) {
                                childView.select();
                            }
                        }}

                    if (!childView.disable) {
                        if (data.get(k).getReadyReserve()) {
                            childView.setReadyReserve();
                        }
                    }
                    // Unavailable days are drawn with setdisablemonth last, after every other mark
                    // has been applied.
                    if (data.get(k).getUnAvailable()) {
                        childView.setdisablemonth();
                    }

                    // Handles range picking through taps. The first tap sets startday and the
                    // second sets endday; if the end comes before the start, the start moves to
                    // the second tap instead. A tap made while both ends are set clears them and
                    // starts a new range. Dates are built as "Y/MM/d" from the shown month and the
                    // tapped day, and then converted to Gregorian.
                    childView.setlistener(new MyView.CalendarListener() {
                        @Override
                        public void onDateSelected(String persiandate) {

                        }
                        @Override
                        public void onDateRangeSelected(String persiandate) {
                            Date start;
                            Date end;
                            if (reserve) {
                                // If a full range already exists, both ends are cleared, so this
                                // tap then falls through to the last block and becomes a new
                                // start.
                                if (startday.equals("") || endday.equals("")) {

                                } else {
                                    endday = "";
                                    startday = "";
                                }
                                // With only a start set, this tap is the end. An end equal to the
                                // start is not earlier, so a single day goes through
                                // drawonmonthrange as a one-day range.
                                if (!startday.equals("")) {
                                    if (endday.equals("")) {
                                        endday = Utilty.converttogeorgian(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + FormatHelper.ToEnglishNumber(persiandate));
                                        start = Utilty.georgtodate(startday);
                                        end = Utilty.georgtodate(endday);

                                        // Backwards range: the old start leaves listreserve and
                                        // loses its selection, and this tap becomes the new start,
                                        // added to listreserve directly. For example, tapping day
                                        // 12 and then day 8 leaves the start at day 8 with no end.
                                        if (end.getTime() < start.getTime()) {
                                            listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                            clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                            endday = "";
                                            startday = "";
                                            startday = Utilty.converttogeorgian(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + FormatHelper.ToEnglishNumber(persiandate));
                                            listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday))));
                                        } else
                                            drawonmonthrange();
                                    }

                                }

                                // Reached on a first tap or just after a full range was cleared;
                                // only the start is recorded here, and no list is changed.
                                if (startday.equals("") && endday.equals("")) {
                                    startday = Utilty.converttogeorgian(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + FormatHelper.ToEnglishNumber(persiandate));
                                }

                            } else {
                                if (startday.equals("") || endday.equals("")) {

                                } else {
                                    endday = "";
                                    startday = "";
                                }
                                if (!startday.equals("")) {
                                    if (endday.equals("")) {
                                        endday = Utilty.converttogeorgian(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + FormatHelper.ToEnglishNumber(persiandate));
                                        start = Utilty.georgtodate(startday);
                                        end = Utilty.georgtodate(endday);

                                        // Price-mode version of the same logic, using listprice.
                                        // Here an ordered range is handled by a separate >= check
                                        // rather than an else branch.
                                        if (end.getTime() < start.getTime()) {
                                            listprice.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                            clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                            endday = "";
                                            startday = "";
                                            startday = Utilty.converttogeorgian(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + FormatHelper.ToEnglishNumber(persiandate));
                                            listprice.add(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(startday)));
                                        }
                                        if (end.getTime() >= start.getTime()) {
                                            drawonmonthrange();
                                        }
                                    }

                                }

                                if (startday.equals("") && endday.equals("")) {
                                    startday = Utilty.converttogeorgian(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1) + "/" + FormatHelper.ToEnglishNumber(persiandate));
                                }

                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // Moves to the next day of data only after this cell has taken a day.
                    k++;
                }
            }
        }
        statusLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // Moves the prefetch cursor one month on every draw. After the first draw it points to
        // today's month plus one, and after a second draw to plus two, whatever month was shown.
        nextMonthCalendar.setPersianMonth(nextMonthCalendar.getPersianMonth() + 1);
        // The fetch starts from a background executor; the request is still queued through
        // Retrofit, and its callback only adds to listnext.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                nextmonth(DataAdaptermanagement.idd, Integer.toString(nextMonthCalendar.getPersianYear()) + "/" + getstringmonth(nextMonthCalendar.getPersianMonth() + 1));
            }
        });

    }

    /**
     * Turns startday..endday into selections. It first adds every date of the range, inclusive, to
     * the current mode's list without repeats, which covers days in months not on screen. It then
     * selects the visible cells whose Gregorian date lies in the range.
     */
    public void drawonmonthrange() {
        Date date1 = Utilty.georgtodate(startday);
        Date date2 = Utilty.georgtodate(endday);
        // Whole days between the two ends; the loop runs difference + 1 times, so that start day 3
        // to end day 5 gives 2 and adds days 3, 4 and 5.
        long difference = Utilty.getDifferenceDays(date1, date2);
        for (int i = 0; i < 1 + difference; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.DATE, i);
            Date resultdate = new Date(c.getTimeInMillis());
            if (reserve) {
                if (!listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(resultdate))) {
                    listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(resultdate)));
                }
            } else {
                if (!listprice.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(resultdate))) {
                    listprice.add(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(resultdate));
                }
            }

        }

        // Only the month on screen is repainted; dates of the range in other months are already in
        // the list and get selected when drawmonth shows them.
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout parentLinearLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyView childView = (MyView) parentLinearLayout.getChildAt(j);
                if (!childView.daystring.equals("")) {
                    Date myDate = Utilty.georgtodate(childView.getGeorgiandate());
                    if (myDate.getTime() >= date1.getTime() && myDate.getTime() <= date2.getTime()) {
                        // In either mode, a type-1 cell inside the range is taken back out of
                        // listprice, even as it is selected.
                        if (childView.type == 1) {
                            listprice.remove(childView.persiandate);
                        }
                        childView.select();

                        // Picking a range in reserve mode takes its visible dates out of
                        // listreserveno.
                        if (reserve) {
                            if (listreserveno.contains(new String(childView.persiandate))) {
                                listreserveno.remove(new String(childView.persiandate));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called after a successful price edit: enabled cells in listprice show the new price and lose
     * their selection. Both lists are then emptied, so the next month change fetches fresh data
     * rather than cached prices.
     */
    public void finishprice(String price) {

        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout parentLinearLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyView childView = (MyView) parentLinearLayout.getChildAt(j);
                if (!childView.daystring.equals("")) {
                    if (!childView.disable) {
                        if (listprice.contains(new String(childView.persiandate))) {
                            childView.setprice(price);
                            childView.unselect();
                        }
                    }
                }
            }
        }

        // Emptying listnext makes the month buttons call sendrequestcalendar, since they only
        // search the cache when it holds entries.
        listprice.clear();
        listnext.clear();
    }

    /**
     * Commits a successful reservation locally: picked dates join listreservemain, released dates
     * leave it, and swiitch repaints the grid from the result. The working lists and the month
     * cache are then emptied.
     */
    public void finishreserve() {

        for (int i = 0; i < listreserve.size(); i++) {
            if (!listreservemain.contains(new String(listreserve.get(i)))) {
                listreservemain.add(new String(listreserve.get(i)));
            }
        }


        // Removal runs after the merge, so a date found in both listreserve and listreserveno ends
        // up not reserved.
        for (int i = 0; i < listreserveno.size(); i++) {
            if (listreservemain.contains(new String(listreserveno.get(i)))) {
                listreservemain.remove(new String(listreserveno.get(i)));
            }
        }
        // Repainting has to happen before listreserveno is emptied; swiitch empties it as well.
        swiitch();
        listreserve.clear();
        listreserveno.clear();
        listnext.clear();
    }

    /**
     * Asks the server for the help content of the given page key and opens one of two screens.
     * When the HTML holds a "*https" marker, the web screen gets the text between that asterisk
     * and "*</p>"; otherwise the help screen gets the raw HTML. Failures and exceptions do
     * nothing.
     */
    public void getHelp(String link) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {

                getHelpservise service = retrofit
                        .create(getHelpservise.class);
                retrofit2.Call<GetHelp> call = service.getHelp(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), link);
                call.enqueue(new Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {

                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                if (getContext() != null) {
                                    // For example, HTML of the form <p>*https-address*</p> starts
                                    // the web help screen with just the https-address part, since
                                    // the substring starts one character after the asterisk.
                                    if (response.body().getHtml().contains("*https")) {
                                        String url = response.body().getHtml().substring(response.body().getHtml().indexOf("*https") + 1, response.body().getHtml().indexOf("*</p>"));
                                        Intent intent = new Intent(getContext(), TestActivity2helpweb.class);
                                        intent.putExtra("URL_EXTRA_NAME_STR", url);
                                        startActivity(intent);
                                    }
                                    else {
                                        Intent intent = new Intent(getContext(), TestActivity2help.class);
                                        intent.putExtra("URL_EXTRA_NAME_STR", response.body().getHtml());
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetHelp> call, Throwable t) {

                    }
                });

            } catch (Exception e) {


            }
        }
    }

    /**
     * Pads a month number to two digits for the "yyyy/MM" request and cache strings, so 7 becomes
     * "07" and 12 stays "12".
     */
    public String getstringmonth(int month) {
        String paddedMonth;
        String mounthstring = Integer.toString(month);
        if (month < 10) {
            paddedMonth = "0" + mounthstring;
        } else {
            paddedMonth = mounthstring;
        }
        return paddedMonth;
    }

    /**
     * Prefetch: fetches one month's data and, when a body comes back, adds it to listnext under
     * the given date string. It draws nothing, so a cached month appears only when the month
     * buttons look it up.
     */
    public void nextmonth(int productid, String date) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                sendcalendarservicee service = retrofit
                        .create(sendcalendarservicee.class);
                retrofit2.Call<Getcalendar> call = service.getcalendar(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), productid, date);
                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {

                        if (response.body() != null) {
                            nextmonthitem item = new nextmonthitem();
                            item.setDate(date);
                            item.setCalendarData(response.body().getCalendarData());
                            listnext.add(item);

                        }
                    }

                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {


                    }
                });

            } catch (Exception e) {


            }
        }
    }
    /**
     * Inflates the layout, injects retrofit and reads every view. It starts the first fetch for
     * today's month and wires the tabs, the submit button, the month buttons and the price inputs.
     * Both range ends are reset because they are static and survive earlier instances.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.custom_calender3, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_user").inject( this );
        getActivity().getIntent();
        startday = "";
        endday = "";
        prefManager = new PrefManager(getActivity());
        currentCalendar = new PersianCalendar();
        nextMonthCalendar = new PersianCalendar();
        daysContainer = rootView.findViewById(R.id.llDaysContainer);
        nextButton = rootView.findViewById(R.id.img_next);
        previousButton = rootView.findViewById(R.id.img_previous);
        monthNameText = (TextView) rootView.findViewById(R.id.monthname);
        statusLayout = (RelativeLayout)rootView.findViewById(R.id.rellstatus);
        loadingLayout = (RelativeLayout)rootView.findViewById(R.id.rellstatus0);
        priceTabLayout = (RelativeLayout) rootView.findViewById(R.id.pricerell);
        reserveTabLayout = (RelativeLayout) rootView.findViewById(R.id.reserverell);
        takTabLayout = (RelativeLayout) rootView.findViewById(R.id.takrell);
        bazeTabLayout = (RelativeLayout) rootView.findViewById(R.id.bazerell);
        requestLayout = (RelativeLayout) rootView.findViewById(R.id.requestrell);
        changePriceLayout = (LinearLayout) rootView.findViewById(R.id.rellchange);
        helpLayout = (LinearLayout) rootView.findViewById(R.id.rellhelp);
        priceText = (TextView) rootView.findViewById(R.id.pricetext);
        reserveText = (TextView) rootView.findViewById(R.id.reservetext);
        takText = (TextView) rootView.findViewById(R.id.taktext);
        bazeText = (TextView) rootView.findViewById(R.id.bazetext);
        addedPriceLayout = (RelativeLayout) rootView.findViewById(R.id.addedrell);
        newPriceLayout = (RelativeLayout) rootView.findViewById(R.id.jadidpricerell);
        progressBar = rootView.findViewById(R.id.progressbar);
        ProgressBar progress = (ProgressBar) rootView.findViewById(R.id.progress);
        submitButtonText = (TextView) rootView.findViewById(R.id.textbutton);
        priceEditText = (EditText)rootView.findViewById(R.id.priceedittext);
        priceAddEditText = (EditText)rootView.findViewById(R.id.addedpriceedittext);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
        headerText = (TextView)rootView.findViewById(R.id.headername);
        persianPriceText = (TextView)rootView.findViewById(R.id.persianprice);
        persianPriceRow = (RelativeLayout)rootView.findViewById(R.id.persianpricerell);

        persianPriceAddText = (TextView)rootView.findViewById(R.id.persianpriceadd);
        persianPriceAddRow = (RelativeLayout)rootView.findViewById(R.id.persianpricerelladd);

        backArrow = (RelativeLayout)rootView.findViewById(R.id.backArrow);
        helpDescriptionText = (TextView)rootView.findViewById(R.id.helpdescription);
        deleteLayout = (RelativeLayout)rootView.findViewById(R.id.relldelete);
        moreInfoLayout = (LinearLayout) rootView.findViewById(R.id.rellmoreinfo);
        helpDescriptionLayout = (RelativeLayout)rootView.findViewById(R.id.rellhelpdescription);

        todayMonth = currentCalendar.getPersianMonth();
        currentCalendar.getPersianMonth();
        todayYear = currentCalendar.getPersianYear();
        todayDay = currentCalendar.getPersianDay();
        final String reserveHelpText = "روزهایی را که میخواهید تکمیل ظرفیت نمایید یا آزاد کنید را در تقویم زیر انتخاب و در آخر روی \"ثبت تغییرات رزرو\" کلیک کنید";
        final String priceHelpText = "اگر قیمت کل روزها را میخواهید تغییر دهید از بخش “تغییر قیمت پایه” اقدام کنید، در غیر اینصورت روزهای خاصی که میخواهید تغییر قیمت دهید را انتخاب نموده و سپس نرخ جدید را وارد و در انتها روی \"ثبت تغییرات قیمت\" کلیک کنید.";
        headerText.setText("ویرایش تقویم");
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataAdaptermanagement.dialogFragment != null) {
                    DataAdaptermanagement.dialogFragment.hide();
                }
            }
        });
        // The request is queued here, but its callback runs after this method returns, so the
        // defaults set further down (tak, reserve = false) are in place before the response can
        // switch tabs.
        sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(todayYear) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));
        // Opens the help page for the current tab. helpOpened is set first so that onPause does
        // not dismiss the hosting dialog while help is in front.
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managementfragment.hidedialog=false;

                helpOpened = true;
                getHelp(reserveMode ? "HelpCalendarReserve" : "HelpCalendarPrice");

            }
        });
        // Opens the base-price page using the URL taken from the latest calendar response; before
        // any response arrives the URL is still null.
        changePriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managementfragment.hidedialog=false;

                final Intent intent = new Intent(getActivity(), TestActivity2.class);
                intent.putExtra("URL_EXTRA_NAME_STR", editBasePriceUrl);
                getActivity().startActivity(intent);
            }
        });
        // Hides the help banner and stores false, so onCreateView keeps it hidden next time.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpDescriptionLayout.setVisibility(View.GONE);
                prefManager.setHelpdescription(false);
            }
        });
        moreInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managementfragment.hidedialog=false;

                helpOpened = true;
                getHelp(reserveMode ? "HelpCalendarReserve" : "HelpCalendarPrice");
            }
        });

        // Submits the current mode's changes. Reserve mode needs at least one pick or release and
        // posts a JSON list built from them. Price mode needs selected days and a price, plus an
        // extra-guest price when the server asks for one. The progress bar replaces the button
        // text until the request method restores it.
        requestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (reserve) {
                    // Returns with a message before the button is touched, so an empty submit
                    // leaves the button text showing.
                    if(listreserve.size() == 0 && listreserveno.size() == 0) {
                        Utilty.showmessage(getActivity(), "لطفا ابتدا روزهایی که میخواهید تکمیل ظرفیت یا آزاد نمایید را در تقویم انتخاب کنید");
                        return;
                    }
                    submitButtonText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    Long requestId=Long.valueOf("0");
                    Dates Dates = new Dates();
                    Dates.setProductId(DataAdaptermanagement.idd);

                    List<Datescalendar> Reserve=new ArrayList<>();
                    // Only new picks, dates not yet in listreservemain, are sent as reserve=true,
                    // and each entry carries request id 0.
                    for(int i=0 ; i < listreserve.size() ; i++){
                        if(!listreservemain.contains(listreserve.get(i))) {
                            Datescalendar dates = new Datescalendar();
                            dates.setDate(listreserve.get(i));
                            dates.setReserve(true);
                            dates.setRequestId(requestId);
                            Reserve.add(dates);
                        }
                    }
                    // Every listed release is sent as reserve=false, with no check against
                    // listreservemain.
                    for(int i=0 ; i < listreserveno.size() ; i++){
                            Datescalendar dates = new Datescalendar();
                            dates.setDate(listreserveno.get(i));
                            dates.setReserve(false);
                            dates.setRequestId(requestId);
                            Reserve.add(dates);
                    }

                    Dates.setDates(Reserve);
                    // The Dates object becomes the JSON string that ReserveDates sends as a
                    // text/plain part.
                    String json =new Gson().toJson(Dates);
                    ReserveDates(json);

                } else {
                    // An empty price input with no extra-guest row quietly restores the button,
                    // while the extra-guest form shows a message when either field is empty.
                    if(listprice.size() == 0) {
                        Utilty.showmessage(getActivity(), "لطفا ابتدا روزهایی که میخواهید تغییر قیمت دهید را در تقویم انتخاب کنید");
                        return;
                    }
                    submitButtonText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The typed digits go through ToEnglishNumber before BigInteger parsing; when
                    // no extra-guest price is shown, 0 is sent for it.
                    if (!showAddedGuestPrice) {
                        if (!priceEditText.getText().toString().equals("")) {
                            Editpricecalendarnew(listprice, DataAdaptermanagement.idd, new BigInteger(FormatHelper.ToEnglishNumber(priceEditText.getText().toString())) ,new BigInteger("0"));

                        } else {
                            submitButtonText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    else {
                        if (!priceEditText.getText().toString().equals("") && !priceAddEditText.getText().toString().equals("")) {
                            Editpricecalendarnew(listprice, DataAdaptermanagement.idd, new BigInteger(FormatHelper.ToEnglishNumber(priceEditText.getText().toString())) ,new BigInteger(FormatHelper.ToEnglishNumber(priceAddEditText.getText().toString())));

                        } else {
                            submitButtonText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            Utilty.showmessage(getActivity(), "لطفا قیمت ها را وارد کنید");
                        }

                    }

                }
            }
        });
        // Moves the view one month forward (month index + 1). It draws the month straight from the
        // first matching listnext entry, or fetches it when the cache is empty or has no entry for
        // that month.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);

                // Both branches below use the month index as it stands after this step, for
                // example index 3 to 4, which requests "Y/05".
                currentCalendar.setPersianMonth(currentCalendar.getPersianMonth() + 1);
                if (listnext.size() != 0) {
                    boolean isprint = false;
                    isprint = true;
                    for (int o = 0; o < listnext.size(); o++) {
                        if (listnext.get(o).getDate().equals(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1))) {
                            isprint = false;
                            drawmonth(listnext.get(o).getCalendarData());
                            break;
                        }
                    }
                    if (isprint)
                        sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));
                } else {
                    sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

                }
            }
        });
        // Moves the view one month back, except in today's month, where the click does nothing, so
        // the calendar never shows a month before the current one. From month index 0 it wraps to
        // index 11 of the previous year.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentCalendar.getPersianMonth() == todayMonth && currentCalendar.getPersianYear() == todayYear) {
                } else {
                    loadingLayout.setVisibility(View.VISIBLE);
                    boolean isprint = false;
                    // The month index counts from 0, so the first month wraps by hand to index 11
                    // and the year drops by one.
                    if (currentCalendar.getPersianMonth() == 0) {
                        currentCalendar.setPersianMonth(11);
                        currentCalendar.setPersianYear(currentCalendar.getPersianYear() - 1);
                    } else {
                        currentCalendar.setPersianMonth(currentCalendar.getPersianMonth() - 1);
                    }
                    if (listnext.size() != 0) {
                        isprint = true;
                        for (int o = 0; o < listnext.size(); o++) {
                            if (listnext.get(o).getDate().equals(Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1))) {
                                isprint = false;
                                drawmonth(listnext.get(o).getCalendarData());
                                break;
                            }
                        }
                        if (isprint)
                            sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));
                    } else {
                        sendrequestcalendar(DataAdaptermanagement.idd, Integer.toString(currentCalendar.getPersianYear()) + "/" + getstringmonth(currentCalendar.getPersianMonth() + 1));

                    }
                }
            }
        });
        // Switches to reserve mode: price selections are thrown away, the price rows are hidden,
        // the reserve tab and help text are shown, and swiitch repaints the grid from
        // listreservemain.
        reserveTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listprice.clear();
                newPriceLayout.setVisibility(View.GONE);
                addedPriceLayout.setVisibility(View.GONE);
                submitButtonText.setText("ثبت تغییرات رزرو");
                reserve = true;
                reserveMode=true;
                reserveTabLayout.setBackgroundResource(R.drawable.rel_shape_select);
                reserveText.setTextColor(whiteColor);
                priceTabLayout.setBackgroundResource(R.drawable.rel_shape);
                priceText.setTextColor(blackColor);
                helpDescriptionText.setText(reserveHelpText);
                swiitch();
            }
        });
        // Switches to price mode: reserve picks are thrown away, the price row is shown, the
        // extra-guest row follows the server flag, and swiitch repaints the grid.
        priceTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listreserve.clear();
                newPriceLayout.setVisibility(View.VISIBLE);
                submitButtonText.setText("ثبت تغییرات قیمت");
                if(showAddedGuestPrice){
                    addedPriceLayout.setVisibility(View.VISIBLE);
                }
                else{
                    addedPriceLayout.setVisibility(View.GONE);
                }
                reserve = false;
                reserveMode=false;
                reserveTabLayout.setBackgroundResource(R.drawable.rel_shape);
                priceTabLayout.setBackgroundResource(R.drawable.rel_shape_select);
                reserveText.setTextColor(blackColor);
                priceText.setTextColor(whiteColor);
                helpDescriptionText.setText(priceHelpText);
                swiitch();
            }
        });
        // Defaults that come into effect before the first response; sendrequestcalendar may then
        // switch the mode according to the order type.
        tak =true;
        reserve =false;
        priceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The input is in thousands: it is multiplied by 1000 and shown in words with the
                // currency word. For example, "250" becomes 250000 in words. From 10^12 up only
                // the currency word appears, and an empty or "0" input hides the row.
                if(!s.toString().equals("")&&!s.toString().equals("0")){
                    persianPriceRow.setVisibility(View.VISIBLE);
                    BigInteger price = new BigInteger(s.toString()).multiply(BigInteger.valueOf(1000));
                   String persianprice= price.compareTo(BigInteger.valueOf(1000000000000L)) < 0 ? NumberConverter.ConvertAdadBeHarf(price.toString()) : "";
                    persianPriceText.setText(persianprice+" تومان");
                }
                else{
                    persianPriceText.setText("");
                    persianPriceRow.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        priceAddEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().equals("")&&!s.toString().equals("0")){
                    persianPriceAddRow.setVisibility(View.VISIBLE);
                    BigInteger price = new BigInteger(s.toString()).multiply(BigInteger.valueOf(1000));
                    String persianprice= price.compareTo(BigInteger.valueOf(1000000000000L)) < 0 ? NumberConverter.ConvertAdadBeHarf(price.toString()) : "";
                    persianPriceAddText.setText(persianprice+" تومان");
                }
                else{
                    persianPriceAddText.setText("");
                    persianPriceAddRow.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A short delay lets the layout settle, then the view scrolls by the distance to its
        // bottom. For example, with bottom 2000, scroll 500 and height 1200 it scrolls down 300.
        priceEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                                + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        scrollView.smoothScrollBy(0, delta);
                    }
                }, 10);

            }
        });

        priceAddEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                                + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        scrollView.smoothScrollBy(0, delta);
                    }
                }, 10);
            }
        });
        // The stored preference decides whether the help banner appears; it starts with the
        // reserve text whatever tab ends up selected.
        if(prefManager.Helpdescription()){
            helpDescriptionLayout.setVisibility(View.VISIBLE);
            helpDescriptionText.setText(reserveHelpText);
        }else{
            helpDescriptionLayout.setVisibility(View.GONE);
        }
        tak =true;
        takTabLayout.setBackgroundResource(R.drawable.rel_shape_select);
        bazeTabLayout.setBackgroundResource(R.drawable.rel_shape);
        takText.setTextColor(whiteColor);
        bazeText.setTextColor(blackColor);

        // These two tabs only store their choice in the static tak flag and swap their colours.
        takTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tak = true;
                takTabLayout.setBackgroundResource(R.drawable.rel_shape_select);
                bazeTabLayout.setBackgroundResource(R.drawable.rel_shape);
                takText.setTextColor(whiteColor);
                bazeText.setTextColor(blackColor);

            }
        });
        bazeTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tak = false;
                takTabLayout.setBackgroundResource(R.drawable.rel_shape);
                bazeTabLayout.setBackgroundResource(R.drawable.rel_shape_select);

                takText.setTextColor(blackColor);
                bazeText.setTextColor(whiteColor);
            }
        });


        return rootView;
    }



    /**
     * Unregisters from EventBus and empties the static selections and range ends, which would
     * otherwise carry over to the next instance of this fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        startday = "";
        endday = "";
        listreserve.clear();
        listprice.clear();
        listreserveno.clear();
        listreservemain.clear();
        super.onDestroy();
    }

    /**
     * Dismisses and forgets the hosting dialog when the fragment pauses, unless a help screen was
     * opened from here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!helpOpened) {
            if (DataAdaptermanagement.dialogFragment != null) {
                DataAdaptermanagement.dialogFragment.dismiss();
                DataAdaptermanagement.dialogFragment = null;
            }
        }
    }

    /**
     * The isRegistered check keeps EventBus from being registered twice when the fragment starts
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Price edit: the Dates list goes as form fields, while product, price and extra-guest price
     * go as query parameters. Like every call here, it sends the seven PrefManager values as
     * headers.
     */
    private interface neweditpriceservise {
        @FormUrlEncoded
        @POST("EditPricesCalendar")
        Call<General> editPricesCalendar(
                @Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IME, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Field("Dates") ArrayList<String> Dates, @Query("ProductId") int productid , @Query("Price") BigInteger Price ,@Query("AddedGuestPrice") BigInteger AddedGuestPrice);

    }
    /**
     * Reservation change: a multipart POST whose single Dates part holds the JSON built on submit.
     */
    private interface reserveservisedates {
        @Multipart
        @POST("ReserveDates")
        Call<General> reserveDates(
                @Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IME, @Header("username") String username, @Header("password") String password,@Header("city") int city,@Header("version") String version,@Part("Dates") RequestBody Dates);

    }

    /**
     * Month fetch used both for display and for prefetching: product id and a "yyyy/MM" string as
     * query parameters.
     */
    private interface sendcalendarservicee {
        @POST("getcalendar")
        Call<Getcalendar> getcalendar(
                @Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IME, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("productid") int productid, @Query("date") String date);

    }
    /**
     * Help fetch: the page key (HelpCalendarReserve or HelpCalendarPrice) goes as the Page query
     * parameter.
     */
    private interface getHelpservise {
        @GET("GetHelp")
        Call<GetHelp> getHelp(
                @Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IME, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("Page") String link );

    }
    /**
     * Fetches and draws one month. A response counts only when it has a body with non-null
     * available days. That response updates the last-second price, the URLs and the order type,
     * picks the starting tab on the first load and caches the month before drawing it. The guided
     * tour is also shown once, when the preference asks for it.
     */
    public void sendrequestcalendar(int productid, String date) {
        Log.w("vorodi" , Integer.toString(productid)+" "+date);
        if (Utilty.showstatusnet(getActivity())) {
            try {

                sendcalendarservicee service = retrofit
                        .create(sendcalendarservicee.class);
                retrofit2.Call<Getcalendar> call = service.getcalendar(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), productid, date);
                call.enqueue(new Callback<Getcalendar>() {
                    @Override
                    public void onResponse(Call<Getcalendar> call, Response<Getcalendar> response) {

                        loadingLayout.setVisibility(View.GONE);
                        // A body without available days is ignored, apart from the loading layout
                        // being hidden.
                        if (response.body() != null && response.body().getAvailableDays() != null) {

                            lastSecond=response.body().getLastSecond();
                            if(lastSecond){
                                // The server price is stored in thousands to match the input, so
                                // 350000 becomes 350; integer division drops any remainder.
                                lastSecondPrice = response.body().getLastSecondPrice().intValue() / 1000;
                            }
                            editBasePriceUrl=response.body().getEditBasePriceUrl();
                            showAddedGuestPrice=response.body().getShowAddedGuestPrice();
                            helpUrl=response.body().getHelpUrl();
                            typeOrder= response.body().getTypeOrder();
                            if(!reserve){
                                if(showAddedGuestPrice){
                                    addedPriceLayout.setVisibility(View.VISIBLE);
                                }
                                else{
                                    addedPriceLayout.setVisibility(View.GONE);
                                }
                            }
                            // The order type from the server sets the mode only when checkintent
                            // is 0; otherwise the value already in DataAdaptermanagement.type is
                            // used.
                            if (DataAdaptermanagement.checkintent==0){
                                DataAdaptermanagement.type =response.body().getTypeOrder();
                            }
                            // Type 2 opens on the price tab and type 1 on the reserve tab. Since
                            // firstLoad is cleared right after, later responses never move the
                            // tabs.
                            if (firstLoad) {
                                if(DataAdaptermanagement.type ==2){
                                    newPriceLayout.setVisibility(View.VISIBLE);
                                    submitButtonText.setText("ثبت تغییرات قیمت");
                                    reserve = false;
                                    if(showAddedGuestPrice){
                                        addedPriceLayout.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        addedPriceLayout.setVisibility(View.GONE);
                                    }
                                    priceSelected=false;
                                    reserveTabLayout.setBackgroundResource(R.drawable.rel_shape);
                                    priceTabLayout.setBackgroundResource(R.drawable.rel_shape_select);
                                    reserveText.setTextColor(blackColor);
                                    priceText.setTextColor(whiteColor);
                                }
                                if(DataAdaptermanagement.type ==1){
                                    newPriceLayout.setVisibility(View.GONE);
                                    addedPriceLayout.setVisibility(View.GONE);
                                    submitButtonText.setText("ثبت تغییرات رزرو");
                                    reserve = true;
                                    reserveTabLayout.setBackgroundResource(R.drawable.rel_shape_select);
                                    reserveText.setTextColor(whiteColor);
                                    priceTabLayout.setBackgroundResource(R.drawable.rel_shape);
                                    priceText.setTextColor(blackColor);
                                }

                            }
                            firstLoad = false;
                                // The month is cached before drawing, so going back to it later
                                // takes it from listnext instead of the network.
                                nextmonthitem item = new nextmonthitem();
                                item.setDate(date);
                                item.setCalendarData(response.body().getCalendarData());
                                listnext.add(item);

                            drawmonth(response.body().getCalendarData());

                            // Two seconds after the first draw, and only while the fragment is
                            // still attached, the tour starts and the preference is switched off,
                            // so it runs only once.
                            if(prefManager.Firsthelpcalendar()) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {

                                            final Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                            final Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");
                                            // chain of first-run guide prompts, each shown when the previous reaches STATE_NON_FOCAL_PRESSED
                                            new MaterialTapTargetPrompt.Builder(custom_calender3.this)
                                                    .setTarget(R.id.rellchange)
                                                    .setPrimaryTextTypeface(boldTypeface)
                                                    .setSecondaryTextTypeface(typeface)
                                                    .setPrimaryText("تغییر قیمت \u200dپایه")
                                                    .setSecondaryText("از اینجا می توانید قیمت \u200dپایه اقامتگاه را برای تمام طول سال مشخص کنید و در صورتی که در بعضی از روزها تغییر قیمت دارید از تقویم زیر آنها را اعمال کنید")
                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                                                        @Override
                                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                            if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                new MaterialTapTargetPrompt.Builder(custom_calender3.this)
                                                                        .setTarget(R.id.rellhelp)
                                                                        .setPrimaryTextTypeface(boldTypeface)
                                                                        .setSecondaryTextTypeface(typeface)
                                                                        .setPrimaryText("راهنما")
                                                                        .setSecondaryText("در این بخش بصورت کامل شیوه کار با تقویم رزرو و تقویم قیمت را توضیح داده ایم")
                                                                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                                                                            @Override
                                                                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                                if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                                    new MaterialTapTargetPrompt.Builder(custom_calender3.this)
                                                                                            .setTarget(R.id.reserverell)
                                                                                            .setPrimaryTextTypeface(boldTypeface)
                                                                                            .setSecondaryTextTypeface(typeface)
                                                                                            .setPrimaryText("ثبت رزرو های شخصی")
                                                                                            .setSecondaryText("با کلیک بر روی این قسمت می توانید هر روز را که شخصا رزرو داده اید , \u200dپر(رزرو) یا خالی کنید تا بر روی تقویم سایت نمایش داده شود")
                                                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                                                                                                @Override
                                                                                                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                                                    if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                                                        new MaterialTapTargetPrompt.Builder(custom_calender3.this)
                                                                                                                .setTarget(R.id.pricerell)
                                                                                                                .setPrimaryTextTypeface(boldTypeface)
                                                                                                                .setSecondaryTextTypeface(typeface)
                                                                                                                .setPrimaryText("تغییر قیمت")
                                                                                                                .setSecondaryText("از اینجا می توانید قیمت های خود را در روزهای مختلف تغییر دهید")
                                                                                                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                                                                                                                    @Override
                                                                                                                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                                                                    }
                                                                                                                }).show();
                                                                                                    }
                                                                                                }
                                                                                            }).show();


                                                                                }
                                                                            }
                                                                        }).show();

                                                            }
                                                        }
                                                    })
                                                    .show();
                                            prefManager.setFirsthelpcalendar(false);
                                        }
                                    }
                                }, 2000);
                            }
                        }
                    }
                    // On failure or exception only the loading layout is hidden; the grid keeps
                    // whatever it showed before.
                    @Override
                    public void onFailure(Call<Getcalendar> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);

                    }
                });

            } catch (Exception e) {
                loadingLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Repaints the visible enabled cells for the current mode and empties listreserveno. In
     * reserve mode a cell is reserved exactly when listreservemain holds its date. In price mode
     * the reserved look stays only on type-1 cells in listreservemain, and today shows the
     * last-second price in the mode's form.
     */
    public void swiitch() {
        // Releases not yet sent are dropped on every mode switch and after each committed
        // reservation.
        listreserveno.clear();
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout parentLinearLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyView childView = (MyView) parentLinearLayout.getChildAt(j);

                if (!childView.daystring.equals("")) {
                    // Reserve mode: with an empty listreservemain, every enabled cell has its
                    // selection taken off.
                    if (reserve) {
                        if (!childView.disable) {
                            if (lastSecond) {
                                if (childView.istoday) {
                                    childView.setIslastsecond(true, Integer.toString(lastSecondPrice));
                                }
                            }
                            if (listreservemain.size() != 0) {
                                if (listreservemain.contains(new String(childView.persiandate))) {
                                    childView.reserve();
                                } else {
                                    childView.unselect();
                                }

                            } else childView.unselect();
                        }
                    } else {
                        // Price mode: when listreservemain is empty nothing is unselected, so cell
                        // states from the last drawing stay as they were.
                        if (!childView.disable) {

                            if (listreservemain.size() != 0) {
                                if (listreservemain.contains(new String(childView.persiandate))) {
                                    if (childView.type != 1) {
                                        childView.unselect();
                                    }
                                } else childView.unselect();
                            }

                            if (lastSecond) {
                                if (childView.istoday) {
                                    childView.setIslastsecond(false, Integer.toString(lastSecondPrice));
                                }
                            }
                        }
                    }
                }
            }

        }

    }
}
