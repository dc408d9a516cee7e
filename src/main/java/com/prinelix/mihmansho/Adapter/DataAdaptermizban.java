/*
 * Binds each ListProductmizban into a vertical list row: a circular image loaded with Glide from
 * Utilty.sizepic(image, "310"), with a placeholder while it loads, plus the name and city. Tapping
 * the row opens the wall activity with that item's id.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.Model.ListProductmizban;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

    public class DataAdaptermizban extends ListBaseAdapter<ListProductmizban> {
        private HashMap<Integer, Boolean> isChecked = new HashMap<Integer, Boolean>();

        Activity activity;
        ListProductmizban Product;

        public DataAdaptermizban(Context context, Activity activity) {
            super(context);
            this.activity = activity;
        }

        @Override
        public int getLayoutId() {
            return R.layout.itemmizbanvertical;
        }

        @Override
        public void onBindItemHolder(final SuperViewHolder holder, final int position) {
            holder.setIsRecyclable(false);
            // Product holds whichever item was bound last; the click listener reads the id from
            // dataList at tap time through the captured position, not from this field.
            Product = dataList.get(position);
            RelativeLayout item = holder.getView(R.id.rellitem);
            ImageView auther = (CircleImageView) holder.getView(R.id.imagetours);
            TextView name = holder.getView(R.id.name);
            TextView city = holder.getView(R.id.city);
            Glide.with(auther.getContext()).load
                    (Utilty.
                            sizepic(Product.getImage(), "310")).placeholder(R.drawable.ic_launcher_background).into(auther);

            city.setText(Product.getCityName());

            name.setText(Product.getName());
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, wall.class);
                    intent.putExtra("id", dataList.get(position).getId());
                    activity.startActivity(intent);

                }
            });

        }

        @Override
        public void onViewRecycled(SuperViewHolder holder) {
            super.onViewRecycled(holder);

        }


    }
