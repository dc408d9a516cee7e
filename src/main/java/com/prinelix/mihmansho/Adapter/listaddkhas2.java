/*
 * Shows an editable list of SpecificDay rows. Each row has a weekday-group label, start and end
 * dates, a price and an added-guest price. Both price fields parse what is typed and write it back
 * into the same list the caller passed in, so the caller reads the edited values from its own
 * list. The remove button deletes from that list and redraws every row. Taps on the date, feature
 * and weekday panels post events with the row position on the default EventBus, and a subscriber
 * elsewhere reacts to them.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.SpecificDay;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.sendkhaspos;
import com.prinelix.mihmansho.event.sendpos;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listaddkhas2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    /**
     * When true, every bound row makes addLayout visible. When false, binding leaves that layout
     * as it was inflated.
     */
    Boolean showAdditional;
    List<SpecificDay>days;
    private Context mContext;
    private HashMap<Integer,ImageViewHolder> items = new HashMap();
    private int itemsCount;

    /**
     * Only the list reference is kept. The activity argument is not stored.
     */
    public listaddkhas2(Activity activity, List<SpecificDay> days, Boolean showadd){
        this.days=days;
        this.showAdditional=showadd;
    }




    /**
     * Adds nothing by itself. The caller appends to the shared list first and then calls this so
     * every row is bound again.
     */
    public void addItem() {
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount()
    {
        return days.size();
    }

    /**
     * Every row reports WithImage, so onCreateViewHolder only ever takes its first branch.
     */
    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The holder is kept out of the recycled pool, so its views are never reused for another
        // position.
        holder.setIsRecyclable(false);
        // The codes 0, 1, 6, 7 and 8 each pick a fixed label. Any other code leaves the label as
        // inflated. For example, a day with code 6 gets the third label.
        if (days.get(position).getDayOfWeek() == 0) {
            ((ImageViewHolder) holder).weekNameView.setText("همه ایام هفته");
        }
        if (days.get(position).getDayOfWeek() == 1) {
            ((ImageViewHolder) holder).weekNameView.setText("شنبه تا سه شنبه");
        }
        if (days.get(position).getDayOfWeek() == 6) {
            ((ImageViewHolder) holder).weekNameView.setText("چهارشنبه ها");
        }
        if (days.get(position).getDayOfWeek() == 7) {
            ((ImageViewHolder) holder).weekNameView.setText("پنجشنبه ها ");
        }
        if (days.get(position).getDayOfWeek() == 8) {
            ((ImageViewHolder) holder).weekNameView.setText("جمعه ها");
        }
        // There is no else branch, so a null date keeps the view's current text.
        if (days.get(position).getStartDate() != null) {
            ((ImageViewHolder) holder).startDateView.setText(days.get(position).getStartDate());
        }
        if (days.get(position).getEndDate() != null) {
            ((ImageViewHolder) holder).endDateView.setText(days.get(position).getEndDate());
        }
        // Setting this text fires the price watcher, which stores the value again. For example,
        // price 250000 becomes "250000", is parsed back to 250000 and is stored unchanged.
        if (days.get(position).getPrice() != null) {
            ((ImageViewHolder) holder).priceView.setText(days.get(position).getPrice().toString());
        }
        if (days.get(position).getPriceAddedGuest() != null) {
            ((ImageViewHolder) holder).guestPriceView.setText(days.get(position).getPriceAddedGuest().toString());
        }
        // The row number shown below is position + 1, converted by FormatHelper, so the first row
        // shows 1.
        if (showAdditional)
            ((ImageViewHolder) holder).addLayout.setVisibility(View.VISIBLE);
        ((ImageViewHolder) holder).dayNumberView.setText("تاریخ خاص " + FormatHelper.toPersianNumber2(Integer.toString(position + 1)));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WithImage:
                // attachToRoot is false so that RecyclerView adds the view itself while the parent
                // still supplies layout params.
                View imageLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemkhas,parent,false);
                holder = new ImageViewHolder(imageLayoutView);

                break;
            case WithoutImage:

                break;

            default:
        }

        return holder;
    }

    /**
     * Listeners are attached once here. Each one reads getAdapterPosition when it fires, so it
     * always acts on the row the holder shows at that moment.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView startDateView;
        TextView endDateView;
        EditText priceView;
        ImageView removeButton;
        RelativeLayout dayOfWeekPanel;
        TextView weekNameView;
        LinearLayout addLayout;
        TextView dayNumberView;
        EditText guestPriceView;
        RelativeLayout firstPanel;
        RelativeLayout featurePanel;

        public ImageViewHolder(View itemView) {
            super(itemView);
            startDateView =  itemView.findViewById(R.id.txtstart);
            endDateView =  itemView.findViewById(R.id.txtend);
            priceView =  itemView.findViewById(R.id.price);
            removeButton = itemView.findViewById(R.id.remove);
            firstPanel =  itemView.findViewById(R.id.se);
            featurePanel =  itemView.findViewById(R.id.chara);
            addLayout = itemView.findViewById(R.id.linadd);
            guestPriceView =  itemView.findViewById(R.id.priceadd);
            dayNumberView =  itemView.findViewById(R.id.number2);
            dayOfWeekPanel = itemView.findViewById(R.id.dayofweek);
            weekNameView =  itemView.findViewById(R.id.txtweek);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. The full refresh then renumbers the
                    // rows: removing row 2 of 3 makes the old row 3 show 2.
                    int position = ImageViewHolder.this.getAdapterPosition();
                    days.remove(position);
                    notifyDataSetChanged();
                }
            });

            // Typed prices are written straight back into the model
            priceView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String temp = s.toString();
                    // Empty text is skipped, so clearing the field keeps the last stored price.
                    // Typing "12" stores 1 and then 12. Backspacing stores 1 on "1", and the
                    // stored price stays 1 at "".
                    if (!temp.equals("")) {
                        try {
                            // parseInt rejects text outside the int range, for example
                            // "3000000000", and that text lands in the catch below.
                            days.get(ImageViewHolder.this.getAdapterPosition()).setPrice(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            // Text that does not fit an int keeps the last stored price.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Applies the same empty-check and parse rules as the price field, but writes to
            // priceAddedGuest.
            guestPriceView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String temp = s.toString();
                    if (!temp.equals("")) {
                        try {
                            days.get(ImageViewHolder.this.getAdapterPosition()).setPriceAddedGuest(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            // Text that does not fit an int keeps the last stored guest price.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });



            // The two boolean flags tell the subscriber which panel was tapped. Here it is (true,
            // false). The feature panel below sends (false, true).
            firstPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new sendkhaspos(true, false, ImageViewHolder.this.getAdapterPosition()));
                }
            });

            featurePanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new sendkhaspos(false, true, ImageViewHolder.this.getAdapterPosition()));
                }
            });



            // The event carries the label view itself, so a subscriber can write the chosen
            // weekday text straight into this row.
            dayOfWeekPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new sendpos(ImageViewHolder.this.getAdapterPosition(),weekNameView));
                }
            });
        }
    }

}
