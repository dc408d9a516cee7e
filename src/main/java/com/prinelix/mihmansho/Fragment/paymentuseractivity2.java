/*
 * Shows the user's payment transactions as a paged list, plus a list of credit price options, both
 * fetched with Retrofit using the credentials PrefManager holds. onCreate injects Retrofit, reads
 * the intent extras, then starts the first-page request and the credit request. load builds the
 * list adapters from page one, and later pages are appended through the load-more listener,
 * requestDatamore and getpaymentusermore. PreviewHandler carries background-thread results back as
 * numbered messages, while hasNextPage and the static pageNumber keep paging state between
 * responses. Server error code 1001 leads to Utilty.Login unless the stored username and password
 * are both empty.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.DataAdapterpayment;
import com.prinelix.mihmansho.Adapter.listcreditadapter;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.ListPayment;
import com.prinelix.mihmansho.Model.Paymentuser;
import com.prinelix.mihmansho.Model.ResponseCredit;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class paymentuseractivity2 extends AppCompatActivity implements MyListener {
    /**
     * Set during the inject call in onCreate; every request method uses it, so none may run before
     * that call.
     */
    @Inject
    Retrofit retrofit ;
    /**
     * Weak reference to this activity, assigned by the PreviewHandler constructor; handler
     * messages and getpaymentusermore read it and stop if it has been cleared.
     */
    private WeakReference<paymentuseractivity2> ref;
    private LRecyclerView mRecyclerView = null;
    private DataAdapterpayment mDataAdapter = null;
    /**
     * Built during field initialization, so ref is set before any method runs. The handler is
     * constructed on the thread creating the activity and bound to that thread's Looper, so
     * messages sent from background threads run there.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    TextView headerText,descriptionText,filterDoneText;
    RelativeLayout backArrowLayout,creditLayout,statusLayout;
    /**
     * Taken from each successful page response; the load-more listener reads it to choose between
     * fetching the next page and ending the list.
     */
    boolean hasNextPage=false;
    /**
     * Static, so it is shared by all instances; onCreate resets it to 1 and the load-more listener
     * increments it before each next-page request.
     */
    static int pageNumber;
    RecyclerView resultRecyclerView;
    listcreditadapter creditAdapter;
    PrefManager prefManager;
    /**
     * Optional header text from the "title" extra; while empty, load keeps its default header.
     */
    String title="";
    /**
     * The label comes from the credit response and is forwarded as the "title" extra when
     * paymentcredit opens; specificMessage comes from the "specificmessage" extra and is shown at
     * the end of onCreate.
     */
    String addCreditButtonText, specificMessage;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void callbackinvalid(String callback) {
        // Shows the given text, then opens loginactivity on top; this activity stays on the back
        // stack.
        Utilty.showmessage(this, callback);
        startActivity(new Intent(this, loginactivity.class));
    }

    @Override
    public void callbacksuccses() {
        // Reloads the first page of ten items with type 1, which rebuilds the adapters through
        // load.
        getpaymentuser(1, 10, 1);
    }

    /**
     * Maps message codes to actions on the activity: -1 fetches the page numbered pageNumber, -2
     * refreshes the list, and -3 ends the loading state and sets up a retry on network error.
     */
    private class PreviewHandler extends Handler {
        PreviewHandler(paymentuseractivity2 activity) {
            ref = new WeakReference<paymentuseractivity2>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Returns early if the activity has already been collected.
            paymentuseractivity2 activity =ref.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    activity.getpaymentusermore(pageNumber, 10, 1);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // Tells the list that loading ended with page size 10, then installs a reload
                    // callback so the network-error footer can retry through requestData.
                    activity.mRecyclerView.refreshComplete(10);
                    activity. notifyDataSetChanged();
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

    private void requestData() {

        // Runs on a new thread so the one-second pause does not block the UI; the result is
        // reported only through mHandler messages.
        new Thread(){

            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Offline sends -3; online sends -1, which calls getpaymentusermore for the
                // current pageNumber on the handler's thread.
                if (!Utilty.isOnlinefrag(paymentuseractivity2.this))
                    mHandler.sendEmptyMessage(-3);
                else
                    mHandler.sendEmptyMessage(-1);
            }

        }.start();

    }


    /**
     * Like requestData, but when online it starts the next-page request directly from the
     * background thread instead of going through the handler.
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
                if (!Utilty.isOnlinefrag(paymentuseractivity2.this))
                    mHandler.sendEmptyMessage(-3);
                else
                   getpaymentusermore(pageNumber,10,1);
            }

        }.start();

    }

    /**
     *
     *
     * notify change data
     */
    private void notifyDataSetChanged() {
        // Refreshes through the wrapping LRecyclerViewAdapter, which is null until load has run.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     *
     *
     * add items
     *
     * @param list
     */
    private void addItems(ArrayList<ListPayment> list) {
        // Appends to whichever DataAdapterpayment load created most recently.
        mDataAdapter.addAll(list);
    }



    /**
     * Retrofit endpoint definitions. All three send the same seven credential headers taken from
     * PrefManager and differ only in method, path and query parameters.
     */
    private interface getcreditservise {
        @GET("credit")
        Call<ResponseCredit> credit(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("position") String position);
    }
    private interface getpaymentuserservise {
        @GET("paymentuser")
        Call<Paymentuser> paymentuser(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("pagenumber") int page,
                @Query("pagesize") int pagesize,
                @Query("type") int type
        );
    }
    /**
     * POST whose response body is ignored; requestcoderead uses it to mark a notification as read
     * by id.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("id") Long id
        );
    }
    /**
     * Fetches credit options for the given position and fills resultRecyclerView. It runs only
     * when Utilty.showstatusnet reports a connection, and any exception thrown while building or
     * enqueuing the call is swallowed.
     */
    public void getcredit(String position)
    {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)) {
            try {



                retrofit.create(getcreditservise.class).credit(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(), position)
                        .enqueue(new retrofit2.Callback<ResponseCredit>() {

                            @Override
                            public void onResponse(final Call<ResponseCredit> call, final Response<ResponseCredit> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                // Error code 1001 triggers Utilty.Login unless the stored username
                                // and password are both empty; processing then continues with the
                                // success check below.
                                if(response.body().getErrorCode().toString().equals("1001"))
                                {
                                    if(prefManager.Username().equals("")&&prefManager.Password().equals(""))
                                    {

                                    }
                                    else
                                    {
                                        Utilty.Login(paymentuseractivity2.this,retrofit, prefManager);
                                    }
                                }
                                // On success the optional button label replaces filterDoneText and
                                // is kept for the click handler, and every call rebuilds the list
                                // with a fresh adapter.
                                if (response.body().getErrorCode() == 0) {
                                    if(response.body().getAddCreditButtonText()!=null&&!response.body().getAddCreditButtonText().equals(""))
                                    {
                                        filterDoneText.setText(response.body().getAddCreditButtonText());
                                        addCreditButtonText=response.body().getAddCreditButtonText();
                                    }
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(paymentuseractivity2.this);
                                    resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                    resultRecyclerView.setLayoutManager(linearLayoutManager);
                                    // Nested scrolling is off, so this list does not dispatch
                                    // nested scroll events to an enclosing scrolling parent.
                                    resultRecyclerView.setNestedScrollingEnabled(false);
                                    creditAdapter = new listcreditadapter(
                                            response.body().getListPriceCredit(), paymentuseractivity2.this);
                                    resultRecyclerView.setAdapter(creditAdapter);
                                    // statusLayout hides on success or on network failure; a
                                    // server error leaves it visible.
                                    statusLayout.setVisibility(View.GONE);
                                } else {
                                    Utilty.showmessage(paymentuseractivity2.this, response.body().getErrorDescription());
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseCredit> call, Throwable t) {
                                statusLayout.setVisibility(View.GONE);
                            }
                        });


            } catch (Exception e) {
            }
        }
    }



    /**
     * Loads the first page and hands it to load, which replaces the list adapter; the connection
     * check and the 1001 handling match getcredit.
     */
    public void getpaymentuser(int pagenumber, int pagesize, int type)
    {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)) {
            try {



                retrofit.create(getpaymentuserservise.class).paymentuser(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(), pagenumber, pagesize, type)
                        .enqueue(new retrofit2.Callback<Paymentuser>() {

                            @Override
                            public void onResponse(final Call<Paymentuser> call, final Response<Paymentuser> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                if(response.body().getErrorCode().toString().equals("1001"))
                                {
                                    if(prefManager.Username().equals("")&&prefManager.Password().equals(""))
                                    {

                                    }
                                    else
                                    {
                                        Utilty.Login(paymentuseractivity2.this,retrofit, prefManager);
                                    }
                                }
                                if (response.body().getErrorCode() == 0) {
                                    // hasNextPage is stored before load, so the load-more listener
                                    // sees this response's value.
                                    hasNextPage=response.body().getHasPageNext();
                                    load(response.body());
                                } else {
                                    Utilty.showmessage(paymentuseractivity2.this, response.body().getErrorDescription());
                                }

                            }

                            @Override
                            public void onFailure(Call<Paymentuser> call, Throwable t) {
                                // Shows a fixed connection-error message and leaves the list
                                // unchanged.
                                Utilty.showmessage(paymentuseractivity2.this, "خطا در ارتباط با سرور");
                            }
                        });


            } catch (Exception e) {
            }
        }
    }
    /**
     * Appends the page numbered pagenumber to the existing adapter; every failure path sends -3 so
     * the footer stops loading and a retry can be offered.
     */
    public void getpaymentusermore(int pagenumber, int pagesize, int type)
    {
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)) {
            try {



                retrofit.create(getpaymentuserservise.class).paymentuser(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(), pagenumber, pagesize, type)
                        .enqueue(new retrofit2.Callback<Paymentuser>() {

                            @Override
                            public void onResponse(final Call<Paymentuser> call, final Response<Paymentuser> response) {

                                // A null body is treated as a failure too.
                                if (response.body() == null) {
                                    mHandler.sendEmptyMessage(-3);
                                    return;
                                }
                                if (response.body().getErrorCode() == 0) {
                                    // Reads the activity through ref and stops if it has been
                                    // collected.
                                    paymentuseractivity2 activity =ref.get();
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.mDataAdapter.getItemCount();

                                    hasNextPage=response.body().getHasPageNext();
                                    ArrayList<ListPayment> listPayment=new ArrayList<>();
                                    // Copies the items into a new list before appending. For
                                    // example, with pageNumber 3 and pagesize 10, up to ten items
                                    // from page 3 follow those from pages 1 and 2.
                                    for(int i=0;i<response.body().getListPayment().size();i++)
                                    {
                                        listPayment.add(response.body().getListPayment().get(i));
                                    }
                                    activity.addItems(listPayment);
                                    // Ends the footer's loading state with the page size of 10.
                                    activity.mRecyclerView.refreshComplete(10);


                                } else {
                                    mHandler.sendEmptyMessage(-3);
                                    Utilty.showmessage(paymentuseractivity2.this, response.body().getErrorDescription());
                                }

                            }

                            @Override
                            public void onFailure(Call<Paymentuser> call, Throwable t) {
                                mHandler.sendEmptyMessage(-3);
                            }
                        });


            } catch (Exception e) {
            }
        }
    }
    /**
     * Rebuilds the payment list from scratch with a new layout manager, a new DataAdapterpayment
     * and a new LRecyclerViewAdapter wrapper, so calling it again discards any appended pages.
     */
    public void load(Paymentuser paymentuser)
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);


        mDataAdapter = new DataAdapterpayment(this,this);
        ArrayList<ListPayment> listPayment=new ArrayList<>();
        for(int i=0;i<paymentuser.getListPayment().size();i++)
        {
            listPayment.add(paymentuser.getListPayment().get(i));
        }
