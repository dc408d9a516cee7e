/*
 * Shows a two-column, paged grid of tours fetched over Retrofit, with a filter dialog for search
 * text, price range, city, category and dates. onCreateView injects Retrofit, requests the first
 * page and the city and category lists, and wires up the filter button. The dialog's apply button
 * reruns requestcode with the filter fields, and load rebuilds the adapter from each first page.
 * Scrolling triggers onLoadMore, which runs AsyncCaller to append a null placeholder row and call
 * requestcodemore for the next page. The filter fields, pageNumber and the tours list are shared
 * by all these callbacks, so later pages send whatever values those fields hold at that moment.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinelix.mihmansho.Adapter.categorylist;
import com.prinelix.mihmansho.Adapter.citylist;
import com.prinelix.mihmansho.Adapter.tourslist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Category;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Tours;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.OnLoadMoreListener;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class toursfragment extends Fragment implements DateSetListener{
    /**
     * Set by the injector in onCreateView. Every request method builds its service from it, so
     * injection must happen before the first request.
     */
    @Inject
    Retrofit retrofit;
    View rootView;
    RecyclerView recyclerView;
    EditText searchEdit;
    /**
     * Set once the filter dialog has been opened, and nothing in this class sets it back to false.
     * From then on, requestcode's success path also hides the dialog spinner and dismisses
     * filterDialog; both are only assigned once the dialog exists.
     */
    boolean  filtering;
    AlertDialog filterDialog;
    citylist cityAdapter;
    categorylist categoryAdapter;
    /**
     * Rows of the current grid. Each first-page response replaces this list, and requestcodemore
     * extends it in place, using its last slot for the null loading row.
     */
    List<ListProduct> tours;
    /**
     * cities and categories start as empty-constructed models and are swapped for the server
     * responses when requestcodecity and requestcodecategory succeed. The picker dialogs read
     * whichever object is current when they open.
     */
    City cities = new City();
    /**
     * Most recent extra page. It is emptied before being replaced, after its items have already
     * been appended to tours.
     */
    List<ListProduct> moreTours;
    Category categories = new Category();
    RelativeLayout filterLayout;
    TextView cityText,categoryText;
    /**
     * Both stay 0 until a row is picked in the city or category dialog, and 0 is what the filter
     * and later pages send until then.
     */
    int cityId,categoryId;
    private Date mStartDate;
    private Date mEndDate;
    TextView startDateText , endDateText;
    RelativeLayout statusLayout , dialogStatusLayout;
    GridLayoutManager gridLayoutManager;
    tourslist toursAdapter;
    /**
     * Price bounds sent with each filtered or later-page request. They cover the seek bar's full 0
     * to 1000000 range until the user drags it, and they persist across dialog openings.
     */
    int maxPrice=1000000, minPrice =0;
    /**
     * Number of the last page requested. It is 1 after the first load or a filter apply, is
     * incremented by AsyncCaller before each extra page, and is decremented when that page fails.
     */
    int pageNumber;
    /**
     * These label texts double as the current filter state. The dialog shows them, and startDate
     * and endDate are sent as query values once picked; while they hold the labels they are left out.
     */
    String startDate = "تاریخ شروع";
    String endDate = "تاریخ پایان";
    String cityName = "انتخاب شهر";
    String categoryName = "دسته بندی";
    /**
     * Updated on every keystroke in the dialog's search box. It stays null until then, and
     * Retrofit then leaves Search out of the query.
     */
    String searchText;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.toursfragment, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("jane_doe").inject(this);
        recyclerView = rootView.findViewById(R.id.recyclertours);
        searchEdit = rootView.findViewById(R.id.edittext);
        filterLayout = rootView.findViewById(R.id.rellfilter);
        statusLayout = rootView.findViewById(R.id.rellstatus);
        pageNumber =1;
        // First page of 10 with fixed arguments: no search, category 1, TypeResult 2, sort 1,
        // price 0 to 1000000, no dates, city 0, one guest. Injection runs just above because
        // requestcode reads retrofit.
        requestcode(pageNumber,10,null,1,2,1,0, 1000000,null,null,0,1 );
        // Both lists load in the background. Until they arrive, the pickers work from the initial
        // City and Category objects.
        requestcodecity(1);
        requestcodecategory(3);
        searchEdit.clearFocus();
        // onDateSet writes into these, so they must exist before any date is set.
        mEndDate = new Date();
        mStartDate = new Date();
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtering = true;

                // A fresh dialog view is inflated on every click, so the texts and seek bar below
                // are restored from the fields to carry earlier choices over.
                final AlertDialog.Builder dialogbuilderfilter = new AlertDialog.Builder(getActivity());
                LayoutInflater inflaterrate = getActivity().getLayoutInflater();
                final View dialogViewfilter = inflaterrate.inflate(R.layout.filter, null);
                dialogbuilderfilter.setView(dialogViewfilter);

                CrystalRangeSeekbar rangeSeekbar1 = dialogViewfilter.findViewById(R.id.rangeSeekbar1);
                final TextView textMin1 = dialogViewfilter.findViewById(R.id.textMin1);
                final TextView textMax1 = dialogViewfilter.findViewById(R.id.textMax1);
                RelativeLayout doo = dialogViewfilter.findViewById(R.id.doo);
                EditText searchText1 = dialogViewfilter.findViewById(R.id.edittext);
                RelativeLayout se = dialogViewfilter.findViewById(R.id.se);
                RelativeLayout chara = dialogViewfilter.findViewById(R.id.chara);
                RelativeLayout pnj = dialogViewfilter.findViewById(R.id.pnj);
                RelativeLayout yekprim = dialogViewfilter.findViewById(R.id.yekprim);
                // These dialog views are kept in fields so onDateSet, the picker dialogs and
                // requestcode's callback can update the dialog that is currently shown.
                dialogStatusLayout = dialogViewfilter.findViewById(R.id.rellstatus);
                startDateText = dialogViewfilter.findViewById(R.id.txtstart);
                endDateText = dialogViewfilter.findViewById(R.id.txtend);
                cityText = dialogViewfilter.findViewById(R.id.txtcity);
                categoryText = dialogViewfilter.findViewById(R.id.category);
                textMin1.setText(FormatHelper.toPersianNumber(minPrice+" تومان "));
                textMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxPrice))+" تومان ");
                cityText.setText(cityName);
                categoryText.setText(categoryName);
                startDateText.setText(startDate);
                endDateText.setText(endDate);
                searchText1.setText(searchText);
                // Start values only take effect after apply(). The bar's fixed range of 0 to
                // 1000000 matches the default maxPrice.
                rangeSeekbar1.setMinValue(0);
                rangeSeekbar1.setMinStartValue(minPrice);
                rangeSeekbar1.setMaxValue(1000000);
                rangeSeekbar1.setMaxStartValue(maxPrice);
                rangeSeekbar1.apply();
                rangeSeekbar1.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue) {
                        textMin1.setText(FormatHelper.toPersianNumber(minValue+" تومان "));
                        textMax1.setText(FormatHelper.toPersianNumber(String.valueOf(maxValue))+" تومان ");
                        // Each Number is parsed through its string form, e.g. 250000 becomes
                        // "250000" and then 250000. The fields change while dragging, before apply
                        // is pressed.
                        maxPrice = Integer.parseInt(String.valueOf(maxValue));
                        minPrice = Integer.parseInt(String.valueOf(minValue));
                    }
                });

                rangeSeekbar1.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                    @Override
                    public void finalValue(Number minValue, Number maxValue) {
                        Log.d("CRS=>", String.valueOf(minValue) + " : " + String.valueOf(maxValue));
                    }
                });
                se.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                chara.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
