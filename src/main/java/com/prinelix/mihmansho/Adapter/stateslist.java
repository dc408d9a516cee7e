/*
 * Lists State entries by name, one text row each, reusing the R.layout.item_city layout and its
 * R.id.title view. Every position is typed WithImage and bound by an ImageViewHolder.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.State;
import com.prinelix.mihmansho.R;

import java.util.List;

public class stateslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.title);
        }
    }

    //fields
    List<State> states;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public stateslist(List<State> states,Activity activity) {
        // The list is held by reference and may be null; the activity argument is not kept.
        this.states = states;

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no position is ever bound and states.get is never
        // called on null.
        if (states != null) return states.size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder ivh = (ImageViewHolder) holder;

        // The name is the only field shown for a state.
        ivh.nameText.setText(states.get(position).getName());


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                return new ImageViewHolder(view);


        }

        // Only reached for a view type other than WithImage, which getItemViewType never returns.
        return null;
    }



}
