/*
 * Shows the user's reservation requests as a paged list with one tab per status, and drives the
 * accept, reject and guest-cancel actions on them. onCreate reads intent extras and calls
 * getfilterrequest, whose reply fills in the default status, category and date type before
 * getlistrequest loads page 1. That reply builds the tabs once, and load() rebuilds the adapter.
 * Scrolling down raises the static pageIndex and appends pages through getlistrequestmore, while
 * tab changes and successful actions reload page 1. Item clicks and EventBus events open dialogs
 * whose buttons call the Retrofit endpoints declared at the end.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.DataAdapterrequest;
import com.prinelix.mihmansho.Adapter.cancellist;
import com.prinelix.mihmansho.Adapter.categorylist2;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Filter;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.Getpage;
import com.prinelix.mihmansho.Model.ListRequest;
import com.prinelix.mihmansho.Model.ResponseCancelByGuest;
import com.prinelix.mihmansho.Model.Responsegetfilterrequest;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ProgressRequestBody;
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
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class listrequestactivity2 extends AppCompatActivity implements MyListener, ProgressRequestBody.UploadCallbacks {

    /**
     * Static, so its value is shared by every instance of this activity. It is reset to 1 by
     * onCreate, reloadFirstPage, tab selection and handler message -1, and raised by one before
     * each load-more request.
     */
    static int pageIndex;
    boolean isLoadingMore;
    /**
     * Holds whichever cancel or verification dialog was shown last. The yes, no and guest-cancel
     * callbacks dismiss it after a successful reply, so it must be assigned before those requests
     * finish.
     */
    AlertDialog dialog;
    String specificMessage;
    /**
     * Page id taken from each successful list reply. The terms link in the cancel dialog passes it
     * to getpage.
     */
    int cancelTermsId;
    /**
     * Category choices from the filter reply. It is only filled when no status came in through the
     * intent.
     */
    List<filtermodel> typeProducts;
    List<filtermodel> typeDates;
    categorylist2 categoryAdapter;
    /**
     * Both of these belong to the verification dialog that is currently open. verificationmodule
     * rebinds them, and the yes and no callbacks use them to swap the spinner back to the button
     * label.
     */
    ProgressBar dialogProgress;
    TextView filterDoneText, uploadPercentText, closeButtonText, uploadStatusText;
    @Inject
    Retrofit retrofit;
    TextView categoryText, headerNameText;
    RelativeLayout backArrowLayout;
    AlertDialog cancelDialog;
    RelativeLayout statusLayoutDialog, statusLayout;
    RelativeLayout emptyLayout, loadingLayout;
    RelativeLayout fabLayout;
    ImageView fabImage;
    String searchText, statusName, allLabel;
    TextView labelText, otherText;
    PrefManager prefManager;
    TabLayout tabLayout;
    TextView emptyText;
    /**
     * Status code sent with every list request. It comes from the intent extra, otherwise from the
     * filter reply's default tab, and later from the selected tab.
     */
    int status;
    private ProgressBar mUploadProgress;
    AlertDialog messageDialog, loadingDialog;
    private LRecyclerView mRecyclerView = null;
    private DataAdapterrequest mDataAdapter = null;
    /**
     * Creating the handler here runs its constructor, which fills the outer ref field used by the
     * handler and by getlistrequestmore.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Date-type code sent as typeDate on list requests. It stays 1 unless the filter reply
     * supplies a first typeDate entry.
     */
    int dateType = 1;
    boolean hasTypeParam = false;
    /**
     * Replaced by each successful first-page reply. Tab i is built from filters.get(i), so the
     * selected tab position indexes this list directly.
     */
    List<Filter> filters = new ArrayList();
    /**
     * True until the first successful list reply. While true, tabs are created and tab-selection
     * events are ignored, so selecting the initial tab does not start a second load.
     */
    boolean isFirstLoad = true;
    /**
     * Set in onCreate when the intent carries a nonzero status. getfilterrequest then keeps that
     * status instead of applying the server defaults.
     */
    boolean hasStatusFilter = false;

    /**
     * Persian short-date strings chosen in the two date pickers. Null until a date is picked.
     */
    String startDate = null;
    String endDate = null;

    /**
     * Request direction, 2 by default. It is replaced by the intent's "type" extra, and a value of
     * 1 switches the header to the received-requests title.
     */
    int requestType;
    int categoryId;
    /**
     * Taken from the latest list reply. The load-more listener reads it to decide between fetching
     * the next page and closing the footer.
     */
    boolean hasNextPage = false;
    /**
     * Cancel reasons from the latest successful first-page reply. The reason picker in the cancel
     * dialog lists them, and a tapped position is read back from this same list.
     */
    List<filtermodel> cancelRequestItems = new ArrayList<>();
    /**
     * Kept in the same order as the adapter's rows, so a clicked row position maps to its
     * ListRequest. load() replaces it and addItems appends to it.
     */
    List<ListRequest> shownRequests = new ArrayList<>();
/**
 * White tint applied to the verification dialog's spinner.
 */
