package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.entire.sammalik.samlocationandgeocoding.SamLocationRequestService;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.DataAdapterhomemap;
import com.prinelix.mihmansho.Adapter.calendarrange_adapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Util.CustomScroll;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.cityposition;
import com.prinelix.mihmansho.event.refreshhomes;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loginext.easylocationpicker.EasyLocation;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayItem;
import retrofit2.Retrofit;
import com.prinelix.mihmansho.event.sendfilter;
import java.util.Objects;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Util.MyViewRange;
import com.prinelix.mihmansho.event.sendmapitem;
import com.prinelix.mihmansho.event.sendmapitemnew;
import com.prinelix.mihmansho.event.sendvideo;
import com.loginext.easylocationpicker.SelectedLocation;
import com.loginext.easylocationpicker.sendlocation;
import java.util.Calendar;
import java.util.Date;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.R;
import android.view.KeyEvent;
import android.webkit.WebView;
import com.prinelix.mihmansho.Util.Utils;
import com.prinelix.mihmansho.event.checktag2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import com.prinelix.mihmansho.Application;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.google.gson.Gson;
import com.vefgh.centerpositionhelperrecyclerview.CenterPosition;
import java.io.UnsupportedEncodingException;
import mumayank.com.airlocationlibrary.AirLocation;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import android.content.pm.PackageManager;
import android.webkit.WebChromeClient;
import android.widget.Toast;
import com.prinelix.mihmansho.Model.Homes;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import androidx.fragment.app.FragmentActivity;
import com.prinelix.mihmansho.Model.Responsegettagcity;
import com.prinelix.mihmansho.Model.filters.Tags;
import android.os.Looper;
import com.google.gson.GsonBuilder;
import com.prinelix.mihmansho.Adapter.searchmaplist;
import com.prinelix.mihmansho.Model.ResponseMahale;
import com.prinelix.mihmansho.Model.SearchMap.ResponseSearchMap;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import android.widget.Button;
import com.prinelix.mihmansho.Model.ListSpecific;
import com.prinelix.mihmansho.Util.PreCachingLayoutManager;
import android.util.Log;
import android.webkit.WebViewClient;
import androidx.fragment.app.DialogFragment;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.LocationHome;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Util.RoundedWebView;
import com.prinelix.mihmansho.Util.YourScrollableViewPager;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.FragmentManager;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.app.Activity;
import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.filters.List______;
import com.prinelix.mihmansho.Model.filters.List_____;
import com.prinelix.mihmansho.Model.filters.List____;
import android.os.Build;
import androidx.core.content.ContextCompat;
import com.prinelix.mihmansho.Model.filters.List__;
import com.prinelix.mihmansho.Model.filters.List___;
import com.prinelix.mihmansho.Model.PopularLocation;
import com.prinelix.mihmansho.Model.PopularRegion;
import com.prinelix.mihmansho.Model.Region;
import com.prinelix.mihmansho.Model.SearchMap.Result;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Handler that applies connectivity results on the thread that created it. It reaches the
     * fragment only through a weak reference and drops the message once that reference is cleared.
     * Message codes: -1 online, -2 refresh the list, -3 offline.
     */
    private class PreviewHandler extends Handler {

        PreviewHandler(homefragment3 fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final homefragment3 fragment = ref.get();
            // The fragment has been collected, so there are no views left to update.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case -1:

                    // Online: stop the pull-to-refresh indicator and hide the second loading
                    // overlay.
                    fragment.recyclerView2.refreshComplete(15);
                    loadingLayout2.setVisibility(View.GONE);

                    break;

                case -2:

                    fragment.notifyDataSetChanged();
                    break;

                // Offline: stop the indicator and redraw the list. Then install a reload hook so
                // tapping the network-error view runs the connectivity check again.
                case -3:
                    fragment.recyclerView2.refreshComplete(15);
                    fragment.notifyDataSetChanged();
                    fragment. recyclerView2.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
     * The static fields below belong to the class, not to one fragment. They are shared by every
     * instance and keep their values when the fragment is recreated.
     */
    private static boolean shown=false;
    public static List<String> listreserve=new ArrayList<>();
     public static String inerstartday="";
     public static String inerendday="";
    public static boolean checkreserve=false;
    /**
     * Set only by the room "add" button and never cleared in this class, so it carries over
     * between dialog openings. Apply reads it to decide whether a room count is sent at all.
     */
    boolean hasRoomFilter;
    EditText searchEditText;
    RecyclerView searchRecycler;
    RecyclerView regionRecycler;
    ProgressBar progressBar;
    ImageView searchImage;
    TextView titleText;
    SwipeRefreshLayout mRefreshLayout;
    TextView monthNameText;
    MapView map;
    @Inject Retrofit retrofit;
    IMapController mapController;
    tagslist tagsAdapter;
    RelativeLayout loadingLayout;
    RecyclerView recyclerView;
    RelativeLayout loadingLayout3;
    ScrollRecyclerView horizontalList;
    RelativeLayout loadingLayout4;
    LayoutInflater inflater;
    RelativeLayout statusLayout;
    Intent intent;
    boolean mapShown;
    String cityID;
    ScrollRecyclerView horizontalList2;
    ArrayList<OverlayItem> overlayItems ;
    PersianCalendar today;
    PersianCalendar calendarStart;
    listhomemap mapListAdapter;
    PersianCalendar calendarEnd;
    List<ListProducth> mapProducts;
    PersianCalendar endDate;
    IGeoPoint startPointh;
    PersianCalendar selectedCalendar;
    RelativeLayout againLayout;
    int currentYear;
    AlertDialog mDialog1;
    int currentMonth;
    Html htmljson;
    int persianDay;
    View rootView;
    int persianYear;
    regionlisthorizontal regionAdapter;
    PrefManager prefManager;
    // the map's advertising, which ItemClickListener reads: no ad service is part of this build,
    // so requestadd and showaddmaplist show no ad
    String listurl = "";
    Integer listadid;
    boolean showbackgroundmap, showdialogadd;
    GeoPoint centerPoint;
    Application appClass;

    void requestadd(String url, Dialog dialog) {
    }

    void showaddmaplist(String url, Dialog dialog) {
    }
    int persianMonth;
    SkeletonRelativeLayout skeletonLayout;
    SkeletonRelativeLayout secondSkeletonLayout;
    TextView startDateText;
    LinearLayout daysLayout;
    TextView captionView;
    LinearLayout nextMonthButton;
    private EasyLocation easyLocation;
    TextView distanceText;
    LinearLayout previousMonthButton;
    AppCompatButton applyButton;
    RelativeLayout loadingLayout2;
    AlertDialog alertDialog;
    RelativeLayout blurLayout;
    RelativeLayout helpLayout;
    RelativeLayout loadingLayout1empty;
    RelativeLayout distanceLayout;
    RelativeLayout specificLayout;
    TextView startTextView;
    RelativeLayout sortLayout;
    TextView endTextView;
    RelativeLayout categoryLayout;
    TextView daterage;
    private FirebaseAnalytics mFirebaseAnalytics;
    RelativeLayout searchLayoutContainer;
    TextView regionTitle;
    RelativeLayout backToMapContainer;
    String description = "";
    ImageView clearSearchButton;
    Dialog filterDialog;
    listfilter filterAdapter;
    private WeakReference<homefragment3> ref;
    private WeakReference<homefragment3> refmap;
    Bundle savedState;
    private ScrollRecyclerView scrollRecyclerView;
    calendarrange_adapter calendarAdapter;
    AlertDialog dateDialog;
    CustomScroll customScroll;
    AlertDialog dateRangeDialog;
    BottomSheetDialog bottomSheet;
    com.prinelix.mihmansho.Adapter.citylist cityAdapter;
    boolean searchOpen;
    String searchText = "";
    LRecyclerView recyclerView2 = null;
    String searchQuery = "";
    /**
     * Placeholder texts shown until a date is picked. The pickers overwrite them with the chosen
     * Persian short date.
     */
    String entryDateLabel =" تاریخ ورود",exitDateLabel=" تاریخ خروج";
    String cityLabel = "انتخاب شهر";
    DataAdapterhome mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Built during field initialisation, so the handler exists before any request can post to it.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    boolean allDefault = true;
     Boolean defaultSelectionPending = true, searchPending = false;
    City city=new City();
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();
    boolean isLoadingMore = false;
    boolean defaultChanged = false;
    int currentPage=0;
    boolean cityLoaded = false;
    public String startday="",endday="";
    boolean clearRangeOnShow=false;
    public boolean setprice=false,setguest=false,setroom=false;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    boolean searchIcons = true;
    boolean checkSave=false;
    boolean isNearby =true;
    private final int REQUEST_PERMISSIONS_REQUEST_CODE = 1;
    boolean generalLoadComplete = false;
    LRecyclerView mRecyclerViewmap = null;
    private DataAdapterhomemap mDataAdaptermap = null;
    private LRecyclerViewAdapter mLRecyclerViewAdaptermap = null;
    boolean cityShown = false;
    boolean cityPromptShown = false;
    boolean mapLoaded = false;
    int filterCounter=0;
    boolean routeShown = false;
    List<GeoPoint> routePoints=new ArrayList<>();
    boolean routeRequested = false;
    String pendingTag = "";
    GeoPoint startPoint = null, endPoint = null;

    public homefragment3()
    {

    }

    /**
     * Picks the entry date as a single day and disables past days. The chosen day is stored as a
     * Persian short-date string in three places: the label, the start-date view and the request
     * filter.
     */
    private void ShowDatePicker() {
        final DatePickerDialog datePicker = new DatePickerDialog(homefragment3.this.getActivity());
        datePicker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePicker.setEnableTimePicker(false);
        datePicker.setDisableDaysAgo(true);
        datePicker.setCanceledOnTouchOutside(true);

        datePicker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                entryDateLabel = persianCalendar.getPersianShortDate();
                startDateText.setText(entryDateLabel);
                inputFilter.setStartDate(entryDateLabel);
            }
        });

        datePicker.showDialog();

    }


    /**
     * Same as the entry picker, but fills the exit date. The result is shown in captionView and
     * stored as the filter's end date. Nothing here checks that it falls after the entry date.
     */
    private void ShowDatePickerend() {
        final DatePickerDialog datePicker = new DatePickerDialog(homefragment3.this.getActivity());
        datePicker.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        datePicker.setEnableTimePicker(false);
        datePicker.setDisableDaysAgo(true);
        datePicker.setCanceledOnTouchOutside(true);

        datePicker.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                exitDateLabel = persianCalendar.getPersianShortDate();
                captionView.setText(exitDateLabel);

                inputFilter.setEndDate(exitDateLabel);

            }
        });

        datePicker.showDialog();
    }

    /**
     * Renders a view that may never have been laid out. UNSPECIFIED lets it measure at its own
     * preferred size, and it is then laid out at the origin with that size before the drawing
     * cache is read.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Draws a view at its current size, so it must already be laid out. A zero width or height
     * makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        // Paint the background first, or white if there is none, so areas the view leaves
        // transparent do not stay transparent in the bitmap.
        if (bgDrawable != null)  {
            bgDrawable.draw(c);
        }else{
            c.drawColor(Color.WHITE);

        }
        v.draw(c);
        return b;
    }


    /**
     * Appends to the current list without clearing it. Callers that start a new search clear the
     * adapter first.
     */
    private void addItems( List<ListProducth> listhome) {

        mDataAdapter.addAll(listhome);
    }

    private void notifyDataSetChanged() {
        // Notifies the wrapping LRecyclerViewAdapter rather than the inner data adapter, so its
        // header and footer positions stay in step.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The connectivity check runs on a worker thread. Only the result code goes to mHandler, which
     * touches the views.
     */
    private void requestData() {
        new Thread() {

            @Override
            public void run() {
                super.run();

                if (Utilty.isOnlinefrag(getActivity())) {

                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();

    }

    /**
     * Loads the next page with every current filter value, passed positionally in the order
     * requestcodemore expects. If offline, it shows the same reload state as requestData.
     */
    final void requestDatamore() {
        new Thread() {

            @Override
            public void run() {
                super.run();

                if (Utilty.isOnlinefrag(getActivity())) {

                    requestcodemore(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),inputFilter.getTypeResult()
                            ,inputFilter.getTypeSort(),inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getCountguest()
                            ,inputFilter.getPriceclass(),inputFilter.getState(),inputFilter.getTag(),inputFilter.getArea(),inputFilter.getFilterAttribute(),inputFilter.getCountRoom(),inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),
                            inputFilter.getSpecificString());

                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();

    }

    /**
     * Switches results to "nearest first" using the device location. If GPS is off, it only opens
     * the system location settings, and the caller has to retry afterwards.
     */
    private void sortByNearest()
    {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps_enabled) {
            Utilty.showProgress(getActivity());
            new SamLocationRequestService(getActivity(), new SamLocationRequestService.SamLocationListener() {
                @Override
                public void onLocationUpdate(Location location, Address address) {
                    Utilty.hideProgress();
                    // Typeresult 8 with typeSort 2 is the pair this method treats as the nearest
                    // ordering. The same pair is matched in the sort list below and passed to the
                    // request.
                    inputFilter.setLat(String.valueOf(location.getLatitude()));
                    inputFilter.setLng(String.valueOf(location.getLongitude()));
                    inputFilter.setTypeResult(8);
                    inputFilter.setTypeSort(2);
                    // drop any previous "nearest" filter chip before adding a new one
                    for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                        if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 10) {
                            ((MainActivity) getActivity()).listitemfilter.remove(k);
                        }
                    }


                    // Type 10 is the chip kind removed by the loop above. Adding a fresh one keeps
                    // at most one chip per update.
                    final Modelitemfilter item3 = new Modelitemfilter();
                    item3.setType(10);
                    item3.setSelect(true);
                    item3.setName("نزدیک ترین ها");
                    ((MainActivity) getActivity()).listitemfilter.add(item3);
                    // Index of the chip just appended. For example, a list of 5 after the add
                    // gives pos 4, which is then handed to moveItem with target index 3.
                    int pos = ((MainActivity) getActivity()).listitemfilter.size() - 1;

                    Utilty.moveItem(pos,3,((MainActivity) getActivity()).listitemfilter);
                    // Marks the sort option matching 8 and 2 as the selected one so the filter dialog
                    // shows the nearest ordering.
                    for (int j = 0; j < filters.getSort().getList().size(); j++) {
                        filters.getSort().getList().get(j).setSelected(filters.getSort().getList().get(j).getTypeResult() == 8 && filters.getSort().getList().get(j).getTypeSort() == 2);
                    }
                    // The list is reloaded only when a search was waiting on the location.
                    // Otherwise the location is just stored for the next request.
                    if (searchPending) {
                        if (filterDialog != null) {
                            filterDialog.dismiss();
                        }

                        // Without a room filter the count is sent as -1.
                        if (hasRoomFilter == false) {
                            inputFilter.setCountRoom(-1);
                        }

                        emptyText.setText("");
                        filterAdapter.notifyDataSetChanged();
                        mDataAdapter.clear();
                        // A new search always starts from page 1 on an emptied adapter, so old
                        // results are not mixed in.
                        inputFilter.setPageNumber(1);
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), 8, 2, inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());

                        // Cleared so a later location update does not repeat the search.
                        searchPending = false;
                    }

                    distanceLayout.setVisibility(View.GONE);
                }
            }, 10);

        }
        else
        {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }

    }



    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. The Handler below
     * binds to that thread's looper. Each city whose id equals the event value sets the city,
     * loads its tags, closes the city dialog and updates the title. No match changes nothing.
     */
    @Subscribe
    public void OnCustomEvent(cityposition cityposition) {
        for (int j = 0; j < city.getCities().size(); j++)
        {
            if (city.getCities().get(j).getCityId() == cityposition.getposition()) {
                inputFilter.setCity(city.getCities().get(j).getCityId());
                cityLabel = city.getCities().get(j).getCityName();
                requestcodegettagcity(city.getCities().get(j).getCityId(),1);

                alertDialogcity3.dismiss();
                // The title is set after 200 ms rather than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relltextcity.setText(cityLabel);
                    }
                }, 200);


            }

        }

    }

    /**
     * Delivered on the main thread. It refreshes only when the event's flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCustomEvent(refreshhomes refreshevent1) {
        if (refreshevent1.getrefresh()) {
            onRefresh();

        }
    }
    Html cityHtml;
    RelativeLayout containerLayout2;
    ImageView clearFilterButton;
    TextView emptyText;
    Boolean firstLoad = Boolean.TRUE;
    boolean checkFloat = false;

    // Reacts to filter chip events: removes or resets the chosen filter (or opens its dialog)
    // and reruns the search from the first page.
    @Subscribe
    public void OnCustomEvent(sendfilter s) {

        // With the delete flag set, the event removes or resets a chip; without it, the event
        // opens a dialog or applies a chip. Within each half, the branch for the event's type
        // number runs.
        if (s.getDelete()) {
            // Type 1 clears the travel dates in the static fields, the instance fields and the
            // query. It resets the first chip in place rather than removing it.
            if (s.getsendfilter().getType() == 1) {
                inerstartday = "";
                inerendday = "";
                startday = "";
                endday = "";
                listreserve.clear();


                // This recurs in most branches: unless hasRoomFilter is set, each fresh search
                // goes out with a room count of -1.
                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                // These steps repeat before every search below. The empty-state text and the shown
                // items are cleared and paging restarts at 1, so the new results don't append to
                // the old pages.
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                ((MainActivity) getActivity()).listitemfilter.get(0).setName("تاریخ سفر");
                ((MainActivity) getActivity()).listitemfilter.get(0).setSelect(false);
                inputFilter.setStartDate(null);
                inputFilter.setEndDate(null);

                checkFloat = true;
                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                ((MainActivity) getActivity()).listitemfilter.get(0).setDelete(false);

                // The adapter is notified only after the first chip's label, select and delete
                // flags have all been reset, so they redraw together. Unlike most branches, this
                // one leaves filterDialog open.
                filterAdapter.notifyDataSetChanged();
            }


            // Type 3 removes an attribute chip matched by id and drops the same id from the
            // query's attribute list.
            if (s.getsendfilter().getType() == 3) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (
                            Objects.equals(s.getsendfilter().getId(), ((MainActivity) getActivity()).listitemfilter.get(k).getId())
                    ) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                inputFilter.getFilterAttribute().remove(s.getsendfilter().getId());

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();
            }
            // Type 4 mirrors type 3 for tags: the chip is matched by id and the id is dropped from
            // the tag list.
            if (s.getsendfilter().getType() == 4) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    int chipType = ((MainActivity) getActivity()).listitemfilter.get(k).getType();
                    if ((chipType == 4 || chipType == 11) &&
                            Objects.equals(s.getsendfilter().getId(), ((MainActivity) getActivity()).listitemfilter.get(k).getId())
                    ) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                // getTag() is an indexed list and the id is a boxed Integer, so this resolves to
                // remove(Object). It drops the matching value, not the element at that position.
                inputFilter.getTag().remove(s.getsendfilter().getId());

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();
            }

            // Type 5 drops the price chip, matched by type rather than id, and restores the
            // default price range. filters.getPrice() must already be loaded, or the next line
            // throws.
            if (s.getsendfilter().getType() == 5) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (s.getsendfilter().getType() == ((MainActivity) getActivity()).listitemfilter.get(k).getType()) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());
                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }

            // Type 6 resets the guest count to 1, not to 0 or -1.
            if (s.getsendfilter().getType() == 6) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 6) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                inputFilter.setCountguest(1);

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }

            // Type 7 sets the room count to -1 unconditionally, so it clears even when
            // hasRoomFilter is set.
            if (s.getsendfilter().getType() == 7) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 7) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                inputFilter.setCountRoom(-1);

                filterAdapter.notifyDataSetChanged();


                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }
            if (s.getsendfilter().getType() == 8) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 8) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                // Every category is deselected first, then the default one is reselected and its
                // id is written into the query. If several are marked default, the last one wins.
                // If none is, no category stays selected and the category id keeps its previous
                // value.
                for (int k = 0; k < filters.getCategories().getList().size(); k++) {
                    filters.getCategories().getList().get(k).setSelected(false);
                    if (filters.getCategories().getList().get(k).getDefault()) {
                        filters.getCategories().getList().get(k).setSelected(true);
                        inputFilter.setCategoryId(filters.getCategories().getList().get(k).getId());
                    }

                }

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            } if (s.getsendfilter().getType() == 9) {
                // Only this branch and the type 10 one set firstLoad back to true.
                firstLoad = true;

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 9 && Objects.equals(((MainActivity) getActivity()).listitemfilter.get(k).getId(), s.getsendfilter().getId())) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                List<String>SpecificStringselect=new ArrayList<>();
                for (int k = 0; k < filters.getSpecificString().getList().size(); k++) {
                    // The match is deselected before the selected check in the same pass, so its
                    // key is left out of the rebuilt list.
                    if (Objects.equals(filters.getSpecificString().getList().get(k).getKey(), s.getsendfilter().getId())) {
                        filters.getSpecificString().getList().get(k).setSelected(false);
                    }

                    if (filters.getSpecificString().getList().get(k).getSelected()){
                         SpecificStringselect.add(Integer.toString(filters.getSpecificString().getList().get(k).getKey()));
                    }

                }

                // Comma-separated keys of the still selected items
                String ids="";
                // For example, remaining keys 3, 7 and 12 give "3,7,12". If nothing stays
                // selected, ids stays empty.
                for (int i =0 ; i <SpecificStringselect.size() ; i++) {
                    if (i == SpecificStringselect.size() - 1) {
                        ids += SpecificStringselect.get(i);
                    } else {
                        ids += SpecificStringselect.get(i) + ",";
                    }
                }
                inputFilter.setSpecificString(ids);

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                // Unlike every other branch, this request passes 0 as the specific argument
                // instead of inputFilter.getSpecific(). The stored value itself is not changed.
                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),0,inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }
            if (s.getsendfilter().getType() == 10) {
                firstLoad = true;

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 10) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                // Sort works like categories: all options are deselected and the default one is
                // reselected, and both its typeSort and typeResult go into the query. If several
                // are marked default, the last one wins.
                for (int k = 0; k < filters.getSort().getList().size(); k++) {
                    filters.getSort().getList().get(k).setSelected(false);
                    if (filters.getSort().getList().get(k).getDefault()) {
                        filters.getSort().getList().get(k).setSelected(true);
                        inputFilter.setTypeSort(filters.getSort().getList().get(k).getTypeSort());
                        inputFilter.setTypeResult(filters.getSort().getList().get(k).getTypeResult());
                    }

                }

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }

            // Removing a type 11 chip only deselects it; the chip stays in the list. This branch
            // also skips the room count and empty-text resets and leaves the dialog open.
            if (s.getsendfilter().getType() == 11) {


                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (Objects.equals(((MainActivity) getActivity()).listitemfilter.get(i).getId(), s.getsendfilter().getId())) {
                        ((MainActivity) getActivity()).listitemfilter.get(i).setSelect(false);
                    }

                }
                for (int i = 0; i < inputFilter.getTag().size(); i++) {
                    if (inputFilter.getTag().get(i).intValue() == s.getsendfilter().getId().intValue()) {
                        // Integer.valueOf forces remove(Object), so the tag value is removed
                        // rather than the element at index id.
                        inputFilter.getTag().remove(Integer.valueOf(s.getsendfilter().getId()));
                    }
                }

                filterAdapter.notifyDataSetChanged();


                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                titleText.setText("انتخاب شهر یا محله");
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

            }

            // Type 20 clears the location by setting lat and lng to empty strings. The clear
            // button is shown here and hidden again further down, so it ends hidden while
            // distanceLayout stays visible.
            if (s.getsendfilter().getType() == 20) {

                inputFilter.setLat("");
                inputFilter.setLng("");
                distanceLayout.setVisibility(View.VISIBLE);
                clearFilterButton.setVisibility(View.VISIBLE);

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 20) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                filterAdapter.notifyDataSetChanged();

                clearFilterButton.setVisibility(View.GONE);


                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

            }

            // Type 23 resets the chip at index 2 in place rather than removing it. If the list has
            // fewer than three chips, the loop changes nothing.
            if (s.getsendfilter().getType() == 23)  {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if(k==2) {
                        ((MainActivity) getActivity()).listitemfilter.get(k).setDelete(false);
                        ((MainActivity) getActivity()).listitemfilter.get(k).setSelect(false);
                        ((MainActivity) getActivity()).listitemfilter.get(k).setName("انتخاب محله");
                    }
                }

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                // Region id 0 and an empty area are set before fillinputcancell() runs, and both
                // run ahead of the request.
                inputFilter.setRegionId(0);
                inputFilter.setArea("");
                fillinputcancell();
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }
        }



        else {
            // The date picker requires a city or tag first. When both saved search values are 0
            // and the prompt hasn't been shown yet, the city picker and a message appear instead.
            if (s.getsendfilter().getType() == 1) {
                if (prefManager.getsearchcity() == 0 && prefManager.getsearchtag() == 0 && !cityPromptShown)  {
                    // The no-argument Handler posts to the calling thread's looper, so the city
                    // picker opens 100 ms later on that thread rather than inline.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showselectcity(cityHtml);
                            Utilty.showmessage(getActivity(), "لطفا ابتدا شهر مورد نظر را انتخاب کنید");
                        }
                    }, 100);
                } else {
                    showcalendar();
                }

            }
            // The dialogs for types 2 and 23 open only when filters is non-null.
            if (s.getsendfilter().getType() == 2 && filters != null) {
                enddialog();

            }

            if (s.getsendfilter().getType() == 23 && filters != null) {
                enddialogmahale();
            }
            // Type 11 without the delete flag selects the tag chip, passes it to Utilty.moveItem
            // with 3 as the target index, and adds the id to the tag list.
            if (s.getsendfilter().getType() == 11) {
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (Objects.equals(s.getsendfilter().getId(), ((MainActivity) getActivity()).listitemfilter.get(i).getId())) {
                        ((MainActivity) getActivity()).listitemfilter.get(i).setSelect(true);
                        Utilty.moveItem(i,3,((MainActivity) getActivity()).listitemfilter);
                    }

                }

                // The contains check keeps the tag list free of duplicates when the same chip is
                // chosen twice.
                if (!inputFilter.getTag().contains(s.getsendfilter().getId())) {
                    inputFilter.getTag().add(s.getsendfilter().getId());
                }
                filterAdapter.notifyDataSetChanged();

                // The list scrolls back to the top before it is emptied and page 1 is requested.
                scrollRecyclerView.smoothScrollToPosition(0);
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());
            }

        }
    }
     String firstDayName;
     GeoPoint location;
     LinearLayout daysContainer;
    /**
     * Empties listreserve and unselects every numbered cell except those with reservemain, which
     * keep their reserved look.
     */
    public void clearmonth() {
        listreserve.clear();
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                if (!dayView.daystring.equals("")) {
                    if(dayView.reservemain==false){
                        dayView.unselect();
                    }

                }
            }
        }
    }
    /**
     * Unselects only the cell whose persiandate matches. listreserve is left alone, so the caller
     * must remove the date itself.
     */
    public void clearstart(String date) {

        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                if (!dayView.daystring.equals("")) {
                    if(dayView.persiandate.equals(date)){
                        dayView.unselect();
                    }

                }
            }
        }
    }
     /**
      * Each row of daysContainer must hold at least seven MyViewRange cells. A 31-day month offset
      * by six cells needs 37 cells, so six rows; with fewer rows the trailing days are never
      * drawn.
      */
     public void drawmonth(){
        int counter = 0;
        // getPersianMonth() is treated as zero-based everywhere here, so +1 gives the month number
        // used in date strings.
        com.prinelix.mihmansho.Util.PersianCalendar firstDayOfMonth = new com.prinelix.mihmansho.Util.PersianCalendar(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth() + 1, 1);
        String dayName = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(firstDayOfMonth).getTime());

        firstDayName = dayName;
        monthNameText.setText(persianCalendar.getPersianMonthName());

        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                // Every cell is blanked and disabled first, so numbers left from the previous
                // month never remain.
                dayView.setnumber("","",persianCalendar,0);
                dayView.setdisable();
                // leave the cells before the first weekday of the month empty
                if (i == 0) {
                    if (!dayName.equals("شنبه")) {


                    // Each weekday name leaves one more leading cell blank, from 1 up to 6. The
                    // Saturday name tested above leaves none.
                    if (dayName.equals("یکشنبه") && j < 1) continue;
                        if (dayName.equals("دوشنبه") && j < 2) continue;
                        if (dayName.equals("سه شنبه") && j < 3) continue;
                        if (dayName.equals("چهارشنبه") && j < 4) continue;
                        if (dayName.equals("پنج شنبه") && j < 5) continue;
                        if (dayName.equals("جمعه") && j < 6) continue;
                    }
                }

                // Cells past the month's last day stay blank but still run the loop to the end.
                if (counter + 1 > Utilty.getdays(persianCalendar)) continue;
                counter++;

                dayView.setnumber(FormatHelper.toPersianNumber2(Integer.toString(counter)),"",persianCalendar,0);
                dayView.setavailable();
                if (persianCalendar.getPersianMonth() == currentMonth) {
                    // Days before today in the current month are disabled.
                    if (counter < persianDay) {
                        dayView.setdisablemonth();
                    }
                    if (counter == persianDay) {
                        dayView.settoday();
                    }
                }
                // Restores the selection after a redraw.
                if(listreserve.size() != 0) {
                    if (listreserve.contains(dayView.persiandate)) {
                        dayView.select();
                    }
                }
                dayView.setlistener(new MyViewRange.CalendarListener() {
                    @Override
                    public void onDateSelected(String georgiandate) {


                    }

                    // The argument is used as the day-of-month part once its digits are converted
                    // to English ones.
                    @Override
                    public void onDateRangeSelected(String dayText, int cellPosition) {

                        checkreserve = false;
                        // A complete range already exists, so it is cleared and this tap falls
                        // through to the start-day branch below to begin a new one.
                        if(inerstartday.equals("")==false && inerendday.equals("")==false){

                            inerstartday ="";
                            inerendday="";
                            startTextView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                        }
                        // Only a start exists, so this tap supplies the end.
                        if(inerstartday.equals("")==false && inerendday.equals("")){
                                inerendday=Utilty.converttogeorgian(persianCalendar.getPersianYear()+"/"+getstringmonth(persianCalendar.getPersianMonth()+1)+"/"+FormatHelper.ToEnglishNumber(dayText));

                            Date datetemp = Utilty.georgtodate(inerstartday);
                            Date datetempend = Utilty.georgtodate(inerendday);
                            // An end earlier than the start is not accepted. The old start is
                            // dropped from listreserve and the grid, and the tapped day becomes
                            // the new start.
                            if(datetempend.getTime() <datetemp.getTime()){
                                    listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(datetemp));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(datetemp));
                                    inerendday = "";
                                    inerstartday = "";
                                    inerstartday =Utilty.converttogeorgian(persianCalendar.getPersianYear()+"/"+getstringmonth(persianCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayText))));
                                    listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));
                                    startTextView.setText(FormatHelper.toPersianNumber2(persianCalendar.getPersianYear()+"/"+getstringmonth(persianCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayText)))));
                                    endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                            }
                            else{

                                    Date startDate = Utilty.georgtodate(startday);
                                    Date endDate = Utilty.georgtodate(endday);

                                    // Start is not after end, so the days between them are filled
                                    // in and checked for reservations.
                                    drawonmonthrange();
                                    if (!checkreserve)
                                        endTextView.setText(FormatHelper.toPersianNumber2(persianCalendar.getPersianYear()+"/"+getstringmonth(persianCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayText)))));
                            }



                            }
                            // Reached when nothing is set and the range was not just rejected. The
                            // tapped day becomes the start.
                            if( inerstartday.equals("") && inerendday.equals("") && !checkreserve){
                            inerstartday=Utilty.converttogeorgian(persianCalendar.getPersianYear()+"/"+getstringmonth(persianCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayText))));
                            startTextView.setText(FormatHelper.toPersianNumber2(persianCalendar.getPersianYear()+"/"+getstringmonth(persianCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayText)))));
                            endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));



                        }
                    }

                    @Override
                    public void onCancel() {
                        clearmonth();
                    }
                });


            }
        }
        // The loading overlay is hidden only after every cell is drawn.
        loadingLayout3.setVisibility(View.GONE);
        // Runs on every call, so two calls advance calendarEnd by two months.
        calendarEnd.setPersianMonth(calendarEnd.getPersianMonth()+1);

    }

     /**
      * Adds every day from start through end to listreserve, skipping days already there. The +1
      * includes both ends: the 1st to the 3rd gives a difference of 2 and three days.
      */
     public void drawonmonthrange(){
        Date date1 = Utilty.georgtodate(inerstartday);
        Date date2 = Utilty.georgtodate(inerendday);

        long differenceInDays = Utilty.getDifferenceDays(date1,date2);
        for (int i = 0; i < differenceInDays + 1 ; i++) {

            // A fresh Calendar for each day keeps every offset counted from the start date.
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.DATE,i);
            Date result = c.getTime();
            if(listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(result)) ==false){
                listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(result)));
            }


        }
        // Only cells of the shown month are checked for reservations.
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                if (!dayView.daystring.equals("")) {
                   Date ggg = Utilty.georgtodate(dayView.getGeorgiandate());
                    if(ggg.getTime() >= date1.getTime() && ggg.getTime() <= date2.getTime()){
                        // One reserved day rejects the whole range. clearmonth also removes the
                        // days just added and unselects cells already selected in this loop, and
                        // the return stops further selection.
                        if (dayView.reservemain==true){

                            inerstartday="";
                            inerendday = "";

                            startTextView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                            clearmonth();
                            checkreserve=true;
                            Utilty.showmessage(getActivity(),"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                            return;

                        }
                        else{
                            dayView.select();
                        }

                    }

                    }
                }

        }
    }
    @Subscribe
    public void OnCustomEvent(sendmapitem sendmapitem){
        // Runs 5 ms later and stops at the first list item whose id matches.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int position=0;
                for (int i = 0; i <  ((MainActivity) getActivity()).listdatamapshow.size(); i++) {

                    if( ((MainActivity) getActivity()).listdatamapshow.get(i).getId().equals(sendmapitem.getResult().getId())){
                        position=i;

                        break;
                    }
                }
            }
        },5 );

    }
    @Subscribe
    public void OnCustomEvent(sendmapitemnew sendmapitemnew){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int position=0;
                for (int i = 0; i <  ((MainActivity) getActivity()).listdatamapshownew.size(); i++) {

                    if( ((MainActivity) getActivity()).listdatamapshownew.get(i).getId().equals(sendmapitemnew.getResult().getId())){
                        position=i;

                        break;
                    }
                }

            }
        },5 );

    }
    @Subscribe
    public  void OnCustomEvent(sendvideo sendvideo){
        Intent intent = new Intent(getActivity(), FullScreenVideoNew.class);
        intent.putExtra("name",sendvideo.getname());
        intent.putExtra("id",sendvideo.getId());
        intent.putExtra("url",sendvideo.geturl());
        intent.putExtra("urlthumbnail",sendvideo.getUrlthumbnail());
        startActivity(intent);

    }

    /**
     * Runs on the main thread because it changes views and the adapters.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public  void OnCustomEvent(sendlocation sendlocation){
        searchPending=true;

        SelectedLocation selectedLocation=sendlocation.getSelectedLocation();
        inputFilter.setLat(String.valueOf(selectedLocation.getSelectedLatitude()));
        inputFilter.setLng(String.valueOf(selectedLocation.getSelectedLongitude()));
        // These two values match the 8 and 2 passed to requestcodefilter below and the sort entry
        // marked selected in the loop below.
        inputFilter.setTypeResult(8);
        inputFilter.setTypeSort(2);

        // Type 20 marks the location chip. Old ones are removed before a new one is added so it is
        // not duplicated.
        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size() ; i++) {
            if(((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20){
                ((MainActivity) getActivity()).listitemfilter.remove(i);

            }
        }
        distanceLayout.setVisibility(View.GONE);
        isNearby=false;
        Modelitemfilter modelitemfilter=new Modelitemfilter();
        modelitemfilter.setType(20);
        clearFilterButton.setVisibility(View.VISIBLE);
        modelitemfilter.setSelect(true);
        modelitemfilter.setName("نزدیک ترین ها");
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
        // The new chip is added last, then moved from that index to index 3.
        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1,3,((MainActivity) getActivity()).listitemfilter);



        // Marks the matching sort entry so the filter list agrees with the search being sent.
        for (int k1 = 0; k1 < filters.getSort().getList().size() ; k1++) {
            filters.getSort().getList().get(k1).setSelected(filters.getSort().getList().get(k1).getTypeResult() == 8 && filters.getSort().getList().get(k1).getTypeSort() == 2);


        }
        // searchPending was set true at the top of this method, so this block always runs here.
        if(searchPending){
            if(filterDialog!=null)filterDialog.dismiss();
            // -1 is sent for the room count when no room filter was chosen.
            if(!hasRoomFilter)inputFilter.setCountRoom(-1);
            emptyText.setText("");
            filterAdapter.notifyDataSetChanged();
            // The adapter is cleared and paging restarts at 1, so the results replace the old list
            // instead of being appended.
            mDataAdapter.clear();
            inputFilter.setPageNumber(1);
            requestcodefilter(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),8,2,inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getCountguest(),inputFilter.getPriceclass(),inputFilter.getState(),inputFilter.getTag(),inputFilter.getArea(),inputFilter.getFilterAttribute(),inputFilter.getCountRoom(),inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());
            searchPending=false;
        }
        distanceLayout.setVisibility(View.GONE);




    }

    LinearLayout lintags;
    PersianCalendar persianCalendar;
    SkeletonRelativeLayout skeletonRelativeLayout;
    TextView relltextcity;
    RelativeLayout noreserve;
    Dialog popupfilter3;
    AlertDialog alertDialogcity3;
    com.prinelix.mihmansho.Adapter.citylist citylist3;
    boolean flagshow = true;
    Boolean whresume = true;
    int listState = 0;
    GeoPoint getpoint;

    /**
     * Builds and shows a new filter dialog on every call. The three change flags are cleared
     * first, so only edits made in this session add chips when the user applies.
     */
    public void enddialog() {
        this.setprice = false;
        this.setguest = false;
        this.setroom = false;
        this.popupfilter3 = new Dialog(getActivity(), R.style.Theme_Transparent);
        popupfilter3.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        popupfilter3.setContentView(R.layout.filter_dialog);
        // Draws the activity edge to edge. The insets listener below then pads R.id.main by the
        // system bar sizes, so the dialog content stays clear of the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(popupfilter3.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returns the insets unconsumed, so child views still receive them.
                return insets;
            }
        });

        ImageView close = popupfilter3.findViewById(R.id.close);
        CrystalRangeSeekbar rangeSeekbar = popupfilter3.findViewById(R.id.rangeSeekbar1);
        final TextView textMin1 = popupfilter3.findViewById(R.id.textMin1);
        final TextView textMax1 = popupfilter3.findViewById(R.id.textMax1);
        RelativeLayout relladd3 = popupfilter3.findViewById(R.id.relladd3);
        RelativeLayout rellremove3 = popupfilter3.findViewById(R.id.rellremove3);
        final TextView number3 = popupfilter3.findViewById(R.id.number3);
        RelativeLayout relladd33room = popupfilter3.findViewById(R.id.relladd3room);
        RelativeLayout rellremove3room = popupfilter3.findViewById(R.id.rellremove3room);
        final TextView number3room = popupfilter3.findViewById(R.id.number3room);

        RelativeLayout rellcity = popupfilter3.findViewById(R.id.rellcity);
        relltextcity = popupfilter3.findViewById(R.id.relltextcity);

        RelativeLayout lineghamat = popupfilter3.findViewById(R.id.lineghamat);
        RecyclerView recyclereghamat = popupfilter3.findViewById(R.id.recyclereghamat);
        lintags = popupfilter3.findViewById(R.id.lintags);
        // This assigns the field to the tags list. The local recyclerView declared below shadows
        // the field, so the "view" section configures R.id.recyclerView and not the tags list.
        recyclerView = popupfilter3.findViewById(R.id.recyclertags);
        LinearLayout linstatus = popupfilter3.findViewById(R.id.linstatus);
        RecyclerView recyclerstatus = popupfilter3.findViewById(R.id.recyclerstatus);

        LinearLayout linmain = popupfilter3.findViewById(R.id.linmain);
        RecyclerView recyclermain = popupfilter3.findViewById(R.id.recyclermain);

        LinearLayout linview = popupfilter3.findViewById(R.id.linview);
        RecyclerView recyclerView = popupfilter3.findViewById(R.id.recyclerView);

        LinearLayout linlaw = popupfilter3.findViewById(R.id.linlaw);
        RecyclerView recyclerlaw = popupfilter3.findViewById(R.id.recyclerlaw);

        TextView texteghamat = popupfilter3.findViewById(R.id.texteghamat);
        TextView textsort = popupfilter3.findViewById(R.id.textsort);
        TextView textquest = popupfilter3.findViewById(R.id.textquest);
        TextView textroom = popupfilter3.findViewById(R.id.textroom);
        TextView texttags = popupfilter3.findViewById(R.id.texttags);
        TextView textstatus = popupfilter3.findViewById(R.id.textstatus);
        TextView textmain = popupfilter3.findViewById(R.id.textmain);
        TextView textView = popupfilter3.findViewById(R.id.textView);

        TextView textlaw = popupfilter3.findViewById(R.id.textlaw);
        TextView textduration = popupfilter3.findViewById(R.id.textduration);
        TextView textvehicle = popupfilter3.findViewById(R.id.textvehicle);


        RelativeLayout pnj = popupfilter3.findViewById(R.id.pnj);
        RelativeLayout pnjcancel = popupfilter3.findViewById(R.id.pnjcancel);


        // Each section is filled only when its filter status is on. Otherwise its container is
        // hidden.
        if (filters.getCategories().getFilterStatus()) {
            texteghamat.setText(filters.getCategories().getFilterName());

            // Stays true only while no item is both selected and non-default. The category adapter
            // receives this as its third argument.
            boolean flg = true;

            for (int i = 0; i < filters.getCategories().getList().size(); i++) {
                if (filters.getCategories().getList().get(i).getSelected() && !filters.getCategories().getList().get(i).getDefault()) {
                    flg = false;

                }
            }

            // Two-column grid. The owner-laws list below uses a single column.
            final GridLayoutManager lLayout4 = new GridLayoutManager(getActivity(), 2);
            eghamatlist eghamatlist2 = new eghamatlist(filters.getCategories().getList(), getActivity(), flg);
            recyclereghamat.setItemAnimator(new DefaultItemAnimator());
            recyclereghamat.setLayoutManager(lLayout4);
            recyclereghamat.setNestedScrollingEnabled(false);
            recyclereghamat.setAdapter(eghamatlist2);

        } else {
            lineghamat.setVisibility(View.GONE);
        }

        // The tags section is always hidden, whatever the filter data holds.
        lintags.setVisibility(View.GONE);
        if (filters.getPriceClass().getFilterStatus()) {
            textstatus.setText(filters.getPriceClass().getFilterName());

            final GridLayoutManager lLayout5 = new GridLayoutManager(getActivity(), 2);
            statuslist statuslist1 = new statuslist(filters.getPriceClass().getList(), getActivity());
            recyclerstatus.setItemAnimator(new DefaultItemAnimator());
            recyclerstatus.setLayoutManager(lLayout5);
            recyclerstatus.setNestedScrollingEnabled(false);
            recyclerstatus.setAdapter(statuslist1);
        } else {
            linstatus.setVisibility(View.GONE);
        }

        if (filters.getMainFeatures().getFilterStatus()) {
            textmain.setText(filters.getMainFeatures().getFilterName());

            final GridLayoutManager lLayout6 = new GridLayoutManager(getActivity(), 2);
            mainlist mainlist1 = new mainlist(filters.getMainFeatures().getList(), getActivity());
            recyclermain.setItemAnimator(new DefaultItemAnimator());
            recyclermain.setLayoutManager(lLayout6);
            recyclermain.setNestedScrollingEnabled(false);
            recyclermain.setAdapter(mainlist1);
        } else {
            linmain.setVisibility(View.GONE);
        }

        if (filters.getView().getFilterStatus()) {
            textView.setText(filters.getView().getFilterName());

            final GridLayoutManager lLayout7 = new GridLayoutManager(getActivity(), 2);
            viewlist viewlist1 = new viewlist(filters.getView().getList(), getActivity());
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(lLayout7);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(viewlist1);
        } else {
            linview.setVisibility(View.GONE);
        }

        if (filters.getOwnerLaws().getFilterStatus()) {
            textlaw.setText(filters.getOwnerLaws().getFilterName());

            final GridLayoutManager lLayout8 = new GridLayoutManager(getActivity(), 1);
            lawlist lawlist1 = new lawlist(filters.getOwnerLaws().getList(), getActivity());
            recyclerlaw.setItemAnimator(new DefaultItemAnimator());
            recyclerlaw.setLayoutManager(lLayout8);
            recyclerlaw.setNestedScrollingEnabled(false);
            recyclerlaw.setAdapter(lawlist1);
        } else {
            linlaw.setVisibility(View.GONE);
        }


        rangeSeekbar.setBarColor(Color.parseColor("#985b94"));
        rangeSeekbar.setBarHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar.setLeftThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar.setRightThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar.setRightThumbHighlightColor(Color.parseColor("#985b94"));

        // The slider bounds come from the filter's default prices. The thumbs start at the current
        // input prices. apply() must run after these setters so they take effect.
        rangeSeekbar.setMinValue(filters.getPrice().getDefaultMinPrice().intValue());
        rangeSeekbar.setMaxValue(filters.getPrice().getDefaultMaxPrice().intValue());
        rangeSeekbar.setMinStartValue(inputFilter.getMinPrice().intValue());
        rangeSeekbar.setMaxStartValue(inputFilter.getMaxPrice().intValue());
        rangeSeekbar.apply();

        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // 3000000 is the slider's top stop. Any lower max, or a min that differs from the
                // stored min, marks the price as changed. Once set, setprice stays true until the
                // next enddialog call.
                if (maxValue.intValue() < 3000000) {
                    setprice = true;
                }
                // The comparison runs before setMinPrice below, so it checks against the last
                // stored min and not the initial one.
                if (minValue.intValue() != inputFilter.getMinPrice().intValue()) {
                    setprice = true;
                }
                textMin1.setText(FormatHelper.toPersianNumber(String.valueOf(minValue)));
                if (maxValue.intValue() == 3000000) {
                    textMax1.setText(FormatHelper.toPersianNumber2("۳ میلیون و بیشتر"));
                } else {
                    textMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue)));
                }
                // At the top stop the label reads as open-ended and the request max becomes
                // 10000000. For example, a max of 3000000 sends 10000000, while 2500000 sends
                // 2500000.
                if (maxValue.intValue() == 3000000) {
                    inputFilter.setMaxPrice(10000000);
                } else {
                    inputFilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                }

                inputFilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));

            }
        });
        number3.setText(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountguest())));

        relladd3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // count is always one more than the current value, so every tap flags the guest
                // count as changed.
                int count = inputFilter.getCountguest() + 1;
                if (inputFilter.getCountguest() != count) {
                    setguest = true;
                }
                inputFilter.setCountguest(count);
                number3.setText(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountguest())));
            }
        });
        /* This is the code that remove guest number */
        rellremove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count3 = inputFilter.getCountguest() - 1;
                if (inputFilter.getCountguest() != count3) {
                    setguest = true;
                }
                inputFilter.setCountguest(count3);
                // The guest count floor is 1. Going below it resets the count to 1 and clears
                // setguest, including a flag set by earlier add taps.
                if (inputFilter.getCountguest() < 1) {
                    setguest = false;
                    inputFilter.setCountguest(1);
                }
                number3.setText(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountguest())));
            }
        });

        // A room count of -1 means no room filter is set. It is shown as 0.
        if (inputFilter.getCountRoom() == -1) {
            number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(0)));
        } else {
            number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountRoom())));
        }
        relladd33room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that a room count was chosen in this screen. Without it, apply sends -1.
                hasRoomFilter = true;
                int count4 = inputFilter.getCountRoom() + 1;
                if (inputFilter.getCountRoom() != count4) {
                    setroom = true;
                }
                inputFilter.setCountRoom(count4);
                number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountRoom())));
            }
        });
        // This is the code that remove room number when you click
        rellremove3room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count5 = inputFilter.getCountRoom() - 1;
                if (inputFilter.getCountRoom() != count5) {
                    setroom = true;
                }
                inputFilter.setCountRoom(count5);
                // The room floor is 0. Going below it clamps to 0 and clears setroom.
                if (inputFilter.getCountRoom() < 0) {
                    setroom = false;
                    inputFilter.setCountRoom(0);
                }
                number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountRoom())));
            }
        });


        // Each tap inflates a new city dialog and a new adapter over city3's cities. The search
        // box filters through that adapter's Filter, and the field is null-checked before use.
        rellcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater2 = getActivity().getLayoutInflater();
                View dialogView2 = inflater2.inflate(R.layout.citydialog, null);
                builder2.setView(dialogView2);
                RecyclerView recycler_city = (RecyclerView) dialogView2.findViewById(R.id.recycler_city);
                EditText sreachtext = dialogView2.findViewById(R.id.searchtextview);
                RelativeLayout srelltsearch = dialogView2.findViewById(R.id.rellsearch);
                srelltsearch.setVisibility(View.VISIBLE);
                recycler_city.setLayoutManager(new LinearLayoutManager(getActivity()));
                citylist3 = new com.prinelix.mihmansho.Adapter.citylist(city.getCities(), getActivity());

                recycler_city.setAdapter(citylist3);
                alertDialogcity3 = builder2.create();
                alertDialogcity3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertDialogcity3.show();
                sreachtext.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (citylist3 != null) {
                            citylist3.getFilter().filter(s);
                        }
                    }
                });


            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupfilter3.dismiss();
            }
        });
        // Reset: replaces the input model with a fresh instance, rebuilds the chip list, and
        // reloads page 1 of the unfiltered results.
        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Modelitemfilter> listitemfilter = new ArrayList<>();
                inputFilter = new Modelinputfilterhome();
                fillinputcancell();

                ((MainActivity) getActivity()).listitemfilter.clear();
                // Always true right after clear(). The chip list is rebuilt with the three default
                // chips, of types 1, 2 and 23, in that order. Only type 2 is selected.
                if (((MainActivity) getActivity()).listitemfilter.size() == 0) {
                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(1);
                    modelitemfilter.setName("تاریخ سفر");
                    modelitemfilter.setSelect(false);
                    Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                    modelitemfilter2.setType(2);
                    modelitemfilter2.setName("انتخاب فیلتر");
                    modelitemfilter2.setSelect(true);
                    Modelitemfilter modelitemfilter3 = new Modelitemfilter();
                    modelitemfilter3.setType(23);
                    modelitemfilter3.setName("انتخاب محله");
                    modelitemfilter3.setSelect(false);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter3);
                }
                // The chip list changed, so its adapter is notified.
                filterAdapter.notifyDataSetChanged();
                listState = 2;
                titleText.setText(prefManager.getSearchtitle());
                requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());
                // checkFloat false marks the results as unfiltered. Apply sets it back to true.
                checkFloat = false;
                whresume = true;
                emptyText.setText("");
                // Restores the placeholder labels for the entry date, exit date and city.
                entryDateLabel = " تاریخ ورود";
                exitDateLabel = " تاریخ خروج";
                cityLabel = "انتخاب شهر";
                mDataAdapter.clear();
                popupfilter3.dismiss();
            }
        });
        // Apply: replaces the previous price, room and guest chips with new ones for whatever
        // changed, then reruns the filtered request from page 1.
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the previous price chips (type 5) before any new one is added.
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 5) {
                        ((MainActivity) getActivity()).listitemfilter.remove(i);
                    }
                }

                // If the room add button was never pressed, -1 is sent so rooms are not filtered.
                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }

                // Each new chip is appended, then passed to Utilty.moveItem with its index (size -
                // 1) and target index 3.
                if (setprice) {
                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(5);
                    modelitemfilter.setSelect(true);
                    modelitemfilter.setName("از " + FormatHelper.toPersianNumber(String.valueOf(inputFilter.getMinPrice())) + " تا " + FormatHelper.toPersianNumber(String.valueOf(inputFilter.getMaxPrice())));
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                }
                // Room chips are type 7. The old ones are removed before the new one is added.
                if (setroom) {
                    for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                        if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 7) {
                            ((MainActivity) getActivity()).listitemfilter.remove(i);

                        }
                    }

                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(7);
                    modelitemfilter.setSelect(true);
                    modelitemfilter.setName(FormatHelper.toPersianNumber2(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountRoom()))) + " اتاق");
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                }
                // Guest chips are type 6. The old ones are removed before the new one is added.
                if (setguest) {
                    for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                        if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 6) {
                            ((MainActivity) getActivity()).listitemfilter.remove(i);

                        }
                    }

                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(6);
                    modelitemfilter.setSelect(true);
                    modelitemfilter.setName(FormatHelper.toPersianNumber2(FormatHelper.toPersianNumber2(Integer.toString(inputFilter.getCountguest()))) + " نفر");
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                }


                emptyText.setText("");
                // Existing results are cleared so the new query does not append to them.
                if (mDataAdapter != null) {
                    mDataAdapter.clear();
                }
                // Paging restarts at 1 because the list was just emptied.
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(),
                        inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),
                        inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                // Refreshes the chip row after the price, room and guest chips changed.
                filterAdapter.notifyDataSetChanged();

                popupfilter3.dismiss();
            }
        });

        popupfilter3.show();
    }
    boolean searchTitleSet;
    TextView locationTitle;

    /**
     * Builds a new region dialog on every call and loads the unfiltered region list, page 1, for
     * the current state and city before any text is typed.
     */
    public void enddialogmahale() {
        filterDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        filterDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        filterDialog.setContentView(R.layout.mahale_dialog);

        // Edge-to-edge is set on the activity's window, not the dialog's, and stays in effect
        // after the dialog is dismissed.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(filterDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // The system-bar insets become padding on the dialog root so content clears the
                // bars. Returning the insets unconsumed lets child views still receive them.
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom); return insets;
            }
        });


        ImageView searchDiscard = (ImageView) filterDialog.findViewById(R.id.close);
        searchRecycler = (RecyclerView) filterDialog.findViewById(R.id.recyclersearch);
        regionRecycler = (RecyclerView) filterDialog.findViewById(R.id.recyclerRegionHome);
        searchEditText = (EditText) filterDialog.findViewById(R.id.edittextmap);
        progressBar = (ProgressBar) filterDialog.findViewById(R.id.progress);
        clearSearchButton = (ImageView) filterDialog.findViewById(R.id.remove);
        regionTitle = (TextView) filterDialog.findViewById(R.id.regiontitle);
        locationTitle = (TextView) filterDialog.findViewById(R.id.locationtitle);
        RelativeLayout searchLayout = filterDialog.findViewById(R.id.searchrell);


        requestsearchregion("", 1, inputFilter.getState(), inputFilter.getCity());
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideKeyboard(getActivity(), searchEditText);

                // Empty text does not trigger a search. Whitespace-only text does, because it is
                // not trimmed.
                if (!searchEditText.getText().toString().equals("")) {
                    searchText = searchEditText.getText().toString();
                    requestsearchregion(searchText, 1, inputFilter.getState(), inputFilter.getCity());
                }
            }
        });
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled and consumed. Every other key event
                // returns false so the field processes it normally.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Utils.hideKeyboard(getActivity(), searchEditText);
                    if (!searchEditText.getText().toString().equals("")) {
                        searchText = searchEditText.getText().toString();
                        requestsearchregion(searchText, 1, inputFilter.getState(), inputFilter.getCity());
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });

        // Clears the query, hides the search results and reloads the unfiltered region list.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRecycler.setVisibility(View.GONE);
                clearSearchButton.setVisibility(View.GONE);
                searchText = "";
                searchEditText.setText("");
                requestsearchregion("", 1, inputFilter.getState(), inputFilter.getCity());
            }
        });

        searchDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });
        filterDialog.show();
    }

    /**
     * Resets the filter to defaults. With a restored state the city, tags and tag title are
     * cleared. Otherwise they come from prefs, where 0 or "" means nothing was saved. Lat/lng are
     * blanked here but not in fillinputcancell.
     */
    public void fillinput() {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(15);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(7);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(100000000);
        inputFilter.setLat("");
        inputFilter.setLng("");
        if (savedState != null) {
            inputFilter.setCity(0);

            inputFilter.setTag(new ArrayList<>());
            inputFilter.setTagtitle(null);
        } else {

            // 0 means no saved city. Both branches store the pref value.
            if (prefManager.getsearchcity() == 0) {
                inputFilter.setCity(0);
            } else {
                inputFilter.setCity(prefManager.getsearchcity());
            }

            if (prefManager.getsearchtag() == 0) {
                inputFilter.setTag(new ArrayList<>());
            } else {
                ArrayList<Integer> myShared = new ArrayList<>();
                myShared.add(prefManager.getsearchtag());

                inputFilter.setTag(myShared);
            }
            // With an empty saved title the current tag title is left unchanged, not cleared.
            if (!prefManager.getSearchtitle().equals("")) {
                inputFilter.setTagtitle(prefManager.getSearchtitle());
            }
        }
        inputFilter.setPriceclass(0);
        inputFilter.setCountguest(1);
        inputFilter.setCountRoom(-1);
        inputFilter.setState(0);
        inputFilter.setFilterAttribute(new ArrayList<Integer>());
        inputFilter.setLastSecond(false);
        inputFilter.setReserveReady(false);
        inputFilter.setSpecific(0);
        inputFilter.setSpecificString("");
        inputFilter.setRegionId(0);


    }

    /**
     * Same defaults as fillinput, but always restores city, tag and title from prefs and leaves
     * lat/lng untouched.
     */
    public void fillinputcancell() {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(15);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(7);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(100000000);
        if (prefManager.getsearchcity() == 0) {
            inputFilter.setCity(0);
        } else {
            inputFilter.setCity(prefManager.getsearchcity());
        }

        if (prefManager.getsearchtag() == 0) {
            inputFilter.setTag(new ArrayList<>());
        } else {
            ArrayList<Integer> myShared = new ArrayList<>();
            myShared.add(prefManager.getsearchtag());
            inputFilter.setTag(myShared);

        }
        if (!prefManager.getSearchtitle().equals("")) {
            inputFilter.setTagtitle(prefManager.getSearchtitle());
        }


        inputFilter.setPriceclass(0);
        inputFilter.setCountguest(1);
        inputFilter.setCountRoom(-1);
        inputFilter.setState(0);
        inputFilter.setFilterAttribute(new ArrayList<Integer>());
        inputFilter.setReserveReady(false);
        inputFilter.setLastSecond(false);
        inputFilter.setSpecific(0);
        inputFilter.setSpecificString("");
        inputFilter.setRegionId(0);

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getfromearch(checktag2 checktag2) {
        // The saved search is cleared before any call to fillinput, so a reset here reads zeros
        // from prefs and does not bring back the previous city or tag.
        prefManager.setsearchcity(0);
        prefManager.setSearchtitle("");
        prefManager.setsearchtag(0);
        // A reset happens when the current tags are null or empty, when they contain one of these
        // three ids, or when a city is set. fillinput may run twice, which gives the same result.
        if (inputFilter.getTag() != null && inputFilter.getTag().size() > 0) {
            if (inputFilter.getTag().contains(11010) || inputFilter.getTag().contains(11112) || inputFilter.getTag().contains(11014)) {
                fillinput();
            }
            if (inputFilter.getCity() > 0) {
                fillinput();
            }
        } else
            fillinput();
        ((MainActivity) getActivity()).listitemfilter.clear();

        Modelitemfilter modelitemfilter;

        modelitemfilter = new Modelitemfilter();
        modelitemfilter.setType(1);
        modelitemfilter.setName("تاریخ سفر");
        modelitemfilter.setSelect(false);

        Modelitemfilter modelitemfilter2;
        modelitemfilter2 = new Modelitemfilter();
        modelitemfilter2.setType(2);
        modelitemfilter2.setName("انتخاب فیلتر");
        // The mahale flag picks which chip is selected: the general filter chip, or the region
        // chip showing the search text with a delete option.
        if (checktag2.getmahale()) {
            modelitemfilter2.setSelect(false);
        } else {
            modelitemfilter2.setSelect(true);
        }

        Modelitemfilter modelitemfilter3;
        modelitemfilter3 = new Modelitemfilter();
        modelitemfilter3.setType(23);
        modelitemfilter3.setName("انتخاب محله");
        modelitemfilter3.setSelect(false);
        if (checktag2.getmahale()) {
            modelitemfilter3.setSelect(true);
            modelitemfilter3.setDelete(true);
            modelitemfilter3.setName(checktag2.getSearch());
        } else {
            modelitemfilter3.setSelect(false);
            modelitemfilter3.setDelete(false);
            modelitemfilter3.setName("انتخاب محله");
        }


        distanceLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter3);


        filterAdapter.notifyDataSetChanged();


        inputFilter.setCategoryId(checktag2.getMessage().getCatId());
        inputFilter.setCity(checktag2.getMessage().getCity());
        checktag2.getMessage().getCity();
        // City and first tag are saved so that fillinputcancell can restore this search later.
        // Only element 0 of the tag ids is kept, so a search with several tags is restored as one
        // tag.
        prefManager.setsearchcity(checktag2.getMessage().getCity());
        if (checktag2.getMessage().getTagsId() != null) {
            inputFilter.setTag(checktag2.getMessage().getTagsId());
            inputFilter.setTagtitle(checktag2.getMessage().getTags());
            prefManager.setsearchtag(checktag2.getMessage().getTagsId().get(0));

        } else {
            inputFilter.setTagtitle(null);
        }
        // Coordinates are saved only when lat is non-empty. lng is saved alongside it without its
        // own check.
        if (checktag2.getMessage().getLat() != null && !checktag2.getMessage().getLat().equals("")) {
            prefManager.setLat(checktag2.getMessage().getLat());
            prefManager.setLng(checktag2.getMessage().getLng());
            checktag2.getMessage().getLat();
            checktag2.getMessage().getLng();
        }
        inputFilter.setArea(checktag2.getMessage().getArea());
        inputFilter.setRegionId(checktag2.getRegionId());
        // Unless a room filter is active, the room count goes back to -1, the same value the
        // resets use.
        if (!hasRoomFilter) {
            inputFilter.setCountRoom(-1);
        }


        emptyText.setText("");

        // Clearing the adapter and restarting at page 1 keeps new results from being appended to
        // the old search's pages.
        if (mDataAdapter != null) {
            mDataAdapter.clear();
        }
        inputFilter.setPageNumber(1);
        if (checktag2.getMessage().getTags() != null) {
            titleText.setText(checktag2.getMessage().getTags());
            prefManager.setSearchtitle(checktag2.getMessage().getTags());
            searchTitleSet = true;
        }
        // Title is applied after tags, so when both are present the title text wins.
        if (checktag2.getMessage().getTitle() != null) {

            titleText.setText(checktag2.getMessage().getTitle());
            searchTitleSet = true;
        }
        // currentPage is kept in step with the page number sent in the request.
        currentPage = 1;
        requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());
        EventBus.getDefault().removeStickyEvent(checktag2);

    }

    /**
     * Zero-pads values below 10 to two characters, e.g. 3 gives "03" and 12 gives "12". Any value
     * under 10 gets the zero, including negatives.
     */
    public String getstringmonth(int month) {
        String a = Integer.toString(month);
        if (month < 10) {
            return "0" + a;
        } else {
            return a;
        }
    }


    /**
     * prefManager is created here. fillinput, fillinputcancell and the event handler all use it,
     * so this must run first. Views kept only as locals are not reachable from other methods.
     */
    public void init(View view) {
        prefManager = new PrefManager(getActivity());
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        FloatingActionButton fabsort = (FloatingActionButton) view.findViewById(R.id.fabsort);
        emptyText = (TextView) view.findViewById(R.id.tozih);
        loadingLayout2 = (RelativeLayout) view.findViewById(R.id.rellstatus);
        categoryLayout = (RelativeLayout) view.findViewById(R.id.rellstatus2);
        EditText edittext = (EditText) view.findViewById(R.id.edit);
        recyclerView2 = (LRecyclerView) view.findViewById(R.id.list);
        RelativeLayout rellsort = (RelativeLayout) view.findViewById(R.id.rellsort);
        sortLayout = (RelativeLayout) view.findViewById(R.id.sortrell);
        specificLayout = (RelativeLayout) view.findViewById(R.id.specificrell);
        RelativeLayout fabrell = (RelativeLayout) view.findViewById(R.id.fabrell);
        RelativeLayout filterfilter = (RelativeLayout) view.findViewById(R.id.filterfilter);
        ImageView fabimage = (ImageView) view.findViewById(R.id.fabimage);
        RelativeLayout yekparent = (RelativeLayout) view.findViewById(R.id.yekparent);
        RelativeLayout main = (RelativeLayout) view.findViewById(R.id.main);
        LinearLayout abovefilter = (LinearLayout) view.findViewById(R.id.abovefilter);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        titleText = (TextView) view.findViewById(R.id.edittext);
        helpLayout = (RelativeLayout) view.findViewById(R.id.yek);
        againLayout = (RelativeLayout) view.findViewById(R.id.again);
        containerLayout2 = (RelativeLayout) view.findViewById(R.id.rellstatusagain);
        RelativeLayout relldate = (RelativeLayout) view.findViewById(R.id.relldate);
        ImageView deletedate = (ImageView) view.findViewById(R.id.deletedate);
        TextView textviewdate = (TextView) view.findViewById(R.id.textviewdate);
        LinearLayout spinkit = (LinearLayout) view.findViewById(R.id.spin);
        distanceLayout = (RelativeLayout) view.findViewById(R.id.nearby);
        distanceText = (TextView) view.findViewById(R.id.nearbytext);
        scrollRecyclerView = (ScrollRecyclerView) view.findViewById(R.id.recyclerviewfilter);
        clearFilterButton = (ImageView) view.findViewById(R.id.closemap);

    }

    /**
     * persianCalendar must already be assigned. Month, year and day are copied as the calendar
     * returns them.
     */
    public void initcalendar() {
        currentMonth = persianCalendar.getPersianMonth();
        persianCalendar.getPersianMonth();
        currentYear = persianCalendar.getPersianYear();
        persianDay = persianCalendar.getPersianDay();


    }

    /**
     * Pull-to-refresh is off, so new loads start only from code. The footer hints are blank so its
     * text does not show.
     */
    public void loadrecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView2.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView2.setFooterViewHint("  ", "  ", "");
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setPullRefreshEnabled(false);
    }
    SwipeRefreshLayout swipeRefreshLayout;
    MapView mapView;
    RelativeLayout backMapButton;
    String currentTag;
    listhomemap mapAdapter;
    IGeoPoint mapCenter;
    RelativeLayout mapHeaderLayout;
    TextView captionText;
    RelativeLayout headLayout;
    boolean nearbyApplied;
    boolean mapEndReached;
    boolean hasLocationFilter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.searchhome, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_user").inject(this);
        this.savedState = savedInstanceState;

        // init runs first, because the listeners below use view fields such as distanceLayout,
        // titleText and clearFilterButton directly.
        init(rootView);

        loadrecyclerview();
        skeletonLayout = rootView.findViewById(R.id.skeltonrellhome);
        secondSkeletonLayout = rootView.findViewById(R.id.skeltonrellhome2);
        secondSkeletonLayout.startLoading();
        skeletonLayout.startLoading();
        persianCalendar = new PersianCalendar();
        calendarEnd = new PersianCalendar();
        this.inflater = inflater;
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            // The pull indicator comes to rest 48 dp from the top.
            swipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(), 48f));
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            // pull loading
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        distanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (((MainActivity) getActivity()).listhome != null) {

                    // With neither a search city nor a search tag saved, and no city prompt shown
                    // yet, the map is not opened. The city picker and a message are shown after
                    // 100 ms instead.
                    if(prefManager.getsearchcity()==0&&prefManager.getsearchtag()==0&&!cityPromptShown){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showselectcity(cityHtml);
                                Utilty.showmessage(getActivity(),"لطفا ابتدا شهر مورد نظر را انتخاب کنید");
                            }
                        },100);
                    }else {

                        // cityLoaded is set before the dialog is built, so the first centring
                        // callback redraws the markers and is not swallowed.
                        cityLoaded = true;
                        final Dialog mapDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
                        mapDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                        mapDialog.setContentView(R.layout.map_dialog);
                        // Draw behind the system bars; the insets listener pads the content back
                        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

                        ViewCompat.setOnApplyWindowInsetsListener(mapDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
                            @Override
                            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                                return insets;
                            }
                        });
                        mapView = mapDialog.findViewById(R.id.map);
                        loadingLayout = mapDialog.findViewById(R.id.nextmap);
                        backMapButton = mapDialog.findViewById(R.id.backmap);
                        statusLayout = mapDialog.findViewById(R.id.rellstatus);
                        horizontalList = mapDialog.findViewById(R.id.recyclerlist);
                        mRecyclerViewmap = mapDialog.findViewById(R.id.list);
                        RelativeLayout searchLayout = mapDialog.findViewById(R.id.searchrell);
                        ImageButton btnFloatingActionLocation = mapDialog.findViewById(R.id.btnFloatingActionLocation);
                        RelativeLayout headerRelativeLayout = mapDialog.findViewById(R.id.rellclose);
                        RelativeLayout zoomOut = mapDialog.findViewById(R.id.out);
                        RelativeLayout zoomIn = mapDialog.findViewById(R.id.in);
                        mapHeaderLayout = mapDialog.findViewById(R.id.nearbymap);
                        searchRecycler = mapDialog.findViewById(R.id.recyclersearch);
                        searchEditText = mapDialog.findViewById(R.id.edittextmap);
                        progressBar = mapDialog.findViewById(R.id.progress);
                        clearSearchButton = mapDialog.findViewById(R.id.remove);
                        blurLayout = mapDialog.findViewById(R.id.blur);
                        Context ctx = getActivity().getApplicationContext();
                        // osmdroid settings are loaded from the default shared preferences before
                        // the tile source is set and the map starts drawing.
                        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
                        mapView.setTileSource(TileSourceFactory.MAPNIK);
                        mapView.setMultiTouchControls(true);
                        mapController = mapView.getController();
                        mapController.setZoom(15);
                        GeoPoint startPoint = null;
                        // The start point has three sources, in order: the filter's lat and lng,
                        // then the saved prefs, then a fixed fallback point. Any non-empty string
                        // here must parse as a double, or parseDouble throws
                        // NumberFormatException. The prefs branch checks only getLng but parses
                        // getLat as well.
                        if (!inputFilter.getLat().equals("") && !inputFilter.getLng().equals("")) {
                            startPoint = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                        } else if (!prefManager.getLng().equals("")) {

                            startPoint = new GeoPoint(Double.parseDouble(prefManager.getLat()), Double.parseDouble(prefManager.getLng()));
                        } else {
                            startPoint = new GeoPoint(35.7067354, 51.3729428);
                        }
                        mapController.setCenter(startPoint);
                        mapCenter = startPoint;
                        mapDialog.show();
                        overlayItems = new ArrayList<>();
                        // Each home's pos is set to its list index here too, for the same
                        // snippet-to-index mapping used by the tap handler.
                        for (int i = 0; i < (((MainActivity) getActivity()).listhome.size()); i++) {
                            // Every home needs lat and lng strings that parse as doubles and a
                            // non-null price. Otherwise building the markers throws.
                            GeoPoint point = new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLng()));
                            ((MainActivity) getActivity()).listhome.get(i).setPos(i);

                            OverlayItem homeMarker = null;
                            // price bubble used as the marker icon
                            View viewHome = LayoutInflater.from(getActivity()).inflate(R.layout.osm_bubble, null);
                            TextView textprice = viewHome.findViewById(R.id.price);
                            // label view whose drawing cache is built but not used as the marker
                            TextView textview = new TextView(getActivity());
                            RelativeLayout rellitem = viewHome.findViewById(R.id.rellitem);
                            textprice.setText(FormatHelper.toPersianNumbermap(((MainActivity) getActivity()).listhome.get(i).getPrice().toString()));

                            // The title is empty and the snippet is the list index as a string.
                            // The tap handler reads it back with Integer.parseInt.
                            homeMarker = new OverlayItem("", Integer.toString(i), point);

                            textview.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            //Set height
                            textview.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            //text-size in pixels
                            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                            //Set text color
                            textview.setTextColor(Color.BLACK);
                            //Set text
                            textview.setText("1500000");
                            textview.setDrawingCacheEnabled(true);
                            textview.buildDrawingCache();
                            textview.getDrawingCache();
                            // The marker icon is a bitmap drawn from the inflated price bubble.
                            // The TextView built above plays no part in it.
                            Drawable image = new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(viewHome));
                            homeMarker.setMarker(image);
                            overlayItems.add(homeMarker);

                        }

                        // Home marker taps pan the map after 200 ms and scroll horizontalList at
                        // once. Both use the snippet index, which matches the card adapter because
                        // that adapter is built over the same listhome list.
                        ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay = new ItemizedOverlayWithFocus<OverlayItem>(overlayItems,
                                new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                    @Override
                                    public boolean onItemSingleTapUp(final int index, OverlayItem item) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                    mapView.getController().animateTo(new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLng())));
                                                }

                                            }


                                        }, 200);
                                        // The card list scrolls at once, while the map pan waits
                                        // 200 ms.
                                        horizontalList.smoothScrollToPosition(Integer.parseInt(item.getSnippet()));
                                        return true;
                                    }

                                    @Override
                                    public boolean onItemLongPress(final int index, OverlayItem item) {
                                        return false;
                                    }
                                }, getActivity());
                        // With focus on tap turned off, a tap goes only to the gesture listener
                        // and does not make the overlay focus the item.
                        currentLocationOverlay.setFocusItemsOnTap(false);
                        mapView.getOverlays().add(currentLocationOverlay);

                        // The flag is recomputed each time the dialog opens, from whether any chip
                        // has type 20.
                        hasLocationFilter = false;
                        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                            if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20) {
                                hasLocationFilter = true;
                                // This local list shadows the overlayItems field, so the pin gets
                                // its own overlay. The field keeps only the home markers.
                                ArrayList<OverlayItem> overlayItems = new ArrayList<>();
                                GeoPoint point = null;
                                // A null or empty filter latitude puts the pin at the fixed
                                // fallback point, not at the map's start point.
                                if (inputFilter.getLat() != null) {
                                    if (!inputFilter.getLat().equals("")) {
                                        point = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                                    } else {
                                        point = new GeoPoint(35.7067354, 51.3729428);
                                    }
                                } else {
                                    point = new GeoPoint(35.7067354, 51.3729428);
                                }
                                //Placing Marker At User Location
                                Drawable mColorDrawable = getResources().getDrawable(R.drawable.locationpin);

                                // The pin has an empty title and snippet. Its tap handler uses
                                // pendingTag, not the item.
                                OverlayItem myLocationOverlayItem = new OverlayItem("", "", point);
                                myLocationOverlayItem.setMarker(mColorDrawable);
                                overlayItems.add(myLocationOverlayItem);
                                ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay1 = new ItemizedOverlayWithFocus<OverlayItem>(overlayItems,
                                        new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                            @Override
                                            public boolean onItemSingleTapUp(final int index, OverlayItem item) {
                                                // The toast shows pendingTag when it has text. When
                                                // it is empty, a default caption is shown instead.
                                                if (pendingTag.equals("")) {
                                                    Utilty.showmessage(getActivity(), "مکان انتخابی شما");
                                                } else {
                                                    Utilty.showmessage(getActivity(), pendingTag);

                                                }
                                                return true;
                                            }

                                            @Override
                                            public boolean onItemLongPress(final int index, OverlayItem item) {
                                                return false;
                                            }
                                        }, getActivity());
                                currentLocationOverlay1.setFocusItemsOnTap(false);
                                mapView.getOverlays().add(currentLocationOverlay1);
                            }
                        }
                        (hasLocationFilter == true ? mapController : mapController).setZoom(15);

                        // The card adapter and the markers share listhome, so a card position and
                        // a marker snippet refer to the same home.
                        mapAdapter = new listhomemap(((MainActivity) getActivity()).listhome, getActivity());
                        final LinearLayoutManager lln = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        horizontalList.setHasFixedSize(true);
                        horizontalList.setLayoutManager(lln);
                        horizontalList.setAdapter(mapAdapter);
                        horizontalList.setItemAnimator(null);
                        horizontalList.setNestedScrollingEnabled(false);
                        new LinearSnapHelper();
                        searchEditText.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // The result list opens only on ACTION_UP, but the blur shows on
                                // any touch. Returning false keeps the EditText's own focus and
                                // keyboard handling.
                                if (MotionEvent.ACTION_UP == event.getAction()) {
                                    searchRecycler.setVisibility(View.VISIBLE);
                                }
                                blurLayout.setVisibility(View.VISIBLE);
                                return false;
                            }
                        });
                        zoomOut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mapController.zoomOut();
                            }
                        });
                        zoomIn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mapController.zoomIn();
                            }
                        });
                        searchEditText.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // If the event is a key-down event on the "enter" button
                                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                                    // Perform action on key press
                                    if (!searchEditText.getText().toString().equals("")) {
                                        searchText = searchEditText.getText().toString();
                                        // The place search is centred on mapCenter, the start
                                        // point until the map scroll listener moves it, and is
                                        // limited to the saved search city. Empty text sends nothing.
                                        requestsearchmapapi(searchText, Double.toString(mapCenter.getLatitude()), Double.toString(mapCenter.getLongitude()),prefManager.getsearchcity());
                                    }
                                }
                                return false;
                            }
                        });
                        horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (getActivity() != null) {
                                    if (((MainActivity) getActivity()).listhome != null) {
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        // More is requested when the last home is fully visible.
                                        // The page is bumped on inputFilter before requestDatamore
                                        // is called. Once mapEndReached is set, this block does
                                        // not run again while it stays true, so repeated scroll
                                        // events at the end send no further requests.
                                        if (!mapEndReached && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == ((MainActivity) getActivity()).listhome.size() - 1) {
                                            //bottom of list!
                                            isLoadingMore = true;
                                            Utilty.showProgress(getActivity());
                                            int page = inputFilter.getPageNumber() + 1;
                                            inputFilter.setPageNumber(page);
                                            requestDatamore();

                                            mapEndReached = true;
                                        }
                                    }
                                }
                            }
                        });
                        // DelayedMapListener passes events on only after the map has been still
                        // for 200 ms. mapCenter therefore tracks where the map came to rest, not
                        // every frame of a drag.
                        mapView.setMapListener(new DelayedMapListener(new MapListener() {
                            @Override
                            public boolean onScroll(ScrollEvent event) {

                                mapCenter = mapView.getMapCenter();
                                return false;
                            }


                            @Override
                            public boolean onZoom(ZoomEvent event) {
                                return false;
                            }
                        }, 200));
                        // When the centred card changes, redraw the nearby markers and move the map to it
                        CenterPosition.init().setRecyclerview(horizontalList, lln, new CenterPosition.getPosition() {
                            @Override
                            public void position(int i) {

                                // The first centring callback after cityLoaded becomes false only
                                // sets it back to true and draws nothing. Opening the dialog sets
                                // cityLoaded to true beforehand, so the first centred card there
                                // does redraw.
                                if (cityLoaded) {
                                    if (getActivity() != null) {
                                        if (((MainActivity) getActivity()).listhome != null) {
                                            if (((MainActivity) getActivity()).listhome.size() != 0) {
                                                OverlayItem selectedItem=null;
                                                View selectedItemView = null;
                                                int homeid = ((MainActivity) getActivity()).listhome.get(i).getId();
                                                // All overlays are dropped here, including the
                                                // location pin. The home markers and, when the
                                                // filter applies, the pin are then rebuilt from
                                                // scratch on every centring change.
                                                mapView.getOverlays().clear();
                                                overlayItems.clear();
                                                // itemsAfter counts the homes to the right of the
                                                // centred one. With 30 homes and i = 25 it is 30 -
                                                // 25 - 1 = 4. The three branches below choose a
                                                // window of list indices around i, and fromIndex and
                                                // toIndex are passed to subList, whose end is
                                                // exclusive.
                                                int itemsAfter = ((MainActivity) getActivity()).listhome.size() - i - 1;
                                                int fromIndex = 0, toIndex = 0;
                                                // Window of about 15 items around the centred one
                                                if (i >= 7 && itemsAfter >= 7) {
                                                    fromIndex = i - 7;
                                                    toIndex = i + 7;
                                                }

                                                // The window is near the right end, so it is shifted
                                                // left by what the right side lacks. With i = 25 and
                                                // itemsAfter = 4: remainder = 10, fromIndex = 15,
                                                // toIndex = 30, so subList holds indices 15..29.
                                                if (i >= 7 && itemsAfter < 7) {
                                                    int remainder = 14 - itemsAfter;
                                                    fromIndex = i - remainder;
                                                    toIndex = i + itemsAfter + 1;
                                                }

                                                // The window is near the left end, so it starts at
                                                // 0. With i = 3: fromIndex = 0 and toIndex = 14, so
                                                // subList holds indices 0..13.
                                                if (i < 7 && itemsAfter >= 7) {
                                                    int remainder = i;
                                                    fromIndex = i - remainder;
                                                    toIndex = i + (14 - remainder);
                                                }
                                                // Every home's pos is reset to its index in
                                                // listhome. Each marker's snippet is built from
                                                // getPos(), and the tap handler turns it back into
                                                // an index for listhome and for horizontalList. Pos
                                                // and index must therefore agree before the markers
                                                // are built.
                                                for (int in = 0; in < (((MainActivity) getActivity()).listhome.size()); in++) {
                                                    ((MainActivity) getActivity()).listhome.get(in).setPos(in);
                                                }
                                                // The window is used only when there are more than
                                                // 15 homes. With i < 7 and itemsAfter < 7 the list
                                                // has at most 13 items, so when this branch runs,
                                                // one of the three cases above has set fromIndex and
                                                // toIndex. subList returns a view backed by
                                                // listhome, not a copy, so mapProducts follows any
                                                // change to listhome.
                                                if(((MainActivity) getActivity()).listhome.size()>15) {
                                                    mapProducts = ((MainActivity) getActivity()).listhome.subList(fromIndex, toIndex);
                                                }else {
                                                    mapProducts = ((MainActivity) getActivity()).listhome;
                                                }
                                                int k = -1;
                                                for (int j = 0; j < (mapProducts.size()); j++) {
                                                    GeoPoint point = new GeoPoint(Double.parseDouble(mapProducts.get(j).getLat()), Double.parseDouble(mapProducts.get(j).getLng()));
                                                    // The snippet holds the home's index in listhome,
                                                    // not its index within mapProducts. A tap then
                                                    // scrolls the card list to the right place even when
                                                    // only a window is drawn.
                                                    OverlayItem homeMarker = new OverlayItem("", Integer.toString(mapProducts.get(j).getPos()), point);
                                                    View viewHome = LayoutInflater.from(getActivity()).inflate(R.layout.osm_bubble, null);
                                                    TextView textprice = viewHome.findViewById(R.id.price);
                                                    RelativeLayout rellitem = viewHome.findViewById(R.id.rellitem);
                                                    textprice.setText(FormatHelper.toPersianNumbermap(mapProducts.get(j).getPrice().toString()));
                                                    // The highlighted marker is found by matching the
                                                    // id, not the position. k records where it sits in
                                                    // overlayItems so it can be moved below.
                                                    if (homeid == mapProducts.get(j).getId()) {

                                                        location = new GeoPoint(Double.parseDouble(mapProducts.get(j).getLat()), Double.parseDouble(mapProducts.get(j).getLng()));
                                                        rellitem.setBackgroundResource(R.drawable.prfmap_select);
                                                        selectedItem = homeMarker;
                                                        selectedItemView = viewHome;
                                                        k = j;
                                                    } else {
                                                        rellitem.setBackgroundResource(R.drawable.prfmap);
                                                    }
                                                    homeMarker.setMarker(new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(viewHome)));


                                                    overlayItems.add(homeMarker);

                                                }
                                                // the selected marker goes first in the list
                                                if(k>-1) {
                                                    overlayItems.remove(k);
                                                    selectedItem.setMarker(new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(selectedItemView)));
                                                    overlayItems.add(0, selectedItem);
                                                }
                                                ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay = new ItemizedOverlayWithFocus<OverlayItem>(overlayItems,
                                                        new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                                            @Override
                                                            public boolean onItemSingleTapUp(final int index, OverlayItem item) {
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (getActivity() != null) {
                                                                            if (((MainActivity) getActivity()).listhome != null) {
                                                                                mapView.getController().animateTo(new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLng())));
                                                                            }
                                                                        }


                                                                    }


                                                                }, 200);
                                                                horizontalList.smoothScrollToPosition(Integer.parseInt(item.getSnippet()));
                                                                return true;
                                                            }

                                                            @Override
                                                            public boolean onItemLongPress(final int index, OverlayItem item) {
                                                                return false;
                                                            }
                                                        }, getActivity());
                                                currentLocationOverlay.setFocusItemsOnTap(false);
                                                mapView.getOverlays().add(currentLocationOverlay);

                                                // The pin is redrawn only for a type 20 chip that
                                                // has a non-empty lat and lng. In that case location
                                                // is overwritten with the chosen point. Otherwise
                                                // location keeps the centred home's point set in
                                                // the marker loop above, and both route points
                                                // below are the same.
                                                for (int j = 0; j < ((MainActivity) getActivity()).listitemfilter.size(); j++) {
                                                    if (((MainActivity) getActivity()).listitemfilter.get(j).getType() == 20) {
                                                        if (!inputFilter.getLat().equals("") && !inputFilter.getLng().equals("")) {
                                                            ArrayList<OverlayItem> overlayItems = new ArrayList<>();
                                                            GeoPoint point = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                                                            location = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                                                            Drawable mColorDrawable = getResources().getDrawable(R.drawable.locationpin);
                                                            //Placing Marker At User Location

                                                            OverlayItem myLocationOverlayItem = new OverlayItem(pendingTag, "", point);

                                                            myLocationOverlayItem.setMarker(mColorDrawable);
                                                            overlayItems.add(myLocationOverlayItem);
                                                            ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay1 = new ItemizedOverlayWithFocus<OverlayItem>(overlayItems,
                                                                    new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                                                        @Override
                                                                        public boolean onItemSingleTapUp(final int index, OverlayItem item) {
                                                                            if (pendingTag.equals("")) {
                                                                                Utilty.showmessage(getActivity(), "مکان انتخابی شما");
                                                                            } else {
                                                                                Utilty.showmessage(getActivity(), pendingTag);

                                                                            }
                                                                            return true;
                                                                        }

                                                                        @Override
                                                                        public boolean onItemLongPress(final int index, OverlayItem item) {
                                                                            return false;
                                                                        }
                                                                    }, getActivity());
                                                            currentLocationOverlay1.setFocusItemsOnTap(false);
                                                            mapView.getOverlays().add(currentLocationOverlay1);
                                                        }
                                                    }
                                                }
                                                // hasLocationFilter was worked out when the dialog
                                                // opened. It picks between fitting both points and
                                                // just panning to the centred home.
                                                if (hasLocationFilter) {
                                                    // fit both the centred home and the chosen location
                                                    routePoints.clear();
                                                    routePoints.add(new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLng())));
                                                    routePoints.add(location);
                                                    double distance = haversineDistance(Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLng()), location.getLatitude(), location.getLongitude());
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                                // The calls run in order, and each sets the zoom
                                                                // again. The fit uses a 10 pixel border, a zoom cap
                                                                // of 15 and a 100 ms animation. setZoom(16) then
                                                                // replaces that zoom before setZoomForDistance is
                                                                // handed the haversine distance.
                                                                mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(routePoints), false, 10, 15.0, Long.valueOf(Long.parseLong("100")));
                                                                mapController.setZoom(16);
                                                                setZoomForDistance(distance, mapController);
                                                            }

                                                        }


                                                    }, 100);
                                                } else {
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                                mapView.getController().animateTo((new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLng()))));

                                                            }

                                                        }


                                                    }, 100);
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    cityLoaded = true;
                                }
                            }
                        });
                        searchLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!searchEditText.getText().toString().equals("")) {
                                    searchText = searchEditText.getText().toString();
                                    requestsearchmapapi(searchText, Double.toString(mapCenter.getLatitude()), Double.toString(mapCenter.getLongitude()),prefManager.getsearchcity());
                                }
                            }
                        });
                        // Tapping the blur and tapping the clear button do the same thing: hide
                        // the results, the blur and the clear button, and empty the search text.
                        blurLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                searchRecycler.setVisibility(View.GONE);
                                blurLayout.setVisibility(View.GONE);
                                clearSearchButton.setVisibility(View.GONE);
                                searchText = "";
                                searchEditText.setText(searchText);
                            }
                        });

                        clearSearchButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                searchRecycler.setVisibility(View.GONE);
                                blurLayout.setVisibility(View.GONE);
                                clearSearchButton.setVisibility(View.GONE);
                                searchText = "";
                                searchEditText.setText(searchText);
                            }
                        });
                        // Each tap advances both the activity's pagemap and the filter page before
                        // loading more. The back button changes only pagemap.
                        loadingLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ((MainActivity) getActivity()).pagemap = ((MainActivity) getActivity()).pagemap + 1;

                                isLoadingMore = true;
                                int page = inputFilter.getPageNumber() + 1;
                                inputFilter.setPageNumber(page);
                                requestDatamore();
                            }
                        });
                        backMapButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ((MainActivity) getActivity()).pagemap = ((MainActivity) getActivity()).pagemap - 1;

                            }
                        });
                        btnFloatingActionLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getActivity() != null) {

                                    // A location failure is ignored and the map stays where it is.
                                    // On success the map pans to the fix after 100 ms.
                                    new AirLocation(getActivity(), true, true, new AirLocation.Callbacks() {
                                        @Override
                                        public void onSuccess(@NonNull Location location) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mapView.getController().animateTo((new GeoPoint(location.getLatitude(), location.getLongitude())));
                                                }


                                            }, 100);

                                        }

                                        @Override
                                        public void onFailed(@NonNull AirLocation.LocationFailedEnum locationFailedEnum) {

                                        }
                                    });
                                }
                            }
                        });
                        // Closing pauses the map and then dismisses the dialog. The dismiss
                        // listener pauses it again, so onPause runs twice on this path, while
                        // other dismiss paths get one call.
                        headerRelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mapView.onPause();
                                mapDialog.dismiss();
                            }
                        });
                        // This switches the search to the nearest homes around the current map
                        // centre. It sets type result 8 and sort 2, replaces the type 20 chip and
                        // reloads page 1.
                        mapHeaderLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (getActivity() != null) {
                                    if (((MainActivity) getActivity()).listitemfilter != null) {
                                        inputFilter.setTypeResult(8);
                                        inputFilter.setTypeSort(2);
                                        isNearby = false;
                                        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                            if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20) {
                                                ((MainActivity) getActivity()).listitemfilter.remove(i);
                                            }
                                        }
                                        nearbyApplied = true;
                                        // A fresh type 20 chip is added at the end and then moved
                                        // from the last index to index 3 in the chip list.
                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                        modelitemfilter.setType(20);
                                        clearFilterButton.setVisibility(View.VISIBLE);
                                        modelitemfilter.setSelect(true);
                                        modelitemfilter.setName("نزدیک ترین ها");

                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                        int from = ((MainActivity) getActivity()).listitemfilter.size() - 1;
                                        int to = 3;
                                        Utilty.moveItem(from, to, ((MainActivity) getActivity()).listitemfilter);
                                        // The sort options that match result 8 and sort 2 are
                                        // marked selected, so the sort dialog reflects this
                                        // search.
                                        if (filters.getSort() != null) {
                                            if (filters.getSort().getList() != null) {
                                                for (int i = 0; i < filters.getSort().getList().size(); i++) {
                                                    filters.getSort().getList().get(i).setSelected(filters.getSort().getList().get(i).getTypeResult() == 8 && filters.getSort().getList().get(i).getTypeSort() == 2);
                                                }
                                            }
                                        }
                                        if (mapDialog != null) {
                                            mapDialog.dismiss();
                                        }
                                        // Without a room filter the room count is sent as -1.
                                        if (!hasRoomFilter) {
                                            inputFilter.setCountRoom(-1);
                                        }
                                        emptyText.setText("");

                                        filterAdapter.notifyDataSetChanged();
                                        if(mDataAdapter!=null) {
                                            mDataAdapter.clear();
                                        }
                                        inputFilter.setPageNumber(1);
                                        // The search point is the map centre at the time of the
                                        // tap. It is written to inputFilter so that later pages
                                        // and the map's start point use it.
                                        inputFilter.setLat(Double.toString(mapCenter.getLatitude()));
                                        inputFilter.setLng(Double.toString(mapCenter.getLongitude()));

                                        // The literals 8 and 2 match the values just written to
                                        // inputFilter. The other arguments come from inputFilter
                                        // unchanged.
                                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), 8, 2, inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                                        searchPending = false;
                                    }
                                }
                            }
                        });
                        mapDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mapView.onPause();
                            }
                        });
                        mapDialog.setOwnerActivity(getActivity());
                        mapView.onResume();
                        // The two-step hint starts 2 seconds after the dialog opens and is skipped
                        // if the fragment has lost its activity by then.
                        if (prefManager.MAPNEARBY()) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        Typeface tFStandard = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                        Typeface tFBold = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");
                                        new MaterialTapTargetPrompt.Builder(mapDialog)
                                                .setTarget(mapDialog.findViewById(R.id.searchbar))
                                                .setPrimaryTextTypeface(tFBold)
                                                .setSecondaryTextTypeface(tFStandard)
                                                .setPrimaryText("جستجو در اماکن")
                                                .setSecondaryText("میتوانید با وارد کردن نام خیابان، محله، اماکن درمانی، فرهنگی، تفریحی و اداری آنها را در نقشه پیدا نمایید و سپس نزدیکترین اقامتگاه ها به آنها را بیابید")
                                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                    @Override
                                                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                                        // second hint follows the first one
                                                        if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                                            new MaterialTapTargetPrompt.Builder(mapDialog)
                                                                    .setTarget(mapDialog.findViewById(R.id.nearbymap))
                                                                    .setPrimaryTextTypeface(tFBold)
                                                                    .setSecondaryTextTypeface(tFStandard)
                                                                    .setPrimaryText("جستجو و نمایش اقامتگاه ها")
                                                                    .setSecondaryText("پس از مشخص نمودن موقعیت مکانی مورد نظر بر روی نقشه با استفاده از جستجو اماکن یا حرکت دادن نقشه، میتوانید اینجا کلیک کنید و نتایج را مشاهده کنید")
                                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                        @Override
                                                                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                                                                        }
                                                                    }).show();
                                                        }
                                                    }
                                                })
                                                .show();
                                        prefManager.setMAPNEARBY(false);
                                    }
                                }

                            }, 2000);
                        }
                    }
                }
                // The distance button is guarded against a fast second tap after each click.
                Utils.preventTwoClick(distanceLayout);
            }
        });
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The help dialog opens only while the static shown flag is false. The flag is
                // shared by all instances of this fragment.
                if (!shown) {
                    ExampleDialog.display(getActivity().getSupportFragmentManager());
                }
            }
        });
        // This clears the location filter. Lat and lng go back to empty, so the next map opening
        // starts from the saved prefs or the fallback point. All type 20 chips are dropped and
        // page 1 is requested with the current sort.
        clearFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputFilter.setLat("");
                inputFilter.setLng("");
                distanceLayout.setVisibility(View.VISIBLE);
                clearFilterButton.setVisibility(View.GONE);
                for (int g = 0; g < ((MainActivity) getActivity()).listitemfilter.size(); g++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(g).getType() == 20) {
                        ((MainActivity) getActivity()).listitemfilter.remove(g);
                    }
                }
                filterAdapter.notifyDataSetChanged();
                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                if(mDataAdapter!=null) {
                    mDataAdapter.clear();
                }
                inputFilter.setPageNumber(1);
                checkFloat = true;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
            }
        });
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shown) {
                    ExampleDialog.display(getActivity().getSupportFragmentManager());
                }
            }
        });
        // Pull-to-refresh empties the adapter before requestData, so new results do not pile onto
        // the old ones.
        recyclerView2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                if(mDataAdapter != null) {
                   mDataAdapter.clear();
                }
                requestData();

            }
        });
        // While allDefault holds, the next page is requested and the distance button is hidden.
        // Otherwise the list is marked as having no more pages and its footer is removed.
        recyclerView2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (allDefault) {
                    distanceLayout.setVisibility(View.GONE);
                    isLoadingMore = false;
                    int page = inputFilter.getPageNumber() + 1;
                    inputFilter.setPageNumber(page);
                    requestDatamore();
                } else {
                    recyclerView2.setNoMore(true);
                    recyclerView2.setFooterViewHint(".",".",".");
                    mLRecyclerViewAdapter.removeFooterView();
                }

            }
        });
        // On recreation the order of checks is: a jsonhome extra, then a deep link, then a plain
        // restore from the saved bundle. When listhome is null, the fragment starts as if fresh.
        if (savedInstanceState != null) {
            intent = getActivity().getIntent();
            if (((MainActivity) getActivity()).listhome != null) {
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString("jsonhome") != null) {
                        ((MainActivity) getActivity()).listitemfilter.clear();
                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                        modelitemfilter.setType(1);
                        modelitemfilter.setName("تاریخ سفر");
                        modelitemfilter.setSelect(false);
                        Modelitemfilter modelitemfilter1 = new Modelitemfilter();
                        modelitemfilter1.setType(2);
                        modelitemfilter1.setName("انتخاب فیلتر");
                        modelitemfilter1.setSelect(true);
                        Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                        modelitemfilter2.setType(23);
                        modelitemfilter2.setName("انتخاب محله");
                        modelitemfilter2.setSelect(false);
                        distanceLayout.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter1);
                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
                        // fillinput runs before inputFilter is replaced from jsonhome.
                        fillinput();

                        currentTag = intent.getExtras().getString("jsonhome");
                        inputFilter = new Gson().fromJson(currentTag, Modelinputfilterhome.class);
                        // The extra is removed from the activity's intent, so the next time the
                        // fragment is recreated it reads the saved bundle and does not apply the
                        // same filter again.
                        getActivity().getIntent().removeExtra("jsonhome");
                        cityShown = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000);
                        requestcodecity(1);
                        requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());
                    } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                        // Deep link: optional "html" message and a Base64 encoded filter in "data"
                        Uri data = intent.getData();
                        String pageIdd = data.getQueryParameter("data");
                        String dataMessage = "";
                        String type = "2";
                        if (data.getQueryParameter("html") != null && !data.getQueryParameter("html").equals("")) {
                            try {

                                JSONObject data2 = new JSONObject(data.getQueryParameter("html"));

                                dataMessage = data2.getString("data");
                                type = data2.getString("type");


                            } catch (JSONException e) {
                                // If data was read before the failure, dataMessage keeps it, and
                                // only the type falls back to "2".
                                type = "2";
                                e.printStackTrace();
                            }

                            Intent intent = new Intent(getActivity(), activitydialog.class);
                            intent.putExtra("message", dataMessage);
                            if (type.equals("1")) {
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("type", "2");
                            }
                            intent.putExtra("orderid", "");
                            intent.putExtra("userid", "");
                            intent.putExtra("checkweb", true);
                            startActivity(intent);
                        }
                        // The data parameter holds Base64 text that decodes to a UTF-8 JSON
                        // filter. Decoded text that is empty leaves inputFilter as it was.
                        byte[] data1 = pageIdd != null ? Base64.decode(pageIdd, Base64.DEFAULT) : new byte[0];
                        String text = null;
                        try {
                            text = new String(data1, "UTF-8");
                            if (!text.isEmpty()) {
                                inputFilter = new Gson().fromJson(text, Modelinputfilterhome.class);
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {

                        // Every key read here is expected to have been saved as a string, possibly
                        // empty. An empty value keeps the field's current value, and isEmpty is
                        // called on each one.
                        String modelfilter = savedInstanceState.getString("modelfilterhome");
                        String citygson = savedInstanceState.getString("html");
                        String modelfilterhome = savedInstanceState.getString("modelinputfilterhome");
                        String citylist = savedInstanceState.getString("citylistt");
                        String searchframents = savedInstanceState.getString("edit");
                        checkFloat = savedInstanceState.getBoolean("checkfloat");
                        checkSave = savedInstanceState.getBoolean("checksave");
                        isNearby = savedInstanceState.getBoolean("isnearby");
                        description = savedInstanceState.getString("Description");

                        if (!citygson.isEmpty()) {
                            cityHtml = new Gson().fromJson(citygson, Html.class);
                        }
                        if (!modelfilter.isEmpty()) {
                            filters = new Gson().fromJson(modelfilter, Modelfilters.class);
                        }
                        if (!modelfilterhome.isEmpty()) {
                            inputFilter = new Gson().fromJson(modelfilterhome, Modelinputfilterhome.class);
                        }
                        if (!citylist.isEmpty()) {
                            city = new Gson().fromJson(citylist, City.class);
                        }
                        // The adapter is built after inputFilter is restored, because it takes the
                        // start date, end date and guest count from it. The cached listhome is
                        // shown again without a new request.
                        mDataAdapter = new DataAdapterhome(getActivity(), getActivity(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCountguest());
                        passlisttorecyclerview(((MainActivity) getActivity()).listhome);
                        titleText.setText(searchframents);
                    }
                } else {

                    String modelfilter = savedInstanceState.getString("modelfilterhome");
                    String modelfilterhome = savedInstanceState.getString("modelinputfilterhome");
                    String citylist = savedInstanceState.getString("citylistt");
                    String citygson = savedInstanceState.getString("html");
                    String searchfragments = savedInstanceState.getString("edit");
                    checkFloat = savedInstanceState.getBoolean("checkfloat");
                    isNearby = savedInstanceState.getBoolean("isnearby");
                    description = savedInstanceState.getString("Description");
                    checkSave = savedInstanceState.getBoolean("checksave");

                    if (!modelfilter.isEmpty()) {
                        filters = new Gson().fromJson(modelfilter, Modelfilters.class);
                    }
                    if (!modelfilterhome.isEmpty()) {
                        inputFilter = new Gson().fromJson(modelfilterhome, Modelinputfilterhome.class);
                    }
                    if (!citygson.isEmpty()) {
                        cityHtml = new Gson().fromJson(citygson, Html.class);
                    }
                    if (!citylist.isEmpty()) {
                        city = new Gson().fromJson(citylist, City.class);
                    }
                    mDataAdapter = new DataAdapterhome(getActivity(), getActivity(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCountguest());
                    passlisttorecyclerview(((MainActivity) getActivity()).listhome);
                    titleText.setText(searchfragments);
                }


            } else {
                fillinput();
                intent = getActivity().getIntent();
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri data = intent.getData();
                    String pageIdd = data.getQueryParameter("data");
                    String dataMessage = "";
                    String type = "2";
                    if (data.getQueryParameter("html") != null && !data.getQueryParameter("html").equals("")) {
                        try {

                            JSONObject data2 = new JSONObject(data.getQueryParameter("html"));

                            dataMessage = data2.getString("data");
                            type = data2.getString("type");


                        } catch (JSONException e) {
                            type = "2";
                            e.printStackTrace();
                        }

                        Intent intent = new Intent(getActivity(), activitydialog.class);
                        intent.putExtra("message", dataMessage);
                        if (type.equals("1")) {
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("type", "2");
                        }
                        intent.putExtra("orderid", "");
                        intent.putExtra("userid", "");
                        intent.putExtra("checkweb", true);
                        startActivity(intent);
                    }
                    byte[] data1 = pageIdd != null ? Base64.decode(pageIdd, Base64.DEFAULT) : new byte[0];
                    String text = null;
                    try {
                        text = new String(data1, "UTF-8");
                        if (!text.isEmpty()) {
                            inputFilter = new Gson().fromJson(text, Modelinputfilterhome.class);
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }

                // A jsonhome extra is checked after the deep link, so when both are present,
                // jsonhome replaces the filter read from the link.
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString("jsonhome") != null) {
                        ((MainActivity) getActivity()).listitemfilter.clear();
                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                        modelitemfilter.setType(1);
                        modelitemfilter.setName("تاریخ سفر");
                        modelitemfilter.setSelect(false);
                        Modelitemfilter modelitemfilter1 = new Modelitemfilter();
                        modelitemfilter1.setType(2);
                        modelitemfilter1.setName("انتخاب فیلتر");
                        modelitemfilter1.setSelect(true);
                        Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                        modelitemfilter2.setType(23);
                        modelitemfilter2.setName("انتخاب محله");
                        modelitemfilter2.setSelect(false);
                        distanceLayout.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter1);
                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
                        currentTag = intent.getExtras().getString("jsonhome");
                        inputFilter = new Gson().fromJson(currentTag, Modelinputfilterhome.class);
                        getActivity().getIntent().removeExtra("jsonhome");
                        cityShown = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000);

                    }
                }
                // The city and filter requests come after any deep link or jsonhome has replaced
                // inputFilter, so they use its city, tag title, tag and category.
                requestcodecity(1);
                requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());

            }

        } else {
            fillinput();
            intent = getActivity().getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();
                String pageIdd = data.getQueryParameter("data");
                String dataMessage = "";
                String type = "2";
                if (data.getQueryParameter("html") != null && !data.getQueryParameter("html").equals("")) {
                    try {

                        JSONObject data2 = new JSONObject(data.getQueryParameter("html"));

                        dataMessage = data2.getString("data");
                        type = data2.getString("type");


                    } catch (JSONException e) {
                        type = "2";
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(getActivity(), activitydialog.class);
                    intent.putExtra("message", dataMessage);
                    if (type.equals("1")) {
                        intent.putExtra("type", "1");
                    } else {
                        intent.putExtra("type", "2");
                    }
                    intent.putExtra("orderid", "");
                    intent.putExtra("userid", "");
                    intent.putExtra("checkweb", true);
                    startActivity(intent);
                }
                byte[] data1 = pageIdd != null ? Base64.decode(pageIdd, Base64.DEFAULT) : new byte[0];
                String text = null;
                try {
                    text = new String(data1, "UTF-8");
                    if (!text.isEmpty()) {
                        inputFilter = new Gson().fromJson(text, Modelinputfilterhome.class);
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            if (intent.getExtras() != null) {
                if (intent.getExtras().getString("jsonhome") != null) {
                    ((MainActivity) getActivity()).listitemfilter.clear();
                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(1);
                    modelitemfilter.setName("تاریخ سفر");
                    modelitemfilter.setSelect(false);
                    Modelitemfilter modelitemfilter1 = new Modelitemfilter();
                    modelitemfilter1.setType(2);
                    modelitemfilter1.setName("انتخاب فیلتر");
                    modelitemfilter1.setSelect(true);
                    Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                    modelitemfilter2.setType(23);
                    modelitemfilter2.setName("انتخاب محله");
                    modelitemfilter2.setSelect(false);
                    distanceLayout.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter1);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
                    currentTag = intent.getExtras().getString("jsonhome");
                    inputFilter = new Gson().fromJson(currentTag, Modelinputfilterhome.class);
                    getActivity().getIntent().removeExtra("jsonhome");
                    cityShown = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);

                }
            }
            requestcodecity(1);
            requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());
        }

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (filters.getSort() != null) {
                    showDialogSort();
                }
            }
        });
        specificLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filters.getSpecific() != null) {
                    showDialogSpecific();
                }
            }
        });
        againLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // With no chips yet, the three defaults are added. Only type 2 is selected.
        if (((MainActivity) getActivity()).listitemfilter.size() == 0) {
            Modelitemfilter modelitemfilter = new Modelitemfilter();
            modelitemfilter.setType(1);
            modelitemfilter.setName("تاریخ سفر");
            modelitemfilter.setSelect(false);
            Modelitemfilter modelitemfilter1 = new Modelitemfilter();
            modelitemfilter1.setType(2);
            modelitemfilter1.setName("انتخاب فیلتر");
            modelitemfilter1.setSelect(true);
            Modelitemfilter modelitemfilter2 = new Modelitemfilter();
            modelitemfilter2.setType(23);
            modelitemfilter2.setName("انتخاب محله");
            modelitemfilter2.setSelect(false);
            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter1);
            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
        }

        // isNearby, restored from the bundle, hides the clear button. Otherwise the clear button
        // is shown.
        if (isNearby) {
            clearFilterButton.setVisibility(View.GONE);
        } else {
            clearFilterButton.setVisibility(View.VISIBLE);
        }
        initcalendar();
        // The chip adapter wraps the activity's listitemfilter list. The click handlers above call
        // notifyDataSetChanged on it after changing that list, and they can run only after this
        // view is returned, by which time filterAdapter is set.
        filterAdapter = new listfilter(((MainActivity) getActivity()).listitemfilter, getActivity());
        scrollRecyclerView.setHasFixedSize(false);
        scrollRecyclerView.setNestedScrollingEnabled(false);
        scrollRecyclerView.setItemAnimator(new DefaultItemAnimator());
        customScroll = new CustomScroll(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        scrollRecyclerView.setLayoutManager(customScroll);
        scrollRecyclerView.setAdapter(filterAdapter);

        return rootView;

    }

    PersianCalendar calendar;

    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(@Header("ucode") String ucode, @Header("Token") String tokoen, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int cityId, @Header("version") String version, @Query("typeproduct") int typeproduct);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    boolean flagW0;


    @Override
    public void onRefresh() {
        if (mDataAdapter != null) {

            mDataAdapter.clear();
        }

        flagW0 = true;
        swipeRefreshLayout.setRefreshing(true);
        requestcodecity(1);
        currentPage = 2;
        inputFilter.setPageNumber(1);
        requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sortByNearest();

                } else
                    Toast.makeText(getActivity(), "your message", Toast.LENGTH_SHORT).show();
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }




    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String jsonfilter = gson.toJson(filters);
        String jsoninputfilter = gson.toJson(inputFilter);
        String jsoncity = gson.toJson(city);
        String jsoncityhtml = gson.toJson(cityHtml);

        outState.putString("html", jsoncityhtml);
        outState.putString("modelfilterhome", jsonfilter);
        outState.putString("modelinputfilterhome", jsoninputfilter);
        outState.putString("Description", description);
        outState.putString("citylistt", jsoncity);

        outState.putString("edit", titleText.getText().toString());

        outState.putBoolean("checkfloat", checkFloat);
        outState.putBoolean("checksave", checkSave);
        outState.putBoolean("isnearby", isNearby);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    // Great-circle distance in kilometres (12742 is the Earth's diameter)
    double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == lat2 && lng1 == lng2) {
            return 0;
        } else {
            double radLat1 = Math.toRadians(lat1);
            double radLng1 = Math.toRadians(lng1);
            double radLat2 = Math.toRadians(lat2);
            double radLng2 = Math.toRadians(lng2);
            return Math.asin(Math.sqrt(Math.pow(Math.sin((radLat2 - radLat1) / 2.0), 2.0)
                    + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((radLng2 - radLng1) / 2.0), 2.0)))
                    * 12742.0;
        }
    }

    int locationId;

    public void passlisttorecyclerview(List<ListProducth> listha) {
        View header = inflater.inflate(R.layout.header2, null);

        WebView webView = header.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebChromeClient(new WebChromeClient());



            webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");

        webView.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");

        addItems(listha);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        recyclerView2.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.addHeaderView(header);


        loadingLayout2.setVisibility(View.GONE);
        skeletonLayout.stopLoading();
        skeletonLayout.setVisibility(View.GONE);
        secondSkeletonLayout.stopLoading();
        secondSkeletonLayout.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);

    }

    // Returns false for distances from 4 to 5 km, which get no zoom level
    boolean setZoomForDistance(double kilometer, IMapController mapController) {
        if (1 > kilometer) {
            mapController.setZoom(16);
            return true;

        } else if (2 > kilometer) {
            mapController.setZoom(16);
            return true;

        } else if (3 > kilometer) {
            mapController.setZoom(15);
            return true;

        } else if (4 > kilometer) {
            mapController.setZoom(14);
            return true;

        } else if (kilometer > 5) {
            mapController.setZoom(13);
            return true;


        } else {
            return false;
        }

    }


    public void requestcode(int page, int pageSize, String search, int categoryId,
                            int typeResult, int typeSort, int minPrice, int maxPrice, String startdate, String enddate,
                            int cityId, int countGuest,
                            int priceClass, int state,
                            ArrayList<Integer> tags, String area, ArrayList<Integer> filterAttribute, int countRoom,
                            boolean lastSecond, int specific, int regionId, boolean reserveReady,
                            String specificString) {

        containerLayout2.setVisibility(View.GONE);
        loadingLayout2.setVisibility(View.VISIBLE);

        if (Utilty.showstatusnet(getActivity())) {

            try {
                postservice service = retrofit.create(postservice.class);
                service.filterAndSearchHome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), page, pageSize, search, categoryId,
                        typeResult, typeSort, minPrice, maxPrice, startdate, enddate,
                        cityId, countGuest,
                        priceClass, state,
                        tags, area, filterAttribute, countRoom,
                        lastSecond, specific, prefManager.userid(), regionId, reserveReady,
                        inputFilter.getLat(), inputFilter.getLng(), specificString, prefManager.getVersion(), locationId
                ).enqueue(new Callback<Homes>() {
                    @Override
                    public void onResponse(@NonNull Call<Homes> call, @NonNull Response<Homes> response) {
                        if (getActivity() != null) {
                            if (response.body() != null) {


                                if (response.body().getErrorCode().toString().equals("0")) {

                                    if (response.body().getListProduct().size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        if (response.body().getDescription() != null) {
                                            description = response.body().getDescription();
                                        }
                                        emptyText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                        ((MainActivity) Objects.requireNonNull(getActivity())).listhome = response.body().getListProduct();
                                    } else {
                                        emptyText.setVisibility(View.GONE);


                                        if (getActivity() != null) {
                                            ((MainActivity) Objects.requireNonNull(getActivity())).listhome = response.body().getListProduct();


                                            if (response.body().getDescription() != null) {
                                                description = response.body().getDescription();
                                            }
                                            mDataAdapter = new DataAdapterhome(getActivity(), getActivity(), response.body().getCheckIn(), response.body().getCheckOut(), response.body().getCountGuest());
                                            passlisttorecyclerview(((MainActivity) getActivity()).listhome);
                                        }


                                    }


                                    recyclerView2.setNoMore(false);
                                    if (null != recyclerView2) {
                                        recyclerView2.scrollToPosition(0);
                                    }
                                    allDefault = response.body().getHasPageNext();

                                    loadingLayout2.setVisibility(View.GONE);

                                    containerLayout2.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (prefManager.MapICON1()) {
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {

                                                if (getActivity() != null) {
                                                    Typeface iranian_sans = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                                    Typeface iranian_sans_bold = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");



                                                    new MaterialTapTargetPrompt.Builder(getActivity())
                                                            .setTarget(R.id.nearby)
                                                            .setPrimaryTextTypeface(iranian_sans_bold)
                                                            .setSecondaryTextTypeface(iranian_sans)
                                                            .setPrimaryText("\u062c\u0633\u062a\u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0646\u0642\u0634\u0647")
                                                            .setSecondaryText("\u0627\u06af\u0631 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u0632\u062f\u06cc\u06a9\u062a\u0631\u06cc\u0646 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0647\u0627 \u0631\u0627 \u0628\u0647 \u06cc\u06a9 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u062e\u0627\u0635 \u0647\u0645\u0627\u0646\u0646\u062f \u06cc\u06a9 \u0645\u062d\u0644\u0647\u060c \u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646\u060c \u0645\u0631\u06a9\u0632 \u062a\u0641\u0631\u06cc\u062d\u06cc\u060c \u0641\u0631\u0647\u0646\u06af\u06cc \u06cc\u0627 \u0627\u062f\u0627\u0631\u06cc \u0628\u06cc\u0627\u0628\u06cc\u062f \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f")
                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                @Override
                                                                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                                                                }
                                                            })
                                                            .show();


                                                    prefManager.setMAPICON1(false);
                                                }


                                            }
                                        }, 2000);
                                    }


                                } else {
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                }
                            }

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Homes> call, @NonNull Throwable t) {

                        loadingLayout2.setVisibility(View.GONE);
                        containerLayout2.setVisibility(View.VISIBLE);

                        swipeRefreshLayout.setRefreshing(false);

                    }
                });
                return;
            } catch (Exception ignored) {

            }
        }
        loadingLayout2.setVisibility(View.GONE);
        containerLayout2.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }






    public void requestcodecity(int lenghtuser) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postcities service = retrofit.create(postcities.class);
                service.getcitiesproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), lenghtuser).enqueue(new Callback<City>() {
                    @Override
                    public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {


                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                city = response.body();


                                for (int i = 0; i < city.getCities().size(); i++) {
                                    int cityid = inputFilter.getCity();
                                    String cityname = city.getCities().get(i).getCityName();

                                    if (cityid == city.getCities().get(i).getCityId()) {
                                        titleText.setText(city.getCities().get(i).getCityName());


                                        break;
                                    }

                                }
                                if (inputFilter.getTagtitle() != null) {
                                    titleText.setText(inputFilter.getTagtitle());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {

                    }
                });
            } catch (Exception ignored) {

            }
        }
    }
    AlertDialog cityDialog2;
    RelativeLayout cityLayout;
    boolean isMapLoading;
    // when set, the city name is not written into the title

    private interface postcitiesgettagcity {
        @GET("gettagcity")
        Call<Responsegettagcity> gettagcity(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @retrofit2.http.Query("cityid") int cityid, @retrofit2.http.Query("typeproduct") int typeproduct);
    }

    public void requestcodefilter(int nextpage, int pagesize, String search, int categoryId, int typeResult, int typeSort, int minPrice, int maxPrice, String startdate, String enddate, int filterCityId, int countGuest, int priceClass, int state, ArrayList<Integer> tags, String area, ArrayList<Integer> filterAttribute, int countRoom, boolean lastSecond, int specific, int regionId, boolean reserveReady, String specificString) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                loadingLayout2.setVisibility(View.VISIBLE);
                secondSkeletonLayout.setVisibility(View.VISIBLE);
                skeletonLayout.setVisibility(View.VISIBLE);
                secondSkeletonLayout.startLoading();
                skeletonLayout.startLoading();
                recyclerView2.setVisibility(View.GONE);
                retrofit.create(postservice.class).filterAndSearchHome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), nextpage, pagesize, search, categoryId, typeResult, typeSort, minPrice, maxPrice, startdate, enddate, filterCityId, countGuest, priceClass, state, tags, area, filterAttribute, countRoom, lastSecond, specific, prefManager.userid(), regionId, reserveReady, inputFilter.getLat(), inputFilter.getLng(), specificString, prefManager.getVersion(), locationId).enqueue(new retrofit2.Callback<Homes>() {
                    @Override
                    public void onResponse(Call<Homes> call, Response<Homes> response) {
                        recyclerView2.setVisibility(View.VISIBLE);
                        secondSkeletonLayout.stopLoading();
                        skeletonLayout.stopLoading();
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                if (response.body().getListProduct().size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                    if (response.body().getDescription() != null) {
                                        description = response.body().getDescription();
                                    }
                                    if (getActivity() != null) {
                                        FragmentActivity activity = getActivity();
                                        Objects.requireNonNull(activity);
                                        ((MainActivity) activity).listhome = response.body().getListProduct();
                                    }
                                    emptyText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                } else if (getActivity() != null) {
                                    emptyText.setVisibility(View.GONE);
                                    if (((MainActivity) getActivity()).listhome != null) {
                                        ((MainActivity) getActivity()).listhome.clear();
                                    }
                                    if (response.body().getDescription() != null) {
                                        description = response.body().getDescription();
                                    }
                                    mDataAdapter = new DataAdapterhome(getActivity(), getActivity(), response.body().getCheckIn(), response.body().getCheckOut(), response.body().getCountGuest());
                                    ((MainActivity) getActivity()).listhome = response.body().getListProduct();
                                    passlisttorecyclerview(((MainActivity) getActivity()).listhome);
                                }
                                recyclerView2.setNoMore(false);
                                allDefault = response.body().getHasPageNext();
                                loadingLayout2.setVisibility(View.GONE);
                                categoryLayout.setVisibility(View.GONE);
                                if (inputFilter.getCity().intValue() != 0) {
                                    if (city != null && city.getCities() != null) {
                                        for (int i = 0; i < city.getCities().size(); i++) {
                                            int cityId = inputFilter.getCity();
                                            city.getCities().get(i).getCityName();
                                            if (cityId == city.getCities().get(i).getCityId().intValue()) {
                                                if (!searchTitleSet) {
                                                    titleText.setText(city.getCities().get(i).getCityName());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                if (nearbyApplied && prefManager.MapICON2()) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            if (getActivity() != null) {
                                                Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                                Typeface typeFace2 = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");
                                                new MaterialTapTargetPrompt.Builder(getActivity()).setTarget(com.prinelix.mihmansho.R.id.nearby).setPrimaryTextTypeface(typeFace2).setSecondaryTextTypeface(typeFace).setPrimaryText("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647").setSecondaryText("\u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0645\u062c\u062f\u062f \u0628\u0631 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u06a9\u0645\u0647 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0646\u062a\u0627\u06cc\u062c \u0648 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u0631\u0627 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0628\u0628\u06cc\u0646\u06cc\u062f").setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                    @Override
                                                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                    }
                                                }).show();
                                                prefManager.setMAPICON2(false);
                                            }
                                        }
                                    }, 2000);
                                }
                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                        }
                        if (cityLayout != null) {
                            cityLayout.setVisibility(View.GONE);
                            cityDialog2.dismiss();
                        }
                        categoryLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Homes> call, Throwable t) {
                        recyclerView2.setVisibility(View.VISIBLE);
                        secondSkeletonLayout.stopLoading();
                        skeletonLayout.stopLoading();
                        loadingLayout2.setVisibility(View.GONE);
                        if (cityLayout != null) {
                            cityLayout.setVisibility(View.GONE);
                            cityDialog2.dismiss();
                        }
                        categoryLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                recyclerView2.setVisibility(View.VISIBLE);
                secondSkeletonLayout.stopLoading();
                skeletonLayout.stopLoading();
                loadingLayout2.setVisibility(View.GONE);
                if (cityLayout != null) {
                    cityLayout.setVisibility(View.GONE);
                    cityDialog2.dismiss();
                }
                categoryLayout.setVisibility(View.GONE);
            }
        }
    }

    public void requestcodegettagcity(int cityid, int typeproduct) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postcitiesgettagcity.class).gettagcity(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), cityid, typeproduct).enqueue(new retrofit2.Callback<Responsegettagcity>() {
                    @Override
                    public void onResponse(Call<Responsegettagcity> call, Response<Responsegettagcity> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                if (response.body().getList() != null && response.body().getList().size() != 0) {
                                    if (lintags != null) {
                                        lintags.setVisibility(View.VISIBLE);
                                    }
                                    Tags tags = new Tags();
                                    tags.setFilterName("\u0648\u06cc\u0698\u06af\u06cc \u0647\u0627\u06cc \u062e\u0627\u0635 ");
                                    tags.setFilterStatus(true);
                                    tags.setList(response.body().getList());
                                    filters.setTags(tags);
                                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                                    tagsAdapter = new tagslist(filters.getTags().getList(), getActivity());
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setLayoutManager(gridLayoutManager2);
                                    recyclerView.setNestedScrollingEnabled(false);
                                    recyclerView.setAdapter(tagsAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Responsegettagcity> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void requestcodemore(int nextpage, int pagesize, String search, int categoryId, int typeResult, int typeSort, int minPrice, int maxPrice, String startdate, String enddate, int cityId, int countGuest, int priceClass, int state, ArrayList<Integer> tags, String area, ArrayList<Integer> filterAttribute, int countRoom, boolean lastSecond, int specific, int regionId, boolean reserveReady, String specificString) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postservice.class).filterAndSearchHome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), nextpage, pagesize, search, categoryId, typeResult, typeSort, minPrice, maxPrice, startdate, enddate, cityId, countGuest, priceClass, state, tags, area, filterAttribute, countRoom, lastSecond, specific, prefManager.userid(), regionId, reserveReady, inputFilter.getLat(), inputFilter.getLng(), specificString, prefManager.getVersion(), locationId).enqueue(new retrofit2.Callback<Homes>() {
                    @Override
                    public void onResponse(Call<Homes> call, Response<Homes> response) {
                        distanceLayout.setVisibility(View.VISIBLE);
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                final homefragment3 fragment = ref.get();
                                if (fragment == null) {
                                    return;
                                }
                                allDefault = response.body().getHasPageNext();
                                ArrayList newItems = new ArrayList();
                                for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                    newItems.add(response.body().getListProduct().get(i));
                                    if (getActivity() != null) {
                                        if (((MainActivity) getActivity()).listhome != null) {
                                            ((MainActivity) getActivity()).listhome.add(response.body().getListProduct().get(i));
                                        }
                                    }
                                }
                                fragment.addItems(newItems);
                                fragment.recyclerView2.refreshComplete(15);
                                if (isLoadingMore) {
                                    if (getActivity() != null) {
                                        ((MainActivity) getActivity()).listhome.add(null);
                                        mapAdapter.notifyItemInserted(((MainActivity) getActivity()).listhome.size() - 1);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                ((MainActivity) getActivity()).listhome.remove(((MainActivity) getActivity()).listhome.size() - 1);
                                                int scrollPosition = ((MainActivity) getActivity()).listhome.size();
                                                mapAdapter.notifyItemRemoved(scrollPosition);
                                                Utilty.hideProgress();
                                                mapAdapter.notifyDataSetChanged();
                                                isMapLoading = false;
                                            }
                                        }, 100);
                                    }
                                }
                            } else {
                                onFailure(call, null);
                            }
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Homes> call, Throwable t) {
                        distanceLayout.setVisibility(View.VISIBLE);
                        if (inputFilter.getPageNumber() == nextpage) {
                            inputFilter.setPageNumber(nextpage - 1);
                        }
                        recyclerView2.refreshComplete(15);
                    }
                });
            } catch (Exception e) {
                distanceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set to skip one sort-chip sync in the next filter response. It is always cleared after that
     * response.
     */
    boolean skipSortSync = false;
    /**
     * Set to keep the existing tag chips through the next filter response. It is cleared when
     * used.
     */
    boolean skipTagRebuild;
    /**
     * Requests the chip-row scroll hint after the next filter response.
     */
    boolean scrollFilterHint;

    /**
     * Retrofit service for the search filter sheet. Credentials and device data travel as headers.
     * Retrofit drops a query parameter whose value is null and repeats Tags once per list element.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getsearchfilter(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("Typeproduct") int typeproduct,
                @Query("CityId") int cityid,
                @Query("Tag") String tag,
                @Query("Tags") ArrayList<Integer> Tags,
                @Query("CategoryId") int categoryId
        );
    }


    /**
     * Loads the filter options for a product type, city, tag set and category. It then re-selects
     * what inputFilter already requests, rebuilds the chip list held by MainActivity, and reloads
     * results for the current page.
     */
    public void requestfilter(int typeproduct,int cityid,String tag,ArrayList<Integer> tags,int categoryId){
        // When the device reports no network, no request is made and nothing on screen changes.
        if (Utilty.showstatusnet(getActivity())) {
            try {
                // A new service proxy is created for every call, from the injected Retrofit
                // instance.
                postfilters service = retrofit.create(postfilters.class);
                service.getsearchfilter(prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        typeproduct,
                        cityid,
                        tag,
                        tags,
                        categoryId

                ).enqueue(new retrofit2.Callback<Modelfilters>() {

                    @Override
                    public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                        // Results are applied only while the fragment is attached, the activity's
                        // chip list exists, a body was parsed, and its error code is "0". Any
                        // other response leaves the UI unchanged.
                        if (getActivity() != null) {
                            if (((MainActivity) getActivity()).listitemfilter != null) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {

                                        // The whole filter model is replaced on each success.
                                        // Every selected flag set below is applied to this new
                                        // object, so earlier selections on the old object are
                                        // dropped.
                                        filters=response.body();

                                        Gson gson = new GsonBuilder()
                                                .create();


                                        String json=gson.toJson(filters);
                                        // Each successful response resets the requested price
                                        // range to the server defaults. This overwrites any min or
                                        // max set before the call.
                                        inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                                        inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());



                                        // Kept in a field because the delayed runnables below read
                                        // it after this callback returns.
                                        cityHtml=filters.getHtml();



                                        // With neither a search city nor a search tag stored, the
                                        // user is asked to pick a city. Otherwise the city's HTML
                                        // notice is shown, unless it was already seen.
                                        if(prefManager.getsearchcity()==0&&prefManager.getsearchtag()==0){

                                            // The Handler binds to the calling thread's looper.
                                            // Retrofit on Android delivers onResponse on the main
                                            // thread, so the runnable runs there about 1000 ms
                                            // later.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // cityShown is read when the runnable runs, not when
                                                    // it is posted. A city dialog opened during the
                                                    // delay therefore stops the prompt.
                                                    if(cityShown==false)
                                                        showselectcity(cityHtml);
                                                }
                                            }, 1000);


                                        }else{//end if
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The notice is skipped when its id is already
                                                    // recorded in Htmlcode(). cityHtml is read at run
                                                    // time, so a newer response within the delay
                                                    // replaces which notice is checked.
                                                    if (prefManager.Htmlcode().contains(cityHtml.getCityHtmlId().toString())) {

                                                    } else {
                                                        // An empty HTML string means there is nothing to
                                                        // show for this city.
                                                        if (!cityHtml.getCityHtml().equals("")) {
                                                            showcityhtml(cityHtml);
                                                        }

                                                    }

                                                }
                                            }, 1000);
                                        }//end else



                                        //start insert sort filter
                                        if(skipSortSync==false) {
                                            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                                                int typeResult = filters.getSort().getList().get(i).getTypeResult();
                                                int TypeSort = filters.getSort().getList().get(i).getTypeSort();

                                                int TypeSort2 = inputFilter.getTypeSort();

                                                // Only the sort entry whose typeResult and typeSort
                                                // both match the current request is synced. Its old
                                                // type-10 chip is removed first so the list holds
                                                // the current sort once.
                                                if (typeResult == inputFilter.getTypeResult() && TypeSort == TypeSort2) {
                                                    if (getActivity() != null) {
                                                        if (((MainActivity) getActivity()).listitemfilter != null) {
                                                            for (int ii = 0; ii < ((MainActivity) getActivity()).listitemfilter.size(); ii++) {
                                                                if (((MainActivity) getActivity()).listitemfilter.get(ii).getType() == 10) {
                                                                    ((MainActivity) getActivity()).listitemfilter.remove(ii);
                                                                }
                                                            }
                                                            // A default sort gets no chip, but it is still
                                                            // marked selected in the sheet below.
                                                            if (filters.getSort().getList().get(i).getDefault()==false){
                                                                Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                                modelitemfilter.setType(10);
                                                                modelitemfilter.setSelect(true);

                                                                modelitemfilter.setName(filters.getSort().getList().get(i).getName());

                                                                ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                                // The chip just appended sits at index size() - 1.
                                                                // moveItem gets that index and 3, the same target
                                                                // every chip added in this callback uses.
                                                                Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                            }

                                                            filters.getSort().getList().get(i).setSelected(true);

                                                        }
                                                    }



                                                }
                                            }
                                        }
                                        // skipSortSync suppresses only one response. It is cleared
                                        // here whether or not it was set, so the next response
                                        // syncs the sort chip again.
                                        skipSortSync=false;
                                        //end insert sort filter


                                        //start insert distance filter

                                        if (filters.getDistance().getFilterStatus()==true){
                                            distanceLayout.setVisibility(View.VISIBLE);
                                            distanceText.setText(filters.getDistance().getFilterName());
                                        }else{
                                            distanceLayout.setVisibility(View.GONE);
                                        }
