/*
 * Shows a paged two-column list of tours and narrows it with a date range, a filter dialog, sort
 * and specific sheets, and a search dialog. Every search sends the shared request model
 * inputFilter through requestcode, requestcodefilter or requestcodemore, and pickers, chips and
 * adapters all write into that model. Filter definitions and cities load separately into filters
 * and tourCities. itemFilters holds the active-filter chips, and removing a chip comes back as a
 * sendfilter EventBus event. Date picks live in the static inerstartday, inerendday and
 * listreserve, and the nested ExampleDialog posts checktag2 events that restart the search.
 * onCreateView must run first, because it injects Retrofit and builds the views and adapters.
 */
package com.prinelix.mihmansho.Fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.ListSpecific;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Util.MyViewRange;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.cityposition;
import com.prinelix.mihmansho.event.sendfilter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Retrofit;
import com.prinelix.mihmansho.FormatHelper;
import java.util.Calendar;
import java.util.Date;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.R;
import java.util.Objects;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.event.checktag2;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import org.json.JSONException;
import org.json.JSONObject;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.prinelix.mihmansho.Model.Tours;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import android.widget.ProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Util.YourScrollableViewPager;
import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.joooonho.SelectableRoundedImageView;
import android.app.Activity;
import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.filters.List___;
import com.prinelix.mihmansho.Model.filters.List____;
import com.prinelix.mihmansho.Model.filters.List_____;
import com.prinelix.mihmansho.Model.filters.List______;
import android.annotation.SuppressLint;
import com.prinelix.mihmansho.Model.filters.List__;
import android.os.Message;
import android.widget.Filter;
import android.widget.Filterable;
import com.prinelix.mihmansho.Model.SourceCity;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

// Tour search screen: filters, date pickers and the paged product list.
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are static, so the chosen range outlives this fragment instance and is shared by every
     * instance. Each holds a Gregorian date string built by Utilty.converttogeorgian, or the empty
     * string when unset. The grid listener reads the pair as three states: neither set, only the
     * start set, or both set. startdialog empties them unless a range was already applied.
     */
    public static String inerstartday = "";
    public static String inerendday = "";
    /**
     * Filled by the injection call at the top of onCreateView. Every request method calls
     * retrofit.create, so no request may run before that injection.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Assigned by the PreviewHandler constructor, which runs while mHandler is initialised, so it
     * is set before any other code reads it. The handler and requestcodemore's callback fetch the
     * fragment through it and skip their work once it has been cleared.
     */
    private WeakReference<tourfragment3> ref;
    /**
     * Holds the product cards behind the list. It is created in loadrecyclerview, appended to by
     * addItems and cleared before every fresh search, so it must exist before any request callback
     * arrives.
     */
    private DataAdapter mDataAdapter = null;
    /**
     * Wrapper that adds the WebView header and the load-more footer. passlisttorecyclerview makes
     * and attaches a new one on every call, so this stays null until the first non-empty page
     * arrives.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Receives the codes posted by the background threads in requestData and requestDatamore: -1
     * when online and -3 when offline.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    RecyclerView filterRecyclerView;
    String description;
    PrefManager prefManager;
    LayoutInflater inflater;
    listfilter filterAdapter;
    TextView headerText;
    LRecyclerView lRecyclerView = null;
    boolean reloadPending = false;
    Intent intent;
    /**
     * Month index of calendar at the moment a range was applied. startdialog reopens the grid at
     * this month once dateSelected is true.
     */
    int selectedMonth;
    RelativeLayout categoryRow;
    /**
     * Origin-city label shown in the filter dialog while inputFilter has no source city. Picking a
     * city in the origin list overwrites it, and the reset button restores the default text.
     */
    String originCityText = "شهر مبدا";
    /**
     * Products of the current result. The first page replaces the list, requestcodemore appends
     * each later page, and handler code -1 re-adds the list to the adapter. onSaveInstanceState
     * serialises it under jsonlisttour, and its size decides whether restore is attempted.
     */
    List<ListProduct> products = new ArrayList<>();
    /**
     * The single request model. Every request method is called with the full set of its getters,
     * so a change anywhere only takes effect at the next request. It is replaced whole by Gson
     * from intent extras, a deep link or saved state, or by a new instance on reset. fillinput
     * writes its defaults.
     */
    Modelinputfiltertour inputFilter = new Modelinputfiltertour();
    /**
     * Active-filter chips shown by listfilter. Lists built here start with a type 1 date chip at
     * index 0, followed by a type 2 chip, and the date code expects the date chip to stay at index
     * 0. The other types added here are 4 tag, 5 price, 8 category, 9 specific, 10 sort, 11
     * duration and 12 vehicle. The list object must stay the one filterAdapter wraps, so later
     * code changes it in place.
     */
    List<Modelitemfilter> itemFilters = new ArrayList<>();
    /**
     * Filter definitions from the server, replaced by requestfilter on success. Each section keeps
     * its own selected flags inside this object, so what the adapters mark selected persists from
     * one dialog opening to the next.
     */
    Modelfilters filters = new Modelfilters();
    /**
     * Origin and destination city lists from requestcodecity. They supply the city labels and feed
     * the two city pickers.
     */
    Modeltourcity tourCities = new Modeltourcity();
    /**
     * Destinations reachable from the chosen origin. The list is cleared and refilled when an
     * origin is picked, is shown by the destination picker and is searched by the cityposition
     * handler. It stays empty until an origin has been picked.
     */
    List<DestinationCity> destinationCities = new ArrayList<>();
    RelativeLayout retryLayout;
    RelativeLayout dialogProgressLayout;
    RelativeLayout sortLayout;
    RelativeLayout dateRangeLayout;
    RelativeLayout priceRow;
    /**
     * Marks that the price range was touched in the current filter dialog. enddialog resets it,
     * the seekbar listener sets it, and the apply button then adds a price chip when it is true.
     */
    public boolean setprice = false;
    /**
     * Set by drawonmonthrange when the chosen range crosses a reserved day, and cleared at the
     * start of each tap. It stops the same tap from being taken as a new start date by the last
     * branch of the grid listener.
     */
    boolean isDirty = false;
    RelativeLayout filterRow;
    TextView titleText;
    View rootView;
    TextView sourceCityText;
    TextView startDateText;
    TextView endDateText;
    BottomSheetDialog bottomSheetDialog;
    TextView monthNameText;
    /**
     * calendar is the month shown in the date dialog and is moved by the previous and next
     * buttons. drawmonth advances endCalendar by one month on each draw.
     */
    PersianCalendar calendar, endCalendar;
    /**
     * Today's year and month, from initcalendar. The previous-month button stops at this month.
     */
    int currentPersianYear, currentPersianMonth;
    /**
     * The applied range as Persian dates passed through FormatHelper.toPersianNumber2, written by
     * the apply button. startdialog converts them back to Gregorian when it reopens with a range
     * set.
     */
    public String startday = "", endday = "";
    TextView cityDescView;
    /**
     * dateSelected turns true once a range is applied. From then on startdialog keeps the earlier
     * selection instead of resetting it.
     */
    boolean dateSelected = false, clearDates = false;
    TextView destinationCityText;
    LinearLayout daysContainer;
    AppCompatButton applyButton;
    /**
     * alertDialog is the date dialog and cityDialog is the destination picker. The cityposition
     * handler dismisses cityDialog, and requestcodefilter dismisses dateDialog when it is set.
     */
    AlertDialog alertDialog, cityDialog, dateDialog;
    LinearLayout previousMonthButton;
    LinearLayout nextMonthButton;
    RelativeLayout loadingLayout;
    RelativeLayout monthProgressLayout, filterProgressLayout;
    /**
     * Day of the month for today, from initcalendar. drawmonth disables the days before it in the
     * current month.
     */
    int todayDay;
    public boolean setguest = false;
    String firstDayOfWeek;
    /**
     * Static list of selected days, as strings from the util PersianCalendar.getPersianDate.
     * drawmonth reselects every drawn cell whose persiandate is in this list, so a range stays
     * visible when the user pages between months. clearmonth empties it.
     */
    public static List<String> listreserve = new ArrayList<>();
    String endDateLabel = " تاریخ پایان";
    String startDateLabel = " تاریخ شروع", pendingText;
    public boolean setroom = false;
    boolean firstRequest = true;
    String destCityName = "شهر مقصد";
    /**
     * While firstLoad is true, the sort and specific adapters mark their default entries selected
     * on bind. A user pick sets it false, and chip removal or a reset sets it true again.
     * clearAllFlag is set when a bottom sheet opens, so only the first pick inside the sheet runs
     * a search and closes it.
     */
    Boolean firstLoad = Boolean.TRUE, clearAllFlag = Boolean.FALSE;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public tourfragment3() {
        new City();
    }

    /**
     * Empties listreserve and unselects every cell that shows a day and is not marked reservemain,
     * so reserved days keep their look. It walks daysContainer, which startdialog builds, and
     * expects seven MyViewRange children in each row.
     */
    public void clearmonth() {
        listreserve.clear();
        // Rows come from daysContainer, and every row holds seven day cells with Saturday first.
        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout rowLayout = (LinearLayout) daysContainer.getChildAt(row);
            for (int col = 0; col < 7; col++) {
                MyViewRange dayView = (MyViewRange) rowLayout.getChildAt(col);
                // Cells with an empty daystring are the blanks before day 1 or after the last day
                // of the month.
                if (!dayView.daystring.equals("") && dayView.reservemain == false) {
                    dayView.unselect();
                }
            }

        }
    }

    /**
     * Unselects only the cell whose persiandate equals the given date and skips blank cells. It is
     * used when a later tap replaces the start date.
     */
    public void clearstart(String monthstart) {
        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout rowLayout = (LinearLayout) daysContainer.getChildAt(row);
            for (int col = 0; col < 7; col++) {
                MyViewRange dayView = (MyViewRange) rowLayout.getChildAt(col);
                if (!dayView.daystring.equals("")) {
                    if (dayView.persiandate.equals(monthstart)) {
                        dayView.unselect();


                    }
                }
            }


        }
    }

    /**
     * Opens the library's single-date picker with past days disabled. On a pick it writes the
     * short Persian date to startDateLabel, startDateText and the request's start date. It sends
     * no request, so the new date is used by the next search.
     */
    private void ShowDatePicker() {
        DatePickerDialog picker = new com.sardari.daterangepicker.dialog.DatePickerDialog(getActivity());
        picker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        picker.setEnableTimePicker(false);
        picker.setDisableDaysAgo(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {
                // getPersianShortDate is stored as it comes; the month-grid path uses the util
                // getPersianDate instead.
                startDateLabel = singleDate.getPersianShortDate();

                startDateText.setText(startDateLabel);

                inputFilter.setStartDate(startDateLabel);

            }
        });
        picker.showDialog();
    }

    /**
     * Works like ShowDatePicker but sets the end date, its label and the request's end date.
     */
    private void ShowDatePickerend() {
        DatePickerDialog picker = new com.sardari.daterangepicker.dialog.DatePickerDialog(getActivity());
        picker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        picker.setEnableTimePicker(false);
        picker.setDisableDaysAgo(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {
                endDateLabel = singleDate.getPersianShortDate();
                endDateText.setText(endDateLabel);
                inputFilter.setEndDate(endDateLabel);

            }
        });
        picker.showDialog();
    }


    /**
     * Appends to the existing cards. Callers clear mDataAdapter first when they start a fresh
     * result.
     */
    private void addItems(List<ListProduct> list) {
        mDataAdapter.addAll(list);
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * After a one-second pause on a new thread, posts -1 when online or -3 when offline. Code -1
     * re-adds products to the list. Code -3 finishes the refresh and sets a reload hook that calls
     * this method again. The message moves the rest of the work to the thread that owns mHandler.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(getActivity())) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Loads the page that onLoadMore has just set in inputFilter. After a one-second pause it
     * calls requestcodemore, whose Retrofit call is queued asynchronously. When offline it posts
     * -3 instead, so the handler can finish the refresh.
     */
    private void requestDatamore() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(getActivity())) {
                    // Sends every field of inputFilter, including the page number that onLoadMore
                    // just raised.
                    requestcodemore(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                            , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Handles a destination picked in citytourlistdes, which posts the city id. The id is matched
     * against destinationCities, the match becomes the request city, its name goes into
     * destCityName, and the picker closes. With EventBus's default posting mode, this runs on the
     * thread that posted the event, here the click thread.
     */
    @Subscribe
    public void OnCustomEvent(cityposition cityposition) {

        for (int i = 0; i < destinationCities.size(); i++) {
            if (destinationCities.get(i).getDestinationCityId().intValue() == cityposition.getposition()) {
                inputFilter.setCity(destinationCities.get(i).getDestinationCityId());
                destCityName = destinationCities.get(i).getDestinationCityName();
                cityDialog.dismiss();

                // The label is written one second later by a Handler tied to the current thread's
                // looper. cityDescView is whatever view the latest enddialog assigned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cityDescView.setText(destCityName);

                    }
                }, 1000);
            }


        }
    }

    /**
     * Handles chip actions from listfilter. With the delete flag set, each chip type resets its
     * part of inputFilter to the default, clears the list, goes back to page 1 and searches again
     * with requestcodefilter. Without the flag, the chip opens a picker instead.
     */
    @Subscribe
    public void OnCustomEvent(sendfilter sendfilter) {
        if (sendfilter.getDelete() == true) {
            //حذف تاریخ سفر
            if (sendfilter.getsendfilter().getType() == 1) {
                // Clearing the date empties both the static and the applied range strings and
                // clears the grid selection. clearmonth needs daysContainer from an earlier
                // startdialog.
                inerstartday = "";
                inerendday = "";
                startday = "";
                endday = "";
                clearmonth();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                // The chip at index 0 goes back to its default label.
                itemFilters.get(0).setName("تاریخ سفر");
                // Null start and end dates are left out of the next query, because Retrofit skips
                // null @Query values.
                inputFilter.setStartDate(null);
                inputFilter.setEndDate(null);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                // The date chip's delete state is turned off after the request is queued, and then
                // the chip row is redrawn.
                itemFilters.get(0).setDelete(false);
                filterAdapter.notifyDataSetChanged();
            }

            // حذف امکانات ها
            if (sendfilter.getsendfilter().getType() == 4) {
                // Removes the tapped tag chip, matched by type 4 and by id. The code then calls
                // remove on the request's tag list with the same id.
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 4 && sendfilter.getsendfilter().getId() == itemFilters.get(i).getId()
                    ) {
                        itemFilters.remove(i);
                    }
                }

                inputFilter.getTag().remove(sendfilter.getsendfilter().getId());
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                filterDialog.dismiss();

            }

            /// حذف قیمت

            if (sendfilter.getsendfilter().getType() == 5) {
                // Removing the price chip puts the request's bounds back to the server defaults
                // from filters.getPrice().
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (sendfilter.getsendfilter().getType() == itemFilters.get(i).getType()
                    ) {
                        itemFilters.remove(i);
                    }
                }


                inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());

                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                filterDialog.dismiss();

            }
            // حذف دسته بندی
            if (sendfilter.getsendfilter().getType() == 8) {
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 8
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // Every category is unselected, and the one flagged default is reselected and
                // becomes the request category. If no entry is flagged, the category id stays as
                // it was.
                for (int i = 0; i < filters.getCategories().getList().size(); i++) {
                    filters.getCategories().getList().get(i).setSelected(false);
                    if (filters.getCategories().getList().get(i).getDefault()) {
                        filters.getCategories().getList().get(i).setSelected(true);
                        inputFilter.setCategoryId(filters.getCategories().getList().get(i).getId());
                    }
                }
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                filterDialog.dismiss();
            }


            //حذف فیلتر ویژه


            if (sendfilter.getsendfilter().getType() == 9) {
                // firstLoad goes back to true, so the specific sheet reselects its default entry
                // on the next bind.
                firstLoad = true;

                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 9
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // بازگشت مقادیر به حالت پیش فرض

                for (int i = 0; i < filters.getSpecific().getList().size(); i++) {
                    // Same reset as for categories, using the default flag getDefaultt and the
                    // entry's key.
                    filters.getSpecific().getList().get(i).setSelected(false);
                    if (filters.getSpecific().getList().get(i).getDefaultt()) {
                        filters.getSpecific().getList().get(i).setSelected(true);
                        inputFilter.setSpecific(filters.getSpecific().getList().get(i).getKey());
                    }
                }
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                // The null check is needed because specific and sort chips come from the bottom
                // sheets, so the filter dialog may never have been built.
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
            }
            //حذف مرتب سازی


            if (sendfilter.getsendfilter().getType() == 10) {
                // As with the specific chip, firstLoad returns to true so the sort sheet reselects
                // its default.
                firstLoad = true;

                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 10
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // The default sort entry supplies both typeSort and typeResult.
                for (int i = 0; i < filters.getSort().getList().size(); i++) {
                    filters.getSort().getList().get(i).setSelected(false);
                    if (filters.getSort().getList().get(i).getDefault()) {
                        filters.getSort().getList().get(i).setSelected(true);
                        inputFilter.setTypeSort(filters.getSort().getList().get(i).getTypeSort());
                        inputFilter.setTypeResult(filters.getSort().getList().get(i).getTypeResult());
                    }
                }
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
            }

            //حذف مدت زمان


            if (sendfilter.getsendfilter().getType() == 11) {

                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 11
                    ) {
                        itemFilters.remove(i);
                    }
                }

                for (int i = 0; i < filters.getDuration().getList().size(); i++) {
                    filters.getDuration().getList().get(i).setSelected(false);

                }
                // Zero is the same duration value that fillinput writes.
                inputFilter.setDuration(0);
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                filterDialog.dismiss();
            }