int progressColor=Color.parseColor("#ffffff");
    // Firebase instance variables
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The upload progress record being tracked. Events carrying an older id are dropped against
     * it.
     */
    private ProgressInfo mLastUploadingingInfo;
    /**
     * Only while this is true does a first-page reply hide loadingLayout and dismiss
     * loadingDialog.
     */
    boolean isFirstPage;
    boolean showSearchBox = true;
    boolean showDateBox = false;
    String searchPlaceholder = "";
    /**
     * Reject-reason code sent to the server as Description. Set by the radio group in
     * verificationmodule.
     */
    String cancelReason = "";
    /**
     * Stays false until a reject reason is checked. The reject button refuses to send while it is
     * false.
     */
    boolean reasonSelected = false;
    /**
     * Key of the chosen cancel reason. 0 means none was chosen, and the cancel dialog then refuses
     * to submit.
     */
    int cancelTypeId = 0;
    cancellist cancelListAdapter;
    TextView startDateText;
    TextView endDateText;
    /**
     * Weak reference to this activity, assigned by the PreviewHandler constructor. Handler
     * messages and load-more replies that arrive after the activity is gone see null and stop.
     */
    private WeakReference<listrequestactivity2> ref;

    /**
     * Opens a Persian single-date picker without a time picker and with past days disabled. The
     * picked date becomes startDate and is echoed into startDateText.
     */
    final void ShowDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // choose Single mode
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);

        datePickerDialog.setEnableTimePicker(false);

        //only future date selectable

        datePickerDialog.setDisableDaysAgo(true);

        //cancelable if touch outside

        datePickerDialog.setCanceledOnTouchOutside(true);

        // register onSingleDateSelected for get single date if you use Single Mode

        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar date) {
                // getPersianShortDate gives the Persian-calendar date as a short string. It is
                // stored as-is and shown unchanged.
                startDate = date.getPersianShortDate();
                startDateText.setText(startDate);
            }
        });

        datePickerDialog.showDialog();


    }

    /**
     * Same picker setup as ShowDatePicker, except the picked date becomes endDate and is echoed
     * into endDateText.
     */
    final void ShowDatePickerend() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // choose Single mode
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);

        datePickerDialog.setEnableTimePicker(false);

        //only future date selectable

        datePickerDialog.setDisableDaysAgo(true);

        //cancelable if touch outside

        datePickerDialog.setCanceledOnTouchOutside(true);

        // register onSingleDateSelected for get single date if you use Single Mode

        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar date) {
                endDate = date.getPersianShortDate();
                endDateText.setText(endDate);
            }
        });

        datePickerDialog.showDialog();


    }


    /**
     * Appends to both lists in the same order. shownRequests and the adapter must stay aligned, or
     * a click would resolve to the wrong request.
     */
    private void addItems(ArrayList<ListRequest> list) {
        shownRequests.addAll(list);
        mDataAdapter.addAll(list);
    }


    /**
     * Builds a File for a new JPEG under the app's folder on external storage, creating the folder
     * first if needed. It returns null only when that folder cannot be created. The file itself is
     * not created here; only its path is returned.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + "com.prinelix.mihmansho"
                + "/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());
        // The timestamp runs to milliseconds (day, month, year, then hour, minute, second,
        // millisecond). Two calls within the same millisecond therefore produce the same name.
        String mImageName = "MI_" + timeStamp + ".jpg";
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }

    // scales the bitmap so its longer side equals maxSize, keeping the aspect ratio
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // For example, a 400x200 image with maxSize 100 gives ratio 2.0, so width is 100 and
        // height 100/2 = 50. A 200x400 image gives ratio 0.5, so height is 100 and width 50. A
        // square image has ratio 1.0, takes the else branch, and comes out 100x100.
        float bitmapRatio = (float) image.getWidth() / image.getHeight();
        int width;
        int height;
        if (bitmapRatio > 1.0F) {
            width = maxSize;
            // The cast to int truncates. With maxSize 100 and ratio 3.0, height is 33, not 33.33.
            height = (int) (maxSize / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (maxSize * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * The three UploadCallbacks methods have empty bodies, so callbacks arriving through
     * ProgressRequestBody change nothing on screen. Upload progress is drawn by the listener from
     * getUploadListener instead.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /***
     * Uploadlistener
     */
    @NonNull
    private ProgressListener getUploadListener() {
        // Returns a listener that draws upload progress into mUploadProgress and
        // uploadPercentText. It also switches the status text and button label once the tracked
        // upload finishes.
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Check if the current progress is of a previous task.
                if (mLastUploadingingInfo == null) {
                    mLastUploadingingInfo = progressInfo;
                }
                // Ids order the uploads. If the tracked id is 5, an event with id 4 is ignored, an
                // event with id 6 becomes the tracked one, and an event with id 5 keeps the first
                // stored record.
                if (progressInfo.getId() < mLastUploadingingInfo.getId()) {
                    return;
                } else if (progressInfo.getId() > mLastUploadingingInfo.getId()) {
                    mLastUploadingingInfo = progressInfo;
                }

                // The percentage is read from the tracked record, not the incoming event. After an
                // id switch the two are the same object.
                int percentage = mLastUploadingingInfo.getPercent();
                mUploadProgress.setProgress(percentage);
                // The number is converted to Persian digits with the percent sign appended, for
                // example 42 becomes the Persian-digit form of "42 % ".
                uploadPercentText.setText(FormatHelper.toPersianNumber2(percentage + " % "));

                Log.d("alex", "--Upload-- " + percentage + " %  " + mLastUploadingingInfo.getSpeed() + " byte/s  " + mLastUploadingingInfo.toString());
                // Only the tracked upload's finish flag matters. A finished event from an older id
                // was already dropped above.
                if (mLastUploadingingInfo.isFinish()) {
                    uploadStatusText.setText("تصاویر با موفقیت ارسال شد !");
                    closeButtonText.setText("بستن");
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
     * Runs on the thread that created it. The worker threads in requestData and requestDatamore
     * post codes here: -1 reloads page 1, -2 redraws the list, and -3 ends the refresh indicator
     * and installs a retry callback.
     */
    private class PreviewHandler extends Handler {

        /**
         * A non-static inner class, so it can write the outer ref field directly. The field is set
         * as soon as the activity constructs mHandler.
         */
        PreviewHandler(listrequestactivity2 activity) {
            ref = new WeakReference<listrequestactivity2>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Stops when the activity has been collected, so a late message does not touch a dead
            // screen.
            listrequestactivity2 activity = ref.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case -1:
                    // Writes the static page counter directly. reloadFirstPage sets the same value
                    // again before requesting.
                    pageIndex = 1;
                    activity.reloadFirstPage();
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // Tells LRecyclerView the refresh or load has ended, passing 10 as the count
                    // the library expects.
                    activity.mRecyclerView.refreshComplete(10);
                    activity.notifyDataSetChanged();
                    // Sent when the device was offline. The list's network-error retry runs
                    // requestData again, which checks connectivity once more.
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Waits one second on a new thread, then checks connectivity. The reload is posted to mHandler
     * as -1 rather than run on the worker, so the list and tab views are touched only on the
     * handler's thread; offline posts -3 instead.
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

                if (Utilty.isOnlinefrag(listrequestactivity2.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }

            }
        }.start();
    }

    /**
     * Runs the one-second wait and connectivity check on a new thread, then requests the page held
     * in pageIndex. The load-more listener has already incremented it by this point.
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

                if (Utilty.isOnlinefrag(listrequestactivity2.this)) {
                    // Called from the worker thread. The call is only enqueued there, and Retrofit
                    // on Android delivers its callbacks on the main thread, so addItems runs on
                    // the UI thread.
                    getlistrequestmore(pageIndex, 20, searchText, requestType, categoryId, status);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }

            }
        }.start();
    }

    /**
     * Triggered by a checkchat event posted on the default EventBus. It sends a type-2 message
     * with empty text for the event's user, product and request, and a successful reply opens the
     * returned link.
     */
    @Subscribe
    public void OnCustomEvent2(checkchat rq) {
        sendmessage(rq.getUserid(), "", rq.getProductid(), 2, rq.getRequestid());
    }
    /**
     * A sendcancel event opens the guest-cancel dialog for the event's request id and list item.
     * That list item is the one updated in place if the cancel succeeds.
     */
    @Subscribe
    public void OnCustomEventgetimages(sendcancel rq) {
        showdialogcancel(rq.getcancel(),rq.getListRequest());
    }

    /**
     * Opens the event's URL in TestActivity2 under the same extra key that sendmessage uses.
     */
    @Subscribe
    public void OnCustomEventgeturlstatus(sendurlstatus rq) {
        Intent intent = new Intent(listrequestactivity2.this, TestActivity2.class);
        intent.putExtra("URL_EXTRA_NAME_STR", rq.getUrl());
        startActivity(intent);
    }

    /**
     * MyListener callback: shows the message and then opens the login screen. This activity stays
     * on the back stack underneath it.
     */
    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(this, message);
        Intent intent = new Intent(listrequestactivity2.this, loginactivity.class);
        startActivity(intent);
    }

    /**
     * Reloads page 1 with the current search, request type, category and status, without resetting
     * pageIndex.
     */
    @Override
    public void callbacksuccses() {
        getlistrequest(1, 20, searchText, requestType, categoryId, status, startDate, endDate);
    }

    @Override
    public void version() {
    }

    /**
     * Asks the server for this category and request type's filter setup, then always follows with
     * a page-1 list request. The list request depends on this reply, so on failure no list is
     * requested and only the spinner is hidden.
     */
    public void getfilterrequest(int categoryid, int requesttype) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {

            try {
                getfilterrequestservise service = retrofit.create(getfilterrequestservise.class);
                Call<Responsegetfilterrequest> call = service.getFilterRequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), categoryid, requesttype);
                call.enqueue(new retrofit2.Callback<Responsegetfilterrequest>() {
                    @Override
                    public void onResponse(Call<Responsegetfilterrequest> call, Response<Responsegetfilterrequest> response) {
                        if (response != null && response.body() != null) {

                            // Reads index 0 of both typeProducts and typeDate, so the reply must
                            // carry at least one entry in each. When the intent supplied a status,
                            // all of these server defaults are skipped, including category and
                            // date type.
                            if (!hasStatusFilter) {
                                status = response.body().getDefaultStatusTab();
                                categoryId = response.body().getTypeProducts().get(0).getKey();
                                dateType = response.body().getTypeDate().get(0).getKey();
                                showDateBox = response.body().getShowTextBoxDate();
                                showSearchBox = response.body().getShowTextBoxSearch();
                                searchPlaceholder = response.body().getSearchPalceHolder();
                                typeProducts = response.body().getTypeProducts();
                                typeDates = response.body().getTypeDate();
                            }
                            // Runs whether or not the defaults were applied. An intent-given
                            // status is therefore loaded with the category and date type that came
                            // from the intent and field defaults.
                            getlistrequest(1, 20, searchText, requestType, categoryId, status, startDate, endDate);

                        }
                    }

                    @Override
                    public void onFailure(Call<Responsegetfilterrequest> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
                statusLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
            }

        }

    }


    /**
     * When either the stored ucode or token is empty, it opens login and shows nothing. Otherwise
     * it shows the message dialog and keeps it in messageDialog; its send area only reveals the
     * dialog's status layout, and the typed text is not sent from here.
     */
    public void sendmessage(int userid, int productid) {
        if ("".equals(prefManager.Ucode()) || "".equals(prefManager.Token())) {
            Intent intent = new Intent(listrequestactivity2.this, loginactivity.class);
            startActivity(intent);
        } else {
            final AlertDialog.Builder messagedialog = new AlertDialog.Builder(listrequestactivity2.this);
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(listrequestactivity2.this);
            View mView = layoutInflaterAndroid.inflate(R.layout.messagedialog, null);
            messagedialog.setView(mView);

            final MaterialEditText message = (MaterialEditText) mView.findViewById(R.id.message);
            RelativeLayout pnj = (RelativeLayout) mView.findViewById(R.id.pnj);
            statusLayoutDialog = (RelativeLayout) mView.findViewById(R.id.rellstatus);

            messageDialog = messagedialog.create();

            messageDialog.show();

            pnj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusLayoutDialog.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Posts a message through insertmessage. Error code "0" opens the returned link, after passing
     * it through Utilty.addresshelp, in TestActivity2; any other code shows the server's
     * description.
     */
    public void sendmessage(int userid, String message, int productid, int type, int requestId) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                postmessage service = retrofit.create(postmessage.class);
                Call<Generalmessage> call = service.insertmessage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), userid, message, productid, type, requestId);
                call.enqueue(new retrofit2.Callback<Generalmessage>() {
                    @Override

                    public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                        if (response != null && response.body() != null) {
                            // 1001 starts a login through Utilty.Login, but only if a username or
                            // password is stored. The check below still runs, so for 1001 the
                            // error description is also shown.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(listrequestactivity2.this, retrofit, prefManager);
                                }
                            }
                            if (response.body().getErrorCode().toString().equals("0")) {
                                Intent intent = new Intent(listrequestactivity2.this, TestActivity2.class);
                                intent.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp(response.body().getLink()));
                                startActivity(intent);
                            } else {
                                Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Generalmessage> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
            }

        }
    }


    /**
     * Fetches one page of requests, and on success rebuilds the tabs' badges and the whole list.
     * The startdate and enddate arguments are not among the values passed to the service call;
     * dateType is sent from the field instead.
     */
    public void getlistrequest(int pagenumber, int pagesize, String search, int type, int typeproduct, int status, String startdate, String enddate) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {

            try {

                getlistrequestservise service = retrofit.create(getlistrequestservise.class);
                Call<Userrequest> call = service.filterandsearchuserrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), pagenumber, pagesize, search, type, typeproduct, status, dateType);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        Log.i("listrequest", "seeeeeeeeda10000000");
                        if (response != null && response.body() != null) {
                            // A 1001 error triggers Utilty.Login when credentials are stored. The
                            // list then stays as it was, since only code 0 below updates it.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(listrequestactivity2.this, retrofit, prefManager);
                                }
                            }

                            if (response.body().getErrorCode() == 0) {
                                // Reopens load-more in case an earlier last page had marked the
                                // list as finished.
                                mRecyclerView.setNoMore(false);
                                filters = response.body().getFilters();
                                hasNextPage = response.body().getHasPageNext();
                                cancelRequestItems = response.body().getCancelRequestItems();
                                cancelTermsId = response.body().getCancelTermsAndCondition();
                                // Tab i is built from filter i, so tab order and the filters list
                                // match. Tabs are added only on the first load, while titles and
                                // badges are refreshed on every successful reply.
                                for (int i = 0; i < response.body().getFilters().size(); i++) {
                                    if (isFirstLoad) {
                                        tabLayout.addTab(tabLayout.newTab().setText(response.body().getFilters().get(i).getValue()));
                                        tabLayout.getTabAt(i).setCustomView(R.layout.notification_badge);
                                    }


                                    RelativeLayout relative = (RelativeLayout) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.badgerell);


                                    TextView text = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.description);
                                    TextView textnumb = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.text);

                                    // An empty badge string hides the bubble. Any other value is
                                    // shown as-is with Persian digits, for example "3" becomes its
                                    // Persian-digit form.
                                    if (response.body().getFilters().get(i).getBadge().equals("")) {
                                        relative.setVisibility(View.GONE);
                                    } else {
                                        relative.setVisibility(View.VISIBLE);
                                        textnumb.setText(FormatHelper.toPersianNumber2(response.body().getFilters().get(i).getBadge()));
                                    }
                                    text.setText(response.body().getFilters().get(i).getValue());

                                }

                                // Runs while isFirstLoad is still true, so select() here does not
                                // reach the tab listener's reload. If no filter status matches,
                                // the tab layout's own default selection stays.
                                if (isFirstLoad) {
                                    for (int i = 0; i < response.body().getFilters().size(); i++) {
                                        if (response.body().getFilters().get(i).getStatus() == status) {
                                            tabLayout.getTabAt(i).select();
                                        }
                                    }
                                }
                                // From here on, every tab selection triggers a page-1 reload with
                                // that tab's status.
                                isFirstLoad = false;

                                emptyLayout.setVisibility(View.GONE);
                                // load() replaces the adapter, so any pages appended earlier are
                                // dropped and the list restarts at this page.
                                load(response.body());

                                statusLayout.setVisibility(View.GONE);
                                if (isFirstPage) {
                                    loadingLayout.setVisibility(View.GONE);
                                    loadingDialog.dismiss();
                                }

                                // Runs after load(), so an empty page shows the server's
                                // description in the empty view over an empty list.
                                if (response.body().getListRequest().size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    emptyText.setText(response.body().getErrorDescription());
                                }


                            } else {
                                Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
            }

        }
    }

    /**
     * Fetches the next page with the same parameters as the first page, but without dates. Its
     * results are appended instead of rebuilding the adapter; tabs and badges are left alone.
     */
    public void getlistrequestmore(int pagenumber, int pagesize, String search, int type, int typeproduct, int status) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {

            try {

                getlistrequestservise service = retrofit.create(getlistrequestservise.class);
                Call<Userrequest> call = service.filterandsearchuserrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), pagenumber, pagesize, search, type, typeproduct, status, dateType);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response != null && response.body() != null) {


                            if (response.body().getErrorCode() == 0) {
                                // Goes through the weak reference so a reply that arrives after
                                // the activity is collected does nothing.
                                listrequestactivity2 activity = ref.get();
                                if (activity == null) {
                                    return;
                                }
                                int start = activity.mDataAdapter.getItemCount();
                                // Updated before appending, so the next load-more decision uses
                                // this page's flag.
                                hasNextPage = response.body().getHasPageNext();
                                ArrayList<ListRequest> list = new ArrayList<>();
                                for (int i = 0; i < response.body().getListRequest().size(); i++) {
                                    list.add(response.body().getListRequest().get(i));
                                }
                                activity.addItems(list);
                                activity.mRecyclerView.refreshComplete(10);
                            } else {
                                Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
            }

        }
    }

    /**
     * Approves a request through verifyrequest. On code 0 it logs an AppMetrica event with the
     * username, closes the verification dialog held in dialog, and reloads page 1. A reply without
     * a body returns at once and leaves the dialog showing its spinner.
     */
    public void yesrequest(int id) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                yesservise service = retrofit.create(yesservise.class);
                Call<Userrequest> call = service.verifyrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), id);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getErrorCode() == 0) {
                            try {
                                // Analytics failures are swallowed so they cannot block the
                                // dismiss and reload below.
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("user", prefManager.Username());
                                AppMetrica.reportEvent("Yes Request", eventValue);
                            } catch (Exception ex) {
                            }
                            dialog.dismiss();
                            reloadFirstPage();


                        } else {
                            Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        // Restores the button label in place of the spinner so the user can try
                        // again.
                        filterDoneText.setVisibility(View.VISIBLE);
                        dialogProgress.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
            }

        }
    }

    //غیر قابل دسترس گذاشتن درخواست
    public void norequest(int id, String description, int productid) {
        // Sends the reject with the reason code as Description. After any reply with a body, the
        // dialog's button label comes back. On code 0 the dialog closes, page 1 reloads, and
        // reason "1" or "2" opens fragactivity for the product with that number as its type, while
        // "3" opens nothing further.
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                noservise service = retrofit.create(noservise.class);
                Call<Userrequest> call = service.cancelrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), id, description);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                try {
                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("user", prefManager.Username());
                                    AppMetrica.reportEvent("No Request", eventValue);
                                } catch (Exception ex) {
                                }
                                dialog.dismiss();
                                reloadFirstPage();

                                // These codes come from the radio group in verificationmodule: "1"
                                // is takmil and "2" is price. Each opens fragactivity with id 4,
                                // its own type, and the product id.
                                if (description.equals("1")) {
                                    Intent intent = new Intent(listrequestactivity2.this, fragactivity.class);
                                    intent.putExtra("id", 4);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("idd", productid);
                                    startActivity(intent);
                                }
                                if (description.equals("2")) {

                                    Intent intent = new Intent(listrequestactivity2.this, fragactivity.class);
                                    intent.putExtra("id", 4);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("idd", productid);
                                    startActivity(intent);
                                }

                            } else {
                                Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                            }
                            filterDoneText.setVisibility(View.VISIBLE);
                            dialogProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        filterDoneText.setVisibility(View.VISIBLE);
                        dialogProgress.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
                filterDoneText.setVisibility(View.VISIBLE);
                dialogProgress.setVisibility(View.GONE);
            }
        } else {
            // With no connection the request is never sent, so the spinner is swapped back here.
            filterDoneText.setVisibility(View.VISIBLE);
            dialogProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list for a first-page reply: a new layout manager, a new adapter bound to
     * categoryId, and a reset shownRequests. Row clicks go through shownRequests, so a confirm
     * flag opens the approve dialog and a reject flag opens the reject dialog for that row's
     * request and product.
     */
    public void load(Userrequest userRequest) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);


        mDataAdapter = new DataAdapterrequest(categoryId, listrequestactivity2.this, this, new DataAdapterrequest.OnItemClickListener() {
            @Override
            public void onItemClick(boolean taeed, boolean laghv, int position) {
                // Both flags are checked independently. If an adapter ever passed both as true,
                // both dialogs would open.
                if (taeed) {
                    verificationmodule(true, shownRequests.get(position).getId(), shownRequests.get(position).getProductId());
                }
                if (laghv) {
                    verificationmodule(false, shownRequests.get(position).getId(), shownRequests.get(position).getProductId());
                }

            }
        });

        ArrayList<ListRequest> list = new ArrayList<>();
        // Cleared before addItems so index 0 of shownRequests is again the first row of the new
        // adapter.
        shownRequests = new ArrayList<>();
        for (int i = 0; i < userRequest.getListRequest().size(); i++) {
            list.add(userRequest.getListRequest().get(i));

        }
        addItems(list);
        // LRecyclerView takes this wrapper as its adapter. The load-more listener calls
        // removeFooterView on it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

    }

    /**
     * Wrapping the base context lets ViewPump intercept every view this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listrequest2);
        // Draws behind the system bars. The insets listener below pads main_root by the bar sizes
        // so content is not covered.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        mRecyclerView = (LRecyclerView) findViewById(R.id.recyclerrequest);
        statusLayout = findViewById(R.id.rellstatus);
        headerNameText = findViewById(R.id.headername);
        backArrowLayout = findViewById(R.id.backArrow);
        RelativeLayout filterRell = findViewById(R.id.rellfilter);
        FloatingActionButton fab = findViewById(R.id.fab);
        AppCompatButton bttour = findViewById(R.id.bttour);
        AppCompatButton btexprience = findViewById(R.id.btexprience);
        AppCompatButton bthome = findViewById(R.id.bthome);
        emptyText = findViewById(R.id.tozih);
        tabLayout = findViewById(R.id.tabs);
        emptyLayout = findViewById(R.id.relltozih);
        fabLayout = findViewById(R.id.fabrell);
        fabImage = findViewById(R.id.fabimage);
        ((Application) getApplication()).getNetComponentjadid("alex_doe").inject(this);
        prefManager = new PrefManager(this);
        Utilty utilty = new Utilty(this);
        headerNameText.setText("لیست سفارشات");

        // Defaults used when the intent carries no extras: request type 2, category 0, empty
        // search, and status left at 0.
        allLabel = "همه";
        statusName = "همه";
        searchText = "";
        requestType = 2;
        categoryId = 0;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();

        if (intent.getExtras() != null) {
            // getInt returns 0 for a missing key, so a bundle without "id" or "status" leaves
            // category 0 and status 0.
            categoryId = intent.getExtras().getInt("id");

            status = intent.getExtras().getInt("status");

            if (intent.getExtras().getString("search") != null) {
                searchText = intent.getExtras().getString("search");
                // This search-based title is overwritten a few lines below by the sent or received
                // title.
                headerNameText.setText("لیست سفارشات اقامتگاه " + searchText);
            }

            specificMessage = intent.getExtras().getString("specificmessage");

            if (intent.getExtras().getString("type") != null) {
                // The "type" extra is a string that must hold an integer. A non-numeric value
                // makes parseInt throw, and onCreate fails.
                requestType = Integer.parseInt(intent.getExtras().getString("type"));
                hasTypeParam = true;
            }
        }
        // Only a nonzero status counts as a filter. 0 is treated as not given, so the server
        // default is used.
        if (status != 0) {
            hasStatusFilter = true;
        }

        statusLayout.setVisibility(View.VISIBLE);
        pageIndex = 1;
        // Chooses the title after the extras are read, so it takes precedence over the search
        // title set above.
        if (requestType == 1) {
            headerNameText.setText("لیست درخواست های دریافتی");
        } else headerNameText.setText("لیست درخواست های ارسالی");
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت", "درحال دریافت", " ");

        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setPullRefreshEnabled(false);
        // Starts the chain: the filter reply requests page 1, and the first page reply builds the
        // tabs.
        getfilterrequest(categoryId, requestType);
        //refresh data here
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataAdapter.clear();
                requestData();
            }
        });


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // hasNextPage comes from the last reply. When it is false, the list is marked
                // finished and the footer is removed instead of fetching.
                if (hasNextPage) {
                    pageIndex += 1;
                    requestDatamore();
                } else {
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();

                }

            }
        });


        fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilty.sendcenter(listrequestactivity2.this, "", "پشتیبانی درخواست ها", "پشتیبانی", prefManager.getProductId());
            }
        });

        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!isFirstLoad) {
                    // Ignored until the first page has built the tabs. After that, the tab
                    // position indexes filters for the new status and page 1 is reloaded with it.
                    status = filters.get(tabLayout.getSelectedTabPosition()).getStatus();
                    statusLayout.setVisibility(View.VISIBLE);
                    pageIndex = 1;
                    getlistrequest(1, 20, searchText, requestType, categoryId, status, startDate, endDate);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // An optional one-off message passed in by the caller, shown over the list.
        if (specificMessage != null) {
            Utilty.showSpecificMessage(this, specificMessage);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the shared page counter and reloads page 1 with the current filters. load() then
     * replaces the adapter.
     */
    public void reloadFirstPage() {
        pageIndex = 1;
        getlistrequest(1, 20, searchText, requestType, categoryId, status, startDate, endDate);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again. EventBus throws if the same
        // subscriber registers twice, so it registers only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows a closable confirmation dialog after a guest cancel succeeds. It is kept in
     * cancelDialog so its close button can dismiss it.
     */
    public void showdescriptionsucces() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.dialog_succes_cancel, null);
        dialogBuilder.setView(dialogView);


        // in the alert dialog, assign the views of the alert dialog to the variables in the class
        final TextView laghv2 = (TextView) dialogView.findViewById(R.id.textlaghv);
        final RelativeLayout closeLayout = (RelativeLayout) dialogView.findViewById(R.id.laghv);

        laghv2.setText("بستن");
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });

        cancelDialog = dialogBuilder.create();
        cancelDialog.setCancelable(true);
        cancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelDialog.show();

    }


    /**
     * Builds the guest-cancel dialog for one request. The user picks a reason from
     * cancelRequestItems, writes a description, and confirms; confirming sends
     * getCancelRequestByGuest, which updates listRequest in place on success.
     */
    public void showdialogcancel(int requestId, ListRequest listRequest) {
        // Cleared on each open so a reason picked in an earlier dialog cannot be submitted for
        // this request.
        cancelTypeId = 0;
        AlertDialog.Builder cancelDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.cancel_dialog, null);
        cancelDialogBuilder.setView(mView);
        RelativeLayout yesfilter = (RelativeLayout) mView.findViewById(R.id.yesrell);
        RelativeLayout norequest = (RelativeLayout) mView.findViewById(R.id.norell);
        // This local shadows the field of the same name. It is the spinner inside this dialog,
        // handed to getCancelRequestByGuest to show and hide.
        RelativeLayout statusLayoutDialog = (RelativeLayout) mView.findViewById(R.id.rellstatus);
        categoryText = (TextView) mView.findViewById(R.id.category);
        RelativeLayout pnj = (RelativeLayout) mView.findViewById(R.id.yekprim);
        MaterialEditText aboutMe = (MaterialEditText) mView.findViewById(R.id.aboutme);
        TextView laws = (TextView) mView.findViewById(R.id.laws);

        laws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the terms page whose id came from the last list reply.
                getpage(cancelTermsId);
               
            }
        });

        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog.Builder reasonDialogBuilder = new AlertDialog.Builder(listrequestactivity2.this);
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(listrequestactivity2.this);
                View mView = layoutInflaterAndroid.inflate(R.layout.categorydialog, null);
                reasonDialogBuilder.setView(mView);

                RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_city);
                recyclerView.setLayoutManager(new LinearLayoutManager(listrequestactivity2.this));
                cancelListAdapter = new cancellist(cancelRequestItems, listrequestactivity2.this);
                recyclerView.setAdapter(cancelListAdapter);
                final AlertDialog dialog = reasonDialogBuilder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // A tap on a reason stores its key and label and closes the picker. The label
                // reuses the statusName field.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(listrequestactivity2.this, recyclerView, new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        cancelTypeId = cancelRequestItems.get(position).getKey();
                        statusName = cancelRequestItems.get(position).getValue();

                        categoryText.setText(statusName);
                        dialog.dismiss();

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

            }
        });

        // Stored in the shared dialog field so a successful cancel reply can dismiss it.
        dialog = cancelDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        yesfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 0 means no reason has been picked, so nothing is sent.
                if (cancelTypeId == 0) {
                    Utilty.showmessage(listrequestactivity2.this, "نوع کنسلی را انتخاب کنید");

                } else {

                    // The text must exceed 10 characters. Ten characters shows the "complete the
                    // description" message; eleven sends the request.
                    if (!aboutMe.getText().equals("") && aboutMe.getText().length() > 10) {
                        //ارسال به سرور
                        getCancelRequestByGuest(requestId, aboutMe.getText().toString(), cancelTypeId, listRequest, statusLayoutDialog);

                    } else
                        Utilty.showmessage(listrequestactivity2.this, "توضیحات را کامل کنید");
                }


            }
        });


        norequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Fetches a page by id and opens TestActivity2help with the page body under the URL extra key.
     * On success it also hides the list's status layout.
     */
    public void getpage(int id) {
        if (Utilty.showstatusnet(this)) {
            try {
                getpageservice service = retrofit.create(getpageservice.class);
                Call<Getpage> call = service.getpage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), id);
                call.enqueue(new retrofit2.Callback<Getpage>() {
                    @Override
                    public void onResponse(Call<Getpage> call, Response<Getpage> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                Intent intent = new Intent(listrequestactivity2.this, TestActivity2help.class);
                                intent.putExtra("URL_EXTRA_NAME_STR", response.body().getResult().getBody());
                                startActivity(intent);
                                statusLayout.setVisibility(View.GONE);
                            } else {
                               Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Getpage> call, Throwable t) {

                    }
                });
            } catch (Exception ex) {
            }

        }
    }

    /**
     * The statusLayout parameter shadows the field and is the cancel dialog's spinner. It is shown
     * before the connection check and hidden on failure or error. A successful reply instead
     * updates the given item's button text and cancel status, refreshes the rows, closes the
     * dialog and shows the success dialog.
     */
    public void getCancelRequestByGuest(int requestId, String description, int type, ListRequest listRequest, RelativeLayout statusLayout) {
        statusLayout.setVisibility(View.VISIBLE);
       Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {

            try {
                getCancelRequestByGuestservise service = retrofit.create(getCancelRequestByGuestservise.class);
                Call<ResponseCancelByGuest> call = service.cancelRequestByGuest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password()
                        , prefManager.getcity(), prefManager.getVersion(), requestId, description, type);
                call.enqueue(new retrofit2.Callback<ResponseCancelByGuest>() {
                    @Override
                    public void onResponse(Call<ResponseCancelByGuest> call, Response<ResponseCancelByGuest> response) {
                        if (response != null && response.body() != null && response.body().getErrorCode() == 0) {

                            // The list item object is changed in place and the rows are redrawn,
                            // so the list is not fetched again.
                            listRequest.setButtonTextCancelRequest(response.body().getButtonText());
                            listRequest.setStatusCancelRequest(1);
                            mDataAdapter.notifyDataSetChanged();
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                            dialog.dismiss();
                            showdescriptionsucces();

                        } else {
                            statusLayout.setVisibility(View.GONE);
                            // A reply without a body only hides the spinner, without any message.
                            if (response.body() != null)
                                Utilty.showmessage(listrequestactivity2.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCancelByGuest> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
                statusLayout.setVisibility(View.GONE);
            }

        }


    }


    /**
     * Opens the approve or reject confirmation for one request. It stores this dialog's button
     * label and spinner in the shared fields that the yes and no callbacks restore. Rejecting also
     * shows the reason radio group and will not send until a reason is checked.
     */
    public void verificationmodule(boolean taeed, int requestid, int productid) {
        // Reset on each open so a reason checked in an earlier dialog does not allow sending a
        // reject without a new choice.
        reasonSelected = false;
        cancelReason = "";
        AlertDialog.Builder verifyDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.verificationmodule, null);
        verifyDialogBuilder.setView(mView);
        final AppCompatButton yes = (AppCompatButton) mView.findViewById(R.id.yes);
        final AppCompatButton no = (AppCompatButton) mView.findViewById(R.id.no);
        final RelativeLayout pnj = (RelativeLayout) mView.findViewById(R.id.pnj);
        final RelativeLayout radioRell = (RelativeLayout) mView.findViewById(R.id.radio);
        final RadioGroup radiogroup = (RadioGroup) mView.findViewById(R.id.radiogroup);
        final TextView description = (TextView) mView.findViewById(R.id.txyek);
        final RelativeLayout pnjcancel = (RelativeLayout) mView.findViewById(R.id.pnjcancel);

        filterDoneText = mView.findViewById(R.id.filterdone);
        dialogProgress = mView.findViewById(R.id.progress);

        if (taeed) {
            description.setText("از تایید این درخواست اطمینان دارید ؟");
            filterDoneText.setText("تایید درخواست");
            pnj.setBackgroundResource(R.drawable.taeed);
            radioRell.setVisibility(View.GONE);
            radiogroup.setVisibility(View.GONE);
        } else {
            radioRell.setVisibility(View.VISIBLE);
            filterDoneText.setText("رد درخواست");
            pnj.setBackgroundResource(R.drawable.laghv);
            description.setText("از رد این درخواست اطمینان دارید ؟");
            radiogroup.setVisibility(View.VISIBLE);
        }
        dialogProgress.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        dialog = verifyDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the button label for the spinner before the request. The yes or no
                // callback swaps them back on failure.
                if (taeed) {
                    filterDoneText.setVisibility(View.GONE);
                    dialogProgress.setVisibility(View.VISIBLE);
                    yesrequest(requestid);
                } else {
                    if (reasonSelected) {
                        filterDoneText.setVisibility(View.GONE);
                        dialogProgress.setVisibility(View.VISIBLE);
                        norequest(requestid, cancelReason, productid);
                    } else {
                        Utilty.showmessage(listrequestactivity2.this ,"لطفا علت رد رزرو را مشخص کنید !!");
                    }

                }
            }
        });

        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // the selected reject reason is sent as its code
                if (checkedId == R.id.takmil) {
                    // takmil sends "1" and price sends "2", and norequest opens a follow-up screen
                    // for those two. other sends "3", which opens nothing extra.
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
     * Endpoint for a content page by id. Like every service here, it sends the stored ucode,
     * token, IMEI, username, password, city and version as headers.
     */
    private interface getpageservice {
        @GET("getpage")
        Call<Getpage> getpage(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("id") int id
        );
    }

    /**
     * Returns the filter setup (default status tab, product and date types, search and date box
     * flags) for a product type and request type.
     */
    private interface getfilterrequestservise {
        @GET("GetFilterRequest")
        Call<Responsegetfilterrequest> getFilterRequest(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("typeproduct") int typeproduct,
                @Query("typerequest") int typerequest


        );
    }

    /**
     * Guest cancel, sent as a GET with request id, free-text description and reason key as query
     * parameters.
     */
    private interface getCancelRequestByGuestservise {
        @GET("CancelRequestByGuest")
        Call<ResponseCancelByGuest> cancelRequestByGuest(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("RequestId") int requestId,
                @Query("Description") String description,
                @Query("Type") int type


        );
    }


    /**
     * Multipart upload of images for a request. The ids are sent as text parts and each image as
     * its own file part.
     */
    private interface FileUploadService {
        @Multipart
        @POST("SaveImageRequest")
        Call<Object> saveImageRequest(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Part("RequestId") RequestBody requestId,
                @Part("ProductId") RequestBody productId,
                @Part List<MultipartBody.Part> file
        );
    }


    //geting listrequest by service
    private interface getlistrequestservise {
        /**
         * One endpoint serves both first and later pages; pagenumber and pagesize choose the
         * slice. This activity always asks for 20 rows.
         */
        @GET("filterandsearchuserrequest")
        Call<Userrequest> filterandsearchuserrequest(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("pagenumber") int Pagenumbe,
                @Query("pagesize") int pagesize,
                @Query("q") String q,
                @Query("type") int type,
                @Query("typeproduct") int typeproduct,
                @Query("status") int status,
                @Query("typeDate") int typeDate


        );
    }

    /**
     * POST whose values all go in the query string, with no body. RequestId is declared long, so
     * the int passed in is widened.
     */
    private interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("receiveuser") int receiveuser,
                @Query("message") String message,
                @Query("productid") int productid,
                @Query("type") int type,
                @Query("RequestId") long RequestId
        );
    }

    /**
     * Approves the request with the given id and replies with the same Userrequest shape as the
     * list call.
     */
    private interface yesservise {
        @GET("verifyrequest")
        Call<Userrequest> verifyrequest(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("id") int id
        );
    }

    /**
     * Rejects the request with the given id. Description carries the reject reason code, not free
     * text.
     */
    private interface noservise {
        @GET("cancelrequest")
        Call<Userrequest> cancelrequest(

                @Header("ucode") String Ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("id") int id,
                @Query("Description") String description
        );
    }

}
