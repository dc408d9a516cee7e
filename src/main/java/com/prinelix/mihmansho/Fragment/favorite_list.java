/*
 * Shows the signed-in user's favorites as a paged two-column grid that can be filtered by state
 * and city, and lets the user remove an entry. onCreate injects Retrofit, init binds views and
 * sets page 1 with size 10, and getlistrequest fetches a first page that load() shows through a
 * fresh adapter. The load-more listener advances pageNumber and appends pages through
 * requestDatamore and getlistrequestmore. The filter dialogs read the states and cities lists
 * filled by requeststates and requestcities, and change stateId and cityId, which every list
 * request sends. Worker threads hand results back to the UI thread through PreviewHandler message
 * codes.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.DataAdapterfavorite;
import com.prinelix.mihmansho.Adapter.citieslist;
import com.prinelix.mihmansho.Adapter.stateslist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.Cities;
import com.prinelix.mihmansho.Model.Cityy;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.ListFavorite;
import com.prinelix.mihmansho.Model.Responselistfavorite;
import com.prinelix.mihmansho.R;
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
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class favorite_list extends AppCompatActivity {

    /**
     * Filled by the injection call in onCreate. It is null until then, so every request method
     * depends on onCreate having run first.
     */
    @Inject
    Retrofit retrofit;
    private LRecyclerView mRecyclerView = null;
    private DataAdapterfavorite mDataAdapter = null;
    /**
     * Built during field initialization, on the thread that creates the activity. Its constructor
     * also assigns the outer ref field, so ref is set before onCreate runs.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    TextView headerText;
    RelativeLayout backArrow,statusLayout,emptyLayout,cityFilterLayout,stateFilterLayout;
    /**
     * Mirrors the adapter's contents by position. The first page replaces it, later pages append
     * to it, and delete removes the same index from both, so the two lists must stay aligned.
     */
    List<ListFavorite> favorites=new ArrayList<>();
    PrefManager prefManager;
    TextView emptyText;
    /**
     * pageNumber is 1-based and set to 1 in init. pageSize is set to 10 there and sent with every
     * list request.
     */
    int pageNumber,pageSize;
    AlertDialog dialog;
    /**
     * Copied from each list response and checked by the load-more listener before it asks for
     * another page.
     */
    boolean hasNextPage=false;
    /**
     * Null until requeststates succeeds. After that, index 0 holds the id-0 entry inserted locally
     * and the server's states follow it.
     */
    List<com.prinelix.mihmansho.Model.State> states;
    /**
     * Null until requestcities succeeds for a chosen state. The city dialog shows its hint text
     * only while this is null.
     */
    List<Cityy> cities;
    stateslist statesAdapter;
    citieslist citiesAdapter;
    TextView cityText,stateText;
    /**
     * Both are sent as the state and city query filters. 0 is the value written when the id-0
     * state is picked and whenever the city is reset.
     */
    Integer stateId=0,cityId=0;
    /**
     * Assigned by the PreviewHandler constructor, not here. It is read by the handler and by
     * getlistrequestmore's callback.
     */
    private WeakReference<favorite_list> ref;

    /**
     * Starts as an empty string so the equals check in init works when no extra is passed. It is
     * replaced by the "title" intent extra when one is present.
     */
    String title="";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept layout inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list);
        Application mapp = (Application) getApplication();
        // Injection has to happen before init and the first request, because those use the
        // retrofit field.
        mapp.getNetComponentjadid("demo_account").inject(this);
        prefManager=new PrefManager(this);
        // Each level is checked separately so that a missing intent, missing extras or a missing
        // "title" key all leave title as "".
        if (getIntent() != null) {
            if (getIntent().getExtras()!= null) {
                if (getIntent().getExtras().getString("title") != null) {
                    title=getIntent().getExtras().getString("title");
                }
            }

        }
        // Turns on edge-to-edge drawing. The listener then pads the root view by the system-bar
        // insets so content is not drawn under the bars, and it returns the insets so they are not
        // consumed.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must run before any request, because getlistrequest toggles statusLayout and reads the
        // pageNumber and pageSize that init sets. Without it the first request would ask for page
        // 0 with size 0.
        init();
        getlistrequest(pageNumber,pageSize);
        initrecyclerview();
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Builds a new dialog on every tap from whatever cities currently holds.
        cityFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mbuilder=new AlertDialog.Builder(favorite_list.this);
                View mView=getLayoutInflater().inflate(R.layout.citydialog,null);
                mbuilder.setView(mView);
                RecyclerView recyclerView=mView.findViewById(R.id.recycler_city);
                TextView tozih=mView.findViewById(R.id.tozih);
                // Before any state has been picked, cities is null and the hint text is shown
                // instead of a list. After the all-states entry clears it, the list is empty
                // rather than null, so an empty list is shown.
                if (cities!=null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(favorite_list.this));
                    citiesAdapter=new citieslist(cities,favorite_list.this);
                    recyclerView.setAdapter(citiesAdapter);
                    tozih.setVisibility(View.GONE);

                }else {
                    tozih.setVisibility(View.VISIBLE);
                }
                final AlertDialog alertDialog=mbuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();




                // RecyclerTouchListener turns taps into adapter positions. The position indexes
                // cities directly, because the city adapter adds no extra rows.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(favorite_list.this, recyclerView,new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Applies the chosen city and resets to page 1 before reloading. The next
                        // load-more then asks for page 2 of the new filter instead of continuing
                        // the old paging.
                        cityText.setText(cities.get(position).getName());
                        cityId=cities.get(position).getId();
                        alertDialog.dismiss();
                        pageNumber=1;
                        getlistrequest(1,pageSize);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

            }
        });
        stateFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder mbuilder=new AlertDialog.Builder(favorite_list.this);
                View mView=getLayoutInflater().inflate(R.layout.citydialog,null);
                mbuilder.setView(mView);
                RecyclerView recyclerView=mView.findViewById(R.id.recycler_city);
                recyclerView.setLayoutManager(new LinearLayoutManager(favorite_list.this));

                // Passes the shared states list as it stands, including the id-0 entry at position
                // 0.
                statesAdapter=new stateslist(states,favorite_list.this);
                recyclerView.setAdapter(statesAdapter);



                final AlertDialog alertDialog=mbuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(favorite_list.this, recyclerView,new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        // The tapped position indexes states directly, so position 0 is the id-0
                        // entry added in requeststates.
                        stateText.setText(states.get(position).getName());
                        stateId=states.get(position).getId();
                        // The id-0 entry drops both filters. It resets cityId and the city label,
                        // and empties the cached cities so a stale list from the previous state is
                        // not offered, then reloads page 1.
                        if (stateId==0){
                            pageNumber=1;
                            cityId=0;
                            cityText.setText("همه شهرها");
                            if (cities!=null) {
                                cities.clear();
                            }

                            getlistrequest(pageNumber,pageSize);
                        }else {
                            pageNumber=1;
                            cityId=0;
                            getlistrequest(pageNumber,pageSize);
                            requestcities();

                        }



                        alertDialog.dismiss();

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

            }
        });
        // States are fetched once, when the activity is created. The state dialog reuses that list
        // from then on.
        requeststates();
    }

    /**
     * Fetches the cities of the current stateId, which is sent as the stateid query. The call runs
     * only when Utilty.showstatusnet returns true. On error code 0 it replaces cities and
     * preselects the first one. A nonzero code shows the server's description, and transport
     * failures and exceptions are ignored.
     */
    public void requestcities(){
        if (Utilty.showstatusnet(this)){
            try {
                postcities postservices = retrofit.create(postcities.class);
                Call<com.prinelix.mihmansho.Model.Cities> call = postservices.getcities(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),stateId);
                call.enqueue(new Callback<com.prinelix.mihmansho.Model.Cities>() {
                    @Override
                    public void onResponse(Call<com.prinelix.mihmansho.Model.Cities> call, Response<Cities> response) {
                        if (response.body()!=null) {
                            if (response.body().getErrorCode() == 0) {

                                cities=response.body().getCities();
                                // An empty result leaves the city label and cityId as they were,
                                // which is 0 after a state change.
                                if (!cities.isEmpty()) {
                                    cityText.setText(cities.get(0).getName());
                                    cityId=cities.get(0).getId();
                                }



                            } else {
                                Utilty.showmessage(favorite_list.this, response.body().getErrorDescription());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<com.prinelix.mihmansho.Model.Cities> call, Throwable t) {

                    }
                });
            } catch (Exception e) {

            }
        }
    }

     /**
      * Loads the state list used by the state dialog. It follows the same pattern as
      * requestcities: it runs only when showstatusnet returns true, shows the description on a
      * nonzero error code, and ignores failures.
      */
     public void requeststates(){
        if (Utilty.showstatusnet(this)){
            try {
                poststates postservices = retrofit.create(poststates.class);
                Call<com.prinelix.mihmansho.Model.States> call = postservices.states(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion());
                call.enqueue(new Callback<com.prinelix.mihmansho.Model.States>() {
                    @Override
                    public void onResponse(Call<com.prinelix.mihmansho.Model.States> call, Response<com.prinelix.mihmansho.Model.States> response) {

                        if (response.body()!=null) {
                            if (response.body().getErrorCode() == 0) {

                                states=response.body().getStates();
                                // "all provinces" entry at the top of the list
                                com.prinelix.mihmansho.Model.State state=new com.prinelix.mihmansho.Model.State();
                                state.setId(0);
                                state.setName("همه استان ها");
                                // Inserting at index 0 moves every server state down by one
                                // position. The dialog reads states by position, so position 0
                                // maps to id 0.
                                states.add(0,state);



                            } else {
                                Utilty.showmessage(favorite_list.this, response.body().getErrorDescription());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<com.prinelix.mihmansho.Model.States> call, Throwable t) {

                    }
                });
            } catch (Exception e) {

            }
        }
    }
    /**
     * Binds the views, sets the header text and paging defaults, and shows the status layout until
     * the first response hides it. It must run after title has been read from the intent.
     */
    public void init(){

        mRecyclerView = findViewById(R.id.recyclerrequest);
        statusLayout=findViewById(R.id.rellstatus);
        headerText=findViewById(R.id.headername);
        backArrow=findViewById(R.id.backArrow);
        emptyLayout=findViewById(R.id.relltozih);
        emptyText=findViewById(R.id.tozih);
        cityFilterLayout=findViewById(R.id.doo);
        stateFilterLayout=findViewById(R.id.se);
         stateText=findViewById(R.id.txtstate);
         cityText=findViewById(R.id.txtcity);
        headerText.setText("لیست علاقه مندی ها");
        // A non-empty title extra overrides the default header text set just above.
        if (!title.equals("")){
            headerText.setText(title);
        }

        // Paging starts here. For example, the first request asks for page 1 with size 10, and
        // each load-more adds 1 to pageNumber.
        pageNumber=1;
        pageSize=10;
        statusLayout.setVisibility(View.VISIBLE);
    }
    public void initrecyclerview(){


        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//header/footer styles
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت"," "," ");
        getResources().getDimensionPixelSize(R.dimen.dp_4);
        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is turned off here. The refresh listener below still calls requestData
        // if a refresh is triggered.
        mRecyclerView.setPullRefreshEnabled(false);
        getlistrequest(pageNumber,pageSize);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the current rows and then lets requestData, after a delay, post -1, which
                // reloads page 1.
                mDataAdapter.clear();
                requestData();
            }

        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Pages only while the last response reported another page. For example, after
                // page 1 with hasPageNext true, pageNumber becomes 2 and requestDatamore asks for
                // page 2 with size 10. When it is false, setNoMore puts the footer into its end
                // state.
                if (hasNextPage){
                    pageNumber=pageNumber+1;
                    requestDatamore();
                }else {
                    mRecyclerView.setNoMore(true);
                }

            }
        });
    }

    /**
     * Runs on the looper of the thread that built it, here the thread constructing the activity,
     * so worker threads can post UI work to it. It reaches the activity through the weak ref and
     * drops messages once the activity has been collected. Codes: -1 reloads page 1, -2 refreshes
     * the list, and -3 ends loading and installs a retry.
     */
    private class PreviewHandler extends Handler {


        PreviewHandler(favorite_list activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            favorite_list activity = ref.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    activity.pageNumber=1;
                    activity.getlistrequest(activity.pageNumber,activity.pageSize);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // Ends the library's loading state. The 10 passed here matches pageSize.
                    activity.mRecyclerView.refreshComplete(10);
                    activity.notifyDataSetChanged();
                    // Each -3 installs a retry that calls requestData. That retry reloads page 1,
                    // not the page that failed.
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            activity.requestData();
                        }
                    });

                    break;
            }
        }
    }
    /**
     * Waits one second on a worker thread, then checks connectivity with Utilty.isOnlinefrag. It
     * posts -1 when online and -3 when offline, so the reload itself happens on the handler's
     * thread.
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

                if (Utilty.isOnlinefrag(favorite_list.this)){
                    mHandler.sendEmptyMessage(-1);
                }else {
                    mHandler.sendEmptyMessage(-3);
                }

            }

        }.start();
    }

    /**
     * Uses the same one-second delay as requestData, but when online it calls getlistrequestmore
     * directly from the worker thread. Only the enqueue happens there, because Retrofit on Android
     * delivers the callback on the main thread.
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


                if (Utilty.isOnlinefrag(favorite_list.this)){
                    getlistrequestmore(pageNumber,pageSize);
                }else {
                    mHandler.sendEmptyMessage(-3);
                }



            }

        }.start();
    }

    /**
     * Each call creates a new two-column layout manager, data adapter and LRecyclerViewAdapter
     * wrapper. A first-page load therefore replaces all rows instead of adding to them. Item
     * clicks pass the favorite id, its position and its view to showdialog.
     */
    public void load(List<ListFavorite> items){



        GridLayoutManager layoutManager = new GridLayoutManager(favorite_list.this,2);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataAdapter = new DataAdapterfavorite(favorite_list.this,this,new DataAdapterfavorite.OnItemClickListener() {
            @Override
            public void onItemClick(int id,int position,RelativeLayout rell) {



                showdialog(id,position,rell);
            }
        });

        // Copies the items into an ArrayList because addItems accepts only that type.
        ArrayList<ListFavorite> list=new ArrayList<>();
        for (int i=0;i <items.size();i++){
            ListFavorite tt=items.get(i);
            list.add(tt);
        }

        addItems(list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        statusLayout.setVisibility(View.GONE);

    }

    private void addItems(ArrayList<ListFavorite> list) {

        mDataAdapter.addAll(list);
    }
    /**
     * Notifies the wrapper, not the inner adapter, so the library's header and footer rows are
     * included in the refresh.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Fetches the page with the current stateId and cityId filters and rebuilds the grid through
     * load(). It shows the status layout at the start. A successful response, an onFailure
     * callback or an exception hides it, but a null body or a nonzero code leaves it visible. The
     * request is made only when showstatusnet returns true.
     */
    private void getlistrequest(int pagenumber,int pagesize){
         statusLayout.setVisibility(View.VISIBLE);
        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)){

            try {
                getlistrequestservise service=retrofit.create(getlistrequestservise.class);
                Call<Responselistfavorite> call=service.filterAndSearchFavorite(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),
                        pagenumber,pagesize,stateId,cityId);

                call.enqueue(new Callback<Responselistfavorite>() {
                    @Override
                    public void onResponse(Call<Responselistfavorite> call, Response<Responselistfavorite> response) {

                        if (response.body() != null) {
                            // Error code 1001 is checked separately from the 0 check. A 1001
                            // response triggers Utilty.Login and then also falls into the else
                            // branch that shows its description.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                // Login is attempted when either stored credential is non-empty.
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(favorite_list.this,retrofit,prefManager);
                                }
                            }
                            if (response.body().getErrorCode() == 0) {
                                emptyLayout.setVisibility(View.GONE);
                                // Replaces favorites with the new page's list, keeping it aligned
                                // with the adapter that load() rebuilds from the same list.
                                favorites=response.body().getListFavorites();
                                hasNextPage=response.body().getHasPageNext();
                                load(favorites);
                                statusLayout.setVisibility(View.GONE);
                                // load() has already replaced the grid with the empty result, so
                                // only the empty-state text is added here.
                                if (response.body().getListFavorites().size()==0){
                                    emptyLayout.setVisibility(View.VISIBLE);

                                    emptyText.setText("هیچ موردی یافت نشد !   ");
                                }
                            }else {

                                Utilty.showmessage(favorite_list.this,response.body().getErrorDescription());
                            }

                        }else {
                            // Retrofit gives a null body for unsuccessful HTTP responses. This
                            // branch hides the empty layout and leaves the status layout showing.
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Responselistfavorite> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
            }
        }


    }




    /**
     * Appends the next page to the existing adapter instead of rebuilding it. Each item is added
     * to both the adapter and favorites so positions stay aligned for delete. refreshComplete(10)
     * ends the footer's loading state. Failures and exceptions post -3 so the footer offers a
     * retry. Error code 1001 gets no special handling here.
     */
    public void getlistrequestmore(int pagenumber,int pagesize){

        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)){

            try {
                getlistrequestservise service=retrofit.create(getlistrequestservise.class);
                Call<Responselistfavorite> call=service.filterAndSearchFavorite(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),
                        pagenumber,pagesize,stateId,cityId);

                call.enqueue(new Callback<Responselistfavorite>() {
                    @Override
                    public void onResponse(Call<Responselistfavorite> call, Response<Responselistfavorite> response) {

                        if (response.body() != null) {
                            if (response.body().getErrorCode() == 0) {
                                // Reaches the activity through the weak ref and stops if it has
                                // already been collected.
                                favorite_list activity = ref.get();
                                if (activity == null) {
                                    return;
                                }

                                activity.mDataAdapter.getItemCount();
                                hasNextPage=response.body().getHasPageNext();
                                // Raw list holding the items of this page only. They are passed to
                                // addItems and also added to favorites in the same loop.
                                ArrayList list=new ArrayList<>();
                                for (int i=0;i<response.body().getListFavorites().size();i++){
                                    list.add(response.body().getListFavorites().get(i));
                                    favorites.add(response.body().getListFavorites().get(i));

                                }

                                activity.addItems(list);
                                activity.mRecyclerView.refreshComplete(10);
                            }else {

                                Utilty.showmessage(favorite_list.this,response.body().getErrorDescription());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Responselistfavorite> call, Throwable t) {
                        mHandler.sendEmptyMessage(-3);
                    }
                });




            } catch (Exception e) {
                mHandler.sendEmptyMessage(-3);
            }
        }
    }
    /**
     * Shows a confirmation dialog built from the logoutdialog layout. Confirm calls delete with
     * the clicked item's id and position, and cancel closes the dialog. The dialog is kept in a
     * field so that delete's callback can dismiss it after a success.
     */
    public void showdialog(int id,int position,RelativeLayout rell){

        AlertDialog.Builder mbuilder=new AlertDialog.Builder(this);
        View mView=getLayoutInflater().inflate(R.layout.logoutdialog,null);
        mbuilder.setView(mView);
        RelativeLayout pnjj=mView.findViewById(R.id.pnj);
        RelativeLayout pnjjdoo=mView.findViewById(R.id.pnjcancel);
        TextView txyek=mView.findViewById(R.id.txyek);

        txyek.setText("از لیست علاقه مندی ها حذف شود ؟");



        dialog=mbuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        pnjj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(id,position,rell);
            }
        });
        pnjjdoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


    /**
     * Asks the server to delete the favorite with the given id. On error code 0 it removes the
     * item at the given position from favorites and from the adapter, then shows the server's
     * message and closes the dialog. On any other code the dialog stays open and only the message
     * is shown.
     */
    private void delete(int id,int position,RelativeLayout rell){

        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)){

            try {
                deleteservise service=retrofit.create(deleteservise.class);
                Call<General> call=service.deleteFromFavorite(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),
                        id);

                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {

                        if (response.body() == null) {
                            return;
                        }
                        // Handles error code 1001 the same way as getlistrequest, before the code
                        // is compared with 0.
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                Utilty.Login(favorite_list.this, retrofit, prefManager);
                            }
                        }
                    if (response.body().getErrorCode() == 0) {
                        // The same index is removed from both lists. The position is the one
                        // captured when the item was clicked.
                        favorites.remove(position);
                        mDataAdapter.remove(position);
                        mDataAdapter.notifyDataSetChanged();

                            Utilty.showmessage(favorite_list.this, response.body().getErrorDescription());
                            dialog.dismiss();
                        } else {
                            Utilty.showmessage(favorite_list.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {

                    }
                });

            } catch (Exception e) {

            }
        }


    }


    /**
     * Each service sends the same seven headers read from PrefManager, and this one adds the
     * favorite's id as a query parameter. retrofit.create builds a new implementation on each
     * call.
     */
    private interface deleteservise {
        @GET("DeleteFromFavorite")
        Call<General> deleteFromFavorite(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int cityId,
                @Header("version") String version,
                @retrofit2.http.Query("id") int id
        );
    }

    /**
     * A POST with no body. The server returns the state list, which is read through getStates.
     */
    private interface poststates {
        @POST("states")
        Call<com.prinelix.mihmansho.Model.States> states(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int cityId,
                @Header("version") String version
        );
    }
    /**
     * A POST whose only per-request value is the stateid query taken from the chosen state.
     */
    private interface postcities {
        @POST("getcities")
        Call<com.prinelix.mihmansho.Model.Cities> getcities(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @retrofit2.http.Query("stateid") int stateid
        );
    }

    /**
     * The "city" header carries the value from prefManager.getcity(), while the "city" query
     * carries the cityId filter. They are two separate values that share a name. The "state" query
     * carries stateId.
     */
    private interface getlistrequestservise {
        @GET("FilterAndSearchFavorite")
        Call<Responselistfavorite> filterAndSearchFavorite(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String imei,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int cityId,
                @Header("version") String version,
                @retrofit2.http.Query("pagenumber") int pagenumber,
                @retrofit2.http.Query("pagesize") int pagesize,
                @retrofit2.http.Query("state") int stateId,
                @retrofit2.http.Query("city") int cityfilterId
        );
    }

}
