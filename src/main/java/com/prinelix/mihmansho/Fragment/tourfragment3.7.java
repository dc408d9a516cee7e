package com.prinelix.mihmansho.Fragment;
import android.app.Dialog;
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
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktag2;
import com.joooonho.SelectableRoundedImageView;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener, so it receives the pull-to-refresh callback
 * from any SwipeRefreshLayout it is registered on.
 */
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Intent intent;
    Dialog dialog;
    View rootView;
    PrefManager prefManager;
    TextView headertext;
    TextView outdata;
    TextView summary;
    TextView cityDescTextview;
    RelativeLayout parent;


    /**
     * Picker dialog holding one adapter per kind of search result: products, tours, tags, cities
     * and regions. Picking any row dismisses the dialog through the static dialogInstance, so that
     * field must be set before a row can be clicked. The pick then either opens a detail activity
     * or posts a checktag2 event.
     */
    public static class ExampleDialog extends DialogFragment {
        // Shown dialog instance; dismissed when an item in one of the lists is picked
        static ExampleDialog dialogInstance;


        /**
         * Retrofit endpoint "getcityandregion". Account and device values, the city id and the
         * version go in request headers. The search phrase and the product type go in the query
         * string. Retrofit sends the int header as its decimal text.
         */
        private interface searchservise {
            @GET("getcityandregion")
            Call<Responsecityregion> getMovies(
                    @Header("ucode") String ucode,
                    @Header("Token") String token,
                    @Header("IMEI") String imei,
                    @Header("username") String username,
                    @Header("password") String password,
                    @Header("city") int CityId,
                    @Header("version") String version,
                    @Query("phrase") String phrase,
                    @Query("TypeProduct") int TypeProduct
            );
        }


        /**
         * Non-static inner class, so getActivity() in its click handler resolves to the enclosing
         * dialog's activity. Rows open homeactivityy with the picked product's id.
         */
        public class homelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<HomeResult> homeResults;

            /**
             * Keeps the caller's list itself rather than a copy. Later changes to it appear only
             * after a notify call on this adapter.
             */
            public homelist(List<HomeResult> homeResults) {
                this.homeResults = homeResults;
            }

            @Override
            public int getItemCount() {
                return homeResults.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Always WithImage, so every row goes through the WithImage branch of
                // onCreateViewHolder and onBindViewHolder.
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        // The image URL is first passed through Utilty.sizepic with "310". The
                        // product and tour lists both use that same argument.
                        Glide.with(viewHolder.picture.getContext()).load(Utilty.sizepic(homeResults.get(position).getUrlImage(), "310")).into(viewHolder.picture);

                        viewHolder.nameText.setText(homeResults.get(position).getName());
                        viewHolder.cityText.setText(homeResults.get(position).getCityName());
                        // The price is shown after a fixed Persian prefix, with its digits
                        // converted by FormatHelper.toPersianNumber. getPrice() must be non-null
                        // because toString() is called on it.
                        viewHolder.priceText.setText("از " + FormatHelper.toPersianNumber(homeResults.get(position).getPrice().toString()));
                        viewHolder.typeText.setText(homeResults.get(position).getCategoryName());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        // attachToRoot is false because RecyclerView adds the row view to itself.
                        // Passing parent still lets the layout params from itemsearch apply.
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearch, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                SelectableRoundedImageView picture;
                TextView nameText;
                TextView cityText;
                TextView priceText;
                RelativeLayout itemLayout;
                TextView typeText;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    picture = itemView.findViewById(R.id.pic);
                    nameText = itemView.findViewById(R.id.name);
                    cityText = itemView.findViewById(R.id.city);
                    priceText = itemView.findViewById(R.id.price);
                    itemLayout = itemView.findViewById(R.id.rellitem);
                    typeText = itemView.findViewById(R.id.type);


                    // The listener is set once per holder, not per bind. It therefore reads the
                    // position when the click happens, so a recycled holder opens the item it
                    // currently shows.
                    itemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // getActivity() is still read after dismiss(). This works because
                            // DialogFragment.dismiss() commits its removal instead of running it
                            // immediately, so the dialog is still attached for the rest of this
                            // handler.
                            dialogInstance.dismiss();
                            Intent intent = new Intent(getActivity(), homeactivityy.class);
                            // The id is looked up at the current adapter position, not the
                            // position from bind time.
                            intent.putExtra("id", homeResults.get(getAdapterPosition()).getId());
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
        }

        /**
         * Same as homelist, except that a picked row opens touractivity instead of homeactivityy.
         */
        public class homelist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<HomeResult> homeResults;

            public homelist1(List<HomeResult> homeResults) {
                this.homeResults = homeResults;
            }

            @Override
            public int getItemCount() {
                return homeResults.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        Glide.with(viewHolder.picture.getContext()).load(Utilty.sizepic(homeResults.get(position).getUrlImage(), "310")).into(viewHolder.picture);

                        viewHolder.nameText.setText(homeResults.get(position).getName());
                        viewHolder.cityText.setText(homeResults.get(position).getCityName());
                        viewHolder.priceText.setText("از " + FormatHelper.toPersianNumber(homeResults.get(position).getPrice().toString()));
                        viewHolder.typeText.setText(homeResults.get(position).getCategoryName());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearch, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                SelectableRoundedImageView picture;
                TextView nameText;
                TextView cityText;
                TextView priceText;
                RelativeLayout itemLayout;
                TextView typeText;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    picture = itemView.findViewById(R.id.pic);
                    nameText = itemView.findViewById(R.id.name);
                    cityText = itemView.findViewById(R.id.city);
                    priceText = itemView.findViewById(R.id.price);
                    itemLayout = itemView.findViewById(R.id.rellitem);
                    typeText = itemView.findViewById(R.id.type);


                    itemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialogInstance.dismiss();
                            // Tour results go to touractivity. The "id" extra key matches the one
                            // homelist sends to homeactivityy.
                            Intent intent = new Intent(getActivity(), touractivity.class);
                            intent.putExtra("id", homeResults.get(getAdapterPosition()).getId());
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
        }

        /**
         * Tag rows. A pick sends the tag's id and tag as a checktag2 event instead of starting an
         * activity.
         */
        public class taglist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags;

            public taglist(List<TagHome> tags) {
                this.tags = tags;
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(tags.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        // item_tag is the shared row layout for the tag, city and region lists.
                        // Each of those holders looks up tag_text and item in it.
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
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
                        public void onClick(View view) {
                            dialogInstance.dismiss();
                            // Only the tag fields and the category are set. The city, state and
                            // area of this SliderProductData are left as the object was created.
                            SliderProductData data = new SliderProductData();
                            data.setTagsId(tags.get(getAdapterPosition()).getTagId());
                            data.setTags(tags.get(getAdapterPosition()).getTag());
                            // Every selection posted from this dialog sets the category id to 1.
                            data.setCatId(1);

                            // The second argument is 0 for tag and city picks. Only the region
                            // lists pass a real id there.
                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }

        public class taglist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<TagHome> tags;

            public taglist1(List<TagHome> tags) {
                this.tags = tags;
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(tags.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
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
                        public void onClick(View view) {
                            // Here the data is built before dismiss(), while taglist dismisses
                            // first. Either order works as long as dismiss() comes before the
                            // post.
                            SliderProductData data = new SliderProductData();
                            data.setTagsId(tags.get(getAdapterPosition()).getTagId());
                            data.setTags(tags.get(getAdapterPosition()).getTag());
                            data.setCatId(1);

                            // With EventBus's default posting mode, subscribers run inside post().
                            // Dismissing first means they run while the dialog is already being
                            // removed.
                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }


        /**
         * City rows. A pick posts the city and state ids with category 1 and no area.
         */
        public class citylist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities;

            public citylist(List<CityHome> cities) {
                this.cities = cities;
            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(cities.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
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
                        public void onClick(View view) {
                            dialogInstance.dismiss();
                            SliderProductData data = new SliderProductData();
                            // Only city and state are set, so a subscriber can tell a city pick
                            // from a region pick by the area being left unset.
                            data.setCity(cities.get(getAdapterPosition()).getCityId());
                            data.setState(cities.get(getAdapterPosition()).getStateId());
                            data.setCatId(1);

                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }

        /**
         * Same as citylist, except that the selection data is built before the dialog is
         * dismissed.
         */
        public class citylist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<CityHome> cities;

            public citylist1(List<CityHome> cities) {
                this.cities = cities;
            }

            @Override
            public int getItemCount() {
                return cities.size();
            }

            @Override
            public int getItemViewType(int position) {
                return WithImage;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(cities.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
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
                        public void onClick(View view) {
                            SliderProductData data = new SliderProductData();
                            data.setCity(cities.get(getAdapterPosition()).getCityId());
                            data.setState(cities.get(getAdapterPosition()).getStateId());
                            data.setCatId(1);

                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, 0, false, ""));

                        }
                    });
                }
            }
        }

        /**
         * Region rows. Unlike the city lists, a pick also sets the area and passes the region's
         * own id as the event's second argument.
         */
        public class arealist1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<RegionHome> regions;

            public arealist1(List<RegionHome> regions) {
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
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(regions.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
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
                        public void onClick(View view) {

                            SliderProductData data = new SliderProductData();
                            data.setCity(regions.get(getAdapterPosition()).getCityId());
                            data.setState(regions.get(getAdapterPosition()).getStateId());
                            // The area value comes from getAreaSearch(), not from the getText()
                            // label shown in the row.
                            data.setArea(regions.get(getAdapterPosition()).getAreaSearch());

                            data.setCatId(1);

                            dialogInstance.dismiss();
                            // The region id travels beside the data instead of inside it. Tag and
                            // city picks send 0 in this place.
                            EventBus.getDefault().post(new checktag2(data, regions.get(getAdapterPosition()).getId(), false, ""));
                        }
                    });
                }
            }
        }

        /**
         * Same behaviour as arealist1: city, state, area and category 1, with the region id passed
         * as the event's second argument.
         */
        public class arealist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final static int WithImage = 0;
            public final static int WithoutImage = 1;
            List<RegionHome> regions;

            public arealist(List<RegionHome> regions) {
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
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case WithImage: {
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.tagText.setText(regions.get(position).getText());
                        break;
                    }


                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case WithImage: {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                        return imageViewHolder;
                    }
                    default:
                        break;
                }
                return null;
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
                        public void onClick(View view) {

                            SliderProductData data = new SliderProductData();
                            data.setCity(regions.get(getAdapterPosition()).getCityId());
                            data.setState(regions.get(getAdapterPosition()).getStateId());
                            data.setArea(regions.get(getAdapterPosition()).getAreaSearch());

                            data.setCatId(1);

                            dialogInstance.dismiss();
                            EventBus.getDefault().post(new checktag2(data, regions.get(getAdapterPosition()).getId(), false, ""));
                        }
                    });
                }
            }
        }
    }
}
