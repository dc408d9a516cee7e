/*
 * Shows the signed-in host's own listings of one product type and lets the host manage "last
 * second" pricing and "reserve ready" date ranges for them. The list comes from the paged
 * "filterandsearchproduct" endpoint. getProducts rebuilds the whole list through load(), and
 * getMoreProducts appends the next page. The search box, swipe refresh and load-more scrolling all
 * drive those two methods through shared fields: the static pageNumber, searchQuery, categoryId,
 * statusFilter and hasPageNext. EventBus events raised from list rows open one of three dialogs,
 * but only after the matching help page has been shown once and its rule id stored in PrefManager.
 * Dialog input is kept in fields (priceInput, guestPriceInput, startDate, endDate, nightCount),
 * which the request methods send. Their callbacks then dismiss whichever dialog activeDialog
 * holds.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.mihmansho.Adapter.DataAdaptermanagement;
import com.prinelix.mihmansho.Adapter.categorylist;
import com.prinelix.mihmansho.Adapter.categorylist2;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Categorymanagement;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.GetHelp;
import com.prinelix.mihmansho.Model.Managemodel;
import com.prinelix.mihmansho.Model.NumberConverter;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.Model.datee;
import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.BlankFooter;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class managementfragment extends Fragment implements MyListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Read and reset in onResume: the adapter's shared dialog is hidden on resume only while this
     * is true, and it is set back to true afterwards. Setting it to false before a resume keeps
     * that dialog visible for exactly one resume.
     */
    public static boolean hidedialog = true;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    Retrofit retrofit;

    /**
     * Stays false until the first non-empty search text. After that, every text change, including
     * clearing the box, sends a new page-1 query, so clearing the box reloads the unfiltered list.
     */
    boolean searchActive;
    AlertDialog alertDialog;
    RelativeLayout toolbarLayout;
    EditText searchEditText;
    RelativeLayout searchLoadingLayout;
    TextView hintText;
    List<filtermodel> filters;
    List<datee> dates;
    TextView emptyText;
    /**
     * Set to 1 in onCreateView and sent as the catid query on every list request; no code in this
     * class changes it afterwards.
     */
    int categoryId;
    /**
     * Persian short dates picked in the date pickers or copied from an item when editing. An empty
     * string means "not chosen", and the reserve-ready confirm button refuses to send in that
     * case.
     */
    String startDate="",endDate="";
    /**
     * Minimum nights for reserve ready. The minus button keeps it at 1 or more, and because it is
     * a field it carries over from one dialog opening to the next unless an edit prefill
     * overwrites it.
     */
    int nightCount;
    boolean pendingFlag;
    RelativeLayout loadingLayout;
    RelativeLayout fabLayout;
    ImageView fabImage;
    String searchQuery;
    String categoryName;
    String categoryValue;
    boolean refreshFlag;
    int whiteColor = Color.parseColor("#ffffff");
    View rootView;
    /**
     * Static, so it is shared by every instance of this fragment. Fresh loads reset it to 1,
     * load-more increments it before requesting, and a failed load-more decrements it so the same
     * page is asked for again.
     */
    static int pageNumber;
    TextView headerText;
    /**
     * Filled by the PreviewHandler constructor while mHandler is being initialised. Both the
     * handler and getMoreProducts read the fragment back through it and stop if it has been
     * cleared.
     */
    private WeakReference<managementfragment> ref;
    private LRecyclerView mRecyclerView = null;
    private DataAdaptermanagement mDataAdapter = null;
    /**
     * Built with the no-argument Handler constructor during field initialisation, so it posts to
     * the Looper of the thread that constructs the fragment. The worker threads in requestData and
     * requestDatamore report back through it.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    ProgressBar progressBar;
    int productType;
    PrefManager prefManager;
    TextView errorText;
    LinearLayout addLayout;
    TextView addText;
    int itemCount;

    /**
     * The raw text of the price field, mirrored on every edit by the dialogs' TextWatchers. It is
     * sent as typed, while the dialogs only display it multiplied by 1000 in words. Edit mode
     * prefills the field from this value, and it is not cleared when a dialog closes.
     */
    String priceInput="";
    /**
     * Same as priceInput, but for the added-guest price field.
     */
    String guestPriceInput="";

    /**
     * Points at the dialog most recently created by showdialog, showdialoglast or showdialogready.
     * The last-second and reserve-ready callbacks dismiss whatever it holds when their answer
     * arrives.
     */
    AlertDialog activeDialog;
   BottomSheetDialog bottomSheetDialog;

    categorylist categoryAdapter;
    categorylist2 categoryAdapter2;
    TextView startDateView,endDateView;

    /**
     * Sent as the "status" query on every list and load-more request; it stays 0 in this class.
     */
    int statusFilter=0;

    /**
     * Copied from the last successful response. onLoadMore reads it to choose between fetching
     * another page and showing the no-more footer.
     */
    boolean hasPageNext=false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.managementtour, container, false);

        // The helper is captured by the search button listener, whose allowclick() check gates
        // each open/close toggle.
        Utilty utilty = new Utilty(this);

        ((com.prinelix.mihmansho.Application) getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);

        // The host activity must be MainActivity, or this cast throws. The value 1, 2 or 3 selects
        // the header text, the empty-list text, the add label and the returnUrl for the add page;
        // other values select none of them.
        productType=((MainActivity) getActivity()).typeproduct;
        searchActive = false;
        prefManager = new PrefManager(getActivity());

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);


        // Offsets the spinner 48dp down, sets its four colours and routes pull gestures to this
        // fragment's onRefresh.
        if (mSwipeRefreshLayout != null) {
            //设置进度View偏移
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(), 48));
            //设置进度条颜色主题
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

            mSwipeRefreshLayout.setOnRefreshListener(this);

        }
        // These defaults must be set before the first getProducts call below, because that call
        // sends them as its query values.
        pageNumber = 1;
        searchQuery = "";
        categoryName="همه دسته بندی ها";

        nightCount=1;
        categoryId=1;
        mRecyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerpayment);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus);
        headerText = (TextView) rootView.findViewById(R.id.headername);
        ImageView backarrow = (ImageView) rootView.findViewById(R.id.backArrow);
        emptyText = (TextView) rootView.findViewById(R.id.tozih);
        addLayout = (LinearLayout) rootView.findViewById(R.id.linadd);
        addText = (TextView) rootView.findViewById(R.id.mtnadd);
        toolbarLayout = (RelativeLayout) rootView.findViewById(R.id.toolbar);
        searchEditText = (EditText) rootView.findViewById(R.id.edittext);
        searchLoadingLayout = (RelativeLayout) rootView.findViewById(R.id.rellstatus2);

        fabLayout = (RelativeLayout) rootView.findViewById(R.id.fabrell);
        fabImage = (ImageView) rootView.findViewById(R.id.fabimage);


        toolbarLayout.setVisibility(View.GONE);
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);

        // Header and footer colours for the list, and the text shown in the footer while more
        // items are being fetched.
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت", "درحال دریافت", "");

        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);

        mRecyclerView.setHasFixedSize(true);

        // Pull refresh on the list itself is turned off. Refreshing comes from the surrounding
        // SwipeRefreshLayout calling onRefresh instead.
        mRecyclerView.setPullRefreshEnabled(false);


        // First page of 10 items. mDataAdapter and mLRecyclerViewAdapter exist only after load()
        // runs on a successful response to this request.
        getProducts(pageNumber, 10,productType,searchQuery,categoryId);
        // Fills dates, filters, categoryName and categoryValue when the response arrives.
        getcatrgory(productType);

        if (productType==1){
            addText.setText("افزودن اقامتگاه");
        }
        if (productType==3){
            addText.setText("افزودن تور");
        }
        if (productType==2){
            addText.setText("افزودن تجربه");
        }

        // Opens TestActivity on the server's CheckLogin URL, carrying the stored token and a
        // returnUrl chosen by productType: /New for 1, /NewTour for 3 and /NewExperience for 2.
        // For any other type no URL extra is put.
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getActivity(), TestActivity.class);
                if (productType==1){
                    intent.putExtra("URL_EXTRA_NAME_STR",Utilty.addresshelp("/myapi/v1/CheckLogin?token="+prefManager.Token()+"&returnUrl=/Account/Home/New"));

                }
                if (productType==3){
                    intent.putExtra("URL_EXTRA_NAME_STR",Utilty.addresshelp("/myapi/v1/CheckLogin?token="+prefManager.Token()+"&returnUrl=/Account/Home/NewTour"));

                }
                if (productType==2){
                    intent.putExtra("URL_EXTRA_NAME_STR",Utilty.addresshelp("/myapi/v1/CheckLogin?token="+prefManager.Token()+"&returnUrl=/Account/Home/NewExperience"));

                }

                startActivity(intent);
            }
        });



        //refresh
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the adapter, then requestData waits one second and asks the handler to
                // fetch the page held in pageNumber.
                mDataAdapter.clear();
                requestData();
            }
        });

        //load more
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Moves to the next page before requesting it. For example, after the first page
                // pageNumber is 1, a scroll to the end makes it 2, and a failed request sets it
                // back to 1 in getMoreProducts.
                if (hasPageNext){
                    pageNumber++;
                    requestDatamore();


                }else {
                    // With no next page the footer enters its no-more state and shows dots as its
                    // hint.
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.setFooterViewHint(".", ".", ".");


                }

            }
        });


        fabLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // allowclick() throttles repeated taps. An open search bar is closed, and a closed
                // one is opened and focused.
                if (utilty.allowclick()) {
                if (toolbarLayout.getVisibility() == View.GONE) {
                    // open serach layout
                    fabImage.setImageResource(R.drawable.close);
                    toolbarLayout.setVisibility(View.VISIBLE);
                    searchEditText.requestFocus();
                } else {
                    // close layout
                    refreshFlag = false;
                    // Clearing the text fires the TextWatcher. If a search was typed earlier
                    // (searchActive is true), that sends a page-1 request with an empty query and
                    // restores the full list; otherwise nothing is sent.
                    searchEditText.setText("");
                    pageNumber = 1;
                    refreshFlag = true;
                    toolbarLayout.setVisibility(View.GONE);
                    fabImage.setImageResource(R.drawable.search_black_24dp);

                }

            }}
        });



        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text before any real search is ignored, so the watcher does not fire a
                // request for the initial empty box. Each later change resets to page 1, shows the
                // small loading view and requests with the new text. getProducts drops responses
                // whose query no longer matches searchQuery, so only the newest text fills the
                // list.
                if (s.toString().equals("") && !searchActive) {}else {

                    searchActive = true;


                searchQuery = s.toString();

                    pageNumber=1;
                    searchLoadingLayout.setVisibility(View.VISIBLE);
                    getProducts(pageNumber, 10,productType,searchQuery,categoryId);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });








        return rootView;
    }

    /**
     * Calls the "cancelrequest" endpoint for the id carried by a checklaghv event. The loading
     * view that the event handler turned on is hidden on any response, on failure and on an
     * exception while building the call.
     */
    public void norequest(int id) {
        Utilty.showstatusnet(getActivity());

        // The request is made only when showstatusnet reports the network as usable.
        if (Utilty.showstatusnet(getActivity()) ){


            try {
                noservise service = retrofit.create(noservise.class);
                Call<Userrequest> call = service.cancelrequest(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),id );

                call.enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {

                        if (response.body()!=null){
                            // The error code is compared as a string here but as a number below.
                            // So a code of 1001 first runs Utilty.Login (if either stored
                            // credential is non-empty) and then still reaches the non-zero branch,
                            // which shows the server's description.
                            if (response.body().getErrorCode().toString().equals("1001")) {

                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(getActivity(),retrofit,prefManager);
                                }}

                            // Code 0 shows the success message. Any other code shows the server's
                            // description, and code 1010 also opens the error dialog, so 1010
                            // produces both a message and a dialog.
                            if (response.body().getErrorCode()==0){

                                Utilty.showmessage( getActivity(), "درخواست با موفقیت انجام شد");
                            }else {

                                Utilty.showmessage( getActivity(), response.body().getErrorDescription());


                            }
                            loadingLayout.setVisibility(View.GONE);

                            if (response.body().getErrorCode()==1010) {

                                Utilty.showdialogerror( getActivity(), response.body().getErrorDescription());



                            }}

                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });



            }catch (Exception e){
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends to the current adapter; it needs load() to have created mDataAdapter first.
     */
    private void addItems(ArrayList<com.prinelix.mihmansho.Model.List> listitemm) {

        mDataAdapter.addAll(listitemm);
    }



    /**
     * Replaces the list instead of adding to it. Each call builds a new layout manager, a new
     * DataAdaptermanagement and a new LRecyclerViewAdapter wrapper from the response items. That
     * is why every page-1 request, including search, refresh and the refresh after a reserve-ready
     * change, goes through here.
     */
    public void load(Managemodel listmodel2) {

        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManage);




        mDataAdapter = new DataAdaptermanagement(getActivity(), getActivity(),productType,prefManager);
        ArrayList<com.prinelix.mihmansho.Model.List> listitem;
        listitem = new ArrayList<>();
        for (int i = 0; i < listmodel2.getList().size(); i++) {
            listitem.add(listmodel2.getList().get(i));

        }
        // Saved so that the first-help tour below starts only when at least one row exists; the
        // tour's targets are views inside a row.
        itemCount=listitem.size();
               // With zero items, the type-specific empty message and the add button are shown. A
               // non-empty list does not hide the add button again here.
               if (listitem.size()==0){
            emptyText.setVisibility(View.VISIBLE);
            if (productType==1){
                emptyText.setText("کاربر محترم شما تا کنون هیچ اقامتگاهی را ثبت نکرده اید");
                addLayout.setVisibility(View.VISIBLE);

            }
            if (productType==2){
                emptyText.setText("کاربر محترم شما تا کنون هیچ تجربه ای را ثبت نکرده اید");
                addLayout.setVisibility(View.VISIBLE);

            }
            if (productType==3){
                emptyText.setText("کاربر محترم شما تا کنون هیچ گشت و گذاری را ثبت نکرده اید.");
                addLayout.setVisibility(View.VISIBLE);

            }

        }

        // The items are added before the wrapper is created and set on the list, so the first
        // layout already contains them.
        addItems(listitem);

        //recycler view
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // The blank footer is added only while the fragment is attached, because it needs a
        // Context.
        if (getActivity()!=null) {
            BlankFooter blankFooter = new BlankFooter(getActivity());
            mLRecyclerViewAdapter.addFooterView(blankFooter);
        }

        if (productType==1){
            headerText.setText("مدیریت اقامتگاه ها");
        }
        if (productType==2){
            headerText.setText("مدیریت تجربه ها");
        }
        if (productType==3){
            headerText.setText("مدیریت گشت و گذار ها");
        }
            // Removes the full-screen loading view once the list is in place.
            loadingLayout.setVisibility(View.GONE);



        // showing first help
        if (itemCount!=0){
            // The first-help flag is cleared before the tour runs, so the tour is offered once
            // even if the user never finishes it. After 1500 ms it targets linlast, then linready,
            // then relldetails. Each next prompt is shown only when the previous one reports
            // STATE_NON_FOCAL_PRESSED, meaning a tap outside its focal area.
            if (prefManager.Firsthelp()){
                prefManager.setFirsthelp(false);

                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can fire after the fragment detaches, so each step
                        // checks getActivity() before building a prompt.
                        if (getActivity()!=null) {
                            // The regular font is used for secondary text and the bold font for
                            // titles in all three prompts.
                            final Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                            final Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");

                            new MaterialTapTargetPrompt.Builder(getActivity())
                                    .setTarget(R.id.linlast)
                                    .setPrimaryTextTypeface(typeFace)
                                    .setSecondaryTextTypeface(font)
                                    .setPrimaryText("رزرو لحظه آخری ")
                                    .setSecondaryText("اقامتگاه شما امروز رزرو نشده ؟ \n" +
                                            "اینجا کلیک کنید و با درج قیمت لحظه آخری ، آن را در بخش ویژه سایت ، تا پایان امشب نمایش دهید")
                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                        @Override
                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                                            if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                if (getActivity()!=null) {

                                                    new MaterialTapTargetPrompt.Builder(getActivity())
                                                            .setTarget(R.id.linready)
                                                            .setPrimaryTextTypeface(typeFace)
                                                            .setSecondaryTextTypeface(font)
                                                            .setPrimaryText("رزرو سریع یا آماده پرداخت بدون نیاز به تایید")
                                                            .setSecondaryText("از اینجا می توانید مشخص کنید در چه بازه تاریخی اقامتگاه شما قطعا خالی است و  میهمان بدون نیاز به تایید شما می تواند رزرو را پرداخت و نهایی نماید؛ همچنین می توانید برای حداقل روز رزرو خودکار محدودیت بگذارید. ")
                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                @Override
                                                                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                                                                    if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                                        if (getActivity()!=null) {

                                                                            new MaterialTapTargetPrompt.Builder(getActivity())
                                                                                    .setTarget(R.id.relldetails)
                                                                                    .setPrimaryTextTypeface(typeFace)
                                                                                    .setSecondaryTextTypeface(font)
                                                                                    .setPrimaryText("تقویم اقامتگاه")
                                                                                    .setSecondaryText("از اینجا می توانید تقویم اقامتگاه را مشاهده کنید , قیمت روزهای مختلف را تغییر دهید و هر روز را که شخصا رزرو داده اید در تقویم ثبت کنید.")
                                                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                        @Override
                                                                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt1, int state2) {

                                                                                        }
                                                                                    })
                                                                                    .show();


                                                                        }
                                                                    }
                                                                }
                                                            })
                                                            .show();

                                                }
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                },1500);

            }
        }



    }

    @Override
    public void onRefresh() {
        // Always refreshes page 1 with the current search text and category. The spinner is
        // stopped when getProducts succeeds or fails.
        mSwipeRefreshLayout.setRefreshing(true);
        pageNumber=1;

        getProducts(1,10,productType,searchQuery,categoryId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // dialogFragment is a static field on the adapter, shared across the screen. It is hidden
        // on resume unless hidedialog was cleared beforehand.
        if (DataAdaptermanagement.dialogFragment!=null && hidedialog) {
            DataAdaptermanagement.dialogFragment.hide();
        }

        hidedialog=true;
    }

    /**
     * Centres a dialog's content by changing the gravity of the first child of its decor view.
     * That child's layout params must be FrameLayout.LayoutParams, or the cast throws, and the
     * dialog must already have a window.
     */
    public static void centerDialogContent(final Dialog dialog) {

        View dialogContentRoot = ((ViewGroup) dialog.getWindow().getDecorView()).getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogContentRoot.getLayoutParams();
        params.gravity = Gravity.CENTER;
        dialogContentRoot.setLayoutParams(params);
    }

    @Override
    public void callbacksuccses() {


        pageNumber=1;
        getProducts(pageNumber,10,productType,searchQuery,categoryId);
    }

    @Override
    public void callbackinvalid(String textstr) {

        Utilty.showmessage(getActivity(),textstr);
        startActivity(new Intent(getActivity(), loginactivity.class));

    }

    @Override
    public void version() {

    }

    /**
     * Redraws through the wrapper so that the header and footer positions stay correct; it needs
     * load() to have run at least once.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Carries out the worker threads' results on the handler's thread. -1 fetches the current page
     * through getMoreProducts, -2 only redraws, and -3 ends the refresh with a page size of 10,
     * redraws and installs a network-error reload that calls requestData again. Other codes are
     * ignored.
     */
    private class PreviewHandler extends Handler {

        PreviewHandler(managementfragment fragment) {
            // Besides building the handler, this stores the fragment in the outer ref field, which
            // getMoreProducts also reads.
            ref = new WeakReference<managementfragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            managementfragment fragment = ref.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    fragment.getMoreProducts(pageNumber,10,fragment.productType,fragment.searchQuery,fragment.categoryId);
                    break;
                case -2:
                    fragment.notifyDataSetChanged();

                    break;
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

                default:
                    break;
            }
        }
    }

    /**
     * Waits one second on a new thread, then checks connectivity and sends -1 (fetch) or -3
     * (network error) to the handler. The list work itself therefore runs on the handler's thread,
     * not on the worker.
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
                if (Utilty.isOnlinefrag(getActivity())) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Unlike requestData, this calls getMoreProducts straight from the worker thread when online.
     * Retrofit's enqueue delivers its callback on Android's main thread, so the adapter is still
     * touched from there.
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
                    getMoreProducts(pageNumber,10,productType,searchQuery,categoryId);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice. Unregistering happens
        // only in onDestroy, so events keep arriving while the fragment is stopped.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared adapter dialog is dismissed and the static field cleared, so a later screen
        // does not find this screen's dialog.
        if (DataAdaptermanagement.dialogFragment!=null) {

            DataAdaptermanagement.dialogFragment.dismiss();
            DataAdaptermanagement.dialogFragment=null;

        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void OnCustomEvent(final checklaghv mes) {
        loadingLayout.setVisibility(View.VISIBLE);
        norequest( mes.getid());

    }


    /**
     * Fetches the help HTML for a rule page. On code 0 it opens TestActivity2help with the HTML as
     * an extra and stores the rule id as the last-second id (LastSecond true) or the reserve-ready
     * id (false). The event handlers compare that stored id, so the next event for the same rule
     * opens the dialog directly. Transport failures and exceptions show a connection error message
     * only while attached.
     */
    public void getHelp(String addresspage,boolean LastSecond,int id){
        Utilty.showstatusnet(getActivity());


        if (Utilty.showstatusnet(getActivity())) {
            try{
                getHelpservise service = retrofit.create(getHelpservise.class);
                Call<GetHelp> call = service.getHelp(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),addresspage);

                Callback<GetHelp> callback = new Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode()==0){


                                Intent intent = new Intent(getActivity(), TestActivity2help.class);
                                intent.putExtra("URL_EXTRA_NAME_STR",response.body().getHtml());


                                startActivity(intent);
                                // need to save last , reserve ready id

                                if (LastSecond){
                                    prefManager.setLastsecond(id);
                                }else {
                                    prefManager.setReserveready(id);
                                }

                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<GetHelp> call, Throwable t) {

                        if (getActivity()!=null) {
                            Utilty.showmessage(getActivity(), "خطا در ارتباط با سرور");
                        }
                    }
                };
                call.enqueue(callback);

            } catch (Exception ex) {

                if (getActivity()!=null) {
                    Utilty.showmessage(getActivity(), "خطا در ارتباط با سرور");
                }
            }}}


    /**
     * Same help request as getHelp, but it stores no id and stays silent on failure. The dialogs'
     * rules links use it to reopen a rule page without changing which rules count as seen.
     */
    public void getHelp2(String addresspage){
        Utilty.showstatusnet(getActivity());


        if (Utilty.showstatusnet(getActivity())) {
            try{
                getHelpservise service = retrofit.create(getHelpservise.class);
                Call<GetHelp> call = service.getHelp(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),addresspage);

                Callback<GetHelp> callback = new Callback<GetHelp>() {
                    @Override
                    public void onResponse(Call<GetHelp> call, Response<GetHelp> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode()==0){


                                Intent intent = new Intent(getActivity(), TestActivity2help.class);
                                intent.putExtra("URL_EXTRA_NAME_STR",response.body().getHtml());


                                startActivity(intent);


                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<GetHelp> call, Throwable t) {


                    }
                };
                call.enqueue(callback);

            } catch (Exception ex) {

            }}}




    @Subscribe
    public void OnCustomEvent(lastsecond mes) {

        // Example: with 5 stored as the seen last-second id, an item whose rule id is 7 opens the
        // help page, and getHelp stores 7. The next event for that item matches and opens
        // showdialoglast with the event's flag, switch and position.
        int id=mes.getItem().getLastSecondRuleId();
        String addresshelp=mes.getItem().getLastSecondRule();
        int lastid=prefManager.Lastsecond();
        // Redraws the list before branching, whichever path follows.
        notifyDataSetChanged();

        if (lastid==id){
            showdialoglast( mes.getlast(),mes.getSwitch(),mes.getPos(),mes.getItem());

        }else {

            getHelp(addresshelp,true,id);

        }
    }



    @Subscribe
    public void OnCustomEvent(checklast mes) {

        // The last-second path opens showdialog in edit/deactivate form when the item is already
        // active, and in activation form otherwise. Both paths open the matching help page first
        // until its rule id matches the stored one.
        if (mes.getlast()){
            int id=mes.getItem().getLastSecondRuleId();
            String addresshelp=mes.getItem().getLastSecondRule();
            int lastid=prefManager.Lastsecond();

            if (lastid==id){
                Boolean activationLastSecond=mes.getItem().getLastSecond();
                com.prinelix.mihmansho.Model.List item=mes.getItem();
                if (activationLastSecond) {
                    showdialog(false,true,item);
                } else {
                    showdialog(true,false,item);
                }

            }else {

                getHelp(addresshelp,true,id);

            }}else {



            // The reserve-ready path uses its own rule id and its own stored seen id, separate
            // from the last-second ones.
            int id=mes.getItem().getReserveReadyRuleId();
            String addresshelp=mes.getItem().getReserveReadyRule();
            int lastid=prefManager.Reserveready();

            if (lastid==id){

                String readydate=mes.getItem().getPersianReserveReadyStartDate();
                com.prinelix.mihmansho.Model.List item=mes.getItem();
                // A null Persian start date means reserve ready is not set up, so a blank
                // activation dialog opens. Otherwise the dialog opens in edit form with the item's
                // dates prefilled and the deactivate button shown.
                if (readydate==null) {
                    showdialogready(true,false,item);
                } else {
                    showdialogready(false,true,item);

                }

            }else {

                getHelp(addresshelp,false,id);

            }

        }
    }

    /**
     * Sends the last-second setting for one product: price and added-guest price exactly as typed,
     * and whether it is active. On code 0 the item is updated: activation stores the flag and both
     * prices, while deactivation only clears the flag. On any other code the flag is set to the
     * opposite of the request, so the row shows the state from before the request. The row is
     * redrawn in both cases.
     */
    public void requestcode(final com.prinelix.mihmansho.Model.List item,final int price,final int addedginestprice,final Boolean active,final SwitchButton switchButton,int pos) {


        if (Utilty.showstatusnet(getActivity())) {
            try{
                postservicelast service = retrofit.create(postservicelast.class);
                Call<General> call = service.lastSecondHome(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),item.getId(),price,addedginestprice,active);

                Callback<General> callback = new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode()==0){

                                if (active){
                                    item.setLastSecond(true);
                                    item.setLastSecondPrice(price);
                                    item.setLastSecondAddedGuestPrice(addedginestprice);
                                }else {
                                    item.setLastSecond(false);

                                }

                                notifyDataSetChanged();
                                activeDialog.dismiss();

                            }else {
                                if (active){
                                    item.setLastSecond(false);

                                }else {
                                    item.setLastSecond(true);

                                }

                                notifyDataSetChanged();                        }

                            // This runs for every response body, code 0 included. Code 1010 opens
                            // the error dialog, and every other code, 0 included, shows the
                            // server's description as a message.
                            if (response.body().getErrorCode()==1010) {

                                Utilty.showdialogerror( getActivity(), response.body().getErrorDescription());



                            }else {
                                Utilty.showmessage(getActivity(),response.body().getErrorDescription());


                            }


                        }
                        // The dialog is dismissed for every response, even one without a body. On
                        // code 0 it has already been dismissed once above.
                        activeDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        // On failure the flag is set to the opposite of the requested state, just
                        // as for a rejected request, and the list is redrawn.
                        activeDialog.dismiss();
                        if (active){
                            item.setLastSecond(false);

                        }else {
                            item.setLastSecond(true);

                        }
                        notifyDataSetChanged();
                    }
                };
                call.enqueue(callback);

            } catch (Exception ex) {

                // An exception while building or enqueueing the call is handled like a failed
                // request: dismiss, reverse the flag, redraw.
                activeDialog.dismiss();
                if (active){
                    item.setLastSecond(false);

                }else {
                    item.setLastSecond(true);

                }

                notifyDataSetChanged();

            }


        }
    }


    /**
     * Sends the reserve-ready range for one product: Persian start and end dates, minimum nights
     * and active flag. On code 0 the list is reloaded from page 1, so the rows show the server's
     * new dates, and the dialog is dismissed.
     */
    public void requestcodeready(final int id,String start,String end,int day,final boolean active) {


        if (Utilty.showstatusnet(getActivity())) {
            try{
                postserviceready service = retrofit.create(postserviceready.class);
                Call<General> call = service.reserveReady(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),id,start,end,day,active);

                Callback<General> callback = new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode()==0){

                                pageNumber=1;
                                getProducts(
                                        pageNumber, 10,productType,searchQuery,categoryId);

                                activeDialog.dismiss();

                            }

                            // Runs for every response body, success included: 1010 opens the error
                            // dialog, and any other code shows the server's description.
                            if (response.body().getErrorCode()==1010) {

                                Utilty.showdialogerror( getActivity(), response.body().getErrorDescription());



                            }else {
                                Utilty.showmessage(getActivity(),response.body().getErrorDescription());


                            }


                    }

                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        // On failure only the dialog closes; no list state changes, because
                        // nothing was changed locally before the request.
                        activeDialog.dismiss();

                    }
                };
                call.enqueue(callback);

            } catch (Exception ex) {

                activeDialog.dismiss();


            }}}

    /**
     * Requests one page of the user's products with the given filters plus statusFilter, and on
     * success replaces the whole list through load(). Both the first load and every reset to page
     * 1 come through here.
     */
    public void getProducts(final int page,final int size,final int type,final String q,final int catid){
        Utilty.showstatusnet(getActivity());

        if (Utilty.showstatusnet(getActivity()) ){


            try{
                getmanagementservise service = retrofit.create(getmanagementservise.class);
                Call<Managemodel> call = service.filterandsearchproduct(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),page,size,type,q,catid,statusFilter);

                Callback<Managemodel> callback = new Callback<Managemodel>() {
                    @Override
                    public void onResponse(Call<Managemodel> call, Response<Managemodel> response) {
                        // Drops stale search answers. Example: typing "a" then "ab" sends two
                        // requests. If the "a" answer arrives after searchQuery became "ab", it
                        // returns here without touching the list or the loading view.
                        if (q != null && !q.equals(searchQuery)) {
                            return;
                        }
                        searchLoadingLayout.setVisibility(View.GONE);

                        if (response.body() != null) {
                            // Code 1001 runs Utilty.Login when either stored credential is
                            // non-empty, and nothing is loaded.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                String username;
                                String password;
                                username = prefManager.Username();
                                password = prefManager.Password();
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(getActivity(),retrofit,prefManager);
                                }}

                            else if (response.body().getErrorCode()==0){

                                // hasPageNext must be set before load(), because the load-more
                                // listener reads it. setNoMore(false) re-enables loading more
                                // after an earlier end of list.
                                hasPageNext=response.body().getHasPageNext();
                                emptyText.setVisibility(View.GONE);
                                load(response.body());
                                mRecyclerView.setNoMore(false);
                                mSwipeRefreshLayout.setRefreshing(false);

                            }else {

                                Utilty.showmessage( getActivity(), response.body().getErrorDescription());


                            }



                        }


                        if (progressBar!=null && errorText!=null) {
                            progressBar.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                        }
                       }

                    @Override
                    public void onFailure(Call<Managemodel> call, Throwable t) {

                        // A failed request stops the swipe spinner and hides both loading views,
                        // so the screen does not stay blocked.
                        mSwipeRefreshLayout.setRefreshing(false);
                        searchLoadingLayout.setVisibility(View.GONE);
                        if (progressBar!=null && errorText!=null) {
                            progressBar.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                        }
                        if (loadingLayout!=null) {

                            loadingLayout.setVisibility(View.GONE);

                        }
                    }
                };
                call.enqueue(callback);



            }catch (Exception e){


                if (progressBar!=null && errorText!=null) {
                    progressBar.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }
                if (loadingLayout!=null) {

                    loadingLayout.setVisibility(View.GONE);

}
                    }
        } else {

            if (progressBar!=null && errorText!=null) {
                progressBar.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }
            if (loadingLayout!=null) {

                loadingLayout.setVisibility(View.GONE);

            }}


    }


    /**
     * Fetches the page held in pageNumber and appends it to the current adapter instead of
     * rebuilding it. Unlike getProducts, it does not check whether the search text changed while
     * the request was running.
     */
    public void getMoreProducts(int page,int size,int type,String q,int catid){
        Utilty.showstatusnet(getActivity());

        if (Utilty.showstatusnet(getActivity())) {


            try {
                getmanagementservise service = retrofit.create(getmanagementservise.class);
                Call<Managemodel> call = service.filterandsearchproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), page, size,type,q,catid,statusFilter);

                Callback<Managemodel> callback = new Callback<Managemodel>() {
                    @Override
                    public void onResponse(final Call<Managemodel> call, Response<Managemodel> response) {
                        if (response.body() != null) {

                            if (response.body().getErrorCode()==0){


                                // The fragment is read through the weak reference that
                                // PreviewHandler filled; if it has been cleared the answer is
                                // ignored.
                                final managementfragment fragment = managementfragment.this.ref.get();
                                if (fragment == null) {
                                    return;
                                }
                                int count=fragment.mDataAdapter.getItemCount();

                                hasPageNext=response.body().getHasPageNext();
                                ArrayList<com.prinelix.mihmansho.Model.List> listitemm;
                                listitemm = new ArrayList<>();
                                for (int i = 0; i < response.body().getList().size(); i++) {
                                    listitemm.add(response.body().getList().get(i));

                                }




                                fragment.addItems(listitemm);

                                // Tells the list that loading finished, with a page size of 10.
                                fragment.mRecyclerView.refreshComplete(10);


                            }else {

                                Utilty.showmessage( getActivity(), response.body().getErrorDescription());


                            }

                        }




                    }

                    @Override
                    public void onFailure(Call<Managemodel> call, Throwable t) {
                        // Undoes the increment made by onLoadMore, so the next scroll asks for the
                        // same page again.
                        pageNumber--;
                        mRecyclerView.refreshComplete(10);
                    }
                };
                call.enqueue(callback);

            } catch (Exception ex) {

            }
        }
    }



 /**
  * Fetches the category list and filter list for a product type and keeps the first entry of each
  * as the current name and value. Both lists need at least one entry on code 0, because get(0)
  * throws on an empty list. Failures and exceptions are ignored.
  */
 public void getcatrgory(final int type){
     Utilty.showstatusnet(getActivity());
     if (Utilty.showstatusnet(getActivity()) ){
         try{

             getcategoryservise service = retrofit.create(getcategoryservise.class);
             Call<Categorymanagement> call = service.getcategory(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),type);

             Callback<Categorymanagement> callback = new Callback<Categorymanagement>() {
                 @Override
                 public void onResponse(Call<Categorymanagement> call, Response<Categorymanagement> response) {

                     if (response.body() != null) {

                         if (response.body().getErrorCode()==0){

                             dates =response.body().getCategoryList();

                             filters =response.body().getFiltermodels();
                             categoryName=dates.get(0).getName();
                             categoryValue=filters.get(0).getValue();


                         }
                     else {

                         Utilty.showmessage( getActivity(), response.body().getErrorDescription());

                         }




                     }
                 }

                 @Override
                 public void onFailure(Call<Categorymanagement> call, Throwable t) {

                 }
             };
             call.enqueue(callback);



         }catch (Exception e){

         }
     }

 }



    /**
     * Single-date picker with past days disabled. The chosen date becomes startDate and is shown
     * with Persian digits in startDateView. startDateView is set by showdialogready, so that
     * dialog must have been built first.
     */
    private void ShowDatePickerready() {
        DatePickerDialog datePicker = new DatePickerDialog(getActivity());
        datePicker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePicker.setEnableTimePicker(false);
        datePicker.setDisableDaysAgo(true);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar calendar) {

                startDate=calendar.getPersianShortDate();
                startDateView.setText(FormatHelper.toPersianNumber2(startDate));

            }

        });
        datePicker.showDialog();
    }

    /**
     * Same as the start picker, but it writes endDate and endDateView.
     */
    private void ShowDatePickerendready() {
        DatePickerDialog datePicker = new DatePickerDialog(getActivity());
        datePicker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePicker.setEnableTimePicker(false);
        datePicker.setDisableDaysAgo(true);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar calendar) {

                endDate=calendar.getPersianShortDate();

                endDateView.setText(FormatHelper.toPersianNumber2(endDate));


            }

        });
        datePicker.showDialog();
    }

