/*
 * Lets the user edit a home's weekday, holiday, extra-guest and deposit prices for a date range,
 * then posts them to the server. onCreate reads a HomePrice JSON and a date range from the intent
 * and fills the inputs. It also copies each value into the single SubProductp at subProducts index
 * 0, and text watchers and date callbacks keep that object current while the user edits. The tick
 * button wraps the object in a Dataprice, serializes it with Gson and passes it to
 * updatehomeprice, which sends it through Retrofit. Specific-day rows live in specificDays, a list
 * shared with the listaddkhas2 adapter and updated by onDateSet at the row chosen by sendkhaspos
 * events.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.prinelix.mihmansho.Adapter.listaddkhas2;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Dataprice;
import com.prinelix.mihmansho.Model.HomePrice;
import com.prinelix.mihmansho.Model.Responseupdatehome;
import com.prinelix.mihmansho.Model.SpecificDay;
import com.prinelix.mihmansho.Model.SubProductp;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendkhaspos;
import com.prinelix.mihmansho.event.startmethode;
import com.google.gson.Gson;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * MyListener's callbacks are left empty here. DateSetListener is the route by which picked dates
 * reach onDateSet, which dispatches on the view id.
 */
public class changeprice4 extends AppCompatActivity implements MyListener, DateSetListener {

    /**
     * These inputs are shown, and seeded into the sub-product in onCreate, only when the intent's
     * ShowAddedGuestPrice and ShowDepositPrice flags are true.
     */
    EditText addedGuestPriceEdit;
    EditText depositPriceEdit;
    boolean showAddedGuestPrice;
    boolean showDepositPrice;
    /**
     * Parsed from the intent's data extra. Its prices seed both the EditTexts and subProducts[0].
     */
    HomePrice homePrice;
    /**
     * The initial range comes from the start and end extras. It is shown as-is and copied into the
     * sub-product, and the pickers later overwrite it.
     */
    String startDate, endDate;
    /**
     * Kept as text and parsed with Integer.parseInt only when the tick is pressed, so a
     * non-numeric value throws NumberFormatException at that moment rather than at launch.
     */
    String parentId;
    /**
     * Sent as the sub-product's id together with parentId in the submitted JSON.
     */
    int subProductId;


    @Inject
    Retrofit retrofit;

    /**
     * Holders written by onDateSet. The first pair serves view ids 1 and 2 (the main range), and
     * the second pair serves ids 3 and 4 (the specific-day row at position).
     */
    private Date mStartDate, mEndDate;
    private Date mStartDate2, mEndDate2;

    EditText saturdayToTuesdayEdit, wednesdayEdit, thursdayEdit, fridayEdit, holidayEdit;

    TextView startDateView, endDateView;
    PrefManager prefManager;
    ImageView tickImage;
    ImageView backArrow;

    RelativeLayout statusLayout;
    LinearLayout addLayout;
    LinearLayout depositLayout;

    /**
     * subProducts and dataPrices are only ever read at index 0, and both elements are added in
     * onCreate before any listener is attached. specificDays is the same list instance handed to
     * the adapter.
     */
    List<SubProductp> subProducts = new ArrayList<>();
    List<SpecificDay> specificDays = new ArrayList<>();
    List<Dataprice> dataPrices = new ArrayList<>();

    listaddkhas2 specificDayAdapter;

    /**
     * Holds onDateSet text after the Gregorian part is removed but before dropLastChar trims the
     * trailing space.
     */
    String pickedStartDate="";
    String pickedEndDate="";
    String pickedSpecificStartDate="";
    String pickedSpecificEndDate="";
    LinearLayout addSpecificDayLayout;
    /**
     * The specificDays index that the next onDateSet with view id 3 or 4 writes to. It is set by
     * sendkhaspos events and is 0 until the first one arrives.
     */
    int position;

