/*
 * Renders one day cell of a range-picking calendar and turns a click on it into a selection.
 * setnumber fills in the day text and price, builds the Persian and Gregorian date strings and
 * resets the flags; setters such as setavailable, reserve, setHolyDay or setdisablemonth then
 * restyle the cell. A click shows a message on a reserved cell and is ignored on an empty day. Any
 * other click adds the Persian date to homefragment3.listreserve, restyles the cell through select
 * and reports it to the CalendarListener. The range bounds are static fields of homefragment3 that
 * every cell shares, and setlistener and setnumber must run before the first click.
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
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.R;

public class MyViewRange extends FrameLayout {

    View itemView;
    LayoutInflater inflater;
    public TextView textViewday, price, today;
    public String monthstring,daystring,yearstring,pricestring,georgiandate,persiandate,
            islastsecondprice;
    public CalendarListener calendarListener;
    RelativeLayout mainLayout, reserveReadyLayout;
    /**
     * reserveboolean is set by select and cleared by unselect and setnumber. reservemain is set by
     * reserve and makes a click show a message instead of selecting. disable is set only by
     * setdisablemonth.
     */
    public Boolean reserveboolean = false,reservemain = false, disable = false,readyreserve= false,priceboolean;
    /**
     * Index handed in through setnumber and passed back unchanged in onDateRangeSelected.
     */
    int position;
    int availableColor = Color.parseColor("#008489");
    int darkTextColor = Color.parseColor("#000000");
    int lightTextColor = Color.parseColor("#ffffff");
    int holyDayColor = Color.parseColor("#ff0000");

    Context context;
    public MyViewRange(Context context) {
        super(context);
        initView();
        this.context = context;
    }

    public MyViewRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public MyViewRange(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        this.context = context;
    }


    private void initView() {

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this FrameLayout and
        // inflate returns this view itself, so itemView is this cell.
        itemView = inflater.inflate(R.layout.item_calendar_range, this, true);
        textViewday = (TextView) itemView.findViewById(R.id.day);
        mainLayout = (RelativeLayout) itemView.findViewById(R.id.rellmain);
        reserveReadyLayout = (RelativeLayout) itemView.findViewById( R.id.reserveReady);
        price = (TextView) itemView.findViewById(R.id.price);
        today = (TextView) itemView.findViewById(R.id.today);

        mainLayout.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // The reserved check comes first so a reserved cell
                                              // never reaches select. A cell with an empty day
                                              // string, for which setnumber built no dates, is
                                              // ignored.
                                              if (reservemain) {
                                                  Utilty.showmessage(context, "این روز قبلا رزو شده !");
                                              } else if (!daystring.equals("")) {
                                                  // Clicking the selected cell clears the shared start
                                                  // and end and cancels. Otherwise, a new pick made
                                                  // after a complete range cancels that range first.
                                                  // Both paths then select this cell again.
                                                  if (reserveboolean) {
                                                      homefragment3.inerstartday = "";
                                                      homefragment3.inerendday = "";
                                                      calendarListener.onCancel();
                                                  } else {
                                                      if (!homefragment3.inerstartday.equals("") && !homefragment3.inerendday.equals("")) {
                                                          calendarListener.onCancel();
                                                      }
                                                  }
                                                  // No duplicate check is made, so each click on the
                                                  // same cell appends its date again.
                                                  homefragment3.listreserve.add(persiandate);
                                                  select();
                                                  calendarListener.onDateRangeSelected(daystring, position);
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

    /**
     * Pads to two digits for the Persian date string: 7 gives "07" and 12 stays "12". It is used
     * for both month and day.
     */
    public String getstringmonth(int m) {
        String day = Integer.toString(m);
        if (m < 10) {
            day = "0" + day;
        }
        return day;
    }

    /**
     * Dates are built only for a non-empty day. With Persian year 1402, getPersianMonth()
     * returning 6 and a converted day of 9, the converter gets "1402/7/9" and persiandate becomes
     * "1402/07/09".
     */
    public void setnumber(String strday, String stringprice, com.sardari.daterangepicker.utils.PersianCalendar date, int positon) {
        position = positon;
        textViewday.setText(strday);
        daystring = strday;

        reserveReadyLayout.setVisibility(View.GONE);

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

        // An empty price leaves the price view's earlier text and colour untouched.
        if (!stringprice.equals("")) {
            price.setText(FormatHelper.toPersianNumbercalendar(stringprice));
            price.setTextColor(darkTextColor);
        }
        // The flags return to unselected and unreserved, but backgrounds and colours are not
        // reset, so a state setter must follow to restyle the cell.
        reserveboolean = false;
        disable = false;
        reservemain = false;
        int width = mainLayout.getWidth();
        LayoutParams params = (LayoutParams) mainLayout.getLayoutParams();
        // Keeps the cell square once it has a measured width; before the first layout the width is
        // 0 and the height is left alone.
        if (width > 0) {
            params.height = width;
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

    public void setReadyReserve() {
        readyreserve = true;
        reserveReadyLayout.setVisibility(VISIBLE);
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
        textViewday.setTextColor(availableColor);
    }

    public void setdisable() {
        mainLayout.setBackgroundResource(R.drawable.prfnone);
        textViewday.setTextColor(availableColor);
        price.setText("");
        today.setVisibility(GONE);
    }

    /**
     * Setting reserveboolean makes the next click on this cell take the cancel branch.
     */
    public void select() {
        mainLayout.setBackgroundResource(R.drawable.prfyektifani);
        textViewday.setTextColor(lightTextColor);
        price.setTextColor(lightTextColor);
        reserveboolean = true;
    }

    /**
     * Also clears reservemain, so a reserved cell that is unselected accepts clicks again.
     */
    public void unselect() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
        textViewday.setTextColor(availableColor);
        price.setTextColor(darkTextColor);
        reservemain = false;
        reserveboolean = false;
    }

    /**
     * Only the flag blocks selection; the view stays enabled, so a click still reaches onClick and
     * shows the message.
     */
    public void reserve() {
        mainLayout.setBackgroundResource(R.drawable.gradiantdisable);
        price.setText("رزرو");
        textViewday.setTextColor(availableColor);
        price.setTextColor(darkTextColor);
        reservemain = true;
    }

    public void slecttolist() {
    }

    /**
     * Disabling the layout stops clicks from reaching onClick at all.
     */
    public void setdisablemonth() {
        mainLayout.setBackgroundResource(R.drawable.relative_layout_background_disable);
        price.setText("");
        disable = true;
        mainLayout.setEnabled(false);
        mainLayout.setClickable(false);
    }
}
