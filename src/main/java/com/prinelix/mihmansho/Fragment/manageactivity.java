/*
 * Loads a product's management data from the server, lists its sub-products, and lets the user
 * edit special-day prices, the last-second reservation offer and the reserve-ready settings
 * through dialogs. getmanage fetches the data with Retrofit and hands the sub-products to load,
 * which rebuilds the list and sets the status labels for both options. Each update request ends by
 * calling getmanage again, so the screen is always redrawn from the server's state. EventBus
 * events from the row adapters drive count updates, date pickers and the day-of-week chooser; they
 * all share specialDays, currentPosition and the single dialog field. Registration happens in
 * onStart and unregistration in onDestroy.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.prinelix.mihmansho.Adapter.listaddkhas2;
import com.prinelix.mihmansho.Adapter.listtourmanage;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Datapricenew;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Managemodelac;
import com.prinelix.mihmansho.Model.Responseupdatehome;
import com.prinelix.mihmansho.Model.SpecificDay;
import com.prinelix.mihmansho.Model.SubProduct;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkreserve;
import com.prinelix.mihmansho.event.sendkhaspos;
import com.prinelix.mihmansho.event.sendpos;
import com.prinelix.mihmansho.event.startmethod;
import com.prinelix.mihmansho.event.startmethode;
import com.google.gson.Gson;
import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.dialog.DatePickerDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;
import com.suke.widget.SwitchButton;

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
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implements MyListener so other components can ask for a reload or report an invalid session, and
 * DateSetListener so the Persian date picker can deliver start and end dates for special-day rows
 * through onDateSet.
 */
public class manageactivity extends AppCompatActivity implements MyListener, DateSetListener {
    /**
     * dialog holds whichever last-second or reserve-ready dialog was created most recently;
     * request callbacks dismiss through this field. dayOfWeekDialog is set by showdayofweek before
     * its options can be clicked.
     */
    AlertDialog dialog, dayOfWeekDialog;
    LinearLayout lastEditLayout, readyEditLayout;
    SwitchButton lastSwitch, readySwitch;
    LinearLayout addRellLayout;
    RecyclerView recyclerManage;
    listtourmanage adapter;
    @Inject
    Retrofit retrofit;
    RelativeLayout statusLayout;
    TextView headerName;
    RelativeLayout backArrow;
    int productId;
    String subProductId;
    /**
     * Index of the sub-product row to scroll to after load; it stays 0 unless an id from the
     * intent matches a row.
     */
    int selectedPosition;
    PrefManager prefManager;
    LinearLayout addSpecialLayout;
    /**
     * Copied from the first sub-product in load. Before the first successful fetch they keep
     * Java's default false, and that is what changeprice3 and the special-day adapter receive.
     */
    boolean showAddedGuestPrice, showDepositPrice;
    AlertDialog priceDialog;
    listaddkhas2 specialDayAdapter;
    /**
     * Rows of the special-days dialog. getmanage replaces this list object with the server's list,
     * and the adapter, date callbacks and day-of-week options all index into whichever list is
     * current.
     */
    List<SpecificDay> specialDays = new ArrayList<>();
    /**
     * Each opening of the special-days dialog appends one entry, but saving reads and fills only
     * element 0.
     */
    List<Datapricenew> priceList = new ArrayList<>();
    LinearLayout specialDaysLayout;
    TextView specialDaysCountText, lastStatusText, readyStatusText;
    LinearLayout lastStatusLayout;
    TextView readyStartText, readyEndText;
    /**
     * readyStartDate and readyEndDate hold the picked Persian short dates for reserve-ready, or
     * the server's dates when the dialog opens in refresh mode. The pending strings keep the last
     * trimmed output of onDateSet.
     */
    String readyStartDate, readyEndDate, pendingStartDate = "", pendingEndDate = "";
    /**
     * Mirror the two price fields of the last-second dialog. The TextWatchers update them on every
     * keystroke, and showdialog sets them directly when prefilling.
     */
    String priceText = "", addedGuestPriceText = "";
    String productType = "";

