package com.prinelix.mihmansho.Fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.Util.YourScrollableViewPager;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swipeRefresh;

    RelativeLayout contentLayout;
    LRecyclerView lRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    List<ListProduct> products;
    LayoutInflater inflater;
    boolean hasMore = true;
    Boolean isFirstLoad = Boolean.TRUE;
    Boolean isLoading = Boolean.FALSE;

    RelativeLayout loadingLayout;

    Modelinputfiltertour inputFilter;

    Intent intent;

    List<Modelitemfilter> itemFilters;
    listfilter filterAdapter;
    Modelfilters filters;
    Modeltourcity tourCities;
    List<DestinationCity> destinationCities;

    RelativeLayout filterLayout, cityRow, durationRow, dateRangeLayout, sortLayout, categoryRow;
    RelativeLayout priceRow;

    boolean checkFloat;
    /**
     * Becomes true on the first apply and switches startdialog to reusing the calendar.
     */
    boolean dateSelected;
    /**
     * Persian-digit display strings of the applied range. startdialog converts them back to
     * Gregorian.
     */
    public String startday;
    public String endday;
    boolean clearDates;
    String description;
    AlertDialog dateDialog;
    AlertDialog cityDialog;
    AlertDialog alertDialog;
    Dialog dialog;

    @Inject
    Retrofit retrofit;

    TextView startDateText, endDateText, monthNameText;
    PersianCalendar calendar;
    /**
     * Lower bound for previous-month navigation in the picker.
     */
    int currentPersianYear;
    int currentPersianMonth;
    int maxPages;
    AppCompatButton applyButton;
    TextView titleText;
    BottomSheetDialog bottomSheetDialog;
    LinearLayout headerLayout;
    LinearLayout listContainer;
    LinearLayout daysContainer;
    String placeholderText1 = " تاریخ شروع";
    String endDateLabel = " تاریخ پایان";
    String sourceCityLabel = "شهر مبدا";
    String destinationCityLabel = "شهر مقصد";

    public static class ExampleDialog extends DialogFragment {
        RecyclerView tagTourList, tourHomeList, regionTourList, tourResultList;
        LinearLayout resultLayout;
        TextView tourNotFoundText, homeNotFoundText, emptyText;
        EditText searchEdit;
        @Inject
        Retrofit retrofit;
        ProgressBar progressBar;
        PrefManager prefManager;
        taglist tagHomeAdapter;
        citylist cityHomeAdapter;
        arealist areaHomeAdapter;
        homelist homeAdapter;
        taglist1 tagTourAdapter;
        citylist1 cityTourAdapter;
        arealist1 areaTourAdapter;
        homelist1 homeResultAdapter;
        List<TagHome> tagHomes = new ArrayList<>();
        List<CityHome> cityHomes = new ArrayList<>();
        List<RegionHome> regionHomes = new ArrayList<>();
        List<HomeResult> homeResults = new ArrayList<>();
        List<TagHome> tagTours = new ArrayList<>();
        List<CityHome> tourHomes = new ArrayList<>();
        List<RegionHome> regionTours = new ArrayList<>();
        List<HomeResult> tourResults = new ArrayList<>();
        String searchPhrase;
        static ExampleDialog dialogInstance;

        /**
         * Each call creates a new dialog, replaces the static dialogInstance and shows it under
         * TAG.
         */
        public static ExampleDialog display(FragmentManager fragmentManager) {
            dialogInstance = new ExampleDialog();
            dialogInstance.show(fragmentManager, TAG);
            return dialogInstance;
        }

        public static void dissmiiss() {
        }

        /**
         * Needs init(), injection and prefManager done first, since it uses progressBar, retrofit
         * and prefManager. Sends the stored credentials as headers and the phrase and type as
         * query values.
         */
        public void getsearch(String s, int type) {
            progressBar.setVisibility(View.VISIBLE);
            Utilty.showstatusnet(getActivity());
            if (Utilty.showstatusnet(getActivity())) {
                try {
                    resultLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    searchservise Api = retrofit.create(searchservise.class);
                    Call<Responsecityregion> call = Api.getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), s, type);

                    call.enqueue(new retrofit2.Callback<Responsecityregion>() {
                        @Override
                        public void onResponse(Call<Responsecityregion> call, Response<Responsecityregion> response) {
                            // A null body leaves the lists and views as they were. Only the
                            // progress bar is hidden.
                            if (response.body() != null) {
                                if (response.body().getErrorCode() == 0) {
                                    // The lists are replaced with the response's lists, not
                                    // merged, and load() rebuilds the adapters on them.
                                    tagHomes = response.body().getTagHome();
                                    cityHomes = response.body().getCityHome();
                                    regionHomes = response.body().getRegionHome();
                                    homeResults = response.body().getHomeResult();
                                    tagTours = response.body().getTagTour();
                                    tourHomes = response.body().getTourHome();
                                    regionTours = response.body().getRegionTour();
                                    tourResults = response.body().getTourResult();
                                    load();
                                } else
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                            progressBar.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailure(Call<Responsecityregion> call, Throwable t) {

                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    // the callback hides the progress bar once the request finishes
                    return;
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Reached when there is no network or when building or enqueuing the call throws.
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Must run before getsearch or load, which use these views. The home lists are kept only
         * as locals, so nothing else refers to them.
         */
        public void init(View view) {
            RecyclerView tagHomeList = (RecyclerView) view.findViewById(R.id.recyclerTagHome);
            RecyclerView cityHomeList = (RecyclerView) view.findViewById(R.id.recyclerCityHome);
            RecyclerView regionHomeList = (RecyclerView) view.findViewById(R.id.recyclerRegionHome);
            RecyclerView homeResultList = (RecyclerView) view.findViewById(R.id.recyclerHomeResult);
            tagTourList = (RecyclerView) view.findViewById(R.id.recyclerTagTour);
            tourHomeList = (RecyclerView) view.findViewById(R.id.recyclerTourHome);
            regionTourList = (RecyclerView) view.findViewById(R.id.recyclerRegionTour);
            tourResultList = (RecyclerView) view.findViewById(R.id.recyclerTourResult);
            tourNotFoundText = (TextView) view.findViewById(R.id.tournotfound);
            homeNotFoundText = (TextView) view.findViewById(R.id.homenotfound);
            emptyText = (TextView) view.findViewById(R.id.textmelk);
            resultLayout = (LinearLayout) view.findViewById(R.id.linresult);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            searchEdit = (EditText) view.findViewById(R.id.editsearch);
        }

        /**
         * Builds an adapter only for each non-empty tour list. The four home lists are filled by
         * getsearch but are not drawn here.
         */
        public void load() {
            emptyText.setVisibility(View.GONE);
            homeNotFoundText.setVisibility(View.GONE);
            if (tagTours.size() != 0) {
                tagTourList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                tagTourList.setLayoutManager(layoutManager);
                tagTourAdapter = new taglist1(tagTours);
                tagTourList.setAdapter(tagTourAdapter);
            }
            if (tourHomes.size() != 0) {
                tourHomeList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                tourHomeList.setLayoutManager(layoutManager);
                cityTourAdapter = new citylist1(tourHomes);
                tourHomeList.setAdapter(cityTourAdapter);
            }
            if (regionTours.size() != 0) {
                regionTourList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                regionTourList.setLayoutManager(layoutManager);
                areaTourAdapter = new arealist1(regionTours);
                regionTourList.setAdapter(areaTourAdapter);
            }
            if (tourResults.size() != 0) {
                tourResultList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                tourResultList.setLayoutManager(layoutManager);
                homeResultAdapter = new homelist1(tourResults);
                tourResultList.setAdapter(homeResultAdapter);
            }

            // The not-found text shows only when all four tour lists are empty.
            if (tagTours.size() == 0 && tourHomes.size() == 0 && regionTours.size() == 0 && tourResults.size() == 0) {
                tourNotFoundText.setVisibility(View.VISIBLE);
            } else {
                tourNotFoundText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style has to be set here, before the dialog window is created, to take effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);

            View view = inflater.inflate(R.layout.searchlayout2, container, false);
            init(view);
            ((Application) getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);

            // Created after injection and before the first getsearch below, which reads
            // credentials from it.
            prefManager = new PrefManager(getActivity());
            searchEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke empties all eight lists in place and notifies any adapter
                    // already built, so old rows vanish before the new request is sent. Clearing
                    // in place matters because the adapters wrap these same list objects.
                    searchPhrase = s.toString();
                    tagHomes.clear();
                    cityHomes.clear();
                    regionHomes.clear();
                    homeResults.clear();
                    tagTours.clear();
                    tourHomes.clear();
                    regionTours.clear();
                    tourResults.clear();
                    if (tagHomeAdapter != null)
                        tagHomeAdapter.notifyDataSetChanged();
                    if (cityHomeAdapter != null)
                        cityHomeAdapter.notifyDataSetChanged();
                    if (areaHomeAdapter != null)
                        areaHomeAdapter.notifyDataSetChanged();
                    if (homeAdapter != null)
                        homeAdapter.notifyDataSetChanged();
                    if (tagTourAdapter != null)
                        tagTourAdapter.notifyDataSetChanged();
                    if (cityTourAdapter != null)
                        cityTourAdapter.notifyDataSetChanged();
                    if (areaTourAdapter != null)
                        areaTourAdapter.notifyDataSetChanged();
                    if (homeResultAdapter != null)
                        homeResultAdapter.notifyDataSetChanged();
                    // Typing searches with type 1, while the first request in onCreateView uses
                    // type 3.
                    getsearch(searchPhrase, 1);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // searchPhrase stays null until the first keystroke. load() runs at once with the
            // initial empty lists, so the not-found text shows until a response arrives.
            getsearch(searchPhrase, 3);
            load();
            searchEdit.setHint("جستجو در نام شهر؛محله و کد تور");
            progressBar.setVisibility(View.GONE);
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();

            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The window exists by onStart, so the size set here sticks. Both sides fill the
                // screen.
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }


        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

        }


        /**
         * The path is resolved against the base URL of the injected Retrofit. Headers carry the
         * stored user data, and phrase and TypeProduct go in the query.
         */
        private interface searchservise {
            @GET("getcityandregion")
            Call<Responsecityregion> getMovies(@Header("ucode") String username1, @Header("Token") String password1, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password,
                                               @Header("city") int city, @Header("version") String version, @Query("phrase") String phrase, @Query("TypeProduct") int type);
        }

        public final static String TAG = "example_dialog";
    }


    /**
     * Opens the date-range picker. After an earlier apply it keeps the calendar and moves it to
     * the stored month. Otherwise it clears the shared selection and starts a fresh
     * PersianCalendar. clearDates empties only the range strings and keeps the calendar.
     */
    public void startdialog() {
        if (dateSelected) {
            calendar.setPersianMonth(maxPages);
        } else {
            inerstartday = "";
            inerendday = "";
            listreserve.clear();
            calendar = new PersianCalendar();
        }
        if (clearDates) {
            inerstartday = "";
            inerendday = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater1 = getLayoutInflater();

        View view1 = inflater1.inflate(R.layout.custom_calender_range, null);
        builder.setView(view1);
        RecyclerView recyclerView;
        YourScrollableViewPager yourScrollableViewPager;
        LinearLayout layout, pager1;
        RelativeLayout relativeLayout;
        recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_city);
        layout = (LinearLayout) view1.findViewById(R.id.swiplayout);
        yourScrollableViewPager = (YourScrollableViewPager) view1.findViewById(R.id.images_pager);
        headerLayout = (LinearLayout) view1.findViewById(R.id.img_next);
        listContainer = (LinearLayout) view1.findViewById(R.id.img_previous);
        relativeLayout = (RelativeLayout) view1.findViewById(R.id.rellstatus);
        monthNameText = (TextView) view1.findViewById(R.id.monthname);
        startDateText = (TextView) view1.findViewById(R.id.starttext);
        endDateText = (TextView) view1.findViewById(R.id.endtext);
        applyButton = (AppCompatButton) view1.findViewById(R.id.save);
        daysContainer = (LinearLayout) view1.findViewById(R.id.llDaysContainer);
        LinearLayout weekLayout = (LinearLayout) view1.findViewById(R.id.weekid);
        pager1 = (LinearLayout) view1.findViewById(R.id.pager0);
        contentLayout = (RelativeLayout) view1.findViewById(R.id.rellstatus0);
        contentLayout.setVisibility(View.VISIBLE);
        // Both ends are set only when a range was kept from an earlier apply. They are rebuilt
        // from startday and endday, the Persian display strings saved on apply, so that
        // inerstartday and inerendday again hold the Gregorian form that georgtodate reads.
        if (!inerstartday.equals("") && !inerendday.equals("")) {
            inerstartday = Utilty.converttogeorgian(startday);
            inerendday = Utilty.converttogeorgian(endday);
            startDateText.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));
            endDateText.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
        }


        // The month grid is drawn from a posted task, so it runs only after show() at the end of
        // this method has returned, and about half a second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawmonth();
            }
        }, 500);

// تنظیم گوش شنونده برای رفتن به ماه قبل
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // به ماه‌های پیش از ماه جاری نرود
                if (calendar.getPersianMonth() != currentPersianMonth || calendar.getPersianYear() != currentPersianYear) {
                    contentLayout.setVisibility(View.VISIBLE);

                    // کاهش ماه و در صورت نیاز سال
                    if (calendar.getPersianMonth() == 0) {
                        calendar.setPersianMonth(11);  // رفتن به ماه 12
                        calendar.setPersianYear(calendar.getPersianYear() - 1);  // کاهش سال
                    } else {
                        calendar.setPersianMonth(calendar.getPersianMonth() - 1);  // کاهش ماه
                    }
                    drawmonth();  // به‌روزرسانی تقویم
                }
            }
        });

