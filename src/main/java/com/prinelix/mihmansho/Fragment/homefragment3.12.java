package com.prinelix.mihmansho.Fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.LocationHome;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.RoundedWebView;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.Util.YourScrollableViewPager;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import retrofit2.Retrofit;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static boolean shown = false;
    public static List<String> listreserve = new ArrayList<>();
    LinearLayout previousMonthButton;
    LinearLayout nextMonthButton;
    TextView monthNameText;
    TextView startTextView;
    TextView endTextView;
    AppCompatButton applyButton;
    AlertDialog priceDialog;
    AlertDialog dateDialog;
    public String startday="";
    public String endday="";
    public static String inerstartday="";
    public static String inerendday="";
    PersianCalendar persianCalendar;
    LinearLayout daysContainer;
    PrefManager prefManager;
    TextView emptyText;
    View rootView;
    boolean clearRangeOnShow = false;
    Dialog filterDialog;
    public void showcityhtml(Html html){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v1 = getActivity().getLayoutInflater().inflate(R.layout.cityhtmldialog, null);
        builder.setView(v1);
        final AppCompatButton confirm = v1.findViewById(R.id.yes);
        final AppCompatButton cancel = v1.findViewById(R.id.no);
        final RelativeLayout confirm2 = v1.findViewById(R.id.pnj);
        final RoundedWebView wvInfo = v1.findViewById(R.id.wvInfo);
        cityDialog = builder.create();
        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cityDialog.show();
        wvInfo.setWebViewClient(new WebViewClient());
        wvInfo.loadDataWithBaseURL("", html.getCityHtml(), "text/html", "UTF-8", "");
        wvInfo.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
        wvInfo.setBackgroundColor(0x00000000);
        confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a=prefManager.Htmlcode();
                String b=html.getCityHtmlId().toString();
                prefManager.setHtmlcode(a+b+",");
                cityDialog.dismiss();
            }
        });
    }

    public void showhelp() {
        if (prefManager.MAPNEARBY()) {
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() != null) {
                        Log.i("starthelp","1");
                        final Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                        final Typeface face2 = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");
                        new MaterialTapTargetPrompt.Builder(filterDialog)
                                .setTarget(filterDialog.findViewById(R.id.nearbymap))
                                .setPrimaryTextTypeface(face2)
                                .setSecondaryTextTypeface(face)
                                .setPrimaryText("جستجو در اماکن")
                                .setSecondaryText("میتوانید با وارد کردن نام خیابان، محله، اماکن درمانی، فرهنگی، تفریحی و اداری آنها را در نقشه پیدا نمایید و سپس نزدیکترین اقامتگاه ها به آنها را بیابید")
                                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                    @Override
                                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                        if (state == 8) {

                                            new MaterialTapTargetPrompt.Builder(filterDialog)
                                                    .setTarget(filterDialog.findViewById(R.id.nearbymap))
                                                    .setPrimaryTextTypeface(face2)
                                                    .setSecondaryTextTypeface(face)
                                                    .setPrimaryText("جستجو و نمایش اقامتگاه ها")
                                                    .setSecondaryText("پس از مشخص نمودن موقعیت مکانی مورد نظر بر روی نقشه با استفاده از جستجو اماکن یا حرکت دادن نقشه، میتوانید اینجا کلیک کنید و نتایج را مشاهده کنید")
                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                        @Override
                                                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                                        }
                                                    })
                                                    .show();

                                        }
                                    }
                                })
                                .show();
                        Log.i("starthelp","2");
                    }
                }
            }, 2000);
        }
    }
    public void showsearchdialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v1 = getActivity().getLayoutInflater().inflate(R.layout.searchlayout2, null);
        builder.setView(v1);
        dateDialog = builder.create();
        dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateDialog.show();
    }
    public void showselectcity(Html html){
        if (getActivity() != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final View v1 = getActivity().getLayoutInflater().inflate(R.layout.selectdialogcity, null);
            builder.setView(v1);
            final AppCompatButton confirm = v1.findViewById(R.id.yes);
            final AppCompatButton cancel = v1.findViewById(R.id.no);
            final RelativeLayout confirm2 = v1.findViewById(R.id.pnj);
            final RelativeLayout cancel2 = v1.findViewById(R.id.pnjcancel);
            final RoundedWebView wvInfo = v1.findViewById(R.id.wvInfo);
            cityDialog = builder.create();
            cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cityDialog.show();
            wvInfo.setWebViewClient(new WebViewClient());
            if(html!=null){
                wvInfo.loadDataWithBaseURL("", html.getSearchHtml(), "text/html", "UTF-8", "");
            }
            wvInfo.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
           wvInfo.setBackgroundColor(0x00000000);
            confirm2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityDialog.dismiss();
                    if(!shown) {
                        if (getActivity() != null) {
                            ExampleDialog.display(getActivity().getSupportFragmentManager());
                        }
                    }

                }
            });
            cancel2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityDialog.dismiss();
                }
            });
        }
    }
    LinearLayout containerLayout;
    Intent intent;
    boolean hasRoomFilter;
    int savedMonth;
    int currentPage = 0;
    String exitDateLabel=" تاریخ خروج";
    AlertDialog cityDialog;
    listfilter filterAdapter;
    boolean searchPending = false;
    int currentYear;
    int currentMonth;
    RelativeLayout loadingLayout;
    RelativeLayout loadingLayout3;
    LayoutInflater inflater;
    String currentTag;
    RecyclerView recyclerView;
    DataAdapterhome mDataAdapter = null;
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    boolean defaultSelectionPending = false;
    public void startdialog() {
        if (searchPending) {
            persianCalendar.setPersianMonth(savedMonth);

        } else {
            inerstartday = "";
            inerendday = "";
            listreserve.clear();
            persianCalendar = new PersianCalendar();
        }

        if(clearRangeOnShow){
            inerstartday = "";
            inerendday = "";
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v1 = getLayoutInflater().inflate(R.layout.custom_calender_range, null);
        builder.setView(v1);
        RecyclerView listView = v1.findViewById(R.id.recycler_city);
        LinearLayout rvDays = v1.findViewById(R.id.swiplayout);
        YourScrollableViewPager viewPager =  v1.findViewById(R.id.images_pager);
        nextMonthButton = v1.findViewById(R.id.img_next);
        previousMonthButton = v1.findViewById(R.id.img_previous);
        final RelativeLayout okBtn =v1. findViewById(R.id.rellstatus);
        monthNameText = v1.findViewById(R.id.monthname);
       startTextView = v1.findViewById(R.id.starttext);
        endTextView = v1.findViewById(R.id.endtext);
        applyButton = v1.findViewById(R.id.save);
        daysContainer = v1.findViewById(R.id.llDaysContainer);
        LinearLayout topCalendarLayout = v1.findViewById(R.id.weekid);
        loadingLayout3=v1.findViewById(R.id.rellstatus0);
        loadingLayout3.setVisibility(View.VISIBLE);
        if(!inerstartday.equals("")&&!inerendday.equals("")){
            inerstartday= Utilty.converttogeorgian(startday);
            inerendday= Utilty.converttogeorgian(endday);
            startTextView.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday))));
            endTextView.setText(FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
        }
        Handler handler5 = new Handler();
        handler5.postDelayed(new Runnable() {
            public void run() {
                drawmonth();
            }
        }, 500);
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((persianCalendar.getPersianMonth() == currentMonth) && (persianCalendar.getPersianYear() == currentYear))) {
                    loadingLayout3.setVisibility(View.VISIBLE);

                    if (persianCalendar.getPersianMonth() == 0) {
                        persianCalendar.setPersianMonth(11);
                        persianCalendar.setPersianYear(persianCalendar.getPersianYear() - 1);

                    } else {
                        persianCalendar.setPersianMonth(persianCalendar.getPersianMonth() - 1);
                    }
                    drawmonth();

                }
            }
        });
        previousMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                persianCalendar.setPersianMonth(persianCalendar.getPersianMonth() + 1);
                drawmonth();


            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!inerstartday.equals("") && !inerendday.equals("")) {
                    savedMonth = persianCalendar.getPersianMonth();
                    startday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    endday = FormatHelper.toPersianNumber2(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    searchPending = true;
                    ((MainActivity) getActivity()).listitemfilter.get(0).setName(Utilty.getfilterpersiandate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)), com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday))));
                    ((MainActivity) getActivity()).listitemfilter.get(0).setDelete(true);
                    filterAdapter.notifyDataSetChanged();
                    if (!hasRoomFilter) {
                        inputFilter.setCountRoom(-1);
                    }

                    emptyText.setText("");
                    mDataAdapter.clear();
                    inputFilter.setPageNumber(1);
                    inputFilter.setStartDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerstartday)));
                    inputFilter.setEndDate(com.prinelix.mihmansho.Util.PersianCalendar.getPersianDate(Utilty.georgtodate(inerendday)));
                    defaultSelectionPending = true;
                    requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(),
                            inputFilter.getSearch(), inputFilter.getCategoryId(),
                            inputFilter.getTypeResult(), inputFilter.getTypeSort(),
                            inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                            inputFilter.getStartDate(), inputFilter.getEndDate(),
                            inputFilter.getCity(), inputFilter.getCountguest(),
                            inputFilter.getPriceclass(), inputFilter.getState(),
                            inputFilter.getTag(), inputFilter.getArea(),
                            inputFilter.getFilterAttribute(), inputFilter.getCountRoom(),
                            inputFilter.getLastSecond(), inputFilter.getSpecific(),
                            inputFilter.getRegionId(), inputFilter.getReserveReady(),
                            inputFilter.getSpecificString());

                    priceDialog.dismiss();
                }
            }
        });
        priceDialog = builder.create();
        priceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        priceDialog.show();

    }
    public void turnGPSOn(){
        try {
            String provider = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            if(!provider.contains("gps")){ //if gps is disabled
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                getActivity().sendBroadcast(poke);
            }
        } catch (Exception e) {
            // failures are ignored
        }
    }
    public static class ExampleDialog extends DialogFragment {
        homelist1 homeList1;
        arealist1 areaList1;
        citylist1 cityList1;
        public  static final String TAG = "example_dialog";
        taglist1 tagList1;
        String query;
        homelist homeAdapter;
        arealist areaList;
        arealistlocation areaLocationList;
        @Inject
        Retrofit retrofit;
        cityhorizontallist cityHorizontalList;
        citylist cityList;
        taghorizontallist tagHorizontalList;
        taglist tagList;
        static ExampleDialog instance;
        RecyclerView homeRecycler;
        RecyclerView areaRecycler;
        RecyclerView cityRecycler;
        RecyclerView locationHomeRecycler;
        RecyclerView homeResultRecycler;
        TextView homeNotFound;
        TextView melkText;
        EditText searchEdit;
        TextView cityCountText;
        TextView hintView;
        PrefManager prefManager;
        List<TagHome> tagHomes = new ArrayList<>();
        List<CityHome> cityHomes = new ArrayList<>();
        List<RegionHome> regionHomes= new ArrayList<>();
        List<LocationHome> locationHomes= new ArrayList<>();
        List<HomeResult> homeResults= new ArrayList<>();
        List<TagHome> selectedTags = new ArrayList<>();
        List<CityHome> selectedCities = new ArrayList<>();
        LinearLayout resultLayout;
        ProgressBar progressBar;
        LinearLayout cityContainer;
    }


}
