/*
 * A calendar cell view that shows one day number with an optional price, a today marker and status
 * backgrounds, and toggles that day's selection when tapped. Callers fill it through setnumber and
 * then apply status setters such as reserve, setHolyDay, setIslastsecond or setdisablemonth. These
 * setters set boolean flags that the click handler later reads. A tap records the cell's
 * persiandate string in static lists on custom_calender3 (listreserve, listreserveno or
 * listprice), chosen by that class's reserve and tak flags, and calls select or unselect to match.
 * In non-tak mode a new selection is also reported through the CalendarListener given to
 * setlistener.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.custom_calender3;
import com.prinelix.mihmansho.R;
import com.sardari.daterangepicker.utils.PersianCalendar;

public class MyView extends FrameLayout {
    LayoutInflater layoutInflater;
    View rootView;
    RelativeLayout mainLayout;
    public CalendarListener calendarListener;
    RelativeLayout reserveReadyLayout, lastSecondLayout;

    public TextView textViewday;
    public TextView price;
    public TextView today;
    public String pricestring, daystring, monthstring, yearstring, pricelastsecond;
    public String georgiandate, persiandate;

    /**
     * Cell kind: the value 1 makes the click handler refuse removal and show a message, and makes
     * reserve() use the disabled gradient and a text label instead of the reserve background.
     */
    public int type;

    Context context;
    /**
     * State flags set by the setters below and read by the click handler: reserveboolean marks a
     * selection made with select(), reservemain a day marked with reserve(), and typereserve and
     * islastsecond come from setIslastsecond.
     */
    public Boolean istoday = false, reserveboolean=false, reservemain = false, disable = false, typereserve = true, readyreserve = false, islastsecond = false, holiday = false;
    int textColor = Color.parseColor("#008489");
    int darkTextColor = Color.parseColor("#000000");
    int textwhite = Color.parseColor("#ffffff");
    int colorred = Color.parseColor("#ff0000");

    public MyView(Context context) {
        super(context);
        // initView runs before this.context is assigned, so it uses getContext(); the field is
        // read only later, inside the click listener.
        initView();
        this.context = context;
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        this.context = context;
    }

    private void initView() {
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout is added as this view's child and inflate returns this
        // view, so the lookups below search the whole inflated tree; devices below Lollipop get a
        // separate layout.
        rootView = layoutInflater.inflate((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) ? R.layout.item_calendar_new2 : R.layout.item_calendar_new_four2, this, true);
        textViewday = rootView.findViewById(R.id.day);
        mainLayout = rootView.findViewById(R.id.rellmain);
        reserveReadyLayout = rootView.findViewById(R.id.reserveReady);
        lastSecondLayout = rootView.findViewById(R.id.lastSecond);
        price = rootView.findViewById(R.id.price);
        today = rootView.findViewById(R.id.today);

        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A last-minute price on today's cell (setIslastsecond called with false, plus
                // settoday) only shows a message and changes no selection.
                if (islastsecond && istoday && !typereserve) {
                    Utilty.showmessage(context, "قیمت این روز لحظه آخری است");
                } else {
                    // Blank cells with an empty day ignore taps; setnumber does not refresh their
                    // date fields, so those are never read here.
                    if (daystring == null || daystring.equals("")) {

                    } else {
                        // custom_calender3.reserve picks reservation editing
                        // (listreserve/listreserveno) over price editing (listprice); tak then
                        // picks between plain toggling and the branch that also notifies the
                        // listener.
                        if (custom_calender3.reserve) {
                            if (custom_calender3.tak) {
                                // Days marked by reserve() take the else branch; unselect clears
                                // reservemain, so a second tap on the same cell comes back here as
                                // a plain selection.
                                if (!reservemain) {
                                    if (reserveboolean) {
                                        // List contains and remove compare by equals, so the new
                                        // String copy matches the same entries persiandate itself
                                        // would.
                                        if (custom_calender3.listreserve.contains(new String(persiandate))) {
                                            custom_calender3.listreserve.remove(new String(persiandate));

                                        }
                                        unselect();
                                        // Deselecting a day that is in listreservemain records it
                                        // in listreserveno so it is tracked as removed.
                                        if (custom_calender3.listreservemain.contains(new String(persiandate))) {
                                            custom_calender3.listreserveno.add(new String(persiandate));
                                        }
                                    } else {
                                        custom_calender3.listreserve.add(persiandate);
                                        select();
                                        // Reselecting undoes an earlier removal entry: a tap on a
                                        // reserve()-marked day adds it to listreserveno, and the
                                        // next tap adds it to listreserve and drops it from
                                        // listreserveno.
                                        if (custom_calender3.listreserveno.contains(new String(persiandate))) {
                                            custom_calender3.listreserveno.remove(new String(persiandate));
                                        }
                                    }
                                } else {
                                    if (type != 1) {
                                        unselect();
                                        custom_calender3.listreserveno.add(new String(persiandate));
                                    } else
                                        Utilty.showmessage(context, "رزرو توسط میهمان است و قابل حذف نیست !");

                                }
                            } else {
                                if (!reservemain) {
                                    if (reserveboolean) {
                                        // Deselecting in this mode also clears custom_calender3's
                                        // startday and endday.
                                        custom_calender3.startday = "";
                                        custom_calender3.endday = "";
                                        if (custom_calender3.listreserve.contains(new String(persiandate)))
                                            custom_calender3.listreserve.remove(new String(persiandate));
                                        unselect();
                                    } else {
                                        custom_calender3.listreserve.add(persiandate);

                                        select();
                                        if (custom_calender3.listreserveno.contains(new String(persiandate))) {
                                            custom_calender3.listreserveno.remove(new String(persiandate));
                                        }
                                        // setlistener must have been called before a selection
                                        // reaches this line, since calendarListener is used
                                        // without a null check.
                                        calendarListener.onDateRangeSelected(daystring);

                                    }
                                } else {
                                    if (type != 1) {
                                        unselect();
                                        custom_calender3.listreserveno.add(new String(persiandate));
                                    } else
                                        Utilty.showmessage(context, "رزرو توسط میهمان است و قابل حذف نیست !");

                                }
                            }
                        } else {

                            // Price editing: type 1 cells cannot be toggled; other cells add or
                            // remove persiandate in listprice, and in non-tak mode a new selection
                            // is reported to the listener.
                            if (type != 1) {
                                if (custom_calender3.tak) {
                                    if (!reserveboolean) {
                                        custom_calender3.listprice.add(new String(persiandate));
                                        select();
                                    } else {
                                        if (custom_calender3.listprice.contains(new String(persiandate))) {
                                            custom_calender3.listprice.remove(new String(persiandate));
                                        }
                                        unselect();
                                    }
                                } else {
                                    if (reserveboolean) {
                                        if (custom_calender3.listprice.contains(new String(persiandate))) {
                                            custom_calender3.listprice.remove(new String(persiandate));
                                        }
                                        unselect();
                                    } else {
                                        custom_calender3.listprice.add(new String(persiandate));

                                        select();
                                        calendarListener.onDateRangeSelected(daystring);
                                    }
                                }
                            } else
                                Utilty.showmessage(context, "رزرو توسط میهمان است و قابل حذف نیست !");
                        }
                    }
                }

            }
        });
    }

    public String getGeorgiandate() {
        return georgiandate;
    }

    public String getPersiandate() {
        return persiandate;
    }

    public int getType() {
        return type;
    }

    /**
     * isType true only shows the last-second layout and the price; false also sets islastsecond
     * and the last-second background, which together with istoday blocks taps on today's cell.
     */
    public void setIslastsecond(boolean isType, String price) {
        this.typereserve = isType;
        lastSecondLayout.setVisibility(VISIBLE);
        if (!isType) {
            islastsecond = true;
            mainLayout.setBackgroundResource(R.drawable.lastsecondback);
            textViewday.setTextColor(darkTextColor);
            this.price.setTextColor(darkTextColor);
        }
        this.price.setText(FormatHelper.toPersianNumbercalendar(price));
    }

    public void setReadyReserve() {
        readyreserve = true;
        reserveReadyLayout.setVisibility(VISIBLE);
    }

    /**
     * Fills the cell for one day and clears the selection, reserve, disable and today flags and
     * hides both status layouts; holiday and islastsecond keep their values.
     */
    public void setnumber(String day, String price, PersianCalendar calendar) {
        textViewday.setText(day);
        daystring = day;
        reserveReadyLayout.setVisibility(GONE);
        lastSecondLayout.setVisibility(GONE);
        istoday = false;


        if (!day.equals("")) {
            // georgiandate passes month and day unpadded to Utilty.converttogeorgian. parseInt
            // below throws if ToEnglishNumber's result is not a plain integer.
            georgiandate = Utilty.converttogeorgian(calendar.getPersianYear()+"/"+Integer.toString(calendar.getPersianMonth()+1)+"/"+FormatHelper.ToEnglishNumber(day));
            // persiandate pads month and day to two digits with getstringmonth; for example, month
            // index 2 and day "5" give year/03/05.
            persiandate = (calendar.getPersianYear())+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(day)));
        }


        pricestring = price;
        // An empty price leaves the price TextView's current text unchanged, though pricestring
        // becomes empty.
        if (!price.equals("")) {
            this.price.setText(FormatHelper.toPersianNumbercalendar(price));
            this.price.setTextColor(darkTextColor);
        }
        reserveboolean = false;
        reservemain = false;

        disable = false;

        // Makes the cell square by copying its width into its height; before layout the width is
        // 0, so the height is kept. The cast requires mainLayout's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mainLayout.getLayoutParams();
        int height = mainLayout.getWidth();
        if (height > 0) {
            layoutParams.height = height;
        }
    }

    public void setlistener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Of these callbacks only onDateRangeSelected is invoked in this class, with the cell's day
     * text.
     */
    public interface CalendarListener {
        void onDateSelected(String date);

        void onDateRangeSelected(String date);

        void onCancel();
    }

    /**
     * Zero-pads to two digits, e.g. 7 gives "07" and 12 stays "12"; used for both month and day.
     */
    public String getstringmonth(int month) {
        String str = Integer.toString(month);
        if (month < 10) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Re-enables the clicks that setdisablemonth turns off.
     */
    public void setavailable() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
        mainLayout.setClickable(true);
        mainLayout.setEnabled(true);
        textViewday.setTextColor(darkTextColor);
    }

    /**
     * Only changes appearance and clears the price and today label; unlike setdisablemonth it
     * leaves clicks enabled.
     */
    public void setdisable() {
        mainLayout.setBackgroundResource(R.drawable.prfnone);
        textViewday.setTextColor(darkTextColor);
        price.setText("");
        today.setVisibility(GONE);
    }

    /**
     * Sets disable and turns off clicks, so the tap handler does not run for this cell.
     */
    public void setdisablemonth() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_disable);
        price.setText("");
        disable = true;
        mainLayout.setEnabled(false);
        mainLayout.setClickable(false);
    }

    public void settype(int type) {
        this.type = type;
    }

    /**
     * Sets reservemain, which routes the next tap to the removal branch of the click handler.
     */
    public void reserve() {
        if (type != 1) {
            mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);
        } else {
            mainLayout.setBackgroundResource(R.drawable.gradiantdisable);
            price.setText("رزرو");
        }
        textViewday.setTextColor(darkTextColor);
        price.setTextColor(darkTextColor);
        reservemain = true;
    }

    public void slecttolist() {
    }


    /**
     * Sets reserveboolean so the next tap takes the deselect path.
     */
    public void select() {
        mainLayout.setBackgroundResource(R.drawable.prfyektifani);
        textViewday.setTextColor(darkTextColor);
        price.setTextColor(darkTextColor);
        reserveboolean = true;
    }

    public void setHolyDay() {
        mainLayout.setBackgroundResource(R.drawable.holidayborder);
        textViewday.setTextColor(colorred);
        price.setTextColor(darkTextColor);
        holiday = true;
    }

    /**
     * setHolyDay runs after the green background, so a holiday cell gets its holiday border and
     * red day number back after deselection.
     */
    public void unselect() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
        textViewday.setTextColor(darkTextColor);
        price.setTextColor(darkTextColor);
        reserveboolean = false;
        reservemain = false;
        if (holiday){
            setHolyDay();
        }
    }

    /**
     * Replaces the price shown by setnumber without touching the selection flags.
     */
    public void setprice(String pricestring) {
        this.pricestring = pricestring;
        price.setText(FormatHelper.toPersianNumbercalendar(pricestring));
        price.setTextColor(darkTextColor);
    }

    /**
     * istoday feeds the last-minute check in the click handler.
     */
    public void settoday() {
        today.setVisibility(VISIBLE);
        istoday = true;
    }

    /**
     * Only hides the label; istoday stays true until setnumber clears it.
     */
    public void settodayoff() {
        today.setVisibility(GONE);
    }


}
