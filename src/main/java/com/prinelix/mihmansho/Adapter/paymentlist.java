/*
 * Shows BankParsian entries as single-choice payment rows. Tapping a row clears the selected flag
 * on every entry, sets it on the tapped one and rebinds the whole list, so the highlight moves to
 * that row. Binding loads an active entry's icon through Glide from Utilty.addresshelp and paints
 * its background by the selected flag, while an inactive entry's row is hidden. The selected state
 * lives in the BankParsian objects themselves, shared with whoever holds the list.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Model.BankParsian;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.List;

public class paymentlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView bankImage;
        RelativeLayout paymentLayout;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            bankImage = itemView.findViewById(R.id.bankimage);
            paymentLayout = itemView.findViewById(R.id.rellpayment);

            paymentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                        // Clearing every flag first keeps at most one entry selected.
                        for (int i = 0; i < banks.size(); i++) {
                            banks.get(i).setSelected(false);
                        }
                        banks.get(getAdapterPosition()).setSelected(true);
                        // Rebinding everything lets the previously selected row drop its highlight
                        // as well as the new one gain it.
                        notifyDataSetChanged();



                    }


            });
        }
    }




    //fields
    List<BankParsian> banks;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public paymentlist(List<BankParsian> banks, Activity activity) {
        this.banks = banks;

    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recycling is off for every bound holder; the inactive branch hides the row and no branch
        // makes it visible again, so a reused holder could otherwise stay hidden for an active
        // entry.
        holder.setIsRecyclable(false);




        boolean active = banks.get(position).getActive();
        ImageViewHolder ivh = (ImageViewHolder) holder;
        if (active) {
            Glide.with(ivh.bankImage.getContext()).load(Utilty.addresshelp(banks.get(position).getIcon())).into(ivh.bankImage);

            boolean selected = banks.get(position).getSelected();
            if (selected) {
                ivh.paymentLayout.setBackgroundColor(Color.parseColor("#CAD0D9"));
            }
            else {
                // Setting the background in both branches lets a row that loses selection drop the
                // grey colour when it is rebound.
                ivh.paymentLayout.setBackgroundResource(R.drawable.relative_layout_background);
            }


    }
        else {
            ivh.paymentLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itempayment, parent, false);
                return new ImageViewHolder(view);


        }

        return null;
    }



}
