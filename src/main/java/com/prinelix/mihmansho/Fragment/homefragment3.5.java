package com.prinelix.mihmansho.Fragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utils;
import com.prinelix.mihmansho.event.checktag2;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    LRecyclerView recyclerView2 = null;
    DataAdapterhome mDataAdapter = null;
    TextView emptyText,titleText;
    private ScrollRecyclerView scrollRecyclerView;
    boolean searchTitleSet;
    listfilter filterAdapter;
    /**
     * One filter object is shared by the list requests and the region dialog, which reads its
     * state and city.
     */
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    int currentPage = 0;
    Bundle savedState;
    RelativeLayout loadingLayout2;
    RelativeLayout containerLayout2;
    RelativeLayout categoryLayout;
    RelativeLayout distanceLayout;
    RelativeLayout helpLayout;
    RelativeLayout sortLayout;
    RelativeLayout specificLayout;
    RelativeLayout againLayout;
    TextView distanceText;
    PersianCalendar persianCalendar;
    int currentMonth;
    int currentYear;
    int persianDay;
    ImageView clearFilterButton;
    Dialog filterDialog;
    RecyclerView regionRecycler, searchRecycler;
    EditText searchEditText;
    String searchText;
    TextView regionTitle, locationTitle;
    ProgressBar progressBar;
    ImageView clearSearchButton;
    PrefManager prefManager;
    boolean hasRoomFilter;

    /**
     * Builds a new region dialog on every call and loads the unfiltered region list, page 1, for
     * the current state and city before any text is typed.
     */
    public void enddialogmahale() {
        filterDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        filterDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        filterDialog.setContentView(R.layout.mahale_dialog);

        // Edge-to-edge is set on the activity's window, not the dialog's, and stays in effect
        // after the dialog is dismissed.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(filterDialog.findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // The system-bar insets become padding on the dialog root so content clears the
                // bars. Returning the insets unconsumed lets child views still receive them.
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom); return insets;
            }
        });


        ImageView searchDiscard = (ImageView) filterDialog.findViewById(R.id.close);
        searchRecycler = (RecyclerView) filterDialog.findViewById(R.id.recyclersearch);
        regionRecycler = (RecyclerView) filterDialog.findViewById(R.id.recyclerRegionHome);
        searchEditText = (EditText) filterDialog.findViewById(R.id.edittextmap);
        progressBar = (ProgressBar) filterDialog.findViewById(R.id.progress);
        clearSearchButton = (ImageView) filterDialog.findViewById(R.id.remove);
        regionTitle = (TextView) filterDialog.findViewById(R.id.regiontitle);
        locationTitle = (TextView) filterDialog.findViewById(R.id.locationtitle);
        RelativeLayout searchLayout = filterDialog.findViewById(R.id.searchrell);


        requestsearchregion("", 1, inputFilter.getState(), inputFilter.getCity());
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideKeyboard(getActivity(), searchEditText);

                // Empty text does not trigger a search. Whitespace-only text does, because it is
                // not trimmed.
                if (!searchEditText.getText().toString().equals("")) {
                    searchText = searchEditText.getText().toString();
                    requestsearchregion(searchText, 1, inputFilter.getState(), inputFilter.getCity());
                }
            }
        });
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled and consumed. Every other key event
                // returns false so the field processes it normally.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Utils.hideKeyboard(getActivity(), searchEditText);
                    if (!searchEditText.getText().toString().equals("")) {
                        searchText = searchEditText.getText().toString();
                        requestsearchregion(searchText, 1, inputFilter.getState(), inputFilter.getCity());
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });

        // Clears the query, hides the search results and reloads the unfiltered region list.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRecycler.setVisibility(View.GONE);
                clearSearchButton.setVisibility(View.GONE);
                searchText = "";
                searchEditText.setText("");
                requestsearchregion("", 1, inputFilter.getState(), inputFilter.getCity());
            }
        });

        searchDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });
        filterDialog.show();
    }

    /**
     * Resets the filter to defaults. With a restored state the city, tags and tag title are
     * cleared. Otherwise they come from prefs, where 0 or "" means nothing was saved. Lat/lng are
     * blanked here but not in fillinputcancell.
     */
    public void fillinput() {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(15);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(7);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(100000000);
        inputFilter.setLat("");
        inputFilter.setLng("");
        if (savedState != null) {
            inputFilter.setCity(0);

            inputFilter.setTag(new ArrayList<>());
            inputFilter.setTagtitle(null);
        } else {

            // 0 means no saved city. Both branches store the pref value.
            if (prefManager.getsearchcity() == 0) {
                inputFilter.setCity(0);
            } else {
                inputFilter.setCity(prefManager.getsearchcity());
            }

            if (prefManager.getsearchtag() == 0) {
                inputFilter.setTag(new ArrayList<>());
            } else {
                ArrayList<Integer> myShared = new ArrayList<>();
                myShared.add(prefManager.getsearchtag());

                inputFilter.setTag(myShared);
            }
            // With an empty saved title the current tag title is left unchanged, not cleared.
            if (!prefManager.getSearchtitle().equals("")) {
                inputFilter.setTagtitle(prefManager.getSearchtitle());
            }
        }
        inputFilter.setPriceclass(0);
        inputFilter.setCountguest(1);
        inputFilter.setCountRoom(-1);
        inputFilter.setState(0);
        inputFilter.setFilterAttribute(new ArrayList<Integer>());
        inputFilter.setLastSecond(false);
        inputFilter.setReserveReady(false);
        inputFilter.setSpecific(0);
        inputFilter.setSpecificString("");
        inputFilter.setRegionId(0);


    }

    /**
     * Same defaults as fillinput, but always restores city, tag and title from prefs and leaves
     * lat/lng untouched.
     */
    public void fillinputcancell() {
        inputFilter.setPageNumber(1);
        inputFilter.setPageSize(15);
        inputFilter.setCategoryId(1);
        inputFilter.setTypeResult(7);
        inputFilter.setTypeSort(2);
        inputFilter.setMinPrice(0);
        inputFilter.setMaxPrice(100000000);
        if (prefManager.getsearchcity() == 0) {
            inputFilter.setCity(0);
        } else {
            inputFilter.setCity(prefManager.getsearchcity());
        }

        if (prefManager.getsearchtag() == 0) {
            inputFilter.setTag(new ArrayList<>());
        } else {
            ArrayList<Integer> myShared = new ArrayList<>();
            myShared.add(prefManager.getsearchtag());
            inputFilter.setTag(myShared);

        }
        if (!prefManager.getSearchtitle().equals("")) {
            inputFilter.setTagtitle(prefManager.getSearchtitle());
        }


        inputFilter.setPriceclass(0);
        inputFilter.setCountguest(1);
        inputFilter.setCountRoom(-1);
        inputFilter.setState(0);
        inputFilter.setFilterAttribute(new ArrayList<Integer>());
        inputFilter.setReserveReady(false);
        inputFilter.setLastSecond(false);
        inputFilter.setSpecific(0);
        inputFilter.setSpecificString("");
        inputFilter.setRegionId(0);

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getfromearch(checktag2 checktag2) {
        // The saved search is cleared before any call to fillinput, so a reset here reads zeros
        // from prefs and does not bring back the previous city or tag.
        prefManager.setsearchcity(0);
        prefManager.setSearchtitle("");
        prefManager.setsearchtag(0);
        // A reset happens when the current tags are null or empty, when they contain one of these
        // three ids, or when a city is set. fillinput may run twice, which gives the same result.
        if (inputFilter.getTag() != null && inputFilter.getTag().size() > 0) {
            if (inputFilter.getTag().contains(11010) || inputFilter.getTag().contains(11112) || inputFilter.getTag().contains(11014)) {
                fillinput();
            }
            if (inputFilter.getCity() > 0) {
                fillinput();
            }
        } else
            fillinput();
        ((MainActivity) getActivity()).listitemfilter.clear();

        Modelitemfilter modelitemfilter;

        modelitemfilter = new Modelitemfilter();
        modelitemfilter.setType(1);
        modelitemfilter.setName("تاریخ سفر");
        modelitemfilter.setSelect(false);

        Modelitemfilter modelitemfilter2;
        modelitemfilter2 = new Modelitemfilter();
        modelitemfilter2.setType(2);
        modelitemfilter2.setName("انتخاب فیلتر");
        // The mahale flag picks which chip is selected: the general filter chip, or the region
        // chip showing the search text with a delete option.
        if (checktag2.getmahale()) {
            modelitemfilter2.setSelect(false);
        } else {
            modelitemfilter2.setSelect(true);
        }

        Modelitemfilter modelitemfilter3;
        modelitemfilter3 = new Modelitemfilter();
        modelitemfilter3.setType(23);
        modelitemfilter3.setName("انتخاب محله");
        modelitemfilter3.setSelect(false);
        if (checktag2.getmahale()) {
            modelitemfilter3.setSelect(true);
            modelitemfilter3.setDelete(true);
            modelitemfilter3.setName(checktag2.getSearch());
        } else {
            modelitemfilter3.setSelect(false);
            modelitemfilter3.setDelete(false);
            modelitemfilter3.setName("انتخاب محله");
        }


        distanceLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter2);
        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter3);


        filterAdapter.notifyDataSetChanged();


        inputFilter.setCategoryId(checktag2.getMessage().getCatId());
        inputFilter.setCity(checktag2.getMessage().getCity());
        checktag2.getMessage().getCity();
        // City and first tag are saved so that fillinputcancell can restore this search later.
        // Only element 0 of the tag ids is kept, so a search with several tags is restored as one
        // tag.
        prefManager.setsearchcity(checktag2.getMessage().getCity());
        if (checktag2.getMessage().getTagsId() != null) {
            inputFilter.setTag(checktag2.getMessage().getTagsId());
            inputFilter.setTagtitle(checktag2.getMessage().getTags());
            prefManager.setsearchtag(checktag2.getMessage().getTagsId().get(0));

        } else {
            inputFilter.setTagtitle(null);
        }
        // Coordinates are saved only when lat is non-empty. lng is saved alongside it without its
        // own check.
        if (checktag2.getMessage().getLat() != null && !checktag2.getMessage().getLat().equals("")) {
            prefManager.setLat(checktag2.getMessage().getLat());
            prefManager.setLng(checktag2.getMessage().getLng());
            checktag2.getMessage().getLat();
            checktag2.getMessage().getLng();
        }
        inputFilter.setArea(checktag2.getMessage().getArea());
        inputFilter.setRegionId(checktag2.getRegionId());
        // Unless a room filter is active, the room count goes back to -1, the same value the
        // resets use.
        if (!hasRoomFilter) {
            inputFilter.setCountRoom(-1);
        }


        emptyText.setText("");

        // Clearing the adapter and restarting at page 1 keeps new results from being appended to
        // the old search's pages.
        mDataAdapter.clear();
        inputFilter.setPageNumber(1);
        if (checktag2.getMessage().getTags() != null) {
            titleText.setText(checktag2.getMessage().getTags());
            prefManager.setSearchtitle(checktag2.getMessage().getTags());
            searchTitleSet = true;
        }
        // Title is applied after tags, so when both are present the title text wins.
        if (checktag2.getMessage().getTitle() != null) {

            titleText.setText(checktag2.getMessage().getTitle());
            searchTitleSet = true;
        }
        // currentPage is kept in step with the page number sent in the request.
        currentPage = 1;
        requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());
        EventBus.getDefault().removeStickyEvent(checktag2);

    }

    /**
     * Zero-pads values below 10 to two characters, e.g. 3 gives "03" and 12 gives "12". Any value
     * under 10 gets the zero, including negatives.
     */
    public String getstringmonth(int month) {
        String a = Integer.toString(month);
        if (month < 10) {
            return "0" + a;
        } else {
            return a;
        }
    }


    /**
     * prefManager is created here. fillinput, fillinputcancell and the event handler all use it,
     * so this must run first. Views kept only as locals are not reachable from other methods.
     */
    public void init(View view) {
        prefManager = new PrefManager(getActivity());
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        FloatingActionButton fabsort = (FloatingActionButton) view.findViewById(R.id.fabsort);
        emptyText = (TextView) view.findViewById(R.id.tozih);
        loadingLayout2 = (RelativeLayout) view.findViewById(R.id.rellstatus);
        categoryLayout = (RelativeLayout) view.findViewById(R.id.rellstatus2);
        EditText edittext = (EditText) view.findViewById(R.id.edit);
        recyclerView2 = (LRecyclerView) view.findViewById(R.id.list);
        RelativeLayout rellsort = (RelativeLayout) view.findViewById(R.id.rellsort);
        sortLayout = (RelativeLayout) view.findViewById(R.id.sortrell);
        specificLayout = (RelativeLayout) view.findViewById(R.id.specificrell);
        RelativeLayout fabrell = (RelativeLayout) view.findViewById(R.id.fabrell);
        RelativeLayout filterfilter = (RelativeLayout) view.findViewById(R.id.filterfilter);
        ImageView fabimage = (ImageView) view.findViewById(R.id.fabimage);
        RelativeLayout yekparent = (RelativeLayout) view.findViewById(R.id.yekparent);
        RelativeLayout main = (RelativeLayout) view.findViewById(R.id.main);
        LinearLayout abovefilter = (LinearLayout) view.findViewById(R.id.abovefilter);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        titleText = (TextView) view.findViewById(R.id.edittext);
        helpLayout = (RelativeLayout) view.findViewById(R.id.yek);
        againLayout = (RelativeLayout) view.findViewById(R.id.again);
        containerLayout2 = (RelativeLayout) view.findViewById(R.id.rellstatusagain);
        RelativeLayout relldate = (RelativeLayout) view.findViewById(R.id.relldate);
        ImageView deletedate = (ImageView) view.findViewById(R.id.deletedate);
        TextView textviewdate = (TextView) view.findViewById(R.id.textviewdate);
        LinearLayout spinkit = (LinearLayout) view.findViewById(R.id.spin);
        distanceLayout = (RelativeLayout) view.findViewById(R.id.nearby);
        distanceText = (TextView) view.findViewById(R.id.nearbytext);
        scrollRecyclerView = (ScrollRecyclerView) view.findViewById(R.id.recyclerviewfilter);
        clearFilterButton = (ImageView) view.findViewById(R.id.closemap);

    }

    /**
     * persianCalendar must already be assigned. Month, year and day are copied as the calendar
     * returns them.
     */
    public void initcalendar() {
        currentMonth = persianCalendar.getPersianMonth();
        persianCalendar.getPersianMonth();
        currentYear = persianCalendar.getPersianYear();
        persianDay = persianCalendar.getPersianDay();


    }

    /**
     * Pull-to-refresh is off, so new loads start only from code. The footer hints are blank so its
     * text does not show.
     */
    public void loadrecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView2.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        recyclerView2.setFooterViewHint("  ", "  ", "");
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setPullRefreshEnabled(false);
    }


}
