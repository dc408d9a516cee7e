/*
 * Renders comment threads. Each TreeComment row shows the author's image (loaded with Glide), the
 * body, the author's name and the date converted with FormatHelper.toPersianNumber2. Of each
 * comment's nodes, only the first is shown, as a nested reply block. Positive points and week
 * points each fill their own nested RecyclerView through listpositiveweek. Every optional section
 * is explicitly shown or set GONE on each bind, because holders are reused across comments.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.TreeComment;
import com.prinelix.mihmansho.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class cmlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<TreeComment> comments;
    /**
     * This field is overwritten on every bind that has positive points, so it refers only to the
     * most recently bound row's adapter. weekAdapter below works the same way for week points.
     */
    listpositiveweek positiveAdapter;
    listpositiveweek weekAdapter;
    Activity activity;
    /**
     * The activity is kept because Glide and the nested layout managers need it as a context at
     * bind time.
     */
    public cmlist(List<TreeComment> items, Activity activity){
        this.comments = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return  comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TreeComment comment = comments.get(position);
        // Glide replaces whatever image a recycled holder was showing with this comment's user
        // image.
        Glide.with(activity).load(comment.getUserImage()).into(((ImageViewHolder) holder).userImage);
        ((ImageViewHolder) holder).bodyView.setText(comment.getBody());
        ((ImageViewHolder) holder).nameView.setText(comment.getUserOfName());
        // A null date sets empty text, which clears a date left over from the comment this holder
        // showed before.
        if (comment.getDate() != null)
        {
            ((ImageViewHolder) holder).timeView.setText(FormatHelper.toPersianNumber2(comment.getDate()));
        } else ((ImageViewHolder) holder).timeView.setText("");
        // The reply block appears only when nodes is non-null and non-empty. Only the element at
        // index 0 is shown, so a comment with three nodes shows just its first reply.
        if (comment.getNodes() != null && comment.getNodes().size() != 0){
            ((ImageViewHolder) holder).nodeLayout.setVisibility(View.VISIBLE);
            Glide.with(activity).load(comment.getNodes().get(0).getUserImage()).into(((ImageViewHolder) holder).nodeUserImage);
            ((ImageViewHolder) holder).nodeBodyView.setText(comment.getNodes().get(0).getBody());
            ((ImageViewHolder) holder).nodeNameView.setText(comment.getNodes().get(0).getUserOfName());
            ((ImageViewHolder) holder).nodeTimeView.setText(FormatHelper.toPersianNumber2(comment.getNodes().get(0).getDate()));
        } else {
            ((ImageViewHolder) holder).nodeLayout.setVisibility(View.GONE);
        }
        // A new LinearLayoutManager and listpositiveweek adapter are created on each bind, so a
        // recycled row never keeps the previous comment's points.
        if (comment.getPositivePoints() != null && comment.getPositivePoints().size() != 0 ){
            ((ImageViewHolder) holder).positiveLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            ((ImageViewHolder) holder).positiveRecycler.setLayoutManager(layoutManager);
            // Boolean.TRUE marks this as the positive list. The week list below is built with
            // Boolean.FALSE, and that flag is the only difference between the two adapters.
            positiveAdapter = new listpositiveweek(comment.getPositivePoints(), activity, Boolean.TRUE);
            ((ImageViewHolder) holder).positiveRecycler.setAdapter(positiveAdapter);
        } else {
            ((ImageViewHolder) holder).positiveLayout.setVisibility(View.GONE);
        }
        // Week points follow the same rule as positive points: a null or empty list hides linweek
        // entirely.
        if (comment.getWeekPoints() != null && comment.getWeekPoints().size() != 0){
            ((ImageViewHolder) holder).weekLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            ((ImageViewHolder) holder).weekRecycler.setLayoutManager(layoutManager);
            weekAdapter = new listpositiveweek(comment.getWeekPoints(), activity, Boolean.FALSE);
            ((ImageViewHolder) holder).weekRecycler.setAdapter(weekAdapter);

        } else {
            ((ImageViewHolder) holder).weekLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcm_new, parent, false);
                return new ImageViewHolder(view);
            default:
                return null;
        }
    }

    /**
     * Holds every view of itemcm_new, looked up once, so binding sets content and visibility
     * without searching the tree.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout nodeLayout;
        LinearLayout positiveLayout;
        LinearLayout weekLayout;
        CircleImageView userImage;
        TextView bodyView;
        TextView nameView;
        TextView timeView;
        CircleImageView nodeUserImage;
        TextView nodeBodyView;
        TextView nodeNameView;
        TextView nodeTimeView;
        RecyclerView positiveRecycler;
        RecyclerView weekRecycler;
        public ImageViewHolder(View itemView) {
            super(itemView);

            userImage = itemView.findViewById(R.id.cmimage);
            bodyView = itemView.findViewById(R.id.cmbody);
            nameView = itemView.findViewById(R.id.cmname);
            timeView = itemView.findViewById(R.id.timepast);
            nodeUserImage = itemView.findViewById(R.id.cmimagenode);
            nodeBodyView = itemView.findViewById(R.id.cmbodynode);
            nodeNameView = itemView.findViewById(R.id.cmnamenode);
            nodeTimeView = itemView.findViewById(R.id.timepastnode);
            positiveRecycler = itemView.findViewById(R.id.recyclerpositive);
            weekRecycler = itemView.findViewById(R.id.recyclerweek);
            weekLayout = itemView.findViewById(R.id.linweek);
            positiveLayout = itemView.findViewById(R.id.linpositive);
            nodeLayout = itemView.findViewById(R.id.rellnode);

        }
    }
}
