/*
 * Shows one editable row per homepricemodel in priceList, with start and end text, five price
 * fields, and an inner RecyclerView that nests a listaddkhas adapter over that row's
 * getDataList(). Each text field has a TextWatcher that writes the full current text back into the
 * model at the holder's adapter position, so the edited values live in priceList rather than only
 * in the views. Tapping addLayout appends an empty khasmodel to that row's list and refreshes both
 * adapters. Tapping seLayout or charaLayout posts a sendchangeprice event carrying the row
 * position to EventBus subscribers.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.homepricemodel;
import com.prinelix.mihmansho.Model.khasmodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.sendchangeprice;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listchangeprice extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns WithImage for every position, so onCreateViewHolder only ever
     * inflates itemchangeprice.
     */
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<khasmodel> khasList;
    Activity activity;
    private HashMap<Integer, listchangeprice.ImageViewHolder> items = new HashMap<>();
    private Context mContext;
    private int itemsCount;
    /**
     * Held by reference from the constructor, so the watchers' setter calls change the caller's
     * own homepricemodel objects, and getItemCount follows its size.
     */
    List<homepricemodel> priceList;
    /**
     * Reassigned on each onBindViewHolder call, so it holds the nested adapter built for the most
     * recently bound row; addItemkhas and the addLayout click both go through it.
     */
    listaddkhas khasAdapter;
    /**
     * Stores the given lists as they are, without copying them.
     */
    public listchangeprice(Activity act, List<homepricemodel> prices,List<khasmodel> khas) {
        priceList = prices;
        activity = act;
        khasList=khas;
    }
    /**
     * Full refresh: every visible row is bound again, which rewrites its fields from priceList and
     * builds a new listaddkhas over that row's data list.
     */
    public void addItem() {
        notifyDataSetChanged();
    }

    /**
     * khasAdapter is null until the first row has been bound, so this needs at least one bind
     * before it is called.
     */
    public void addItemkhas() {
        khasAdapter.addItem();
    }

    /**
     * One row per price entry; an empty priceList shows nothing.
     */
    public int getItemCount() {
        return priceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stops RecyclerView from reusing this holder for another position, so its views and
        // watchers stay with this row.
        holder.setIsRecyclable(false);
        final listchangeprice.ImageViewHolder solidViewHolder = (listchangeprice.ImageViewHolder) holder;


        {
            // Each setText triggers that field's TextWatcher below; when the holder already has a
            // position, the watcher writes the same string back into the model, so the stored
            // value does not change.
            solidViewHolder.startText.setText(priceList.get(position).getVorod());
            solidViewHolder.endText.setText(priceList.get(position).getKhoroj());
            solidViewHolder.saturdayEdit.setText(priceList.get(position).getShanbe());
            solidViewHolder.wednesdayEdit.setText(priceList.get(position).getCharr());
            solidViewHolder.thursdayEdit.setText(priceList.get(position).getPanj());
            solidViewHolder.fridayEdit.setText(priceList.get(position).getJome());
            solidViewHolder.holidayEdit.setText(priceList.get(position).getPick());


            // A new layout manager and nested adapter are created on every bind, and the adapter
            // is given this row's data list and position.
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(activity);
            solidViewHolder.optionsRecycler.setLayoutManager(layoutManager);
            khasAdapter
                    = new listaddkhas(activity, priceList.get(position).getDataList(), position);

            solidViewHolder.optionsRecycler.setAdapter(khasAdapter);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (index) {

            case WithImage:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemchangeprice, viewGroup, false);
                viewHolder = new listchangeprice.ImageViewHolder(v);
                break;
            default:
                break;
        }

        return viewHolder;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout seLayout,charaLayout;
        TextView startText, endText;
        LinearLayout addLayout;
        EditText saturdayEdit,wednesdayEdit,thursdayEdit,fridayEdit,holidayEdit;
        RecyclerView optionsRecycler;
        public ImageViewHolder(final View itemLayoutView) {
            super(itemLayoutView);

            seLayout=(RelativeLayout) itemLayoutView.findViewById(R.id.se);
            charaLayout=(RelativeLayout) itemLayoutView.findViewById(R.id.chara);

            startText = (TextView) itemLayoutView.findViewById(R.id.txtstart);
            endText = (TextView) itemLayoutView.findViewById(R.id.txtend);

            saturdayEdit=(EditText) itemLayoutView.findViewById(R.id.shanbetase);
            wednesdayEdit=(EditText) itemLayoutView.findViewById(R.id.charr);
            thursdayEdit=(EditText) itemLayoutView.findViewById(R.id.panj);
            fridayEdit=(EditText) itemLayoutView.findViewById(R.id.jomee);
            holidayEdit=(EditText) itemLayoutView.findViewById(R.id.taatil);

            optionsRecycler=(RecyclerView) itemLayoutView.findViewById(R.id.recyclergozine);
            addLayout=(LinearLayout) itemLayoutView.findViewById(R.id.linadd);

            startText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                            // The guard skips the write while the holder has no adapter position,
                            // which would otherwise index priceList with -1.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setVorod(s.toString());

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



                            if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setKhoroj(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            saturdayEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                    // As with every field here, the whole current text replaces the model value,
                    // not just the changed range; typing 5 after 12 stores "125".
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setShanbe(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            wednesdayEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                    if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setCharr(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            thursdayEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                    if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setPanj(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            fridayEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                    if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setJome(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            holidayEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                    if (getAdapterPosition() != RecyclerView.NO_POSITION) priceList.get(getAdapterPosition()).setPick(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int posi = getAdapterPosition();
                    if (posi == RecyclerView.NO_POSITION) return;
                    // The empty khasmodel goes into the tapped row's own data list, found from the
                    // holder's current position.
                    priceList.get(posi).getDataList().add(new khasmodel("","",""));
                    khasAdapter.addItem();
                    // The nested adapter is notified first, then every row is rebound, which gives
                    // the tapped row a new listaddkhas over its longer list.
                    addItem();

                }
            });

            seLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int posi = getAdapterPosition();
                    // The flag pair (true, false) marks a seLayout tap and charaLayout sends
                    // (false, true); subscribers read the row position from the event.
                    EventBus.getDefault().post(new sendchangeprice(true,false,getAdapterPosition()));

                }
            });

            charaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int posi = getAdapterPosition();
                    EventBus.getDefault().post(new sendchangeprice(false,true,getAdapterPosition()));

                }
            });
        }
    }
}