// تنظیم گوش شنونده برای رفتن به ماه بعد
        listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the previous-month handler, this changes neither the year nor checks an
                // upper bound, so month 11 becomes 12 as passed.
                calendar.setPersianMonth(calendar.getPersianMonth() + 1);

                drawmonth();

            }

        });

// تنظیم گوش شنونده برای دکمه ذخیره
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // بررسی شرایط تاریخ شروع و پایان
                if (!inerstartday.equals("") && !inerendday.equals("")) {
                    // maxPages holds a Persian month index, not a page count. Storing the shown
                    // month here lets the next startdialog reopen at it when dateSelected is true.
                    maxPages = calendar.getPersianMonth();

                    startday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    endday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));

                    dateSelected = true;  // تنظیم انتخاب تاریخ به true
                    // Slot 0 of itemFilters is the date chip, so the list must hold at least one
                    // item and filterAdapter must be set before apply.
                    itemFilters.get(0).setName(Utilty.getfilterpersiandate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)), com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
                    itemFilters.get(0).setDelete(true);
                    filterAdapter.notifyDataSetChanged();

                    // پاک‌سازی عنوان
                    titleText.setText("");

                    // پاک‌سازی داده‌های قبلی
                    mDataAdapter.clear();

                    // به‌روزرسانی اطلاعات فیلتر
                    inputFilter.setPageNumber(1);
                    inputFilter.setStartDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    inputFilter.setEndDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));

                    checkFloat = true;
                    // بارگذاری داده‌ها
                    requestcodefilter(inputFilter.getPageNumber(),
                            inputFilter.getPageSize(),
                            inputFilter.getSearch(),
                            inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(),
                            inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(),
                            inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(),  // تاریخ جدید
                            inputFilter.getEndDate(),  // تاریخ جدید
                            inputFilter.getCity(),
                            inputFilter.getState(),
                            inputFilter.getSourceCity(),
                            inputFilter.getTag(),
                            inputFilter.getDuration(),
                            inputFilter.getTypeCar(),
                            inputFilter.getArea(),
                            inputFilter.getSpecific());

                    // بستن دیالوگ
                    alertDialog.dismiss();
                }
            }
        });

        // The apply listener reads the alertDialog field only when clicked, so it dismisses the
        // dialog created here even though the listener was attached earlier.
        alertDialog = builder.create();
        // Replacing the window background lets only the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    /**
     * These are static, so they are shared by every instance and outlive the fragment. An empty
     * string means no end of the range is chosen, and the code checks that with equals("").
     */
    public static List<String> listreserve = new ArrayList<>();
    public static String inerstartday = "";
    public static String inerendday = "";
}