//حذف وسیله نقلیه

            if (sendfilter.getsendfilter().getType() == 12) {
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 12
                    ) {
                        itemFilters.remove(i);
                    }
                }

                for (int i = 0; i < filters.getVehicle().getList().size(); i++) {
                    filters.getVehicle().getList().get(i).setSelected(false);

                }
                // Zero is the same vehicle value that fillinput writes.
                inputFilter.setTypeCar(0);
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                filterDialog.dismiss();
            }


        } else {

            // Without the delete flag, a tap opens a picker. The date chip, type 1, opens the
            // month grid.
            if (sendfilter.getsendfilter().getType() == 1) {
                startdialog();
            }

            // Type 2, the generic filter chip, opens the full filter dialog.
            if (sendfilter.getsendfilter().getType() == 2) {
                enddialog();
            }

        }


    }


    /**
     * Fills the rows of daysContainer for the month held in calendar. Every cell is first blanked
     * and disabled. The counter k then numbers cells from the weekday of day 1 up to the month
     * length from Utilty.getdays, so the cells after that stay blank. Each numbered cell gets the
     * range listener, and days found in listreserve are reselected. Example: a month whose day 1
     * falls on a Monday skips columns 0 and 1 of the first row, so day 1 lands in column 2.
     */
    public void drawmonth()
    {

        // Weekday name of day 1 of the shown month. The month index is zero-based here, hence the
        // +1 when building the util PersianCalendar.
        firstDayOfWeek = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(new com.prinelix.mihmansho.Util.PersianCalendar(calendar.getPersianYear(),  calendar.getPersianMonth()+1 , 1)).getTime());
        monthNameText.setText(calendar.getPersianMonthName());
        // k counts the days placed so far. It is incremented only for cells past the leading
        // blanks of the first row.
        int k = 0;

        for (int i = 0; i <daysContainer.getChildCount(); i++) {
            LinearLayout weakLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange container = (MyViewRange) weakLayout.getChildAt(j);
                container.setnumber("","",this.calendar,0);
                container.setdisable();
                // Columns run Saturday first, so the first row skips as many cells as the
                // weekday's position. A month that starts on Saturday skips none.
                if (i == 0) {
                    // skip the cells before the first day of the month
                    String ss = "شنبه";
                    if (firstDayOfWeek.equals(ss) && j < 0)
                        continue;
                    ss = "یکشنبه";
                    if (firstDayOfWeek.equals(ss) && j < 1)
                        continue;

                    ss = "دوشنبه";
                    if (firstDayOfWeek.equals(ss) && j < 2)
                        continue;

                    ss = "سه شنبه";
                    if (firstDayOfWeek.equals(ss) && j < 3)
                        continue;

                    ss = "چهارشنبه";
                    if (firstDayOfWeek.equals(ss) && j < 4)
                        continue;

                    ss = "پنج شنبه";
                    if (firstDayOfWeek.equals(ss) && j < 5)
                        continue;

                    ss = "جمعه";
                    if (firstDayOfWeek.equals(ss) && j < 6)
                        continue;
                }
                k++;
                // Cells after the last day of the month keep the blank, disabled state set above.
                if (k <= Utilty.getdays(this.calendar)) {
                    // The day number is shown through FormatHelper.toPersianNumber2, and the cell
                    // is switched from disabled to available.
                    container.setnumber(FormatHelper.toPersianNumber2(Integer.toString(k)), "",calendar,0);
                    container.setavailable();
                    // This applies only in the current month. Days before todayDay are disabled
                    // and the cell equal to it is marked as today.
                    if (calendar.getPersianMonth()==currentPersianMonth)
                    {
                        if (k<todayDay)
                            container.setdisablemonth();
                        if (k==todayDay)
                            container.settoday();
                    }

                    // Reselects days from an earlier pick, so paging back to a month shows its
                    // part of the range again.
                    if (listreserve.size()!=0 && listreserve.contains(container.persiandate))
                        container.select();


                    container.setlistener(new MyViewRange.CalendarListener() {

                        // Cancelling a cell wipes the whole selection, not just that day.
                        @Override
                        public void onCancel() {
                            clearmonth();
                        }
                        @Override
                        public void onDateSelected(String date) {
                        }

                        // date is the tapped day's number, passed through ToEnglishNumber before
                        // it is joined into a year/month/day string. getstringmonth pads only the
                        // month, so a month index of 6 and a tap on day 5 give year/07/5. The
                        // three ifs below run in order on the same tap. After the first branch
                        // resets a complete range, the last branch therefore starts a new range
                        // with the tapped day.
                        @Override
                        public void onDateRangeSelected(String date, int day) {
                            isDirty=false;
                            // A tap after a complete range clears that range and restores the
                            // placeholder labels.
                            if((!tourfragment3.inerstartday.equals("") && !tourfragment3.inerendday.equals("")) )
                            {
                                tourfragment3.inerstartday="";
                                tourfragment3.inerendday="";
                                startDateText.setText( FormatHelper.toPersianNumber2("تاریخ ورود"));
                                endDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                            }

                            // Second tap: the tapped day becomes the end, and the two dates are
                            // compared as java.util.Date values.
                            if(!tourfragment3.inerstartday.equals("") && tourfragment3.inerendday.equals("") )
                            {
                                // The end string is built the same way as the start string. Both
                                // are parsed with Utilty.georgtodate so their times can be
                                // compared.
                                tourfragment3.inerendday=Utilty.converttogeorgian(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date));

                                Date start=Utilty.georgtodate(tourfragment3.inerstartday);

                                Date end=Utilty.georgtodate(tourfragment3.inerendday);
                                if (end.getTime()<start.getTime())
                                {
                                    // end before start: the picked day becomes the new start
                                    listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    // The old start's cell is unselected only if it lies in the
                                    // month currently drawn.
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    tourfragment3.inerendday="";
                                    tourfragment3.inerstartday="";

                                    // The tapped day becomes the start and is recorded in
                                    // listreserve, and the end stays empty for the next tap.
                                    tourfragment3.inerstartday=Utilty.converttogeorgian(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date));
                                    listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(tourfragment3.inerstartday))));
                                    startDateText.setText(FormatHelper.toPersianNumber2( calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date) ));
                                    endDateText.setText( FormatHelper.toPersianNumber2("تاریخ خروج"));

                                }
                                else
                                {
                                    start=Utilty.georgtodate(startday);
                                    end=Utilty.georgtodate(endday);

                                    // When the order is valid, drawonmonthrange records and
                                    // selects every day in the range. It may clear both dates if a
                                    // reserved day falls inside.
                                    drawonmonthrange();

                                    endDateText.setText( FormatHelper.toPersianNumber2(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date)));

                                }
                            }


                            // First tap, or the tap after a cleared range: the day becomes the
                            // start. isDirty blocks this branch when drawonmonthrange has just
                            // cancelled the range during this same tap.
                            if(tourfragment3.inerstartday.equals("") && tourfragment3.inerendday.equals("") && !isDirty)
                            {
                                tourfragment3.inerstartday=Utilty.converttogeorgian(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date));
                                startDateText.setText( FormatHelper.toPersianNumber2(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date)));
                                endDateText.setText( FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }


                        }
                    });


                }
            }
        }

        // Hides the spinner that startdialog and the previous-month button show while the grid is
        // being drawn.
        monthProgressLayout.setVisibility(View.GONE);
        endCalendar.setPersianMonth(endCalendar.getPersianMonth() + 1);

    }


    /**
     * Adds every day from inerstartday to inerendday, both included, to listreserve, then selects
     * the drawn cells in that span. Utilty.getDifferenceDays gives the number of days between the
     * two dates. A start on the 1st and an end on the 3rd gives 2, so three days are added. Only
     * cells of the month currently drawn are checked against the span.
     */
    public void drawonmonthrange()
    {


        // Both dates come from the static strings, so this method needs both a start and an end to
        // be set.
        Date start=Utilty.georgtodate(inerstartday);
        Date end=Utilty.georgtodate(inerendday);
        long result=Utilty.getDifferenceDays(start,end);

        for (int x=0;x<result+1;x++)
        {
            // This is a local java.util.Calendar, not the calendar field. It steps x days forward
            // from the start.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.DATE, x);
            Date currentDate = calendar.getTime();
            // The contains check keeps a day from being added twice when ranges overlap.
            if (!(listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(currentDate))))
            {

                listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(currentDate)));

            }

        }


        for (int i = 0; i <daysContainer.getChildCount(); i++) {
            LinearLayout weakLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange container = (MyViewRange) weakLayout.getChildAt(j);
                // Blank cells have no date to compare.
                if (container.daystring.equals("")) continue;
                Date temp = Utilty.georgtodate(container.getGeorgiandate());


                // The span includes both its first and its last day.
                if( temp.getTime() >=start.getTime() &&  temp.getTime()<=end.getTime() )
                {
                    // an already reserved day inside the range cancels the selection
                    if(container.reservemain)
                    {
                        tourfragment3.inerstartday = "";
                        tourfragment3.inerendday = "";
                        startDateText.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                        endDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                        clearmonth();
                        // isDirty stops the rest of the same tap from treating it as a new start.
                        isDirty=true;
                        Utilty.showmessage(getActivity(),"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                        return;

                    }
                    // Cells in the span are selected one by one until a reserved cell stops the
                    // loop.
                    container.select();
                }

            }
        }

    }
    /**
     * The full filter dialog, built anew by each enddialog call. The chip handlers dismiss it.
     */
    Dialog filterDialog;
    TextView endDateText2;
    String placeholderText1 = " تاریخ شروع";
    /**
     * Set true after a filter, sort, specific or date choice is applied, and false on reset. It is
     * saved and restored with the instance state.
     */
    boolean checkFloat;

    /**
     * Builds and shows the full filter dialog. A section is shown only when its definition in
     * filters has a true filter status. Its adapter works on the list inside filters, so
     * selections made here carry over to the next opening. Taps on categories, tags, price
     * classes, durations and vehicles write straight into inputFilter and itemFilters, and the
     * apply button then runs the search. filters must already hold the definitions loaded by
     * requestfilter.
     */
    public void enddialog(){
        // The flags for this dialog session start false; only setprice is set further down.
        setprice = false ;
        setguest = false ;
        setroom = false ;
        filterDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        // Theme and slide animation come from the app styles, and the content is the
        // filter_dialog_tour layout.
        filterDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        filterDialog.setContentView(R.layout.filter_dialog_tour);
        ImageView close = (ImageView) filterDialog.findViewById(R.id.close);
        CrystalRangeSeekbar rangeSeekbar1 = (CrystalRangeSeekbar) filterDialog.findViewById(R.id.rangeSeekbar1);
        final TextView tvMin1 = (TextView) filterDialog.findViewById(R.id.textMin1);
        final TextView tvMax1 = (TextView) filterDialog.findViewById(R.id.textMax1);
        final RelativeLayout doo = (RelativeLayout) filterDialog.findViewById(R.id.doo);
        final RelativeLayout doodes = (RelativeLayout) filterDialog.findViewById(R.id.doodes);
        final RelativeLayout se = (RelativeLayout) filterDialog.findViewById(R.id.se);
        final RelativeLayout chara = (RelativeLayout) filterDialog.findViewById(R.id.chara);
        final RelativeLayout pnj = (RelativeLayout) filterDialog.findViewById(R.id.pnj);
        final RelativeLayout pnjcancel = (RelativeLayout) filterDialog.findViewById(R.id.pnjcancel);
        final LinearLayout lineghama = (LinearLayout) filterDialog.findViewById(R.id.linguest);
        final LinearLayout linroom = (LinearLayout) filterDialog.findViewById(R.id.linroom);
        final LinearLayout eghamat = (LinearLayout) filterDialog.findViewById(R.id.lineghamat);
        final RecyclerView recyclereghamat = (RecyclerView) filterDialog.findViewById(R.id.recyclereghamat);
        final LinearLayout sort = (LinearLayout) filterDialog.findViewById(R.id.linsort);
        final RecyclerView recyclersort = (RecyclerView) filterDialog.findViewById(R.id.recyclersort);
        final LinearLayout tags = (LinearLayout) filterDialog.findViewById(R.id.lintags);
        final RecyclerView recyclertags = (RecyclerView) filterDialog.findViewById(R.id.recyclertags);
        final LinearLayout status = (LinearLayout) filterDialog.findViewById(R.id.linstatus);
        final RecyclerView recyclerstatus = (RecyclerView) filterDialog.findViewById(R.id.recyclerstatus);
        final LinearLayout linmain = (LinearLayout) filterDialog.findViewById(R.id.linmain);
        final RecyclerView recyclermain = (RecyclerView) filterDialog.findViewById(R.id.recyclermain);
        final LinearLayout linview = (LinearLayout) filterDialog.findViewById(R.id.linview);
        final RecyclerView recyclerview = (RecyclerView) filterDialog.findViewById(R.id.recyclerView);
        final LinearLayout linlaw = (LinearLayout) filterDialog.findViewById(R.id.linlaw);
        final RecyclerView recyclerlaw = (RecyclerView) filterDialog.findViewById(R.id.recyclerlaw);
        final LinearLayout linvehicle = (LinearLayout) filterDialog.findViewById(R.id.linvehicle);
        final RecyclerView recyclervehicle = (RecyclerView) filterDialog.findViewById(R.id.recyclervehicle);
        final LinearLayout linduration = (LinearLayout) filterDialog.findViewById(R.id.linduration);
        final RecyclerView recyclerduration = (RecyclerView) filterDialog.findViewById(R.id.recyclerduration);
        final TextView categoryTitle = (TextView) filterDialog.findViewById(R.id.texteghamat);
        final TextView sortTitle = (TextView) filterDialog.findViewById(R.id.textsort);
        final TextView guestTitle = (TextView) filterDialog.findViewById(R.id.textquest);
        final TextView roomTitle = (TextView) filterDialog.findViewById(R.id.textroom);
        final TextView tagsTitle = (TextView) filterDialog.findViewById(R.id.texttags);
        final TextView priceClassTitle = (TextView) filterDialog.findViewById(R.id.textstatus);
        final TextView mainFeaturesTitle = (TextView) filterDialog.findViewById(R.id.textmain);
        final TextView viewTitle = (TextView) filterDialog.findViewById(R.id.textView);
        final TextView lawsTitle = (TextView) filterDialog.findViewById(R.id.textlaw);
        final TextView durationTitle = (TextView) filterDialog.findViewById(R.id.textduration);
        final TextView vehicleTitle = (TextView) filterDialog.findViewById(R.id.textvehicle);
        // Two-column grid of categories. eghamatlist keeps one entry selected and records it as a
        // type 8 chip.
        if (filters.getCategories().getFilterStatus()) {
            categoryTitle.setText(filters.getCategories().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.eghamatlist adapter = new tourfragment3.eghamatlist(filters.getCategories().getList(), getActivity());
            recyclereghamat.setItemAnimator(new DefaultItemAnimator());
            recyclereghamat.setLayoutManager(mLayoutManager);
            recyclereghamat.setNestedScrollingEnabled(false);
            recyclereghamat.setAdapter(adapter);
        }else{
            eghamat.setVisibility(View.GONE);
        }
        // When the sort section is enabled it is left as laid out, with no adapter bound; sorting
        // is picked in the sort bottom sheet.
        if (filters.getSort().getFilterStatus()) {

        }else{
            sort.setVisibility(View.GONE);
        }
        // The tags section is hidden when it is disabled or when the server sent no tags. tagslist
        // lets several tags be on at once.
        if (filters.getTags().getFilterStatus()) {
            if (filters.getTags().getList().size() == 0){
                tags.setVisibility(View.GONE);
            }else{
                tagsTitle.setText(filters.getTags().getFilterName());
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                tourfragment3.tagslist adapter = new tourfragment3.tagslist(filters.getTags().getList(), getActivity());
                recyclertags.setItemAnimator(new DefaultItemAnimator());
                recyclertags.setLayoutManager(mLayoutManager);
                recyclertags.setNestedScrollingEnabled(false);
                recyclertags.setAdapter(adapter);
            }
        }else{
            tags.setVisibility(View.GONE);
        }

        // Price classes: statuslist writes the picked id into the request's state field.
        if (filters.getPriceClass().getFilterStatus()) {
            priceClassTitle.setText(filters.getPriceClass().getFilterName());
             GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.statuslist adapter = new tourfragment3.statuslist(filters.getPriceClass().getList(), this.getActivity());
            recyclerstatus.setItemAnimator(new DefaultItemAnimator());
            recyclerstatus.setLayoutManager(mLayoutManager);
            recyclerstatus.setNestedScrollingEnabled(false);
            recyclerstatus.setAdapter(adapter);
        }
        else{
            status.setVisibility(View.GONE);
        }
        // Main features, views and owner rules show their names, icons and selected flags, but
        // taps in them do not change the request.
        if (filters.getMainFeatures().getFilterStatus()) {
            mainFeaturesTitle.setText(filters.getMainFeatures().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.mainlist adapter = new tourfragment3.mainlist(filters.getMainFeatures().getList(), getActivity());
            recyclermain.setItemAnimator(new DefaultItemAnimator());
            recyclermain.setLayoutManager(mLayoutManager);
            recyclermain.setNestedScrollingEnabled(false);
            recyclermain.setAdapter(adapter);
        }
        else{
            linmain.setVisibility(View.GONE);
        }
        if (filters.getView().getFilterStatus()) {
            viewTitle.setText(filters.getView().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.viewlist adapter = new tourfragment3.viewlist(filters.getView().getList(), getActivity());
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(adapter);
        }
        else{
            linview.setVisibility(View.GONE);
        }
        if (filters.getOwnerLaws().getFilterStatus()) {
            lawsTitle.setText(filters.getOwnerLaws().getFilterName());
            // Owner rules use a single-column list, unlike the two-column sections.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            tourfragment3.lawlist adapter = new tourfragment3.lawlist(filters.getOwnerLaws().getList(), getActivity());
            recyclerlaw.setItemAnimator(new DefaultItemAnimator());
            recyclerlaw.setLayoutManager(mLayoutManager);
            recyclerlaw.setNestedScrollingEnabled(false);
            recyclerlaw.setAdapter(adapter);
        }
        else{
            linlaw.setVisibility(View.GONE);
        }
        // Guest and room sections are only hidden when disabled; nothing is bound to them here.
        if (filters.getCountGuest().getFilterStatus()) {

        }
        else{
            lineghama.setVisibility(View.GONE);
        } if (filters.getCountRoom().getFilterStatus()) {

        }
        else{
            linroom.setVisibility(View.GONE);
        }
        // Durations: durationlist keeps one entry selected and records it as a type 11 chip.
        if (filters.getDuration().getFilterStatus()) {
            durationTitle.setText(filters.getDuration().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.durationlist adapter = new tourfragment3.durationlist(filters.getDuration().getList(), getActivity());
            recyclerduration.setItemAnimator(new DefaultItemAnimator());
            recyclerduration.setLayoutManager(mLayoutManager);
            recyclerduration.setNestedScrollingEnabled(false);
            recyclerduration.setAdapter(adapter);
        }
        else{
            linduration.setVisibility(View.GONE);
        }
        // Vehicles: vehiclelist keeps one entry selected and records it as a type 12 chip.
        if (filters.getVehicle().getFilterStatus()) {
            vehicleTitle.setText(filters.getVehicle().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.vehiclelist adapter = new tourfragment3.vehiclelist(filters.getVehicle().getList(), getActivity());
            recyclervehicle.setItemAnimator(new DefaultItemAnimator());
            recyclervehicle.setLayoutManager(mLayoutManager);
            recyclervehicle.setNestedScrollingEnabled(false);
            recyclervehicle.setAdapter(adapter);
        }
        else{
            linvehicle.setVisibility(View.GONE);
        }
        // These fields are reassigned to the views of the current dialog. Handlers that touch
        // dialogProgressLayout or the city labels therefore act on the latest dialog.
        dialogProgressLayout = filterDialog.findViewById(R.id.rellstatus);
        headerText = filterDialog.findViewById(R.id.txtstart);
        endDateText2 = filterDialog.findViewById(R.id.txtend);
        cityDescView = filterDialog.findViewById(R.id.txtcity);
        destinationCityText = filterDialog.findViewById(R.id.txtcitydes);

        // A source city of zero means none is chosen, so the placeholder shows. Otherwise the name
        // is looked up by id in tourCities. If the id is not in the list, the label keeps the
        // layout's text.
        if (inputFilter.getSourceCity().intValue() == 0) {
            cityDescView.setText(originCityText);
        } else {
            for (int i = 0; i < tourCities.getSourceCity().size(); i++) {
                if (inputFilter.getSourceCity().intValue() == tourCities.getSourceCity().get(i).getSourceCityId().intValue()) {
                    cityDescView.setText(tourCities.getSourceCity().get(i).getSourceCityName());
                }
            }
        } if (inputFilter.getCity().intValue() == 0) {
            // Same lookup for the destination, with destCityName as the placeholder.
            destinationCityText.setText(destCityName);
        } else {
            for (int i = 0; i < tourCities.getDestinationCity().size(); i++) {
                if (inputFilter.getCity().intValue() == tourCities.getDestinationCity().get(i).getDestinationCityId().intValue()) {
                    destinationCityText.setText(tourCities.getDestinationCity().get(i).getDestinationCityName());
                }
            }
        }

        // The seekbar's bounds are the server's default price range, and the thumbs start at the
        // request's current prices.
        rangeSeekbar1.setMinValue(filters.getPrice().getDefaultMinPrice());
        rangeSeekbar1.setMaxValue(filters.getPrice().getDefaultMaxPrice());
        rangeSeekbar1.setMinStartValue(inputFilter.getMinPrice());
        rangeSeekbar1.setMaxStartValue(inputFilter.getMaxPrice());
        rangeSeekbar1.setBarColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setBarHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setLeftThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setRightThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setRightThumbHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar1.apply();
            // set listeners
            rangeSeekbar1.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                // Runs on every drag step and writes the prices straight into inputFilter, so
                // closing the dialog with the close button keeps them for the next search. The
                // seekbar's top value of 1,000,000 means no upper limit: its label becomes the
                // one-million-and-more text and the request max becomes 10,000,000. Example:
                // dragging to 600,000 sends 600000, while dragging to the end sends 10000000.
                @Override
                public void valueChanged(Number minValue, Number maxValue) {
                    if (maxValue.intValue() < 1000000){
                        setprice = true ;
                    }
                    // The comparison runs before inputFilter's min is updated below, so any move
                    // of the left thumb away from the previous value counts as a price change.
                    if (minValue.intValue() != inputFilter.getMinPrice()){
                        setprice = true ;
                    }
                    tvMin1.setText( FormatHelper.toPersianNumber(String.valueOf(minValue)));
                    if (maxValue.intValue() ==  1000000){
                        tvMax1.setText( FormatHelper.toPersianNumber2( "۱ میلیون و بیشتر"));
                    }else {
                        tvMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue)));
                    }
                    if (maxValue.intValue() ==  1000000){
                        inputFilter.setMaxPrice(10000000);
                    }else {
                        inputFilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                    }
                    inputFilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));

                }
            });

            // The final value is only logged, because the change listener has already updated the
            // request.
            rangeSeekbar1.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                @Override
                public void finalValue(Number minValue, Number maxValue) {
                    Log.d("CRS=>", String.valueOf(minValue) + " : " + String.valueOf(maxValue));
                }
            });
        // Origin picker. Picking a source city sets it on the request, updates the origin label,
        // rebuilds destinationCities from the destinations whose source id matches, and closes the
        // picker. The request's destination city stays as it was.
        doo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // custom dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.citydialog, null);
                    builder.setView(dialogView);
                    RecyclerView cityRecycler = dialogView.findViewById(R.id.recycler_city);
                    cityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    citytourlist adapter1 = new citytourlist(tourCities.getSourceCity(), getActivity());
                    cityRecycler.setAdapter(adapter1);
                    final AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    // position is the row in citytourlist, which shows tourCities.getSourceCity()
                    // unfiltered, so it indexes that list directly.
                    cityRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), cityRecycler, new toursfragment.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            destinationCities.clear();
                            inputFilter.setSourceCity(tourCities.getSourceCity().get(position).getSourceCityId());
                            originCityText = tourCities.getSourceCity().get(position).getSourceCityName();
                            cityDescView.setText(originCityText);
                            for (int i = 0; i < tourCities.getDestinationCity().size(); i++) {
                                // Objects.equals compares the boxed ids by value and treats two
                                // nulls as equal.
                                if (Objects.equals(inputFilter.getSourceCity(), tourCities.getDestinationCity().get(i).getSourceCityId())) {
                                    destinationCities.add(tourCities.getDestinationCity().get(i));
                                }
                            }
                            dialog.dismiss();
                        }


                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));
                }
            });
        // Destination picker with a search box. Only destinations of the chosen origin are listed.
        // A pick posts a cityposition event, and its handler closes cityDialog.
        doodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // custom dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.citydialog, null);
                builder.setView(dialogView);
                RecyclerView cityRecycler = dialogView.findViewById(R.id.recycler_city);
                EditText editText = dialogView.findViewById(R.id.searchtextview);
                RelativeLayout rellsearch = dialogView.findViewById(R.id.rellsearch);
                rellsearch.setVisibility(View.VISIBLE);
                cityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter shows destinationCities, which is empty until an origin has been
                // picked.
                citytourlistdes adapter1 = new citytourlistdes(destinationCities, getActivity());
                cityRecycler.setAdapter(adapter1);
               cityDialog = builder.create();
                cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               cityDialog.show();
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke runs the adapter's filter, a case-insensitive substring
                        // match on city names. An empty box shows the full list again.
                        if (adapter1 != null)
                            adapter1.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {


                    }
                });

            }
        });
        // Reset: fetches fresh filter definitions, swaps in a new request model filled by
        // fillinput, and puts the labels back to their placeholders. It then searches with the
        // defaults and rebuilds the two default chips. requestfilter's callback arrives later and
        // writes the server's default prices into whichever inputFilter is current at that time,
        // which is the new one.
        pnjcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Fresh filter definitions also reset the selected flags that the adapters change.
                requestfilter(3, 0, null , null);
                inputFilter = new Modelinputfiltertour();
                fillinput();
                titleText.setText("");
                placeholderText1 = " تاریخ ورود";
                endDateLabel = " تاریخ خروج";
                originCityText = "انتخاب شهر";
                originCityText = "شهر مبدا";
                destCityName = "شهر مقصد";
                // tagTitle returns to the default search text.
                tagTitle.setText("جستجو");
                mDataAdapter.clear();
                dialogProgressLayout.setVisibility(View.VISIBLE);
                firstLoad = true;
                checkFloat = false;
                // The reset search also runs the tagTitle lookup in requestcodefilter; with city
                // 0, nothing is written there.
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());

                filterDialog.dismiss();

                // Cleared in place so that filterAdapter, which wraps this list, stays attached to
                // it.
                itemFilters.clear();
                if (itemFilters.size() == 0) {
                    Modelitemfilter itemfilter = new Modelitemfilter();
                    itemfilter.setType(1);
                    itemfilter.setName("تاریخ سفر");
                    Modelitemfilter itemfilter1 = new Modelitemfilter();
                    itemfilter1.setType(2);
                    itemfilter1.setName("انتخاب فیلتر");
                    itemFilters.add(itemfilter);
                    itemFilters.add(itemfilter1);
                }
                    filterAdapter.notifyDataSetChanged();
            }
        });

        // Apply: clears the list, returns to page 1 and searches with everything the dialog has
        // written into inputFilter. When the price was touched, any existing price chip is
        // replaced by one naming the min and max. Both numbers are passed through
        // FormatHelper.toPersianNumber.
        pnj.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    titleText.setText("");
                    if (setprice) {
                        // Walking backwards lets removals happen without skipping the element that
                        // shifts into the removed slot.
                        for (int i = itemFilters.size() - 1; i >= 0; i--) {
                            if (itemFilters.get(i).getType() == 5) {
                                itemFilters.remove(i);
                            }
                        }
                        Modelitemfilter itemfilter = new Modelitemfilter();
                        itemfilter.setType(5);
                        itemfilter.setName("از " + FormatHelper.toPersianNumber(String.valueOf(inputFilter.getMinPrice())) + " تا " + FormatHelper.toPersianNumber(String.valueOf(inputFilter.getMaxPrice())));
                        itemFilters.add(itemfilter);
                    }
                    mDataAdapter.clear();
                        // The dialog's spinner stays visible until requestcodefilter hides it.
                        dialogProgressLayout.setVisibility(View.VISIBLE);
                    inputFilter.setPageNumber(1);
                    checkFloat = true;
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());

                    filterAdapter.notifyDataSetChanged();
                    filterDialog.dismiss();


                }
            });

        // Closing only dismisses the dialog. Prices and picks already written into inputFilter
        // stay for the next search.
        close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    filterDialog.dismiss();

                }
            });
            filterDialog.show();
    }
    /**
     * Raw JSON of the jsontour intent extra, which is decoded into inputFilter.
     */
    String pendingSearch;
    /**
     * Created in onCreateView and read by initcalendar as the current date.
     */
    PersianCalendar initDate;
    /**
     * Taken from the last response's getHasPageNext. When it is false, onLoadMore marks the list
     * as having no more pages instead of fetching.
     */
    boolean hasMore = true;
    RecyclerView mRecyclerViewFilter;
    RelativeLayout searchButton, specificButton, retryButton;
    RelativeLayout relativeLayout, sortrell;
    TextView infoText, tagTitle;
    RelativeLayout nearby;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Writes the default request: page 1 of 10 items, category 1, result type 1, sort type 2 and
     * prices 0 to 1,000,000. City, source city, duration, vehicle, state and specific are set to
     * zero, with a new empty tag list. Dates, search text and area stay as they were. A page size
     * of 10 matches the count passed to refreshComplete, and a max of 1,000,000 matches the
     * seekbar's no-limit position.
     */
    public void fillinput() {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(10);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(1);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(1000000);
        inputFilter.setCity(0);
        inputFilter.setSourceCity(0);
        inputFilter.setDuration(0);
        inputFilter.setTypeCar(0);
        inputFilter.setState(0);
        // A fresh mutable list, because tagslist adds and removes ids in it directly.
        ArrayList<Integer> arraylist = new ArrayList<Integer>();
        inputFilter.setTag(arraylist);
        inputFilter.setSpecific(0);
    }

    /**
     * Handles a pick from ExampleDialog. It resets the request to defaults and the chips to the
     * two defaults, copies category, city, tag ids and area from the message, and searches. The
     * message's state is not copied. The tag title shows the message's tag name when one is given.
     */
    @Subscribe
    public void getfromearch(checktag2 filter) {
        fillinput();
        itemFilters.clear();
        Modelitemfilter modelitemfilter1 = new Modelitemfilter();
        modelitemfilter1.setType(1);
        modelitemfilter1.setName("تاریخ سفر");
        Modelitemfilter modelitemfilter2 = new Modelitemfilter();
        modelitemfilter2.setType(2);
        modelitemfilter2.setName("انتخاب فیلتر");
        itemFilters.add(modelitemfilter1);
        itemFilters.add(modelitemfilter2);
        filterAdapter.notifyDataSetChanged();
        // Category, city, tag ids and area come from the event, and everything else keeps
        // fillinput's defaults.
        inputFilter.setCategoryId(filter.getMessage().getCatId());
        inputFilter.setCity(filter.getMessage().getCity());
        inputFilter.setTag(filter.getMessage().getTagsId());
        inputFilter.setArea(filter.getMessage().getArea());
        titleText.setText("");
        mDataAdapter.clear();
        inputFilter.setPageNumber(1);
        if (filter.getMessage().getTags() != null)
            tagTitle.setText(filter.getMessage().getTags());
        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult()
                ,
                inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice()
                ,
                inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(),
                inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag()
                , inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(),
                inputFilter.getSpecific());
    }

    /**
     * Zero-pads a month number to two digits: 7 gives 07, and 11 gives 11.
     */
    public String getstringmonth(int month) {
        String stg = Integer.toString(month);
        if (month < 10) {
            return "0" + stg;
        } else {
            return stg;
        }
    }

    /**
     * Finds the main layout's views. It must run before any code that touches titleText,
     * loadingLayout, lRecyclerView, tagTitle or the buttons.
     */
    public void init(View rootView) {

        prefManager = new PrefManager(getActivity());
        FloatingActionButton calendarfloat = (FloatingActionButton) rootView.findViewById(R.id.fab);
        FloatingActionButton sortfloat = (FloatingActionButton) rootView.findViewById(R.id.fabsort);
        titleText = (TextView) rootView.findViewById(R.id.tozih);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus);
        LinearLayout doublelinear = (LinearLayout) rootView.findViewById(R.id.abovefilter);
        filterProgressLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus2);
        EditText Seed = (EditText) rootView.findViewById(R.id.edit);
        lRecyclerView = (LRecyclerView) rootView.findViewById(R.id.list);
        RelativeLayout rell = (RelativeLayout) rootView.findViewById(R.id.rellsort);
        sortrell = (RelativeLayout) rootView.findViewById(R.id.sortrell);
        specificButton = (RelativeLayout) rootView.findViewById(R.id.specificrell);
        RelativeLayout fabrell = (RelativeLayout) rootView.findViewById(R.id.fabrell);
        ImageView fabimage = (ImageView) rootView.findViewById(R.id.fabimage);
        tagTitle = (TextView) rootView.findViewById(R.id.edittext);
        searchButton = (RelativeLayout) rootView.findViewById(R.id.yek);
        retryButton = (RelativeLayout) rootView.findViewById(R.id.again);
        retryLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatusagain);
        mRecyclerViewFilter = (RecyclerView) rootView.findViewById(R.id.recyclerviewfilter);
        nearby = (RelativeLayout) rootView.findViewById(R.id.nearby);
    }

    /**
     * Takes today's year, month and day from initDate for the date grid.
     */
    public void initcalendar() {
        currentPersianMonth = initDate.getPersianMonth();
        initDate.getPersianMonth();
        currentPersianYear = initDate.getPersianYear();
        todayDay = initDate.getPersianDay();
    }

    /**
     * Sets up the two-column product grid and creates mDataAdapter. Pull-to-refresh on the
     * LRecyclerView itself is disabled, and the outer SwipeRefreshLayout handles refresh. The
     * wrapping LRecyclerViewAdapter is made later, by passlisttorecyclerview.
     */
    public void loadrecyclerview() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        lRecyclerView.setLayoutManager(mGridLayoutManager);
        mDataAdapter = new DataAdapter(getActivity(), getActivity());
        lRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lRecyclerView.setFooterViewHint("  ", "  ", "");
        lRecyclerView.setHasFixedSize(true);
        lRecyclerView.setPullRefreshEnabled(false);
    }
    /**
     * Builds the screen and starts loading, injecting first because every request uses retrofit.
     * With no saved state, the request starts from fillinput, is overridden by a deep link's data
     * and then by the jsontour extra, and then product, filter and city requests go out. With
     * saved state, a saved product list is restored from the bundle unless the intent carries
     * jsontour or a deep link, and an empty saved list leads to a fresh load. The chip adapter is
     * built last so it wraps the final itemFilters list.
     */
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, @Nullable android.view
            .ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The searchhome layout holds the list, the chip row, the floating buttons and the
        // loaders.
        rootView = inflater.inflate(R.layout.searchhome, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid(
                "sample_user").inject(
                this);
        init(rootView);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        loadrecyclerview();

        initDate = new PersianCalendar();
        endCalendar = new PersianCalendar();
        this.inflater = inflater;
        nearby.setVisibility(View.GONE);
        // The refresh spinner is offset by 48 dp and tied to onRefresh.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(), 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The search button and the tag title both open the full-screen search dialog.
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExampleDialog.display(getActivity().getSupportFragmentManager());
            }
        });
        this.tagTitle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExampleDialog.display(getActivity().getSupportFragmentManager());
            }
        });
        // This refresh path clears the cards and, through requestData, re-adds products a second
        // later.
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                mDataAdapter.clear();
                requestData();
            }
        });
        // Load more bumps the page number before fetching, and requestcodemore steps it back on
        // failure. When hasMore is false, the footer is removed and the list is marked as done.
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore() {
                if (hasMore) {
                    int value = inputFilter.getPageNumber();
                    inputFilter.setPageNumber(value + 1);
                    requestDatamore();
                } else {
                    lRecyclerView.setNoMore(true);
                    lRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }
            }
        });
        if (savedInstanceState != null) {
            intent = getActivity().getIntent();
            String mod = savedInstanceState.getString("jsonlisttour");
            // An empty product list serialises as [], so only a saved list with at least one
            // product takes the restore path.
            if (mod.length() > 3) {
                if ((intent.getExtras() != null) && (intent.getExtras().getString
                        ("jsontour") != null)) {
                    // An intent extra wins over saved state, and the search it describes is run
                    // again from its JSON.
                    pendingSearch = intent.getExtras().getString("jsontour");
                    inputFilter = new Gson().fromJson(pendingSearch, Modelinputfiltertour.class);
                    requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(), inputFilter.getCategoryId(),
                            inputFilter.getTypeResult()
                            , inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                            inputFilter.getMaxPrice()
                            , inputFilter.getStartDate(), inputFilter.getEndDate(),
                            inputFilter.getCity()
                            , inputFilter.getState(), inputFilter.getSourceCity(),
                            inputFilter.getTag()
                            , inputFilter.getDuration(), inputFilter.getTypeCar(),
                            inputFilter.getArea(), inputFilter.getSpecific());
                    // TypeProduct 3 and CityId 0 are the values used for every filter-definition
                    // request here.
                    requestfilter(3, 0, null, null);
                    requestcodecity();
                    if (inputFilter.getTagtitle() != null)
                        tagTitle.setText(inputFilter.getTagtitle());
                } else {
                    if (intent.getExtras() != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                        // Deep link: optional dialog from "html", Base64-encoded filter from "data"
                        Uri uri = intent.getData();
                        // The data parameter is Base64 text, and once decoded as UTF-8 it must be
                        // JSON for the request model. When the parameter is missing, the empty
                        // byte array gives an empty string and the request model is kept as it is.
                        String search = uri.getQueryParameter("data");
                        // An html parameter holding JSON with data and type opens activitydialog
                        // with that message. Type 1 is passed on as 1, and any other value as 2.
                        // Bad JSON keeps the empty message and type 2.
                        if (uri.getQueryParameter("html")!=null&&!uri.getQueryParameter("html").equals("")) {
                            String dialogText = "";
                            String dialogTypeString = "2";

                            try {
                                JSONObject dialogJson = new JSONObject(
                                        uri.getQueryParameter("html"));
                                dialogText = dialogJson.getString("data");
                                dialogTypeString = dialogJson.getString("type");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                            Intent intentdialog = new Intent(getActivity(), activitydialog.class);
                            intentdialog.putExtra("message", dialogText);
                            if (dialogTypeString.equals("1"))
                                intentdialog.putExtra("type", "1");
                            else
                                intentdialog.putExtra("type", "2");
                            intentdialog.putExtra("orderid", "");
                            intentdialog.putExtra("userid", "");
                            intentdialog.putExtra("checkweb", true);
                            startActivity(intentdialog);

                        }
                        byte[] data1 = search != null ? Base64.decode(search, Base64.DEFAULT) : new byte[0];
                        String text = "";
                        try {
                            text = new String(data1, "UTF-8");
                            if (!text.isEmpty()) {
                                inputFilter = new Gson().fromJson(text, Modelinputfiltertour.class);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Restores every piece of state saved in onSaveInstanceState. Empty
                        // strings leave the matching field at its initial value. The product list
                        // is pushed into the adapter right away, without a request.
                        String modelfilters = savedInstanceState.getString("modelfiltertour");
                        String modelinputfilters = savedInstanceState.getString("modelinputfiltertour");
                        String list = savedInstanceState.getString("jsonlisttour");
                        String filter = savedInstanceState.getString("jsonlistitemfilter");
                        String edit = savedInstanceState.getString("edit");
                        String city = savedInstanceState.getString("jsoncitytour");
                        checkFloat = savedInstanceState.getBoolean("checkfloat");
                        description = savedInstanceState.getString("Description");
                        if (!modelfilters.isEmpty()) {
                            this.filters = new Gson().fromJson(modelfilters, Modelfilters.class);
                        }
                        if (!modelinputfilters.isEmpty()) {
                            inputFilter = new Gson().fromJson(modelinputfilters, Modelinputfiltertour.class);
                        }
                        if (!list.isEmpty()) {
                            Type listType = new TypeToken<List<ListProduct>>() {
                            }.getType();
                            products = new Gson().fromJson(list, listType);
                            passlisttorecyclerview(products);
                        }
                        if (!filter.isEmpty()) {
                            Type listType = new TypeToken<List<Modelitemfilter>>() {
                            }.getType();
                            itemFilters = new Gson().fromJson(filter, listType);
                        }
                        if (!city.isEmpty()) {
                            tourCities = new Gson().fromJson(city, Modeltourcity.class);
                        }
                        // tagTitle gets back the text saved under edit.
                        tagTitle.setText(edit);
                    }
                }
            } else {
                // Saved state without products loads the same way as a first start.
                fillinput();
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    String search = uri.getQueryParameter("data");
                    if (uri.getQueryParameter("html")!=null&&!uri.getQueryParameter("html").equals("")) {
                        String dialogText = "";
                        String dialogTypeString = "2";

                        try {
                            JSONObject dialogJson = new JSONObject(
                                    uri.getQueryParameter("html"));
                            dialogText = dialogJson.getString("data");
                            dialogTypeString = dialogJson.getString("type");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        Intent intentdialog = new Intent(getActivity(), activitydialog.class);
                        intentdialog.putExtra("message", dialogText);
                        if (dialogTypeString.equals("1"))
                            intentdialog.putExtra("type", "1");
                        else
                            intentdialog.putExtra("type", "2");
                        intentdialog.putExtra("orderid", "");
                        intentdialog.putExtra("userid", "");
                        intentdialog.putExtra("checkweb", true);
                        startActivity(intentdialog);

                    }
                    byte[] data1 = search != null ? Base64.decode(search, Base64.DEFAULT) : new byte[0];
                    String text = "";
                    try {
                        text = new String(data1, "UTF-8");
                        if (!text.isEmpty()) {
                            inputFilter = new Gson().fromJson(text, Modelinputfiltertour.class);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                // The jsontour extra is read after the deep link, so it overrides the deep link's
                // data.
                if (intent.getExtras() != null)
                    if (intent.getExtras().getString("jsontour") != null) {
                        pendingSearch = intent.getExtras().getString("jsontour");
                        inputFilter = new Gson().fromJson(pendingSearch, Modelinputfiltertour.class);

                    }
                requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                        inputFilter.getSearch(), inputFilter.getCategoryId(),
                        inputFilter.getTypeResult()
                        , inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                        inputFilter.getMaxPrice()
                        , inputFilter.getStartDate(), inputFilter.getEndDate(),
                        inputFilter.getCity()
                        , inputFilter.getState(), inputFilter.getSourceCity(),
                        inputFilter.getTag()
                        , inputFilter.getDuration(), inputFilter.getTypeCar(),
                        inputFilter.getArea(), inputFilter.getSpecific());
                requestfilter(3, 0, null, null);
                requestcodecity();
                if (inputFilter.getTagtitle() != null)
                    tagTitle.setText(inputFilter.getTagtitle());
            }
        } else {
            // First start: defaults, then deep-link data, then the jsontour extra, then the three
            // requests.
            fillinput();
            intent = getActivity().getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                String search = uri.getQueryParameter("data");
                if (uri.getQueryParameter("html")!=null&&!uri.getQueryParameter("html").equals("")) {
                    String dialogText = "";
                    String dialogTypeString = "2";

                    try {
                        JSONObject dialogJson = new JSONObject(
                                uri.getQueryParameter("html"));
                        dialogText = dialogJson.getString("data");
                        dialogTypeString = dialogJson.getString("type");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    Intent intentdialog = new Intent(getActivity(), activitydialog.class);
                    intentdialog.putExtra("message", dialogText);
                    if (dialogTypeString.equals("1"))
                        intentdialog.putExtra("type", "1");
                    else
                        intentdialog.putExtra("type", "2");
                    intentdialog.putExtra("orderid", "");
                    intentdialog.putExtra("userid", "");
                    intentdialog.putExtra("checkweb", true);
                    startActivity(intentdialog);

                }
                byte[] data1 = search != null ? Base64.decode(search, Base64.DEFAULT) : new byte[0];
                String text = "";
                try {
                    text = new String(data1, "UTF-8");
                    if (!text.isEmpty()) {
                        inputFilter = new Gson().fromJson(text, Modelinputfiltertour.class);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            if (intent.getExtras() != null)
                if (intent.getExtras().getString("jsontour") != null) {
                    pendingSearch = intent.getExtras().getString("jsontour");
                    inputFilter = new Gson().fromJson(pendingSearch, Modelinputfiltertour.class);

                }
            requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                    inputFilter.getSearch(), inputFilter.getCategoryId(),
                    inputFilter.getTypeResult()
                    , inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                    inputFilter.getMaxPrice()
                    , inputFilter.getStartDate(), inputFilter.getEndDate(),
                    inputFilter.getCity()
                    , inputFilter.getState(), inputFilter.getSourceCity(),
                    inputFilter.getTag()
                    , inputFilter.getDuration(), inputFilter.getTypeCar(),
                    inputFilter.getArea(), inputFilter.getSpecific());
            requestfilter(3, 0, null, null);
            requestcodecity();
            if (inputFilter.getTagtitle() != null)
                tagTitle.setText(inputFilter.getTagtitle());
        }
        // The sheets open only once filter definitions containing that section have loaded.
        this.sortrell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (filters.getSort() != null)
                    showBottomSheetDialog();
            }
        });
        this.specificButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (filters.getSpecific() != null)
                    showBottomSheetDialogspecific();
            }
        });
        // Retry reuses onRefresh, which resets the request to its defaults.
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onRefresh();
            }
        });
        // Restored state can bring its own chips. Otherwise the date chip goes at index 0, where
        // the date code expects it, followed by the filter chip.
        if (itemFilters.size() == 0) {
            Modelitemfilter modelitemfilter1 = new Modelitemfilter();
            modelitemfilter1.setType(1);
            modelitemfilter1.setName("تاریخ سفر");
            Modelitemfilter modelitemfilter2 = new Modelitemfilter();
            modelitemfilter2.setType(2);
            modelitemfilter2.setName("انتخاب فیلتر");
            itemFilters.add(modelitemfilter1);
            itemFilters.add(modelitemfilter2);
        }
        // Built after any restore so the adapter wraps the final list object, which later code
        // changes only in place.
        filterAdapter = new listfilter(itemFilters, getActivity());
        mRecyclerViewFilter.setHasFixedSize(false);
        mRecyclerViewFilter.setNestedScrollingEnabled(false);
        // Chips scroll horizontally in a single row.
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewFilter.setAdapter(filterAdapter);
        // Today's date must be known before the first startdialog.
        initcalendar();
        return rootView;
    }



    /**
     * Tour search endpoint. Credentials and app info go in headers taken from PrefManager, and the
     * search fields go in as query parameters. Retrofit writes the tag list as one Tag parameter
     * per id and leaves out null values such as cleared dates.
     */
    private interface postservice {

        @GET("FilterAndSearchTour")
        Call<Tours> filterAndSearchTour(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("PageNumber") int PageNumber,
                @Query("PageSize") int PageSize,
                @Query("Search") String Search,
                @Query("CategoryId") int CategoryId,
                @Query("TypeResult") int TypeResult,
                @Query("TypeSort") int TypeSort,
                @Query("MinPrice") int MinPrice,
                @Query("MaxPrice") int MaxPrice,
                @Query("StartDate") String StartDate,
                @Query("EndDate") String EndDate,
                @Query("City") int City,
                @Query("State") int State,
                @Query("SourceCity") int SourceCity,
                @Query("Tag") ArrayList<Integer> Tag,
                @Query("Duration") int Duration,
                @Query("TypeCar") int TypeCar,
                @Query("Area") String Area,
                @Query("Specific") int Specific,
                @Query("KeyId") int KeyId);
    }

    /**
     * Endpoint for filter definitions for a product type and city, with optional tag text and tag
     * ids.
     */
    private interface postfilters {

        @GET("Getsearchfilter")
        Call<Modelfilters> getsearchfilter(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("Typeproduct") int TypeProduct,
                @Query("CityId") int CityId,
                @Query("Tag") String Tag,
                @Query("Tags") ArrayList<Integer> Tags);
    }

    /**
     * Endpoint for the origin and destination city lists; it takes headers only.
     */
    private interface postcities {

        @GET("gettourcities")
        Call<Modeltourcity> gettourcities(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version);
    }

    /**
     * Swipe refresh and retry: clears the list and resets the request to defaults, keeping dates,
     * search text and area. It then reloads products, filter definitions and cities.
     */
    @Override
    public void onRefresh() {
        mDataAdapter.clear();
        swipeRefreshLayout.setRefreshing(true);
        fillinput();
        requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(),
                inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(),
                inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(),
                inputFilter.getArea(), inputFilter.getSpecific());
        requestfilter(3, 0, null, null);
        requestcodecity();
    }

    /**
     * Saves the screen's state as JSON strings, and onCreateView reads the same keys back. The
     * product list saved under jsonlisttour decides whether restore is attempted.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String filter = gson.toJson(filters);
        String input = gson.toJson(inputFilter);
        // products is the full list loaded so far, including every appended page.
        String items = gson.toJson(products);
        String cities = gson.toJson(tourCities);
        String itemfilters = gson.toJson(itemFilters);
        outState.putString("modelfiltertour", filter);
        outState.putString("modelinputfiltertour", input);
        outState.putString("jsonlisttour", items);
        outState.putString("jsonlistitemfilter", itemfilters);
        outState.putString("jsoncitytour", cities);
        outState.putString("Description", description);
        outState.putBoolean("checkfloat", checkFloat);
        // The tag title is saved as the text currently shown.
        outState.putString("edit", tagTitle.getText().toString());
    }

    /**
     * Registering here and unregistering in onStop means chip, city and search events are received
     * only while the fragment is started. Events posted outside that window are not delivered to
     * this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a list of products under a header whose WebView renders the server's HTML description
     * with JavaScript on and an interface exposed as Android. Each call makes and attaches a new
     * wrapper adapter, so the header is added once per call. The products are appended, so callers
     * starting a new result clear mDataAdapter first.
     */
    public void passlisttorecyclerview(final List<ListProduct> list) {//fill recyclerview
        View header = inflater.inflate(R.layout.header2, null);
        WebView webView = (WebView) header.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");
        webView.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
        addItems(list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The header is added after the wrapper is set on the list.
        mLRecyclerViewAdapter.addHeaderView(header);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Initial and refresh search. Shows the loader, hides retry and queues the call with the given
     * fields. On error code 0, an empty page puts a fixed message in titleText, and any other page
     * replaces products and fills the list. Other codes show the server's error text. When
     * offline, or if building the call throws, the retry layout appears at once.
     */
    public void requestcode(int PageNumber,
                            int PageSize,
                            String Search,
                            int CategoryId,
                            int TypeResult,
                            int TypeSort,
                            int MinPrice,
                            int MaxPrice,
                            String StartDate,
                            String EndDate,
                            int City,
                            int State,
                            int SourceCity,
                            ArrayList<Integer> Tag,
                            int Duration,
                            int TypeCar,
                            String Area,
                            int Specific) {
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postservice.class).filterAndSearchTour(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId,
                        TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, SourceCity, Tag, Duration, TypeCar, Area,
                        Specific, prefManager.userid())
                        .enqueue(new retrofit2.Callback<Tours>() {
                            @Override
                            public void onFailure(Call<Tours> call, Throwable t) {
                                loadingLayout.setVisibility(View.GONE);
                                retryLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onResponse(Call<Tours> call, Response<Tours> response) {
                                // A null body leaves the list as it is, and the loader and refresh
                                // spinner are hidden below either way.
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        if (response.body().getListProduct().size() == 0) {
                                            // Shows the fixed empty-result message and leaves the
                                            // list untouched.
                                            titleText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                        } else {
                                            products = response.body().getListProduct();
                                            if (response.body().getDescription() != null) {
                                                description = response.body().getDescription();
                                            }
                                            passlisttorecyclerview(products);
                                        }
                                        // setNoMore(false) re-enables load-more for the new
                                        // result.
                                        lRecyclerView.setNoMore(false);
                                        // getHasPageNext decides whether load-more fetches again.
                                        hasMore = response.body().getHasPageNext();
                                        loadingLayout.setVisibility(View.GONE);
                                        retryLayout.setVisibility(View.GONE);
                                        swipeRefreshLayout.setRefreshing(false);
                                    } else {
                                        // The server's error text is shown as a message, and the
                                        // list does not change.
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                // Returning here keeps the error state below for the offline and exception cases
                // only.
                return;
            } catch (Exception e) {
                // falls through to the error state below
            }
        }
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Loads the city lists into tourCities. Failures and non-zero codes leave the previous lists
     * in place.
     */
    public void requestcodecity() {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postcities.class).gettourcities(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion())
                        .enqueue(new retrofit2.Callback<Modeltourcity>() {
                            @Override
                            public void onFailure(Call<Modeltourcity> call, Throwable t) {
                            }

                            @Override
                            public void onResponse(Call<Modeltourcity> call, Response<Modeltourcity> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        tourCities = response.body();
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Search after a filter, sort, date or chip change. Results are handled as in requestcode, but
     * a failure hides the loaders and dismisses the dialogs instead of showing retry, and nothing
     * happens when offline. When a destination city is set, its name from tourCities goes into
     * tagTitle.
     */
    public void requestcodefilter(int PageNumber,
                                  int PageSize,
                                  String Search,
                                  int CategoryId,
                                  int TypeResult,
                                  int TypeSort,
                                  int MinPrice,
                                  int MaxPrice,
                                  String StartDate,
                                  String EndDate,
                                  int City,
                                  int State,
                                  int SourceCity,
                                  ArrayList<Integer> Tag,
                                  int Duration,
                                  int TypeCar,
                                  String Area,
                                  int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                // The loader only shows when online; offline the method returns with no visible
                // change.
                loadingLayout.setVisibility(View.VISIBLE);
                retrofit.create(postservice.class).filterAndSearchTour(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId,
                        TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, SourceCity, Tag, Duration, TypeCar, Area,
                        Specific, prefManager.userid())
                        .enqueue(new retrofit2.Callback<Tours>() {
                            @Override
                            public void onFailure(Call<Tours> call, Throwable t) {
                                loadingLayout.setVisibility(View.GONE);
                                // dialogProgressLayout may belong to a filter dialog that has
                                // since closed, and it is null until the first enddialog.
                                if (dialogProgressLayout != null) {
                                    dialogProgressLayout.setVisibility(View.GONE);
                                }
                                if (dateDialog != null) {
                                    dateDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(Call<Tours> call, Response<Tours> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        if (response.body().getListProduct().size() == 0) {
                                            titleText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                        } else {
                                            // The old list is emptied before it is swapped for the
                                            // response's list.
                                            products.clear();
                                            if (response.body().getDescription() != null) {
                                                description = response.body().getDescription();
                                            }
                                            products = response.body().getListProduct();
                                            passlisttorecyclerview(products);
                                        }
                                        lRecyclerView.setNoMore(false);
                                        hasMore = response.body().getHasPageNext();
                                        loadingLayout.setVisibility(View.GONE);
                                        filterProgressLayout.setVisibility(View.GONE);
                                        // Zero means no destination. Otherwise tagTitle shows the
                                        // destination name when the id is found in tourCities.
                                        if (inputFilter.getCity().intValue() != 0) {
                                            for (int i = 0; i < tourCities.getDestinationCity().size(); i++) {
                                                if (inputFilter.getCity().intValue() == tourCities.getDestinationCity().get(i).getDestinationCityId().intValue()) {
                                                    tagTitle.setText(tourCities.getDestinationCity().get(i).getDestinationCityName());
                                                }
                                            }
                                        }
                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                                loadingLayout.setVisibility(View.GONE);
                                if (dialogProgressLayout != null) {
                                    dialogProgressLayout.setVisibility(View.GONE);
                                }
                                if (dateDialog != null) {
                                    dateDialog.dismiss();
                                }
                            }
                        });
            } catch (Exception e) {
                loadingLayout.setVisibility(View.GONE);
                if (dialogProgressLayout != null) {
                    dialogProgressLayout.setVisibility(View.GONE);
                }
                if (dateDialog != null) {
                    dateDialog.dismiss();
                }
            }
        }
    }

    /**
     * Fetches one more page and appends it to both the adapter and products. On failure or a
     * non-zero code, the page number is stepped back if it still equals this call's page, so the
     * next load-more asks for the same page again. Example: page 3 fails while inputFilter still
     * holds 3, so it becomes 2 and the next scroll asks for page 3 again.
     */
    public void requestcodemore(int PageNumber,
                                int PageSize,
                                String Search,
                                int CategoryId,
                                int TypeResult,
                                int TypeSort,
                                int MinPrice,
                                int MaxPrice,
                                String StartDate,
                                String EndDate,
                                int City,
                                int State,
                                int SourceCity,
                                ArrayList<Integer> Tag,
                                int Duration,
                                int TypeCar,
                                String Area,
                                int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postservice.class).filterAndSearchTour(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId,
                        TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, SourceCity, Tag, Duration, TypeCar, Area,
                        Specific, prefManager.userid())
                        .enqueue(new retrofit2.Callback<Tours>() {
                            @Override
                            public void onFailure(Call<Tours> call, Throwable t) {
                                if (inputFilter.getPageNumber() == PageNumber) {
                                    inputFilter.setPageNumber(PageNumber - 1);
                                }
                                // refreshComplete receives 10, the page size that fillinput sets.
                                lRecyclerView.refreshComplete(10);
                            }

                            @Override
                            public void onResponse(Call<Tours> call, Response<Tours> response) {
                                if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                                    tourfragment3 fragment = ref.get();
                                    if (fragment != null) {
                                        fragment.mDataAdapter.getItemCount();
                                        hasMore = response.body().getHasPageNext();
                                        ArrayList<ListProduct> items = new ArrayList<>();
                                        // Each item goes into a fresh list for the adapter and
                                        // into products, so saved state keeps every page.
                                        for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                            items.add(response.body().getListProduct().get(i));
                                            products.add(response.body().getListProduct().get(i));
                                        }
                                        fragment.addItems(items);
                                        fragment.lRecyclerView.refreshComplete(10);
                                    }
                                } else {
                                    // Non-zero codes and null bodies reuse the failure path to
                                    // roll back the page number.
                                    onFailure(call, null);
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads filter definitions. On success it replaces filters and sets the request's min and max
     * price to the server defaults, so the next search uses those bounds. Failures are ignored,
     * and the previous definitions stay.
     */
    public void requestfilter(int TypeProduct,
                              int CityId,
                              String Tag,
                              ArrayList<Integer> Tags) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postfilters.class).getsearchfilter(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), TypeProduct, CityId, Tag, Tags)
                        .enqueue(new retrofit2.Callback<Modelfilters>() {
                            @Override
                            public void onFailure(Call<Modelfilters> call, Throwable t) {

                            }

                            @Override
                            public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                                if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                                    filters = response.body();
                                    inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                                    inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sort sheet. If a non-default entry is already selected, every entry loses both its selected
     * and default flags and the picked entry is reselected, so the adapter's bind no longer
     * restores the default. Example: with entries A, flagged default, and B, once B has been
     * picked, A's default flag is cleared here. clearAllFlag makes the first tap in the sheet
     * apply the sort and close the sheet.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        clearAllFlag = true;
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);

        final LinearLayout linsort = (LinearLayout) bottomSheetDialog.findViewById(R.id.linsort);
        final RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclersort);

        final TextView sortTitle = (TextView) bottomSheetDialog.findViewById(R.id.textsort);
        if (filters.getSort().getFilterStatus()) {
            sortTitle.setText(filters.getSort().getFilterName());
            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                if (filters.getSort().getList().get(i).getSelected() && filters.getSort().getList().get(i).getDefault() == false) {
                    for (int j = 0; j < filters.getSort().getList().size(); j++) {
                        filters.getSort().getList().get(j).setSelected(false);
                        filters.getSort().getList().get(j).setDefault(false);
                    }
                    filters.getSort().getList().get(i).setSelected(true);
                }
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            sortlist sortlist = new sortlist(filters.getSort().getList(), getActivity());
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(sortlist);
        } else {
            linsort.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }

    /**
     * Specific sheet, built like the sort sheet.
     */
    public void showBottomSheetDialogspecific() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        clearAllFlag = true;
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);

        final LinearLayout linsort = (LinearLayout) bottomSheetDialog.findViewById(R.id.linsort);
        final RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclersort);

        final TextView specificTitle = (TextView) bottomSheetDialog.findViewById(R.id.textsort);
        if(inputFilter.getSpecific()==0){
            // When the request's specific value is 0, the first entry is flagged default, so it
            // shows as selected on the first bind.
            filters.getSpecific().getList().get(0).setDefaultt(true);
        }
        if (filters.getSpecific().getFilterStatus()) {
            specificTitle.setText(filters.getSpecific().getFilterName());
            for (int i = 0; i < filters.getSpecific().getList().size(); i++) {
                if (filters.getSpecific().getList().get(i).getSelected() && filters.getSpecific().getList().get(i).getDefaultt() == false) {
                    for (int j = 0; j < filters.getSpecific().getList().size(); j++) {
                        filters.getSpecific().getList().get(j).setSelected(false);
                        filters.getSpecific().getList().get(j).setDefaultt(false);
                    }
                    filters.getSpecific().getList().get(i).setSelected(true);
                }
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            specificlist specificlist = new specificlist(filters.getSpecific().getList(), getActivity());
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(specificlist);
        } else {
            linsort.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }
    Boolean isFirstLoad = Boolean.TRUE;
    Boolean isLoading = Boolean.FALSE;
    @SuppressLint("StaticFieldLeak")
    Dialog dialog;
    String sourceCityLabel = "شهر مبدا";
    String destinationCityLabel = "شهر مقصد";

    /**
     * Full-screen search dialog. Each keystroke clears the eight result lists and calls getsearch,
     * which fills them from the server, and load then shows the non-empty tour lists. Tapping a
     * tag, city or region row posts a checktag2 event that tourfragment3.getfromearch turns into a
     * search, and a tour row opens touractivity. The static dialogInstance lets the row listeners
     * dismiss the dialog.
     */
    public static class ExampleDialog extends DialogFragment {
        RecyclerView tagTourList, tourHomeList, regionTourList, tourResultList;
        LinearLayout resultLayout;
        TextView tourNotFoundText, homeNotFoundText, emptyText;
        EditText searchEdit;
        @Inject
        Retrofit retrofit;
        ProgressBar progressBar;
        PrefManager prefManager;
        taglist tagHomeAdapter;
        citylist cityHomeAdapter;
        arealist areaHomeAdapter;
        homelist homeAdapter;
        taglist1 tagTourAdapter;
        citylist1 cityTourAdapter;
        arealist1 areaTourAdapter;
        homelist1 homeResultAdapter;
        List<TagHome> tagHomes = new ArrayList<>();
        List<CityHome> cityHomes = new ArrayList<>();
        List<RegionHome> regionHomes = new ArrayList<>();
        List<HomeResult> homeResults = new ArrayList<>();
        List<TagHome> tagTours = new ArrayList<>();
        List<CityHome> tourHomes = new ArrayList<>();
        List<RegionHome> regionTours = new ArrayList<>();
        List<HomeResult> tourResults = new ArrayList<>();
        String searchPhrase;
        static ExampleDialog dialogInstance;

        /**
         * Each call makes a new dialog and replaces the static instance used by the row listeners.
         */
        public static ExampleDialog display(FragmentManager fragmentManager) {
            dialogInstance = new ExampleDialog();
            dialogInstance.show(fragmentManager, TAG);
            return dialogInstance;
        }

        public static void dissmiiss() {
        }

        /**
         * Searches by phrase and type: type 1 for typed text, and type 3 for the first load with
         * no phrase. On error code 0, all eight lists are replaced by the response's lists and
         * load rebinds them, while other codes show the error text. When offline, or on an
         * exception, the progress bar is hidden at once.
         */
        public void getsearch(String s, int type) {
            progressBar.setVisibility(View.VISIBLE);
            Utilty.showstatusnet(getActivity());
            if (Utilty.showstatusnet(getActivity())) {
                try {
                    // The result area appears once a request is actually sent.
                    resultLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    searchservise Api = retrofit.create(searchservise.class);
                    Call<Responsecityregion> call = Api.getcityandregion(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), s, type);

                    call.enqueue(new retrofit2.Callback<Responsecityregion>() {
                        @Override
                        public void onResponse(Call<Responsecityregion> call, Response<Responsecityregion> response) {
                            if (response.body() != null) {
                                // The error code is compared as a number here, not as text as in
                                // the fragment's own requests.
                                if (response.body().getErrorCode() == 0) {
                                    tagHomes = response.body().getTagHome();
                                    cityHomes = response.body().getCityHome();
                                    regionHomes = response.body().getRegionHome();
                                    homeResults = response.body().getHomeResult();
                                    tagTours = response.body().getTagTour();
                                    tourHomes = response.body().getTourHome();
                                    regionTours = response.body().getRegionTour();
                                    tourResults = response.body().getTourResult();
                                    load();
                                } else
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                            progressBar.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailure(Call<Responsecityregion> call, Throwable t) {

                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    // the callback hides the progress bar once the request finishes
                    return;
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Finds the dialog's views. The four home lists are looked up but kept only as locals.
         */
        public void init(View view) {
            RecyclerView tagHomeList = (RecyclerView) view.findViewById(R.id.recyclerTagHome);
            RecyclerView cityHomeList = (RecyclerView) view.findViewById(R.id.recyclerCityHome);
            RecyclerView regionHomeList = (RecyclerView) view.findViewById(R.id.recyclerRegionHome);
            RecyclerView homeResultList = (RecyclerView) view.findViewById(R.id.recyclerHomeResult);
            tagTourList = (RecyclerView) view.findViewById(R.id.recyclerTagTour);
            tourHomeList = (RecyclerView) view.findViewById(R.id.recyclerTourHome);
            regionTourList = (RecyclerView) view.findViewById(R.id.recyclerRegionTour);
            tourResultList = (RecyclerView) view.findViewById(R.id.recyclerTourResult);
            tourNotFoundText = (TextView) view.findViewById(R.id.tournotfound);
            homeNotFoundText = (TextView) view.findViewById(R.id.homenotfound);
            emptyText = (TextView) view.findViewById(R.id.textmelk);
            resultLayout = (LinearLayout) view.findViewById(R.id.linresult);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            searchEdit = (EditText) view.findViewById(R.id.editsearch);
        }

        /**
         * Binds each non-empty tour list to a new adapter, and shows the not-found text when all
         * four lists are empty. When run right after the first getsearch in onCreateView, the
         * lists are still empty, so the text shows until results arrive and load runs again.
         */
        public void load() {
            emptyText.setVisibility(View.GONE);
            homeNotFoundText.setVisibility(View.GONE);
            if (tagTours.size() != 0) {
                tagTourList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                tagTourList.setLayoutManager(layoutManager);
                tagTourAdapter = new taglist1(tagTours);
                tagTourList.setAdapter(tagTourAdapter);
            }
            if (tourHomes.size() != 0) {
                tourHomeList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                tourHomeList.setLayoutManager(layoutManager);
                cityTourAdapter = new citylist1(tourHomes);
                tourHomeList.setAdapter(cityTourAdapter);
            }
            if (regionTours.size() != 0) {
                regionTourList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                regionTourList.setLayoutManager(layoutManager);
                areaTourAdapter = new arealist1(regionTours);
                regionTourList.setAdapter(areaTourAdapter);
            }
            if (tourResults.size() != 0) {
                tourResultList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                tourResultList.setLayoutManager(layoutManager);
                homeResultAdapter = new homelist1(tourResults);
                tourResultList.setAdapter(homeResultAdapter);
            }

            if (tagTours.size() == 0 && tourHomes.size() == 0 && regionTours.size() == 0 && tourResults.size() == 0) {
                tourNotFoundText.setVisibility(View.VISIBLE);
            } else {
                tourNotFoundText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The full-screen style is set before the dialog is created.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        }

        /**
         * Injection must come before getsearch, because getsearch uses retrofit. The text watcher
         * starts a new search on every change.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);

            View view = inflater.inflate(R.layout.searchlayout2, container, false);
            init(view);
            ((Application) getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);

            prefManager = new PrefManager(getActivity());
            searchEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The lists are cleared in place. The adapters hold the same list objects, so
                    // notifying them removes stale rows before the new results come. The home
                    // adapters are null-checked because load only creates the tour adapters.
                    searchPhrase = s.toString();
                    tagHomes.clear();
                    cityHomes.clear();
                    regionHomes.clear();
                    homeResults.clear();
                    tagTours.clear();
                    tourHomes.clear();
                    regionTours.clear();
                    tourResults.clear();
                    if (tagHomeAdapter != null)
                        tagHomeAdapter.notifyDataSetChanged();
                    if (cityHomeAdapter != null)
                        cityHomeAdapter.notifyDataSetChanged();
                    if (areaHomeAdapter != null)
                        areaHomeAdapter.notifyDataSetChanged();
                    if (homeAdapter != null)
                        homeAdapter.notifyDataSetChanged();
                    if (tagTourAdapter != null)
                        tagTourAdapter.notifyDataSetChanged();
                    if (cityTourAdapter != null)
                        cityTourAdapter.notifyDataSetChanged();
                    if (areaTourAdapter != null)
                        areaTourAdapter.notifyDataSetChanged();
                    if (homeResultAdapter != null)
                        homeResultAdapter.notifyDataSetChanged();
                    getsearch(searchPhrase, 1);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Initial search with the still-null phrase and type 3; Retrofit drops the null phrase
            // from the query.
            getsearch(searchPhrase, 3);
            load();
            searchEdit.setHint("جستجو در نام شهر؛محله و کد تور");
            progressBar.setVisibility(View.GONE);
            return view;
        }

        /**
         * The window exists by onStart, so its size is set here to full width and height, with the
         * slide animation.
         */
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();

            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }


        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

        }


        /**
         * Search endpoint that returns tags, cities, regions and results for both homes and tours.
         */
        private interface searchservise {
            @GET("getcityandregion")
            Call<Responsecityregion> getcityandregion(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password,
                                               @Header("city") int city, @Header("version") String version, @Query("phrase") String phrase, @Query("TypeProduct") int type);
        }

        public final static String TAG = "example_dialog";


        /**
         * Adapter for home results. A tap closes the dialog and opens homeactivityy with the row's
         * id. Images are loaded with Glide from a URL adjusted by Utilty.sizepic with size 310.
         */
        public class homelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<HomeResult> homeResults;

            public homelist(List<HomeResult> homeResults) {
                this.homeResults = homeResults;
            }

            @Override
            public int getItemCount() {
                return homeResults.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        Glide.with(viewHolder.picture.getContext()).load(Utilty.sizepic(homeResults.get(position).getUrlImage(), "310")).into(viewHolder.picture);

                        viewHolder.nameText.setText(homeResults.get(position).getName());
                        viewHolder.cityText.setText(homeResults.get(position).getCityName());
                        viewHolder.priceText.setText("از " + FormatHelper.toPersianNumber(homeResults.get(position).getPrice().toString()));
                        viewHolder.typeText.setText(homeResults.get(position).getCategoryName());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearch, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                SelectableRoundedImageView picture;
                TextView nameText;
                TextView cityText;
                TextView priceText;
                RelativeLayout itemLayout;
                TextView typeText;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    picture = itemView.findViewById(R.id.pic);
                    nameText = itemView.findViewById(R.id.name);
                    cityText = itemView.findViewById(R.id.city);
                    priceText = itemView.findViewById(R.id.price);
                    itemLayout = itemView.findViewById(R.id.rellitem);
                    typeText = itemView.findViewById(R.id.type);


                    itemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed through the static instance before the
                            // activity starts, and getAdapterPosition maps the tap to the current
                            // row.
                            dialogInstance.dismiss();
                            Intent intent = new Intent(getActivity(), homeactivityy.class);
                            intent.putExtra("id", homeResults.get(getAdapterPosition()).getId());
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
        }

        /**
         * Same as homelist, but a tap opens touractivity.
         */
        public class homelist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<HomeResult> homeResults;

            public homelist1(List<HomeResult> homeResults) {
                this.homeResults = homeResults;
            }

            @Override
            public int getItemCount() {
                return homeResults.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        Glide.with(viewHolder.picture.getContext()).load(Utilty.sizepic(homeResults.get(position).getUrlImage(), "310")).into(viewHolder.picture);

                        viewHolder.nameText.setText(homeResults.get(position).getName());
                        viewHolder.cityText.setText(homeResults.get(position).getCityName());
                        viewHolder.priceText.setText("از " + FormatHelper.toPersianNumber(homeResults.get(position).getPrice().toString()));
                        viewHolder.typeText.setText(homeResults.get(position).getCategoryName());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearch, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                SelectableRoundedImageView picture;
                TextView nameText;
                TextView cityText;
                TextView priceText;
                RelativeLayout itemLayout;
                TextView typeText;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    picture = itemView.findViewById(R.id.pic);
                    nameText = itemView.findViewById(R.id.name);
                    cityText = itemView.findViewById(R.id.city);
                    priceText = itemView.findViewById(R.id.price);
                    itemLayout = itemView.findViewById(R.id.rellitem);
                    typeText = itemView.findViewById(R.id.type);


                    itemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialogInstance.dismiss();
                            Intent intent = new Intent(getActivity(), touractivity.class);
                            intent.putExtra("id", homeResults.get(getAdapterPosition()).getId());
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
        }

        /**
         * Tag rows. A tap closes the dialog and posts the tag's id and name with category 1, which
         * getfromearch turns into a tag search.
         */
        public class taglist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags;

            public taglist(List<TagHome> tags) {
                this.tags = tags;
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(tags.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                TextView tagText;
                RelativeLayout itemLayout;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    tagText = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogInstance.dismiss();
                            SliderProductData data = new SliderProductData();
                            data.setTagsId(tags.get(getAdapterPosition()).getTagId());
                            data.setTags(tags.get(getAdapterPosition()).getTag());
                            // Category 1 matches fillinput's default category.
                            data.setCatId(1);

                            // The event carries 0 as its second value. tourfragment3.getfromearch
                            // receives it only while that fragment is started.
                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }

        /**
         * Same as taglist; load uses it for the tour tags.
         */
        public class taglist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags;

            public taglist1(List<TagHome> tags) {
                this.tags = tags;
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(tags.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                TextView tagText;
                RelativeLayout itemLayout;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    tagText = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SliderProductData data = new SliderProductData();
                            data.setTagsId(tags.get(getAdapterPosition()).getTagId());
                            data.setTags(tags.get(getAdapterPosition()).getTag());
                            data.setCatId(1);

                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }


        /**
         * City rows. A tap posts the city and state ids with category 1. getfromearch uses the
         * city id but does not copy the state id into the request.
         */
        public class citylist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities;

            public citylist(List<CityHome> cities) {
                this.cities = cities;
            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(cities.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                TextView tagText;
                RelativeLayout itemLayout;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    tagText = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogInstance.dismiss();
                            SliderProductData data = new SliderProductData();
                            data.setCity(cities.get(getAdapterPosition()).getCityId());
                            data.setState(cities.get(getAdapterPosition()).getStateId());
                            data.setCatId(1);

                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }

        /**
         * Same as citylist; load uses it for the tour cities.
         */
        public class citylist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities;

            public citylist1(List<CityHome> cities) {
                this.cities = cities;
            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(cities.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                TextView tagText;
                RelativeLayout itemLayout;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    tagText = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SliderProductData data = new SliderProductData();
                            data.setCity(cities.get(getAdapterPosition()).getCityId());
                            data.setState(cities.get(getAdapterPosition()).getStateId());
                            data.setCatId(1);

                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }

        /**
         * Region rows. A tap posts city, state, the area search text and category 1, with the
         * region id as the event's second value. getfromearch copies the area into the request.
         */
        public class arealist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<RegionHome> regions;

            public arealist1(List<RegionHome> regions) {
                this.regions = regions;
            }

            @Override
            public int getItemCount() {
                return regions.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(regions.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                TextView tagText;
                RelativeLayout itemLayout;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    tagText = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            SliderProductData data = new SliderProductData();
                            data.setCity(regions.get(getAdapterPosition()).getCityId());
                            data.setState(regions.get(getAdapterPosition()).getStateId());
                            data.setArea(regions.get(getAdapterPosition()).getAreaSearch());

                            data.setCatId(1);

                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, regions.get(getAdapterPosition()).getId(), false, ""));
                        }
                    });
                }
            }
        }

        /**
         * Same as arealist1, for home regions.
         */
        public class arealist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<RegionHome> regions;

            public arealist(List<RegionHome> regions) {
                this.regions = regions;
            }

            @Override
            public int getItemCount() {
                return regions.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(regions.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                TextView tagText;
                RelativeLayout itemLayout;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    tagText = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            SliderProductData data = new SliderProductData();
                            data.setCity(regions.get(getAdapterPosition()).getCityId());
                            data.setState(regions.get(getAdapterPosition()).getStateId());
                            data.setArea(regions.get(getAdapterPosition()).getAreaSearch());

                            data.setCatId(1);

                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, regions.get(getAdapterPosition()).getId(), false, ""));
                        }
                    });
                }
            }
        }
    }


    /**
     * Opens the month grid. With a range already applied, it reopens at the saved month and keeps
     * listreserve; otherwise it clears the range and starts at a new calendar. drawmonth draws the
     * grid 500 ms later while the month spinner shows. The apply button needs both a start and an
     * end; it sends the range as Persian dates and searches again.
     */
    public void startdialog() {
        // dateSelected is true only after an apply, which needs calendar from an earlier call, so
        // calendar is not null on this branch.
        if (dateSelected) {
            calendar.setPersianMonth(selectedMonth);
        } else {
            inerstartday = "";
            inerendday = "";
            listreserve.clear();
            calendar = new PersianCalendar();
        }
        // When clearDates is set, the static range is also emptied.
        if (clearDates) {
            inerstartday = "";
            inerendday = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater1 = getLayoutInflater();

        View view1 = inflater1.inflate(R.layout.custom_calender_range, null);
        builder.setView(view1);
        RecyclerView recyclerView;
        YourScrollableViewPager yourScrollableViewPager;
        LinearLayout layout, pager1;
        RelativeLayout relativeLayout;
        recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_city);
        layout = (LinearLayout) view1.findViewById(R.id.swiplayout);
        yourScrollableViewPager = (YourScrollableViewPager) view1.findViewById(R.id.images_pager);
        previousMonthButton = (LinearLayout) view1.findViewById(R.id.img_next);
        nextMonthButton = (LinearLayout) view1.findViewById(R.id.img_previous);
        relativeLayout = (RelativeLayout) view1.findViewById(R.id.rellstatus);
        monthNameText = (TextView) view1.findViewById(R.id.monthname);
        startDateText = (TextView) view1.findViewById(R.id.starttext);
        endDateText = (TextView) view1.findViewById(R.id.endtext);
        applyButton = (AppCompatButton) view1.findViewById(R.id.save);
        daysContainer = (LinearLayout) view1.findViewById(R.id.llDaysContainer);
        LinearLayout weekLayout = (LinearLayout) view1.findViewById(R.id.weekid);
        pager1 = (LinearLayout) view1.findViewById(R.id.pager0);
        monthProgressLayout = (RelativeLayout) view1.findViewById(R.id.rellstatus0);
        monthProgressLayout.setVisibility(View.VISIBLE);
        // With both dates set, the Gregorian strings are rebuilt from startday and endday, which
        // apply saved, and both labels are filled.
        if (!inerstartday.equals("") && !inerendday.equals("")) {
            inerstartday = Utilty.converttogeorgian(startday);
            inerendday = Utilty.converttogeorgian(endday);
            startDateText.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));
            endDateText.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
        }


        // Drawing is deferred by 500 ms. monthProgressLayout, just made visible, stays up until
        // drawmonth hides it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawmonth();
            }
        }, 500);

