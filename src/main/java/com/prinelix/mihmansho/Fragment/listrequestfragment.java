/*
 * Shows the signed-in user's reservation requests as a paged list, with one status tab for each
 * filter the server returns, and handles approving, rejecting and guest-cancelling those requests.
 * onCreateView reads the request and product types from MainActivity and calls getfilterrequest;
 * its response sets the default status, product type and date type, then calls getlistrequest for
 * page 1. getlistrequest builds or updates the tabs and hands the body to load, which replaces the
 * adapter. Load-more goes through requestDatamore and getlistrequestmore, which append to the same
 * adapter. The query, type, product, status, date and dateType fields are shared by every list
 * call, so changing one affects all later pages, refreshes and tab switches. EventBus events
 * received while registered open the chat, the guest-cancel dialog or a web page.
 */
package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import aglibs.loading.skeleton.view.SkeletonImageView;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.mihmansho.Adapter.DataAdapterrequest;
import com.prinelix.mihmansho.Adapter.cancellist;
import com.prinelix.mihmansho.Adapter.categorylist2;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Filter;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.GetHelp;
import com.prinelix.mihmansho.Model.Getpage;
import com.prinelix.mihmansho.Model.ListRequest;
import com.prinelix.mihmansho.Model.ResponseCancelByGuest;
import com.prinelix.mihmansho.Model.Responsegetfilterrequest;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkchat;
import com.prinelix.mihmansho.event.sendcancel;
import com.prinelix.mihmansho.event.sendurlstatus;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import static android.view.View.GONE;

/**
 * Besides the list, the fragment is the MyListener handed to a Utilty in onCreateView and the
 * SwipeRefreshLayout listener, so both its callbacks and onRefresh reload page 1 with the current
 * filter fields.
 */
