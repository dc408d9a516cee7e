package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;
import org.osmdroid.util.GeoPoint;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by the room "add" button and never cleared in this class, so it carries over
     * between dialog openings. Apply reads it to decide whether a room count is sent at all.
     */
    boolean countroom = false;
    RecyclerView recyclerView;
    LinearLayout lintags;
    PersianCalendar persianCalendar;
    PrefManager prefManager;
    SkeletonRelativeLayout skeletonRelativeLayout;
    TextView emptytext;
    TextView title;
    TextView relltextcity;
    RelativeLayout noreserve;
    Dialog popupfilter3;
    listfilter listfilter;
    AlertDialog alertDialogcity3;
    com.prinelix.mihmansho.Adapter.citylist citylist3;
    String contractDate = " تاریخ ورود", contractitle3 = " تاریخ خروج", contractitle2 = "انتخاب شهر";
    DataAdapterhome mDataAdapter = null;
    boolean flagshow = true;
    Boolean whresume = true;
    City city3 = new City();
    Modelinputfilterhome modelinputfilter = new Modelinputfilterhome();
    Modelfilters filter3 = new Modelfilters();
    boolean checkFloat = false;
    int listState = 0;
    public boolean setprice = false;
    public boolean setguest = false;
    public boolean setroom = false;
    GeoPoint getpoint;

    /**
     * Builds and shows a new filter dialog on every call. The three change flags are cleared
     * first, so only edits made in this session add chips when the user applies.
     */
    public void enddialog() {
        this.setprice = false;
        this.setguest = false;
        this.setroom = false;
        this.popupfilter3 = new Dialog(getActivity(), R.style.Theme_Transparent);
        popupfilter3.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        popupfilter3.setContentView(R.layout.filter_dialog);
        // Draws the activity edge to edge. The insets listener below then pads R.id.main by the
        // system bar sizes, so the dialog content stays clear of the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(popupfilter3.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returns the insets unconsumed, so child views still receive them.
                return insets;
            }
        });

        ImageView close = popupfilter3.findViewById(R.id.close);
        CrystalRangeSeekbar rangeSeekbar = popupfilter3.findViewById(R.id.rangeSeekbar1);
        final TextView textMin1 = popupfilter3.findViewById(R.id.textMin1);
        final TextView textMax1 = popupfilter3.findViewById(R.id.textMax1);
        RelativeLayout relladd3 = popupfilter3.findViewById(R.id.relladd3);
        RelativeLayout rellremove3 = popupfilter3.findViewById(R.id.rellremove3);
        final TextView number3 = popupfilter3.findViewById(R.id.number3);
        RelativeLayout relladd33room = popupfilter3.findViewById(R.id.relladd3room);
        RelativeLayout rellremove3room = popupfilter3.findViewById(R.id.rellremove3room);
        final TextView number3room = popupfilter3.findViewById(R.id.number3room);

        RelativeLayout rellcity = popupfilter3.findViewById(R.id.rellcity);
        relltextcity = popupfilter3.findViewById(R.id.relltextcity);

        RelativeLayout lineghamat = popupfilter3.findViewById(R.id.lineghamat);
        RecyclerView recyclereghamat = popupfilter3.findViewById(R.id.recyclereghamat);
        lintags = popupfilter3.findViewById(R.id.lintags);
        // This assigns the field to the tags list. The local recyclerView declared below shadows
        // the field, so the "view" section configures R.id.recyclerView and not the tags list.
        recyclerView = popupfilter3.findViewById(R.id.recyclertags);
        LinearLayout linstatus = popupfilter3.findViewById(R.id.linstatus);
        RecyclerView recyclerstatus = popupfilter3.findViewById(R.id.recyclerstatus);

        LinearLayout linmain = popupfilter3.findViewById(R.id.linmain);
        RecyclerView recyclermain = popupfilter3.findViewById(R.id.recyclermain);

        LinearLayout linview = popupfilter3.findViewById(R.id.linview);
        RecyclerView recyclerView = popupfilter3.findViewById(R.id.recyclerView);

        LinearLayout linlaw = popupfilter3.findViewById(R.id.linlaw);
        RecyclerView recyclerlaw = popupfilter3.findViewById(R.id.recyclerlaw);

        TextView texteghamat = popupfilter3.findViewById(R.id.texteghamat);
        TextView textsort = popupfilter3.findViewById(R.id.textsort);
        TextView textquest = popupfilter3.findViewById(R.id.textquest);
        TextView textroom = popupfilter3.findViewById(R.id.textroom);
        TextView texttags = popupfilter3.findViewById(R.id.texttags);
        TextView textstatus = popupfilter3.findViewById(R.id.textstatus);
        TextView textmain = popupfilter3.findViewById(R.id.textmain);
        TextView textView = popupfilter3.findViewById(R.id.textView);

        TextView textlaw = popupfilter3.findViewById(R.id.textlaw);
        TextView textduration = popupfilter3.findViewById(R.id.textduration);
        TextView textvehicle = popupfilter3.findViewById(R.id.textvehicle);


        RelativeLayout pnj = popupfilter3.findViewById(R.id.pnj);
        RelativeLayout pnjcancel = popupfilter3.findViewById(R.id.pnjcancel);


        // Each section is filled only when its filter status is on. Otherwise its container is
        // hidden.
        if (filter3.getCategories().getFilterStatus()) {
            texteghamat.setText(filter3.getCategories().getFilterName());

            // Stays true only while no item is both selected and non-default. The category adapter
            // receives this as its third argument.
            boolean flg = true;

            for (int i = 0; i < filter3.getCategories().getList().size(); i++) {
                if (filter3.getCategories().getList().get(i).getSelected() && !filter3.getCategories().getList().get(i).getDefault()) {
                    flg = false;

                }
            }

            // Two-column grid. The owner-laws list below uses a single column.
            final GridLayoutManager lLayout4 = new GridLayoutManager(getActivity(), 2);
            eghamatlist eghamatlist2 = new eghamatlist(filter3.getCategories().getList(), getActivity(), flg);
            recyclereghamat.setItemAnimator(new DefaultItemAnimator());
            recyclereghamat.setLayoutManager(lLayout4);
            recyclereghamat.setNestedScrollingEnabled(false);
            recyclereghamat.setAdapter(eghamatlist2);

        } else {
            lineghamat.setVisibility(View.GONE);
        }

        // The tags section is always hidden, whatever the filter data holds.
        lintags.setVisibility(View.GONE);
        if (filter3.getPriceClass().getFilterStatus()) {
            textstatus.setText(filter3.getPriceClass().getFilterName());

            final GridLayoutManager lLayout5 = new GridLayoutManager(getActivity(), 2);
            statuslist statuslist1 = new statuslist(filter3.getPriceClass().getList(), getActivity());
            recyclerstatus.setItemAnimator(new DefaultItemAnimator());
            recyclerstatus.setLayoutManager(lLayout5);
            recyclerstatus.setNestedScrollingEnabled(false);
            recyclerstatus.setAdapter(statuslist1);
        } else {
            linstatus.setVisibility(View.GONE);
        }

        if (filter3.getMainFeatures().getFilterStatus()) {
            textmain.setText(filter3.getMainFeatures().getFilterName());

            final GridLayoutManager lLayout6 = new GridLayoutManager(getActivity(), 2);
            mainlist mainlist1 = new mainlist(filter3.getMainFeatures().getList(), getActivity());
            recyclermain.setItemAnimator(new DefaultItemAnimator());
            recyclermain.setLayoutManager(lLayout6);
            recyclermain.setNestedScrollingEnabled(false);
            recyclermain.setAdapter(mainlist1);
        } else {
            linmain.setVisibility(View.GONE);
        }

        if (filter3.getView().getFilterStatus()) {
            textView.setText(filter3.getView().getFilterName());

            final GridLayoutManager lLayout7 = new GridLayoutManager(getActivity(), 2);
            viewlist viewlist1 = new viewlist(filter3.getView().getList(), getActivity());
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(lLayout7);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(viewlist1);
        } else {
            linview.setVisibility(View.GONE);
        }

        if (filter3.getOwnerLaws().getFilterStatus()) {
            textlaw.setText(filter3.getOwnerLaws().getFilterName());

            final GridLayoutManager lLayout8 = new GridLayoutManager(getActivity(), 1);
            lawlist lawlist1 = new lawlist(filter3.getOwnerLaws().getList(), getActivity());
            recyclerlaw.setItemAnimator(new DefaultItemAnimator());
            recyclerlaw.setLayoutManager(lLayout8);
            recyclerlaw.setNestedScrollingEnabled(false);
            recyclerlaw.setAdapter(lawlist1);
        } else {
            linlaw.setVisibility(View.GONE);
        }


        rangeSeekbar.setBarColor(Color.parseColor("#985b94"));
        rangeSeekbar.setBarHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar.setLeftThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar.setRightThumbColor(Color.parseColor("#985b94"));
        rangeSeekbar.setLeftThumbHighlightColor(Color.parseColor("#985b94"));
        rangeSeekbar.setRightThumbHighlightColor(Color.parseColor("#985b94"));

        // The slider bounds come from the filter's default prices. The thumbs start at the current
        // input prices. apply() must run after these setters so they take effect.
        rangeSeekbar.setMinValue(filter3.getPrice().getDefaultMinPrice().intValue());
        rangeSeekbar.setMaxValue(filter3.getPrice().getDefaultMaxPrice().intValue());
        rangeSeekbar.setMinStartValue(modelinputfilter.getMinPrice().intValue());
        rangeSeekbar.setMaxStartValue(modelinputfilter.getMaxPrice().intValue());
        rangeSeekbar.apply();

        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // 3000000 is the slider's top stop. Any lower max, or a min that differs from the
                // stored min, marks the price as changed. Once set, setprice stays true until the
                // next enddialog call.
                if (maxValue.intValue() < 3000000) {
                    setprice = true;
                }
                // The comparison runs before setMinPrice below, so it checks against the last
                // stored min and not the initial one.
                if (minValue.intValue() != modelinputfilter.getMinPrice().intValue()) {
                    setprice = true;
                }
                textMin1.setText(FormatHelper.toPersianNumber(String.valueOf(minValue)));
                if (maxValue.intValue() == 3000000) {
                    textMax1.setText(FormatHelper.toPersianNumber2("۳ میلیون و بیشتر"));
                } else {
                    textMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue)));
                }
                // At the top stop the label reads as open-ended and the request max becomes
                // 10000000. For example, a max of 3000000 sends 10000000, while 2500000 sends
                // 2500000.
                if (maxValue.intValue() == 3000000) {
                    modelinputfilter.setMaxPrice(10000000);
                } else {
                    modelinputfilter.setMaxPrice(Integer.parseInt(String.valueOf(maxValue)));
                }

                modelinputfilter.setMinPrice(Integer.parseInt(String.valueOf(minValue)));

            }
        });
        number3.setText(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountguest())));

        relladd3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // count is always one more than the current value, so every tap flags the guest
                // count as changed.
                int count = modelinputfilter.getCountguest() + 1;
                if (modelinputfilter.getCountguest() != count) {
                    setguest = true;
                }
                modelinputfilter.setCountguest(count);
                number3.setText(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountguest())));
            }
        });
        /* This is the code that remove guest number */
        rellremove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count3 = modelinputfilter.getCountguest() - 1;
                if (modelinputfilter.getCountguest() != count3) {
                    setguest = true;
                }
                modelinputfilter.setCountguest(count3);
                // The guest count floor is 1. Going below it resets the count to 1 and clears
                // setguest, including a flag set by earlier add taps.
                if (modelinputfilter.getCountguest() < 1) {
                    setguest = false;
                    modelinputfilter.setCountguest(1);
                }
                number3.setText(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountguest())));
            }
        });

        // A room count of -1 means no room filter is set. It is shown as 0.
        if (modelinputfilter.getCountRoom() == -1) {
            number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(0)));
        } else {
            number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountRoom())));
        }
        relladd33room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that a room count was chosen in this screen. Without it, apply sends -1.
                countroom = true;
                int count4 = modelinputfilter.getCountRoom() + 1;
                if (modelinputfilter.getCountRoom() != count4) {
                    setroom = true;
                }
                modelinputfilter.setCountRoom(count4);
                number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountRoom())));
            }
        });
        // This is the code that remove room number when you click
        rellremove3room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count5 = modelinputfilter.getCountRoom() - 1;
                if (modelinputfilter.getCountRoom() != count5) {
                    setroom = true;
                }
                modelinputfilter.setCountRoom(count5);
                // The room floor is 0. Going below it clamps to 0 and clears setroom.
                if (modelinputfilter.getCountRoom() < 0) {
                    setroom = false;
                    modelinputfilter.setCountRoom(0);
                }
                number3room.setText(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountRoom())));
            }
        });


        // Each tap inflates a new city dialog and a new adapter over city3's cities. The search
        // box filters through that adapter's Filter, and the field is null-checked before use.
        rellcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater2 = getActivity().getLayoutInflater();
                View dialogView2 = inflater2.inflate(R.layout.citydialog, null);
                builder2.setView(dialogView2);
                RecyclerView recycler_city = (RecyclerView) dialogView2.findViewById(R.id.recycler_city);
                EditText sreachtext = dialogView2.findViewById(R.id.searchtextview);
                RelativeLayout srelltsearch = dialogView2.findViewById(R.id.rellsearch);
                srelltsearch.setVisibility(View.VISIBLE);
                recycler_city.setLayoutManager(new LinearLayoutManager(getActivity()));
                citylist3 = new com.prinelix.mihmansho.Adapter.citylist(city3.getCities(), getActivity());

                recycler_city.setAdapter(citylist3);
                alertDialogcity3 = builder2.create();
                alertDialogcity3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertDialogcity3.show();
                sreachtext.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (citylist3 != null) {
                            citylist3.getFilter().filter(s);
                        }
                    }
                });


            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupfilter3.dismiss();
            }
        });
        // Reset: replaces the input model with a fresh instance, rebuilds the chip list, and
        // reloads page 1 of the unfiltered results.
        pnjcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Modelitemfilter> listitemfilter = new ArrayList<>();
                Modelinputfilterhome modelinputfilterhome = new Modelinputfilterhome();
                modelinputfilter = modelinputfilterhome;
                fillinputcancell();

                ((MainActivity) getActivity()).listitemfilter.clear();
                // Always true right after clear(). The chip list is rebuilt with the three default
                // chips, of types 1, 2 and 23, in that order. Only type 2 is selected.
                if (((MainActivity) getActivity()).listitemfilter.size() == 0) {
                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(1);
                    modelitemfilter.setName("تاریخ سفر");
                    modelitemfilter.setSelect(false);
                    Modelitemfilter modelitemfilter2 = new Modelitemfilter();
                    modelitemfilter2.setType(2);
                    modelitemfilter2.setName("انتخاب فیلتر");
                    modelitemfilter2.setSelect(true);
                    Modelitemfilter modelitemfilter3 = new Modelitemfilter();
                    modelitemfilter3.setType(23);
                    modelitemfilter3.setName("انتخاب محله");
                    modelitemfilter3.setSelect(false);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter3);
                }
                // The chip list changed, so its adapter is notified.
                listfilter.notifyDataSetChanged();
                listState = 2;
                title.setText(prefManager.getSearchtitle());
                requestfilter(1, modelinputfilter.getCity(), modelinputfilter.getTagtitle(), modelinputfilter.getTag(), modelinputfilter.getCategoryId());
                // checkFloat false marks the results as unfiltered. Apply sets it back to true.
                checkFloat = false;
                whresume = true;
                emptytext.setText("");
                // Restores the placeholder labels for the entry date, exit date and city.
                contractDate = " تاریخ ورود";
                contractitle3 = " تاریخ خروج";
                contractitle2 = "انتخاب شهر";
                mDataAdapter.clear();
                popupfilter3.dismiss();
            }
        });
        // Apply: replaces the previous price, room and guest chips with new ones for whatever
        // changed, then reruns the filtered request from page 1.
        pnj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the previous price chips (type 5) before any new one is added.
                for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                    if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 5) {
                        ((MainActivity) getActivity()).listitemfilter.remove(i);
                    }
                }

                // If the room add button was never pressed, -1 is sent so rooms are not filtered.
                if (!countroom) {
                    modelinputfilter.setCountRoom(-1);
                }

                // Each new chip is appended, then passed to Utilty.moveItem with its index (size -
                // 1) and target index 3.
                if (setprice) {
                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(5);
                    modelitemfilter.setSelect(true);
                    modelitemfilter.setName("از " + FormatHelper.toPersianNumber(String.valueOf(modelinputfilter.getMinPrice())) + " تا " + FormatHelper.toPersianNumber(String.valueOf(modelinputfilter.getMaxPrice())));
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                }
                // Room chips are type 7. The old ones are removed before the new one is added.
                if (setroom) {
                    for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                        if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 7) {
                            ((MainActivity) getActivity()).listitemfilter.remove(i);

                        }
                    }

                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(7);
                    modelitemfilter.setSelect(true);
                    modelitemfilter.setName(FormatHelper.toPersianNumber2(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountRoom()))) + " اتاق");
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                }
                // Guest chips are type 6. The old ones are removed before the new one is added.
                if (setguest) {
                    for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                        if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 6) {
                            ((MainActivity) getActivity()).listitemfilter.remove(i);

                        }
                    }

                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                    modelitemfilter.setType(6);
                    modelitemfilter.setSelect(true);
                    modelitemfilter.setName(FormatHelper.toPersianNumber2(FormatHelper.toPersianNumber2(Integer.toString(modelinputfilter.getCountguest()))) + " نفر");
                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                }


                emptytext.setText("");
                // Existing results are cleared so the new query does not append to them.
                if (mDataAdapter != null) {
                    mDataAdapter.clear();
                }
                // Paging restarts at 1 because the list was just emptied.
                modelinputfilter.setPageNumber(1);
                checkFloat = true;

                requestcodefilter(modelinputfilter.getPageNumber(), modelinputfilter.getPageSize(), modelinputfilter.getSearch(), modelinputfilter.getCategoryId(), modelinputfilter.getTypeResult(), modelinputfilter.getTypeSort(), modelinputfilter.getMinPrice(),
                        modelinputfilter.getMaxPrice(), modelinputfilter.getStartDate(), modelinputfilter.getEndDate(), modelinputfilter.getCity(), modelinputfilter.getCountguest(), modelinputfilter.getPriceclass(), modelinputfilter.getState(), modelinputfilter.getTag(), modelinputfilter.getArea(), modelinputfilter.getFilterAttribute(), modelinputfilter.getCountRoom(), modelinputfilter.getLastSecond(),
                        modelinputfilter.getSpecific(), modelinputfilter.getRegionId(), modelinputfilter.getReserveReady(), modelinputfilter.getSpecificString());
                // Refreshes the chip row after the price, room and guest chips changed.
                listfilter.notifyDataSetChanged();

                popupfilter3.dismiss();
            }
        });

        popupfilter3.show();
    }
}
