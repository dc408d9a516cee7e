package com.prinelix.mihmansho.Fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import java.util.List;
import java.util.Objects;

/**
 * Tour list screen with swipe-to-refresh. enddialog builds the filter dialog from filters,
 * tourCities and inputFilter, and sends a new list request when the user applies or resets.
 */
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    listfilter filterAdapter;
    Dialog filterDialog;
    TextView titleText , cityDescView , summaryText , headerText , endDateText2 , searchText;
    RelativeLayout  contentLayout  , durationRow;
    String description;
    AlertDialog cityDialog;
    /**
     * Date labels. The reset button sets them back to fixed text, so changes made elsewhere do not
     * survive a reset.
     */
    String placeholderText1 = " تاریخ شروع" , endDateLabel=" تاریخ پایان" ;
    String originCityText = "شهر مبدا"; //source city
    String destCityName = "شهر مقصد"; // destination city
    private DataAdapter mDataAdapter = null;
    Boolean firstLoad = true;
    Modelinputfiltertour inputFilter;
    List<Modelitemfilter> itemFilters;
    Modelfilters filters;
    Modeltourcity tourCities;
    /**
     * Destinations whose source id matches the chosen source city. Rebuilt on every source pick
     * with clear() and add(), so it must be a mutable list.
     */
    List<DestinationCity> destinationCities;
    boolean checkFloat;
    /**
     * Reset to false each time the dialog opens. Apply reads setprice to decide whether a price
     * chip is added.
     */
    public boolean setprice;
    public boolean setguest;
    public boolean setroom;

    /**
     * Builds a new dialog on every call, so views and listeners are bound afresh each time. Needs
     * filters, inputFilter, tourCities, destinationCities, itemFilters, filterAdapter,
     * mDataAdapter, titleText and searchText to be non-null, since all are used without checks.
     */
    public void enddialog(){
        setprice = false ;
        setguest = false ;
        setroom = false ;
        filterDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        filterDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        filterDialog.setContentView(R.layout.filter_dialog_tour);
        ImageView close = (ImageView) filterDialog.findViewById(R.id.close);
        CrystalRangeSeekbar rangeSeekbar1 = (CrystalRangeSeekbar) filterDialog.findViewById(R.id.rangeSeekbar1);
        final TextView tvMin1 = (TextView) filterDialog.findViewById(R.id.textMin1);
        final TextView tvMax1 = (TextView) filterDialog.findViewById(R.id.textMax1);
        final RelativeLayout doo = (RelativeLayout) filterDialog.findViewById(R.id.doo);
        final RelativeLayout doodes = (RelativeLayout) filterDialog.findViewById(R.id.doodes);
        final RelativeLayout se = (RelativeLayout) filterDialog.findViewById(R.id.se);
        final RelativeLayout chara = (RelativeLayout) filterDialog.findViewById(R.id.chara);
        final RelativeLayout pnj = (RelativeLayout) filterDialog.findViewById(R.id.pnj);
        final RelativeLayout pnjcancel = (RelativeLayout) filterDialog.findViewById(R.id.pnjcancel);
        final LinearLayout lineghama = (LinearLayout) filterDialog.findViewById(R.id.linguest);
        final LinearLayout linroom = (LinearLayout) filterDialog.findViewById(R.id.linroom);
        final LinearLayout eghamat = (LinearLayout) filterDialog.findViewById(R.id.lineghamat);
        final RecyclerView recyclereghamat = (RecyclerView) filterDialog.findViewById(R.id.recyclereghamat);
        final LinearLayout sort = (LinearLayout) filterDialog.findViewById(R.id.linsort);
        final RecyclerView recyclersort = (RecyclerView) filterDialog.findViewById(R.id.recyclersort);
        final LinearLayout tags = (LinearLayout) filterDialog.findViewById(R.id.lintags);
        final RecyclerView recyclertags = (RecyclerView) filterDialog.findViewById(R.id.recyclertags);
        final LinearLayout status = (LinearLayout) filterDialog.findViewById(R.id.linstatus);
        final RecyclerView recyclerstatus = (RecyclerView) filterDialog.findViewById(R.id.recyclerstatus);
        final LinearLayout linmain = (LinearLayout) filterDialog.findViewById(R.id.linmain);
        final RecyclerView recyclermain = (RecyclerView) filterDialog.findViewById(R.id.recyclermain);
        final LinearLayout linview = (LinearLayout) filterDialog.findViewById(R.id.linview);
        final RecyclerView recyclerview = (RecyclerView) filterDialog.findViewById(R.id.recyclerView);
        final LinearLayout linlaw = (LinearLayout) filterDialog.findViewById(R.id.linlaw);
        final RecyclerView recyclerlaw = (RecyclerView) filterDialog.findViewById(R.id.recyclerlaw);
        final LinearLayout linvehicle = (LinearLayout) filterDialog.findViewById(R.id.linvehicle);
        final RecyclerView recyclervehicle = (RecyclerView) filterDialog.findViewById(R.id.recyclervehicle);
        final LinearLayout linduration = (LinearLayout) filterDialog.findViewById(R.id.linduration);
        final RecyclerView recyclerduration = (RecyclerView) filterDialog.findViewById(R.id.recyclerduration);
        final TextView t1 = (TextView) filterDialog.findViewById(R.id.texteghamat);
        final TextView t2 = (TextView) filterDialog.findViewById(R.id.textsort);
        final TextView t3 = (TextView) filterDialog.findViewById(R.id.textquest);
        final TextView t4 = (TextView) filterDialog.findViewById(R.id.textroom);
        final TextView t5 = (TextView) filterDialog.findViewById(R.id.texttags);
        final TextView t6 = (TextView) filterDialog.findViewById(R.id.textstatus);
        final TextView t7 = (TextView) filterDialog.findViewById(R.id.textmain);
        final TextView t8 = (TextView) filterDialog.findViewById(R.id.textView);
        final TextView t9 = (TextView) filterDialog.findViewById(R.id.textlaw);
        final TextView t10 = (TextView) filterDialog.findViewById(R.id.textduration);
        final TextView t11 = (TextView) filterDialog.findViewById(R.id.textvehicle);
        // Each section is shown only when its getFilterStatus() is true; otherwise its container
        // is set to GONE.
        if (filters.getCategories().getFilterStatus()) {
            t1.setText(filters.getCategories().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.eghamatlist adapter = new tourfragment3.eghamatlist(filters.getCategories().getList(), getActivity());
            recyclereghamat.setItemAnimator(new DefaultItemAnimator());
            recyclereghamat.setLayoutManager(mLayoutManager);
            recyclereghamat.setNestedScrollingEnabled(false);
            recyclereghamat.setAdapter(adapter);
        }else{
            eghamat.setVisibility(View.GONE);
        }
        if (filters.getSort().getFilterStatus()) {

        }else{
            sort.setVisibility(View.GONE);
        }
        if (filters.getTags().getFilterStatus()) {
            // Tags are hidden even when enabled if the list is empty, so no blank grid is shown.
            if (filters.getTags().getList().size() == 0){
                tags.setVisibility(View.GONE);
            }else{
                t5.setText(filters.getTags().getFilterName());
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                tourfragment3.tagslist adapter = new tourfragment3.tagslist(filters.getTags().getList(), getActivity());
                recyclertags.setItemAnimator(new DefaultItemAnimator());
                recyclertags.setLayoutManager(mLayoutManager);
                recyclertags.setNestedScrollingEnabled(false);
                recyclertags.setAdapter(adapter);
            }
        }else{
            tags.setVisibility(View.GONE);
        }

        if (filters.getPriceClass().getFilterStatus()) {
            t6.setText(filters.getPriceClass().getFilterName());
             GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.statuslist adapter = new tourfragment3.statuslist(filters.getPriceClass().getList(), this.getActivity());
            recyclerstatus.setItemAnimator(new DefaultItemAnimator());
            recyclerstatus.setLayoutManager(mLayoutManager);
            recyclerstatus.setNestedScrollingEnabled(false);
            recyclerstatus.setAdapter(adapter);
        }
        else{
            status.setVisibility(View.GONE);
        }
        if (filters.getMainFeatures().getFilterStatus()) {
            t7.setText(filters.getMainFeatures().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.mainlist adapter = new tourfragment3.mainlist(filters.getMainFeatures().getList(), getActivity());
            recyclermain.setItemAnimator(new DefaultItemAnimator());
            recyclermain.setLayoutManager(mLayoutManager);
            recyclermain.setNestedScrollingEnabled(false);
            recyclermain.setAdapter(adapter);
        }
        else{
            linmain.setVisibility(View.GONE);
        }
        if (filters.getView().getFilterStatus()) {
            t8.setText(filters.getView().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.viewlist adapter = new tourfragment3.viewlist(filters.getView().getList(), getActivity());
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(adapter);
        }
        else{
            linview.setVisibility(View.GONE);
        }
        if (filters.getOwnerLaws().getFilterStatus()) {
            t9.setText(filters.getOwnerLaws().getFilterName());
            // Owner laws use a one-column grid; the other lists use two columns.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            tourfragment3.lawlist adapter = new tourfragment3.lawlist(filters.getOwnerLaws().getList(), getActivity());
            recyclerlaw.setItemAnimator(new DefaultItemAnimator());
            recyclerlaw.setLayoutManager(mLayoutManager);
            recyclerlaw.setNestedScrollingEnabled(false);
            recyclerlaw.setAdapter(adapter);
        }
        else{
            linlaw.setVisibility(View.GONE);
        }
        if (filters.getCountGuest().getFilterStatus()) {

        }
        else{
            lineghama.setVisibility(View.GONE);
        } if (filters.getCountRoom().getFilterStatus()) {

        }
        else{
            linroom.setVisibility(View.GONE);
        }
        if (filters.getDuration().getFilterStatus()) {
            t10.setText(filters.getDuration().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.durationlist adapter = new tourfragment3.durationlist(filters.getDuration().getList(), getActivity());
            recyclerduration.setItemAnimator(new DefaultItemAnimator());
            recyclerduration.setLayoutManager(mLayoutManager);
            recyclerduration.setNestedScrollingEnabled(false);
            recyclerduration.setAdapter(adapter);
        }
        else{
            linduration.setVisibility(View.GONE);
        }
        if (filters.getVehicle().getFilterStatus()) {
            t11.setText(filters.getVehicle().getFilterName());
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tourfragment3.vehiclelist adapter = new tourfragment3.vehiclelist(filters.getVehicle().getList(), getActivity());
            recyclervehicle.setItemAnimator(new DefaultItemAnimator());
            recyclervehicle.setLayoutManager(mLayoutManager);
            recyclervehicle.setNestedScrollingEnabled(false);
            recyclervehicle.setAdapter(adapter);
        }
        else{
            linvehicle.setVisibility(View.GONE);
        }
        // These fields are reassigned to the views of the current dialog. Handlers that touch
        // durationRow or the city labels therefore act on the latest dialog.
        durationRow = filterDialog.findViewById(R.id.rellstatus);
        headerText = filterDialog.findViewById(R.id.txtstart);
        endDateText2 = filterDialog.findViewById(R.id.txtend);
        cityDescView = filterDialog.findViewById(R.id.txtcity);
        summaryText = filterDialog.findViewById(R.id.txtcitydes);

        // A source city id of 0 means none is chosen, so the placeholder label is shown. Otherwise
        // the last matching id sets the name. With no match, the label keeps its layout text.
        if (inputFilter.getSourceCity().intValue() == 0) {
            cityDescView.setText(originCityText);
        } else {
            for (int i = 0; i < tourCities.getSourceCity().size(); i++) {
                if (inputFilter.getSourceCity().intValue() == tourCities.getSourceCity().get(i).getSourceCityId().intValue()) {
                    cityDescView.setText(tourCities.getSourceCity().get(i).getSourceCityName());
                }
            }
        } if (inputFilter.getCity().intValue() == 0) {
            summaryText.setText(destCityName);
        } else {
            for (int i = 0; i < tourCities.getDestinationCity().size(); i++) {
                if (inputFilter.getCity().intValue() == tourCities.getDestinationCity().get(i).getDestinationCityId().intValue()) {
                    summaryText.setText(tourCities.getDestinationCity().get(i).getDestinationCityName());
                }
            }
        }

        // Bounds come from the defaults in filters and the thumb positions from the current
        // inputFilter. apply() commits these settings to the seekbar.
        rangeSeekbar1.setMinValue(filters.getPrice().getDefaultMinPrice());
        rangeSeekbar1.setMaxValue(filters.getPrice().getDefaultMaxPrice());
        rangeSeekbar1.setMinStartValue(inputFilter.getMinPrice());
        rangeSeekbar1.setMaxStartValue(inputFilter.getMaxPrice());
        rangeSeekbar1.setBarColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setBarHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setLeftThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setRightThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar1.setRightThumbHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar1.apply();
            // set listeners
            rangeSeekbar1.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                @Override
                public void valueChanged(Number minValue, Number maxValue) {
                    // The price counts as changed when the top thumb is below 1,000,000 or the min
                    // differs from the stored min. The stored min is overwritten just below, so
                    // the comparison is against the previous callback's value.
                    if (maxValue.intValue() < 1000000){
                        setprice = true ;
                    }
                    if (minValue.intValue() != inputFilter.getMinPrice()){
                        setprice = true ;
                    }
                    tvMin1.setText( FormatHelper.toPersianNumber(String.valueOf(minValue)));
                    // The top end means "1 million and more". At 1,000,000 the label shows that
                    // text. The stored max becomes 10,000,000, so a bar at 1,000,000 requests up
                    // to 10,000,000, while a bar at 750,000 requests 750,000.
                    if (maxValue.intValue() ==  1000000){
                        tvMax1.setText( FormatHelper.toPersianNumber2( "۱ میلیون و بیشتر"));
                    }else {
                        tvMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue)));
                    }
                    if (maxValue.intValue() ==  1000000){
                        inputFilter.setMaxPrice(10000000);
                    }else {
                        inputFilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                    }
                    // The seekbar writes straight into inputFilter on every move, before apply is
                    // pressed.
                    inputFilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));

                }
            });

            rangeSeekbar1.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                @Override
                public void finalValue(Number minValue, Number maxValue) {
                    // Only logs the final range; the filter is already updated by valueChanged.
                    Log.d("CRS=>", String.valueOf(minValue) + " : " + String.valueOf(maxValue));
                }
            });
        doo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // custom dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.citydialog, null);
                    builder.setView(dialogView);
                    RecyclerView recyckerViewCalender = dialogView.findViewById(R.id.recycler_city);
                    recyckerViewCalender.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The click position indexes tourCities.getSourceCity() directly, so this
                    // adapter's rows must stay in the same order as that list.
                    citytourlist adapter1 = new citytourlist(tourCities.getSourceCity(), getActivity());
                    recyckerViewCalender.setAdapter(adapter1);
                    final AlertDialog dialog = builder.create();
                    // A transparent window background lets the layout's own background show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    recyckerViewCalender.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyckerViewCalender, new toursfragment.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            // Cleared first so destinations from a previously chosen source do not
                            // remain.
                            destinationCities.clear();
                            inputFilter.setSourceCity(tourCities.getSourceCity().get(position).getSourceCityId());
                            originCityText = tourCities.getSourceCity().get(position).getSourceCityName();
                            cityDescView.setText(originCityText);
                            for (int i = 0; i < tourCities.getDestinationCity().size(); i++) {
                                // Objects.equals compares the boxed ids by value; == would compare
                                // object references.
                                if (Objects.equals(inputFilter.getSourceCity(), tourCities.getDestinationCity().get(i).getSourceCityId())) {
                                    destinationCities.add(tourCities.getDestinationCity().get(i));
                                }
                            }
                            dialog.dismiss();
                        }


                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));
                }
            });
        doodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // custom dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.citydialog, null);
                builder.setView(dialogView);
                RecyclerView recyckerViewCalender = dialogView.findViewById(R.id.recycler_city);
                EditText editText = dialogView.findViewById(R.id.searchtextview);
                RelativeLayout rellsearch = dialogView.findViewById(R.id.rellsearch);
                rellsearch.setVisibility(View.VISIBLE);
                recyckerViewCalender.setLayoutManager(new LinearLayoutManager(getActivity()));
                citytourlistdes adapter1 = new citytourlistdes(destinationCities, getActivity());
                recyckerViewCalender.setAdapter(adapter1);
               // Kept in a field, unlike the source dialog, so it can be reached outside this
               // handler.
               cityDialog = builder.create();
                cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               cityDialog.show();
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typing narrows the destination list through the adapter's Filter.
                        if (adapter1 != null)
                            adapter1.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {


                    }
                });

            }
        });
        pnjcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reset: the metadata request is sent first. A fresh Modelinputfiltertour then
                // replaces the current one, so the list request below uses default values.
                requestfilter(3, 0, null , null);
                inputFilter = new Modelinputfiltertour();
                fillinput();
                titleText.setText("");
                placeholderText1 = " تاریخ ورود";
                endDateLabel = " تاریخ خروج";
                originCityText = "انتخاب شهر";
                originCityText = "شهر مبدا";
                destCityName = "شهر مقصد";
                searchText.setText("جستجو");
                // Old results are cleared before the new request so the lists are not mixed.
                mDataAdapter.clear();
                durationRow.setVisibility(View.VISIBLE);
                firstLoad = true;
                checkFloat = false;
                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());

                filterDialog.dismiss();

                // After clear() the list is empty, so the check passes. The two default chips,
                // types 1 and 2, are restored and the adapter is notified.
                itemFilters.clear();
                if (itemFilters.size() == 0) {
                    Modelitemfilter itemfilter = new Modelitemfilter();
                    itemfilter.setType(1);
                    itemfilter.setName("تاریخ سفر");
                    Modelitemfilter itemfilter1 = new Modelitemfilter();
                    itemfilter1.setType(2);
                    itemfilter1.setName("انتخاب فیلتر");
                    itemFilters.add(itemfilter);
                    itemFilters.add(itemfilter1);
                }
                    filterAdapter.notifyDataSetChanged();
            }
        });

        // Apply: a price chip of type 5 is added only when setprice was set during this opening of
        // the dialog.
        pnj.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    titleText.setText("");
                    if (setprice) {
                        Modelitemfilter itemfilter = new Modelitemfilter();
                        itemfilter.setType(5);
                        // Shows min and max in Persian digits. With the top thumb at the end, the
                        // max shown is 10,000,000.
                        itemfilter.setName("از " + FormatHelper.toPersianNumber(String.valueOf(inputFilter.getMinPrice())) + " تا " + FormatHelper.toPersianNumber(String.valueOf(inputFilter.getMaxPrice())));
                        itemFilters.add(itemfilter);
                    }
                    // Existing results are cleared and the page is set to 1 so the filtered list
                    // starts from the first page.
                    mDataAdapter.clear();
                        durationRow.setVisibility(View.VISIBLE);
                    inputFilter.setPageNumber(1);
                    checkFloat = true;
                        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(), inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(), inputFilter.getArea(), inputFilter.getSpecific());

                    // Notify after any chip was added so the chip row shows it.
                    filterAdapter.notifyDataSetChanged();
                    filterDialog.dismiss();


                }
            });

        close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Closing only dismisses the dialog. Price values the seekbar already wrote to
                    // inputFilter stay there, and no request is sent.
                    filterDialog.dismiss();

                }
            });
            filterDialog.show();
    }

}
