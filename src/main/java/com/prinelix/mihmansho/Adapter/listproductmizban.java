/*
 * Shows a list of ListObject items as cards with a circular image, a title and a subtitle, and
 * turns a tap on a card into navigation. onBindViewHolder fills each card from the adapter's list
 * and hides the title or subtitle line when its text is null or empty. The click listener set up
 * in ImageViewHolder reads the tapped item's action type and, together with the product type,
 * either starts an activity with extras or, for type "4", asks the hosting MainActivity to show a
 * fragment. The list and the activity are held by reference, so rows reflect whatever the list
 * holds at the moment a row is bound or tapped.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.exprifragment3;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.tourfragment3;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.ListObject;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class listproductmizban extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ListObject> objects;
    Activity activity;
    /**
     * Shared by every card's click listener; each click overwrites it before starting anything, so
     * it only ever holds the latest navigation.
     */
    Intent intent;
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    private int itemsCount;
    private Context mContext;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();

    /**
     * The list is stored by reference, not copied, and the PrefManager argument is not kept.
     */
    public listproductmizban(Activity activty, List<ListObject> objectss, PrefManager prefManager) {
        objects = objectss;
        this.activity = activty;

    }

    /**
     * Does not touch the list itself: callers change the list given to the constructor, then call
     * this so every visible row is rebound.
     */
    public void addItem() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Every row uses the WithImage layout; WithoutImage is never returned here.
     */
    @Override
    public int getItemViewType(int position) {

        return WithImage;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {

            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                // The item's image value is passed with "150" through Utilty.sizepic, and Glide
                // loads the result into the circular view.
                Glide.with(imageViewHolder.image.getContext()).load(Utilty.sizepic(objects.get(position).getImage(), "150")).into(imageViewHolder.image);
                  // Visibility is set in both branches because holders are recycled; a row with an
                  // empty title must hide a title view that an earlier row made visible.
                  if(!(objects.get(position).getObjectTitle() ==null) && !(objects.get(position).getObjectTitle().equals("")) ) {
                      imageViewHolder.title.setText(objects.get(position).getObjectTitle());
                      imageViewHolder.title.setVisibility(View.VISIBLE);
                  }
                  else                 imageViewHolder.title.setVisibility(View.GONE);

                if(!(objects.get(position).getObjectSubTitle() ==null) && !(objects.get(position).getObjectSubTitle().equals("")) ) {
                    imageViewHolder.subtitle.setText(objects.get(position).getObjectSubTitle());
                    imageViewHolder.subtitle.setVisibility(View.VISIBLE);
                }
                else                 imageViewHolder.subtitle.setVisibility(View.GONE);

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {


            case WithImage:
                View imageCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemmizban, parent, false);

                return new ImageViewHolder(imageCard);


            // Not reached while getItemViewType only returns WithImage.
            default:
                return null;
        }
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        RelativeLayout rootLayout;
        TextView title,subtitle;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rellitem);
            image = itemView.findViewById(R.id.imagetours);
            title = itemView.findViewById(R.id.name);
            subtitle = itemView.findViewById(R.id.city);


            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up at click time through getAdapterPosition, so the
                    // action follows the row's current position rather than the one it was bound
                    // at. The action type is compared in its string form, such as "2" for product
                    // pages.
                    String type=ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeAction().toString();
                    switch (type) {
                        // For action "2" the product type picks the screen: 3 and 2 start their
                        // activity right here and then reach the return below, while 1 only builds
                        // the intent and breaks, so the startActivity after the switch launches
                        // it. Any other product type starts nothing.
                        case "2":
                            if(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeProduct()==3){
                                intent = new Intent(  activity, touractivity.class);
                                intent.putExtra("id", ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getProductId());

                                activity.startActivity(intent);
                            }
                            if(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeProduct()==2){
                                intent = new Intent(  activity, experiactivity.class);
                                intent.putExtra("id", ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getProductId());

                                activity.startActivity(intent);
                            }
                            if(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeProduct()==1){
                                intent = new Intent(  activity, homeactivityy.class);
                                intent.putExtra("id", ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getProductId());

                                break;
                            }


                            return;
                        // Opens the wall screen for the item's user id; the intent is launched
                        // after the switch.
                        case "3":
                            intent = new Intent(  activity, wall.class);
                            intent.putExtra("id", ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getUserId());


                            break;

                        case "4":

                                // The host activity must be a MainActivity, because it is cast in
                                // order to call showFragment; no intent is started in this case.
                                if(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeProduct()==3){
                                  ((MainActivity) listproductmizban.this.activity).showFragment(new tourfragment3())  ;
                                }
                                else if(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeProduct()==2){
                                    ((MainActivity) listproductmizban.this.activity).showFragment(new exprifragment3())  ;
                                }
                                else if(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getTypeProduct()==1){
                                    ((MainActivity) listproductmizban.this.activity).showFragment(new homefragment3())  ;
                                }
                                else return;





                            return;
                        // Actions "13" and "14" both reopen MainActivity with type "15", one
                        // carrying a web link and the other an HTML string, under different extra
                        // keys.
                        case "13":
                            intent = new Intent(  activity, MainActivity.class);
                            intent.putExtra("type", "15");
                            intent.putExtra("linkweb", ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getLink());

                            break;

                        case "14":
                            intent = new Intent(  activity, MainActivity.class);
                            intent.putExtra("type", "15");
                            intent.putExtra("html", ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getHtmlView());


                            break;

                        case "12":
                            // Opens the item's link as a URI in a new task.
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(ImageViewHolder.this.outerAdapter().objects.get(getAdapterPosition()).getLink()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Open the link in Chrome
                            intent.setPackage("com.android.chrome");

                            break;

                        default:
                            return;
                    }
                    // Reached only by the cases that break; every other path has already returned.
                    activity.startActivity(intent);



                }
            });


        }

        /**
         * Gives the anonymous click listener a named way to reach the enclosing adapter and its
         * list.
         */
        final listproductmizban outerAdapter() {
            return listproductmizban.this;
        }
    }
}
