/*
 * Binds each home-feed listing to a card with an image gallery pager, prices, badges, rating,
 * comment count, distance, host discount and a video button. Each bind looks up the holder's
 * views, stores them in the adapter's fields and sets every section's visibility for that listing.
 * It also attaches click listeners that capture the listing and the row's pager. The card, the
 * gallery and the price dialog's button all start homeactivityy with the same extras, including
 * the check-in, check-out and guest count given to the constructor. The price-list icon and the
 * second-price area open a dialog listing prices, and the video area posts an event on the default
 * EventBus.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Model.ImageGalleryItem;
import com.prinelix.mihmansho.Model.ListPrice;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.ClickableViewPager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendvideo;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class DataAdapterhome extends ListBaseAdapter<ListProducth> {

    private HashMap<Integer, Boolean> isChecked = new HashMap<>();
    /**
     * Each bind overwrites these fields with the views of the holder being bound, so outside
     * onBindItemHolder they refer to whichever row was bound last. Per-row listeners use the
     * captured local pager and producth instead.
     */
    TextView nameText, priceText, discountPriceText,regionText, stateNameText, hostDiscountText,descriptionText,commentText,cityText,pastPriceText,azTotalText,pastPriceTotalText,priceTotalText,ratingNumberText,badgeText,azText,locationText;
    ImageView preImage,badgeImage,leftArrow,rightArrow, priceListIcon;
    RelativeLayout itemLayout,hostDiscountLayout,secondPriceLayout,leftArrowLayout,rightArrowLayout,  playVideoLayout,rateLayout;
    RecyclerView topBadgeList,bottomBadgeList;
    ViewPagerIndicator viewPagerIndicator;
    ScrollingPagerIndicator scrollingIndicator;
    RatingBar ratingBar;
    Activity activity;
    /**
     * Passed through unchanged to the detail screen as the CheckIn, CheckOut and CountGuest
     * extras.
     */
    int guestCount;
    String checkIn ,checkOut;
    LinearLayout distanceLayout;
    public DataAdapterhome(Context context, Activity activity, String checkIn, String checkOut, int guestCount) {
        super(context);
        Color.parseColor("#0ea960");
        Color.parseColor("#a19c9c");
        Color.parseColor("#bb5eb4");
        this.activity = activity;
        this.checkIn=checkIn;
        this.checkOut=checkOut;
        this.guestCount=guestCount;
    }

    /**
     * Picks the pager's opening page. A negative position becomes 0, and a position above the
     * gallery size becomes the last page (size 5, position 7 gives page 4). Otherwise the position
     * is used as given, and only these unclamped paths reach the offscreen-limit call.
     */
    private void setStartPosition(int currentPagerPos, List<ImageGalleryItem> imageGallery, ViewPager pager) {

        if ((currentPagerPos) >= 0) {
            if ((currentPagerPos) > imageGallery.size()) {
                pager.setCurrentItem(imageGallery.size() - 1);
                return;
            }
            pager.setCurrentItem(currentPagerPos);
        } else {

            pager.setCurrentItem(0);
        }
        pager.setOffscreenPageLimit(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemhome_new;
    }

    @NonNull
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener()
    {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
        }

        @Override
        public void onPageScrollStateChanged(int state){}
    };

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // dataList is filled by ListBaseAdapter, and position indexes it directly.
        final ListProducth producth = dataList.get(position);
        ratingBar = (RatingBar) holder.getView(R.id.newrate);
        ratingNumberText=(TextView)holder.getView(R.id.ratingnumber);
        SelectableRoundedImageView image =(SelectableRoundedImageView)holder.getView(R.id.imagetours);
        nameText = (TextView) holder.getView(R.id.name);
        cityText = (TextView) holder.getView(R.id.city);
        priceText = (TextView) holder.getView(R.id.price);
        regionText = (TextView) holder.getView(R.id.region);
        stateNameText = (TextView) holder.getView(R.id.statename);
        TextView priceSuffixText = (TextView) holder.getView(R.id.mtnprice);
        TextView mghtoTotalText = (TextView) holder.getView(R.id.mghto);
        itemLayout = (RelativeLayout) holder.getView(R.id.rellhome);
        TextView gallerycounttext = (TextView) holder.getView(R.id.gallerycounttext);
        TextView gallerycounttext2 = (TextView) holder.getView(R.id.gallerycounttext2);
        discountPriceText = (TextView) holder.getView(R.id.discontprice);
        badgeImage = (ImageView) holder.getView(R.id.badge);
        RelativeLayout badgeLayout = (RelativeLayout) holder.getView(R.id.rellbadge);
        badgeText = (TextView) holder.getView(R.id.textbadge);
        commentText = (TextView) holder.getView(R.id.comment);
        TextView textstrip = (TextView) holder.getView(R.id.textstrip);
        pastPriceText = (TextView) holder.getView(R.id.shab);
        azText = (TextView) holder.getView(R.id.az);
        descriptionText = (TextView) holder.getView(R.id.des);
        azTotalText = (TextView) holder.getView(R.id.aztotal);
        priceTotalText=(TextView)holder.getView(R.id.pricetotal);
        pastPriceTotalText=(TextView)holder.getView(R.id.shabtotal);
        preImage=(ImageView)holder.getView(R.id.preimage);
        TextView reservecount=(TextView)holder.getView(R.id.reservecount);
        secondPriceLayout=(RelativeLayout)holder.getView(R.id.secondprice);
        hostDiscountText = (TextView) holder.getView(R.id.texthostdiscount);
        hostDiscountLayout = (RelativeLayout) holder.getView(R.id.relltexthostdiscount);
        priceListIcon = (ImageView) holder.getView(R.id.calculat);
        final ClickableViewPager pager = (ClickableViewPager) holder.getView(R.id.pager);
        viewPagerIndicator = (ViewPagerIndicator) holder.getView(R.id.view_pager_indicator);
        scrollingIndicator = (ScrollingPagerIndicator) holder.getView(R.id.indicator);
        leftArrow =(ImageView) holder.getView(R.id.left_arrow);
        rightArrow =(ImageView) holder.getView(R.id.right_arrow);
        leftArrowLayout =(RelativeLayout)holder.getView(R.id.rell_left_arrow);
        rightArrowLayout =(RelativeLayout)holder.getView(R.id.rell_right_arrow);
        locationText= (TextView) holder.getView(R.id.location);
        distanceLayout=(LinearLayout)holder.getView(R.id.lindistance);
        playVideoLayout=(RelativeLayout)holder.getView(R.id.rellplayvideo);
        topBadgeList = (RecyclerView) holder.getView(R.id.recycler_view_list);
        bottomBadgeList = (RecyclerView) holder.getView(R.id.recycler_view_list_bottom);
        rateLayout = (RelativeLayout) holder.getView(R.id.itemrate);

        // Without a gallery the pager is left without pages.
        pager.clearOnPageChangeListeners();
        // The page listener is cleared first because a recycled pager would otherwise keep the
        // previous listing's listener and report that listing's gallery size. A fresh slide
        // adapter is built on every bind, and the scrolling indicator is attached only when a
        // gallery exists.
        if(producth.getImageGallery()!=null){
            pager.setAdapter(new ScreenSlidePagerAdapter(activity,producth.getImageGallery()));
            setStartPosition(0, producth.getImageGallery(), pager);
            int size= producth.getImageGallery().size();
            scrollingIndicator.attachToPager(pager);
        }
        else {
            pager.setAdapter(null);
        }

        // Updates the gallery counter while paging. It writes the fixed label, the 1-based page
        // number and the gallery size, passing both numbers through FormatHelper.toPersianNumber2;
        // on the third of eight images the numbers are 3 and 8. Without a gallery it returns early
        // and the counter keeps its old text.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (producth.getImageGallery() == null) return;
                gallerycounttext.setText("\u062a\u0635\u0648\u06cc\u0631 "+ FormatHelper.toPersianNumber2(Integer.toString(position+1))+ " \u0627\u0632 "+ FormatHelper.toPersianNumber2(Integer.toString(producth.getImageGallery().size())));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        pastPriceText.setText(producth.getPastPrice());
        // The first time a price view is bound, its original colour list is stored in its own tag.
        // A later nonzero price restores that colour, undoing the red left on a recycled view by a
        // zero-price listing.
        if (priceText.getTag(R.id.price) == null) {
            priceText.setTag(R.id.price, priceText.getTextColors());
        }
        // A zero price turns the price red, clears the price text and hides the discount price.
        if (producth.getPrice() == 0) {
            priceText.setTextColor(Color.RED);
            priceText.setText("");
            discountPriceText.setVisibility(View.GONE);
        }
        else {
            priceText.setTextColor((ColorStateList) priceText.getTag(R.id.price));
            // With a discount, the undiscounted price goes to discountPriceText and priceText
            // shows getPriceWithDiscount. Without one, the plain price goes to priceText. azText
            // gets getPrePrice in both cases.
            if (producth.getIsDiscount()) {
                discountPriceText.setVisibility(View.VISIBLE);
                discountPriceText.setText(FormatHelper.toPersianNumber(producth.getPrice().toString()));
                azText.setText(producth.getPrePrice());
                priceText.setText(FormatHelper.toPersianNumber(producth.getPriceWithDiscount().toString()));
            } else {
                discountPriceText.setVisibility(View.GONE);
                azText.setText(producth.getPrePrice());
                priceText.setText(FormatHelper.toPersianNumber(producth.getPrice().toString()));
            }
        }
        // Region, city and state are joined on one line with " | " separators, and the separate
        // state and city views are hidden.
        regionText.setText(producth.getRegion()+" | "+producth.getCityName()+" | "+producth.getStateName());
        stateNameText.setVisibility(View.GONE);
        cityText.setVisibility(View.GONE);
        nameText.setText(FormatHelper.toPersianNumber2(producth.getName()));
        descriptionText.setText(producth.getMoreInfo());
        // mainfeatures is sent as the literal "0" when the list is empty and as Gson JSON
        // otherwise, so the extra is always a String. The gallery tap and the price dialog's
        // button build the same extras.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(activity, homeactivityy.class);
                intent.putExtra("id", producth.getId());
                intent.putExtra("Urlimage",producth.Urlimage());
                intent.putExtra("name", producth.getName());
                intent.putExtra("price", producth.getPrice());
                intent.putExtra("HostName", producth.getHostName());
                intent.putExtra("CheckIn",checkIn);
                intent.putExtra("CheckOut",checkOut);
                intent.putExtra("CountGuest",guestCount);

                intent.putExtra("HasVideo",producth.getHasVideo());
                Gson gson = new Gson();
                intent.putExtra("mainfeatures", producth.getMainFeatures().size() == 0 ? "0" : gson.toJson(producth.getMainFeatures()));
                activity.startActivity(intent);
            }
        });

        // A badge image is shown only for a non-empty path. Paths containing "svg" go through
        // SvgLoader and all others through Glide. Badge text is hidden first and shown only when
        // both the image and the text are non-empty, so text never appears without an image.
        if(producth.getBadgeImage()!=null&&!producth.getBadgeImage().equals("")){

                badgeText.setVisibility(View.GONE);
            if(producth.getBadgeImage().contains("svg")){
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(producth.getBadgeImage()),badgeImage);
            }
            else{
                Glide.with(badgeImage.getContext())
                        .load(Utilty.addresshelp(producth.getBadgeImage()))
                        .into(badgeImage);}

                if(producth.getBadgeText()!=null&&!producth.getBadgeText().equals("")) {
                    badgeText.setVisibility(View.VISIBLE);
                    badgeText.setText(producth.getBadgeText());
                }

        }
        else {
            // Clearing the Glide request and the drawable keeps a recycled view from showing the
            // previous listing's badge or receiving its pending load.
            Glide.clear(badgeImage);
            badgeImage.setImageDrawable(null);
            badgeText.setVisibility(View.GONE);
        }
        // A null comment count leaves the view's visibility as the recycled view had it. An empty
        // count hides the view, and any other count is shown in parentheses.
        if(producth.getCommentCount()!=null){
            if(!producth.getCommentCount().equals("")){
            commentText.setVisibility(View.VISIBLE);
            commentText.setText("("+producth.getCommentCount()+")");}
            else{ commentText.setVisibility(View.GONE);}
        }
        // A nonzero rate shows one filled star and the number beside it. The text is parsed as a
        // float and printed back, so "4" becomes "4.0" before digit conversion, and non-numeric
        // text throws NumberFormatException. An empty rate changes nothing, and a null rate hides
        // only rateLayout.
        if(producth.getRate()!=null){
            if(!producth.getRate().equals("")) {
                if(!producth.getRate().equals("0")) {
                    ratingNumberText.setVisibility(View.VISIBLE);
                    ratingBar.setVisibility(View.VISIBLE);
                    rateLayout.setVisibility(View.VISIBLE);
                    ratingBar.setStarCount(1);
                    ratingBar.setStar(1.0F);
                    ratingBar.halfStar(true);
                    ratingBar.setmClickable(false);
                    ratingNumberText.setText(FormatHelper.toPersianNumber2(String.valueOf(Float.parseFloat(producth.getRate()))));
                }
                else {
                    ratingNumberText.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.GONE);
                    rateLayout.setVisibility(View.GONE);
                }
            }
        }
        else{
            rateLayout.setVisibility(View.GONE);
        }
        // Both views are reset on every bind: the host discount is hidden and the page indicator
        // shown. The loop below swaps them only for a listing with a discount marked to show.
        hostDiscountLayout.setVisibility(View.GONE);
        viewPagerIndicator.setVisibility(View.VISIBLE);

        // show the first host discount marked as visible
        if(producth.getListhomediscount()!=null&&producth.getListhomediscount().size()!=0){
            for (int i=0;i<producth.getListhomediscount().size();i++){
                if(producth.getListhomediscount().get(i).getShow()){
                    hostDiscountLayout.setVisibility(View.VISIBLE);
                    viewPagerIndicator.setVisibility(View.GONE);
                    // Title and value are joined with " - " before the whole string goes through
                    // toPersianNumber2.
                    hostDiscountText.setText(FormatHelper.toPersianNumber2(producth.getListhomediscount().get(i).getTitle() + " - " + producth.getListhomediscount().get(i).getValue()));
                    break;
                }
            }
        }


        // The second price block appears only when getPrice2 is above zero. Its leading image is
        // shown only for a non-empty getPreImage path.
        if(producth.getPrice2()>0){
            secondPriceLayout.setVisibility(View.VISIBLE);
            if(!producth.getPreImage().equals("")) {
                preImage.setVisibility(View.VISIBLE);
                Glide.with(preImage.getContext())
                        .load(Utilty.addresshelp(producth.getPreImage()))
                        .into(preImage);
            }
            else {
                preImage.setVisibility(View.GONE);
            }
            azTotalText.setText(producth.getPrePrice2());
            pastPriceTotalText.setText(producth.getPastPrice2());
            priceTotalText.setText(FormatHelper.toPersianNumber(producth.getPrice2().toString()));
        }
        else{
            secondPriceLayout.setVisibility(View.GONE);
        }
        // The icon is hidden for an empty price list, and both click handlers below check the size
        // again before opening the dialog.
        if(producth.getPriceList().size()==0){
                priceListIcon.setVisibility(View.GONE);
        }
        else{
            priceListIcon.setVisibility(View.VISIBLE);
        }
        priceListIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(producth.getPriceList().size()!=0) {
                    showDialog(producth.getPriceList(), producth);
                }
            }
        });

        secondPriceLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(producth.getPriceList().size()!=0) {
                    showDialog(producth.getPriceList(), producth);
                }
            }
        });
        // Each arrow steps the gallery one page. ViewPager.setCurrentItem keeps the target within
        // the page range, so stepping past the first or last page stays there, and with no adapter
        // the call does nothing.
        rightArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int currentPage = pager.getCurrentItem();
                pager.setCurrentItem(currentPage+1);
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int currentPage = pager.getCurrentItem();
                pager.setCurrentItem(currentPage-1);
            }
        });
        // The surrounding layouts repeat the arrow actions, so a tap on either the arrow or its
        // layout pages the gallery.
        rightArrowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int currentPage = pager.getCurrentItem();
                pager.setCurrentItem(currentPage+1);
            }
        });

        leftArrowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int currentPage = pager.getCurrentItem();
                pager.setCurrentItem(currentPage-1);
            }
        });
        // Sends the listing's video, name, id and thumbnail as a sendvideo event to any subscriber
        // registered on the default bus.
        playVideoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventBus.getDefault().post(new sendvideo(producth.getVideo(),producth.getName(),producth.getId(),producth.getVideoThumbnail()));
            }
        });
        // A gallery tap, reported by ClickableViewPager, opens the same detail screen with the
        // same extras as the card tap.
        pager.setOnViewPagerClickListener(new ClickableViewPager.OnClickListener() {
            @Override
            public void onViewPagerClick(ViewPager view) {
                Intent intent = new Intent(activity, homeactivityy.class);
                intent.putExtra("id", producth.getId());
                intent.putExtra("Urlimage",producth.Urlimage());
                intent.putExtra("name", producth.getName());
                intent.putExtra("price", producth.getPrice());
                intent.putExtra("HostName", producth.getHostName());
                intent.putExtra("CheckIn",checkIn);
                intent.putExtra("CheckOut",checkOut);
                intent.putExtra("CountGuest",guestCount);
                intent.putExtra("HasVideo",producth.getHasVideo());
                Gson gson = new Gson();
                intent.putExtra("mainfeatures", producth.getMainFeatures().size() == 0 ? "0" : gson.toJson(producth.getMainFeatures()));
                activity.startActivity(intent);
            }
        });
        // The distance row is shown only for a non-empty distance, wrapped in parentheses.
        // Otherwise its text is also cleared.
        if(producth.getDistance()!=null && !producth.getDistance().equals("")){
            distanceLayout.setVisibility(View.VISIBLE);
            locationText.setText("("+producth.getDistance()+")");
        }
        else{
            distanceLayout.setVisibility(View.GONE);
            locationText.setText("");
        }
        if(producth.getHasVideo()){
            playVideoLayout.setVisibility(View.VISIBLE);
        }else{
            playVideoLayout.setVisibility(View.GONE);
        }

        // Top badges stack vertically and bottom badges run horizontally. A listing without badges
        // gets a null adapter, so a recycled list does not keep the previous listing's badges.
        if(producth.getTopBadge()!=null&&producth.getTopBadge().size()!=0){
            topBadgeList.setHasFixedSize(true);
            topbadgelist adapter= new topbadgelist(producth.getTopBadge(), activity);
            topBadgeList.setLayoutManager(new LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false));
            topBadgeList.setAdapter(adapter);
        }
        else {
            topBadgeList.setAdapter(null);
        }
        if(producth.getBottomBadge()!=null&&producth.getBottomBadge().size()!=0){
            bottomBadgeList.setHasFixedSize(true);
            bottombadgelist adapter1= new bottombadgelist(producth.getBottomBadge(), activity);
            bottomBadgeList.setLayoutManager(new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false));
            bottomBadgeList.setAdapter(adapter1);
        }
        else {
            bottomBadgeList.setAdapter(null);
        }
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Shows the price list in a dialog with the transparent theme and the slide animation.
     * listPrice fills the list and producth supplies the extras for the button. A tap on the root
     * layout dismisses the dialog, while the button opens the detail screen with the card's extras
     * and then dismisses.
     */
    public void showDialog(List<ListPrice> listPrice, ListProducth producth) {

        final Dialog dialog1 = new Dialog(activity,R.style.Theme_Transparent);
        dialog1.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        dialog1.setContentView(R.layout.pricelist_dialog);
        final RecyclerView recyclerview=(RecyclerView)dialog1.findViewById(R.id.recyclerview_result);
        RelativeLayout main=(RelativeLayout) dialog1.findViewById(R.id.main);
        Button pardakht = (AppCompatButton) dialog1.findViewById(R.id.buttonpardakht);

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerview.setItemAnimator(itemAnimator);
        recyclerview.setLayoutManager(llm);
        recyclerview.setNestedScrollingEnabled(false);
        listpriceadapter adapter = new listpriceadapter(listPrice,activity,null);
        recyclerview.setAdapter(adapter);

        dialog1.show();
        main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog1.dismiss();
            }
        });

        pardakht.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                    Intent intent = new Intent(activity, homeactivityy.class);
                    intent.putExtra("id", producth.getId());
                    intent.putExtra("Urlimage", producth.Urlimage());
                    intent.putExtra("name", producth.getName());
                    intent.putExtra("price", producth.getPrice());
                    intent.putExtra("HostName", producth.getHostName());
                    intent.putExtra("CheckIn", checkIn);
                    intent.putExtra("CheckOut", checkOut);
                    intent.putExtra("CountGuest", guestCount);
                    intent.putExtra("HasVideo", producth.getHasVideo());
                    Gson gson = new Gson();
                    intent.putExtra("mainfeatures", producth.getMainFeatures().size() == 0 ? "0" : gson.toJson(producth.getMainFeatures()));
                    activity.startActivity(intent);
                dialog1.dismiss();
            }
        });
    }

    /**
     * Serves one page per gallery image, and a null list yields zero pages. Each page's inflated
     * layout is its own key object, so isViewFromObject compares by identity and destroyItem
     * removes that same view.
     */
    private class ScreenSlidePagerAdapter extends PagerAdapter {
        private List<ImageGalleryItem> urlList;
        private Context context;
        private String token;

        private ScreenSlidePagerAdapter(Context context, List<ImageGalleryItem> urlList) {
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList != null ? urlList.size() : 0;
        }
        /**
         * Reassigned for every instantiated page, so it holds only the most recently created
         * page's image view.
         */
        ShapeableImageView bigImage;

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated unattached and added to the container by hand after Glide
            // starts loading the item's image path, as PagerAdapter requires of instantiateItem.
            View layout = inflater.inflate(R.layout.image_item2, container, false);
            bigImage = ((ShapeableImageView) layout.findViewById(R.id.mBigImage));
            bigImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            Glide.with(context)
                    .load(urlList.get(position).getImagePath())
                    .into(bigImage);
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull Object o) {
            return view== o;
        }
    }


}
