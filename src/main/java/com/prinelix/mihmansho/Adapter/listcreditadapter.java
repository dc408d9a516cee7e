/*
 * Shows ListPriceCredit entries as a title and value pair. The value gets the currency appended
 * after a space when one is set, and both texts go through FormatHelper.toPersianNumber2. Optional
 * colour strings recolour each text, and the bold flag chooses which of two asset fonts both texts
 * use.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.ListPriceCredit;
import com.prinelix.mihmansho.R;

import java.util.List;

public class listcreditadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<ListPriceCredit> creditList;
    Activity activity;
    String currencyText;
    /**
     * The activity is kept so onBindViewHolder can reach its assets for the fonts.
     */
    public listcreditadapter(List<ListPriceCredit> credits, Activity act) {
        creditList = credits;
        activity = act;
        currencyText = currencyText;
    }

    /**
     * One row per credit entry; an empty list shows nothing.
     */
    public int getItemCount() {
        return creditList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final listcreditadapter.ImageViewHolder viewHolder = (listcreditadapter.ImageViewHolder) holder;


        viewHolder.titleText.setText(FormatHelper.toPersianNumber2(creditList.get(position).getTitleText()));
        // The currency is appended only when it is non-null and non-empty; value "500" with
        // currency "T" gives "500 T" before number formatting.
        if(creditList.get(position).getCurrency() != null && !creditList.get(position).getCurrency().equals("") ){
            viewHolder.valueText.setText(FormatHelper.toPersianNumber2(creditList.get(position).getValueText() + " " + creditList.get(position).getCurrency()));
        } else {
            viewHolder.valueText.setText(FormatHelper.toPersianNumber2(creditList.get(position).getValueText()));
        }
        // An empty colour string keeps the layout's default colour. A non-empty one must be in a
        // form Color.parseColor accepts, or it throws IllegalArgumentException. Unlike
        // getCurrency, getColorTitle and getColorValue are not checked for null before equals is
        // called.
        if (!creditList.get(position).getColorTitle().equals("")) {
            viewHolder.titleText.setTextColor(Color.parseColor(creditList.get(position).getColorTitle()));
        }
        if (!creditList.get(position).getColorValue().equals("")) {
            viewHolder.valueText.setTextColor(Color.parseColor(creditList.get(position).getColorValue()));
        }

        // A Typeface is created from assets on every bind; getBold chooses iranian_sans_bold.ttf
        // or iranian_sans.ttf, and both text views get that same font.
        Typeface font;
        if (creditList.get(position).getBold()) {
            font =  Typeface.createFromAsset(activity.getAssets(), "iranian_sans_bold.ttf");
        } else {
            font =  Typeface.createFromAsset(activity.getAssets(), "iranian_sans.ttf");

        }
        viewHolder.titleText.setTypeface(font);
        viewHolder.valueText.setTypeface(font);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (index) {
            case WithImage:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kharidhome_credit, viewGroup, false);
                viewHolder = new listcreditadapter.ImageViewHolder(v);
                break;
            default:
                break;
        }

        return viewHolder;
    }




    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, valueText;

        public ImageViewHolder(final View itemLayoutView) {
            super(itemLayoutView);
            // Only titleText and valueText are stored as fields; onBindViewHolder reads only these
            // two.
            titleText = (TextView) itemLayoutView.findViewById(R.id.title);
            valueText = (TextView) itemLayoutView.findViewById(R.id.value);



            LinearLayout discountLayout = (LinearLayout) itemLayoutView.findViewById(R.id.relldiscount);
            RelativeLayout cancellLayout = (RelativeLayout) itemLayoutView.findViewById(R.id.rellcancell);
            ImageView imageView = (ImageView) itemLayoutView.findViewById(R.id.imagecancell);
            LinearLayout lastLayout = (LinearLayout) itemLayoutView.findViewById(R.id.relllast);
            TextView discountText = (TextView) itemLayoutView.findViewById(R.id.texttakhfif);


        }
    }
}