/**
 * Retrofit service for help pages. Like every service below, it sends the same seven values from
 * PrefManager as headers and is created through retrofit.create on each call. Page carries the
 * rule address taken from the item.
 */
private interface getHelpservise {
    @retrofit2.http.GET("GetHelp")
    Call<GetHelp> getHelp(@Header("ucode") String ucode, @Header("Token") String Token,
                            @Header("IMEI") String IMEI,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city, @Header("version") String version,
                            @Query("Page") String page );
}

/**
 * Category and filter lists for one product type.
 */
private interface getcategoryservise {
    @retrofit2.http.GET("getcategory")
    Call<Categorymanagement> getcategory( @Header("ucode") String ucode, @Header("Token") String Token
            ,
                                        @Header("IMEI") String IMEI,
                                        @Header("username") String username,
                                        @Header("password") String password,
                                        @Header("city") int city, @Header("version") String version,@Query("typeproduct") int typeproduct);



}

/**
 * The paged list of the user's products. pagenumber starts at 1 and pagesize is always 10 in this
 * class; q is the search text and status is statusFilter.
 */
private interface getmanagementservise {
    @retrofit2.http.GET("filterandsearchproduct")
    Call<Managemodel> filterandsearchproduct(@Header("ucode") String ucode, @Header("Token") String Token
            ,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city, @Header("version") String version,
                                @Query("pagenumber") int pagenumber,
                                @Query("pagesize") int pagesize,
                                @Query("typeproduct") int typeproduct,
                                @Query("q") String q,
                                @Query("catid") int catid,
                                @Query("status") int status

                                );

}

