package com.prinelix.mihmansho.Fragment;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktag2;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Intent intent;
    String pendingSearch;
    LayoutInflater inflat;
    Dialog bottomSheetDialog;
    View rootView;
    PrefManager prefManager;
    int currentPersianMonth, currentPersianYear, columnIndex;
    PersianCalendar initDate;
    PersianCalendar initDate2;
    LRecyclerView lRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    boolean hasMore = true;
    boolean checkFloat;
    RecyclerView mRecyclerViewFilter;
    RelativeLayout LinearReservationTour, LinearReservationTourcategory, LinearReservationTourcity, LinearReservationTourfilter;
    RelativeLayout rellstatus, rellstatus2, relativeLayout, sortrell;
    TextView tozih, infoText, tagTitle;
    Modelinputfiltertour modelinputfiltertour;
    Modelfilters modelfilters;
    List<Modelitemfilter> modelitemfilterList;
    listfilter listfilter1;
    List<ListProduct> resultList;
    Modeltourcity modeltourcity;
    String description;
    RelativeLayout nearby;
    SwipeRefreshLayout swipeRefreshLayout;

    public void fillinput() {
        modelinputfiltertour.setPageNumber(1);
        modelinputfiltertour.setPageSize(10);
        modelinputfiltertour.setCategoryId(1);
        modelinputfiltertour.setTypeResult(1);
        modelinputfiltertour.setTypeSort(2);
        modelinputfiltertour.setMinPrice(0);
        modelinputfiltertour.setMaxPrice(1000000);
        modelinputfiltertour.setCity(0);
        modelinputfiltertour.setSourceCity(0);
        modelinputfiltertour.setDuration(0);
        modelinputfiltertour.setTypeCar(0);
        modelinputfiltertour.setState(0);
        ArrayList<Integer> arraylist = new ArrayList<Integer>();
        modelinputfiltertour.setTag(arraylist);
        modelinputfiltertour.setSpecific(0);
    }

    @Subscribe
    public void getfromearch(checktag2 filter) {
        fillinput();
        modelitemfilterList.clear();
        Modelitemfilter modelitemfilter1 = new Modelitemfilter();
        modelitemfilter1.setType(1);
        modelitemfilter1.setName("تاریخ سفر");
        Modelitemfilter modelitemfilter2 = new Modelitemfilter();
        modelitemfilter2.setType(2);
        modelitemfilter2.setName("انتخاب فیلتر");
        modelitemfilterList.add(modelitemfilter1);
        modelitemfilterList.add(modelitemfilter2);
        listfilter1.notifyDataSetChanged();
        modelinputfiltertour.setCategoryId(filter.getMessage().getCatId());
        modelinputfiltertour.setCity(filter.getMessage().getCity());
        modelinputfiltertour.setTag(filter.getMessage().getTagsId());
        modelinputfiltertour.setArea(filter.getMessage().getArea());
        tozih.setText("");
        mDataAdapter.clear();
        modelinputfiltertour.setPageNumber(1);
        if (filter.getMessage().getTags() != null)
            tagTitle.setText(filter.getMessage().getTags());
        requestcodefilter(modelinputfiltertour.getPageNumber(), modelinputfiltertour.getPageSize(),
                modelinputfiltertour.getSearch(), modelinputfiltertour.getCategoryId(), modelinputfiltertour.getTypeResult()
                ,
                modelinputfiltertour.getTypeSort(), modelinputfiltertour.getMinPrice(), modelinputfiltertour.getMaxPrice()
                ,
                modelinputfiltertour.getStartDate(), modelinputfiltertour.getEndDate(), modelinputfiltertour.getCity(),
                modelinputfiltertour.getState(), modelinputfiltertour.getSourceCity(), modelinputfiltertour.getTag()
                , modelinputfiltertour.getDuration(), modelinputfiltertour.getTypeCar(), modelinputfiltertour.getArea(),
                modelinputfiltertour.getSpecific());
    }

    public String getstringmonth(int month) {
        String stg = Integer.toString(month);
        if (month < 10) {
            return "0" + stg;
        } else {
            return stg;
        }
    }

    public void init(View rootView) {

        prefManager = new PrefManager(getActivity());
        FloatingActionButton calendarfloat = (FloatingActionButton) rootView.findViewById(R.id.fab);
        FloatingActionButton sortfloat = (FloatingActionButton) rootView.findViewById(R.id.fabsort);
        tozih = (TextView) rootView.findViewById(R.id.tozih);
        rellstatus = (RelativeLayout) rootView.findViewById(R.id.rellstatus);
        LinearLayout doublelinear = (LinearLayout) rootView.findViewById(R.id.abovefilter);
        rellstatus2 = (RelativeLayout) rootView.findViewById(R.id.rellstatus2);
        EditText Seed = (EditText) rootView.findViewById(R.id.edit);
        lRecyclerView = (LRecyclerView) rootView.findViewById(R.id.list);
        RelativeLayout rell = (RelativeLayout) rootView.findViewById(R.id.rellsort);
        sortrell = (RelativeLayout) rootView.findViewById(R.id.sortrell);
        LinearReservationTourcategory = (RelativeLayout) rootView.findViewById(R.id.specificrell);
        RelativeLayout fabrell = (RelativeLayout) rootView.findViewById(R.id.fabrell);
        ImageView fabimage = (ImageView) rootView.findViewById(R.id.fabimage);
        tagTitle = (TextView) rootView.findViewById(R.id.edittext);
        LinearReservationTour = (RelativeLayout) rootView.findViewById(R.id.yek);
        LinearReservationTourcity = (RelativeLayout) rootView.findViewById(R.id.again);
        LinearReservationTourfilter = (RelativeLayout) rootView.findViewById(R.id.rellstatusagain);
        mRecyclerViewFilter = (RecyclerView) rootView.findViewById(R.id.recyclerviewfilter);
        nearby = (RelativeLayout) rootView.findViewById(R.id.nearby);
    }

    public void initcalendar() {
        currentPersianMonth = initDate.getPersianMonth();
        initDate.getPersianMonth();
        currentPersianYear = initDate.getPersianYear();
        columnIndex = initDate.getPersianDay();
    }

    public void loadrecyclerview() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        lRecyclerView.setLayoutManager(mGridLayoutManager);
        mDataAdapter = new DataAdapter(getActivity(), getActivity());
        lRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lRecyclerView.setFooterViewHint("  ", "  ", "");
        lRecyclerView.setHasFixedSize(true);
        lRecyclerView.setPullRefreshEnabled(false);
    }
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, @Nullable android.view
            .ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.searchhome, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid(
                "sample_user").inject(
                this);
        init(rootView);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        loadrecyclerview();

        initDate = new PersianCalendar();
        initDate2 = new PersianCalendar();
        inflat = inflater;
        nearby.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, Utilty.dip2px(getActivity(), 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        this.LinearReservationTour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                ExampleDialog.display(getActivity().getSupportFragmentManager());
            }
        });
        this.tagTitle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                ExampleDialog.display(getActivity().getSupportFragmentManager());
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                mDataAdapter.clear();
                requestData();
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore() {
                if (hasMore) {
                    int value = modelinputfiltertour.getPageNumber();
                    modelinputfiltertour.setPageNumber(value + 1);
                    requestDatamore();
                } else {
                    lRecyclerView.setNoMore(true);
                    lRecyclerView.setFooterViewHint(".", ".", ".");
                    mLRecyclerViewAdapter.removeFooterView();
                }
            }
        });
        if (savedInstanceState != null) {
            intent = getActivity().getIntent();
            String mod = savedInstanceState.getString("jsonlisttour");
            if (mod.length() > 3) {
                if ((intent.getExtras() != null) && (intent.getExtras().getString
                        ("jsontour") != null)) {
                    pendingSearch = intent.getExtras().getString("jsontour");
                    modelinputfiltertour = new Gson().fromJson(pendingSearch, Modelinputfiltertour.class);
                    requestcode(modelinputfiltertour.getPageNumber(), modelinputfiltertour.getPageSize(),
                            modelinputfiltertour.getSearch(), modelinputfiltertour.getCategoryId(),
                            modelinputfiltertour.getTypeResult()
                            , modelinputfiltertour.getTypeSort(), modelinputfiltertour.getMinPrice(),
                            modelinputfiltertour.getMaxPrice()
                            , modelinputfiltertour.getStartDate(), modelinputfiltertour.getEndDate(),
                            modelinputfiltertour.getCity()
                            , modelinputfiltertour.getState(), modelinputfiltertour.getSourceCity(),
                            modelinputfiltertour.getTag()
                            , modelinputfiltertour.getDuration(), modelinputfiltertour.getTypeCar(),
                            modelinputfiltertour.getArea(), modelinputfiltertour.getSpecific());
                    requestfilter(3, 0, null, null);
                    requestcodecity();
                    if (modelinputfiltertour.getTagtitle() != null)
                        tagTitle.setText(modelinputfiltertour.getTagtitle());
                } else {
                    if (intent.getExtras() != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                        // Deep link: optional dialog from "html", Base64-encoded filter from "data"
                        Uri uri = intent.getData();
                        String search = uri.getQueryParameter("data");
                        if (uri.getQueryParameter("html")!=null&&!uri.getQueryParameter("html").equals("")) {
                            String dialogText = "";
                            String dialogTypeString = "2";

                            try {
                                JSONObject dialogJson = new JSONObject(
                                        uri.getQueryParameter("html"));
                                dialogText = dialogJson.getString("data");
                                dialogTypeString = dialogJson.getString("type");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                            Intent intentdialog = new Intent(getActivity(), activitydialog.class);
                            intentdialog.putExtra("message", dialogText);
                            if (dialogTypeString.equals("1"))
                                intentdialog.putExtra("type", "1");
                            else
                                intentdialog.putExtra("type", "2");
                            intentdialog.putExtra("orderid", "");
                            intentdialog.putExtra("userid", "");
                            intentdialog.putExtra("checkweb", true);
                            startActivity(intentdialog);

                        }
                        byte[] data1 = Base64.decode(search, Base64.DEFAULT);
                        String text = "";
                        try {
                            text = new String(data1, "UTF-8");
                            if (!text.isEmpty()) {
                                modelinputfiltertour = new Gson().fromJson(text, Modelinputfiltertour.class);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        String modelfilters = savedInstanceState.getString("modelfiltertour");
                        String modelinputfilters = savedInstanceState.getString("modelinputfiltertour");
                        String list = savedInstanceState.getString("jsonlisttour");
                        String filter = savedInstanceState.getString("jsonlistitemfilter");
                        String edit = savedInstanceState.getString("edit");
                        String city = savedInstanceState.getString("jsoncitytour");
                        checkFloat = savedInstanceState.getBoolean("checkfloat");
                        description = savedInstanceState.getString("Description");
                        if (!modelfilters.isEmpty()) {
                            this.modelfilters = new Gson().fromJson(modelfilters, Modelfilters.class);
                        }
                        if (!modelinputfilters.isEmpty()) {
                            modelinputfiltertour = new Gson().fromJson(modelinputfilters, Modelinputfiltertour.class);
                        }
                        if (!list.isEmpty()) {
                            Type listType = new TypeToken<List<ListProduct>>() {
                            }.getType();
                            resultList = (List<ListProduct>) new Gson().fromJson(list, listType);
                            passlisttorecyclerview(resultList);
                        }
                        if (!filter.isEmpty()) {
                            Type listType = new TypeToken<List<Modelitemfilter>>() {
                            }.getType();
                            modelitemfilterList = (List<Modelitemfilter>) new Gson().fromJson(filter, listType);
                        }
                        if (!city.isEmpty()) {
                            modeltourcity = new Gson().fromJson(city, Modeltourcity.class);
                        }
                        tagTitle.setText(edit);
                    }
                }
            } else {
                fillinput();
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    String search = uri.getQueryParameter("data");
                    if (uri.getQueryParameter("html")!=null&&!uri.getQueryParameter("html").equals("")) {
                        String dialogText = "";
                        String dialogTypeString = "2";

                        try {
                            JSONObject dialogJson = new JSONObject(
                                    uri.getQueryParameter("html"));
                            dialogText = dialogJson.getString("data");
                            dialogTypeString = dialogJson.getString("type");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        Intent intentdialog = new Intent(getActivity(), activitydialog.class);
                        intentdialog.putExtra("message", dialogText);
                        if (dialogTypeString.equals("1"))
                            intentdialog.putExtra("type", "1");
                        else
                            intentdialog.putExtra("type", "2");
                        intentdialog.putExtra("orderid", "");
                        intentdialog.putExtra("userid", "");
                        intentdialog.putExtra("checkweb", true);
                        startActivity(intentdialog);

                    }
                    byte[] data1 = Base64.decode(search, Base64.DEFAULT);
                    String text = "";
                    try {
                        text = new String(data1, "UTF-8");
                        if (!text.isEmpty()) {
                            modelinputfiltertour = new Gson().fromJson(text, Modelinputfiltertour.class);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                if (intent.getExtras() != null)
                    if (intent.getExtras().getString("jsontour") != null) {
                        pendingSearch = intent.getExtras().getString("jsontour");
                        modelinputfiltertour = new Gson().fromJson(pendingSearch, Modelinputfiltertour.class);

                    }
                requestcode(modelinputfiltertour.getPageNumber(), modelinputfiltertour.getPageSize(),
                        modelinputfiltertour.getSearch(), modelinputfiltertour.getCategoryId(),
                        modelinputfiltertour.getTypeResult()
                        , modelinputfiltertour.getTypeSort(), modelinputfiltertour.getMinPrice(),
                        modelinputfiltertour.getMaxPrice()
                        , modelinputfiltertour.getStartDate(), modelinputfiltertour.getEndDate(),
                        modelinputfiltertour.getCity()
                        , modelinputfiltertour.getState(), modelinputfiltertour.getSourceCity(),
                        modelinputfiltertour.getTag()
                        , modelinputfiltertour.getDuration(), modelinputfiltertour.getTypeCar(),
                        modelinputfiltertour.getArea(), modelinputfiltertour.getSpecific());
                requestfilter(3, 0, null, null);
                requestcodecity();
                if (modelinputfiltertour.getTagtitle() != null)
                    tagTitle.setText(modelinputfiltertour.getTagtitle());
            }
        } else {
            fillinput();
            intent = getActivity().getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                String search = uri.getQueryParameter("data");
                if (uri.getQueryParameter("html")!=null&&!uri.getQueryParameter("html").equals("")) {
                    String dialogText = "";
                    String dialogTypeString = "2";

                    try {
                        JSONObject dialogJson = new JSONObject(
                                uri.getQueryParameter("html"));
                        dialogText = dialogJson.getString("data");
                        dialogTypeString = dialogJson.getString("type");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    Intent intentdialog = new Intent(getActivity(), activitydialog.class);
                    intentdialog.putExtra("message", dialogText);
                    if (dialogTypeString.equals("1"))
                        intentdialog.putExtra("type", "1");
                    else
                        intentdialog.putExtra("type", "2");
                    intentdialog.putExtra("orderid", "");
                    intentdialog.putExtra("userid", "");
                    intentdialog.putExtra("checkweb", true);
                    startActivity(intentdialog);

                }
                byte[] data1 = Base64.decode(search, Base64.DEFAULT);
                String text = "";
                try {
                    text = new String(data1, "UTF-8");
                    if (!text.isEmpty()) {
                        modelinputfiltertour = new Gson().fromJson(text, Modelinputfiltertour.class);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            if (intent.getExtras() != null)
                if (intent.getExtras().getString("jsontour") != null) {
                    pendingSearch = intent.getExtras().getString("jsontour");
                    modelinputfiltertour = new Gson().fromJson(pendingSearch, Modelinputfiltertour.class);

                }
            requestcode(modelinputfiltertour.getPageNumber(), modelinputfiltertour.getPageSize(),
                    modelinputfiltertour.getSearch(), modelinputfiltertour.getCategoryId(),
                    modelinputfiltertour.getTypeResult()
                    , modelinputfiltertour.getTypeSort(), modelinputfiltertour.getMinPrice(),
                    modelinputfiltertour.getMaxPrice()
                    , modelinputfiltertour.getStartDate(), modelinputfiltertour.getEndDate(),
                    modelinputfiltertour.getCity()
                    , modelinputfiltertour.getState(), modelinputfiltertour.getSourceCity(),
                    modelinputfiltertour.getTag()
                    , modelinputfiltertour.getDuration(), modelinputfiltertour.getTypeCar(),
                    modelinputfiltertour.getArea(), modelinputfiltertour.getSpecific());
            requestfilter(3, 0, null, null);
            requestcodecity();
            if (modelinputfiltertour.getTagtitle() != null)
                tagTitle.setText(modelinputfiltertour.getTagtitle());
        }
        this.sortrell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (modelfilters.getSort() != null)
                    showBottomSheetDialog();
            }
        });
        this.LinearReservationTourcategory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (modelfilters.getSpecific() != null)
                    showBottomSheetDialogspecific();
            }
        });
        this.LinearReservationTourcity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                onRefresh();
            }
        });
        if (modelitemfilterList.size() == 0) {
            Modelitemfilter modelitemfilter1 = new Modelitemfilter();
            modelitemfilter1.setType(1);
            modelitemfilter1.setName("تاریخ سفر");
            Modelitemfilter modelitemfilter2 = new Modelitemfilter();
            modelitemfilter2.setType(2);
            modelitemfilter2.setName("انتخاب فیلتر");
            modelitemfilterList.add(modelitemfilter1);
            modelitemfilterList.add(modelitemfilter2);
        }
        listfilter1 = new listfilter(modelitemfilterList, getActivity());
        mRecyclerViewFilter.setHasFixedSize(false);
        mRecyclerViewFilter.setNestedScrollingEnabled(false);
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewFilter.setAdapter(listfilter1);
        initcalendar();
        return rootView;
    }
}