    RelativeLayout startDateLayout;
    RelativeLayout endDateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changeprice4);
        // All seven extras are read without checks, so getExtras() must be non-null and data must
        // be HomePrice JSON.
        Intent intent = getIntent();
        showAddedGuestPrice = intent.getExtras().getBoolean("ShowAddedGuestPrice");
        showDepositPrice = intent.getExtras().getBoolean("ShowDepositPrice");
        String data = intent.getExtras().getString("data");
        startDate = intent.getExtras().getString("start");
        endDate = intent.getExtras().getString("end");
        subProductId = intent.getExtras().getInt("id");
        parentId = intent.getExtras().getString("parent");

        homePrice = new Gson().fromJson(data,HomePrice.class);

        ((Application) getApplication()).getNetComponentjadid("armin_tounchi").inject(this);
        // The Retrofit instance has already been injected by the component call above. PrefManager
        // supplies every header value that updatehomeprice sends.
        prefManager = new PrefManager(this);

        startDateLayout =  findViewById(R.id.se);
        endDateLayout =  findViewById(R.id.chara);

        startDateView = findViewById(R.id.txtstart);
        endDateView = findViewById(R.id.txtend);

        saturdayToTuesdayEdit = findViewById(R.id.shanbetase);
        wednesdayEdit = findViewById(R.id.charr);
        thursdayEdit = findViewById(R.id.panj);
        fridayEdit = findViewById(R.id.jomee);
        holidayEdit = findViewById(R.id.taatil);

        RecyclerView recyclerView = findViewById(R.id.recyclergozine);
        recyclerView.setLayoutManager(new LinearLayoutManager(changeprice4.this));
        specificDayAdapter = new listaddkhas2(changeprice4.this, specificDays, showAddedGuestPrice);
        recyclerView.setAdapter(specificDayAdapter);
        addSpecificDayLayout = findViewById(R.id.linadd);
        tickImage = findViewById(R.id.tick);
        ImageView closeImage = findViewById(R.id.close);
        backArrow = findViewById(R.id.backArrow);
        statusLayout = findViewById(R.id.rellstatus);
        addLayout = findViewById(R.id.relladd);
        depositLayout = findViewById(R.id.relldeposit);

        addedGuestPriceEdit = findViewById(R.id.add);
        depositPriceEdit = findViewById(R.id.depositprice);

        // Each later dataPrices.get(0) and subProducts.get(0) relies on these single elements
        // existing.
        dataPrices.add(new Dataprice());


        subProducts.add(new SubProductp());

        // Optional prices reach the sub-product only when their flag is set. Otherwise they keep
        // whatever new SubProductp() holds until the user types into the hidden field.
        if(showAddedGuestPrice){
            addLayout.setVisibility(View.VISIBLE);
            addedGuestPriceEdit.setText(homePrice.getAddedGuestPrice().toString());
            subProducts.get(0).setAddedGuestPrice(homePrice.getAddedGuestPrice());
        }
        if(showDepositPrice){
            depositLayout.setVisibility(View.VISIBLE);
            depositPriceEdit.setText(homePrice.getDepositPrice().toString());
            subProducts.get(0).setDepositPrice(homePrice.getDepositPrice());
        }


        startDateView.setText(startDate);
        endDateView.setText(endDate);
        subProducts.get(0).setStartDate(startDate);
        subProducts.get(0).setEndDate(endDate);

        saturdayToTuesdayEdit.setText(homePrice.getSaturdayToTuesdayPrice().toString());
        wednesdayEdit.setText(homePrice.getWednesdayPrice().toString());
        thursdayEdit.setText(homePrice.getThursdayPrice().toString());
        fridayEdit.setText(homePrice.getFridayPrice().toString());
        holidayEdit.setText(homePrice.getHolidayPrice().toString());

        // The sub-product starts with exactly the prices shown, so submitting without edits sends
        // the original values back.
        subProducts.get(0).setSaturdayToTuesdayPrice(homePrice.getSaturdayToTuesdayPrice());
        subProducts.get(0).setWednesdayPrice(homePrice.getWednesdayPrice());
        subProducts.get(0).setThursdayPrice(homePrice.getThursdayPrice());
        subProducts.get(0).setFridayPrice(homePrice.getFridayPrice());
        subProducts.get(0).setPeekPrice(homePrice.getHolidayPrice());

        // Moves each cursor past the prefilled digits, so typing appends to the number instead of
        // inserting at its start.
        saturdayToTuesdayEdit.setSelection(saturdayToTuesdayEdit.getText().length());
        wednesdayEdit.setSelection(wednesdayEdit.getText().length());
        thursdayEdit.setSelection(thursdayEdit.getText().length());
        fridayEdit.setSelection(fridayEdit.getText().length());
        holidayEdit.setSelection(holidayEdit.getText().length());

        // Re-applies the end-of-text cursor on every key event. Returning false lets the EditText
        // still process the key.
        addedGuestPriceEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                addedGuestPriceEdit.setSelection(addedGuestPriceEdit.getText().length());
                return false;
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each watcher writes the parsed value on every change. The sub-product therefore always
        // matches the visible text, and the tick handler needs no read-back pass.
        saturdayToTuesdayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this watcher turns a null result from FormatHelper.toPrice into 0. The
                // other watchers store whatever toPrice returns.
                Integer price = FormatHelper.toPrice(s);
                subProducts.get(0).setSaturdayToTuesdayPrice(price == null ? 0 : price);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        wednesdayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subProducts.get(0).setWednesdayPrice(FormatHelper.toPrice(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        thursdayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subProducts.get(0).setThursdayPrice(FormatHelper.toPrice(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fridayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subProducts.get(0).setFridayPrice(FormatHelper.toPrice(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holidayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subProducts.get(0).setPeekPrice(FormatHelper.toPrice(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addedGuestPriceEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subProducts.get(0).setAddedGuestPrice(FormatHelper.toPrice(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        depositPriceEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subProducts.get(0).setDepositPrice(FormatHelper.toPrice(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePicker();
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePickerend();
            }
        });
        mStartDate = new changeprice4.Date();
        mEndDate = new changeprice4.Date();
        mStartDate2 = new changeprice4.Date();
        mEndDate2 = new changeprice4.Date();
        // Appends an empty SpecificDay to the list the adapter was built with, then calls addItem
        // so the adapter learns of the new row.
        addSpecificDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specificDays.add(new SpecificDay());
                specificDayAdapter.addItem();
            }
        });


        // The overlay is hidden again in both the onResponse and onFailure callbacks of
        // updatehomeprice.
        tickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusLayout.setVisibility(View.VISIBLE);

                // Order matters here: the sub-product list must be attached before
                // getSubProducts().get(0) sets its parent and id. Both productId and parent carry
                // the same parsed parentId.
                dataPrices.get(0).setProductId(Integer.parseInt(parentId));
                dataPrices.get(0).setSubProducts(subProducts);
                dataPrices.get(0).getSubProducts().get(0).setParent(Integer.parseInt(parentId));
                dataPrices.get(0).getSubProducts().get(0).setId(subProductId);

                Dataprice priceData = dataPrices.get(0);
                Gson gson = new Gson();
                // The whole Dataprice, with its nested sub-product list, becomes one JSON string
                // that is sent as the data query parameter.
                String data = gson.toJson(priceData);
                gson.toJson(priceData);
                updatehomeprice(data);
            }
        });




    }

    /**
     * Opens a single-date picker with past days disabled. The chosen day's Persian short date goes
     * to both the start label and subProducts[0], so the text the user sees is the text sent.
     */
    private void ShowDatePicker() {
        DatePickerDialog objDatePickerDialog = new DatePickerDialog(changeprice4.this);
        objDatePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        objDatePickerDialog.setEnableTimePicker(false);
        objDatePickerDialog.setDisableDaysAgo(true);
        objDatePickerDialog.setCanceledOnTouchOutside(true);
        objDatePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                startDateView.setText(persianCalendar.getPersianShortDate());
                subProducts.get(0).setStartDate(persianCalendar.getPersianShortDate());
            }
        });
        objDatePickerDialog.showDialog();
    }
    /**
     * Same as ShowDatePicker, but writes to the end label and the sub-product's end date.
     */
    private void ShowDatePickerend() {
        DatePickerDialog objDatePickerDialog = new DatePickerDialog(changeprice4.this);
        objDatePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        objDatePickerDialog.setEnableTimePicker(false);
        objDatePickerDialog.setDisableDaysAgo(true);
        objDatePickerDialog.setCanceledOnTouchOutside(true);
        objDatePickerDialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar persianCalendar) {
                endDateView.setText(persianCalendar.getPersianShortDate());
                subProducts.get(0).setEndDate(persianCalendar.getPersianShortDate());
            }
        });
        objDatePickerDialog.showDialog();
    }


    /**
     * The POST path is resolved against the injected Retrofit's base URL. User and device values
     * travel as headers, and the price JSON travels as the data query parameter.
     */
    static private interface UpdateHomePriceservise {
        @POST("UpdateHomePrice")
        Call<Responseupdatehome> updateHomePrice(
                @Header("ucode") String ucode,
                @Header("Token") String Token,
                @Header("IMEI") String IMEI,
                @Header (value = "username") String user,
                @Header (value = "password") String password,
                @Header (value = "city") int city,
                @Header (value = "version") String version,
                @Query (value = "data") String data);
    }

    /**
     * The request is queued only when Utilty.showstatusnet returns true. Its callbacks run later,
     * so the activity stays open until a response or a failure arrives.
     */
    public void updatehomeprice(String data){
        Utilty.showstatusnet(changeprice4.this);
        if (Utilty.showstatusnet(changeprice4.this)) {
            try {
                retrofit.create(UpdateHomePriceservise.class).updateHomePrice(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),
                        data).enqueue(new Callback<Responseupdatehome>() {
                    @Override
                    public void onResponse(Call<Responseupdatehome> call, Response<Responseupdatehome> response) {

                        // With a null body the overlay is hidden and nothing is shown to the user.
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            return;
                        }
                        // Error code 0 means success: the screen closes and startmethode(true) is
                        // posted for other EventBus subscribers. Any other code shows the server's
                        // error description.
                        if (response.body().getErrorCode() == 0){
                            statusLayout.setVisibility(View.GONE);
                            finish();
                            EventBus.getDefault().post(new startmethode(true));
                        }

                        else {
                            Utilty.showmessage(changeprice4.this, response.body().getErrorDescription());
                            statusLayout.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(Call<Responseupdatehome> call, Throwable t) {
                        // Called on transport failure. A fixed message is shown instead of a
                        // server description.
                        statusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(changeprice4.this, "خطا در ارتباط با سرور");
                    }
                });
            }catch (Exception ex) {
            }

        }
    }


    /**
     * Dispatches on viewId. Ids 1 and 2 set the main start and end dates, ids 3 and 4 set the
     * start or end of specificDays at position and then call addItem, and any other id is ignored.
     */
    @Override
    public void onDateSet(int viewId, @Nullable Calendar calendar, int persianYear, int persianMonth, int persianDay) {

        if (viewId == 1){
            mStartDate.setDate(persianYear, persianMonth, persianDay);
            // Trace for this step: formatDateWithGregorian gives "Y/M/D (y/m/d)", and the lazy
            // regex removes "(y/m/d)", leaving "Y/M/D ". dropLastChar then returns "Y/M/D", which
            // is the value stored and shown.
            pickedStartDate =  mStartDate.formatDateWithGregorian().replaceAll("[(].*?[)]", "");
            subProducts.get(0).setStartDate(dropLastChar(pickedStartDate));
            startDateView.setText(dropLastChar(pickedStartDate));
        }
        if (viewId == 2){
            mEndDate.setDate(persianYear, persianMonth, persianDay);
            pickedEndDate =  mEndDate.formatDateWithGregorian().replaceAll("[(].*?[)]", "");
            subProducts.get(0).setEndDate(dropLastChar(pickedEndDate));
            endDateView.setText(dropLastChar(pickedEndDate));
        }
        if (viewId == 3){
            mStartDate2.setDate(persianYear, persianMonth, persianDay);
            pickedSpecificStartDate =  mStartDate2.formatDateWithGregorian().replaceAll("[(].*?[)]", "");
            // position must be a valid index into specificDays. It comes from the last sendkhaspos
            // event, and otherwise stays 0.
            specificDays.get(position).setStartDate(dropLastChar(pickedSpecificStartDate));
            specificDayAdapter.addItem();
        }
        if (viewId == 4){
            mEndDate2.setDate(persianYear, persianMonth, persianDay);
            pickedSpecificEndDate =  mEndDate2.formatDateWithGregorian().replaceAll("[(].*?[)]", "");
            specificDays.get(position).setEndDate(dropLastChar(pickedSpecificEndDate));
            specificDayAdapter.addItem();
        }
    }

    // Drops the last character (the space left after removing the Gregorian part).
    public String dropLastChar(String str) {
        // An empty string would make substring(0, -1) throw StringIndexOutOfBoundsException. Every
        // caller passes text that ends in the space left by the regex.
        return str.substring(0, str.length()-1);
    }


    /**
     * Either a start or an end request records the row index. The following onDateSet with view id
     * 3 or 4 writes to that row.
     */
    @Subscribe
    public void OnCustomEvent2(sendkhaspos sendkhaspos) {

        if (sendkhaspos.getstart()){
            position = sendkhaspos.getPosition();
            Calendar currentCalendar = Calendar.getInstance();
            Calendar nextYear = Calendar.getInstance();
            nextYear.set(Calendar.YEAR, nextYear.get(Calendar.YEAR) + 10);
        }
        if (sendkhaspos.getend()){
            position = sendkhaspos.getPosition();
            Calendar currentCalendar = Calendar.getInstance();
            Calendar nextYear = Calendar.getInstance();
            nextYear.set(Calendar.YEAR, nextYear.get(Calendar.YEAR) + 10);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws if a subscriber
        // registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onStart. Nothing unregisters in onStop, so events still reach this activity
        // while it is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that ViewPump interceptors apply to the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void callbackinvalid(String response) {

    }

    @Override
    public void callbacksuccses() {

    }

    @Override
    public void version() {

    }

    /**
     * A non-static inner class, so every instance needs an enclosing changeprice4, as in onCreate.
     */
    class Date extends DateItem {


        /**
         * The Persian fields come from DateItem's getters and the Gregorian ones from its
         * Calendar. Calendar.MONTH is zero-based, hence the +1, and Locale.US keeps the digits
         * ASCII whatever the device locale.
         */
        String formatDateWithGregorian() {
            int mYear = getYear();
            int mMonth = getMonth();
            int mDay = getDay();

            Calendar calendar = getCalendar();
            int mYearG = calendar.get(Calendar.YEAR);
            int mMonthG = calendar.get(Calendar.MONTH) + 1;
            int mDayG = calendar.get(Calendar.DAY_OF_MONTH);

            return String.format(Locale.US, "%d/%d/%d (%d/%d/%d)",
                    mYear, mMonth, mDay, mYearG, mMonthG, mDayG);
        }
    }

}
