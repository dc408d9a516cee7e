/*
 * Drives one month page of a booking calendar grid in a RecyclerView: positions 0–6 are weekday
 * headers, later positions up to the size of calendarDays are day cells, and the rest up to a
 * fixed count of 46 are hidden fillers. Day taps mark days either to reserve (addPositions,
 * removePositions, reservedPositions) or to price (pricePositions plus the shared
 * custom_calender2.prices list), depending on custom_calender2.reserve. custom_calender2.tak
 * chooses single-day toggling over start/end range picking. The range lives in static fields
 * shared by every instance, so a range can start on one of the three pages held in
 * custom_calender2 and end on another. Taps only edit position lists and request rebinds;
 * onBindViewHolder reads those lists, the static range and the day model to style each cell, and
 * also fills the lists from the model and the range, while confirm, getreserve, setprice and the
 * reset methods commit, export or discard the picks.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.custom_calender2;
import com.prinelix.mihmansho.Model.CalendarDatum;
import com.prinelix.mihmansho.Model.Getcalendar;
import com.prinelix.mihmansho.Model.reserve2d;
import com.prinelix.mihmansho.Model.utilitycalender;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.Util.calender_listener2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class calenderlist_custom extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements calender_listener2{
        Getcalendar calendarModel;
        /**
         * Indexed directly by adapter position, so the first seven entries line up with the header
         * cells and are never read as days; an entry whose day is -1 is a blank cell before the
         * month's first day.
         */
        List<CalendarDatum> calendarDays;
        boolean disablePast;
        /**
         * Day-of-month number compared with each cell's day when disablePast is set: smaller days
         * are greyed out and disabled, and the equal one shows the today marker.
         */
        int todayDay;
        /**
         * Supplies the year and month strings shown in every day cell and used to build dates in
         * getreserve.
         */
        utilitycalender calendarUtil;
        private int itemsCount;
        private Context mContext;
        private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
        /**
         * Which of the three pages (0, 1 or 2) held by custom_calender2 this adapter is; the first
         * tap of a range copies it into custom_calender2.page so a later tap can reach the adapter
         * that holds the start.
         */
        int pageIndex;
        /**
         * Start and end of the current range as Gregorian date strings, empty when unset; being
         * static, all pages share one range, and constructing any instance clears it for all of
         * them.
         */
        public static String startbaze="",endbaze="";
        /**
         * Adapter positions of the range ends; startpos belongs to the page recorded in
         * custom_calender2.page, which may differ from the page holding endpos.
         */
        public static int startpos,endpos;
        calender_listener2 listener;
     /**
      * Positions picked for reservation in reserve mode, including days loaded as reserved while
      * reserveEnabled is true; removePositions holds the positions the user deselected.
      */
     ArrayList<Integer> addPositions=new ArrayList<>();
                 ArrayList<Integer> removePositions=new ArrayList<>();

    /**
     * Rebinds every cell so the current lists and the static range are redrawn.
     */
    public void addItem(){
     notifyDataSetChanged();
    }
         /**
          * Discards pending edits: addPositions becomes a copy of the confirmed reservedPositions
          * and removePositions is emptied. No rebind is requested, so cells keep their old look
          * until something else refreshes them.
          */
         public void deletereserve(){
             addPositions.clear();
                     for(int i=0;i<reservedPositions.size();i++){
                        addPositions.add(reservedPositions.get(i));
                     }
                removePositions.clear();
         }
                 /**
                  * The listener callbacks do nothing in this adapter.
                  */
                 @Override public void get0(calenderlist_custom adapter) {
                 }

                 @Override public void get1(calenderlist_custom adapter) {
                 }

                 @Override public void get2(calenderlist_custom adapter) {
                 }
                         /**
                          * Exports pending edits by appending one reserve2d per position to the
                          * shared custom_calender2.reservelist, flagged true for addPositions and
                          * false for removePositions. The date is built as year/month/day from
                          * calendarUtil and the model day, for example year Y, month M and day D
                          * give "Y/M/D", then turned into English digits and converted to
                          * Gregorian. Entries are appended without a duplicate check, so calling
                          * this twice adds the same set twice.
                          */
                         public void getreserve(){
                                 for(int i=0;i<addPositions.size();i++){
                                         String dateString=calendarUtil.getyear()+"/"+calendarUtil.getmonth()+"/"+calendarDays.get(addPositions.get(i)).getDay().toString();
                                         custom_calender2.reservelist.add(new reserve2d(Utilty.converttogeorgian(Utilty.ToEnglishNumber(dateString)),true));
                                         }
                                          for(int i=0;i<removePositions.size();i++){
                                          String dateString=calendarUtil.getyear()+"/"+calendarUtil.getmonth()+"/"+calendarDays.get(removePositions.get(i)).getDay().toString();
                                          custom_calender2.reservelist.add(new reserve2d(Utilty.converttogeorgian(Utilty.ToEnglishNumber(dateString)),false));
                                          }
                         }
                         /**
                          * Positions confirmed as reserved; filled from the model during binds
                          * while reserveEnabled is true, and updated by confirm.
                          */
                         ArrayList<Integer> reservedPositions=new ArrayList<>();
                                 /**
                                  * Positions picked in price mode; kept in step with
                                  * custom_calender2.prices, which holds the same days as local
                                  * date strings in English digits.
                                  */
                                 ArrayList<Integer> pricePositions=new ArrayList<>();
                         /**
                          * Requests a rebind of each priced cell and then empties the list.
                          * RecyclerView performs the rebind on a later layout pass, by which time
                          * the list is empty, so those cells are drawn as not priced.
                          */
                         public void setprice(){
                              for(int i=0;i<pricePositions.size();i++){
                         notifyItemChanged(pricePositions.get(i),calendarLayout);
                                  }
                     pricePositions.clear();
                         }
                /**
                 * View types returned by getItemViewType and switched on in onCreateViewHolder and
                 * onBindViewHolder.
                 */
                public static final int WithImage = 0;
                public static final int WithoutImage = 1;
                public static final int Filler = 2;
                /**
                 * While true, binding copies days that the model marks reserved into
                 * reservedPositions and addPositions; any tap and removereserves set it false so
                 * later rebinds stop re-adding them, and removereservemain sets it back to true.
                 */
                boolean reserveEnabled=true;
                /**
                 * Root layout of the most recently created day holder, reassigned by each
                 * ImageViewHolder constructor and only passed as the payload of notify calls. Only
                 * the two-argument onBindViewHolder is overridden, so RecyclerView's default drops
                 * the payload and does a full bind.
                 */
                RelativeLayout calendarLayout;
        int primaryColor= Color.parseColor("#008489");
                int textColor= Color.parseColor("#000000");

                /**
                 * Maps a position to a view type: 0–6 are weekday headers, positions below the
                 * size of calendarDays are day cells, and anything beyond is a filler; with 40 day
                 * entries, for example, positions 40–45 of the fixed 46 are fillers.
                 */
                @Override
                public int getItemViewType(int position) {
                            if (position < 7)
            return WithoutImage;
               else if (position >= 7 && position < calendarDays.size())
            return WithImage;
                   else if(position >= calendarDays.size())
                    return Filler;

                   return WithImage;
        }

                /**
                 * Holds one day cell. Its texts are read back on tap to rebuild the cell's date,
                 * and its click listener holds all selection logic for both modes.
                 */
                public class ImageViewHolder extends RecyclerView.ViewHolder{
                    TextView dayText;
                    TextView priceText;
                    TextView monthText;
                    TextView yearText;
                    TextView todayText;
                    TextView utilPriceText;
                    RelativeLayout mainLayout;

                    public ImageViewHolder(View itemView) {
                        super(itemView);
                        dayText = (TextView) itemView.findViewById(R.id.day);
                        priceText = (TextView) itemView.findViewById(R.id.price);
                        monthText = (TextView) itemView.findViewById(R.id.month);
                        yearText = (TextView) itemView.findViewById(R.id.year);
                        todayText = (TextView) itemView.findViewById(R.id.today);
                        AppCompatButton reserveBtn = (AppCompatButton) itemView.findViewById(R.id.save);
                        TextView reservationTv = (TextView) itemView.findViewById(R.id.check);
                        utilPriceText = (TextView) itemView.findViewById(R.id.utilprice);
                        RelativeLayout relLBtns = (RelativeLayout) itemView.findViewById(R.id.rellstatus);
                        TextView addPriceTv = (TextView) itemView.findViewById(R.id.addedprice);


                        // mainLayout and the adapter-wide calendarLayout point to the same root
                        // view; the adapter field is overwritten by each new holder.
                        mainLayout = (RelativeLayout) itemView.findViewById(R.id.rellmain);
                        calendarLayout = (RelativeLayout) itemView.findViewById(R.id.rellmain);

                        // Selection runs on a tap of the root layout. Nothing happens unless the
                        // model says the day is available; custom_calender2.reserve chooses
                        // reserve or price mode and custom_calender2.tak chooses single toggle or
                        // range.
                        mainLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops later binds from re-adding model-reserved days to the
                                // lists, which would undo a deselection made here.
                                outerAdapter().reserveEnabled = false;
                                // The position is read at tap time and indexes calendarDays
                                // directly, since the holder itself keeps no day.
                                int pos = getAdapterPosition();
                                if((calendarDays.get(pos).getAvailable())) {
                                    if (custom_calender2.reserve) {
                                        if (custom_calender2.tak) {
                                            // single-day toggle mode
                                            if(calendarDays.get(pos).getTypeReserved()==1){
                                                // Days of reserved type 1 cannot be picked or
                                                // unpicked.
                                                return;
                                            }
                                            // The first tap on a day adds it to addPositions and
                                            // takes it off removePositions; a second tap moves it
                                            // back to removePositions. Integer objects are passed
                                            // so that remove matches by value rather than treating
                                            // the number as an index.
                                            if (!addPositions.contains(new Integer(pos))) {
                                                addPositions.add(new Integer(pos));
                                                outerAdapter().notifyItemChanged(pos,mainLayout);
                                                if (removePositions.contains(new Integer(pos))) {
                                                    removePositions.remove(new Integer(pos));
                                                }
                                                return;
                                            }
                                            addPositions.remove(new Integer(pos));
                                            removePositions.add(new Integer(pos));
                                            outerAdapter().notifyItemChanged(pos,mainLayout);
                                            return;
                                        }
                                        // The tapped day's date is rebuilt from the texts shown in
                                        // the cell, turned into English digits and converted to a
                                        // Gregorian string so it can be compared with the range
                                        // ends.
                                        String georgtime = Utilty.converttogeorgian(FormatHelper.ToEnglishNumber(yearText.getText().toString() + "/" + monthText.getText().toString() + "/" +
                                                dayText.getText().toString()));
                                        if(calendarDays.get(pos).getTypeReserved()==1){
                                            return;
                                        }
                                        // Tapping a day that is already picked cancels the whole
                                        // pending range and marks only this day for removal.
                                        if (addPositions.contains(new Integer(pos))) {
                                            startbaze = "";
                                            endbaze = "";
                                            startpos = 0;
                                            endpos = 0;
                                            addPositions.remove(new Integer(pos));
                                            removePositions.add(new Integer(pos));
                                            outerAdapter().notifyItemChanged(pos,mainLayout);
                                            return;
                                        }
                                        // a completed range starts a new selection
                                        if(!startbaze.equals("") && !endbaze.equals("")){
                                            startbaze = "";
                                            endbaze = "";
                                            startpos = 0;
                                            endpos = 0;
                                        }
                                        // Second tap of a range: the tapped day becomes the end
                                        // and the two Gregorian dates are compared by their
                                        // millisecond values.
                                        if (!(startbaze.equals("")) && (endbaze.equals(""))) {
                                            endbaze = georgtime;
                                            Date date1 = Utilty.georgtodate(startbaze);
                                            Date date2 = Utilty.georgtodate(endbaze);
                                            if(date2.getTime()<date1.getTime()) {
                                                // end before start: the clicked day becomes the new start
                                                if (custom_calender2.page == 0) {
                                                    // The old start lives in the adapter of the page
                                                    // saved when it was picked, so it is unmarked there
                                                    // rather than in this adapter.
                                                    custom_calender2.calenderlist0.addPositions.remove(new Integer(startpos));
                                                    custom_calender2.calenderlist0.notifyItemChanged(startpos,mainLayout);
                                                }
                                                if (custom_calender2.page == 2) {
                                                    custom_calender2.calenderlist2.addPositions.remove(new Integer(startpos));
                                                    custom_calender2.calenderlist2.notifyItemChanged(startpos,mainLayout);
                                                }
                                                if (custom_calender2.page == 1) {
                                                    custom_calender2.calenderlist1.addPositions.remove(new Integer(startpos));
                                                    custom_calender2.calenderlist1.notifyItemChanged(startpos,mainLayout);
                                                }
                                                // startpos is refreshed here as well, since the old
                                                // start may sit on this same page.
                                                outerAdapter().notifyItemChanged(startpos,mainLayout);
                                                startbaze="";
                                                endbaze="";
                                                startpos=0;
                                                endpos=0;

                                                // After the reset, the tapped day begins a new range
                                                // as its start in this adapter.
                                                startbaze = georgtime;
                                                startpos=getAdapterPosition();
                                                addPositions.add(new Integer(startpos));
                                                outerAdapter().notifyItemChanged(startpos,mainLayout);
                                            }
                                            // End after start: this page is rebound from position
                                            // 0 through the end, so endpos 30 gives 31 cells that
                                            // are re-tested against the range. On page 1 the
                                            // adapter of page 2, and on page 2 the adapter of page
                                            // 1, is also rebound for 47 cells from startpos.
                                            if(date2.getTime() > date1.getTime()){
                                                endpos=getAdapterPosition();
                                                outerAdapter().notifyItemRangeChanged(0,endpos+1,mainLayout);
                                                if(outerAdapter().pageIndex==1) {
                                                    custom_calender2.calenderlist2.notifyItemRangeChanged(startpos,47,mainLayout);
                                                }
                                                if(outerAdapter().pageIndex==2){
                                                    custom_calender2.calenderlist1.notifyItemRangeChanged(startpos,47,mainLayout);
                                                }
                                            }
                                        }
                                        // With a start set nothing more happens on this tap. This
                                        // also covers a second tap whose date equals the start:
                                        // neither comparison matches, so both ends stay set to the
                                        // same day and later binds treat it as a one-day range.
                                        if (!(startbaze.equals(""))) {
                                            return;
                                        }
                                        // First tap of a range: record which page holds the start
                                        // so that a later end tap or reversal can reach its
                                        // adapter; only the values 0, 1 and 2 change
                                        // custom_calender2.page.
                                        int index=outerAdapter().pageIndex;
                                        if(index==0){
                                            custom_calender2.page=0;
                                        }
                                        if(index==2){
                                            custom_calender2.page=2;
                                        }
                                        if(index==1){
                                            custom_calender2.page=1;
                                        }

                                        // The start is kept both as a Gregorian string for date
                                        // comparison and as a position for rebinding.
                                        startbaze = georgtime;
                                        startpos=getAdapterPosition();
                                        addPositions.add(new Integer(startpos));

                                    } else {
                                        // Price mode stores the local date, in English digits, in
                                        // custom_calender2.prices, while the Gregorian form is
                                        // used only for the range comparison.
                                        String localDate = yearText.getText().toString() + "/" + monthText.getText().toString() + "/" + dayText.getText().toString();
                                        String georgtime = Utilty.converttogeorgian(FormatHelper.ToEnglishNumber(yearText.getText().toString() + "/" + monthText.getText().toString() + "/" +
                                                dayText.getText().toString()));

                                        if (custom_calender2.tak) {
                                            // Single-day price toggle: list membership and the
                                            // prices entry are added or removed together.
                                            if (!pricePositions.contains(new Integer(pos))) {
                                                pricePositions.add(new Integer(pos));
                                                custom_calender2.prices.add(new String(Utilty.ToEnglishNumber(localDate)));
                                            } else {
                                                pricePositions.remove(new Integer(pos));
                                                custom_calender2.prices.remove(new String(Utilty.ToEnglishNumber(localDate)));
                                            }
                                            outerAdapter().notifyItemChanged(pos,mainLayout);
                                            return;
                                        }
                                        // Tapping a day that is already priced clears the range
                                        // and unprices only this day.
                                        if (pricePositions.contains(new Integer(pos))) {
                                            startbaze = "";
                                            endbaze = "";
                                            startpos = 0;
                                            endpos = 0;
                                            pricePositions.remove(new Integer(pos));
                                            custom_calender2.prices.remove(new String(Utilty.ToEnglishNumber(localDate)));
                                            outerAdapter().notifyItemChanged(pos,mainLayout);
                                            return;
                                        }
                                        if(!startbaze.equals("") && !endbaze.equals("")){
                                            startbaze = "";
                                            endbaze = "";
                                            startpos = 0;
                                            endpos = 0;
                                        }
                                        if (!(startbaze.equals("")) && (endbaze.equals(""))) {
                                            endbaze = georgtime;
                                            Date date1 = Utilty.georgtodate(startbaze);
                                            Date date2 = Utilty.georgtodate(endbaze);
                                            // End before start: the previous start is unpriced on
                                            // its own page, and its local date, kept in
                                            // custom_calender2.helpbaze, is taken out of prices
                                            // before the tapped day becomes the new start.
                                            if(date2.getTime()<date1.getTime()) {
                                                if (custom_calender2.page == 0) {
                                                    custom_calender2.calenderlist0.pricePositions.remove(new Integer(startpos));
                                                    custom_calender2.calenderlist0.notifyItemChanged(startpos,mainLayout);
                                                }
                                                if (custom_calender2.page == 2) {
                                                    custom_calender2.calenderlist2.pricePositions.remove(new Integer(startpos));
                                                    custom_calender2.calenderlist2.notifyItemChanged(startpos,mainLayout);
                                                }
                                                if (custom_calender2.page == 1) {
                                                    custom_calender2.calenderlist1.pricePositions.remove(new Integer(startpos));
                                                    custom_calender2.calenderlist1.notifyItemChanged(startpos,mainLayout);
                                                }
                                                custom_calender2.prices.remove(new String(Utilty.ToEnglishNumber(custom_calender2.helpbaze)));

                                                startbaze="";
                                                endbaze="";
                                                startpos=0;
                                                endpos=0;
                                                startbaze = georgtime;
                                                startpos=getAdapterPosition();
                                                pricePositions.add(pos);
                                                outerAdapter().notifyItemChanged(startpos,mainLayout);
                                            }
                                            // End after start: the same rebinds as in reserve
                                            // mode; those binds then add every day inside the
                                            // range to pricePositions and prices.
                                            if(date2.getTime() > date1.getTime()){
                                                endpos=getAdapterPosition();
                                                outerAdapter().notifyItemRangeChanged(0,endpos+1,mainLayout);
                                                if(outerAdapter().pageIndex==1) {
                                                    custom_calender2.calenderlist2.notifyItemRangeChanged(startpos,47,mainLayout);
                                                }
                                                if(outerAdapter().pageIndex==2){
                                                    custom_calender2.calenderlist1.notifyItemRangeChanged(startpos,47,mainLayout);
                                                }
                                            }
                                        }
                                        if (!(startbaze.equals(""))) {
                                            return;
                                        }
                                        int index=outerAdapter().pageIndex;
                                        if(index==0){
                                            custom_calender2.page=0;
                                        }
                                        if(index==2){
                                            custom_calender2.page=2;
                                        }
                                        if(index==1){
                                            custom_calender2.page=1;
                                        }
                                        // helpbaze keeps the start's local date so that a later
                                        // end tap with an earlier date can remove it from prices.
                                        custom_calender2.helpbaze=localDate;

                                        startbaze = georgtime;
                                        startpos=getAdapterPosition();
                                        pricePositions.add(pos);
                                        // The start day's prices entry is removed here; once the
                                        // end is set, binding adds every in-range day, the start
                                        // included, back to prices.
                                        custom_calender2.prices.remove(new String(Utilty.ToEnglishNumber(localDate)));
                                    }
                                    // Final step for the paths that did not return early: rebind
                                    // the cell at startpos in this adapter.
                                    outerAdapter().notifyItemChanged(startpos,mainLayout);
                                }
                            }
                        });
                    }

                    /**
                     * Gives the click listener access to the enclosing adapter instance.
                     */
                    final calenderlist_custom outerAdapter() {
                        return calenderlist_custom.this;
                    }
                }

                    /**
                     * Weekday header cell used for positions 0–6.
                     */
                    public class WithoutImageViewHolder extends RecyclerView.ViewHolder{
                        TextView labelText;
                        RelativeLayout mainLayout;
                        public WithoutImageViewHolder(View itemView) {
                            super(itemView);
                            labelText = (TextView) itemView.findViewById(R.id.weekend);
                            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rellmain);
                        }
                        }
                /**
                 * Stores the page data and clears the static range ends, so a new adapter never
                 * starts with a range left over from another page.
                 */
                public calenderlist_custom(int pageIndex, List<CalendarDatum> calendarDays, Activity activity, utilitycalender calendarUtil, boolean disablePast, int todayDay,
                calenderlist_custom c0,calenderlist_custom c1,calenderlist_custom c2, calender_listener2 liste,boolean flag,int index) {
        Color.parseColor("#ffffff");
        startbaze="";
        endbaze="";
        this.calendarDays = calendarDays;
        this.disablePast = disablePast;
        this.todayDay = todayDay;
        this.calendarUtil = calendarUtil;
        this.pageIndex = pageIndex;
        this.listener=liste;
    }
    /**
     * Day cells and fillers both inflate item_calender, with fillers hidden when bound; headers
     * inflate item_calender2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View viewImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calender, parent, false);
                return new ImageViewHolder(viewImage);
            case WithoutImage:
                View viewNoImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calender2, parent, false);
                return new WithoutImageViewHolder(viewNoImage);
            case Filler:
                View fillerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calender, parent, false);
                return new GGHolder(fillerView);
            default:
                return null;
        }
    }
        /**
         * Day cells are styled in layers, each later setBackgroundResource overriding the earlier
         * one: model state (available, holiday, last column, reserved), then the look for the
         * current mode and selection, then unavailable, then past-day greying.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case WithImage:
                final ImageViewHolder itemHolder = (ImageViewHolder) holder;
                // A holder marked not recyclable is not reused for a different position, so
                // styling set for one day cannot carry over to another.
                itemHolder.priceText.setTextSize(9);
                holder.setIsRecyclable(false);
                // Day -1 marks a blank lead-in cell, which is hidden; it still reaches the
                // past-day check at the end.
                if (calendarDays.get(position).getDay() == -1) {
                    itemHolder.mainLayout.setVisibility(View.GONE);

                } else {
                    itemHolder.dayText.setText(FormatHelper.toPersianNumber2(calendarDays.get(position).getDay().toString()));
                    itemHolder.monthText.setText(FormatHelper.toPersianNumber2(calendarUtil.getmonth()));
                    itemHolder.yearText.setText(FormatHelper.toPersianNumber2(calendarUtil.getyear()));
                }
                // Everything in this block applies only to real days, so a day of 0 or -1 goes
                // straight to the disablePast check.
                if(calendarDays.get(position).getDay()>0) {
                    // When custom_calender2.change is set, the shared price overwrites this day's
                    // model price before it is shown.
                    if(custom_calender2.change){
                        calendarDays.get(position).setPrice(Long.toString(custom_calender2.price));
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                    }
                    if (calendarDays.get(position).getAvailable()) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                        itemHolder.mainLayout.setClickable(true);
                        itemHolder.mainLayout.setEnabled(true);
                        // The price is shown in Persian digits in priceText and as stored in
                        // utilPriceText.
                        itemHolder.priceText.setText(FormatHelper.toPersianNumbercalendar(calendarDays.get(position).getPrice()));
                        itemHolder.utilPriceText.setText(calendarDays.get(position).getPrice());
                        itemHolder.priceText.setTextColor(textColor);
                        itemHolder.dayText.setTextColor(primaryColor);

                    }

                    if (calendarDays.get(position).getHolyDay()) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                    }
                    // Friday column
                    if (position == 13) {
                        // 13 is 7 + 6, the column under header position 6; 20, 27, 34 and 41 are
                        // that same column in later rows.
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
                    }
                    if (position == 20) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                    }
                    if (position == 27) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                    }
                    if (position == 34) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
                    }
                    if (position == 41) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                    }

                    // The date is rebuilt from the texts set above, so it is in Persian digits and
                    // passed to converttogeorgian as is; the result is compared with the range
                    // ends below.
                    String localDate = itemHolder.yearText.getText().toString() + "/" + itemHolder.monthText.getText().toString() + "/" + itemHolder.dayText.getText().toString();
                    String georgtime = Utilty.converttogeorgian(localDate);

                    // Only while reserveEnabled is set are model-reserved days copied into
                    // reservedPositions and addPositions; ArrayList.add does no duplicate check,
                    // so each such bind appends the position again.
                    if (reserveEnabled == true) {

                        if (calendarDays.get(position).getReserved()) {
                            itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);
                            itemHolder.priceText.setText(FormatHelper.toPersianNumbercalendar(calendarDays.get(position).getPrice()));
                            itemHolder.utilPriceText.setText(calendarDays.get(position).getPrice());
                            itemHolder.mainLayout.setEnabled(true);
                            itemHolder.mainLayout.setClickable(true);
                            reservedPositions.add(position);
                            addPositions.add(position);
                        }
                    if (calendarDays.get(position).getTypeReserved() == 1) {
                        itemHolder.mainLayout.setBackgroundResource(R.drawable.gradiant_reserve);
                    }
                    }
                    // Reserve mode look: a cell in addPositions is either a confirmed reservation
                    // or a new pick, and any other cell gets the plain look.
                    if (custom_calender2.reserve){
                        if (pricePositions.contains(new Integer(position))) {
                            itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                            itemHolder.dayText.setTextColor(primaryColor);
                            itemHolder.priceText.setTextColor(Color.parseColor("#000000"));
                        }
                        // With both range ends set, each bound day inside the inclusive range that
                        // is not of reserved type 1 goes into addPositions; removing it first
                        // means this step adds no extra copy.
                        if (!(startbaze.equals("")) && !(endbaze.equals(""))) {
                            Date date1 = Utilty.georgtodate(startbaze);
                            Date date2 = Utilty.georgtodate(endbaze);
                            Date date3 = Utilty.georgtodate(georgtime);

                            // days inside the selected range are added, except already reserved ones
                            if ((date3.getTime() >= date1.getTime()) && (date3.getTime() <= date2.getTime())
                                    && calendarDays.get(position).getTypeReserved() != 1) {
                                if (addPositions.contains(new Integer(position))) {

                                    addPositions.remove(new Integer(position));
                                }
                                addPositions.add(new Integer(position));
                            }
                        }
                        // Not picked: plain available look, with holiday and last-column red
                        // reapplied because the green set just before overwrote them.
                        if (!addPositions.contains(new Integer(position))) {
                            itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                            itemHolder.dayText.setTextColor(primaryColor);
                            itemHolder.priceText.setTextColor(Color.parseColor("#000000"));
                            itemHolder.mainLayout.setEnabled(true);
                            itemHolder.mainLayout.setClickable(true);
                            if (calendarDays.get(position).getHolyDay()) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                            }
                            if (position == 13) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
                            }
                            if (position == 20) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                            }
                            if (position == 27) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                            }
                            if (position == 34) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
                            }
                            if (position == 41) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                            }
                        } else if (reservedPositions.contains(new Integer(position))) {
                            // Picked and already confirmed: reserve background and a reserved
                            // label instead of the price; type 1 reservations keep the gradient.
                            itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_reserve);
                            itemHolder.priceText.setText("رزرو");
                            itemHolder.priceText.setTextSize(10);
                            itemHolder.dayText.setTextColor(primaryColor);
                            itemHolder.priceText.setTextColor(Color.parseColor("#000000"));
                            itemHolder.mainLayout.setEnabled(true);
                            itemHolder.mainLayout.setClickable(true);
                            if (calendarDays.get(position).getTypeReserved() == 1) {
                                itemHolder.mainLayout.setBackgroundResource(R.drawable.gradiant_reserve);
                            }
                        } else {
                            // newly selected day
                            itemHolder.mainLayout.setBackgroundResource(R.drawable.prfyektifani);
                            itemHolder.dayText.setTextColor(Color.parseColor("#ffffff"));
                            itemHolder.priceText.setTextColor(Color.parseColor("#ffffff"));
                            itemHolder.mainLayout.setEnabled(true);
                            itemHolder.mainLayout.setClickable(true);
                        }
            }else{
                    	// Price mode look.
                    	if(addPositions.contains(new Integer(position))){
                    	itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                itemHolder.dayText.setTextColor(primaryColor);
                    itemHolder.priceText.setTextColor(Color.parseColor("#000000"));
                     }
                // With both range ends set, each bound day inside the inclusive range joins
                // pricePositions and prices; the contains checks keep either from getting a second
                // copy.
                if (!(startbaze.equals("")) && !(endbaze.equals(""))) {
                                    Date date1 = Utilty.georgtodate(startbaze);
                                    Date date2 = Utilty.georgtodate(endbaze);
                                    Date date3 = Utilty.georgtodate(georgtime);

                                    if ((date3.getTime() >= date1.getTime()) && (date3.getTime() <= date2.getTime())) {
                                        if (!pricePositions.contains(new Integer(position))) {
                                            pricePositions.add(new Integer(position));
                                        }
                                        if (!custom_calender2.prices.contains(Utilty.ToEnglishNumber(localDate))) {
                                            custom_calender2.prices.add(new String(Utilty.ToEnglishNumber(localDate)));
                                        }
                                    }
                                }
                // change forces the plain look with the updated price on every day, whatever its
                // selection.
                if(custom_calender2.change){
                     itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                     itemHolder.priceText.setText(FormatHelper.toPersianNumbercalendar(calendarDays.get(position).getPrice()));
                          itemHolder.dayText.setTextColor(primaryColor);
                                     itemHolder.priceText.setTextColor(Color.parseColor("#000000"));
                                    itemHolder.mainLayout.setEnabled(true);
                                    itemHolder.mainLayout.setClickable(true);
                                      }

                           else if (!pricePositions.contains(new Integer(position))){
                 // Not priced: plain look, with holiday and last-column red reapplied.
                 itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_green);
                itemHolder.dayText.setTextColor(primaryColor);
                    itemHolder.priceText.setTextColor(Color.parseColor("#000000"));
                    itemHolder.mainLayout.setEnabled(true);
                    itemHolder.mainLayout.setClickable(true);
                if (calendarDays.get(position).getHolyDay()) {
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                }
                if (position == 13) {
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
                }
                if (position == 20) {
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                }
                if (position == 27) {
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                }
                if (position == 34) {
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);
                }
                if (position == 41) {
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_red);

                }
            }
                else{
                    // newly selected day
                    itemHolder.mainLayout.setBackgroundResource(R.drawable.prfyektifani);
                    itemHolder.dayText.setTextColor(Color.parseColor("#ffffff"));
                    itemHolder.priceText.setTextColor(Color.parseColor("#ffffff"));
                    itemHolder.mainLayout.setEnabled(true);
                    itemHolder.mainLayout.setClickable(true);
                }
            }
                    // Unavailable days are disabled and greyed after the selection styling,
                    // overriding it.
                    if(calendarDays.get(position).getUnAvailable()) {
    itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_disable);
    itemHolder.mainLayout.setEnabled(false);
    itemHolder.mainLayout.setClickable(false);
    itemHolder.priceText.setText("");
    itemHolder.dayText.setTextColor(Color.parseColor("#dadada"));
                    }
            }
                                // Past-day greying sits outside the real-day check, so it also
                                // reaches hidden -1 cells; it compares day numbers only, so
                                // todayDay 12 disables days 1–11 on whichever month this adapter
                                // shows.
                                if(disablePast) {
                                    if (calendarDays.get(position).getDay() < todayDay) {
                                        itemHolder.mainLayout.setBackgroundResource(R.drawable.relative_layout_background_disable);
                                        itemHolder.mainLayout.setEnabled(false);
                                        itemHolder.mainLayout.setClickable(false);
                                        itemHolder.priceText.setText("");
                                        itemHolder.dayText.setTextColor(Color.parseColor("#dadada"));

                                    }
                                    if (calendarDays.get(position).getDay() == todayDay) {
                                        itemHolder.todayText.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            // Header labels are Persian weekday names starting from Saturday at
                            // position 0; the longer names at positions 3–6 use text size 8
                            // instead of 9.
                            case WithoutImage:
                                final WithoutImageViewHolder itemHolder2 = (WithoutImageViewHolder) holder;
                                if (position == 0) {
                                    itemHolder2.labelText.setText("شنبه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(9);
                                }
                                if (position == 1) {
                                    itemHolder2.labelText.setText("یکشنبه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(9);
                                }
                                if (position == 2) {
                                    itemHolder2.labelText.setText("دوشنبه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(9);
                                }
                                if (position == 3) {
                                    itemHolder2.labelText.setText("سه شنبه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(8);
                                }
                                if (position == 4) {
                                    itemHolder2.labelText.setText("چهارشنبه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(8);
                                }
                                if (position == 5) {
                                    itemHolder2.labelText.setText("پنجشنبه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(8);
                                }
                                if (position == 6) {
                                    itemHolder2.labelText.setText("جمعه");
                                    itemHolder2.labelText.setTextColor(primaryColor);
                                    itemHolder2.labelText.setTextSize(8);
                                }
                                break;
                            // Fillers pad the grid up to the fixed item count and are hidden.
                            case Filler:
                                GGHolder itemHolder4 = (GGHolder) holder;
                                itemHolder4.rootLayout.setVisibility(View.GONE);
                                break;


                        }
                    }

    /**
     * Holder for filler cells; only rootLayout is used, to hide the cell.
     */
    public class GGHolder extends RecyclerView.ViewHolder {
  TextView weend;
  RelativeLayout rootLayout;
    public GGHolder(View itemView) {
        super(itemView);
        weend = (TextView) itemView.findViewById(R.id.weekend);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rellmain);


    }
}
         /**
          * The count is fixed at 46 whatever the size of calendarDays; getItemViewType turns
          * positions past its end into fillers.
          */
         @Override
         public int getItemCount() {
             return 46;
         }
        /**
         * Linear search for a reserve2d whose date equals s and whose reserve flag equals
         * reserved; null entries are skipped, and a null s matches only a null date.
         */
        public boolean containslistreserve(Collection<reserve2d> arraylist,String s,boolean reserved){
                for(reserve2d re: arraylist){
                        	if(re!=null && (s == null ? re.getdate() == null : s.equals(re.getdate())) && re.getreserve()==reserved){
                        	return true;}}
                        return false;
                        }
                        /**
                         * Turns off loading of model-reserved days and rebinds every picked cell,
                         * so those binds no longer re-add reserved days to the lists.
                         */
                        public void removereserves(){
                        reserveEnabled=false;
                              for(int i=0;i<addPositions.size();i++){
                                       notifyItemChanged(addPositions.get(i),calendarLayout);
                                             }}
                  public void addreserves(){
                  }
                 /**
                  * Commits pending edits: each removed position that was reserved leaves
                  * reservedPositions and is rebound, then each added position not yet reserved is
                  * recorded and rebound. Positions already in the target state are skipped, so
                  * repeating confirm changes nothing, and addPositions and removePositions are
                  * left as they are.
                  */
                 public void confirm(){
                                    for(int i=0;i<removePositions.size();i++){
                                        if(reservedPositions.contains(new Integer(removePositions.get(i)))){
                                                reservedPositions.remove(new Integer(removePositions.get(i)));
                                                    notifyItemChanged(new Integer(removePositions.get(i)),calendarLayout);
                                                    }}


                         for(int i=0;i<addPositions.size();i++){
                                    if(!(reservedPositions.contains(new Integer(addPositions.get(i))))){
                                    reservedPositions.add(new Integer(addPositions.get(i)));
                             notifyItemChanged(new Integer(addPositions.get(i)),calendarLayout);
                                     }}

                         }
                         /**
                          * Rebinds each priced cell while keeping the list, unlike setprice.
                          */
                         public void updateprice(){

                                       for(int i=0;i<pricePositions.size();i++){
                             notifyItemChanged(pricePositions.get(i),calendarLayout);
                                         }
                         }
    /**
     * Clears price picks without a rebind, so cells look unchanged until their next bind; the
     * shared prices list is not touched.
     */
    public void deleteprice(){
        pricePositions.clear();
    }



    /**
     * Resets reserve state: loading of model-reserved days is turned back on and both lists are
     * emptied without a rebind, so the next binds reload reserved days from the model.
     */
    public void removereservemain(){
            reserveEnabled=true;

    reservedPositions.clear();
    addPositions.clear();
    }}
