/*
 * Edits a list of khasmodel rows in place; each row holds a start value, an end value and a price.
 * TextWatchers write each keystroke back into the matching khasmodel, and the remove button
 * deletes the row from the list and redraws. Taps on the start and characteristic areas post a
 * sendkhaspos event with two flags and the row position, so a subscriber can act on that row. The
 * constructor stores the caller's list itself, so the caller sees every edit and removal.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.khasmodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.sendkhaspos;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listaddkhas extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView startText,endText;
        EditText priceEdit;
        ImageView removeButton;
        RelativeLayout startLayout,characteristicLayout;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            startText = itemView.findViewById(R.id.txtstart);
            endText = itemView.findViewById(R.id.txtend);
            priceEdit = itemView.findViewById(R.id.price);
            removeButton = itemView.findViewById(R.id.remove);
            startLayout=itemView.findViewById(R.id.se);
            characteristicLayout=itemView.findViewById(R.id.chara);
            // Removal changes the shared list directly. notifyDataSetChanged then rebinds every
            // row, so each holder's position matches the shortened list.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    khasList.remove(position);
                    notifyDataSetChanged();
                }
            });
            // The watcher is attached once per holder, and every text change copies the whole
            // current text into the row's vorod field.
            startText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // setText in onBindViewHolder also fires this callback, so each bind writes
                    // the same value straight back into the model.
                    khasList.get(getAdapterPosition()).setVorod(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    
                }
            });
            endText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same write-back as the start field, but into khoroj.
                    khasList.get(getAdapterPosition()).setKhoroj(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    
                }
            });
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The price is stored as the raw entered string, with no parsing; an empty
                    // field stores "".
                    khasList.get(getAdapterPosition()).setPrice(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    
                }
            });
            startLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first flag marks a tap on the start area. With the reversed flags at the
                    // characteristic area, the subscriber can tell which part of which row was
                    // tapped.
                    EventBus.getDefault().post(new sendkhaspos(true,false,getAdapterPosition()));
                }
            });
            characteristicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new sendkhaspos(false,true,getAdapterPosition()));
                }
            });

        }
        private listaddkhas getOuter() {
            return listaddkhas.this;
        }
    }

    /**
     * Adds nothing itself. A new row appears only if the shared list has already grown, because
     * getItemCount reads its size.
     */
    public void addItem() {

        notifyDataSetChanged();
    }

    private Context mContext;
    private int itemsCount;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<Integer, ImageViewHolder>();
    List<khasmodel> khasList;
    /**
     * Only rows is kept. The activity and countItem arguments are not stored.
     */
    public listaddkhas(Activity activity, List<khasmodel> rows, int countItem){

        this.khasList=rows;
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so removals and outside additions show after the next
        // notify call.
        return khasList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so a holder whose watchers write by adapter position
        // is never reused for another row while it is off screen.
        holder.setIsRecyclable(false);
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Model values are copied into the views. Through the watchers, each setText also
                // echoes its value back into the same model field.
                imageViewHolder.startText.setText(khasList.get(position).getVorod());
                imageViewHolder.endText.setText(khasList.get(position).getKhoroj());
                imageViewHolder.priceEdit.setText(khasList.get(position).getPrice());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {
            case WithImage:
                // Inflated without attaching, as RecyclerView adds the row to parent itself.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemkhas, parent, false);
                return new ImageViewHolder(v1);
        }
        return null;
    }
}
