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

// Tour search screen: filters, date pickers and the paged product list.
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared across all instances because it is static. It is cleared together with startday and
     * endday when the travel-date filter is removed.
     */
    public static String inerstartday = "";
    public static String inerendday = "";
    @Inject
    Retrofit retrofit;
    private WeakReference<tourfragment3> ref;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * requestData posts -1 to this handler when online and -3 when offline. requestDatamore posts
     * only -3.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    RecyclerView filterRecyclerView;
    String description;
    TextView searchText;
    PrefManager prefManager;
    SwipeRefreshLayout swipeRefresh;
    LayoutInflater inflater;
    listfilter filterAdapter;
    TextView headerText;
    LRecyclerView lRecyclerView = null;
    /**
     * Set to true before every request made by the filter-removal branches in
     * OnCustomEvent(sendfilter).
     */
    boolean reloadPending = false;
    Intent intent;
    int maxPages;
    RelativeLayout categoryRow;
    String originCityText = "شهر مبدا";
    List<ListProduct> products = new ArrayList<>();
    Modelinputfiltertour inputFilter = new Modelinputfiltertour();
    List<Modelitemfilter> itemFilters = new ArrayList<>();
    Modelfilters filters = new Modelfilters();
    Modeltourcity tourCities = new Modeltourcity();
    List<DestinationCity> destinationCities = new ArrayList<>();
    RelativeLayout cityRow;
    RelativeLayout durationRow;
    RelativeLayout sortLayout;
    RelativeLayout dateRangeLayout;
    RelativeLayout priceRow;
    public boolean setprice = false;
    boolean isDirty = false;
    RelativeLayout filterRow;
    TextView titleText;
    View rootView;
    TextView sourceCityText;
    TextView startDateText;
    TextView endDateText;
    BottomSheetDialog bottomSheetDialog;
    TextView monthNameText;
    PersianCalendar calendar, endCalendar;
    int currentPersianYear, currentPersianMonth;
    public String startday = "", endday = "";
    TextView cityDescView;
    boolean dateSelected = false, clearDates = false;
    TextView summaryText;
    LinearLayout daysContainer;
    AppCompatButton applyButton;
    AlertDialog alertDialog, cityDialog, dateDialog;
    LinearLayout headerLayout;
    LinearLayout listContainer;
    RelativeLayout loadingLayout;
    Dialog popupDialog;
    RelativeLayout contentLayout, filterLayout;
    int columnIndex;
    public boolean setguest = false;
    String firstDayOfWeek;
    /**
     * Static, so selections survive across fragment instances. Only clearmonth empties it here.
     */
    public static List<String> listreserve = new ArrayList<>();
    String endDateLabel = " تاریخ پایان";
    String startDateLabel = " تاریخ شروع", pendingText;
    public boolean setroom = false;
    boolean firstRequest = true;
    String destCityName = "شهر مقصد";
    Boolean firstLoad = Boolean.TRUE, clearAllFlag = Boolean.FALSE;

    public tourfragment3() {
        new City();
    }

    /**
     * Clears the shared reserve list, then unselects every day cell in the grid. It assumes each
     * child of daysContainer is a LinearLayout row holding exactly 7 MyViewRange cells. Cells with
     * an empty daystring are skipped, and cells flagged reservemain keep their selection.
     */
    public void clearmonth() {
        listreserve.clear();
        for (int row = 0; row < daysContainer.getChildCount(); row++) {
            LinearLayout rowLayout = (LinearLayout) daysContainer.getChildAt(row);
            for (int col = 0; col < 7; col++) {
                MyViewRange dayView = (MyViewRange) rowLayout.getChildAt(col);
                if (!dayView.daystring.equals("") && dayView.reservemain == false) {
                    dayView.unselect();
                }
            }

        }
    }

    /**
     * Unselects only the cell whose persiandate equals monthstart. Unlike clearmonth, it leaves
     * listreserve untouched.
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
     * Start-date picker: single day, no time, past days disabled. The chosen date only updates the
     * label, the view and inputFilter. No request is sent until a search is triggered elsewhere.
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
                startDateLabel = singleDate.getPersianShortDate();

                startDateText.setText(startDateLabel);

                inputFilter.setStartDate(startDateLabel);

            }
        });
        picker.showDialog();
    }

    /**
     * End-date counterpart of ShowDatePicker. It writes only the end date and leaves the start
     * date as it is.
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
     * Appends to what the adapter already holds. Callers clear mDataAdapter first when a fresh
     * page 1 is wanted.
     */
    private void addItems(List<ListProduct> list) {
        mDataAdapter.addAll(list);
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a worker thread, then checks connectivity. The fetch itself is left to
     * whoever handles message -1. An interrupt is only logged, and the check still runs.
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
     * Unlike requestData, this calls requestcodemore straight from the worker thread. It uses
     * whatever page number inputFilter holds, so the caller must advance it first.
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
                    requestcodemore(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                            , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * EventBus subscriber. It runs on the posting thread under the default thread mode, so the
     * Handler created below binds to that thread's Looper.
     */
    @Subscribe
    public void OnCustomEvent(cityposition cityposition) {

        for (int i = 0; i < destinationCities.size(); i++) {
            // The event's position is compared with each destination city id, not with the list
            // index.
            if (destinationCities.get(i).getDestinationCityId().intValue() == cityposition.getposition()) {
                inputFilter.setCity(destinationCities.get(i).getDestinationCityId());
                destCityName = destinationCities.get(i).getDestinationCityName();
                cityDialog.dismiss();

                // The label is refreshed one second after the dialog is dismissed. destCityName is
                // read when the runnable fires, so a later selection within that second wins.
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
     * When getDelete() is true, this removes one applied filter by type, resets it in inputFilter
     * and reloads from page 1. Types handled: 1 travel date, 4 amenity tag, 5 price, 8 category, 9
     * special, 10 sort, 11 duration, 12 vehicle. Otherwise, type 1 opens the start dialog, type 2
     * opens the end dialog, and any other type is ignored.
     */
    @Subscribe
    public void OnCustomEvent(sendfilter sendfilter) {
        if (sendfilter.getDelete() == true) {
            //حذف تاریخ سفر
            boolean remove1;
            remove1 = false;
            if (sendfilter.getsendfilter().getType() == 1) {
                inerstartday = "";
                inerendday = "";
                startday = "";
                endday = "";
                clearmonth();
                titleText.setText("");
                mDataAdapter.clear();
                // The page number must be reset before requestcodefilter reads it, or the request
                // would resume at the old page.
                inputFilter.setPageNumber(1);
                // Index 0 is treated as the travel-date chip. It stays in the list and only gets
                // its default label back, with its delete flag cleared below.
                itemFilters.get(0).setName("تاریخ سفر");
                // Dates are cleared to null, not to empty strings.
                inputFilter.setStartDate(null);
                inputFilter.setEndDate(null);
                // This branch does not dismiss popupDialog, unlike the other removal branches.
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                itemFilters.get(0).setDelete(remove1);
                filterAdapter.notifyDataSetChanged();
            }

            // حذف امکانات ها
            if (sendfilter.getsendfilter().getType() == 4) {
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (sendfilter.getsendfilter().getId() == itemFilters.get(i).getId()
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // Drops the removed amenity from the tag list that is sent with the request.
                inputFilter.getTag().remove(sendfilter.getsendfilter().getId());
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                popupDialog.dismiss();

            }

            /// حذف قیمت

            if (sendfilter.getsendfilter().getType() == 5) {
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (sendfilter.getsendfilter().getType() == itemFilters.get(i).getType()
                    ) {
                        itemFilters.remove(i);
                    }
                }


                // Price returns to the bounds supplied in the filters model rather than to fixed
                // numbers.
                inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());

                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                popupDialog.dismiss();

            }
            // حذف دسته بندی
            if (sendfilter.getsendfilter().getType() == 8) {
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 8
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // Every category is deselected, then each one flagged default is reselected and
                // its id applied. With several defaults the last one's id wins. With none,
                // categoryId keeps its previous value.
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
                popupDialog.dismiss();
            }


            //حذف فیلتر ویژه


            if (sendfilter.getsendfilter().getType() == 9) {
                // firstLoad is raised only when the special or sort filter is removed.
                firstLoad = true;

                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 9
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // بازگشت مقادیر به حالت پیش فرض

                for (int i = 0; i < filters.getSpecific().getList().size(); i++) {
                    // Same reset pattern as categories. The key of the last default entry becomes
                    // inputFilter's specific value.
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
                popupDialog.dismiss();
            }
            //حذف مرتب سازی


            if (sendfilter.getsendfilter().getType() == 10) {
                // Sort removal restores both typeSort and typeResult from the default sort entry,
                // so the two always come from the same entry.
                firstLoad = true;

                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 10
                    ) {
                        itemFilters.remove(i);
                    }
                }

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
                popupDialog.dismiss();
            }

            //حذف مدت زمان


            if (sendfilter.getsendfilter().getType() == 11) {

                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 11
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // Duration has no default entry. All entries are deselected and the value is set
                // to 0 below.
                for (int i = 0; i < filters.getDuration().getList().size(); i++) {
                    filters.getDuration().getList().get(i).setSelected(false);

                }
                inputFilter.setDuration(0);
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                popupDialog.dismiss();
            }

//حذف وسیله نقلیه

            if (sendfilter.getsendfilter().getType() == 12) {
                for (int i = 0; i < itemFilters.size(); i++) {
                    if (itemFilters.get(i).getType() == 12
                    ) {
                        itemFilters.remove(i);
                    }
                }

                // Vehicle follows the duration pattern: nothing stays selected, and typeCar is set
                // to 0.
                for (int i = 0; i < filters.getVehicle().getList().size(); i++) {
                    filters.getVehicle().getList().get(i).setSelected(false);

                }
                inputFilter.setTypeCar(0);
                filterAdapter.notifyDataSetChanged();
                titleText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                reloadPending = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity()
                        , inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());
                popupDialog.dismiss();
            }


        } else {

            // A non-delete event of type 1 or 2 only opens the matching date dialog. No request is
            // made here.
            if (sendfilter.getsendfilter().getType() == 1) {
                startdialog();
            }

            if (sendfilter.getsendfilter().getType() == 2) {
                enddialog();
            }

        }


    }

}
