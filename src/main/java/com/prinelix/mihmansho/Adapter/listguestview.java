/*
 * Shows a read-only list of GuestDetails, one row per guest with name, father name, a gender label
 * and national id. The gender boolean picks between the same two fixed labels the editable guest
 * list offers, with true giving the first.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.GuestDetails;
import com.prinelix.mihmansho.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class listguestview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<GuestDetails> guests;


    private Context mContext;
    private int itemsCount;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();


    /**
     * Keeps only the list reference. The activity argument is not stored.
     */
    public listguestview(Activity activity, List<GuestDetails> guests) {


        this.guests = guests;


    }

    /**
     * Changes no data. Callers update the list first and then call this to rebind all rows.
     */
    public void addItem() {
        notifyDataSetChanged();


    }

    /**
     * Builds the same two tick-marked entries as the editable guest list, in the same order.
     */
    public ArrayList<ListItem> getAllList() {
        ArrayList<ListItem> arrayList = new ArrayList<>();
        ListItem x = new ListItem();
        x = new ListItem();
        x.setData("مرد", R.drawable.tick);
        arrayList.add(x);

        x = new ListItem();
        x.setData("زن", R.drawable.tick);
        arrayList.add(x);


        return arrayList;
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Holders are excluded from recycling, so each stays bound to its own row.
        holder.setIsRecyclable(false);

        switch (holder.getItemViewType()) {

            case WithImage:

                ImageViewHolder h = (ImageViewHolder) holder;
                h.nameText.setText(guests.get(position).getName());
                h.fatherNameText.setText(guests.get(position).getFatherName());
                // true selects the first fixed label, which matches spinner index 0 in the
                // editable list, and false selects the second.
                boolean male = guests.get(position).getGender();

                if (male) {
                    h.genderText.setText("مرد");

                } else {
                    h.genderText.setText("زن");
                }
                // Only the national id is passed through FormatHelper.toPersianNumber2. Name and
                // father name are shown as stored.
                h.nationalIdText.setText(FormatHelper.toPersianNumber2(guests.get(position).getNationalId()));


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

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemguestview, parent, false);
                return new ImageViewHolder(view);
            case WithoutImage:
                break;

            default:

                break;
        }

        return null;
    }

    /**
     * Holds four text views and no listeners, so rows cannot be edited or clicked.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, nationalIdText, fatherNameText, genderText;


        public ImageViewHolder(final View view) {
            super(view);


            nameText = view.findViewById(R.id.name);
            nationalIdText = view.findViewById(R.id.codemelli);
            fatherNameText = view.findViewById(R.id.father);

            genderText = view.findViewById(R.id.gender);


        }


    }
}
