package com.prinelix.mihmansho.Fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.CityHome;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.Model.LocationHome;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.RegionHome;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.prinelix.mihmansho.Model.TagHome;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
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

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // true while the search dialog is on screen, so that it is not shown twice
    private static boolean shown = false;
    boolean loading;
    int currentPage = 0;
    PersianCalendar calendar;

    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout containerLayout;
    RecyclerView recyclerView;


    @Inject
    Retrofit retrofit;
    LayoutInflater inflater;

    Intent intent;
    String cityTitle;

    PersianCalendar startCalendar, endCalendar;

    RelativeLayout categoryLayout;
    RelativeLayout sortLayout;
    RelativeLayout cityLayout;
    RelativeLayout helpLayout;
    RelativeLayout specificLayout;
    RelativeLayout againLayout;



    AlertDialog dateDialog;
    AlertDialog cityDialog2;
    AlertDialog cityDialog3;

    com.prinelix.mihmansho.Adapter.citylist cityAdapter;
    tagslist tagAdapter;

    LRecyclerView recyclerView2 = null;
    BottomSheetDialog bottomSheet;
    String searchText = "";
    String checkInLabel = " تاریخ ورود";
    String checkOutLabel = " تاریخ خروج";
    String selectCityLabel = "انتخاب شهر";
    boolean firstLoad = true;
    Boolean canLoadMore = Boolean.TRUE;
    Boolean filtered = Boolean.FALSE;
    City selectedCity = new City();
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();
    boolean refreshing = false;
    boolean helpShown = false;






    public static class ExampleDialog extends DialogFragment {
        List<TagHome> tagHomes = new ArrayList<TagHome>();
        List<CityHome> cityHomes = new ArrayList<CityHome>();
        List<RegionHome> regionHomes = new ArrayList<RegionHome>();
        List<LocationHome> locationHomes = new ArrayList<LocationHome>();
        List<HomeResult> homeResults = new ArrayList<HomeResult>();
        List<TagHome> selectedTags = new ArrayList<TagHome>();
        List<CityHome> selectedCities = new ArrayList<CityHome>();

        List<RegionHome> regionTours = new ArrayList<RegionHome>();
        List<HomeResult> tourResults = new ArrayList<HomeResult>();

        arealist1 areaList1;
        homelist1 homeList1;
        taglist1 tagList1;
        citylist1 cityList1;

        arealist areaList;
        arealistlocation areaLocationList;
        homelist homeAdapter;
        taglist tagList;
        taghorizontallist tagHorizontalList;
        citylist cityList;
        cityhorizontallist cityHorizontalList;



        EditText searchEdit;

        @Inject
        Retrofit retrofit;

        PrefManager prefManager;
        TextView homeNotFound;
        TextView hintView;
        RecyclerView homeRecycler;
        RecyclerView areaRecycler;
        RecyclerView cityRecycler;
        RecyclerView locationHomeRecycler;
        RecyclerView homeResultRecycler;
        LinearLayout resultLayout;
        LinearLayout cityContainer;
        TextView cityCountText;
        TextView melkText;

        ProgressBar progressBar;
        static  ExampleDialog instance ;
        String query ;

        public ExampleDialog() {
            new ArrayList<>();
            new ArrayList<>();
        }
        public static ExampleDialog display(FragmentManager fragmentManager){
            instance = new ExampleDialog();
            instance.show(fragmentManager,"example_dialog");
            return instance;
        }
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if(dialog!=null){
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL,R.style.AppTheme_FullScreenDialog);
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.searchlayout2,container,false);
            init(view);
            ((Application) getActivity().getApplication()).getNetComponentjadid("example_user").inject(this);
            prefManager = new PrefManager(getActivity());

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    query = s.toString();
                    tagHomes.clear();
                    cityHomes.clear();
                    regionHomes.clear();
                    homeResults.clear();
                    selectedTags.clear();
                    selectedCities.clear();
                    regionTours.clear();
                    tourResults.clear();

                    if (tagList != null)
                        tagList.notifyDataSetChanged();
                    if (cityList != null)
                        cityList.notifyDataSetChanged();
                    if (areaList != null)
                        areaList.notifyDataSetChanged();

                    if (homeAdapter != null)
                        homeAdapter.notifyDataSetChanged();

                    if(tagList1!=null)
                        tagList1.notifyDataSetChanged();
                    if(cityList1!=null)
                        cityList1.notifyDataSetChanged();
                    if(areaList1!=null)
                        areaList1.notifyDataSetChanged();
                    if(homeList1!=null)
                        homeList1.notifyDataSetChanged();


                    Handler handler=new Handler();
                    Runnable runnable=new Runnable() {
                        @Override
                        public void run() {
                            getsearch(query, 1);
                        }
                    };
                    handler.postDelayed(runnable,500);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            cityCountText.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            homeNotFound.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
           getsearch(query,1);

            load();
            showKeyboard(searchEdit);
            progressBar.setVisibility(View.GONE);


            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }
        public static  void dissmiiss(){
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            shown = false;
            super.onDismiss(dialog);
        }
        @Override
        public void show(FragmentManager manager, String tag) {
            if (shown) return;
            super.show(manager, tag);
            shown = true;
        }
        public void load2(List<TagHome> tagHomes,List<CityHome> cityHomes) {
            if (tagHomes.size() != 0){
                homeRecycler.setVisibility(View.VISIBLE);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(),FlexDirection.ROW,FlexWrap.WRAP);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);

                homeRecycler.setLayoutManager(flexboxLayoutManager);
                tagHorizontalList = new taghorizontallist(tagHomes);
                homeRecycler.setAdapter(tagHorizontalList);
            }
            if (cityHomes.size() != 0){
                areaRecycler.setVisibility(View.VISIBLE);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(),FlexDirection.ROW,FlexWrap.WRAP);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);

                areaRecycler.setLayoutManager(flexboxLayoutManager);
                cityHorizontalList = new cityhorizontallist(cityHomes);
                areaRecycler.setAdapter(cityHorizontalList);
            }
        }

        public void load() {
            if (tagHomes.size() != 0){
                homeRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                homeRecycler.setLayoutManager(linearLayoutManager);
                tagList = new taglist(tagHomes);
                homeRecycler.setAdapter(tagList);
            }
            if (cityHomes.size() != 0){
                if (regionHomes.size() == 0){
                    CityHome cityHome = new CityHome();
                    cityHome.setText("سایر شهرها");
                    cityHomes.add(cityHome);
                }
                areaRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                areaRecycler.setLayoutManager(linearLayoutManager);
                cityList = new citylist(cityHomes);
                areaRecycler.setAdapter(cityList);
            }else{
                if (regionHomes.size() == 0){
                    CityHome cityHome = new CityHome();
                    cityHome.setText("سایر شهرها");
                    cityHomes.add(cityHome);
                }
                areaRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                areaRecycler.setLayoutManager(linearLayoutManager);
                cityList = new citylist(cityHomes);
                areaRecycler.setAdapter(cityList);
            }
            if (regionHomes.size() != 0){
                RegionHome cityHome = new RegionHome();
                cityHome.setText("سایر شهرها");
                regionHomes.add(cityHome);

                cityRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                cityRecycler.setLayoutManager(linearLayoutManager);
                areaList = new arealist(regionHomes);
                cityRecycler.setAdapter(areaList);
            }
            if (locationHomes.size() != 0){
                locationHomeRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                locationHomeRecycler.setLayoutManager(linearLayoutManager);
                areaLocationList = new arealistlocation(locationHomes);
                locationHomeRecycler.setAdapter(areaLocationList);
            }
            if (homeResults.size() != 0){
                homeResultRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                homeResultRecycler.setLayoutManager(linearLayoutManager);
                homeAdapter = new homelist(homeResults);
                homeResultRecycler.setAdapter(homeAdapter);
            }

            if(tagHomes.size()==0 && cityHomes.size()==0 && regionHomes.size()==0 && homeResults.size()==0 && locationHomes.size()==0) {
                homeNotFound.setVisibility(View.VISIBLE);
            }
            else{
                homeNotFound.setVisibility(View.GONE);
            }
        }

        public void init(View view){
            homeRecycler = view.findViewById(R.id.recyclerTagHome);
            areaRecycler = view.findViewById(R.id.recyclerCityHome);
            cityRecycler = view.findViewById(R.id.recyclerRegionHome);
            locationHomeRecycler = view.findViewById(R.id.recyclerLocationHome);
            homeResultRecycler = view.findViewById(R.id.recyclerHomeResult);
            RecyclerView homeRecycler1 = view.findViewById(R.id.recyclerTagTour);
            RecyclerView areaRecycler1 = view.findViewById(R.id.recyclerTourHome);
            RecyclerView cityRecycler1 = view.findViewById(R.id.recyclerRegionTour);
            RecyclerView homeResultRecycler1 = view.findViewById(R.id.recyclerTourResult);
            homeNotFound = view.findViewById(R.id.homenotfound);
            hintView = view.findViewById(R.id.tournotfound);
            resultLayout = view.findViewById(R.id.linresult);
            cityContainer = view.findViewById(R.id.linsearch);

            progressBar = view.findViewById(R.id.progress);
            searchEdit = view.findViewById(R.id.editsearch);
            cityCountText = view.findViewById(R.id.texttour);
            melkText = view.findViewById(R.id.textmelk);
        }

        public void getsearch(String s,int tid){
            progressBar.setVisibility(View.VISIBLE);
            Utilty.showstatusnet(getActivity());
            if(Utilty.showstatusnet(getActivity())){
                try {
                    resultLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    retrofit.create(searchservise.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), s, tid).enqueue(new retrofit2.Callback<Responsecityregion>() {
                        @Override
                        public void onResponse(Call<Responsecityregion> call, Response<Responsecityregion> response) {
                            if(response.body()!=null){
                                if(response.body().getErrorCode() == 0 ){
                                    tagHomes = response.body().getTagHome();
                                    cityHomes = response.body().getCityHome();
                                    regionHomes = response.body().getRegionHome();
                                    locationHomes = response.body().getLocationHome();
                                    homeResults = response.body().getHomeResult();

                                    selectedTags = response.body().getTagTour();
                                    selectedCities = response.body().getTourHome();
                                    regionTours = response.body().getRegionTour();
                                    tourResults = response.body().getTourResult();
                                    String mystring = "مقاصد پیشنهادی";
                                    if(s == null || s.equals("")) {
                                        melkText.setText(mystring);
                                    }
                                    else {
                                        mystring = "مقاصد یافت شده";
                                        melkText.setText(mystring);
                                    }


                                    if(s == null || s.equals("")) {
                                        load2(tagHomes, cityHomes);
                                    }else{
                                        load();
                                    }


                                }
                                else {
                                    Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<Responsecityregion> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    return;
                }catch (Exception e){
                    // a failed request falls through and hides the progress bar
                }

            }
            progressBar.setVisibility(View.GONE);
        }

        private interface searchservise {
            @GET("getcityandregion")
            Call<Responsecityregion> getMovies(
                    @Header("ucode") String ucode,
                    @Header("Token") String token,
                    @Header("IMEI") String imei,
                    @Header("username") String username,
                    @Header("password") String password,
                    @Header("city") int city,
                    @Header("version") String version,
                    @Query("phrase") String phrase,
                    @Query("TypeProduct") int typeproduct
            );
        }

        public void showKeyboard(EditText edittext){
            edittext.requestFocus();

            edittext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edittext, 0);
                }
            },200);
        }
        public void showhelp2() {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
            Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");

            MaterialTapTargetPrompt.Builder build = new MaterialTapTargetPrompt.Builder(this)
                    .setTarget(cityContainer)
                    .setPrimaryTextTypeface(typeface1)
                    .setSecondaryTextTypeface(typeface)
                    .setPrimaryText("جستجو و انتخاب سایر شهرها یا مناطق")
                    .setSecondaryText("لطفا نام شهر یا روستا، نام منطقه یا نام محله مورد نظر را وارد نمایید و سپس از میان نتایج نشان داده شده مقصد مورد نظر را انتخاب نموده و اقامتگاه های آن را مشاهده نمایید.\nمیهمان شو در صدها شهر و منطقه ایران هزاران اقامتگاه متفاوت برای رزرو دارد.")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                        }
                    });
            build.show();


        }

    }


}