// Keeps searchText current as the user types, so both the apply button and later pages send it.
searchText1.addTextChangedListener(new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
});
                doo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final AlertDialog.Builder builderhi = new AlertDialog.Builder(getActivity());

                        LayoutInflater inflaterhi = getActivity().getLayoutInflater();
                        final View dialogViewhi = inflaterhi.inflate(R.layout.citydialog, null);
                        builderhi.setView(dialogViewhi);

                        RecyclerView recyclerViewhi = dialogViewhi.findViewById(R.id.recycler_city);
                        recyclerViewhi.setLayoutManager(new LinearLayoutManager(getActivity()));

                        // The adapter and the tap handler both index cities.getCities() as it is
                        // at this click, so a row position maps straight to the city stored in
                        // cityId and cityName.
                        cityAdapter = new citylist(cities.getCities(), getActivity());
                        recyclerViewhi.setAdapter(cityAdapter);
                        final AlertDialog dialoghi = builderhi.create();
                        dialoghi.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialoghi.show();

                        recyclerViewhi.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerViewhi, new ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                cityId = cities.getCities().get(position).getCityId();
                                cityName = cities.getCities().get(position).getCityName();
                                cityText.setText(cityName);
                                dialoghi.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                });

                yekprim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final AlertDialog.Builder builderhi = new AlertDialog.Builder(getActivity());

                        LayoutInflater inflaterhi = getActivity().getLayoutInflater();
                        final View dialogViewhi = inflaterhi.inflate(R.layout.categorydialog, null);
                        builderhi.setView(dialogViewhi);

                        RecyclerView recyclerViewhi = dialogViewhi.findViewById(R.id.recycler_city);
                        recyclerViewhi.setLayoutManager(new LinearLayoutManager(getActivity()));

                        // Same pattern as the city picker, using categories.getDate() for both the
                        // rows and the tap lookup. The layout reuses the recycler_city id.
                        categoryAdapter = new categorylist(categories.getDate(), getActivity());
                        recyclerViewhi.setAdapter(categoryAdapter);
                        final AlertDialog dialoghi = builderhi.create();
                        dialoghi.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialoghi.show();

                        recyclerViewhi.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerViewhi, new ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                categoryId = categories.getDate().get(position).getId();
                                categoryName = categories.getDate().get(position).getName();
                                categoryText.setText(categoryName);
                                dialoghi.dismiss();
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                });

                pnj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Applies the filter: shows the dialog spinner and restarts paging at page
                        // 1 with 10 rows. requestcode's success hides the spinner and closes the
                        // dialog; any other outcome leaves both as they are.
                        dialogStatusLayout.setVisibility(View.VISIBLE);
                        pageNumber = 1;
                        requestcode(1,10,searchText,categoryId,2,1,minPrice,maxPrice,startDate,endDate,cityId,1);

                    }
                });

                // Kept in a field so requestcode's callback can dismiss it.
                filterDialog = dialogbuilderfilter.create();
                filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                filterDialog.show();
            }
        });


        return rootView;
    }

    @Override
    public void onDateSet(int callbackId, @Nullable Calendar calendar, int year, int monthOfYear, int dayOfMonth) {
        // Callback id 1 sets the start date; any other id sets the end date.
        if (callbackId == 1) {
            mStartDate.setDate(year, monthOfYear, dayOfMonth);

            // drop the Gregorian date shown in parentheses
            startDate = mStartDate.formatDate().replaceAll("[(].*?[)]","");
            // formatDate yields "y/m/d (a/b/c)". The lazy pattern strips "(a/b/c)" and leaves
            // "y/m/d " with its trailing space before FormatHelper.toPersianNumber runs.
            startDate = FormatHelper.toPersianNumber(startDate);
            startDateText.setText(startDate);
        } else {
            // Same steps for the end date. These strings are sent as StartDate and EndDate by the
            // next filter or page request.
            mEndDate.setDate(year, monthOfYear, dayOfMonth);

            endDate = mEndDate.formatDate().replaceAll("[(].*?[)]","");
            endDate = FormatHelper.toPersianNumber(endDate);
            endDateText.setText(endDate);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    /**
     * Fetches a first page. On a body whose error code prints as "0", it replaces tours and
     * rebuilds the grid via load. When Utilty.showstatusnet returns false, or the call fails,
     * nothing changes and the spinners stay visible.
     */
    public void requestcode(int PageNumber ,int PageSize , String Search ,int CategoryId ,int TypeResult , int TypeSort , int MinPrice , int MaxPrice , String StartDate , String EndDate , int City, int countguest) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                postservice api = retrofit.create(postservice.class);
                // Each date goes through Utilty.pickedDate together with its label text, the same
                // text startDate and endDate start with.
                Call<Tours> call = api.filterAndSearchTour(PageNumber,PageSize,Search,CategoryId,TypeResult,TypeSort,MinPrice,MaxPrice,Utilty.pickedDate(StartDate, "تاریخ شروع"),Utilty.pickedDate(EndDate, "تاریخ پایان"),City,countguest);
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {

                        // The error code is compared by its string form; a null body or any other
                        // code is ignored.
                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {

                            tours = response.body().getListProduct();
                            load(response.body());
                            statusLayout.setVisibility(View.GONE);
                            // dialogStatusLayout and filterDialog are only set once the filter
                            // dialog has been opened, so the initial load skips this.
                            if (filtering){
                                dialogStatusLayout.setVisibility(View.GONE);
                                filterDialog.dismiss();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {

                    }

                });


            } catch (Exception e) {

            }
        }
    }  public void requestcodecategory(int TypeProduct) {
        // Loads the category list for the product type passed in (3 from onCreateView). A
        // successful body replaces categories for the next picker opening; anything else keeps the
        // old object.
        if (Utilty.showstatusnet(getActivity())) {
            try {

                postcategory api = retrofit.create(postcategory.class);
                Call<Category> call = api.getcategory(TypeProduct);
                call.enqueue(new Callback<Category>() {
                    @Override
                    public void onResponse(Call<Category> call, Response<Category> response) {

                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {

                            categories = response.body();
                        }

                    }

                    @Override
                    public void onFailure(Call<Category> call, Throwable t) {

                    }

                });


            } catch (Exception e) {

            }
        }
    }

    /**
     * Same as the category request but for cities, with type 1 from onCreateView. Success replaces
     * cities, which the city picker reads on its next opening.
     */
    public void requestcodecity(int TypeProduct) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                postcities api = retrofit.create(postcities.class);
                Call<City> call = api.getcitiesproduct(TypeProduct);
                call.enqueue(new Callback<City>() {
                    @Override
                    public void onResponse(Call<City> call, Response<City> response) {

                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {

                            cities = response.body();
                        }

                    }

                    @Override
                    public void onFailure(Call<City> call, Throwable t) {

                    }

                });


            } catch (Exception e) {

            }
        }
    }
    /**
     * Appends the next page to tours. It runs after AsyncCaller's onPreExecute has put a null row
     * at the end, and both callback paths remove that row first.
     */
    public void requestcodemore(int PageNumber ,int PageSize , String Search ,int CategoryId ,int TypeResult , int TypeSort , int MinPrice , int MaxPrice , String StartDate , String EndDate , int City,int countguest) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                postservice api = retrofit.create(postservice.class);
                Call<Tours> call = api.filterAndSearchTour(PageNumber,PageSize,Search,CategoryId,TypeResult,TypeSort,MinPrice,MaxPrice,Utilty.pickedDate(StartDate, "تاریخ شروع"),Utilty.pickedDate(EndDate, "تاریخ پایان"),City,countguest);
                call.enqueue(new Callback<Tours>() {
                    @Override
                    public void onResponse(Call<Tours> call, Response<Tours> response) {

                        if (response.body() != null && response.body().getErrorCode().toString().equals("0")) {

                            Tours body = response.body();
                            if (moreTours != null){
                                moreTours.clear();
                            }
                            moreTours = body.getListProduct();
                            // remove the loading placeholder added in onPreExecute
                            tours.remove(tours.size()-1);
                            // After removal the size equals the placeholder's old index. With 10
                            // items plus the placeholder, index 10 is removed and position 10 is
                            // notified.
                            toursAdapter.notifyItemRemoved(tours.size());
                            // Items are appended one by one to the same tours list, and a full
                            // refresh follows.
                            for (int i = 0; i < moreTours.size(); i++) {
                                tours.add(moreTours.get(i));
                            }
                            toursAdapter.notifyDataSetChanged();
                            // setLoaded lets the adapter fire onLoadMore again, while the server has a next page.
                            if (body.getHasPageNext())
                                toursAdapter.setLoaded();
                        } else {
                            // A null body or non-zero error code reuses the failure path with a
                            // null Throwable, so placeholder removal and page rollback happen the
                            // same way.
                            onFailure(call, null);
                        }

                    }

                    @Override
                    public void onFailure(Call<Tours> call, Throwable t) {
                        // Drops the loading row and steps back, so the next scroll asks for this page again.
                        tours.remove(tours.size()-1);
                        toursAdapter.notifyItemRemoved(tours.size());
                        // E.g. if page 3 fails, pageNumber goes back to 2, and AsyncCaller's next
                        // ++ asks for 3 again.
                        pageNumber--;
                        toursAdapter.setLoaded();
                    }

                });


            } catch (Exception e) {

            }
        }
    }
    private interface postservice {
        @GET("FilterAndSearchTour")
        Call<Tours> filterAndSearchTour(@Query("PageNumber") int PageNumber , @Query("PageSize") int PageSize , @Query("Search") String Search , @Query("CategoryId") int CategoryId , @Query("TypeResult") int TypeResult , @Query("TypeSort") int TypeSort , @Query("MinPrice") int MinPrice , @Query("MaxPrice") int MaxPrice , @Query("StartDate") String StartDate , @Query("EndDate") String EndDate , @Query("City") int City,@Query("countguest")int countguest);
}

    /**
     * Both lookups take the same typeproduct parameter; onCreateView passes 3 for categories and 1
     * for cities.
     */
    private interface postcategory {
        @GET("getcategory")
        Call<Category> getcategory(@Query("typeproduct") int TypeProduct);
    }

    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(@Query("typeproduct") int TypeProduct);
    }

    /**
     * Called for every first-page response, so each filter apply builds a new two-column layout
     * manager and adapter instead of updating the old ones. The adapter also receives the
     * response's hasPageNext flag.
     */
    public void load(Tours tours){
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        toursAdapter  = new tourslist(tours.getListProduct(),this.getActivity(),recyclerView,gridLayoutManager,tours.getHasPageNext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(toursAdapter);
        toursAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Loading continues while tours holds 100 or fewer entries, so the list can end a
                // little above 100. Past that, a toast is shown instead.
                if (toursfragment.this.tours.size() <= 100) {
                    new AsyncCaller().execute();

                } else {
                    Toast.makeText(getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Row-tap callbacks that the picker dialogs hand to RecyclerTouchListener; both pickers leave
     * onLongClick empty.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
    /**
     * Runs one extra-page load. The placeholder row is added first; then doInBackground bumps
     * pageNumber and enqueues requestcodemore, which returns at once, and the page itself arrives
     * in requestcodemore's callbacks.
     */
    class AsyncCaller extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            //this method will be running on UI thread
            tours.add(null);
            toursAdapter.notifyItemInserted(tours.size()-1);

        }
        @Override
        protected Void doInBackground(Void... params)
        {
            // Later pages ask for 5 rows and reuse the filter fields as they are now, even if the
            // dialog was never applied.
            requestcodemore(++pageNumber,5,searchText,categoryId,2,1,minPrice,maxPrice,startDate,endDate,cityId,1);
            return null;

        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

        }

    }
    /**
     * Date item whose formatDate appends the calendar's date in parentheses. Locale.US keeps the
     * digits ASCII, and Calendar.MONTH is zero-based, hence the +1.
     */
    class Date extends DateItem {
        String formatDate() {
            Calendar calendar = getCalendar();
            return String.format(Locale.US, "%d/%d/%d (%d/%d/%d)",
                    getYear(), getMonth(), getDay(),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
    }
}
