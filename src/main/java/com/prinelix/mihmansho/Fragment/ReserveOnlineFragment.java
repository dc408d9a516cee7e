/*
 * Shows the user's reservation requests as a paged list and lets them confirm, reject, cancel as a
 * guest, or message the other side. getlistrequest fetches page one (20 items) and rebuilds the
 * adapter through load. The load-more listener increments the static currentPage and, after a
 * one-second background delay and a connectivity check, getlistrequestmore appends the next page.
 * Confirm and reject run through the verificationmodule dialog into yesrequest or norequest, which
 * reuse that dialog's confirmText, progressBar and activeDialog fields. Guest cancels and chat
 * requests arrive as EventBus events, received only between onStart and onDestroy.
 */
package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Filter;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.Getpage;
import com.prinelix.mihmansho.Model.ListRequest;
import com.prinelix.mihmansho.Model.ResponseCancelByGuest;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.Model.UserrequestCurrent;
import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkchat;
import com.prinelix.mihmansho.event.sendcancel;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Implements MyListener so the re-login flow can report back: callbacksuccses reloads page one and
 * callbackinvalid sends the user to login. SwipeRefreshLayout.OnRefreshListener routes the swipe
 * gesture to onRefresh.
 */
public class ReserveOnlineFragment extends Fragment implements MyListener, SwipeRefreshLayout.OnRefreshListener {
    private LRecyclerView mRecyclerView = null;
    private DataAdapterrequest mDataAdapter = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Built during field initialisation, so the Handler binds to the Looper of the thread that
     * constructs the fragment. Its constructor also fills fragmentRef, which the load-more
     * callback reads as well.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    RelativeLayout dialogStatusLayout;

    private ProgressBar mUploadProgress;
    /**
     * Newest progress snapshot seen by the upload listener. Events from an older upload id are
     * ignored against it.
     */
    private ProgressInfo mLastUploadingingInfo;
    /**
     * Filled by the application's injector in onCreateView. Every network method here builds its
     * service from it, so none may run before injection.
     */
    @Inject
    Retrofit retrofit;
    RelativeLayout toolbarLayout;
    /**
     * Set from the server's next-page flag on every successful list response. The load-more
     * listener reads it to choose between fetching another page and showing the no-more footer.
     */
    boolean hasNextPage = false;
    boolean refreshRequested;
    String requestText;
    boolean emptyFlag = false;
    int reserveType;
    int productType;
    TextView headerText;
    RelativeLayout backArrowLayout;
    RelativeLayout statusLayout;
    RelativeLayout statusLayout2;
    TextView categoryText;
    /**
     * Cancel reasons from the latest successful page-one response. showdialogcancel lists them in
     * its picker and reads the chosen key from them by position.
     */
    List<filtermodel> cancelItems = new ArrayList<>();
    cancellist cancelAdapter;
    String startDate = null;
    String endDate = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    String categoryName;
    /**
     * Page id of the cancel terms, taken from the page-one response. Tapping the laws text in the
     * cancel dialog hands it to getpage.
     */
    int cancelTermsId;
    /**
     * Reject reason sent as the cancel description: "1", "2" or "3" according to the radio button
     * checked in verificationmodule.
     */
    String cancelReason = "";
    /**
     * Cleared each time verificationmodule opens and set by any radio check. Rejecting is blocked
     * until it is true, so a cancelReason left over from an earlier dialog is not sent unless a
     * reason is picked again.
     */
    boolean reasonSelected = false;
    int filterId;
    TextView startDateText;
    TextView endDateText;
    RelativeLayout descriptionLayout;
    TextView descriptionText;
    RelativeLayout moreLayout;
    TextView confirmText;
    ProgressBar progressBar;
    AlertDialog loadingDialog;
    TextView uploadStatusText;
    RelativeLayout fabLayout;
    TextView percentText;
    AlertDialog successDialog;
    TextView closeButton;
    int progressColor = Color.parseColor("#ffffff");
    PrefManager prefManager;
    RelativeLayout recyclerLayout;
    AlertDialog messageDialog;
    List<Filter> filters;
    boolean filterApplied;
    SkeletonRelativeLayout skeletonLayout;
    /**
     * Static, so its value is shared by every instance of this fragment. Reset to 1 on create and
     * refresh, and advanced only by the load-more listener.
     */
    static int currentPage;
    /**
     * The dialog currently on screen, from either verificationmodule or showdialogcancel.
     * Whichever opened last is what the success callbacks dismiss.
     */
    AlertDialog activeDialog;
    boolean isFirstLoad;
    /**
     * Key of the cancel category picked in showdialogcancel. Zero means nothing picked, and the
     * confirm button refuses to send until it changes.
     */
    int selectedKey = 0;
    private TabLayout tabLayout;
    /**
     * Assigned inside the PreviewHandler constructor while mHandler is being initialised. Because
     * this declaration has no initialiser, that assignment is not overwritten later.
     */
    private WeakReference<ReserveOnlineFragment> fragmentRef;

