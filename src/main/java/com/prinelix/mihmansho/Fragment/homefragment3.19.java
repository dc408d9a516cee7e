package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.PopularLocation;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sardari.daterangepicker.utils.PersianCalendar;
import com.vefgh.centerpositionhelperrecyclerview.CenterPosition;
import java.util.ArrayList;
import java.util.List;

import mumayank.com.airlocationlibrary.AirLocation;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    boolean isNearby;
    String searchText;

    DataAdapterhome mDataAdapter = null;
    LRecyclerView mRecyclerViewmap;
    PrefManager prefManager;
    MapView mapView;
    RelativeLayout statusLayout, backMapButton, loadingLayout, blurLayout;
    RecyclerView searchRecycler;
    EditText searchEditText;
    IMapController mapController;
    ImageView clearSearchButton;
    GeoPoint location;
    /**
     * This stays null until the map listener sees its first scroll event. The search actions and
     * the nearby button read it.
     */
    IGeoPoint mapCenter;
    ArrayList<OverlayItem> overlayItems;
    ScrollRecyclerView horizontalList;
    SkeletonRelativeLayout skeletonLayout;
    TextView emptyText;
    /**
     * When true, the map dialog opens even when no search city or tag is stored.
     */
    boolean cityPromptShown;
    boolean nearbyFilterSet;
    /**
     * This guards the card list's scroll-to-end load-more so it sends only one request.
     */
    boolean mapLoadMoreRequested;
    List<ListProducth> mapProducts;
    listhomemap mapAdapter;
    Html cityHtml;
    RelativeLayout mapHeaderLayout;
    boolean cityLoaded;
    ProgressBar progressBar;
    /**
     * This is a boxed Boolean. Each nearby request sent from this file sets it to false.
     */
    Boolean searchPending = false;
    Dialog filterDialog;
    RelativeLayout aftersearch;
    boolean hasRoomFilter;
    ImageView clearFilterButton;
    View rootView;
    /**
     * These request parameters are reused across searches: page number, coordinates as strings,
     * sort and filter values. A new nearby search resets the page to 1, and load-more increments
     * it.
     */
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();
    listfilter filterAdapter;
    /**
     * This is set to true just before each requestDatamore call in this file, and nothing here
     * sets it back.
     */
    boolean isLoadingMore;
    PersianCalendar persianCalendar;


    /**
     * Adapter for PopularLocation rows. A tap either opens the map dialog at that location (when
     * getShowMap is true) or runs a nearest-first search around it right away, without a map.
     */
    public class locationlisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<PopularLocation> locations;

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

                                            LayoutInflater lf = (LayoutInflater) LayoutInflater.from(getActivity());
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
                                            itemTextView.setTextSize(0, 50);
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
                                                                if (((MainActivity) getActivity()).listhome != null) {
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

                                                if (1 == event.getAction()) {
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
                                        MapListener mapListener = null;
                                        mapListener = new DelayedMapListener(new MapListener() {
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
                                                        // start 15 and end 29.
                                                        if (position >= 7 && posilion_other < 7) {
                                                            start = position - (14 - posilion_other);
                                                            end = position + posilion_other;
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
                                                        Drawable myCurrentLocationMarker2 = null;
                                                        int index = -1;

                                                        OverlayItem myLocationOverlayItem2 = null;
                                                        View currentmarker = null;
                                                        // The centered product's bubble gets the selected
                                                        // background and is remembered, so its overlay item
                                                        // can be moved to the front afterwards.
                                                        for (int i = 0; i < mapProducts.size(); i++) {
                                                            GeoPoint marker = new GeoPoint(Double.parseDouble(mapProducts.get(i).getLat()), Double.parseDouble(mapProducts.get(i).getLng()));

                                                            OverlayItem overlayItem = new OverlayItem("", Integer.toString(mapProducts.get(i).getPos()), marker);
                                                            LayoutInflater lf2 = (LayoutInflater) LayoutInflater.from(getActivity());
                                                            View marker2 = lf2.inflate(R.layout.osm_bubble, null);
                                                            TextView price2 = (TextView) marker2.findViewById(R.id.price);
                                                            RelativeLayout line2 = (RelativeLayout) marker2.findViewById(R.id.rellitem);
                                                            price2.setText(FormatHelper.toPersianNumbermap(mapProducts.get(i).getPrice().toString()));
                                                            Drawable marker_icon = null;
                                                            if (id_selected == mapProducts.get(i).getId()) {
                                                                line2.setBackgroundResource(R.drawable.prfmap_select);
                                                                index = i;
                                                                currentmarker = marker2;
                                                                myLocationOverlayItem2 = overlayItem;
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
                                                            myCurrentLocationMarker2 = new BitmapDrawable(getActivity().getApplicationContext().getResources(), convertViewToBitmap(currentmarker));
                                                            myLocationOverlayItem2.setMarker(myCurrentLocationMarker2);
                                                            overlayItems.add(0, myLocationOverlayItem2);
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
                                                                    anotherItemizedIconOverlay2.setFocusItemsOnTap(false);
                                                                    mapView.getOverlays().add(anotherItemizedIconOverlay3);
                                                                }
                                                            }
                                                        }
                                                        // The map pans to the centered product 100 ms after
                                                        // the markers are rebuilt.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (((MainActivity) getActivity()).listhome != null) {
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
                                                    nearbyFilterSet = true;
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
                                                                if (filters.getSort().getList().get(i).getTypeResult() == 8 && filters.getSort().getList().get(i).getTypeSort() == 2)
                                                                    filters.getSort().getList().get(i).setSelected(true);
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
                                                    // of the tap, as last updated by the delayed scroll
                                                    // listener.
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
                                                                        if (state == 8) {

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
                                                        prefManager.setMAPREADY(false);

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
                                nearbyFilterSet = true;
                                Modelitemfilter item = new Modelitemfilter();
                                item.setType(20);

                                item.setSelect(true);
                                item.setName("نزدیک ترین ها");



                                ((MainActivity) getActivity()).listitemfilter.add(item);

                                Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                if (filters.getSort() != null) {
                                    if (filters.getSort().getList() != null) {
                                        for (int i = 0; i < filters.getSort().getList().size(); i++) {
                                            if (filters.getSort().getList().get(i).getTypeResult() == 8 && filters.getSort().getList().get(i).getTypeSort() == 2)
                                                filters.getSort().getList().get(i).setSelected(true);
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

}
