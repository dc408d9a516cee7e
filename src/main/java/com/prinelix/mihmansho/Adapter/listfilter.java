/*
 * Renders a row of filter chips from a Modelitemfilter list, where positions 0, 1 and 2 have fixed
 * roles and later positions are styled by their type and selection. Position 1 summarizes how many
 * filters are selected across the whole list, so any change in selection needs a rebind of that
 * row. Tapping a chip posts a sendfilter event with the item and false, and tapping its delete
 * icon posts the item with true. The handlers of those events own the list changes, and the
 * adapter only reads the list.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendfilter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listfilter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<Modelitemfilter> filters;
    Activity activity;


    public listfilter(List<Modelitemfilter> filters, Activity activity) {
        this.filters = filters;

        this.activity = activity;

    }



    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Holders are excluded from recycling, so each stays tied to the row it was first bound
        // to.
        holder.setIsRecyclable(false);

        switch (holder.getItemViewType()) {


            case WithImage:


                ImageViewHolder withImage = (ImageViewHolder) holder;

                // Resets the chip to defaults (grey background, name shown, delete hidden) before
                // the position branches override parts of it.
                withImage.itemLayout.setBackgroundResource(R.drawable.rel_shape_khakestari);
                withImage.nameText.setVisibility(View.VISIBLE);
                withImage.delete.setVisibility(View.GONE);
                withImage.nameText.setText(FormatHelper.toPersianNumber2(filters.get(position).getName()));


                // Position 0 shows the calendar icon. Its delete icon follows getDelete, and its
                // background follows getSelect.
                if (position==0) {

                    withImage.icon.setBackgroundResource(R.drawable.pl_calendar);

                    if (filters.get(position).getDelete()){
                        withImage.delete.setVisibility(View.VISIBLE);

                    }else {
                        withImage.delete.setVisibility(View.GONE);

                    }
                    if (!filters.get(position).getSelect()) {
                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh);
                    }else {
                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh_selected);

                    }

                }else if (position==1){

                    // Position 1 is the filter summary chip. Its label and background depend on
                    // selections across the whole list, not on this item.
                    withImage.icon.setBackgroundResource(R.drawable.f_filter);

                    // counts selected filters whose type is not 1
                    int selectcount=0;

                    // Counts selected items of any type except 1, including this chip itself if it
                    // is selected. For example, selected items of types 2, 5 and 1 give a count of
                    // 2.
                    for (int i = 0; i < filters.size(); i++) {

                        if (filters.get(i).getSelect()){
                            if ( filters.get(i).getType() != 1){
                                selectcount++;
                            }

                        }
                    }



                    // With a count of 2 the chip gets the selected background and shows the number
                    // 1, which is the count minus one, followed by a fixed word. A count of 0 or 1
                    // falls back to the item's own name on the plain background.
                    if (selectcount > 1) {
                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh_selected);

                        // The number is formatted first, joined with two spaces and the fixed
                        // word, and then the whole string is formatted again.
                        withImage.nameText.setText(FormatHelper.toPersianNumber2(FormatHelper.toPersianNumber2(Integer.toString(selectcount-1))+"  "+ "فیلتر"));

                    }else {
                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh);
                        withImage.nameText.setText(FormatHelper.toPersianNumber2(filters.get(position).getName()));

                    }

                }else if (position==2){

                    // Position 2 hides its icon. Its delete icon and background follow getDelete
                    // and getSelect, as at position 0.
                    withImage.icon.setVisibility(View.GONE);
                    withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh);

                    withImage.nameText.setText(FormatHelper.toPersianNumber2(filters.get(position).getName()));


                    if (filters.get(position).getDelete()){
                        withImage.delete.setVisibility(View.VISIBLE);

                    }else {
                        withImage.delete.setVisibility(View.GONE);

                    }
                    if (!filters.get(position).getSelect()) {
                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh);
                    }else {
                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh_selected);

                    }



                }else {


                    // From position 3 on, type 11 items can show a round image. Items of any other
                    // type are always drawn as selected with a visible delete icon, whatever
                    // getSelect returns.
                    if (filters.get(position).getType()==11){

                        withImage.icon.setVisibility(View.VISIBLE);
                        withImage.delete.setVisibility(View.GONE);

                        withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh);
                        // A null or empty image path hides both the square and the round icon,
                        // leaving only the text.
                        if (filters.get(position).getImage() !=null&& !filters.get(position).getImage().equals("")){
                            withImage.icon.setVisibility(View.GONE);
                            withImage.iconCircle.setVisibility(View.VISIBLE);

                            // Loads through Utilty.sizepic with the argument "310", tied to the
                            // activity passed to the constructor.
                            Glide.with(activity)
                                    .load(Utilty.sizepic(filters.get(position).getImage(),"310"))
                                    .into(withImage.iconCircle);
                        }


                        else {

                            withImage.icon.setVisibility(View.GONE);
                            withImage.iconCircle.setVisibility(View.GONE);

                        }


                        // An unselected type 11 item keeps the plain background with delete
                        // hidden, set above. Only a selected one switches both.
                        if (filters.get(position).getSelect()){
                            withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh_selected);
                            withImage.delete.setVisibility(View.VISIBLE);

                        }


                    }
                    else {

                            withImage.icon.setVisibility(View.GONE);
                            withImage.delete.setVisibility(View.VISIBLE);
                            withImage.itemLayout.setBackgroundResource(R.drawable.prf_shape_kh_selected);


                    }

                }



                break;
            case WithoutImage:
                break;
            default:
                break;


        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case WithImage:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listfilter, parent, false);
                return new ImageViewHolder(view);
            case WithoutImage:
                break;

            default:

                break;
        }

        return null;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reassigned on every click and read only inside the click handlers.
         */
        int position;
        LinearLayout itemLayout;
        TextView nameText;
        public ImageView delete;
        public ImageView icon;
        CircleImageView iconCircle;

        public ImageViewHolder(final View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rellitem);
            nameText = view.findViewById(R.id.textview);
            delete = view.findViewById(R.id.delete);
            icon = view.findViewById(R.id.icon);
            iconCircle = view.findViewById(R.id.iconcircle);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition returns NO_POSITION (-1) while the holder is not bound to
                    // a row, and the check skips posting in that case.
                    position = getAdapterPosition();
                    if (position >= 0) {
                        EventBus.getDefault().post(new sendfilter(filters.get(position), false));
                    }

                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the chip click, but the event carries true for a delete
                    // request.
                    position = getAdapterPosition();
                    if (position >= 0) {
                        EventBus.getDefault().post(new sendfilter(filters.get(position), true));
                    }

                }
            });


        }

    }
}
