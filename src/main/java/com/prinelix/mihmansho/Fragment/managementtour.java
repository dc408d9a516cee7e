/*
 * Shows a paged, filterable list of products of one of three kinds, picked by the int extra "id"
 * (1, 2 or 3), and lets the user search, filter, switch last-second pricing and reserve-ready
 * auto-approval on or off, and cancel requests. onCreate injects Retrofit and reads the type, then
 * calls getProducts for page 1 and getcatrgory for the filter lists. A successful getProducts body
 * goes to load, which rebuilds the adapter; load-more goes through requestDatamore and
 * getMoreProducts to append rows. EventBus events (lastsecond, checklast, checklaghv) open dialogs
 * or start requests, and the dialog buttons call requestcode, requestcodeready or norequest. Every
 * Retrofit call sends the same seven PrefManager headers, and the dialogs share the fields
 * currentDialog, firstInput, secondInput, startDate, endDate and minDay.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.DataAdaptermanagement;
import com.prinelix.mihmansho.Adapter.categorylist;
import com.prinelix.mihmansho.Adapter.categorylist2;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Categorymanagement;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.GetHelp;
import com.prinelix.mihmansho.Model.Managemodel;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.Model.datee;
import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checklaghv;
import com.prinelix.mihmansho.event.checklast;
import com.prinelix.mihmansho.event.lastsecond;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Implements MyListener so that Utilty.Login can report back: callbacksuccses reloads the current
 * page and callbackinvalid sends the user to the login screen.
 */
public class managementtour extends AppCompatActivity implements MyListener {