    /**
     * Opens a single-date Persian calendar with no time picker and past days allowed. The chosen
     * short date goes into startDate and its label; ShowDatePickerend does the same for endDate.
     */
    private void ShowDatePicker() {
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

    private void ShowDatePickerend() {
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
     * Appends to the current adapter without replacing it. This is how the next page lands under
     * the rows already shown.
     */
    private void addItems(ArrayList<ListRequest> dataList) {
        mDataAdapter.addAll(dataList);
    }

    /**
     * Builds a progress listener for multipart uploads. It keeps only the newest upload's numbers
     * and mirrors them into the progress bar, the percent label and the status texts.
     */
    @NonNull
    private ProgressListener getUploadListener() {
        return new ProgressListener() {
            @Override
            public void onError(long id, Exception e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // The first event seeds the snapshot, so the id comparisons below have something
                // to compare against.
                if (mLastUploadingingInfo == null) {
                    mLastUploadingingInfo = progressInfo;
                }
                // For example, with the snapshot at id 7: an event with id 6 is dropped, id 8
                // replaces the snapshot, and id 7 keeps the stored object, whose percent is then
                // redrawn.
                if (progressInfo.getId() < mLastUploadingingInfo.getId()) {
                    return;
                } else if (progressInfo.getId() > mLastUploadingingInfo.getId()) {
                    mLastUploadingingInfo = progressInfo;
                }
                // The percent is formatted with FormatHelper.toPersianNumber2 before display. Once
                // the snapshot reports finish, the status text switches to a success message and
                // the close button to "close".
                int percent = mLastUploadingingInfo.getPercent();
                mUploadProgress.setProgress(percent);
                percentText.setText(FormatHelper.toPersianNumber2(percent + " % "));
                Log.d("jdoe", "--Upload-- " + percent + " %  " + mLastUploadingingInfo.getSpeed() + " byte/s  " + mLastUploadingingInfo.toString());

                if (mLastUploadingingInfo.isFinish()) {
                    uploadStatusText.setText("تصاویر با موفقیت ارسال شد !");
                    closeButton.setText("بستن");
                    Log.d("jdoe", "--Upload-- finish");
                }
            }
        };
    }

    /**
     * Notifies the LRecyclerView wrapper rather than the inner adapter, so any header and footer
     * rows are redrawn together with the data rows.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second off the main thread, then posts -1 to fetch currentPage when online or -3
     * to show the network-error footer. Both messages are handled on mHandler's looper.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // An interrupted sleep is only logged; the connectivity check and the message
                // still follow.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(getActivity()))
                    mHandler.sendEmptyMessage(-1);
                else
                    mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }

    /**
     * Same one-second delay and connectivity check as requestData, but when online it calls
     * getlistrequestmore directly from this worker thread. Retrofit's enqueue delivers the
     * response asynchronously, so the UI updates happen in the callback.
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
                if (Utilty.isOnlinefrag(getActivity()))
                    getlistrequestmore(currentPage, 20, requestText, reserveType, productType, filterId, startDate, endDate);
                else
                    mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }

    /**
     * Chat request raised elsewhere through EventBus. It starts the five-argument sendmessage with
     * an empty message body and type 2.
     */
    @Subscribe
    public void OnCustomEvent2(checkchat chatEvent) {

        sendmessage(chatEvent.getUserid(), "", chatEvent.getProductid(), 2, chatEvent.getRequestid());
    }

    /**
     * Cancel request raised elsewhere through EventBus, carrying the request id and the list row
     * to update once the cancel succeeds.
     */
    @Subscribe
    public void OnCustomEventgetimages(sendcancel cancelEvent) {

        showdialogcancel(cancelEvent.getcancel(), cancelEvent.getListRequest());
    }

    @Override
    public void version() {

    }

    /**
     * Called when the session cannot be restored: shows the given text, then opens the login
     * screen.
     */
    @Override
    public void callbackinvalid(String words) {
        Utilty.showmessage(getActivity(), words);
        startActivity(new Intent(getActivity(), loginactivity.class));
    }

    /**
     * Called after a successful re-login. It reloads page one so the list reflects the restored
     * session.
     */
    @Override
    public void callbacksuccses() {
        getlistrequest(1, 20, reserveType, productType);
    }

    /**
     * Routes worker-thread signals onto the handler's looper. -1 loads currentPage, -2 redraws the
     * list, and -3 ends the loading state and arms a retry on the network-error footer.
     */
    private class PreviewHandler extends Handler {
        PreviewHandler(ReserveOnlineFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Once the fragment behind the weak reference has been collected, messages are dropped
            // instead of touching freed views.
            ReserveOnlineFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                // Sent by requestData after a successful connectivity check. It uses currentPage
                // together with the fragment's stored filter fields.
                case -1:
                    fragment.getlistrequestmore(currentPage, 20, fragment.requestText, fragment.reserveType, fragment.productType, fragment.filterId, fragment.startDate, fragment.endDate);
                    break;
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
                // refreshComplete(10) ends the footer's loading state. The reload hook then
                // restarts requestData, so a retry fetches the same currentPage.
                case -3:
                    fragment.mRecyclerView.refreshComplete(10);
                    fragment.notifyDataSetChanged();
                    fragment.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Builds the list screen. It binds views, injects retrofit, creates PrefManager, reads the
     * reserve type from MainActivity, wires swipe, refresh and load-more, and finally requests
     * page one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.listrequestfragment, container, false);
        mRecyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerrequest);
        toolbarLayout = rootView.findViewById(R.id.toolbar);
        statusLayout = rootView.findViewById(R.id.rellstatus);
        statusLayout2 = rootView.findViewById(R.id.rellstatus2);
        headerText = rootView.findViewById(R.id.headername);
        backArrowLayout = rootView.findViewById(R.id.backArrow);

        RelativeLayout filterlayout = rootView.findViewById(R.id.rellfilter);
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        AppCompatButton bttour = rootView.findViewById(R.id.bttour);
        AppCompatButton btexprince = rootView.findViewById(R.id.btexprience);
        AppCompatButton bthome = rootView.findViewById(R.id.bthome);
        descriptionText = rootView.findViewById(R.id.tozih);
        tabLayout = rootView.findViewById(R.id.tabs);
        descriptionLayout = rootView.findViewById(R.id.relltozih);
        fabLayout = rootView.findViewById(R.id.fabrell);
        ImageView fabImage = rootView.findViewById(R.id.fabimage);
        skeletonLayout = rootView.findViewById(R.id.rellrequestskelton);
        recyclerLayout = rootView.findViewById(R.id.rellrecycler);
        // The skeleton placeholder stays visible until the first list response hides it. Just
        // after this, the injector fills retrofit, which must stay ahead of the getlistrequest
        // call at the end of this method.
        skeletonLayout.setVisibility(View.VISIBLE);

        ((Application) getActivity().getApplication()).getNetComponentjadid("jdoe_smith").inject(this);
        this.prefManager = new PrefManager(getActivity());
        // Passes this fragment, which implements MyListener, to the Utilty constructor.
        new Utilty(this);
        headerText.setText("لیست سفارشات");
        categoryName = "همه";
        requestText = "";
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        getActivity().getIntent();
        this.reserveType = 0;
        productType = 0;
        // Overrides the zero set just above. Only a MainActivity host supplies typereserveonline;
        // any other host keeps 0.
        this.reserveType = getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).typereserveonline : 0;
        // The swipe layout is optional in the layout, so its setup is skipped when the view is
        // absent.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        toolbarLayout.setVisibility(View.GONE);
        // Pagination restarts at page 1 for each new view, because the static counter may still
        // hold another instance's page.
        currentPage = 1;

        // Type 1 titles the screen as received requests; any other value titles it as sent
        // requests. The same value is sent as the list request's type parameter.
        if (reserveType == 1) {
            headerText.setText("لیست درخواست های دریافتی");
        } else {
            headerText.setText("لیست درخواست های ارسالی");
        }
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت", "درحال دریافت", " ");

        getResources().getDimensionPixelSize(R.dimen.dp_4);
        mRecyclerView.setHasFixedSize(true);
        // The library's own pull-to-refresh is switched off, so refreshing comes from the
        // surrounding SwipeRefreshLayout and onRefresh.
        mRecyclerView.setPullRefreshEnabled(false);

        //add a OnRefreshListener, refresh data on pull down
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clears the rows and sets refreshRequested before requesting page one again.
                mDataAdapter.clear();
                refreshRequested = true;
                getlistrequest(1, 20, reserveType, productType);
            }
        });

        //add a OnLoadMoreListener for loading more pages automatically
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage is incremented before the fetch, so, for example, page 1 loaded with
                // the next-page flag set leads to a request for page 2.
                if (hasNextPage) {
                    currentPage++;
                    requestDatamore();
                } else {
                    // With no further page, the list is marked as complete and the loading footer
                    // is removed.
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }
            }
        });


        fabLayout.setVisibility(View.GONE);
        backArrowLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // First load: page 1 with 20 items for the current reserve and product types. The response
        // replaces the skeleton with the list.
        getlistrequest(1, 20, reserveType, productType);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onStart. Events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and restarts paging at 1. getlistrequest hides the spinner only on a
        // successful response.
        mSwipeRefreshLayout.setRefreshing(true);
        currentPage = 1;
        getlistrequest(1, 20, reserveType, productType);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one fragment; the check keeps it from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Asks for login when either the stored user code or the token is empty. Otherwise it opens a
     * message dialog whose send area only reveals the status layout.
     */
    public void sendmessage(int userId, int requestId) {
        if ("".equals(this.prefManager.Ucode()) || "".equals(this.prefManager.Token())) {
            startActivity(new Intent(getActivity(), loginactivity.class));
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.messagedialog, null);
            dialogBuilder.setView(dialogView);
            final MaterialEditText message = (MaterialEditText) dialogView.findViewById(R.id.message);
            RelativeLayout pnj = (RelativeLayout) dialogView.findViewById(R.id.pnj);
            dialogStatusLayout = (RelativeLayout) dialogView.findViewById(R.id.rellstatus);
            messageDialog = dialogBuilder.create();
            messageDialog.show();
            pnj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStatusLayout.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    /**
     * Sends a chat message tied to a product and request. An error code of "0" opens TestActivity2
     * on the returned link passed through Utilty.addresshelp; any other code shows the server's
     * description.
     */
    public void sendmessage(int receiveUser, String message, int productId, int type, int requestId) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {

            try {
                this.retrofit.create(postmessage.class)
                        .insertmessage(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), receiveUser, message, productId, type, (long) requestId)
                        .enqueue(new Callback<Generalmessage>() {
                            @Override
                            public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                                if (response.body() != null) {

                                    // Error 1001 with a stored username or password triggers a
                                    // silent re-login, which reports back through the MyListener
                                    // callbacks. The description of the 1001 reply is still shown
                                    // by the else branch below.
                                    if (response.body().getErrorCode().toString().equals("1001") &&
                                            (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {

                                        Utilty.Login(getActivity(), retrofit, prefManager);
                                    }
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        startActivity(new Intent(getActivity(), TestActivity2.class).putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp(response.body().getLink())));
                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Generalmessage> call, Throwable t) {
                                Utilty.showmessage(getActivity(), "خطا در ارسال پیام");
                            }
                        });
            } catch (Exception e) {
                Utilty.showmessage(getActivity(), "خطا در ارسال پیام");
            }
        }
    }

    /**
     * Retrofit definitions. Each sends the same seven headers from PrefManager (user code, token,
     * IMEI, username, password, city, app version) plus its own query or part fields.
     */
    private interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("receiveuser") int receiveUser, @Query("message") String message, @Query("productid") int productId, @Query("type") int type, @Query("RequestId") long requestId);
    }

    private interface getpageservice {
        @GET("getpage")
        Call<Getpage> getpage(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id);
    }

    /**
     * Fetches a content page by id and, on error code "0", opens TestActivity2help with the page
     * body. Network failures are ignored without any message.
     */
    public void getpage(int id) {


        if (Utilty.showstatusnet(getActivity())) {
            try {
                this.retrofit.create(getpageservice.class)
                        .getpage(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), id)
                        .enqueue(new Callback<Getpage>() {
                            public void onFailure(Call<Getpage> call, Throwable th) {
                            }

                            public void onResponse(Call<Getpage> call, Response<Getpage> response) {
                                if (response.body() != null) {

                                    if (response.body().getErrorCode().toString().equals("0")) {

                                        Intent intent = new Intent(getActivity(), TestActivity2help.class);
                                        intent.putExtra("URL_EXTRA_NAME_STR", response.body().getResult().getBody());
                                        startActivity(intent);
                                        statusLayout.setVisibility(View.GONE);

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
     * Replaces the list adapter with a fresh one holding only this response's rows. A reload
     * therefore shows just page one, and later pages are appended through addItems.
     */
    public void load(final UserrequestCurrent userRequests) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The row callback carries two flags. A yes opens the confirm dialog and a no opens the
        // reject dialog, both for the row's request id and product id.
        mDataAdapter = new DataAdapterrequest(productType, getActivity(), getActivity(), new DataAdapterrequest.OnItemClickListener() {
            @Override
            public void onItemClick(boolean yes, boolean no, int position) {
                if (yes) {
                    verificationmodule(true, mDataAdapter.getAll().get(position).getId(), mDataAdapter.getAll().get(position).getProductId());
                }
                if (no) {
                    verificationmodule(false, mDataAdapter.getAll().get(position).getId(), mDataAdapter.getAll().get(position).getProductId());
                }

            }
        });

        // Rows are copied into a new ArrayList because addItems takes an ArrayList of ListRequest.
        ArrayList<ListRequest> requests = new ArrayList<ListRequest>();

        requests.size();
        for (int i = 0; i < userRequests.getListRequest().size(); i++) {
            requests.add(userRequests.getListRequest().get(i));
        }

        addItems(requests);

        // The LRecyclerView wrapper is rebuilt around each new adapter, so notifyDataSetChanged
        // reaches the adapter that is currently shown.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        statusLayout.setVisibility(View.GONE);

    }

    /**
     * Confirms a request by id. It must follow verificationmodule, because it restores that
     * dialog's confirmText and progressBar on every path and dismisses activeDialog on success.
     */
    public void yesrequest(int id) {


        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                this.retrofit.create(yesservise.class)
                        .verifyrequest(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), id)
                        .enqueue(new Callback<Userrequest>() {
                            @Override
                            public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {

                                        // Analytics failures are swallowed so the dialog is still
                                        // dismissed and the list reloaded.
                                        try {
                                            Map<String, Object> eventValue = new HashMap<String, Object>();
                                            eventValue.put("user", prefManager.Username());
                                            AppMetrica.reportEvent("Yes Request", eventValue);
                                        } catch (Exception e) {

                                        }
                                        // On success the dialog closes and onRefresh reloads page
                                        // one, so the confirmed request shows its new state.
                                        activeDialog.dismiss();
                                        onRefresh();
                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }

                                // Runs after both success and error replies, putting the button
                                // label back in place of the spinner.
                                confirmText.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(Call<Userrequest> call, Throwable t) {
                                confirmText.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                confirmText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            confirmText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private interface yesservise {
        @GET("verifyrequest")
        Call<Userrequest> verifyrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id);
    }

    /**
     * Rejects a request with the reason code from verificationmodule as the description. Like
     * yesrequest, it relies on that dialog's fields.
     */
    public void norequest(int id, String description, int productId) {


        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                this.retrofit.create(noservise.class)
                        .cancelrequest(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), id, description)
                        .enqueue(new Callback<Userrequest>() {
                            @Override
                            public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                                if (response.body() != null) {

                                    // Here the error code is compared as a number, whereas
                                    // yesrequest compares its string form with "0".
                                    if (response.body().getErrorCode() == 0) {

                                        activeDialog.dismiss();
                                        onRefresh();

                                        try {
                                            Map<String, Object> eventValue = new HashMap<String, Object>();
                                            eventValue.put("user", prefManager.Username());
                                            AppMetrica.reportEvent("No Request", eventValue);
                                        } catch (Exception e) {

                                        }

                                        // After a successful reject, reason "1" opens fragactivity
                                        // with id 4, type 1 and the product id, and reason "3"
                                        // opens it with type 2. Reason "2" opens nothing more.
                                        if (description.equals("1")) {
                                            startActivity(new Intent(getActivity(), fragactivity.class)
                                                    .putExtra("id", 4)
                                                    .putExtra("type", 1)
                                                    .putExtra("idd", productId)
                                            );
                                        }
                                        if (description.equals("3")) {
                                            startActivity(new Intent(getActivity(), fragactivity.class)
                                                    .putExtra("id", 4)
                                                    .putExtra("type", 2)
                                                    .putExtra("idd", productId)
                                            );
                                        }
                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                                confirmText.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(Call<Userrequest> call, Throwable t) {
                                confirmText.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                confirmText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            confirmText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private interface noservise {
        @GET("cancelrequest")
        Call<Userrequest> cancelrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id, @Query("Description") String description);
    }

    /**
     * Builds the confirm or reject dialog and stores its label, spinner and dialog in fields for
     * yesrequest or norequest. For a reject, the reason radio group is shown and one reason must
     * be checked before sending.
     */
    public void verificationmodule(boolean isConfirm, int requestId, int productId) {
        reasonSelected = false;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.verificationmodule, null);
        dialogBuilder.setView(dialogView);
        AppCompatButton yes = (AppCompatButton) dialogView.findViewById(R.id.yes);
        AppCompatButton no = (AppCompatButton) dialogView.findViewById(R.id.no);
        RelativeLayout yesButton = (RelativeLayout) dialogView.findViewById(R.id.pnj);
        RelativeLayout noButton = (RelativeLayout) dialogView.findViewById(R.id.radio);
        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radiogroup);
        TextView text = (TextView) dialogView.findViewById(R.id.txyek);
        RelativeLayout notext = (RelativeLayout) dialogView.findViewById(R.id.pnjcancel);
        // Kept in fields rather than locals because the network callbacks in yesrequest and
        // norequest toggle them after the reply.
        confirmText = (TextView) dialogView.findViewById(R.id.filterdone);
        progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);

        // The confirm mode hides the reason controls; the reject mode shows them and uses a
        // different button background and wording.
        if (isConfirm) {
            text.setText("از تایید این درخواست اطمینان دارید ؟");
            confirmText.setText("تایید درخواست");
            yesButton.setBackgroundResource(R.drawable.taeed);
            noButton.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        } else {
            noButton.setVisibility(View.VISIBLE);
            confirmText.setText("رد درخواست");
            yesButton.setBackgroundResource(R.drawable.laghv);
            text.setText("از رد این درخواست اطمینان دارید ؟");
            radioGroup.setVisibility(View.VISIBLE);
        }

        // Tints the indeterminate spinner with progressColor (white) so it shows on the button
        // background.
        progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        activeDialog = dialogBuilder.create();
        activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activeDialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is swapped for the spinner before the request; the request methods
                // swap it back when they finish.
                if (isConfirm) {
                    confirmText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    yesrequest(requestId);
                } else {
                    // For example, opening a reject dialog and tapping send without checking a
                    // reason only shows a prompt, because reasonSelected was cleared when the
                    // dialog opened.
                    if (reasonSelected) {
                        confirmText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        norequest(requestId, cancelReason, productId);
                    } else {
                        Utilty.showmessage(getActivity(), "لطفا علت رد رزرو را مشخص کنید !!");
                    }
                }
            }
        });


        notext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });

        // Reason mapping: takmil gives "1", price gives "2" and other gives "3". These codes
        // decide in norequest whether a follow-up screen opens.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The chosen reason is sent as the cancel description
                if (checkedId == R.id.takmil) {
                    cancelReason = "1";
                    reasonSelected = true;
                }
                if (checkedId == R.id.other) {
                    cancelReason = "3";
                    reasonSelected = true;
                }
                if (checkedId == R.id.price) {
                    cancelReason = "2";
                    reasonSelected = true;
                }


            }
        });


    }


    /**
     * Loads a page and rebuilds the list. On error code 0 it stores paging, cancel reasons,
     * cancel-terms id and filters, then calls load. When offline, only the status layout is shown.
     */
    public void getlistrequest(int pageNumber, int pageSize, int type, int typeProduct) {
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                this.retrofit.create(getlistrequestservise.class)
                        .currentRequest(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), pageNumber, pageSize, type, typeProduct)
                        .enqueue(new Callback<UserrequestCurrent>() {
                            @Override
                            public void onResponse(Call<UserrequestCurrent> call, Response<UserrequestCurrent> response) {
                                // The skeleton is hidden as soon as any reply arrives, even one
                                // with no body or an error code.
                                skeletonLayout.setVisibility(View.GONE);
                                recyclerLayout.setVisibility(View.VISIBLE);
                                if (response.body() != null) {

                                    // Error 1001 with stored credentials starts a re-login;
                                    // callbacksuccses then calls this method again for page one.
                                    if (response.body().getErrorCode().toString().equals("1001") &&
                                            (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {

                                        Utilty.Login(getActivity(), retrofit, prefManager);
                                    }
                                    if (response.body().getErrorCode().intValue() == 0) {
                                        hasNextPage = response.body().getHasPageNext();
                                        cancelItems = response.body().getCancelRequestItems();
                                        cancelTermsId = response.body().getCancelTermsAndCondition();
                                        filters = response.body().getFilters();
                                        filterApplied = false;
                                        descriptionLayout.setVisibility(View.GONE);
                                        load(response.body());
                                        statusLayout.setVisibility(View.GONE);
                                        statusLayout2.setVisibility(View.GONE);
                                        mSwipeRefreshLayout.setRefreshing(false);
                                        // An empty page shows the description panel filled with
                                        // the server's description text.
                                        if (response.body().getListRequest().size() == 0) {
                                            descriptionLayout.setVisibility(View.VISIBLE);
                                            descriptionText.setText(response.body().getErrorDescription());
                                        }
                                        // The more layout and loading dialog are touched only when
                                        // isFirstLoad is set.
                                        if (isFirstLoad) {
                                            moreLayout.setVisibility(View.GONE);
                                            loadingDialog.dismiss();

                                        }

                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                            }

                            // On failure both status layouts are hidden, leaving whatever the list
                            // already showed.
                            @Override
                            public void onFailure(Call<UserrequestCurrent> call, Throwable t) {
                                statusLayout.setVisibility(View.GONE);

                                statusLayout2.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);

                statusLayout2.setVisibility(View.GONE);
            }
        } else {
            // The offline branch shows the status layout instead of making a request.
            statusLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One endpoint serves both the first page and later pages; pageNumber and pageSize select the
     * slice, type and typeproduct the list kind.
     */
    private interface getlistrequestservise {
        @GET("CurrentRequest")
        Call<UserrequestCurrent> currentRequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password,
                                           @Header("city") int city, @Header("version") String version, @Query("pagenumber") int pageNumber, @Query("pagesize") int pageSize, @Query("type") int type, @Query("typeproduct") int typeProduct);
    }

    /**
     * Appends a later page. It updates hasNextPage and adds the rows to the existing adapter; a
     * failure posts -3 so the footer offers a retry.
     */
    public void getlistrequestmore(int pageNumber, int pageSize, final String requestText, final int type, final int typeProduct, final int filterId, String startDate, String endDate) {

        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                this.retrofit.create(getlistrequestservise.class)
                        .currentRequest(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), pageNumber, pageSize, type, typeProduct)
                        .enqueue(new Callback<UserrequestCurrent>() {
                            @Override
                            public void onResponse(Call<UserrequestCurrent> call, Response<UserrequestCurrent> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().intValue() == 0) {
                                        hasNextPage = response.body().getHasPageNext();

                                        // Reads the fragment through the weak reference set by
                                        // PreviewHandler, so a collected fragment receives no
                                        // rows.
                                        final ReserveOnlineFragment fragment = fragmentRef.get(); //for Memory Leak
                                        if (fragment == null) {
                                            return;
                                        }
                                        ArrayList<ListRequest> requests = new ArrayList<ListRequest>();

                                        for (int i = 0; i < response.body().getListRequest().size(); i++) {
                                            requests.add(response.body().getListRequest().get(i));
                                        }

                                        fragment.addItems(requests);
                                        // refreshComplete(10) ends the footer's loading state once
                                        // the new rows are added.
                                        fragment.mRecyclerView.refreshComplete(10);


                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UserrequestCurrent> call, Throwable t) {
                                mHandler.sendEmptyMessage(-3);
                            }
                        });
            } catch (Exception e) {
                mHandler.sendEmptyMessage(-3);
            }
        }
    }

    /**
     * Multipart upload definition: the request id and product id go as text parts and the images
     * as a list of file parts.
     */
    private interface FileUploadService {
        @Multipart
        @POST("SaveImageRequest")
        Call<Object> saveImageRequest(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int cityId,
                @Header("version") String version,
                @Part("RequestId") RequestBody requestId,
                @Part("ProductId") RequestBody productId,
                @Part List<MultipartBody.Part> files);
    }

    /**
     * Shows the confirmation after a successful guest cancel. Its close area dismisses it, and it
     * can also be cancelled by back or by tapping outside.
     */
    public void showdescriptionsucces() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_succes_cancel, null);
        dialogBuilder.setView(dialogView);
        TextView close = dialogView.findViewById(R.id.textlaghv);
        RelativeLayout closeRelative = dialogView.findViewById(R.id.laghv);
        close.setText("بستن");
        successDialog = dialogBuilder.create();
        closeRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });

        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        successDialog.setCancelable(true);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        successDialog.show();
    }

    /**
     * Sends a guest cancel with the typed description and the chosen category key. The given
     * progress view shows until a reply, failure, exception or the offline check hides it.
     */
    public void getCancelRequestByGuest(int requestId, String description, int type, final ListRequest listRequest, RelativeLayout progress) {

        progress.setVisibility(View.VISIBLE);
        Utilty.showstatusnet(getActivity());
        if (Utilty.showstatusnet(getActivity())) {
            try {
                this.retrofit.create(getCancelRequestByGuestservise.class)
                        .cancelRequestByGuest(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), prefManager.getVersion(), requestId, description, type)
                        .enqueue(new Callback<ResponseCancelByGuest>() {
                            @Override
                            public void onResponse(Call<ResponseCancelByGuest> call, Response<ResponseCancelByGuest> response) {
                                // On success the row object itself is updated, with the server's
                                // button text and status 1, and the adapter is redrawn, so no
                                // reload is needed.
                                if (response.body() != null && response.body().getErrorCode() == 0) {
                                    listRequest.setButtonTextCancelRequest(response.body().getButtonText());
                                    listRequest.setStatusCancelRequest(1);
                                    mDataAdapter.notifyDataSetChanged();
                                    progress.setVisibility(View.GONE);
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    activeDialog.dismiss();
                                    showdescriptionsucces();


                                } else {
                                    // The progress view is hidden on every other reply. A
                                    // description is shown only when a body exists.
                                    progress.setVisibility(View.GONE);
                                    if (response.body() != null)
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseCancelByGuest> call, Throwable t) {
                                progress.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                progress.setVisibility(View.GONE);
            }
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    private interface getCancelRequestByGuestservise {
        @GET("CancelRequestByGuest")
        Call<ResponseCancelByGuest> cancelRequestByGuest(@Header("ucode") String ucode, @Header("Token") String token,
                                              @Header("IMEI") String imei,
                                              @Header("username") String username,
                                              @Header("password") String password,
                                              @Header("city") int city,
                                              @Header("version") String version,
                                              @Query("RequestId") int requestId,
                                              @Query("Description") String description,
                                              @Query("Type") int type);
    }

    /**
     * Builds the guest-cancel dialog. The category picker fills selectedKey from cancelItems, the
     * laws text opens the cancel terms page, and sending needs a category and a description longer
     * than 10 characters.
     */
    public void showdialogcancel(final int requestId, final ListRequest listRequest) {
        // Resets the chosen category so a key from an earlier dialog cannot be sent.
        selectedKey = 0;
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.cancel_dialog, null);
        dialogBuilder.setView(dialogView);
        RelativeLayout yes = dialogView.findViewById(R.id.yesrell);
        RelativeLayout no = dialogView.findViewById(R.id.norell);
        RelativeLayout progressLayout = dialogView.findViewById(R.id.rellstatus);

        categoryText = dialogView.findViewById(R.id.category);
        RelativeLayout category = dialogView.findViewById(R.id.yekprim);
        final MaterialEditText about = dialogView.findViewById(R.id.aboutme);
        TextView laws = dialogView.findViewById(R.id.laws);


        // Opens the terms page whose id came with the last page-one response.
        laws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getpage(cancelTermsId);
            }
        });
        // The picker is built from cancelItems each time it opens, so it lists the reasons from
        // the latest successful page-one load.
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();

                View dialogView = inflater.inflate(R.layout.categorydialog, null);
                dialogBuilder.setView(dialogView);
                RecyclerView cancelReasonRecycler = dialogView.findViewById(R.id.recycler_city);
                cancelReasonRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                cancelAdapter = new cancellist(cancelItems, getActivity());

                cancelReasonRecycler.setAdapter(cancelAdapter);

                AlertDialog dialog = dialogBuilder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // A tap stores the reason's key and shows its text, then closes only the picker,
                // leaving the cancel dialog open.
                cancelReasonRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), cancelReasonRecycler,
                        new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                selectedKey = cancelItems.get(position).getKey();
                                categoryName = cancelItems.get(position).getValue();
                                categoryText.setText(categoryName);
                                dialog.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));

            }
        });

        // This dialog becomes activeDialog, which getCancelRequestByGuest dismisses on success.
        activeDialog = dialogBuilder.create();

        activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activeDialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A key of 0 means no category was picked, so the request is not sent.
                if (selectedKey == 0) {
                    Utilty.showmessage(getActivity(), "نوع کنسلی را انتخاب کنید");
                } else {
                    // For example, a 10-character description is refused and an 11-character one
                    // is sent.
                    if (!about.getText().equals("") && about.getText().length() > 10) {
                        getCancelRequestByGuest(requestId, about.getText().toString(), selectedKey, listRequest, progressLayout);

                    } else {
                        Utilty.showmessage(getActivity(), "توضیحات را کامل کنید");
                    }
                }
            }
        });

        // The cancel button closes the dialog without sending anything.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });
    }

}
