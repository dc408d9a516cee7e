/*
 * Renders Attribute name/value pairs as rows that hold a key text, a dot and a value text. When
 * both name and value are present, all three views show. Otherwise the dot is hidden and key and
 * value each show only if their own text is present. Every bind sets the visibility of all three
 * views, so a recycled holder carries no state from the row it showed before.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.Attribute;
import com.prinelix.mihmansho.R;

import java.util.List;

public class itememkanatdetailslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView key,value,dot;


        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            key = (TextView) itemView.findViewById(R.id.key);
            value = (TextView) itemView.findViewById(R.id.value);
            dot =(TextView) itemView.findViewById(R.id.dot);

        }
    }
    List<Attribute> attributes;
    /**
     * Only the attributes list is kept; the Activity argument is not stored.
     */
    public itememkanatdetailslist(List<Attribute> attributes, Activity activity){

        int color = Color.parseColor("#000000");
        this.attributes=attributes;
    }

    @Override
    public int getItemCount() {
        // Positions passed to onBindViewHolder range over this count, so each bind maps to one
        // Attribute.
        return attributes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder;
          // Present means non-null and not equal to ""; a single space counts as present. Example:
          // name "Rooms" with value "" fails this test, so the else branch shows the key alone
          // with no dot.
          if(attributes.get(position).getName()!=null && !attributes.get(position).getName().equals("") && attributes.get(position).getValue() !=null && !attributes.get(position).getValue().equals("")){
              imageViewHolder = (ImageViewHolder) holder;
              imageViewHolder.dot.setVisibility(View.VISIBLE);
              imageViewHolder.key.setVisibility(View.VISIBLE);
              imageViewHolder.value.setVisibility(View.VISIBLE);
              imageViewHolder.key.setText(attributes.get(position).getName());
              imageViewHolder.value.setText(attributes.get(position).getValue());
          }else{
               imageViewHolder = (ImageViewHolder) holder;
              // key or value is missing
              imageViewHolder.dot.setVisibility(View.GONE);
              // Key and value are checked separately, so a row that has only one of them still
              // shows that one.
              if(attributes.get(position).getName()!=null && !attributes.get(position).getName().equals("")){
                  imageViewHolder.key.setVisibility(View.VISIBLE);
                  imageViewHolder.key.setText(attributes.get(position).getName());
              }
              else{
                  imageViewHolder.key.setVisibility(View.GONE);
              }
             // The mirror check for the value. A row with neither part hides all three views and
             // takes up only the layout's own space.
             if( attributes.get(position).getValue() !=null && !attributes.get(position).getValue().equals("")){
                 imageViewHolder.value.setVisibility(View.VISIBLE);
                 imageViewHolder.value.setText(attributes.get(position).getValue());
             }else{
                 imageViewHolder.value.setVisibility(View.GONE);
             }
          }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {
            case WithImage:
                // Only WithImage is mapped to a layout, which matches the single type
                // getItemViewType returns.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemeitemmkanatdetails, parent, false);
                return new ImageViewHolder(v1);
        }
        return null;
    }
}
