/*
 * Shows a radio button and a text for each UserCopoun, with the button checked from the coupon's
 * select flag. Tapping a radio clears select on every coupon, sets it on the tapped one and posts
 * calpricehome with that coupon's id to EventBus, so the selection is kept in the coupon list
 * itself.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.UserCopoun;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.calpricehome;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listcoupen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<UserCopoun> coupons;
    /**
     * Keeps the list by reference; selection changes are written into these same coupon objects.
     */
    public listcoupen(List<UserCopoun> couponList, Activity activity) {
        coupons = couponList;

    }
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ImageViewHolder viewHolder = (ImageViewHolder) holder;

        viewHolder.titleText.setText(FormatHelper.toPersianNumber2(coupons.get(position).getText()));
        // The checked state is read from the model on every bind, so a reused holder does not keep
        // another row's check.
        boolean select = coupons.get(position).getSelect();
        viewHolder.radioButton.setChecked(select);


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (index) {
            case WithImage:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupen, viewGroup, false);
                viewHolder = new ImageViewHolder(v);
                break;
            default:
                break;
        }

        return viewHolder;
    }




    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView titleText;
        public ImageViewHolder(final View itemLayoutView) {
            super(itemLayoutView);
            radioButton = (RadioButton) itemLayoutView.findViewById(R.id.radiobutton);
            titleText = (TextView) itemLayoutView.findViewById(R.id.title);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every coupon first leaves at most one selected; tapping the third
                    // of four leaves only index 2 true.
                    for (int i = 0 ; i<coupons.size();i++){
                        coupons.get(i).setSelect(false);
                    }
                    coupons.get(getAdapterPosition()).setSelect(true);
                    // Subscribers receive only the selected coupon's id.
                    EventBus.getDefault().post(new calpricehome(coupons.get(getAdapterPosition()).getId()));


                }
            });



        }
    }
}