//end insert distance filter

                                        if (inputFilter.getTag() != null) {
                                            // Marks a server tag as selected when its id appears
                                            // in the requested tag ids. Both sides are compared
                                            // with intValue(), so two Integer objects holding the
                                            // same number still match.
                                            for (int i = 0; i < inputFilter.getTag().size(); i++) {

                                                for (int j = 0; j < filters.getTags().getList().size(); j++) {

                                                    if (inputFilter.getTag().get(i).intValue() == filters.getTags().getList().get(j).getTagId().intValue()) {


                                                        filters.getTags().getList().get(j).setSelected(true);

                                                    }

                                                }
                                            }
                                        }
                                        //start insert tags filter
                                        if(skipTagRebuild==true){
                                            // One-shot flag. The type-11 chips already in the list
                                            // are kept as they are, and the adapter is not
                                            // notified on this path.
                                            skipTagRebuild=false;
                                        }else{


                                            if (getActivity() != null) {


                                                if (((MainActivity) getActivity()).listitemfilter != null) {
                                                    // Walks the chip list from the end so that removing
                                                    // an entry at ii never shifts an entry that has not
                                                    // been visited yet. All type-11 (tag) chips go
                                                    // before the new set is appended.
                                                    for (int ii = ((MainActivity) getActivity()).listitemfilter.size()-1; ii >=0; ii--) {
                                                        if (((MainActivity) getActivity()).listitemfilter.get(ii).getType() == 11) {
                                                            Modelitemfilter modelitemfilter2 = ((MainActivity) getActivity()).listitemfilter.remove(ii);
                                                        }
                                                    }

                                                    // Adds one type-11 chip per server tag, in server
                                                    // order. Each chip's select state copies
                                                    // getSelected(), so the marking loop above must run
                                                    // first or every tag chip would show unselected.
                                                    for (int i = 0; i <  filters.getTags().getList().size(); i++) {


                                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                        modelitemfilter.setId(filters.getTags().getList().get(i).getTagId());
                                                        modelitemfilter.setName(filters.getTags().getList().get(i).getTagName());
                                                        modelitemfilter.setType(11);
                                                        modelitemfilter.setImage(filters.getTags().getList().get(i).getTagImage());

                                                        if(filters.getTags().getList().get(i).getSelected()) {

                                                            modelitemfilter.setSelect(true);
                                                        }else{
                                                            modelitemfilter.setSelect(false);
                                                        }
                                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);

                                                    }
                                                    // The adapter is refreshed here only. Chips added
                                                    // later in this callback rely on a later refresh to
                                                    // appear.
                                                    filterAdapter.notifyDataSetChanged();

                                                }

                                            }

                                        }


