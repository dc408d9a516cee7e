/*
 * Shows four Persian months in a RecyclerView and lets the user pick an entry date and an exit
 * date on them. Each bound item calls drawmonth, which writes day numbers into a grid of
 * seven-cell rows of MyViewRange cells and gives each day a click listener. The listener keeps the
 * selection in static fields of homefragment3 (inerstartday, inerendday, checkreserve and the
 * listreserve list of Persian date strings) and updates the two date labels passed to the
 * constructor. drawonmonthrange, clearmonth and clearstart change cells and set the flags that
 * onBindViewHolder reads, then call notifyDataSetChanged so every month is drawn again from
 * listreserve.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyViewRange;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Item positions map to months: position 0 shows firstMonth and positions 1 to 3 show secondMonth,
 * thirdMonth and fourthMonth, so getItemCount and every index check in drawmonth assume exactly
 * these four.
 */
public class calendarrange_adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Labels for the entry and exit dates; the listener writes a chosen date into them as
     * year/MM/dd in Persian digits, or puts back their placeholder text when a selection is reset.
     */
    TextView startDateText;
    TextView exitDateText;
    /**
     * Weekday name of day 1 of the month being drawn, set in drawmonth and compared against seven
     * fixed names to place day 1 in the first row.
     */
    String dayOfWeek;
    /**
     * Day of month compared only against the cells of position 0: smaller days are disabled and
     * the equal day is marked as today.
     */
    int today;
    /**
     * Range index handed to the latest onDateRangeSelected call.
     */
    int selectedRangeIndex;
    PersianCalendar firstMonth;
    PersianCalendar secondMonth;
    PersianCalendar thirdMonth;
    PersianCalendar fourthMonth;
    Activity activity;

    /**
     * View type ids; getItemViewType always returns WithImage, so onCreateViewHolder always
     * inflates the month layout.
     */
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    /**
     * Only stores the references; nothing is drawn until RecyclerView binds the items.
     */
    public calendarrange_adapter(Activity activity, int today, PersianCalendar firstMonth, PersianCalendar secondMonth, PersianCalendar thirdMonth,
                                 PersianCalendar fourthMonth,TextView startDateText,TextView exitDateText)
    {
        this.firstMonth=firstMonth;
        this.secondMonth=secondMonth;
        this.thirdMonth=thirdMonth;
        this.fourthMonth=fourthMonth;
        this.activity=activity;
        this.today=today;
        this.startDateText=startDateText;
        this.exitDateText=exitDateText;
    }

    /**
     * Draw flags read by onBindViewHolder. pendingDraw starts true, so the first bindings defer
     * the draw; clearmonth, clearstart and drawonmonthrange turn it off and set rangeDrawn or
     * monthsNeedRedraw so later bindings draw at once. monthsNeedRedraw is never set back to
     * false, so after the first clear every later bind draws directly.
     */
    boolean rangeDrawn = false;
    boolean pendingDraw = true;
    boolean monthsNeedRedraw = false;
    boolean reLoad = false;
    /**
     * Drops the whole selection: empties the shared listreserve, then for each filled cell of the
     * given month puts back the reserved look when reservemain is set, otherwise unselects it, and
     * disables again the cells marked disable. Only this layout is walked; the other months are
     * drawn again from the now empty list by the notifyDataSetChanged at the end.
     */
    public void clearmonth(LinearLayout calendarlayout)
    {
        homefragment3.listreserve.clear();

        for (int j = 0; j <calendarlayout.getChildCount(); j++) {

            LinearLayout row = (LinearLayout)calendarlayout.getChildAt(j);
            for (int k = 0; k < 7; k++) {


                MyViewRange day = (MyViewRange) row.getChildAt(k);

                // Cells with an empty daystring are skipped, as drawmonth gives blank grid
                // positions an empty number.
                if(!day.daystring .equals("")) {

                    // Reserved cells get their reserved look back and are kept out of the unselect
                    // below.
                    if (day.reservemain)
                    {
                        day.reserve();
                    }

                    if (!day.reservemain)
                        day.unselect();

                    // Checked last, so a disabled day ends up in the disabled state even after the
                    // unselect above.
                    if (day.disable)
                        day.setdisablemonth();
                }

            }

        }

        // monthsNeedRedraw with pendingDraw off makes each rebound month draw at once instead of
        // through the delayed post.
        monthsNeedRedraw = true;
        pendingDraw = false;
        notifyDataSetChanged();

    }

    /**
     * Unselects the one cell whose persiandate equals day in the given layout, used when a later
     * click replaces an earlier entry date. It leaves listreserve alone, so the caller removes the
     * date from it first, as the listener does, or the redraw would select the cell again.
     */
    public void clearstart(String day,LinearLayout calendarlayout)
    {




        for (int j = 0; j <calendarlayout.getChildCount(); j++) {

            LinearLayout row = (LinearLayout)calendarlayout.getChildAt(j);
            for (int k = 0; k < 7; k++) {


                MyViewRange days = (MyViewRange) row.getChildAt(k);

                if(!days.daystring .equals("")) {

                    if (days.persiandate.equals(day))
                    {
                        days.unselect();
                    }



                }

            }

        }
        monthsNeedRedraw= true;
        pendingDraw = false;
        // rangeDrawn is cleared because no full range is on screen once the entry date has been
        // replaced.
        rangeDrawn=false;
        notifyDataSetChanged();

    }


    /**
     * Fills one month's grid; index 0 to 3 picks firstMonth to fourthMonth for both the title and
     * the cells. Every cell is first blanked and disabled, then cells from the first weekday
     * position onward get day numbers from 1 up to the month's length, and each numbered cell gets
     * the selection listener.
     */
    public void drawmonth(LinearLayout calendarlayout,int index,TextView mtitle) {
        com.prinelix.mihmansho.Util.PersianCalendar firstmid = null;

        if(index==0) {

            // Builds day 1 of the month in the util PersianCalendar with the month taken as
            // getPersianMonth()+1, the same shift every date string below uses; the title is the
            // month name and the year in Persian digits.
            firstmid = new com.prinelix.mihmansho.Util.PersianCalendar(firstMonth.getPersianYear(), firstMonth.getPersianMonth() + 1, 1);
            mtitle.setText(FormatHelper.getmonthname(firstmid.getMonth()) + "  " + FormatHelper.toPersianNumber2(Integer.toString(firstmid.getYear())));
        }
        if(index ==1) {
            firstmid = new com.prinelix.mihmansho.Util.PersianCalendar(secondMonth.getPersianYear(), secondMonth.getPersianMonth() + 1, 1);
            mtitle.setText(FormatHelper.getmonthname(firstmid.getMonth())+"  "+FormatHelper.toPersianNumber2(Integer.toString(firstmid.getYear())));
        }
        if(index ==2) {
            firstmid = new com.prinelix.mihmansho.Util.PersianCalendar(thirdMonth.getPersianYear(), thirdMonth.getPersianMonth() + 1, 1);
            mtitle.setText(FormatHelper.getmonthname(firstmid.getMonth())+"  "+FormatHelper.toPersianNumber2(Integer.toString(firstmid.getYear())));
        }
        if(index ==3) {
            firstmid = new com.prinelix.mihmansho.Util.PersianCalendar(fourthMonth.getPersianYear(), fourthMonth.getPersianMonth() + 1, 1);
            mtitle.setText(FormatHelper.getmonthname(firstmid.getMonth())+"  "+FormatHelper.toPersianNumber2(Integer.toString(firstmid.getYear())));
        }


        // The weekday of day 1 is found through its Gregorian date and decides how many leading
        // cells of row 0 stay blank.
        Date date = com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(firstmid).getTime();
        dayOfWeek = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(date);
        // week counts rows visited; days counts cells that passed the leading-blank check, so it
        // equals the day number a cell receives.
        int week = 0;
        int days = 0;
        for (int i = 0; i<calendarlayout.getChildCount(); i++) {
            week++;


            LinearLayout row = (LinearLayout) calendarlayout.getChildAt(i);
            for (int j = 0; j < 7; j++) {


                MyViewRange day = (MyViewRange) row.getChildAt(j);
                if(index==0)
                    day.setnumber("","",firstMonth,index);
                if(index==1)
                    day.setnumber("","",secondMonth,index);
                if(index==2)
                    day.setnumber("","",thirdMonth,index);
                if(index==3)
                    day.setnumber("","",fourthMonth,index);
                // Each cell starts blank and disabled; every continue below leaves a skipped cell
                // in this state and without a new listener.
                day.setdisable();
                int  firstDayPos = 0;
                // Only row 0 has leading blanks. Example: if day 1 falls on the fourth name in
                // this chain, firstDayPos is 3, cells 0 to 2 are skipped and cell 3 becomes day 1.
                // A name matching none of the seven leaves firstDayPos at 0.
                if (i == 0){
                    if (dayOfWeek.equals("شنبه")){
                        firstDayPos = 0;
                        if (j < firstDayPos) continue;
                    }else if (dayOfWeek.equals("یکشنبه")){
                        firstDayPos = 1;
                        if (j < firstDayPos) continue;
                    }else if (dayOfWeek.equals("دوشنبه")){
                        firstDayPos = 2;
                        if (j < firstDayPos) continue;
                    }else if (dayOfWeek.equals("سه شنبه")){
                        firstDayPos = 3;
                        if (j < firstDayPos) continue;
                    }else if (dayOfWeek.equals("چهارشنبه")){
                        firstDayPos = 4;
                        if (j < firstDayPos) continue;
                    }else if (dayOfWeek.equals("پنج شنبه")){
                        firstDayPos = 5;
                        if (j < firstDayPos) continue;
                    }else if (dayOfWeek.equals("جمعه")){
                        firstDayPos = 6;
                        if (j < firstDayPos) continue;
                    }


                }




                // Month length comes from Utilty.getdays; once days passes it, the rest of the
                // grid stays blank. Example: a 30-day month starting at column 3 fills row 0 with
                // days 1 to 4, and row 4 holds days 26 to 30 in columns 0 to 4 while columns 5 and
                // 6 stay blank.
                int lastDayPos = 0;
                if (index == 0)
                    lastDayPos = Utilty.getdays(firstMonth);

                if (index == 1)
                    lastDayPos = Utilty.getdays(secondMonth);

                if (index == 2)
                    lastDayPos = Utilty.getdays(thirdMonth);

                if (index == 3)
                    lastDayPos = Utilty.getdays(fourthMonth);

                days++;
                if (days > lastDayPos) {

                    // On the sixth row, a cell past the month end makes the row visible.
                    if (week == 6)
                        row.setVisibility(View.VISIBLE);

                    continue;

                }

                // Writes the day number in Persian digits into the cell for this month's calendar.
                if(index==0)
                    day.setnumber(FormatHelper.toPersianNumber2(Integer.toString(days)),"",firstMonth,index);
                if(index==1)
                    day.setnumber(FormatHelper.toPersianNumber2(Integer.toString(days)),"",secondMonth,index);
                if(index==2)
                    day.setnumber(FormatHelper.toPersianNumber2(Integer.toString(days)),"",thirdMonth,index);
                if(index==3)
                    day.setnumber(FormatHelper.toPersianNumber2(Integer.toString(days)),"",fourthMonth,index);




                // Cells reaching here are days of the month and are made available before the
                // per-month rules below.
                day.setavailable();
                // For position 0 only, days before today are disabled, later days in column 6 are
                // marked as holidays, and the day equal to today is marked as today.
                if(index==0 )
                {
                    if(days<today)
                    {
                        day.setdisablemonth();
                    }
                    else {
                        if (j == 6) {
                            day.setHolyDay();

                        }
                    }

                    if(days==today)
                    {
                        day.settoday();
                    }

                }
                else
                {
                    // In the other months column 6 is marked as a holiday unless the cell is
                    // disabled.
                    if(!day.disable&&j==6)
                    {
                        day.setHolyDay();
                    }

                }

                // Selects again the days stored in listreserve, so a range that spans months shows
                // in every month after a redraw.
                if (homefragment3.listreserve.size() != 0) {

                    if (homefragment3.listreserve.contains(day.persiandate)) {

                        day.select();

                    }
                }


                // A new listener is attached on every draw; it captures this month's layout and
                // index, so a click always acts on the month it was drawn in.
                day.setlistener(new MyViewRange.CalendarListener() {
                    @Override
                    public void onDateSelected(String date) {

                    }

                    @Override
                    public void onDateRangeSelected(String result, int rangeIndex) {


                        selectedRangeIndex = rangeIndex;


                        // Cleared on every click; drawonmonthrange sets it when the range holds a
                        // reserved day, which blocks the start-over branch below for this click.
                        homefragment3.checkreserve=false;


                        // With a complete range, a click first clears both dates and labels, then
                        // falls through to the both-empty branch below and becomes the new entry
                        // date.
                        if (!homefragment3.inerstartday.equals("")&&!homefragment3.inerendday.equals(""))
                        {
                            homefragment3.inerstartday="";
                            homefragment3.inerendday="";
                            startDateText.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                        }

                        // Entry chosen and exit pending: the click is taken as the exit date.
                        if (!homefragment3.inerstartday.equals("")&&homefragment3.inerendday.equals("")) {
                            if (index == 0) {
                                // Builds year/MM/dd from this month and the clicked day, then
                                // converts it to a Gregorian string. Example: year Y,
                                // getPersianMonth 0 and result "5" give Y/01/05 before conversion.
                                homefragment3.inerendday = Utilty.converttogeorgian(firstMonth.getPersianYear() + "/" + getstringmonth((firstMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));

                                Date start = null;
                                Date end = null;
                                start = Utilty.georgtodate(homefragment3.inerstartday);
                                end = Utilty.georgtodate(homefragment3.inerendday);

                                // An exit earlier than the entry replaces the entry: the old entry
                                // is removed from listreserve and unmarked, then the clicked day
                                // becomes the entry and is added to listreserve, and the exit
                                // label goes back to its placeholder.
                                if (end.getTime() < start.getTime())
                                {

                                    homefragment3.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start),calendarlayout);
                                    homefragment3.inerendday="";
                                    homefragment3.inerstartday="";
                                    homefragment3.inerstartday = Utilty.converttogeorgian(firstMonth.getPersianYear() + "/" + getstringmonth((firstMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                    // The guarded add keeps listreserve free of duplicate dates.
                                    if (!homefragment3.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))))) {
                                        homefragment3.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))));
                                    }
                                    startDateText.setText(FormatHelper.toPersianNumber2(firstMonth.getPersianYear() + "/" + getstringmonth((firstMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                    exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                }
                                else
                                {
                                    // Valid order: mark the range. drawonmonthrange may instead
                                    // clear everything on a conflict, in which case the exit label
                                    // below is left unset.
                                    drawonmonthrange(calendarlayout);
                                    if (!homefragment3.checkreserve)
                                        exitDateText.setText(FormatHelper.toPersianNumber2(firstMonth.getPersianYear() + "/" + getstringmonth((firstMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                }

                            }
                            // Same flow as position 0, with the dates built from secondMonth.
                            if(index==1) {
                                homefragment3.inerendday = Utilty.converttogeorgian(secondMonth.getPersianYear() + "/" + getstringmonth((secondMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));

                                Date start = null;
                                Date end = null;
                                start = Utilty.georgtodate(homefragment3.inerstartday);
                                end = Utilty.georgtodate(homefragment3.inerendday);

                                if (end.getTime() < start.getTime())
                                {
                                    homefragment3.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start),calendarlayout);
                                    homefragment3.inerendday="";
                                    homefragment3.inerstartday="";
                                    homefragment3.inerstartday = Utilty.converttogeorgian(secondMonth.getPersianYear() + "/" + getstringmonth((secondMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                    if (!homefragment3.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))))) {
                                        homefragment3.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))));
                                    }
                                    startDateText.setText(FormatHelper.toPersianNumber2(secondMonth.getPersianYear() + "/" + getstringmonth((secondMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                    exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                }
                                else
                                {
                                    drawonmonthrange(calendarlayout);
                                    if (!homefragment3.checkreserve)
                                        exitDateText.setText(FormatHelper.toPersianNumber2(secondMonth.getPersianYear() + "/" + getstringmonth((secondMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                }
                            }
                            // Same flow as position 0, with the dates built from thirdMonth.
                            if(index==2) {
                                homefragment3.inerendday = Utilty.converttogeorgian(thirdMonth.getPersianYear() + "/" + getstringmonth((thirdMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));

                                Date start = null;
                                Date end = null;
                                start = Utilty.georgtodate(homefragment3.inerstartday);
                                end = Utilty.georgtodate(homefragment3.inerendday);

                                if (end.getTime() < start.getTime())
                                {
                                    homefragment3.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start),calendarlayout);
                                    homefragment3.inerendday="";
                                    homefragment3.inerstartday="";
                                    homefragment3.inerstartday = Utilty.converttogeorgian(thirdMonth.getPersianYear() + "/" + getstringmonth((thirdMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                    if (!homefragment3.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))))) {
                                        homefragment3.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))));
                                    }
                                    startDateText.setText(FormatHelper.toPersianNumber2(thirdMonth.getPersianYear() + "/" + getstringmonth((thirdMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                    exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                }
                                else
                                {
                                    drawonmonthrange(calendarlayout);
                                    if (!homefragment3.checkreserve)
                                        exitDateText.setText(FormatHelper.toPersianNumber2(thirdMonth.getPersianYear() + "/" + getstringmonth((thirdMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                }

                            }
                            // Same flow as position 0, with the dates built from fourthMonth.
                            if(index==3) {
                                homefragment3.inerendday = Utilty.converttogeorgian(fourthMonth.getPersianYear() + "/" + getstringmonth((fourthMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));

                                Date start = null;
                                Date end = null;
                                start = Utilty.georgtodate(homefragment3.inerstartday);
                                end = Utilty.georgtodate(homefragment3.inerendday);

                                if (end.getTime() < start.getTime())
                                {
                                    homefragment3.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(start),calendarlayout);
                                    homefragment3.inerendday="";
                                    homefragment3.inerstartday="";
                                    homefragment3.inerstartday = Utilty.converttogeorgian(fourthMonth.getPersianYear() + "/" + getstringmonth((fourthMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                    if (!homefragment3.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))))) {
                                        homefragment3.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(homefragment3.inerstartday))));
                                    }
                                    startDateText.setText(FormatHelper.toPersianNumber2(fourthMonth.getPersianYear() + "/" + getstringmonth((fourthMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                    exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                }
                                else
                                {
                                    drawonmonthrange(calendarlayout);
                                    if (!homefragment3.checkreserve)
                                        exitDateText.setText(FormatHelper.toPersianNumber2(fourthMonth.getPersianYear() + "/" + getstringmonth((fourthMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                }
                            }
                        }

                        // Reached when nothing is selected, including right after the reset above
                        // or after a conflict in drawonmonthrange; in the conflict case
                        // checkreserve is true and no new entry is set.
                        if (homefragment3.inerstartday.equals("")&&homefragment3.inerendday.equals(""))
                        {


                        if(!homefragment3.checkreserve) {
                            if (index == 0) {

                                // The clicked day becomes the entry date and the exit label goes
                                // back to its placeholder until a second click.
                                homefragment3.inerstartday = Utilty.converttogeorgian(firstMonth.getPersianYear() + "/" + getstringmonth((firstMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                startDateText.setText(FormatHelper.toPersianNumber2(firstMonth.getPersianYear() + "/" + getstringmonth((firstMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));


                            }
                            if (index == 1) {
                                homefragment3.inerstartday = Utilty.converttogeorgian(secondMonth.getPersianYear() + "/" + getstringmonth((secondMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                startDateText.setText(FormatHelper.toPersianNumber2(secondMonth.getPersianYear() + "/" + getstringmonth((secondMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }
                            if (index == 2) {
                                homefragment3.inerstartday = Utilty.converttogeorgian(thirdMonth.getPersianYear() + "/" + getstringmonth((thirdMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                startDateText.setText(FormatHelper.toPersianNumber2(thirdMonth.getPersianYear() + "/" + getstringmonth((thirdMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }
                            if (index == 3) {
                                homefragment3.inerstartday = Utilty.converttogeorgian(fourthMonth.getPersianYear() + "/" + getstringmonth((fourthMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result))));
                                startDateText.setText(FormatHelper.toPersianNumber2(fourthMonth.getPersianYear() + "/" + getstringmonth((fourthMonth.getPersianMonth() + 1)) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(result)))));
                                exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }

                        }
                        }

                    }

                    // Cancel drops every selected day, not only this month's, since clearmonth
                    // empties listreserve.
                    @Override
                    public void onCancel() {

                        clearmonth(calendarlayout);
                    }
                });


            }



        }

    }

    /**
     * Marks the chosen range. It first adds every date from the entry through start plus daysdiff
     * days to listreserve, then walks this month's cells and selects those from the entry up to
     * but not including the exit. If any of those cells has reservemain, it instead resets both
     * dates and labels, calls clearmonth, sets checkreserve and shows a message.
     */
    public void drawonmonthrange(LinearLayout calendarlayout)
    {



        Date start = null;
        Date end = null;
        start = Utilty.georgtodate(homefragment3.inerstartday);
        end = Utilty.georgtodate(homefragment3.inerendday);
        // Example: if getDifferenceDays returns 3, the loop runs four times and adds the entry
        // date and the three days after it.
        long daysdiff = Utilty.getDifferenceDays(start, end);

        for (int i = 0; i < daysdiff + 1; i++) {
            // Each turn starts a fresh Calendar from start and adds i days, so month and year
            // boundaries are handled by Calendar.
            Calendar c = Calendar.getInstance();
            c.setTime(start);
            c.add(Calendar.DATE, i);
            Date resultdate = c.getTime();
            if (!homefragment3.listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(resultdate))) {
                homefragment3.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(resultdate)));
            }
        }



        for (int k = 0; k <calendarlayout.getChildCount(); k++) {

            LinearLayout row = (LinearLayout)calendarlayout.getChildAt(k);
            for (int j = 0; j < 7; j++) {


                MyViewRange day = (MyViewRange) row.getChildAt(j);

                if(!day.daystring .equals("")) {

                    Date temp = Utilty.georgtodate(day.getGeorgiandate());
                    // The test includes the entry and excludes the exit, so the exit day itself is
                    // neither checked for reservemain nor selected here; it can still be selected
                    // on redraw through listreserve.
                    if (temp.getTime() >=start.getTime() && temp.getTime()<end.getTime() ) {
                        if(day.reservemain)
                        {

                            homefragment3.inerstartday="";
                            homefragment3.inerendday="";
                            startDateText.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            exitDateText.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            // clearmonth also empties listreserve, taking back the dates added
                            // above.
                            clearmonth(calendarlayout);
                            // Tells the listener to leave the exit label unset and not to start a
                            // new selection on this click.
                            homefragment3.checkreserve=true;
                            Utilty.showmessage(activity,"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                            // rangeDrawn makes the rebind draw every month at once.
                            pendingDraw = false;
                            rangeDrawn = true;
                            notifyDataSetChanged();
                            return;
                        }

                       day.select();
                    }
                }

            }

        }
        // Rebinding with rangeDrawn set draws all four months again, which selects the part of the
        // range lying in months other than this one from listreserve.
        pendingDraw = false;
        rangeDrawn = true;
        notifyDataSetChanged();


    }

    @Override
    public int getItemViewType(int position) {
        return WithImage ;
    }

    @Override
    public int getItemCount() {
        // Fixed at four, matching the four months and the indexes 0 to 3 handled in drawmonth.
        return 4;

    }

    /**
     * Keeps the day grid and the month title of one item; the week header views are looked up but
     * not kept.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout daysContainer;
        TextView monthTitle;

        public ImageViewHolder(View itemView) {
            super(itemView);

            daysContainer = (LinearLayout)itemView.findViewById(R.id.llDaysContainer);
            LinearLayout titleWeekContainer=(LinearLayout)itemView.findViewById(R.id.llTitleWeekContainer);
            LinearLayout weekContainer=(LinearLayout)itemView.findViewById(R.id.weekid);


         monthTitle=(TextView)itemView.findViewById(R.id.month);
        }
    }

    /**
     * Pads to two digits for the date strings: 5 gives "05" and 12 gives "12".
     */
    public String getstringmonth(int index)

    {
        String result="";

        String temp= Integer.toString(index);
        if(index<10)
        {
            result="0"+temp;
        }
        else
            result=temp;

        return result;
    }

    /**
     * Returns the plain decimal form with no padding: 5 gives "5".
     */
    public String getstringmonthwithoutzero(int index)

    {
        String result="";

        String temp= Integer.toString(index);


        result=temp;

        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case WithImage :
                View v1 = inflater.inflate(R.layout.calendarrange_item, parent, false);
                viewHolder = new ImageViewHolder(v1);
                break;
            case WithoutImage   :

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder comes from the WithImage case.
        ImageViewHolder vh0 = (ImageViewHolder) holder;


            LinearLayout daysContainer = vh0.daysContainer;

        TextView mtitle=vh0.monthTitle;
        mtitle.setVisibility(View.VISIBLE);

        // Each set flag calls drawmonth once more, so with several flags set a month is drawn more
        // than once in one bind.
        if (rangeDrawn) {
            drawmonth(daysContainer, position,mtitle);
        }
        if (reLoad) {
            drawmonth(daysContainer, position,mtitle);
        }
        if (monthsNeedRedraw) {
            drawmonth(daysContainer, position,mtitle);
        }
        // While pendingDraw is still true, the draw is posted 200 ms later on a Handler for the
        // current thread's looper, using the position and views captured here.
        if (pendingDraw) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawmonth(daysContainer, position,mtitle);
                }
            }, 200);
        }




    }


}