// تنظیم گوش شنونده برای رفتن به ماه قبل
        previousMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // به ماه‌های پیش از ماه جاری نرود
                if (calendar.getPersianMonth() != currentPersianMonth || calendar.getPersianYear() != currentPersianYear) {
                    monthProgressLayout.setVisibility(View.VISIBLE);

                    // کاهش ماه و در صورت نیاز سال
                    if (calendar.getPersianMonth() == 0) {
                        calendar.setPersianMonth(11);  // رفتن به ماه 12
                        calendar.setPersianYear(calendar.getPersianYear() - 1);  // کاهش سال
                    } else {
                        calendar.setPersianMonth(calendar.getPersianMonth() - 1);  // کاهش ماه
                    }
                    drawmonth();  // به‌روزرسانی تقویم
                }
            }
        });

// تنظیم گوش شنونده برای رفتن به ماه بعد
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moving forward has no limit, unlike the previous-month button.
                calendar.setPersianMonth(calendar.getPersianMonth() + 1);

                drawmonth();

            }

        });

// تنظیم گوش شنونده برای دکمه ذخیره
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // بررسی شرایط تاریخ شروع و پایان
                if (!inerstartday.equals("") && !inerendday.equals("")) {
                    // Storing the shown month here lets the next startdialog reopen at it when
                    // dateSelected is true.
                    selectedMonth = calendar.getPersianMonth();

                    // Saved through FormatHelper.toPersianNumber2, so startdialog can rebuild the
                    // range later.
                    startday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    endday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));

                    dateSelected = true;  // تنظیم انتخاب تاریخ به true
                    // The date chip at index 0 takes a label built from both dates and has its
                    // delete state turned on, which the type 1 delete handler turns off again.
                    itemFilters.get(0).setName(Utilty.getfilterpersiandate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)), com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
                    itemFilters.get(0).setDelete(true);
                    filterAdapter.notifyDataSetChanged();

                    // پاک‌سازی عنوان
                    titleText.setText("");

                    // پاک‌سازی داده‌های قبلی
                    mDataAdapter.clear();

                    // به‌روزرسانی اطلاعات فیلتر
                    inputFilter.setPageNumber(1);
                    // The request gets the Persian date strings from getPersianDate, not the
                    // Gregorian ones.
                    inputFilter.setStartDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    inputFilter.setEndDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));

                    checkFloat = true;
                    // بارگذاری داده‌ها
                    requestcodefilter(inputFilter.getPageNumber(),
                            inputFilter.getPageSize(),
                            inputFilter.getSearch(),
                            inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(),
                            inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(),
                            inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(),  // تاریخ جدید
                            inputFilter.getEndDate(),  // تاریخ جدید
                            inputFilter.getCity(),
                            inputFilter.getState(),
                            inputFilter.getSourceCity(),
                            inputFilter.getTag(),
                            inputFilter.getDuration(),
                            inputFilter.getTypeCar(),
                            inputFilter.getArea(),
                            inputFilter.getSpecific());

                    // بستن دیالوگ
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }
    TextView headertext;
    TextView outdata;
    TextView summary;
    TextView cityDescTextview;
    RelativeLayout parent;

    /**
     * Main-feature entries. Each row shows an SVG icon when one is given and reflects the selected
     * flag, but taps change nothing.
     */
    public class mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List____> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_price, parent, false);
                    viewHolder = new tourfragment3.mainlist.ImageViewHolder(v);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    // Holders are not recycled, so each row keeps the views bound for its
                    // position.
                    holder.setIsRecyclable(false);
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

            }
        }
    }
    /**
     * View options, bound like mainlist; a tap only redraws the rows.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_____> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_price, parent, false);
                    viewHolder = new tourfragment3.viewlist.ImageViewHolder(v);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDataSetChanged();


                    }
                });

            }
        }
    }
    /**
     * Owner rules, bound like mainlist with the rule layout; a tap only redraws the rows.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List______> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_laws, parent, false);
                    viewHolder = new tourfragment3.lawlist.ImageViewHolder(v);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDataSetChanged();


                    }
                });

            }
        }
    }
    /**
     * Price classes. A tap makes that entry the only selected one and writes its price id into the
     * request's state field.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List___> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_price, parent, false);
                    viewHolder = new tourfragment3.statuslist.ImageViewHolder(v);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);
                    if (items.get(position).getIconPath() != null && !items.get(position).getIconPath().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getPriceName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final int pos = getAdapterPosition();
                        inputFilter.setState(items.get(pos).getPriceId());

                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }
                        items.get(pos).setSelected(true);
                        notifyDataSetChanged();


                    }
                });

            }
        }
    }
    /**
     * Durations. A tap makes that entry the only selected one, writes its id into the request and
     * replaces the type 11 chip. The search runs when the dialog's apply button is pressed.
     */
    public class durationlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public durationlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new tourfragment3.durationlist.ImageViewHolder(v);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);

                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            RelativeLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(RelativeLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = getAdapterPosition();
                        tourfragment3.this.inputFilter.setDuration(items.get(pos).getId());

                        // filter type 11 holds the chosen duration; drop the previous one
                        for (int i=0;i< itemFilters.size();i++) {
                            if (itemFilters.get(i).getType()==11) {
                                itemFilters.remove(i);

                            }
                        }
                        Modelitemfilter itemFilter=new Modelitemfilter();
                        itemFilter.setType(11);
                        itemFilter.setId(items.get(pos).getId());
                        itemFilter.setName(items.get(pos).getName());
                        itemFilters.add(itemFilter);

                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }
                        items.get(pos).setSelected(true);
                        notifyDataSetChanged();


                    }
                });

            }
        }



    }
    /**
     * Vehicle types. Works like durationlist, but writes typeCar and a type 12 chip.
     */
    public class vehiclelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public vehiclelist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new tourfragment3.vehiclelist.ImageViewHolder(v);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);

                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            RelativeLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(RelativeLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = getAdapterPosition();
                        tourfragment3.this.inputFilter.setTypeCar(items.get(pos).getId());

                        // filter type 12 holds the chosen vehicle; drop the previous one
                        for (int i=0;i< itemFilters.size();i++) {
                            if (itemFilters.get(i).getType()==12) {
                                itemFilters.remove(i);

                            }
                        }
                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }

                        Modelitemfilter itemFilter=new Modelitemfilter();
                        itemFilter.setType(12);
                        itemFilter.setId(items.get(pos).getId());
                        itemFilter.setName(items.get(pos).getName());
                        itemFilters.add(itemFilter);

                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }
                        items.get(pos).setSelected(true);

                        notifyDataSetChanged();


                    }
                });

            }
        }



    }




    /**
     * Entries of the specific sheet. A tap sets the request's specific key and replaces the type 9
     * chip. The first tap after the sheet opens also closes it and searches, passing the tapped
     * key directly. Selection then moves to the tapped entry, and firstLoad turns false.
     */
    public class specificlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        List<ListSpecific> items;

        public specificlist(List<ListSpecific> items, Activity cont) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);
            }
            return null;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.setIsRecyclable(false);


            // While firstLoad is true, the default entry is forced to selected on every bind.
            if(items.get(position).getDefaultt()&&firstLoad){
                items.get(position).setSelected(true);

            }

            if (items.get(position).getSelected() == true) {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).labelView.setText(items.get(position).getValue());

        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView labelView;



            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                labelView = v.findViewById(R.id.textview);


                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(final View v) {


                        final specificlist mainAdapter = adapter();
                        mainAdapter.fragment().inputFilter.setSpecific(mainAdapter.items.get(getAdapterPosition()).getKey());


                        // only one "specific" entry (type 9) is kept in the active filters
                        for (int i=0;i<itemFilters.size();i++){
                            if (itemFilters.get(i).getType() == 9){
                                itemFilters.remove(i);
                            }
                        }


                        Modelitemfilter item = new Modelitemfilter();
                        item.setType(9);
                        item.setId(mainAdapter.items.get(getAdapterPosition()).getKey());
                        item.setName(mainAdapter.items.get(getAdapterPosition()).getValue());
                        itemFilters.add(item);





                        // clearAllFlag was set when the sheet opened, so only the first tap
                        // searches.
                        if (clearAllFlag) {
                            bottomSheetDialog.dismiss();
                            titleText.setText("");
                            filterAdapter.notifyDataSetChanged();
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            requestcodefilter(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),inputFilter.getTypeResult(),inputFilter.getTypeSort(),inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getState(),inputFilter.getSourceCity(),inputFilter.getTag(),inputFilter.getDuration(),inputFilter.getTypeCar(),inputFilter.getArea(),mainAdapter.items.get(getAdapterPosition()).getKey());

                            clearAllFlag = false;
                        }
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).setSelected(false);
                        }
                        mainAdapter.fragment().firstLoad=false;
                        mainAdapter.items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                        checkFloat=true;

                    }
                });
            }

            final specificlist adapter() {
                return specificlist.this;
            }
        }

        final tourfragment3 fragment() {
            return tourfragment3.this;
        }
    }
    /**
     * Entries of the sort sheet. The flow is the same as specificlist, but it writes typeResult,
     * typeSort and a type 10 chip, and passes the tapped entry's values straight to
     * requestcodefilter.
     */
    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        List<List_> items;

        public sortlist(List<List_> items, Activity cont) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);
            }
            return null;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getDefault()&&firstLoad) {
                items.get(position).setSelected(true);

            }
            if (items.get(position).getSelected() == true) {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).labelView.setText(items.get(position).getName());

        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView labelView;



            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                labelView = v.findViewById(R.id.textview);


                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(final View v) {


                        final sortlist mainAdapter = adapter();
                        mainAdapter.fragment().inputFilter.setTypeResult(mainAdapter.items.get(getAdapterPosition()).getTypeResult());
                        mainAdapter.fragment().inputFilter.setTypeSort(mainAdapter.items.get(getAdapterPosition()).getTypeSort());

                        // only one sort entry (type 10) is kept in the active filters
                        for (int i=0;i<itemFilters.size();i++){

                            if (itemFilters.get(i).getType() == 10){
                                itemFilters.remove(i);
                            }
                        }

                        Modelitemfilter item = new Modelitemfilter();
                        item.setType(10);
                        item.setName(mainAdapter.items.get(getAdapterPosition()).getName());
                        itemFilters.add(item);





                        if (clearAllFlag) {
                            bottomSheetDialog.dismiss();
                            titleText.setText("");
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            requestcodefilter(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),mainAdapter.items.get(getAdapterPosition()).getTypeResult(),mainAdapter.items.get(getAdapterPosition()).getTypeSort(),inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getState(),inputFilter.getSourceCity(),inputFilter.getTag(),inputFilter.getDuration(),inputFilter.getTypeCar(),inputFilter.getArea(),inputFilter.getSpecific());



                            clearAllFlag = false;
                        }
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).setSelected(false);
                        }

                        mainAdapter.fragment().firstLoad=false;
                        mainAdapter.items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                        checkFloat=true;
                    }
                });
            }

            final sortlist adapter() {
                return sortlist.this;
            }
        }

        final tourfragment3 fragment() {
            return tourfragment3.this;
        }
    }
    /**
     * Tags in the filter dialog. Taps toggle, so several tags can be on at once. Selecting adds
     * the tag id to the request and a type 4 chip; deselecting removes both. The search runs when
     * the dialog's apply button is pressed.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        List<List__> items;

        public tagslist(List<List__> items, Activity cont) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);
            }
            return null;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.setIsRecyclable(false);

            if (items.get(position).getSelected() == true) {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).labelView.setText(items.get(position).getTagName());

        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView labelView;



            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                labelView = v.findViewById(R.id.textview);


                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(final View v) {


                        final tagslist mainAdapter = adapter();
                        if (mainAdapter.items.get(getAdapterPosition()).getSelected()){
                            // deselect: drop the tag from the request and from the active filters
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            labelView.setTextColor(Color.BLACK);
                            mainAdapter.items.get(getAdapterPosition()).setSelected(false);
                            for (int i=0;i<inputFilter.getTag().size();i++){
                                if (Objects.equals(mainAdapter.items.get(getAdapterPosition()).getTagId(), inputFilter.getTag().get(i))){
                                    inputFilter.getTag().remove(i);
                                }
                            }
                            for (int i=0;i<itemFilters.size();i++){

                                // Matching is by id, among type 4 chips only.
                                if (itemFilters.get(i).getType() == 4 && Objects.equals(mainAdapter.items.get(getAdapterPosition()).getTagId(), itemFilters.get(i).getId())){

                                    itemFilters.remove(i);
                                }
                            }


                        }else {

                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            labelView.setTextColor(Color.WHITE);
                            mainAdapter.items.get(getAdapterPosition()).setSelected(true);
                            inputFilter.getTag().add(mainAdapter.items.get(getAdapterPosition()).getTagId());

                            Modelitemfilter item = new Modelitemfilter();
                            item.setType(4);
                            item.setId(mainAdapter.items.get(getAdapterPosition()).getTagId());
                            item.setName(mainAdapter.items.get(getAdapterPosition()).getTagName());
                            itemFilters.add(item);

                        }


                        mainAdapter.notifyDataSetChanged();


                    }
                });
            }

            final tagslist adapter() {
                return tagslist.this;
            }
        }
    }

    /**
     * Runs its messages on the looper of the thread that created the fragment. Code -1 appends
     * products and finishes the refresh, and -2 redraws the list. Code -3 finishes the refresh and
     * sets a reload hook that runs requestData. It reaches the fragment through ref and does
     * nothing once that reference has been cleared.
     */
    private class PreviewHandler extends Handler {

        PreviewHandler(tourfragment3 fragment) {
            ref = new WeakReference<>( fragment );
        }

        @Override
        public void handleMessage(Message msg) {

            tourfragment3 fragment = ref.get();
            if ( fragment == null ) {
                return;
            }

            switch ( msg.what ) {
                // refresh
                case -1:

                    fragment.mDataAdapter.getItemCount();

                    fragment.addItems( products );

                    fragment.lRecyclerView.refreshComplete(10);


                    loadingLayout.setVisibility(View.GONE);



                    break;
                // refresh and load more
                case -2:

                    fragment.notifyDataSetChanged();
                    break;

                // network error
                case -3:

                    fragment.lRecyclerView.refreshComplete(10);

                    fragment.notifyDataSetChanged();

                    fragment.lRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Origin-city rows for the origin picker. Each row position maps straight onto the list passed
     * in.
     */
    public class citytourlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int WithImage    = 0;
        public static final int WithoutImage = 1;
        List<SourceCity> cities;

        public citytourlist(List<SourceCity> cities, Activity activity){
            this.cities = cities;

        }


        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;

            public ImageViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title);



            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            switch (viewType) {
                case WithImage:    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
                    vh = new ImageViewHolder(v);
                    break;

                default: vh = null;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            ImageViewHolder holder = (ImageViewHolder) viewHolder;

            holder.titleText.setText(cities.get(position).getSourceCityName());

        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    /**
     * Destination rows with a text filter. allCities keeps the list passed in, the filter builds a
     * new list of matches, and publishResults swaps the shown list; an empty query shows allCities
     * again. Each row carries its city id in its position text view, which a tap parses and posts
     * as a cityposition event.
     */
    public class citytourlistdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        public static final int WithImage    = 0;
        public static final int WithoutImage = 1;
        List<DestinationCity> cities;
        List<DestinationCity> allCities;

        public citytourlistdes(List<DestinationCity> cities, Activity activity){
            this.cities = cities;
            // Both fields start as the same list object, and filtering replaces only cities.
            this.allCities = cities;
        }


        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<DestinationCity> filteredList;
                    if (charString.isEmpty()) {
                        filteredList = allCities;
                    } else {
                        filteredList = new ArrayList<>();
                        for (DestinationCity city : allCities) {
                            // The city name and the query are both lowercased.
                            if (city.getDestinationCityName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(city);
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The empty-query case passes back allCities itself, so the shown list becomes
                    // that same object again.
                    cities = (ArrayList<DestinationCity>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;
            RelativeLayout cityLayout;
            TextView positionText;

            public ImageViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title);

                cityLayout = itemView.findViewById(R.id.cityrell);

                positionText = itemView.findViewById(R.id.position);

                cityLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is read back from the row's position text, set in
                        // onBindViewHolder, so taps also work on a filtered list.
                        EventBus.getDefault().post(new cityposition(Integer.parseInt(positionText.getText().toString())));




                    }
                });

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            switch (viewType) {
                case WithImage:    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
                    vh = new ImageViewHolder(v);
                    break;

                default: vh = null;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            ImageViewHolder holder = (ImageViewHolder) viewHolder;

            holder.titleText.setText(cities.get(position).getDestinationCityName());

            // The city id is written as text so the click listener can read it back.
            holder.positionText.setText(Integer.toString(cities.get(position).getDestinationCityId()));

        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    /**
     * Categories. A tap makes that entry the only selected one, writes its id as the request
     * category, replaces the type 8 chip and sets firstLoad false. The search runs when the
     * dialog's apply button is pressed.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithImage    = 0;
        public final int WithoutImage = 1;
        List<com.prinelix.mihmansho.Model.filters.List> items;

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity){
            this.items = items;

        }


        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout container;
            TextView nameText;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.rell);
                nameText = itemView.findViewById(R.id.textview);



                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        inputFilter.setCategoryId(items.get(getAdapterPosition()).getId());

                        for (int i = 0; i < itemFilters.size(); i++) {
                            if (itemFilters.get(i).getType() == 8) {

                                itemFilters.remove(i);
                            }
                        }




                        for (int i = 0 ;i<items.size() ; i++){


                            items.get(i).setSelected(false);
                        }
                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                        modelitemfilter.setType(8);

                        modelitemfilter.setId(items.get(getAdapterPosition()).getId());

                        modelitemfilter.setName(items.get(getAdapterPosition()).getName());

                        itemFilters.add(modelitemfilter);

                        items.get(getAdapterPosition()).setSelected(true);

                        notifyDataSetChanged();

                        firstLoad = false;


                    }
                });


            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            switch (viewType) {
                case WithImage:    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_eghamat, viewGroup, false);
                    vh = new ImageViewHolder(v);
                    break;

                default: vh = null;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            viewHolder.setIsRecyclable(false);



            if (items.get(position).getSelected()) {

                ImageViewHolder holder = (ImageViewHolder) viewHolder;

                holder.container.setBackgroundResource(R.drawable.rel_shape_select);

                holder.nameText.setTextColor(Color.WHITE);

            }


            else {

                ImageViewHolder holder = (ImageViewHolder) viewHolder;

                holder.container.setBackgroundResource(R.drawable.rel_shape);

                holder.nameText.setTextColor(Color.BLACK);
            }

            ((ImageViewHolder) viewHolder).nameText.setText(items.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
