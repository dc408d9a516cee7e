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

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Handler that applies connectivity results on the thread that created it. It reaches the
     * fragment only through a weak reference and drops the message once that reference is cleared.
     * Message codes: -1 online, -2 refresh the list, -3 offline.
     */
    private class PreviewHandler extends Handler {

        PreviewHandler(homefragment3 activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final homefragment3 activity = ref.get();
            // The fragment has been collected, so there are no views left to update.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -1:

                    // Online: stop the pull-to-refresh indicator and hide the second loading
                    // overlay.
                    activity.recyclerView2.refreshComplete(15);
                    loadingLayout2.setVisibility(View.GONE);

                    break;

                case -2:

                    activity.notifyDataSetChanged();
                    break;

                // Offline: stop the indicator and redraw the list. Then install a reload hook so
                // tapping the network-error view runs the connectivity check again.
                case -3:
                    activity.recyclerView2.refreshComplete(15);
                    activity.notifyDataSetChanged();
                    activity. recyclerView2.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
    LinearLayout horizontalList;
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
    int persianMonth;
    SkeletonRelativeLayout skeletonLayout;
    TextView emptyMessageText;
    SkeletonRelativeLayout secondSkeletonLayout;
    TextView startDateText;
    LinearLayout daysLayout;
    TextView captionView;
    LinearLayout nextMonthButton;
    private EasyLocation easyLocation;
    TextView distanceText;
    LinearLayout previousMonthButton;
    TextView cityNameText;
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
    String description;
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
    AlertDialog cityDialog3;
    AlertDialog priceDialog;
    BottomSheetDialog bottomSheet;
    com.prinelix.mihmansho.Adapter.citylist cityAdapter;
    boolean searchOpen;
    String searchText;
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
    private void startcalendar()
    {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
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
                    int pos = 0;
                    // Index of the chip just appended. For example, a list of 5 after the add
                    // gives pos 4, which is then handed to moveItem with target index 3.
                    pos = ((MainActivity) getActivity()).listitemfilter.size() - 1;

                    Utilty.moveItem(pos,3,((MainActivity) getActivity()).listitemfilter);
                    // Marks every sort option matching 8 and 2 as selected so the filter dialog
                    // shows the nearest ordering. Other options are left as they are.
                    for (int j = 0; j < filters.getSort().getList().size(); j++) {
                        if (filters.getSort().getList().get(j).getTypeResult()==8 &&
                                filters.getSort().getList().get(j).getTypeSort()==2 ){
                            filters.getSort().getList().get(j).setSelected(true);
                        }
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

                        emptyMessageText.setText("");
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

                cityDialog3.dismiss();
                // The title is set after 200 ms rather than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cityNameText.setText(cityLabel);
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

}