//end insert tags filter

                                        if(scrollFilterHint==true) {
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    // The fragment may have detached during the delay,
                                                    // so the activity and its chip list are checked
                                                    // again when the runnable runs.
                                                    if (getActivity() != null) {

                                                        if (((MainActivity) getActivity()).listitemfilter != null) {
                                                            scrollRecyclerView.smoothScrollToPosition(((MainActivity) getActivity()).listitemfilter.size() - 1);
                                                        }


                                                    }

                                                }
                                            }, 500);



                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    if (getActivity() != null) {
                                                        if (((MainActivity) getActivity()).listitemfilter != null) {
                                                            scrollRecyclerView.smoothScrollToPosition(0);
                                                        }
                                                    }

                                                }
                                            }, 1700);

                                            scrollFilterHint=false;
                                        }


                                        //start attrbutes
                                        if(inputFilter.getFilterAttribute()!=null)
                                        {
                                            // Each requested attribute id is looked up in three
                                            // groups: main features, view and owner laws. Every
                                            // match is marked selected and gets a type-3 chip, so
                                            // an id present in more than one group yields more
                                            // than one chip.
                                            for (int i = 0; i < inputFilter.getFilterAttribute().size(); i++) {

                                                for (int j = 0; j < filters.getMainFeatures().getList().size(); j++) {

                                                    if (inputFilter.getFilterAttribute().get(i).intValue() == filters.getMainFeatures().getList().get(j).getAttributeId().intValue()) {


                                                        filters.getMainFeatures().getList().get(j).setSelected(true);
                                                        if (getActivity() != null) {
                                                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                            modelitemfilter.setType(3);
                                                            modelitemfilter.setSelect(true);
                                                            modelitemfilter.setId(filters.getMainFeatures().getList().get(j).getAttributeId());
                                                            modelitemfilter.setName(filters.getMainFeatures().getList().get(j).getAttributeName());
                                                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                        }

                                                    }

                                                }

                                                for (int j = 0; j < filters.getView().getList().size(); j++) {

                                                    if (inputFilter.getFilterAttribute().get(i).intValue() == filters.getView().getList().get(j).getAttributeId().intValue()) {


                                                        filters.getView().getList().get(j).setSelected(true);
                                                        if (getActivity() != null) {
                                                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                            modelitemfilter.setType(3);
                                                            modelitemfilter.setSelect(true);
                                                            modelitemfilter.setId(filters.getView().getList().get(j).getAttributeId());
                                                            modelitemfilter.setName(filters.getView().getList().get(j).getAttributeName());
                                                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                        }
                                                    }

                                                }

                                                for (int j = 0; j < filters.getOwnerLaws().getList().size(); j++) {

                                                    if (inputFilter.getFilterAttribute().get(i).intValue() == filters.getOwnerLaws().getList().get(j).getAttributeId().intValue()) {


                                                        filters.getOwnerLaws().getList().get(j).setSelected(true);
                                                        if (getActivity() != null) {
                                                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                            modelitemfilter.setType(3);
                                                            modelitemfilter.setSelect(true);
                                                            modelitemfilter.setId(filters.getOwnerLaws().getList().get(j).getAttributeId());
                                                            modelitemfilter.setName(filters.getOwnerLaws().getList().get(j).getAttributeName());
                                                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                        }
                                                    }

                                                }
                                            }
                                        }


                                        //end attributes


                                        //start category

                                        for (int i = 0; i < filters.getCategories().getList().size(); i++) {

                                                // Marks the requested category. Like the sort, a
                                                // default category gets no type-8 chip.
                                                if (filters.getCategories().getList().get(i).getId().intValue() == inputFilter.getCategoryId().intValue()) {


                                                    filters.getCategories().getList().get(i).setSelected(true);


                                                    if (filters.getCategories().getList().get(i).getDefault()==false){
                                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                        modelitemfilter.setType(8);
                                                        modelitemfilter.setSelect(true);
                                                        modelitemfilter.setId(filters.getCategories().getList().get(i).getId());
                                                        modelitemfilter.setName(filters.getCategories().getList().get(i).getName());
                                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                    }


                                                }

                                        }



                                        //end category


                                        //start class

                                        for (int i = 0; i < filters.getPriceClass().getList().size(); i++) {

                                            // The price class is only marked in the sheet. No chip
                                            // is added for it.
                                            if (filters.getPriceClass().getList().get(i).getPriceId().intValue() == inputFilter.getPriceclass().intValue()) {


                                                filters.getPriceClass().getList().get(i).setSelected(true);




                                            }

                                        }



                                        //end class


