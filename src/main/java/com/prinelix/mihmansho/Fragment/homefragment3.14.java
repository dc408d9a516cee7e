package com.prinelix.mihmansho.Fragment;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktag2;
import com.joooonho.SelectableRoundedImageView;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    RelativeLayout containerLayout2;
    TextView titleText;
    TextView captionView;
    TextView startDateText;
    PrefManager prefManager;
    PersianCalendar persianCalendar;
    PersianCalendar calendar;
    View rootView;
    TextView emptyText;


    /**
     * Dialog whose nested adapters show regions, cities, tags and listings; each tag click fills a
     * SliderProductData and posts it as a sticky checktag2 event, and each listing click opens a
     * detail screen.
     */
    public static class ExampleDialog extends DialogFragment {

        /**
         * Static so the view holders can close whichever dialog is showing; it may be null, so
         * each click checks it before dismissing.
         */
        static ExampleDialog instance;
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


            public arealist(List<RegionHome> cities) {
                this.regions = cities;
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


    }


}
