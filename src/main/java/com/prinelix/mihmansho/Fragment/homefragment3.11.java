package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.calendarrange_adapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.ListSpecific;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PreCachingLayoutManager;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;
import org.osmdroid.util.GeoPoint;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    boolean hasRoomFilter;

    SkeletonRelativeLayout skeletonLayout;
    GeoPoint mLocation;
    Modelinputfilterhome inputfilter = new Modelinputfilterhome();
    Modelfilters inputfilter2 = new Modelfilters();
    RelativeLayout containerLayout2;
    boolean checkFloat = false;
    boolean checkSave = false;
    public String startday = "";
    public String endday = "";

    Dialog dialog;

    TextView textStart;

    TextView textEnd;

    TextView emptyText;
    listfilter filterAdapter;
    DataAdapterhome mDataAdapter = null;
    Boolean searchPending = Boolean.FALSE;
    String checkoutLabel = " \u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u0648\u062c";

    PersianCalendar todayCalendar, nextDayCalender, calendarNext, calendarNext2;
    int savedMonth;
    int scrollmonthfinal;

    calendarrange_adapter adapter;

    /**
     * Static, so these values are shared by every instance and outlive the fragment's view.
     */
    public static List<String> listreserve = new ArrayList<String>();
    public static String inerstartday = "";
    public static String inerendday = "";

    boolean clearRangeOnShow = false;

    PrefManager prefManager;
    public void showDialogSpecific() {
    // Confirm and cancel only dismiss and search while this is true. Either one sets it back to
    // false, so later clicks only update selections.
    searchPending = true;
        dialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        dialog.setContentView(R.layout.dialogspecific);

        // The window draws edge to edge, so the listener pads the dialog root by the system bar
        // insets to keep content clear of the bars.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        LinearLayout linsort = dialog.findViewById(R.id.linsort);
        RecyclerView recyclersort = dialog.findViewById(R.id.recyclersort);
        TextView emkanattx = dialog.findViewById(R.id.emkanattx);
        LinearLayout bottom = dialog.findViewById(R.id.bottom);
        RelativeLayout pnj = dialog.findViewById(R.id.pnj);
        RelativeLayout pnjcancel = dialog.findViewById(R.id.pnjcancel);
        RelativeLayout main = dialog.findViewById(R.id.main);
        bottom.setVisibility(View.VISIBLE);

        // With no specific filter set, the first item is marked as the default.
        if (inputfilter.getSpecific() == 0&& inputfilter2.getSpecific()!=null) {
            ((ListSpecific) inputfilter2.getSpecific().getList().get(0)).setDefaultt(true);
        }
        // Without filter status the section is hidden and no grid adapter is bound.
        if (inputfilter2.getSpecific().getFilterStatus()) {
            emkanattx.setText(inputfilter2.getSpecific().getFilterName());
        } else {
            linsort.setVisibility(View.GONE);

        }

        if (inputfilter2.getSpecific().getFilterStatus()){
            // a selected non-default item keeps only itself selected
            for (int i1 = 0; i1 < inputfilter2.getSpecific().getList().size(); i1++) {

                // When several non-default items are selected, each pass clears every flag and
                // keeps only the current item, so the last one in list order wins.
                if (((ListSpecific) inputfilter2.getSpecific().getList().get(i1)).getSelected()&&!((ListSpecific) inputfilter2.getSpecific().getList().get(i1)).getDefaultt()){

                    for (int j1 = 0; j1 < inputfilter2.getSpecific().getList().size(); j1++) {

                        ((ListSpecific) inputfilter2.getSpecific().getList().get(j1)).setSelected(false);
                        ((ListSpecific) inputfilter2.getSpecific().getList().get(j1)).setDefaultt(false);
                    }
                    ((ListSpecific) inputfilter2.getSpecific().getList().get(i1)).setSelected(true);

                }

            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // This local adapter is separate from the mDataAdapter field; the click handlers below
            // clear the field.
            specificlist mDataAdapter= new specificlist(inputfilter2.getSpecificString().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(gridLayoutManager);
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(mDataAdapter);

        }
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops every type 9 entry before re-adding the current selection, so repeated
                // confirms never leave duplicate entries.
                List<Modelitemfilter> list2 = new ArrayList<>();
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 9) {
                        list2.add(((MainActivity) getActivity()).listitemfilter.get(i));
                    }
                }
                ((MainActivity) getActivity()).listitemfilter.removeAll(list2);

                List<String> list = new ArrayList<>();

                // Reads selections from the same getSpecificString() list that the grid adapter
                // shows.
                for (int i = 0; i < inputfilter2.getSpecificString().getList().size(); i++) {

                    if (((ListSpecific) inputfilter2.getSpecificString().getList().get(i)).getSelected()) {
                        String item = Integer.toString(((ListSpecific) inputfilter2.getSpecificString().getList().get(i)).getKey());
                        list.add(item);

                        Modelitemfilter filter = new Modelitemfilter();
                        filter.setType(9);
                        filter.setSelect(true);
                         filter.setId(((ListSpecific) inputfilter2.getSpecificString().getList().get(i)).getKey());

                        filter.setName(((ListSpecific) inputfilter2.getSpecificString().getList().get(i)).getValue());
                        ((MainActivity) getActivity()).listitemfilter.add(filter);
                        Utilty.moveItem( ((MainActivity) getActivity()).listitemfilter.size()-1, 3,  ((MainActivity) getActivity()).listitemfilter);
                    }
                }
                String itemsString = "";

                for (int i = 0; i < list.size(); i++) {
                    // Joins keys with commas and no trailing comma, so keys 4 and 7 give "4,7". No
                    // selection gives "".
                    itemsString = i == (list.size() - 1) ? itemsString + list.get(i) : itemsString + list.get(i) + ",";
                }
                inputfilter.setSpecificString(itemsString);
                if (searchPending) {

                    dialog.dismiss();
                    // -1 is sent as the room count when no room filter is active.
                    if (!hasRoomFilter)
                        inputfilter.setCountRoom(-1);

                    emptyText.setText("");

                    filterAdapter.notifyDataSetChanged();

                    if (mDataAdapter != null) {
                        mDataAdapter.clear();

                    }
                    // The adapter was just cleared, so paging restarts at the first page.
                    inputfilter.setPageNumber(1);

                    // Passes 0 in the specific slot; the chosen keys travel only in the specific
                    // string.
                    requestcodefilter(inputfilter.getPageNumber(), inputfilter.getPageSize(), inputfilter.getSearch(), inputfilter.getCategoryId(), inputfilter.getTypeResult(), inputfilter.getTypeSort(), inputfilter.getMinPrice(), inputfilter.getMaxPrice(), inputfilter.getStartDate(), inputfilter.getEndDate(), inputfilter.getCity(), inputfilter.getCountguest(), inputfilter.getPriceclass(), inputfilter.getState(), inputfilter.getTag(), inputfilter.getArea(), inputfilter.getFilterAttribute(), inputfilter.getCountRoom(), inputfilter.getLastSecond(), 0, inputfilter.getRegionId(), inputfilter.getReserveReady(), inputfilter.getSpecificString());

                    searchPending = false;
                }

            }
        });
        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single false both deselects every item and resets searchPending below.
                Boolean check = false;
                List<Modelitemfilter> list2 = new ArrayList<>();
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 9) {
                        list2.add(((MainActivity) getActivity()).listitemfilter.get(i));
                    }
                }
                ((MainActivity) getActivity()).listitemfilter.removeAll(list2);


                for (int i = 0; i < inputfilter2.getSpecificString().getList().size(); i++) {

                    ((ListSpecific) inputfilter2.getSpecificString().getList().get(i)).setSelected(check);
                }
                // An empty string sends no specific keys with the request.
                inputfilter.setSpecificString("");

                if (searchPending) {
                    dialog.dismiss();
                    if (!hasRoomFilter)
                        inputfilter.setCountRoom(-1);

                    emptyText.setText("");

                    filterAdapter.notifyDataSetChanged();

                    if (mDataAdapter != null) {
                        mDataAdapter.clear();

                    }
                    inputfilter.setPageNumber(1);

                    requestcodefilter(inputfilter.getPageNumber(), inputfilter.getPageSize(), inputfilter.getSearch(), inputfilter.getCategoryId(), inputfilter.getTypeResult(), inputfilter.getTypeSort(), inputfilter.getMinPrice(), inputfilter.getMaxPrice(), inputfilter.getStartDate(), inputfilter.getEndDate(), inputfilter.getCity(), inputfilter.getCountguest(), inputfilter.getPriceclass(), inputfilter.getState(), inputfilter.getTag(), inputfilter.getArea(), inputfilter.getFilterAttribute(), inputfilter.getCountRoom(), inputfilter.getLastSecond(), 0, inputfilter.getRegionId(), inputfilter.getReserveReady(), inputfilter.getSpecificString());
                    searchPending = check;
                }
            }
        });

        dialog.show();
    }
    int persianDay;
    public void showcalendar() {
        // With no saved range, the scroll position, inner range strings and reserved-day list all
        // start from scratch.
        if (!checkSave){
             savedMonth=0;
            scrollmonthfinal=0;
            inerstartday = "";
            inerendday = "";
            listreserve.clear();
            todayCalendar = new PersianCalendar();
        }
        // Drops the inner range even when a range was saved earlier.
        if (clearRangeOnShow) {
            inerstartday = "";
            inerendday = "";
        }
        // The four calendars are the current month and the next three, in list positions 0 to 3.
        todayCalendar = new PersianCalendar();
        nextDayCalender = new PersianCalendar();
        nextDayCalender.setPersianMonth(todayCalendar.getPersianMonth() + 1);
        calendarNext = new PersianCalendar();
        calendarNext.setPersianMonth(todayCalendar.getPersianMonth() + 2);
        calendarNext2 = new PersianCalendar();
        calendarNext2.setPersianMonth(todayCalendar.getPersianMonth() + 3);

        // scroll to the shown month that holds the saved start day
        if (checkSave) {
          // Reads the start day from kharidhome2, not from this fragment's startday. The second
          // "/" field is the Persian month, and getPersianMonth() is matched against it minus one.
          // For example, "1403/05/12" gives 5 and matches the calendar whose month is 4. If no
          // calendar matches, the previous scroll position stays.
          int postion=  Integer.parseInt(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(kharidhome2.startday)).split("/")[1]);

          if (todayCalendar.getPersianMonth()==(postion-1)) {
             savedMonth=0;
              scrollmonthfinal=0;

           }
        if (nextDayCalender.getPersianMonth()==(postion-1)) {
              savedMonth=1;
              scrollmonthfinal=1;
          }
            if (calendarNext.getPersianMonth()==(postion-1)) {
                savedMonth=2;
                scrollmonthfinal=2;
            }


            if (calendarNext2.getPersianMonth()==(postion-1)) {
                savedMonth=3;
                scrollmonthfinal=3;
            }
        }


        dialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        dialog.setContentView(R.layout.calendar_page_new);
        RecyclerView list = dialog.findViewById(R.id.list);
        Button save = (AppCompatButton) dialog.findViewById(R.id.save);
        RelativeLayout rellstatus = dialog.findViewById(R.id.rellstatus);
        textStart = dialog.findViewById(R.id.starttext);
        textEnd = dialog.findViewById(R.id.endtext);
        LinearLayout help = dialog.findViewById(R.id.help);
        help.setVisibility(View.GONE);
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(dialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        // Labels are prefilled only when both ends of the range exist.
        if (!inerstartday.equals("") && !inerendday.equals("")) {
            textStart.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));

            textEnd.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));


        }
        adapter = new calendarrange_adapter(getActivity(), persianDay, todayCalendar, nextDayCalender, calendarNext, calendarNext2, textStart, textEnd);

        LinearLayoutManager linearLayoutManager = new PreCachingLayoutManager(getActivity());
        // The position is a month offset from 0 to 3, matching the calendars' order in the
        // adapter.
        linearLayoutManager.scrollToPositionWithOffset(scrollmonthfinal, 0);

        list.setItemAnimator(new DefaultItemAnimator());
        list.setLayoutManager(linearLayoutManager);

        list.setNestedScrollingEnabled(false);

        list.setAdapter(adapter);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against clicks arriving after the fragment has detached from its
                // activity.
                if (getActivity()==null)
                    return;
                if (((MainActivity) getActivity()).listitemfilter == null)
                    return;
                if (!inerstartday.equals("") && !inerendday.equals("")) {

                    if (inerstartday.equals("")||inerendday.equals(""))
                        return;
                    // Stores the current Persian month, while the scroll logic in showcalendar
                    // sets savedMonth to a 0–3 offset.
                    savedMonth =  todayCalendar.getPersianMonth();
                    startday = FormatHelper.toPersianNumber2( com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    endday = FormatHelper.toPersianNumber2( com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    // Makes the next showcalendar keep the chosen range and scroll to the month of
                    // the saved start day.
                    checkSave = true;

                    ((MainActivity) getActivity()).listitemfilter.get(0).setName(Utilty.getfilterpersiandate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)),com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
                    ((MainActivity) getActivity()).listitemfilter.get(0).setDelete(true);

                    ((MainActivity) getActivity()).listitemfilter.get(0).setSelect(true);
                    filterAdapter.notifyDataSetChanged();

                    if (!hasRoomFilter)
                        inputfilter.setCountRoom(-1);

                    emptyText.setText("");

                    if (mDataAdapter != null) {
                        mDataAdapter.clear();

                    }
                    inputfilter.setPageNumber(1);
                    // The request receives the dates as Persian date strings.
                    inputfilter.setStartDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    inputfilter.setEndDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    checkFloat = true;

                    requestcodefilter(inputfilter.getPageNumber(), inputfilter.getPageSize(),
                            inputfilter.getSearch(), inputfilter.getCategoryId(),
                            inputfilter.getTypeResult(), inputfilter.getTypeSort(),
                            inputfilter.getMinPrice(), inputfilter.getMaxPrice(),
                            inputfilter.getStartDate(), inputfilter.getEndDate(),
                            inputfilter.getCity(), inputfilter.getCountguest(),
                            inputfilter.getPriceclass(), inputfilter.getState(),
                            inputfilter.getTag(), inputfilter.getArea(),
                            inputfilter.getFilterAttribute(), inputfilter.getCountRoom(), inputfilter.getLastSecond()
                            , inputfilter.getSpecific(), inputfilter.getRegionId(), inputfilter.getReserveReady(), inputfilter.getSpecificString());
                    // Dismisses only after both ends are set; saving with an incomplete range
                    // leaves the dialog open.
                    dialog.dismiss();

                }
            }
        });

        dialog.show();
    }


}
