/*
 * Shows tours as a paged two-column grid fetched from a FilterAndSearchTour endpoint, and lets the
 * user narrow them with a filter dialog, city pickers, a price range, dates and a search box.
 * onCreateView injects Retrofit, loads the server's filter model and the tour city list, and shows
 * the filter button once the filter model arrives. The dialog's listeners and the nested section
 * adapters write every choice into fields of the fragment. The apply button, the cancel button and
 * search typing clear the grid and call requestcode for page 1, while load-more raises pagenumber
 * and goes through requestDatamore to requestcodemore. Both tour callbacks append rows up to a
 * 1000-row cap, keep mCurrentCounter and hasNextPage current, and reach the fragment through the
 * weak reference that PreviewHandler sets up.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Category;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.ReciveMainGson;
import com.prinelix.mihmansho.Model.SourceCity;
import com.prinelix.mihmansho.Model.Tours;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Model.filters.List__;
import com.prinelix.mihmansho.Model.filters.List___;
import com.prinelix.mihmansho.Model.filters.List____;
import com.prinelix.mihmansho.Model.filters.List_____;
import com.prinelix.mihmansho.Model.filters.List______;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * All filter choices live in fields of the fragment rather than in the dialog. The nested adapters
 * write categoryId, typeResult, typeSort, vehicleId, durationId, statusId, tagIds and
 * attributeIds, and the dialog's own listeners write the prices, dates and cities. requestcode and
 * requestcodemore read these fields each time a page is requested. The filter dialog is rebuilt on
 * every opening, so these fields are what carry a choice from one opening to the next.
 */
