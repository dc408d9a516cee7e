/*
 * Renders rows of a price breakdown from ListPrice items, each row a title and a value shown with
 * Persian digits. Rows of type 1 are plain lines, and any other type is a discount line that shows
 * discountText and, when closeable, a cancel button. Colors come from hex strings on each row or
 * fall back to the defaults each holder captured when it was created, and bold rows get a font
 * loaded from assets. Tapping cancel on a closeable row posts a cancelldis(true) event to the
 * default EventBus for a subscriber to handle. On any other row it shows a message instead.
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

public class listkharidhome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    Activity activity;
    List<ListPrice> prices;
    /**
     * When this note is non-empty, the row at position 0 shows lastLayout, but only if that row is
     * of type 1.
     */
    String discountNote;



    public listkharidhome( List<ListPrice> prices, Activity activity, String discountNote) {
        this.prices = prices;
        this.activity = activity;
        this.discountNote=discountNote;
    }



    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public int getItemViewType(int position) {

            // Only one layout exists, so every position uses WithImage.
            return WithImage;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case WithImage:

                ImageViewHolder viewHolder=(ImageViewHolder)holder;

                // Type 1 is a plain line, and every other type value takes the discount branch
                // below.
                if (prices.get(position).getType() == 1) {
                    viewHolder.discountLayout.setVisibility(View.GONE);
                    viewHolder.titleText.setText(FormatHelper.toPersianNumber2(prices.get(position).getTitleText()));
                    viewHolder.valueText.setText(FormatHelper.toPersianNumber2(prices.get(position).getValueText()));
                    // An empty color string restores the default captured in the holder. A
                    // non-empty string must be in a format that Color.parseColor accepts, or it
                    // throws IllegalArgumentException. A null color string throws
                    // NullPointerException on equals.
                    if (!prices.get(position).getColorTitle().equals("")) {
                        viewHolder.titleText.setTextColor(Color.parseColor(prices.get(position).getColorTitle()));
                    } else {
                        viewHolder.titleText.setTextColor(viewHolder.defaultTitleColor);
                    }
                    if (!prices.get(position).getColorValue().equals("")) {
                        viewHolder.valueText.setTextColor(Color.parseColor(prices.get(position).getColorValue()));
                    } else {
                        viewHolder.valueText.setTextColor(viewHolder.defaultValueColor);
                    }
                    // lastLayout is shown only at position 0 with a non-empty discountNote. Every
                    // other row hides it, so a recycled holder does not keep it visible.
                    if (position == 0) {
                        if (discountNote != null && !discountNote.equals("")) {
                            viewHolder.lastLayout.setVisibility(View.VISIBLE);

                        } else {
                            viewHolder.lastLayout.setVisibility(View.GONE);

                        }
                    } else {
                        viewHolder.lastLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Discount rows put the title into discountText instead of titleText, but they
                    // still apply the title color to titleText.
                    viewHolder.lastLayout.setVisibility(View.GONE);
                    viewHolder.discountLayout.setVisibility(View.VISIBLE);
                    viewHolder.discountText.setText(FormatHelper.toPersianNumber2(prices.get(position).getTitleText()));
                    viewHolder.valueText.setText(FormatHelper.toPersianNumber2(prices.get(position).getValueText()));
                    if (!prices.get(position).getColorTitle().equals("")) {
                        viewHolder.titleText.setTextColor(Color.parseColor(prices.get(position).getColorTitle()));
                    } else {
                        viewHolder.titleText.setTextColor(viewHolder.defaultTitleColor);
                    }
                    if (!prices.get(position).getColorValue().equals("")) {
                        viewHolder.valueText.setTextColor(Color.parseColor(prices.get(position).getColorValue()));
                    } else {
                        viewHolder.valueText.setTextColor(viewHolder.defaultValueColor);
                    }


                    // The cancel button is shown only for closeable rows, and the click handler
                    // checks getCloseAble again when the tap happens.
                    if (prices.get(position).getCloseAble()) {

                        viewHolder.cancelLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.cancelLayout.setVisibility(View.GONE);
                    }


                }
                    // Applies to both kinds of row. The bold font is created from assets on each
                    // bind of a bold row. Rows that are not bold restore the typefaces the holder
                    // captured, so a recycled holder does not stay bold.
                    if (prices.get(position).getBold()) {

                        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "iranian_sans_bold.ttf");
                        viewHolder.titleText.setTypeface(typeFace);
                        viewHolder.valueText.setTypeface(typeFace);
                    } else {
                        viewHolder.titleText.setTypeface(viewHolder.defaultTitleTypeface);
                        viewHolder.valueText.setTypeface(viewHolder.defaultValueTypeface);
                    }


                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_kharidhome, parent, false);
                return new ImageViewHolder(view);

            default:
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleText,valueText,discountText;
        LinearLayout discountLayout;
        RelativeLayout cancelLayout;
        ImageView cancelImage;
        LinearLayout lastLayout;
        ColorStateList defaultTitleColor, defaultValueColor;
        Typeface defaultTitleTypeface, defaultValueTypeface;

        public ImageViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title);
            valueText = (TextView) itemView.findViewById(R.id.value);
            discountLayout=(LinearLayout)itemView.findViewById(R.id.relldiscount);
            cancelLayout=(RelativeLayout)itemView.findViewById(R.id.rellcancell);
            cancelImage=(ImageView) itemView.findViewById(R.id.imagecancell);
            lastLayout=(LinearLayout)itemView.findViewById(R.id.relllast);
            discountText=(TextView)itemView.findViewById(R.id.texttakhfif);
            // Captured from the inflated layout before any bind changes them. These are the
            // layout's own colors and typefaces, which the bind restores for rows with no color or
            // with no bold flag.
            defaultTitleColor = titleText.getTextColors();
            defaultValueColor = valueText.getTextColors();
            defaultTitleTypeface = titleText.getTypeface();
            defaultValueTypeface = valueText.getTypeface();

            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens. NO_POSITION means the holder is
                    // no longer bound, so the tap is dropped.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    if(getOuter().prices.get(pos).getCloseAble()){
                        // This only posts the event, and removing the discount is left to whatever
                        // subscribes to cancelldis.
                        EventBus.getDefault().post(new cancelldis(true));
                    } else
                        Utilty.showmessage(activity,"تخفیف قابل حذف نیست !");

                }
            });

        }
        private  listkharidhome getOuter() {
            return listkharidhome.this;
        }

}
    }
