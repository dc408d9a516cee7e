/*
 * Shows a horizontal preview of question-and-answer comments, followed by one extra footer row
 * that leads to the full list. Each comment row shows the author's image, name, body, date and an
 * optional rate. The footer reuses the same layout, hides the comment and rate parts, and labels
 * itself with the total count passed to the constructor. Tapping that label posts a calopencomment
 * event on the default EventBus, so whichever subscriber receives it handles opening the comments.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.TreeComment;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.TextViewEx;
import com.prinelix.mihmansho.event.calopencomment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listquestionhorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<TreeComment> comments;
    Activity activity;
    /**
     * The total shown in the footer label; it is separate from comments.size(), because the list
     * may hold only a preview.
     */
    int commentCount;
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    public listquestionhorizontal(List<TreeComment> comments, Activity activity, int commentcount){
        this.comments = comments;
        this.activity = activity;
        this.commentCount = commentcount;
    }
    @Override
    public int getItemCount() {
        // One more than the list, to make room for the footer, so an empty list still yields a
        // single row. Example: 3 comments give 4 rows, with positions 0 to 2 for comments and 3
        // for the footer.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        return WithImage;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int size = comments.size();
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // A position equal to the list size is the footer row.
        if (size == position) {
            imageViewHolder.rateLayout.setVisibility(View.GONE);
            imageViewHolder.contentLayout.setVisibility(View.GONE);
            imageViewHolder.showAllText.setText("مشاهده همه پرسش و پاسخ ها ("+ FormatHelper.toPersianNumber2(Integer.toString(commentCount))+")");
        }
        else {
            // Shown again here because a recycled holder that last displayed the footer has it
            // hidden.
            imageViewHolder.contentLayout.setVisibility(View.VISIBLE);

            TreeComment comment = comments.get(position);
            Glide.with(activity).load(comment.getUserImage()).into(imageViewHolder.userImage);
            imageViewHolder.body.setText(comment.getBody());
            imageViewHolder.userName.setText(comment.getUserOfName());
            // Set to an empty string when the date is missing, so a recycled holder does not keep
            // another comment's date.
            if (comment.getDate() != null) {
                imageViewHolder.date.setText(FormatHelper.toPersianNumber2(comment.getDate()));
            } else {
                imageViewHolder.date.setText("");
            }

            imageViewHolder.rateLayout.setVisibility(View.GONE);
            // The rate row appears only for a non-null, non-empty rate; otherwise it stays hidden.
            if (comment.getRate() != null && !(comment.getRate().equals(""))) {
                imageViewHolder.rateLayout.setVisibility(View.VISIBLE);
                imageViewHolder.rateText.setText(FormatHelper.toPersianNumber2(comment.getRate()));
            } else {
                imageViewHolder.rateLayout.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {


            // Every row, the footer included, uses this layout, since getItemViewType always
            // returns WithImage; the null default is not reached.
            case WithImage:
                View imageCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_cmhorizontal, parent, false);

                return new ImageViewHolder(imageCard);


            default:
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        CircleImageView userImage;
        TextViewEx body;
        TextView userName,date;
        RecyclerView recyclercommentpositive,recyclercommentweek;
        TextView rateText;
        LinearLayout contentLayout,rateLayout;
        TextView showAllText;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.cmimage);
            body = itemView.findViewById(R.id.cmbody);
            userName = itemView.findViewById(R.id.cmname);
            date = itemView.findViewById(R.id.timepast);
            CircleImageView cmimagenow = itemView.findViewById(R.id.cmimagenode);
            TextView cmbodynow = itemView.findViewById(R.id.cmbodynode);
            TextView cmnamenow = itemView.findViewById(R.id.cmnamenode);
            TextView cmtimenow = itemView.findViewById(R.id.timepastnode);
            recyclercommentpositive = itemView.findViewById(R.id.recyclerpositive);
            recyclercommentweek = itemView.findViewById(R.id.recyclerweek);
            LinearLayout recylcerweek = itemView.findViewById(R.id.linweek);
            LinearLayout recylcerpositive = itemView.findViewById(R.id.linpositive);
            LinearLayout recylcerrelity = itemView.findViewById(R.id.rellnode);
            showAllText = itemView.findViewById(R.id.remain);
            contentLayout = itemView.findViewById(R.id.linone);
            rateText = itemView.findViewById(R.id.ratetext);
            rateLayout = itemView.findViewById(R.id.linratemain);
            // The listener is attached in every holder, and the posted event always carries false.
            showAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {EventBus.getDefault().post(new calopencomment(false));

                }
            });

        }
    }
}
