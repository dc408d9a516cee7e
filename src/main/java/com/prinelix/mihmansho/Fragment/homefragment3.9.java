package com.prinelix.mihmansho.Fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.ScrollRecyclerView;
import com.prinelix.mihmansho.Util.Utilty;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Home results screen with a filter chip row. It keeps the requested filter (inputFilter) and the
 * server's filter options (filters) in step. Chip types used here are 3 attribute, 8 category, 9
 * specific, 10 sort, 11 tag and 20 nearby.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    PrefManager prefManager;
    Html cityHtml;
    @Inject
    Retrofit retrofit;

    private ScrollRecyclerView scrollRecyclerView;

    TextView titleText;
    RelativeLayout distanceLayout;
    TextView distanceText;
    ImageView clearFilterButton;
    listfilter filterAdapter;

    /**
     * Set to skip one sort-chip sync in the next filter response. It is always cleared after that
     * response.
     */
    boolean skipSortSync = false;
    /**
     * Set to keep the existing tag chips through the next filter response. It is cleared when
     * used.
     */
    boolean skipTagRebuild;
    /**
     * Requests the chip-row scroll hint after the next filter response.
     */
    boolean scrollFilterHint;
    boolean isNearby;
    boolean cityShown;
    boolean cityPromptShown;
    /**
     * Selects which result loader runs after filters load, with 0 to 3 handled.
     */
    int currentPage = 0;


    /**
     * The query the user has chosen. It is sent to the result loaders and used to mark selections
     * in filters.
     */
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    /**
     * Last filter options received from the server. They are replaced wholesale on each successful
     * response.
     */
    Modelfilters filters = new Modelfilters();

    /**
     * Retrofit service for the search filter sheet. Credentials and device data travel as headers.
     * Retrofit drops a query parameter whose value is null and repeats Tags once per list element.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getMovies(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("Typeproduct") int typeproduct,
                @Query("CityId") int cityid,
                @Query("Tag") String tag,
                @Query("Tags") ArrayList<Integer> Tags,
                @Query("CategoryId") int categoryId
        );
    }


    /**
     * Loads the filter options for a product type, city, tag set and category. It then re-selects
     * what inputFilter already requests, rebuilds the chip list held by MainActivity, and reloads
     * results for the current page.
     */
    public void requestfilter(int typeproduct,int cityid,String tag,ArrayList<Integer> tags,int categoryId){
        // When the device reports no network, no request is made and nothing on screen changes.
        if (Utilty.showstatusnet(getActivity())) {
            try {
                // A new service proxy is created for every call, from the injected Retrofit
                // instance.
                postfilters e = retrofit.create(postfilters.class);
                e.getMovies(prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        typeproduct,
                        cityid,
                        tag,
                        tags,
                        categoryId

                ).enqueue(new retrofit2.Callback<Modelfilters>() {

                    @Override
                    public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                        // Results are applied only while the fragment is attached, the activity's
                        // chip list exists, a body was parsed, and its error code is "0". Any
                        // other response leaves the UI unchanged.
                        if (getActivity() != null) {
                            if (((MainActivity) getActivity()).listitemfilter != null) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {

                                        // The whole filter model is replaced on each success.
                                        // Every selected flag set below is applied to this new
                                        // object, so earlier selections on the old object are
                                        // dropped.
                                        filters=response.body();

                                        Gson gson = new GsonBuilder()
                                                .create();


                                        String json=gson.toJson(filters);
                                        // Each successful response resets the requested price
                                        // range to the server defaults. This overwrites any min or
                                        // max set before the call.
                                        inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                                        inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());



                                        // Kept in a field because the delayed runnables below read
                                        // it after this callback returns.
                                        cityHtml=filters.getHtml();



                                        // With neither a search city nor a search tag stored, the
                                        // user is asked to pick a city. Otherwise the city's HTML
                                        // notice is shown, unless it was already seen.
                                        if(prefManager.getsearchcity()==0&&prefManager.getsearchtag()==0){

                                            // The Handler binds to the calling thread's looper.
                                            // Retrofit on Android delivers onResponse on the main
                                            // thread, so the runnable runs there about 1000 ms
                                            // later.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // cityShown is read when the runnable runs, not when
                                                    // it is posted. A city dialog opened during the
                                                    // delay therefore stops the prompt.
                                                    if(cityShown==false)
                                                        showselectcity(cityHtml);
                                                }
                                            }, 1000);


                                        }else{//end if
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The notice is skipped when its id is already
                                                    // recorded in Htmlcode(). cityHtml is read at run
                                                    // time, so a newer response within the delay
                                                    // replaces which notice is checked.
                                                    if (prefManager.Htmlcode().contains(cityHtml.getCityHtmlId().toString())) {

                                                    } else {
                                                        // An empty HTML string means there is nothing to
                                                        // show for this city.
                                                        if (!cityHtml.getCityHtml().equals("")) {
                                                            showcityhtml(cityHtml);
                                                        }

                                                    }

                                                }
                                            }, 1000);
                                        }//end else



                                        //start insert sort filter
                                        if(skipSortSync==false) {
                                            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                                                int typeResult = filters.getSort().getList().get(i).getTypeResult();
                                                int TypeSort = filters.getSort().getList().get(i).getTypeSort();

                                                int TypeSort2 = inputFilter.getTypeSort();

                                                // Only the sort entry whose typeResult and typeSort
                                                // both match the current request is synced. Its old
                                                // type-10 chip is removed first so the list holds
                                                // the current sort once.
                                                if (typeResult == inputFilter.getTypeResult() && TypeSort == TypeSort2) {
                                                    if (getActivity() != null) {
                                                        if (((MainActivity) getActivity()).listitemfilter != null) {
                                                            for (int ii = 0; ii < ((MainActivity) getActivity()).listitemfilter.size(); ii++) {
                                                                if (((MainActivity) getActivity()).listitemfilter.get(ii).getType() == 10) {
                                                                    ((MainActivity) getActivity()).listitemfilter.remove(ii);
                                                                }
                                                            }
                                                            // A default sort gets no chip, but it is still
                                                            // marked selected in the sheet below.
                                                            if (filters.getSort().getList().get(i).getDefault()==false){
                                                                Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                                modelitemfilter.setType(10);
                                                                modelitemfilter.setSelect(true);

                                                                modelitemfilter.setName(filters.getSort().getList().get(i).getName());

                                                                ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                                // The chip just appended sits at index size() - 1.
                                                                // moveItem gets that index and 3, the same target
                                                                // every chip added in this callback uses.
                                                                Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                            }

                                                            filters.getSort().getList().get(i).setSelected(true);

                                                        }
                                                    }



                                                }
                                            }
                                        }
                                        // skipSortSync suppresses only one response. It is cleared
                                        // here whether or not it was set, so the next response
                                        // syncs the sort chip again.
                                        skipSortSync=false;
                                        //end insert sort filter


                                        //start insert distance filter

                                        if (filters.getDistance().getFilterStatus()==true){
                                            distanceLayout.setVisibility(View.VISIBLE);
                                            distanceText.setText(filters.getDistance().getFilterName());
                                        }else{
                                            distanceLayout.setVisibility(View.GONE);
                                        }
