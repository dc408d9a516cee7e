/*
 * Lists price lines from ListPrice records, each a title and a value with optional colors and bold
 * text. Holders are recycled, so each holder saves the layout's own colors and typefaces when it
 * is created. Binding then either applies a record's style or restores those saved defaults.
 * Binding always hides the discount and last-price areas. Tapping a row's cancel icon posts
 * cancelldis(true) on the default EventBus when that record is closable, and otherwise shows a
 * message to the user.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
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
import com.prinelix.mihmansho.Model.ListPrice;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.cancelldis;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listpriceadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<ListPrice> prices;
    Activity activity;

    public listpriceadapter(List<ListPrice> prices1, Activity activity, String token) {


        this.prices = prices1;
        this.activity = activity;


    }


    @Override
    public int getItemCount() {

        return prices.size();
    }

    @Override
    public int getItemViewType(int position) {

        int TYPE;

        TYPE = WithImage;


        return TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final ImageViewHolder viewHolder = (ImageViewHolder) holder;

        // Both areas are hidden on every bind, and nothing in this adapter makes them visible
        // again.
        viewHolder.lastLayout.setVisibility(View.GONE);

        viewHolder.discountLayout.setVisibility(View.GONE);


        viewHolder.title.setText (FormatHelper.toPersianNumber2(prices.get(position).getTitleText()));
        viewHolder.value.setText (FormatHelper.toPersianNumber2(prices.get(position).getValueText()));


        // An empty color string means the layout default; any other value goes to
        // Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on text it cannot parse. The string must not be null, since
        // equals is called on it.
        if (!prices.get(position).getColorTitle().equals(""))
            viewHolder.title.setTextColor (Color.parseColor (prices.get(position).getColorTitle()));
        else
            viewHolder.title.setTextColor (viewHolder.titleColors);

        if (!prices.get(position).getColorValue().equals(""))
            viewHolder.value.setTextColor (Color.parseColor (prices.get(position).getColorValue()));
        else
            viewHolder.value.setTextColor (viewHolder.valueColors);

        // Each branch sets both views, so a recycled holder that was bold for an earlier record
        // returns to its saved typeface. The bold face is loaded from the app assets again on
        // every bind.
        if (prices.get(position).getBold()) {


            Typeface tf = Typeface.createFromAsset (activity.getAssets(), "iranian_sans_bold.ttf");
            viewHolder.title.setTypeface (tf);
            viewHolder.value.setTypeface (tf);


        } else {
            viewHolder.title.setTypeface (viewHolder.titleTypeface);
            viewHolder.value.setTypeface (viewHolder.valueTypeface);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder v;

        switch (viewType) {

            case WithImage:

                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kharidhome, parent, false);
                v = new ImageViewHolder (layoutView);
                break;


            default:
                v = null;
                break;
        }


        return v;

    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {


        TextView title, value;
        ColorStateList titleColors, valueColors;
        Typeface titleTypeface, valueTypeface;
        ImageView cancelIcon;
        LinearLayout discountLayout, lastLayout;

        public ImageViewHolder(View v) {

            super(v);


            title = (TextView) v.findViewById(R.id.title);
            value = (TextView) v.findViewById(R.id.value);
            // Read right after lookup and before any bind changes them, so they hold the layout's
            // own values for the reset branches in onBindViewHolder.
            titleColors = title.getTextColors();
            valueColors = value.getTextColors();
            titleTypeface = title.getTypeface();
            valueTypeface = value.getTypeface();


            discountLayout = (LinearLayout) v.findViewById(R.id.relldiscount);

            RelativeLayout rellcancell = (RelativeLayout) v.findViewById(R.id.rellcancell);
            cancelIcon = (ImageView) v.findViewById(R.id.imagecancell);


            //Last Price Value
            lastLayout = (LinearLayout) v.findViewById(R.id.relllast);


            TextView title22 = (TextView) v.findViewById(R.id.texttakhfif);


            cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A holder that has been removed or is not yet laid out reports NO_POSITION,
                    // so the tap is ignored rather than indexing prices with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (prices.get(getAdapterPosition()).getCloseAble()) {

                        // Posted without sticky, so only subscribers registered at that moment
                        // receive it.
                        EventBus.getDefault().post(new cancelldis(true));
                    } else {

                        Utilty.showmessage (activity, "تخفیف قابل حذف نیست !");
                    }

                }
            });


        }
    }
}