    /**
     * Filled by the injection in onCreate; every service interface below is created from this
     * instance, so nothing may call retrofit.create before that injection has run.
     */
    @Inject
    Retrofit retrofit;
    TextView startDateText;
    TextView endDateText;
    PrefManager prefManager;
    ImageView backArrow;
    FloatingActionButton fab;
    TextView headerName;
    LinearLayout addLayout;
    TextView badgeText;
    TextView descriptionText;
    TextView addText;
    RelativeLayout statusLayout;
    RelativeLayout statusLayout2;
    RelativeLayout badgeLayout;
    /**
     * Product kind from the "id" extra; 1, 2 and 3 each pick their own labels, empty-list text and
     * add-page path, and the value is also sent as typeproduct.
     */
    int type;
    /**
     * Size of the page that load last received; onLoadMore compares it with REQUEST_COUNT to
     * decide whether another page may exist. getMoreProducts never updates it.
     */
    int lastItemCount;
    boolean loading;
    AlertDialog alertDialog;
    /**
     * Minimum-nights value edited in the reserve-ready dialog; it starts at 1 in onCreate and
     * keeps its value from one dialog to the next unless an item's stored value is loaded.
     */
    int minDay;
    categorylist2 categoryAdapter;
    /**
     * The last dialog that was shown; requestcode and requestcodeready dismiss it from their
     * callbacks, so a newer dialog replaces the one they close.
     */
    AlertDialog currentDialog;
    EditText searchEditText;
    String specificMessage;
    /**
     * Filter key sent as the status query; the sort sheet's search button sets it from the
     * filterList entry whose value matches filterValue.
     */
    int status;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Page size sent with every list request and passed to refreshComplete; also the threshold in
     * onLoadMore.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Cap on how many rows getMoreProducts lets the adapter hold; rows past it are dropped from
     * each appended page.
     */
    private static final int TOTAL_COUNTER = 100;
    /**
     * Static, so it is shared by every instance of this activity; addItems adds to it and only the
     * refresh listener resets it.
     */
    private static int mCurrentCounter = 0;
    private LRecyclerView mRecyclerView = null;
    private DataAdaptermanagement mDataAdapter = null;
    /**
     * Created during field initialization on the main thread, so its constructor stores this
     * activity in ref before onCreate runs, and its messages are handled on the main thread.
     */
    private managementtour.PreviewHandler mHandler = new managementtour.PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Category list from getcatrgory; it stays null until that call succeeds, and the sort sheet
     * reads it.
     */
    List<datee> dateList;
    /**
     * firstInput and secondInput hold the text last typed into the price fields of any last-second
     * dialog; they are activity fields, so their values carry over between dialogs.
     */
    String firstInput = "";
    String secondInput = "";
    String categoryName;
    categorylist categoryList;
    List<filtermodel> filterList;
    /**
     * Filter value chosen in the sort sheet; getcatrgory sets it to the first filter's value, and
     * "remove filter" sets it to "All".
     */
    String filterValue;
    /**
     * Category id sent as catid; starts at 1 and changes only when the sort sheet's search button
     * finds a category whose name equals categoryName.
     */
    int categoryId;
    String searchQuery;
    /**
     * Static page number shared across instances; a new search or filter resets it to 1, and
     * onLoadMore increments it before asking for more.
     */
    static int pageIndex;
    /**
     * Weak link to the activity, assigned by PreviewHandler's constructor and read by
     * getMoreProducts and handleMessage, which stop when it has been cleared.
     */
    private WeakReference<managementtour> ref;
    /**
     * startDate and endDate hold Persian short-date strings chosen in the reserve-ready dialog;
     * both start empty, and the dialog's confirm button requires both to be non-empty.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Opens a single-date picker with no time part; the chosen date is stored in endDate and
     * written into whichever endDateText the most recent reserve-ready dialog assigned.
     */
    private void ShowDatePickerendready() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                endDate=persianCalendar.getPersianShortDate();
                endDateText.setText(endDate);
            }
        });
        datePickerDialog.showDialog();
    }
    /**
     * Same picker as the end-date one, but the chosen date goes into startDate and the current
     * dialog's startDateText.
     */
    private void ShowDatePickerready() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePickerDialog.setEnableTimePicker(false);
        datePickerDialog.setDisableDaysAgo(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                startDate=persianCalendar.getPersianShortDate();
                startDateText.setText(startDate);
            }
        });
        datePickerDialog.showDialog();
    }
    @Override
    protected void attachBaseContext ( Context newBase ) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.managementtour);
        Utilty m = new Utilty(managementtour.this);
        Application app=(Application) getApplication();
        // Injection must come before getProducts and getcatrgory below, because both call
        // retrofit.create.
        app.getNetComponentjadid("sample_user").inject(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the activity must be started with extras;
        // getInt gives 0 when "id" is absent, and 0 matches none of the type branches.
        type=intent.getExtras().getInt("id");
        // An optional message passed by the starter; it is shown at the end of onCreate only when
        // present.
        specificMessage = intent.getExtras().getString("specificmessage");
        prefManager=new PrefManager(this);
        //vars
        pageIndex=1;
        searchQuery="";
        // Label that stands for "all categories"; the sort sheet's remove-filter button restores
        // the same text, and the search button looks it up by name in dateList.
        categoryName="همه دسته بندی ها";
        minDay=1;
        categoryId=1;
        status=0;
        mRecyclerView = (LRecyclerView) findViewById(R.id.recyclerpayment);
        statusLayout=(RelativeLayout) findViewById(R.id.rellstatus);
        statusLayout2=(RelativeLayout) findViewById(R.id.rellstatus2);
        headerName=(TextView) findViewById(R.id.headername);
        backArrow=(ImageView)  findViewById(R.id.backArrow);
        descriptionText=(TextView) findViewById(R.id.tozih);
        addLayout=(LinearLayout) findViewById(R.id.linadd);
        addText=(TextView) findViewById(R.id.mtnadd);
        badgeText=(TextView) findViewById(R.id.textbadge);
        badgeLayout=(RelativeLayout) findViewById(R.id.badgerell);
        RelativeLayout toolbarLayout=(RelativeLayout) findViewById(R.id.toolbar);
        searchEditText=(EditText) findViewById(R.id.edittext);
        fab=(FloatingActionButton) findViewById(R.id.fab);

        mRecyclerView.setHeaderViewColor(R.color.colorAccent,R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark,android.R.color.white);
        // Sets the text the footer shows while the next page loads.
        mRecyclerView.setFooterViewHint("درحال دریافت","درحال دریافت",  "");
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);

        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is turned off, so the refresh listener below runs only if something else
        // triggers a refresh.
        mRecyclerView .setPullRefreshEnabled(false);
        // Loads page 1 at once; the list and its adapter are built later in load, when this
        // response arrives.
        getProducts(pageIndex,REQUEST_COUNT,type,searchQuery,categoryId);
        // Fetches the category and filter lists that the sort bottom sheet needs; until this
        // succeeds, dateList and filterList are null.
        getcatrgory(type);
        // Label for the add row chosen by type; a type outside 1 to 3 leaves the layout's default
        // text.
        if(type==1){
            addText.setText("افزودن اقامتگاه");
        }
        if(type==3){
            addText.setText("افزودن تور");

        }
        if(type==2){
            addText.setText("افزودن تجربه");

        }
        // Opens TestActivity with a login URL built by Utilty.addresshelp from the stored token
        // and a return path chosen by type; for any other type the extra is left out.
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail1 = new Intent(managementtour.this, TestActivity.class);
                if(type==1){
                    detail1.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp("/myapi/v1/CheckLogin?token=" + prefManager.Token()+"&returnUrl=/Account/Home/New"));
                }
                if(type==3){
                    detail1.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp("/myapi/v1/CheckLogin?token=" + prefManager.Token()+"&returnUrl=/Account/Home/NewTour"));
                }
                if(type==2){
                    detail1.putExtra("URL_EXTRA_NAME_STR", Utilty.addresshelp("/myapi/v1/CheckLogin?token=" + prefManager.Token()+"&returnUrl=/Account/Home/NewExperience"));
                }
                startActivity(detail1);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clears the counter and the adapter before requestData so that rows are not
                // duplicated.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only when the last page load received was full; for
                // example, 10 rows against REQUEST_COUNT 10 asks for page 2, while 7 rows ends
                // paging.
                if(lastItemCount>=REQUEST_COUNT){
                    pageIndex+=1;
                    requestDatamore();
                }
                else{
                    // Marks the list as complete and removes the footer, so no further load-more
                    // callbacks ask for pages.
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }
            }
        });
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
            }
        });
        // The add row starts hidden even though its click listener is already set.
        addLayout.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Each non-empty change resets to page 1 and runs a fresh query with the current
            // category; when the text is cleared, searchQuery becomes empty but no request is
            // sent.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != "") {
                    searchQuery = s.toString();
                    if(!searchQuery.equals("")){
                        pageIndex=1;
                        // statusLayout2 is the loading indicator for searches; load hides it once
                        // the response has been shown.
                        statusLayout2.setVisibility(View.VISIBLE);
                        getProducts(pageIndex,REQUEST_COUNT,type,searchQuery,categoryId);
                    }
                }

            }
        });
        // Shown last, after the UI is set up, so that it appears over the finished screen.
        if (specificMessage != null) {
            Utilty.showSpecificMessage(this, specificMessage);
        }

    }
    @Override
    public void onDestroy () {
        super. onDestroy () ;
        //Just unregister event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart () {
        super. onStart () ;
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    // OnCustomEvent ( ) function will be invoked automatically on the event.
    @Subscribe
    public void OnCustomEvent ( lastsecond ev ) {
        // The event carries an item together with its rule id and rule text; lastruleid is the id
        // of the last last-second rule whose help the user has already seen.
        int ruleid=ev.getItem().getLastSecondRuleId();
        String message=ev.getItem().getLastSecondRule();
        int lastruleid=prefManager.Lastsecond();
       // Redraws the list first, so the row reflects the item's current state before any dialog or
       // help page opens.
       notifyDataSetChanged();
        // A rule already seen opens the price dialog directly; otherwise the rule's help page
        // opens and its id is saved. For example, a stored 3 and an event with rule 5 show help
        // and store 5, so the next event with rule 5 goes straight to the dialog.
        if(lastruleid==ruleid){
            showdialoglast(ev.getlast(), ev.getSwitch(),ev.getPos(),ev.getItem());
        }
        else{
            getHelp(message,true,ruleid);
        }


    }

    @Subscribe
    public void OnCustomEvent ( checklast ev ) {
        // getlast() selects last-second handling; otherwise the event concerns reserve-ready.
        if(ev.getlast()){
            int rule= ev.getItem().getLastSecondRuleId();
            String rul=ev.getItem().getLastSecondRule();
            boolean lastSecondActive=ev.getItem().getLastSecond();
            com.prinelix.mihmansho.Model.List item=ev.getItem();
            // When last-second is already active, the dialog asks whether to turn it off (lastsec
            // false); otherwise it asks for prices to turn it on.
            if(lastSecondActive){
                showdialog(false, true,item);
            }
            else{
                showdialog(true, false,item);
            }

        }
        else{
           // Same seen-rule check as for last-second, but against the reserve-ready rule id stored
           // in PrefManager.
           int ruleId=ev.getItem().getReserveReadyRuleId();
            String message=ev.getItem().getReserveReadyRule();
            int seenRuleId=prefManager.Reserveready();
            if(seenRuleId==ruleId){
                String date=ev.getItem().getPersianReserveReadyStartDate();
                com.prinelix.mihmansho.Model.List item=ev.getItem();
                // A stored start date means reserve-ready is on, so the dialog opens with the
                // deactivate controls visible and the item's dates filled in; with no date it
                // opens empty for activation.
                if(date!=null){
                    showdialogready(false,true,item);
                }
                else{
                    showdialogready(true, false,item);
                }
            }
            else{
                getHelp(message,false,ruleId);
            }
        }

    }
    @Subscribe
    public void OnCustomEvent ( checklaghv ev ) {
        // Shows the progress layout before the cancel request starts; norequest hides it in every
        // outcome of the call.
        statusLayout.setVisibility(View.VISIBLE);
        norequest(ev.getid());
    }




    /**
     * Fetches one page with the current type, search text, category and status; a successful body
     * replaces the whole list through load, so this serves page 1 and every new search or filter.
     */
    public void getProducts(int pageindex,int pagesize,int type,String q,int catid) {
        // The request runs only when Utilty.showstatusnet returns true; the first call's result is
        // not used.
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)){
            try {
                managementtour.getmanagementservise getmanagementservise  = retrofit.create(managementtour.getmanagementservise.class);
                Call<Managemodel> call = getmanagementservise.filterandsearchproduct(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),pageindex,pagesize,type,q,catid,status);
                call.enqueue(new retrofit2.Callback<Managemodel>() {
                    @Override
                    public void onResponse(Call<Managemodel> call, Response<Managemodel> response) {
                        // Error code 1001 tries a fresh login with the stored credentials when at
                        // least one of username or password is non-empty; the page is not loaded
                        // in this case.
                        if(response.body().getErrorCode().toString().equals("1001")){
                            String username=prefManager.Username();
                            String password=prefManager.Password();
                            if(!username.equals("") || !password.equals("")){
                                Utilty.Login(managementtour.this,retrofit,prefManager);
                            }

                        }
                        else{
                            if (response.body().getErrorCode() == 0) {
                                // load rebuilds the adapter, so the response replaces any rows
                                // already shown instead of adding to them.
                                load(response.body());
                            }
                            else{
                                String message=response.body().getErrorDescription();
                                Utilty.showmessage(managementtour.this, message);
                            }

                        }

                    }

                    // A failed call changes nothing, so any loading indicator that was shown stays
                    // visible.
                    @Override
                    public void onFailure(Call<Managemodel> call, Throwable t) {

                    }

                });
            } catch (Exception e) {

            }
        }

    }

    /**
     * Appends the next page to the existing adapter; it differs from getProducts in not handling
     * code 1001 and in not rebuilding the list.
     */
    public void getMoreProducts(int pageindex,int pagesize,int type,String q,int catid) {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)){
            try {
                managementtour.getmanagementservise getmanagementservise  = retrofit.create(managementtour.getmanagementservise.class);
                Call<Managemodel> call = getmanagementservise.filterandsearchproduct(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),pageindex,pagesize,type,q,catid,status);
                call.enqueue(new retrofit2.Callback<Managemodel>() {
                    @Override
                    public void onResponse(Call<Managemodel> call, Response<Managemodel> response)  {
                        // An error code other than 0, including 1001, is shown as a message and
                        // nothing is appended.
                        if (response.body().getErrorCode() == 0) {
                            // Reads the activity through the weak reference and returns early if
                            // it has been cleared.
                            final WeakReference<managementtour> activityWeakReference = ref;
                            managementtour activity = activityWeakReference.get();
                            if (activity == null) {
                                return;
                            }
                            int currentItemCount = activity.mDataAdapter.getItemCount();
                            ArrayList<com.prinelix.mihmansho.Model.List> listOfProducts = new ArrayList<>();
                            // Copies rows only while the adapter total stays under TOTAL_COUNTER;
                            // with 95 rows already shown and 10 received, i runs 0 to 4, so 5 rows
                            // are added.
                            for (int i = 0 ; i < response.body().getList().size() && i + currentItemCount < TOTAL_COUNTER ; i++) {
                                com.prinelix.mihmansho.Model.List product = response.body().getList().get(i);
                                listOfProducts.add(product);
                            }

                            activity.addItems(listOfProducts);
                            // Ends the list's loading state so that a later scroll can trigger
                            // another load-more.
                            activity.mRecyclerView.refreshComplete(REQUEST_COUNT );
                        }
                        else{
                            String message=response.body().getErrorDescription();
                            Utilty.showmessage(managementtour.this, message);
                        }

                    }

                    @Override
                    public void onFailure(Call<Managemodel> call, Throwable t) {

                    }

                });
            } catch (Exception e) {

            }
        }

    }

    /**
     * Loads the category and filter lists for the given type and picks the first entry of each as
     * the starting category name and filter value.
     */
    public void getcatrgory(int type) {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)){
            try {
                managementtour.getcategoryservise getcategoryservise  = retrofit.create(managementtour.getcategoryservise.class);
                Call<Categorymanagement> call = getcategoryservise.getcategory(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),type);
                call.enqueue(new retrofit2.Callback<Categorymanagement>() {
                    @Override
                    public void onResponse(Call<Categorymanagement> call, Response<Categorymanagement> response) {
                        if (response.body().getErrorCode()== 0) {
                            dateList =response.body().getCategoryList();
                            filterList=response.body().getFiltermodels();
                            // Uses get(0) on both lists, so a successful response must contain at
                            // least one category and one filter.
                            categoryName=dateList.get(0).getName();
                            filterValue=filterList.get(0).getValue();
                        }
                        else{
                            String message=response.body().getErrorDescription();
                            Utilty.showmessage(managementtour.this, message);
                        }

                    }

                    @Override
                    public void onFailure(Call<Categorymanagement> call, Throwable t) {

                    }

                });
            } catch (Exception e) {

            }
        }

    }
    /**
     * Sends a cancel request for the given id and reports the result with a message.
     */
    public void norequest(int id) {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)){
            try {
                managementtour.noservise cancelService  = retrofit.create(managementtour.noservise.class);
                Call<Userrequest> call = cancelService.cancelrequest(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),id);
                call.enqueue(new retrofit2.Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        if(response.body().getErrorCode().toString().equals("1001")){
                            String username=prefManager.Username();
                            String password=prefManager.Password();
                            if(!username.equals("") || !password.equals("")){
                                Utilty.Login(managementtour.this,retrofit,prefManager);
                            }

                        }
                        // This check is not an else of the 1001 branch, so a 1001 response also
                        // shows its error description after the login attempt.
                        if (response.body().getErrorCode()== 0) {
                            Utilty.showmessage(managementtour.this,"درخواست با موفقیت انجام شد");
                        }
                        else{
                            String message=response.body().getErrorDescription();
                            Utilty.showmessage(managementtour.this, message);
                        }
                        // Hides the progress layout that the checklaghv handler showed, on both
                        // success and error.
                        statusLayout.setVisibility(View.GONE);


                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);

                    }

                });
            } catch (Exception e) {

                statusLayout.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Handles the messages posted by requestData and requestDatamore; it acts only on -3 (offline)
     * and -2 (redraw).
     */
    private class PreviewHandler extends Handler {
        PreviewHandler(managementtour activity) {
            // Stores the activity in the outer field ref, not in the handler, so getMoreProducts
            // can read the same reference.
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final WeakReference<managementtour> activityWeakReference = ref;
            managementtour activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -3:
                    // Offline case: ends the loading state, redraws, and installs a network-error
                    // listener whose reload() runs requestData again.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT );
                    activity. notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
                case -2:
                    activity. notifyDataSetChanged();
                    break;
            }
        }

    }
    /**
     * Builds a fresh adapter and layout manager on every call, so each successful getProducts
     * response replaces the list rather than adding to it.
     */
    public void load(Managemodel body) {
        LinearLayoutManager l=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(l);
        // The adapter gets this activity twice, as context and as the second argument, along with
        // type and PrefManager.
        mDataAdapter = new DataAdaptermanagement(this,this,type,prefManager);
        ArrayList<com.prinelix.mihmansho.Model.List> listOfProducts = new ArrayList<>();
        for (int i = 0 ; i <body.getList().size(); i++) {
            com.prinelix.mihmansho.Model.List product = body.getList().get(i);
            listOfProducts.add(product);
        }
        // Records the size of this page for onLoadMore's check on whether more pages exist.
        lastItemCount=listOfProducts.size();
        // An empty page shows the type-specific empty-list text; the text is not hidden again when
        // a later load returns rows.
        if(listOfProducts.size()==0){
            descriptionText.setVisibility(View.VISIBLE);
            if(type==1){
                descriptionText.setText("کاربر محترم شما تا کنون هیچ اقامتگاهی را ثبت نکرده اید");
            }
            if(type==2){
                descriptionText.setText("کاربر محترم شما تا کنون هیچ تجربه ای را ثبت نکرده اید");
            }
            if(type==3){
                descriptionText.setText("کاربر محترم شما تا کنون هیچ گشت و گذاری را ثبت نکرده اید.");
            }



        }
        // Rows are added to the inner adapter before it is wrapped, so the wrapper sees them when
        // it is attached.
        addItems(listOfProducts);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        if(type==1){
            headerName.setText("مدیریت اقامتگاه ها");
        }
        if(type==2){
            headerName.setText("مدیریت تجربه ها");
        }
        if(type==3){
            headerName.setText("مدیریت گشت و گذار ها");
        }
        // Hides both loading indicators, for actions and for searches, once the list is shown.
        statusLayout.setVisibility(View.GONE);
        statusLayout2.setVisibility(View.GONE);

    }
    /**
     * Retrofit endpoint for the paged product list; the seven headers repeat in every service
     * here, and the query carries page, size, type, search text, category and status.
     */
    private interface getmanagementservise {
        @GET("filterandsearchproduct")
        retrofit2.Call<Managemodel> filterandsearchproduct(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String iMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("pagenumber") int pagenumber,
                @Query("pagesize" ) int pagesize,
                @Query("typeproduct") int typeproduct,
                @Query("q") String q ,
                @Query("catid") int catid,
                @Query("status") int status
        );
    }


    /**
     * Endpoint returning the category and filter lists for a product type.
     */
    private interface getcategoryservise {
        @GET("getcategory")
        retrofit2.Call<Categorymanagement> getcategory(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String iMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("typeproduct") int typeproduct);
    }

    /**
     * Endpoint that cancels the request whose id is passed as a query parameter.
     */
    private interface noservise {
        @GET("cancelrequest")
        retrofit2.Call<Userrequest> cancelrequest(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String iMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("id") int id
        );
    }
    /**
     * Adds rows to the inner adapter and raises the static count that getMoreProducts' cap and the
     * refresh listener depend on.
     */
    private void addItems (ArrayList<com.prinelix.mihmansho.Model.List> newDatas) {
        mDataAdapter.addAll(newDatas);
        mCurrentCounter += newDatas.size();
    }
    /**
     * Notifies the wrapping LRecyclerViewAdapter; it is assigned only in load, so this must not
     * run before the first successful getProducts.
     */
    private void notifyDataSetChanged () {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Waits one second on a background thread and then posts -1 when online or -3 when offline;
     * only -3 has a case in handleMessage.
     */
    private void requestData () {
        new Thread() {
            @Override
            public void run () {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(managementtour.this)) {

                    mHandler.sendEmptyMessage(-1);

                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Waits one second on a background thread and then calls getMoreProducts from that thread;
     * Retrofit on Android delivers the callback on the main thread, so the adapter is touched
     * there.
     */
    private void requestDatamore () {
        new Thread() {
            @Override
            public void run () {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(managementtour.this)) {

                    getMoreProducts(pageIndex,REQUEST_COUNT,type,searchQuery,categoryId);

                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }
    /**
     * Called after a successful login triggered by a 1001 response; it retries the current page
     * with the current filters.
     */
    @Override
    public void callbacksuccses() {
        getProducts(pageIndex,REQUEST_COUNT,type,searchQuery,categoryId);
    }

    @Override
    public void callbackinvalid(String message) {

        Utilty.showmessage(managementtour.this,message);
        Intent detail = new Intent(this, loginactivity.class);
        startActivity(detail);
    }

    @Override
    public void version() {

    }
    /**
     * Bottom sheet for one item: last true shows the last-second section, otherwise the
     * reserve-ready section, with the switch set to the item's current state.
     */
    public void showBottomSheetDialog(Boolean last, int position, com.prinelix.mihmansho.Model.List item) {
        View view = getLayoutInflater().inflate(R.layout.bottomshet_last, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        RelativeLayout lastLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.relllast);
        RelativeLayout readyLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.rellready);
        // Uses the com.suke SwitchButton, not the kyleduo class imported at the top.
        com.suke.widget.SwitchButton lastSwitch = (com.suke.widget.SwitchButton) bottomSheetDialog.findViewById(R.id.switch_buttonlast);
        com.suke.widget.SwitchButton readySwitch = (com.suke.widget.SwitchButton) bottomSheetDialog.findViewById(R.id.switch_buttonready);
        LinearLayout editLast = (LinearLayout) bottomSheetDialog.findViewById(R.id.lineditlast);
        LinearLayout editReady = (LinearLayout) bottomSheetDialog.findViewById(R.id.lineditready);
        ImageView close = (ImageView) bottomSheetDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Last-second counts as on when getLastSecond() is true; reserve-ready counts as on when a
        // start date exists. The edit row is shown only for a feature that is on.
        if (last) {
            lastLayout.setVisibility(View.VISIBLE);
            if (item.getLastSecond()) {
                lastSwitch.setChecked(true);
                editLast.setVisibility(View.VISIBLE);
            }
            else {
                lastSwitch.setChecked(false);
                editLast.setVisibility(View.GONE);
            }
        }
        else {
            readyLayout.setVisibility(View.VISIBLE);
            if (item.getReserveReadyStartDate() != null) {
                readySwitch.setChecked(true);
                editReady.setVisibility(View.VISIBLE);
            }
            else {
                readySwitch.setChecked(false);
                editReady.setVisibility(View.GONE);
            }
        }
        // The listeners are attached after setChecked, so setting the initial state opens no
        // dialog; only a later user toggle does.
        lastSwitch.setOnCheckedChangeListener(new com.suke.widget.SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.suke.widget.SwitchButton switchView, boolean isChecked) {
                if (isChecked) {
                    // Switching on opens the activation prompt with price fields; switching off
                    // opens the deactivation prompt. Neither is prefilled.
                    showdialog(true, false, item);
                }
                else {
                    showdialog(false, false, item);
                }
            }
        });
        readySwitch.setOnCheckedChangeListener(new com.suke.widget.SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.suke.widget.SwitchButton switchView, boolean isChecked) {
                if (isChecked) {
                    showdialogready(true, false, item);
                }
                else {
                    showdialogready(false, false, item);
                }
            }
        });
        // The edit rows open the activation dialogs prefilled: last-second from firstInput and
        // secondInput, reserve-ready from the item's stored dates and minimum days.
        editLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialog(true, true, item);
            }
        });
        editReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialogready(true, true, item);
            }
        });
        bottomSheetDialog.show();
    }
    /**
     * Last-second dialog: lastsec true asks for two prices, false asks to deactivate and hides
     * both price rows; setting true fills the fields from the shared firstInput and secondInput.
     */
    public void showdialog(boolean lastsec, boolean setting, com.prinelix.mihmansho.Model.List item){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.last_dialog, null);
        alert.setView(view);
        AppCompatButton btnDone = (AppCompatButton)view.findViewById(R.id.yes);
        AppCompatButton no = (AppCompatButton)view.findViewById(R.id.no);
        RelativeLayout relld = (RelativeLayout)view.findViewById(R.id.yesrell);
        RelativeLayout norell = (RelativeLayout)view.findViewById(R.id.norell);
        TextView txyek=(TextView)view.findViewById(R.id.txyek);
        TextView yestext=(TextView)view.findViewById(R.id.yestext);
        LinearLayout one = (LinearLayout) view.findViewById(R.id.one);
        LinearLayout two = (LinearLayout) view.findViewById(R.id.two);
        EditText firstinp=(EditText) view.findViewById(R.id.tasvie);
        EditText secondinp=(EditText) view.findViewById(R.id.tasvie2);

        if(lastsec){
            txyek.setText("این اقامتگاه با قیمت های زیر در لیست رزرو های لحظه آخری قرار داده شود؟");
        }
        else{
            txyek.setText("رزرو لحظه آخری این اقامتگاه فعال است ؛ میخواهید آن را غیر فعال کنید ؟");
            yestext.setText("غیر فعال");
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
        }
        if(setting){
            firstinp.setText(firstInput);
            secondinp.setText(secondInput);
        }
        // Kept in currentDialog so the no button and the request callbacks can dismiss it.
        currentDialog=alert.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        currentDialog.getWindow().setBackgroundDrawable(d);
        currentDialog.show();
        // Watchers are added after the prefill, so setting the text does not call them; typing
        // then overwrites the shared fields.
        firstinp.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                firstInput=s.toString();
            }
        });
        secondinp.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                secondInput=s.toString();
            }
        });

        relld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the inputs are only checked here; no request is sent from this dialog
                if (lastsec && !firstInput.equals("")) {
                    secondInput.equals("");
                }
            }
        });
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
            }
        });

    }
    /**
     * Same prompt as showdialog but with working buttons and a rules link; it is opened by the
     * lastsecond event once the rule has been seen, and its fields start empty.
     */
    public void showdialoglast(boolean lastsec, SwitchButton switchButton, int position, com.prinelix.mihmansho.Model.List item){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.last_dialog, null);
        alert.setView(view);
        AppCompatButton btnDone = (AppCompatButton)view.findViewById(R.id.yes);
        AppCompatButton no = (AppCompatButton)view.findViewById(R.id.no);
        RelativeLayout relld = (RelativeLayout)view.findViewById(R.id.yesrell);
        RelativeLayout norell = (RelativeLayout)view.findViewById(R.id.norell);
        TextView txyek=(TextView)view.findViewById(R.id.txyek);
        TextView yestext=(TextView)view.findViewById(R.id.yestext);
        TextView notext=(TextView)view.findViewById(R.id.notext);
        LinearLayout one = (LinearLayout) view.findViewById(R.id.one);
        LinearLayout two = (LinearLayout) view.findViewById(R.id.two);
        EditText firstinp=(EditText) view.findViewById(R.id.tasvie);
        EditText secondinp=(EditText) view.findViewById(R.id.tasvie2);
        TextView laws=(TextView)view.findViewById(R.id.laws);
        laws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rule's help page without recording it as seen, unlike getHelp.
                getHelp2(item.getLastSecondRule());
            }
        });

        if(lastsec){
            txyek.setText("این اقامتگاه با قیمت های زیر در لیست رزرو های لحظه آخری قرار داده شود؟");
        }
        else{
            txyek.setText("رزرو لحظه آخری این اقامتگاه فعال است ؛ میخواهید آن را غیر فعال کنید ؟");
            yestext.setText("غیر فعال");
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
        }
        currentDialog=alert.create();
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        currentDialog.getWindow().setBackgroundDrawable(d);
        currentDialog.show();
        firstinp.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                firstInput=s.toString();
            }
        });
        secondinp.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                secondInput=s.toString();
            }
        });

        relld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activation goes ahead only when both shared inputs are non-empty, and each must
                // hold text that Integer.parseInt accepts; otherwise the click does nothing.
                if (lastsec) {
                    if(!firstInput.equals("") && !secondInput.equals("")){
                        requestcode(item, Integer.parseInt(firstInput), Integer.parseInt(secondInput), Boolean.TRUE, switchButton, position);
                    }
                } else {
                    // Deactivation sends fixed prices of 10 and 10 with Active false; only the
                    // flag decides the result.
                    requestcode(item, 10, 10, Boolean.FALSE, switchButton, position);
                }
            }
        });
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
            }
        });

    }
    /**
     * Reserve-ready dialog: the user picks start and end dates and a minimum night count; lastsec
     * false also shows the deactivate button and the active-range labels.
     */
    public void showdialogready(boolean lastsec, boolean setting, com.prinelix.mihmansho.Model.List item){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.ready_dialog, null);
        alert.setView(view);
        RelativeLayout relld = (RelativeLayout)view.findViewById(R.id.yesrell);
        RelativeLayout des = (RelativeLayout)view.findViewById(R.id.deactiverell);
        RelativeLayout norell = (RelativeLayout)view.findViewById(R.id.norell);
        TextView txyek=(TextView)view.findViewById(R.id.txyek);
        RelativeLayout start=(RelativeLayout)view.findViewById(R.id.se);
        RelativeLayout end=(RelativeLayout)view.findViewById(R.id.chara);
        RelativeLayout add=(RelativeLayout)view.findViewById(R.id.relladd3);
        RelativeLayout limit=(RelativeLayout)view.findViewById(R.id.rellremove3);
        TextView numbershab=(TextView)view.findViewById(R.id.number3);
        TextView activestart=(TextView)view.findViewById(R.id.activestart);
        TextView activeend=(TextView)view.findViewById(R.id.activeend);
        TextView laws=(TextView)view.findViewById(R.id.laws);
        // Reassigning these fields sends the date pickers' results to this dialog's views; views
        // of an earlier dialog are no longer updated.
        startDateText=(TextView)view.findViewById(R.id.txtstart);
        endDateText=(TextView)view.findViewById(R.id.txtend);

        laws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHelp2(item.getReserveReadyRule());

            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerready();

            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerendready();
            }
        });
        txyek.setText("از چه تاریخ و تا چه مدت کلیه درخواست های رزرو این اقامتگاه بدون نیاز به دریافت تاییدیه از شما ، به صورت خودکار  تایید گردد ؟  ");
        if(!lastsec){
            des.setVisibility(View.VISIBLE);
            activestart.setVisibility(View.VISIBLE);
            activeend.setVisibility(View.VISIBLE);
        }

        // Shows the value of minDay as it stands, so a dialog opened without setting keeps the
        // count from the previous one.
        numbershab.setText(Integer.toString(minDay)+" شب");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minDay++;
                numbershab.setText(Integer.toString(minDay)+" شب");
            }
        });
        limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1; at 1 a minus press gives 0, which is set back to
                // 1.
                minDay--;
                if (minDay<1){
                    minDay=1;
                }
                numbershab.setText(Integer.toString(minDay)+" شب");
            }
        });
        // replaces the help listener set above with one that does nothing
        laws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Fills the dialog from the item: both dates, shown through FormatHelper.toPersianNumber2,
        // and its minimum days, which also overwrite the shared fields used by the buttons.
        if(setting){
            startDate=item.getPersianReserveReadyStartDate();
            endDate=item.getPersianReserveReadyEndDate();
            minDay=item.getReserveReadyMinDay();
            startDateText.setText(FormatHelper.toPersianNumber2(startDate));
            endDateText.setText(FormatHelper.toPersianNumber2(endDate));
            numbershab.setText(Integer.toString(minDay)+" شب");
        }
        currentDialog=alert.create();
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        currentDialog.getWindow().setBackgroundDrawable(d);
        currentDialog.show();
        des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deactivation sends the current shared dates and minimum days with act false and
                // does not check that the dates are filled.
                requestcodeready(item.getId(),startDate,endDate,minDay,false);

            }
        });
        relld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activation needs both dates; a date picked in an earlier dialog still counts
                // because startDate and endDate are activity fields.
                if (!startDate.equals("") && !endDate.equals("")) {
                    requestcodeready(item.getId(),startDate,endDate,minDay,true);
                } else {

                    Utilty.showmessage(managementtour.this,"لطفا تاریخ را وارد کنید");

                }
            }
        });
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
            }
        });

    }
    /**
     * Sends the last-second change for the item; on success the item's fields are updated in
     * memory and the list is redrawn, so no reload is needed.
     */
    public void requestcode(com.prinelix.mihmansho.Model.List item, int price, int addedGuestPrice, Boolean active, com.kyleduo.switchbutton.SwitchButton switchButton,int position) {
        if(Utilty.showstatusnet(this)){
            try {
                managementtour.postservicelast lastSecondService      = retrofit.create(managementtour.postservicelast.class);
                Call<General> call = lastSecondService.lastSecondHome(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),item.getId(),price,addedGuestPrice,active);
                call.enqueue(new retrofit2.Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        // On success the item takes the new state and, when activating, the two
                        // prices.
                        if (response.body().getErrorCode() == 0) {
                            if(active){
                                item.setLastSecond(true);
                                item.setLastSecondPrice(price);
                                item.setLastSecondAddedGuestPrice(addedGuestPrice);
                            }
                            else{
                                item.setLastSecond(false);
                            }
                            notifyDataSetChanged();
                            currentDialog.dismiss();
                        }
                        else{
                            // On an error code the flag is set to the opposite of what was asked,
                            // which makes the row show the unchanged state after the switch was
                            // toggled.
                            if(active){
                                item.setLastSecond(false);
                            }
                            else{
                                item.setLastSecond(true);
                            }
                            notifyDataSetChanged();
                        }
                        // Runs for every response, so success also shows the server's description;
                        // currentDialog is dismissed on both paths.
                        String message=response.body().getErrorDescription();
                        Utilty.showmessage(managementtour.this, message);
                        currentDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        currentDialog.dismiss();
                        if(active){
                            item.setLastSecond(false);
                        }
                        else{
                            item.setLastSecond(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                currentDialog.dismiss();
                if(active){
                    item.setLastSecond(false);
                }
                else{
                    item.setLastSecond(true);
                }
                notifyDataSetChanged();
            }
        }

    }
    /**
     * Sends the reserve-ready settings for one product; on success the current page is reloaded,
     * so the list reflects the server's copy rather than a local edit.
     */
    public void requestcodeready(int productId,String startDate,String endDate,int minDay,boolean act) {
        if(Utilty.showstatusnet(this)){
            try {
                managementtour.postserviceready reserveReadyService      = retrofit.create(managementtour.postserviceready.class);
                Call<General> call = reserveReadyService.reserveReady(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),productId,startDate,endDate,minDay,act);
                call.enqueue(new retrofit2.Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        // Only success closes the dialog, so after an error the user can correct
                        // the dates; the description is shown in both cases.
                        if (response.body().getErrorCode() == 0) {
                            getProducts(pageIndex,REQUEST_COUNT,type,searchQuery,categoryId);
                            currentDialog.dismiss();
                        }
                        String message=response.body().getErrorDescription();
                        Utilty.showmessage(managementtour.this, message);

                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        currentDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                currentDialog.dismiss();
            }
        }

    }
    /**
     * Reserve-ready endpoint; dates go as the Persian short-date strings chosen in the picker or
     * read from the item.
     */
    private interface postserviceready {
        @GET("ReserveReady")
        retrofit2.Call<General> reserveReady(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String iMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("ProductId") int productId,
                @Query("StartDate") String startDate,
                @Query("EndDate") String endDate,
                @Query("MinDay") int minDay,
                @Query("Active") Boolean active
        );
    }
    /**
     * Last-second endpoint taking the two prices and the active flag.
     */
    private interface postservicelast {
        @GET("LastSecondHome")
        retrofit2.Call<General> lastSecondHome(
                @Header("ucode") String ucode,
                @Header("Token") String token,

                @Header("IMEI") String iMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("ProductId") int productId,
                @Query("Price") int price,
                @Query("AddedGuestPrice") int addedGuestPrice,
                @Query("Active") Boolean active
        );
    }


    /**
     * Help endpoint; the Page query gets the rule text taken from the item.
     */
    private interface getHelpservise {
        @GET("GetHelp")
        retrofit2.Call<GetHelp> getHelp(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String iMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("Page") String page);
    }
    /**
     * Fetches the help HTML for a rule and opens it in TestActivity2help; after a successful start
     * it records the rule id as seen in the last-second or reserve-ready preference chosen by
     * last.
     */
    public void getHelp(String message,boolean last,int rule) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                managementtour.getHelpservise getHelpservise = retrofit.create(managementtour.getHelpservise.class);
                Call<GetHelp> call = getHelpservise.getHelp(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(), message);
                call.enqueue(new retrofit2.Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {

                        // A null body or a non-zero code opens nothing and records nothing, so the
                        // help page is requested again on the next event.
                        if (response.body() != null) {
                            if(response.body().getErrorCode()==0){
                                Intent detail1 = new Intent(managementtour.this, TestActivity2help.class);
                                detail1.putExtra("URL_EXTRA_NAME_STR",response.body().getHtml());
                                startActivity(detail1);
                                if(last){
                                    prefManager.setLastsecond(rule);

                                }
                                else{
                                    prefManager.setReserveready(rule);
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
     * Same request and screen as getHelp but records no rule, so it can reopen the rules from a
     * dialog at any time.
     */
    public void getHelp2(String message) {
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                managementtour.getHelpservise getHelpservise = retrofit.create(managementtour.getHelpservise.class);
                Call<GetHelp> call = getHelpservise.getHelp(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(), message);
                call.enqueue(new retrofit2.Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {

                        if (response.body() != null) {
                            if(response.body().getErrorCode()==0){
                                Intent detail1 = new Intent(managementtour.this, TestActivity2help.class);
                                detail1.putExtra("URL_EXTRA_NAME_STR",response.body().getHtml());
                                startActivity(detail1);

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
     * Sort and filter sheet: lists the filters vertically and the categories in a two-row
     * horizontal grid, both built from the lists loaded by getcatrgory, so it needs that call to
     * have succeeded.
     */
    private void showBottomSheetDialog() {

        final View view = getLayoutInflater().inflate(R.layout.sort, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclercat);
        RecyclerView recyclerView2 = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclercat2);
        ImageView close = (ImageView) bottomSheetDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Both adapters get this activity along with their list; the remove-filter button
        // refreshes only the filter adapter.
        categoryAdapter = new categorylist2(filterList, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(categoryAdapter);
        categoryList=new categorylist(dateList, this);
        GridLayoutManager l=new GridLayoutManager(this,2,RecyclerView.HORIZONTAL,false);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(l);
        recyclerView2.setAdapter(categoryList);
        LinearLayout remofilter=(LinearLayout) bottomSheetDialog.findViewById(R.id.removefilter);
        LinearLayout search=(LinearLayout) bottomSheetDialog.findViewById(R.id.search);

        // Resets the name and value that the search button matches against, without sending a
        // request.
        remofilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryName="همه دسته بندی ها";
                filterValue="All";
                categoryAdapter.notifyDataSetChanged();

            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the chosen name to an id by linear search, and the last match wins; with no
                // match, categoryId keeps its previous value. For example, choosing the second of
                // three categories sets categoryId to dateList.get(1).getId().
                int size=dateList.size();
                for(int i=0;i<size;i++){
                    if(categoryName.equals(dateList.get(i).getName())){
                        categoryId=dateList.get(i).getId();

                    }
                }
                // Maps filterValue to the status key the same way; "All" matches only if
                // filterList has an entry with that value.
                int size2=filterList.size();
                for(int i=0;i<size2;i++){
                    if(filterValue.equals(filterList.get(i).getValue())){
                        status=filterList.get(i).getKey();

                    }
                }
                // Starts again from page 1 with the new category and status and keeps the current
                // search text.
                pageIndex=1;
                getProducts(pageIndex,REQUEST_COUNT,type,searchQuery,categoryId);
                statusLayout2.setVisibility(View.VISIBLE);
                bottomSheetDialog.dismiss();

            }
        });
        bottomSheetDialog.show();

    }
}