//end insert distance filter

                                        if (inputFilter.getTag() != null) {
                                            // Marks a server tag as selected when its id appears
                                            // in the requested tag ids. Both sides are compared
                                            // with intValue(), so two Integer objects holding the
                                            // same number still match.
                                            for (int i = 0; i < inputFilter.getTag().size(); i++) {

                                                for (int j = 0; j < filters.getTags().getList().size(); j++) {

                                                    if (inputFilter.getTag().get(i).intValue() == filters.getTags().getList().get(j).getTagId().intValue()) {


                                                        filters.getTags().getList().get(j).setSelected(true);

                                                    }

                                                }
                                            }
                                        }
                                        //start insert tags filter
                                        if(skipTagRebuild==true){
                                            // One-shot flag. The type-11 chips already in the list
                                            // are kept as they are, and the adapter is not
                                            // notified on this path.
                                            skipTagRebuild=false;
                                        }else{


                                            if (getActivity() != null) {


                                                if (((MainActivity) getActivity()).listitemfilter != null) {
                                                    // Walks the chip list from the end so that removing
                                                    // an entry at ii never shifts an entry that has not
                                                    // been visited yet. All type-11 (tag) chips go
                                                    // before the new set is appended.
                                                    for (int ii = ((MainActivity) getActivity()).listitemfilter.size()-1; ii >=0; ii--) {
                                                        if (((MainActivity) getActivity()).listitemfilter.get(ii).getType() == 11) {
                                                            Modelitemfilter modelitemfilter2 = ((MainActivity) getActivity()).listitemfilter.remove(ii);
                                                        }
                                                    }

                                                    // Adds one type-11 chip per server tag, in server
                                                    // order. Each chip's select state copies
                                                    // getSelected(), so the marking loop above must run
                                                    // first or every tag chip would show unselected.
                                                    for (int i = 0; i <  filters.getTags().getList().size(); i++) {


                                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                        modelitemfilter.setId(filters.getTags().getList().get(i).getTagId());
                                                        modelitemfilter.setName(filters.getTags().getList().get(i).getTagName());
                                                        modelitemfilter.setType(11);
                                                        modelitemfilter.setImage(filters.getTags().getList().get(i).getTagImage());

                                                        if(filters.getTags().getList().get(i).getSelected()) {

                                                            modelitemfilter.setSelect(true);
                                                        }else{
                                                            modelitemfilter.setSelect(false);
                                                        }
                                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);

                                                    }
                                                    // The adapter is refreshed here only. Chips added
                                                    // later in this callback rely on a later refresh to
                                                    // appear.
                                                    filterAdapter.notifyDataSetChanged();

                                                }

                                            }

                                        }


