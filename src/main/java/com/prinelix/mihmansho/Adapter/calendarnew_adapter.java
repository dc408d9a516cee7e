/*
 * A RecyclerView adapter that draws one month grid of tappable day cells per item and turns taps
 * into a start/end stay range. Each item's CalendarDatum list fills the grid, and the item
 * position (0 to 3) picks which PersianCalendar field gives that month's year and month. The
 * selection lives in static fields of kharidhome2 shared by every month: startday/endday,
 * listreserve (selected dates), reservemain (booked dates), reservemainemptty and checkreserve.
 * The first tap sets startday; the next tap sets endday, checks reservemain for a booked day
 * inside the range, and either marks the range through drawonmonthrange or clears everything. The
 * adapter's boolean flags then decide how onBindViewHolder redraws after notifyDataSetChanged.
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
import com.prinelix.mihmansho.Fragment.kharidhome2;
import com.prinelix.mihmansho.Model.CalendarDatum;
import com.prinelix.mihmansho.Model.nextmonthitem;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyViewmihman;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Item views are LinearLayouts of week rows, each holding exactly seven MyViewmihman cells. Every
 * loop below casts the children on that assumption.
 */
public class calendarnew_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns WithImage for every position, so onCreateViewHolder only ever takes
     * the WithImage case.
     */
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    /**
     * redrawRange is set by drawonmonthrange so the next bind redraws at once and shows the new
     * selection. clearstart, clearfirst and empty turn it off.
     */
    boolean redrawRange = false;
    /**
     * While true, each bind draws its month 200 ms later through a Handler. Every clear or range
     * method sets it to false, so from then on binds draw immediately.
     */
    boolean useDelayedDraw = true;
    /**
     * Set by clearstart, clearfirst and empty so the next bind redraws the month immediately.
     */
    boolean redrawAfterClear = false;
    /**
     * Set by clearmonth so the next bind redraws the month immediately.
     */
    boolean redrawAfterMonthClear = false;
    /**
     * Static, so it is shared by all adapter instances. When true, drawmonth reserves only cells
     * whose dates are already in reservemain and adds no new dates. clearstart, clearfirst and
     * clearmonth set it back to false.
     */
    public static boolean empty;
    /**
     * Day of month compared with CalendarDatum.getDay in month 0. Earlier days are disabled, and
     * the equal day gets the today style.
     */
    int todayDay;
    /**
     * Written by drawmonth with the weekday name of day 1 of the month being drawn. It decides how
     * many leading cells of the first row stay blank.
     */
    String firstDayOfWeek;
    /**
     * Holds the position number passed with the most recent range tap.
     */
    int rangeDay;
    /**
     * The code adds 1 to getPersianMonth before using it as a month number, both for titles and
     * for building the date strings that taps produce.
     */
    PersianCalendar firstMonth, secondMonth;
    PersianCalendar thirdMonth, fourthMonth;
    /**
     * One entry per month item. Its getCalendarData list supplies one CalendarDatum per day, in
     * order.
     */
    List<nextmonthitem> items;
    Activity activity;
    /**
     * Label for the start of the range. It shows the picked date, or is reset to its placeholder
     * text when the selection is cleared.
     */
    TextView startDateView;
    TextView endDateView;
    /**
     * When true, today's cell in month 0 also gets setIslastsecond with that day's new price and
     * price.
     */
    boolean lastSecondEnabled=false;
    /**
     * Holds the days container and the month title label that drawmonth fills.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout daysContainer;

        TextView monthTitle;

        public ImageViewHolder(View itemView) {
            super(itemView);
            daysContainer = itemView.findViewById(R.id.llDaysContainer);
            LinearLayout weekDaysContainer = itemView.findViewById(R.id.llTitleWeekContainer);
            LinearLayout weekdays = itemView.findViewById(R.id.weekid);
            monthTitle = itemView.findViewById(R.id.month);
        }
    }

    /**
     * Walks every filled cell (non-empty daystring) and calls unselect on the one whose
     * persiandate equals date. The match is an exact string comparison, so date must use the same
     * zero-padded year/MM/DD form the cells store.
     */
    public void clearstart(String date, LinearLayout daysContainer) {

        for (int e = 0; e < daysContainer.getChildCount(); e++) {
            LinearLayout weekDayContainer = (LinearLayout) daysContainer.getChildAt(e);
            for (int k = 0; k < 7; k++) {
                MyViewmihman dayView = ((MyViewmihman) weekDayContainer.getChildAt(k));

                if (!dayView.daystring.equals("")) {
                    if (dayView.persiandate.equals(date)) {
                        dayView.unselect();

                    }
                }
            }
        }
        // These flags make the next bind redraw this month at once, through redrawAfterClear,
        // instead of waiting for the delayed draw.
        empty = false;
        redrawAfterClear = true;
        useDelayedDraw = false;
        redrawRange = false;
        notifyDataSetChanged();

    }

    public calendarnew_adapter(List<nextmonthitem> items, Activity activity, int todayDay, PersianCalendar firstMonth, PersianCalendar secondMonth, PersianCalendar thirdMonth, PersianCalendar fourthMonth, TextView startday, TextView endday, boolean lastSecond) {
        this.firstMonth = firstMonth;
        this.secondMonth = secondMonth;
        this.thirdMonth = thirdMonth;
        this.fourthMonth = fourthMonth;
        this.items = items;
        this.activity = activity;
        this.todayDay = todayDay;
        this.startDateView = startday;
        this.endDateView = endday;
        this.lastSecondEnabled=lastSecond;

    }


    /**
     * Finds the first filled cell after the one whose persiandate equals date, in row-then-column
     * order, that is also in kharidhome2.reservemain. It stores that cell's date in clearfirstdate
     * and clears its reserveboolean. For example, with the 10th tapped and the 14th and 20th
     * booked, clearfirstdate becomes the 14th.
     */
    public void clearfirst(String date, LinearLayout daysContainer) {
        boolean haserower = false;

        for (int e = 0; e < daysContainer.getChildCount(); e++) {
            LinearLayout weekDayContainer = (LinearLayout) daysContainer.getChildAt(e);
            for (int k = 0; k < 7; k++) {
                MyViewmihman dayView = ((MyViewmihman) weekDayContainer.getChildAt(k));
                if (!dayView.daystring.equals("")) {
                    // The check runs before the match test in the same pass, so the tapped cell
                    // itself is never picked. Resetting haserower afterwards limits the pick to
                    // the first booked cell found.
                    if (haserower) {
                        if (kharidhome2.reservemain.contains(dayView.persiandate)) {
                            kharidhome2.clearfirstdate = dayView.persiandate;
                            dayView.reserveboolean = false;
                            haserower = false;

                        }
                    }
                    if (dayView.persiandate.equals(date)) {
                        haserower = true;

                    }
                }
            }
        }


        empty = false;
        redrawAfterClear = true;
        useDelayedDraw = false;
        redrawRange = false;
        notifyDataSetChanged();

    }


    /**
     * Converts the tapped Persian date to a Date, then looks for the first cell later than that
     * day which has its reservemain flag set and whose date is in kharidhome2.reservemain. It adds
     * that date to reservemainemptty. Only the flags change here; the redraw waits for the
     * adapter's next bind.
     */
    public void empty(String dayclick, LinearLayout daysContainer) {

        Date day = Utilty.georgtodate(Utilty.converttogeorgian(dayclick));

        boolean haserower = false;
        for (int e = 0; e < daysContainer.getChildCount(); e++) {

            // The break inside the inner loop leaves only the week row, so this check stops the
            // outer loop on the next pass.
            if (haserower) break;
            LinearLayout weekDayContainer = (LinearLayout) daysContainer.getChildAt(e);
            for (int k = 0; k < 7; k++) {
                MyViewmihman dayView = ((MyViewmihman) weekDayContainer.getChildAt(k));

                if (!dayView.daystring.equals("")) {

                    Date cellDate = Utilty.georgtodate(dayView.georgiandate);
                    if (dayView.reservemain) {
                        if (cellDate.getTime() > day.getTime())
                            if (kharidhome2.reservemain.contains(dayView.persiandate)) {
                                if (!haserower) {
                                    kharidhome2.reservemainemptty.add(dayView.persiandate);
                                    haserower = true;
                                    break;
                                }
                            }
                    }

                }
            }
        }

        redrawAfterClear = true;
        useDelayedDraw = false;
        redrawRange = false;

    }

    public void clearready(LinearLayout daysContainer) {

        for (int e = 0; e < daysContainer.getChildCount(); e++) {
            LinearLayout weekDayContainer = (LinearLayout) daysContainer.getChildAt(e);
            for (int k = 0; k < 7; k++) {
                MyViewmihman dayView = ((MyViewmihman) weekDayContainer.getChildAt(k));

            }
        }

    }

    /**
     * Resets the grid to its unselected state. listreserve is static, so emptying it drops the
     * selection in every month, not just this one. Each filled cell then goes back to reserve() if
     * it is a booked cell, or unselect() otherwise.
     */
    public void clearmonth(LinearLayout daysContainer) {
        kharidhome2.listreserve.clear();
        for (int e = 0; e < daysContainer.getChildCount(); e++) {
            LinearLayout weekDayContainer = (LinearLayout) daysContainer.getChildAt(e);
            for (int k = 0; k < 7; k++) {
                MyViewmihman dayView = ((MyViewmihman) weekDayContainer.getChildAt(k));
                if (!dayView.daystring.equals("")) {
                    if (dayView.reservemain) {
                        dayView.reserve();

                    }
                    if (!dayView.reservemain) {
                        dayView.unselect();

                    }

                    // Runs after the reserve/unselect step so that disabled cells end up with the
                    // disabled-month look instead.
                    if (dayView.disable) {
                        dayView.setdisablemonth();
                    }
                }
            }
        }
        // redrawAfterMonthClear makes every later bind redraw immediately. Clearing empty lets
        // drawmonth add booked dates to reservemain again.
        redrawAfterMonthClear = true;
        useDelayedDraw = false;
        empty = false;
        notifyDataSetChanged();

    }

    // هر زمان که آیتمی در این مکان نیاز بود ایجاد شود، متود زیر اجرا می شود
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For any view type other than WithImage this stays null. getItemViewType never returns
        // one.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case WithImage:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendarnew_item, parent, false);
                viewHolder = new ImageViewHolder(v);

                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position doubles as drawmonth's monthIndex, so it must be 0 to 3 to select one of
        // the four PersianCalendar fields.
        final ImageViewHolder currentImageViewHolder = (ImageViewHolder) holder;
        final LinearLayout daysContainer2 = currentImageViewHolder.daysContainer;
        final TextView monthname = currentImageViewHolder.monthTitle;
        monthname.setVisibility(View.VISIBLE);

        // The three flags are checked independently, so a bind can draw the same month up to three
        // times immediately, and once more after the delay.
        if (redrawRange) {
            drawmonth(items.get(position).getCalendarData(), daysContainer2, position, monthname);
        }

        if (redrawAfterMonthClear) {
            drawmonth(items.get(position).getCalendarData(), daysContainer2, position, monthname);
        }
        if (redrawAfterClear) {
            drawmonth(items.get(position).getCalendarData(), daysContainer2, position, monthname);

        }

        if (useDelayedDraw) {
            // new Handler() attaches to the looper of the binding thread. The Runnable keeps this
            // position and container, then redraws them 200 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    {
                        drawmonth(items.get(position).getCalendarData(), daysContainer2, position, monthname);
                    }
                }
            }, 200);
        }
    }

    // متودی که تعداد ایتم های اضافه شده را نشان میدهد
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fills the week rows of one month. monthIndex must be 0 to 3, and it picks which
     * PersianCalendar field supplies the year and month. calendarData is read in order, one entry
     * per day, and dayIndex counts how many days have been placed.
     */
    public void drawmonth(List<CalendarDatum> calendarData, final LinearLayout daysContainer, final int monthIndex, final TextView title) {
        // Advances only when a cell receives a day, so it always points at the next unused
        // CalendarDatum.
        int dayIndex = 0;


        // Stays null if monthIndex is not 0 to 3, and the weekday lookup below then fails.
        com.prinelix.mihmansho.Util.PersianCalendar persianCalendar = null;
        if (monthIndex == 0) {
            // Builds day 1 of the shown month. The title is the month name, two spaces, and the
            // year in Persian digits.
            persianCalendar = new com.prinelix.mihmansho.Util.PersianCalendar(firstMonth.getPersianYear(), firstMonth.getPersianMonth() + 1, 1);
            title.setText(FormatHelper.getmonthname(persianCalendar.getMonth()) + "  " + FormatHelper.toPersianNumber2(Integer.toString(persianCalendar.getYear())));
        }
        if (monthIndex == 1) {
            persianCalendar = new com.prinelix.mihmansho.Util.PersianCalendar(secondMonth.getPersianYear(), secondMonth.getPersianMonth() + 1, 1);
            title.setText(FormatHelper.getmonthname(persianCalendar.getMonth()) + "  " + FormatHelper.toPersianNumber2(Integer.toString(persianCalendar.getYear())));
        }
        if (monthIndex == 2) {
            persianCalendar = new com.prinelix.mihmansho.Util.PersianCalendar(thirdMonth.getPersianYear(), thirdMonth.getPersianMonth() + 1, 1);
            title.setText(FormatHelper.getmonthname(persianCalendar.getMonth()) + "  " + FormatHelper.toPersianNumber2(Integer.toString(persianCalendar.getYear())));
        }
        if (monthIndex == 3) {
            persianCalendar = new com.prinelix.mihmansho.Util.PersianCalendar(fourthMonth.getPersianYear(), fourthMonth.getPersianMonth() + 1, 1);
            title.setText(FormatHelper.getmonthname(persianCalendar.getMonth()) + "  " + FormatHelper.toPersianNumber2(Integer.toString(persianCalendar.getYear())));
        }
        // The weekday of day 1 comes from converting that Persian date to a Gregorian calendar.
        // The result is compared below against the seven Persian weekday names.
        firstDayOfWeek = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(persianCalendar).getTime());

        // Every cell is first blanked with empty strings and disabled. Leading cells skipped by
        // the offset, and cells after the data runs out, stay that way.
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            final LinearLayout weekDaysContainer = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                final MyViewmihman myViewmihman = ((MyViewmihman) weekDaysContainer.getChildAt(j));
                if (monthIndex == 0)
                    myViewmihman.setnumber("", "", "", firstMonth, monthIndex);
                if (monthIndex == 1)
                    myViewmihman.setnumber("", "", "", secondMonth, monthIndex);
                if (monthIndex == 2)
                    myViewmihman.setnumber("", "", "", thirdMonth, monthIndex);
                if (monthIndex == 3)
                    myViewmihman.setnumber("", "", "", fourthMonth, monthIndex);

                myViewmihman.setdisable();


                // leave the cells before the month's first weekday empty
                if (i == 0) {
                    if (firstDayOfWeek.equals("شنبه")) {
                    }
                    if (firstDayOfWeek.equals("یکشنبه") && j < 1) {
                        continue;

                    }
                    if (firstDayOfWeek.equals("دوشنبه") && j < 2) {
                        continue;

                    }
                    if (firstDayOfWeek.equals("سه شنبه") && j < 3) {
                        continue;

                    }
                    if (firstDayOfWeek.equals("چهارشنبه") && j < 4) {
                        continue;

                    }
                    if (firstDayOfWeek.equals("پنج شنبه") && j < 5) {
                        continue;

                    }
                    if (firstDayOfWeek.equals("جمعه") && j < 6) {
                        continue;

                    }
                }


                // Once all entries are placed, the remaining cells keep the blank, disabled state
                // set above.
                if (dayIndex < calendarData.size()) {
                    if (monthIndex == 0)
                        myViewmihman.setnumber(FormatHelper.toPersianNumber2(calendarData.get(dayIndex).getDay().toString()), calendarData.get(dayIndex).getPrice(), calendarData.get(dayIndex).getNewPrice(), firstMonth, monthIndex);
                    if (monthIndex == 1)
                        myViewmihman.setnumber(FormatHelper.toPersianNumber2(calendarData.get(dayIndex).getDay().toString()), calendarData.get(dayIndex).getPrice(), calendarData.get(dayIndex).getNewPrice(), secondMonth, monthIndex);
                    if (monthIndex == 2)
                        myViewmihman.setnumber(FormatHelper.toPersianNumber2(calendarData.get(dayIndex).getDay().toString()), calendarData.get(dayIndex).getPrice(), calendarData.get(dayIndex).getNewPrice(), thirdMonth, monthIndex);
                    if (monthIndex == 3)
                        myViewmihman.setnumber(FormatHelper.toPersianNumber2(calendarData.get(dayIndex).getDay().toString()), calendarData.get(dayIndex).getPrice(), calendarData.get(dayIndex).getNewPrice(), fourthMonth, monthIndex);

                    myViewmihman.setavailable();
                    if (monthIndex == 0) {

                        // Only month 0 disables days before todayDay. Disabled cells skip holiday
                        // styling.
                        if (calendarData.get(dayIndex).getDay() < todayDay) {
                            myViewmihman.setdisablemonth();
                        } else if (!myViewmihman.disable) {
                            if (calendarData.get(dayIndex).getHolyDay())
                                myViewmihman.setHolyDay();
                            // Column 6 (Friday) is styled as a holiday even when the CalendarDatum
                            // does not flag it.
                            if (j == 6)
                                myViewmihman.setHolyDay();
                        }

                        if (calendarData.get(dayIndex).getDay() == todayDay) {
                            myViewmihman.settoday();
                            if(lastSecondEnabled)
                                myViewmihman.setIslastsecond(true,calendarData.get(dayIndex).getNewPrice(),calendarData.get(dayIndex).getPrice());
                        }
                    } else {
                        // Later months have no past-day check, so only their data flags and column
                        // 6 affect styling.
                        if (!myViewmihman.disable) {
                            if (calendarData.get(dayIndex).getHolyDay())
                                myViewmihman.setHolyDay();
                            if (j == 6)
                                myViewmihman.setHolyDay();
                        }

                    }

                    // Applied after holiday styling, so an unavailable day always ends with the
                    // disabled-month look.
                    if (calendarData.get(dayIndex).getUnAvailable())
                        myViewmihman.setdisablemonth();

                    // Restores the shared selection on every redraw. This is how range days in
                    // other months, and the end day, become selected after notifyDataSetChanged.
                    if (kharidhome2.listreserve.size() != 0) {
                        if (kharidhome2.listreserve.contains(myViewmihman.persiandate)) {
                             myViewmihman.select();
                        }
                    }

                    if (calendarData.get(dayIndex).getReserved()) {
                        // A reserved day gets the start mark only when the previous day is not
                        // reserved, and its date goes once into reservemainemptty. The first entry
                        // of the month (dayIndex 0) is never marked.
                        if (dayIndex > 0) {
                            if (!calendarData.get(dayIndex - 1).getReserved()) {
                                myViewmihman.setmark(true);

                                  if (!kharidhome2.reservemainemptty.contains(myViewmihman.persiandate))
                                        kharidhome2.reservemainemptty.add(myViewmihman.persiandate);
                            } else
                                myViewmihman.setmark(false);

                            // Inside the dayIndex > 0 branch, so it applies only to reserved days
                            // that are not the first entry.
                            if (calendarData.get(dayIndex).getDay() == todayDay)
                                myViewmihman.setpasttoday();
                        }
                    }

                    // In empty mode a reserved, enabled cell is reserved only if reservemain
                    // already lists its date.
                    if (empty) {

                        if (calendarData.get(dayIndex).getReserved() && !myViewmihman.disable)

                            if (kharidhome2.reservemain.contains (new String(myViewmihman.persiandate)))
                            myViewmihman.reserve();
                    } else {
                        // Normal mode reserves every reserved, enabled cell and records its date
                        // once in reservemain. The tap handler's range check scans that list, so
                        // it covers the booked days of every month drawn so far.
                        if (calendarData.get(dayIndex).getReserved() && !myViewmihman.disable) {
                            myViewmihman.reserve();

                            if (!kharidhome2.reservemain.contains(new String(myViewmihman.persiandate)))
                                kharidhome2.reservemain.add(new String(myViewmihman.persiandate));
                        }
                    }

                    // The ready-reserve style is never applied to disabled cells.
                    if (!myViewmihman.disable) {
                        if (calendarData.get(dayIndex).getReadyReserve()) {
                            myViewmihman.setReadyReserve();
                        }
                    }


                    // A new listener replaces the old one on each draw. It captures monthIndex and
                    // daysContainer, so a tap changes this month's grid and builds dates from this
                    // month's PersianCalendar.
                    myViewmihman.setlistener(new MyViewmihman.CalendarListener() {
                        @Override
                        public void onDateRangeSelected(String dayClicked, int positionclicked) {
                            rangeDay = positionclicked;
                            // Turned true only when a booked day clears the selection during this
                            // tap. That stops the final block from treating the same tap as a new
                            // start.
                            kharidhome2.checkreserve = false;
                            // A tap after a full range clears both ends. This tap then skips the
                            // next block and becomes the new start in the final block. For
                            // example, with the 3rd to 6th picked, tapping the 10th starts a new
                            // range at the 10th.
                            if (!kharidhome2.startday.equals("") && !kharidhome2.endday.equals("")) {
                                kharidhome2.endday = "";
                                kharidhome2.startday = "";
                                startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            }
                            if (!kharidhome2.startday.equals("") && kharidhome2.endday.equals("")) {

                                if (monthIndex == 0) {
                                    // dayClicked may hold Persian digits, so it goes through
                                    // ToEnglishNumber and parseInt, then is zero-padded. For
                                    // example, "۷" becomes 7, then "07", giving year/MM/07 before
                                    // conversion.
                                    kharidhome2.endday = Utilty.converttogeorgian(firstMonth.getPersianYear() + "/" + getstringmonth(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                    Date startday = Utilty.georgtodate(kharidhome2.startday);
                                    Date endday = Utilty.georgtodate(kharidhome2.endday);

                                    // An end on the same day as the start is accepted.
                                    if (endday.getTime() >= startday.getTime()) {

                                        boolean rangeIsFree = true;
                                        startday = Utilty.georgtodate(kharidhome2.startday);
                                        endday = Utilty.georgtodate(kharidhome2.endday);
                                        // A booked date d conflicts when start <= d < end. The end
                                        // day is excluded, so a stay may end on a booked day. For
                                        // example, with start 10 and end 14, a booking on the 14th
                                        // passes and one on the 12th fails.
                                        for (int q = 0; q < kharidhome2.reservemain.size(); q++) {
                                            Date cntrl = Utilty.georgtodate(Utilty.converttogeorgian(kharidhome2.reservemain.get(q)));
                                            if (cntrl.getTime() >= startday.getTime() && cntrl.getTime() < endday.getTime()) {
                                                rangeIsFree = false;
                                                kharidhome2.startday = "";
                                                kharidhome2.endday = "";
                                                startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                                endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                                // clearmonth empties listreserve and restores the
                                                // grid. checkreserve then keeps this tap from
                                                // becoming a new start, and the break stops at the
                                                // first conflict.
                                                clearmonth(daysContainer);
                                                kharidhome2.checkreserve = true;
                                                Utilty.showmessage(activity, "متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                                                break;
                                            }
                                        }
                                        if (rangeIsFree) {
                                            // drawonmonthrange may still find a booked cell in
                                            // this grid and clear the selection itself. The end
                                            // label is set either way.
                                            drawonmonthrange(daysContainer);
                                            endDateView.setText(FormatHelper.toPersianNumber2(firstMonth.getPersianYear() + "/" + getstringmonth(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        }
                                        kharidhome2.clearfirstdate = "";
                                    } else {
                                        kharidhome2.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday));

                                        clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday), daysContainer);
                                        kharidhome2.endday = "";
                                        kharidhome2.startday = "";
                                        kharidhome2.startday = Utilty.converttogeorgian(firstMonth.getPersianYear() + "/" + getstringmonth(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                        // The date is rebuilt with getPersianDate so it matches
                                        // the form drawonmonthrange stores in listreserve. The
                                        // contains check keeps it from being added twice.
                                        if (!kharidhome2.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday)))))
                                            kharidhome2.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday))));

                                        startDateView.setText(FormatHelper.toPersianNumber2(firstMonth.getPersianYear() + "/" + getstringmonth(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    }

                                }


                                // Same flow as month 0, with dates built from secondMonth.
                                if (monthIndex == 1) {

                                    kharidhome2.endday = Utilty.converttogeorgian(secondMonth.getPersianYear() + "/" + getstringmonth(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                    Date startday = Utilty.georgtodate(kharidhome2.startday);
                                    Date endday = Utilty.georgtodate(kharidhome2.endday);

                                    if (endday.getTime() >= startday.getTime()) {
                                        boolean rangeIsFree = true;
                                        startday = Utilty.georgtodate(kharidhome2.startday);
                                        endday = Utilty.georgtodate(kharidhome2.endday);
                                        for (int q = 0; q < kharidhome2.reservemain.size(); q++) {
                                            Date cntrl = Utilty.georgtodate(Utilty.converttogeorgian(kharidhome2.reservemain.get(q)));
                                            if (cntrl.getTime() >= startday.getTime() && cntrl.getTime() < endday.getTime()) {
                                                rangeIsFree = false;
                                                kharidhome2.startday = "";
                                                kharidhome2.endday = "";
                                                startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                                endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                                clearmonth(daysContainer);
                                                kharidhome2.checkreserve = true;
                                                Utilty.showmessage(activity, "متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                                                break;
                                            }
                                        }

                                        if (rangeIsFree) {
                                            drawonmonthrange(daysContainer);
                                            endDateView.setText(FormatHelper.toPersianNumber2(secondMonth.getPersianYear() + "/" + getstringmonth(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        }

                                        kharidhome2.clearfirstdate = "";
                                    } else {
                                        kharidhome2.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday));
                                        clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday), daysContainer);
                                        kharidhome2.endday = "";
                                        kharidhome2.startday = "";
                                        kharidhome2.startday = Utilty.converttogeorgian(secondMonth.getPersianYear() + "/" + getstringmonth(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                        if (!kharidhome2.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday)))))
                                            kharidhome2.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday))));


                                        startDateView.setText(FormatHelper.toPersianNumber2(secondMonth.getPersianYear() + "/" + getstringmonth(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    }

                                }


                                // Same flow as month 0, with dates built from thirdMonth.
                                if (monthIndex == 2) {

                                    kharidhome2.endday = Utilty.converttogeorgian(thirdMonth.getPersianYear() + "/" + getstringmonth(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                    Date startday = Utilty.georgtodate(kharidhome2.startday);
                                    Date endday = Utilty.georgtodate(kharidhome2.endday);

                                    if (endday.getTime() >= startday.getTime()) {

                                        boolean rangeIsFree = true;
                                        startday = Utilty.georgtodate(kharidhome2.startday);
                                        endday = Utilty.georgtodate(kharidhome2.endday);
                                        for (int q = 0; q < kharidhome2.reservemain.size(); q++) {
                                            Date cntrl = Utilty.georgtodate(Utilty.converttogeorgian(kharidhome2.reservemain.get(q)));
                                            if (cntrl.getTime() >= startday.getTime() && cntrl.getTime() < endday.getTime()) {
                                                rangeIsFree = false;
                                                kharidhome2.startday = "";
                                                kharidhome2.endday = "";
                                                startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                                endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                                clearmonth(daysContainer);
                                                kharidhome2.checkreserve = true;
                                                Utilty.showmessage(activity, "متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                                                break;
                                            }
                                        }

                                        if (rangeIsFree) {
                                            drawonmonthrange(daysContainer);
                                            endDateView.setText(FormatHelper.toPersianNumber2(thirdMonth.getPersianYear() + "/" + getstringmonth(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        }

                                        kharidhome2.clearfirstdate = "";
                                    } else {
                                        kharidhome2.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday));
                                        clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday), daysContainer);
                                        kharidhome2.endday = "";
                                        kharidhome2.startday = "";
                                        kharidhome2.startday = Utilty.converttogeorgian(thirdMonth.getPersianYear() + "/" + getstringmonth(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                        if (!kharidhome2.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday)))))
                                            kharidhome2.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday))));


                                        startDateView.setText(FormatHelper.toPersianNumber2(thirdMonth.getPersianYear() + "/" + getstringmonth(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    }

                                }


                                // Same flow as month 0, with dates built from fourthMonth.
                                if (monthIndex == 3) {

                                    kharidhome2.endday = Utilty.converttogeorgian(fourthMonth.getPersianYear() + "/" + getstringmonth(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                    Date startday = Utilty.georgtodate(kharidhome2.startday);
                                    Date endday = Utilty.georgtodate(kharidhome2.endday);

                                    if (endday.getTime() >= startday.getTime()) {

                                        boolean rangeIsFree = true;
                                        startday = Utilty.georgtodate(kharidhome2.startday);
                                        endday = Utilty.georgtodate(kharidhome2.endday);
                                        for (int q = 0; q < kharidhome2.reservemain.size(); q++) {
                                            Date cntrl = Utilty.georgtodate(Utilty.converttogeorgian(kharidhome2.reservemain.get(q)));
                                            if (cntrl.getTime() >= startday.getTime() && cntrl.getTime() < endday.getTime()) {
                                                rangeIsFree = false;
                                                kharidhome2.startday = "";
                                                kharidhome2.endday = "";
                                                startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                                                endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                                clearmonth(daysContainer);
                                                kharidhome2.checkreserve = true;
                                                Utilty.showmessage(activity, "متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                                                break;
                                            }
                                        }

                                        if (rangeIsFree) {
                                            drawonmonthrange(daysContainer);
                                            endDateView.setText(FormatHelper.toPersianNumber2(fourthMonth.getPersianYear() + "/" + getstringmonth(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        }
                                        kharidhome2.clearfirstdate = "";
                                    } else {
                                        kharidhome2.listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday));
                                        clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(startday), daysContainer);
                                        kharidhome2.endday = "";
                                        kharidhome2.startday = "";
                                        kharidhome2.startday = Utilty.converttogeorgian(fourthMonth.getPersianYear() + "/" + getstringmonth(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));

                                        if (!kharidhome2.listreserve.contains(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday)))))
                                            kharidhome2.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday))));


                                        startDateView.setText(FormatHelper.toPersianNumber2(fourthMonth.getPersianYear() + "/" + getstringmonth(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                        endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    }

                                }
                            }


                            // Reached after the blocks above, so it catches a first tap and a tap
                            // that just cleared a full range. A tap that moved the start has
                            // already filled startday and does not enter.
                            if (kharidhome2.startday.equals("") && kharidhome2.endday.equals("") && !kharidhome2.checkreserve) {
                                if (monthIndex == 0) {
                                    kharidhome2.startday = Utilty.converttogeorgian(firstMonth.getPersianYear() + "/" + getstringmonth(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));
                                    startDateView.setText(FormatHelper.toPersianNumber2(firstMonth.getPersianYear() + "/" + getstringmonth(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                    endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    // clearfirst records in clearfirstdate the first booked day
                                    // after the new start, then triggers a redraw. Its month part
                                    // is padded like the other date strings.
                                    clearfirst(firstMonth.getPersianYear() + "/" + getstringmonthwithoutzero(firstMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))), daysContainer);
                                }
                                if (monthIndex == 1) {
                                    kharidhome2.startday = Utilty.converttogeorgian(secondMonth.getPersianYear() + "/" + getstringmonth(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));
                                    startDateView.setText(FormatHelper.toPersianNumber2(secondMonth.getPersianYear() + "/" + getstringmonth(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                    endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    clearfirst(secondMonth.getPersianYear() + "/" + getstringmonthwithoutzero(secondMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))), daysContainer);

                                }
                                if (monthIndex == 2) {
                                    kharidhome2.startday = Utilty.converttogeorgian(thirdMonth.getPersianYear() + "/" + getstringmonth(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));
                                    startDateView.setText(FormatHelper.toPersianNumber2(thirdMonth.getPersianYear() + "/" + getstringmonth(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                    endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    clearfirst(thirdMonth.getPersianYear() + "/" + getstringmonthwithoutzero(thirdMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))), daysContainer);

                                }
                                if (monthIndex == 3) {
                                    kharidhome2.startday = Utilty.converttogeorgian(fourthMonth.getPersianYear() + "/" + getstringmonth(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))));
                                    startDateView.setText(FormatHelper.toPersianNumber2(fourthMonth.getPersianYear() + "/" + getstringmonth(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked)))));
                                    endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                                    clearfirst(fourthMonth.getPersianYear() + "/" + getstringmonthwithoutzero(fourthMonth.getPersianMonth() + 1) + "/" + getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(dayClicked))), daysContainer);

                                }
                            }


                        }

                        @Override
                        public void onDateSelected(String daystring) {


                        }

                        // Resets both labels and calls clearmonth, which also empties the shared
                        // listreserve.
                        @Override
                        public void onCancel() {

                            startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            clearmonth(daysContainer);

                        }
                    });


                    // Only cells that received a CalendarDatum advance the index.
                    dayIndex++;
                }

            }
        }

    }


    /**
     * First adds every date from startday to endday inclusive to listreserve: the
     * getDifferenceDays count plus one. For example, the 10th to the 13th gives a difference of 3
     * and four dates. It then selects this grid's cells in [start, end), or aborts if one of them
     * is booked.
     */
    public void drawonmonthrange(LinearLayout daysContainer) {
        Date startday = Utilty.georgtodate(kharidhome2.startday);
        Date endday = Utilty.georgtodate(kharidhome2.endday);
        long diff = Utilty.getDifferenceDays(startday, endday);
        for (int f = 0; f < (1 + diff); f++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startday);
            // A fresh Calendar for each step adds f days to the start, so month and year rollovers
            // are handled by Calendar.
            calendar.add(Calendar.DAY_OF_MONTH, f);
            Date d = calendar.getTime();

            if (!kharidhome2.listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(d))) {
                kharidhome2.listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(d)));
            }

        }

        for (int e = 0; e < daysContainer.getChildCount(); e++) {
            LinearLayout weekDayContainer = (LinearLayout) daysContainer.getChildAt(e);
            for (int k = 0; k < 7; k++) {
                MyViewmihman dayView = ((MyViewmihman) weekDayContainer.getChildAt(k));

                if (!dayView.daystring.equals("")) {
                    Date cellDate = Utilty.georgtodate(dayView.getGeorgiandate());
                    // The end day is left out here just as in the tap handler's check. Its cell
                    // still becomes selected on redraw, because its date is in listreserve.
                    if (cellDate.getTime() >= startday.getTime() && cellDate.getTime() < endday.getTime()) {
                        if (dayView.reservemain) {
                            kharidhome2.startday = "";
                            kharidhome2.endday = "";
                            startDateView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endDateView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));
                            // clearmonth empties listreserve, including the dates just added,
                            // before the redraw shows the cleared grid.
                            clearmonth(daysContainer);
                            kharidhome2.checkreserve = true;
                            Utilty.showmessage(activity, "متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                            redrawRange = true;
                            useDelayedDraw = false;
                            notifyDataSetChanged();
                            return;
                        }

                        dayView.select();
                    }
                }
            }
        }

        // redrawRange makes every month redraw immediately, so range days in other months are
        // selected from listreserve.
        redrawRange = true;
        useDelayedDraw = false;
        notifyDataSetChanged();

    }

    /**
     * Zero-pads values below 10: 7 gives "07", and 12 stays "12". It is used for both month and
     * day parts of date strings.
     */
    public String getstringmonth(int s) {
        String ss = Integer.toString(s);
        if (s < 10)
            return "0" + ss;
        else
            return ss;
    }

    /**
     * Returns exactly what getstringmonth returns: 5 gives "05".
     */
    public String getstringmonthwithoutzero(int s) {
        String ss = Integer.toString(s);
        if (s < 10)
            return "0" + ss;
        else
            return ss;
    }
}
