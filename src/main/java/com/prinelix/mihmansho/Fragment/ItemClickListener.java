/*
 * Handles a tap on a search-result row. It closes the filter dialog and copies that row's
 * coordinates into the fragment's input filter. Unless the prompt branch applies, it then builds a
 * full-screen map dialog whose views are stored in fields of the owning fragment (reached through
 * holder.adapter.fragment), so the fragment's other methods work on the same map, lists and
 * controller. Every home in the activity's listhome becomes a price marker and a card in a
 * horizontal list that share one index: tapping a marker scrolls to its card, and centring a card
 * swaps the markers for one selected marker and pans the map to it. When the MAPNEARBY preference
 * is set, a delayed task loads the listing URL through requestadd or showaddmaplist.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vefgh.centerpositionhelperrecyclerview.CenterPosition;

import java.util.ArrayList;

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

/**
 * One listener is bound per row and keeps only the holder. The adapter, its items and the fragment
 * are reached through that holder when the click happens, and the clicked row is found then
 * through getAdapterPosition.
 */
class ItemClickListener implements View.OnClickListener {
    /**
     * Row holder whose adapter and fragment links carry all the state this listener reads and
     * writes.
     */
    final homefragment3.searchmaplistnew.ImageViewHolder holder;

    ItemClickListener(homefragment3.searchmaplistnew.ImageViewHolder holder, homefragment3.searchmaplistnew adapter) {
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // The filter dialog is closed first, on every path, including the prompt branch where no
        // map opens.
        holder.adapter.fragment.filterDialog.dismiss();

        // The clicked row's coordinates become the filter's location. They are read back below to
        // choose the map centre and to place the row pin.
        holder.adapter.fragment.inputFilter.setLat(holder.adapter.items.get(holder.getAdapterPosition()).getLat());
        holder.adapter.fragment.inputFilter.setLng(holder.adapter.items.get(holder.getAdapterPosition()).getLng());
        // When the activity has no home list, only the filter update above happens. The marker
        // loop below needs listhome to be non-null.
        if (((MainActivity) holder.adapter.fragment.getActivity()).listhome != null) {
            // If no search city and no search tag are stored (both 0) and the city prompt has not
            // been shown, only a delayed task is posted and no map dialog opens on this path. A
            // stored city or tag, or a prompt already shown, takes the else branch.
            if(holder.adapter.fragment.prefManager.getsearchcity()==0&&holder.adapter.fragment.prefManager.getsearchtag()==0&&!holder.adapter.fragment.cityPromptShown){
                int delayDialog=100;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                },delayDialog);
            }
            else {

                // Marks on the fragment that the city map flow has been entered, before any dialog
                // view exists.
                holder.adapter.fragment.cityLoaded=true;
                // The dialog is held in a local variable. The close button, the header and the
                // delayed ad-loading tasks all capture it, and they dismiss it or pass it on.
                Dialog dialog = new Dialog(holder.adapter.fragment.getActivity(), R.style.Theme_Transparent);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
                dialog.setContentView(R.layout.map_dialog);
                // The activity window is set to draw behind the system bars. The insets listener
                // on the dialog root (id main) then pads that root by the bar sizes.
                WindowCompat.setDecorFitsSystemWindows(holder.adapter.fragment.getActivity().getWindow(), false);
                View contentView = dialog.findViewById(R.id.main);
                ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                        // Padding equals the system-bar insets on each side. For example, a 24px
                        // status bar and a 48px navigation bar give top padding 24 and bottom
                        // padding 48. The insets are returned unchanged.
                        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                        return insets;
                    }
                });
                // Each view found here is written to a fragment field, replacing the views of any
                // earlier map dialog. Fragment code that reads these fields therefore sees this
                // dialog's views.
                holder.adapter.fragment.mapView = (MapView) dialog.findViewById(R.id.map);
                holder.adapter.fragment.loadingLayout = (RelativeLayout) dialog.findViewById(R.id.nextmap);
                holder.adapter.fragment.backMapButton = (RelativeLayout) dialog.findViewById(R.id.backmap);
                holder.adapter.fragment.statusLayout=(RelativeLayout) dialog.findViewById(R.id.rellstatus);
                holder.adapter.fragment.horizontalList=(ScrollRecyclerView)  dialog.findViewById(R.id.recyclerlist);
                holder.adapter.fragment.mRecyclerViewmap=(LRecyclerView) dialog.findViewById(R.id.list);
                // These controls are used only by the listeners set further down, so they stay
                // local.
                RelativeLayout rellsearch=(RelativeLayout) dialog.findViewById(R.id.searchrell);
                FloatingActionButton btnFloatingActionLocation=(FloatingActionButton) dialog.findViewById(R.id.btnFloatingActionLocation);
                RelativeLayout rellclose=(RelativeLayout) dialog.findViewById(R.id.rellclose);
                RelativeLayout rellout=(RelativeLayout) dialog.findViewById(R.id.out);
                RelativeLayout rellin=(RelativeLayout) dialog.findViewById(R.id.in);
                holder.adapter.fragment.mapHeaderLayout= dialog.findViewById(R.id.nearbymap);
                holder.adapter.fragment.searchRecycler=(RecyclerView) dialog.findViewById(R.id.recyclersearch);
                holder.adapter.fragment.searchEditText=(EditText) dialog.findViewById(R.id.edittextmap);
                holder.adapter.fragment.progressBar=(ProgressBar) dialog.findViewById(R.id.progress);
                holder.adapter.fragment.clearSearchButton= (ImageView) dialog.findViewById(R.id.remove);
                holder.adapter.fragment.blurLayout=(RelativeLayout) dialog.findViewById(R.id.blur);

                Context ctx = holder.adapter.fragment.getActivity().getApplicationContext();
                // The osmdroid configuration is loaded from the app's default shared preferences
                // before the map is given a tile source.
                Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

                // The map uses the MAPNIK tile source with multi-touch gestures enabled.
                holder.adapter.fragment.mapView.setTileSource(TileSourceFactory.MAPNIK);
                holder.adapter.fragment.mapView.setMultiTouchControls(true);
                // The controller is stored on the fragment. The zoom buttons, the location button
                // and card centring all drive the map through it. The starting zoom is 15.
                holder.adapter.fragment.mapController = holder.adapter.fragment.mapView.getController();
                holder.adapter.fragment.mapController.setZoom(15);
                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                // The centre is chosen in this order: the filter location just copied from the
                // row, if both parts are non-empty; else the stored preference location, if its
                // longitude is non-empty; else a fixed default point. For example, a row with lat
                // "35.7" and lng "51.4" centres there. Non-numeric text makes parseDouble throw
                // NumberFormatException.
                if(!holder.adapter.fragment.inputFilter.getLat().equals("")&&!holder.adapter.fragment.inputFilter.getLng().equals("")){
                    holder.adapter.fragment.endPoint = new GeoPoint(Double.parseDouble(holder.adapter.fragment.inputFilter.getLat()), Double.parseDouble(holder.adapter.fragment.inputFilter.getLng()));
                }
                else {
                    // Only the stored longitude is checked before both stored values are parsed.
                    if(!holder.adapter.fragment.prefManager.getLng().equals("")){
                        holder.adapter.fragment.endPoint = new GeoPoint(Double.parseDouble( holder.adapter.fragment.prefManager.getLat()),Double.parseDouble( holder.adapter.fragment.prefManager.getLng()));
                    }
                    else {
                        // This is the last fallback. The same fixed point is also the default for
                        // the location pins added below.
                        holder.adapter.fragment.endPoint = new GeoPoint(35.7067354, 51.3729428);
                    }
                }
                // The map is centred before show, so the dialog opens on endPoint.
                holder.adapter.fragment.mapController.setCenter(holder.adapter.fragment.endPoint);
                dialog.show();
                // A fresh marker list is made on each open. Entry i in it matches listhome entry
                // i, and the marker tap handler relies on that match.
                holder.adapter.fragment.overlayItems =new ArrayList<OverlayItem>();

                // One price marker is built per home, in listhome order. Each home's index is also
                // recorded on the home through setPos.
                for (int homeIndex = 0; homeIndex < ((MainActivity) holder.adapter.fragment.getActivity()).listhome.size(); homeIndex++) {

                    // Both coordinate strings are parsed here. An empty or non-numeric value
                    // throws NumberFormatException, while the card-centring code further down
                    // skips homes whose latitude and longitude are both empty.
                    GeoPoint homePoint = new GeoPoint(Double.parseDouble(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(homeIndex).getLat()), Double.parseDouble(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(homeIndex).getLng()));
                    ((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(homeIndex).setPos(homeIndex);

                    // The bubble layout is inflated with no parent. It is filled with the price
                    // and then passed only to convertViewToBitmap, whose bitmap becomes the
                    // marker.
                    View bubbleView= LayoutInflater.from(holder.adapter.fragment.getActivity()).inflate(R.layout.osm_bubble, null);
                    TextView itemTextView=(TextView) bubbleView.findViewById(R.id.price);
                    RelativeLayout itemlayout=(RelativeLayout) bubbleView.findViewById(R.id.rellitem);

                    // The price is turned to text with toString and then converted by
                    // FormatHelper.toPersianNumbermap before display, so getPrice must be
                    // non-null.
                    itemTextView.setText(FormatHelper.toPersianNumbermap(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(homeIndex).getPrice().toString()));

                    // The marker has an empty title, and its snippet is the home index as text,
                    // for example "3" for the fourth home.
                    OverlayItem priceMarker= new OverlayItem("", Integer.toString(homeIndex), homePoint);

                    TextView add=new TextView(holder.adapter.fragment.getActivity());
                    add.setWidth(LayoutParams.WRAP_CONTENT);
                    add.setHeight(LayoutParams.WRAP_CONTENT);
                    add.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                    add.setTextColor(Color.BLACK);
                    add.setText("1500000");
                    add.setDrawingCacheEnabled(true);
                    add.buildDrawingCache();
                    add.getDrawingCache();

                    // the marker is the price bubble layout rendered to a bitmap
                    priceMarker.setMarker(new BitmapDrawable(holder.adapter.fragment.getActivity().getApplicationContext().getResources(), homefragment3.convertViewToBitmap(bubbleView)));
                    holder.adapter.fragment.overlayItems.add(priceMarker);

                }


                // One overlay holds all price markers. The card-centring listener below captures
                // it, clears it and refills it, so after a card is centred the overlay shows only
                // the selected marker.
                ItemizedOverlayWithFocus<OverlayItem> anotherItemizedIconOverlay = new ItemizedOverlayWithFocus<OverlayItem>(holder.adapter.fragment.overlayItems,
                        new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                            @Override
                            public boolean onItemSingleTapUp(final int index, final OverlayItem item) {
                                // Marker taps are acted on only while listhome has fewer than 20
                                // homes. With 20 or more, the tap is still consumed (true is
                                // returned) but nothing changes.
                                if (((MainActivity) holder.adapter.fragment.getActivity()).listhome.size() < 20) {
                                    Log.e("index", index + "");
                                    // The status panel is revealed with a slide-down animation,
                                    // along with the map list, only when it is currently gone.
                                    // Later taps leave both as they are.
                                    if (holder.adapter.fragment.statusLayout.getVisibility() == View.GONE) {
                                        holder.adapter.fragment.statusLayout.setVisibility(View.VISIBLE);
                                        Animation enterAnimation = AnimationUtils.loadAnimation(holder.adapter.fragment.getActivity(), R.anim.slide_down_down);
                                        holder.adapter.fragment.statusLayout.startAnimation(enterAnimation);
                                        holder.adapter.fragment.mRecyclerViewmap.setVisibility(View.VISIBLE);
                                    }
                                    // Clears the fragment's listurl and records the tapped home's
                                    // ad id in listadid.
                                    holder.adapter.fragment.listurl="";
                                    holder.adapter.fragment.listadid = ((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(index).getAdid();
                                    // Scroll target is the tapped marker's listhome index, which
                                    // is also its card position, clamped at 0.
                                    int scrollPosition = index;

                                    if (scrollPosition < 0) {
                                        scrollPosition = 0;
                                    }
                                    Log.e("lastvisible", scrollPosition + "");
                                    holder.adapter.fragment.horizontalList.getLayoutManager().scrollToPosition(scrollPosition);
                                }
                                // Returning true marks the tap as handled by this overlay.
                                return true;
                            }
                            @Override
                            public boolean onItemLongPress(final int index, final OverlayItem item) {

                                // Long presses are not handled, so osmdroid passes them on to
                                // other overlays.
                                return false;
                            }
                        }, holder.adapter.fragment.getActivity()
                );

                // With focus-on-tap off, a tap does not make ItemizedOverlayWithFocus focus an
                // item or draw its focus popup.
                anotherItemizedIconOverlay.setFocusItemsOnTap(false);
                holder.adapter.fragment.mapView.getOverlays().add(anotherItemizedIconOverlay);


                // For each filter entry of type 20, one more pin is added at the filter location,
                // or at the default point. Its title is pendingTag as it stands now, which is
                // before the clicked row's title is assigned further down, so this pin carries the
                // earlier value.
                for (int i = 0; i < ((MainActivity) holder.adapter.fragment.getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) holder.adapter.fragment.getActivity()).listitemfilter.get(i).getType() == 20) {

                        ArrayList<OverlayItem> lisofuseritem = new ArrayList<>();
                        GeoPoint point;
                        // A null or empty filter latitude falls back to the default point. The
                        // longitude is parsed without a check of its own.
                        if (holder.adapter.fragment.inputFilter.getLat() != null) {
                            if (!holder.adapter.fragment.inputFilter.getLat().equals("")) {
                                point = new GeoPoint(Double.parseDouble(holder.adapter.fragment.inputFilter.getLat()), Double.parseDouble(holder.adapter.fragment.inputFilter.getLng()));
                            } else {
                                point = new GeoPoint(35.7067354, 51.3729428);

                            }
                        } else {
                            point = new GeoPoint(35.7067354, 51.3729428);

                        }
                        Drawable marker = holder.adapter.fragment.getResources().getDrawable(R.drawable.locationpin);

                        // The pin's title is pendingTag as it stands at this moment, and its
                        // snippet is empty.
                        OverlayItem tagPin = new OverlayItem(holder.adapter.fragment.pendingTag, "", point);
                        tagPin.setMarker(marker);
                        lisofuseritem.add(tagPin);
                        ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay =
                                new ItemizedOverlayWithFocus<OverlayItem>(lisofuseritem, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                                    @Override
                                    public boolean onItemSingleTapUp(final int index, final OverlayItem item) {
                                        String pinLabel;
                                        // pendingTag is read when the pin is tapped, so by then it
                                        // holds the clicked row's title assigned below. An empty
                                        // value shows a fixed Persian label instead.
                                        if (holder.adapter.fragment.pendingTag.equals("")) {
                                            pinLabel = "مکان انتخابی شما";
                                        } else
                                            pinLabel = holder.adapter.fragment.pendingTag;
                                        Utilty.showmessage(holder.adapter.fragment.getActivity(), pinLabel);
                                        return true;
                                    }

                                    @Override
                                    public boolean onItemLongPress(final int index, final OverlayItem item) {
                                        return false;
                                    }
                                }, holder.adapter.fragment.getActivity());
                        currentLocationOverlay.setFocusItemsOnTap(false);
                        holder.adapter.fragment.mapView.getOverlays().add(currentLocationOverlay);


                    }
                }

                // Adds a pin for the clicked row itself, at the filter location or the default
                // point. Its title and snippet are both the row's title.
                ArrayList<OverlayItem> lisofuseritem = new ArrayList<>();

                GeoPoint point;
                // Same location rule as the type-20 pin: the filter latitude when it is non-null
                // and non-empty, otherwise the default point.
                if (holder.adapter.fragment.inputFilter.getLat() != null) {
                    if (!holder.adapter.fragment.inputFilter.getLat().equals("")) {
                        point = new GeoPoint(Double.parseDouble(holder.adapter.fragment.inputFilter.getLat()), Double.parseDouble(holder.adapter.fragment.inputFilter.getLng()));
                    } else {
                        point = new GeoPoint(35.7067354, 51.3729428);

                    }
                } else {
                    point = new GeoPoint(35.7067354, 51.3729428);

                }
                Drawable marker = holder.adapter.fragment.getResources().getDrawable(R.drawable.locationpin);
                // pendingTag is assigned after the type-20 pins were built. Their tap messages
                // read it later and so show this title.
                holder.adapter.fragment.pendingTag = holder.adapter.items.get(holder.getAdapterPosition()).getTitle();
                OverlayItem rowPin = new OverlayItem(holder.adapter.items.get(holder.getAdapterPosition()).getTitle(), holder.adapter.items.get(holder.getAdapterPosition()).getTitle(), point);
                rowPin.setMarker(marker);
                lisofuseritem.add(rowPin);
                ItemizedOverlayWithFocus<OverlayItem> currentLocationOverlay =
                        new ItemizedOverlayWithFocus<OverlayItem>(lisofuseritem, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                            @Override
                            public boolean onItemSingleTapUp(final int index, final OverlayItem item) {

                                // Shows the row title as a message. The title is looked up at tap
                                // time through the holder's current adapter position.
                                Utilty.showmessage(holder.adapter.fragment.getActivity(), holder.adapter.items.get(holder.getAdapterPosition()).getTitle());

                                return true;
                            }

                            @Override
                            public boolean onItemLongPress(final int index, final OverlayItem item) {
                                return false;
                            }
                        }, holder.adapter.fragment.getActivity());

                // This overlay is added last, so osmdroid draws it above the price overlay and any
                // type-20 pins.
                currentLocationOverlay.setFocusItemsOnTap(false);
                holder.adapter.fragment.mapView.getOverlays().add(currentLocationOverlay);


                // The cards come from the same listhome as the markers, so card position i and
                // marker index i refer to the same home.
                holder.adapter.fragment.mapAdapter=new listhomemap(((MainActivity) holder.adapter.fragment.getActivity()).listhome,holder.adapter.fragment.getActivity());
                final LinearLayoutManager layoutManager = new LinearLayoutManager(holder.adapter.fragment.getActivity(), LinearLayoutManager.HORIZONTAL ,false);
                // The horizontal card strip has a fixed size, no item animator and no nested
                // scrolling.
                holder.adapter.fragment.horizontalList.setHasFixedSize(true);
                holder.adapter.fragment.horizontalList.setLayoutManager(layoutManager);
                holder.adapter.fragment.horizontalList.setAdapter(holder.adapter.fragment.mapAdapter);
                holder.adapter.fragment.horizontalList.setItemAnimator(null);
                holder.adapter.fragment.horizontalList.setNestedScrollingEnabled(false);
                LinearSnapHelper snapHelper = new LinearSnapHelper();

                // Any touch on the search field shows the blur layer, and only finger-up also
                // shows the suggestions list. Returning false lets the EditText still take focus
                // and place the cursor.
                holder.adapter.fragment.searchEditText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(MotionEvent.ACTION_UP==event.getAction()){

                            holder.adapter.fragment.searchRecycler.setVisibility(View.VISIBLE);

                        }
                        holder.adapter.fragment.blurLayout.setVisibility(View.VISIBLE);


                        return false;
                    }
                });



                // The zoom buttons step the shared controller one level out or in.
                rellout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.adapter.fragment.mapController.zoomOut();
                    }
                });




                rellin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.adapter.fragment.mapController.zoomIn();


                    }
                });
                // On Enter key-down with non-empty text, the text is saved to searchText and a map
                // search is requested at mapCenter with the stored search city. mapCenter is not
                // assigned in this listener and must already be non-null. Returning false lets the
                // EditText handle the key too.
                holder.adapter.fragment.searchEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (event.getKeyCode()) {
                                case KeyEvent.KEYCODE_ENTER:
                                    if (!holder.adapter.fragment.searchEditText.getText().toString().equals("")) {
                                        holder.adapter.fragment.searchText =  holder.adapter.fragment.searchEditText.getText().toString();
                                        holder.adapter.fragment.requestsearchmapapi(holder.adapter.fragment.searchText,Double.toString( holder.adapter.fragment.mapCenter.getLatitude()),Double.toString( holder.adapter.fragment.mapCenter.getLongitude()),
                                                holder.adapter.fragment.prefManager.getsearchcity());
                                    }
                                default:
                                    break;
                            }
                        }
                        return false;
                    }
                });

                holder.adapter.fragment.horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });



                // DelayedMapListener forwards scroll and zoom events only after 200 ms pass
                // without a new one. Each forwarded scroll logs the current map centre.
                holder.adapter.fragment.mapView.setMapListener(new DelayedMapListener(new MapListener() {
                    @Override
                    public boolean onScroll(ScrollEvent event) {
                        Log.e("TAG", "onMapDrag: called" + holder.adapter.fragment.mapView.getMapCenter().getLatitude() + " , " + holder.adapter.fragment.mapView.getMapCenter().getLongitude() + "");
                        return false;
                    }

                    @Override
                    public boolean onZoom(ZoomEvent event) {
                        return false;
                    }
                }, 200));

                // CenterPosition reports which card sits in the middle of the horizontal list. A
                // position inside listhome replaces the price markers with that home's selected
                // marker. A position at or past the end only flags the activity for background map
                // loading. For example, with 10 homes, position 3 selects home 3 and position 10
                // takes the second branch.
                CenterPosition.init().setRecyclerview(holder.adapter.fragment.horizontalList, layoutManager, new CenterPosition.CenterListener() {
                    @Override
                    public void onCenterView(int positionview) {
                        if (positionview >= 0 && positionview < ((MainActivity) holder.adapter.fragment.getActivity()).listhome.size()) {
                            // Clearing the overlay removes the price bubbles of all other homes
                            // until a new map dialog is built.
                            anotherItemizedIconOverlay.removeAllItems();
                            ArrayList<OverlayItem> overlayItems = new ArrayList<>();

                            Drawable home;
                            // The selected home uses the selectedmarker drawable rather than a
                            // price bubble.
                            home = holder.adapter.fragment.getResources().getDrawable(R.drawable.selectedmarker);
                            GeoPoint selectedPoint;
                            // items without a location are not drawn
                            if (!((((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getLat()).equals("") && (((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getLng()).equals(""))) {
                                // A home is skipped only when its latitude and longitude are both
                                // empty. If just one of them is empty, parseDouble throws.
                                selectedPoint = new GeoPoint(Double.parseDouble(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getLat()), Double.parseDouble(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getLng()));
                                // The selected marker's title is the ad id and its snippet is the
                                // place info.
                                OverlayItem selectedMarker = new OverlayItem(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getAdid() + "", ((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getPlaceinfo(), selectedPoint);
                                selectedMarker.setMarker(home);
                                overlayItems.add(selectedMarker);
                                anotherItemizedIconOverlay.addItems(overlayItems);
                                GeoPoint centerPoint = (new GeoPoint(Double.parseDouble(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getLat()), Double.parseDouble(((MainActivity) holder.adapter.fragment.getActivity()).listhome.get(positionview).getLng())));
                                geoPoints.add(centerPoint);
                                // animateTo pans smoothly to the selected home and keeps the
                                // current zoom.
                                holder.adapter.fragment.mapController.animateTo(centerPoint);
                            }

                        } else if (positionview >= ((MainActivity) holder.adapter.fragment.getActivity()).listhome.size()) {
                            // Sets the activity's isbackgroundmap flag only when the activity has
                            // a non-empty listurl. Nothing in this listener resets the flag.
                            if (((MainActivity) holder.adapter.fragment.getActivity()).listurl != null && !((MainActivity) holder.adapter.fragment.getActivity()).listurl.equals("")) {
                                ((MainActivity) holder.adapter.fragment.getActivity()).isbackgroundmap = true;
                            }
                        }

                    }
                });

                // The search bar shows the suggestions list and the blur layer together, and a tap
                // on the blur layer hides both.
                rellsearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.adapter.fragment.searchRecycler.setVisibility(View.VISIBLE);
                        holder.adapter.fragment.blurLayout.setVisibility(View.VISIBLE);
                    }
                });

                holder.adapter.fragment.blurLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.adapter.fragment.searchRecycler.setVisibility(View.GONE);
                        holder.adapter.fragment.blurLayout.setVisibility(View.GONE);
                    }
                });

                // Only the text is cleared. The suggestions list and the blur layer stay as they
                // are.
                holder.adapter.fragment.clearSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.adapter.fragment.searchEditText.setText("");
                    }
                });

                // Steps one card past the first visible card; for example, first visible 2 scrolls
                // to 3. Nothing happens when the next position would be past the adapter's last
                // item.
                holder.adapter.fragment.loadingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int next = layoutManager.findFirstVisibleItemPosition() + 1;
                        if (next < holder.adapter.fragment.mapAdapter.getItemCount()) {
                            holder.adapter.fragment.horizontalList.smoothScrollToPosition(next);
                        }
                    }
                });

                // Steps back one card from the first visible card. At card 0 nothing happens,
                // because -1 fails the check.
                holder.adapter.fragment.backMapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int previous = layoutManager.findFirstVisibleItemPosition() - 1;
                        if (previous >= 0) {
                            holder.adapter.fragment.horizontalList.smoothScrollToPosition(previous);
                        }
                    }
                });

                (btnFloatingActionLocation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears listurl and sets showbackgroundmap. The map returns to zoom 15 at
                        // the fragment's centerPoint, which is set outside this listener, and the
                        // map list and status panel are hidden.
                        holder.adapter.fragment.listurl="";
                        holder.adapter.fragment.showbackgroundmap=true;
                        holder.adapter.fragment.mapController.setZoom(15);
                        holder.adapter.fragment.mapController.setCenter(holder.adapter.fragment.centerPoint);
                        holder.adapter.fragment.mRecyclerViewmap.setVisibility(View.GONE);
                        holder.adapter.fragment.statusLayout.setVisibility(View.GONE);
                    }
                });

                // Closing dismisses the dialog. With MAPNEARBY set, the ad-loading task then runs
                // after 1000 ms, and the dismissed dialog is still passed to requestadd or
                // showaddmaplist.
                rellclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if(holder.adapter.fragment.prefManager.MAPNEARBY()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // listurl comes from the activity. An empty value is replaced
                                    // by the stored getlistsearchmap value. showdialogadd is set,
                                    // then appClass.showadd chooses: false calls requestadd and
                                    // true calls showaddmaplist.
                                    holder.adapter.fragment.listurl=((MainActivity) holder.adapter.fragment.getActivity()).listurl;
                                    Log.e("listurl", holder.adapter.fragment.listurl + "");
                                    if(holder.adapter.fragment.listurl.equals("")){
                                        holder.adapter.fragment.listurl=holder.adapter.fragment.prefManager.getlistsearchmap();
                                        Boolean checkadd=holder.adapter.fragment.appClass.showadd;
                                        holder.adapter.fragment.showdialogadd=true;
                                        if(!checkadd)
                                        {
                                            holder.adapter.fragment.requestadd(holder.adapter.fragment.listurl,dialog);
                                        }
                                        else{
                                            holder.adapter.fragment.showaddmaplist(holder.adapter.fragment.listurl,dialog);
                                        }
                                    }
                                    else {
                                        Boolean checkadd=holder.adapter.fragment.appClass.showadd;
                                        holder.adapter.fragment.showdialogadd=true;
                                        if(!checkadd)
                                        {
                                            holder.adapter.fragment.requestadd( holder.adapter.fragment.listurl,dialog);
                                        }
                                        else{
                                            holder.adapter.fragment.showaddmaplist(holder.adapter.fragment.listurl,dialog);
                                        }
                                    }
                                }
                            }, 1000);
                        }

                    }
                });
                // A header tap does the same as the close button: it dismisses the dialog and,
                // with MAPNEARBY set, loads the list after 1000 ms.
                holder.adapter.fragment.mapHeaderLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if(holder.adapter.fragment.prefManager.MAPNEARBY()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.adapter.fragment.listurl=((MainActivity) holder.adapter.fragment.getActivity()).listurl;
                                    Log.e("listurl", holder.adapter.fragment.listurl + "");
                                    if(holder.adapter.fragment.listurl.equals("")){
                                        holder.adapter.fragment.listurl=holder.adapter.fragment.prefManager.getlistsearchmap();
                                        Boolean checkadd=holder.adapter.fragment.appClass.showadd;
                                        holder.adapter.fragment.showdialogadd=true;
                                        if(!checkadd)
                                        {
                                            holder.adapter.fragment.requestadd(holder.adapter.fragment.listurl,dialog);
                                        }
                                        else{
                                            holder.adapter.fragment.showaddmaplist(holder.adapter.fragment.listurl,dialog);
                                        }
                                    }
                                    else {
                                        Boolean checkadd=holder.adapter.fragment.appClass.showadd;
                                        holder.adapter.fragment.showdialogadd=true;
                                        if(!checkadd)
                                        {
                                            holder.adapter.fragment.requestadd( holder.adapter.fragment.listurl,dialog);
                                        }
                                        else{
                                            holder.adapter.fragment.showaddmaplist(holder.adapter.fragment.listurl,dialog);
                                        }
                                    }
                                }
                            }, 1000);
                        }

                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });

                // The owner activity is set after the dialog is shown and all its listeners are
                // attached.
                dialog.setOwnerActivity(holder.adapter.fragment.getActivity());
                // The map's onResume is called once setup is complete, as osmdroid expects from
                // the screen hosting a MapView.
                holder.adapter.fragment.mapView.onResume();
                // With MAPNEARBY set, the list loads 2000 ms after the dialog opens. The steps
                // match the close-button task, except that showdialogadd is set only when the
                // activity's listurl was empty.
                if(holder.adapter.fragment.prefManager.MAPNEARBY()){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.adapter.fragment.listurl=((MainActivity) holder.adapter.fragment.getActivity()).listurl;
                            Log.e("listurl", holder.adapter.fragment.listurl + "");
                            if(holder.adapter.fragment.listurl.equals("")){
                                holder.adapter.fragment.listurl=holder.adapter.fragment.prefManager.getlistsearchmap();
                                Boolean checkadd=holder.adapter.fragment.appClass.showadd;
                                holder.adapter.fragment.showdialogadd=true;
                                if(!checkadd)
                                {
                                    holder.adapter.fragment.requestadd(holder.adapter.fragment.listurl,dialog);
                                }
                                else{
                                    holder.adapter.fragment.showaddmaplist(holder.adapter.fragment.listurl,dialog);
                                }
                            }
                            else {
                                Boolean checkadd=holder.adapter.fragment.appClass.showadd;
                                if(!checkadd)
                                {
                                    holder.adapter.fragment.requestadd( holder.adapter.fragment.listurl,dialog);
                                }
                                else{
                                    holder.adapter.fragment.showaddmaplist(holder.adapter.fragment.listurl,dialog);
                                }
                            }
                        }
                    }, 2000);
                }

            }
        }

    }
}