public class tourfragment2 extends Fragment {
    /**
     * Page size, sent as PageSize. It is also the count passed to refreshComplete after each page
     * and after each failed load-more.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Ceiling on rows kept. Both tour response handlers stop copying products once the adapter
     * would reach 1000, and onLoadMore stops paging when mCurrentCounter gets there.
     */
    private static final int TOTAL_COUNTER = 1000;
    /**
     * Last page requested. It is static, so every instance of the fragment shares it. Each new
     * query sets it to 1, and load-more raises it before its request goes out.
     */
    public static int pagenumber;
    public static boolean isvertical = true;
    public static boolean checkitem = true;
    View rootView;
    /**
     * Filled by the inject call in onCreateView. Every request method builds its API proxy from
     * this field, so no request may run before that call.
     */
    @Inject
    Retrofit retrofit;
    PrefManager prefManager;
    TextView emptyText;
    EditText searchEdit;
    RelativeLayout statusLayout;
    RelativeLayout loadingLayout;
    FloatingActionButton filterFab;
    EditText searchEditText;
    /**
     * Set on the first opening of the filter dialog, and nothing in the class sets it back to
     * false. While it is true, every successful page-1 response dismisses filterDialog.
     */
    boolean filterOpened;
    /**
     * The most recently built filter dialog. requestcode dismisses it once results arrive.
     */
    AlertDialog filterDialog;
    /**
     * Sent as the State query value. No statement in this class assigns it, so requests send its
     * default, 0.
     */
    int stateId;
    /**
     * Number of rows added since the last reset. Like pagenumber it is static and so shared across
     * instances. It is zeroed whenever the list is cleared and increased by addItems.
     */
    private static int mCurrentCounter;
    /**
     * Assigned inside PreviewHandler's constructor, which runs as mHandler's field initializer.
     * This field has no initializer of its own, so that assignment is kept, and ref points at this
     * fragment before the constructor body runs. The tour response callbacks and the handler reach
     * the fragment through it.
     */
    private WeakReference<tourfragment2> ref;
    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    /**
     * Creating the handler here is what sets ref.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Replaced by requestcodecity's response. Until then, the source-city dialog works from this
     * freshly constructed instance.
     */
    Modeltourcity cities = new Modeltourcity();
    /**
     * Destination city, sent as the City query value. Picking a destination sets it. Picking a
     * source sets it to the first matching destination's id, or to 0 when there is none.
     */
    int destCityId;
    /**
     * Holds either the chosen date text or the label set in the constructor. The requests pass it
     * through Utilty.pickedDate together with that same label, so the label strings here and in
     * the request methods must match exactly, leading space included.
     */
    String startDate;
    String endDate;
    String sourceCityName;
    String destCityName;
    TextView startDateText;
    TextView endDateText;
    TextView sourceCityText;
    TextView destCityText;
    /**
     * Destinations whose source id equals sourceCityId, rebuilt on every source pick. The
     * destination dialog lists this list and indexes into it by the tapped position.
     */
    List<DestinationCity> destinationCities = new ArrayList<>();
    /**
     * Sent as SourceCity in every tour request.
     */
    int sourceCityId;
    /**
     * Price bounds, sent as MinPrice and MaxPrice. The dialog's seekbar starts from them and
     * rewrites both on every move.
     */
    int maxPrice = 1000000;
    int minPrice = 0;
    /**
     * Written only by requestcodecategory's response.
     */
    Category category;
    /**
     * Progress view inside the current filter dialog. It is shown while an applied filter waits
     * for its first page.
     */
    RelativeLayout dialogStatusLayout;
    /**
     * Defaults for one filter session. The date and city strings are labels the dialog shows until
     * the user picks a value. While no date is picked, the tour requests leave StartDate and
     * EndDate out. The 0 ids and the category, sort and result values are also what the cancel
     * button restores.
     */
    public tourfragment2() {
        new Category();
        this.startDate = " تاریخ شروع";
        this.endDate = " تاریخ پایان";
        this.sourceCityName = "شهر مبدا";
        this.destCityName = "شهر مقصد";
        this.sourceCityId = 0;
        this.minPrice = 0;
        this.maxPrice = 1000000;
        this.categoryId = 1;
        this.typeSort = 2;
        this.typeResult = 1;
        this.vehicleId = 0;
        this.durationId = 0;
        this.area = "";
        this.tagIds = new ArrayList<>();
        this.searchEnabled=false;
        this.hasNextPage = true;
        this.filters = new Modelfilters();
        this.attributeIds = new ArrayList<>();
    }
    /**
     * Last text typed into searchEdit. It is copied into searchQuery before each search request.
     */
    String searchText;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens a single-date Persian calendar that greys out past days. The chosen date's short
     * Persian form replaces startDate and is shown in startDateText. Only the dialog's se row
     * calls this, and the dialog assigns startDateText before it can be reached. No request is
     * sent here; the date takes effect on the next apply.
     */
    private void ShowDatePicker()
    {
        final DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {
                startDate = singleDate.getPersianShortDate();
                startDateText.setText(startDate);
            }
        });
        datePickerDialog.showDialog();

    }

    /**
     * Same picker for the end date, writing endDate and endDateText. Start and end are picked
     * separately, and neither picker compares them.
     */
    private void ShowDatePickerend()
    {
        final DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {
                endDate = singleDate.getPersianShortDate();
                endDateText.setText(endDate);
            }
        });
        datePickerDialog.showDialog();

    }

    /**
     * Appends to the inner adapter and keeps mCurrentCounter in step, so the counter equals the
     * rows added since the last reset. Example: one page of 10 rows after a reset gives 10, and a
     * second page of 10 gives 20.
     */
    private void addItems(ArrayList<ListProduct> listProducts) {
        mDataAdapter.addAll(listProducts);
        mCurrentCounter += listProducts.size();
    }

    /**
     * Notifies the wrapping LRecyclerViewAdapter, not the inner DataAdapter, so the header and
     * footer rows it adds are redrawn along with the data.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a worker thread, then reports connectivity by posting -1 (online) or -3
     * (offline) to mHandler. The handler processes the message on the looper it was created on. It
     * is called from the refresh listener and from the network-error reload listener.
     */
    private void requestData() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    // This is Thread.sleep on the worker, so the main thread is not blocked during
                    // the wait.
                    sleep(1000);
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
     * Load-more path. After the same one-second wait it calls requestcodemore directly from the
     * worker thread when online. When offline it posts -3, so the handler ends the loading state
     * and installs the reload listener.
     */
    private void requestDatamore() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(getActivity())) {
                    // This runs on the worker thread. Retrofit's enqueue returns at once, and on
                    // Android it delivers the callback on the main thread. Later pages are sent
                    // with the same result type, sort and dates as the first page, and guest
                    // count 1.
                    requestcodemore(pagenumber, REQUEST_COUNT, searchQuery, categoryId, typeResult, typeSort, minPrice, maxPrice, startDate, endDate, sourceCityId, 1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();

    }

    /**
     * Registers with EventBus only while the fragment is started. onStop undoes the registration,
     * so events are not delivered to a stopped fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering for a sticky event delivers the last posted ReciveMainGson right away, on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so each start/stop cycle leaves exactly one
        // registration or none.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGsonstatus(ReciveMainGson  reciveMainGson) {
    }
    /**
     * Result type and sort order, sent as TypeResult and TypeSort. sortlist's click handler sets
     * both from one item, and the cancel button puts back 1 and 2.
     */
    int typeSort;
    int typeResult;
    /**
     * Sent as CategoryId and written by eghamatlist's click handler. Both the initializer and the
     * constructor set it to 1.
     */
    int categoryId = 1;
    /**
     * Builds the grid, then starts two background fetches: the filter model, whose success reveals
     * the filter button, and the tour city list. No tour page is requested here. Pages come from
     * the dialog's apply and cancel buttons, from load-more and from search typing.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tourfragment2, container, false);
        searchEditText=rootView.findViewById(R.id.edittext);
        RelativeLayout rootLayout = rootView.findViewById(R.id.rellfilter);
        statusLayout = rootView.findViewById(R.id.rellstatus);
        filterFab = rootView.findViewById(R.id.fab);
        emptyText = rootView.findViewById(R.id.tozih);
        searchEdit = rootView.findViewById(R.id.edit);
        loadingLayout = rootView.findViewById(R.id.rellstatus2);
        prefManager = new PrefManager(getActivity());
        checkitem = true;
        mRecyclerView = rootView.findViewById(R.id.list);
        ((Application) getActivity().getApplication()).getNetComponentjadid("jane_doe").inject(this);
        // Two-column grid for the tour cards.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mDataAdapter = new DataAdapter(getActivity(), getActivity());
        // The LRecyclerViewAdapter wraps DataAdapter to add the header and the loading footer. The
        // response handlers take their item counts from the inner adapter, so header and footer
        // rows are not counted toward the cap.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("  ", "  ", "");
        mRecyclerView.setHasFixedSize(true);
        // Pull refresh is turned off. New rows come from load-more and from requestcode's page-1
        // requests.
        mRecyclerView.setPullRefreshEnabled(false);
        getResources().getDimensionPixelSize(R.dimen.dp_4);
        if (savedInstanceState != null) {
            savedInstanceState.getInt("cityid");
            savedInstanceState.getInt("cityid");
        }
        // Hidden until requestfilter succeeds, so the dialog below opens only once filters holds a
        // server response.
        filterFab.setVisibility(View.GONE);
        // Asks for Typeproduct 3 and CityId 0. Retrofit leaves the null Tag out of the query.
        requestfilter(3, 0, null);
        requestcodecity();
        searchEditText.clearFocus();
        ((MainActivity) getActivity()).updatetoolbar("تورها");
        // Each click inflates a new dialog and new adapters. The adapters wrap the lists inside
        // filters, so the selected flags they set survive closing the dialog until another
        // requestfilter response replaces filters.
        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterOpened=true;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.filter2, null);
                alertDialogBuilder.setView(dialogView);
                CrystalRangeSeekbar rangeSeekbar = dialogView.findViewById(R.id.rangeSeekbar1);
                TextView textMin = dialogView.findViewById(R.id.textMin1);
                TextView textMax = dialogView.findViewById(R.id.textMax1);
                RelativeLayout doo = dialogView.findViewById(R.id.doo);
                RelativeLayout doodes = dialogView.findViewById(R.id.doodes);
                RelativeLayout se = dialogView.findViewById(R.id.se);
                RelativeLayout chara = dialogView.findViewById(R.id.chara);
                RelativeLayout pnj = dialogView.findViewById(R.id.pnj);
                RelativeLayout pnjcancel = dialogView.findViewById(R.id.pnjcancel);
                LinearLayout linguest = dialogView.findViewById(R.id.linguest);
                LinearLayout linroom = dialogView.findViewById(R.id.linroom);
                LinearLayout lineghamat = dialogView.findViewById(R.id.lineghamat);
                RecyclerView recyclereghamat = dialogView.findViewById(R.id.recyclereghamat);
                LinearLayout linsort = dialogView.findViewById(R.id.linsort);
                RecyclerView recyclersort = dialogView.findViewById(R.id.recyclersort);

                LinearLayout lintags = dialogView.findViewById(R.id.lintags);
                RecyclerView recyclertags = dialogView.findViewById(R.id.recyclertags);
                LinearLayout linstatus = dialogView.findViewById(R.id.linstatus);
                RecyclerView recyclerstatus = dialogView.findViewById(R.id.recyclerstatus);
                LinearLayout linmain = dialogView.findViewById(R.id.linmain);
                RecyclerView recyclermain = dialogView.findViewById(R.id.recyclermain);
                LinearLayout linview = dialogView.findViewById(R.id.linview);
                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                LinearLayout linlaw = dialogView.findViewById(R.id.linlaw);
                RecyclerView recyclerlaw = dialogView.findViewById(R.id.recyclerlaw);
                LinearLayout linvehicle = dialogView.findViewById(R.id.linvehicle);
                RecyclerView recyclervehicle = dialogView.findViewById(R.id.recyclervehicle);
                LinearLayout linduration = dialogView.findViewById(R.id.linduration);
                RecyclerView recyclerduration = dialogView.findViewById(R.id.recyclerduration);

                TextView texteghamat = dialogView.findViewById(R.id.texteghamat);
                TextView textsort = dialogView.findViewById(R.id.textsort);
                TextView textquest = dialogView.findViewById(R.id.textquest);
                TextView textroom = dialogView.findViewById(R.id.textroom);
                TextView texttags = dialogView.findViewById(R.id.texttags);
                TextView textstatus = dialogView.findViewById(R.id.textstatus);
                TextView textmain = dialogView.findViewById(R.id.textmain);
                TextView textView = dialogView.findViewById(R.id.textView);
                TextView textlaw = dialogView.findViewById(R.id.textlaw);
                TextView textduration = dialogView.findViewById(R.id.textduration);
                TextView textvehicle = dialogView.findViewById(R.id.textvehicle);
                // Each section is shown only when the server marks its filter as active; otherwise
                // its whole container is hidden. Most sections use a two-column grid, and owner
                // laws use one column.
                if (filters.getCategories().getFilterStatus()) {
                    texteghamat.setText(filters.getCategories().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    eghamatlist eghamatlist = new eghamatlist(filters.getCategories().getList(), getActivity());
                    recyclereghamat.setItemAnimator(new DefaultItemAnimator());
                    recyclereghamat.setLayoutManager(manager);
                    // Nested scrolling is off, so the inner grid moves with the dialog's scroll
                    // instead of scrolling on its own.
                    recyclereghamat.setNestedScrollingEnabled(false);
                    recyclereghamat.setAdapter(eghamatlist);

                } else {
                    lineghamat.setVisibility(View.GONE);
                }
                if (filters.getSort().getFilterStatus()) {
                    textsort.setText(filters.getSort().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    sortlist sortlist = new sortlist(filters.getSort().getList(), getActivity());
                    recyclersort.setItemAnimator(new DefaultItemAnimator());
                    recyclersort.setLayoutManager(manager);
                    recyclersort.setNestedScrollingEnabled(false);
                    recyclersort.setAdapter(sortlist);

                } else {
                    linsort.setVisibility(View.GONE);
                }
                // Tags are also hidden when the server sends an active filter with an empty list.
                if (filters.getTags().getFilterStatus() && filters.getTags().getList().size() != 0) {
                    texttags.setText(filters.getTags().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    tagslist tagslist = new tagslist(filters.getTags().getList(), getActivity());
                    recyclertags.setItemAnimator(new DefaultItemAnimator());
                    recyclertags.setLayoutManager(manager);
                    recyclertags.setNestedScrollingEnabled(false);
                    recyclertags.setAdapter(tagslist);

                } else {
                    lintags.setVisibility(View.GONE);
                }
                if (filters.getPriceClass().getFilterStatus()) {
                    textstatus.setText(filters.getPriceClass().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    statuslist statuslist = new statuslist(filters.getPriceClass().getList(), getActivity());
                    recyclerstatus.setItemAnimator(new DefaultItemAnimator());
                    recyclerstatus.setLayoutManager(manager);
                    recyclerstatus.setNestedScrollingEnabled(false);
                    recyclerstatus.setAdapter(statuslist);

                } else {
                    linstatus.setVisibility(View.GONE);
                }
                if (filters.getMainFeatures().getFilterStatus()) {
                    textmain.setText(filters.getMainFeatures().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    mainlist mainlist = new mainlist(filters.getMainFeatures().getList(), getActivity());
                    recyclermain.setItemAnimator(new DefaultItemAnimator());
                    recyclermain.setLayoutManager(manager);
                    recyclermain.setNestedScrollingEnabled(false);
                    recyclermain.setAdapter(mainlist);

                } else {
                    linmain.setVisibility(View.GONE);
                }
                if (filters.getView().getFilterStatus()) {
                    textView.setText(filters.getView().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    viewlist viewlist = new viewlist(filters.getView().getList(), getActivity());
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(viewlist);

                } else {
                    linview.setVisibility(View.GONE);
                }
                if (filters.getOwnerLaws().getFilterStatus()) {
                    textlaw.setText(filters.getOwnerLaws().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                    lawlist lawlist = new lawlist(filters.getOwnerLaws().getList(), getActivity());
                    recyclerlaw.setItemAnimator(new DefaultItemAnimator());
                    recyclerlaw.setLayoutManager(manager);
                    recyclerlaw.setNestedScrollingEnabled(false);
                    recyclerlaw.setAdapter(lawlist);

                } else {
                    linlaw.setVisibility(View.GONE);
                }
                // The guest and room sections have no list here; they are only shown or hidden.
                // Every tour request made in this class sends a guest count of 1.
                if (!filters.getCountGuest().getFilterStatus()) {
                    linguest.setVisibility(View.GONE);
                }
                if (!filters.getCountRoom().getFilterStatus()) {
                    linroom.setVisibility(View.GONE);
                }
                if (filters.getDuration().getFilterStatus()) {
                    textduration.setText(filters.getDuration().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    durationlist durationlist = new durationlist(filters.getDuration().getList(), getActivity());
                    recyclerduration.setItemAnimator(new DefaultItemAnimator());
                    recyclerduration.setLayoutManager(manager);
                    recyclerduration.setNestedScrollingEnabled(false);
                    recyclerduration.setAdapter(durationlist);

                } else {
                    linduration.setVisibility(View.GONE);
                }
                if (filters.getVehicle().getFilterStatus()) {
                    textvehicle.setText(filters.getVehicle().getFilterName());
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    vehiclelist vehiclelist = new vehiclelist(filters.getVehicle().getList(), getActivity());
                    recyclervehicle.setItemAnimator(new DefaultItemAnimator());
                    recyclervehicle.setLayoutManager(manager);
                    recyclervehicle.setNestedScrollingEnabled(false);
                    recyclervehicle.setAdapter(vehiclelist);

                } else {
                    linvehicle.setVisibility(View.GONE);
                }

                // These dialog views are kept in fields because the date pickers and city pickers
                // update them after this click handler returns.
                dialogStatusLayout=dialogView.findViewById(R.id.rellstatus);
                startDateText = dialogView.findViewById(R.id.txtstart);
                endDateText = dialogView.findViewById(R.id.txtend);
                sourceCityText = dialogView.findViewById(R.id.txtcity);
                destCityText = dialogView.findViewById(R.id.txtcitydes);
                // The labels start from the current field values, so a reopened dialog shows the
                // last range chosen.
                String txt = FormatHelper.toPersianNumber(String.valueOf(minPrice));
                textMin.setText(txt);
                String txtt = FormatHelper.toPersianNumber(String.valueOf(maxPrice));
                textMax.setText(txtt);
                sourceCityText.setText(sourceCityName);
                destCityText.setText(destCityName);
                startDateText.setText(startDate);
                endDateText.setText(endDate);
                // The bar spans 0 to 1000000, matching the default maxPrice. Its thumbs start at
                // the current minPrice and maxPrice.
                rangeSeekbar.setMinValue(0);
                rangeSeekbar.setMaxValue(1000000);
                rangeSeekbar.setMinStartValue(minPrice);
                rangeSeekbar.setMaxStartValue(maxPrice);
                rangeSeekbar.setBarColor(Color.parseColor("#985b94"));
                rangeSeekbar.setBarHighlightColor(Color.parseColor("#985b94"));
                rangeSeekbar.setLeftThumbColor(Color.parseColor("#985b94"));
                rangeSeekbar.setRightThumbColor(Color.parseColor("#985b94"));
                rangeSeekbar.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
                rangeSeekbar.setRightThumbHighlightColor(Color.parseColor("#985b94"));
                rangeSeekbar.apply();
                rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue) {
                        String txt = FormatHelper.toPersianNumber(String.valueOf(minValue));
                        textMin.setText(txt);
                        String txtt = FormatHelper.toPersianNumber(String.valueOf(maxValue));
                        textMax.setText(txtt);

                        // Runs on every movement, so the fields follow the thumbs live and the
                        // last position is what apply sends. The number's text is parsed, so this
                        // relies on the bar reporting whole numbers; text such as 1.5 would throw
                        // NumberFormatException.
                        maxPrice = Integer.parseInt(String.valueOf(maxValue));
                        minPrice = Integer.parseInt(String.valueOf(minValue));
                    }
                });

                //set final value listener
                rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                    @Override
                    public void finalValue(Number minValue, Number maxValue) {

                        // Only logs the final pair, because valueChanged has already stored the
                        // prices.
                        Log.d("CRS=>", minValue + " : " + maxValue);

                    }
                });


                // The start and end date rows open their pickers. The chosen dates are held in
                // fields until apply or cancel sends a request.
                se.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDatePicker();
                    }
                });
                chara.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDatePickerend();
                    }
                });
                // Source-city picker. It lists whatever cities holds when it opens, so before
                // requestcodecity succeeds it lists the source cities of the freshly constructed
                // instance.
                doo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View dialogView2 = inflater.inflate(R.layout.citydialog, null);
                        alertDialogBuilder.setView(dialogView2);
                        RecyclerView recyclerView = dialogView2.findViewById(R.id.recycler_city);
                        LinearLayoutManager sampleLinearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(sampleLinearLayoutManager);
                        citytourlist citylist = new citytourlist(cities.getSourceCity(), getActivity());
                        recyclerView.setAdapter(citylist);
                        final AlertDialog choicedCityAlert = alertDialogBuilder.create();
                        choicedCityAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        choicedCityAlert.show();
                        // Taps are handled by RecyclerTouchListener rather than by the row
                        // adapter, which only binds titles.
                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // Picking a source city rebuilds the destination list from scratch
                                // and then preselects its first entry; with none, the destination
                                // goes back to its label and id 0.
                                destinationCities.clear();
                                sourceCityId = cities.getSourceCity().get(position).getSourceCityId();
                                sourceCityName = cities.getSourceCity().get(position).getSourceCityName();
                                sourceCityText.setText(sourceCityName);
                                // keep only the destinations that depart from the chosen source city
                                for (int i = 0; i < cities.getDestinationCity().size(); i++) {
                                    if (sourceCityId == cities.getDestinationCity().get(i).getSourceCityId()) {
                                        destinationCities.add(cities.getDestinationCity().get(i));
                                    }
                                }
                                // Example: source 5, with destination entries whose sources are 5,
                                // 2 and 5, leaves two entries, and the first becomes the
                                // destination. destCityName is not changed here, so a reopened
                                // dialog shows the name it held before.
                                destCityText.setText(destinationCities.isEmpty() ? "شهر مقصد" : destinationCities.get(0).getDestinationCityName());
                                destCityId = destinationCities.isEmpty() ? 0 : destinationCities.get(0).getDestinationCityId();

                                choicedCityAlert.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                });
                // Destination picker. It lists destinationCities, which stays empty until a source
                // city is picked, and uses the tapped position to index that same list.
                doodes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View dialogView2 = inflater.inflate(R.layout.citydialog, null);
                        alertDialogBuilder.setView(dialogView2);
                        RecyclerView recyclerView = dialogView2.findViewById(R.id.recycler_city);
                        LinearLayoutManager sampleLinearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(sampleLinearLayoutManager);
                        citytourlistdes citylist = new citytourlistdes(destinationCities, getActivity());
                        recyclerView.setAdapter(citylist);
                        final AlertDialog choicedCityAlert = alertDialogBuilder.create();
                        choicedCityAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        choicedCityAlert.show();
                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                destCityId = destinationCities.get(position).getDestinationCityId();
                                destCityName = destinationCities.get(position).getDestinationCityName();
                                destCityText.setText(destCityName);

                                choicedCityAlert.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                });
                // Refetches the filter model, which drops all selected flags. It resets category,
                // sort, vehicle and duration to their constructor values and then reloads page 1.
                // The price range, dates and cities keep their current values, and tagIds and
                // attributeIds are emptied. requestfilter is asynchronous, so the listing below can
                // be requested before the new filters arrive.
                pnjcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestfilter(3, 0, null);
                        tagIds.clear();
                        attributeIds.clear();
                        vehicleId=0;
                        durationId=0;
                        categoryId = 1;
                        typeResult = 1;
                        typeSort = 2;

                        // The rows and the counter are cleared first, so the page-1 response
                        // starts from an empty adapter and the cap counts from zero.
                        emptyText.setText("");
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        // Shows the dialog's progress view. requestcode hides it only on a
                        // successful response.
                        dialogStatusLayout.setVisibility(View.VISIBLE);
                        pagenumber = 1;
                        requestcode(pagenumber, REQUEST_COUNT, searchQuery, categoryId, typeResult, typeSort, minPrice, maxPrice, startDate, endDate, sourceCityId, 1);
                    }
                });
                // Apply. It clears the list, shows the progress view and requests page 1 with
                // every current field. The dialog stays open until requestcode's success path
                // dismisses it. After a failure it stays open with the progress view showing.
                pnj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyText.setText("");
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        dialogStatusLayout.setVisibility(View.VISIBLE);
                        pagenumber = 1;
                        requestcode(pagenumber, REQUEST_COUNT, searchQuery, categoryId, typeResult, typeSort, minPrice, maxPrice, startDate, endDate, sourceCityId, 1);
                    }
                });
                // Stored in the field so that requestcode can dismiss it.
                filterDialog = alertDialogBuilder.create();
                filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterDialog.show();
            }
        });

        // Clears the rows and the counter, then rechecks connectivity through requestData.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Both conditions must hold. After 100 pages of 10 rows, mCurrentCounter is 1000,
                // which is not below 1000, so setNoMore ends paging even if the server still
                // reports a next page. pagenumber is raised before the request is made, and a
                // failed request steps it back.
                if (hasNextPage && mCurrentCounter < TOTAL_COUNTER) {
                    pagenumber++;
                    requestDatamore();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Search runs on each keystroke, but only while searchEnabled is true. The constructor
        // sets it to false.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(searchEnabled){
                    // Each text change starts again from page 1 with an empty list. searchQuery
                    // keeps the text, so later pages and filter applications search with it too.
                    mCurrentCounter = 0;
                    mDataAdapter.clear();
                    pagenumber = 1;
                    // emptyText is hidden and loadingLayout shown until the response arrives.
                    // requestcode hides loadingLayout on every outcome.
                    emptyText.setVisibility(View.GONE);
                    searchText=charSequence.toString();
                    loadingLayout.setVisibility(View.VISIBLE);
                    searchQuery=searchText;
                    requestcode(pagenumber, REQUEST_COUNT, searchQuery, categoryId, typeResult, typeSort, minPrice, maxPrice, startDate, endDate, sourceCityId, 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return rootView;
    }

    /**
     * Fetches one page of tours and appends it to the grid. The page number, page size, text,
     * category, result type, sort and prices come from the arguments. The destination, state,
     * source, tags, duration, vehicle and area come from fields. Nothing is sent when
     * Utilty.showstatusnet returns false. Retrofit delivers the callback on the main thread, so it
     * updates views directly.
     */
    public void requestcode(int pagenum, int countpage, String query, int categoryId, int typeResult, int typeSort, int minPrice, int maxPrice, String startDate, String endDate, int sourceCity, int guestCount) {

        if (Utilty.showstatusnet(getActivity()))
        {
            try {
                // The try only covers building and enqueuing the call. Exceptions thrown later
                // inside the callbacks are not caught here.
                postservice api = retrofit.create(postservice.class);

                // Retrofit leaves null query values out and expands tagIds into one Tag value per
                // element. For example, tagIds [3, 7] becomes Tag=3&Tag=7, and an empty list adds
                // no Tag.
                Call<Tours> call2 = api.filterAndSearchTour(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI() ,prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),pagenum, countpage, query, categoryId, typeResult, typeSort, minPrice, maxPrice, Utilty.pickedDate(startDate, " تاریخ شروع"), Utilty.pickedDate(endDate, " تاریخ پایان"), destCityId, guestCount, stateId,sourceCityId,tagIds,durationId,vehicleId,area);
                call2.enqueue(new retrofit2.Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        // Success means a body whose error code reads exactly 0. Any other outcome
                        // only hides loadingLayout.
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            if (response.body().getListProduct().size()==0){
                                // An empty page leaves any existing rows in place and shows a
                                // message in emptyText.
                                emptyText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                            }
                            else
                            {
                                // ref holds this fragment weakly. If the fragment has been
                                // collected, the response is dropped.
                                final tourfragment2 outerclass = ref.get();
                                if (outerclass == null) {
                                    return;
                                }
                                int itemCount = outerclass.mDataAdapter.getItemCount();
                                ArrayList<ListProduct> newProducts = new ArrayList<>();
                                for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                    // Copies rows only while the total stays under 1000. Example:
                                    // with 995 rows shown and 10 returned, rows are copied while
                                    // 995 plus the copied count is below 1000. So 5 are added and
                                    // the other 5 are skipped.
                                    if (newProducts.size() + itemCount < TOTAL_COUNTER) {
                                        newProducts.add(response.body().getListProduct().get(i));
                                    }
                                }

                                outerclass.addItems(newProducts);
                                // Ends the loading state for a page of REQUEST_COUNT rows.
                                outerclass.mRecyclerView.refreshComplete(REQUEST_COUNT);
                                statusLayout.setVisibility(View.GONE);

                            }

                            // Re-enables load-more after a new query and records whether the
                            // server has another page, which onLoadMore checks.
                            mRecyclerView.setNoMore(false);
                            hasNextPage = response.body().getHasPageNext();
                            // The filter dialog is dismissed only here, after a successful
                            // response, so a failed apply leaves it open.
                            if (filterOpened) {
                                dialogStatusLayout.setVisibility(View.GONE);
                                filterDialog.dismiss();
                            }
                        }
                        // Runs after every response, successful or not, so the search spinner
                        // always stops.
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // A network failure only stops the search spinner. The list, the dialog
                        // and its progress view stay as they are.
                        loadingLayout.setVisibility(View.GONE);
                    }
                });

            } catch (Exception ex) {
                loadingLayout.setVisibility(View.GONE);


            }
        }

    }
    /**
     * Fetches a category model for the given product type and stores it in category on success.
     * Failures and non-zero codes are ignored. Like the other fetches, it sends nothing when
     * showstatusnet returns false.
     */
    public void requestcodecategory(int id) {

        if (Utilty.showstatusnet(getActivity()))
        {
            try {
                postcategory api = retrofit.create(postcategory.class);

                Call<Category> call2 = api.getcategory(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI() ,prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),id);
                call2.enqueue(new retrofit2.Callback<Category>() {
                    @Override
                    public void onResponse(Call<Category> call, Response<Category> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            category=response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<Category> call, Throwable t) {

                    }
                });

            } catch (Exception ex) {


            }
        }

    }

    /**
     * Loads the source and destination tour cities into cities. Failures and non-zero codes leave
     * the previous value in place.
     */
    public void requestcodecity() {

        if (Utilty.showstatusnet(getActivity()))
        {
            try {
                postcities api = retrofit.create(postcities.class);

                Call<Modeltourcity> call2 = api.gettourcities(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI() ,prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion());
                call2.enqueue(new retrofit2.Callback<Modeltourcity>() {
                    @Override
                    public void onResponse(Call<Modeltourcity> call, Response<Modeltourcity> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {

                            // Replaces the whole model. destinationCities, built from the old
                            // value, keeps its entries until the next source pick.
                            cities=response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<Modeltourcity> call, Throwable t) {

                    }
                });

            } catch (Exception ex) {


            }
        }

    }

    /**
     * Load-more request, reached from the worker thread in requestDatamore. The pagenumber
     * parameter shadows the static field: it is the page this call asked for, which onFailure
     * compares with the field's current value.
     */
    public void requestcodemore(int pagenumber, int counterpage, String query, int categoryId, int typeResult, int typeSort, int minPrice, int maxPrice, String startDate, String endDate, int sourceCity, int guestCount) {


        if (Utilty.showstatusnet(getActivity()))
        {
            try {
                postservice api = retrofit.create(postservice.class);

                Call<Tours> call2 = api.filterAndSearchTour(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI() ,prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),pagenumber, counterpage, query, categoryId, typeResult, typeSort, minPrice, maxPrice, Utilty.pickedDate(startDate, " تاریخ شروع"), Utilty.pickedDate(endDate, " تاریخ پایان"), destCityId, guestCount, stateId,sourceCityId,tagIds,durationId,vehicleId,area);
                call2.enqueue(new retrofit2.Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            final tourfragment2 outerclass = ref.get();
                            if (outerclass == null) {
                                return;
                            }
                            int itemCount = outerclass.mDataAdapter.getItemCount();
                            // Set before the rows are added, so the next onLoadMore sees the
                            // server's answer even when no row fits under the cap.
                            hasNextPage = response.body().getHasPageNext();
                            ArrayList<ListProduct> newProducts = new ArrayList<>();
                            for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                if (newProducts.size() + itemCount < TOTAL_COUNTER) {
                                    newProducts.add(response.body().getListProduct().get(i));
                                }
                            }

                            outerclass.addItems(newProducts);
                            outerclass.mRecyclerView.refreshComplete(REQUEST_COUNT);
                            statusLayout.setVisibility(View.GONE);
                        } else {
                            // A missing body or a non-zero code takes the same path as a network
                            // failure, including stepping the page back.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // Step back to the page that failed so the next scroll asks for it again.
                        if (tourfragment2.pagenumber == pagenumber) {
                            // Example: page 3 fails while the field is still 3, so the field drops
                            // to 2 and the next scroll asks for page 3 again. If the field has
                            // already moved past 3, it is left alone.
                            tourfragment2.pagenumber--;
                        }
                        // Ends the loading footer so that load-more can fire again.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                });

            } catch (Exception ex) {


            }
        }

    }
    /**
     * Filter model from the last successful requestfilter. The dialog sections read their names,
     * status flags and lists from it, and the section adapters change the selected flags of those
     * lists in place.
     */
    Modelfilters filters=new Modelfilters();
    /**
     * Loads the filter model for a product type, a city and a tag. On success it replaces filters
     * and shows the filter button.
     */
    public void requestfilter(int typeproduct, int cityid, String tour) {
        if (Utilty.showstatusnet(getActivity()))
        {
            try {
                postfilters api = retrofit.create(postfilters.class);

                Call<Modelfilters> call2 = api.getsearchfilter(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI() ,prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),typeproduct,cityid,tour);
                call2.enqueue(new retrofit2.Callback<Modelfilters>() {
                    @Override
                    public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {


                            // Replacing the model drops the selected flags the adapters set on the
                            // old lists. This is how the cancel button clears them.
                            filters =response.body();
                            // Later successful calls leave the button visible.
                            filterFab.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<Modelfilters> call, Throwable t) {

                    }
                });

            } catch (Exception ex) {


            }
        }

    }
    /**
     * Retrofit endpoint definitions. Each one sends the same seven headers read from PrefManager,
     * and Retrofit writes the int city header as its decimal text.
     */
    private interface postcategory {
        @GET("getcategory")
        Call<Category> getcategory(@Header("ucode") String ucode,
                                 @Header("Token") String Token,
                                 @Header("IMEI") String IMEI,
                                 @Header("username") String username,
                                 @Header("password") String password,
                                 @Header("city") int city,
                                 @Header("version") String version,@Query("typeproduct") int typeProduct);
    }
    /**
     * Query names are case-sensitive and differ between endpoints: Typeproduct here, typeproduct
     * in getcategory.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getsearchfilter(@Header("ucode") String ucode,
                                     @Header("Token") String Token,
                                     @Header("IMEI") String IMEI,
                                     @Header("username") String username,
                                     @Header("password") String password,
                                     @Header("city") int city,
                                     @Header("version") String version, @Query("Typeproduct") int typeProduct, @Query("CityId") int cityId, @Query("Tag") String tag);
    }
    /**
     * City list for tours. It takes no query values.
     */
    private interface postcities {
        @GET("gettourcities")
        Call<Modeltourcity> gettourcities(@Header("ucode") String ucode,
                                  @Header("Token") String Token,
                                  @Header("IMEI") String IMEI,
                                  @Header("username") String username,
                                  @Header("password") String password,
                                  @Header("city") int city,
                                  @Header("version") String version);
    }

    /**
     * Tour search. The destination goes out as City and the source as SourceCity, and Tag is a
     * repeated parameter built from the ArrayList.
     */
    private interface postservice {
        @GET("FilterAndSearchTour")
        Call<Tours> filterAndSearchTour(@Header("ucode") String ucode,
                              @Header("Token") String Token,
                              @Header("IMEI") String IMEI,
                              @Header("username") String username,
                              @Header("password") String password,
                              @Header("city") int city,
                              @Header("version") String version, @Query("PageNumber") int pageNumber, @Query("PageSize") int pageSize, @Query("Search") String search, @Query("CategoryId") int categoryId, @Query("TypeResult") int typeResult, @Query("TypeSort") int typeSort, @Query("MinPrice") int minPrice, @Query("MaxPrice") int maxPrice, @Query("StartDate") String startDate, @Query("EndDate") String endDate, @Query("City") int destCityId, @Query("countguest") int countGuest, @Query("State") int state, @Query("SourceCity") int sourceCity, @Query("Tag") ArrayList<Integer> tagIds, @Query("Duration") int duration, @Query("TypeCar") int typeCar, @Query("Area") String area);
    }

    /**
     * Callback pair that receives the tapped view and its adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }




    /**
     * Handler created with no looper argument, so it runs messages on the looper of the thread
     * that constructs the fragment. It reads the fragment through ref.
     */
    private class PreviewHandler extends Handler {
        PreviewHandler(tourfragment2 fragment) {
            // This assigns the fragment's ref field, not a handler field. It is the only
            // assignment of ref in the class.
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // An empty reference drops the message.
            final tourfragment2 outerclass = ref.get();
            if (outerclass == null) {
                return;
            }

            // -1: online, -2: refresh list, -3: network error
            switch (msg.what) {
                // -2 redraws the list through the wrapper adapter.
                case -2:
                    outerclass.notifyDataSetChanged();
                    break;
                case -1:
                    int currentSize = outerclass.mDataAdapter.getItemCount();
                    break;
                // Offline: ends the loading state, redraws, and installs a reload listener that
                // runs the connectivity check again.
                case -3:
                    outerclass.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    outerclass.notifyDataSetChanged();
                    // retry loading when the user reloads after a network error
                    outerclass.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
     * Price class written by statuslist's click handler.
     */
    int statusId;
    /**
     * Single-choice adapter for the vehicle section. A tap clears every selected flag in the list,
     * marks the tapped item and stores its id in vehicleId. The next request sends that id as
     * TypeCar.
     */
    public class vehiclelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<com.prinelix.mihmansho.Model.filters.List> items;
        /**
         * View-type constants. getItemViewType always returns WithImage, so onCreateViewHolder
         * only takes that branch.
         */
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        public vehiclelist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Inflates the item_eghamat row for WithImage. WithoutImage breaks out and returns null,
         * but getItemViewType never asks for it.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // Rows are bound with recycling turned off, so a holder is not reused for another item
            // and its highlight cannot carry over.
            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    // The highlight comes from the item's own flag, which lives in the filters
                    // model and so survives closing the dialog.
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored before the flags change. It stays set until the cancel
                        // button resets it to 0.
                        vehicleId = outerAdapter().items.get(getAdapterPosition()).getId();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final vehiclelist outerAdapter() {
                return vehiclelist.this;
            }
        }

        /**
         * Gives code inside the adapter the fragment instance.
         */
        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }



    /**
     * Same single-choice behaviour as vehiclelist. It writes durationId, which requests send as
     * Duration.
     */
    public class durationlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        public durationlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping the second of three items clears all three flags, marks
                        // the second and stores its id in durationId.
                        durationId = outerAdapter().items.get(getAdapterPosition()).getId();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final durationlist outerAdapter() {
                return durationlist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }

    /**
     * Multi-choice adapter for owner laws. Each tap toggles one item and adds its attribute id to
     * attributeIds or removes it. Rows show an SVG icon loaded from the item's icon path.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List______> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        Activity activity;

        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    // Uses the item_price row, which has an icon, unlike the category, sort, tag,
                    // vehicle and duration rows.
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    // A row without an icon path hides its image view.
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconImage);
                    } else {
                        ((ImageViewHolder) holder).iconImage.setVisibility(View.GONE);
                    }
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getAttributeName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout rootLayout;
            TextView titleText;
            ImageView iconImage;


            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                iconImage = v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The item's flag decides the direction: a selected item is removed from
                        // attributeIds and an unselected one is added. The row is restyled at once
                        // and then redrawn by the notify call.
                        if (outerAdapter().items.get(getAdapterPosition()).getSelected()){
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            titleText.setTextColor(Color.BLACK);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(false);
                            for (int i=0;i<attributeIds.size();i++){
                                // Objects.equals compares the ids by value and accepts null, which
                                // == on boxed numbers would not guarantee.
                                if (Objects.equals(outerAdapter().items.get(getAdapterPosition()).getAttributeId(), attributeIds.get(i))){
                                    attributeIds.remove(i);
                                }
                            }
                        }
                        else{
                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            titleText.setTextColor(Color.WHITE);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                            // Adds through outerFragment(), which is the same attributeIds list
                            // the removal branch reads.
                            outerAdapter().outerFragment().attributeIds.add(outerAdapter().items.get(getAdapterPosition()).getAttributeId());
                        }

                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final lawlist outerAdapter() {
                return lawlist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }

    /**
     * Same toggle behaviour as lawlist for the view section. It shares attributeIds with lawlist
     * and mainlist, so ids from all three sections end up in one list.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_____> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        Activity activity;

        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconImage);
                    } else {
                        ((ImageViewHolder) holder).iconImage.setVisibility(View.GONE);
                    }
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getAttributeName());
                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout rootLayout;
            TextView titleText;
            ImageView iconImage;


            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                iconImage = v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (outerAdapter().items.get(getAdapterPosition()).getSelected()){
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            titleText.setTextColor(Color.BLACK);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(false);
                            for (int i=0;i<attributeIds.size();i++){
                                if (Objects.equals(outerAdapter().items.get(getAdapterPosition()).getAttributeId(), attributeIds.get(i))){
                                    attributeIds.remove(i);
                                }
                            }
                        }
                        else{
                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            titleText.setTextColor(Color.WHITE);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                            outerAdapter().outerFragment().attributeIds.add(outerAdapter().items.get(getAdapterPosition()).getAttributeId());
                        }

                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final viewlist outerAdapter() {
                return viewlist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }
    /**
     * Main-features section. It toggles items into and out of the shared attributeIds list, like
     * lawlist and viewlist.
     */
    public class mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List____> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        Activity activity;

        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconImage);
                    } else {
                        ((ImageViewHolder) holder).iconImage.setVisibility(View.GONE);
                    }
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getAttributeName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout rootLayout;
            TextView titleText;
            ImageView iconImage;


            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                iconImage = v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (outerAdapter().items.get(getAdapterPosition()).getSelected()){
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            titleText.setTextColor(Color.BLACK);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(false);
                            for (int i=0;i<attributeIds.size();i++){
                                if (Objects.equals(outerAdapter().items.get(getAdapterPosition()).getAttributeId(), attributeIds.get(i))){
                                    attributeIds.remove(i);
                                }
                            }
                        }
                        else{
                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            titleText.setTextColor(Color.WHITE);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                            // Goes into the same list as the law and view sections, so a deselect
                            // in any of the three scans ids added by the others too.
                            outerAdapter().outerFragment().attributeIds.add(outerAdapter().items.get(getAdapterPosition()).getAttributeId());
                        }

                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final mainlist outerAdapter() {
                return mainlist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }
    /**
     * Single-choice price-class section. Rows show the price name and an icon. A tap stores the
     * item's price id in statusId and moves the selected flag to that item.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List___> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        Activity activity;

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    // The icon comes from getIconPath here, not from getAttributeIcon as in the
                    // attribute sections.
                    if (items.get(position).getIconPath() != null && !items.get(position).getIconPath().equals("")) {
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).iconImage);
                    } else {
                        ((ImageViewHolder) holder).iconImage.setVisibility(View.GONE);
                    }
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getPriceName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout rootLayout;
            TextView titleText;
            ImageView iconImage;


            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                iconImage = v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with the first item selected, tapping the third clears both
                        // flags, marks the third and stores its price id.
                        statusId = outerAdapter().items.get(getAdapterPosition()).getPriceId();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final statuslist outerAdapter() {
                return statuslist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }
    /**
     * Tag ids picked in tagslist, sent as a repeated Tag query value. The constructor starts it
     * empty and the cancel button empties it.
     */
    ArrayList<Integer> tagIds;
    /**
     * Multi-choice tag section. Each tap toggles one tag and adds its id to tagIds or removes it,
     * using the item's flag to decide.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List__> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        public tagslist(List<List__> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getTagName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (outerAdapter().items.get(getAdapterPosition()).getSelected()){
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            titleText.setTextColor(Color.BLACK);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(false);
                            for (int i=0;i<tagIds.size();i++){
                                // Compares by value, as in lawlist.
                                if (Objects.equals(outerAdapter().items.get(getAdapterPosition()).getTagId(), tagIds.get(i))){
                                    tagIds.remove(i);
                                }
                            }
                        }
                        else{
                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            titleText.setTextColor(Color.WHITE);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                            outerAdapter().outerFragment().tagIds.add(outerAdapter().items.get(getAdapterPosition()).getTagId());
                        }

                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final tagslist outerAdapter() {
                return tagslist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }
    /**
     * Single-choice sort section. A tap copies both the item's result type and its sort type into
     * the fragment, so one choice sets TypeResult and TypeSort together.
     */
    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;
        /**
         * True until the first click, and false from the start when an item is already selected.
         * While it is true, binding marks every default item as selected.
         */
        Boolean defaultSelected=true;

        public sortlist(List<List_> items, Activity activity) {
            this.items = items;
            // Any item that is already selected, such as one picked in an earlier opening of the
            // dialog, turns default preselection off.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSelected()) {
                    defaultSelected = false;
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    // preselect the default sort option until the user picks one
                    if (items.get(position).getDefault() && defaultSelected)
                    {
                        // Marking the default changes only its flag. typeResult and typeSort keep
                        // their current values until an item is tapped.
                        items.get(position).setSelected(true);
                    }
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeResult = outerAdapter().items.get(getAdapterPosition()).getTypeResult();
                        typeSort = outerAdapter().items.get(getAdapterPosition()).getTypeSort();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        // After the first tap, the default is no longer forced on, so the tapped
                        // item stays the only selected one.
                        outerAdapter().defaultSelected=false;
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final sortlist outerAdapter() {
                return sortlist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }

    /**
     * Single-choice category section. A tap writes the item's id to categoryId, which requests
     * send as CategoryId.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case WithImage:
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.WHITE);
                    } else {
                        ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).titleText.setTextColor(Color.BLACK);
                    }
                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                titleText = v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button resets this to 1, the same value the constructor sets.
                        categoryId = outerAdapter().items.get(getAdapterPosition()).getId();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                    }
                });

            }

            final eghamatlist outerAdapter() {
                return eghamatlist.this;
            }
        }

        final tourfragment2 outerFragment() {
            return tourfragment2.this;
        }
    }


    /**
     * The server's next-page flag from the last page response. It starts true, so the first
     * load-more is allowed.
     */
    boolean hasNextPage;
    /**
     * Sent as Area. It starts as an empty string, which Retrofit sends as an empty value rather
     * than leaving it out.
     */
    String area;
    /**
     * Attribute ids toggled in the law, view and main-feature sections. The cancel button clears
     * it.
     */
    ArrayList<Integer> attributeIds;
    /**
     * Boxed Integer values. They are unboxed when passed to the int parameters of filterAndSearchTour, so a
     * null here would throw NullPointerException.
     */
    Integer vehicleId;
    Integer durationId;
    /**
     * Search text, sent as Search. It is null until the user searches, and Retrofit leaves a null
     * value out of the query.
     */
    String searchQuery;
    /**
     * Gate for the search listener: onTextChanged requests nothing while it is false.
     */
    boolean searchEnabled;
    /**
     * Source-city rows that show names only. Taps are handled by the RecyclerTouchListener
     * attached in the doo dialog.
     */
    public class citytourlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int WithoutImage = 1;
        public static final int WithImage = 0;
        List<SourceCity> items;

        public citytourlist(List<SourceCity> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // Recycling stays on here because a row holds only its title, which is set again on
            // every bind.
            switch (holder.getItemViewType()) {
                case WithImage:

                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getSourceCityName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                titleText = v.findViewById(R.id.title);

            }
        }
    }

    /**
     * Destination-city rows over destinationCities. Like citytourlist, it binds names only and
     * leaves taps to the dialog's touch listener.
     */
    public class citytourlistdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int WithoutImage = 1;
        public static final int WithImage = 0;
        List<DestinationCity> items;

        public citytourlistdes(List<DestinationCity> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:

                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                    return new ImageViewHolder(v);


                case WithoutImage:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // Each bind reads the list by position, so the list must not change while this dialog
            // is open.
            switch (holder.getItemViewType()) {
                case WithImage:

                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getDestinationCityName());

                    break;

            }
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;

            public ImageViewHolder(View v) {
                super(v);
                titleText = v.findViewById(R.id.title);

            }
        }
    }

}
