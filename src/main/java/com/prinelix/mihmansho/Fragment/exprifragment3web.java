/*
 * Shows a paged, two-column list of experience products from the FilterAndSearchExperience
 * endpoint, with free-text search, a filter dialog, a sort bottom sheet and endless scrolling.
 * Every query reads its parameters from the shared inputFilter object. The filter dialog's
 * adapters, date pickers, city picker and price seek bar write into it, and requestcode,
 * requestcodefilter and requestcodemore send its fields to the server. The first page is built
 * from a JSON intent extra, while the filter definitions (filters) and the city list (cityList)
 * load in parallel. Fresh results rebuild the list through passlisttorecyclerview, and later pages
 * are appended by requestcodemore. The filters, the query, the loaded products, the cities and the
 * header description are saved to the instance Bundle as Gson JSON and read back from it.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.prinelix.mihmansho.Adapter.DataAdapterexpri;
import com.prinelix.mihmansho.Adapter.citylist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit is field-injected inside onCreateView, so every request method depends on onCreateView
 * having run first. Views from the fragment layout and from the latest filter dialog are kept in
 * fields so that asynchronous callbacks can update them later.
 */
public class exprifragment3web extends Fragment {
    View rootView;
    FloatingActionButton fab;
    /**
     * startDateView, endDateView, cityView and cityDestView are reassigned each time the filter
     * dialog opens, so they always refer to the newest dialog. The date pickers and the city
     * picker write their labels into whichever dialog these fields currently point at.
     */
    TextView descriptionView, cityView, cityDestView, startDateView, endDateView;
    /**
     * statusLayout covers the first load and loadingLayout covers search requests.
     * filterStatusLayout is the progress view inside the filter dialog and stays null until that
     * dialog has been opened once, which is why requestcodefilter null-checks it.
     */
    RelativeLayout statusLayout, loadingLayout, filterStatusLayout, bottomSheetLayout;
    /**
     * Placeholder labels that the filter dialog shows when no date or city is set. The date
     * pickers and the city picker overwrite them with the chosen value, so a reopened dialog shows
     * the last pick.
     */
    String description, startDateText = " تاریخ شروع", endDateText = " تاریخ پایان", cityName = "شهر مبدا";
    EditText searchEdit;
    /**
     * Filled by PreviewHandler's constructor, which runs during field initialization on the next
     * line. Both the handler and requestcodemore reach the fragment through this weak reference
     * and stop if it has been cleared.
     */
    private WeakReference<exprifragment3web> ref;
    /**
     * Created while the fragment is being constructed, so the Handler binds to the looper of the
     * constructing thread. Background threads in requestData and requestDatamore post -1 or -3
     * here so that list updates run on that looper.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    /**
     * Counts the items pushed through addItems since the last reset. The search, submit, reset and
     * sort paths set it back to 0 together with clearing mDataAdapter, and onLoadMore compares it
     * against TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;
    /**
     * Cap on the list length. onLoadMore stops paging once mCurrentCounter reaches 1000, and
     * requestcodemore trims an incoming page so the adapter count stays below 1000.
     */
    private final static int TOTAL_COUNTER = 1000;
    /**
     * Used as the page size in fillinput and as the count passed to refreshComplete when a load
     * finishes.
     */
    private static final int REQUEST_COUNT = 10;
    private LRecyclerView recyclerView = null;
    private DataAdapterexpri mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Overwritten from getHasPageNext on every successful response. When it is false, the next
     * load-more shows the no-more footer instead of requesting a page.
     */
    boolean hasNextPage = true;
    /**
     * Holds the most recently opened filter dialog. requestcodefilter dismisses it once a response
     * arrives or a failure that was not a cancellation occurs.
     */
    AlertDialog filterDialog;
    citylist cityAdapter;
    Intent intent;
    BottomSheetDialog bottomSheetDialog;
    /**
     * While this is true, sortlist binding marks the server's default sort items as selected. The
     * first sort click sets it to false for the rest of this fragment's life, so later binds no
     * longer force the default back on.
     */
    Boolean defaultSortPending = true;
    /**
     * True from showBottomSheetDialog until the sheet is dismissed. sortlist reads it to decide
     * whether a tap should run the query immediately or only record the choice for the filter
     * dialog's Submit.
     */
    Boolean bottomSheetOpen = false;
    /**
     * Raw JSON for the initial query, taken from the hosting activity's intent extra
     * "jsonexperience". It is deserialized into inputFilter only on a fresh start, not when state
     * is restored.
     */
    String jsonExperience;
    /**
     * The latest search or filter call. It is kept so that the next requestcodefilter can cancel
     * it before starting its own request.
     */
    Call<Tours> filterCall;

    /**
     * Filled by the application's component in onCreateView. Each request method creates its
     * service interface from this instance.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Starts as an empty City. It is replaced by a successful requestcodecity body or by restored
     * state. The filter dialog's city label lookup and the city picker both read getCities from
     * it.
     */
    City cityList = new City();
    /**
     * Mirrors what the list shows. Fresh results replace it, requestcodemore appends to it, and
     * onSaveInstanceState serializes it so a restored fragment can refill the list without a
     * request.
     */
    List<ListProduct> products = new ArrayList<>();
    /**
     * The current query. It is replaced wholesale from the intent JSON, from saved state, or by
     * reset. Adapters, pickers and the seek bar mutate it in place, and every request reads all of
     * its fields.
     */
    Modelinputfiltertour inputFilter = new Modelinputfiltertour();
    /**
     * Filter definitions from Getsearchfilter. The adapters also store each item's selected flag
     * on the model objects inside it, so selections survive reopening the dialog and are saved
     * with the state.
     */
    Modelfilters filters = new Modelfilters();
    PrefManager prefManager;

