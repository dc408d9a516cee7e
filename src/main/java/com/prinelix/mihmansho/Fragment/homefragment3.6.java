package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.CustomScroll;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utils;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.sardari.daterangepicker.utils.PersianCalendar;
import com.vefgh.centerpositionhelperrecyclerview.CenterPosition;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import mumayank.com.airlocationlibrary.AirLocation;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * This fragment shows the home results with a horizontal filter chip bar and opens a map dialog of
 * the same results. As the SwipeRefreshLayout listener, it receives onRefresh, which the retry
 * button also calls directly.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static boolean shown = false;
    boolean hasRoomFilter;
    EditText searchEditText;
    RecyclerView searchRecycler;
    ProgressBar progressBar;
    ImageView clearSearchButton;
    SwipeRefreshLayout swipeRefreshLayout;
    MapView mapView;
    IMapController mapController;
    RelativeLayout loadingLayout;
    RelativeLayout backMapButton;
    RelativeLayout statusLayout;
    LayoutInflater inflater;
    RelativeLayout blurLayout;
    Intent intent;
    boolean isLoadingMore;
    String currentTag;
    ScrollRecyclerView horizontalList;
    ArrayList<OverlayItem> overlayItems;
    PersianCalendar calendarStart;
    listhomemap mapAdapter;
    List<ListProducth> mapProducts;
    IGeoPoint mapCenter;
    PersianCalendar calendarEnd;
    RelativeLayout mapHeaderLayout;
    Html cityHtml;
    View rootView;
    PrefManager prefManager;
    SkeletonRelativeLayout skeletonLayout;
    TextView emptyText;
    SkeletonRelativeLayout secondSkeletonLayout;
    TextView captionText;
    TextView titleText;
    RelativeLayout headLayout;
    RelativeLayout distanceLayout;
    RelativeLayout helpLayout;
    RelativeLayout sortLayout;
    RelativeLayout specificLayout;
    RelativeLayout againLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    ImageView clearFilterButton;
    listfilter filterAdapter;
    Bundle savedState;
    private ScrollRecyclerView scrollRecyclerView;
    CustomScroll customScroll;
    boolean cityLoaded;
    String searchText;
    LRecyclerView recyclerView2 = null;
    String description = "";
    String exitDateLabel = " تاریخ خروج";
    DataAdapterhome mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    boolean allDefault = true;
    Boolean searchPending = false;
    City city = new City();
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();
    boolean checkFloat = false;
    boolean checkSave = false;
    boolean isNearby;
    boolean nearbyApplied;
    LRecyclerView mRecyclerViewmap;
    boolean mapEndReached;
    boolean cityShown;
    boolean cityPromptShown;
    List<GeoPoint> routePoints;
    boolean hasLocationFilter;
    String pendingTag;
    GeoPoint location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Boolean selected = true;
        Boolean unselected = false;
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
        calendarStart = new PersianCalendar();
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
                                                if (((MainActivity) getActivity()).listhome != null) {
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
                                        // The place search is centred on mapCenter, which comes
                                        // from the map scroll listener, and is limited to the
                                        // saved search city. Empty text sends nothing.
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
                                                // toIndex = 29, so subList holds indices 15..28.
                                                if (i >= 7 && itemsAfter < 7) {
                                                    int remainder = 14 - itemsAfter;
                                                    fromIndex = i - remainder;
                                                    toIndex = i + itemsAfter;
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
                                                // location keeps the centred home's point set at
                                                // 508, and both route points below are the same.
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
                                                    final double finalDistance = distance;
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            if (((MainActivity) getActivity()).listhome != null) {
                                                                // The calls run in order, and each sets the zoom
                                                                // again. The fit uses a 10 pixel border, a zoom cap
                                                                // of 15 and a 100 ms animation. setZoom(16) then
                                                                // replaces that zoom before setZoomForDistance is
                                                                // handed the haversine distance.
                                                                mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(routePoints), false, 10, 15.0, Long.valueOf(Long.parseLong("100")));
                                                                mapController.setZoom(16);
                                                                setZoomForDistance(finalDistance, mapController);
                                                            }

                                                        }


                                                    }, 100);
                                                } else {
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            if (((MainActivity) getActivity()).listhome != null) {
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
                                Boolean isSelected = true;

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
                                        modelitemfilter.setSelect(isSelected);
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
                                                    if (filters.getSort().getList().get(i).getTypeResult() == 8) {
                                                        if (filters.getSort().getList().get(i).getTypeSort() == 2) {
                                                            filters.getSort().getList().get(i).setSelected(true);
                                                        }
                                                    }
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
                                                        if (state == 8) {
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
                                        prefManager.setMAPREADY(false);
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
                        modelitemfilter.setSelect(unselected);
                        Modelitemfilter modelitemfilter1 = new Modelitemfilter();
                        modelitemfilter1.setType(2);
                        modelitemfilter1.setName("انتخاب فیلتر");
                        modelitemfilter1.setSelect(selected);
                        Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                        modelitemfilter2.setType(23);
                        modelitemfilter2.setName("انتخاب محله");
                        modelitemfilter2.setSelect(unselected);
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
                        byte[] data1 = Base64.decode(pageIdd, Base64.DEFAULT);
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
                    byte[] data1 = Base64.decode(pageIdd, Base64.DEFAULT);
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
                        modelitemfilter.setSelect(unselected);
                        Modelitemfilter modelitemfilter1 = new Modelitemfilter();
                        modelitemfilter1.setType(2);
                        modelitemfilter1.setName("انتخاب فیلتر");
                        modelitemfilter1.setSelect(selected);
                        Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                        modelitemfilter2.setType(23);
                        modelitemfilter2.setName("انتخاب محله");
                        modelitemfilter2.setSelect(unselected);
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
                byte[] data1 = Base64.decode(pageIdd, Base64.DEFAULT);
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
                    modelitemfilter.setSelect(unselected);
                    Modelitemfilter modelitemfilter1 = new Modelitemfilter();
                    modelitemfilter1.setType(2);
                    modelitemfilter1.setName("انتخاب فیلتر");
                    modelitemfilter1.setSelect(selected);
                    Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                    modelitemfilter2.setType(23);
                    modelitemfilter2.setName("انتخاب محله");
                    modelitemfilter2.setSelect(unselected);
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
            modelitemfilter.setSelect(unselected);
            Modelitemfilter modelitemfilter1 = new Modelitemfilter();
            modelitemfilter1.setType(2);
            modelitemfilter1.setName("انتخاب فیلتر");
            modelitemfilter1.setSelect(selected);
            Modelitemfilter modelitemfilter2 = new Modelitemfilter();
            modelitemfilter2.setType(23);
            modelitemfilter2.setName("انتخاب محله");
            modelitemfilter2.setSelect(unselected);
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

}
