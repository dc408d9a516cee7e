/*
 * Shows a paged list of settlement records fetched from the SettlingUser endpoint in an
 * LRecyclerView. onCreateView injects Retrofit, wires the views and listeners, and requests page 1
 * with ten rows through getpaymentuser. On success, getpaymentuser hands the body to load, which
 * builds a fresh adapter. Later pages go through onLoadMore, requestDatamore and
 * getpaymentusermore, which append to the existing adapter while hasPageNext stays true. Offline
 * and failure states reach the fragment as message codes on PreviewHandler, which finds the
 * fragment through the WeakReference ref, and the static pageNumber counts the pages loaded so
 * far.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinelix.mihmansho.Adapter.DataAdaptertasvie;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.ListSettling;
import com.prinelix.mihmansho.Model.Responsetasvie;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class tasviefragment extends Fragment implements MyListener {
    View rootView ;
    private LRecyclerView mRecyclerView = null;
    private DataAdaptertasvie mDataAdapter = null;
    /**
     * Created during field initialization, and its constructor stores this fragment in ref, so ref
     * is already set before any message can be posted.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @Inject
    Retrofit retrofit;
    PrefManager prefManager;
    /**
     * Static, so every instance of this fragment shares one page counter; onCreateView resets it
     * to 1 and onLoadMore increments it before each append.
     */
    static int pageNumber;
    RelativeLayout statusLayout ;
    TextView descriptionText;
    RelativeLayout creditLayout ;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After inflating, the component injection below fills the @Inject retrofit field; it has
        // to run before getpaymentuser at the end of setup, which calls retrofit.create.
        rootView = inflater.inflate(R.layout.tasviefragment,container,false);
        ((Application) this.getActivity().getApplication())
                .getNetComponentjadid("demo_account")
                .inject(tasviefragment.this);
        prefManager = new PrefManager(this.getActivity());
        new Utilty(this);
        // Paging starts from the first page: the initial request below passes 1 explicitly, and
        // load-more calls count up from here.
        pageNumber = 1;
        mRecyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerpayment);
        statusLayout = (RelativeLayout)rootView.findViewById(R.id.rellstatus);
        TextView headername = (TextView)rootView.findViewById(R.id.headername);
        descriptionText = (TextView)rootView.findViewById(R.id.tozih);
        RelativeLayout back = (RelativeLayout)rootView.findViewById(R.id.backArrow);
        RelativeLayout toolbar = (RelativeLayout)rootView.findViewById(R.id.toolbarr);
        creditLayout = (RelativeLayout)rootView.findViewById(R.id.pnj);
        // Hidden at start; if it is shown, a click on it opens paymentcredit.
        creditLayout.setVisibility(View.GONE);
        mRecyclerView.setHeaderViewColor(R.color.colorAccent,R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت", "درحال دریافت", "");
        getResources().getDimensionPixelSize(R.dimen.dp_4);

        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is turned off, so a pull gesture does not fire the refresh listener
        // registered below.
        mRecyclerView.setPullRefreshEnabled(false);


        // First request, for page 1 with ten rows; its response replaces the list through load.
        getpaymentuser(1,10);
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), paymentcredit.class);
                startActivity(intent);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

               // Empties the current adapter, then requestData waits one second and posts -1, so
               // the handler fetches page pageNumber and appends it to the now-empty list.
               mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // hasPageNext comes from the last successful response. For example, if page 1
                // reports a next page, pageNumber becomes 2 and requestDatamore fetches page 2
                // with size 10. Once a response reports no next page, the footer is switched to
                // its no-more state and removed.
                if ( hasPageNext)
                {
                    pageNumber++;
                    requestDatamore();
                }
                else
                {
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".",".",".");
                    mLRecyclerViewAdapter.removeFooterView();

                }

            }

        });


        return rootView;
    }

    @Override
    public void version() {

    }

    @Override
    public void callbacksuccses() {
        getpaymentuser(1,10);

    }

    @Override
    public void callbackinvalid(String err) {
        // Shows the received error text, then opens loginactivity.
        Utilty.showmessage(getActivity(),err);
        Intent intent =new Intent(getActivity(),loginactivity.class);
        startActivity(intent);
    }

    /**
     * Builds a new layout manager and DataAdaptertasvie on every call and copies the settlement
     * entries into it. It then wraps them in a new LRecyclerViewAdapter, so earlier pages are
     * discarded. The refresh, load-more and handler paths use mDataAdapter and
     * mLRecyclerViewAdapter, so they assume load has already run once.
     */
    public void load(Responsetasvie responsetasvie)
    {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mDataAdapter = new DataAdaptertasvie(getActivity(), getActivity());


        ArrayList<ListSettling> lt = new ArrayList<>();
        for (int i = 0; i < responsetasvie.getListSettling().size(); i++) {
            lt.add(responsetasvie.getListSettling().get(i));
        }
        // An empty list leaves the adapter empty and puts a fixed message in descriptionText
        // instead.
        if ( responsetasvie.getListSettling().size()==0)
        {
            descriptionText.setText("تراکنشی ثبت نشده !");
        }
        addItems(lt);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        statusLayout.setVisibility(View.GONE);

    }
    /**
     * Set from each successful page response and read by onLoadMore to decide whether another page
     * is fetched; false until the first response arrives.
     */
    boolean hasPageNext = false;

    /**
     * Fetches one page and, on error code 0, replaces the list through load. Header values come
     * from PrefManager, and page and size go as query parameters. Nothing is sent unless
     * Utilty.showstatusnet returns true, and exceptions while building or enqueuing the call are
     * caught and ignored.
     */
    public void getpaymentuser(int pageNumber,int rowNumber)
    {
        Utilty.showstatusnet(this.getActivity());

        if (Utilty.showstatusnet(this.getActivity())) {
            try {

                retrofit.create(getpaymentuserservise.class)
                        .settlingUser(prefManager.Ucode(),prefManager.Token() ,prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),
                                prefManager.getcity(),prefManager.getVersion() , pageNumber, rowNumber)
                        .enqueue(new Callback<Responsetasvie>() {
                            @Override
                            public void onResponse(Call<Responsetasvie> call, Response<Responsetasvie> response) {

                                if (response.body() != null )
                                {
                                    // Code 1001 calls Utilty.Login when a username or password is
                                    // stored. Because 1001 is not 0, the body still reaches the
                                    // check below, which shows its error description.
                                    if (response.body().getErrorCode().toString().equals("1001"))
                                    {
                                        if (!prefManager.Username().equals("") || !prefManager.Password().equals(""))
                                        {
                                            Utilty.Login(getActivity(),retrofit,prefManager);
                                        }
                                    }
                                    if (response.body().getErrorCode()==0 )
                                    {
                                        hasPageNext= response.body().getHasPageNext();
                                        load(response.body());
                                    }
                                    else
                                    {
                                        Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                                    }

                                }


                            }

                            @Override
                            public void onFailure(Call<Responsetasvie> call, Throwable t) {
                                // A transport failure hides the status layout and shows a fixed
                                // message; the list is left as it was.
                                statusLayout.setVisibility(View.GONE);
                                Utilty.showmessage(getActivity(),"خطا در ارتباط با سرور");
                            }
                        });

            }
            catch (Exception ex)
            {

            }
        }
    }
    /**
     * Runs on a new thread that waits one second. If Utilty.isOnlinefrag reports a connection, it
     * then calls getpaymentusermore for page pageNumber from that thread; otherwise it posts -3 so
     * the handler ends the loading state.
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
                if ( Utilty.isOnlinefrag(getActivity()))
                {
                    getpaymentusermore(pageNumber,10);
                }
                else
                {
                    mHandler.sendEmptyMessage(-3);
                }

            }
        }.start();
    }
    /**
     * Same one-second delay as requestDatamore, but the fetch is started by posting -1, so
     * getpaymentusermore is called from the handler rather than from this thread.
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
                if ( Utilty.isOnlinefrag(getActivity()))
                {
                    mHandler.sendEmptyMessage(-1);
                }
                else
                {
                    mHandler.sendEmptyMessage(-3);
                }


            }
        }.start();
    }
    private void addItems(ArrayList<ListSettling> list) {
        mDataAdapter.addAll(list);
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Appends a page to the existing adapter instead of replacing it, updates hasPageNext and ends
     * the footer's loading state. A null body, a non-zero error code and onFailure each post -3; a
     * non-zero code also shows its description.
     */
    public void getpaymentusermore(int pageNumber,int rowNumber)
    {
        Utilty.showstatusnet(this.getActivity());

        if (Utilty.showstatusnet(this.getActivity())) {
            try {

                retrofit.create(getpaymentuserservise.class)
                        .settlingUser(prefManager.Ucode(),prefManager.Token() ,prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),
                                prefManager.getcity(),prefManager.getVersion() , pageNumber, rowNumber)
                        .enqueue(new Callback<Responsetasvie>() {
                            @Override
                            public void onResponse(Call<Responsetasvie> call, Response<Responsetasvie> response) {

                                if (response.body() != null )
                                {

                                    if (response.body().getErrorCode()==0 )
                                    {
                                        // Returns without appending if ref no longer holds the
                                        // fragment.
                                        tasviefragment fragment = ref.get();
                                        if ( fragment == null) {
                                            return;
                                        }

                                        fragment.mDataAdapter.getItemCount();
                                        hasPageNext= response.body().getHasPageNext();

                                        ArrayList<ListSettling> lt = new ArrayList<>();
                                        for (int i = 0; i < response.body().getListSettling().size(); i++) {
                                            lt.add(response.body().getListSettling().get(i));
                                        }
                                        fragment.addItems(lt);
                                        // Ends the footer's loading state; 10 matches the page
                                        // size sent in the request.
                                        fragment.mRecyclerView.refreshComplete(10);



                                    }
                                    else
                                    {
                                        mHandler.sendEmptyMessage(-3);
                                        Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                                    }
                                }
                                else
                                {
                                    mHandler.sendEmptyMessage(-3);
                                }


                            }

                            @Override
                            public void onFailure(Call<Responsetasvie> call, Throwable t) {
                                mHandler.sendEmptyMessage(-3);
                            }
                        });

            }
            catch (Exception ex)
            {

            }
        }
    }

    /**
     * Declared without an initializer, so the value assigned by PreviewHandler's constructor while
     * mHandler is being initialized is not overwritten afterwards.
     */
    private WeakReference<tasviefragment> ref;

    /**
     * Turns message codes into UI work. -3 ends loading, refreshes the list and sets a
     * network-error reload that calls requestData. -1 fetches page pageNumber and appends it, and
     * -2 only refreshes the list. Any other code is ignored.
     */
    private class PreviewHandler extends Handler {


        PreviewHandler(tasviefragment fragment) {
            ref = new WeakReference<tasviefragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            tasviefragment fragment = ref.get();

            if ( fragment == null) {
                return;
            }
            switch (msg.what) {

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
                case -1:
                    fragment.getpaymentusermore(pageNumber,10);
                    break;
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Retrofit definition of the SettlingUser GET request: account, device, city and version
     * values travel as headers, and paging travels as the pagenumber and pagesize query
     * parameters.
     */
    private interface getpaymentuserservise {

        @GET("SettlingUser")
        Call<Responsetasvie> settlingUser(@Header("ucode") String ucode,@Header("Token") String token , @Header("IMEI") String IMEI,
                                       @Header("username") String username, @Header("password") String password,
                                       @Header("city") int city,@Header("version") String version,
                                       @Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize);

    }
}