public class listrequestfragment extends Fragment implements MyListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by the application's network component in onCreateView; every service method below
     * builds its call from it, so none may run before injection.
     */
    @Inject
    Retrofit retrofit;
    /**
     * actionDialog is reused by verificationmodule and showdialogcancel, and yesrequest, norequest
     * and getCancelRequestByGuest dismiss whichever of those two was created last.
     */
    AlertDialog loadingDialog, messageDialog, uploadDialog, actionDialog,
            successDialog;

    /**
     * Supplies the ucode, token, IMEI, username, password, city and version headers that every
     * endpoint in this class sends.
     */
    PrefManager prefManager;
    /**
     * confirmText is assigned when verificationmodule builds its dialog, and closeText and
     * uploadStatusText when showprogressupload builds its dialog; the network and progress
     * callbacks that write to them depend on those dialogs having been opened first.
     */
    TextView headerText, confirmText, uploadStatusText, closeText;
    ImageView fabImage;
    /**
     * loadingLayout and tabLoadingLayout are the spinners the list calls show and hide;
     * statusLayout belongs to the message dialog, and pageProgressLayout is touched only when
     * progressShown is true.
     */
    RelativeLayout backArrow, descriptionLayout, tabLoadingLayout, recyclerLayout,
            statusLayout, loadingLayout, pageProgressLayout, helpLayout, closeLayout,
            fabLayout, toolbarLayout;
    /**
     * Placeholder shown from onCreateView until the first list response arrives or the request
     * fails.
     */
    SkeletonRelativeLayout skeletonLayout;

    View rootView;
    private GuideView.Builder builder;
    /**
     * Spinner inside the approve/reject dialog, swapped with confirmText while yesrequest or
     * norequest is in flight.
     */
    ProgressBar progressBar;
    /**
     * Assigned in showprogressupload; the upload listener writes the percentage into it, so that
     * dialog must exist before progress arrives.
     */
    private ProgressBar mUploadProgress;
    /**
     * categoryText shows the chosen cancel reason in the guest-cancel dialog; progressText shows
     * the upload percentage.
     */
    TextView descriptionText, categoryText, progressText;
    /**
     * Page id taken from the list response's cancel terms field; tapping the rules text in the
     * cancel dialog passes it to getpage.
     */
    int termsId;

    /**
     * Tab i is created from filters[i], so a tab position can be used directly as an index into
     * filters.
     */
    TabLayout tabLayout;
    /**
     * Newest upload progress record seen; progress events carrying a lower id are dropped.
     */
    private ProgressInfo mLastUploadingingInfo;
    /**
     * Sent as the q query parameter on every list call; onCreateView sets it to an empty string.
     */
    String searchQuery;
    categorylist2 categoryAdapter;
    /**
     * Rebuilt each time the cancel-reason picker opens, from the current cancelReasons list.
     */
    cancellist cancelReasonAdapter;
    private LRecyclerView mRecyclerView = null;
    /**
     * Replaced by load on every first-page response; addItems and the pull-refresh listener act on
     * whichever instance is current.
     */
    private DataAdapterrequest mDataAdapter = null;
    /**
     * Assigned by the PreviewHandler constructor, which runs during field initialisation on the
     * next line, so it is set as soon as the fragment object exists.
     */
    private WeakReference<listrequestfragment> ref;
    /**
     * A Handler made without a Looper argument binds to the Looper of the thread that constructs
     * the fragment; the -1, -2 and -3 messages are handled there.
     */
    private listrequestfragment.PreviewHandler mHandler = new listrequestfragment.PreviewHandler(this);
    /**
     * Wraps mDataAdapter so LRecyclerView can add its header and footer; load recreates it
     * together with the data adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Mirrors the adapter's rows in the same order, so a click position from the adapter can be
     * turned back into a ListRequest; load clears it and addItems appends to both lists at once to
     * keep the indexes aligned.
     */
    private final ArrayList<ListRequest> shownRequests = new ArrayList<>();

    /**
     * Static, so its value is shared by every instance of this fragment; onCreateView resets it to
     * 1, a successful first-page response sets it to the requested page, and load-more increments
     * it before fetching.
     */
    static int pageNumber = 0;

    /**
     * Copied from MainActivity and sent as the type parameter; 1 selects the received-requests
     * header, and the empty-list help link appears only when it is not 2.
     */
    int requestType;
    /**
     * productType is replaced by the first product key from the filter response; dateType starts
     * at 1, is replaced by the first date key, and is sent as typeDate on every list call.
     */
    int productType, dateType = 1;
    /**
     * Starts as the server's default status tab and then follows the selected tab; it is sent as
     * status on page 1, on every later page and on refreshes.
     */
    int statusFilter;

    /**
     * Starts as a period label and is later overwritten with the text of the chosen cancel reason.
     */
    String selectedLabel;
    String allFilterLabel;


    boolean pendingRefresh = false;
    boolean refreshRequested;
    /**
     * While false, an empty result can reveal the help link for statuses 1 and 3; otherwise only
     * the server's description is shown.
     */
    boolean isFiltering;
    /**
     * True until the first successful list response finishes; while true that response creates and
     * selects the tabs, and the tab listener ignores selections so no duplicate request is sent.
     */
    boolean isFirstLoad = true;
    /**
     * When true, a successful list response hides pageProgressLayout and dismisses loadingDialog,
     * so both must already be set.
     */
    boolean progressShown;

    /**
     * Refreshed from each first-page response; the cancel-reason picker lists these entries and
     * uses the picker position to index back into this same list.
     */
    List<filtermodel> cancelReasons = new ArrayList<>();
    /**
     * Refreshed from each first-page response, in the same order as the tabs, so tabLayout's
     * selected position indexes into it.
     */
    List<Filter> filters = new ArrayList<Filter>();
    /**
     * Copied from each response's page-next flag; load-more fetches only while it is true.
     */
    boolean hasNextPage = false;
    int filterCounter = 1;


    private SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * A checkchat event sends an empty message of type 2 for the given user, product and request;
     * the link in the response then opens in TestActivity2.
     */
    @Subscribe
    public void OnCustomEvent2(checkchat m) {
        sendmessage(m.getUserid(), "", m.getProductid(), 2, m.getRequestid());
    }

    /**
     * A sendcancel event opens the guest-cancel dialog for that request id and row object; a
     * successful cancel edits the same object in place.
     */
    @Subscribe
    public void OnCustomEventgetimages(sendcancel m) {
        showdialogcancel(m.getcancel(), m.getListRequest());
    }


    TextView startDateText, endDateText, placeholderText, subtitleText;

    private FirebaseAnalytics mFirebaseAnalytics;
    String startDate = null;
    String endDate = null;
    /**
     * White, used to tint the spinner in the approve/reject dialog.
     */
    int accentColor = Color.parseColor("#ffffff");

    private GuideView mGuideView;

    /**
     * Type 1 opens MainActivity with type "15" and the URL, but only while the fragment is
     * attached; type 2 opens TestActivity2 with the URL; any other type does nothing.
     */
    @Subscribe
    public void OnCustomEventgeturlstatus(sendurlstatus m) {
        if (m.getType() == 1) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", "15");
                intent.putExtra("linkweb", m.getUrl());
                startActivity(intent);
            }
        }
        if (m.getType() == 2) {
            Intent intent = new Intent(getActivity(), TestActivity2.class);
            intent.putExtra("URL_EXTRA_NAME_STR", m.getUrl());
            startActivity(intent);
        }


    }

    /**
     * Reloads page 1 with the current filter fields, the same request that onRefresh sends.
     */
    @Override
    public void callbacksuccses() {
        getlistrequest(1, 20,
                searchQuery,
                requestType
                , productType, statusFilter, startDate, endDate);
    }

    /**
     * Shows the given message and then opens the login screen.
     */
    @Override
    public void callbackinvalid(String m) {
        Utilty.showmessage(getActivity(), m);

        startActivity(new Intent(getActivity(), loginactivity.class));
    }

    @Override
    public void version() {

    }

    /**
     * Opens a single-date Persian calendar without a time picker and with past days allowed; the
     * chosen date is stored as its short Persian string in startDate and shown, and it takes
     * effect on the next list call.
     */
    final void ShowDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(false);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                startDate = persianCalendar.getPersianShortDate();
                startDateText.setText(startDate);
            }
        });
        datePickerDialog.showDialog();
    }

    /**
     * Same picker as ShowDatePicker, but the chosen date is stored in endDate and shown in
     * endDateText.
     */
    final void ShowDatePickerend() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(false);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                endDate = persianCalendar.getPersianShortDate();
                endDateText.setText(endDate);
            }
        });
        datePickerDialog.showDialog();
    }

    /**
     * Both lists come from the filter response and are only stored here.
     */
    List<filtermodel> productTypes;
    List<filtermodel> dateTypes;
    /**
     * Copied from the filter response and only stored by the code shown here.
     */
    boolean showDateBox = false;
    boolean showSearchBox = true;
    String searchPlaceholder = "";


    /**
     * Rejection reason chosen by radio button: "1", "2" or "3"; norequest sends it as Description,
     * and after success "1" and "2" each open a follow-up screen.
     */
    String reasonCode = "";
    /**
     * Reset on every verificationmodule call, so a reason picked in an earlier dialog cannot
     * satisfy a new rejection.
     */
    boolean reasonSelected = false;
    /**
     * Key of the chosen guest-cancel reason; 0 means none chosen, which blocks the cancel, and
     * showdialogcancel resets it on each open.
     */
    int selectedReasonKey = 0;


    /**
     * Inflates the layout, wires the views and listeners, and starts the filter-then-list request
     * chain. It returns before any data arrives; the skeleton stays visible until the list
     * callbacks hide it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.listrequestfragment, container, false);

        mRecyclerView = rootView.findViewById(R.id.recyclerrequest);

        toolbarLayout = rootView.findViewById(R.id.toolbar);
        loadingLayout = rootView.findViewById(R.id.rellstatus);
        tabLoadingLayout = rootView.findViewById(R.id.rellstatus2);
        headerText = rootView.findViewById(R.id.headername);
        backArrow = rootView.findViewById(R.id.backArrow);

        RelativeLayout filterLayout = rootView.findViewById(R.id.rellfilter);

        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        AppCompatButton bttour = rootView.findViewById(R.id.bttour);
        AppCompatButton btexprience = rootView.findViewById(R.id.btexprience);
        AppCompatButton bthome = rootView.findViewById(R.id.bthome);
        descriptionText = rootView.findViewById(R.id.tozih);
        tabLayout = rootView.findViewById(R.id.tabs);


        descriptionLayout = rootView.findViewById(R.id.relltozih);
        fabLayout = rootView.findViewById(R.id.fabrell);
        fabImage = rootView.findViewById(R.id.fabimage);
        helpLayout = rootView.findViewById(R.id.rellhelp);

        skeletonLayout = rootView.findViewById(R.id.rellrequestskelton);
        SkeletonImageView imageskelton = rootView.findViewById(R.id.imageskelton);
        recyclerLayout = rootView.findViewById(R.id.rellrecycler);

        // The skeleton is shown before any request; the injection just below fills retrofit, which
        // getfilterrequest near the end of this method needs.
        skeletonLayout.setVisibility(View.VISIBLE);

        ((Application) getActivity().getApplication())
                .getNetComponentjadid("sam_rivers")
                .inject(this);

        // Created after injection and before getfilterrequest, which reads its header values.
        prefManager = new PrefManager(getActivity());
        Utilty utilty1 = new Utilty(this);

        // Placeholder title; it is overwritten below once requestType is known.
        headerText.setText("لیست سفارشات");

        // Defaults for the label and query; the zero types set here are replaced straight away by
        // MainActivity's values.
        selectedLabel = "۱ ماه اخیر";
        allFilterLabel = "همه";
        searchQuery = "";
        requestType = 0;
        productType = 0;


        // The host activity must be a MainActivity or these casts throw ClassCastException.
        requestType = ((MainActivity) getActivity()).typerequest;
        productType = ((MainActivity) getActivity()).typeproductrequest;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());


        // The layout may lack a swipe layout, so setup is skipped when it is null; the 48dp offset
        // lowers where the refresh spinner appears.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }


        toolbarLayout.setVisibility(GONE);
        // pageNumber is static, so it is reset here in case another instance left a higher page
        // behind.
        pageNumber = 1;
        // Type 1 gets the received-requests title; any other value, including 0, gets the
        // sent-requests title.
        if (requestType == 1) {
            headerText.setText("لیست درخواست های دریافتی");


        } else {
            headerText.setText("لیست درخواست های ارسالی");


        }
        // Colours of the library's own header and footer loading views; the footer hint shows a
        // loading label while the next page is fetched.
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت", "درحال دریافت", " ");

        int spacing = this.getResources().getDimensionPixelSize(R.dimen.dp_4);
        mRecyclerView.setHasFixedSize(true);
        // The list's built-in pull refresh is off; pull-to-refresh comes from the
        // SwipeRefreshLayout, which calls onRefresh.
        mRecyclerView.setPullRefreshEnabled(false);

        // Starts the chain: the filter response sets the defaults and then requests page 1, so the
        // list is not fetched until filters arrive.
        getfilterrequest(productType, requestType);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the current adapter before page 1 is fetched; the response then replaces
                // the adapter anyway through load.
                mDataAdapter.clear();
                refreshRequested = true;
                getlistrequest(1, 20, searchQuery,
                        requestType
                        , productType, statusFilter, startDate, endDate);

            }
        });

        // Triggered when the list is scrolled to the footer.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a next page, pageNumber moves forward first, so after page 1 with the flag
                // set the background fetch asks for page 2.
                if (hasNextPage) {
                    pageNumber++;

                    requestDatamore();
                } else {
                    // Without a next page the list is marked complete and the footer is removed,
                    // so no further load-more fetch is made.
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();

                }
            }
        });


        fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The back arrow is hidden because the toolbar is also hidden above.
        backArrow.setVisibility(GONE);

        // Each user tab change reloads page 1 with the status of the matching filter, keeping the
        // query, types and dates.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabs added during the first load select themselves; only user selections reload
                if (!isFirstLoad) {
                    // Works because tabs were added in filter order, so tab position i matches
                    // filters[i].
                    statusFilter = filters.get(tabLayout.getSelectedTabPosition()).getStatus();
                    // This spinner is hidden again by the list callback on success or failure.
                    tabLoadingLayout.setVisibility(View.VISIBLE);
                    getlistrequest(1, 20, searchQuery, requestType, productType, statusFilter, startDate, endDate);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Opens the help page stored under the "MoreReserve" key.
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHelp("MoreReserve");
            }
        });
        return rootView;
    }

    /**
     * Appends to the adapter and to shownRequests together so click positions keep matching the
     * same ListRequest.
     */
    private void addItems(ArrayList<ListRequest> dataList) {
        mDataAdapter.addAll(dataList);
        shownRequests.addAll(dataList);
    }

    /**
     * Notifies through the wrapper adapter so its header and footer positions are kept in step
     * with the data rows.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a new thread, then posts -1 to fetch the next page when online, or -3 to
     * show the network-error footer; it is the retry that the -3 handler installs.
     */
    private void requestData() {

        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    // An interrupt only prints the trace; the online check still runs afterwards.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The check runs on the worker thread, and the result is sent to mHandler so the
                // handler thread decides what happens next.
                if (Utilty.isOnlinefrag(getActivity())) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Fetches the page currently in pageNumber after a one-second delay on a new thread; load-more
     * has already incremented it, and a retry after a failure asks for the same page again.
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

                // The call is enqueued from the worker thread; Retrofit on Android delivers the
                // callback on the main thread, where the views are touched.
                if (Utilty.isOnlinefrag(getActivity())) {
                    getlistrequestmore(pageNumber, 20,
                            searchQuery,
                            requestType
                            , productType, statusFilter, startDate, endDate);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Runs on a swipe and after a successful approve or reject; it shows the spinner and reloads
     * page 1, and the list callback stops the spinner on success or failure.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        getlistrequest(1, 20,
                searchQuery,
                requestType
                , productType, statusFilter, startDate, endDate);
    }

    /**
     * Turns the worker threads' message codes into list actions. -1 loads more, -2 redraws the
     * list, and -3 ends the loading state and installs a reload action that calls requestData.
     */
    private class PreviewHandler extends Handler {

        PreviewHandler(listrequestfragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment object is gone the message is dropped.
            listrequestfragment fragment = ref.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    fragment.requestDatamore();
                    break;
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
                case -3:
                    // Ends the footer loading state before the error footer's reload action is
                    // attached, so a later tap can retry.
                    fragment.mRecyclerView.refreshComplete(10);
                    fragment.notifyDataSetChanged();
                    fragment.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            fragment.requestData();
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the help HTML for the given page key and opens it in TestActivity2help; failures and
     * non-zero error codes show nothing.
     */
    public void getHelp(String page) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(getHelpservise.class).getHelp(

                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        page

                ).enqueue(new Callback<GetHelp>() {
                    @Override
                    public void onFailure(Call<GetHelp> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {
                        // The result is used only when there is a parsed body and error code 0.
                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                Intent intent = new Intent(getActivity(), TestActivity2help.class);
                                intent.putExtra("URL_EXTRA_NAME_STR", response.body().getHtml());
                                startActivity(intent);


                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }


    /**
     * First server call for the screen: it fetches the status tabs' defaults and the product and
     * date choices for the given types, then starts the page-1 list request. Failures only hide
     * the spinners.
     */
    public void getfilterrequest(int typeproduct, int typerequest) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(getfilterrequestservise.class).getFilterRequest(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        typeproduct, typerequest

                ).enqueue(new Callback<Responsegetfilterrequest>() {
                    @Override
                    public void onFailure(Call<Responsegetfilterrequest> call, Throwable t) {
                        // Network failure: the spinners are hidden and no list request follows.
                        loadingLayout.setVisibility(GONE);
                        tabLoadingLayout.setVisibility(GONE);
                    }

                    @Override
                    public void onResponse(Call<Responsegetfilterrequest> call, Response<Responsegetfilterrequest> response) {
                        if (response.body() != null) {
                            try {

                                // These defaults replace the values read from MainActivity, so
                                // page 1 is requested with the server's first product key and date
                                // key.
                                statusFilter = response.body().getDefaultStatusTab();
                                // An empty product or date list makes get(0) throw; the catch
                                // below swallows it, so the list request is not made.
                                productType = response.body().getTypeProducts().get(0).getKey();
                                dateType = response.body().getTypeDate().get(0).getKey();

                                showDateBox = response.body().getShowTextBoxDate();
                                showSearchBox = response.body().getShowTextBoxSearch();
                                searchPlaceholder = response.body().getSearchPalceHolder();
                                productTypes = response.body().getTypeProducts();
                                dateTypes = response.body().getTypeDate();

                                // Uses the defaults just stored; the list callback also selects
                                // the default tab on first load.
                                getlistrequest(1, 20, searchQuery, requestType, productType, statusFilter, startDate, endDate);

                            } catch (Exception e) {

                            }

                        }
                    }
                });
            } catch (Exception e) {
                loadingLayout.setVisibility(GONE);
                tabLoadingLayout.setVisibility(GONE);
            }


        }
    }


    /**
     * Fetches one page and, on success, replaces the whole list with it, refreshing the tabs,
     * filters, cancel reasons and terms id from the same response. It is used for first load,
     * refreshes, tab changes and reloads after approve or reject, while getlistrequestmore handles
     * appending.
     */
    public void getlistrequest(final int getpage, int pagesize, String getquery, int type, int typeproduct, int status, String StartDate, String EndDate) {

        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(getlistrequestservise.class).filterandsearchuserrequest(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        getpage, pagesize, getquery, type, typeproduct, StartDate, EndDate, status, dateType

                ).enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        loadingLayout.setVisibility(GONE);
                        tabLoadingLayout.setVisibility(GONE);
                        skeletonLayout.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        // The skeleton gives way to the list for any response, even an error.
                        recyclerLayout.setVisibility(View.VISIBLE);
                        skeletonLayout.setVisibility(View.GONE);
                        if (response.body() != null) {

                            // Code 1001 with any stored username or password starts a fresh login
                            // through Utilty; this response is not retried here.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(getActivity(), retrofit, prefManager);
                                }
                            }

                            // getErrorCode returns a boxed number, which is unboxed here for the
                            // comparison with 0.
                            if (response.body().getErrorCode() == 0) {

                                // A new first page clears any earlier no-more state so load-more
                                // works again.
                                mRecyclerView.setNoMore(false);
                                // Records the page just loaded, so the next load-more asks for the
                                // page after it.
                                pageNumber = getpage;
                                hasNextPage = response.body().getHasPageNext();
                                // The cancel reasons, filters and terms id are refreshed on every
                                // successful first page.
                                cancelReasons = response.body().getCancelRequestItems();
                                filters = response.body().getFilters();
                                termsId = response.body().getCancelTermsAndCondition();
                                // On later loads the loop reuses the tab at the same index and
                                // only rewrites its badge and label, so the filter order must stay
                                // the same between responses.
                                for (int i = 0; i < response.body().getFilters().size(); i++) {

                                    filterCounter++;

                                    int getstatus = response.body().getFilters().get(i).getStatus();
                                    // Tabs are created only on the first load; each gets the badge
                                    // layout as its custom view, which the lines below fill in.
                                    if (isFirstLoad) {
                                        tabLayout.addTab(tabLayout.newTab().setText(response.body().getFilters().get(i).getValue()));
                                        // set custom layout as tab view
                                        tabLayout.getTabAt(i).setCustomView(R.layout.notification_badge);
                                    }


                                    // The badge, label and count views are looked up inside the
                                    // tab's custom view, not in the fragment layout.
                                    RelativeLayout badgerell = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.badgerell);
                                    TextView description = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.description);
                                    TextView text = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.text);
                                    // An empty badge string hides the badge; any other value is
                                    // shown with its digits turned into Persian numerals.
                                    if (response.body().getFilters().get(i).getBadge().equals("")) {
                                        badgerell.setVisibility(GONE);


                                    } else {
                                        badgerell.setVisibility(View.VISIBLE);
                                        text.setText(FormatHelper.toPersianNumber2(response.body().getFilters().get(i).getBadge()));
                                    }
                                    description.setText(response.body().getFilters().get(i).getValue());

                                }
                                // Selects the tab whose status equals the one requested. With tab
                                // statuses 1, 2, 3 and a requested status of 2, tab index 1 is
                                // selected, and the listener ignores it because isFirstLoad is
                                // still true.
                                if (isFirstLoad) {
                                    for (int i = 0; i < response.body().getFilters().size(); i++) {
                                        if (response.body().getFilters().get(i).getStatus() == status) {
                                            tabLayout.getTabAt(i).select();
                                        }
                                    }
                                }

                                // Hidden by default and shown again below only when the page is
                                // empty.
                                descriptionLayout.setVisibility(GONE);
                                load(response.body());
                                loadingLayout.setVisibility(GONE);
                                tabLoadingLayout.setVisibility(GONE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                // An empty page shows the server's description text in place of
                                // the list.
                                if (response.body().getListRequest().size() == 0) {
                                    descriptionLayout.setVisibility(View.VISIBLE);
                                    helpLayout.setVisibility(GONE);

                                    // The help link appears only for status 1 or 3 and when type
                                    // is not 2.
                                    if (!isFiltering) {

                                        if (status == 1 && type != 2)
                                            helpLayout.setVisibility(View.VISIBLE);
                                        if (status == 3 && type != 2)
                                            helpLayout.setVisibility(View.VISIBLE);
                                        descriptionText.setText(response.body().getErrorDescription());

                                    } else {
                                        descriptionText.setText(response.body().getErrorDescription());

                                    }
                                }


                                // Only when a page-level progress view was raised elsewhere is it
                                // closed here.
                                if (progressShown) {
                                    pageProgressLayout.setVisibility(GONE);
                                    loadingDialog.dismiss();
                                }
                                // From here on tab selections trigger their own reloads.
                                isFirstLoad = false;
                            } else {
                                // Any non-zero code only shows the server's message; the spinners
                                // and list are left as they were.
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                        }
                    }
                });

            } catch (Exception e) {
                loadingLayout.setVisibility(GONE);
                tabLoadingLayout.setVisibility(GONE);
            }


        } else {
            // Offline: only the loading layout is shown and no request is sent.
            loadingLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fetches the given page and appends its rows to the current adapter; unlike getlistrequest it
     * does not touch the tabs, filters, cancel reasons or pageNumber. It is called from the
     * load-more worker thread.
     */
    public void getlistrequestmore(final int getpage, int pagesize, String getquery, int type, int typeproduct, int status, String startDate, String endDate) {

        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(getlistrequestservise.class).filterandsearchuserrequest(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        getpage, pagesize, getquery, type, typeproduct, startDate, endDate, status, dateType

                ).enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        // On failure the footer loading ends and its network-error action retries
                        // requestDatamore, which asks again for the same pageNumber.
                        mRecyclerView.refreshComplete(10);
                        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                requestDatamore();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                // Updated before the rows are added, so the next load-more sees
                                // whether another page exists.
                                hasNextPage = response.body().getHasPageNext();
                                // ref points to this same fragment, so the append goes to the live
                                // adapter unless the fragment is gone.
                                final listrequestfragment fragment = listrequestfragment.this.ref.get();
                                if (fragment == null) {
                                    return;
                                }

                                // Copies the rows into a new ArrayList, the type addItems needs.
                                ArrayList<ListRequest> listRequests = new ArrayList<ListRequest>();
                                for (int i = 0; i < response.body().getListRequest().size(); i++) {
                                    listRequests.add(response.body().getListRequest().get(i));
                                }
                                fragment.addItems(listRequests);

                                // Ends the footer loading state after the rows are added.
                                fragment.mRecyclerView.refreshComplete(10);
                            } else {
                                // A non-zero code shows the server's message; the footer loading
                                // state is not ended on this path.
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Multipart upload: the same auth headers as every endpoint, RequestId and ProductId as text
     * parts, and the image files as a list of parts.
     */
    private interface FileUploadService {
        @Multipart
        @POST("SaveImageRequest")
        Call<Object> saveImageRequest(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Part("RequestId") RequestBody requestid
                , @retrofit2.http.Part("ProductId") RequestBody productid
                , @retrofit2.http.Part List<MultipartBody.Part> parts


        );

    }

    /**
     * Sends a chat message; all values go as query parameters, with the request id widened to
     * long.
     */
    private interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("receiveuser") int receiveuser
                , @retrofit2.http.Query("message") String message
                , @retrofit2.http.Query("productid") int productid
                , @retrofit2.http.Query("type") int type
                , @retrofit2.http.Query("RequestId") long id
        );
    }

    /**
     * Rejects a request by id, with the reason code as Description; norequest uses it.
     */
    private interface noservise {

        @GET("cancelrequest")
        Call<Userrequest> cancelrequest(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("id") int id
                , @retrofit2.http.Query("Description") String Description
        );


    }

    /**
     * The single list endpoint used for both first pages and appended pages; null dates are left
     * out of the query.
     */
    private interface getlistrequestservise {
        @GET("filterandsearchuserrequest")
        Call<Userrequest> filterandsearchuserrequest(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("pagenumber") int getpage
                , @retrofit2.http.Query("pagesize") int pagesize
                , @retrofit2.http.Query("q") String getquery
                , @retrofit2.http.Query("type") int type
                , @retrofit2.http.Query("typeproduct") int typeproduct
                , @retrofit2.http.Query("StartDate") String StartDate
                , @retrofit2.http.Query("EndDate") String EndDate
                , @retrofit2.http.Query("status") int status
                , @retrofit2.http.Query("typeDate") int typeDate
        );
    }

    /**
     * Returns the status filters' defaults and the product and date choices for a product type and
     * request type.
     */
    private interface getfilterrequestservise {
        @GET("GetFilterRequest")
        Call<Responsegetfilterrequest> getFilterRequest(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("typeproduct") int typeproduct
                , @retrofit2.http.Query("typerequest") int typerequest

        );
    }

    /**
     * Fetches a content page by id; getpage uses it for the cancel terms.
     */
    private interface getpageservice {
        @GET("getpage")
        Call<Getpage> getpage(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("id") int id

        );
    }

    /**
     * Fetches help HTML for a page key.
     */
    private interface getHelpservise {
        @GET("GetHelp")
        Call<GetHelp> getHelp(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("Page") String page

        );
    }

    /**
     * Approves a request by id; yesrequest uses it.
     */
    private interface yesservise {

        @GET("verifyrequest")
        Call<Userrequest> verifyrequest(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("id") int id
        );


    }

    /**
     * Cancels a request as the guest, with free-text Description and the chosen reason key as
     * Type.
     */
    private interface getCancelRequestByGuestservise {
        @GET("CancelRequestByGuest")
        Call<ResponseCancelByGuest> cancelRequestByGuest(
                @retrofit2.http.Header("ucode") String ucode,
                @retrofit2.http.Header("Token") String token,
                @retrofit2.http.Header("IMEI") String IMEI
                , @retrofit2.http.Header("username") String username
                , @retrofit2.http.Header("password") String password
                , @retrofit2.http.Header("city") int city
                , @retrofit2.http.Header("version") String version
                , @retrofit2.http.Query("RequestId") int RequestId
                , @retrofit2.http.Query("Description") String Description
                , @retrofit2.http.Query("Type") int Type
        );

    }

    /**
     * Rebuilds the list from a first-page response with a new layout manager, data adapter and
     * wrapper adapter, so rows from earlier pages are discarded. Row clicks map the position
     * through shownRequests to the request's id and product id.
     */
    public void load(Userrequest response) {


        // A new layout manager each time, because a fresh adapter is also attached below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // The adapter is built with the productType current at load time, so it shows the product
        // type of the most recent filter or MainActivity value.
        mDataAdapter = new DataAdapterrequest(productType, getActivity(), getActivity(), new DataAdapterrequest.OnItemClickListener() {
            @Override
            public void onItemClick(boolean approve, boolean show, int position) {
                // approve opens the confirm dialog and show opens the reject dialog; if both flags
                // are true both dialogs open in turn.
                if (approve) {
                    verificationmodule(true, shownRequests.get(position).getId(),
                            shownRequests.get(position).getProductId());
                }
                if (show) {
                    verificationmodule(false, shownRequests.get(position).getId(),
                            shownRequests.get(position).getProductId());
                }


            }


        });
        // Cleared before adding so that row 0 of the new adapter matches index 0 here.
        shownRequests.clear();
        ArrayList<ListRequest> listRequests = new ArrayList<>();
        for (int i = 0; i < response.getListRequest().size(); i++) {
            listRequests.add(response.getListRequest().get(i));
        }
        // Adds the response rows to the new adapter and to shownRequests in the same order.
        addItems(listRequests);


        // The wrapper must be recreated because the data adapter it wraps was replaced.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        loadingLayout.setVisibility(GONE);

    }


    /**
     * Approves the request. On success it records an analytics event, closes the dialog and
     * reloads page 1; in every outcome the dialog's label comes back and its spinner is hidden.
     */
    public void yesrequest(int id) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(yesservise.class
                ).verifyrequest(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        id
                ).enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        confirmText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(GONE);

                    }

                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode() == 0) {

                                // Analytics errors are swallowed so they cannot stop the dismiss
                                // and refresh that follow.
                                try {
                                    Map<String, Object> eventAttributes = new HashMap<String, Object>();
                                    eventAttributes.put("user", prefManager.Username());
                                    AppMetrica.reportEvent("Yes Request", eventAttributes);

                                } catch (Exception e) {

                                }

                                // Dismisses the last dialog stored in actionDialog, which is the
                                // approve dialog when opened from a row.
                                actionDialog.dismiss();
                                onRefresh();
                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }

                        }
                        // Runs for every response, including error codes and an empty body, so the
                        // button is usable again.
                        confirmText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(GONE);
                    }
                });
            } catch (Exception e) {

                confirmText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(GONE);

            }


        } else {

            confirmText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(GONE);

        }
    }


    /**
     * Sends a chat message tied to a product and request. On code 0 the returned link, passed
     * through Utilty.addresshelp, opens in TestActivity2; code 1001 with stored credentials starts
     * a re-login; any other code shows the server's message.
     */
    public void sendmessage(int receiveuser, String Message, int productid, int type, int idrequest) {


        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(postmessage.class).insertmessage(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        receiveuser,
                        Message,
                        productid, type, (long) idrequest
                ).enqueue(new Callback<Generalmessage>() {
                    @Override
                    public void onFailure(Call<Generalmessage> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                        if (response.body() != null) {

                            // The boxed code is compared as text here, so 1001 and 0 match
                            // whatever numeric type it is.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(getActivity(), retrofit, prefManager);
                                }
                            }
                            if (response.body().getErrorCode().toString().equals("0")) {

                                Intent intent = new Intent(getContext(), TestActivity2.class);
                                intent.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp(response.body().getLink()));
                                startActivity(intent);

                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }


        }


    }

    /**
     * Needs a non-empty ucode and token; otherwise it goes straight to the login screen. With them
     * it shows the message dialog, and tapping send reveals that dialog's status layout.
     */
    public void sendmessage(int receiveuser, int productid) {

        if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.messagedialog, null);
            builder.setView(view);
            MaterialEditText message = (MaterialEditText) view.findViewById(R.id.message);
            RelativeLayout pnj = (RelativeLayout) view.findViewById(R.id.pnj);
            statusLayout = (RelativeLayout) view.findViewById(R.id.rellstatus);


            messageDialog = builder.create();
            messageDialog.show();


            pnj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    statusLayout.setVisibility(View.VISIBLE);

                }
            });
        } else {
            startActivity(new Intent(getActivity(), loginactivity.class));
        }


    }

    /**
     * register is guarded because EventBus throws when the same subscriber is registered twice,
     * and onStart runs again each time the fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistration happens only in onDestroy, so events still arrive between onStop and
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the approve dialog when confirm is true, or the reject dialog with a reason radio
     * group otherwise. It stores the dialog's label and spinner in fields, which yesrequest and
     * norequest restore when their calls end.
     */
    public void verificationmodule(boolean confirm, int id, int productid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.verificationmodule, null);
        builder.setView(view);
        AppCompatButton yes = (AppCompatButton) view.findViewById(R.id.yes);
        AppCompatButton no = (AppCompatButton) view.findViewById(R.id.no);
        RelativeLayout pnj = (RelativeLayout) view.findViewById(R.id.pnj);
        RelativeLayout radiorell = (RelativeLayout) view.findViewById(R.id.radio);
        RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.radiogroup);
        TextView text = (TextView) view.findViewById(R.id.txyek);
        RelativeLayout pnjcancel = (RelativeLayout) view.findViewById(R.id.pnjcancel);
        confirmText = (TextView) view.findViewById(R.id.filterdone);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        // Cleared so a reason from an earlier reject dialog cannot be reused.
        reasonSelected = false;

        // Approve hides the radio group; reject shows it and uses a different background and
        // label.
        if (confirm) {
            text.setText("از تایید این درخواست اطمینان دارید ؟");
            confirmText.setText("تایید درخواست");
            pnj.setBackgroundResource(R.drawable.taeed);
            radiorell.setVisibility(GONE);
            radiogroup.setVisibility(GONE);
        } else {
            radiorell.setVisibility(View.VISIBLE);
            confirmText.setText("رد درخواست");
            pnj.setBackgroundResource(R.drawable.laghv);
            text.setText("از رد این درخواست اطمینان دارید ؟");
            radiogroup.setVisibility(View.VISIBLE);
        }
        // Tints the indeterminate spinner with accentColor.
        progressBar.getIndeterminateDrawable().setColorFilter(accentColor, android.graphics.PorterDuff.Mode.SRC_IN);


        actionDialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        actionDialog.show();

        // The label is swapped for the spinner until the request's callback swaps them back.
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirm) {
                    confirmText.setVisibility(GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    yesrequest(id);
                } else {

                    // Rejection is blocked with a message until a reason radio button has been
                    // checked.
                    if (reasonSelected) {
                        confirmText.setVisibility(GONE);
                        progressBar.setVisibility(View.VISIBLE);

                        norequest(id, reasonCode, productid);
                    } else {
                        Utilty.showmessage(getActivity(), "لطفا علت رد رزرو را مشخص کنید !!");
                    }
                }
            }
        });

        // Closes the dialog without any request.
        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });

        // Maps each radio button to its reason code: takmil gives "1", price gives "2" and other
        // gives "3"; any other id leaves the earlier values unchanged.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.takmil) {
                    reasonCode = "1";
                    reasonSelected = true;

                }
                if (id == R.id.other) {
                    reasonCode = "3";
                    reasonSelected = true;
                }
                if (id == R.id.price) {
                    reasonCode = "2";
                    reasonSelected = true;
                }
            }
        });


    }

    /**
     * Rejects the request with the reason code as Description. On success it records an analytics
     * event, closes the dialog and reloads page 1; for codes "1" and "2" it also opens
     * fragactivity with id 4, type 1 or 2 and the product id.
     */
    public void norequest(int id, String Description, int productId) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity()) == true) {
            try {
                retrofit.create(noservise.class).cancelrequest(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        id, Description
                ).enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {

                        confirmText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(GONE);
                    }

                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode() == 0) {


                                try {
                                    Map<String, Object> eventAttributes = new HashMap<String, Object>();
                                    eventAttributes.put("user", prefManager.Username());
                                    AppMetrica.reportEvent("No Request", eventAttributes);

                                } catch (Exception e) {

                                }


                                actionDialog.dismiss();

                                onRefresh();
                                // Code "3" takes neither branch, so only the refresh happens.
                                if (Description.equals("1")) {
                                    Intent intent = new Intent(getActivity(), fragactivity.class);
                                    intent.putExtra("id", 4);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("idd", productId);
                                    startActivity(intent);
                                }
                                if (Description.equals("2")) {
                                    Intent intent = new Intent(getActivity(), fragactivity.class);
                                    intent.putExtra("id", 4);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("idd", productId);
                                    startActivity(intent);
                                }
                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                            // Restored for both success and error codes, but only when a body was
                            // parsed.
                            confirmText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(GONE);


                        }
                    }
                });
            } catch (Exception e) {

                confirmText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(GONE);
            }


        } else {

            confirmText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(GONE);
        }
    }


    /**
     * Cancels a request as the guest, with rellstatus as the spinner. On success the row object
     * gets the returned button text and cancel status 1, the adapter redraws, and the server's
     * message and a success dialog are shown after the cancel dialog closes.
     */
    public void getCancelRequestByGuest(int RequestId, String Description, int Type, ListRequest listRequest, RelativeLayout rellstatus) {
        rellstatus.setVisibility(View.VISIBLE);

        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(getCancelRequestByGuestservise.class).cancelRequestByGuest(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        RequestId, Description, Type
                ).enqueue(new Callback<ResponseCancelByGuest>() {
                    @Override
                    public void onFailure(Call<ResponseCancelByGuest> call, Throwable t) {

                        rellstatus.setVisibility(GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseCancelByGuest> call, Response<ResponseCancelByGuest> response) {
                        // A null body and a non-zero code both fall to the else branch; the
                        // message is shown only when there is a body.
                        if (response.body() != null && response.body().getErrorCode() == 0) {

                            // Edits the ListRequest the adapter already holds, so redrawing shows
                            // the new button without reloading the page.
                            listRequest.setButtonTextCancelRequest(response.body().getButtonText());
                            listRequest.setStatusCancelRequest(1);
                            mDataAdapter.notifyDataSetChanged();
                            rellstatus.setVisibility(GONE);


                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            // Closes the cancel dialog, which is the current actionDialog when
                            // opened through showdialogcancel.
                            actionDialog.dismiss();
                            showdescriptionsucces();

                        } else {
                            // The spinner is hidden on both error paths.
                            rellstatus.setVisibility(GONE);
                            if (response.body() != null)
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                        }
                    }
                });
            } catch (Exception e) {

                rellstatus.setVisibility(GONE);
            }


        }
    }

    /**
     * Fetches the page with the given id and opens its body in TestActivity2help; a non-zero code
     * shows the server's message.
     */
    public void getpage(int id) {

        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(getpageservice.class).getpage(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        id

                ).enqueue(new Callback<Getpage>() {
                    @Override
                    public void onFailure(Call<Getpage> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Getpage> call, Response<Getpage> response) {
                        // Only a parsed body is acted on; network failures show nothing.
                        if ((response.body() != null)) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                Intent intent = new Intent(getActivity(), TestActivity2help.class);

                                intent.putExtra("URL_EXTRA_NAME_STR", response.body().getResult().getBody());


                                startActivity(intent);

                                loadingLayout.setVisibility(GONE);
                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }


                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Confirmation dialog shown after a guest cancel succeeds; its only button closes it.
     */
    public void showdescriptionsucces() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_succes_cancel, null);
        builder.setView(view);
        TextView textlaghv = (TextView) view.findViewById(R.id.textlaghv);
        RelativeLayout laghv = (RelativeLayout) view.findViewById(R.id.laghv);
        textlaghv.setText("بستن");

        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();

            }
        });


        successDialog = builder.create();
        // Unlike the upload dialog, this one can be closed with back or an outside tap.
        successDialog.setCancelable(true);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successDialog.show();


    }

    /**
     * Opens the guest-cancel dialog. The user picks a reason from cancelReasons and writes a
     * description, and confirming calls getCancelRequestByGuest with the request id, text, reason
     * key and the row object to update.
     */
    public void showdialogcancel(int requestId, ListRequest listRequest) {
        // Cleared so a reason picked in an earlier dialog does not carry over.
        selectedReasonKey = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getLayoutInflater().inflate(R.layout.cancel_dialog, null);


        builder.setView(view);
        RelativeLayout yes = (RelativeLayout) view.findViewById(R.id.yesrell);
        RelativeLayout no = (RelativeLayout) view.findViewById(R.id.norell);
        RelativeLayout rellstatus = (RelativeLayout) view.findViewById(R.id.rellstatus);

        // Assigned here so the reason picker below can write the chosen label into this dialog.
        categoryText = (TextView) view.findViewById(R.id.category);
        RelativeLayout category = (RelativeLayout) view.findViewById(R.id.yekprim);

        MaterialEditText aboutme = (MaterialEditText) view.findViewById(R.id.aboutme);
        TextView laws = (TextView) view.findViewById(R.id.laws);

        // Opens the cancel terms page using termsId from the last first-page response.
        laws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getpage(termsId);
            }
        });

        // Tapping the reason field opens a second dialog listing cancelReasons.
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view1 = getLayoutInflater().inflate(R.layout.categorydialog, null);
                builder.setView(view1);
                RecyclerView scrollview = (RecyclerView) view1.findViewById(R.id.recycler_city);


                scrollview.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter and the click handler below read the same cancelReasons list, so a
                // clicked position indexes the shown entry.
                cancelReasonAdapter = new cancellist(cancelReasons, getActivity());
                scrollview.setAdapter(cancelReasonAdapter);


                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // Row taps come through a touch listener built on toursfragment's ClickListener,
                // not through the adapter.
                scrollview.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), scrollview, new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        // Stores the reason key sent as Type and shows its label; the picker then
                        // closes.
                        selectedReasonKey = cancelReasons.get(position).getKey();
                        selectedLabel = cancelReasons.get(position).getValue();
                        categoryText.setText(selectedLabel);

                        dialog.dismiss();

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


            }
        });


        // The cancel dialog becomes actionDialog, replacing any earlier approve or reject dialog
        // held there.
        actionDialog = builder.create();
        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        actionDialog.show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reason must be chosen and the description must be longer than 10 characters;
                // 10 characters are rejected and 11 are accepted.
                if (selectedReasonKey == 0)
                    Utilty.showmessage(getActivity(), "نوع کنسلی را انتخاب کنید");

                else if (aboutme.getText().equals("") || aboutme.getText().length() <= 10)
                    Utilty.showmessage(getActivity(), "توضیحات را کامل کنید");

                else
                    getCancelRequestByGuest(requestId, aboutme.getText().toString(), selectedReasonKey, listRequest, rellstatus);
            }
        });
        // Closes without sending anything.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });

    }

    /**
     * Returns a new .jpg file under the app folder on external storage, or null if that folder
     * cannot be created. The name is "MI_" plus the current time formatted as day, month, year, an
     * underscore, then hours, minutes, seconds and milliseconds, so files made in different
     * milliseconds differ.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/com.prinelix.mihmansho/Files");

        // The folder is created on first use; a failed mkdirs gives null, which callers must
        // handle.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // SimpleDateFormat here uses the default time zone and locale.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());
        String mImageName = "MI_" + timeStamp + ".jpg";
        return new File(mediaStorageDir.getPath() + File.separator + mImageName);
    }

    /**
     * Scales the bitmap so its longer side equals maxSize and keeps the aspect ratio. For
     * 2000x1000 with maxSize 1000 the ratio is 2, giving 1000x500; for 1000x2000 the ratio is 0.5,
     * giving 500x1000.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        float bitmapRatio = (float) image.getWidth() / image.getHeight();
        int width;
        int height;
        // A square image has ratio 1, takes the else branch and becomes maxSize by maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (maxSize / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (maxSize * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Builds the upload progress dialog and stores its bar, percent text, status text and close
     * button in fields, where the upload listener updates them.
     */
    public void showprogressupload(int i, int tedad) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.showprogressupload, null);
        builder.setView(view);


        mUploadProgress = (ProgressBar) view.findViewById(R.id.upload_progress);
        progressText = (TextView) view.findViewById(R.id.textprogress);
        closeText = (TextView) view.findViewById(R.id.textlaghv);
        closeLayout = (RelativeLayout) view.findViewById(R.id.laghv);
        uploadStatusText = (TextView) view.findViewById(R.id.textstatus);


        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadDialog.dismiss();
            }
        });

        uploadDialog = builder.create();
        // The dialog cannot be closed with back or an outside tap; only its close button dismisses
        // it.
        uploadDialog.setCancelable(false);
        uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        uploadDialog.show();

    }

    /**
     * Builds a progress listener that always follows the newest upload id and writes its
     * percentage, speed log and finish state into the views set up by showprogressupload.
     */
    @NonNull
    private ProgressListener getUploadListener() {

        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // The first event becomes the reference, so the id comparisons below always have
                // something to compare with.
                if (mLastUploadingingInfo == null) {
                    mLastUploadingingInfo = progressInfo;
                }
                // ignore progress from an older upload
                if (progressInfo.getId() < mLastUploadingingInfo.getId()) {
                    return;
                }
                // A higher id replaces the reference: after an event with id 5, an event with id 6
                // becomes the one shown, and later id-5 events are dropped by the check above.
                if (progressInfo.getId() > mLastUploadingingInfo.getId()) {
                    mLastUploadingingInfo = progressInfo;
                }
                // The percentage always comes from the newest record, not necessarily from the
                // event that just arrived.
                int percent = mLastUploadingingInfo.getPercent();
                mUploadProgress.setProgress(percent);

                // The percent text is shown with Persian numerals.
                progressText.setText(FormatHelper.toPersianNumber2(percent + " % "));


                Log.d("sam", "--Upload-- " + percent + " %  " + mLastUploadingingInfo.getSpeed() + " byte/s " + " " + mLastUploadingingInfo.toString());
                // On finish the status line reports success and the close button gets its label.
                if (mLastUploadingingInfo.isFinish()) {

                    uploadStatusText.setText("تصاویر با موفقیت ارسال شد !");
                    closeText.setText("بستن");
                    Log.d("sam", "--Upload-- " + "finish");
                }

            }

            // Errors post an empty Runnable to mHandler, so an upload error changes nothing on
            // screen.
            @Override
            public void onError(long id, Exception e) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });

            }


        };

    }

}