/**
 * Sets or clears the last-second price for a product. The request is a GET, with the prices and
 * flag as query parameters.
 */
private interface postservicelast {
    @retrofit2.http.GET("LastSecondHome")
    Call<General> lastSecondHome(@Header("ucode") String ucode, @Header("Token") String Token
            ,
                            @Header("IMEI") String IMEI,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city, @Header("version") String version,
                            @Query("ProductId") int ProductId,
                            @Query("Price") int Price,
                            @Query("AddedGuestPrice") int AddedGuestPrice,
                            @Query("Active") Boolean Active
                           );   }

/**
 * Cancels the request whose id arrives in a checklaghv event.
 */
private interface noservise {
    @retrofit2.http.GET("cancelrequest")
    Call<Userrequest> cancelrequest(@Header("ucode") String ucode, @Header("Token") String Token
            ,
                                @Header("IMEI") String IMEI,
                                @Header("username") String username,
                                @Header("password") String password,
                                @Header("city") int city, @Header("version") String version,
                                @Query("id") int id
    );   }


    /**
     * Sets or clears the reserve-ready range, with Persian date strings and a minimum number of
     * nights.
     */
    private interface postserviceready {
    @retrofit2.http.GET("ReserveReady")
    Call<General> reserveReady(@Header("ucode") String ucode, @Header("Token") String Token
            ,
                            @Header("IMEI") String IMEI,
                            @Header("username") String username,
                            @Header("password") String password,
                            @Header("city") int city, @Header("version") String version,
                            @Query("ProductId") int ProductId,
                            @Query("StartDate") String StartDate,
                            @Query("EndDate") String EndDate,
                            @Query("MinDay") int MinDay,
                            @Query("Active") Boolean Active
    );   }


    /**
     * Builds the last-second dialog from the last_dialog layout. With last false it switches to
     * the deactivate wording and hides both price rows. With edit true it prefills both fields
     * from priceInput and guestPriceInput. The dialog is stored in activeDialog so the request
     * callbacks can close it.
     */
    public void showdialog(boolean last,final boolean edit,final com.prinelix.mihmansho.Model.List item){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.last_dialog, null);
        builder.setView(dialogView);
        AppCompatButton btnYes=(AppCompatButton) dialogView.findViewById(R.id.yes);
        AppCompatButton btnNo=(AppCompatButton) dialogView.findViewById(R.id.no);
        RelativeLayout yesrell=(RelativeLayout) dialogView.findViewById(R.id.yesrell);
        RelativeLayout norell=(RelativeLayout) dialogView.findViewById(R.id.norell);
        TextView txyek=(TextView) dialogView.findViewById(R.id.txyek);
        TextView txyes=(TextView) dialogView.findViewById(R.id.yestext);

        LinearLayout priceRow=(LinearLayout) dialogView.findViewById(R.id.one);
        LinearLayout guestPriceRow=(LinearLayout) dialogView.findViewById(R.id.two);

        EditText priceEdit=(EditText) dialogView.findViewById(R.id.tasvie);
        EditText guestPriceEdit=(EditText) dialogView.findViewById(R.id.tasvie2);

        RelativeLayout priceWordsRow=(RelativeLayout) dialogView.findViewById(R.id.persianpricerell);
        TextView priceWordsText=(TextView) dialogView.findViewById(R.id.persianprice);

        RelativeLayout guestPriceWordsRow=(RelativeLayout) dialogView.findViewById(R.id.persianpricerelladd);
        TextView guestPriceWordsText=(TextView) dialogView.findViewById(R.id.persianpriceadd);

        if (last){
            txyek.setText("این اقامتگاه با قیمت های زیر در لیست رزرو های لحظه آخری قرار داده شود؟");

        }else {
            txyek.setText("رزرو لحظه آخری این اقامتگاه فعال است ؛ میخواهید آن را غیر فعال کنید ؟");
            txyes.setText("غیر فعال");
            priceRow.setVisibility(View.GONE);
            guestPriceRow.setVisibility(View.GONE);

        }
        if (edit){
            priceEdit.setText(priceInput);
            guestPriceEdit.setText(guestPriceInput);

        }

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        activeDialog = builder.create();
        activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activeDialog.show();


        // Attached after the prefill, so prefilled text does not show the words rows until the
        // user edits. For input "250", the words row shows the spelling of 250000 followed by
        // toman, and priceInput becomes "250". Empty input and "0" hide the row.
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    priceWordsRow.setVisibility(View.VISIBLE);

                    int priceToman = Integer.parseInt(s.toString())*1000;

                    priceWordsText.setText(NumberConverter.ConvertAdadBeHarf(Integer.toString(priceToman)) + " تومان");
                }else {

                    priceWordsText.setText("");
                    priceWordsRow.setVisibility(View.GONE);

                }
                priceInput=s.toString();

            }



            @Override
            public void afterTextChanged(Editable s) {


            }

        });

        // Same handling for the added-guest price field; it keeps guestPriceInput in step with the
        // text.
        guestPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    guestPriceWordsRow.setVisibility(View.VISIBLE);

                    int priceToman = Integer.parseInt(s.toString())*1000;

                    guestPriceWordsText.setText(NumberConverter.ConvertAdadBeHarf(Integer.toString(priceToman)) + " تومان");

                }else {


                    guestPriceWordsText.setText("");
                    guestPriceWordsRow.setVisibility(View.GONE);
                }

                guestPriceInput=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        yesrell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (last) {
                    if (!priceInput.equals("")&& !guestPriceInput.equals("")) {
                    }
                }
            }
        });
        // The cancel area closes the dialog without changing the item or sending a request.
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });

    }

    /**
     * The last-second dialog opened from a lastsecond event. Unlike showdialog, its confirm button
     * sends requestcode. The added-guest row is shown only when the item allows an added-guest
     * price, and deactivation hides both extra rows.
     */
    public void showdialoglast(boolean last,final SwitchButton switchButton,final int pos,final com.prinelix.mihmansho.Model.List item){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.last_dialog, null);
        builder.setView(dialogView);
        AppCompatButton btnYes=(AppCompatButton) dialogView.findViewById(R.id.yes);
        AppCompatButton btnNo=(AppCompatButton) dialogView.findViewById(R.id.no);
        RelativeLayout yesrell=(RelativeLayout) dialogView.findViewById(R.id.yesrell);
        RelativeLayout norell=(RelativeLayout) dialogView.findViewById(R.id.norell);
        RelativeLayout addedrell=(RelativeLayout) dialogView.findViewById(R.id.addedrell);
        RelativeLayout addedrell1=(RelativeLayout) dialogView.findViewById(R.id.addedrell1);

        TextView txyek=(TextView) dialogView.findViewById(R.id.txyek);
        TextView txyes=(TextView) dialogView.findViewById(R.id.yestext);
        TextView txyno=(TextView) dialogView.findViewById(R.id.notext);

        LinearLayout priceRow=(LinearLayout) dialogView.findViewById(R.id.one);
        LinearLayout guestPriceRow=(LinearLayout) dialogView.findViewById(R.id.two);

        EditText priceEdit=(EditText) dialogView.findViewById(R.id.tasvie);
        EditText guestPriceEdit=(EditText) dialogView.findViewById(R.id.tasvie2);
        TextView lawsaghe=(TextView) dialogView.findViewById(R.id.laws);

        RelativeLayout priceWordsRow=(RelativeLayout) dialogView.findViewById(R.id.persianpricerell);
        TextView priceWordsText=(TextView) dialogView.findViewById(R.id.persianprice);

        RelativeLayout guestPriceWordsRow=(RelativeLayout) dialogView.findViewById(R.id.persianpricerelladd);
        TextView guestPriceWordsText=(TextView) dialogView.findViewById(R.id.persianpriceadd);


        // The rules link reopens the item's last-second help page through getHelp2, which does not
        // touch the stored seen id.
        lawsaghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getHelp2(item.getLastSecondRule());


            }
        });

        if (item.getShowAddedGuestLastSecond()){
            addedrell.setVisibility(View.VISIBLE);
        }else {
            addedrell.setVisibility(View.GONE);

        }
        if (last){
            txyek.setText("اگر اقامتگاه شما برای امروز خالی است میتوانید با یک قیمت پایین تر آن را لحظه آخری نمایید.");

        }else {
            txyek.setText("رزرو لحظه آخری این اقامتگاه فعال است ؛ میخواهید آن را غیر فعال کنید ؟");
            txyes.setText("غیر فعال");
            addedrell.setVisibility(View.GONE);
            addedrell1.setVisibility(View.GONE);

        }

        activeDialog = builder.create();
        activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activeDialog.show();


        // Mirrors the price field into priceInput and shows the typed value times 1000 in words.
        // Empty input or "0" hides the words row but leaves the old words text in place.
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    priceWordsRow.setVisibility(View.VISIBLE);

                    int priceToman = Integer.parseInt(s.toString())*1000;

                    priceWordsText.setText(NumberConverter.ConvertAdadBeHarf(Integer.toString(priceToman)) + " تومان");
                }else {

                    priceWordsRow.setVisibility(View.GONE);

                }
                priceInput=s.toString();

            }



            @Override
            public void afterTextChanged(Editable s) {


            }

        });

        // Same mirroring for the added-guest price into guestPriceInput.
        guestPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    guestPriceWordsRow.setVisibility(View.VISIBLE);

                    int priceToman = Integer.parseInt(s.toString())*1000;

                    guestPriceWordsText.setText(NumberConverter.ConvertAdadBeHarf(Integer.toString(priceToman)) + " تومان");

                }else {

                    guestPriceWordsRow.setVisibility(View.GONE);
                }

                guestPriceInput=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        yesrell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activation
                if (last) {
                    // When the item shows the added-guest row, both prices must be entered;
                    // otherwise only the main price is needed and the guest price is sent as 0.
                    // Digits pass through ToEnglishNumber before Integer.parseInt, so Persian
                    // digits are accepted. A confirm with a required field empty sends nothing and
                    // leaves the dialog open.
                    if (item.getShowAddedGuestLastSecond()){
                        if (!priceInput.equals("")&& !guestPriceInput.equals("")) {
                            requestcode(item,Integer.parseInt(FormatHelper.ToEnglishNumber(priceInput)),Integer.parseInt(FormatHelper.ToEnglishNumber(guestPriceInput)),true,switchButton,pos);
                        }
                    } else {


                        if (!priceInput.equals("")) {
                            requestcode(item,Integer.parseInt(FormatHelper.ToEnglishNumber(priceInput)),Integer.parseInt(FormatHelper.ToEnglishNumber("0")),true,switchButton,pos);
                        }

                    }

                } else {
                    // deactivation

                    requestcode(item,10,10,false,switchButton,pos);

                }
            }
        });
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });

    }

    /**
     * Bottom sheet for one item that shows either the last-second section (last true) or the
     * reserve-ready section. Each section has a switch that reflects the item's current state and
     * an edit row. The switches are set before their listeners are attached, so the initial state
     * does not open a dialog.
     */
    public void showBottomSheetDialog(final Boolean last, final int pos, final com.prinelix.mihmansho.Model.List item) {
        View view = getLayoutInflater().inflate(R.layout.bottomshet_last, null);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        RelativeLayout relllast=(RelativeLayout) bottomSheetDialog.findViewById(R.id.relllast);
        RelativeLayout rellready=(RelativeLayout) bottomSheetDialog.findViewById(R.id.rellready);

        com.suke.widget.SwitchButton switch_button=(com.suke.widget.SwitchButton) bottomSheetDialog.findViewById(R.id.switch_buttonlast);
        com.suke.widget.SwitchButton switch_buttonready=(com.suke.widget.SwitchButton) bottomSheetDialog.findViewById(R.id.switch_buttonready);

        LinearLayout lineditlast=(LinearLayout) bottomSheetDialog.findViewById(R.id.lineditlast);
        LinearLayout lineeditready=(LinearLayout) bottomSheetDialog.findViewById(R.id.lineditready);
        ImageView imageView=(ImageView) bottomSheetDialog.findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        if (last){
            relllast.setVisibility(View.VISIBLE);
            // true maps to 1 and false to 2, so an active last-second item shows the switch on and
            // the edit row visible.
            int b=item.getLastSecond()?1:2;
        if ( b==1) {

                switch_button.setChecked(true);
                lineditlast.setVisibility(View.VISIBLE);

            } else  {

                switch_button.setChecked(false);
                lineditlast.setVisibility(View.GONE);

            }

        }else {

            rellready.setVisibility(View.VISIBLE);

            // A non-null start date counts as reserve ready being on, which shows the switch on
            // and the edit row visible.
            if (item.getReserveReadyStartDate()!=null) {

                switch_buttonready.setChecked(true);

                lineeditready.setVisibility(View.VISIBLE);

            } else  {

                switch_buttonready.setChecked(false);

                lineeditready.setVisibility(View.GONE);

            }

        }

        // Turning the switch on opens the activation dialog and turning it off opens the
        // deactivate dialog. The switch itself is not changed back if the user cancels.
        switch_button.setOnCheckedChangeListener(new com.suke.widget.SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.suke.widget.SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    showdialog(true,false,item);
                } else {
                    showdialog(false,false,item);
                }
            }
        });
        switch_buttonready.setOnCheckedChangeListener(new com.suke.widget.SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.suke.widget.SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    showdialogready(true,false,item);
                } else {
                    showdialogready(false,false,item);
                }
            }
        });


        // The edit rows open their dialogs in edit form. For last-second, that prefills the fields
        // from priceInput and guestPriceInput, not from the item.
        lineditlast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog(true,true,item);
            }
        });

        lineeditready.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {
                        showdialogready(true,true,item);}
        });

        bottomSheetDialog.show();

    }



    /**
     * Builds the reserve-ready dialog: start and end date pickers, a minimum-nights counter, a
     * rules link, and with last false a deactivate button and active labels. The date fields point
     * at this dialog's text views, so the pickers always write into the newest dialog. Confirm
     * sends active true only when both dates are set.
     */
    public void showdialogready(boolean last,final boolean edit,final com.prinelix.mihmansho.Model.List item){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.ready_dialog, null);
        builder.setView(dialogView);

        RelativeLayout yesrell=(RelativeLayout) dialogView.findViewById(R.id.yesrell);
        RelativeLayout deactivation=(RelativeLayout) dialogView.findViewById(R.id.deactiverell);

        RelativeLayout norell=(RelativeLayout) dialogView.findViewById(R.id.norell);
        TextView txyek=(TextView) dialogView.findViewById(R.id.txyek);
        RelativeLayout se=(RelativeLayout) dialogView.findViewById(R.id.se);
        RelativeLayout chara=(RelativeLayout) dialogView.findViewById(R.id.chara);

        RelativeLayout relladd3=(RelativeLayout) dialogView.findViewById(R.id.relladd3);
        RelativeLayout rellremove3=(RelativeLayout) dialogView.findViewById(R.id.rellremove3);
        TextView number3=(TextView) dialogView.findViewById(R.id.number3);
        TextView activestart=(TextView) dialogView.findViewById(R.id.activestart);
        TextView activeend=(TextView) dialogView.findViewById(R.id.activeend);



        TextView lawsaghe=(TextView) dialogView.findViewById(R.id.laws);



       // Reassigned every time the dialog is built, because the pickers write into these fields.
       startDateView=(TextView)dialogView.findViewById(R.id.txtstart);
       endDateView=(TextView)dialogView.findViewById(R.id.txtend);


        lawsaghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getHelp2(item.getReserveReadyRule());


            }
        });


        se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePickerready();

            }
        });



        chara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePickerendready();
            }
        });


        txyek.setText("از چه تاریخ و تا چه مدت کلیه درخواست های رزرو این اقامتگاه بدون نیاز به دریافت تاییدیه از شما ، به صورت خودکار  تایید گردد ؟  ");

        // last false marks an existing setup, so the deactivate button and the active start and
        // end labels are shown.
        if (!last){
            deactivation.setVisibility(View.VISIBLE);
            activestart.setVisibility(View.VISIBLE);
            activeend.setVisibility(View.VISIBLE);
        }


        // Shows the carried-over nightCount before any edit prefill. In edit form the line below
        // overwrites it with the item's value.
        number3.setText(Integer.toString(nightCount)+" شب");


        relladd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nightCount=nightCount+1;
                number3.setText(Integer.toString(nightCount)+" شب");
            }
        });

        // Example: at 1 night a tap computes 0, which is clamped back to 1, so the counter never
        // shows less than one night.
        rellremove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nightCount=nightCount-1;

                if (nightCount<1){
                    nightCount=1;
                }
                number3.setText(Integer.toString(nightCount)+" شب");
            }
        });




        // Edit form copies the item's Persian dates and minimum days into the shared fields and
        // the dialog. A new setup clears both dates but keeps the previous nightCount.
        if (edit){
            startDate=item.getPersianReserveReadyStartDate();
            endDate=item.getPersianReserveReadyEndDate();
            nightCount=item.getReserveReadyMinDay();
            startDateView.setText(FormatHelper.toPersianNumber2(startDate));
            endDateView.setText(FormatHelper.toPersianNumber2(endDate));
            number3.setText(Integer.toString(nightCount)+" شب");

        } else {
            startDate="";
            endDate="";
        }
        activeDialog = builder.create();
        activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activeDialog.show();

        // Deactivation sends whatever dates and night count the fields hold, with active false.
        // For an edit they are the item's own values.
        deactivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestcodeready(item.getId(),startDate,endDate,nightCount,false);

            }
        });
        yesrell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both dates are required; if either is still empty only a prompt is shown and the
                // dialog stays open.
                if (!startDate.equals("") && !endDate.equals("")) {
                    requestcodeready(item.getId(),startDate,endDate,nightCount,true);

                }else {
                    Utilty.showmessage(getActivity(),"لطفا تاریخ را وارد کنید");
                }
            }
        });
        norell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });

    }


}