    /**
     * Opens a single-date Persian calendar with past days disabled. The picked date, as a short
     * Persian date string, goes to startDateText, to the start label of the current filter dialog
     * and to inputFilter. No request is sent until Submit.
     */
    private void ShowDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                startDateText = persianCalendar.getPersianShortDate();
                startDateView.setText(startDateText);
                inputFilter.setStartDate(startDateText);
            }
        });
        datePickerDialog.showDialog();
    }

    /**
     * Mirrors ShowDatePicker for the end date, writing endDateText, the end label of the current
     * filter dialog and inputFilter's end date.
     */
    private void ShowDatePickerend() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                endDateText = persianCalendar.getPersianShortDate();
                endDateView.setText(endDateText);
                inputFilter.setEndDate(endDateText);
            }
        });
        datePickerDialog.showDialog();
    }

    /**
     * Inner handler that turns messages from background threads into list updates. Its constructor
     * stores the fragment in the outer ref field, so handleMessage and requestcodemore share the
     * same weak reference.
     */
    private class PreviewHandler extends Handler {
        PreviewHandler(exprifragment3web fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // get returns null once the fragment has been garbage-collected; the message is then
            // dropped without touching any views.
            final exprifragment3web fragment = ref.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                // Posted by requestData when the device is online. It appends the current products
                // list to the adapter (which also raises mCurrentCounter), ends the list's loading
                // indicator with REQUEST_COUNT, and hides the first-load overlay.
                case -1:
                    int dataSize = fragment.mDataAdapter.getItemCount();
                    fragment.addItems(products);
                    fragment.recyclerView.refreshComplete(REQUEST_COUNT);
                    statusLayout.setVisibility(View.GONE);
                    break;
                // Posted when no connection is detected. It stops the loading indicator, refreshes
                // the wrapper adapter and installs a network-error reload. The reload calls
                // requestDatamore, which re-reads inputFilter, so it retries with whatever page
                // number is stored at that moment.
                case -3:
                    fragment.recyclerView.refreshComplete(REQUEST_COUNT);
                    fragment.notifyDataSetChanged();
                    fragment.recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestDatamore();
                        }
                    });
                    break;
                // Only asks the wrapper adapter to redraw, with no data change and no indicator
                // handling.
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Appends to the inner adapter and advances the counter by the batch size. For example, two
     * batches of 10 take mCurrentCounter from 0 to 20.
     */
    private void addItems(List<ListProduct> products) {
        mDataAdapter.addAll(products);
        mCurrentCounter += products.size();
    }

    /**
     * Goes through the LRecyclerView wrapper rather than mDataAdapter, so it needs
     * passlisttorecyclerview to have created mLRecyclerViewAdapter first.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Runs a background thread that waits about one second and then checks connectivity against
     * the activity. It then posts -1 or -3, so all view work happens on the handler's looper. An
     * interrupted sleep is only printed, and the check still runs.
     */
    private void requestData() {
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
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Uses the same delay and connectivity check as requestData. When online it calls
     * requestcodemore directly from the background thread, which only enqueues an asynchronous
     * Retrofit call. When offline it posts -3 so the list shows its network-error state.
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
                    // All seventeen query values are read from inputFilter when the thread runs,
                    // so onLoadMore must already have stored the incremented page number before
                    // this thread starts.
                    requestcodemore(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                            inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea());

                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Resets inputFilter to the screen's default query. Page 1 with REQUEST_COUNT items, category
     * 1, result type 1, sort 2, price 0 to 3000000, and zero for city, source city, duration,
     * vehicle type and state. Reset calls it on a newly constructed Modelinputfiltertour, so
     * search, dates and area keep that constructor's values.
     */
    public void fillinput() {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(REQUEST_COUNT);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(1);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(3000000);
        inputFilter.setCity(0);
        inputFilter.setSourceCity(0);
        inputFilter.setDuration(0);
        inputFilter.setTypeCar(0);
        inputFilter.setState(0);
        // The tag list must be a mutable, non-null list, because tagslist adds ids to and removes
        // ids from getTag directly.
        inputFilter.setTag(new ArrayList<Integer>());
    }

    /**
     * Looks up the fragment layout's views. The filter button starts hidden. It is made visible in
     * requestfilter's success path and in the restored-state branch of onCreateView, so the dialog
     * opens only after filter definitions are available.
     */
    public void init(View rootView) {
        prefManager = new PrefManager(getActivity());
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        FloatingActionButton fabSort = (FloatingActionButton) rootView.findViewById(R.id.fabsort);
        descriptionView = (TextView) rootView.findViewById(R.id.tozih);
        statusLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus2);
        searchEdit = (EditText) rootView.findViewById(R.id.edit);
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.list);
        bottomSheetLayout = (RelativeLayout) rootView.findViewById(R.id.rellsort);
        fab.setVisibility(View.GONE);
    }

    /**
     * Sets up a two-column grid. mDataAdapter is created here but not attached;
     * passlisttorecyclerview later wraps it in an LRecyclerViewAdapter and sets that wrapper on
     * the list. Pull-to-refresh is turned off and the footer hints are blank, so only the footer's
     * loading visuals show.
     */
    public void loadrecyclerview() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager1);
        mDataAdapter = new DataAdapterexpri(getActivity(), getActivity());
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView.setFooterViewHint("  ", "  ", "");
        recyclerView.setHasFixedSize(true);
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tourfragment2, container, false);
        Application app = (Application) getActivity().getApplication();
        // Injection must happen before any request below, because requestcode, requestfilter and
        // requestcodecity call retrofit.create immediately on a fresh start.
        app.getNetComponentjadid("demo_user").inject(this);
        init(rootView);
        loadrecyclerview();

        fab.setVisibility(View.GONE);

        // The initial query JSON comes from the activity's intent. It is copied only when the
        // extras exist and carry a non-null "jsonexperience" string.
        intent = getActivity().getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().getString("jsonexperience") != null) {
                jsonExperience = intent.getExtras().getString("jsonexperience");
            }
        }
        // A refresh empties the list and counter, then requestData re-adds the current products
        // list after its delay and connectivity check.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        // Each load-more moves to the next page before requesting it. For example, page 3 becomes
        // 4 and requestDatamore asks for page 4. If that request fails, requestcodemore's
        // onFailure sets it back to 3, so a retry fetches the same page. Once hasNextPage is false
        // or 1000 items are loaded, the footer switches to no-more.
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasNextPage && mCurrentCounter < TOTAL_COUNTER)
                {
                    int pageNumber = inputFilter.getPageNumber();
                    pageNumber = pageNumber + 1;
                    inputFilter.setPageNumber(pageNumber);
                    requestDatamore();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only while the search box holds focus, so text set on it while another
                // view is focused does not start a search.
                if (getActivity().getCurrentFocus() == searchEdit) {
                    mCurrentCounter = 0;
                    mDataAdapter.clear();
                    inputFilter.setPageNumber(1);
                    descriptionView.setVisibility(View.GONE);
                    String Search = s.toString();
                    inputFilter.setSearch(Search);
                    loadingLayout.setVisibility(View.VISIBLE);
                    // Every keystroke starts a page-1 search with the typed text.
                    // requestcodefilter cancels the previous in-flight call, so only the response
                    // for the latest text fills the list, which was already cleared here.
                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                            inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Builds a new filter dialog from the current filters object each time the button is
        // tapped. Each section's adapter edits the model lists inside filters and the fields of
        // inputFilter directly.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.filter2, null);
                dialogBuilder.setView(dialogView);
                CrystalRangeSeekbar rangeSeekbar1 = (CrystalRangeSeekbar) dialogView.findViewById(R.id.rangeSeekbar1);
                TextView textMin1 = (TextView) dialogView.findViewById(R.id.textMin1);
                TextView textMax1 = (TextView) dialogView.findViewById(R.id.textMax1);
                RelativeLayout cityS = (RelativeLayout) dialogView.findViewById(R.id.doo);
                RelativeLayout cityD = (RelativeLayout) dialogView.findViewById(R.id.doodes);
                RelativeLayout datestart = (RelativeLayout) dialogView.findViewById(R.id.se);
                RelativeLayout dateend = (RelativeLayout) dialogView.findViewById(R.id.chara);
                RelativeLayout Submit = (RelativeLayout) dialogView.findViewById(R.id.pnj);
                RelativeLayout reset = (RelativeLayout) dialogView.findViewById(R.id.pnjcancel);
                LinearLayout linguest = (LinearLayout) dialogView.findViewById(R.id.linguest);
                LinearLayout linroom = (LinearLayout) dialogView.findViewById(R.id.linroom);
                LinearLayout lineghamat = (LinearLayout) dialogView.findViewById(R.id.lineghamat);
                RecyclerView recyclereghamat = (RecyclerView) dialogView.findViewById(R.id.recyclereghamat);
                LinearLayout linsort = (LinearLayout) dialogView.findViewById(R.id.linsort);
                RecyclerView recyclersort = (RecyclerView) dialogView.findViewById(R.id.recyclersort);
                LinearLayout lintags = (LinearLayout) dialogView.findViewById(R.id.lintags);
                RecyclerView recyclertags = (RecyclerView) dialogView.findViewById(R.id.recyclertags);
                LinearLayout linstatus = (LinearLayout) dialogView.findViewById(R.id.linstatus);
                RecyclerView recyclerstatus = (RecyclerView) dialogView.findViewById(R.id.recyclerstatus);
                LinearLayout linmain = (LinearLayout) dialogView.findViewById(R.id.linmain);
                RecyclerView recyclermain = (RecyclerView) dialogView.findViewById(R.id.recyclermain);
                LinearLayout linview = (LinearLayout) dialogView.findViewById(R.id.linview);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
                LinearLayout linlaw = (LinearLayout) dialogView.findViewById(R.id.linlaw);
                RecyclerView recyclerlaw = (RecyclerView) dialogView.findViewById(R.id.recyclerlaw);
                LinearLayout linvehicle = (LinearLayout) dialogView.findViewById(R.id.linvehicle);
                RecyclerView recyclervehicle = (RecyclerView) dialogView.findViewById(R.id.recyclervehicle);
                LinearLayout linduration = (LinearLayout) dialogView.findViewById(R.id.linduration);
                RecyclerView recyclerduration = (RecyclerView) dialogView.findViewById(R.id.recyclerduration);
                TextView texteghamat = (TextView) dialogView.findViewById(R.id.texteghamat);
                TextView textsort = (TextView) dialogView.findViewById(R.id.textsort);
                TextView textquest = (TextView) dialogView.findViewById(R.id.textquest);
                TextView textroom = (TextView) dialogView.findViewById(R.id.textroom);
                TextView texttags = (TextView) dialogView.findViewById(R.id.texttags);
                TextView textstatus = (TextView) dialogView.findViewById(R.id.textstatus);
                TextView textmain = (TextView) dialogView.findViewById(R.id.textmain);
                TextView textview = (TextView) dialogView.findViewById(R.id.textView);
                TextView textlaw = (TextView) dialogView.findViewById(R.id.textlaw);
                TextView textduration = (TextView) dialogView.findViewById(R.id.textduration);
                TextView textvehicle = (TextView) dialogView.findViewById(R.id.textvehicle);
                // The destination-city row is hidden unconditionally on this screen; only the
                // source-city row is offered.
                cityD.setVisibility(View.GONE);
                // Every section follows the same pattern. If the server marks the filter as
                // active, its title is set and a grid adapter is attached. Otherwise the whole row
                // is hidden.
                if (filters.getCategories().getFilterStatus()) {
                    texteghamat.setText(filters.getCategories().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    eghamatlist eghamatAdapter = new eghamatlist(filters.getCategories().getList(), getActivity());
                    recyclereghamat.setItemAnimator(new DefaultItemAnimator());
                    recyclereghamat.setLayoutManager(layoutManager1);
                    recyclereghamat.setNestedScrollingEnabled(false);
                    recyclereghamat.setAdapter(eghamatAdapter);
                } else {
                    lineghamat.setVisibility(View.GONE);
                }
                if (filters.getSort().getFilterStatus()) {
                    textsort.setText(filters.getSort().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    sortlist sortAdapter = new sortlist(filters.getSort().getList(), getActivity());
                    recyclersort.setItemAnimator(new DefaultItemAnimator());
                    recyclersort.setLayoutManager(layoutManager1);
                    recyclersort.setNestedScrollingEnabled(false);
                    recyclersort.setAdapter(sortAdapter);
                } else {
                    linsort.setVisibility(View.GONE);
                }
                // Tags need both an active flag and at least one entry; an active but empty tag
                // filter hides the row.
                if (filters.getTags().getFilterStatus() && filters.getTags().getList().size()!=0) {
                    texttags.setText(filters.getTags().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    tagslist tagsAdapter = new tagslist(filters.getTags().getList(), getActivity());
                    recyclertags.setItemAnimator(new DefaultItemAnimator());
                    recyclertags.setLayoutManager(layoutManager1);
                    recyclertags.setNestedScrollingEnabled(false);
                    recyclertags.setAdapter(tagsAdapter);
                } else {
                    lintags.setVisibility(View.GONE);
                }
                if (filters.getPriceClass().getFilterStatus()) {
                    textstatus.setText(filters.getPriceClass().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    statuslist statusAdapter = new statuslist(filters.getPriceClass().getList(), getActivity());
                    recyclerstatus.setItemAnimator(new DefaultItemAnimator());
                    recyclerstatus.setLayoutManager(layoutManager1);
                    recyclerstatus.setNestedScrollingEnabled(false);
                    recyclerstatus.setAdapter(statusAdapter);
                } else {
                    linstatus.setVisibility(View.GONE);
                }
                if (filters.getMainFeatures().getFilterStatus()) {
                    textmain.setText(filters.getMainFeatures().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    mainlist mainAdapter = new mainlist(filters.getMainFeatures().getList(), getActivity());
                    recyclermain.setItemAnimator(new DefaultItemAnimator());
                    recyclermain.setLayoutManager(layoutManager1);
                    recyclermain.setNestedScrollingEnabled(false);
                    recyclermain.setAdapter(mainAdapter);
                } else {
                    linmain.setVisibility(View.GONE);
                }
                if (filters.getView().getFilterStatus()) {
                    textview.setText(filters.getView().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    viewlist viewAdapter = new viewlist(filters.getView().getList(), getActivity());
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setLayoutManager(layoutManager1);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(viewAdapter);
                } else {
                    linview.setVisibility(View.GONE);
                }
                if (filters.getOwnerLaws().getFilterStatus()) {
                    textlaw.setText(filters.getOwnerLaws().getFilterName());
                    // Owner rules use a one-column grid, while the other sections use two columns.
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 1);
                    lawlist lawAdapter = new lawlist(filters.getOwnerLaws().getList(), getActivity());
                    recyclerlaw.setItemAnimator(new DefaultItemAnimator());
                    recyclerlaw.setLayoutManager(layoutManager1);
                    recyclerlaw.setNestedScrollingEnabled(false);
                    recyclerlaw.setAdapter(lawAdapter);
                } else {
                    linlaw.setVisibility(View.GONE);
                }
                // Guest and room counts get no adapter here; their rows are only hidden when the
                // server marks them inactive.
                if (!filters.getCountGuest().getFilterStatus()) {
                    linguest.setVisibility(View.GONE);
                }
                if (!filters.getCountRoom().getFilterStatus()) {
                    linroom.setVisibility(View.GONE);
                }
                if (filters.getDuration().getFilterStatus()) {
                    textduration.setText(filters.getDuration().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    durationlist durationAdapter = new durationlist(filters.getDuration().getList(), getActivity());
                    recyclerduration.setItemAnimator(new DefaultItemAnimator());
                    recyclerduration.setLayoutManager(layoutManager1);
                    recyclerduration.setNestedScrollingEnabled(false);
                    recyclerduration.setAdapter(durationAdapter);
                } else {
                    linduration.setVisibility(View.GONE);
                }
                if (filters.getVehicle().getFilterStatus()) {
                    textvehicle.setText(filters.getVehicle().getFilterName());
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
                    vehiclelist vehicleAdapter = new vehiclelist(filters.getVehicle().getList(), getActivity());
                    recyclervehicle.setItemAnimator(new DefaultItemAnimator());
                    recyclervehicle.setLayoutManager(layoutManager1);
                    recyclervehicle.setNestedScrollingEnabled(false);
                    recyclervehicle.setAdapter(vehicleAdapter);
                } else {
                    linvehicle.setVisibility(View.GONE);
                }

                // These fields are re-pointed at this dialog's views so the date pickers, city
                // picker and requestcodefilter update the dialog that is currently open.
                filterStatusLayout = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
                startDateView = (TextView) dialogView.findViewById(R.id.txtstart);
                endDateView = (TextView) dialogView.findViewById(R.id.txtend);
                cityView = (TextView) dialogView.findViewById(R.id.txtcity);
                cityDestView = (TextView) dialogView.findViewById(R.id.txtcitydes);
                // A city id of 0 means no city is chosen, and the placeholder is shown. Otherwise
                // cityList is searched linearly for the id. For example, id 12 shows the name of
                // the first city whose getCityId is 12. If no city matches, the label keeps the
                // text from the layout.
                if (inputFilter.getCity() != 0) {
                    for (int i = 0; i < cityList.getCities().size(); i++) {
                        if (inputFilter.getCity() == cityList.getCities().get(i).getCityId()) {
                            cityView.setText(cityList.getCities().get(i).getCityName());
                            break;
                        }
                    }
                } else {
                    cityView.setText(cityName);
                }
                // A null date means none is chosen, so the placeholder field is shown instead. The
                // picker also stores the picked date in that field.
                if (inputFilter.getStartDate() != null) {
                    startDateView.setText(inputFilter.getStartDate());
                } else {
                    startDateView.setText(startDateText);
                }
                if (inputFilter.getEndDate() != null) {
                    endDateView.setText(inputFilter.getEndDate());
                } else {
                    endDateView.setText(endDateText);
                }
                // Thumb limits come from the server's default price range, and the thumbs start at
                // the current query's prices. apply commits these settings before the listeners
                // are attached.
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
                rangeSeekbar1.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue) {
                        // The top value is special-cased. With the right thumb at 1000000 the
                        // label shows a fixed text and the query maximum becomes 10000000. At
                        // 450000, for example, the label shows 450000 formatted by FormatHelper
                        // and the maximum becomes 450000. These writes happen live while dragging,
                        // before Submit.
                        if (maxValue.intValue() == 1000000) {
                            textMax1.setText(FormatHelper.toPersianNumber2("۱ میلیون و بیشتر"));
                        } else {
                            textMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue)));
                        }
                        if (maxValue.intValue() == 1000000) {
                            inputFilter.setMaxPrice(10000000);
                        } else {
                            inputFilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                        }
                        // The minimum goes into the query unchanged on every move, with no special
                        // case.
                        inputFilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));
                    }
                });
                // The final-value callback only logs the chosen range; the query values were
                // already set by valueChanged.
                rangeSeekbar1.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                    @Override
                    public void finalValue(Number minValue, Number maxValue) {
                        Log.d("CRS=>", minValue + " : " + maxValue);
                    }
                });
                datestart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDatePicker();
                    }
                });
                dateend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDatePickerend();
                    }
                });
                // Opens a second dialog listing cityList's cities with a new citylist adapter.
                // Taps are detected through a RecyclerTouchListener rather than by the adapter.
                cityS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.citydialog, null);
                        dialogBuilder.setView(dialogView);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_city);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        cityAdapter = new citylist(cityList.getCities(), getActivity());
                        recyclerView.setAdapter(cityAdapter);
                        AlertDialog cityDialog = dialogBuilder.create();
                        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cityDialog.show();
                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                // A tap stores the city id in the query and the name in cityName,
                                // so a reopened filter dialog also shows it. It then updates the
                                // current label and closes only the city dialog.
                                inputFilter.setCity(cityList.getCities().get(position).getCityId());
                                cityName = cityList.getCities().get(position).getCityName();
                                cityView.setText(cityName);
                                cityDialog.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {
                            }
                        }));
                    }
                });

                // Reset first re-requests the filter definitions, then replaces the query with
                // fillinput defaults and searches page 1. The filter response arrives later, after
                // the new inputFilter is in place, so its default price range overwrites the 0 to
                // 3000000 set by fillinput on the new object. The search itself is sent with
                // fillinput's prices.
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestfilter(2, 0, null);
                        inputFilter = new Modelinputfiltertour();
                        fillinput();
                        descriptionView.setText("");
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        filterStatusLayout.setVisibility(View.VISIBLE);
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                                inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea());

                    }
                });
                // Submit sends the query already built by the dialog's controls, starting from
                // page 1 on a cleared list. The dialog is dismissed by requestcodefilter's
                // callback, not here, so the progress view stays visible until a response or
                // failure arrives.
                Submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        descriptionView.setText("");
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        filterStatusLayout.setVisibility(View.VISIBLE);
                        inputFilter.setPageNumber(1);
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                                inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea());
                    }
                });
                // The dialog is created after all of its handlers are attached. The transparent
                // window background lets the layout's own shape show at the corners.
                filterDialog = dialogBuilder.create();
                filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterDialog.show();
            }
        });
        // On restore, nothing is requested. The filters, query, products, cities and description
        // come from the JSON that onSaveInstanceState stored, and each non-empty string is parsed
        // back with Gson.
        if (savedInstanceState != null) {
            String modelfiltertour = savedInstanceState.getString("modelfiltertour");
            String modelinputfiltertour = savedInstanceState.getString("modelinputfiltertour");
            String jsonlisttour = savedInstanceState.getString("jsonlisttour");
            String jsoncitytour = savedInstanceState.getString("jsoncitytour");
            String Description = savedInstanceState.getString("Description");
            description = Description;
            if (!modelfiltertour.isEmpty()) {
                filters = new Gson().fromJson(modelfiltertour, Modelfilters.class);
            }
            if (!modelinputfiltertour.isEmpty()) {
                inputFilter = new Gson().fromJson(modelinputfiltertour, Modelinputfiltertour.class);
            }
            if (!jsonlisttour.isEmpty()) {
                // TypeToken keeps the generic List<ListProduct> type so Gson builds ListProduct
                // objects rather than generic maps.
                Type type = new TypeToken<List<ListProduct>>() {
                }.getType();
                List<ListProduct> productlist = new Gson().fromJson(jsonlisttour, type);
                products = productlist;
                passlisttorecyclerview(products);
            }
            if (!jsoncitytour.isEmpty()) {
                cityList = new Gson().fromJson(jsoncitytour, City.class);
            }
            // Filters were restored from the Bundle, so the filter button can be shown without
            // waiting for a request.
            fab.setVisibility(View.VISIBLE);
        } else {
            // On a fresh start the whole first query comes from the intent JSON; fillinput is not
            // applied here.
            inputFilter = new Gson().fromJson(jsonExperience, Modelinputfiltertour.class);
            requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                    inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea());
            // The filter-definition and city requests run in parallel with the first search. When
            // the filter response succeeds it replaces inputFilter's price range with the server
            // defaults, which only affects later queries.
            requestfilter(2, 0, null);
            requestcodecity(2);
        }

        // The sort bar opens a new bottom sheet each time; a sort picked there runs the query
        // immediately.
        bottomSheetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
            }
        });

        return rootView;
    }

    /**
     * Stores five strings built with Gson. description is stored as is, so it may be null, while
     * the other four are always JSON text for the current objects.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String modelfiltertour = gson.toJson(filters);
        String modelinputfiltertour = gson.toJson(inputFilter);
        String jsonlist = gson.toJson(products);
        String jsoncity = gson.toJson(cityList);
        outState.putString("modelfiltertour", modelfiltertour);
        outState.putString("modelinputfiltertour", modelinputfiltertour);
        outState.putString("jsonlisttour", jsonlist);
        outState.putString("jsoncitytour", jsoncity);
        outState.putString("Description", description);
    }

    /**
     * Rebuilds the list for a fresh result set. A header view renders description as HTML, the
     * items are appended to mDataAdapter, and a new LRecyclerViewAdapter wraps that adapter and is
     * set on the list with the header added. Each call therefore replaces the previous wrapper and
     * header. Callers clear mDataAdapter beforehand when they want a new list.
     */
    public void passlisttorecyclerview(List<ListProduct> finallist) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.header, null);
        TextView textheader = (TextView) view.findViewById(R.id.textheader);
        HtmlTextView description_header = (HtmlTextView) view.findViewById(R.id.html_text);
        description_header.setHtml(description, new HtmlResImageGetter(description_header));
        addItems(finallist);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.addHeaderView(view);
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * Runs the first search on a fresh start, with no cancellation of earlier calls. If
     * Utilty.showstatusnet reports no network, nothing is sent and no overlay is touched.
     */
    public void requestcode(int PageNumber, int PageSize, String Search, int CategoryId, int TypeResult, int TypeSort, int MinPrice, int MaxPrice, String StartDate, String EndDate, int City, int State, int SourceCity,
                            ArrayList<Integer> Tag, int Duration, int TypeCar, String Area) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice service = retrofit.create(postservice.class);
                // Header values come from PrefManager getters on each call, and the query
                // parameters come from the arguments.
                service.filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId, TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, Tag, Duration, TypeCar, Area).enqueue(new retrofit2.Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        // A null body (for example a non-2xx reply) hides the overlay and stops,
                        // leaving the list as it was.
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The error code is compared through toString, so a code of 0 of any type
                        // counts as success.
                        if (response.body().getErrorCode().toString().equals("0")) {
                            // A successful but empty page shows a fixed no-result message in
                            // descriptionView and does not build the list.
                            if (response.body().getListProduct().size() == 0) {
                                descriptionView.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                            } else {
                                // The header description is replaced only when the response
                                // carries one, so otherwise the previous text is rendered again.
                                products = response.body().getListProduct();
                                if (response.body().getDescription() != null) {
                                    description = response.body().getDescription();
                                }
                                passlisttorecyclerview(products);
                            }
                            // setNoMore(false) re-arms load-more after a no-more state, and
                            // hasNextPage decides whether the next scroll fetches page 2.
                            recyclerView.setNoMore(false);
                            hasNextPage = response.body().getHasPageNext();
                            statusLayout.setVisibility(View.GONE);
                        } else {
                            // A non-zero code shows the server's error description through
                            // Utilty.showmessage.
                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                        }
                        statusLayout.setVisibility(View.GONE);


                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the city list for product type typeProduct. It replaces cityList only when the body is
     * present and its code is 0; any other reply or failure keeps the previous list, which starts
     * empty.
     */
    public void requestcodecity(int typeProduct) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postcities service = retrofit.create(postcities.class);
                service.getcitiesproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), typeProduct).enqueue(new retrofit2.Callback<City>() {
                    @Override
                    public void onResponse(Call<City> call, retrofit2.Response<City> responsecity) {
                        if (responsecity.body() != null && responsecity.body().getErrorCode().toString().equals("0")) {
                            cityList = responsecity.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<City> call, Throwable t) {
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shared by search, Submit, Reset and the sort sheet. Each caller first resets the page to 1,
     * the counter and the adapter. Every call cancels the previous one, so only the newest request
     * updates the list.
     */
    public void requestcodefilter(int PageNumber, int PageSize, String Search, int CategoryId, int TypeResult, int TypeSort, int MinPrice, int MaxPrice, String StartDate, String EndDate, int City, int State, int SourceCity,
                                  ArrayList<Integer> Tag, int Duration, int TypeCar, String Area) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice service = retrofit.create(postservice.class);
                // Cancelling sends the old call to onFailure with isCanceled true, which returns
                // early. An older request therefore cannot hide overlays or close the dialog that
                // a newer request is using.
                if (filterCall != null) {
                    filterCall.cancel();
                }
                filterCall = service.filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId, TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, Tag, Duration, TypeCar, Area);
                filterCall.enqueue(new retrofit2.Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                // An empty result shows the fixed no-result text and makes
                                // descriptionView visible again, because the search path hides it
                                // before requesting.
                                if (response.body().getListProduct().size() == 0) {
                                    descriptionView.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                    descriptionView.setVisibility(View.VISIBLE);
                                } else {
                                    products.clear();
                                    if (response.body().getDescription() != null) {
                                        description = response.body().getDescription();
                                    }
                                    // The field is pointed at the response's list and then handed
                                    // to passlisttorecyclerview, which rebuilds the wrapper and
                                    // header with any new description.
                                    products = response.body().getListProduct();
                                    passlisttorecyclerview(products);
                                }
                                recyclerView.setNoMore(false);
                                hasNextPage = response.body().getHasPageNext();
                                statusLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                        }
                        // These hides and the dismiss run for every response, including a null
                        // body or an error code, so the dialog closes even when the search fails.
                        statusLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        // the filter dialog may not have been opened yet (search box, bottom sheet)
                        if (filterStatusLayout != null) {
                            filterStatusLayout.setVisibility(View.GONE);
                        }
                        if (filterDialog != null) {
                            filterDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // Cancelled calls are ignored entirely; the call that replaced them owns
                        // the overlays and the dialog.
                        if (call.isCanceled()) {
                            return;
                        }
                        statusLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        if (filterStatusLayout != null) {
                            filterStatusLayout.setVisibility(View.GONE);
                        }
                        if (filterDialog != null) {
                            filterDialog.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                if (filterStatusLayout != null) {
                    filterStatusLayout.setVisibility(View.GONE);
                }
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
            }
        }
    }

    /**
     * Appends the next page for endless scrolling. It is called from requestDatamore's background
     * thread, with the page number already advanced by onLoadMore.
     */
    public void requestcodemore(int PageNumber, int PageSize, String Search, int CategoryId, int TypeResult, int TypeSort, int MinPrice, int MaxPrice, String StartDate, String EndDate, int City, int State, int SourceCity,
                                ArrayList<Integer> Tag, int Duration, int TypeCar, String Area) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice service = retrofit.create(postservice.class);
                service.filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId, TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, Tag, Duration, TypeCar, Area).enqueue(new retrofit2.Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            // The weak reference is checked before touching the adapter. If the
                            // fragment is gone, the page is dropped without rolling back the page
                            // number.
                            final exprifragment3web fragment = ref.get();
                            if (fragment == null) {
                                return;
                            }
                            // Trims the page so the adapter stays under TOTAL_COUNTER. For
                            // example, with 995 items and a 10-item page, items are taken while
                            // batch size plus 995 is below 1000, so 5 are kept and the loop
                            // breaks.
                            int dataSize = fragment.mDataAdapter.getItemCount();
                            hasNextPage = response.body().getHasPageNext();
                            List<ListProduct> products = new ArrayList<>();
                            for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                if (products.size() + dataSize < TOTAL_COUNTER) {
                                    products.add(response.body().getListProduct().get(i));
                                    // Each kept item also goes into the products field, so saved
                                    // state and the handler's -1 path include the pages loaded by
                                    // scrolling.
                                    exprifragment3web.this.products.add(response.body().getListProduct().get(i));
                                } else {
                                    break;
                                }
                            }
                            fragment.addItems(products);
                            fragment.recyclerView.refreshComplete(REQUEST_COUNT);
                        } else {
                            // A null body or non-zero code is treated like a network failure, so
                            // the page-number rollback below also runs for it.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // Rolls the page back by one. For example, a failed request for page 4
                        // leaves the page at 3, so the next load-more asks for page 4 again.
                        // refreshComplete stops the footer spinner.
                        inputFilter.setPageNumber(inputFilter.getPageNumber() - 1);
                        recyclerView.refreshComplete(REQUEST_COUNT);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the filter definitions for the given product type, city and tag. A successful reply
     * replaces filters, resets the query's price range to the server defaults, and makes the
     * filter button usable. Failures leave everything unchanged and the button hidden if it was
     * never shown.
     */
    public void requestfilter(int Typeproduct, int CityId, String Tag) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postfilters service = retrofit.create(postfilters.class);
                service.getsearchfilter(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Typeproduct, CityId, Tag).enqueue(new retrofit2.Callback<Modelfilters>() {
                    @Override
                    public void onResponse(Call<Modelfilters> call, retrofit2.Response<Modelfilters> responsecode) {
                        if (responsecode.body() != null && responsecode.body().getErrorCode().toString().equals("0")) {
                            filters = responsecode.body();
                            inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                            inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());
                            fab.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Modelfilters> call, Throwable t) {
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    private interface postservice {
        @GET("FilterAndSearchExperience")
        Call<Tours> filterAndSearchExperience(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version,
                              @Query("PageNumber") int PageNumber, @Query("PageSize") int PageSize, @Query("Search") String Search,
                              @Query("CategoryId") int CategoryId, @Query("TypeResult") int TypeResult,
                              @Query("TypeSort") int TypeSort, @Query("MinPrice") int MinPrice,
                              @Query("MaxPrice") int MaxPrice, @Query("StartDate") String StartDate,
                              @Query("EndDate") String EndDate, @Query("City") int City,
                              @Query("State") int State, @Query("Tag") ArrayList<Integer> Tag,
                              @Query("Duration") int Duration, @Query("TypeCar") int TypeCar, @Query("Area") String Area
        );
    }

    /**
     * Same header set as the search call, with the product type as the only query parameter.
     */
    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("typeproduct") int typeProduct
        );
    }

    /**
     * Same header set. A null Tag argument, as passed by every call in this class, leaves the Tag
     * parameter out of the request.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getsearchfilter(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username
                , @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("Typeproduct") int Typeproduct, @Query("CityId") int CityId,
                                     @Query("Tag") String Tag
        );
    }

    //---------------  Filter
    public class vehiclelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        /**
         * Single-choice list for the vehicle-type filter. The items belong to filters, so the
         * selected flag set here is still present the next time the dialog opens.
         */
        List<com.prinelix.mihmansho.Model.filters.List> items;

        /**
         * Gives the holder's click handler a path to the fragment's inputFilter.
         */
        final exprifragment3web fragment() {
            return exprifragment3web.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            final vehiclelist owner() {
                return vehiclelist.this;
            }

            public ImageViewHolder(View v) {
                super(v);
                container = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A tap writes the item's id into TypeCar, clears the flag on every item,
                        // flags the tapped one and redraws, so at most one item shows as selected.
                        owner().fragment().inputFilter.setTypeCar(owner().items.get(getAdapterPosition()).getId());
                        for (int i = 0; i < items.size(); i++) {
                            owner().items.get(i).setSelected(false);
                        }
                        owner().items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public vehiclelist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are marked non-recyclable on every bind, so each row keeps its own view and
            // the selection colours set below are not reused by another position.
            holder.setIsRecyclable(false);
            if (items.get(position).getSelected()) {
                ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType returns WithImage for every position, so this check always passes
            // and a holder is always created.
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
            RecyclerView.ViewHolder vh = new ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Single-choice list for the duration filter, built like vehiclelist but writing Duration on
     * the fragment's inputFilter.
     */
    public class durationlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<com.prinelix.mihmansho.Model.filters.List> items;

        final exprifragment3web fragment() {
            return exprifragment3web.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            final durationlist owner() {
                return durationlist.this;
            }

            public ImageViewHolder(View v) {
                super(v);
                container = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Stores the tapped item's id as the duration, then marks only that item
                        // selected and redraws.
                        owner().fragment().inputFilter.setDuration(owner().items.get(getAdapterPosition()).getId());
                        for (int i = 0; i < items.size(); i++) {
                            owner().items.get(i).setSelected(false);
                        }
                        owner().items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public durationlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getSelected()) {
                ((exprifragment3web.durationlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.durationlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.durationlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.durationlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((exprifragment3web.durationlist.ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.durationlist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * List for the owner-rules section. Each row shows an optional SVG icon and a name, and its
     * selection colour follows the item's flag.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<List______> items;
        Activity activity;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView label;
            ImageView icon;

            public ImageViewHolder(View v) {
                super(v);
                container = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A tap only redraws the list; neither the item's flag nor the query is
                        // changed.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            // Rows with a null or empty icon path hide the icon. Other paths are turned into an
            // address by Utilty.addresshelp and loaded as SVG through SvgLoader with the stored
            // activity.
            if (items.get(position).getAttributeIcon() == null || items.get(position).getAttributeIcon().equals("")) {
                ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
            } else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
            }
            if (items.get(position).getSelected()) {
                ((exprifragment3web.lawlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.lawlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.lawlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.lawlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).label.setText(items.get(position).getAttributeName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.lawlist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * List for the view section, built the same way as lawlist. Rows show an icon and an attribute
     * name, and a tap only redraws.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<List_____> items;
        Activity activity;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView label;
            ImageView icon;

            public ImageViewHolder(View v) {
                super(v);
                container = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            // Same icon rule as lawlist: a missing path hides the icon, and any other path is
            // loaded as SVG.
            if (items.get(position).getAttributeIcon() == null || items.get(position).getAttributeIcon().equals("")) {
                ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
            } else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
            }
            if (items.get(position).getSelected()) {
                ((exprifragment3web.viewlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.viewlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.viewlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.viewlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((exprifragment3web.viewlist.ImageViewHolder) holder).label.setText(items.get(position).getAttributeName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.viewlist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * List for the main-features section. Rows show an icon and name, and the tap handler is
     * empty, so taps change nothing.
     */
    public class mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<List____> items;
        Activity activity;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView label;
            ImageView icon;

            public ImageViewHolder(View v) {
                super(v);
                container = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                    }
                });
            }
        }

        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            // Same icon rule as the other attribute lists: a null or empty path hides the icon.
            if (items.get(position).getAttributeIcon() == null || items.get(position).getAttributeIcon().equals("")) {
                ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
            } else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
            }
            if (items.get(position).getSelected()) {
                ((exprifragment3web.mainlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.mainlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.mainlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.mainlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((exprifragment3web.mainlist.ImageViewHolder) holder).label.setText(items.get(position).getAttributeName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.mainlist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Single-choice list for the price-class section. It writes the chosen item's price id into
     * inputFilter's state field.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<List___> items;
        Activity activity;

        final exprifragment3web fragment() {
            return exprifragment3web.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            TextView label;
            ImageView icon;

            final statuslist owner() {
                return statuslist.this;
            }

            public ImageViewHolder(View v) {
                super(v);
                container = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A tap stores getPriceId as the query's State, clears every item's flag,
                        // flags the tapped one and redraws.
                        owner().fragment().inputFilter.setState(owner().items.get(getAdapterPosition()).getPriceId());
                        for (int i = 0; i < items.size(); i++) {
                            owner().items.get(i).setSelected(false);
                        }
                        owner().items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            // The icon comes from getIconPath, hidden when null or empty and otherwise loaded as
            // SVG.
            if (items.get(position).getIconPath() == null || items.get(position).getIconPath().equals("")) {
                ((ImageViewHolder) holder).icon.setVisibility(View.GONE);
            } else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).icon);
            }
            if (items.get(position).getSelected()) {
                ((exprifragment3web.statuslist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.statuslist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.statuslist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.statuslist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).label.setText(items.get(position).getPriceName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.statuslist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Multi-choice list for tags. Unlike the single-choice lists, it toggles one item at a time
     * and keeps inputFilter's tag id list in step with the flags.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<List__> items;


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            final tagslist owner() {
                return tagslist.this;
            }

            public ImageViewHolder(View v) {
                super(v);
                container = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Tapping a selected tag restyles the row and clears its flag, then
                        // removes matching ids from the query's tag list. Objects.equals compares
                        // the boxed ids by value, so tag 7 matches an Integer 7 stored in the
                        // list.
                        if (owner().items.get(getAdapterPosition()).getSelected()) {
                            container.setBackgroundResource(R.drawable.rel_shape);
                            label.setTextColor(Color.BLACK);
                            owner().items.get(getAdapterPosition()).setSelected(false);
                            for (int i = 0; i < inputFilter.getTag().size(); i++) {
                                if (Objects.equals(owner().items.get(getAdapterPosition()).getTagId(), inputFilter.getTag().get(i))) {
                                    inputFilter.getTag().remove(i);
                                }
                            }
                        } else {
                            // Tapping an unselected tag restyles the row, sets its flag and
                            // appends its id. For example, tapping tags 3 then 5 leaves the tag
                            // list as [3, 5].
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            label.setTextColor(Color.WHITE);
                            owner().items.get(getAdapterPosition()).setSelected(true);
                            inputFilter.getTag().add(owner().items.get(getAdapterPosition()).getTagId());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public tagslist(List<List__> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getSelected()) {
                ((exprifragment3web.tagslist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.tagslist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.tagslist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.tagslist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((exprifragment3web.tagslist.ImageViewHolder) holder).label.setText(items.get(position).getTagName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.tagslist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Sort choices, used both in the filter dialog and in the bottom sheet. Each item carries its
     * own TypeResult and TypeSort pair.
     */
    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<List_> items;

        final exprifragment3web fragment() {
            return exprifragment3web.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            final sortlist owner() {
                return sortlist.this;
            }

            public ImageViewHolder(View v) {
                super(v);
                container = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Inside the bottom sheet a tap applies at once. It closes the sheet,
                        // resets the list to page 1 and searches. The tapped item's TypeResult and
                        // TypeSort are passed directly, because inputFilter is only updated on the
                        // lines after this block.
                        if (bottomSheetOpen) {
                            bottomSheetDialog.dismiss();
                            descriptionView.setText("");
                            mCurrentCounter = 0;
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), owner().items.get(getAdapterPosition()).getTypeResult(), owner().items.get(getAdapterPosition()).getTypeSort(), inputFilter.getMinPrice(),
                                    inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea());

                            // The sheet's dismiss listener also clears this flag; setting it here
                            // as well leaves it false once this handler returns.
                            bottomSheetOpen = false;
                        }
                        // In both contexts the choice is stored in inputFilter, so later pages and
                        // later dialog submissions keep the same sort.
                        owner().fragment().inputFilter.setTypeResult(owner().items.get(getAdapterPosition()).getTypeResult());
                        owner().fragment().inputFilter.setTypeSort(owner().items.get(getAdapterPosition()).getTypeSort());
                        for (int i = 0; i < items.size(); i++) {
                            owner().items.get(i).setSelected(false);
                        }

                        // After the first explicit choice the server default is no longer forced
                        // on during binding, so the tapped item stays the only highlighted one.
                        owner().fragment().defaultSortPending = false;
                        owner().items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public sortlist(List<List_> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            // While no sort has been chosen, binding marks any item flagged as default. The flag
            // is stored on the item and is never cleared here, so it sticks until a tap clears all
            // flags.
            if (items.get(position).getDefault() && defaultSortPending) {
                items.get(position).setSelected(true);
            }
            if (items.get(position).getSelected()) {
                ((exprifragment3web.sortlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.sortlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.sortlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.sortlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((exprifragment3web.sortlist.ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.sortlist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Single-choice list for the category section. The tapped item's id becomes inputFilter's
     * category id.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int WithImage = 0;
        public final int WithoutImage = 1;

        List<com.prinelix.mihmansho.Model.filters.List> items;

        final exprifragment3web fragment() {
            return exprifragment3web.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            final eghamatlist owner() {
                return eghamatlist.this;
            }

            public ImageViewHolder(View v) {
                super(v);
                container = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Stores the id as CategoryId, unflags every item, flags the tapped one
                        // and redraws.
                        owner().fragment().inputFilter.setCategoryId(owner().items.get(getAdapterPosition()).getId());
                        for (int i = 0; i < items.size(); i++) {
                            owner().items.get(i).setSelected(false);
                        }
                        owner().items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getSelected()) {
                ((exprifragment3web.eghamatlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((exprifragment3web.eghamatlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((exprifragment3web.eghamatlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((exprifragment3web.eghamatlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
            RecyclerView.ViewHolder vh = new exprifragment3web.eghamatlist.ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    //---------------  Source cities
    public class citytourlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Binds source city names into item_city's title view. There is no click handling, so rows
         * only display names.
         */
        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        List<SourceCity> items;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public ImageViewHolder(View v) {
                super(v);
                titleView = (TextView) v.findViewById(R.id.title);

            }
        }

        public citytourlist(List<SourceCity> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).titleView.setText(items.get(position).getSourceCityName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
            RecyclerView.ViewHolder vh = new ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    //---------------  Destination cities
    public class citytourlistdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Same as citytourlist but for destination cities, showing getDestinationCityName.
         */
        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        List<DestinationCity> items;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public ImageViewHolder(View v) {
                super(v);
                titleView = (TextView) v.findViewById(R.id.title);

            }
        }

        public citytourlistdes(List<DestinationCity> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).titleView.setText(items.get(position).getDestinationCityName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != WithImage) {
                return null;
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
            RecyclerView.ViewHolder vh = new ImageViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Builds a new bottom sheet holding only the sort section. bottomSheetOpen is set before the
     * sheet is shown, so sortlist taps made in it run the search immediately.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        bottomSheetOpen = true;
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        // Dismissal by any route, whether a swipe, an outside tap or sortlist's own dismiss,
        // clears the flag, so sortlist taps in the filter dialog then only record the choice.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetOpen = false;
            }
        });
        LinearLayout linsort = (LinearLayout) bottomSheetDialog.findViewById(R.id.linsort);
        RecyclerView recyclersort = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclersort);
        TextView textsort = (TextView) bottomSheetDialog.findViewById(R.id.textsort);
        // The sort section follows the same rule as in the filter dialog: it is shown with a
        // two-column adapter when the server marks it active, and otherwise hidden.
        if (filters.getSort().getFilterStatus()) {
            textsort.setText(filters.getSort().getFilterName());
            GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
            sortlist sortAdapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(layoutManager1);
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(sortAdapter);
        } else {
            linsort.setVisibility(View.GONE);
        }


        bottomSheetDialog.show();
    }
}