//end insert tags filter

                                        if(scrollFilterHint==true) {
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    // The fragment may have detached during the delay,
                                                    // so the activity and its chip list are checked
                                                    // again when the runnable runs.
                                                    if (getActivity() != null) {

                                                        if (((MainActivity) getActivity()).listitemfilter != null) {
                                                            scrollRecyclerView.smoothScrollToPosition(((MainActivity) getActivity()).listitemfilter.size() - 1);
                                                        }


                                                    }

                                                }
                                            }, 500);



                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    if (getActivity() != null) {
                                                        if (((MainActivity) getActivity()).listitemfilter != null) {
                                                            scrollRecyclerView.smoothScrollToPosition(0);
                                                        }
                                                    }

                                                }
                                            }, 1700);

                                            scrollFilterHint=false;
                                        }


                                        //start attrbutes
                                        if(inputFilter.getFilterAttribute()!=null)
                                        {
                                            // Each requested attribute id is looked up in three
                                            // groups: main features, view and owner laws. Every
                                            // match is marked selected and gets a type-3 chip, so
                                            // an id present in more than one group yields more
                                            // than one chip.
                                            for (int i = 0; i < inputFilter.getFilterAttribute().size(); i++) {

                                                for (int j = 0; j < filters.getMainFeatures().getList().size(); j++) {

                                                    if (inputFilter.getFilterAttribute().get(i).intValue() == filters.getMainFeatures().getList().get(j).getAttributeId().intValue()) {


                                                        filters.getMainFeatures().getList().get(j).setSelected(true);
                                                        if (getActivity() != null) {
                                                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                            modelitemfilter.setType(3);
                                                            modelitemfilter.setSelect(true);
                                                            modelitemfilter.setId(filters.getMainFeatures().getList().get(j).getAttributeId());
                                                            modelitemfilter.setName(filters.getMainFeatures().getList().get(j).getAttributeName());
                                                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                        }

                                                    }

                                                }

                                                for (int j = 0; j < filters.getView().getList().size(); j++) {

                                                    if (inputFilter.getFilterAttribute().get(i).intValue() == filters.getView().getList().get(j).getAttributeId().intValue()) {


                                                        filters.getView().getList().get(j).setSelected(true);
                                                        if (getActivity() != null) {
                                                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                            modelitemfilter.setType(3);
                                                            modelitemfilter.setSelect(true);
                                                            modelitemfilter.setId(filters.getView().getList().get(j).getAttributeId());
                                                            modelitemfilter.setName(filters.getView().getList().get(j).getAttributeName());
                                                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                        }
                                                    }

                                                }

                                                for (int j = 0; j < filters.getOwnerLaws().getList().size(); j++) {

                                                    if (inputFilter.getFilterAttribute().get(i).intValue() == filters.getOwnerLaws().getList().get(j).getAttributeId().intValue()) {


                                                        filters.getOwnerLaws().getList().get(j).setSelected(true);
                                                        if (getActivity() != null) {
                                                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                            modelitemfilter.setType(3);
                                                            modelitemfilter.setSelect(true);
                                                            modelitemfilter.setId(filters.getOwnerLaws().getList().get(j).getAttributeId());
                                                            modelitemfilter.setName(filters.getOwnerLaws().getList().get(j).getAttributeName());
                                                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                        }
                                                    }

                                                }
                                            }
                                        }


                                        //end attributes


                                        //start category

                                        for (int i = 0; i < filters.getCategories().getList().size(); i++) {

                                                // Marks the requested category. Like the sort, a
                                                // default category gets no type-8 chip.
                                                if (filters.getCategories().getList().get(i).getId().intValue() == inputFilter.getCategoryId().intValue()) {


                                                    filters.getCategories().getList().get(i).setSelected(true);


                                                    if (filters.getCategories().getList().get(i).getDefault()==false){
                                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                        modelitemfilter.setType(8);
                                                        modelitemfilter.setSelect(true);
                                                        modelitemfilter.setId(filters.getCategories().getList().get(i).getId());
                                                        modelitemfilter.setName(filters.getCategories().getList().get(i).getName());
                                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                                                    }


                                                }

                                        }



                                        //end category


                                        //start class

                                        for (int i = 0; i < filters.getPriceClass().getList().size(); i++) {

                                            // The price class is only marked in the sheet. No chip
                                            // is added for it.
                                            if (filters.getPriceClass().getList().get(i).getPriceId().intValue() == inputFilter.getPriceclass().intValue()) {


                                                filters.getPriceClass().getList().get(i).setSelected(true);




                                            }

                                        }



                                        //end class


