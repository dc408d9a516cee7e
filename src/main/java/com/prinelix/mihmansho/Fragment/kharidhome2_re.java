/*
 * Screen that prices extra nights for one booking and then submits the request. onCreate reads the
 * product, request and guest count from the intent and requests a price for one night. The add and
 * remove buttons change countextenday and fetch a new price each time. A successful price response
 * fills the RecyclerView and sets the pay button's text and colour, and stores typereserve, which
 * the pay button sends back through sendrequesthome. The injected retrofit must be in place before
 * the first request, and both requests carry the same identity headers read from PrefManager.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.listkharidhome;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Calpricehome;
import com.prinelix.mihmansho.Model.requesttour;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class kharidhome2_re extends AppCompatActivity {
    /**
     * Null until onCreate runs the inject call; both request methods dereference it.
     */
    @Inject
    Retrofit retrofit;
    RecyclerView recresult;
    listkharidhome drAdapter;
    PrefManager prefManager;
    RelativeLayout rellstatus, relladd3, rellremove3;
    /**
     * productid, rid and countguest come from the intent extras, and a missing key reads as 0;
     * typereserve holds the value from the latest successful price response and is 0 until one
     * arrives.
     */
    int productid, typereserve, countguest, rid;
    /**
     * Number of nights sent as CountExtendDay; init sets it to 1 and the remove handler keeps it
     * at 1 or more.
     */
    int countextenday;
    /**
     * Only a response with type 3 updates finalPrice.
     */
    int typeprice = 0;
    AppCompatButton buttonpardakht;
    TextView tvnight, tvcheck;
    String finalPrice;
    /**
     * Becomes true after any price response whose error code is not "0".
     */
    boolean isErrorCode;
    /**
     * Value text of the last row in the latest price list.
     */
    String valuetext;

    /**
     * Sets the night count to 1 and binds the view fields; it has to run after setContentView,
     * because findViewById searches the layout set there.
     */
    private void init() {
        countextenday = 1;
        recresult = findViewById(R.id.recyclerview_result);
        TextView mtndargah = findViewById(R.id.mtndargah);
        buttonpardakht = findViewById(R.id.buttonpardakht);
        rellstatus = findViewById(R.id.rellstatus);
        TextView tozih = findViewById(R.id.tozih);
        RelativeLayout main = findViewById(R.id.main);
        tvnight = findViewById(R.id.nighttextview);
        relladd3 = findViewById(R.id.relladd3);
        rellremove3 = findViewById(R.id.rellremove3);
        tvcheck = findViewById(R.id.checkout);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that layout inflation in this activity goes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kharidhome_2_re2);
        init();
        Application application = (Application) getApplication();
        // Injection must come before the first callpricehome at the end of this method, which uses
        // retrofit.
        application.getNetComponentjadid("sample_user").inject(this);
        prefManager = new PrefManager(kharidhome2_re.this);

        // Draws edge to edge and pads the root view by the system bar insets, so content is not
        // hidden under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        Intent intent = getIntent();
        // getExtras is null when the intent has no extras, and these calls would throw; a missing
        // key only yields 0.
        productid = intent.getExtras().getInt("productid");
        rid = intent.getExtras().getInt("requestid");
        countguest = intent.getExtras().getInt("countguest");
        // The label shows the current night count followed by the night word.
        tvnight.setText(FormatHelper.toPersianNumber2(Integer.toString(countextenday)) + "  " + "شب" + "  ");
        relladd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit; each click asks for a fresh price for the new count, e.g. 1
                // becomes 2 and the request carries CountExtendDay=2.
                countextenday++;
                tvnight.setText(FormatHelper.toPersianNumber2(Integer.toString(countextenday)) + "  " + "شب" + "  ");
                callpricehome("", productid, "", "", countguest, 0, rid, countextenday);
            }
        });
        rellremove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement, then clamp: from 1 the count drops to 0 and is reset to 1, yet a
                // price request is still sent for 1 night.
                countextenday = countextenday - 1;
                if (countextenday < 1) {
                    countextenday = 1;
                }
                tvnight.setText(FormatHelper.toPersianNumber2(Integer.toString(countextenday)) + "  " + "شب" + "  ");
                callpricehome("", productid, "", "", countguest, 0, rid, countextenday);
            }
        });
        buttonpardakht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typereserve from the latest successful price response, or 0 if none
                // has arrived yet; discount code, dates and coupon go out empty or 0.
                sendrequesthome("", productid, "", "", countguest, typereserve, 0, rid, countextenday);
            }
        });


        // First price request, for one night.
        callpricehome("", productid, "", "", countguest, 0, rid, countextenday);
    }

    /**
     * Checks connectivity, shows the progress overlay and posts a price query for the given night
     * count. The response callback hides the overlay; on error code "0" it rebuilds the list and
     * updates the button, the stored type values and valuetext, and on any other code it shows the
     * server's description.
     */
    public void callpricehome(String discountcode, int productid, String checkin, String checkout, int countguest, int copoun, int rid, int countextenday) {

        Utilty.showstatusnet(kharidhome2_re.this);
        // The request is sent only when Utilty.showstatusnet returns true; otherwise this method
        // does nothing more.
        if (Utilty.showstatusnet(kharidhome2_re.this)) {
            try {


                // The overlay stays visible until the callback, the failure handler or the catch
                // block hides it.
                rellstatus.setVisibility(View.VISIBLE);
                retrofit.create(callpricehomeservice.class).calpricehome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), discountcode, productid, checkin, checkout, countguest, copoun, rid, countextenday).
                        enqueue(new Callback<Calpricehome>() {
                            @Override
                            public void onResponse(Call<Calpricehome> call, Response<Calpricehome> response) {
                                rellstatus.setVisibility(View.GONE);
                                // A response with no body, for example a non-2xx reply, only hides
                                // the overlay.
                                if (response.body() != null) {
                                    // Success is an error code whose string form is "0".
                                    if (response.body().getErrorCode().toString().equals("0")) {


                                        // Reserve type 1 gives the pay button the prfyekgreen2
                                        // background; any other value gives brown_border2.
                                        typereserve = response.body().getTypeReserve();
                                        if (typereserve == 1) {
                                            buttonpardakht.setBackgroundResource(R.drawable.prfyekgreen2);
                                        } else {
                                            buttonpardakht.setBackgroundResource(R.drawable.brown_border2);
                                        }
                                        tvcheck.setText(response.body().getCheckout());
                                        // A new layout manager and adapter are made on every
                                        // successful response, so the rows from the previous night
                                        // count are replaced, not merged.
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(kharidhome2_re.this);
                                        recresult.setItemAnimator(new DefaultItemAnimator());
                                        recresult.setLayoutManager(mLayoutManager);
                                        recresult.setNestedScrollingEnabled(false);
                                        drAdapter = new listkharidhome(response.body().getListPrice(), kharidhome2_re.this, response.body().getLastSecond());
                                        recresult.setAdapter(drAdapter);
                                        buttonpardakht.setText(response.body().getButtonText());
                                        typeprice = response.body().getTypePrice();
                                        // For any other price type, finalPrice keeps whatever it
                                        // held before.
                                        if (typeprice == 3) {
                                            finalPrice = response.body().getFinalPrice();
                                        }
                                        // Reads the last row's value text, so the list must not be
                                        // empty; an empty list makes the index -1.
                                        valuetext = response.body().getListPrice().get(response.body().getListPrice().size() - 1).getValueText();
                                    } else {
                                        Utilty.showmessage(kharidhome2_re.this, response.body().getErrorDescription());
                                        isErrorCode = true;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Calpricehome> call, Throwable t) {
                                // A network failure only hides the overlay; the user gets no
                                // message, unlike in sendrequesthome.
                                rellstatus.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                // Catches only exceptions thrown while building or queuing the call; errors inside
                // the callbacks do not reach this block.
                rellstatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Retrofit service for the price call: identity values go in headers, and every booking
     * parameter goes in the query string even though the method is POST.
     */
    private interface callpricehomeservice {
        @POST("calpricehome")
        Call<Calpricehome> calpricehome(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI,
                                     @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                     @Query("discountcode") String discountcode, @Query("productid") int productid, @Query("startdate") String startdate,
                                     @Query("enddate") String enddate, @Query("countguest") int countguest, @Query("Copoun") int copoun, @Query("RequestId") int rid, @Query("CountExtendDay") int countextenday);
    }

    /**
     * Submits the booking with the chosen reserve type and night count, then acts on the error
     * code: 0 closes this screen and opens a payment page or the request list, 1005 opens the
     * returned address in a browser, and any other code shows the server's message.
     */
    public void sendrequesthome(String discountcode, int productid, String checkin, String checkout, int countguest, int type, int copoun, int rid, int countextenday) {
        Utilty.showstatusnet(kharidhome2_re.this);

        if (Utilty.showstatusnet(kharidhome2_re.this)) {
            try {
                rellstatus.setVisibility(View.VISIBLE);


                retrofit.create(sendrequesthomeservice.class).sendrequesthome(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), discountcode, productid, checkin, checkout, countguest, type, copoun, rid, countextenday).enqueue(new Callback<requesttour>() {
                    @Override
                    public void onResponse(Call<requesttour> call, Response<requesttour> response) {
                        rellstatus.setVisibility(View.GONE);
                        if (response.body() != null) {


                            // On code 0, the activity is finished and then the next screen is
                            // started; finish only schedules the close, so startActivity still
                            // works.
                            if (response.body().getErrorCode() == 0) {
                                rellstatus.setVisibility(View.GONE);


                                Utilty.showmessage(kharidhome2_re.this, response.body().getErrorDescription());
                                finish();
                                Intent intent2;
                                // A null or empty PgwSite both lead to listrequestactivity2 with
                                // type "2"; only a non-empty value opens TestActivity2 with that
                                // URL.
                                if (response.body().getPgwSite() != null) {
                                    if (!response.body().getPgwSite().equals("")) {
                                        intent2 = new Intent(kharidhome2_re.this, TestActivity2.class);
                                        intent2.putExtra("URL_EXTRA_NAME_STR", response.body().getPgwSite());
                                        startActivity(intent2);
                                    } else {
                                        intent2 = new Intent(kharidhome2_re.this, listrequestactivity2.class);
                                        intent2.putExtra("type", "2");
                                        startActivity(intent2);
                                    }
                                } else {
                                    intent2 = new Intent(kharidhome2_re.this, listrequestactivity2.class);
                                    intent2.putExtra("type", "2");
                                    startActivity(intent2);
                                }


                            }
                            else if (response.body().getErrorCode() == 1005) {
                                // Code 1005 treats PgwSite as an external address and passes it
                                // through Utilty.addresshelp before parsing it.
                                rellstatus.setVisibility(View.GONE);

                                finish();
                                String address = response.body().getPgwSite();
                                address = Utilty.addresshelp(address);
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Pinning the package targets Chrome; the catch below clears it so
                                // the system picks a handler.
                                browserIntent.setPackage("com.android.chrome");
                                try {
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome browser presumably not installed so allow user to choose instead
                                    browserIntent.setPackage(null);
                                    startActivity(browserIntent);
                                }
                            } else {
                                // Any other code only shows the description, and the screen stays
                                // open.
                                Utilty.showmessage(kharidhome2_re.this, response.body().getErrorDescription());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<requesttour> call, Throwable t) {
                        rellstatus.setVisibility(View.GONE);
                        // String.valueOf turns a null failure message into the text "null" rather
                        // than throwing.
                        Utilty.showmessage(kharidhome2_re.this, String.valueOf(t.getMessage()));
                    }
                });
            } catch (Exception e) {
                rellstatus.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Retrofit service for submitting the booking: a GET with the same identity headers as the
     * price call, plus TypeReserve in the query.
     */
    private interface sendrequesthomeservice {
        @GET("sendrequesthome")
        Call<requesttour> sendrequesthome(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI,
                                    @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                                    @Query("discountcode") String discountcode, @Query("productid") int productid, @Query("startdate") String startdate,
                                    @Query("enddate") String enddate, @Query("countguest") int countguest, @Query("TypeReserve") int type, @Query("Copoun") int copoun, @Query("RequestId") int rid, @Query("CountExtendDay") int countextenday);

    }

}