//start specific filters
                                        for (int i=0 ; i<filters.getSpecificString().getList().size();i++){
                                            // The server key is an int, while the requested values
                                            // are held as text. The key is converted to a string
                                            // before the contains test.
                                            String iString=Integer.toString(  filters.getSpecificString().getList().get(i).getKey());

                                            if (inputFilter.getSpecificString()!=null){
                                                if(inputFilter.getSpecificString().contains(iString)){
                                                    filters.getSpecificString().getList().get(i).setSelected(true);
                                                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                    modelitemfilter.setType(9);
                                                    modelitemfilter.setSelect(true);
                                                    modelitemfilter.setId(filters.getSpecificString().getList().get(i).getKey());
                                                    modelitemfilter.setName(filters.getSpecificString().getList().get(i).getValue());
                                                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);


                                                }

                                            }




                                        }
//end specific filters

                                        if (!inputFilter.getLat().equals("")) {
                                            isNearby=false;
                                                if (getActivity() != null) {
                                                    // noNearbyChip stays true only while no type-20
                                                    // chip exists. This keeps repeated responses for
                                                    // the same location search from adding a second
                                                    // nearby chip.
                                                    boolean noNearbyChip = true;
                                                    for (int j = 0; j < ((MainActivity) getActivity()).listitemfilter.size(); j++) {

                                                        if (((MainActivity) getActivity()).listitemfilter.get(j).getType() == 20) {
                                                            noNearbyChip = false;
                                                        }
                                                    }
                                                    if (noNearbyChip == true) {
                                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                        modelitemfilter.setType(20);
                                                        modelitemfilter.setSelect(true);
                                                        modelitemfilter.setName("نزدیک ترین ها");
                                                        clearFilterButton.setVisibility(View.VISIBLE);
                                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);


                                                        // Only the entry with exactly typeResult 8 and
                                                        // typeSort 2 is marked.
                                                        for (int ip = 0; ip < filters.getSort().getList().size(); ip++) {
                                                            filters.getSort().getList().get(ip).setSelected(filters.getSort().getList().get(ip).getTypeResult() == 8 && filters.getSort().getList().get(ip).getTypeSort() == 2);

                                                        }
                                                    }


                                            }
                                        }


                                        // currentPage picks the loader. Pages 0 and 3 call
                                        // requestcode, and pages 1 and 2 call requestcodefilter,
                                        // all with the same inputFilter values. Any other value
                                        // loads nothing.
                                        if (currentPage == 0) {

                                            requestcode(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );

                                            // A null tag title keeps the current heading text.
                                            if (inputFilter.getTagtitle() != null) {
                                                titleText.setText(inputFilter.getTagtitle());
                                            }
                                            // Expects getTag() to be non-null here.
                                            // cityPromptShown is false only when no tag is chosen
                                            // and city is 0, e.g. an empty tag list with city 0
                                            // gives false, and one tag or city 7 gives true.
                                            if (inputFilter.getTag().size() == 0 && inputFilter.getCity() == 0) {
                                                cityPromptShown = false;
                                            } else {
                                                cityPromptShown = true;
                                            }

                                        }
                                        if (currentPage == 1) {

                                            requestcodefilter(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );
                                        }


                                        if (currentPage == 2) {

                                            requestcodefilter(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );
                                        }


                                        if (currentPage == 3) {

                                            requestcode(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );
                                        }

                                    }


                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Modelfilters> call, Throwable t) {
                        loadingLayout2.setVisibility(View.GONE);
                        containerLayout2.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            } catch (Exception erro) {
                loadingLayout2.setVisibility(View.GONE);
                containerLayout2.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }//end if
    }
    regionlisthorizontal horizontalRegionAdapter;

    private interface postsearchregion {
        @GET("SearchRegion")
        Call<ResponseMahale> searchRegion(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("phrase") String phrase, @Query("TypeProduct") int typeResult, @Query("StateId") int StateId, @Query("CityId") int CityId);
    }

    /**
     * The type field selects the result kind: requestsearchmapapi sends 1 and
     * requestsearchmapmahaleapi sends 2. The city header comes from saved preferences, while the
     * city field is the caller's cityId, so the two can differ.
     */
    private interface postsearchmap {
        @FormUrlEncoded
        @POST("searchmapapi")
        Call<ResponseSearchMap> searchmapapi(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Field("text") String text, @Field("lat") String lat, @Field("lng") String lng, @Field("city") int CityId, @Field("type") int type);
    }

    /**
     * Does nothing when Utilty.showstatusnet reports no connection. The result list and blur
     * overlay appear only when the error code is "0".
     */
    public void requestsearchmapapi(String phrase, String lat, String lng, int cityId) {
        if (Utilty.showstatusnet(getActivity())) {


            try {

                progressBar.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
                retrofit.create(postsearchmap.class).searchmapapi(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), phrase, lat, lng, cityId, 1).enqueue(new Callback<ResponseSearchMap>() {
                    @Override
                    public void onFailure(Call<ResponseSearchMap> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseSearchMap> call, Response<ResponseSearchMap> response) {
                        if (response.body() != null) {
                            // The error code is compared through toString(), so "0" matches
                            // whatever type the model uses for it.
                            if (response.body().getErrorCode().toString().equals("0")) {

                                searchRecycler.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                searchRecycler.setLayoutManager(layoutManager);
                                searchmaplist adater = new searchmaplist(getActivity(), response.body().getResult());

                                searchRecycler.setAdapter(adater);
                                blurLayout.setVisibility(View.VISIBLE);

                            }
                        }
                        // Runs for every response, including a null body or a non-zero error code,
                        // so the spinner never stays up after a reply.
                        progressBar.setVisibility(View.GONE);
                        clearSearchButton.setVisibility(View.VISIBLE);

                    }
                });
            } catch (Exception ignored) {
                progressBar.setVisibility(View.GONE);

            }

        }
    }


    /**
     * Same request with type 2. An empty phrase makes it silent: the spinner is not shown and the
     * clear button is not touched, both here and in the callback. requestsearchregion relies on
     * this for its background fallback.
     */
    public void requestsearchmapmahaleapi(String phrase, String lat, String lng, int cityId) {
        if (Utilty.showstatusnet(getActivity())) {


            try {

                if (!phrase.equals("")) {
                    progressBar.setVisibility(View.VISIBLE);
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);

                }
                retrofit.create(postsearchmap.class).searchmapapi(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), phrase, lat, lng, cityId, 2).enqueue(new Callback<ResponseSearchMap>() {
                    @Override
                    public void onFailure(Call<ResponseSearchMap> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseSearchMap> call, Response<ResponseSearchMap> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {

                                searchRecycler.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                searchRecycler.setLayoutManager(layoutManager);
                                searchmaplistnew adater = new searchmaplistnew(getActivity(), response.body().getResult());

                                searchRecycler.setAdapter(adater);


                            }
                        }
                        // Must match the check at the start, so a silent search does not re-show
                        // the clear button it never hid.
                        if (!phrase.equals("")) {
                            progressBar.setVisibility(View.GONE);
                            clearSearchButton.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } catch (Exception ignored) {
                progressBar.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Fills the region list and the location list from one SearchRegion reply.
     */
    public void requestsearchregion(String phrase, int typeResult, int StateId, int CityId) {
        if (Utilty.showstatusnet(getActivity())) {


            try {
                progressBar.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
                retrofit.create(postsearchregion.class).searchRegion(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), phrase, typeResult, StateId, CityId).enqueue(new Callback<ResponseMahale>() {
                    @Override
                    public void onFailure(Call<ResponseMahale> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ResponseMahale> call, Response<ResponseMahale> response) {
                        // Hidden before the body is checked, so any reply, even an error, clears
                        // the spinner.
                        progressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                regionTitle.setText(response.body().getRegionTitle());
                                locationTitle.setText(response.body().getLocationTitle());
                                // When there are popular regions, they wrap in flex rows.
                                // Otherwise the full region list is shown vertically instead.
                                if (response.body().getPopularRegion().size() != 0) {
                                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);
                                    LinearLayoutManager trashMan = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                                    regionRecycler.setLayoutManager(layoutManager);
                                    horizontalRegionAdapter = new regionlisthorizontal(response.body().getPopularRegion());

                                    regionRecycler.setAdapter(horizontalRegionAdapter);
                                } else {
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

                                    regionRecycler.setLayoutManager(layoutManager);
                                    regionlistvertical verticalAdapter = new regionlistvertical(response.body().getRegion());
                                    regionRecycler.setAdapter(verticalAdapter);

                                }
                                // With no popular locations, it falls back to a silent type-2 map
                                // search with empty phrase, lat and lng. That search uses the
                                // saved search city, not the CityId passed in here.
                                if (response.body().getPopularLocation().size() != 0) {
                                    searchRecycler.setVisibility(View.VISIBLE);
                                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);

                                    searchRecycler.setLayoutManager(layoutManager);
                                    locationlisthorizontal adater = new locationlisthorizontal(response.body().getPopularLocation());
                                    searchRecycler.setAdapter(adater);
                                    adater.notifyDataSetChanged();

                                } else {
                                    requestsearchmapmahaleapi(phrase, "", "", prefManager.getsearchcity());
                                }

                            }
                        }

                    }
                });
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Applies a slider item's category, city, tag and area, then reruns the filtered search from
     * scratch. The room count is forced to -1 unless hasRoomFilter is set.
     */
    public void responsesearch(SliderProductData data) {
        inputFilter.setCategoryId(data.getCatId());
        inputFilter.setCity(data.getCity());
        inputFilter.setTag(data.getTagsId());
        inputFilter.setArea(data.getArea());
        if (!hasRoomFilter) inputFilter.setCountRoom(-1);

        emptyText.setText("");
        // Cleared before the request so the new results do not append to the old ones.
        mDataAdapter.clear();

        cityLayout.setVisibility(View.VISIBLE);

        // Reset after clearing, so the new query starts at the first page and not at the page the
        // old results reached.
        inputFilter.setPageNumber(1);
        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());

    }

    /**
     * Opening the sheet marks a search as pending in searchPending.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        searchPending = true;

        bottomSheet = new BottomSheetDialog(getActivity());
        bottomSheet.setContentView(view);

        // This switches the activity's window, not just the sheet, to draw behind the system bars.
        // The insets listener below then pads the sheet content so it stays clear of them.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        LinearLayout linsort = bottomSheet.findViewById(R.id.linsort);

        RecyclerView recyclersort = (RecyclerView) bottomSheet.findViewById(R.id.recyclersort);
        TextView textsort = (TextView) bottomSheet.findViewById(R.id.textsort);

        // The sort section appears only when the server marks the sort filter active. Otherwise
        // its whole row is hidden.
        if (filters.getSort().getFilterStatus()) {
            textsort.setText(filters.getSort().getFilterName());

            // a selected non-default option becomes the only selected one
            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                if (filters.getSort().getList().get(i).getSelected()) {
                    if (!filters.getSort().getList().get(i).getDefault()) {
                        // Unlike showDialogSort, this also clears every default flag. Example: if
                        // option 0 is default and selected and option 2 is selected, afterwards
                        // only option 2 is selected and no option is default. If only the default
                        // option is selected, nothing changes.
                        for (int i2 = 0; i2 < filters.getSort().getList().size(); i2++){
                            filters.getSort().getList().get(i2).setSelected(false);
                            filters.getSort().getList().get(i2).setDefault(false);
                        }
                        filters.getSort().getList().get(i).setSelected(true);

                    }
                }
            }

            GridLayoutManager mLayoutManager;
            // Sort options are laid out in two columns.
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            sortlist mSoftAdapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(mLayoutManager);
            // The grid does not scroll on its own, so the sheet content scrolls as one piece.
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(mSoftAdapter);
        } else linsort.setVisibility(View.GONE);


        bottomSheet.show();

    }

    public void showBottomSheetDialogspecific() {

    }

    /**
     * Full-screen transparent dialog with a slide animation, holding the same sort grid as the
     * bottom sheet.
     */
    public void showDialogSort() {
        searchPending = true;

        filterDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        filterDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        filterDialog.setContentView(R.layout.dialogspecific);


        // Same edge-to-edge switch as the bottom sheet. It also applies to the activity's window.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(filterDialog.findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        LinearLayout linsort = filterDialog.findViewById(R.id.linsort);

        RecyclerView recyclersort = (RecyclerView) filterDialog.findViewById(R.id.recyclersort);
        TextView textsort = (TextView) filterDialog.findViewById(R.id.emkanattx);
        // The close target is the dialog's root layout, so a tap anywhere on it that a child does
        // not handle dismisses the dialog.
        RelativeLayout close = (RelativeLayout) filterDialog.findViewById(R.id.main);

        if (filters.getSort().getFilterStatus()) {
            textsort.setText(filters.getSort().getFilterName());

            // a selected non-default option becomes the only selected one
            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                if (filters.getSort().getList().get(i).getSelected()) {
                    if (!filters.getSort().getList().get(i).getDefault()) {
                        // Records that the user's choice is a non-default option.
                        defaultSelectionPending = false;
                        // Default flags are kept here, so the default option stays marked default
                        // while it loses its selection.
                        for (int i2 = 0; i2 < filters.getSort().getList().size(); i2++){
                            filters.getSort().getList().get(i2).setSelected(false);
                        }
                        filters.getSort().getList().get(i).setSelected(true);

                    }
                }
            }

            GridLayoutManager mLayoutManager;
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            sortlist mSoftAdapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(mLayoutManager);
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(mSoftAdapter);
        } else linsort.setVisibility(View.GONE);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();

            }
        });

        filterDialog.show();

    }
    GeoPoint mLocation;

    Dialog dialog;

    TextView textStart;

    TextView textEnd;
    String checkoutLabel = " \u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u0648\u062c";

    PersianCalendar todayCalendar, nextDayCalender, calendarNext, calendarNext2;
    int savedMonth;
    int scrollmonthfinal;

    calendarrange_adapter adapter;
    public void showDialogSpecific() {
    // Confirm and cancel only dismiss and search while this is true. Either one sets it back to
    // false, so later clicks only update selections.
    searchPending = true;
        dialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        dialog.setContentView(R.layout.dialogspecific);

        // The window draws edge to edge, so the listener pads the dialog root by the system bar
        // insets to keep content clear of the bars.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        LinearLayout linsort = dialog.findViewById(R.id.linsort);
        RecyclerView recyclersort = dialog.findViewById(R.id.recyclersort);
        TextView emkanattx = dialog.findViewById(R.id.emkanattx);
        LinearLayout bottom = dialog.findViewById(R.id.bottom);
        RelativeLayout pnj = dialog.findViewById(R.id.pnj);
        RelativeLayout pnjcancel = dialog.findViewById(R.id.pnjcancel);
        RelativeLayout main = dialog.findViewById(R.id.main);
        bottom.setVisibility(View.VISIBLE);

        // With no specific filter set, the first item is marked as the default.
        if (inputFilter.getSpecific() == 0&& filters.getSpecific()!=null) {
            filters.getSpecific().getList().get(0).setDefaultt(true);
        }
        // Without filter status the section is hidden and no grid adapter is bound.
        if (filters.getSpecific().getFilterStatus()) {
            emkanattx.setText(filters.getSpecific().getFilterName());
        } else {
            linsort.setVisibility(View.GONE);

        }

        if (filters.getSpecific().getFilterStatus()){
            // a selected non-default item keeps only itself selected
            for (int i1 = 0; i1 < filters.getSpecific().getList().size(); i1++) {

                // When several non-default items are selected, each pass clears every flag and
                // keeps only the current item, so the last one in list order wins.
                if (filters.getSpecific().getList().get(i1).getSelected()&&!filters.getSpecific().getList().get(i1).getDefaultt()){

                    for (int j1 = 0; j1 < filters.getSpecific().getList().size(); j1++) {

                        filters.getSpecific().getList().get(j1).setSelected(false);
                        filters.getSpecific().getList().get(j1).setDefaultt(false);
                    }
                    filters.getSpecific().getList().get(i1).setSelected(true);

                }

            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            specificlist specificAdapter= new specificlist(filters.getSpecificString().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(gridLayoutManager);
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(specificAdapter);

        }
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops every type 9 entry before re-adding the current selection, so repeated
                // confirms never leave duplicate entries.
                List<Modelitemfilter> list2 = new ArrayList<>();
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 9) {
                        list2.add(((MainActivity) getActivity()).listitemfilter.get(i));
                    }
                }
                ((MainActivity) getActivity()).listitemfilter.removeAll(list2);

                List<String> list = new ArrayList<>();

                // Reads selections from the same getSpecificString() list that the grid adapter
                // shows.
                for (int i = 0; i < filters.getSpecificString().getList().size(); i++) {

                    if (filters.getSpecificString().getList().get(i).getSelected()) {
                        String item = Integer.toString(filters.getSpecificString().getList().get(i).getKey());
                        list.add(item);

                        Modelitemfilter filter = new Modelitemfilter();
                        filter.setType(9);
                        filter.setSelect(true);
                         filter.setId(filters.getSpecificString().getList().get(i).getKey());

                        filter.setName(filters.getSpecificString().getList().get(i).getValue());
                        ((MainActivity) getActivity()).listitemfilter.add(filter);
                        Utilty.moveItem( ((MainActivity) getActivity()).listitemfilter.size()-1, 3,  ((MainActivity) getActivity()).listitemfilter);
                    }
                }
                String itemsString = "";

                for (int i = 0; i < list.size(); i++) {
                    // Joins keys with commas and no trailing comma, so keys 4 and 7 give "4,7". No
                    // selection gives "".
                    itemsString = i == (list.size() - 1) ? itemsString + list.get(i) : itemsString + list.get(i) + ",";
                }
                inputFilter.setSpecificString(itemsString);
                if (searchPending) {

                    dialog.dismiss();
                    // -1 is sent as the room count when no room filter is active.
                    if (!hasRoomFilter)
                        inputFilter.setCountRoom(-1);

                    emptyText.setText("");

                    filterAdapter.notifyDataSetChanged();

                    if (mDataAdapter != null) {
                        mDataAdapter.clear();

                    }
                    // The adapter was just cleared, so paging restarts at the first page.
                    inputFilter.setPageNumber(1);

                    // Passes 0 in the specific slot; the chosen keys travel only in the specific
                    // string.
                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), 0, inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());

                    searchPending = false;
                }

            }
        });
        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Modelitemfilter> list2 = new ArrayList<>();
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 9) {
                        list2.add(((MainActivity) getActivity()).listitemfilter.get(i));
                    }
                }
                ((MainActivity) getActivity()).listitemfilter.removeAll(list2);


                for (int i = 0; i < filters.getSpecificString().getList().size(); i++) {

                    filters.getSpecificString().getList().get(i).setSelected(false);
                }
                // An empty string sends no specific keys with the request.
                inputFilter.setSpecificString("");

                if (searchPending) {
                    dialog.dismiss();
                    if (!hasRoomFilter)
                        inputFilter.setCountRoom(-1);

                    emptyText.setText("");

                    filterAdapter.notifyDataSetChanged();

                    if (mDataAdapter != null) {
                        mDataAdapter.clear();

                    }
                    inputFilter.setPageNumber(1);

                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), 0, inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                    searchPending = false;
                }
            }
        });

        dialog.show();
    }
    public void showcalendar() {
        // With no saved range, the scroll position, inner range strings and reserved-day list all
        // start from scratch.
        if (!checkSave){
             savedMonth=0;
            scrollmonthfinal=0;
            inerstartday = "";
            inerendday = "";
            listreserve.clear();
            todayCalendar = new PersianCalendar();
        }
        // Drops the inner range even when a range was saved earlier.
        if (clearRangeOnShow) {
            inerstartday = "";
            inerendday = "";
        }
        // The four calendars are the current month and the next three, in list positions 0 to 3.
        todayCalendar = new PersianCalendar();
        nextDayCalender = new PersianCalendar();
        nextDayCalender.setPersianMonth(todayCalendar.getPersianMonth() + 1);
        calendarNext = new PersianCalendar();
        calendarNext.setPersianMonth(todayCalendar.getPersianMonth() + 2);
        calendarNext2 = new PersianCalendar();
        calendarNext2.setPersianMonth(todayCalendar.getPersianMonth() + 3);

        // scroll to the shown month that holds the saved start day
        if (checkSave) {
          // Reads the start day from kharidhome2, not from this fragment's startday. The second
          // "/" field is the Persian month, and getPersianMonth() is matched against it minus one.
          // For example, "1403/05/12" gives 5 and matches the calendar whose month is 4. If no
          // calendar matches, the previous scroll position stays.
          int postion=  Integer.parseInt(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday)).split("/")[1]);

          if (todayCalendar.getPersianMonth()==(postion-1)) {
             savedMonth=0;
              scrollmonthfinal=0;

           }
        if (nextDayCalender.getPersianMonth()==(postion-1)) {
              savedMonth=1;
              scrollmonthfinal=1;
          }
            if (calendarNext.getPersianMonth()==(postion-1)) {
                savedMonth=2;
                scrollmonthfinal=2;
            }


            if (calendarNext2.getPersianMonth()==(postion-1)) {
                savedMonth=3;
                scrollmonthfinal=3;
            }
        }


        dialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        dialog.setContentView(R.layout.calendar_page_new);
        RecyclerView list = dialog.findViewById(R.id.list);
        Button save = (AppCompatButton) dialog.findViewById(R.id.save);
        RelativeLayout rellstatus = dialog.findViewById(R.id.rellstatus);
        textStart = dialog.findViewById(R.id.starttext);
        textEnd = dialog.findViewById(R.id.endtext);
        LinearLayout help = dialog.findViewById(R.id.help);
        help.setVisibility(View.GONE);
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        // Labels are prefilled only when both ends of the range exist.
        if (!inerstartday.equals("") && !inerendday.equals("")) {
            textStart.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));

            textEnd.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));


        }
        adapter = new calendarrange_adapter(getActivity(), persianDay, todayCalendar, nextDayCalender, calendarNext, calendarNext2, textStart, textEnd);

        LinearLayoutManager linearLayoutManager = new PreCachingLayoutManager(getActivity());
        // The position is a month offset from 0 to 3, matching the calendars' order in the
        // adapter.
        linearLayoutManager.scrollToPositionWithOffset(scrollmonthfinal, 0);

        list.setItemAnimator(new DefaultItemAnimator());
        list.setLayoutManager(linearLayoutManager);

        list.setNestedScrollingEnabled(false);

        list.setAdapter(adapter);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against clicks arriving after the fragment has detached from its
                // activity.
                if (getActivity()==null)
                    return;
                if (((MainActivity) getActivity()).listitemfilter == null)
                    return;
                if (!inerstartday.equals("") && !inerendday.equals("")) {

                    if (inerstartday.equals("")||inerendday.equals(""))
                        return;
                    // Stores the current Persian month, while the scroll logic in showcalendar
                    // sets savedMonth to a 0–3 offset.
                    savedMonth =  todayCalendar.getPersianMonth();
                    startday = FormatHelper.toPersianNumber2( com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    endday = FormatHelper.toPersianNumber2( com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    // Makes the next showcalendar keep the chosen range and scroll to the month of
                    // the saved start day.
                    checkSave = true;

                    ((MainActivity) getActivity()).listitemfilter.get(0).setName(Utilty.getfilterpersiandate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)),com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
                    ((MainActivity) getActivity()).listitemfilter.get(0).setDelete(true);

                    ((MainActivity) getActivity()).listitemfilter.get(0).setSelect(true);
                    filterAdapter.notifyDataSetChanged();

                    if (!hasRoomFilter)
                        inputFilter.setCountRoom(-1);

                    emptyText.setText("");

                    if (mDataAdapter != null) {
                        mDataAdapter.clear();

                    }
                    inputFilter.setPageNumber(1);
                    // The request receives the dates as Persian date strings.
                    inputFilter.setStartDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    inputFilter.setEndDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    checkFloat = true;

                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(), inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(), inputFilter.getEndDate(),
                            inputFilter.getCity(), inputFilter.getCountguest(),
                            inputFilter.getPriceclass(), inputFilter.getState(),
                            inputFilter.getTag(), inputFilter.getArea(),
                            inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond()
                            , inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                    // Dismisses only after both ends are set; saving with an incomplete range
                    // leaves the dialog open.
                    dialog.dismiss();

                }
            }
        });

        dialog.show();
    }
    public void showcityhtml(Html html){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v1 = getActivity().getLayoutInflater().inflate(R.layout.cityhtmldialog, null);
        builder.setView(v1);
        final AppCompatButton confirm = v1.findViewById(R.id.yes);
        final AppCompatButton cancel = v1.findViewById(R.id.no);
        final RelativeLayout confirm2 = v1.findViewById(R.id.pnj);
        final RoundedWebView wvInfo = v1.findViewById(R.id.wvInfo);
        cityDialog = builder.create();
        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cityDialog.show();
        wvInfo.setWebViewClient(new WebViewClient());
        wvInfo.loadDataWithBaseURL("", html.getCityHtml(), "text/html", "UTF-8", "");
        wvInfo.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
        wvInfo.setBackgroundColor(0x00000000);
        confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String seenHtmlIds=prefManager.Htmlcode();
                String htmlId=html.getCityHtmlId().toString();
                prefManager.setHtmlcode(seenHtmlIds+htmlId+",");
                cityDialog.dismiss();
            }
        });
    }

    public void showhelp() {
        if (prefManager.MAPNEARBY()) {
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() != null) {
                        Log.i("starthelp","1");
                        final Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                        final Typeface face2 = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");
                        new MaterialTapTargetPrompt.Builder(filterDialog)
                                .setTarget(filterDialog.findViewById(R.id.nearbymap))
                                .setPrimaryTextTypeface(face2)
                                .setSecondaryTextTypeface(face)
                                .setPrimaryText("جستجو در اماکن")
                                .setSecondaryText("میتوانید با وارد کردن نام خیابان، محله، اماکن درمانی، فرهنگی، تفریحی و اداری آنها را در نقشه پیدا نمایید و سپس نزدیکترین اقامتگاه ها به آنها را بیابید")
                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                    @Override
                                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                        if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {

                                            new MaterialTapTargetPrompt.Builder(filterDialog)
                                                    .setTarget(filterDialog.findViewById(R.id.nearbymap))
                                                    .setPrimaryTextTypeface(face2)
                                                    .setSecondaryTextTypeface(face)
                                                    .setPrimaryText("جستجو و نمایش اقامتگاه ها")
                                                    .setSecondaryText("پس از مشخص نمودن موقعیت مکانی مورد نظر بر روی نقشه با استفاده از جستجو اماکن یا حرکت دادن نقشه، میتوانید اینجا کلیک کنید و نتایج را مشاهده کنید")
                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                        @Override
                                                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                                        }
                                                    })
                                                    .show();

                                        }
                                    }
                                })
                                .show();
                        Log.i("starthelp","2");
                    }
                }
            }, 2000);
        }
    }
    public void showsearchdialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v1 = getActivity().getLayoutInflater().inflate(R.layout.searchlayout2, null);
        builder.setView(v1);
        dateDialog = builder.create();
        dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateDialog.show();
    }
    public void showselectcity(Html html){
        if (getActivity() != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final View v1 = getActivity().getLayoutInflater().inflate(R.layout.selectdialogcity, null);
            builder.setView(v1);
            final AppCompatButton confirm = v1.findViewById(R.id.yes);
            final AppCompatButton cancel = v1.findViewById(R.id.no);
            final RelativeLayout confirm2 = v1.findViewById(R.id.pnj);
            final RelativeLayout cancel2 = v1.findViewById(R.id.pnjcancel);
            final RoundedWebView wvInfo = v1.findViewById(R.id.wvInfo);
            cityDialog = builder.create();
            cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cityDialog.show();
            wvInfo.setWebViewClient(new WebViewClient());
            if(html!=null){
                wvInfo.loadDataWithBaseURL("", html.getSearchHtml(), "text/html", "UTF-8", "");
            }
            wvInfo.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
           wvInfo.setBackgroundColor(0x00000000);
            confirm2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityDialog.dismiss();
                    if(!shown) {
                        if (getActivity() != null) {
                            ExampleDialog.display(getActivity().getSupportFragmentManager());
                        }
                    }

                }
            });
            cancel2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityDialog.dismiss();
                }
            });
        }
    }
    AlertDialog cityDialog;
    public void startdialog() {
        if (searchPending) {
            persianCalendar.setPersianMonth(savedMonth);

        } else {
            inerstartday = "";
            inerendday = "";
            listreserve.clear();
            persianCalendar = new PersianCalendar();
        }

        if(clearRangeOnShow){
            inerstartday = "";
            inerendday = "";
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v1 = getLayoutInflater().inflate(R.layout.custom_calender_range, null);
        builder.setView(v1);
        RecyclerView listView = v1.findViewById(R.id.recycler_city);
        LinearLayout rvDays = v1.findViewById(R.id.swiplayout);
        YourScrollableViewPager viewPager =  v1.findViewById(R.id.images_pager);
        nextMonthButton = v1.findViewById(R.id.img_next);
        previousMonthButton = v1.findViewById(R.id.img_previous);
        final RelativeLayout okBtn =v1. findViewById(R.id.rellstatus);
        monthNameText = v1.findViewById(R.id.monthname);
       startTextView = v1.findViewById(R.id.starttext);
        endTextView = v1.findViewById(R.id.endtext);
        applyButton = v1.findViewById(R.id.save);
        daysContainer = v1.findViewById(R.id.llDaysContainer);
        LinearLayout topCalendarLayout = v1.findViewById(R.id.weekid);
        loadingLayout3=v1.findViewById(R.id.rellstatus0);
        loadingLayout3.setVisibility(View.VISIBLE);
        if(!inerstartday.equals("")&&!inerendday.equals("")){
            inerstartday= Utilty.converttogeorgian(startday);
            inerendday= Utilty.converttogeorgian(endday);
            startTextView.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));
            endTextView.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
        }
        Handler handler5 = new Handler();
        handler5.postDelayed(new Runnable() {
            public void run() {
                drawmonth();
            }
        }, 500);
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((persianCalendar.getPersianMonth() == currentMonth) && (persianCalendar.getPersianYear() == currentYear))) {
                    loadingLayout3.setVisibility(View.VISIBLE);

                    if (persianCalendar.getPersianMonth() == 0) {
                        persianCalendar.setPersianMonth(11);
                        persianCalendar.setPersianYear(persianCalendar.getPersianYear() - 1);

                    } else {
                        persianCalendar.setPersianMonth(persianCalendar.getPersianMonth() - 1);
                    }
                    drawmonth();

                }
            }
        });
        previousMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                persianCalendar.setPersianMonth(persianCalendar.getPersianMonth() + 1);
                drawmonth();


            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!inerstartday.equals("") && !inerendday.equals("")) {
                    savedMonth = persianCalendar.getPersianMonth();
                    startday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    endday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    searchPending = true;
                    ((MainActivity) getActivity()).listitemfilter.get(0).setName(Utilty.getfilterpersiandate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)), com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
                    ((MainActivity) getActivity()).listitemfilter.get(0).setDelete(true);
                    filterAdapter.notifyDataSetChanged();
                    if (!hasRoomFilter) {
                        inputFilter.setCountRoom(-1);
                    }

                    emptyText.setText("");
                    mDataAdapter.clear();
                    inputFilter.setPageNumber(1);
                    inputFilter.setStartDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    inputFilter.setEndDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    defaultSelectionPending = true;
                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(), inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(), inputFilter.getEndDate(),
                            inputFilter.getCity(), inputFilter.getCountguest(),
                            inputFilter.getPriceclass(), inputFilter.getState(),
                            inputFilter.getTag(), inputFilter.getArea(),
                            inputFilter.getFilterAttribute(), inputFilter.getCountRoom(),
                            inputFilter.getLastSecond(), inputFilter.getSpecific(),
                            inputFilter.getRegionId(), inputFilter.getReserveReady(),
                            inputFilter.getSpecificString());

                    dateRangeDialog.dismiss();
                }
            }
        });
        dateRangeDialog = builder.create();
        dateRangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateRangeDialog.show();

    }
    public void turnGPSOn(){
        try {
            String provider = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            if(!provider.contains("gps")){ //if gps is disabled
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                getActivity().sendBroadcast(poke);
            }
        } catch (Exception e) {
            // failures are ignored
        }
    }
    public static class ExampleDialog extends DialogFragment {
        homelist1 homeList1;
        arealist1 areaList1;
        citylist1 cityList1;
        public  static final String TAG = "example_dialog";
        taglist1 tagList1;
        String query;
        homelist homeAdapter;
        arealist areaList;
        arealistlocation areaLocationList;
        @Inject
        Retrofit retrofit;
        cityhorizontallist cityHorizontalList;
        citylist cityList;
        taghorizontallist tagHorizontalList;
        taglist tagList;
        static ExampleDialog instance;
        RecyclerView tagRecycler;
        RecyclerView cityRecycler;
        RecyclerView regionRecycler;
        RecyclerView locationHomeRecycler;
        RecyclerView homeResultRecycler;
        TextView homeNotFound;
        TextView melkText;
        EditText searchEdit;
        TextView tourTitleText;
        TextView tourNotFoundText;
        PrefManager prefManager;
        List<TagHome> tagHomes = new ArrayList<>();
        List<CityHome> cityHomes = new ArrayList<>();
        List<RegionHome> regionHomes= new ArrayList<>();
        List<LocationHome> locationHomes= new ArrayList<>();
        List<HomeResult> homeResults= new ArrayList<>();
        List<TagHome> tourTags = new ArrayList<>();
        List<CityHome> tourHomes = new ArrayList<>();
        LinearLayout resultLayout;
        ProgressBar progressBar;
        LinearLayout cityContainer;

        List<RegionHome> regionTours = new ArrayList<RegionHome>();
        List<HomeResult> tourResults = new ArrayList<HomeResult>();

        public ExampleDialog() {
            new ArrayList<>();
            new ArrayList<>();
        }
        public static ExampleDialog display(FragmentManager fragmentManager){
            instance = new ExampleDialog();
            instance.show(fragmentManager,"example_dialog");
            return instance;
        }
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if(dialog!=null){
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL,R.style.AppTheme_FullScreenDialog);
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.searchlayout2,container,false);
            init(view);
            ((Application) getActivity().getApplication()).getNetComponentjadid("example_user").inject(this);
            prefManager = new PrefManager(getActivity());

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    query = s.toString();
                    tagHomes.clear();
                    cityHomes.clear();
                    regionHomes.clear();
                    homeResults.clear();
                    tourTags.clear();
                    tourHomes.clear();
                    regionTours.clear();
                    tourResults.clear();

                    if (tagList != null)
                        tagList.notifyDataSetChanged();
                    if (cityList != null)
                        cityList.notifyDataSetChanged();
                    if (areaList != null)
                        areaList.notifyDataSetChanged();

                    if (homeAdapter != null)
                        homeAdapter.notifyDataSetChanged();

                    if(tagList1!=null)
                        tagList1.notifyDataSetChanged();
                    if(cityList1!=null)
                        cityList1.notifyDataSetChanged();
                    if(areaList1!=null)
                        areaList1.notifyDataSetChanged();
                    if(homeList1!=null)
                        homeList1.notifyDataSetChanged();


                    Handler handler=new Handler();
                    Runnable runnable=new Runnable() {
                        @Override
                        public void run() {
                            getsearch(query, 1);
                        }
                    };
                    handler.postDelayed(runnable,500);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            tourTitleText.setVisibility(View.GONE);
            tourNotFoundText.setVisibility(View.GONE);
            homeNotFound.setVisibility(View.GONE);
            tourNotFoundText.setVisibility(View.GONE);
           getsearch(query,1);

            load();
            showKeyboard(searchEdit);
            progressBar.setVisibility(View.GONE);


            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }
        public static  void dissmiiss(){
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            shown = false;
            super.onDismiss(dialog);
        }
        @Override
        public void show(FragmentManager manager, String tag) {
            if (shown) return;
            super.show(manager, tag);
            shown = true;
        }
        public void load2(List<TagHome> tagHomes,List<CityHome> cityHomes) {
            if (tagHomes.size() != 0){
                tagRecycler.setVisibility(View.VISIBLE);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(),FlexDirection.ROW,FlexWrap.WRAP);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);

                tagRecycler.setLayoutManager(flexboxLayoutManager);
                tagHorizontalList = new taghorizontallist(tagHomes);
                tagRecycler.setAdapter(tagHorizontalList);
            }
            if (cityHomes.size() != 0){
                cityRecycler.setVisibility(View.VISIBLE);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(),FlexDirection.ROW,FlexWrap.WRAP);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);

                cityRecycler.setLayoutManager(flexboxLayoutManager);
                cityHorizontalList = new cityhorizontallist(cityHomes);
                cityRecycler.setAdapter(cityHorizontalList);
            }
        }

        public void load() {
            if (tagHomes.size() != 0){
                tagRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                tagRecycler.setLayoutManager(linearLayoutManager);
                tagList = new taglist(tagHomes);
                tagRecycler.setAdapter(tagList);
            }
            if (cityHomes.size() != 0){
                if (regionHomes.size() == 0){
                    CityHome cityHome = new CityHome();
                    cityHome.setText("سایر شهرها");
                    cityHomes.add(cityHome);
                }
                cityRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                cityRecycler.setLayoutManager(linearLayoutManager);
                cityList = new citylist(cityHomes);
                cityRecycler.setAdapter(cityList);
            }else{
                if (regionHomes.size() == 0){
                    CityHome cityHome = new CityHome();
                    cityHome.setText("سایر شهرها");
                    cityHomes.add(cityHome);
                }
                cityRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                cityRecycler.setLayoutManager(linearLayoutManager);
                cityList = new citylist(cityHomes);
                cityRecycler.setAdapter(cityList);
            }
            if (regionHomes.size() != 0){
                RegionHome cityHome = new RegionHome();
                cityHome.setText("سایر شهرها");
                regionHomes.add(cityHome);

                regionRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                regionRecycler.setLayoutManager(linearLayoutManager);
                areaList = new arealist(regionHomes);
                regionRecycler.setAdapter(areaList);
            }
            if (locationHomes.size() != 0){
                locationHomeRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                locationHomeRecycler.setLayoutManager(linearLayoutManager);
                areaLocationList = new arealistlocation(locationHomes);
                locationHomeRecycler.setAdapter(areaLocationList);
            }
            if (homeResults.size() != 0){
                homeResultRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                homeResultRecycler.setLayoutManager(linearLayoutManager);
                homeAdapter = new homelist(homeResults);
                homeResultRecycler.setAdapter(homeAdapter);
            }

            if(tagHomes.size()==0 && cityHomes.size()==0 && regionHomes.size()==0 && homeResults.size()==0 && locationHomes.size()==0) {
                homeNotFound.setVisibility(View.VISIBLE);
            }
            else{
                homeNotFound.setVisibility(View.GONE);
            }
        }

        public void init(View view){
            tagRecycler = view.findViewById(R.id.recyclerTagHome);
            cityRecycler = view.findViewById(R.id.recyclerCityHome);
            regionRecycler = view.findViewById(R.id.recyclerRegionHome);
            locationHomeRecycler = view.findViewById(R.id.recyclerLocationHome);
            homeResultRecycler = view.findViewById(R.id.recyclerHomeResult);
            RecyclerView homeRecycler1 = view.findViewById(R.id.recyclerTagTour);
            RecyclerView areaRecycler1 = view.findViewById(R.id.recyclerTourHome);
            RecyclerView cityRecycler1 = view.findViewById(R.id.recyclerRegionTour);
            RecyclerView homeResultRecycler1 = view.findViewById(R.id.recyclerTourResult);
            homeNotFound = view.findViewById(R.id.homenotfound);
            tourNotFoundText = view.findViewById(R.id.tournotfound);
            resultLayout = view.findViewById(R.id.linresult);
            cityContainer = view.findViewById(R.id.linsearch);

            progressBar = view.findViewById(R.id.progress);
            searchEdit = view.findViewById(R.id.editsearch);
            tourTitleText = view.findViewById(R.id.texttour);
            melkText = view.findViewById(R.id.textmelk);
        }

        public void getsearch(String s,int tid){
            progressBar.setVisibility(View.VISIBLE);
            Utilty.showstatusnet(getActivity());
            if(Utilty.showstatusnet(getActivity())){
                try {
                    resultLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    retrofit.create(searchservise.class).getcityandregion(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), s, tid).enqueue(new retrofit2.Callback<Responsecityregion>() {
                        @Override
                        public void onResponse(Call<Responsecityregion> call, Response<Responsecityregion> response) {
                            if(response.body()!=null){
                                if(response.body().getErrorCode() == 0 ){
                                    tagHomes = response.body().getTagHome();
                                    cityHomes = response.body().getCityHome();
                                    regionHomes = response.body().getRegionHome();
                                    locationHomes = response.body().getLocationHome();
                                    homeResults = response.body().getHomeResult();

                                    tourTags = response.body().getTagTour();
                                    tourHomes = response.body().getTourHome();
                                    regionTours = response.body().getRegionTour();
                                    tourResults = response.body().getTourResult();
                                    String mystring = "مقاصد پیشنهادی";
                                    if(s == null || s.equals("")) {
                                        melkText.setText(mystring);
                                    }
                                    else {
                                        mystring = "مقاصد یافت شده";
                                        melkText.setText(mystring);
                                    }


                                    if(s == null || s.equals("")) {
                                        load2(tagHomes, cityHomes);
                                    }else{
                                        load();
                                    }


                                }
                                else {
                                    Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<Responsecityregion> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    return;
                }catch (Exception e){
                    // a failed request falls through and hides the progress bar
                }

            }
            progressBar.setVisibility(View.GONE);
        }

        private interface searchservise {
            @GET("getcityandregion")
            Call<Responsecityregion> getcityandregion(
                    @Header("ucode") String ucode,
                    @Header("Token") String token,
                    @Header("IMEI") String imei,
                    @Header("username") String username,
                    @Header("password") String password,
                    @Header("city") int city,
                    @Header("version") String version,
                    @Query("phrase") String phrase,
                    @Query("TypeProduct") int typeproduct
            );
        }

        public void showKeyboard(EditText edittext){
            edittext.requestFocus();

            edittext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edittext, 0);
                }
            },200);
        }
        public void showhelp2() {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
            Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");

            MaterialTapTargetPrompt.Builder build = new MaterialTapTargetPrompt.Builder(this)
                    .setTarget(cityContainer)
                    .setPrimaryTextTypeface(typeface1)
                    .setSecondaryTextTypeface(typeface)
                    .setPrimaryText("جستجو و انتخاب سایر شهرها یا مناطق")
                    .setSecondaryText("لطفا نام شهر یا روستا، نام منطقه یا نام محله مورد نظر را وارد نمایید و سپس از میان نتایج نشان داده شده مقصد مورد نظر را انتخاب نموده و اقامتگاه های آن را مشاهده نمایید.\nمیهمان شو در صدها شهر و منطقه ایران هزاران اقامتگاه متفاوت برای رزرو دارد.")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                        }
                    });
            build.show();


        }
        List<RegionHome> regionList = new ArrayList<>();


        /**
         * Region list shown as tags; a click filters by the region's city, state and area and
         * posts the result.
         */
        public class arealist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            List<RegionHome> regions;

            public static final int WithImage = 0;
            public static final int WithoutImage = 1;


            /**
             * The list is stored, not copied; later changes by the caller show after the adapter
             * is notified.
             */
            public arealist1(List<RegionHome> regions) {
                this.regions = regions;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // getItemViewType always returns WithImage, so only this branch is reached and the
                // null return below is never hit.
                switch (viewType) {
                    case (WithImage):
                        View view0 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);

                        return new ImageViewHolder(view0);

                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ((ImageViewHolder) holder).tagText.setText(regions.get(position).getText());

            }


            @Override
            public int getItemCount() {
                return regions.size();
            }


            /**
             * Holds one tag row; the click listener is attached once here and reads the current
             * position on each click.
             */
            public class ImageViewHolder extends RecyclerView.ViewHolder {

                RelativeLayout itemLayout;
                TextView tagText;


                public ImageViewHolder(View convertView) {


                    super(convertView);

                    // item_tag must contain tag_text and a RelativeLayout with id item, or the
                    // cast or the listener setup fails.
                    tagText = (TextView) convertView.findViewById(R.id.tag_text);
                    itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SliderProductData sl= new SliderProductData();
                            // Reads the list through adapter() at click time with
                            // getAdapterPosition(), so the item is the one at the holder's current
                            // position, not the position it was bound at.
                            sl.setCity(adapter().regions.get(getAdapterPosition()).getCityId());
                            sl.setState(adapter().regions.get(getAdapterPosition()).getStateId());
                            sl.setArea(adapter().regions.get(getAdapterPosition()).getAreaSearch());
                            // Every click from these lists sets cat id 1.
                            sl.setCatId(1);

                            // Coordinates are copied only when lat is present and non-empty;
                            // otherwise the SliderProductData keeps its own lat and lng.
                            if(adapter().regions.get(getAdapterPosition()).getLat()!=null)
                                if(!adapter().regions.get(getAdapterPosition()).getLat().equals("")) {
                                    sl.setLat(adapter().regions.get(getAdapterPosition()).getLat());
                                    sl.setLng(adapter().regions.get(getAdapterPosition()).getLng());
                                }
                            if(instance!=null)
                                instance.dismiss();
                            // Region clicks pass the region id here; city and tag clicks pass 0 in
                            // the same argument.
                            EventBus.getDefault().postSticky(new checktag2(sl,adapter().regions.get(getAdapterPosition()).getId(),false,""));


                        }
                    });
                }

                /**
                 * Gives the anonymous click listener a named handle to the enclosing adapter and
                 * its current list.
                 */
                final arealist1 adapter() {
                    return arealist1.this;
                }
            }
        }

        /**
         * City list shown as tags; a click filters by city and state only and sets no area or
         * title.
         */
        public class citylist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            List<CityHome> cities;

            public static final int WithImage = 0;
            public static final int WithoutImage = 1;


            public citylist1(List<CityHome> cities) {
                this.cities = cities;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                switch (viewType) {
                    case (WithImage):
                        View view0 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);

                        return new ImageViewHolder(view0);

                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ((ImageViewHolder) holder).tagText.setText(cities.get(position).getText());

            }


            @Override
            public int getItemCount() {
                return cities.size();
            }


            public class ImageViewHolder extends RecyclerView.ViewHolder {

                RelativeLayout itemLayout;
                TextView tagText;


                public ImageViewHolder(View convertView) {


                    super(convertView);

                    tagText = (TextView) convertView.findViewById(R.id.tag_text);
                    itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SliderProductData sl= new SliderProductData();
                            sl.setCity(adapter().cities.get(getAdapterPosition()).getCityId());
                            sl.setState(adapter().cities.get(getAdapterPosition()).getStateId());
                            sl.setCatId(1);
                            if(adapter().cities.get(getAdapterPosition()).getLat()!=null)
                                if(!adapter().cities.get(getAdapterPosition()).getLat().equals("")) {
                                    sl.setLat(adapter().cities.get(getAdapterPosition()).getLat());
                                    sl.setLng(adapter().cities.get(getAdapterPosition()).getLng());
                                }
                            if(instance!=null)
                                instance.dismiss();
                            // Cities have no id passed here, so 0 goes in the second argument.
                            EventBus.getDefault().postSticky(new checktag2(sl,0,false,""));


                        }
                    });
                }

                final citylist1 adapter() {
                    return citylist1.this;
                }
            }
        }
        /**
         * Region list like arealist1, except that one fixed label opens help and the region text
         * is also sent as the title.
         */
        public class arealist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            List<RegionHome> regions;

            public static final int WithImage = 0;
            public static final int WithoutImage = 1;


            public arealist(List<RegionHome> regions) {
                this.regions = regions;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                switch (viewType) {
                    case (WithImage):
                        View view0 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);

                        return new ImageViewHolder(view0);

                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ((ImageViewHolder) holder).tagText.setText(regions.get(position).getText());

            }


            @Override
            public int getItemCount() {
                return regions.size();
            }


            public class ImageViewHolder extends RecyclerView.ViewHolder {

                RelativeLayout itemLayout;
                TextView tagText;


                public ImageViewHolder(View convertView) {


                    super(convertView);

                    tagText = (TextView) convertView.findViewById(R.id.tag_text);
                    itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A region whose text equals this fixed label opens showhelp2() and
                            // returns, so nothing is posted and the dialog stays open.
                            if(adapter().regions.get(getAdapterPosition()).getText().equals("\u0633\u0627\u06cc\u0631 \u0634\u0647\u0631\u0647\u0627")){
                                showhelp2();
                                return;
                            }

                            // Unlike arealist1, this also copies the region text into the title,
                            // so subscribers can show which region was picked.
                            SliderProductData sl= new SliderProductData();
                            sl.setCity(adapter().regions.get(getAdapterPosition()).getCityId());
                            sl.setState(adapter().regions.get(getAdapterPosition()).getStateId());
                            sl.setArea(adapter().regions.get(getAdapterPosition()).getAreaSearch());
                            sl.setTitle(adapter().regions.get(getAdapterPosition()).getText());
                            sl.setCatId(1);

                            // Lng is copied only when lat is non-null and non-empty; lng is not
                            // checked itself, so both fields are set together or neither is.
                            if(adapter().regions.get(getAdapterPosition()).getLat()!=null)
                                if(!adapter().regions.get(getAdapterPosition()).getLat().equals("")) {
                                    sl.setLat(adapter().regions.get(getAdapterPosition()).getLat());
                                    sl.setLng(adapter().regions.get(getAdapterPosition()).getLng());
                                }
                            if(instance!=null)
                                instance.dismiss();
                            // Sticky, so a subscriber that registers after this post still
                            // receives the last checktag2; the region id goes in the second
                            // argument.
                            EventBus.getDefault().postSticky(new checktag2(sl,adapter().regions.get(getAdapterPosition()).getId(),false,""));


                        }
                    });
                }

                final arealist adapter() {
                    return arealist.this;
                }
            }
        }
        /**
         * Tag list; a click sends the tag id, tag and text instead of city, state or area.
         */
        public class taglist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            List<TagHome> tags;

            public static final int WithImage = 0;
            public static final int WithoutImage = 1;


            public taglist1(List<TagHome> tags) {
                this.tags = tags;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                switch (viewType) {
                    case (WithImage):
                        View view0 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);

                        return new ImageViewHolder(view0);

                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ((ImageViewHolder) holder).tagText.setText(tags.get(position).getText());

            }


            @Override
            public int getItemCount() {
                return tags.size();
            }


            public class ImageViewHolder extends RecyclerView.ViewHolder {

                RelativeLayout itemLayout;
                TextView tagText;


                public ImageViewHolder(View convertView) {


                    super(convertView);

                    tagText = (TextView) convertView.findViewById(R.id.tag_text);
                    itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SliderProductData sl= new SliderProductData();
                            // Only tag fields and the title are set; city, state and area stay at
                            // the SliderProductData defaults.
                            sl.setTagsId(adapter().tags.get(getAdapterPosition()).getTagId());
                            sl.setTags(adapter().tags.get(getAdapterPosition()).getTag());
                            sl.setTitle(adapter().tags.get(getAdapterPosition()).getText());
                            sl.setCatId(1);

                            if(adapter().tags.get(getAdapterPosition()).getLat()!=null)
                                if(!adapter().tags.get(getAdapterPosition()).getLat().equals("")) {
                                    sl.setLat(adapter().tags.get(getAdapterPosition()).getLat());
                                    sl.setLng(adapter().tags.get(getAdapterPosition()).getLng());
                                }
                            if(instance!=null)
                                instance.dismiss();
                            // Tags pass 0 in the id argument, as cities do.
                            EventBus.getDefault().postSticky(new checktag2(sl,0,false,""));


                        }
                    });
                }

                final taglist1 adapter() {
                    return taglist1.this;
                }
            }
        }

        /**
         * Listing results with images; a click opens homeactivityy for the listing's id.
         */
        public class homelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            List<HomeResult> items;

            public static final int WithImage = 0;
            public static final int WithoutImage = 1;


            public homelist(List<HomeResult> items) {
                this.items = items;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                switch (viewType) {
                    case (WithImage):
                        View view0 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.itemsearch, parent, false);

                        return new ImageViewHolder(view0);

                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                // Glide runs only when the URL is non-null and non-empty; the "310" argument to
                // Utilty.sizepic matches the one in homelist1.
                if(items.get(position).getUrlImage()!=null&&!items.get(position).getUrlImage().equals(""))
                    Glide.with(((ImageViewHolder) holder).picture.getContext()).load(Utilty.sizepic(items.get(position).getUrlImage(), "310")).into(((ImageViewHolder) holder).picture);


                ((ImageViewHolder) holder).nameText.setText(items.get(position).getName());
                ((ImageViewHolder) holder).cityText.setText(items.get(position).getCityName());
                ((ImageViewHolder) holder).priceText.setText("از " + FormatHelper.toPersianNumber(items.get(position).getPrice().toString()));
                ((ImageViewHolder) holder).typeText.setText(items.get(position).getCategoryName());

            }


            @Override
            public int getItemCount() {
                return items.size();
            }


            public class ImageViewHolder extends RecyclerView.ViewHolder {

                RelativeLayout itemLayout;
                SelectableRoundedImageView picture;
                TextView nameText;
                TextView cityText;
                TextView priceText;
                TextView typeText;

                public ImageViewHolder(View convertView) {


                    super(convertView);

                    // itemsearch must contain these ids, and rellitem must be a RelativeLayout for
                    // the cast to hold.
                    picture = (SelectableRoundedImageView) convertView.findViewById(R.id.pic);
                    nameText = (TextView) convertView.findViewById(R.id.name);
                    cityText = (TextView) convertView.findViewById(R.id.city);
                    priceText = (TextView) convertView.findViewById(R.id.price);
                    itemLayout = (RelativeLayout) convertView.findViewById(R.id.rellitem);
                    typeText = (TextView) convertView.findViewById(R.id.type);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The dialog is dismissed before the detail activity starts.
                            if(instance!=null)
                                instance.dismiss();
                            // getActivity() here belongs to the enclosing ExampleDialog, not to
                            // homefragment3.
                            Intent intent = new Intent(getActivity(), homeactivityy.class);
                            // The detail screen reads the listing id from the "id" extra.
                            intent.putExtra("id", adapter().items.get(getAdapterPosition()).getId());

                            getActivity().startActivity(intent);

                        }
                    });
                }

                final homelist adapter() {
                    return homelist.this;
                }
            }
        }
        /**
         * Same layout and binding as homelist, but a click opens touractivity instead of
         * homeactivityy.
         */
        public class homelist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            List<HomeResult> items;

            public static final int WithImage = 0;
            public static final int WithoutImage = 1;


            public homelist1(List<HomeResult> items) {
                this.items = items;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                switch (viewType) {
                    case (WithImage):
                        View view0 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.itemsearch, parent, false);

                        return new ImageViewHolder(view0);

                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                // Unlike homelist, the image is loaded with no check on the URL, so every item
                // passes its URL to Utilty.sizepic.
                Glide.with(((ImageViewHolder) holder).picture.getContext()).load(Utilty.sizepic(items.get(position).getUrlImage(), "310")).into(((ImageViewHolder) holder).picture);
                ((ImageViewHolder) holder).nameText.setText(items.get(position).getName());
                ((ImageViewHolder) holder).cityText.setText(items.get(position).getCityName());
                ((ImageViewHolder) holder).priceText.setText("از " + FormatHelper.toPersianNumber(items.get(position).getPrice().toString()));
                ((ImageViewHolder) holder).typeText.setText(items.get(position).getCategoryName());

            }


            @Override
            public int getItemCount() {
                return items.size();
            }


            public class ImageViewHolder extends RecyclerView.ViewHolder {

                RelativeLayout itemLayout;
                SelectableRoundedImageView picture;
                TextView nameText;
                TextView cityText;
                TextView priceText;
                TextView typeText;

                public ImageViewHolder(View convertView) {


                    super(convertView);

                    picture = (SelectableRoundedImageView) convertView.findViewById(R.id.pic);
                    nameText = (TextView) convertView.findViewById(R.id.name);
                    cityText = (TextView) convertView.findViewById(R.id.city);
                    priceText = (TextView) convertView.findViewById(R.id.price);
                    itemLayout = (RelativeLayout) convertView.findViewById(R.id.rellitem);
                    typeText = (TextView) convertView.findViewById(R.id.type);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(instance!=null)
                                instance.dismiss();
                            // Same "id" extra as homelist, sent to touractivity.
                            Intent intent = new Intent(getActivity(), touractivity.class);
                            intent.putExtra("id", adapter().items.get(getAdapterPosition()).getId());

                            getActivity().startActivity(intent);

                        }
                    });
                }

                final homelist1 adapter() {
                    return homelist1.this;
                }
            }
        }
        List<RegionHome> regions=new ArrayList<>();


        /**
         * Location rows use the item_tag layout. Unlike the tag and city adapters, this one passes
         * the location id into checktag2.
         */
        public class arealistlocation extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            /**
             * getItemViewType below only ever returns WithImage, so the WithoutImage case is never
             * reached.
             */
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<LocationHome> locations = new ArrayList<>();

            public arealistlocation(List<LocationHome> locations)
            {
                // Keeps a reference to the caller's list, not a copy. Changes the caller makes to
                // it show here once the adapter is notified.
                this.locations = locations;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                // The cast holds because getItemViewType always returns WithImage, so every holder
                // here is an ImageViewHolder.
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                    imageViewHolder.textView.setText(locations.get(position).getText());

            }

            @Override
            public int getItemCount() {
                return locations.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout itemLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    // These ids belong to item_tag. The horizontal adapters inflate
                    // item_tag_horizontal and look up text and main instead.
                    textView = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A row with this exact label calls showhelp2 and returns before the
                            // dismiss, so the dialog stays open and no event is posted. The lookup
                            // assumes getAdapterPosition is a valid index. It is -1 (NO_POSITION)
                            // while an adapter update is pending.
                            if (locations.get(getAdapterPosition()).getText().equals("سایر شهرها")) {
                                showhelp2();
                                return;
                            }



                                SliderProductData s = new SliderProductData();
                                s.setCity(locations.get(getAdapterPosition()).getCityId());
                                s.setState(locations.get(getAdapterPosition()).getStateId());
                                s.setArea(locations.get(getAdapterPosition()).getLocationSearch());
                                s.setTitle(locations.get(getAdapterPosition()).getText());
                                // Every event built in this dialog carries category id 1.
                                s.setCatId(1);


                                // Lat and lng are copied only when lat is non-null and non-empty.
                                // Lng is not checked on its own. Otherwise both stay at
                                // SliderProductData's defaults.
                                if (locations.get(getAdapterPosition()).getLat()!=null)
                                {
                                    if (!locations.get(getAdapterPosition()).getLat().equals(""))
                                    {
                                        s.setLat(locations.get(getAdapterPosition()).getLat());
                                        s.setLng(locations.get(getAdapterPosition()).getLng());
                                    }



                                }

                                if (instance!=null) {
                                    instance.dismiss();
                                }
                                // The location's id goes in the second argument. The tag and city
                                // adapters always pass 0 there.
                                checktag2 tag2 = new checktag2(s
                                        , locations.get(getAdapterPosition()).getId(),false,"");

                                // Sticky posting makes EventBus keep this event, so a subscriber
                                // that registers after the dialog closes still receives it. Each
                                // new checktag2 replaces the previously kept one.
                                EventBus.getDefault().postSticky(tag2);





                        }
                    });
                }
            }
        }



        public class taghorizontallist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags = new ArrayList<>();

            public taghorizontallist(List<TagHome> tags)
            {
                this.tags = tags;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag_horizontal, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(tags.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout mainLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.text);
                    mainLayout = itemView.findViewById(R.id.main);

                    // Unlike the location and city handlers, this one dismisses the dialog before
                    // any check. A click on an empty list therefore closes the dialog without
                    // posting anything.
                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (instance!=null) {
                                instance.dismiss();
                            }
                            // Guards the lookups below when the list is empty.
                            if (tags.size()!=0) {
                                SliderProductData s = new SliderProductData();
                                s.setTagsId(tags.get(getAdapterPosition()).getTagId());
                                s.setTags(tags.get(getAdapterPosition()).getTag());
                                s.setTitle(tags.get(getAdapterPosition()).getText());
                                if (tags.get(getAdapterPosition()).getLat()!=null)
                                {
                                    if (!tags.get(getAdapterPosition()).getLat().equals(""))
                                    {
                                        s.setLat(tags.get(getAdapterPosition()).getLat());
                                        s.setLng(tags.get(getAdapterPosition()).getLng());
                                    }
                                }
                                // The tag path sets only tag ids, tag and title, plus lat and lng.
                                // City, state and area are left unset.
                                s.setCatId(1);


                                // Tag clicks pass 0 as the id, because the tag travels inside
                                // SliderProductData instead.
                                checktag2 tag2 = new checktag2(s, 0,false,"");

                                EventBus.getDefault().postSticky(tag2);



                            }



                        }
                    });
                }
            }
        }



        public class taglist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags = new ArrayList<>();

            public taglist(List<TagHome> tags)
            {
                this.tags = tags;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(tags.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            /**
             * Same click result as taghorizontallist, but with no empty-list guard. The lookups
             * rely on the clicked position being valid.
             */
            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout itemLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (instance!=null) {
                                instance.dismiss();
                            }



                            SliderProductData s=new SliderProductData();
                            s.setTagsId(tags.get(getAdapterPosition()).getTagId());
                            s.setTags(tags.get(getAdapterPosition()).getTag());
                            s.setTitle(tags.get(getAdapterPosition()).getText());
                            if (tags.get(getAdapterPosition()).getLat()!=null)
                            {
                                if (!tags.get(getAdapterPosition()).getLat().equals(""))
                                {
                                    s.setLat(tags.get(getAdapterPosition()).getLat());
                                    s.setLng(tags.get(getAdapterPosition()).getLng());
                                }
                            }
                            s.setCatId(1);
                            checktag2 tag2 = new checktag2(s, 0,false,"");

                            EventBus.getDefault().postSticky(tag2);




                        }
                    });
                }
            }
        }



        public class citylist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities = new ArrayList<>();

            public citylist(List<CityHome> cities)
            {
                this.cities = cities;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(cities.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout itemLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.tag_text);
                    itemLayout = itemView.findViewById(R.id.item);

                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This label check runs before the dismiss, so the dialog stays open
                            // for it, as in the location adapter.
                            if (cities.get(getAdapterPosition()).getText().equals("سایر شهرها")) {
                                showhelp2();
                                return;
                            }

                            if (instance!=null) {
                                instance.dismiss();
                            }



                            SliderProductData s=new SliderProductData();

                            // This title is overwritten by setTitle(getText()) three lines down,
                            // so the posted title is the row text, not the city name.
                            s.setTitle(cities.get(getAdapterPosition()).getCityName());
                            s.setCity(cities.get(getAdapterPosition()).getCityId());
                            s.setState(cities.get(getAdapterPosition()).getStateId());
                            s.setTitle(cities.get(getAdapterPosition()).getText());
                            s.setCatId(1);
                            // Same lat and lng rule as the other adapters: both are copied only
                            // when lat is non-null and non-empty.
                            if (cities.get(getAdapterPosition()).getLat()!=null)
                            {
                                if (!cities.get(getAdapterPosition()).getLat().equals(""))
                                {
                                    s.setLat(cities.get(getAdapterPosition()).getLat());
                                    s.setLng(cities.get(getAdapterPosition()).getLng());
                                }



                            }

                            checktag2 tag2 = new checktag2(s, 0,false,"");

                            EventBus.getDefault().postSticky(tag2);




                        }
                    });
                }
            }
        }

        /**
         * Horizontal version of citylist, using the item_tag_horizontal layout and its text and
         * main ids.
         */
        public class cityhorizontallist extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities = new ArrayList<>();

            public cityhorizontallist(List<CityHome> cities)
            {
                this.cities = cities;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                //Identify the type of view from the viewType
                RecyclerView.ViewHolder viewHolder = null;
                View itemView = null;
                switch (viewType) {
                    case WithImage:
                        itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_tag_horizontal, parent, false);
                        viewHolder = new ImageViewHolder(itemView);
                        break;

                    case WithoutImage:
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.textView.setText(cities.get(position).getText());



            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder
            {
                TextView textView;
                RelativeLayout mainLayout;
                public ImageViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.text);
                    mainLayout = itemView.findViewById(R.id.main);

                    mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Returns before the label check, so an empty list neither opens
                            // showhelp2 nor dismisses the dialog.
                            if (cities.size()==0)
                                return;

                            if (cities.get(getAdapterPosition()).getText().equals("سایر شهرها")) {
                                showhelp2();


                                return;
                            }

                            if (instance!=null) {
                                instance.dismiss();
                            }



                            SliderProductData s=new SliderProductData();

                            // As in citylist, the later setTitle(getText()) replaces this value.
                            s.setTitle(cities.get(getAdapterPosition()).getCityName());
                            s.setCity(cities.get(getAdapterPosition()).getCityId());
                            s.setState(cities.get(getAdapterPosition()).getStateId());
                            s.setTitle(cities.get(getAdapterPosition()).getText());
                            s.setCatId(1);
                            if (cities.get(getAdapterPosition()).getLat()!=null)
                            {
                                if (!cities.get(getAdapterPosition()).getLat().equals(""))
                                {
                                    s.setLat(cities.get(getAdapterPosition()).getLat());
                                    s.setLng(cities.get(getAdapterPosition()).getLng());
                                }



                            }

                            checktag2 tag2 = new checktag2(s, 0,false,"");

                            EventBus.getDefault().postSticky(tag2);




                        }
                    });
                }
            }
        }
    }
    RelativeLayout loading;
    String cityTitle;

    PersianCalendar startCalendar, endCalendar;
    tagslist tagAdapter;
    String checkInLabel = " تاریخ ورود";
    String checkOutLabel = " تاریخ خروج";
    String selectCityLabel = "انتخاب شهر";
    Boolean canLoadMore = Boolean.TRUE;
    Boolean filtered = Boolean.FALSE;
    City selectedCity = new City();
    boolean refreshing = false;
    boolean helpShown = false;
    PersianCalendar dateCalendar;

    /**
     * Bottom sheet that only inflates fragment_bottom_sheet_dialog and holds no state of its own.
     */
    public class BottomSheetFragment extends BottomSheetDialogFragment
    {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        }
    }
    /**
     * Adapter for the main attribute list; tapping a row toggles that attribute as a filter.
     */
    public class mainlist  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List____> items;

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;
        Activity activity;



        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity= activity;

        }

        @Override
        public int getItemViewType(int position) {
            // The switch is on the constant 0, so every position gets WithImage and WithoutImage
            // is never returned.
            switch (0) {
                default:
                case 0:
                    return WithImage;
                case 1:
                    return WithoutImage;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            // Only WithImage gets a holder; any other view type would return null.
            switch (viewType) {
                case WithImage:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    viewHolder = new ImageViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder is never recycled, so an icon hidden for a row without one cannot carry
            // over to another row. Binding never sets the icon back to VISIBLE.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()) {
                case WithImage:
                    // A null or empty icon hides the icon view. Otherwise the value goes through
                    // Utilty.addresshelp and is loaded as SVG into it.
                    if(items.get(position).getAttributeIcon()== null||items.get(position).getAttributeIcon().equals("") ) {
                        ((ImageViewHolder) holder).iconView.setVisibility(View.GONE);
                    }
                    else{
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconView);

                    }
                    // A row is drawn selected only when its own flag is set and its id is also in
                    // the shared filter list. If the id leaves that list elsewhere, the row shows
                    // unselected on the next rebind.
                    if(items.get(position).getSelected() && inputFilter.getFilterAttribute().contains(items.get(position).getAttributeId())) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.WHITE);
                    }
                    else{
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }

                    ((ImageViewHolder) holder).nameView.setText(items.get(position).getAttributeName());
                    break;

            }
        }





        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView ;
            LinearLayout container ;



            public ImageViewHolder(View itemView) {
                super(itemView);
                // The click listener is attached once per holder here, not on each bind. It reads
                // the position at click time through getAdapterPosition.
                container =itemView.findViewById(R.id.rell);
                nameView = itemView.findViewById(R.id.textview);
                iconView = itemView.findViewById(R.id.picmain);
                // Toggles the item's selected flag, its id in inputFilter and its chip in the
                // activity's listitemfilter together. This keeps the rebind at the end consistent
                // with what was just drawn.
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(items.get(getAdapterPosition()).getSelected()){
                            container.setBackgroundResource(R.drawable.rel_shape);
                            nameView.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            // Removes by index from the filter list, which all three adapters
                            // share.
                            for(int i=0;i<inputFilter.getFilterAttribute() .size();i++){
                                if(Objects.equals(items.get(getAdapterPosition()).getAttributeId(), inputFilter.getFilterAttribute().get(i))){
                                    inputFilter.getFilterAttribute().remove(i);

                                }
                            }
                            // Also drops the chip with the same id from the activity's
                            // listitemfilter.
                            for(int j=0;j<((MainActivity)getActivity()).listitemfilter.size();j++){
                                if(Objects.equals(items.get(getAdapterPosition()).getAttributeId(), ((MainActivity)getActivity()).listitemfilter.get(j).getId())){
                                    ((MainActivity)getActivity()).listitemfilter.remove(j);

                                }
                            }
                        }
                        else{
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            nameView.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            // The id goes into inputFilter before the null check below. It is
                            // recorded even when listitemfilter is null and no chip is added.
                            inputFilter.getFilterAttribute().add(items.get(getAdapterPosition()).getAttributeId());
                            Modelitemfilter temp =new Modelitemfilter();
                            // Type 3 is used for chips from all three adapters in this fragment.
                            temp.setType(3);
                            temp.setSelect(true);
                            temp.setId(items.get(getAdapterPosition()).getAttributeId());
                            temp.setName(items.get(getAdapterPosition()).getAttributeName());
                            if(((MainActivity)getActivity()).listitemfilter!=null) {
                                ((MainActivity) getActivity()).listitemfilter.add( temp);
                                // The new chip is appended, then Utilty.moveItem is given its
                                // index (size - 1) and 3.
                                Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                            }
                        }
                        // Rebinds every row so each look is redrawn from both the selected flag
                        // and inputFilter.
                        mainlist.this.notifyDataSetChanged();

                    }
                });
            }

            // The adapter that owns this holder.
            final mainlist outerAdapter() {
                return mainlist.this;
            }
        }


    }
    /**
     * Same behaviour as mainlist, over List_____ items.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_____> items;

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;
        Activity activity;



        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity= activity;

        }

        @Override
        public int getItemViewType(int position) {
            // Always WithImage, as in mainlist.
            switch (0) {
                default:
                case 0:
                    return WithImage;
                case 1:
                    return WithoutImage;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            switch (viewType) {
                case WithImage:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    viewHolder = new ImageViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same reason as in mainlist: a hidden icon must not reach another row.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()) {
                case WithImage:
                    if(items.get(position).getAttributeIcon()== null||items.get(position).getAttributeIcon().equals("") ) {
                        ((ImageViewHolder) holder).iconView.setVisibility(View.GONE);
                    }
                    else{
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconView);

                    }
                    // Same two-part check as in mainlist: flag and id in inputFilter.
                    if(items.get(position).getSelected() && inputFilter.getFilterAttribute().contains(items.get(position).getAttributeId())) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.WHITE);
                    }
                    else{
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }

                    ((ImageViewHolder) holder).nameView.setText(items.get(position).getAttributeName());
                    break;

            }
        }





        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView ;
            LinearLayout container ;



            public ImageViewHolder(View itemView) {
                super(itemView);
                container =itemView.findViewById(R.id.rell);
                nameView = itemView.findViewById(R.id.textview);
                iconView = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(items.get(getAdapterPosition()).getSelected()){
                            container.setBackgroundResource(R.drawable.rel_shape);
                            nameView.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            for(int i=0;i<inputFilter.getFilterAttribute() .size();i++){
                                if(Objects.equals(items.get(getAdapterPosition()).getAttributeId(), inputFilter.getFilterAttribute().get(i))){
                                    inputFilter.getFilterAttribute().remove(i);

                                }
                            }
                            for(int j=0;j<((MainActivity)getActivity()).listitemfilter.size();j++){
                                if(Objects.equals(items.get(getAdapterPosition()).getAttributeId(), ((MainActivity)getActivity()).listitemfilter.get(j).getId())){
                                    ((MainActivity)getActivity()).listitemfilter.remove(j);

                                }
                            }
                        }
                        else{
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            nameView.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            // Writes to the same inputFilter list as mainlist and lawlist, so ids
                            // from all three lists mix there.
                            inputFilter.getFilterAttribute().add(items.get(getAdapterPosition()).getAttributeId());
                            Modelitemfilter temp =new Modelitemfilter();
                            temp.setType(3);
                            temp.setSelect(true);
                            temp.setId(items.get(getAdapterPosition()).getAttributeId());
                            temp.setName(items.get(getAdapterPosition()).getAttributeName());
                            ((MainActivity)getActivity()).listitemfilter.add( temp);
                            Utilty.moveItem(((MainActivity)getActivity()).listitemfilter.size()-1,3,((MainActivity)getActivity()).listitemfilter);

                        }
                        // Rebinds every row so the selection look is redrawn from the flag and
                        // inputFilter.
                        viewlist.this.notifyDataSetChanged();

                    }
                });
            }

            // The adapter that owns this holder.
            final viewlist outerAdapter() {
                return viewlist.this;
            }
        }


    }
    /**
     * Same behaviour as mainlist, over List______ items, but rows are inflated from item_laws.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List______> items;

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;
        Activity activity;



        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity= activity;

        }

        @Override
        public int getItemViewType(int position) {
            switch (0) {
                default:
                case 0:
                    return WithImage;
                case 1:
                    return WithoutImage;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            switch (viewType) {
                case WithImage:
                    // item_laws must provide the same rell, textview and picmain ids that
                    // ImageViewHolder looks up.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_laws, parent, false);
                    viewHolder = new lawlist.ImageViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same reason as in mainlist: a hidden icon must not reach another row.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()) {
                case WithImage:
                    if(items.get(position).getAttributeIcon()==null|| items.get(position).getAttributeIcon().equals("") ) {
                        ((lawlist.ImageViewHolder) holder).iconView.setVisibility(View.GONE);
                    }
                    else{
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((lawlist.ImageViewHolder) holder).iconView);
                    }
                    // Same two-part check as in mainlist: flag and id in inputFilter.
                    if(items.get(position).getSelected() && inputFilter.getFilterAttribute().contains(items.get(position).getAttributeId())) {
                        ((lawlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((lawlist.ImageViewHolder) holder).nameView.setTextColor(Color.WHITE);
                    }
                    else{
                        ((lawlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((lawlist.ImageViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }

                    ((lawlist.ImageViewHolder) holder).nameView.setText(items.get(position).getAttributeName());
                    break;

            }
        }





        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView ;
            LinearLayout container ;



            public ImageViewHolder(View itemView) {
                super(itemView);
                container =itemView.findViewById(R.id.rell);
                nameView = itemView.findViewById(R.id.textview);
                iconView = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(items.get(getAdapterPosition()).getSelected()){
                            container.setBackgroundResource(R.drawable.rel_shape);
                            nameView.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            for(int i=0;i<inputFilter.getFilterAttribute() .size();i++){
                                if(Objects.equals(items.get(getAdapterPosition()).getAttributeId(), inputFilter.getFilterAttribute().get(i))){
                                    inputFilter.getFilterAttribute().remove(i);

                                }
                            }
                            for(int j=0;j<((MainActivity)getActivity()).listitemfilter.size();j++){
                                if(Objects.equals(items.get(getAdapterPosition()).getAttributeId(), ((MainActivity)getActivity()).listitemfilter.get(j).getId())){
                                    ((MainActivity)getActivity()).listitemfilter.remove(j);

                                }
                            }
                        }
                        else{
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            nameView.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            inputFilter.getFilterAttribute().add(items.get(getAdapterPosition()).getAttributeId());
                            Modelitemfilter temp =new Modelitemfilter();
                            // Law attributes produce chips of the same type 3 as the other two
                            // lists.
                            temp.setType(3);
                            temp.setSelect(true);
                            temp.setId(items.get(getAdapterPosition()).getAttributeId());
                            temp.setName(items.get(getAdapterPosition()).getAttributeName());
                            ((MainActivity)getActivity()).listitemfilter.add( temp);
                            Utilty.moveItem(((MainActivity)getActivity()).listitemfilter.size()-1,3,((MainActivity)getActivity()).listitemfilter);

                        }
                        // Rebinds every row so the selection look is redrawn from the flag and
                        // inputFilter.
                        lawlist.this.notifyDataSetChanged();

                    }
                });
            }

            // The adapter that owns this holder.
            final lawlist outerAdapter() {
                return lawlist.this;
            }
        }


    }

    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_> items;


        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public sortlist(List<List_> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder  {

            RelativeLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Coordinates are blanked on every sort click, before the branch, so
                        // neither path keeps a previous location in the filter.
                        inputFilter.setLat("");
                        inputFilter.setLng("");
                        // This sort option needs location access before it can be applied
                        if (items.get(getAdapterPosition()).getTypeResult()== 8 &&items.get(getAdapterPosition()).getTypeSort()== 2){
                            // From API 23 the location permission must be granted at runtime, and
                            // below 23 sortByNearest runs directly. When the permission is missing
                            // nothing else happens in this click. The outcome arrives through the
                            // fragment's permission result with REQUEST_CODE_ASK_PERMISSIONS.
                            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
                            }
                            else {
                                sortByNearest();
                            }

                        }
                        else {
                            // These writes go through outerFragment(), which returns this
                            // fragment, so they land in the same inputFilter used in the search
                            // call below.
                            outerFragment().inputFilter.setTypeResult(items.get(getAdapterPosition()).getTypeResult());
                            outerFragment().inputFilter.setTypeSort(items.get(getAdapterPosition()).getTypeSort());

                            // Earlier entries of type 10 are taken out of the activity's
                            // listitemfilter before the new one is added.
                            for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 10) {
                                    ((MainActivity) getActivity()).listitemfilter.remove(i);
                                }
                            }

                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                            modelitemfilter.setType(10);
                            modelitemfilter.setSelect(true);
                            modelitemfilter.setName(items.get(getAdapterPosition()).getName());
                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                            // The entry just appended sits at size - 1. With 6 entries, moveItem
                            // receives index 5 and target 3.
                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size()-1, 3, ((MainActivity) getActivity()).listitemfilter);
                            if (searchPending) {
                                filterDialog.dismiss();
                                // Without a room filter, the room count is sent as -1.
                                if (!hasRoomFilter) {
                                    inputFilter.setCountRoom(-1);
                                }
                                emptyText.setText("");
                                filterAdapter.notifyDataSetChanged();
                                if (mDataAdapter != null) {
                                    mDataAdapter.clear();
                                }
                                // The adapter is cleared and paging restarts at 1, so results for
                                // the new sort are not appended to pages from the old one.
                                inputFilter.setPageNumber(1);
                                // Type result and sort are read from the clicked item. After the
                                // writes above they equal the values held in inputFilter.
                                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), items.get(getAdapterPosition()).getTypeResult(), items.get(getAdapterPosition()).getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                                searchPending = false;
                            }

                            // Single choice: every item is cleared first, then only the clicked
                            // one is set.
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setSelected(false);
                            }

                            outerFragment().defaultSelectionPending = false;
                            items.get(getAdapterPosition()).setSelected(true);
                            sortlist.this.notifyDataSetChanged();
                            // Set after any choice in sortlist or specificlist.
                            checkFloat=true;
                        }
                    }
                });
            }

            final sortlist outerAdapter() {
                return sortlist.this;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder is excluded from recycling. Each branch below still sets both background
            // and text colour, so the look follows the selected flag alone.
            holder.setIsRecyclable(false);
            // Binding writes to the model. A default item is forced to selected on every bind
            // until defaultSelectionPending is cleared.
            if (items.get(position).getDefault() && defaultSelectionPending) {
                items.get(position).setSelected(true);

            }
            if (items.get(position).getSelected()){
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder)holder).label.setTextColor(Color.WHITE);
            }
            else{
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder)holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder)holder).label.setText(items.get(position).getName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            // getItemViewType always returns 0, which matches the only case here, so a holder is
            // always created.
            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

    }

    /**
     * Single-choice list of price classes. A click stores the item's price id as the filter's
     * price class.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List___> items;
        Activity activity;

        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder  {

            ImageView picture;
            LinearLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                picture = itemView.findViewById(R.id.picmain);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unlike the sort and tag lists, no entry is added to the activity's
                        // listitemfilter here.
                        outerFragment().inputFilter.setPriceclass(items.get(getAdapterPosition()).getPriceId());


                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        items.get(getAdapterPosition()).setSelected(true);
                        statuslist.this.notifyDataSetChanged();

                    }
                });
            }

            final statuslist outerAdapter() {
                return statuslist.this;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // The icon is loaded only for a non-null, non-empty path, which passes through
            // Utilty.addresshelp first. Otherwise the image view is hidden.
            if (items.get(position).getIconPath() != null && !items.get(position).getIconPath().equals("")) {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).picture);

            } else {
                ((ImageViewHolder) holder).picture.setVisibility(View.GONE);
            }

            if (items.get(position).getSelected()) {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);

            } else {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((ImageViewHolder) holder).label.setText(items.get(position).getPriceName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_price, parent, false);
                    viewHolder = new ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

    }

    /**
     * Multi-choice toggle list. Clicks change only the items' selected flags and checkFloat;
     * nothing here writes to inputFilter.
     */
    public class specificlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ListSpecific> items;

        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public specificlist(List<ListSpecific> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder  {
            RelativeLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Defaults are turned off before toggling, so the next bind cannot
                        // reselect a default item the user has just deselected.
                        defaultSelectionPending = false;
                        if (items.get(getAdapterPosition()).getSelected()){
                            items.get(getAdapterPosition()).setSelected(false);
                        }
                        else {
                            items.get(getAdapterPosition()).setSelected(true);
                        }
                        specificlist.this.notifyDataSetChanged();
                        checkFloat=true;
                    }
                });
            }

            final specificlist outerAdapter() {
                return specificlist.this;
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getDefaultt() && defaultSelectionPending) {
                items.get(position).setSelected(true);

            }
            if (items.get(position).getSelected()){
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder)holder).label.setTextColor(Color.WHITE);
            }
            else{
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder)holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder)holder).label.setText(items.get(position).getValue());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

    }


    /**
     * Multi-choice tag list. Selected tag ids are kept in the filter's tag list, and each selected
     * tag adds an entry of type 4, with the tag id, to the activity's listitemfilter.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List__> items;

        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public tagslist(List<List__> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class ImageViewHolder extends RecyclerView.ViewHolder  {
            RelativeLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The row's colours are changed at once, then notifyDataSetChanged redraws
                        // every row from the model.
                        if (items.get(getAdapterPosition()).getSelected()){
                            rowLayout.setBackgroundResource(R.drawable.rel_shape);
                            label.setTextColor(Color.BLACK);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(false);
                            // Deselecting removes the tag id from the filter's tag list and
                            // removes the listitemfilter entry carrying the same id.
                            for (int i=0;i<inputFilter.getTag().size();i++){
                                if (Objects.equals(outerAdapter().items.get(getAdapterPosition()).getTagId(), inputFilter.getTag().get(i))){
                                    inputFilter.getTag().remove(i);
                                }

                            }


                            for (int i=0;i<((MainActivity) getActivity()).listitemfilter.size();i++){
                                int chipType = ((MainActivity) getActivity()).listitemfilter.get(i).getType();
                                if ((chipType == 4 || chipType == 11) && Objects.equals(outerAdapter().items.get(getAdapterPosition()).getTagId(), ((MainActivity) getActivity()).listitemfilter.get(i).getId())) {
                                    ((MainActivity) getActivity()).listitemfilter.remove(i);
                                }

                            }
                        }
                        else {
                            rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            label.setTextColor(Color.WHITE);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                            // Selecting adds the tag id to the filter and a type 4 entry, moved
                            // from the last index to index 3 in the same way as the sort entry.
                            inputFilter.getTag().add(outerAdapter().items.get(getAdapterPosition()).getTagId());
                            Modelitemfilter  modelitemfilter = new Modelitemfilter();
                            modelitemfilter.setType(4);
                            modelitemfilter.setSelect(true);
                            modelitemfilter.setId(outerAdapter().items.get(getAdapterPosition()).getTagId());
                            modelitemfilter.setName(outerAdapter().items.get(getAdapterPosition()).getTagName());
                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size()-1, 3, ((MainActivity) getActivity()).listitemfilter);

                        }

                        tagslist.this.notifyDataSetChanged();

                    }
                });
            }

            final tagslist outerAdapter() {
                return tagslist.this;
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // A row is drawn selected only when its flag is set and its id is still in the
            // filter's tag list. A tag dropped from the filter elsewhere shows unselected even if
            // its flag stays set.
            if (items.get(position).getSelected() && inputFilter.getTag().contains(items.get(position).getTagId())) {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);

            } else {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((ImageViewHolder) holder).label.setText(items.get(position).getTagName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new tagslist.ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }



    }

    /**
     * Single-select list of category filter items. Selection is stored on the item objects through
     * setSelected, so it survives rebinding and is seen by anyone else holding the same list.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<com.prinelix.mihmansho.Model.filters.List> items;
        /**
         * While true, binding marks every default item as selected in the model. The first click
         * sets it to false.
         */
        boolean preselectDefaults;

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity context, boolean preselectDefaults) {
            this.items = items;
            this.preselectDefaults = preselectDefaults;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only WithImage is ever returned, so onCreateViewHolder's single case is the one
            // always taken.
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v1);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are kept rather than reused, so a bound view is never handed to another
            // position.
            holder.setIsRecyclable(false);
            // Defaults are written into the model, not just the view. Other selections are not
            // cleared here, so several default items can all show as selected.
            if (items.get(position).getDefault() && preselectDefaults) {
                items.get(position).setSelected(true);
            }
            if (items.get(position).getSelected()) {
                ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        outerFragment().inputFilter.setCategoryId(outerAdapter().items.get(getAdapterPosition()).getId());
                        // Removes the earlier category entries (type 8) from the activity's shared
                        // filter list before the new one is added.
                        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                            if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 8) {
                                ((MainActivity) getActivity()).listitemfilter.remove(i);
                            }
                        }
                        // Clears every item first, so the clicked item ends up as the only one
                        // this handler selects.
                        for (int i = 0; i < outerAdapter().items.size(); i++) {
                            outerAdapter().items.get(i).setSelected(false);
                        }
                        // Type 8 marks a category entry. It is the same value the removal loop
                        // above matches on.
                        Modelitemfilter model = new Modelitemfilter();
                        model.setType(8);
                        model.setSelect(true);
                        model.setId(outerAdapter().items.get(getAdapterPosition()).getId());
                        model.setName(outerAdapter().items.get(getAdapterPosition()).getName());
                        ((MainActivity) getActivity()).listitemfilter.add(model);
                        // The new entry's index, for example 5 when the list now holds 6, is
                        // passed to Utilty.moveItem with 3 as the target.
                        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                        // Without this, the notifyDataSetChanged above would rebind and mark the
                        // default items again next to the clicked one.
                        preselectDefaults = false;

                    }
                });
            }

            final eghamatlist outerAdapter() {
                return eghamatlist.this;
            }
        }
    }

    /**
     * Vertical list of regions. A click dismisses filterDialog and posts a checktag2 event with
     * the region's city, state and area.
     */
    public class regionlistvertical extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<Region> regions;

        public regionlistvertical(List<Region> regions) {
            this.regions = regions;
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                    return new ImageViewHolder(v1);

            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).tagText.setText(regions.get(position).getText());

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView tagText;
            RelativeLayout itemLayout;

            public ImageViewHolder(View itemView) {
                super(itemView);
                tagText = itemView.findViewById(R.id.tag_text);
                itemLayout = itemView.findViewById(R.id.item);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String res = outerAdapter().regions.get(getAdapterPosition()).getAreaSearch();
                        // An item whose area text equals this fixed label does nothing when
                        // clicked: nothing is posted and the dialog stays open. A null area text
                        // throws here.
                        if (!res.equals("\u0633\u0627\u06cc\u0631 \u0634\u0647\u0631\u0647\u0627")) {
                            SliderProductData data = new SliderProductData();
                            data.setCity(outerAdapter().regions.get(getAdapterPosition()).getCityId());
                            data.setState(outerAdapter().regions.get(getAdapterPosition()).getStateId());
                            data.setArea(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            data.setTitle(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            // Region picks always send category 1.
                            data.setCatId(1);
                            // filterDialog must be non-null, so this adapter is only usable while
                            // the dialog has been created. The dialog is dismissed before the
                            // event is posted.
                            filterDialog.dismiss();
                            // The event carries the region id, the flag true and the area text.
                            // Title and area in data both hold that same area text.
                            EventBus.getDefault().post(new checktag2(data, outerAdapter().regions.get(getAdapterPosition()).getId(), true, outerAdapter().regions.get(getAdapterPosition()).getAreaSearch()));
                        }
                    }
                });

            }

            final regionlistvertical outerAdapter() {
                return regionlistvertical.this;
            }
        }
    }

    /**
     * Horizontal list of popular regions. Click behaviour, including the excluded label and
     * category 1, is the same as regionlistvertical.
     */
    public class regionlisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<PopularRegion> regions;

        public regionlisthorizontal(List<PopularRegion> regions) {
            this.regions = regions;
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_horizontal, parent, false);
                    return new ImageViewHolder(v1);

            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).text.setText(regions.get(position).getAreaSearch());

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView text;
            RelativeLayout mainLayout;

            public ImageViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.text);
                mainLayout = itemView.findViewById(R.id.main);
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String res = outerAdapter().regions.get(getAdapterPosition()).getAreaSearch();
                        if (!res.equals("\u0633\u0627\u06cc\u0631 \u0634\u0647\u0631\u0647\u0627")) {
                            SliderProductData data = new SliderProductData();
                            data.setCity(outerAdapter().regions.get(getAdapterPosition()).getCityId());
                            data.setState(outerAdapter().regions.get(getAdapterPosition()).getStateId());
                            data.setArea(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            data.setTitle(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            data.setCatId(1);
                            filterDialog.dismiss();
                            EventBus.getDefault().post(new checktag2(data, outerAdapter().regions.get(getAdapterPosition()).getId(), true, outerAdapter().regions.get(getAdapterPosition()).getAreaSearch()));
                        }
                    }
                });

            }

            final regionlisthorizontal outerAdapter() {
                return regionlisthorizontal.this;
            }
        }
    }

    public class locationlisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<PopularLocation> locations;

        public locationlisthorizontal(List<PopularLocation> locations) {
            this.locations = locations;
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_horizontal, parent, false);
                    return new ImageViewHolder(v1);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).textView.setText(locations.get(position).getLocationName());

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            RelativeLayout rell;

            public ImageViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.text);
                rell = (RelativeLayout) itemView.findViewById(R.id.main);


                rell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rows with this exact name do nothing on tap. Neither the map nor the
                        // nearby search starts for them.
                        if (!locations.get(getAdapterPosition()).getLocationName().equals("سایر شهرها")) {
                            if (locations.get(getAdapterPosition()).getShowMap()) {
                                // The filter dialog closes before the map opens. The tapped
                                // location's coordinates go into inputFilter so the map starts
                                // there.
                                filterDialog.dismiss();
                                //showmap

                                inputFilter.setLat(locations.get(getAdapterPosition()).getLat());
                                inputFilter.setLng(locations.get(getAdapterPosition()).getLng());
                                // Without a loaded product list there is nothing to place on the
                                // map, so the tap is ignored.
                                if (((MainActivity) getActivity()).listhome != null) {
                                    // The map opens only when a search city or tag is stored, or
                                    // when cityPromptShown is true. Otherwise the city picker
                                    // opens instead, through the else branch below.
                                    if (prefManager.getsearchcity() != 0 || prefManager.getsearchtag() != 0 || cityPromptShown) {
                                        // This is set before the dialog is built, so the first
                                        // CenterPosition callback redraws the markers instead of
                                        // being passed over as the initial call.
                                        cityLoaded = true;
                                        Dialog dialog;
                                        dialog = new Dialog(getActivity(), R.style.Theme_Transparent);
                                        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                                        dialog.setContentView(R.layout.map_dialog);

                                        // This lets the activity draw behind the system bars. The
                                        // insets listener below pads the dialog root so its
                                        // controls are not covered.
                                        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

                                        ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new androidx.core.view.OnApplyWindowInsetsListener() {
                                            @Override
                                            @NonNull
                                            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                                                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                                                // The padding equals the bar sizes, so a 24 px
                                                // status bar and a 48 px navigation bar give top 24
                                                // and bottom 48. The insets are returned unconsumed,
                                                // so child views still receive them.
                                                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

                                                return insets;
                                            }
                                        });
                                        // These views come from the dialog but are stored in
                                        // fragment fields. After each tap, the fields point at the
                                        // most recently opened map dialog.
                                        mapView = dialog.findViewById(R.id.map);
                                        loadingLayout = (RelativeLayout) dialog.findViewById(R.id.nextmap);
                                        backMapButton = (RelativeLayout) dialog.findViewById(R.id.backmap);
                                        statusLayout = (RelativeLayout) dialog.findViewById(R.id.rellstatus);
                                        horizontalList = (ScrollRecyclerView) dialog.findViewById(R.id.recyclerlist);
                                        mRecyclerViewmap = (LRecyclerView) dialog.findViewById(R.id.list);
                                        RelativeLayout searchrell = (RelativeLayout) dialog.findViewById(R.id.searchrell);
                                        ImageButton floatingActionLocation = (FloatingActionButton) dialog.findViewById(R.id.btnFloatingActionLocation);
                                        RelativeLayout close = (RelativeLayout) dialog.findViewById(R.id.rellclose);
                                        RelativeLayout out = (RelativeLayout) dialog.findViewById(R.id.out);
                                        RelativeLayout in = (RelativeLayout) dialog.findViewById(R.id.in);
                                        mapHeaderLayout = (RelativeLayout) dialog.findViewById(R.id.nearbymap);
                                        searchRecycler = (RecyclerView) dialog.findViewById(R.id.recyclersearch);
                                        searchEditText = (EditText) dialog.findViewById(R.id.edittextmap);
                                        progressBar = (ProgressBar) dialog.findViewById(R.id.progress);
                                        clearSearchButton = (ImageView) dialog.findViewById(R.id.remove);
                                        blurLayout = (RelativeLayout) dialog.findViewById(R.id.blur);
                                        Context context = getActivity().getApplicationContext();
                                        // osmdroid's configuration must be loaded before the map
                                        // fetches tiles. Here it is read from the app's default
                                        // shared preferences.
                                        Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));
                                        mapView.setTileSource(TileSourceFactory.MAPNIK);
                                        mapView.setMultiTouchControls(true);
                                        mapController = mapView.getController();
                                        // The map starts at zoom level 17. The in and out buttons
                                        // change it one level at a time.
                                        mapController.setZoom(17);
                                        GeoPoint startPoint;
                                        // The start point is chosen in this order: coordinates in
                                        // inputFilter (the tapped location), then the coordinates
                                        // saved in PrefManager, then a fixed fallback point. Only
                                        // the saved longitude is tested, so a saved latitude is
                                        // expected whenever a longitude exists.
                                        if (!inputFilter.getLat().equals("") && !inputFilter.getLng().equals(""))
                                            startPoint = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                                        else if(!prefManager.getLng().equals(""))
                                            startPoint = new GeoPoint(Double.parseDouble(prefManager.getLat()), Double.parseDouble(prefManager.getLng()));
                                        else
                                            startPoint = new GeoPoint(35.7067354, 51.3729428);
                                        mapController.setCenter(startPoint);
                                        mapCenter = startPoint;





                                        dialog.show();
                                        //OVERLAY ITEM
                                        overlayItems = new ArrayList<>();
                                        // One price bubble marker is made per product. Coordinates
                                        // go through Double.parseDouble, so every product needs
                                        // numeric lat and lng strings or the loop throws
                                        // NumberFormatException.
                                        for (int i = 0; i < ((MainActivity) getActivity()).listhome.size(); i++) {
                                            GeoPoint marker = new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(i).getLng()));

                                            ((MainActivity) getActivity()).listhome.get(i).setPos(i);

                                            LayoutInflater lf = LayoutInflater.from(getActivity());
                                            View marker2 = lf.inflate(R.layout.osm_bubble, null);
                                            TextView price = (TextView) marker2.findViewById(R.id.price);
                                            RelativeLayout line = (RelativeLayout) marker2.findViewById(R.id.rellitem);
                                            price.setText(FormatHelper.toPersianNumbermap(((MainActivity) getActivity()).listhome.get(i).getPrice().toString()));


                                            // The snippet carries the product's index in listhome
                                            // as text. Both tap handlers parse it back to pan the
                                            // map and scroll the card list to that product.
                                            OverlayItem overlayItem = new OverlayItem("", Integer.toString(i), marker);
                                            TextView itemTextView = new TextView(getActivity());
                                            itemTextView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                            itemTextView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                                            itemTextView.setTextColor(Color.BLACK);
                                            itemTextView.setText("1500000");
                                            itemTextView.setDrawingCacheEnabled(true);
                                            itemTextView.buildDrawingCache();
                                            itemTextView.getDrawingCache();

                                            Drawable marker_icon = new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(marker2));
                                            overlayItem.setMarker(marker_icon);
                                            overlayItems.add(overlayItem);

                                        }
                                        // This is the overlay for the product markers. A tap pans
                                        // to the product after 200 ms and scrolls the card list to
                                        // it.
                                        ItemizedOverlayWithFocus<OverlayItem> anotherItemizedIconOverlay = new ItemizedOverlayWithFocus<OverlayItem>(
                                                overlayItems,
                                                new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                                    @Override
                                                    public boolean onItemSingleTapUp(final int index, final OverlayItem item) {

                                                        // The pan runs 200 ms after the tap, and listhome is
                                                        // checked again when the runnable executes.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                                    IMapController mapController = mapView.getController();
                                                                    mapController.animateTo(new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLng())));

                                                                }

                                                            }
                                                        }, 200);

                                                        // The card list scrolls to the same index the marker
                                                        // carries, which keeps the list and the map in step.
                                                        horizontalList.smoothScrollToPosition(Integer.parseInt(item.getSnippet()));

                                                        // Returning true consumes the tap, so no later
                                                        // overlay receives it.
                                                        return true;
                                                    }

                                                    @Override
                                                    public boolean onItemLongPress(final int index, final OverlayItem item) {

                                                        // Returning false leaves long presses unhandled.
                                                        return false;
                                                    }
                                                }, getActivity());
                                        // Tapping a marker does not open osmdroid's focus popup.
                                        // The selected product is shown through the card list and
                                        // the highlighted bubble instead.
                                        anotherItemizedIconOverlay.setFocusItemsOnTap(false);
                                        mapView.getOverlays().add(anotherItemizedIconOverlay);

                                        // A type 20 filter chip is the one the nearby actions in
                                        // this file add. While it is present, the search origin
                                        // gets its own icon overlay.
                                        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                            if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20) {
                                                ArrayList<OverlayItem> overlayItems = new ArrayList<>();
                                                GeoPoint mylocation;

                                                // A null or empty latitude falls back to the fixed
                                                // point. The longitude is parsed without its own
                                                // check, so lat and lng are expected to be set
                                                // together.
                                                if (inputFilter.getLat() != null) {
                                                    if (!inputFilter.getLat().equals(""))
                                                        mylocation = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                                                    else
                                                        mylocation = new GeoPoint(35.7067354, 51.3729428);
                                                } else {
                                                    mylocation = new GeoPoint(35.7067354, 51.3729428);
                                                }

                                                Drawable myCurrentLocationMarker = getResources().getDrawable(R.drawable.location32);

                                                OverlayItem myLocationOverlayItem = new OverlayItem("", "", mylocation);

                                                myLocationOverlayItem.setMarker(myCurrentLocationMarker);
                                                overlayItems.add(myLocationOverlayItem);
                                                ItemizedOverlayWithFocus<OverlayItem> anotherItemizedIconOverlay2 = new ItemizedOverlayWithFocus<OverlayItem>(
                                                        overlayItems,
                                                        new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                                            @Override
                                                            public boolean onItemSingleTapUp(final int index, final OverlayItem item) {


                                                                // Taps on the origin marker are consumed and
                                                                // otherwise ignored.
                                                                return true;
                                                            }

                                                            @Override
                                                            public boolean onItemLongPress(final int index, final OverlayItem item) {

                                                                return false;
                                                            }
                                                        }, getActivity());
                                                anotherItemizedIconOverlay.setFocusItemsOnTap(false);
                                                mapView.getOverlays().add(anotherItemizedIconOverlay2);
                                            }
                                        }
                                        // The adapter receives MainActivity's listhome, the same
                                        // list the marker snippets index into, so card positions
                                        // match marker indices.
                                        mapAdapter = new listhomemap(((MainActivity) getActivity()).listhome, getActivity());


                                        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
                                        horizontalList.setHasFixedSize(true);
                                        horizontalList.setLayoutManager(layoutManager);
                                        horizontalList.setAdapter(mapAdapter);
                                        // Without an item animator, card changes are applied
                                        // without animation.
                                        horizontalList.setItemAnimator(null);
                                        horizontalList.setNestedScrollingEnabled(false);
                                        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();

                                        // Touching the search field shows the blur layer, and the
                                        // result list appears on ACTION_UP (value 1). Returning
                                        // false lets the EditText still take focus.
                                        searchEditText.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {

                                                if (MotionEvent.ACTION_UP == event.getAction()) {
                                                    searchRecycler.setVisibility(View.VISIBLE);


                                                }
                                                blurLayout.setVisibility(View.VISIBLE);
                                                return false;
                                            }


                                        });
                                        out.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mapController.zoomOut();
                                            }
                                        });
                                        in.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mapController.zoomIn();
                                            }
                                        });
                                        // Enter with non-empty text searches around mapCenter, the
                                        // last settled map center, together with the stored search
                                        // city.
                                        searchEditText.setOnKeyListener(new View.OnKeyListener() {
                                            @Override
                                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                                    switch (event.getKeyCode()) {

                                                        case KeyEvent.KEYCODE_ENTER:
                                                            if (!searchEditText.getText().toString().equals("")) {
                                                                searchText = searchEditText.getText().toString();
                                                                requestsearchmapapi(searchText, Double.toString(mapCenter.getLatitude()), Double.toString(mapCenter.getLongitude()), prefManager.getsearchcity());
                                                            }

                                                            // Returning false lets the key event continue to the
                                                            // EditText's default handling.
                                                            return false;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                return false;
                                            }
                                        });

                                        horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);
                                            }

                                            @Override
                                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                super.onScrolled(recyclerView, dx, dy);
                                                if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                    androidx.recyclerview.widget.LinearLayoutManager layoutManager = ((androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager());

                                                    // Load-more fires once. The flag is set after the
                                                    // request and nothing in this file resets it, so
                                                    // later scrolls to the end send no further request.
                                                    if (!mapLoadMoreRequested) {
                                                        // The end is reached when the last fully visible
                                                        // card is the last product. With 20 products, that
                                                        // is when card 19 is fully visible.
                                                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == ((MainActivity) getActivity()).listhome.size() - 1) {
                                                            //bottom of list!

                                                            isLoadingMore = true;
                                                            Utilty.showProgress(getActivity());
                                                            // Advances to the next page, for example from 2 to
                                                            // 3. It is stored in inputFilter before
                                                            // requestDatamore is called.
                                                            int page = inputFilter.getPageNumber();
                                                            page++;
                                                            inputFilter.setPageNumber(page);
                                                            requestDatamore();
                                                            mapLoadMoreRequested = true;
                                                        }


                                                    }


                                                }
                                            }
                                        });
                                        // DelayedMapListener forwards an event only after 200 ms
                                        // pass without another one. So mapCenter is refreshed once
                                        // panning settles, not on every frame.
                                        MapListener mapListener = new DelayedMapListener(new MapListener() {
                                            public boolean onZoom(final ZoomEvent e) {
                                                return false;
                                            }

                                            public boolean onScroll(final ScrollEvent e) {
                                                mapCenter = mapView.getMapCenter();
                                                return false;
                                            }
                                        }, 200);
                                        mapView.setMapListener(mapListener);

                                        // This is called with the index of the card now centered.
                                        // It redraws the markers around that card and pans the map
                                        // to it.
                                        CenterPosition.init().setRecyclerview(horizontalList, layoutManager, new CenterPosition.getPosition() {
                                            @Override
                                            public void position(int position) {
                                                // A call while cityLoaded is false only sets the
                                                // flag and draws nothing. The map dialog sets it to
                                                // true beforehand, so in this path every call
                                                // redraws.
                                                if (cityLoaded) {
                                                    if (getActivity() != null && ((MainActivity) getActivity()).listhome != null && ((MainActivity) getActivity()).listhome.size() != 0) {
                                                        int id_selected = ((MainActivity) getActivity()).listhome.get(position).getId();
                                                        // Overlays and the marker list are rebuilt from
                                                        // scratch for every centered card. The origin marker
                                                        // overlay is added again further down.
                                                        mapView.getOverlays().clear();
                                                        overlayItems.clear();
                                                        // This is the number of products after the centered
                                                        // one. A size of 30 and position 10 give 19.
                                                        int posilion_other = ((MainActivity) getActivity()).listhome.size() - position - 1;
                                                        int start = 0;
                                                        int end = 0;

                                                        // markers are drawn only for a window of about 15 items around the centered one
                                                        if (position >= 7 && posilion_other >= 7) {
                                                            // Both sides have room, so the window is centered.
                                                            // Position 10 in a list of 30 gives start 3 and end
                                                            // 17.
                                                            start = position - 7;
                                                            end = position + 7;
                                                        }
                                                        // Near the end the window slides left. Position 25
                                                        // in a list of 30 leaves 4 items after it, giving
                                                        // start 15 and end 30.
                                                        if (position >= 7 && posilion_other < 7) {
                                                            start = position - (14 - posilion_other);
                                                            end = position + posilion_other + 1;
                                                        }
                                                        // Near the start the window begins at 0. Position 3
                                                        // in a list of 30 gives start 0 and end 14.
                                                        if (position < 7 && posilion_other >= 7) {
                                                            start = position - position;
                                                            end = position + (14 - position);
                                                        }
                                                        // Positions are refreshed on every call, so getPos
                                                        // matches the current index even after load-more has
                                                        // appended products.
                                                        for (int i = 0; i < ((MainActivity) getActivity()).listhome.size(); i++) {


                                                            ((MainActivity) getActivity()).listhome.get(i).setPos(i);


                                                        }
                                                        // Lists of 15 or fewer products use every product.
                                                        // Longer lists always leave 7 or more items on at
                                                        // least one side, so one of the branches above has
                                                        // set start and end. subList excludes end, so start
                                                        // 3 and end 17 give 14 markers. The returned list is
                                                        // a view backed by listhome.
                                                        if (((MainActivity) getActivity()).listhome.size() > 15) {
                                                            mapProducts = ((MainActivity) getActivity()).listhome.subList(start, end);
                                                        } else {
                                                            mapProducts = ((MainActivity) getActivity()).listhome;
                                                        }
                                                        Drawable selectedMarker = null;
                                                        int index = -1;

                                                        OverlayItem selectedItem = null;
                                                        View selectedItemView = null;
                                                        // The centered product's bubble gets the selected
                                                        // background and is remembered, so its overlay item
                                                        // can be moved to the front afterwards.
                                                        for (int i = 0; i < mapProducts.size(); i++) {
                                                            GeoPoint marker = new GeoPoint(Double.parseDouble(mapProducts.get(i).getLat()), Double.parseDouble(mapProducts.get(i).getLng()));

                                                            OverlayItem overlayItem = new OverlayItem("", Integer.toString(mapProducts.get(i).getPos()), marker);
                                                            LayoutInflater lf2 = LayoutInflater.from(getActivity());
                                                            View marker2 = lf2.inflate(R.layout.osm_bubble, null);
                                                            TextView price2 = (TextView) marker2.findViewById(R.id.price);
                                                            RelativeLayout line2 = (RelativeLayout) marker2.findViewById(R.id.rellitem);
                                                            price2.setText(FormatHelper.toPersianNumbermap(mapProducts.get(i).getPrice().toString()));
                                                            Drawable marker_icon = null;
                                                            if (id_selected == mapProducts.get(i).getId()) {
                                                                line2.setBackgroundResource(R.drawable.prfmap_select);
                                                                index = i;
                                                                selectedItemView = marker2;
                                                                selectedItem = overlayItem;
                                                            } else {
                                                                line2.setBackgroundResource(R.drawable.prfmap);
                                                            }
                                                            marker_icon = new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(marker2));
                                                            overlayItem.setMarker(marker_icon);
                                                            overlayItems.add(overlayItem);

                                                        }
                                                        // When the centered product falls inside the window,
                                                        // its item is moved to index 0. osmdroid's itemized
                                                        // overlay draws from the last index down, so index 0
                                                        // is drawn last and sits above overlapping bubbles.
                                                        if (index > -1) {
                                                            overlayItems.remove(index);


                                                            // A new drawable is built from the remembered bubble
                                                            // view, which already carries the selected
                                                            // background.
                                                            selectedMarker = new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(selectedItemView));
                                                            selectedItem.setMarker(selectedMarker);
                                                            overlayItems.add(0, selectedItem);
                                                        }
                                                        ItemizedOverlayWithFocus<OverlayItem> anotherItemizedIconOverlay2 = new ItemizedOverlayWithFocus<OverlayItem>(
                                                                overlayItems,
                                                                new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                                                    @Override
                                                                    public boolean onItemSingleTapUp(final int index, final OverlayItem item) {

                                                                        // This runnable also checks getActivity, because it
                                                                        // runs 200 ms after the tap.
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                                                    IMapController mapController = mapView.getController();
                                                                                    mapController.animateTo(new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(Integer.parseInt(item.getSnippet())).getLng())));

                                                                                }

                                                                            }
                                                                        }, 200);

                                                                        horizontalList.smoothScrollToPosition(Integer.parseInt(item.getSnippet()));


                                                                        return true;
                                                                    }

                                                                    @Override
                                                                    public boolean onItemLongPress(final int index, final OverlayItem item) {

                                                                        return false;
                                                                    }
                                                                }, getActivity());
                                                        anotherItemizedIconOverlay2.setFocusItemsOnTap(false);
                                                        mapView.getOverlays().add(anotherItemizedIconOverlay2);
                                                        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                                            if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20) {
                                                                // Here the origin marker is drawn only when both
                                                                // coordinates are non-empty, and no fallback point
                                                                // is used.
                                                                if (!inputFilter.getLat().equals("") && !inputFilter.getLng().equals("")) {
                                                                    ArrayList<OverlayItem> overlayItems = new ArrayList<>();
                                                                    GeoPoint mylocation;
                                                                    mylocation = new GeoPoint(Double.parseDouble(inputFilter.getLat()), Double.parseDouble(inputFilter.getLng()));
                                                                    Drawable myCurrentLocationMarker = getResources().getDrawable(R.drawable.location32);
                                                                    OverlayItem myLocationOverlayItem = new OverlayItem("", "", mylocation);
                                                                    myLocationOverlayItem.setMarker(myCurrentLocationMarker);
                                                                    overlayItems.add(myLocationOverlayItem);
                                                                    ItemizedOverlayWithFocus<OverlayItem> anotherItemizedIconOverlay3 = new ItemizedOverlayWithFocus<OverlayItem>(
                                                                            overlayItems,
                                                                            new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                                                                @Override
                                                                                public boolean onItemSingleTapUp(final int index, final OverlayItem item) {

                                                                                    return true;
                                                                                }

                                                                                @Override
                                                                                public boolean onItemLongPress(final int index, final OverlayItem item) {

                                                                                    return false;
                                                                                }
                                                                            }, getActivity());
                                                                    anotherItemizedIconOverlay3.setFocusItemsOnTap(false);
                                                                    mapView.getOverlays().add(anotherItemizedIconOverlay3);
                                                                }
                                                            }
                                                        }
                                                        // The map pans to the centered product 100 ms after
                                                        // the markers are rebuilt.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (getActivity() != null && ((MainActivity) getActivity()).listhome != null) {
                                                                    IMapController mapController = mapView.getController();
                                                                    mapController.animateTo(new GeoPoint(Double.parseDouble(((MainActivity) getActivity()).listhome.get(position).getLat()), Double.parseDouble(((MainActivity) getActivity()).listhome.get(position).getLng())));
                                                                }

                                                            }
                                                        }, 100);

                                                    }


                                                } else
                                                    cityLoaded = true;

                                            }

                                        });

                                        // The search button runs the same search as Enter:
                                        // non-empty text around mapCenter.
                                        searchrell.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!searchEditText.getText().toString().equals("")) {
                                                    searchText = searchEditText.getText().toString();
                                                    requestsearchmapapi(searchText, Double.toString(mapCenter.getLatitude()), Double.toString(mapCenter.getLongitude()), prefManager.getsearchcity());
                                                }
                                            }
                                        });

                                        // Tapping outside the results hides the result list, the
                                        // blur layer and the clear icon, and empties the query.
                                        blurLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                searchRecycler.setVisibility(View.GONE);
                                                blurLayout.setVisibility(View.GONE);
                                                clearSearchButton.setVisibility(View.GONE);
                                                searchText = "";
                                                searchEditText.setText("");
                                            }
                                        });
                                        clearSearchButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                searchRecycler.setVisibility(View.GONE);
                                                blurLayout.setVisibility(View.GONE);
                                                clearSearchButton.setVisibility(View.GONE);
                                                searchText = "";
                                                searchEditText.setText("");
                                            }
                                        });
                                        // The load-more button advances both MainActivity.pagemap
                                        // and inputFilter's page number, then requests the next
                                        // page.
                                        loadingLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                ((MainActivity) getActivity()).pagemap = ((MainActivity) getActivity()).pagemap + 1;
                                                isLoadingMore = true;
                                                int page = inputFilter.getPageNumber();
                                                page++;
                                                inputFilter.setPageNumber(page);
                                                requestDatamore();

                                            }
                                        });
                                        // Only pagemap is stepped back here. inputFilter's page
                                        // number is left as it is.
                                        backMapButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((MainActivity) getActivity()).pagemap = ((MainActivity) getActivity()).pagemap - 1;
                                            }
                                        });
                                        // AirLocation is asked for the device position, and the
                                        // map pans there 100 ms after it arrives. On failure the
                                        // map stays where it is.
                                        floatingActionLocation.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (getActivity() != null) {
                                                    AirLocation airLocation = new AirLocation(getActivity(), true, true, new AirLocation.Callbacks() {
                                                        @Override
                                                        public void onSuccess(@NonNull final Location location) {

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    IMapController mapController = mapView.getController();
                                                                    mapController.animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));

                                                                }
                                                            }, 100);

                                                        }

                                                        @Override
                                                        public void onFailed(@NonNull AirLocation.LocationFailedEnum locationFailedEnum) {

                                                        }
                                                    });
                                                }


                                            }
                                        });
                                        // The map is paused before the dialog is dismissed. The
                                        // dismiss listener pauses it as well, so every way of
                                        // closing the dialog stops the map.
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mapView.onPause();
                                                dialog.dismiss();
                                            }
                                        });
                                        // Runs a nearby search from the map center. It selects
                                        // result type 8 with sort 2, replaces any type 20 chip
                                        // with a new selected one, and reloads page 1 around the
                                        // current center.
                                        mapHeaderLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (getActivity() != null && ((MainActivity) getActivity()).listitemfilter != null) {
                                                    inputFilter.setTypeResult(8);
                                                    inputFilter.setTypeSort(2);
                                                    isNearby = false;

                                                    for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                                        if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20) {
                                                            ((MainActivity) getActivity()).listitemfilter.remove(i);
                                                        }
                                                    }
                                                    nearbyApplied = true;
                                                    Modelitemfilter item = new Modelitemfilter();
                                                    item.setType(20);
                                                    clearFilterButton.setVisibility(View.VISIBLE);

                                                    item.setSelect(true);
                                                    item.setName("نزدیک ترین ها");


                                                    ((MainActivity) getActivity()).listitemfilter.add(item);

                                                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                    // The sort option with typeResult 8 and typeSort 2
                                                    // is marked selected, so the sort list matches the
                                                    // request. Missing sort data is skipped.
                                                    if (filters.getSort() != null) {
                                                        if (filters.getSort().getList() != null) {
                                                            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                                                                filters.getSort().getList().get(i).setSelected(filters.getSort().getList().get(i).getTypeResult() == 8 && filters.getSort().getList().get(i).getTypeSort() == 2);
                                                            }
                                                        }
                                                    }
                                                    // Closing the map dialog here also pauses the map
                                                    // through its dismiss listener.
                                                    if (dialog != null)
                                                        dialog.dismiss();
                                                    if (!hasRoomFilter)
                                                        inputFilter.setCountRoom(-1);
                                                    emptyText.setText("");
                                                    filterAdapter.notifyDataSetChanged();
                                                    // Old results are cleared before page 1 is
                                                    // requested, so the new search does not append to
                                                    // the previous one.
                                                    if (mDataAdapter != null)
                                                        mDataAdapter.clear();
                                                    inputFilter.setPageNumber(1);
                                                    // The search origin is the map center at the moment
                                                    // of the tap: the start point, or as last updated by
                                                    // the delayed scroll listener.
                                                    inputFilter.setLat(Double.toString(mapCenter.getLatitude()));
                                                    inputFilter.setLng(Double.toString(mapCenter.getLongitude()));

                                                    // 8 and 2 are passed directly and match the values
                                                    // just stored in inputFilter.
                                                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), 8, 2
                                                            , inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                                            inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState()
                                                            , inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(),
                                                            inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                                                    searchPending = false;

                                                }
                                            }
                                        });
                                        // osmdroid is paused whenever the dialog goes away,
                                        // including when it is cancelled with back.
                                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {


                                                mapView.onPause();
                                            }
                                        });
                                        dialog.setOwnerActivity(getActivity());
                                        // osmdroid's MapView expects onResume and onPause to
                                        // follow its visibility. It is resumed here once the
                                        // dialog is set up.
                                        mapView.onResume();
                                        // When MAPNEARBY is set, a two-step tap-target tour of the
                                        // search bar and the nearby button starts 2 s after the
                                        // dialog opens.
                                        if (prefManager.MAPNEARBY()) {

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The tour is skipped if the fragment has detached
                                                    // during the delay.
                                                    if (getActivity() != null) {
                                                        // Both font files must exist in assets, because
                                                        // Typeface.createFromAsset throws when an asset is
                                                        // missing.
                                                        Typeface normalTypeface = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                                        Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");


                                                        new MaterialTapTargetPrompt.Builder(dialog)
                                                                .setTarget(dialog.findViewById(R.id.searchbar))
                                                                .setPrimaryTextTypeface(boldTypeface)
                                                                .setSecondaryTextTypeface(normalTypeface)
                                                                .setPrimaryText("جستجو در اماکن")
                                                                .setSecondaryText("میتوانید با وارد کردن نام خیابان، محله، اماکن درمانی، فرهنگی، تفریحی و اداری آنها را در نقشه پیدا نمایید و سپس نزدیکترین اقامتگاه ها به آنها را بیابید")
                                                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                    @Override
                                                                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                                                                        // once the first prompt is left, point to the nearby button
                                                                        if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {

                                                                            new MaterialTapTargetPrompt.Builder(dialog)
                                                                                    .setTarget(dialog.findViewById(R.id.nearbymap))
                                                                                    .setPrimaryTextTypeface(boldTypeface)
                                                                                    .setSecondaryTextTypeface(normalTypeface)
                                                                                    .setPrimaryText("جستجو و نمایش اقامتگاه ها")
                                                                                    .setSecondaryText("پس از مشخص نمودن موقعیت مکانی مورد نظر بر روی نقشه با استفاده از جستجو اماکن یا حرکت دادن نقشه، میتوانید اینجا کلیک کنید و نتایج را مشاهده کنید")
                                                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                        @Override
                                                                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {


                                                                                        }
                                                                                    }).show();
                                                                        }
                                                                    }
                                                                }).show();
                                                        prefManager.setMAPNEARBY(false);

                                                    }
                                                }
                                            }, 2000);


                                        }
                                    } else {
                                        // With no city or tag, the city picker opens after 100 ms
                                        // along with a message asking the user to choose a city
                                        // first.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showselectcity(cityHtml);
                                                Utilty.showmessage(getActivity(), "لطفا ابتدا شهر مورد نظر را انتخاب کنید");
                                            }
                                        }, 100);
                                    }

                                }

                            } else {
                                // This is the no-map path. It does the same nearby setup as the
                                // map's nearby button, but the origin is the tapped location, and
                                // the filter dialog closes after the request is sent.
                                inputFilter.setTypeResult(8);
                                inputFilter.setTypeSort(2);
                                isNearby = false;

                                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20) {
                                        ((MainActivity) getActivity()).listitemfilter.remove(i);
                                    }
                                }
                                nearbyApplied = true;
                                Modelitemfilter item = new Modelitemfilter();
                                item.setType(20);

                                item.setSelect(true);
                                item.setName("نزدیک ترین ها");



                                ((MainActivity) getActivity()).listitemfilter.add(item);

                                Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                if (filters.getSort() != null) {
                                    if (filters.getSort().getList() != null) {
                                        for (int i = 0; i < filters.getSort().getList().size(); i++) {
                                            filters.getSort().getList().get(i).setSelected(filters.getSort().getList().get(i).getTypeResult() == 8 && filters.getSort().getList().get(i).getTypeSort() == 2);
                                        }
                                    }
                                }

                                // In both nearby paths the room count is set to -1 before the
                                // request unless hasRoomFilter is true.
                                if (!hasRoomFilter)
                                    inputFilter.setCountRoom(-1);
                                emptyText.setText("");
                                filterAdapter.notifyDataSetChanged();
                                if (mDataAdapter != null)
                                    mDataAdapter.clear();
                                inputFilter.setPageNumber(1);
                                // The origin coordinates come from the tapped row, read again
                                // through getAdapterPosition.
                                inputFilter.setLat(locations.get(getAdapterPosition()).getLat());
                                inputFilter.setLng(locations.get(getAdapterPosition()).getLng());
                                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), 8, 2
                                        , inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                        inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState()
                                        , inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(),
                                        inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                                // The pending flag is cleared once the request has been sent, the
                                // same as in the map's nearby path.
                                searchPending = false;
                                filterDialog.dismiss();
                            }

                        }

                    }
                });
            }
        }
    }

    private interface postservice {
        @GET("FilterAndSearchHome")
        Call<Homes> filterAndSearchHome(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                              @Query("PageNumber") int pageNumber, @Query("PageSize") int PageSize, @Query("Search") String Search, @Query("CategoryId") int CategoryId, @Query("TypeResult") int TypeResult, @Query("TypeSort") int TypeSort, @Query("MinPrice") int MinPrice, @Query("MaxPrice") int MaxPrice,
                              @Query("StartDate") String StartDate, @Query("EndDate") String EndDate, @Query("City") int City, @Query("countguest") int countguest, @Query("PriceClass") int PriceClass, @Query("State") int State, @Query("Tag") ArrayList<Integer> Tag,
                              @Query("Area") String Area, @Query("FilterAttribute") ArrayList<Integer> FilterAttribute , @Query("CountRoom") int CountRoom, @Query("IsLastSecond") boolean IsLastSecond, @Query("Specific") int Specific, @Query("KeyId") int KeyId,
                              @Query("RegionId") int RegionId, @Query("IsReadyReserve") boolean IsReadyReserve, @Query("Lat") String Lat, @Query("Lng") String Lng, @Query("SpecificString") String SpecificString,@Query("Version") String Version, @Query("LocationId") int LocationId);
    }
    /**
     * This guards the card list's scroll-to-end load-more so it sends only one request.
     */
    boolean mapLoadMoreRequested;
    RelativeLayout aftersearch;
    TextView timeText;
    RelativeLayout playageinBtnRell;

    public class searchmaplistnew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final static int WithImage = 0;
        public final static int WithoutImage = 1;
        List<Result> items;
        Activity activity;
        final homefragment3 fragment = homefragment3.this;

        public searchmaplistnew(Activity activity, List<Result> items) {

            this.items = items;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType always returns WithImage, so only the first branch is reached.
            switch (viewType) {
                case WithImage:
                    View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearchmapnew, parent, false);
                    return new ImageViewHolder(view2);
                case WithoutImage:
                    return null;

            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case WithImage:

                    // Binds can arrive after the activity is destroyed. The image load needs a
                    // live activity, so it is skipped there while the text fields below are still
                    // filled.
                    if (!activity.isDestroyed()) {
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.sizepic(items.get(position).getIcon(), "310"), ((ImageViewHolder) holder).picView);
                    }

                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getTitle());
                    ((ImageViewHolder) holder).cityText.setText(items.get(position).getCity());
                    ((ImageViewHolder) holder).addressText.setText(items.get(position).getAddress());
                    break;
                case WithoutImage:

            }
        }

        @Override
        public int getItemCount() {
            // Holds the caller's list by reference; a null list fails here.
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {


            SelectableRoundedImageView picView;
            TextView titleText;
            TextView cityText;
            TextView addressText;
            RelativeLayout itemLayout;
            final searchmaplistnew adapter = searchmaplistnew.this;


            public ImageViewHolder(@NonNull View itemView) {

                super(itemView);
                picView = itemView.findViewById(R.id.pic);
                titleText = itemView.findViewById(R.id.title);
                cityText = itemView.findViewById(R.id.city);
                addressText = itemView.findViewById(R.id.address);
                itemLayout = itemView.findViewById(R.id.rellitem);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    public static class ShowDialog extends DialogFragment {

        /**
         * Fragment tag used by show, so the dialog can be found again through the FragmentManager.
         */
        public static final String TAG = "example_dialog";

        static String message;
        /**
         * Static, so every ShowDialog shares the last message and instance set by display; opening
         * a second dialog overwrites both.
         */
        static ShowDialog instance;
        Context context;

        RelativeLayout backArrowLayout, fullScreenLayout;
        TextView headerText, descriptionText;

        SimpleExoPlayer player;
        DataSource.Factory dataSourceFactory;
        PlayerView playerView;

        /**
         * Called from both onCreateView and onResume. Each call releases the player the field
         * holds, if any, then builds a new player and binds it to playerView.
         */
        public void initializeplayer() {
            if (player != null) player.release();
            player = ExoPlayerFactory.newSimpleInstance(context);
            dataSourceFactory = new DefaultDataSourceFactory(context, "mediaPlayerSample");
            MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                    Uri.parse("https://vod.video-host.example/8wBd8BrEbz/pE4yW7y8Am/h_,360_800,480_1500,720_2500,k.mp4.list/master.m3u8")
            );
            // Both flags false keep the prior position and state, but a player created just above
            // has none to keep.
            player.prepare(mediaSource, false, false);
            player.setPlayWhenReady(true);
            // The shutter covers the video until the first frame renders; transparent lets the
            // layout behind show instead.
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);

            playerView.setPlayer(player);
            // Gives the player view key focus so its controls respond to input.
            playerView.requestFocus();
        }

        public static ShowDialog display(FragmentManager fragmentManager, String mssage, String url) {
            instance = new ShowDialog();
            message = mssage;
            instance.show(fragmentManager, TAG);
            return instance;
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            this.context = context;
        }


        @Override
        public void onStart() {
            // Runs after the dialog window exists. The full-screen size and slide animation are
            // applied here because setting the size earlier can be replaced by the window's
            // default layout. getDialog is null when the fragment is not shown as a dialog.
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run in onCreate, before the dialog is built, for the full-screen theme to take
            // effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View v = inflater.inflate(R.layout.dialog_playvideo, container, false);
            backArrowLayout = v.findViewById(R.id.backArrow);
            fullScreenLayout = v.findViewById(R.id.rellfull);
            headerText = v.findViewById(R.id.headername);
            descriptionText = v.findViewById(R.id.description);
            playerView = v.findViewById(R.id.playerView);
            homeactivityy hhome = new homeactivityy();
            headerText.setText("پخش فیلم");
            descriptionText.setText(message);


            backArrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses whichever dialog display opened most recently, which need not be
                    // the one whose arrow was tapped.
                    if (instance != null) {
                        instance.dismiss();
                    }
                }
            });

            fullScreenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            initializeplayer();

            return v;
        }

        public static void dissmiiss() {

        }

        @Override
        public void onResume() {
            super.onResume();
            initializeplayer();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Releases the player the field currently holds. onResume builds a fresh one through
            // initializeplayer, so a resumed dialog never plays on a released instance.
            player.release();
        }

        @Override
        public void onStop() {
            super.onStop();
            player.release();
        }


    }

}