//start specific filters
                                        for (int i=0 ; i<filters.getSpecificString().getList().size();i++){
                                            // The server key is an int, while the requested values
                                            // are held as text. The key is converted to a string
                                            // before the contains test.
                                            String iString=Integer.toString(  filters.getSpecificString().getList().get(i).getKey());

                                            if (inputFilter.getSpecificString()!=null){
                                                if(inputFilter.getSpecificString().contains(iString)){
                                                    filters.getSpecificString().getList().get(i).setSelected(true);
                                                    Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                    modelitemfilter.setType(9);
                                                    modelitemfilter.setSelect(true);
                                                    modelitemfilter.setId(filters.getSpecificString().getList().get(i).getKey());
                                                    modelitemfilter.setName(filters.getSpecificString().getList().get(i).getValue());
                                                    ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                    Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);


                                                }

                                            }




                                        }
//end specific filters

                                        if (!inputFilter.getLat().equals("")) {
                                            isNearby=false;
                                                if (getActivity() != null) {
                                                    // c stays true only while no type-20 chip exists.
                                                    // This keeps repeated responses for the same
                                                    // location search from adding a second nearby chip.
                                                    boolean c = true;
                                                    for (int j = 0; j < ((MainActivity) getActivity()).listitemfilter.size(); j++) {

                                                        if (((MainActivity) getActivity()).listitemfilter.get(j).getType() == 20) {
                                                            c = false;
                                                        }
                                                    }
                                                    if (c == true) {
                                                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                                                        modelitemfilter.setType(20);
                                                        modelitemfilter.setSelect(true);
                                                        modelitemfilter.setName("نزدیک ترین ها");
                                                        clearFilterButton.setVisibility(View.VISIBLE);
                                                        ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                                                        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);


                                                        // Only the entry with exactly typeResult 8 and
                                                        // typeSort 2 is marked, and any other selected sort
                                                        // flag is left as it was.
                                                        for (int ip = 0; ip < filters.getSort().getList().size(); ip++) {
                                                            if (filters.getSort().getList().get(ip).getTypeResult()==8&&filters.getSort().getList().get(ip).getTypeSort()==2){
                                                                filters.getSort().getList().get(ip).setSelected(true);
                                                            }

                                                        }
                                                    }


                                            }
                                        }


                                        // currentPage picks the loader. Pages 0 and 3 call
                                        // requestcode, and pages 1 and 2 call requestcodefilter,
                                        // all with the same inputFilter values. Any other value
                                        // loads nothing.
                                        if (currentPage == 0) {

                                            requestcode(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );

                                            // A null tag title keeps the current heading text.
                                            if (inputFilter.getTagtitle() != null) {
                                                titleText.setText(inputFilter.getTagtitle());
                                            }
                                            // Expects getTag() to be non-null here.
                                            // cityPromptShown is false only when no tag is chosen
                                            // and city is 0, e.g. an empty tag list with city 0
                                            // gives false, and one tag or city 7 gives true.
                                            if (inputFilter.getTag().size() == 0 && inputFilter.getCity() == 0) {
                                                cityPromptShown = false;
                                            } else {
                                                cityPromptShown = true;
                                            }

                                        }
                                        if (currentPage == 1) {

                                            requestcodefilter(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );
                                        }


                                        if (currentPage == 2) {

                                            requestcodefilter(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );
                                        }


                                        if (currentPage == 3) {

                                            requestcode(inputFilter.getPageNumber(),
                                                    inputFilter.getPageSize(),
                                                    inputFilter.getSearch(),
                                                    inputFilter.getCategoryId(),
                                                    inputFilter.getTypeResult(),
                                                    inputFilter.getTypeSort(),
                                                    inputFilter.getMinPrice(),
                                                    inputFilter.getMaxPrice(),
                                                    inputFilter.getStartDate(),
                                                    inputFilter.getEndDate(),
                                                    inputFilter.getCity(),
                                                    inputFilter.getCountguest(),
                                                    inputFilter.getPriceclass(),
                                                    inputFilter.getState(),
                                                    inputFilter.getTag(),
                                                    inputFilter.getArea(),
                                                    inputFilter.getFilterAttribute(),
                                                    inputFilter.getCountRoom(),
                                                    inputFilter.getLastSecond(),
                                                    inputFilter.getSpecific(),
                                                    inputFilter.getRegionId(),
                                                    inputFilter.getReserveReady(),
                                                    inputFilter.getSpecificString()
                                            );
                                        }

                                    }


                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Modelfilters> call, Throwable t) {


                    }
                });
            } catch (Exception erro) {

            }
        }//end if
    }




    }
