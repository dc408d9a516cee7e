/*
 * Renders one day cell of a booking calendar, with prices, discounts, last-second offers and
 * reserved days, and decides what a click on it may do. setnumber fills in the day, the prices and
 * the Persian and Gregorian dates, and clears overlays and flags; setters such as reserve,
 * setReadymark, setmark and setpasttoday then restyle the cell. Clicks and reserve read
 * kharidhome2's static startday, endday and reservemainemptty, which every cell shares, so their
 * outcome depends on what other cells have already picked. A reserved cell can be picked only
 * while a start is set without an end and readymark marks it as pickable. setlistener and
 * setnumber must run before any click.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.kharidhome2;
import com.prinelix.mihmansho.R;

import java.util.Date;

public class MyViewmihman extends FrameLayout {

    View itemView;
    LayoutInflater inflater;
    public TextView textViewday, price,discountprice, today;
    public String monthstring,daystring,yearstring,pricestring,georgiandate,persiandate,
            islastsecondprice;
    public CalendarListener calendarListener;
    RelativeLayout mainLayout, reserveReadyLayout,lastSecondLayout,halfHatchLayout;
    /**
     * mark and pasttoday are inputs read only by reserve. readymark marks a reserved cell that a
     * click may still select.
     */
    public Boolean reserveboolean = false,reservemain = false,pasttoday=false,
            disable = false,readyreserve= false,priceboolean,mark = false,readymark = false;
    int position;
    int availableColor = Color.parseColor("#008489");
    int darkTextColor = Color.parseColor("#000000");
    int lightTextColor = Color.parseColor("#ffffff");
    int holyDayColor = Color.parseColor("#ff0000");

    Context context;
    public MyViewmihman(Context context) {
        super(context);
        initView();
        this.context = context;
    }

    public MyViewmihman(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public MyViewmihman(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        this.context = context;
    }


    private void initView() {

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // API 21 and above use a different layout. Both layouts must define every id looked up
        // below, or those fields end up null.
        if(Build.VERSION.SDK_INT >= 21) {
            itemView = inflater.inflate(R.layout.item_calendar_new2, this, true);
        }else {
            itemView = inflater.inflate(R.layout.item_calendar_new_four2, this, true);
        }
        textViewday = (TextView) itemView.findViewById(R.id.day);
        mainLayout = (RelativeLayout) itemView.findViewById(R.id.rellmain);
        reserveReadyLayout = (RelativeLayout) itemView.findViewById( R.id.reserveReady);
        lastSecondLayout = (RelativeLayout) itemView.findViewById( R.id.lastSecond);
        price = (TextView) itemView.findViewById(R.id.price);
        discountprice = (TextView) itemView.findViewById(R.id.discontprice);
        today = (TextView) itemView.findViewById(R.id.today);
        halfHatchLayout = (RelativeLayout) itemView.findViewById(R.id.halfhatch);
        RelativeLayout hatchLayout = (RelativeLayout) itemView.findViewById(R.id.hatch);
        halfHatchLayout = (RelativeLayout) itemView.findViewById(R.id.halfhatch);

        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the selected cell deselects it, clears the shared range and cancels,
                // without selecting it again.
                if (reserveboolean) {
                    unselect();
                    kharidhome2.startday = "";
                    kharidhome2.endday = "";
                    calendarListener.onCancel();
                } else {
                    // Each guard below refuses a reserved cell and stops. A reserved cell gets
                    // through only when startday is set, endday is empty, its date is not before
                    // startday, its Persian date is in reservemainemptty and readymark is true;
                    // every other reserved case shows the message.
                    if (reservemain && kharidhome2.startday.equals("") ) {
                        Utilty.showmessage(context, "این روز قبلا رزو شده !");
                        return;
                    }

                    if (reservemain && !kharidhome2.startday.equals("")  && !kharidhome2.endday.equals("")) {
                        Utilty.showmessage(context, "این روز قبلا رزو شده !");
                        return;
                    }
                    if(reservemain && !kharidhome2.startday.equals("")  && kharidhome2.endday.equals("")) {
                        Date date = Utilty.georgtodate(kharidhome2.startday);
                        Date date1 = Utilty.georgtodate(georgiandate);
                        // The guard compares epoch milliseconds, so a cell on the start date
                        // itself passes.
                        if (date1.getTime() < date.getTime()) {
                            Utilty.showmessage(context, "این روز قبلا رزو شده !");
                            return;
                        }
                    }
                    if(reservemain && !kharidhome2.startday.equals("") && kharidhome2.endday.equals("")
                            && kharidhome2.reservemainemptty.contains(persiandate) && !readymark) {
                        Utilty.showmessage(context, "این روز قبلا رزو شده !");
                        return;
                    }

                    if(reservemain && !kharidhome2.reservemainemptty.contains(persiandate) ) {
                        Utilty.showmessage(context, "این روز قبلا رزو شده !");
                    } else {
                        // An empty day string, for which setnumber built no dates, is ignored.
                        if (!daystring.equals("")) {
                            if (reserveboolean) {
                                kharidhome2.startday = "";
                                kharidhome2.endday = "";
                                calendarListener.onCancel();
                            } else {
                                // A click made after a full range has been chosen cancels that
                                // range before this cell is reported.
                                if (!kharidhome2.startday.equals("") && !kharidhome2.endday.equals("")) {
                                    calendarListener.onCancel();
                                }
                            }
                            // Appends without a duplicate check. select runs before the listener
                            // is told, so it sees the shared end day as it was before this click.
                            kharidhome2.listreserve.add(persiandate);
                            select();
                            calendarListener.onDateRangeSelected(daystring, position);
                        }
                    }
                }

            }
        }
        );
    }

    public String getGeorgiandate() {
        return georgiandate;
    }


    public String getPersiandate() {
        return persiandate;
    }


    public interface CalendarListener {
        void onDateSelected(String date);

        void onDateRangeSelected(String date, int positon);

        void onCancel();
    }

    public void setlistener(CalendarListener listener) {
        calendarListener = listener;
    }

    public String getstringmonth(int m) {
        String day = Integer.toString(m);
        if (m < 10) {
            day = "0" + day;
        }
        return day;
    }


    /**
     * When both prices match, only the price view shows one. When they differ, stringprice goes to
     * discountprice and sporderprice to price: with "500" and "450", the discount view shows 500
     * and the main view shows 450.
     */
    public void setnumber(String strday, String stringprice,String sporderprice, com.sardari.daterangepicker.utils.PersianCalendar date, int positon) {

        textViewday.setText(strday);
        daystring = strday;
        position = positon;

        // Every overlay is hidden on each fill, so a later setter must show again any that apply.
        reserveReadyLayout.setVisibility(View.GONE);
        lastSecondLayout.setVisibility(GONE);
        discountprice.setVisibility(GONE);
        halfHatchLayout.setVisibility(GONE);

        // Dates are built only for a non-empty day. Persian year 1402, getPersianMonth() returning
        // 6 and a converted day of 9 give "1402/7/9" for the Gregorian converter and "1402/07/09"
        // as persiandate, the form matched against reservemainemptty.
        if (!strday.equals("")) {
            String unpaddedPersianDate = date.getPersianYear()
                    + "/" + Integer.toString(date.getPersianMonth() + 1)
                    + "/" + FormatHelper.ToEnglishNumber(strday);
            georgiandate = Utilty.converttogeorgian(unpaddedPersianDate);

            persiandate =
                    date.getPersianYear()
                            + "/" + getstringmonth(date.getPersianMonth() + 1)
                            + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(strday)));
        }

        pricestring = stringprice;

        if (!stringprice.equals("")) {
            if (stringprice.equals(sporderprice)) {
                discountprice.setVisibility(GONE);
                price.setText(FormatHelper.toPersianNumbercalendar(stringprice));
            } else {
                discountprice.setVisibility(VISIBLE);
                discountprice.setText(FormatHelper.toPersianNumbercalendar(stringprice));
                price.setText(FormatHelper.toPersianNumbercalendar(sporderprice));
            }

            price.setTextColor(darkTextColor);
        }
        // Only these three flags are reset; mark, readymark and pasttoday carry over until their
        // setters run again.
        reserveboolean = false;
        disable = false;
        reservemain = false;
        int width = mainLayout.getWidth();
        LayoutParams params = (LayoutParams) mainLayout.getLayoutParams();
        if (width > 0) {
            params.height = width;
        }
    }


    /**
     * Only stores the flag. reserve reads it to choose the half-hatched look and to run the
     * pickable-day check.
     */
    public void setmark(boolean boo) {
        mark = boo;
    }

    /**
     * Both branches mark the cell reserved. true blanks the prices, paints the cell green and sets
     * readymark, so the click guards let it be selected; false shows the plain reserved
     * background.
     */
    public void setReadymark(boolean boo) {

        if (boo) {

            readymark = true;
            price.setText("");
            discountprice.setText("");
            textViewday.setTextColor(darkTextColor);
            price.setTextColor(darkTextColor);
            reservemain = true;
            mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
        } else {
            readymark = false;
            textViewday.setTextColor(darkTextColor);
            price.setTextColor(darkTextColor);
            reservemain = true;
            mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);
        }

    }

    public void setHolyDay() {

        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
        textViewday.setTextColor(holyDayColor);
    }

    public void setprice(String stringprice) {
        pricestring = stringprice;
        price.setText(FormatHelper.toPersianNumbercalendar(stringprice));
        price.setTextColor(darkTextColor);
    }

    /**
     * The overlay appears only if the cell is not already reserved, so this must be called after
     * reserve or setReadymark to take that into account.
     */
    public void setReadyReserve() {
        readyreserve = true;
        if(!reservemain) {
            reserveReadyLayout.setVisibility(VISIBLE);
        } else {
            reserveReadyLayout.setVisibility(GONE);
        }
    }

    public void settoday() {
        today.setVisibility(VISIBLE);
    }

    public void settodayoff() {
        today.setVisibility(GONE);
    }

    public void setavailable() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
        mainLayout.setClickable(true);
        mainLayout.setEnabled(true);
        textViewday.setTextColor(darkTextColor);
    }

    public void setdisable() {
        mainLayout.setBackgroundResource(R.drawable.prfnone);
        textViewday.setTextColor(darkTextColor);
        price.setText("");
        today.setVisibility(GONE);
        discountprice.setVisibility(GONE);
    }

    /**
     * Read by reserve: a past marked day gets the reserved background instead of the half hatch.
     */
    public void setpasttoday() {
        pasttoday = true;
    }

    /**
     * The endday comparison is a plain string match against georgiandate, so the shared end day
     * must use the same format that Utilty.converttogeorgian produces.
     */
    public void select() {
        mainLayout.setBackgroundResource(R.drawable.prfyektifani);
        textViewday.setTextColor(lightTextColor);
        price.setTextColor(lightTextColor);
        if(!kharidhome2.endday.equals("") && kharidhome2.endday.equals(georgiandate)) {
            mainLayout.setBackgroundResource(R.drawable.prfyektifanikam);
            price.setText("");
            discountprice.setText("");
        }

        reserveboolean = true;
        if(reservemain) {
            // postDelayed takes milliseconds, so this runs about 5 ms later on the current
            // thread's looper, after the current click handling has finished, and reapplies the
            // reserved-selection look.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            price.setText("");
                            discountprice.setText("");
                            mainLayout.setBackgroundResource(R.drawable.prfyektifanikam);
                        }
                    },
                    5);

        }
    }

    /**
     * Also clears reservemain, so a deselected cell that was reserved accepts clicks as free
     * again.
     */
    public void unselect() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
        textViewday.setTextColor(darkTextColor);
        price.setTextColor(darkTextColor);
        reservemain = false;
        reserveboolean = false;
    }

    /**
     * readymark is cleared first and set again only by the loop below. A selected cell keeps its
     * selected look and only becomes reserved. A marked cell whose date is in reservemainemptty,
     * while a start is set without an end, takes the first branch. Other marked cells get the half
     * hatch, or the reserved background if past. Unmarked cells get the reserved background, and
     * both of these then get the shared reserved styling at the end.
     */
    public void reserve() {
        readymark = false;
        if(reserveboolean) {
            reservemain = true;
            return;
        } else {

            if(mark) {
                if(kharidhome2.reservemainemptty.contains(persiandate) && !kharidhome2.startday.equals("") && kharidhome2.endday.equals("")) {
                    if(pasttoday) {
                        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);
                        halfHatchLayout.setVisibility(GONE);
                    }   else
                        halfHatchLayout.setVisibility(VISIBLE);
                    price.setText("رزرو شده");
                    textViewday.setTextColor(darkTextColor);
                    price.setTextColor(darkTextColor);
                    reservemain = true;
                    boolean check = false;
                    // Stops at the first entry, in list order, whose Gregorian date is later than
                    // startday. With entries A before the start and B and C after it, A is skipped
                    // and the loop stops at B, so only B's cell turns green and pickable while C
                    // stays reserved.
                    for (int i = 0; i < kharidhome2.reservemainemptty.size() && !check; i++) {
                        Date date = Utilty.georgtodate(kharidhome2.startday);
                        Date date1 = Utilty.georgtodate(Utilty.converttogeorgian(kharidhome2.reservemainemptty.get(i)));
                        if (date1.getTime() > date.getTime()) {
                            if(georgiandate.equals(Utilty.converttogeorgian(kharidhome2.reservemainemptty.get(i)))) {
                                mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                                halfHatchLayout.setVisibility(GONE);
                                price.setText("");
                                textViewday.setTextColor(availableColor);
                                price.setTextColor(darkTextColor);
                                reservemain = true;
                                readymark = true;
                            }
                            check = true;
                        }
                    }
                    // Returns early so the shared reserved styling below does not overwrite the
                    // green pickable look.
                    discountprice.setVisibility(GONE);
                    return;

                } else {
                    if(pasttoday) {
                        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);
                        halfHatchLayout.setVisibility(GONE);
                    } else
                        halfHatchLayout.setVisibility(VISIBLE);
                }
            } else
                mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);

        }
        price.setText("رزرو شده");
        textViewday.setTextColor(darkTextColor);
        price.setTextColor(darkTextColor);
        reservemain = true;
        discountprice.setVisibility(GONE);
    }

    /**
     * Shows the last-second badge, with sdiscountprice in discountprice and price1 in price. The
     * flags and the stored price string are left unchanged.
     */
    public void setIslastsecond(boolean boo,String price1,String sdiscountprice) {
        lastSecondLayout.setVisibility(VISIBLE);
        discountprice.setVisibility(VISIBLE);
        discountprice.setText(FormatHelper.toPersianNumbercalendar(sdiscountprice));
        price.setText(FormatHelper.toPersianNumbercalendar(price1));
    }


    public void slecttolist() {
    }

    /**
     * Disabling the layout stops clicks from reaching onClick.
     */
    public void setdisablemonth() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_disable);
        price.setText("");
        disable = true;
        mainLayout.setEnabled(false);
        mainLayout.setClickable(false);
        discountprice.setVisibility(GONE);
    }
}
