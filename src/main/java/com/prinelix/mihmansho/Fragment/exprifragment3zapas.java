/*
 * Shows a paged two-column grid of products fetched from the FilterAndSearchExperience endpoint,
 * with a search box, a filter dialog and a sort bottom sheet that all write into one shared query
 * model, inputFilter, before refetching. Loading starts when onStart registers with EventBus and a
 * sticky checktag2 event arrives. A recreated fragment rebuilds its state from JSON written by
 * onSaveInstanceState; a fresh one fills default query values, applies the event's tags, category
 * and city, and then requests the first page, the filter configuration and the city list.
 * Load-more raises the page number and appends results through a worker thread and a Handler, up
 * to a fixed item cap. The filter configuration returned by the server decides which dialog
 * sections appear, and the nested adapters write each tap straight into inputFilter.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.prinelix.mihmansho.event.checktag2;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class exprifragment3zapas extends Fragment {

    /**
     * Page size sent to the server, set into inputFilter by fillinput. It is also the count passed
     * to refreshComplete when a load finishes.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Running number of items appended through addItems. Every path that clears mDataAdapter sets
     * it back to 0, and onLoadMore compares it with TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;
    /**
     * Upper bound on items in the grid. onLoadMore stops paging once mCurrentCounter reaches it,
     * and requestcodemore trims the last page so the adapter never exceeds it.
     */
    private static final int TOTAL_COUNTER = 1000;
    View rootView;
    FloatingActionButton fab;
    FloatingActionButton fabSort;
    TextView descriptionView;
    TextView cityView;
    TextView cityDescView;
    TextView startDateView;
    TextView endDateView;
    RelativeLayout loadingLayout;
    RelativeLayout loadingLayout2;
    RelativeLayout statusLayout;
    EditText searchEdit;

    /**
     * The paging list. Its adapter is attached only in passlisttorecyclerview, wrapped in an
     * LRecyclerViewAdapter.
     */
    LRecyclerView recyclerView = null;
    /**
     * Placeholder label for the start date, shown in the filter dialog while inputFilter has no
     * start date. ShowDatePicker overwrites it with the picked date.
     */
    String startDate = " تاریخ شروع";
    /**
     * Placeholder label for the end date, replaced by ShowDatePickerend in the same way as
     * startDate.
     */
    String endDate = " تاریخ پایان";
    /**
     * City label used when inputFilter's city is 0. A tap in the city chooser replaces it with the
     * chosen city's name, so later dialogs show that name.
     */
    String cityName = "شهر مبدا";
    private DataAdapterexpri mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Created during field initialisation. Its constructor stores a weak reference to this
     * fragment in ref, which both the handler and requestcodemore read. With no looper argument,
     * the Handler is bound to the looper of the thread that constructs the fragment.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    /**
     * Server flag from the last response saying whether another page exists. onLoadMore reads it
     * before asking for the next page.
     */
    boolean hasNextPage = true;
    /**
     * True until the user taps a sort option. While true, sortlist marks the server's default sort
     * item as selected when binding.
     */
    Boolean defaultSort = true;
    /**
     * The savedInstanceState from onCreateView. OnCustomEvent treats non-null as a recreated
     * fragment and restores from it instead of refetching.
     */
    Bundle savedBundle;
    /**
     * The most recently built filter dialog, or null until the filter button is first tapped.
     * requestcodefilter dismisses it when a filtered request finishes.
     */
    AlertDialog filterDialog;
    BottomSheetDialog sortSheet;
    /**
     * True only while the sort bottom sheet is open. A sortlist tap that sees true refetches at
     * once; otherwise the tap only records the choice.
     */
    Boolean sortSheetShown = false;
    citylist cityAdapter;
    /**
     * City list from getcitiesproduct. The filter dialog uses it to turn inputFilter's city id
     * into a name and to fill the city chooser.
     */
    City cities = new City();

    /**
     * HTML text from the server, rendered in the list header by passlisttorecyclerview and saved
     * across recreation.
     */
    String description;
    /**
     * Items from the last full load plus every page appended by requestcodemore. This is the list
     * serialized in onSaveInstanceState and re-added by handler message -1.
     */
    List<ListProduct> products = new ArrayList<ListProduct>();

    /**
     * Single source of every query parameter. Each request method is called with its getters in
     * one fixed order, and the search box, dialogs and nested adapters change it in place.
     */
    Modelinputfiltertour inputFilter = new Modelinputfiltertour();
    /**
     * Filter configuration from Getsearchfilter. Its getFilterStatus flags decide which dialog
     * sections are shown, and its list items carry the selected flags the adapters toggle.
     */
    Modelfilters filters = new Modelfilters();
    PrefManager prefManager;

    /**
     * Filled by the component injection in onCreateView. Every request method creates its service
     * interface from it, so no request may run before that injection.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Kept from onCreateView so passlisttorecyclerview can inflate the header view outside that
     * call.
     */
    LayoutInflater inflater;


    /**
     * Weak reference to this fragment, assigned by the PreviewHandler constructor. Callbacks that
     * outlive the fragment see null and return without touching views.
     */
    private WeakReference<exprifragment3zapas> ref;


    /**
     * Opens a single-date Persian calendar with past days disabled and no time picker. The chosen
     * short date is written to startDate, to the open filter dialog's start label and to
     * inputFilter. The start label is assigned when the filter dialog is built, which is the only
     * place this method is called from.
     */
    private void ShowDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {
                startDate = singleDate.getPersianShortDate();
                startDateView.setText(startDate);
                inputFilter.setStartDate(startDate);

            }
        });
        datePickerDialog.showDialog();
    }

    /**
     * Mirror of ShowDatePicker for the end date. The pick goes to endDate, the dialog's end label
     * and inputFilter; nothing checks it against the start date.
     */
    private void ShowDatePickerend() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {
                endDate = singleDate.getPersianShortDate();
                endDateView.setText(endDate);
                inputFilter.setEndDate(endDate);
            }
        });
        datePickerDialog.showDialog();

    }


    /**
     * Appends to the data adapter and advances mCurrentCounter by the same amount. Example: 10
     * items added to 20 already shown makes the counter 30, which onLoadMore then checks against
     * TOTAL_COUNTER.
     */
    private void addItems(List<ListProduct> dataList) {
        mDataAdapter.addAll(dataList);
        mCurrentCounter += dataList.size();
    }


    /**
     * Notifies the wrapping LRecyclerViewAdapter rather than mDataAdapter, because the wrapper
     * owns the header and footer positions around the data rows.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * 模拟请求网络
     */
    private void requestData() {
        // The work runs on a plain thread so the one-second sleep and connectivity check stay off
        // the main thread. The result is posted to mHandler, which touches views on its own
        // looper.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Fixed one-second pause before the connectivity check and the handler
                    // message.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // When online, message -1 re-adds the current products list; when offline, message
                // -3 ends the loading state and installs a retry listener.
                if (Utilty.isOnlinefrag(getActivity()))
                    mHandler.sendEmptyMessage(-1);
                else
                    mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }


    /**
     * Load-more path. After the same one-second pause it sends requestcodemore with inputFilter as
     * it stands, whose page number onLoadMore has already advanced. Retrofit's enqueue is
     * asynchronous, so calling it from this worker thread is fine.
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
                    // The seventeen values must stay in this order, because requestcodemore and
                    // postservice take them positionally in the same order.
                    requestcodemore(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(), inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(), inputFilter.getEndDate(),
                            inputFilter.getCity(), inputFilter.getState(),
                            inputFilter.getSourceCity(), inputFilter.getTag(),
                            inputFilter.getDuration(), inputFilter.getTypeCar(),
                            inputFilter.getArea());
                } else
                    mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }


    /**
     * Sticky delivery means an event posted before onStart registers still reaches this method
     * once registration happens. ThreadMode.MAIN runs it on the main thread so it can touch views
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnCustomEvent(checktag2 checktagfilter) {
        // Removing the sticky copy first stops the same event being delivered again on the next
        // onStart, which would reload the first page and reset the filters.
        EventBus.getDefault().removeStickyEvent(checktagfilter);
        // An event without a message does nothing, so no data is loaded for it.
        if (checktagfilter.getMessage() != null) {


            // Recreated fragment: the five keys written in onSaveInstanceState are read back, and
            // nothing is requested from the network.
            if (savedBundle != null) {
                String modelfilters = savedBundle.getString("modelfiltertour");
                String modelfilter = savedBundle.getString("modelinputfiltertour");
                String list = savedBundle.getString("jsonlisttour");
                String city = savedBundle.getString("jsoncitytour");
                description = savedBundle.getString("Description");


                // Each saved JSON string is parsed only when it is non-empty; otherwise the field
                // keeps its initial value.
                if (!modelfilters.isEmpty()) {
                    filters = new Gson().fromJson(modelfilters, Modelfilters.class);
                }
                if (!modelfilter.isEmpty()) {
                    inputFilter = new Gson().fromJson(modelfilter, Modelinputfiltertour.class);
                }
                if (!list.isEmpty()) {
                    // A TypeToken is needed because the generic List type is erased at runtime.
                    // Without it Gson would not know to build ListProduct elements.
                    Type listType = new TypeToken<List<ListProduct>>() {
                    }.getType();
                    products = new Gson().fromJson(list, listType);
                    // Rebuilds the grid and its header from the restored items. The restored
                    // inputFilter keeps the page number last loaded, so load-more continues from
                    // there.
                    passlisttorecyclerview(products);

                }
                if (!city.isEmpty()) {
                    cities = new Gson().fromJson(city, City.class);

                }
                // The restored filters are already available, so the filter button is shown here.
                // On the fresh path it appears only after requestfilter succeeds.
                fab.setVisibility(View.VISIBLE);
            } else {
                // fillinput runs first because it sets category 1, city 0 and an empty tag list;
                // the three event values that follow must overwrite those defaults.
                fillinput();
                inputFilter.setTag(checktagfilter.getMessage().getTagsId());
                inputFilter.setCategoryId(checktagfilter.getMessage().getCatId());
                inputFilter.setCity(checktagfilter.getMessage().getCity());

                // First page with the defaults and the event's values. It goes through
                // requestcode, which fills the grid and stores description and hasNextPage.
                requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                        inputFilter.getSearch(), inputFilter.getCategoryId(),
                        inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                        inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                        inputFilter.getStartDate(), inputFilter.getEndDate(),
                        inputFilter.getCity(), inputFilter.getState(),
                        inputFilter.getSourceCity(), inputFilter.getTag(),
                        inputFilter.getDuration(), inputFilter.getTypeCar(),
                        inputFilter.getArea());
                // Fetches the filter configuration for product type 2 with city 0 and no tag. On
                // success it replaces filters, resets inputFilter's price range to the server
                // defaults and shows the filter button.
                requestfilter(2, 0, null);
                // Loads the city list for the same product type into cities, which the filter
                // dialog needs for city names.
                requestcodecity(2);

            }


        }
    }

    /**
     * Puts the baseline query values into inputFilter: page 1, page size REQUEST_COUNT, category
     * 1, typeResult 1, typeSort 2, price 0 to 3000000, zero city, source city, duration, car type
     * and state, and an empty tag list. Search, dates and area are not touched, so they keep
     * whatever the model already holds.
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
        // A new mutable list is needed because tagslist adds and removes ids directly on the list
        // that getTag returns.
        inputFilter.setTag(new ArrayList<Integer>());
    }


    /**
     * Binds the views this fragment uses and creates the PrefManager whose values become the
     * request headers. It must run before loadrecyclerview and before any listener is attached,
     * since those read these fields.
     */
    public void init(View v) {
        prefManager = new PrefManager(getActivity());
        fab = v.findViewById(R.id.fab);
        fabSort = v.findViewById(R.id.fabsort);
        descriptionView = v.findViewById(R.id.tozih);
        loadingLayout = v.findViewById(R.id.rellstatus);
        loadingLayout2 = v.findViewById(R.id.rellstatus2);


        searchEdit = v.findViewById(R.id.edit);
        recyclerView = v.findViewById(R.id.list);
        RelativeLayout sortRoot = v.findViewById(R.id.rellsort);

        // The filter button stays hidden until a filter configuration is available, from the
        // restore path or from requestfilter.
        fab.setVisibility(View.GONE);
    }


    public void loadrecyclerview() {

        // Two items per row. The data adapter is created here but not attached;
        // passlisttorecyclerview wraps and attaches it once items arrive.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mDataAdapter = new DataAdapterexpri(getActivity(), getActivity());

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView.setFooterViewHint("  ", "  ", "");
        recyclerView.setHasFixedSize(true);
        // Pull-to-refresh is turned off, so new data comes from the load-more footer, the search
        // box and the filter and sort actions.
        recyclerView.setPullRefreshEnabled(false);


    }


    /**
     * Turns integer messages from the worker threads into UI work on the handler's looper. The
     * fragment is reached through the weak ref, so a collected fragment makes every message a
     * no-op.
     */
    private class PreviewHandler extends Handler {


        /**
         * Writes into the outer fragment's ref field. requestcodemore relies on it, so this
         * constructor must have run before any load-more response arrives.
         */
        PreviewHandler(exprifragment3zapas fragment) {
            ref = new WeakReference<exprifragment3zapas>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            exprifragment3zapas fragment = ref.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                // Message -1 re-adds the whole products list to the adapter, then ends the list's
                // refresh state and hides the main loading layout.
                case -1:
                    int currentSize = fragment.mDataAdapter.getItemCount();
                    fragment.addItems(products);

                    fragment.recyclerView.refreshComplete(REQUEST_COUNT);
                    loadingLayout.setVisibility(View.GONE);
                    break;

                // Message -2 only redraws the list through the wrapper adapter.
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
                // Message -3 ends the loading footer, redraws, and installs a network-error retry
                // that calls requestDatamore again. onLoadMore already advanced the page, so a
                // retry asks for the same page. Example: page 3 fails, and reload requests page 3
                // again rather than 4.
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
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated before init looks up views in it.
        rootView = inflater.inflate(R.layout.tourfragment2, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_user").inject(this);
        // init runs before loadrecyclerview because loadrecyclerview configures the recyclerView
        // field that init assigns.
        init(rootView);
        loadrecyclerview();
        fab.setVisibility(View.GONE);
        // Stored for OnCustomEvent, which runs later, in onStart, when EventBus delivers the
        // sticky event.
        savedBundle = savedInstanceState;
        this.inflater = inflater;


        // Clears the grid and counter and then re-adds products through requestData.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Both conditions must hold to page on. Example: 10 items per page and counter 20
                // with hasNextPage true gives page 3; once the counter reaches 1000 or the server
                // reports no next page, the footer shows no more.
                if (hasNextPage && mCurrentCounter < TOTAL_COUNTER) {
                    // The page number is advanced before the request, and a failed request does
                    // not roll it back.
                    Integer pageNumber = (inputFilter.getPageNumber() + 1);
                    inputFilter.setPageNumber(pageNumber);
                    requestDatamore();
                } else
                    recyclerView.setNoMore(true);
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only typing in the focused search box refetches, so text changes made while
                // another view has focus do not start a request.
                if (getActivity().getCurrentFocus() == searchEdit) {
                    // Each change of the text starts a new page-1 search: the counter, the adapter
                    // and the page number are reset first so results do not append to the old
                    // list.
                    mCurrentCounter = 0;
                    mDataAdapter.clear();
                    inputFilter.setPageNumber(1);
                    // The no-results text is hidden while a new search runs; requestcodefilter
                    // shows it again if the search returns nothing.
                    descriptionView.setVisibility(View.GONE);
                    String valueBind = charSequence.toString();
                    inputFilter.setSearch(valueBind);
                    // A second loading layout marks a search in progress. requestcodefilter hides
                    // it when the call finishes, fails or cannot be created.
                    loadingLayout2.setVisibility(View.VISIBLE);

                    // Search goes through requestcodefilter, which replaces the list and dismisses
                    // the filter dialog if one exists.
                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(), inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(), inputFilter.getEndDate(),
                            inputFilter.getCity(), inputFilter.getState(),
                            inputFilter.getSourceCity(), inputFilter.getTag(),
                            inputFilter.getDuration(), inputFilter.getTypeCar(),
                            inputFilter.getArea());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is rebuilt from scratch on every tap from the current filters and
                // inputFilter, so it always reflects the latest server configuration and choices.
                AlertDialog.Builder filterDialogBuilder = new AlertDialog.Builder(getActivity());
                // Inflated with no parent because AlertDialog supplies its own container for the
                // view.
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.filter2, null);
                filterDialogBuilder.setView(dialogView);


                CrystalRangeSeekbar rangeSeekbar = (CrystalRangeSeekbar) dialogView.findViewById(R.id.rangeSeekbar1);
                final TextView textMin1 = (TextView) dialogView.findViewById(R.id.textMin1);
                final TextView textMax1 = (TextView) dialogView.findViewById(R.id.textMax1);
                RelativeLayout dooo = (RelativeLayout) dialogView.findViewById(R.id.doo);
                RelativeLayout doodes = (RelativeLayout) dialogView.findViewById(R.id.doodes);
                RelativeLayout se = (RelativeLayout) dialogView.findViewById(R.id.se);
                RelativeLayout chara = (RelativeLayout) dialogView.findViewById(R.id.chara);

                RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.pnj);
                RelativeLayout pnjcancel = (RelativeLayout) dialogView.findViewById(R.id.pnjcancel);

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
                RecyclerView recyclerView1 = (RecyclerView) dialogView.findViewById(R.id.recyclerView);

                LinearLayout linlaw = (LinearLayout) dialogView.findViewById(R.id.linlaw);
                RecyclerView law = (RecyclerView) dialogView.findViewById(R.id.recyclerlaw);

                LinearLayout linvehicle = (LinearLayout) dialogView.findViewById(R.id.linvehicle);
                RecyclerView vehicle = (RecyclerView) dialogView.findViewById(R.id.recyclervehicle);

                LinearLayout linduration = (LinearLayout) dialogView.findViewById(R.id.linduration);
                RecyclerView duration = (RecyclerView) dialogView.findViewById(R.id.recyclerduration);


                final TextView texteghamat = (TextView) dialogView.findViewById(R.id.texteghamat);
                final TextView textsort = (TextView) dialogView.findViewById(R.id.textsort);

                final TextView textquest = (TextView) dialogView.findViewById(R.id.textquest);
                final TextView textboz = (TextView) dialogView.findViewById(R.id.textroom);
                final TextView texttags = (TextView) dialogView.findViewById(R.id.texttags);
                final TextView textstatus = (TextView) dialogView.findViewById(R.id.textstatus);
                final TextView textmain = (TextView) dialogView.findViewById(R.id.textmain);
                final TextView textview = (TextView) dialogView.findViewById(R.id.textView);
                final TextView textlaw = (TextView) dialogView.findViewById(R.id.textlaw);
                final TextView textduration = (TextView) dialogView.findViewById(R.id.textduration);

                final TextView textvehicle = (TextView) dialogView.findViewById(R.id.textvehicle);

                // The doodes section is hidden every time the dialog is built.
                doodes.setVisibility(View.GONE);


                /////////////   Eghamat start/////////////
                if (filters.getCategories().getFilterStatus()) {
                    // Each section below follows one pattern: if the server marks that filter
                    // active, its title is set and a grid adapter over the server's list is bound;
                    // otherwise the whole section row is hidden.
                    texteghamat.setText(filters.getCategories().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Taps in this grid set inputFilter's category id; it takes effect when pnj is
                    // tapped.
                    eghamatlist eghamatlistadapter = new eghamatlist(filters.getCategories().getList(), getActivity());
                    recyclereghamat.setItemAnimator(new DefaultItemAnimator());
                    recyclereghamat.setLayoutManager(gridLayoutManager2);
                    // Nested scrolling is off so the grid scrolls with the dialog instead of
                    // separately inside it.
                    recyclereghamat.setNestedScrollingEnabled(false);
                    recyclereghamat.setAdapter(eghamatlistadapter);
                } else
                    lineghamat.setVisibility(View.GONE);
                /////////////   Eghamat End/////////////

                /////////////   sort start/////////////
                if (filters.getSort().getFilterStatus()) {
                    textsort.setText(filters.getSort().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Inside this dialog sortSheetShown is false, so a tap only stores typeResult
                    // and typeSort; they are sent when pnj is tapped.
                    sortlist sortlistadapter = new sortlist(filters.getSort().getList(), getActivity());
                    recyclersort.setItemAnimator(new DefaultItemAnimator());
                    recyclersort.setLayoutManager(gridLayoutManager2);
                    recyclersort.setNestedScrollingEnabled(false);
                    recyclersort.setAdapter(sortlistadapter);
                } else
                    linsort.setVisibility(View.GONE);
                /////////////   sort End/////////////

                /////////////   tags start/////////////
                if (filters.getTags().getFilterStatus() && filters.getTags().getList().size() != 0) {
                    // The tags section also needs a non-empty list; an active filter with no tags
                    // is hidden.
                    texttags.setText(filters.getTags().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    tagslist tagsAdapter = new tagslist(filters.getTags().getList(), getActivity());
                    recyclertags.setItemAnimator(new DefaultItemAnimator());
                    recyclertags.setLayoutManager(gridLayoutManager2);
                    recyclertags.setNestedScrollingEnabled(false);
                    recyclertags.setAdapter(tagsAdapter);
                } else
                    lintags.setVisibility(View.GONE);
                /////////////   tags End/////////////

                /////////////   status start/////////////
                if (filters.getPriceClass().getFilterStatus()) {
                    textstatus.setText(filters.getPriceClass().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Taps here write the tapped item's price id into inputFilter's state field.
                    statuslist statusAdapter = new statuslist(filters.getPriceClass().getList(), getActivity());
                    recyclerstatus.setItemAnimator(new DefaultItemAnimator());
                    recyclerstatus.setLayoutManager(gridLayoutManager2);
                    recyclerstatus.setNestedScrollingEnabled(false);
                    recyclerstatus.setAdapter(statusAdapter);
                } else
                    linstatus.setVisibility(View.GONE);
                /////////////   status end/////////////

                /////////////   main start/////////////
                if (filters.getMainFeatures().getFilterStatus()) {
                    textmain.setText(filters.getMainFeatures().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Shows the main feature items with their icons.
                    mainlist main = new mainlist(filters.getMainFeatures().getList(), getActivity());
                    recyclermain.setItemAnimator(new DefaultItemAnimator());
                    recyclermain.setLayoutManager(gridLayoutManager2);
                    recyclermain.setNestedScrollingEnabled(false);
                    recyclermain.setAdapter(main);
                } else
                    linmain.setVisibility(View.GONE);
                /////////////   main end/////////////

                /////////////   view start/////////////
                if (filters.getView().getFilterStatus()) {
                    textview.setText(filters.getView().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Shows the view items with their icons.
                    viewlist viewAdapter = new viewlist(filters.getView().getList(), getActivity());
                    recyclerView1.setItemAnimator(new DefaultItemAnimator());
                    recyclerView1.setLayoutManager(gridLayoutManager2);
                    recyclerView1.setNestedScrollingEnabled(false);
                    recyclerView1.setAdapter(viewAdapter);
                } else
                    linview.setVisibility(View.GONE);
                /////////////   view end/////////////

                /////////////   law start/////////////
                if (filters.getOwnerLaws().getFilterStatus()) {
                    textlaw.setText(filters.getOwnerLaws().getFilterName());

                    // One column instead of two, so each item gets a full row.
                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1);
                    lawlist lawAdapter = new lawlist(filters.getOwnerLaws().getList(), getActivity());
                    law.setItemAnimator(new DefaultItemAnimator());
                    law.setLayoutManager(gridLayoutManager2);
                    law.setNestedScrollingEnabled(false);
                    law.setAdapter(lawAdapter);
                } else
                    linlaw.setVisibility(View.GONE);
                /////////////   law end/////////////

                /////////////   guest start/////////////
                if (!filters.getCountGuest().getFilterStatus()) {
                    // Guest and room count sections have no adapter; they are only hidden when
                    // inactive.
                    linguest.setVisibility(View.GONE);
                }
                /////////////   guest end/////////////

                /////////////   Room start/////////////
                if (!filters.getCountRoom().getFilterStatus()) {
                    linroom.setVisibility(View.GONE);
                }
                /////////////   Room end/////////////

                /////////////   duration start/////////////
                if (filters.getDuration().getFilterStatus()) {
                    textduration.setText(filters.getDuration().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Taps here write the tapped item's id into inputFilter's duration.
                    durationlist durationlist = new durationlist(filters.getDuration().getList(), getActivity());
                    duration.setItemAnimator(new DefaultItemAnimator());
                    duration.setLayoutManager(gridLayoutManager2);
                    duration.setNestedScrollingEnabled(false);
                    duration.setAdapter(durationlist);
                } else
                    linduration.setVisibility(View.GONE);
                /////////////   duration end/////////////


                /////////////   vehicle start/////////////
                if (filters.getVehicle().getFilterStatus()) {
                    textvehicle.setText(filters.getVehicle().getFilterName());

                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                    // Taps here write the tapped item's id into inputFilter's typeCar.
                    vehiclelist nvehiclelist = new vehiclelist(filters.getVehicle().getList(), getActivity());
                    vehicle.setItemAnimator(new DefaultItemAnimator());
                    vehicle.setLayoutManager(gridLayoutManager2);
                    vehicle.setNestedScrollingEnabled(false);
                    vehicle.setAdapter(nvehiclelist);
                } else
                    linvehicle.setVisibility(View.GONE);
                /////////////   vehicle end/////////////


                statusLayout = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
                // These fields, together with statusLayout just above, are reassigned to the new
                // dialog's views on every build. The date pickers, the city chooser and
                // requestcodefilter therefore act on the dialog currently open.
                startDateView = (TextView) dialogView.findViewById(R.id.txtstart);
                endDateView = (TextView) dialogView.findViewById(R.id.txtend);
                cityView = (TextView) dialogView.findViewById(R.id.txtcity);
                cityDescView = (TextView) dialogView.findViewById(R.id.txtcitydes);


                // City 0 means none chosen, so the placeholder is shown. Otherwise the city list
                // is searched for a matching id; with no match the label keeps its layout text.
                if (inputFilter.getCity() != 0) {
                    for (int i = 0; i < cities.getCities().size(); i++) {
                        if (inputFilter.getCity() == cities.getCities().get(i).getCityId()) {
                            cityView.setText(cities.getCities().get(i).getCityName());
                            break;
                        }
                    }
                } else {
                    cityView.setText(cityName);
                }


                // A null start date shows the startDate field, which is either the placeholder or
                // the last date picked.
                if (inputFilter.getStartDate() != null)
                    startDateView.setText(inputFilter.getStartDate());
                else
                    startDateView.setText(startDate);

                // Same choice for the end date, falling back to endDate.
                if (inputFilter.getEndDate() != null)
                    endDateView.setText(inputFilter.getEndDate());
                else
                    endDateView.setText(endDate);


                // The bar's range comes from the server's default prices, while the thumbs start
                // at the current inputFilter values, so an earlier choice reappears when the
                // dialog reopens.
                rangeSeekbar.setMinValue(filters.getPrice().getDefaultMinPrice());
                rangeSeekbar.setMaxValue(filters.getPrice().getDefaultMaxPrice());
                rangeSeekbar.setMinStartValue(inputFilter.getMinPrice());
                rangeSeekbar.setMaxStartValue(inputFilter.getMaxPrice());
                rangeSeekbar.setBarColor(Color.parseColor("#985b94"));
                rangeSeekbar.setBarHighlightColor(Color.parseColor("#985b94"));
                rangeSeekbar.setLeftThumbColor(Color.parseColor("#985b94"));
                rangeSeekbar.setRightThumbColor(Color.parseColor("#985b94"));
                rangeSeekbar.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
                rangeSeekbar.setRightThumbHighlightColor(Color.parseColor("#985b94"));

                // apply all your mods only once!
                rangeSeekbar.apply();

                // Every thumb move writes both bounds into inputFilter at once; they are sent only
                // when pnj is tapped.
                rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue) {
                        String maxnum = "";
                        // The top value 1000000 is shown with special text from
                        // FormatHelper.toPersianNumber2; any other maximum is shown as Persian
                        // digits of the number.
                        if (maxValue.intValue() == 1000000)
                            maxnum = FormatHelper.toPersianNumber2("۱ میلیون و بیشتر");
                        else
                            maxnum = FormatHelper.toPersianNumber(String.valueOf(maxValue));

                        textMax1.setText(maxnum);
                        // At the top value the query maximum becomes 10000000 instead of 1000000.
                        // Example: dragging to 1000000 sends MaxPrice 10000000, while 450000 sends
                        // 450000 exactly.
                        if (maxValue.intValue() == 1000000)
                            inputFilter.setMaxPrice(10000000);
                        else
                            inputFilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                        inputFilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));
                    }
                });

                // set final value listener
                rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                    @Override
                    public void finalValue(Number minValue, Number maxValue) {
                        // The final values are only logged; inputFilter was already updated by
                        // valueChanged.
                        Log.d("CRS=>", minValue + " : " + maxValue);
                    }
                });


                // The se row opens the start-date picker, which updates this dialog's start label.
                se.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowDatePicker();
                    }
                });

                // The chara row opens the end-date picker.
                chara.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowDatePickerend();
                    }
                });


                // The dooo row opens a second dialog listing cities; picking one stores the city
                // id in inputFilter and updates this filter dialog's city label.
                dooo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder menu = new AlertDialog.Builder(getActivity());
                        View cityDialogView = getActivity().getLayoutInflater().inflate(R.layout.citydialog, null);
                        menu.setView(cityDialogView);

                        // This local shadows the fragment's recyclerView field, so inside this
                        // block recyclerView means the city list, not the product grid.
                        RecyclerView recyclerView = (RecyclerView) cityDialogView.findViewById(R.id.recycler_city);
                        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager1);
                        // The adapter shows the same cities list that the click handler indexes,
                        // so a tapped position maps to the matching city.
                        cityAdapter = new citylist(cities.getCities(), getActivity());
                        recyclerView.setAdapter(cityAdapter);

                        final AlertDialog cityDialog = menu.create();
                        Window window = cityDialog.getWindow();
                        // A transparent window background leaves only the inflated layout's own
                        // drawing visible.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cityDialog.show();

                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                // Sets the query city and the name kept in cityName, so the label
                                // stays correct if the filter dialog is rebuilt.
                                inputFilter.setCity(cities.getCities().get(position).getCityId());
                                cityName = cities.getCities().get(position).getCityName();
                                cityView.setText(cityName);
                                cityDialog.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));

                    }
                });

                // Reset action. It refetches the filter configuration, replaces inputFilter with a
                // new model filled by fillinput, clears the grid and requests page 1. The event's
                // tag, category and city are lost and the defaults take their place.
                pnjcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sent first but asynchronous; when it returns it also resets
                        // inputFilter's price range to the server defaults.
                        requestfilter(2, 0, null);
                        inputFilter = new Modelinputfiltertour();
                        fillinput();
                        descriptionView.setText("");
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        // Shows the dialog's loading layout; requestcodefilter hides it and
                        // dismisses the dialog when the call finishes.
                        statusLayout.setVisibility(View.VISIBLE);
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getState(),
                                inputFilter.getSourceCity(), inputFilter.getTag(),
                                inputFilter.getDuration(), inputFilter.getTypeCar(),
                                inputFilter.getArea());
                    }
                });


                // Apply action. Everything chosen in the dialog is already in inputFilter, so this
                // only resets paging and the list and sends page 1 with those values.
                pnj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        descriptionView.setText("");
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        statusLayout.setVisibility(View.VISIBLE);
                        // Page goes back to 1 so a filtered search does not start from the page
                        // reached by load-more.
                        inputFilter.setPageNumber(1);
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getState(),
                                inputFilter.getSourceCity(), inputFilter.getTag(),
                                inputFilter.getDuration(), inputFilter.getTypeCar(),
                                inputFilter.getArea());


                    }
                });


                // Kept in filterDialog so requestcodefilter can close it after the request.
                filterDialog = filterDialogBuilder.create();
                Window window = filterDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterDialog.show();


            }
        });


        // Opens the sort-only bottom sheet, where a tap applies the sort at once.
        fabSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
            }
        });

        return rootView;

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // The super call comes first so the framework's own state is saved into the same bundle
        // before these keys are added.
        super.onSaveInstanceState(savedInstanceState);

        Gson gson = new Gson();
        // Each state object is stored as a JSON string under the key that OnCustomEvent reads
        // back. products includes every page appended by load-more, so a restore shows all of
        // them.
        String json = gson.toJson(filters);
        String json2 = gson.toJson(inputFilter);
        String json3 = gson.toJson(products);
        String json4 = gson.toJson(cities);

        savedInstanceState.putString("modelfiltertour", json);
        savedInstanceState.putString("modelinputfiltertour", json2);
        savedInstanceState.putString("jsonlisttour", json3);
        savedInstanceState.putString("jsoncitytour", json4);
        savedInstanceState.putString("Description", description);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here is what delivers the sticky checktag2 event and starts loading.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means events posted while stopped are not handled, except sticky ones
        // delivered at the next onStart.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new header showing the HTML description, appends the given items, and attaches a
     * new wrapper adapter holding that header. Because the wrapper is replaced on each call there
     * is one header, but items accumulate in mDataAdapter, so callers clear it first when the list
     * should be replaced.
     */
    public void passlisttorecyclerview(List<ListProduct> response) {
        View header = inflater.inflate(R.layout.header, null);
        TextView link;
        link = (TextView) header.findViewById(R.id.textheader);


        HtmlTextView htmlTextView2 = header.findViewById(R.id.html_text);
        // HtmlResImageGetter resolves images in the HTML from the app's resources.
        htmlTextView2.setHtml(description, new HtmlResImageGetter(htmlTextView2));

        // Items are added before the wrapper is built, so the first layout already includes them
        // and mCurrentCounter is updated.
        addItems(response);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter((mDataAdapter));
        recyclerView.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.addHeaderView(header);
        loadingLayout.setVisibility(View.GONE);
    }



    /**
     * First-page load, used on the fresh path of OnCustomEvent. Nothing is sent unless
     * Utilty.showstatusnet returns true for the activity. The credentials and device values from
     * PrefManager go as headers and the parameters as query values.
     */
    public void requestcode(
            final int pageNumber,
            final int pageSize,
            final String search,
            final int categoryId,
            final int typeResult,
            final int typeSort,
            final int minPrice,
            final int maxPrice,
            final String startDate,
            final String endDate,
            final int city,
            final int state,
            final int sourceCity,
            final ArrayList<Integer> tag,
            final int duration,
            final int typeCar,
            final String area) {

        if (Utilty.showstatusnet(getActivity())) {
            try {

                Call<Tours> call = retrofit.create(postservice.class).filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        pageNumber,
                        pageSize,
                        search,
                        categoryId,
                        typeResult,
                        typeSort,
                        minPrice,
                        maxPrice,
                        startDate,
                        endDate,
                        city,
                        state,
                        sourceCity,
                        tag,
                        duration,
                        typeCar,
                        area
                );
                // On Android, Retrofit delivers these callbacks on the main thread, so they update
                // views directly.
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {


                        // A network failure only hides the loading layout; the grid stays empty.
                        loadingLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {


                        // A missing body, for example from a non-2xx response, only hides the
                        // loading layout.
                        if (response.body() == null) {
                            loadingLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The error code is compared through toString against "0", which is the
                        // only value treated as success.
                        if (response.body().getErrorCode().toString().equals("0")) {

                            // An empty result keeps the grid as it is and writes a fixed message
                            // into descriptionView.
                            if (response.body().getListProduct().size() == 0) {
                                descriptionView.setText("جستجــو نتیجــه ای در بر نداشـت!");
                            } else {
                                // The description is replaced only when the response carries one,
                                // so a page without it keeps the previous header text.
                                products = response.body().getListProduct();
                                if (response.body().getDescription() != null)
                                    description = response.body().getDescription();

                                passlisttorecyclerview(products);
                            }
                            // Re-enables the load-more footer, since an earlier run may have set
                            // no-more, and stores whether the server has a further page.
                            recyclerView.setNoMore(false);
                            hasNextPage = response.body().getHasPageNext();
                            loadingLayout.setVisibility(View.GONE);


                        } else {

                            // Any other error code shows the server's error text.
                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                        }
                        // The loading layout is hidden on every path through this callback.
                        loadingLayout.setVisibility(View.GONE);


                    }

                });

            } catch (Exception ex) {

                // An exception while building or enqueuing the call only hides the loading layout.
                loadingLayout.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Retrofit description of the product search call. Values annotated with Header become HTTP
     * headers and values annotated with Query become URL parameters. Retrofit leaves out a Query
     * parameter whose value is null, and repeats Tag once per list element, for example
     * Tag=3&Tag=7 for the list [3, 7].
     */
    private interface postservice {
        @GET("FilterAndSearchExperience")
        Call<Tours> filterAndSearchExperience(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("PageNumber") int pageNumber,
                @Query("PageSize") int pageSize,
                @Query("Search") String search,
                @Query("CategoryId") int categoryId,
                @Query("TypeResult") int typeResult,
                @Query("TypeSort") int typeSort,
                @Query("MinPrice") int minPrice,
                @Query("MaxPrice") int maxPrice,
                @Query("StartDate") String startDate,
                @Query("EndDate") String endDate,
                @Query("City") int cityId,
                @Query("State") int state,
                @Query("SourceCity") int sourceCity,
                @Query("Tag") ArrayList<Integer> tag,
                @Query("Duration") int duration,
                @Query("TypeCar") int typeCar,
                @Query("Area") String area
        );
    }


    /**
     * Fetches the city list for a product type and, on success, replaces cities. Failures leave
     * cities as it was, so the filter dialog keeps using the previous list.
     */
    public void requestcodecity(
            final int typeproduct) {


        if (Utilty.showstatusnet(getActivity())) {
            try {

                Call<City> call = retrofit.create(postcities.class).getcitiesproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        typeproduct
                );
                call.enqueue(new Callback<City>() {
                    @Override
                    public void onFailure(Call<City> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<City> call, Response<City> response) {

                        // Replaced only when a body exists and the error code is "0".
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {
                            cities = response.body();
                        }

                    }
                });

            } catch (Exception ex) {


            }
        }

    }

    /**
     * Retrofit description of the city call, with the same header set as the search call and the
     * product type as its only query value.
     */
    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("typeproduct") int typeproduct);

    }

    /**
     * Full reload used by search, apply, reset and the sort sheet. On success it replaces the grid
     * with this response. Whatever the outcome, it hides both loading layouts and the dialog's
     * loading layout and dismisses the filter dialog, so callers can show progress and rely on
     * this method to close it.
     */
    public void requestcodefilter(
            final int pageNumber,
            final int pageSize,
            final String search,
            final int categoryId,
            final int typeResult,
            final int typeSort,
            final int minPrice,
            final int maxPrice,
            final String startDate,
            final String endDate,
            final int city,
            final int state,
            final int sourceCity,
            final ArrayList<Integer> tag,
            final int duration,
            final int typeCar,
            final String area) {


        if (Utilty.showstatusnet(getActivity())) {
            try {

                Call<Tours> call = retrofit.create(postservice.class).filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        pageNumber,
                        pageSize,
                        search,
                        categoryId,
                        typeResult,
                        typeSort,
                        minPrice,
                        maxPrice,
                        startDate,
                        endDate,
                        city,
                        state,
                        sourceCity,
                        tag,
                        duration,
                        typeCar,
                        area
                );
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {

                        // A network failure keeps the already cleared, empty grid and closes the
                        // loading indicators and the dialog.
                        loadingLayout.setVisibility(View.GONE);
                        loadingLayout2.setVisibility(View.GONE);
                        // the filter dialog may never have been opened (search box, sort sheet)
                        if (statusLayout != null)
                            statusLayout.setVisibility(View.GONE);
                        if (filterDialog != null)
                            filterDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {

                        if (response.body() != null) {

                            if (response.body().getErrorCode().toString().equals("0")) {

                                // The grid is cleared again here, not only by the caller, so what
                                // is shown is exactly this response's items.
                                mCurrentCounter = 0;
                                mDataAdapter.clear();
                                // An empty result shows the fixed message and makes
                                // descriptionView visible, since the search box hides it while
                                // typing.
                                if (response.body().getListProduct().size() == 0) {
                                    descriptionView.setText("جستجــو نتیجــه ای در بر نداشـت!");
                                    descriptionView.setVisibility(View.VISIBLE);
                                } else {
                                    // The old list is emptied before products is pointed at the
                                    // response's list.
                                    products.clear();
                                    if (response.body().getDescription() != null)
                                        description = response.body().getDescription();
                                    products = response.body().getListProduct();
                                    passlisttorecyclerview(products);
                                }
                                recyclerView.setNoMore(false);
                                // Stores the server's next-page flag, which gates the next
                                // onLoadMore.
                                hasNextPage = response.body().getHasPageNext();
                                loadingLayout.setVisibility(View.GONE);
                                loadingLayout2.setVisibility(View.GONE);

                            } else {

                                // A non-zero error code shows the server's text; the cleanup below
                                // still runs.
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                            }
                        }
                        // Runs for every response, with or without a body, so the progress views
                        // and the filter dialog always close.
                        loadingLayout.setVisibility(View.GONE);
                        loadingLayout2.setVisibility(View.GONE);
                        if (statusLayout != null)
                            statusLayout.setVisibility(View.GONE);
                        if (filterDialog != null)
                            filterDialog.dismiss();
                    }

                });

            } catch (Exception ex) {

                // Exception while building or enqueuing: hides the main loading layout and the
                // dialog's loading layout and closes the dialog.
                loadingLayout.setVisibility(View.GONE);
                if (statusLayout != null)
                    statusLayout.setVisibility(View.GONE);
                if (filterDialog != null)
                    filterDialog.dismiss();

            }
        }


    }


    /**
     * Appends the next page. It is reached from the worker thread in requestDatamore; its
     * callbacks run on the main thread. Every failure path sends message -3, which ends the
     * loading footer and installs a retry for the same page.
     */
    public void requestcodemore(
            final int pageNumber,
            final int pageSize,
            final String search,
            final int categoryId,
            final int typeResult,
            final int typeSort,
            final int minPrice,
            final int maxPrice,
            final String startDate,
            final String endDate,
            final int city,
            final int state,
            final int sourceCity,
            final ArrayList<Integer> tag,
            final int duration,
            final int typeCar,
            final String area) {

        if (Utilty.showstatusnet(getActivity())) {
            try {

                Call<Tours> call = retrofit.create(postservice.class).filterAndSearchExperience(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        pageNumber,
                        pageSize,
                        search,
                        categoryId,
                        typeResult,
                        typeSort,
                        minPrice,
                        maxPrice,
                        startDate,
                        endDate,
                        city,
                        state,
                        sourceCity,
                        tag,
                        duration,
                        typeCar,
                        area
                );
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // Network failures go to the handler so the footer can offer a retry.
                        mHandler.sendEmptyMessage(-3);
                    }

                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {

                        if (response.body() == null) {
                            // A missing body is treated the same as a network failure.
                            mHandler.sendEmptyMessage(-3);
                            return;
                        }
                        if (response.body().getErrorCode().toString().equals("0")) {

                            // Read through the weak reference so a response that arrives after the
                            // fragment is gone does nothing.
                            final exprifragment3zapas fragment = ref.get();
                            if (fragment == null) {
                                return;
                            }
                            int currentSize = fragment.mDataAdapter.getItemCount();

                            // Stored before adding, so the next onLoadMore sees whether more pages
                            // exist.
                            hasNextPage = response.body().getHasPageNext();
                            // Items are copied until the adapter would reach TOTAL_COUNTER.
                            // Example: 995 items shown and 10 received gives dataList.size() + 995
                            // < 1000 for the first 5 only, so 5 are added and the last 5 dropped.
                            ArrayList<ListProduct> dataList = new ArrayList();
                            // stop adding once the total item cap is reached
                            for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                if (dataList.size() + currentSize < TOTAL_COUNTER) {
                                    dataList.add(response.body().getListProduct().get(i));
                                    // Each kept item is also added to products, so saved state and
                                    // handler message -1 see the appended pages too.
                                    products.add(response.body().getListProduct().get(i));
                                }


                            }
                            // Appending through addItems advances mCurrentCounter; refreshComplete
                            // then ends the footer's loading state.
                            fragment.addItems(dataList);
                            fragment.recyclerView.refreshComplete(REQUEST_COUNT);


                        } else {
                            // A non-zero error code is routed through the failure path with no
                            // throwable, which sends message -3.
                            onFailure(call, null);
                        }
                    }

                });

            } catch (Exception ex) {


            }
        }

    }


    /**
     * Fetches which filters the dialog should show. A null tag is left out of the query by
     * Retrofit. Failures are silent, so on the fresh path the filter button stays hidden.
     */
    public void requestfilter(
            final int typeproduct,
            final int cityId,
            final String tag) {


        if (Utilty.showstatusnet(getActivity())) {
            try {
                Call<Modelfilters> call2 = retrofit.create(postfilters.class).getsearchfilter(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(),
                        prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        typeproduct,
                        cityId,
                        tag
                );
                call2.enqueue(new Callback<Modelfilters>() {
                    @Override
                    public void onFailure(Call<Modelfilters> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {

                            // Replaces the whole configuration, including the selected flags of
                            // its list items, so earlier taps in the dialog lists are dropped.
                            filters = response.body();

                            // The query's price range is reset to the server defaults, the same
                            // values the seek bar uses as its bounds.
                            inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                            inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());
                            // The filter button appears only once a configuration exists for the
                            // dialog to read.
                            fab.setVisibility(View.VISIBLE);
                        }
                    }

                });
            } catch (Exception ex) {


            }
        }

    }

    /**
     * Retrofit description of the filter configuration call, with the same header set as the other
     * calls.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getsearchfilter(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("Typeproduct") int typeproduct,
                @Query("CityId") int cityId,
                @Query("Tag") String tag

        );
    }


    /**
     * Builds a bottom sheet with only the sort list. The sortlist adapter here uses the same item
     * objects as the filter dialog's sort section, so the selected flag carries over between them.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        // Set before the sheet is shown so a sortlist tap inside it knows to refetch at once.
        sortSheetShown = true;
        sortSheet = new BottomSheetDialog(getActivity());
        sortSheet.setContentView(view);
        // Dismissing the sheet in any way clears the flag, so later sortlist taps in the filter
        // dialog only store the choice.
        sortSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sortSheetShown = false;
            }
        });
        LinearLayout linsort = (LinearLayout) sortSheet.findViewById(R.id.linsort);
        RecyclerView recyclersort = (RecyclerView) sortSheet.findViewById(R.id.recyclersort);
        final TextView textsort = (TextView) sortSheet.findViewById(R.id.textsort);
        /////////////   sort start/////////////
        if (filters.getSort().getFilterStatus()) {
            // Same show-or-hide rule as the filter dialog's sort section.
            textsort.setText(filters.getSort().getFilterName());

            final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
            sortlist sortlistadapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(gridLayoutManager2);
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(sortlistadapter);
        } else
            linsort.setVisibility(View.GONE);
        /////////////   sort End/////////////

        sortSheet.show();
    }


    //Eghamat
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the category grid. A tap is single-select: it writes the item's id as
         * inputFilter's category id, clears every item's selected flag, marks the tapped one and
         * redraws. The flags live on the server's list objects inside filters, so the choice shows
         * again when the dialog is rebuilt.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout rootLayout;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // getAdapterPosition gives the row's current position in items, which is
                        // used both for the id and for the selected flag.
                        inputFilter.setCategoryId(items.get(getAdapterPosition()).getId());
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        /**
         * The list object from filters itself, not a copy, which is why selection survives closing
         * and reopening the dialog.
         */
        List<com.prinelix.mihmansho.Model.filters.List> items;

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses WithImage, the one type onCreateViewHolder builds.
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are kept out of the recycle pool, so each bind starts from a freshly created
            // row and its styling.
            holder.setIsRecyclable(false);


            // Selected rows get the selected background and white text; the rest get the plain
            // background and black text.
            if ((items.get(position).getSelected())) {
                ((eghamatlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((eghamatlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((eghamatlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((eghamatlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((eghamatlist.ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    RecyclerView.ViewHolder vh = new eghamatlist.ImageViewHolder(v);
                    return vh;

            }
            // Reached only for a view type other than WithImage, which getItemViewType does not
            // return.
            return null;
        }
    }


    public class durationlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the duration grid. It follows the category grid's single-select pattern
         * but writes the tapped item's id into inputFilter's duration.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout rootLayout;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        inputFilter.setDuration(items.get(getAdapterPosition()).getId());
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<com.prinelix.mihmansho.Model.filters.List> items;

        public durationlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same non-recycling rule as the other adapters.
            holder.setIsRecyclable(false);


            if ((items.get(position).getSelected())) {
                ((durationlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((durationlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((durationlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((durationlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((durationlist.ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    RecyclerView.ViewHolder vh = new durationlist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    //sort
    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the sort grid, used both in the filter dialog and in the bottom sheet. In
         * the sheet a tap closes it and reloads page 1 with the tapped item's typeResult and
         * typeSort. In either place the tap then stores those two values in inputFilter and marks
         * the item as the single selection.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout rootLayout;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // True only when the tap comes from the bottom sheet, so the filter
                        // dialog's copy of this list never refetches on its own.
                        if (sortSheetShown) {
                            // Dismissing also triggers the sheet's dismiss listener, which clears
                            // sortSheetShown.
                            sortSheet.dismiss();
                            descriptionView.setText("");
                            mCurrentCounter = 0;
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            // The tapped item's typeResult and typeSort are passed directly
                            // because inputFilter is updated only after this call.
                            requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                    inputFilter.getSearch(), inputFilter.getCategoryId(),
                                    items.get(getAdapterPosition()).getTypeResult(), items.get(getAdapterPosition()).getTypeSort(),
                                    inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                    inputFilter.getStartDate(), inputFilter.getEndDate(),
                                    inputFilter.getCity(), inputFilter.getState(),
                                    inputFilter.getSourceCity(), inputFilter.getTag(),
                                    inputFilter.getDuration(), inputFilter.getTypeCar(),
                                    inputFilter.getArea());
                            sortSheetShown = false;
                        }
                        inputFilter.setTypeResult(items.get(getAdapterPosition()).getTypeResult());
                        inputFilter.setTypeSort(items.get(getAdapterPosition()).getTypeSort());
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        // Once the user has chosen, binding stops re-selecting the server's
                        // default item.
                        defaultSort = false;
                        items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<List_> items;

        public sortlist(List<List_> items, Activity activity) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // While defaultSort is true, binding marks the server's default item as selected, so
            // the dialog opens with it highlighted until the user picks another.
            if (items.get(position).getDefault() && defaultSort)
                items.get(position).setSelected(true);

            if ((items.get(position).getSelected())) {
                ((sortlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((sortlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((sortlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((sortlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((sortlist.ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    RecyclerView.ViewHolder vh = new sortlist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    //hashtag
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the tag grid, which is multi-select. A tap toggles the item's flag and
         * styling and adds its id to inputFilter's tag list or removes it.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout rootLayout;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Deselect branch: the style is reset at once, then the tag list is
                        // scanned for this tag's id.
                        if (items.get(getAdapterPosition()).getSelected()) {
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            label.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);
                            for (int j = 0; j < inputFilter.getTag().size(); j++) {
                                // Objects.equals compares the Integer values rather than
                                // references and copes with null. remove(j) takes an int, so it
                                // removes by index, not by value.
                                if (Objects.equals(items.get(getAdapterPosition()).getTagId(), inputFilter.getTag().get(j))) {
                                    inputFilter.getTag().remove(j);
                                }
                            }
                        } else {
                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            label.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            // The id is added to the list object held by inputFilter, so no setter
                            // call is needed. This is why fillinput must give it a mutable list.
                            ArrayList<Integer> tempArray = inputFilter.getTag();
                            tempArray.add(items.get(getAdapterPosition()).getTagId());
                        }
                        // The full redraw rebinds every row from its selected flag, which matches
                        // the styling set above.
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<List__> items;

        public tagslist(List<List__> items, Activity activity) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            if ((items.get(position).getSelected())) {
                ((tagslist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((tagslist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((tagslist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((tagslist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((tagslist.ImageViewHolder) holder).label.setText(items.get(position).getTagName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    RecyclerView.ViewHolder vh = new tagslist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    //status
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the price-class grid, which uses the item_price layout with an icon. A
         * tap writes the item's price id into inputFilter's state and makes it the single
         * selection.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            LinearLayout rootLayout;
            ImageView icon;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputFilter.setState(items.get(getAdapterPosition()).getPriceId());
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<List___> items;
        Activity activity;

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // A null or empty icon path hides the icon. Otherwise SvgLoader loads the image for
            // the path returned by Utilty.addresshelp into the row's ImageView.
            if (items.get(position).getIconPath() == null || items.get(position).getIconPath().equals(""))
                ((statuslist.ImageViewHolder) holder).icon.setVisibility(View.GONE);
            else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getIconPath()), ((statuslist.ImageViewHolder) holder).icon);
            }


            if ((items.get(position).getSelected())) {
                ((statuslist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((statuslist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((statuslist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((statuslist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((statuslist.ImageViewHolder) holder).label.setText(items.get(position).getPriceName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    RecyclerView.ViewHolder vh = new statuslist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    //main
    public class mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the main feature grid, on the item_price layout with an icon and a label.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            LinearLayout rootLayout;
            ImageView icon;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<List____> items;
        Activity activity;

        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // Same icon rule as the price-class list, using the item's attribute icon.
            if (items.get(position).getAttributeIcon() == null || items.get(position).getAttributeIcon().equals(""))
                ((mainlist.ImageViewHolder) holder).icon.setVisibility(View.GONE);
            else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((mainlist.ImageViewHolder) holder).icon);
            }


            if ((items.get(position).getSelected())) {
                ((mainlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((mainlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((mainlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((mainlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((mainlist.ImageViewHolder) holder).label.setText(items.get(position).getAttributeName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    RecyclerView.ViewHolder vh = new mainlist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }

    // view
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the view grid. A tap redraws the list and writes nothing into
         * inputFilter.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            LinearLayout rootLayout;
            ImageView icon;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<List_____> items;
        Activity activity;

        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // Icon handling matches the other icon lists.
            if (items.get(position).getAttributeIcon() == null || items.get(position).getAttributeIcon().equals(""))
                ((viewlist.ImageViewHolder) holder).icon.setVisibility(View.GONE);
            else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((viewlist.ImageViewHolder) holder).icon);
            }


            if ((items.get(position).getSelected())) {
                ((viewlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((viewlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((viewlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((viewlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((viewlist.ImageViewHolder) holder).label.setText(items.get(position).getAttributeName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    RecyclerView.ViewHolder vh = new viewlist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    //law
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the owner-laws list. A tap redraws it and writes nothing into
         * inputFilter.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            LinearLayout rootLayout;
            ImageView icon;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (LinearLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                icon = (ImageView) v.findViewById(R.id.picmain);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<List______> items;
        Activity activity;

        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity = activity;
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // Icon handling matches the other icon lists, using the attribute icon path.
            if (items.get(position).getAttributeIcon() == null || items.get(position).getAttributeIcon().equals(""))
                ((lawlist.ImageViewHolder) holder).icon.setVisibility(View.GONE);
            else {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((lawlist.ImageViewHolder) holder).icon);
            }


            if ((items.get(position).getSelected())) {
                ((lawlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((lawlist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((lawlist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((lawlist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((lawlist.ImageViewHolder) holder).label.setText(items.get(position).getAttributeName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    RecyclerView.ViewHolder vh = new lawlist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    //Vehicle
    public class vehiclelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for the vehicle grid. A tap stores the item's id as inputFilter's typeCar and
         * makes it the single selection.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout rootLayout;
            TextView label;

            public ImageViewHolder(View v) {
                super(v);

                rootLayout = (RelativeLayout) v.findViewById(R.id.rell);
                label = (TextView) v.findViewById(R.id.textview);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        inputFilter.setTypeCar(items.get(getAdapterPosition()).getId());
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }


        }


        public final int WithoutImage = 1;
        public final int WithImage = 0;
        List<com.prinelix.mihmansho.Model.filters.List> items;

        public vehiclelist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);


            // Selection styling as in the other single-select lists.
            if ((items.get(position).getSelected())) {
                ((vehiclelist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((vehiclelist.ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((vehiclelist.ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((vehiclelist.ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((vehiclelist.ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    RecyclerView.ViewHolder vh = new vehiclelist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    ///////city list
    public class citytourlistdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for destination city names, shown in item_city rows. No click handling is
         * attached.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            TextView label;

            public ImageViewHolder(View v) {
                super(v);


                label = (TextView) v.findViewById(R.id.title);
            }


        }


        public static final int WithoutImage = 1;
        public static final int WithImage = 0;
        List<DestinationCity> items;

        public citytourlistdes(List<DestinationCity> items, Activity activity) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            ((citytourlistdes.ImageViewHolder) holder).label.setText(items.get(position).getDestinationCityName());


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                    RecyclerView.ViewHolder vh = new citytourlistdes.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }


    public class citytourlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * Row holder for source city names, built the same way as citytourlistdes.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            TextView label;

            public ImageViewHolder(View v) {
                super(v);


                label = (TextView) v.findViewById(R.id.title);
            }


        }


        public static final int WithoutImage = 1;
        public static final int WithImage = 0;
        List<SourceCity> items;

        public citytourlist(List<SourceCity> items, Activity activity) {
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            ((citytourlist.ImageViewHolder) holder).label.setText(items.get(position).getSourceCityName());


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {

                case WithImage:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                    RecyclerView.ViewHolder vh = new citytourlist.ImageViewHolder(v);
                    return vh;

            }
            return null;
        }
    }

}
