package com.prinelix.mihmansho.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Util.MyViewRange;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class tourfragment3 extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {
    String description;
    /**
     * These static fields are shared by every instance. An empty string means that date has not
     * been picked. listreserve holds Persian date strings of the selected days.
     */
    public static List<String> listreserve = new ArrayList<>();
    int currentPersianMonth;
    public String startday;
    public String endday;
    int columnIndex;
    public static String inerstartday = "";
    public static String inerendday = "";
    String firstDayOfWeek;
    PersianCalendar endCalendar;
    RelativeLayout contentLayout;
    TextView monthNameText;
    LinearLayout daysContainer;
    PersianCalendar calendar;
    TextView startDateText;
    TextView endDateText;
    boolean isDirty=false;


    public void drawmonth()
    {

        // getPersianMonth is passed +1 here and in the date strings, so it is treated as
        // zero-based.
        firstDayOfWeek = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(new com.prinelix.mihmansho.Util.PersianCalendar(calendar.getPersianYear(),  calendar.getPersianMonth()+1 , 1)).getTime());
        monthNameText.setText(calendar.getPersianMonthName());
        int k = 0;

        for (int i = 0; i <daysContainer.getChildCount(); i++) {
            LinearLayout weakLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange container = (MyViewRange) weakLayout.getChildAt(j);
                // Every cell is reset to blank and disabled first. Cells before the first day and
                // after the last day keep that state.
                container.setnumber("","",this.calendar,0);
                container.setdisable();
                if (i == 0) {
                    // skip the cells before the first day of the month
                    String ss = "شنبه";
                    // Each weekday name stands for the number of blank leading cells in the first
                    // row, from 0 to 6.
                    if (firstDayOfWeek.equals(ss) && j < 0)
                        continue;
                    ss = "یکشنبه";
                    if (firstDayOfWeek.equals(ss) && j < 1)
                        continue;

                    ss = "دوشنبه";
                    if (firstDayOfWeek.equals(ss) && j < 2)
                        continue;

                    ss = "سه شنبه";
                    if (firstDayOfWeek.equals(ss) && j < 3)
                        continue;

                    ss = "چهارشنبه";
                    if (firstDayOfWeek.equals(ss) && j < 4)
                        continue;

                    ss = "پنج شنبه";
                    if (firstDayOfWeek.equals(ss) && j < 5)
                        continue;

                    ss = "جمعه";
                    if (firstDayOfWeek.equals(ss) && j < 6)
                        continue;
                }
                // k only advances after the leading blanks, so it is the day-of-month number of
                // the cell.
                k++;
                if (k <= Utilty.getdays(this.calendar)) {
                    container.setnumber(FormatHelper.toPersianNumber2(Integer.toString(k)), "",calendar,0);
                    container.setavailable();
                    // This applies only in the current month. Days before columnIndex are disabled
                    // and the cell equal to it is marked as today.
                    if (calendar.getPersianMonth()==currentPersianMonth)
                    {
                        if (k<columnIndex)
                            container.setdisablemonth();
                        if (k==columnIndex)
                            container.settoday();
                    }

                    // This restores the selection when a month is drawn again.
                    if (listreserve.size()!=0 && listreserve.contains(container.persiandate))
                        container.select();


                    container.setlistener(new MyViewRange.CalendarListener() {

                        @Override
                        public void onCancel() {
                            clearmonth();
                        }
                        @Override
                        public void onDateSelected(String date) {
                        }

                        @Override
                        public void onDateRangeSelected(String date, int day) {
                            isDirty=false;
                            // The three checks run in this order on one tap. A complete range is
                            // cleared first, so the last block can start a new range on the same
                            // tap.
                            if((!tourfragment3.inerstartday.equals("") && !tourfragment3.inerendday.equals("")) )
                            {
                                tourfragment3.inerstartday="";
                                tourfragment3.inerendday="";
                                startDateText.setText( FormatHelper.toPersianNumber2("تاریخ ورود"));
                                endDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                            }

                            // A start is set but no end yet, so the tapped day becomes the end.
                            // The day arrives in Persian digits and is turned into English digits
                            // before the Gregorian conversion.
                            if(!tourfragment3.inerstartday.equals("") && tourfragment3.inerendday.equals("") )
                            {
                                tourfragment3.inerendday=Utilty.converttogeorgian(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date));

                                Date start=Utilty.georgtodate(tourfragment3.inerstartday);

                                Date end=Utilty.georgtodate(tourfragment3.inerendday);
                                // Only a strictly earlier end is rejected. An end on the start day
                                // itself is kept as a one-day range.
                                if (end.getTime()<start.getTime())
                                {
                                    // end before start: the picked day becomes the new start
                                    listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    tourfragment3.inerendday="";
                                    tourfragment3.inerstartday="";

                                    tourfragment3.inerstartday=Utilty.converttogeorgian(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date));
                                    listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(tourfragment3.inerstartday))));
                                    startDateText.setText(FormatHelper.toPersianNumber2( calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date) ));
                                    endDateText.setText( FormatHelper.toPersianNumber2("تاریخ خروج"));

                                }
                                else
                                {
                                    // The start and end picked here are not used afterwards.
                                    // drawonmonthrange reads inerstartday and inerendday itself.
                                    start=Utilty.georgtodate(startday);
                                    end=Utilty.georgtodate(endday);

                                    drawonmonthrange();

                                    endDateText.setText( FormatHelper.toPersianNumber2(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date)));

                                }
                            }


                            // isDirty is set to true only when drawonmonthrange cancels the range
                            // for a reserved day. It stops that same tap from becoming a new
                            // start. It is reset to false at the top of each tap.
                            if(tourfragment3.inerstartday.equals("") && tourfragment3.inerendday.equals("") && !isDirty)
                            {
                                tourfragment3.inerstartday=Utilty.converttogeorgian(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date));
                                startDateText.setText( FormatHelper.toPersianNumber2(calendar.getPersianYear()+"/"+getstringmonth(calendar.getPersianMonth()+1)+"/"+ FormatHelper.ToEnglishNumber(date)));
                                endDateText.setText( FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }


                        }
                    });


                }
            }
        }

        contentLayout.setVisibility(View.GONE);
        // Each call moves endCalendar one month forward, so repeated calls keep advancing it.
        endCalendar.setPersianMonth(endCalendar.getPersianMonth() + 1);

    }


    public void drawonmonthrange()
    {


        Date start=Utilty.georgtodate(inerstartday);
        Date end=Utilty.georgtodate(inerendday);
        long result=Utilty.getDifferenceDays(start,end);

        // Both ends are included. A start on the 1st and an end on the 3rd give a difference of 2
        // and add 3 days.
        for (int x=0;x<result+1;x++)
        {
            // A fresh Calendar is taken from start on every pass, so offsets do not build up. This
            // local variable hides the field with the same name.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.DATE, x);
            Date currentDate = calendar.getTime();
            // The contains check keeps dates that are already listed from being added twice.
            if (!(listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(currentDate))))
            {

                listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(currentDate)));

            }

        }


        for (int i = 0; i <daysContainer.getChildCount(); i++) {
            LinearLayout weakLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange container = (MyViewRange) weakLayout.getChildAt(j);
                // Blank cells carry no date and have to be skipped before the date is parsed.
                if (container.daystring.equals("")) continue;
                Date temp = Utilty.georgtodate(container.getGeorgiandate());


                if( temp.getTime() >=start.getTime() &&  temp.getTime()<=end.getTime() )
                {
                    // an already reserved day inside the range cancels the selection
                    if(container.reservemain)
                    {
                        tourfragment3.inerstartday = "";
                        tourfragment3.inerendday = "";
                        startDateText.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                        endDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                        clearmonth();
                        isDirty=true;
                        Utilty.showmessage(getActivity(),"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                        return;

                    }
                    container.select();
                }

            }
        }

    }

}
