/*
 * Shows a paged list of requests from a Retrofit service, with status tabs and filters, and lets
 * the user accept, reject or cancel single entries through dialogs. On creation the fragment calls
 * getfilterrequest. Its response sets the default status, product type, date type and filter
 * options, then starts getlistrequest for page 1. That response builds the status tabs once (while
 * firstLoad is true), rebuilds the adapter through load and refills shownRequests. Scrolling to
 * the end raises the static pageIndex, and after a one-second background delay getlistrequestmore
 * appends the next page. Accept and reject go through verificationmodule into yesrequest or
 * norequest, and a sendcancel EventBus event opens showdialogcancel. Views of the open dialog are
 * kept in fields (dialog, actionButton, noRequestProgress, categoryText) that each new dialog
 * overwrites, so network callbacks act on the dialog opened most recently.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public class listrequestfragmenthost extends Fragment implements MyListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so one value is shared by every instance of this fragment. It holds the page number
     * last requested: getlistrequest sets it to its pagenumber argument, and the load-more
     * listener adds 1 before fetching.
     */
    static int pageIndex;
    private LRecyclerView mRecyclerView = null;
    private DataAdapterrequest mDataAdapter = null;
    /**
     * The PreviewHandler constructor assigns ref while this field initializer runs. ref has no
     * initializer of its own, so that value is kept and is already set before onCreateView.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Weak link to this fragment, read by PreviewHandler.handleMessage and by getlistrequestmore's
     * callback, which both return early when it has been cleared.
     */
    private WeakReference<listrequestfragmenthost> ref;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView headerText;
    /**
     * Sent as the type query on every list call and used to choose the header text. onCreateView
     * sets it to 1.
     */
    int requestType;
    /**
     * Sent as the typeDate query on every list call. It is read from this field rather than passed
     * in, and is overwritten by the filter response's first date type and by the date-type picker
     * in the filter dialog.
     */
    int dateType=1;
    /**
     * Sent as typeproduct on list calls and handed to each new DataAdapterrequest in load. It
     * starts at 0 until the filter response supplies its first product type.
     */
    int productType;
    boolean requestRunning=false;
    /**
     * Status of the selected tab, sent as the status query. Set from the filter response's default
     * tab, from filters by tab index when a tab is selected, and forced to 1 by the filter
     * dialog's confirm button.
     */
    int statusCode;
    String searchText;
    /**
     * Status filters from the last successful list response. Index i here matches tab i in
     * tabLayout, and the tab listener relies on that match to pick a status.
     */
    List<Filter> filters=new ArrayList<>();
    /**
     * True until the first successful list response. While true, that response adds the tabs and
     * selects the default one, and the tab listener ignores selections, so building tabs does not
     * start extra loads.
     */
    boolean firstLoad=true;
    RelativeLayout fabLayout;
    boolean isRefreshing;
    /**
     * Taken from the last list response's HasPageNext flag. Load-more fetches another page only
     * while it is true.
     */
    boolean hasNextPage=false;
    RelativeLayout statusLayout;
    RelativeLayout loadingLayout;
    private ProgressBar mUploadProgress;
    RelativeLayout refreshLayout;
    /**
     * When true, a successful list load hides refreshLayout and dismisses loadingDialog.
     */
    boolean dismissOnLoad;
    RelativeLayout tozihLayout;
    TextView tozihText;
    int pageCount=1;
    /**
     * Cancel reasons from the last successful list response. showdialogcancel's reason picker
     * shows this list and reads keys from it by position.
     */
    List<filtermodel> cancelItems=new ArrayList<>();
    /**
     * Rows in the same order as mDataAdapter. Item click positions are used as indexes here, so
     * every addition goes through addItems, which appends to both.
     */
    List<ListRequest> shownRequests=new ArrayList<>();
    /**
     * Start date picked in the filter dialog, as a Persian short date string. It stays null until
     * one is picked and is sent as StartDate on list calls.
     */
    String startDate = null;
    /**
     * End date counterpart of startDate, sent as EndDate. It is null until picked.
     */
    String endDate = null;
    TextView successText;
    TextView closeText;
    RelativeLayout messageStatusLayout;
    ImageView fabImage;
    TextView startDateText;
    RelativeLayout helpLayout;
     View rootView;
    RelativeLayout backArrow;
    TextView endDateView;
     cancellist cancelAdapter;
     /**
      * Colour applied with SRC_IN to the indeterminate drawable of the progress bar in the
      * accept/reject dialog.
      */
     int progressColor= Color.parseColor("#ffffff");
    /**
     * dialog holds whichever filter, cancel or accept/reject dialog was opened last. Callbacks
     * that call dialog.dismiss() close that one.
     */
    AlertDialog dialog,loadingDialog,successDialog, messageDialog;
    /**
     * Filled by the network component's inject call in onCreateView. Every service method below
     * needs it, so none may run before that call.
     */
    @Inject
     Retrofit retrofit;
     TextView categoryText;
     String categoryName;
     TextView percentText;
     /**
      * Product types from the filter response. The first entry's key becomes the default
      * productType.
      */
     List<filtermodel> typeProducts;
     categorylist2 categoryAdapter;
    PrefManager prefManager;
    TextView emptyText;
    String defaultFilterName;
    /**
     * Date types from the filter response. They feed the date-type picker in the filter dialog.
     */
    List<filtermodel> typeDates;
    TabLayout tabLayout;
    /**
     * Server flags from the filter response that decide whether the search box and the date row
     * appear in the filter dialog.
     */
    boolean showSearchBox=true;
         boolean showDateBox=false;
    String searchPlaceholder="";
    TextView filterNameText;
    private ProgressInfo mLastUploadingingInfo;

    /**
     * While false, an empty result for status 1 or 3 (with type other than 2) shows helpLayout.
     */
    boolean showEmptyHelp=false;
    /**
     * Id of the cancellation terms page from the last list response. The terms link in the cancel
     * dialog opens it through getpage.
     */
    int termsPageId;
    /**
     * Rejection reason picked in the accept/reject dialog: "1", "2" or "3", or empty when none is
     * picked. It is sent as the Description of cancelrequest.
     */
    String cancelReasonCode="";
    /**
     * Cancel reason key picked in the cancel dialog. 0 means nothing is picked, and the confirm
     * button refuses to send in that case.
     */
    int cancelReasonId=0;
    /**
     * Set true once a rejection reason is checked. Rejecting stays blocked until then.
     */
    boolean hasReason=false;
    /**
     * Point at the confirm text and spinner of the accept/reject dialog opened last. yesrequest
     * and norequest swap them back to the button whenever they finish.
     */
    TextView actionButton;
    ProgressBar noRequestProgress;
    private GuideView mGuideView;
    private GuideView.Builder builder;


    /**
     * Opens a single-date Persian calendar without time. The picked date is stored in startDate
     * and shown in startDateText. startDateText is assigned only when the filter dialog opens, so
     * this is reached from that dialog's start row.
     */
    final void ShowDatePicker() {

        DatePickerDialog picker = new DatePickerDialog(getActivity());
        picker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        picker.setEnableTimePicker(false);
        picker.setDisableDaysAgo(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {

                // The short Persian form is the exact string later sent as the StartDate query.
                startDate = singleDate.getPersianShortDate();
                startDateText.setText(startDate);

            }
        });
        picker.showDialog();

    }
    /**
     * Same picker as ShowDatePicker, but the date goes to endDate and to endDateView, which is
     * also assigned only when the filter dialog opens.
     */
    final void ShowDatePickerend() {

        DatePickerDialog picker = new DatePickerDialog(getActivity());
        picker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        picker.setEnableTimePicker(false);
        picker.setDisableDaysAgo(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar singleDate) {

            endDate = singleDate.getPersianShortDate();
                endDateView.setText(endDate);

            }
        });
        picker.showDialog();

    }

    /**
     * Appends to shownRequests and the adapter in one step, so a row's adapter position stays a
     * valid index into shownRequests.
     */
    private void addItems(ArrayList<ListRequest> list) {


             shownRequests.addAll(list);
             mDataAdapter.addAll(list);

    }

    /** Create a File for saving an image */
    private  File getOutputMediaFile(){
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + "com.prinelix.mihmansho"
                + "/Files");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            // Returns null when the folder is missing and cannot be made, so callers must check
            // for null.
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());
        File mediaFile;
        String mImageName="MI_"+ timeStamp +".jpg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);

        return mediaFile;
    }
    /**
     * Upload progress listener. It keeps the ProgressInfo with the highest id and shows that one's
     * percent in mUploadProgress and percentText.
     */
    @NonNull
    private me.jessyan.progressmanager.ProgressListener getUploadListener() {
        return new me.jessyan.progressmanager.ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {

                // The first callback seeds the tracked info, so the id comparisons below always
                // have a value to compare against.
                if(mLastUploadingingInfo==null)
                    mLastUploadingingInfo=progressInfo;
                // Ids order upload sessions. If id 7 is tracked and an update for id 5 arrives, it
                // is dropped. An update for id 9 replaces the tracked one, and equal ids keep the
                // already tracked object.
                if (progressInfo.getId() < mLastUploadingingInfo.getId())
                    return;//take the latest progressInfo to show
                else if (progressInfo.getId() > mLastUploadingingInfo.getId())
                    mLastUploadingingInfo = progressInfo;//renew the latest progressInfo

                // The percent shown comes from the tracked info, which may be a different object
                // from the one just received.
                final int percent = mLastUploadingingInfo.getPercent();
                mUploadProgress.setProgress(percent);
                percentText.setText(FormatHelper.toPersianNumber2(percent+" % "));

                Log.d("alex", "--Upload-- " + percent + " %  " +mLastUploadingingInfo.getSpeed()+" byte/s  "+mLastUploadingingInfo.toString());

                // When the tracked upload reports it is finished, the status and close texts
                // switch to their finished wording.
                if (mLastUploadingingInfo.isFinish()) {
                    successText.setText("تصاویر با موفقیت ارسال شد !");
                    closeText.setText("بستن");
                    Log.d("alex", "--Upload-- finish");

                }

            }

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

    /**
     * Notifies the LRecyclerView wrapper rather than mDataAdapter, so header and footer rows are
     * included.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Retry path, used by the network-error reload set in PreviewHandler. After one second on a
     * worker thread it posts -1 (fetch the next page) when online, or -3 (offline handling) when
     * not.
     */
    private void requestData() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    // The one-second pause delays each retry, so repeated reload taps cannot fire
                    // back-to-back requests.
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }


                    // The connectivity check runs on the worker thread. Only a message code is
                    // passed back, and PreviewHandler acts on it.
                    if (Utilty.isOnlinefrag(getActivity())){
                        mHandler.sendEmptyMessage(-1);
                    }
                    else
                    {
                        mHandler.sendEmptyMessage(-3);

                    }

            }
        }.start();

    }
    /**
     * Fetches the page already stored in pageIndex; the load-more listener raises it before
     * calling this. After a one-second pause it calls getlistrequestmore with the current filter
     * fields and a page size of 20, or posts -3 when offline.
     */
    private void requestDatamore() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }


                    if (Utilty.isOnlinefrag(getActivity())){
                        // Retrofit's enqueue does not block, so this is safe on the worker thread.
                        // On Android its callbacks come back on the main thread, which is where
                        // they touch views.
                        getlistrequestmore(pageIndex,20,searchText,requestType,productType,statusCode,startDate,endDate);

                    }
                    else
                    {
                        mHandler.sendEmptyMessage(-3);

                    }

            }
        }.start();

    }


    /**
     * EventBus subscriber. A checkchat event starts a type-2 insertmessage call with empty text
     * for that user, product and request.
     */
    @Subscribe
   public void OnCustomEvent2(checkchat checkcha) {
        sendmessage(checkcha.getUserid(),"",checkcha.getProductid(),2,checkcha.getRequestid());

    }


    /**
     * EventBus subscriber. A sendcancel event opens the guest-cancel dialog for the request it
     * carries.
     */
    @Subscribe
    public void OnCustomEventgetimages(sendcancel cancell) {
       showdialogcancel(cancell.getcancel(),cancell.getListRequest());

    }

    /**
     * MyListener callback: shows msg, then opens the login screen.
     */
    @Override
    public void callbackinvalid(String msg) {
        Utilty.showmessage(getActivity(),msg);
        startActivity(new Intent(getActivity(),loginactivity.class));

    }

    /**
     * MyListener success callback: reloads page 1 with type fixed at 1 rather than the requestType
     * field, keeping the other current filters.
     */
    @Override
    public void callbacksuccses() {
        getlistrequest(1,20,searchText,1,productType,statusCode,startDate,endDate);
    }

    @Override
    public void version() {

    }


    /**
     * Like every service interface here, it sends the stored ucode, token, IMEI, username,
     * password, city and version from PrefManager as headers on each call.
     */
    private  interface getCancelRequestByGuestservise {
        @GET("CancelRequestByGuest")
        Call<ResponseCancelByGuest> cancelRequestByGuest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("RequestId") int RequestId, @Query("Description") String Description, @Query("Type") int Type);
    }

    /**
     * Sends a guest cancellation with the reason key Type and the typed Description.
     * relativeLayout is the cancel dialog's progress overlay: it is shown now and hidden on every
     * outcome. On error code 0 the row object is updated in place, the cancel dialog is closed and
     * a success dialog opens.
     */
    public void getCancelRequestByGuest(int RequestId , String Description , int Type, ListRequest listRequest, RelativeLayout relativeLayout)
    {
        relativeLayout.setVisibility(View.VISIBLE);
        Utilty.showstatusnet(getActivity());
        // The boolean from Utilty.showstatusnet decides whether the call is sent at all. When it
        // is false, the overlay shown above stays visible.
        if(Utilty.showstatusnet(getActivity())){
            try {
                getCancelRequestByGuestservise service = retrofit.create(getCancelRequestByGuestservise.class);
                Call<ResponseCancelByGuest> call = service.cancelRequestByGuest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI() , prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),RequestId,Description,Type);
                call.enqueue(new retrofit2.Callback<ResponseCancelByGuest>() {
                    @Override
                    public void onResponse(Call<ResponseCancelByGuest> call, Response<ResponseCancelByGuest> response) {
                        if(response.body()!=null && response.body().getErrorCode() == 0) {

                            // The object being changed is the same ListRequest the adapter holds,
                            // so notifying the adapter redraws the row with its new button text
                            // and cancel status, with no reload needed.
                            listRequest.setButtonTextCancelRequest(response.body().getButtonText());
                            listRequest.setStatusCancelRequest(1);
                            mDataAdapter.notifyDataSetChanged();
                            relativeLayout.setVisibility(View.GONE);
                            Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            // Closes whatever dialog is in the dialog field, which is the cancel
                            // dialog unless another dialog was opened after it.
                            dialog.dismiss();
                            showdescriptionsucces();

                        }
                        else {
                            relativeLayout.setVisibility(View.GONE);
                            // A null body only hides the overlay; a non-zero error code also shows
                            // the server's description.
                            if(response.body()!=null)
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseCancelByGuest> call, Throwable t) {
                        relativeLayout.setVisibility(View.GONE);

                    }
                });
            }
            catch (Exception e)
            {
                relativeLayout.setVisibility(View.GONE);
            }
        }

    }
    private  interface getHelpservise {
        @GET("GetHelp")
        Call<GetHelp> getHelp(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,@Query("Page") String Page);
    }

    /**
     * Asks the GetHelp endpoint for the page named PageAddress. On error code 0 it opens
     * TestActivity2help with the returned HTML in the URL_EXTRA_NAME_STR extra. Other codes and
     * failures show nothing.
     */
    public void getHelp(String PageAddress)
    {
        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){

            try {
                getHelpservise service = retrofit.create(getHelpservise.class);
                Call<GetHelp> call = service.getHelp(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),PageAddress);
                call.enqueue(new retrofit2.Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {
                        if (response.body().getErrorCode() == 0) {

                            Intent intent=new Intent(getActivity(),TestActivity2help.class);
                            intent.putExtra("URL_EXTRA_NAME_STR",response.body().getHtml());
                            startActivity(intent);

                        }


                    }
                    @Override
                    public void onFailure(Call<GetHelp> call, Throwable t) {

                    }
                });

            }
            catch (Exception e)
            {
            }
        }

    }
    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. Images smaller than
     * maxSize are scaled up too.
     */
    public Bitmap getResizedBitmap(Bitmap imagee, int maxSize) {
        int width = imagee.getWidth();
        int height = imagee.getHeight();

        float bitmapRatio = (float)width / (float) height;
        // Example: 4000×3000 with maxSize 1000 gives ratio 1.333, so width becomes 1000 and height
        // becomes (int)(1000/1.333) = 750. A 3000×4000 image takes the else branch and becomes
        // 750×1000. A square one also takes the else branch and becomes maxSize×maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(imagee, width, height, true);
    }

    private  interface getfilterrequestservise {
        @GET("GetFilterRequest")
        Call<Responsegetfilterrequest> getFilterRequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,@Query("typeproduct") int typeproduct,@Query("typerequest") int typerequest);
    }
    /**
     * First call of the load sequence. It fetches the filter defaults for producttype and
     * typerequest, stores them in fields, and only then starts the page-1 list load. The list load
     * therefore always uses server defaults for status, product type and date type.
     */
    public void getfilterrequest(int producttype,int typerequest)
    {
        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){
            try {
                getfilterrequestservise service = retrofit.create(getfilterrequestservise.class);
                Call<Responsegetfilterrequest> call = service.getFilterRequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),producttype,typerequest);
                call.enqueue(new retrofit2.Callback<Responsegetfilterrequest>() {
                    @Override
                    public void onResponse(Call<Responsegetfilterrequest> call, Response<Responsegetfilterrequest> response) {
                       if(response.body()!=null) {

                            statusCode=response.body().getDefaultStatusTab();
                            // Takes the first product type and the first date type as defaults, so
                            // the response must carry at least one entry in each list.
                            productType=response.body().getTypeProducts().get(0).getKey();
                            dateType=response.body().getTypeDate().get(0).getKey();
                            showDateBox=response.body().getShowTextBoxDate();
                            showSearchBox=response.body().getShowTextBoxSearch();
                            searchPlaceholder=response.body().getSearchPalceHolder();
                            typeProducts=response.body().getTypeProducts();
                            typeDates=response.body().getTypeDate();

                            // Passes the just-updated statusCode and productType. dateType is read
                            // from its field inside getlistrequest.
                            getlistrequest(1,20,searchText,requestType,productType,statusCode,startDate,endDate);


                        }


                    }

                    @Override
                    public void onFailure(Call<Responsegetfilterrequest> call, Throwable t) {
                        // On failure no list load starts, so both loading overlays are hidden
                        // here.
                        statusLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);

                    }
                });
            }
            catch (Exception e)
            {
                statusLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

            }
        }

    }

    private  interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI,
                                @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                @Query("receiveuser") int receiveuser, @Query("message") String message, @Query("productid") int productid,
                                @Query("type") int type, @Query("RequestId") long requestid);
    }
    /**
     * Opens a message-compose dialog only when both Ucode and Token are non-empty; otherwise it
     * opens the login screen. The send area only shows the dialog's status overlay and makes no
     * request.
     */
    public void sendmessage(int usercode,int product)
    {

        if(!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View sendmessage = getActivity().getLayoutInflater().inflate(R.layout.messagedialog, null);
            builder.setView(sendmessage);
            final MaterialEditText message=(MaterialEditText)sendmessage.findViewById(R.id.message);
            RelativeLayout pnj=(RelativeLayout)sendmessage.findViewById(R.id.pnj);
            // messageStatusLayout is a field, so it always points at the overlay of the compose
            // dialog opened most recently.
            messageStatusLayout=(RelativeLayout)sendmessage.findViewById(R.id.rellstatus);
            messageDialog = builder.create();
            messageDialog.show();
            pnj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageStatusLayout.setVisibility(View.VISIBLE);
                }
            });

        }
        else {
            startActivity(new Intent(getActivity(),loginactivity.class));

        }

    }
    /**
     * Posts a message through insertmessage. rell is sent as the type query and id is widened to
     * long for RequestId. On error code 0 it opens TestActivity2 with the link returned by the
     * server, passed through Utilty.addresshelp.
     */
    public void sendmessage(int usercode, String text,int product ,int rell,int id)
    {


        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){
            try {
                postmessage service = retrofit.create(postmessage.class);
                Call<Generalmessage> call = service.insertmessage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),usercode,text,product,rell,Long.valueOf(id));
                call.enqueue(new retrofit2.Callback<Generalmessage>() {
                    @Override
                    public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                        // Error codes are compared as strings. A 1001 re-login runs only when a
                        // username or a password is stored, and since 1001 is not "0", the error
                        // description is also shown below.
                        if (response.body().getErrorCode().toString().equals("1001") ) {
                            if(!prefManager.Username().equals("") || !prefManager.Password().equals(""))
                                Utilty.Login(getActivity(),retrofit,prefManager);


                        }

                        if(response.body().getErrorCode().toString().equals("0")){
                            Intent intent=new Intent(getActivity(),TestActivity2.class);
                            intent.putExtra("URL_EXTRA_NAME_STR",Utilty.addresshelp(response.body().getLink()));
                            startActivity(intent);
                        }
                        else {

                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }


                    }

                    @Override
                    public void onFailure(Call<Generalmessage> call, Throwable t) {

                    }
                });
            }
            catch (Exception e)
            {
            }
        }

    }

    private  interface getlistrequestservise {
        @GET("filterandsearchuserrequest")
        Call<Userrequest> filterandsearchuserrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                    @Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize, @Query("q") String q,
                                    @Query("type") int type, @Query("typeproduct") int typeproduct, @Query("StartDate") String startdate,
                                    @Query("EndDate") String enddate, @Query("status") int status,@Query("typeDate") int typeDate);
    }
    /**
     * Loads one page (normally page 1) and replaces the list with it. On error code 0 it stores
     * paging and cancel data, builds or updates the status tabs and their badges, rebuilds the
     * adapter through load, and hides every loading overlay. Offline, it shows statusLayout.
     * Refresh, tab changes, filter confirms and the filter response all end up here.
     */
    public void getlistrequest(int pagenumber,int pagesize,String q,int type,int typeproduct,int status,String startdate,String enddate)
    {
        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){
            try {

                getlistrequestservise service = retrofit.create(getlistrequestservise.class);
                // typeDate comes from the dateType field, not from a parameter, so a date type
                // picked in the filter dialog applies to every later call.
                Call<Userrequest> call = service.filterandsearchuserrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(),prefManager.getVersion(),pagenumber,pagesize,q,type,typeproduct,startdate,enddate,status,dateType);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                     if(response.body()!=null) {

                         // A 1001 code starts a background re-login when credentials are stored.
                         // It is not treated as success, so the else branch below also shows its
                         // description.
                         if (response.body().getErrorCode().toString().equals("1001")) {
                             if (!prefManager.Username().equals("") || !prefManager.Password().equals(""))
                                 Utilty.Login(getActivity(), retrofit, prefManager);


                         }


                         if (response.body().getErrorCode() == 0) {

                            // Clears any earlier no-more state, so load-more can fire again for
                            // the new result set.
                            mRecyclerView.setNoMore(false);
                            // Records the page just loaded. Load-more continues from it, so after
                            // a page-1 load the next scroll asks for page 2.
                            pageIndex=pagenumber;
                            hasNextPage=response.body().getHasPageNext();
                            cancelItems=response.body().getCancelRequestItems();
                            termsPageId=response.body().getCancelTermsAndCondition();

                                // Tabs are matched to filters by index. Tabs are added only on the
                                // first load, so later responses must return at least as many
                                // filters as the first one, or getTabAt(i) has no tab to update.
                                filters=response.body().getFilters();
                                for(int i=0;i<response.body().getFilters().size();i++) {

                                    pageCount += 1;
                                    response.body().getFilters().get(i).getStatus().intValue();
                                    int tabcode=status;
                                    if(firstLoad) {

                                        // Each tab gets the notification_badge custom view. The
                                        // lookups below read its badge container, badge text and
                                        // label on every load.
                                        tabLayout.addTab(tabLayout.newTab().setText(response.body().getFilters().get(i).getValue()));
                                        tabLayout.getTabAt(i).setCustomView(R.layout.notification_badge);

                                    }
                                    RelativeLayout rell=(RelativeLayout)  tabLayout.getTabAt(i).getCustomView().findViewById(R.id.badgerell);
                                    TextView description=(TextView)  tabLayout.getTabAt(i).getCustomView().findViewById(R.id.description);
                                    TextView text=(TextView)  tabLayout.getTabAt(i).getCustomView().findViewById(R.id.text);

                                    // An empty badge string hides the badge. Otherwise the badge
                                    // shows in Persian digits, so a badge of "3" is shown as the
                                    // Persian digit three.
                                    if(response.body().getFilters().get(i).getBadge().equals("")){
                                        rell.setVisibility(View.GONE);
                                    }
                                    else {
                                        rell.setVisibility(View.VISIBLE);
                                        text.setText(FormatHelper.toPersianNumber2(response.body().getFilters().get(i).getBadge()));

                                    }
                                    description.setText(response.body().getFilters().get(i).getValue());

                                }
                                // firstLoad is still true at this point, so select() and the
                                // automatic selection of the first added tab do not trigger the
                                // tab listener's reload.
                                if(firstLoad){
                                    for(int i=0;i<response.body().getFilters().size();i++) {
                                        // Selects the tab whose status equals the requested one.
                                        // If none matches, the tab selected when the tabs were
                                        // added stays selected.
                                        if(response.body().getFilters().get(i).getStatus()==status) {
                                            tabLayout.getTabAt(i).select();
                                        }
                                    }

                                }
                            // From now on, tab selections reload the list and later loads only
                            // update existing tabs.
                            firstLoad=false;


                            tozihLayout.setVisibility(View.GONE);

                           // Replaces the adapter and the rows, so a successful list call never
                           // appends to the previous list.
                           load(response.body());
                            statusLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setRefreshing(false);

                            // An empty result shows tozihLayout with the server's description.
                            // Example: status 1 with type 1 also shows helpLayout, while status 2,
                            // or status 3 with type 2, leaves it hidden.
                            if(response.body().getListRequest().size()==0) {
                                tozihLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                if(!showEmptyHelp) {

                                    if(status==1 && type!=2) {
                                        helpLayout.setVisibility(View.VISIBLE);
                                    }
                                    if(status==3 && type!=2) {
                                        helpLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                tozihText.setText(response.body().getErrorDescription());
                            }


                            // dismissOnLoad decides whether this load also closes the loading
                            // dialog and hides refreshLayout.
                            if(dismissOnLoad) {
                                refreshLayout.setVisibility(View.GONE);
                                loadingDialog.dismiss();
                            }

                        }
                        else {

                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }


                    }
                    }

                    // On failure the overlays are hidden and the current rows stay.
                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);

                    }
                });
            }
            catch (Exception e)
            {
                statusLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

            }
        }
        else
        {
            // When offline, the status overlay is shown and no request is sent.
            statusLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Appends the page in pagenumber to the list. The caller has already raised pageIndex, so a
     * null body or a network failure lowers it again. Example: scrolling moves pageIndex from 2 to
     * 3; if the call fails it returns to 2, and the next scroll asks for page 3 again.
     */
    public void getlistrequestmore(int pagenumber,int pagesize,String q,int type,int typeproduct,int status,String startdate,String enddate)
    {
        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){
            try {
                getlistrequestservise service = retrofit.create(getlistrequestservise.class);
                Call<Userrequest> call = service.filterandsearchuserrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),pagenumber,pagesize,q,type,typeproduct,startdate,enddate,status,dateType);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response.body() == null) {
                            pageIndex -= 1;
                            // Tells LRecyclerView the load has finished on every handled outcome,
                            // so its footer leaves the loading state.
                            mRecyclerView.refreshComplete(10);
                            return;
                        }
                        if (response.body().getErrorCode() == 0) {
                            hasNextPage=response.body().getHasPageNext();
                            // Rows are appended through the fragment held in ref. If the fragment
                            // has been cleared, the callback stops without touching views.
                            listrequestfragmenthost fragment = ref.get();
                            if (fragment == null) {
                                return;
                            }

                            // Copies the rows into an ArrayList because addItems takes
                            // ArrayList<ListRequest>.
                            ArrayList<ListRequest> models = new ArrayList<>();
                            for (int i = 0; i < response.body().getListRequest().size(); i++) {
                                models.add(response.body().getListRequest().get(i));
                            }

                            fragment.addItems(models);
                            fragment.mRecyclerView.refreshComplete(10);
                        }
                        else {
                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }


                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        pageIndex -= 1;
                        mRecyclerView.refreshComplete(10);
                    }
                });
            }
            catch (Exception e)
            {

            }
        }

    }


    private  interface getpageservice {
        @GET("getpage")
        Call<Getpage> getpage(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI
                , @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id);

    }

    /**
     * Fetches a content page by id; the cancel dialog's terms link passes termsPageId. On error
     * code "0" it opens TestActivity2help with the page body and hides statusLayout. Otherwise it
     * shows the server's description.
     */
    public void getpage(int id)
    {

        if(Utilty.showstatusnet(getActivity())){
            try {
                getpageservice service = retrofit.create(getpageservice.class);
                Call<Getpage> call = service.getpage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),id);
                call.enqueue(new retrofit2.Callback<Getpage>() {
                    @Override
                    public void onResponse(Call<Getpage> call, Response<Getpage> response) {
                        if (response.body().getErrorCode().toString().equals("0")) {
                            Intent intent=new Intent(getActivity(),TestActivity2help.class);
                            intent.putExtra("URL_EXTRA_NAME_STR",response.body().getResult().getBody());
                            startActivity(intent);
                            statusLayout.setVisibility(View.GONE);
                        }


                        else {

                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }


                    }

                    @Override
                    public void onFailure(Call<Getpage> call, Throwable t) {

                    }
                });
            }
            catch (Exception e)
            {

            }
        }

    }

    /**
     * Rebuilds the list from scratch: a new layout manager, a new DataAdapterrequest bound to the
     * current productType, a new LRecyclerViewAdapter wrapper, and a reset shownRequests. A row's
     * accept or reject tap opens verificationmodule for that row's request and product ids.
     */
    public void load(final Userrequest userrequest)
    {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mDataAdapter = new DataAdapterrequest(productType, getActivity(), getActivity(), new DataAdapterrequest.OnItemClickListener() {
            @Override
            public void onItemClick(boolean accept, boolean reject, int position) {
                if(accept) {
                    // position indexes shownRequests, which addItems keeps in the adapter's order.
                    verificationmodule(true, shownRequests.get(position).getId(), shownRequests.get(position).getProductId());
                }
                if(reject) {
                    verificationmodule(false, shownRequests.get(position).getId(), shownRequests.get(position).getProductId());
                }
            }
        });

        // Reset before addItems, so positions start at 0 again and match the new adapter.
        shownRequests = new ArrayList<>();
        ArrayList<ListRequest> models = new ArrayList<>();
        models.size();
        for (int i = 0; i < userrequest.getListRequest().size(); i++) {
            models.add(userrequest.getListRequest().get(i));
        }
        addItems(models);
        // A new wrapper replaces the old one, so pages loaded earlier are dropped from view.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        statusLayout.setVisibility(View.GONE);
    }


    private  interface FileUploadService {
        @Multipart
        @POST("SaveImageRequest")
        Call<Object> saveImageRequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username,
                               @Header("password") String password, @Header("city") int city, @Header("version") String version,
                               @Part("RequestId") RequestBody id, @Part("ProductId") RequestBody ProductId, @Part List<MultipartBody.Part> file);
    }

    /**
     * Rejection call. Description carries the reason code "1", "2" or "3" picked in the
     * accept/reject dialog.
     */
    private  interface noservise {
        @GET("cancelrequest")
        Call<Userrequest> cancelrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI
                , @Header("username") String username, @Header("password") String password,
                                    @Header("city") int city, @Header("version") String version, @Query("id") int id, @Query("Description") String Description);
    }
    /**
     * Rejects the request with reason des. On error code 0 it logs an AppMetrica event, closes the
     * dialog, reloads page 1, and for reasons "1" and "2" opens fragactivity for productid. Every
     * outcome ends by swapping the spinner back to the action button.
     */
    public void norequest(final int requestid, String des, int productid)
    {
        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){
            try {
                noservise service = retrofit.create(noservise.class);
                Call<Userrequest> call = service.cancelrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),requestid,des);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode() == 0) {

                                // Analytics is wrapped in its own try block, so a reporting error
                                // cannot stop the dismiss and refresh below.
                                try {
                                    Map<String, Object> eventAttributes = new HashMap<String  , Object>();
                                    eventAttributes.put("user", prefManager.Username());
                                    AppMetrica.reportEvent("No Request", eventAttributes);
                                }
                                catch (Exception e)
                                {

                                }
                                dialog.dismiss();
                                onRefresh();

                                // Reason "1" opens fragactivity with id 4 and type 1, reason "2"
                                // opens it with type 2, and reason "3" opens nothing.
                                if(des.equals("1")) {
                                    Intent intent = new Intent(getActivity(), fragactivity.class);
                                    intent.putExtra("id", 4);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("idd", productid);
                                    startActivity(intent);
                                }
                                if(des.equals("2")) {
                                    Intent intent = new Intent(getActivity(), fragactivity.class);
                                    intent.putExtra("id", 4);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("idd", productid);
                                    startActivity(intent);
                                }

                            } else {

                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                            // Runs after any response with a body. The views are the ones of the
                            // accept/reject dialog opened most recently.
                            actionButton.setVisibility(View.VISIBLE);
                            noRequestProgress.setVisibility(View.GONE);


                        }

                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        actionButton.setVisibility(View.VISIBLE);
                        noRequestProgress.setVisibility(View.GONE);

                    }
                });
            }
            catch (Exception e)
            {
                actionButton.setVisibility(View.VISIBLE);
                noRequestProgress.setVisibility(View.GONE);

            }
        }
        else
        {
            actionButton.setVisibility(View.VISIBLE);
            noRequestProgress.setVisibility(View.GONE);

        }

    }
    /**
     * Shows a transparent-background dialog after a cancellation succeeds. Its close row dismisses
     * it.
     */
    public void showdescriptionsucces() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_succes_cancel, null);
        builder.setView(dialogView);
        TextView txlaghv=(TextView)dialogView.findViewById(R.id.textlaghv);
        RelativeLayout laghv=(RelativeLayout)dialogView.findViewById(R.id.laghv);

        txlaghv.setText("بستن");
        laghv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // successDialog is read when the row is clicked. By then the assignment below has
                // run, because show() comes after it.
                successDialog.dismiss();


            }
        });
        successDialog = builder.create();
        successDialog.setCancelable(true);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        successDialog.show();
    }
    /**
     * Cancel dialog for one request. The user picks a reason from cancelItems, can open the terms
     * page, and must write a description before getCancelRequestByGuest runs. cancelReasonId is
     * reset to 0 first, so a reason picked in an earlier dialog does not carry over.
     */
    public void showdialogcancel(final int requestId, final ListRequest listRequest) {
        cancelReasonId=0;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View cancelView = getLayoutInflater().inflate(R.layout.cancel_dialog, null);
        builder.setView(cancelView);
        RelativeLayout yesrell=(RelativeLayout)cancelView.findViewById(R.id.yesrell);
        RelativeLayout norell=(RelativeLayout)cancelView.findViewById(R.id.norell);
        final RelativeLayout progressLayout=(RelativeLayout)cancelView.findViewById(R.id.rellstatus);
        // categoryText is shared with the filter dialog, so from here on the reason picker writes
        // into this dialog's label.
        categoryText=(TextView)cancelView.findViewById(R.id.category);
        RelativeLayout yekprim=(RelativeLayout)cancelView.findViewById(R.id.yekprim);
        final MaterialEditText aboutme=(MaterialEditText)cancelView.findViewById(R.id.aboutme);
        ((TextView)cancelView.findViewById(R.id.laws)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getpage(termsPageId);
            }
        });
        yekprim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder categoryBuilder = new AlertDialog.Builder(getActivity());
                View categoryView = getLayoutInflater().inflate(R.layout.categorydialog, null);
                categoryBuilder.setView(categoryView);
                RecyclerView recyclerCategory=(RecyclerView)categoryView.findViewById(R.id.recycler_city);
                recyclerCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new cancellist is built over the current cancelItems each time, so the list
                // reflects the latest list response.
                cancelAdapter=new cancellist(cancelItems,getActivity());
                recyclerCategory.setAdapter(cancelAdapter);
                final AlertDialog categoryDialog = categoryBuilder.create();
                categoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                categoryDialog.show();
                // Row taps are read through RecyclerTouchListener. position indexes cancelItems,
                // the same list the adapter shows.
                recyclerCategory.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerCategory, new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Stores the reason key that is sent as Type. A key of 0 would look like
                        // no choice to the confirm check.
                        cancelReasonId=cancelItems.get(position).getKey();
                        categoryName=cancelItems.get(position).getValue();
                        categoryText.setText(categoryName);
                        categoryDialog.dismiss();
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
            }
        });
        // Stored in the dialog field so the success path of getCancelRequestByGuest can close it.
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        yesrell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason is checked first, then the description. The description must be longer
                // than 10 characters: 10 characters are refused, 11 are sent.
                if(cancelReasonId==0) {
                    Utilty.showmessage(getActivity(), "نوع کنسلی را انتخاب کنید");
                }
                else if(!aboutme.getText().equals("") && aboutme.getText().length()>10) {
                    // progressLayout is passed so the request can show and hide this dialog's own
                    // overlay.
                    getCancelRequestByGuest(requestId, aboutme.getText().toString(), cancelReasonId, listRequest, progressLayout);
                }
                else {
                    Utilty.showmessage(getActivity(), "توضیحات را کامل کنید");
                }
            }
        });
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private  interface yesservise {
        @GET("verifyrequest")
        Call<Userrequest> verifyrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id);

    }
    /**
     * Accepts the request. On error code 0 it logs the event to AppMetrica and Firebase Analytics,
     * each guarded on its own, then closes the dialog and reloads page 1. Every path ends by
     * swapping the spinner back to the action button.
     */
    public void yesrequest(int requestid)
    {
        Utilty.showstatusnet(getActivity());
        if(Utilty.showstatusnet(getActivity())){
            try {
                yesservise service = retrofit.create(yesservise.class);
                Call<Userrequest> call = service.verifyrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),requestid);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        // A null body only restores the button, so the dialog stays open for
                        // another try.
                        if (response.body() == null) {
                            actionButton.setVisibility(View.VISIBLE);
                            noRequestProgress.setVisibility(View.GONE);
                            return;
                        }

                        if (response.body().getErrorCode() == 0) {
                            try {
                                Map<String, Object> eventAttributes = new HashMap<String  , Object>();
                                eventAttributes.put("user", prefManager.Username());
                                AppMetrica.reportEvent("Yes Request", eventAttributes);
                            }
                            catch (Exception e)
                            {

                            }

                            try {
                                Bundle bundle=new Bundle();
                                bundle.putString("username",prefManager.Username());
                                mFirebaseAnalytics.logEvent("YesRequest",bundle);
                            }
                            catch (Exception e)
                            {

                            }
                            dialog.dismiss();
                            onRefresh();

                        }
                        else {

                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }
                        actionButton.setVisibility(View.VISIBLE);
                        noRequestProgress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        actionButton.setVisibility(View.VISIBLE);
                        noRequestProgress.setVisibility(View.GONE);

                    }
                });
            }
            catch (Exception e)
            {
                actionButton.setVisibility(View.VISIBLE);
                noRequestProgress.setVisibility(View.GONE);

            }
        }
        else
        {
            actionButton.setVisibility(View.VISIBLE);
            noRequestProgress.setVisibility(View.GONE);

        }

    }
    /**
     * One dialog for both actions: verify true asks to accept, false asks to reject and shows the
     * reason radio group. Its action button and spinner are stored in fields so yesrequest and
     * norequest can restore them.
     */
    public void verificationmodule(final boolean verify, final int requestid, final int productid)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.verificationmodule, null);
        builder.setView(dialogView);

        AppCompatButton yes=(AppCompatButton) dialogView.findViewById(R.id.yes);
        AppCompatButton no=(AppCompatButton)dialogView.findViewById(R.id.no);
        RelativeLayout pnj=(RelativeLayout)dialogView.findViewById(R.id.pnj);
        RelativeLayout rell=(RelativeLayout) dialogView.findViewById(R.id.radio);
        RadioGroup  radio=(RadioGroup) dialogView.findViewById(R.id.radiogroup);
        TextView txyek=(TextView) dialogView.findViewById(R.id.txyek);
        RelativeLayout pnjcancel=(RelativeLayout)dialogView.findViewById(R.id.pnjcancel);
        actionButton=(TextView)dialogView.findViewById(R.id.filterdone);
        noRequestProgress=(ProgressBar)dialogView.findViewById(R.id.progress);
        // The reason state is reset per dialog, so a reason picked in an earlier rejection cannot
        // be reused unseen.
        hasReason=false;
        cancelReasonCode="";
        if(verify){

            txyek.setText("از تایید این درخواست اطمینان دارید ؟");
            actionButton.setText("تایید درخواست");
            pnj.setBackgroundResource(R.drawable.taeed);
            rell.setVisibility(View.GONE);
            radio.setVisibility(View.GONE);
        }
        else {
            rell.setVisibility(View.VISIBLE);

            actionButton.setText("رد درخواست");
            pnj.setBackgroundResource(R.drawable.laghv);
            txyek.setText("از رد این درخواست اطمینان دارید ؟");
            radio.setVisibility(View.VISIBLE);
        }
        // Tints the spinner white with SRC_IN, which keeps the drawable's shape and replaces its
        // colour.
        noRequestProgress.getIndeterminateDrawable().setColorFilter(progressColor,
                android.graphics.PorterDuff.Mode.SRC_IN);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden and the spinner shown before the call; the request methods
                // reverse this when they finish.
                if(verify) {
                    actionButton.setVisibility(View.GONE);
                    noRequestProgress.setVisibility(View.VISIBLE);
                    yesrequest(requestid);
                }
                else {
                    // Rejecting sends only after a reason is checked; otherwise a fixed message
                    // asks for one.
                    if(hasReason) {

                        actionButton.setVisibility(View.GONE);
                        noRequestProgress.setVisibility(View.VISIBLE);
                        norequest(requestid, cancelReasonCode, productid);
                    }
                    else
                    {
                        Utilty.showmessage(getActivity(),"لطفا علت رد رزرو را مشخص کنید !!");
                    }
                }

            }
        });

        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to codes: takmil gives "1", price gives "2", other gives "3". Any
                // other id leaves the earlier choice as it was.
                if(checkedId==R.id.takmil)
                {
                    cancelReasonCode="1";
                    hasReason=true;

                }
                if(checkedId==R.id.other)
                {
                    cancelReasonCode="3";
                    hasReason=true;

                }
                if(checkedId==R.id.price)
                {
                    cancelReasonCode="2";
                    hasReason=true;

                }
            }
        });

    }

    /**
     * Inflates the list screen, injects Retrofit, reads the search term from the activity's
     * extras, wires the refresh, load-more, filter, tab, help and back handlers, and starts
     * getfilterrequest. The activity's intent must carry extras, because getExtras() is read
     * without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.listrequestfragment, container,
                false);
        rootView=view;

        mRecyclerView = (LRecyclerView)view. findViewById(R.id.recyclerrequest);
        RelativeLayout toolbar=(RelativeLayout)view.findViewById(R.id.toolbar);
        statusLayout=(RelativeLayout)view.findViewById(R.id.rellstatus);
        loadingLayout=(RelativeLayout)view.findViewById(R.id.rellstatus2);
        headerText=(TextView)view.findViewById(R.id.headername);
        backArrow=(RelativeLayout)view.findViewById(R.id.backArrow);

        RelativeLayout fabButton=(RelativeLayout)view.findViewById(R.id.rellfilter);
        FloatingActionButton fab=(FloatingActionButton)view.findViewById(R.id.fab);
        AppCompatButton bttour=(AppCompatButton)view.findViewById(R.id.bttour);
        AppCompatButton btexprience=(AppCompatButton)view.findViewById(R.id.btexprience);
        AppCompatButton bthome=(AppCompatButton)view.findViewById(R.id.bthome);
        tozihText=(TextView)view.findViewById(R.id.tozih);
         tabLayout=(TabLayout)view.findViewById(R.id.tabs);
        tozihLayout=(RelativeLayout)view.findViewById(R.id.relltozih);
         fabLayout =(RelativeLayout) view.findViewById(R.id.fabrell);
         fabImage =(ImageView) view.findViewById(R.id.fabimage);
        helpLayout=(RelativeLayout) view.findViewById(R.id.rellhelp);
        ((Application) getActivity().getApplication()).getNetComponentjadid("alex_sample").inject(this);
        prefManager =new PrefManager(getActivity());
        Utilty utilty=new Utilty(this);
        headerText.setText("لیست سفارشات");
        categoryName="همه";
        defaultFilterName="همه";

        searchText="";
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        Intent intent=getActivity().getIntent();
        Bundle bundle=intent.getExtras();
        // Overwrites the empty default. If the key is missing, getString returns null and
        // searchText is null for every list call.
        searchText=bundle.getString("search");
        requestType=1;
        productType=0;

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {

            // Moves the refresh spinner down by 48 dp, converted to pixels for this device.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(),
                    48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Stays visible until the first list load, or a failure, hides it.
        statusLayout.setVisibility(View.VISIBLE);

        // pageIndex is static, so each new screen resets it to page 1.
        pageIndex=1;
        // requestType was just set to 1, so the header always uses the search-term text here.
        if(requestType==1) {
            headerText.setText(" درخواست های " + searchText);

        }
        else
        {
            headerText.setText("لیست درخواست های ارسالی");
        }

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت","درحال دریافت", " ");

        final int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);

        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh comes from the SwipeRefreshLayout, which calls onRefresh, not from
        // LRecyclerView's own header.
        mRecyclerView.setPullRefreshEnabled(false);
        getfilterrequest(productType,requestType);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clears the rows right away, before page 1 arrives, so old rows are not shown
                // during the reload.
                mDataAdapter.clear();
                isRefreshing=true;
                getlistrequest(1,20,searchText,requestType,productType,statusCode,startDate,endDate);

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only raises the page and fetches when the last response said more pages exist.
                // Otherwise the list is marked as finished and the footer is removed.
                if(hasNextPage) {
                    pageIndex += 1;
                    requestDatamore();
                }
                else {

                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".",".",".");
                    mLRecyclerViewAdapter.removeFooterView();
                }

            }
        });

        // Filter dialog, pinned to the top of the screen with no dim behind it. It offers a search
        // box and a date row (each shown only if the server allows it), a date-type picker and two
        // confirm controls. fabLayout is hidden at the end of onCreateView, so this handler runs
        // only once it is visible.
        fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.filter2, null);
                builder.setView(dialogView);
                final MaterialEditText search=(MaterialEditText)dialogView.findViewById(R.id.name);
                final RelativeLayout relldate=(RelativeLayout)dialogView.findViewById(R.id.relldate);
                final RelativeLayout rellconfirm=(RelativeLayout)dialogView.findViewById(R.id.rellconfirm);
                final ProgressBar progressBar=(ProgressBar)dialogView.findViewById(R.id.progress);
                Button confirm=(Button)dialogView.findViewById(R.id.filterdone);
                RelativeLayout rstart=(RelativeLayout)dialogView.findViewById(R.id.rellstart);
                RelativeLayout rend=(RelativeLayout)dialogView.findViewById(R.id.rellend);
                TextView filtername=(TextView)dialogView.findViewById(R.id.filtername);
                // These fields now point at this dialog's views, which ShowDatePicker,
                // ShowDatePickerend and the date-type picker write into.
                startDateText=(TextView)dialogView.findViewById(R.id.startdate);
                endDateView=(TextView)dialogView.findViewById(R.id.enddate);
                categoryText=(TextView)dialogView.findViewById(R.id.category);
                FloatingActionButton fab=(FloatingActionButton)dialogView.findViewById(R.id.fabfilter);
                RelativeLayout relcategory=(RelativeLayout)dialogView.findViewById(R.id.rellcategory);
                RelativeLayout relldate1=(RelativeLayout)dialogView.findViewById(R.id.relldate1);
                RelativeLayout relldate2=(RelativeLayout)dialogView.findViewById(R.id.relldate2);
                relldate1.setBackground(getResources().getDrawable(R.drawable.buttonfilter));
                relldate2.setBackground(getResources().getDrawable(R.drawable.buttonfilter2));
                filtername.setText("فیلتر "+defaultFilterName);
                categoryText.setText(categoryName);

                if(!showSearchBox)
                    search.setVisibility(View.GONE);
                if(!showDateBox)
                    relldate.setVisibility(View.GONE);

                search.setHint(searchPlaceholder);
                // The search box starts filled with defaultFilterName, so the empty check below
                // passes unless the user clears it.
                search.setText(defaultFilterName);
                dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                Window window=dialog.getWindow();
                WindowManager.LayoutParams wlp=window.getAttributes();


                // Edits the window's layout params in place before show(): the window is placed at
                // the top and the dim flag is cleared.
                wlp.gravity= Gravity.TOP;
                wlp.flags&=~WindowManager.LayoutParams.FLAG_DIM_BEHIND;




                dialog.show();
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                rellconfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Searches with the typed text and the current statusCode. The typed text
                        // is not saved to searchText, so later refreshes and tab changes use the
                        // original term.
                        if(search.getText().toString().equals("")) {
                            Utilty.showmessage(getActivity(), "عبارت جستجو را وارد کنید !");
                        }
                        else {

                            // Swaps the confirm row for a spinner. The dialog stays open while the
                            // list reloads behind it.
                            rellconfirm.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            getlistrequest(1, 20, search.getText().toString(), requestType, productType, statusCode, startDate, endDate);
                        }

                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(search.getText().toString().equals("")) {
                            Utilty.showmessage(getActivity(), "عبارت جستجو را وارد کنید !");
                        }
                        else {

                            rellconfirm.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            // Unlike the other confirm control, this one also forces status 1
                            // before searching.
                            statusCode=1;
                            getlistrequest(1, 20, search.getText().toString(), requestType, productType, statusCode, startDate, endDate);
                        }

                    }
                });

                rstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDatePicker();

                    }
                });
                rend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDatePickerend();

                    }
                });

                relcategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                        View categoryDialogView = getActivity().getLayoutInflater().inflate(R.layout.categorydialog, null);
                        builder3.setView(categoryDialogView);
                        RecyclerView recyclerCategory=(RecyclerView)categoryDialogView.findViewById(R.id.recycler_city);
                        recyclerCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
                        AlertDialog dialog3 = builder3.create();



                        // The date-type choices come from typeDates, so the filter response must
                        // have arrived before this picker opens.
                        categoryAdapter=new categorylist2 (typeDates,getActivity());
                        recyclerCategory.setAdapter(categoryAdapter);
                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog3.show();
                        recyclerCategory.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerCategory, new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                    // Only the field changes here. The new date type is used by
                                    // the next list call, which typeDate reads from dateType.
                                    dateType=typeDates.get(position).getKey();

                                    categoryText.setText(typeDates.get(position).getValue());
                                    dialog3.dismiss();

                            }

                            @Override
                            public void onLongClick(View view, int position) {


                            }
                        }));
                    }
                });

                // Each time the dialog opens, the confirm row is shown and the spinner hidden.
                rellconfirm.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);


            }
        });


        // After the first load, selecting a tab maps its position to filters, stores that status
        // and reloads page 1 with the loading overlay shown.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(!firstLoad) {
                    statusCode=filters.get(tabLayout.getSelectedTabPosition()).getStatus();
                    loadingLayout.setVisibility(View.VISIBLE);
                    getlistrequest(1, 20, searchText, requestType, productType, statusCode, startDate, endDate);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help page named MoreReserve through getHelp.
                getHelp("MoreReserve");

            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The filter opener starts hidden.
        fabLayout.setVisibility(View.GONE);

        return view;
    }

    /**
     * onStart can run many times in the fragment's life, and EventBus rejects registering the same
     * subscriber twice, so registration is checked first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * SwipeRefreshLayout callback, also called after an accept or a reject succeeds. It shows the
     * spinner and reloads page 1 with the current filters. getlistrequest stops the spinner when
     * it succeeds.
     */
    @Override
    public void onRefresh() {

        mSwipeRefreshLayout.setRefreshing(true);
        getlistrequest(1,20,searchText,requestType,productType,statusCode,startDate,endDate);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. Registration stays in place through onStop, so
        // events can arrive while the fragment is stopped.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Main-thread handler for the message codes the background threads post: -1 fetches the next
     * page, -2 refreshes the wrapper adapter, and -3 handles being offline. It reaches the
     * fragment through ref and does nothing once the fragment is gone.
     */
    private class PreviewHandler extends Handler {
        PreviewHandler(listrequestfragmenthost fragment) {
            ref = new WeakReference<listrequestfragmenthost>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            listrequestfragmenthost fragment = ref.get();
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
                    // Offline: ends the load state, refreshes the list and sets a network-error
                    // reload. That reload runs requestData, which waits a second, checks
                    // connectivity again and posts -1 or -3.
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
}
