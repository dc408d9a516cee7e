/*
 * Shows ListProduct entries in a grid with paged loading: a null entry becomes a progress-bar row,
 * any other a tour card with image, name, city and either price or status. A scroll listener added
 * by the constructor calls onLoadMoreListener once the last visible position nears the item count,
 * then sets isLoading so nothing more fires until setLoaded. Ids of zero-price products are
 * gathered in isChecked, and their cards show the status in red instead of the price. Tapping a
 * card opens touractivity with the product id as the "id" extra.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.OnLoadMoreListener;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.HashMap;
import java.util.List;

public class tourslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Set when a load-more check fires and cleared only by setLoaded, so a burst of scroll events
     * triggers at most one request.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem, totalItemCount;
    private int visibleThreshold = 5;




//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView tourImage;
        TextView nameText;
        TextView cityText;
        TextView priceText;
        TextView mtnPriceText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            tourImage = itemView.findViewById(R.id.imagetours);
            nameText = itemView.findViewById(R.id.name);
            cityText = itemView.findViewById(R.id.city);
            priceText = itemView.findViewById(R.id.price);
            mtnPriceText = itemView.findViewById(R.id.mtnprice);

            RelativeLayout relativeLayout = itemView.findViewById(R.id.rellitem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A holder whose item was removed or not yet laid out reports NO_POSITION
                    // (-1), which would be an invalid index.
                    if (position == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(activity, touractivity.class);
                    intent.putExtra("id", products.get(position).getId());
                    activity.startActivity(intent);
                }
            });
        }
    }

    //    Holder
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }

    //fields
    List<ListProduct> products;
    Activity activity;

    /**
     * Ids of zero-price products, each mapped to true; entries are only added, never removed, so
     * an id keeps showing its status for the adapter's lifetime.
     */
    private HashMap<Integer,Boolean> isChecked = new HashMap<>();
    /**
     * Positions of zero-price products in the list given to the constructor; it is filled only
     * there.
     */
    private SparseBooleanArray itemStateArray= new SparseBooleanArray();
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;
    public static final int VIEW_TYPE_LOADING = 4;


    //Constructor


    public tourslist(List<ListProduct> products, Activity activity, RecyclerView recyclerView, final GridLayoutManager layoutManager,Boolean loadmore) {
        this.products = products;
        this.activity = activity;

        // Only the initial list is scanned here; entries appended later are added to isChecked
        // when they are bound.
        for(int i = 0; i <products.size(); i++){


            // mark items whose price is zero
            if (products.get(i).getPrice() == 0){
                itemStateArray.put(i, true);
                isChecked.put(products.get(i).getId(), true);
            }

        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // With 20 items and last visible position 15, 20 <= 15 + 5 fires a request; at
                // position 14, 19 + 5 = 24 still qualifies, while at position 10, 15 is below 20
                // and nothing happens.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null && loadmore) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // isLoading is set even when no listener is registered or loadmore is false,
                    // so no request can fire until setLoaded is called.
                    isLoading = true;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
         if (products == null) return 0;
         else return products.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is drawn as a loading row instead of a card.
        if (products.get(position) == null) return VIEW_TYPE_LOADING;
        else return WithImage;


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recycling is off for bound holders; the status branch hides priceText and colours
        // mtnPriceText red and the price branch undoes neither, so a reused holder could otherwise
        // carry that state to a priced product.
        holder.setIsRecyclable(false);

       if (holder instanceof ImageViewHolder){
           ImageViewHolder ivh = (ImageViewHolder) holder;


           Glide.with(ivh.tourImage.getContext()).load(Utilty.sizepic(products.get(position).Urlimage(),"310")).into(ivh.tourImage);

           // Repeating the zero-price check at bind time covers products appended after
           // construction.
           if (products.get(position).getPrice() == 0){
               isChecked.put(products.get(position).getId(),true);
           }

           // show the status instead of the price for items found in the map
           if (isChecked.containsKey(products.get(position).getId())){
               ivh.mtnPriceText.setText(products.get(position).getStatus());
               ivh.priceText.setVisibility(View.GONE);
               ivh.mtnPriceText.setTextColor(Color.RED);
           }
           else {
               ivh.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPrice().toString()));

           }

           ivh.cityText.setText(products.get(position).getCityName());
           ivh.nameText.setText(products.get(position).getName());
       }




    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemtours2, parent, false);
                return new ImageViewHolder(view);

            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(view);
        }

        return null;
    }




    //load more
    public void setLoaded() {
        // Must be called after a page is added, or the scroll listener stays blocked and never
        // requests again.
        isLoading = false;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
