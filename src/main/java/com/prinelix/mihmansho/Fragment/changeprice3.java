/*
 * Edits the price settings of one product and sends them to the server in a single request. Each
 * price field and each of the two date pickers writes straight into the one SubProductp kept at
 * index 0 of subProducts. The specific-day rows live in a list shared with the adapter and get
 * their dates through onDateSet at the remembered position. The confirm button wraps subProducts
 * in the one Dataprice at index 0 of prices, serializes it with Gson and posts it. On success the
 * screen finishes and a startmethode event goes out on EventBus.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class changeprice3 extends AppCompatActivity  implements MyListener, DateSetListener {

    /**
     * Holds one SubProductp, added in onCreate; every watcher and date callback edits index 0, and
     * the whole list becomes the payload's sub-products on confirm.
     */
    List<SubProductp>  subProducts =new ArrayList<>();
    /**
     * The same list instance is passed to the adapter, so the add button and onDateSet change what
     * the adapter shows; dialogs 3 and 4 write into the entry at position.
     */
    List<SpecificDay> specificDays =new ArrayList<>();
    /**
     * Holds one Dataprice, added in onCreate, whose index 0 is the object serialized on confirm.
     */
    List<Dataprice> prices =new ArrayList<>();
    /**
     * Read from the "parent" extra and parsed with Integer.parseInt on confirm, so a null or
     * non-numeric value throws there.
     */
    String parentId;
    /**
     * Set by changeprice3_MembersInjector during the inject call in onCreate and null before it.
     */
    @Inject
    Retrofit retrofit;
    PrefManager prefManager;
    RelativeLayout startDateLayout;
    RelativeLayout endDateLayout;
    TextView startDateText;
    TextView endDateText;
    EditText saturdayPriceInput;
    EditText wednesdayPriceInput;
    EditText thursdayPriceInput;
    EditText fridayPriceInput;
    EditText peekPriceInput;
    /**
     * Both flags come from intent extras and decide whether the added-guest and deposit rows are
     * made visible; the first is also passed to the adapter.
     */
    boolean showAddedGuestPrice;
    boolean showDepositPrice;
    LinearLayout addSpecificDayLayout;
    listaddkhas2 adapter;
    ImageView confirmButton;
    ImageView backArrow;
    RelativeLayout statusLayout;
    LinearLayout addGuestLayout;
    LinearLayout depositLayout;
    /**
     * Row index taken from the last sendkhaspos event; onDateSet uses it for dialogs 3 and 4.
     */
    int position;
    EditText addedGuestPriceInput;
    EditText depositPriceInput;
    /**
     * Dates after the bracketed part is removed but before dropLastChar trims the trailing space.
     */
    String startDateString = "";
    String endDateString = "";
    String specificStartDateString = "";
    String specificEndDateString = "";
    /**
     * Reused DateItem holders, created in onCreate, refilled on each onDateSet call.
     */
    private Date mStartDate;
    private Date mEndDate;
    private Date mStartDate2;
    private Date mEndDate2;


    /**
     * Single-date picker with past days disabled; the chosen Persian short date goes to both the
     * start label and the sub-product, so what is shown matches what is sent.
     */
    private void ShowDatePicker() {

        DatePickerDialog dialog = new DatePickerDialog(changeprice3.this);
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        dialog.setEnableTimePicker(false);
        dialog.setDisableDaysAgo(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar date) {
                startDateText.setText(date.getPersianShortDate());
                subProducts.get(0).setStartDate(date.getPersianShortDate());

            }
        });
        dialog.showDialog();
    }

    /**
     * Same as ShowDatePicker, but fills the end label and the sub-product's end date.
     */
    private void ShowDatePickerend() {

        DatePickerDialog dialog = new DatePickerDialog(changeprice3.this);
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        dialog.setEnableTimePicker(false);
        dialog.setDisableDaysAgo(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar date) {
                endDateText.setText(date.getPersianShortDate());
                subProducts.get(0).setEndDate(date.getPersianShortDate());

            }
        });
        dialog.showDialog();

    }

    /**
     * When the event marks a start or end pick, stores its row position so the next onDateSet call
     * for dialog 3 or 4 updates that row.
     */
    @Subscribe
    public void OnCustomEvent2(sendkhaspos sendkhaspos1) {
        if(sendkhaspos1.getstart()) {
            position = sendkhaspos1.getPosition();
            Calendar minDate = Calendar.getInstance();
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 10);
        }
        if(sendkhaspos1.getend()) {
            position = sendkhaspos1.getPosition();
            Calendar minDate = Calendar.getInstance();
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 10);
        }

    }

    /**
     * The MyListener callbacks have empty bodies in this activity.
     */
    @Override
    public void callbacksuccses() {

    }

    @Override
    public void callbackinvalid(String message) {

    }

    @Override
    public void version() {

    }

    /**
     * Posts to UpdateHomePrice with credentials, device, city and version as headers and the whole
     * JSON payload as the "data" query parameter.
     */
    private interface UpdateHomePriceservise{
        @POST("UpdateHomePrice")
        Call<Responseupdatehome> updateHomePrice(@Header("ucode") String Ucode,@Header("Token")String Token,@Header("IMEI")String IMEI,@Header("username") String Username, @Header("password") String password, @Header("city") int city,
                                           @Header("version") String Version, @Query("data") String data);
    }
    /**
     * Sends only when Utilty.showstatusnet reports true; every response branch and onFailure hide
     * the status overlay that the confirm click showed.
     */
    public void updatehomeprice(String data){
        Utilty.showstatusnet(this);
        if(Utilty.showstatusnet(this)) {
            try {
                UpdateHomePriceservise service = retrofit.create(UpdateHomePriceservise.class);
                // All header values are read from PrefManager at the moment of the call.
                Call<Responseupdatehome> call1 = service.updateHomePrice(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), data);
                call1.enqueue(new Callback<Responseupdatehome>() {
                    @Override
                    public void onResponse(Call<Responseupdatehome> call, Response<Responseupdatehome> response) {
                        // Retrofit leaves the body null for non-2xx responses; that case only
                        // hides the overlay, with no message.
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            return;
                        }
                        // Error code 0 means success: the activity closes and startmethode(true)
                        // is posted for any EventBus subscriber.
                        if (response.body().getErrorCode() == 0) {
                            statusLayout.setVisibility(View.GONE);
                            finish();
                            EventBus.getDefault().post(new startmethode(true));

                        } else {
                            // Any other code shows the server's error description and leaves the
                            // screen open for another try.
                            Utilty.showmessage(changeprice3.this, response.body().getErrorDescription());
                            statusLayout.setVisibility(View.GONE);


                        }
                    }

                    @Override
                    public void onFailure(Call<Responseupdatehome> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(changeprice3.this, "خطا در ارتباط با سرور");
                    }
                });


            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Drops the last character (the space left after the bracketed Gregorian date is removed)
    public String dropLastChar(String str) {
        // An empty string makes substring(0, -1) throw StringIndexOutOfBoundsException, so callers
        // pass only strings that end with that space.
        return str.substring(0, str.length() - 1);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changeprice3);
        Intent intent = getIntent();
        // getExtras() must not be null; a missing boolean reads as false and a missing "parent" as
        // null.
        showAddedGuestPrice = intent.getExtras().getBoolean("ShowAddedGuestPrice");
        showDepositPrice = intent.getExtras().getBoolean("ShowDepositPrice");
        parentId = intent.getExtras().getString("parent");
        ((Application) this.getApplication()).getNetComponentjadid("jane_doe").inject(this);
        prefManager = new PrefManager(this);
        startDateLayout = findViewById(R.id.se);
        endDateLayout = findViewById(R.id.chara);
        startDateText = findViewById(R.id.txtstart);
        endDateText = findViewById(R.id.txtend);
        saturdayPriceInput = findViewById(R.id.shanbetase);
        wednesdayPriceInput = findViewById(R.id.charr);
        thursdayPriceInput = findViewById(R.id.panj);
        fridayPriceInput = findViewById(R.id.jomee);
        peekPriceInput = findViewById(R.id.taatil);
        RecyclerView rvAddSlaide = findViewById(R.id.recyclergozine);
        rvAddSlaide.setLayoutManager(new LinearLayoutManager(changeprice3.this));
        // The adapter gets the same specificDays instance, so later changes to the list are seen
        // by it.
        adapter = new listaddkhas2(changeprice3.this, specificDays, showAddedGuestPrice);
        rvAddSlaide.setAdapter(adapter);
        addSpecificDayLayout = findViewById(R.id.linadd);
        confirmButton = findViewById(R.id.tick);
        ImageView closeDialogButton = findViewById(R.id.close);
        backArrow = findViewById(R.id.backArrow);
        statusLayout = findViewById(R.id.rellstatus);
        addGuestLayout = findViewById(R.id.relladd);
        depositLayout = findViewById(R.id.relldeposit);
        addedGuestPriceInput = findViewById(R.id.add);
        depositPriceInput = findViewById(R.id.depositprice);
        // Seeds the single entries that every later access reads at index 0.
        prices.add(new Dataprice());
        subProducts.add(new SubProductp());



        // The rows are only ever made visible here; nothing in this class hides them again.
        if (showAddedGuestPrice) addGuestLayout.setVisibility(View.VISIBLE);
        if (showDepositPrice) depositLayout.setVisibility(View.VISIBLE);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            changeprice3.this.finish();
            }
        });


        saturdayPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // toPrice can return null; this field stores 0 in that case, while the other price
                // fields pass the result through unchanged.
                Integer price = FormatHelper.toPrice(s);
                subProducts.get(0).setSaturdayToTuesdayPrice(price == null ? 0 : price);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        wednesdayPriceInput.addTextChangedListener(new TextWatcher() {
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


        thursdayPriceInput.addTextChangedListener(new TextWatcher() {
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

        fridayPriceInput.addTextChangedListener(new TextWatcher() {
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

        peekPriceInput.addTextChangedListener(new TextWatcher() {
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



        addedGuestPriceInput.addTextChangedListener(new TextWatcher() {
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

        depositPriceInput.addTextChangedListener(new TextWatcher() {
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
            public void onClick(View v) {
                ShowDatePicker();
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerend();
            }
        });

        // Created once and reused, so each pick overwrites the previous value.
        mStartDate = new Date();
        mEndDate = new Date();
        mStartDate2 = new Date();
        mEndDate2 = new Date();

      // Appends a blank SpecificDay to the shared list, then calls adapter.addItem so the new row
      // shows.
      addSpecificDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    specificDays.add(new SpecificDay());
                    adapter.addItem();
                }
        });



        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before the request and hidden again by the callbacks in
                // updatehomeprice.
                statusLayout.setVisibility(View.VISIBLE);
            // The product id and the sub-product's parent both come from parentId, and the
            // sub-product id is set to 0 before sending.
            prices.get(0).setProductId(Integer.parseInt(parentId));
                prices.get(0).setSubProducts(subProducts);
                prices.get(0).getSubProducts().get(0).setParent(Integer.parseInt(parentId));
                prices.get(0).getSubProducts().get(0).setId(0);

                Dataprice data = prices.get(0);
                Gson gson = new Gson();
                // The serialized Dataprice, with its nested subProducts, is sent as the single
                // "data" query value.
                String json = gson.toJson(data);
                String sdf= gson.toJson(data);
                updatehomeprice(json);

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the activity returns to the foreground, but unregister happens
        // only in onDestroy; EventBus throws if the same subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dialog ids 1 and 2 set the main start and end dates on the sub-product and the labels; ids 3
     * and 4 set the specific day at position and call adapter.addItem. For example, formatDate
     * gives "Y/M/D (G/H/I)", the regex removes "(G/H/I)" to leave "Y/M/D ", and dropLastChar
     * removes the trailing space.
     */
    @Override
    public void onDateSet(int dialogId, @Nullable Calendar calendarSelected, int year, int monthOfYear, int dayOfMonth) {
        if (dialogId == 1) {
            mStartDate.setDate(year, monthOfYear, dayOfMonth);
            startDateString = mStartDate.formatDate().replaceAll("[(].*?[)]", "");
            subProducts.get(0).setStartDate(dropLastChar(startDateString));
            startDateText.setText(dropLastChar(startDateString));

        }
        if (dialogId == 2) {
            mEndDate.setDate(year, monthOfYear, dayOfMonth);
            endDateString = mEndDate.formatDate().replaceAll("[(].*?[)]", "");
            subProducts.get(0).setEndDate(dropLastChar(endDateString));
            endDateText.setText(dropLastChar(endDateString));

        }

        if (dialogId == 3) {
            mStartDate2.setDate(year, monthOfYear, dayOfMonth);
            specificStartDateString = mStartDate2.formatDate().replaceAll("[(].*?[)]", "");

            specificDays.get(position).setStartDate(dropLastChar(specificStartDateString));
            adapter.addItem();
        }
        if (dialogId == 4) {
            mEndDate2.setDate(year, monthOfYear, dayOfMonth);
            specificEndDateString = mEndDate2.formatDate().replaceAll("[(].*?[)]", "");

            specificDays.get(position).setEndDate(dropLastChar(specificEndDateString));
            adapter.addItem();
     }

}

    /**
     * getYear/getMonth/getDay give the picked date, and the bracketed part comes from
     * getCalendar(). Calendar.MONTH is zero-based, so 1 is added, and Locale.US keeps the digits
     * ASCII.
     */
    class Date extends DateItem {
        String formatDate() {
            Calendar calendar = getCalendar();
            return String.format(Locale.US, "%d/%d/%d (%d/%d/%d)", getYear(), getMonth(), getDay(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }

    }
}