// An empty first page leaves the list empty and puts a fixed notice in descriptionText.
if(paymentuser.getListPayment().size()==0)
{
    descriptionText.setText("تراکنشی ثبت نشده !");
}
        addItems(listPayment);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Sets a fixed default header first, then replaces it with the title extra when one was
        // given.
        headerText.setText("لیست تراکنش ها ");
        if(!title.equals(""))
        {
            headerText.setText(title);

        }
    }
    /**
     * Marks the notification with the given id as read and ignores the response. A null or
     * non-numeric id makes Long.parseLong throw; the catch absorbs it and no request is sent.
     */
    public void requestcoderead(String id)
    {
        try {



            retrofit.create(postserviceread.class).notificationRead(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),Long.parseLong(id))
                    .enqueue(new retrofit2.Callback<Object>() {

                        @Override
                        public void onResponse(final Call<Object> call, final Response<Object> response) {



                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {


                        }
                    });


        } catch (Exception e) {


        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is set and Retrofit injected before anything else, because getpaymentuser and
        // getcredit below both use retrofit.
        setContentView(R.layout.paymentuseractivity2);
        ((Application) getApplication()).getNetComponentjadid("demo_user").inject(this);

        // Lets content draw behind the system bars; the inset listener below then pads the root so
        // content stays clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        View rootLayout = findViewById(R.id.main_root);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {

                Insets inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                // Apply padding to move the view away from the system bars
                view.setPadding(inset.left, inset.top, inset.right, inset.bottom);
                // Returns the insets unconsumed so child views still receive them.
                return windowInsets;
            }

        });

        prefManager =new PrefManager(this);
        new Utilty(this);
        // Optional extras: specificmessage to show at the end, title for the header, and NotiClick
        // with NotifId to report a notification as read.
        if (getIntent() != null&& getIntent().getExtras()!=null) {
            if(getIntent().getExtras().getString("specificmessage")!=null)
            {
                specificMessage=getIntent().getExtras().getString("specificmessage");
            }

        }
        if (getIntent() != null&& getIntent().getExtras()!=null)
        {

            if (getIntent().getExtras() != null) {
                if(getIntent().getExtras().getString("title")!=null)
                {
                    title=getIntent().getExtras().getString("title");
                }

            }
        }

        if (getIntent() != null&& getIntent().getExtras()!=null)
        {

            if (getIntent().getExtras().getBoolean("NotiClick")) {
                String id = getIntent().getExtras().getString("NotifId");
                requestcoderead(id);

            }
        }
        // Reset here because the field is static and may keep a value from an earlier instance.
        pageNumber=1;
        mRecyclerView = (LRecyclerView) findViewById(R.id.recyclerpayment);
        statusLayout=findViewById(R.id.rellstatus);
        headerText=findViewById(R.id.headername);
        descriptionText=findViewById(R.id.tozih);
        backArrowLayout=findViewById(R.id.backArrow);
        filterDoneText=findViewById(R.id.filterdone);
        creditLayout=findViewById(R.id.pnj);
        resultRecyclerView=findViewById(R.id.recyclerview_result);

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت", "درحال دریافت", "");

        getResources().getDimensionPixelSize(R.dimen.dp_4);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setPullRefreshEnabled(false);

        // The two requests run in parallel, and each callback updates only its own views, so their
        // completion order does not matter.
        getpaymentuser(1,10,1);
        getcredit("PaymentList");
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens paymentcredit, passing the credit button label as its title once getcredit
                // has supplied one.
                Intent paymentcredit = new Intent(paymentuseractivity2.this, paymentcredit.class);
                if (addCreditButtonText != null && !addCreditButtonText.equals("")) {
                    paymentcredit.putExtra("title", addCreditButtonText);
                }
                startActivity(paymentcredit);
            }
        });
        //set pull refresh listener
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clears the current items and refetches through requestData, which goes by
                // message -1 to getpaymentusermore for the current pageNumber.
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1 reports hasNextPage, reaching the end sets pageNumber to 2
                // and requests page 2 with size 10. When no page follows, the list is marked as
                // having no more and the footer is removed.
                if(hasNextPage) {
                    pageNumber++;
                    requestDatamore();
                } else {
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }

            }
        });

        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(specificMessage!=null)
            Utilty.showSpecificMessage(this,specificMessage);
    }

    @Override
    public void version() {

    }
}