    /**
     * Adds a formatter to the date picker's DateItem so onDateSet can build a text form of the
     * picked date.
     */
    class Date extends DateItem {
        String toFormattedString() {
            Calendar c = getCalendar();
            // The result is the picker's year/month/day followed by a space and the values of
            // getCalendar in parentheses. The month from Calendar is zero-based, so 1 is added
            // before printing.
            return String.format(Locale.US, "%d/%d/%d (%d/%d/%d)", this.getYear(), this.getMonth(), this.getDay(), c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Reused by onDateSet for every start-date (feature 3) and end-date (feature 4) pick, so only
     * the most recent pick is kept here.
     */
    private Date mStartDate2;
    private Date mEndDate2;
    /**
     * Boxed and null until the first successful getmanage. load unboxes lastSecond, which is why
     * getmanage assigns it before calling load.
     */
    Boolean lastSecond;
    Boolean showAddedGuestLastSecond;
    int lastSecondPrice, lastSecondAddedGuestPrice;
    String reserveReadyStartDate;
    String reserveReadyEndDate;
    String persianReserveReadyStartDate;
    String persianReserveReadyEndDate;
    /**
     * Minimum stay sent as MinDay. Refresh mode copies it from reserveReadyMinDay.
     */
    int reserveReadyMinDay;
    /**
     * It starts at Java's default 0 and keeps its value between dialog openings. The minus button
     * clamps it to at least 1, while the plus button has no upper bound.
     */
    int readyCount;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen, reads the product identity from the intent, wires every click and
        // switch handler, then starts the first fetch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manageactivity);
        ((Application) getApplication()).getNetComponentjadid("armin_tounchi").inject(this);

        selectedPosition = 0;
        mStartDate2 = new Date();
        mEndDate2 = new Date();
        prefManager = new PrefManager(manageactivity.this);

        new Utilty(manageactivity.this);

        recyclerManage = findViewById(R.id.recyclermanage);
        statusLayout = findViewById(R.id.rellstatus);
        addSpecialLayout = findViewById(R.id.linadd);
        addRellLayout = findViewById(R.id.addrell);
        LinearLayout addSpecialDaysLayout = findViewById(R.id.linaddkhas);
        lastSwitch = findViewById(R.id.switch_buttonlast);
        readySwitch = findViewById(R.id.switch_buttonready);
        lastEditLayout = findViewById(R.id.lineditlast);
        readyEditLayout = findViewById(R.id.lineditready);
        specialDaysLayout = findViewById(R.id.linkhas);
        specialDaysCountText = findViewById(R.id.mtnkhas);
        lastStatusText = findViewById(R.id.textlast);
        readyStatusText = findViewById(R.id.textready);
        lastStatusLayout = findViewById(R.id.linstatus);
        LinearLayout reserveReadyStatusLayout = findViewById(R.id.linstatusready);
        headerName = findViewById(R.id.headername);
        backArrow = findViewById(R.id.backArrow);

        Intent i = getIntent();
        // The intent must carry extras with id, subproductid and typeproduct. A missing
        // typeproduct leaves productType null, and the equals call below then throws.
        productId = i.getExtras().getInt("id");
        subProductId = i.getExtras().getString("subproductid");
        productType = i.getExtras().getString("typeproduct");
        // The add-price row is shown only when the product type string is exactly "1".
        if (productType.equals("1")) {
            addRellLayout.setVisibility(View.VISIBLE);
        } else {
            addRellLayout.setVisibility(View.GONE);
        }

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Fires the first load. Labels, flags and the special-day list stay at their defaults
        // until the response arrives.
        getmanage(productId);

        addSpecialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the price editor with the flags that load last copied from the first
                // sub-product and the product id as a string under "parent".
                Intent i = new Intent(manageactivity.this, changeprice3.class);
                i.putExtra("ShowAddedGuestPrice", showAddedGuestPrice);
                i.putExtra("ShowDepositPrice", showDepositPrice);
                i.putExtra("parent", Integer.toString(productId));
                startActivity(i);
            }
        });

        specialDaysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches append a fresh price entry. When the server returned no special
                // days, one empty SpecificDay is also added so the dialog opens with a row ready
                // to fill.
                if (specialDays.size() > 0) {
                    priceList.add(new Datapricenew());
                } else {
                    priceList.add(new Datapricenew());
                    specialDays.add(new SpecificDay());
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(manageactivity.this);
                LayoutInflater inflater1 = getLayoutInflater();
                View dialogView1 = inflater1.inflate(R.layout.dialogkhas, null);
                dialogBuilder.setView(dialogView1);

                final RecyclerView recyclermanage = dialogView1.findViewById(R.id.recyclergozine);
                LinearLayout addLayout = dialogView1.findViewById(R.id.linadd);
                RelativeLayout saveLayout = dialogView1.findViewById(R.id.rellperfisional);
                recyclermanage.setLayoutManager(new LinearLayoutManager(manageactivity.this));
                // A new adapter is built on each opening over the current specialDays object, so a
                // list replaced by getmanage is picked up the next time the dialog opens.
                specialDayAdapter = new listaddkhas2(manageactivity.this, specialDays, showAddedGuestPrice);
                recyclermanage.setAdapter(specialDayAdapter);

                addLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is appended to the shared list first, and addItem then tells the
                        // adapter to redraw, so the adapter's view of the list and specialDays
                        // stay in step.
                        specialDays.add(new SpecificDay());
                        specialDayAdapter.addItem();
                    }
                });

                saveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String str;
                        // Save fills only priceList element 0. It attaches the product id and the
                        // whole special-day list, then stamps each day with the product id, id 0
                        // and type 2 before serializing.
                        priceList.get(0).setProductId(productId);
                        priceList.get(0).setSpecificDays(specialDays);
                        for (int i = 0; i < priceList.get(0).getSpecificDays().size(); i++) {
                            priceList.get(0).getSpecificDays().get(i).setProductId(productId);
                            priceList.get(0).getSpecificDays().get(i).setId(0);
                            priceList.get(0).getSpecificDays().get(i).setDayOfWeek(priceList.get(0).getSpecificDays().get(i).getDayOfWeek());
                            priceList.get(0).getSpecificDays().get(i).setType(2);
                        }
                        Datapricenew priceData = priceList.get(0);
                        Gson gson = new Gson();
                        // Gson turns the entry, including its nested specific days, into the JSON
                        // string that updatehomepricespecific sends as the data query parameter.
                        str = gson.toJson(priceData);
                        updatehomepricespecific(str);
                    }
                });
                priceDialog = dialogBuilder.create();
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background is visible around the dialog content.
                priceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                priceDialog.show();
            }
        });

        lastStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice depends on the label's exact text. load, and requestcode on success,
                // set this same string when last-second is active, so the clicked option opens the
                // deactivation prompt; any other text opens activation. The three places must keep
                // the same wording.
                if (lastStatusText.getText().equals("غیر فعال کردن")) {
                    showdialog(false, false);
                } else {
                    showdialog(true, false);
                }
            }
        });
        lastSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        // Turning the switch on opens the reserve-ready activation dialog and turning it off opens
        // the deactivation prompt; neither mode prefills from the server.
        readySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    showdialogready(true, false);
                } else {
                    showdialogready(false, false);
                }
            }
        });
        // Edit opens the activation dialog with update true, so both price fields start from the
        // last prices the server returned.
        lastEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog(true, true);
            }
        });
        // Edit opens the reserve-ready dialog with refresh true, so the dates and minimum days
        // start from the server's values.
        readyEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialogready(true, true);
            }
        });
    }

    // Drops the trailing character left after the Gregorian part is removed
    public String dropLastChar(String str) {
        // The argument must be non-empty, because substring(0, -1) throws. onDateSet passes it the
        // regex output, which always keeps the date and its trailing space.
        return str.substring(0, str.length() - 1);
    }

    @Subscribe
    public void OnCustomEvent(startmethod event) {
        statusLayout.setVisibility(View.VISIBLE);
        // A count equal to the string "1000" skips that update. Any other value must parse as an
        // int or parseInt throws.
        if (!event.getCountPeople().equals("1000")) {
            updatecountpeople(event.getproductid(), Integer.parseInt(event.getCountPeople()));
        }
        if (!event.getCountAvailable().equals("1000")) {
            updateremaincapacity(event.getproductid(), Integer.parseInt(event.getCountAvailable()));
        }
        // When both counts are "1000", no update is sent and the list is only reloaded.
        if (event.getCountPeople().equals("1000") && event.getCountAvailable().equals("1000")) {
            getmanage(productId);
        }
    }

    int currentPosition;

    @Subscribe
    public void OnCustomEvent2(sendkhaspos event) {
        if (event.getstart()) {
            currentPosition = event.getPosition();
            ShowDatePicker();
        }
        if (event.getend()) {
            currentPosition = event.getPosition();
            ShowDatePickerend();
        }
    }

    @Subscribe
    public void OnCustomEvent2(sendpos event) {
        showdayofweek(event.getPosition(), event.getWeekNameView());
    }

    @Subscribe
    public void checkstart(startmethode event) {
        if (event.getcheck()) {
            getmanage(productId);
        }
    }

    @Override
    public void version() {

    }

    @Override
    public void onDateSet(int feature, @Nullable Calendar calendar, int year, int month, int day) {
        if (feature == 3) {
            mStartDate2.setDate(year, month, day);
            // The regex strips the parenthesized part non-greedily. A formatted string of the form
            // Y/M/D (a/b/c) becomes "Y/M/D " with one trailing space, and dropLastChar then leaves
            // "Y/M/D".
            pendingStartDate = mStartDate2.toFormattedString().replaceAll("[(].*?[)]", "");
            specialDays.get(currentPosition).setStartDate(dropLastChar(pendingStartDate));
            // addItem is called here only to make the adapter redraw so the edited row shows its
            // new date.
            specialDayAdapter.addItem();
        }
        if (feature == 4) {
            mEndDate2.setDate(year, month, day);
            pendingEndDate = mEndDate2.toFormattedString().replaceAll("[(].*?[)]", "");
            specialDays.get(currentPosition).setEndDate(dropLastChar(pendingEndDate));
            specialDayAdapter.addItem();
        }
    }

    //-----------------------------------------------------------------------------------------------     متد جت کردن لیست مدیریت --------------------------------------------/
    public void getmanage(int id) {
        // Fetches the product's sub-products, special days and both option states, then redraws
        // the screen through load. Nothing is sent when showstatusnet reports no connection.
        statusLayout.setVisibility(View.VISIBLE);

        Utilty.showstatusnet(manageactivity.this);
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                getmanagementservisee service = retrofit.create(getmanagementservisee.class);
                Call<Managemodelac> call = service.getsubproducts(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id);
                call.enqueue(new Callback<Managemodelac>() {

                    @Override
                    public void onResponse(Call<Managemodelac> call, Response<Managemodelac> response) {
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            return;
                        }
                        // Error code 1001 triggers Utilty.Login when a username or password is
                        // stored. The code-0 check below still runs on the same response.
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                Utilty.Login(manageactivity.this, retrofit, prefManager);
                            }
                        }
                        if (response.body().getErrorCode() == 0) {
                            // The server's list replaces the shared list object. An already open
                            // special-days adapter keeps its own reference, so only a dialog
                            // opened afterward sees the new rows.
                            specialDays = response.body().getSpecificDay();
                            if (specialDays.size() > 0) {
                                specialDaysLayout.setVisibility(View.VISIBLE);
                                // With special days present, the label shows their count in
                                // Persian digits; otherwise it shows the add prompt. The row is
                                // visible in both cases.
                                specialDaysCountText.setText(FormatHelper.toPersianNumber2(Integer.toString(specialDays.size())) + " نوع ایام خاص درج شده");
                            } else {
                                specialDaysLayout.setVisibility(View.VISIBLE);
                                specialDaysCountText.setText("افزودن ایام خاص");
                            }

                            // These must be stored before load runs, because load reads lastSecond
                            // and reserveReadyStartDate to set the two status labels.
                            lastSecond = response.body().getLastSecond();
                            showAddedGuestLastSecond = response.body().getShowAddedGuestLastSecond();
                            lastSecondPrice = response.body().getLastSecondPrice();
                            lastSecondAddedGuestPrice = response.body().getLastSecondAddedGuestPrice();
                            reserveReadyStartDate = response.body().getReserveReadyStartDate();
                            reserveReadyEndDate = response.body().getReserveReadyEndDate();
                            persianReserveReadyStartDate = response.body().getPersianReserveReadyStartDate();
                            persianReserveReadyEndDate = response.body().getPersianReserveReadyEndDate();
                            reserveReadyMinDay = response.body().getReserveReadyMinDay();

                            // load reads element 0 for the price flags, so it is only called with
                            // a non-empty list. With no sub-products, the previous list and labels
                            // stay on screen.
                            if (response.body().getSubProducts().size() != 0) {
                                load(response.body().getSubProducts());
                            }

                            headerName.setText(response.body().getProductName());
                            statusLayout.setVisibility(View.GONE);

                        } else {
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<Managemodelac> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    public void load(List<SubProduct> subproductmodelss) {
        // If several rows match, the last one wins. With no match, selectedPosition keeps its
        // earlier value, starting at 0.
        if (subProductId != null) {
            for (int j = 0; j < subproductmodelss.size(); j++) {
                if (subProductId.equals(subproductmodelss.get(j).getId().toString())) {
                    selectedPosition = j;
                }
            }
        }

        // A new adapter is built on every load, so each reload redraws every row from the server's
        // list.
        adapter = new listtourmanage(subproductmodelss, manageactivity.this, Integer.toString(productId));
        LinearLayoutManager layoutManager = new LinearLayoutManager(manageactivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerManage.setItemAnimator(new DefaultItemAnimator());
        recyclerManage.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list is moved by the screen that contains it.
        recyclerManage.setNestedScrollingEnabled(false);
        recyclerManage.setAdapter(adapter);
        recyclerManage.smoothScrollToPosition(selectedPosition);
        // Both price flags come from the first sub-product only and are used for the whole
        // product.
        showAddedGuestPrice = subproductmodelss.get(0).getShowAddedGuestPrice();
        showDepositPrice = subproductmodelss.get(0).getShowDepositPrice();
        statusLayout.setVisibility(View.GONE);
        // Unboxing lastSecond needs a non-null value; getmanage sets it from the same response
        // just before calling load.
        if (lastSecond) {
            lastStatusText.setText("غیر فعال کردن");
            lastEditLayout.setVisibility(View.VISIBLE);
        } else {
            lastStatusText.setText("فعال کردن");
            lastEditLayout.setVisibility(View.GONE);
        }
        // Reserve-ready counts as active whenever the server sent a start date, even an empty one.
        // The label and edit row follow that test.
        if (reserveReadyStartDate != null) {
            readyStatusText.setText("غیر فعال کردن");
            readyEditLayout.setVisibility(View.VISIBLE);
        } else {
            readyStatusText.setText("فعال کردن");
            readyEditLayout.setVisibility(View.GONE);
        }
    }

    private interface getmanagementservisee {
        /**
         * GET request that sends the stored session values as headers and the product id as the id
         * query parameter.
         */
        @GET("getsubproducts")
        Call<Managemodelac> getsubproducts(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id);
    }

    @Subscribe
    public void OnCustomEventplus(checkreserve event) {
        statusLayout.setVisibility(View.VISIBLE);
        updatereserve(event.getid(), event.getcheck());
    }

    private interface postupdate {
        /**
         * GET that turns reserve on or off for one sub-product.
         */
        @GET("updatereserve")
        Call<General> updatereserve(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("subproductid") int subproductid, @Query("reserve") boolean reserve);
    }

    public void updatereserve(int id, boolean res) {
        // On any non-null body, the list is reloaded first and then the server's description is
        // shown. The success and error branches differ only in the order of their two calls.
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                postupdate service = retrofit.create(postupdate.class);
                Call<General> call = service.updatereserve(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id, res);
                call.enqueue(new Callback<General>() {

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            return;
                        }
                        getmanage(productId);
                        if (response.body().getErrorCode().toString().equals("0")) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                        } else {
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                            statusLayout.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    private interface postupdatecountpeople {
        /**
         * GET that sets the people count of one sub-product.
         */
        @GET("updatecountpeople")
        Call<General> updatecountpeople(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("subproductid") int subproductid, @Query("count") int count);
    }

    public void updatecountpeople(int id, int count) {
        // Same flow as updatereserve, except that a transport failure triggers a reload instead of
        // an error message.
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                postupdatecountpeople service = retrofit.create(postupdatecountpeople.class);
                Call<General> call = service.updatecountpeople(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id, count);
                call.enqueue(new Callback<General>() {

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            return;
                        }
                        getmanage(productId);
                        if (response.body().getErrorCode().toString().equals("0")) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                        } else {
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                            statusLayout.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        getmanage(productId);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    public void updateremaincapacity(int id, int count) {
        // Same flow as updatecountpeople, sent to the remaining-capacity endpoint. A failure also
        // just triggers a reload.
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                postupdateremaincapacity service = retrofit.create(postupdateremaincapacity.class);
                Call<General> call = service.updateremaincapacity(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id, count);
                call.enqueue(new Callback<General>() {

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            return;
                        }
                        getmanage(productId);
                        if (response.body().getErrorCode().toString().equals("0")) {
                            statusLayout.setVisibility(View.GONE);
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                        } else {
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                            statusLayout.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        getmanage(productId);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    private interface postupdateremaincapacity {
        /**
         * GET that sets the remaining capacity of one sub-product.
         */
        @GET("updateremaincapacity")
        Call<General> updateremaincapacity(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("subproductid") int subproductid, @Query("count") int count);
    }

    @Override
    public void callbacksuccses() {
        getmanage(productId);
    }

    private void ShowDatePicker() {
        // Single-date picker with past days disabled and no time selection. The pick goes straight
        // in as the start date of row currentPosition, in the picker's Persian short form.
        DatePickerDialog dialog=new DatePickerDialog(manageactivity.this);
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        dialog.setEnableTimePicker(false);
        dialog.setDisableDaysAgo(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar single_date) {
                specialDays.get(currentPosition).setStartDate(single_date.getPersianShortDate());
                // addItem is used to make the adapter redraw so the new start date shows in the
                // row.
                specialDayAdapter.addItem();
            }
        });
        dialog.showDialog();
    }

    private void ShowDatePickerend() {
        // Same picker as ShowDatePicker, but the pick becomes the end date of row currentPosition.
        DatePickerDialog dialog=new DatePickerDialog(manageactivity.this);
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        dialog.setEnableTimePicker(false);
        dialog.setDisableDaysAgo(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar single_date) {
                specialDays.get(currentPosition).setEndDate(single_date.getPersianShortDate());
                specialDayAdapter.addItem();
            }
        });
        dialog.showDialog();
    }

    private void ShowDatePickerendready() {
        // Sets the reserve-ready end date. It writes into readyEndText, which showdialogready
        // points at the views of the latest reserve-ready dialog, so it must only be called from
        // that dialog.
        DatePickerDialog dialog=new DatePickerDialog(manageactivity.this);
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        dialog.setEnableTimePicker(false);
        dialog.setDisableDaysAgo(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar single_date) {
                readyEndDate = single_date.getPersianShortDate();
                readyEndText.setText(readyEndDate);
            }
        });
        dialog.showDialog();
    }

    private void ShowDatePickerready() {
        // Sets the reserve-ready start date and shows it in the readyStartText field of the latest
        // reserve-ready dialog.
        DatePickerDialog dialog=new DatePickerDialog(manageactivity.this);
        dialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Single);
        dialog.setEnableTimePicker(false);
        dialog.setDisableDaysAgo(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnSingleDateSelectedListener(new DatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(PersianCalendar single_date) {
                readyStartDate = single_date.getPersianShortDate();
                readyStartText.setText(readyStartDate);
            }
        });
        dialog.showDialog();
    }

    private interface UpdateHomePriceservise {
        /**
         * POST whose payload travels as the data query parameter, not as a request body.
         */
        @POST("UpdateHomeSpecificDayPrice")
        Call<Responseupdatehome> updateHomeSpecificDayPrice(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("data") String data);
    }

    public void updatehomepricespecific(String data) {
        // Sends the serialized special-day prices. Only on error code 0 is the special-days dialog
        // closed and the list reloaded; otherwise the dialog stays open with the server's message.
        Utilty.showstatusnet(manageactivity.this);
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                UpdateHomePriceservise service = retrofit.create(UpdateHomePriceservise.class);
                Call<Responseupdatehome> call = service.updateHomeSpecificDayPrice(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), data);
                call.enqueue(new Callback<Responseupdatehome>() {

                    @Override
                    public void onResponse(Call<Responseupdatehome> call, Response<Responseupdatehome> response) {
                        if (response.body() == null) {
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            return;
                        }
                        if (response.body().getErrorCode() == 0) {
                            priceDialog.dismiss();
                            getmanage(productId);
                        } else {
                            Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());

                        }
                    }

                    @Override
                    public void onFailure(Call<Responseupdatehome> call, Throwable t) {
                        Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    public void showdayofweek(int position, TextView dayofweek) {
        // Five options each write a fixed day-of-week code into specialDays at the given position,
        // copy a matching label into the row's TextView, and close the chooser.
        AlertDialog.Builder builder = new AlertDialog.Builder(manageactivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_dayofweek, null);
        builder.setView(dialogView);
        RelativeLayout allday = dialogView.findViewById(R.id.all);
        RelativeLayout first = dialogView.findViewById(R.id.shanbetase);
        RelativeLayout second = dialogView.findViewById(R.id.chahar);
        RelativeLayout third = dialogView.findViewById(R.id.panj);
        RelativeLayout forth = dialogView.findViewById(R.id.jome);
        allday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialDays.get(position).setDayOfWeek(0);
                dayofweek.setText("همه ایام هفته");
                dayOfWeekDialog.dismiss();
            }
        });
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialDays.get(position).setDayOfWeek(1);
                dayofweek.setText("شنبه تا سه شنبه");
                dayOfWeekDialog.dismiss();
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialDays.get(position).setDayOfWeek(6);
                dayofweek.setText("چهارشنبه ها");
                dayOfWeekDialog.dismiss();
            }
        });
        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialDays.get(position).setDayOfWeek(7);
                dayofweek.setText("پنجشنبه ها ");
                dayOfWeekDialog.dismiss();
            }
        });
        forth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialDays.get(position).setDayOfWeek(8);
                dayofweek.setText("جمعه ها");
                dayOfWeekDialog.dismiss();
            }
        });
        // This overwrites any earlier chooser reference, and only the newest chooser can be
        // dismissed through the field.
        dayOfWeekDialog = builder.create();
        dayOfWeekDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dayOfWeekDialog.show();
    }

    public void showdialog(boolean activite, boolean update) {
        // With activite true, the dialog asks for both last-second prices. With it false, it asks
        // for confirmation only and hides the price rows. update prefills the fields from the
        // server's last prices.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(manageactivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.last_dialog, null);
        dialogBuilder.setView(dialogView);
        final AppCompatButton dialogButton = dialogView.findViewById(R.id.yes);
        final AppCompatButton dialogButton2 = dialogView.findViewById(R.id.no);
        RelativeLayout yes = dialogView.findViewById(R.id.yesrell);
        RelativeLayout no = dialogView.findViewById(R.id.norell);
        TextView txyek = dialogView.findViewById(R.id.txyek);
        TextView yestext = dialogView.findViewById(R.id.yestext);
        LinearLayout lineare1 = dialogView.findViewById(R.id.one);
        LinearLayout lineare2 = dialogView.findViewById(R.id.two);
        EditText tasvie = dialogView.findViewById(R.id.tasvie);
        EditText tasvie2 = dialogView.findViewById(R.id.tasvie2);

        if (activite) {
            txyek.setText("این اقامتگاه با قیمت های زیر در لیست رزرو های لحظه آخری قرار داده شود؟");
        } else {
            txyek.setText("رزرو لحظه آخری این اقامتگاه فعال است ؛ میخواهید آن را غیر فعال کنید ؟");
            yestext.setText("غیر فعال");
            lineare1.setVisibility(View.GONE);
            lineare2.setVisibility(View.GONE);
        }
        if (update) {
            // The shared strings are set directly here, because the TextWatchers are attached only
            // after the fields are filled, so setText does not reach them.
            priceText = Integer.toString(lastSecondPrice);
            addedGuestPriceText = Integer.toString(lastSecondAddedGuestPrice);
            tasvie.setText(priceText);
            tasvie2.setText(addedGuestPriceText);
        }
        // Stored in the shared dialog field so the requestcode callbacks can dismiss it when the
        // server answers.
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        tasvie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps priceText equal to whatever is in the first price field.
                priceText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tasvie2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps addedGuestPriceText equal to whatever is in the second price field.
                addedGuestPriceText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activite) {
                    // Activation needs both prices. An empty field makes the click do nothing, and
                    // a non-empty one is parsed with parseInt.
                    if (priceText.equals("") || addedGuestPriceText.equals(""))
                        return;
                    requestcode(productId, Integer.parseInt(priceText), Integer.parseInt(addedGuestPriceText), true);

                } else {
                    // The price fields are hidden when deactivating, so they may be empty
                    int price = priceText.equals("") ? 0 : Integer.parseInt(priceText);
                    // An empty field counts as 0 when deactivating.
                    int addedGuestPrice = addedGuestPriceText.equals("") ? 0 : Integer.parseInt(addedGuestPriceText);
                    requestcode(productId, price, addedGuestPrice, false);
                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private interface postservicelast {
        /**
         * GET that turns the last-second offer on or off, sending both prices and the Active flag
         * as query parameters.
         */
        @GET("LastSecondHome")
        Call<General> lastSecondHome(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("ProductId") int ProductId, @Query("Price") int Price, @Query("AddedGuestPrice") int AddedGuestPrice, @Query("Active") Boolean Active);
    }

    private interface postserviceready {
        /**
         * GET that turns reserve-ready on or off, sending the date range and minimum days as query
         * parameters.
         */
        @GET("ReserveReady")
        Call<General> reserveReady(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("ProductId") int ProductId, @Query("StartDate") String StartDate, @Query("EndDate") String EndDate, @Query("MinDay") int MinDay, @Query("Active") Boolean Active);
    }

    public void requestcode(int productId, int price, int addedGuestPrice, Boolean active) {
        // The productId parameter shadows the field, so the reload below names the field
        // explicitly.
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                postservicelast service = retrofit.create(postservicelast.class);
                Call<General> call = service.lastSecondHome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), productId, price, addedGuestPrice, active);
                call.enqueue(new Callback<General>() {

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() == null) {
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            dialog.dismiss();
                            return;
                        }
                        if (response.body().getErrorCode() == 0) {
                            // The label is updated right away. The reload that follows sets it
                            // again from the server's lastSecond through load.
                            lastStatusText.setText("غیر فعال کردن");
                            getmanage(manageactivity.this.productId);
                            dialog.dismiss();
                        } else {
                            lastStatusText.setText("فعال کردن");
                        }
                        // The server's description is shown and the dialog closed on both
                        // branches, so an error also closes the dialog.
                        Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                        dialog.dismiss();
                    }
                });
            } catch (Exception ex) {
                // If building or sending the call throws, the dialog is only dismissed and no
                // message is shown.
                dialog.dismiss();
            }
        }
    }

    public void requestcodeready(int productId, String startDate, String endDate, int minDay, boolean active) {
        // Same flow as requestcode, sent to the ReserveReady endpoint. On success the switch
        // follows the requested state, and on error it is turned off.
        if (Utilty.showstatusnet(manageactivity.this)) {
            try {
                postserviceready service = retrofit.create(postserviceready.class);
                Call<General> call = service.reserveReady(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), productId, startDate, endDate, minDay, active);
                call.enqueue(new Callback<General>() {

                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() == null) {
                            Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                            dialog.dismiss();
                            return;
                        }
                        if (response.body().getErrorCode() == 0) {
                            // setChecked runs while the dialog opened from the switch is still
                            // showing; the reload that follows redraws the reserve-ready label and
                            // edit row.
                            readySwitch.setChecked(active);
                            getmanage(manageactivity.this.productId);
                            dialog.dismiss();
                        } else {
                            readySwitch.setChecked(false);
                        }
                        Utilty.showmessage(manageactivity.this, response.body().getErrorDescription());
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        Utilty.showmessage(manageactivity.this, "خطا در ارتباط با سرور");
                        dialog.dismiss();
                    }
                });
            } catch (Exception ex) {
                dialog.dismiss();
            }
        }
    }

    public void showdialogready(boolean active, boolean refresh) {
        // The dialog collects a start date, an end date and a minimum day count. The shared date
        // and count fields persist between openings unless refresh reloads them from the server.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(manageactivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.ready_dialog, null);
        dialogBuilder.setView(dialogView);
        RelativeLayout yes = dialogView.findViewById(R.id.yesrell);
        RelativeLayout no = dialogView.findViewById(R.id.norell);
        TextView txyek = dialogView.findViewById(R.id.txyek);
        RelativeLayout start = dialogView.findViewById(R.id.se);
        RelativeLayout end = dialogView.findViewById(R.id.chara);
        RelativeLayout addll = dialogView.findViewById(R.id.relladd3);
        RelativeLayout remov = dialogView.findViewById(R.id.rellremove3);
        TextView number = dialogView.findViewById(R.id.number3);

        // These fields are pointed at this dialog's views so the two ready-date pickers write into
        // the dialog that is currently open.
        readyStartText = dialogView.findViewById(R.id.txtstart);
        readyEndText = dialogView.findViewById(R.id.txtend);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerready();
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerendready();
            }
        });

        if (active) {
            txyek.setText("لطفا تاریخ شروع و پایان را برای تایید اتوماتیک اقامتگاه مشخص کنید");
        } else {
            txyek.setText("تایید اتوماتیک شما فعال است ؛ آیا تمایل به غیر فعال کردن آن دارید؟");
        }
        // The count shown first is whatever readyCount held from earlier use; refresh below
        // replaces it with the server's minimum.
        number.setText(Integer.toString(readyCount));
        addll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++readyCount;
                number.setText(Integer.toString(readyCount));
            }
        });
        remov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1, so the value 1 is the smallest MinDay a user can
                // pick with this button.
                --readyCount;
                if (readyCount < 1) {
                    readyCount = 1;
                }
                number.setText(Integer.toString(readyCount));
            }
        });
        if (refresh) {
            // Refresh mode copies the server's Persian dates and minimum days into both the shared
            // fields and the visible views.
            readyStartDate = persianReserveReadyStartDate;
            readyEndDate = persianReserveReadyEndDate;
            readyCount = reserveReadyMinDay;
            readyStartText.setText(persianReserveReadyStartDate);
            readyEndText.setText(persianReserveReadyEndDate);
            number.setText(Integer.toString(readyCount));
        }
        // The shared dialog field now refers to this dialog, replacing any last-second dialog
        // stored there.
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (active) {
                    // Activation needs both dates picked. Deactivation sends the current date
                    // fields as they are, which can be null.
                    if (readyStartDate == null || readyStartDate.equals("") || readyEndDate == null || readyEndDate.equals("")) return;
                    requestcodeready(productId, readyStartDate, readyEndDate, readyCount, true);
                } else {
                    requestcodeready(productId, readyStartDate, readyEndDate, readyCount, false);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, and EventBus throws if an already
        // registered subscriber is registered again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(manageactivity.this, message);
        startActivity(new Intent(manageactivity.this, loginactivity.class));
    }

}
