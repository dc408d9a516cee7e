/*
 * Shows a vertical home feed in which each entry of the list becomes one of four row kinds: an
 * image slider, a horizontal product strip, a horizontal strip of mixed objects, or an embedded
 * web page. getItemViewType picks the kind from whichever data object the entry carries,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and attaches
 * nested adapters or slider pages. Taps on slider pages, on the top image and on the "more" area
 * are turned into activity launches, fragment switches or a sticky event, based on numeric action
 * and product type codes in the data. The adapter reads the caller's list directly and keeps one
 * shared intent field plus a map from slider page views to their index.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.WebAppInterface;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.exprifragment3;
import com.prinelix.mihmansho.Fragment.exprifragment3zapas;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.tourfragment3;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Listtopslider;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.listresult;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktag2;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the row adapter and also as the slider click and page change listener for every slider
 * it builds, so onSliderClick has to work out which row and which page was tapped from its
 * arguments and the sliderIndexes map.
 */
public class listmainslider2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each code maps to one holder class.
     */
    public static final int TOP = 1;
    public static final int PRODOUCTSLIDER = 2;
    public static final int VAROIUS = 3;
    public static final int WEB = 4;


    private Context mContext;
    private int itemsCount;
    /**
     * Same list object the caller passed in, not a copy, so changes the caller makes to it show
     * after addItem triggers a refresh.
     */
    List<listresult> items;
    Activity activity;
    /**
     * Shared by every click handler; each handler overwrites it before starting an activity, so it
     * only ever holds the most recent intent built.
     */
    Intent intent;
    /**
     * Maps each slider page view to its index in the row's slider list; weak keys let entries go
     * away once the slider views are no longer referenced elsewhere.
     */
    private final WeakHashMap<BaseSliderView, Integer> sliderIndexes = new WeakHashMap<>();
    /**
     * Recomputed on every bind of a slider row and used as the height of the row's story layout.
     */
    int sliderHeight;
    PrefManager prefManager;

    /**
     * Stores the list, activity and preference manager; the list may be null, which getItemCount
     * reports as zero rows.
     */
    public listmainslider2(Activity activity, List<listresult> list, PrefManager prefManager){
        items = list;
        this.activity = activity;
        this.prefManager = prefManager;
    }
    /**
     * Adds nothing itself; the caller is expected to change the shared list first and then call
     * this so RecyclerView redraws every row.
     */
    public void addItem() {

        notifyDataSetChanged();
    }
    /**
     * Resets a home search filter to its base values: first page, ten results, price range 0 to
     * 100000000, one guest, room count -1, and empty attribute and tag lists. The "more" handler
     * calls it before overwriting category, city, tags, area and state with values from the tapped
     * row.
     */
    public void fillinput(Modelinputfilterhome input) {

        input.setPageNumber(1);
        input.setPageSize(10);
        input.setCategoryId(1);
        input.setTypeResult(1);
        input.setTypeSort(2);
        input.setMinPrice(0);
        input.setMaxPrice(100000000);
        input.setPriceclass(0);
        input.setCountguest(1);
        input.setCountRoom(-1);
        input.setSpecificString("");
        input.setFilterAttribute(new ArrayList<>());
        input.setTag(new ArrayList<>());
        input.setLastSecond(false);
        input.setSpecific(0);

    }

    /**
     * Tour version of fillinput with the same paging and sort values but a price ceiling of
     * 1000000 and zeroed city, source city, duration, car type and state; the "more" handler then
     * overwrites category, city, tags, area and state from the row.
     */
    public void fillinputtour(Modelinputfiltertour input) {
        input.setPageNumber(1);
        input.setPageSize(10);
        input.setCategoryId(1);
        input.setTypeResult(1);
        input.setTypeSort(2);
        input.setMinPrice(0);
        input.setMaxPrice(1000000);
        input.setCity(0);
        input.setSourceCity(0);
        input.setDuration(0);
        input.setTypeCar(0);
        input.setState(0);
        input.setTag(new ArrayList<>());
        input.setSpecific(0);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before any data arrives.
        if (items != null) {
            return items.size();
        } else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order, so an entry that carries both image and product data is
        // shown as a slider row. An entry with none of the four data objects falls back to the
        // product row kind, and onBindViewHolder handles that by hiding the "more" area and
        // leaving the row otherwise empty.
        if (items.get(position).getSliderImageData() != null)
            return TOP;
        else if (items.get(position).getSliderProductData() != null)
            return PRODOUCTSLIDER;
        else if (items.get(position).getSliderObjectData() != null)
            return VAROIUS;
        else if (items.get(position).getHtmlObjectData() != null)
            return WEB;
        else return PRODOUCTSLIDER;
    }

    /**
     * Holder for a slider row; besides the slider it has a separate image whose click handler acts
     * on the first entry of the row's slider list.
     */
    public class ImageViewHoldertop extends RecyclerView.ViewHolder {
        SliderLayout sliderLayout;
        RelativeLayout storyLayout;
        PagerIndicator indicator;
        SelectableRoundedImageView imageView;

        TextView textView;

        public ImageViewHoldertop(View itemView) {
            super(itemView);
            sliderLayout = itemView.findViewById(R.id.slider);
            // The indicator is looked up but held only in a local, so the holder's indicator field
            // stays null; the load methods accept it but do not use it.
            PagerIndicator customIndicator = itemView.findViewById(R.id.custom_indicator);
            storyLayout = itemView.findViewById(R.id.rellstory);
            RelativeLayout rel = itemView.findViewById(R.id.rellimage);
            imageView = itemView.findViewById(R.id.daimajia_slider_image);
            ImageView imagevie2 = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.textview);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is read at click time, not at bind time, so the
                    // handler follows the row even if rows shift.
                    int pos = getAdapterPosition();

                    // Dispatch uses the action code of the first slider entry only, turned into a
                    // string. Codes 2, 3, 12, 13, 14 and 85 build an intent that the shared
                    // startActivity below launches; code 4 switches fragments and returns; any
                    // other code does nothing.
                    switch (items.get(pos).getSliderImageData().getList().get(0).getTypeAction().toString()) {
                        // For product types 3 and 2 the activity starts inside the branch, and the
                        // else of the type 1 test then returns. Only type 1 leaves its intent for
                        // the shared startActivity after the switch. Any other type returns
                        // without launching anything.
                        case "2":
                            if (items.get(pos).getSliderImageData().getList().get(0).getTypeProduct() == 3) {
                                intent = new Intent(activity, touractivity.class);
                                intent.putExtra("id", items.get(pos).getSliderImageData().getList().get(0).getProductId());
                                activity.startActivity(intent);
                            }
                            if (items.get(pos).getSliderImageData().getList().get(0).getTypeProduct() == 2) {
                                intent = new Intent(activity, experiactivity.class);
                                intent.putExtra("id", items.get(pos).getSliderImageData().getList().get(0).getProductId());
                                activity.startActivity(intent);
                            }
                            if (items.get(pos).getSliderImageData().getList().get(0).getTypeProduct() == 1) {
                                intent = new Intent(activity, homeactivityy.class);
                                intent.putExtra("id", items.get(pos).getSliderImageData().getList().get(0).getProductId());

                            } else {
                                return;
                            }
                            break;
                        case "3":
                            // Action 3 opens the wall screen with the product id as "id".
                            intent = new Intent(activity, wall.class);
                            intent.putExtra("id", items.get(pos).getSliderImageData().getList().get(0).getProductId());
                            break;
                        case "13":
                            // Action 13 reopens the main activity with type "15" and the entry's
                            // link as "linkweb"; action 14 below sends the same type but passes
                            // the entry's HTML as "html" instead.
                            intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("type", "15");
                            intent.putExtra("linkweb", items.get(pos).getSliderImageData().getList().get(0).getLink());

                            break;
                        case "85":
                            // Action 85 hands the entry's link to TestActivity2 under the key
                            // "URL_EXTRA_NAME_STR".
                            intent = new Intent(activity, TestActivity2.class);

                            intent.putExtra("URL_EXTRA_NAME_STR", items.get(pos).getSliderImageData().getList().get(0).getLink());

                            break;
                        case "14":
                            intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("type", "15");
                            intent.putExtra("html", items.get(pos).getSliderImageData().getList().get(0).getHtmlView());
                            break;

                        case "12":
                            // Action 12 opens the link as a plain view intent in a new task,
                            // limited to the package set below; if that package is not installed,
                            // startActivity has no activity to resolve.
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(items.get(pos).getSliderImageData().getList().get(0).getLink()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.android.chrome");

                            break;
                        case "4":
                            // Action 4 requires the host activity to be MainActivity, because of
                            // the cast, and swaps in the list fragment that matches the product
                            // type. It returns so the stale shared intent is not launched.
                            if (items.get(pos).getSliderImageData().getList().get(0).getTypeProduct() == 3) {
                                ((MainActivity) activity).showFragment(new tourfragment3());
                            } else if (items.get(pos).getSliderImageData().getList().get(0).getTypeProduct() == 2) {
                                ((MainActivity) activity).showFragment(new exprifragment3());

                            } else if (items.get(pos).getSliderImageData().getList().get(0).getTypeProduct() == 1) {
                                ((MainActivity) activity).showFragment(new homefragment3());

                            }
                            return;
                        default:
                            return;
                    }
                    activity.startActivity(intent);

                }
            });
        }
    }

    /**
     * Adds one page per slider entry to the given slider layout, using the URL and "310" passed
     * through Utilty.sizepic as the image. Each page receives the row position as its click tag
     * and is recorded in sliderIndexes with its list index, so onSliderClick can find both. Pages
     * then rotate automatically every 4000 ms, with the indicator at bottom centre.
     */
    public void loadslidertop(List<Listtopslider> imageInfo, Activity activity, SliderLayout sliderLayout, int position, PagerIndicator indicator) {

        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
        for (int i = 0; i < imageInfo.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(activity);
            sliderView.image(Utilty.sizepic(imageInfo.get(i).getImgUrl(), "310"))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this, position);

            sliderLayout.addSlider(sliderView);
            // The index must be stored because the click callback only receives the slider view
            // and the row position; without this entry onSliderClick finds no page and ignores the
            // tap.
            sliderIndexes.put(sliderView, i);

        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
        // The adapter registers itself again for page changes on every call; only onPageSelected
        // does anything, and it just logs.
        sliderLayout.addOnPageChangeListener(this);
    }

    /**
     * Same page building as loadslidertop, but for a row with a single entry: the rotation delay
     * is set to 100000 ms and the indicator is hidden, since there is nothing to page through.
     */
    public void loadslidertopsingle(List<Listtopslider> imageInfo, Activity activity, SliderLayout sliderLayout, int position, PagerIndicator indicator) {

        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
        for (int i = 0; i < imageInfo.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(activity);
            sliderView
                    .image(Utilty.sizepic(imageInfo.get(i).getImgUrl(), "310"))

                    .setScaleType(BaseSliderView.ScaleType.Fit)

                    .setOnSliderClickListener(this, position);

            sliderLayout.addSlider(sliderView);
            sliderIndexes.put(sliderView, i);

        }
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(100000);
        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        sliderLayout.addOnPageChangeListener(this);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The kind is computed again from the data, not taken from the holder, so the casts below
        // depend on getItemViewType and onCreateViewHolder agreeing for the same position.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TOP:
                // Slider, product and object rows are all marked as not recyclable. The load
                // methods add pages without clearing the slider first, and each bind creates a new
                // nested adapter, so a reused holder would carry over content from an earlier row.
                viewHolder.setIsRecyclable(false);
                // The slider row takes a third of the y value returned by Utilty.screensize; for
                // example 1920 gives a height of 640.
                sliderHeight = ((Utilty.screensize(activity).y) / 3);

                ViewGroup.LayoutParams layoutParams = ((ImageViewHoldertop) viewHolder).storyLayout.getLayoutParams();
                final float scale = activity.getResources().getDisplayMetrics().density;
                // Exactly one entry selects the non-rotating single loader and any other count
                // selects the rotating one; both hide the text view and set the same height.
                if (items.get(position).getSliderImageData().getList().size() == 1) {
                    ((ImageViewHoldertop) viewHolder).textView.setVisibility(View.GONE);

                    layoutParams.height = sliderHeight;
                    loadslidertopsingle(items.get(position).getSliderImageData().getList(), activity, ((ImageViewHoldertop) viewHolder).sliderLayout, position, ((ImageViewHoldertop) viewHolder).indicator);

                } else {
                    ((ImageViewHoldertop) viewHolder).textView.setVisibility(View.GONE);

                    layoutParams.height = sliderHeight;
                    loadslidertop(items.get(position).getSliderImageData().getList(), activity, ((ImageViewHoldertop) viewHolder).sliderLayout, position, ((ImageViewHoldertop) viewHolder).indicator);

                }

                break;

            case PRODOUCTSLIDER: {

                viewHolder.setIsRecyclable(false);
                // Handles the fallback from getItemViewType for an entry with no product data:
                // only the "more" area is hidden, and the title and strip stay empty.
                if (items.get(position).getSliderProductData() == null) {
                    ((ImageViewHolderprodouct) viewHolder).moreLayout.setVisibility(View.GONE);
                    break;
                }
                // The "more" area stays visible only when the data's moreButton flag is true; its
                // click handler lives in the holder.
                if (!items.get(position).getSliderProductData().getmoreButton()) {
                    ((ImageViewHolderprodouct) viewHolder).moreLayout.setVisibility(View.GONE);
                }
                ((ImageViewHolderprodouct) viewHolder).titleView.setText(items.get(position).getSliderProductData().getTitle());


                // The nested horizontal strip gets the row's product list and product type, and a
                // new adapter is built on each bind. Nested scrolling is turned off so the inner
                // list does not take over vertical scrolling from the feed.
                listhorizontalslider mAdapterproduct = new listhorizontalslider(activity, items.get(position).getSliderProductData().getListProduct(), items.get(position).getSliderProductData().getTypeProduct());


                ((ImageViewHolderprodouct) viewHolder).recyclerView.setHasFixedSize(true);
                ((ImageViewHolderprodouct) viewHolder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


                ((ImageViewHolderprodouct) viewHolder).recyclerView.setAdapter(mAdapterproduct);
                ((ImageViewHolderprodouct) viewHolder).recyclerView.setNestedScrollingEnabled(false);
                break;
            }



            case VAROIUS: {
                // Object rows always hide the "more" area, because their holder has no click
                // handler for it.
                viewHolder.setIsRecyclable(false);
                ((ImageViewHoldervarios) viewHolder).moreLayout.setVisibility(View.GONE);

                ((ImageViewHoldervarios) viewHolder).titleView.setText(items.get(position).getSliderObjectData().getTitle());

                // The object strip also receives the preference manager so the nested adapter can
                // use it.
                listproductmizban mAdapterproduct = new listproductmizban(activity, items.get(position).getSliderObjectData().getList(),prefManager);

                ((ImageViewHoldervarios) viewHolder).recyclerView.setHasFixedSize(true);
                ((ImageViewHoldervarios) viewHolder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


                ((ImageViewHoldervarios) viewHolder).recyclerView.setAdapter(mAdapterproduct);
                ((ImageViewHoldervarios) viewHolder).recyclerView.setNestedScrollingEnabled(false);

                break;
            }
            // An empty HTML string means the row shows a remote page by link, with the loading
            // overlay hidden once progress reaches 100. Any other string is loaded directly as
            // HTML, and the overlay is hidden at once. In both cases JavaScript is on and
            // WebAppInterface is exposed to page scripts under the name "Android".
            case WEB:

                if (items.get(position).getHtmlObjectData().getHtmLView().equals("")) {


                    ((ImageViewHolderweb) viewHolder).webView.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            // hide the loading overlay once the page is fully loaded
                            if (progress == 100) {
                                ((ImageViewHolderweb) viewHolder).statusLayout.setVisibility(View.GONE);

                            }
                        }
                    });
                    ((ImageViewHolderweb) viewHolder).webView.getSettings().setJavaScriptEnabled(true);
                    ((ImageViewHolderweb) viewHolder).webView.addJavascriptInterface(new WebAppInterface(((ImageViewHolderweb) viewHolder).webView.getContext(), activity), "Android");
                    ((ImageViewHolderweb) viewHolder).webView.setWebViewClient(new WebViewClient());
                    ((ImageViewHolderweb) viewHolder).webView.loadUrl(items.get(position).getHtmlObjectData().getLink());

                } else {

                    // Loaded with an empty base URL and UTF-8 text/html, so the markup must carry
                    // its own absolute links.
                    String html = items.get(position).getHtmlObjectData().getHtmLView();

                    ((ImageViewHolderweb) viewHolder).webView.getSettings().setJavaScriptEnabled(true);
                    ((ImageViewHolderweb) viewHolder).webView.addJavascriptInterface(new WebAppInterface(((ImageViewHolderweb) viewHolder).webView.getContext(), activity), "Android");
                    ((ImageViewHolderweb) viewHolder).webView.setWebChromeClient(new WebChromeClient());
                    ((ImageViewHolderweb) viewHolder).webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                    ((ImageViewHolderweb) viewHolder).statusLayout.setVisibility(View.GONE);

                }
                // Web rows are also kept from reuse, so each page stays in its own WebView and no
                // page load is carried over into another row.
                viewHolder.setIsRecyclable(false);
                break;




        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both the product and object kinds inflate the same itemslidermain layout but use
        // different holders; only the product holder wires the "more" click.
        switch (viewType) {
            case TOP:
                LayoutInflater inflater0 = LayoutInflater.from(parent.getContext());
                View v0 = inflater0.inflate(R.layout.itemslidertop, parent, false);
                return new ImageViewHoldertop(v0);
            case PRODOUCTSLIDER:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View v2 = inflater2.inflate(R.layout.itemslidermain, parent, false);
                return new ImageViewHolderprodouct(v2);
            case VAROIUS:
                LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
                View v3 = inflater3.inflate(R.layout.itemslidermain, parent, false);
                return new ImageViewHoldervarios(v3);
            case WEB:
                LayoutInflater inflater6 = LayoutInflater.from(parent.getContext());
                View v6 = inflater6.inflate(R.layout.itemwebview, parent, false);
                return new ImageViewHolderweb(v6);

        }

        // getItemViewType only returns the four codes above, so this null is reached only if some
        // other type code is passed in.
        return null;

    }




    /**
     * Holder for a product strip row; its "more" area opens a filtered listing that matches the
     * row's product type.
     */
    public class ImageViewHolderprodouct extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;
        LinearLayout moreLayout;
        /**
         * Time of the last accepted tap, on the elapsedRealtime clock, used to drop repeated taps.
         */
        private long mLastClickTime = 0;

        public ImageViewHolderprodouct(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemTitle);
            AppCompatButton moreButton = (AppCompatButton) itemView.findViewById(R.id.btnMore);
            moreLayout = itemView.findViewById(R.id.linmore);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore repeated taps within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        // Ignored taps do not update the stored time; with an accepted tap at
                        // 10000 ms, a tap at 11500 is dropped and the next tap is accepted from
                        // 12000 on.
                        return;
                    }
                    // elapsedRealtime keeps counting through sleep and is not affected by wall
                    // clock changes, so the two second window cannot be skipped by changing the
                    // clock.
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Product type 1 builds a home filter, starting from fillinput's defaults and
                    // then overriding it with the row's category, city, tag ids, area, state and
                    // tag titles. The filter is serialized with Gson and passed to MainActivity as
                    // "jsonhome" with type "33".
                    if (items.get(getAdapterPosition()).getSliderProductData().getTypeProduct() == 1) {
                        Modelinputfilterhome modelhome = new Modelinputfilterhome();
                        fillinput(modelhome);
                        modelhome.setCategoryId(items.get(getAdapterPosition()).getSliderProductData().getCatId());
                        modelhome.setCity(items.get(getAdapterPosition()).getSliderProductData().getCity());
                        modelhome.setTag(items.get(getAdapterPosition()).getSliderProductData().getTagsId());
                        modelhome.setArea(items.get(getAdapterPosition()).getSliderProductData().getArea());
                        modelhome.setState(items.get(getAdapterPosition()).getSliderProductData().getState());
                        modelhome.setTagtitle(items.get(getAdapterPosition()).getSliderProductData().getTags());
                        String jsonhome = new Gson().toJson(modelhome);


                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("type", "33");
                        intent.putExtra("jsonhome", jsonhome);
                        activity.startActivity(intent);
                    }
                    // Type 2 posts the row's product data as a sticky event before showing the
                    // fragment; being sticky, the event is kept by the bus and delivered to the
                    // fragment when it registers after being shown.
                    if (items.get(getAdapterPosition()).getSliderProductData().getTypeProduct() == 2) {
                        EventBus.getDefault().postSticky(new checktag2(items.get(getAdapterPosition()).getSliderProductData(), 0, false, ""));
                        ((MainActivity) activity).showFragment(new exprifragment3zapas());
                    }
                    // Type 3 mirrors the home branch with a tour filter from fillinputtour, passed
                    // as "jsontour" with type "34". The three type checks are independent ifs, and
                    // any other type does nothing.
                    if (items.get(getAdapterPosition()).getSliderProductData().getTypeProduct() == 3) {
                        Modelinputfiltertour modeltour = new Modelinputfiltertour();
                        fillinputtour(modeltour);
                        modeltour.setCategoryId(items.get(getAdapterPosition()).getSliderProductData().getCatId());
                        modeltour.setCity(items.get(getAdapterPosition()).getSliderProductData().getCity());
                        modeltour.setTag(items.get(getAdapterPosition()).getSliderProductData().getTagsId());
                        modeltour.setArea(items.get(getAdapterPosition()).getSliderProductData().getArea());
                        modeltour.setState(items.get(getAdapterPosition()).getSliderProductData().getState());
                        modeltour.setTagtitle(items.get(getAdapterPosition()).getSliderProductData().getTags());
                        String jsontour = new Gson().toJson(modeltour);


                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("type", "34");
                        intent.putExtra("jsontour", jsontour);
                        activity.startActivity(intent);
                    }

                }
            });
        }
    }








    /**
     * Holder for an object strip row; it only finds its views, because onBindViewHolder hides the
     * "more" area for this kind.
     */
    public class ImageViewHoldervarios extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;
        LinearLayout moreLayout;

        public ImageViewHoldervarios(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemTitle);
            AppCompatButton moreButton = (AppCompatButton) itemView.findViewById(R.id.btnMore);
            moreLayout = itemView.findViewById(R.id.linmore);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);

        }
    }






    /**
     * Holder for a web row: the WebView plus a status layout that is shown over it until the
     * content is ready.
     */
    public class ImageViewHolderweb extends RecyclerView.ViewHolder {

        WebView webView;
        RelativeLayout statusLayout;

        public ImageViewHolderweb(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.webview);
            statusLayout = itemView.findViewById(R.id.rellstatus);

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Here position is the row position that was attached to each slider page when it was built,
     * and sliderIndexes supplies the page's index within that row's list. For example, tapping the
     * third page of row 0 gives page 2, so only the loop pass with s equal to 2 acts. If the map
     * has no entry for the view, page is null and nothing happens.
     */
    @Override
    public void onSliderClick(BaseSliderView slider, int position) {
        Integer page = sliderIndexes.get(slider);
        for (int s = 0; s < items.get(position).getSliderImageData().getList().size(); s++) {
            if (page != null && s == page) {
                // Uses the same action codes as the top image handler, with two differences:
                // continue takes the place of return, and action 4 selects tab 1 of MainActivity
                // for product type 1 instead of swapping fragments.
                switch (items.get(position).getSliderImageData().getList().get(s).getTypeAction().toString()) {
                    case "2":
                        if (items.get(position).getSliderImageData().getList().get(s).getTypeProduct() == 3) {
                            intent = new Intent(activity, touractivity.class);
                            intent.putExtra("id", items.get(position).getSliderImageData().getList().get(s).getProductId());
                            activity.startActivity(intent);
                        }
                        if (items.get(position).getSliderImageData().getList().get(s).getTypeProduct() == 2) {
                            intent = new Intent(activity, experiactivity.class);
                            intent.putExtra("id", items.get(position).getSliderImageData().getList().get(s).getProductId());
                            activity.startActivity(intent);
                        }
                        if (items.get(position).getSliderImageData().getList().get(s).getTypeProduct() == 1) {
                            intent = new Intent(activity, homeactivityy.class);
                            intent.putExtra("id", items.get(position).getSliderImageData().getList().get(s).getProductId());

                        } else {
                            // For types 3 and 2 the activity has already started inside the
                            // branch, so continue skips the shared launch. Type 1 breaks out of
                            // the switch, and its intent is started below.
                            continue;
                        }
                        break;
                    case "3":
                        intent = new Intent(activity, wall.class);
                        intent.putExtra("id", items.get(position).getSliderImageData().getList().get(s).getProductId());
                        break;
                    case "4":
                        if (items.get(position).getSliderImageData().getList().get(s).getTypeProduct() == 1) {
                            ((MainActivity) activity).selecttaab(1);
                        }
                        // Action 4 never launches an intent; continue moves on to the remaining
                        // indexes, none of which can match page again.
                        continue;
                    case "13":
                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("type", "15");
                        intent.putExtra("linkweb", items.get(position).getSliderImageData().getList().get(s).getLink());
                        break;
                    case "85":
                        intent = new Intent(activity, TestActivity2.class);
                        intent.putExtra("URL_EXTRA_NAME_STR", items.get(position).getSliderImageData().getList().get(s).getLink());
                        break;
                    case "14":
                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("type", "15");
                        intent.putExtra("html", items.get(position).getSliderImageData().getList().get(s).getHtmlView());
                        break;
                    case "12":
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(items.get(position).getSliderImageData().getList().get(s).getLink()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        break;
                    default:
                        continue;
                }
                // Reached only through a break, so one of the actions that built a fresh intent
                // for this entry has set the shared field just before this call.
                activity.startActivity(intent);


            }

        }


    }
}
