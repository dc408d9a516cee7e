/*
 * Shows one editable row per room, where the guest counts stored in each roommodel can be raised
 * or lowered and a room can be picked with a radio button. onBindViewHolder copies a model's
 * counts, name and tick state into the row. The click listeners set up in ImageViewHolder write
 * changes back into the same list given to the constructor, so the caller's roommodel objects
 * change in place. Each change is then reported through OnItemClickListener, with either the new
 * totals or the picked room's id. The number of rows comes from kharidactivity.numberroom, not
 * from the list's size.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Fragment.kharidactivity;
import com.prinelix.mihmansho.Model.roommodel;
import com.prinelix.mihmansho.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are marked non-recyclable when bound, and each listener finds its row through
 * getAdapterPosition at the moment of the click.
 */
public class listroom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int  WithoutImage = 1;
    /**
     * The only view type getItemViewType returns; onCreateViewHolder inflates R.layout.itemroom
     * for it.
     */
    public static final int WithImage = 0;
    private int itemsCount = 0;
    private Context mContext;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
    /**
     * Receives every counter change and radio selection. It is set once in the constructor and
     * called by the holders without a null check, so it must not be null.
     */
    private final OnItemClickListener listener;
    /**
     * Shared with the caller: the holders call setAdult, setChild, setInfant and setTick on these
     * roommodel objects directly.
     */
    List<roommodel> rooms;

    /**
     * Keeps a reference to modelList rather than building its own list, so the holders' updates
     * land in the caller's objects.
     */
    public listroom( Activity activity, List<roommodel> modelList, OnItemClickListener listener) {
        rooms = modelList;
        this.listener = listener;
    }

    public void setekhtar() {

    }

    public interface OnItemClickListener {
        /**
         * Counter clicks pass adult, child and infant totals plus the row position, with add
         * true on increment or remove true on decrement. Radio clicks pass zeros, cheked true and
         * the room's id instead.
         */
        void onItemClick(int adultCount, int childCount, int infantCount, int position, boolean add, boolean remove, boolean cheked, int roomid, TextView textView);
    }
    public interface OnradiobuttonClickListener {
        void onItemClick(int count, int count2 );
    }

    /**
     * Because getItemViewType always returns WithImage, the null branch below is not reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View itemWithImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemroom, parent, false);
                return new ImageViewHolder(itemWithImage);
            default:
                return null;
        }
    }

    /**
     * Redraws every row from the current model values and numberroom.
     */
    public void addItem() {
        notifyDataSetChanged();
    }


    /**
     * Builds a new list of two ListItem entries, each holding a text label and the tick drawable,
     * in that order.
     */
    public ArrayList<ListItem> getAllList() {

        ArrayList<ListItem> items = new ArrayList<>();
        ListItem item = new ListItem();
        item = new ListItem();
        item.setData("مرد", R.drawable.tick);
        items.add(item);
        item = new ListItem();
        item.setData("زن", R.drawable.tick);
        items.add(item);
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Keeps this holder out of the recycled pool so its views and listeners stay with one row.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case WithImage: {
                // Precondition: when rooms is non-empty it must hold at least numberroom entries,
                // or rooms.get(position) throws. When rooms is empty, the row keeps the layout's
                // default texts.
                if(rooms.size()>0 ) {
                    final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                        imageViewHolder.adultCountText.setText(Integer.toString(rooms.get(position).getAdult()));
                        imageViewHolder.childCountText.setText(Integer.toString(rooms.get(position).getChild()));
                        imageViewHolder.infantCountText.setText(Integer.toString(rooms.get(position).getInfant()));
                        // An empty room name hides the whole radio row, so that room cannot be
                        // picked. getOtagh must not return null here.
                        if (rooms.get(position).getOtagh().equals("")) {
                            imageViewHolder.radioLayout.setVisibility(View.GONE);
                        } else {
                            imageViewHolder.radioLayout.setVisibility(View.VISIBLE);
                            imageViewHolder.roomNameText.setText(rooms.get(position).getOtagh());
                        }
                    // Re-applies the stored tick on each bind, so the radio reflects the model
                    // rather than any earlier checked state of the view.
                    if(rooms.get(position).getTick()){
                        imageViewHolder.radioButton.setChecked(true);
                    }else{
                        imageViewHolder.radioButton.setChecked(false);
                    }
                }

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the static kharidactivity.numberroom, so after changing it the
        // caller must notify the adapter, for example through addItem.
        return kharidactivity.numberroom;
    }


    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }




    /**
     * Holds the three counters and the radio for one row. All listeners are attached once here and
     * read the current model at click time.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Scratch copies of the row's counts. Each click reloads all three from the model first,
         * so no value from an earlier click is reused.
         */
        int adultCount, childCount, infantCount;
        RelativeLayout addAdultLayout, removeAdultLayout;
        RelativeLayout addChildLayout, removeChildLayout;
        RelativeLayout addInfantLayout, removeInfantLayout,radioLayout;
        TextView infantCountText,roomNameText;
        TextView childCountText;
        TextView adultCountText;
        RadioButton radioButton;
        TextView selectText;


        public ImageViewHolder(View itemView) {
            super(itemView);
            addAdultLayout = itemView.findViewById(R.id.relladd);
            addChildLayout = itemView.findViewById(R.id.relladd2);
            addInfantLayout = itemView.findViewById(R.id.relladd3);
            removeAdultLayout = itemView.findViewById(R.id.rellremove);
            removeChildLayout = itemView.findViewById(R.id.rellremove2);
            removeInfantLayout = itemView.findViewById(R.id.rellremove3);
            infantCountText = itemView.findViewById(R.id.number);
            childCountText = itemView.findViewById(R.id.number2);
            adultCountText = itemView.findViewById(R.id.number3);
            selectText = itemView.findViewById(R.id.mtnekhtar);
            roomNameText = itemView.findViewById(R.id.otagh);
            radioLayout = itemView.findViewById(R.id.rellradiobutton);
            radioButton = itemView.findViewById(R.id.radiobutton);
            // The R.id.relladd control raises the value that is stored with setInfant and shown in
            // infantCountText (R.id.number). Counters are paired by view id as written below.
            addAdultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any counter change clears the room's tick, so its radio shows unchecked at
                    // the next bind.
                    rooms.get(getAdapterPosition()).setTick(false);
                    adultCount = rooms.get(getAdapterPosition()).getAdult();
                    childCount = rooms.get(getAdapterPosition()).getChild();
                    infantCount = rooms.get(getAdapterPosition()).getInfant();
                    // Only this count changes; the other two are written back unchanged. For
                    // example, counts adult 2, child 1, infant 0 become 2, 1, 1 and are reported
                    // as onItemClick(2, 1, 1, position, true, false, false, 0, selectText).
                    infantCount++;

                    infantCountText.setText(Integer.toString(infantCount));
                    rooms.get(getAdapterPosition()).setAdult(adultCount);
                    rooms.get(getAdapterPosition()).setChild(childCount);
                    rooms.get(getAdapterPosition()).setInfant(infantCount);
                    // Passes this row's R.id.mtnekhtar view to the listener along with the totals.
                    listener.onItemClick(adultCount, childCount, infantCount,getAdapterPosition(), true, false,false,0,selectText);
                }
            });
            // R.id.rellremove lowers the same value that relladd raises.
            removeAdultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rooms.get(getAdapterPosition()).setTick(false);
                    adultCount = rooms.get(getAdapterPosition()).getAdult();
                    childCount = rooms.get(getAdapterPosition()).getChild();
                    infantCount = rooms.get(getAdapterPosition()).getInfant();
                    infantCount--;
                    // Clamps at zero: removing from 0 leaves 0, but it still stores the value,
                    // clears the tick and notifies the listener with remove true.
                    if (infantCount < 0)
                        infantCount = 0;
                    infantCountText.setText(Integer.toString(infantCount));
                    rooms.get(getAdapterPosition()).setAdult(adultCount);
                    rooms.get(getAdapterPosition()).setChild(childCount);
                    rooms.get(getAdapterPosition()).setInfant(infantCount);
                    listener.onItemClick(adultCount, childCount, infantCount,getAdapterPosition(), false, true,false,0,selectText);
                }
            });
            // R.id.relladd2 and R.id.rellremove2 both act on the child count shown in
            // childCountText (R.id.number2).
            addChildLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rooms.get(getAdapterPosition()).setTick(false);
                    infantCount = rooms.get(getAdapterPosition()).getInfant();
                    childCount = rooms.get(getAdapterPosition()).getChild();
                    adultCount = rooms.get(getAdapterPosition()).getAdult();
                    childCount++;
                    childCountText.setText(Integer.toString(childCount));
                    rooms.get(getAdapterPosition()).setAdult(adultCount);
                    rooms.get(getAdapterPosition()).setChild(childCount);
                    rooms.get(getAdapterPosition()).setInfant(infantCount);
                    listener.onItemClick(adultCount, childCount, infantCount,getAdapterPosition(), true, false,false,0,selectText);

                }
            });
            removeChildLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rooms.get(getAdapterPosition()).setTick(false);
                    infantCount = rooms.get(getAdapterPosition()).getInfant();
                    adultCount = rooms.get(getAdapterPosition()).getAdult();
                    childCount = rooms.get(getAdapterPosition()).getChild();
                    childCount--;
                    if (childCount < 0)
                        childCount = 0;
                    childCountText.setText(Integer.toString(childCount));
                    rooms.get(getAdapterPosition()).setAdult(adultCount);
                    rooms.get(getAdapterPosition()).setChild(childCount);
                    rooms.get(getAdapterPosition()).setInfant(infantCount);
                    listener.onItemClick(adultCount, childCount, infantCount,getAdapterPosition(), false, true,false,0,selectText);
                }
            });
            // R.id.relladd3 raises the value stored with setAdult and shown in adultCountText
            // (R.id.number3).
            addInfantLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rooms.get(getAdapterPosition()).setTick(false);
                    infantCount = rooms.get(getAdapterPosition()).getInfant();
                    childCount = rooms.get(getAdapterPosition()).getChild();
                    adultCount = rooms.get(getAdapterPosition()).getAdult();
                    // No upper limit is applied to increments in this adapter; any cap has to come
                    // from the listener.
                    adultCount++;
                    adultCountText.setText(Integer.toString(adultCount));
                    rooms.get(getAdapterPosition()).setAdult(adultCount);
                    rooms.get(getAdapterPosition()).setChild(childCount);
                    rooms.get(getAdapterPosition()).setInfant(infantCount);
                    listener.onItemClick(adultCount, childCount, infantCount,getAdapterPosition(), true, false,false,0,selectText);

                }
            });
            // R.id.rellremove3 lowers the adult count, clamped at zero like the other decrements.
            removeInfantLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rooms.get(getAdapterPosition()).setTick(false);
                    infantCount = rooms.get(getAdapterPosition()).getInfant();
                    childCount = rooms.get(getAdapterPosition()).getChild();
                    adultCount = rooms.get(getAdapterPosition()).getAdult();
                    adultCount--;
                    if (adultCount < 0)
                        adultCount = 0;
                    adultCountText.setText(Integer.toString(adultCount));
                    rooms.get(getAdapterPosition()).setAdult(adultCount);
                    rooms.get(getAdapterPosition()).setChild(childCount);
                    rooms.get(getAdapterPosition()).setInfant(infantCount);
                    listener.onItemClick(adultCount, childCount, infantCount,getAdapterPosition(), false, true,false,0,selectText);

                }
            });
            // Selecting a room sets only its own tick to true. This adapter does not clear the
            // ticks of other rooms.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rooms.get(getAdapterPosition()).setTick(true);
                    // Radio events carry zeros for the counts and the position, cheked true and
                    // the room's id, so the listener can tell them from counter events by cheked.
                    listener.onItemClick(0, 0, 0,0, false, false,true, rooms.get(getAdapterPosition()).getRoomid(),selectText);
                }
            });
        }

    }

}
