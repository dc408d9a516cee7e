/*
 * Lists TreeComment items followed by one extra trailing row, which is why getItemCount returns
 * comments.size() + 1. Binding compares the position with comments.size(): the trailing row hides
 * the comment and rate views and shows a count text built from commentCount, and tapping that text
 * posts calopencomment(true) to EventBus. Every other row shows the comment's user image, name,
 * date, body and optional rate. The product label and name appear only when hideProduct is false
 * and the comment has a non-empty product name, and tapping the name opens homeactivityy with the
 * product id.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Model.TreeComment;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.TextViewEx;
import com.prinelix.mihmansho.event.calopencomment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listcmhorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<TreeComment> comments;
    Activity activity;
    /**
     * The total shown in the trailing row's text; it is passed in, not taken from comments.size(),
     * so it can be larger than the list shown.
     */
    int commentCount;
    /**
     * When true, forLabel and productText are hidden on every row and no product click listener is
     * set.
     */
    boolean hideProduct = true;
    /**
     * Text placed in forLabel next to a product name.
     */
    String forText;
    public listcmhorizontal(List<TreeComment> comm, Activity act,int number, boolean hide,String forrr) {
        comments = comm;
        activity = act;
        commentCount = number;
        hideProduct = hide;
        forText = forrr;
    }
    public int getItemCount() {
        // One position beyond the comments is reserved for the trailing row, so an empty list
        // still yields one row.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Keeps this holder from being reused for another position, so visibility changes made
        // here do not carry over to other rows.
        holder.setIsRecyclable(false);
        int cod = comments.size();
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // Only the last index matches; with 3 comments, positions 0 to 2 are comments and 3 is the
        // trailing row.
        if (cod == position) {
            // last row: link to all comments
            viewHolder.rateLayout.setVisibility(View.GONE);
            viewHolder.singleLayout.setVisibility(View.GONE);
            viewHolder.remainText.setText("مشاهده همه دیدگاه ها (" +  FormatHelper.toPersianNumber2(Integer.toString(commentCount)) + " دیدگاه)");
            viewHolder.forLabel.setVisibility(View.GONE);
            viewHolder.productText.setVisibility(View.GONE);
        } else {
            viewHolder.singleLayout.setVisibility(View.VISIBLE);
            final TreeComment comment = comments.get(position);
            // Glide loads the user image asynchronously into the circle view, tied to the
            // activity's lifecycle.
            Glide.with(activity).load(comment.getUserImage()).into(viewHolder.userImage);
            viewHolder.bodyText.setText(comment.getBody());
            viewHolder.nameText.setText(comment.getUserOfName());
            // A null date sets empty text instead of leaving the previous content.
            if (comment.getDate() != null) {
                viewHolder.timeText.setText(FormatHelper.toPersianNumber2(comment.getDate()));
            } else viewHolder.timeText.setText("");

            viewHolder.rateLayout.setVisibility(View.GONE);
            // The rate is shown only when it is non-null and not empty; otherwise rateLayout stays
            // GONE.
            if (comment.getRate() != null && !comment.getRate().equals("")) {
                viewHolder.rateLayout.setVisibility(View.VISIBLE);

                viewHolder.rateText.setText(FormatHelper.toPersianNumber2(comment.getRate()));
            } else {
                viewHolder.rateLayout.setVisibility(View.GONE);


            }

            if (!hideProduct) {
                if (comment.getProductName() != null && !comment.getProductName().equals("")) {
                    viewHolder.forLabel.setVisibility(View.VISIBLE);
                    viewHolder.productText.setVisibility(View.VISIBLE);
                    String prdd = comment.getProductName();
                    // Names longer than 40 characters keep their first 40 plus " ..."; a
                    // 55-character name shows 40 characters and the ellipsis, while 40 or fewer
                    // are shown whole.
                    if (prdd.length() > 40) {
                        prdd = prdd.substring(0, 40);
                        prdd = prdd + " ...";
                        viewHolder.productText.setText(prdd);
                    } else {
                        viewHolder.productText.setText(prdd);
                    }
                    viewHolder.forLabel.setText(forText);
                } else {
                    viewHolder.forLabel.setVisibility(View.GONE);
                    viewHolder.productText.setVisibility(View.GONE);
                }

                // Set whenever hideProduct is false, even when productText is hidden; it captures
                // this row's comment, so the id sent belongs to the bound item.
                viewHolder.productText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       Intent intent = new Intent(activity, homeactivityy.class);
                        // The product id travels to homeactivityy under the key "id".
                        intent.putExtra("id",comment.getProductId());
                                                       activity.startActivity(intent);


                    }
                });
            } else {
                viewHolder.forLabel.setVisibility(View.GONE);
                viewHolder.productText.setVisibility(View.GONE);

            }




        }





    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (index) {
            case WithImage:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_cmhorizontal, viewGroup, false);
                viewHolder = new ImageViewHolder(v);
                break;
            default:
                break;
        }

        return viewHolder;
    }




    public class ImageViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userImage, nodeImage;
        TextView nameText, timeText, bodyText, nodeBody, nodeName, nodeTime,remainText,productText,forLabel;
        LinearLayout weekLayout, positiveLayout, nodeLayout,singleLayout,rateLayout;
        RecyclerView pRecycler, wRecycler;
        TextView rateText;
        public ImageViewHolder(final View itemLayoutView) {
            super(itemLayoutView);
            userImage = (CircleImageView) itemLayoutView.findViewById(R.id.cmimage);
            // The view is cast to TextViewEx, then stored in a TextView field.
            bodyText = (TextViewEx) itemLayoutView.findViewById(R.id.cmbody);
            nameText = (TextView) itemLayoutView.findViewById(R.id.cmname);
            timeText = (TextView) itemLayoutView.findViewById(R.id.timepast);
            productText = (TextView) itemLayoutView.findViewById(R.id.productname);
            forLabel = (TextView) itemLayoutView.findViewById(R.id.forr);

            nodeImage = (CircleImageView) itemLayoutView.findViewById(R.id.cmimagenode);
            nodeBody = (TextView) itemLayoutView.findViewById(R.id.cmbodynode);
            nodeName = (TextView) itemLayoutView.findViewById(R.id.cmnamenode);
            nodeTime = (TextView) itemLayoutView.findViewById(R.id.timepastnode);

            pRecycler = (RecyclerView) itemLayoutView.findViewById(R.id.recyclerpositive);
            wRecycler = (RecyclerView) itemLayoutView.findViewById(R.id.recyclerweek);
            weekLayout = (LinearLayout) itemLayoutView.findViewById(R.id.linweek);
            positiveLayout = (LinearLayout) itemLayoutView.findViewById(R.id.linpositive);
            nodeLayout = (LinearLayout) itemLayoutView.findViewById(R.id.rellnode);
            remainText=(TextView) itemLayoutView.findViewById(R.id.remain);
            singleLayout=(LinearLayout) itemLayoutView.findViewById(R.id.linone);
            rateText=(TextView) itemLayoutView.findViewById(R.id.ratetext);
            rateLayout=(LinearLayout) itemLayoutView.findViewById(R.id.linrate);

            // The listener is attached once per created holder; it posts calopencomment(true) for
            // EventBus subscribers when the count text is tapped.
            remainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new calopencomment(true));

                }
            });
        }
    }
}
