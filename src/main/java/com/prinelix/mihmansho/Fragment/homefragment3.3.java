package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Util.MyViewRange;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendmapitem;
import com.prinelix.mihmansho.event.sendmapitemnew;
import com.prinelix.mihmansho.event.sendvideo;
import com.loginext.easylocationpicker.SelectedLocation;
import com.loginext.easylocationpicker.sendlocation;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.util.GeoPoint;

/**
 * Calendar range picker for reservations. The selection state is held in static fields, so every
 * instance of this fragment shares it and it outlives any one instance.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
     PersianCalendar displayedCalendar;
     PersianCalendar calendarEnd;
     int persianDay;
     int currentMonth;
     /**
      * Persian date strings of the selected days, compared with each cell's persiandate. drawmonth
      * re-selects matching cells, so a selection survives moving between months.
      */
     public static List<String> listreserve = new ArrayList<>();
    /**
     * Gregorian strings from Utilty.converttogeorgian, where "" means unset. When both are set the
     * range is complete, and the next tap starts a new one.
     */
    public static String inerstartday="";
    public static String inerendday="";
    /**
     * Set when a range was rejected for covering a reserved day. It stops that same tap from
     * becoming a new start date, and it is reset at the start of every tap.
     */
    public static boolean checkreserve = false;
     public String startday="" ;
    public String endday="";
     boolean isNearby;
     ImageView clearFilterButton;
    TextView emptyText;
    TextView startTextView;
    TextView endTextView;
     String firstDayName;

     boolean hasRoomFilter;
     GeoPoint location;


    RelativeLayout loadingLayout3;
     LinearLayout daysContainer;
     RelativeLayout containerLayout2;
     TextView monthNameText;
    String exitDateLabel= " تاریخ خروج";
    /**
     * Empties listreserve and unselects every numbered cell except those with reservemain, which
     * keep their reserved look.
     */
    public void clearmonth() {
        listreserve.clear();
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                if (!dayView.daystring.equals("")) {
                    if(dayView.reservemain==false){
                        dayView.unselect();
                    }

                }
            }
        }
    }
    /**
     * Unselects only the cell whose persiandate matches. listreserve is left alone, so the caller
     * must remove the date itself.
     */
    public void clearstart(String date) {

        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                if (!dayView.daystring.equals("")) {
                    if(dayView.persiandate.equals(date)){
                        dayView.unselect();
                    }

                }
            }
        }
    }
     /**
      * Each row of daysContainer must hold at least seven MyViewRange cells. A 31-day month offset
      * by six cells needs 37 cells, so six rows; with fewer rows the trailing days are never
      * drawn.
      */
     public void drawmonth(){
        int counter = 0;
        // getPersianMonth() is treated as zero-based everywhere here, so +1 gives the month number
        // used in date strings.
        com.prinelix.mihmansho.Util.PersianCalendar firstDayOfMonth = new com.prinelix.mihmansho.Util.PersianCalendar(displayedCalendar.getPersianYear(), displayedCalendar.getPersianMonth() + 1, 1);
        String dayName = com.prinelix.mihmansho.Util.PersianCalendar.getDayOfWeek(com.prinelix.mihmansho.Util.PersianCalendar.getGregorianCalendar(firstDayOfMonth).getTime());

        firstDayName = dayName;
        monthNameText.setText(displayedCalendar.getPersianMonthName());

        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                // Every cell is blanked and disabled first, so numbers left from the previous
                // month never remain.
                dayView.setnumber("","",displayedCalendar,0);
                dayView.setdisable();
                // leave the cells before the first weekday of the month empty
                if (i == 0) {
                    if (!dayName.equals("شنبه")) {


                    // Each weekday name leaves one more leading cell blank, from 1 up to 6. The
                    // name tested at 111 leaves none.
                    if (dayName.equals("یکشنبه") && j < 1) continue;
                        if (dayName.equals("دوشنبه") && j < 2) continue;
                        if (dayName.equals("سه شنبه") && j < 3) continue;
                        if (dayName.equals("چهارشنبه") && j < 4) continue;
                        if (dayName.equals("پنج شنبه") && j < 5) continue;
                        if (dayName.equals("جمعه") && j < 6) continue;
                    }
                }

                // Cells past the month's last day stay blank but still run the loop to the end.
                if (counter + 1 > Utilty.getdays(displayedCalendar)) continue;
                counter++;

                dayView.setnumber(FormatHelper.toPersianNumber2(Integer.toString(counter)),"",displayedCalendar,0);
                dayView.setavailable();
                if (displayedCalendar.getPersianMonth() == currentMonth) {
                    // Days before today in the current month are disabled.
                    if (counter < persianDay) {
                        dayView.setdisablemonth();
                    }
                    if (counter == persianDay) {
                        dayView.settoday();
                    }
                }
                // Restores the selection after a redraw.
                if(listreserve.size() != 0) {
                    if (listreserve.contains(dayView.persiandate)) {
                        dayView.select();
                    }
                }
                dayView.setlistener(new MyViewRange.CalendarListener() {
                    @Override
                    public void onDateSelected(String georgiandate) {


                    }

                    // The argument is used as the day-of-month part once its digits are converted
                    // to English ones.
                    @Override
                    public void onDateRangeSelected(String georgiandate, int countday) {

                        checkreserve = false;
                        // A complete range already exists, so it is cleared and this tap falls
                        // through to 188 to begin a new one.
                        if(inerstartday.equals("")==false && inerendday.equals("")==false){

                            inerstartday ="";
                            inerendday="";
                            startTextView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                        }
                        // Only a start exists, so this tap supplies the end.
                        if(inerstartday.equals("")==false && inerendday.equals("")){
                                inerendday=Utilty.converttogeorgian(displayedCalendar.getPersianYear()+"/"+getstringmonth(displayedCalendar.getPersianMonth()+1)+"/"+FormatHelper.ToEnglishNumber(georgiandate));

                            Date datetemp = Utilty.georgtodate(inerstartday);
                            Date datetempend = Utilty.georgtodate(inerendday);
                            // An end earlier than the start is not accepted. The old start is
                            // dropped from listreserve and the grid, and the tapped day becomes
                            // the new start.
                            if(datetempend.getTime() <datetemp.getTime()){
                                    listreserve.remove(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(datetemp));
                                    clearstart(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(datetemp));
                                    inerendday = "";
                                    inerstartday = "";
                                    inerstartday =Utilty.converttogeorgian(displayedCalendar.getPersianYear()+"/"+getstringmonth(displayedCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(georgiandate))));
                                    listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));
                                    startTextView.setText(FormatHelper.toPersianNumber2(displayedCalendar.getPersianYear()+"/"+getstringmonth(displayedCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(georgiandate)))));
                                    endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                            }
                            else{

                                    Date startDate = Utilty.georgtodate(startday);
                                    Date endDate = Utilty.georgtodate(endday);

                                    // Start is not after end, so the days between them are filled
                                    // in and checked for reservations.
                                    drawonmonthrange();
                                    endTextView.setText(FormatHelper.toPersianNumber2(displayedCalendar.getPersianYear()+"/"+getstringmonth(displayedCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(georgiandate)))));
                            }



                            }
                            // Reached when nothing is set and the range was not just rejected. The
                            // tapped day becomes the start.
                            if( inerstartday.equals("") && inerendday.equals("") && !checkreserve){
                            inerstartday=Utilty.converttogeorgian(displayedCalendar.getPersianYear()+"/"+getstringmonth(displayedCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(georgiandate))));
                            startTextView.setText(FormatHelper.toPersianNumber2(displayedCalendar.getPersianYear()+"/"+getstringmonth(displayedCalendar.getPersianMonth()+1)+"/"+getstringmonth(Integer.parseInt(FormatHelper.ToEnglishNumber(georgiandate)))));
                            endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));



                        }
                    }

                    @Override
                    public void onCancel() {
                        clearmonth();
                    }
                });


            }
        }
        // The loading overlay is hidden only after every cell is drawn.
        loadingLayout3.setVisibility(View.GONE);
        // Runs on every call, so two calls advance calendarEnd by two months.
        calendarEnd.setPersianMonth(calendarEnd.getPersianMonth()+1);

    }

     /**
      * Adds every day from start through end to listreserve, skipping days already there. The +1
      * includes both ends: the 1st to the 3rd gives a difference of 2 and three days.
      */
     public void drawonmonthrange(){
        Date date1 = Utilty.georgtodate(inerstartday);
        Date date2 = Utilty.georgtodate(inerendday);

        long differenceInDays = Utilty.getDifferenceDays(date1,date2);
        for (int i = 0; i < differenceInDays + 1 ; i++) {

            // A fresh Calendar for each day keeps every offset counted from the start date.
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.DATE,i);
            Date result = c.getTime();
            if(listreserve.contains(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(result)) ==false){
                listreserve.add(new String(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(result)));
            }


        }
        // Only cells of the shown month are checked for reservations.
        for (int i = 0; i < daysContainer.getChildCount(); i++) {
            LinearLayout weekLayout = (LinearLayout) daysContainer.getChildAt(i);
            for (int j = 0; j < 7; j++) {
                MyViewRange dayView = (MyViewRange) weekLayout.getChildAt(j);
                if (!dayView.daystring.equals("")) {
                   Date ggg = Utilty.georgtodate(dayView.getGeorgiandate());
                    if(ggg.getTime() >= date1.getTime() && ggg.getTime() <= date2.getTime()){
                        // One reserved day rejects the whole range. clearmonth also removes the
                        // days just added and unselects cells already selected in this loop, and
                        // the return stops further selection.
                        if (dayView.reservemain==true){

                            inerstartday="";
                            inerendday = "";

                            startTextView.setText(FormatHelper.toPersianNumber2("تاریخ ورود"));
                            endTextView.setText(FormatHelper.toPersianNumber2("تاریخ خروج"));

                            clearmonth();
                            checkreserve=true;
                            Utilty.showmessage(getActivity(),"متاسفانه در این بازه تاریخ های رزرو شده قرار دارد !");
                            return;

                        }
                        else{
                            dayView.select();
                        }

                    }

                    }
                }

        }
    }
    @Subscribe
    public void OnCustomEvent(sendmapitem sendmapitem){
        // Runs 5 ms later and stops at the first list item whose id matches.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int position=0;
                for (int i = 0; i <  ((MainActivity) getActivity()).listdatamapshow.size(); i++) {

                    if( ((MainActivity) getActivity()).listdatamapshow.get(i).getId().equals(sendmapitem.getid())){
                        position=i;

                        break;
                    }
                }
            }
        },5 );

    }
    @Subscribe
    public void OnCustomEvent(sendmapitemnew sendmapitemnew){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int position=0;
                for (int i = 0; i <  ((MainActivity) getActivity()).listdatamapshownew.size(); i++) {

                    if( ((MainActivity) getActivity()).listdatamapshownew.get(i).getId().equals(sendmapitemnew.getid())){
                        position=i;

                        break;
                    }
                }

            }
        },5 );

    }
    @Subscribe
    public  void OnCustomEvent(sendvideo sendvideo){
        Intent intent = new Intent(getActivity(), FullScreenVideoNew.class);
        intent.putExtra("name",sendvideo.getname());
        intent.putExtra("id",sendvideo.getId());
        intent.putExtra("url",sendvideo.geturl());
        intent.putExtra("urlthumbnail",sendvideo.getUrlthumbnail());
        startActivity(intent);

    }

    /**
     * Runs on the main thread because it changes views and the adapters.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public  void OnCustomEvent(sendlocation sendlocation){
        searchPending=true;

        SelectedLocation selectedLocation=sendlocation.getSelectedLocation();
        inputFilter.setLat(String.valueOf(selectedLocation.getSelectedLatitude()));
        inputFilter.setLng(String.valueOf(selectedLocation.getSelectedLongitude()));
        // These two values match the 8 and 2 passed to requestcodefilter below and the sort entry
        // marked selected at 338.
        inputFilter.setTypeResult(8);
        inputFilter.setTypeSort(2);

        // Type 20 marks the location chip. Old ones are removed before a new one is added so it is
        // not duplicated.
        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size() ; i++) {
            if(((MainActivity) getActivity()).listitemfilter.get(i).getType() == 20){
                ((MainActivity) getActivity()).listitemfilter.remove(i);

            }
        }
        distanceLayout.setVisibility(View.GONE);
        isNearby=false;
        Modelitemfilter modelitemfilter=new Modelitemfilter();
        modelitemfilter.setType(20);
        clearFilterButton.setVisibility(View.VISIBLE);
        modelitemfilter.setSelect(true);
        modelitemfilter.setName("نزدیک ترین ها");
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
        // The new chip is added last, then moved from that index to index 3.
        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1,3,((MainActivity) getActivity()).listitemfilter);



        // Marks the matching sort entry so the filter list agrees with the search being sent.
        for (int k1 = 0; k1 < filters.getSort().getList().size() ; k1++) {
            if(((List_) filters.getSort().getList().get(k1)).getTypeResult().intValue() == 8 && ((List_) filters.getSort().getList().get(k1)).getTypeSort().intValue() == 2){
                ((List_) filters.getSort().getList().get(k1)).setSelected(true);

            }


        }
        // searchPending was set true at 311, so this block always runs here.
        if(searchPending){
            if(filterDialog!=null)filterDialog.dismiss();
            // -1 is sent for the room count when no room filter was chosen.
            if(!hasRoomFilter)inputFilter.setCountRoom(-1);
            emptyText.setText("");
            filterAdapter.notifyDataSetChanged();
            // The adapter is cleared and paging restarts at 1, so the results replace the old list
            // instead of being appended.
            mDataAdapter.clear();
            inputFilter.setPageNumber(1);
            requestcodefilter(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),8,2,inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getCountguest(),inputFilter.getPriceclass(),inputFilter.getState(),inputFilter.getTag(),inputFilter.getArea(),inputFilter.getFilterAttribute(),inputFilter.getCountRoom(),inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());
            searchPending=false;
        }
        distanceLayout.setVisibility(View.GONE);




    }

    Modelinputfilterhome inputFilter = new Modelinputfilterhome();



    Dialog filterDialog;

    RelativeLayout distanceLayout;
    DataAdapterhome mDataAdapter = null;
    Modelfilters filters = new Modelfilters();
    listfilter filterAdapter;
    Boolean searchPending=Boolean.FALSE;
}
