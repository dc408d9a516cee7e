package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendfilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home listing screen that also serves pull-to-refresh. For every filter change its event handler
 * keeps three things in step: MainActivity's chip list (listitemfilter), the query held in
 * inputFilter, and the shown results in mDataAdapter.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    PrefManager prefManager;
    Html cityHtml;
    boolean hasRoomFilter, cityPromptShown;
    private ScrollRecyclerView scrollRecyclerView;
    /**
     * These are static, so these dates and listreserve are shared by every instance of this
     * fragment and by any class that reads them. Clearing them in the type 1 branch clears them
     * for all.
     */
    public static String inerstartday = "";
    public static String inerendday = "";
    public static List<String> listreserve = new ArrayList<>();
    RelativeLayout containerLayout2, distanceLayout;
    ImageView clearFilterButton;

    Dialog filterDialog;
    listfilter filterAdapter;
    TextView titleText, emptyText;
    String exitDateLabel = " تاریخ خروج";

    DataAdapterhome mDataAdapter = null;
    Boolean firstLoad = Boolean.TRUE;
    /**
     * Every search argument comes from here at call time, so each setter must run before
     * requestcodefilter is called.
     */
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();
    boolean checkFloat = false;
    public String startday = "";
    public String endday = "";

    // Reacts to filter chip events: removes or resets the chosen filter (or opens its dialog)
    // and reruns the search from the first page.
    @Subscribe
    public void OnCustomEvent(sendfilter s) {
        Boolean trueValue = true;
        Boolean firstFalse = false;

        // With the delete flag set, the event removes or resets a chip; without it, the event
        // opens a dialog or applies a chip. Within each half, the branch for the event's type
        // number runs.
        if (s.getDelete()) {
            // Type 1 clears the travel dates in the static fields, the instance fields and the
            // query. It resets the first chip in place rather than removing it.
            if (s.getsendfilter().getType() == 1) {
                inerstartday = "";
                inerendday = "";
                startday = "";
                endday = "";
                listreserve.clear();


                // This recurs in most branches: unless hasRoomFilter is set, each fresh search
                // goes out with a room count of -1.
                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                // These steps repeat before every search below. The empty-state text and the shown
                // items are cleared and paging restarts at 1, so the new results don't append to
                // the old pages.
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                ((MainActivity) getActivity()).listitemfilter.get(0).setName("تاریخ سفر");
                ((MainActivity) getActivity()).listitemfilter.get(0).setSelect(firstFalse);
                inputFilter.setStartDate(null);
                inputFilter.setEndDate(null);

                checkFloat = true;
                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                ((MainActivity) getActivity()).listitemfilter.get(0).setDelete(firstFalse);

                // The adapter is notified only after the first chip's label, select and delete
                // flags have all been reset, so they redraw together. Unlike most branches, this
                // one leaves filterDialog open.
                filterAdapter.notifyDataSetChanged();
            }


            // Type 3 removes an attribute chip matched by id and drops the same id from the
            // query's attribute list.
            if (s.getsendfilter().getType() == 3) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (
                            Objects.equals(s.getsendfilter().getId(), ((MainActivity) getActivity()).listitemfilter.get(k).getId())
                    ) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                inputFilter.getFilterAttribute().remove(s.getsendfilter().getId());

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();
            }
            // Type 4 mirrors type 3 for tags: the chip is matched by id and the id is dropped from
            // the tag list.
            if (s.getsendfilter().getType() == 4) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (
                            Objects.equals(s.getsendfilter().getId(), ((MainActivity) getActivity()).listitemfilter.get(k).getId())
                    ) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                // getTag() is an indexed list and the id is a boxed Integer, so this resolves to
                // remove(Object). It drops the matching value, not the element at that position.
                inputFilter.getTag().remove(s.getsendfilter().getId());

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();
            }

            // Type 5 drops the price chip, matched by type rather than id, and restores the
            // default price range. filters.getPrice() must already be loaded, or the next line
            // throws.
            if (s.getsendfilter().getType() == 5) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (s.getsendfilter().getType() == ((MainActivity) getActivity()).listitemfilter.get(k).getType()) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());
                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }

            // Type 6 resets the guest count to 1, not to 0 or -1.
            if (s.getsendfilter().getType() == 6) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 6) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                inputFilter.setCountguest(1);

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }

            // Type 7 sets the room count to -1 unconditionally, so it clears even when
            // hasRoomFilter is set.
            if (s.getsendfilter().getType() == 7) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 7) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                inputFilter.setCountRoom(-1);

                filterAdapter.notifyDataSetChanged();


                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }
            if (s.getsendfilter().getType() == 8) {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 8) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                // Every category is deselected first, then the default one is reselected and its
                // id is written into the query. If several are marked default, the last one wins.
                // If none is, no category stays selected and the category id keeps its previous
                // value.
                for (int k = 0; k < filters.getCategories().getList().size(); k++) {
                    filters.getCategories().getList().get(k).setSelected(firstFalse);
                    if (filters.getCategories().getList().get(k).getDefault()) {
                        filters.getCategories().getList().get(k).setSelected(trueValue);
                        inputFilter.setCategoryId(filters.getCategories().getList().get(k).getId());
                    }

                }

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            } if (s.getsendfilter().getType() == 9) {
                // Only this branch and the type 10 one set firstLoad back to true.
                firstLoad = trueValue;

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 9 && Objects.equals(((MainActivity) getActivity()).listitemfilter.get(k).getId(), s.getsendfilter().getId())) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                List<String>SpecificStringselect=new ArrayList<>();
                for (int k = 0; k < filters.getSpecificString().getList().size(); k++) {
                    // The match is deselected before the selected check in the same pass, so its
                    // key is left out of the rebuilt list.
                    if (Objects.equals(filters.getSpecificString().getList().get(k).getKey(), s.getsendfilter().getId())) {
                        filters.getSpecificString().getList().get(k).setSelected(firstFalse);
                    }

                    if (filters.getSpecificString().getList().get(k).getSelected()){
                         SpecificStringselect.add(Integer.toString(filters.getSpecificString().getList().get(k).getKey()));
                    }

                }

                // Comma-separated keys of the still selected items
                String ids="";
                // For example, remaining keys 3, 7 and 12 give "3,7,12". If nothing stays
                // selected, ids stays empty.
                for (int i =0 ; i <SpecificStringselect.size() ; i++) {
                    if (i == SpecificStringselect.size() - 1) {
                        ids += SpecificStringselect.get(i);
                    } else {
                        ids += SpecificStringselect.get(i) + ",";
                    }
                }
                inputFilter.setSpecificString(ids);

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                // Unlike every other branch, this request passes 0 as the specific argument
                // instead of inputFilter.getSpecific(). The stored value itself is not changed.
                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),0,inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }
            if (s.getsendfilter().getType() == 10) {
                firstLoad = trueValue;

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 10) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }
                // Sort works like categories: all options are deselected and the default one is
                // reselected, and both its typeSort and typeResult go into the query. If several
                // are marked default, the last one wins.
                for (int k = 0; k < filters.getSort().getList().size(); k++) {
                    filters.getSort().getList().get(k).setSelected(firstFalse);
                    if (filters.getSort().getList().get(k).getDefault()) {
                        filters.getSort().getList().get(k).setSelected(trueValue);
                        inputFilter.setTypeSort(filters.getSort().getList().get(k).getTypeSort());
                        inputFilter.setTypeResult(filters.getSort().getList().get(k).getTypeResult());
                    }

                }

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }

            // Removing a type 11 chip only deselects it; the chip stays in the list. This branch
            // also skips the room count and empty-text resets and leaves the dialog open.
            if (s.getsendfilter().getType() == 11) {


                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (Objects.equals(((MainActivity) getActivity()).listitemfilter.get(i).getId(), s.getsendfilter().getId())) {
                        ((MainActivity) getActivity()).listitemfilter.get(i).setSelect(firstFalse);
                    }

                }
                for (int i = 0; i < inputFilter.getTag().size(); i++) {
                    if (inputFilter.getTag().get(i).intValue() == s.getsendfilter().getId().intValue()) {
                        // Integer.valueOf forces remove(Object), so the tag value is removed
                        // rather than the element at index id.
                        inputFilter.getTag().remove(Integer.valueOf(s.getsendfilter().getId()));
                    }
                }

                filterAdapter.notifyDataSetChanged();


                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                titleText.setText("انتخاب شهر یا محله");
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

            }

            // Type 20 clears the location by setting lat and lng to empty strings. The clear
            // button is shown here and hidden again further down, so it ends hidden while
            // distanceLayout stays visible.
            if (s.getsendfilter().getType() == 20) {

                inputFilter.setLat("");
                inputFilter.setLng("");
                distanceLayout.setVisibility(View.VISIBLE);
                clearFilterButton.setVisibility(View.VISIBLE);

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(k).getType() == 20) {
                        ((MainActivity) getActivity()).listitemfilter.remove(k);
                    }
                }

                filterAdapter.notifyDataSetChanged();

                clearFilterButton.setVisibility(View.GONE);


                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

            }

            // Type 23 resets the chip at index 2 in place rather than removing it. If the list has
            // fewer than three chips, the loop changes nothing.
            if (s.getsendfilter().getType() == 23)  {

                for (int k = 0; k < ((MainActivity) getActivity()).listitemfilter.size(); k++) {
                    if(k==2) {
                        ((MainActivity) getActivity()).listitemfilter.get(k).setDelete(firstFalse);
                        ((MainActivity) getActivity()).listitemfilter.get(k).setSelect(firstFalse);
                        ((MainActivity) getActivity()).listitemfilter.get(k).setName("انتخاب محله");
                    }
                }

                filterAdapter.notifyDataSetChanged();

                if (!hasRoomFilter) {
                    inputFilter.setCountRoom(-1);
                }
                emptyText.setText("");
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                // Region id 0 and an empty area are set before fillinputcancell() runs, and both
                // run ahead of the request.
                inputFilter.setRegionId(0);
                inputFilter.setArea("");
                fillinputcancell();
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());

                filterDialog.dismiss();


            }
        }



        else {
            // The date picker requires a city or tag first. When both saved search values are 0
            // and the prompt hasn't been shown yet, the city picker and a message appear instead.
            if (s.getsendfilter().getType() == 1) {
                if (prefManager.getsearchcity() == 0 && prefManager.getsearchtag() == 0 && !cityPromptShown)  {
                    // The no-argument Handler posts to the calling thread's looper, so the city
                    // picker opens 100 ms later on that thread rather than inline.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showselectcity(cityHtml);
                            Utilty.showmessage(getActivity(), "لطفا ابتدا شهر مورد نظر را انتخاب کنید");
                        }
                    }, 100);
                } else {
                    showcalendar();
                }

            }
            // The dialogs for types 2 and 23 open only when filters is non-null.
            if (s.getsendfilter().getType() == 2 && filters != null) {
                enddialog();

            }

            if (s.getsendfilter().getType() == 23 && filters != null) {
                enddialogmahale();
            }
            // Type 11 without the delete flag selects the tag chip, passes it to Utilty.moveItem
            // with 3 as the target index, and adds the id to the tag list.
            if (s.getsendfilter().getType() == 11) {
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (Objects.equals(s.getsendfilter().getId(), ((MainActivity) getActivity()).listitemfilter.get(i).getId())) {
                        ((MainActivity) getActivity()).listitemfilter.get(i).setSelect(trueValue);
                        Utilty.moveItem(i,3,((MainActivity) getActivity()).listitemfilter);
                    }

                }

                // The contains check keeps the tag list free of duplicates when the same chip is
                // chosen twice.
                if (!inputFilter.getTag().contains(s.getsendfilter().getId())) {
                    inputFilter.getTag().add(s.getsendfilter().getId());
                }
                filterAdapter.notifyDataSetChanged();

                // The list scrolls back to the top before it is emptied and page 1 is requested.
                scrollRecyclerView.smoothScrollToPosition(0);
                mDataAdapter.clear();
                inputFilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter
                        (inputFilter.getPageNumber(), inputFilter.getPageSize(),
                                inputFilter.getSearch(), inputFilter.getCategoryId(),
                                inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                                inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                                inputFilter.getStartDate(), inputFilter.getEndDate(),
                                inputFilter.getCity(), inputFilter.getCountguest(),
                                inputFilter.getPriceclass(), inputFilter.getState(),
                                inputFilter.getTag(), inputFilter.getArea(),
                                inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(),inputFilter.getSpecific(),inputFilter.getRegionId(),inputFilter.getReserveReady(),inputFilter.getSpecificString());
            }

        }
    }

}
