/*
 * Edits a list of guestmodel entries in place, giving each guest a numbered row with family name,
 * father name and national id fields and a two-entry gender spinner. TextWatchers and the spinner
 * listener write every change straight into the guest at the holder's current adapter position, so
 * the list passed in acts as the form's state for the caller to read back. Binding fills the
 * widgets from the model, and this can trigger those same listeners.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.guestmodel;
import com.prinelix.mihmansho.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class listguest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<guestmodel> guests;

    Activity activity;
    private Context mContext;
    private int itemsCount;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
    /**
     * A shared scratch value written by each spinner callback just before it stores the gender. It
     * is not read anywhere else.
     */
    boolean male;


    /**
     * Keeps the caller's list and activity. The activity is later used to build each row's spinner
     * adapter.
     */
    public listguest(Activity activity, List<guestmodel> guests) {


        this.guests = guests;
        this.activity = activity;

    }

    public void addItem() {
        notifyDataSetChanged();


    }

    /**
     * Builds the spinner's two entries, both with the tick drawable. Index 0 is mapped to gender
     * true and index 1 to false in onItemSelected, so their order must not change.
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
        switch (holder.getItemViewType()) {


            case WithImage:

                ImageViewHolder withImage = (ImageViewHolder) holder;
                // The counter is one-based: position 0 shows a fixed label followed by 1, and the
                // result is passed through FormatHelper.toPersianNumber2.
                withImage.countText.setText(FormatHelper.toPersianNumber2("میهمان  " + (position + 1)));


                // A null field clears the EditText so no text from a recycled row remains.
                // setText also fires the TextWatchers below, which write the value back into the
                // guest at this holder's adapter position.
                if (guests.get(position).getCodemeli() != null) {
                    withImage.nationalIdEdit.setText(guests.get(position).getCodemeli());
                } else {
                    withImage.nationalIdEdit.setText("");
                }
                if (guests.get(position).getName() != null) {
                    withImage.familyEdit.setText(guests.get(position).getName());
                } else {
                    withImage.familyEdit.setText("");
                }
                if (guests.get(position).getFathername() != null) {
                    withImage.fatherNameEdit.setText(guests.get(position).getFathername());
                } else {
                    withImage.fatherNameEdit.setText("");
                }
                // This local shadows the field of the same name. setSelection can cause
                // onItemSelected to fire, which writes the same gender back into the model.
                boolean male = guests.get(position).getgender();

                if (male) {
                    withImage.genderSpinner.setSelection(0);

                } else {
                    withImage.genderSpinner.setSelection(1);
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

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemguest, parent, false);
                return new ImageViewHolder(view);
            case WithoutImage:
                break;

            default:

                break;
        }

        return null;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        EditText familyEdit, nationalIdEdit, fatherNameEdit;
        Spinner genderSpinner;

        TextView countText;


        /**
         * All listeners are attached once here and find their target guest through
         * getAdapterPosition at event time, so they follow the holder when it is rebound to
         * another guest.
         */
        public ImageViewHolder(final View view) {
            super(view);


            familyEdit = view.findViewById(R.id.family);
            nationalIdEdit = view.findViewById(R.id.melli);
            fatherNameEdit = view.findViewById(R.id.father);

            genderSpinner = view.findViewById(R.id.spinner2);
            countText = view.findViewById(R.id.count);

            familyEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every keystroke overwrites the name with the full current text. The check
                    // skips writing while the holder is not bound to any row.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) guests.get(getAdapterPosition()).setName(s.toString());


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            fatherNameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same pattern for the father name field.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) guests.get(getAdapterPosition()).setFathername(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            nationalIdEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same pattern for the national id field. The text is stored exactly as typed.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) guests.get(getAdapterPosition()).setCodemeli(s.toString());


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Each holder gets its own MyAdapter over a fresh two-item list from getAllList, using
            // the spinner_item layout.
            MyAdapter myadapter = new MyAdapter(activity, R.layout.spinner_item, getAllList());
            genderSpinner.setAdapter(myadapter);

            genderSpinner.setOnItemSelectedListener(

                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                            String selected = parent.getItemAtPosition(position).toString();
                            // Returns before touching the list when the holder has no position,
                            // for example while it is being laid out or removed.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Spinner index 0 stores true and index 1 stores false. Any other
                            // index would leave the model unchanged.
                            if (position == 0) {
                                male = true;
                                guests.get(getAdapterPosition()).setgender(male);
                            }
                            if (position == 1) {

                                male = false;
                                guests.get(getAdapterPosition()).setgender(male);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


        }


    }
}
