/*
 * Lists OwnerLaw rules as rows, each showing a check or cancel mark, the rule's name and an info
 * icon when there is more to read. Binding picks the mark and title text from getIsLaw, and it
 * shows the icon when the rule has a non-empty description or a non-empty sub list. A tap posts a
 * senddescription event on the default EventBus with the rule's name, description and sub list.
 * The description area posts on every tap, while the main row posts only when the description is
 * non-empty.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.OwnerLaw;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.senddescription;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class lawslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageLaws, descriptionIcon,tick;
        TextView title, subtitle, permission;
        RelativeLayout rellpermission, descriptionLayout,mainLayout;


        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLaws = (ImageView) itemView.findViewById(R.id.imagelaws);
            descriptionIcon = (ImageView) itemView.findViewById(R.id.description);
            title = (TextView) itemView.findViewById(R.id.title);
            subtitle = (TextView) itemView.findViewById(R.id.title2);
            permission = (TextView) itemView.findViewById(R.id.permission);
            rellpermission = (RelativeLayout) itemView.findViewById(R.id.rellpermision);
            descriptionLayout=(RelativeLayout)itemView.findViewById(R.id.relldescription);
            tick=itemView.findViewById(R.id.tick);
            mainLayout=itemView.findViewById(R.id.rellmainlaw);
            // Posts whatever the rule holds; the holder reaches the laws list through getOuter()
            // at click time.
            descriptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new senddescription(getOuter().laws.get(getAdapterPosition()).getNameAttribute(),getOuter().laws.get(getAdapterPosition()).getDescription(),
                            getOuter().laws.get(getAdapterPosition()).getSub()));
                }
            });
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check comes before equals, so a rule without a description skips
                    // the post instead of throwing. A rule that has only sub entries therefore
                    // posts from the description area but not from the main row.
                    if(getOuter().laws.get(getAdapterPosition()).getDescription()!=null){
                        if(!getOuter().laws.get(getAdapterPosition()).getDescription().equals("")) {
                            EventBus.getDefault().post(new senddescription(getOuter().laws.get(getAdapterPosition()).getNameAttribute(),getOuter().laws.get(getAdapterPosition()).getDescription(),
                                    getOuter().laws.get(getAdapterPosition()).getSub()));
                        }
                    }
                }
            });
        }
        private lawslist getOuter() {
            return lawslist.this;
        }

    }

    List<OwnerLaw> laws;

    /**
     * Only the laws list is stored from the arguments.
     */
    public lawslist(List<OwnerLaw> laws, Activity activity) {
        int color = Color.parseColor("#000000");
        this.laws = laws;
    }

    @Override
    public int getItemCount() {
        // getItemCount and every lookup by adapter position read this one list, so both stay in
        // step.
        return laws.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When getIsLaw is true, the row shows the checkmark and the plain name. Otherwise it
        // shows the cancel mark and the name after a fixed prefix.
        if(laws.get(position).getIsLaw()==true){
            ((ImageViewHolder) holder).tick.setImageResource(R.drawable.checkmark);
            ((ImageViewHolder) holder).title.setText(laws.get(position).getNameAttribute());
        }else{
            ((ImageViewHolder) holder).tick.setImageResource(R.drawable.cancelmark);
            ((ImageViewHolder) holder).title.setText("عدم "+ laws.get(position).getNameAttribute());
        }
        ((ImageViewHolder) holder).descriptionIcon.setVisibility(View.GONE);
        // The icon is hidden first, and either check below turns it back on. It therefore shows
        // for a non-empty description, a non-empty sub list, or both; for example, description ""
        // with 2 sub entries still shows it.
        if(laws.get(position).getDescription()!=null&&!laws.get(position).getDescription().equals(""))
            ((ImageViewHolder) holder).descriptionIcon.setVisibility(View.VISIBLE);
        if(laws.get(position).getSub()!=null&&laws.get(position).getSub().size()>0)
            ((ImageViewHolder) holder).descriptionIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {
            case WithImage:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law, parent, false);
                return new ImageViewHolder(v1);
        }
        return null;
    }
}
