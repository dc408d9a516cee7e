/*
 * Binds TreeComment entries into the itemcm_new3 row for a wall-style list: author details and
 * date, the first reply node, positive and week point lists, advice, rate and product name. Unlike
 * DataAdapterComment, there is no hide flag and no label text. The product name shows for any
 * non-empty name, and the label keeps the text it already has. A dotted top image is hidden on the
 * first row and shown on all the others. Tapping the product name opens homeactivityy with the
 * comment's product id.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Model.TreeComment;
import com.prinelix.mihmansho.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataAdapterCommentWall extends ListBaseAdapter<TreeComment> {
    Activity activity;


    public DataAdapterCommentWall(Activity activity) {
        super(activity);
        this.activity = activity;

    }


    @Override
    public int getLayoutId() {
        return R.layout.itemcm_new3;
    }


    /**
     * Reassigned on each bind, so they refer to the last bound row's views, not to any fixed row.
     */
    CircleImageView userImage, nodeImage;
    TextView nodeBody, nodeDate, body, date, userName, productName, forLabel, rateText;
    RecyclerView positiveRecycler, weekRecycler;
    listpositiveweek positiveAdapter, weekAdapter;
    LinearLayout positiveLayout, rateLayout, weekLayout, nodeLayout;
    LinearLayout adviceLayout, advice2Layout;
    ImageView dottedTopImage;


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        productName = holder.getView(R.id.productname);
        forLabel = holder.getView(R.id.forr);
        TreeComment comment = dataList.get(position);
        userImage = holder.getView(R.id.cmimage);
        body = holder.getView(R.id.cmbody);
        userName = holder.getView(R.id.cmname);
        date = holder.getView(R.id.timepast);
        dottedTopImage = holder.getView(R.id.dottedtop);
        nodeImage = holder.getView(R.id.cmimagenode);
        nodeBody = holder.getView(R.id.cmbodynode);
        TextView nodeName = holder.getView(R.id.cmnamenode);
        nodeDate = holder.getView(R.id.timepastnode);
        positiveRecycler = holder.getView(R.id.recyclerpositive);
        weekRecycler = holder.getView(R.id.recyclerweek);
        weekLayout = holder.getView(R.id.linweek);
        positiveLayout = holder.getView(R.id.linpositive);
        nodeLayout = holder.getView(R.id.rellnode);
        rateLayout = holder.getView(R.id.linrate);
        adviceLayout = holder.getView(R.id.linadvice);
        advice2Layout = holder.getView(R.id.linadvice2);
        rateText = holder.getView(R.id.ratetext);

        Glide.with(activity).load(comment.getUserImage()).into(userImage);
        body.setText(comment.getBody());
        userName.setText(comment.getUserOfName());
        // A null date clears the text, so a reused row does not keep the previous comment's date.
        if (comment.getDate() != null) {
            date.setText(FormatHelper.toPersianNumber2(comment.getDate()));
        } else date.setText("");

        // Node, positive and week sections start hidden and are switched to VISIBLE only when the
        // comment has content for them.
        nodeLayout.setVisibility(View.GONE);
        positiveLayout.setVisibility(View.GONE);
        weekLayout.setVisibility(View.GONE);
        if (comment.getNodes() != null && comment.getNodes().size() != 0) {
            nodeLayout.setVisibility(View.VISIBLE);

            // Only the first node is shown, even when getNodes() holds several.
            Glide.with(activity).load(comment.getNodes().get(0).getUserImage()).into(nodeImage);
            nodeBody.setText(comment.getNodes().get(0).getBody());
            nodeDate.setText(FormatHelper.toPersianNumber2(comment.getNodes().get(0).getDate()));

        }
        if (comment.getPositivePoints() != null && comment.getPositivePoints().size() != 0) {
            positiveLayout.setVisibility(View.VISIBLE);
            // A new layout manager and a new listpositiveweek adapter are built on each bind. The
            // third argument is true for the positive list and false for the week list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            positiveRecycler.setLayoutManager(layoutManager);
            positiveAdapter = new listpositiveweek(comment.getPositivePoints(), activity, true);
            positiveRecycler.setAdapter(positiveAdapter);
        }
        if (comment.getWeekPoints() != null && comment.getWeekPoints().size() != 0) {
            weekLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            weekRecycler.setLayoutManager(layoutManager);
            weekAdapter = new listpositiveweek(comment.getWeekPoints(), activity, false);
            weekRecycler.setAdapter(weekAdapter);
        }

        // Both advice layouts are hidden first. A value of 1 then shows adviceLayout and 2 shows
        // advice2Layout; any other value leaves both hidden.
        adviceLayout.setVisibility(View.GONE);
        advice2Layout.setVisibility(View.GONE);
        if (comment.getAdvice() == 0) {
            adviceLayout.setVisibility(View.GONE);
            advice2Layout.setVisibility(View.GONE);
        }
        if (comment.getAdvice() == 1)
            adviceLayout.setVisibility(View.VISIBLE);
        if (comment.getAdvice() == 2)
            advice2Layout.setVisibility(View.VISIBLE);

        // The rate section stays hidden when the rate is null or empty.
        rateLayout.setVisibility(View.GONE);
        if (comment.getRate() != null && !comment.getRate().equals("")) {
            rateLayout.setVisibility(View.VISIBLE);
            rateText.setText(FormatHelper.toPersianNumber2(comment.getRate()));
        }

        // forLabel is made visible but its text is never set in this adapter, so it shows the
        // layout's text.
        if (comment.getProductName() != null && !comment.getProductName().equals("")) {
            forLabel.setVisibility(View.VISIBLE);
            productName.setVisibility(View.VISIBLE);
            productName.setText(comment.getProductName());

        } else {
            forLabel.setVisibility(View.GONE);
            productName.setVisibility(View.GONE);
        }


        // The listener is attached on every bind, even when the name is GONE. A GONE view receives
        // no taps, so it fires only for names that are shown.
        productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, homeactivityy.class);
                intent.putExtra("id", comment.getProductId());
                activity.startActivity(intent);
            }
        });

        // Both branches set the visibility because holders are reused across positions. For
        // example, positions 0, 1 and 2 give GONE, VISIBLE and VISIBLE.
        if (position == 0)
            dottedTopImage.setVisibility(View.GONE);
        else dottedTopImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        // Only delegates to the base class.
        super.onViewRecycled(holder);
    }

}
