/*
 * Lets the user add credit to their account: the screen shows the stored balance, loads a credit
 * price list and a list of payer banks from the server, and on pay sends the typed amount with the
 * chosen bank's payer code. The four endpoints are Retrofit interfaces declared here, called
 * asynchronously with the same seven headers read from PrefManager, so onCreate must inject
 * retrofit and create prefManager before any request starts. A payment response with code 1005
 * opens the returned gateway address in a browser. Through the MyListener callbacks, outside code
 * can send the user to the login screen or resend the payment.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.listcreditadapter;
import com.prinelix.mihmansho.Adapter.paymentlist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.BankParsian;
import com.prinelix.mihmansho.Model.NumberConverter;
import com.prinelix.mihmansho.Model.Payerbanklist;
import com.prinelix.mihmansho.Model.Payment;
import com.prinelix.mihmansho.Model.ResponseCredit;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The MyListener callbacks let other code route the user to login or repeat the last payment with
 * the amount currently typed.
 */
public class paymentcredit extends AppCompatActivity implements MyListener {
    RecyclerView resultRecycler, paymentRecycler;
    RelativeLayout backArrowLayout, statusLayout, persianPriceLayout;
    PrefManager prefManager;
    TextView headerName, balance;
    AppCompatButton payButton;
    listcreditadapter creditAdapter;
    paymentlist paymentAdapter;
    EditText creditInput;
    TextView persianPriceView;
    GridLayoutManager gridLayoutManager;
    LinearLayout bankListLayout;
    /**
     * Starts empty and is replaced wholesale by the server list in getpayerbanks, so a pay click
     * before that response arrives falls back to payer 1.
     */
    List<BankParsian> bankList = new ArrayList<>();
    /**
     * Payer code sent with a payment; set on each pay click and reused by callbacksuccses, so a
     * retry uses the payer chosen at the last click, or 0 if the button was never pressed.
     */
    int selectedPayer;
    /**
     * Filled by the dependency graph in onCreate and null until then, so no request method may run
     * before injection.
     */
    @Inject
    Retrofit retrofit;
    /**
     * An empty title means no title extra was given and the fixed header text stays;
     * specificMessage stays null unless the starting intent carried one.
     */
    String title = "", specificMessage;

    @Override
    protected void attachBaseContext(Context newBase) {

        // Wrapping the base context lets ViewPump intercept view inflation for this activity,
        // which has to happen before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));


    }

    @Override
    public void callbackinvalid(String message) {
        // Shows the message, then opens the login screen on top; this activity is not finished, so
        // going back returns here.
        Utilty.showmessage(paymentcredit.this, message);
        Intent intent = new Intent(paymentcredit.this, loginactivity.class);
        startActivity(intent);

    }

    @Override
    public void callbacksuccses() {
        // Commas are stripped first, so a typed "1,500" becomes "1500", and the text also goes
        // through FormatHelper.ToEnglishNumber before Integer.parseInt sees it.
        String amount = FormatHelper.ToEnglishNumber(creditInput.getText().toString().replace(",", ""));
        // An empty field sends nothing; the payment type is fixed at 2 and the payer is whatever
        // selectedPayer last held.
        if (!amount.equals("")) {
            sendpayment(2, selectedPayer, Integer.parseInt(amount));
        }
    }

    @Override
    public void version() {

    }

    /**
     * GET to the credit endpoint; the position query names which price list is wanted, and
     * onCreate asks for "AddCredit".
     */
    private interface getcreditservise {
        @GET("credit")
        Call<ResponseCredit> credit(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI,
                                       @Header("username") String username, @Header("password") String password,
                                       @Header("city") int city, @Header("version") String version,
                                       @Query("position") String position);
    }

    public void getcredit(String position) {

        Utilty.showstatusnet(paymentcredit.this);

        // Without a network, as reported by Utilty.showstatusnet, no request is made and the
        // status layout is left as it is.
        if (Utilty.showstatusnet(paymentcredit.this)) {

            try {

                getcreditservise service = retrofit.create(getcreditservise.class);

                service.credit(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), position).enqueue(new Callback<ResponseCredit>() {

                    @Override
                    public void onResponse(Call<ResponseCredit> call, Response<ResponseCredit> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // Code 1001 starts a fresh Utilty.Login, but only if a username or
                        // password is stored; processing goes on, so the error description below
                        // is still shown.
                        if (response.body().getErrorCode().toString().equals("1001")) {
                            if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                Utilty.Login(paymentcredit.this, retrofit, prefManager);
                            }
                        }
                        if (response.body().getErrorCode() == 0) {
                            // The button keeps its layout text unless the server sends a non-empty
                            // label.
                            if (response.body().getAddCreditButtonText() != null && !response.body().getAddCreditButtonText().equals("")) {
                                payButton.setText(response.body().getAddCreditButtonText());
                            }
                            // A new layout manager and adapter are built on each successful
                            // response, so a repeated call replaces the list rather than appending
                            // to it.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(paymentcredit.this);
                            resultRecycler.setItemAnimator(new DefaultItemAnimator());
                            resultRecycler.setLayoutManager(linearLayoutManager);
                            resultRecycler.setNestedScrollingEnabled(false);
                            creditAdapter = new listcreditadapter(response.body().getListPriceCredit(), paymentcredit.this);
                            resultRecycler.setAdapter(creditAdapter);
                            // The status layout is hidden on success and on network failure; on an
                            // error code it stays visible behind the message.
                            statusLayout.setVisibility(View.GONE);
                        } else {
                            Utilty.showmessage(paymentcredit.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCredit> call, Throwable t) {
                        // A network failure only hides the status layout, with no message to the
                        // user.
                        statusLayout.setVisibility(View.GONE);
                    }
                });


            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and the injection that follows
        // must come before the first request.
        setContentView(R.layout.paymentcredit);
        ((Application) getApplication()).getNetComponentjadid("armin_tounchi").inject(this);
        prefManager = new PrefManager(paymentcredit.this);

        // Constructed only for its side effects; the instance is not kept.
        new Utilty(paymentcredit.this);

        initView();

        // The window draws behind the system bars, and the listener pads the root view by the bar
        // sizes so content is not covered by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("specificmessage") != null) {
            specificMessage = getIntent().getExtras().getString("specificmessage");
        }

        // getBoolean gives false when the key is absent, so only an intent that explicitly marks a
        // notification tap triggers the read report.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("NotiClick")) {

            // NotifId must parse as a long; a missing or malformed id makes requestcoderead fail
            // inside its try block and nothing is sent.
            requestcoderead(getIntent().getExtras().getString("NotifId"));
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("title") != null) {
                title = getIntent().getExtras().getString("title");
            }
        }
        // A fixed header text is shown unless the intent supplied a non-empty title.
        headerName.setText("افزایش اعتبار");
        if (!title.equals(""))
            headerName.setText(title);
        // The balance comes from the locally stored value rather than the server, passed through
        // FormatHelper.toPersianNumber.
        balance.setText(FormatHelper.toPersianNumber(prefManager.getCreate()));
        // Both requests start together and may complete in either order; each updates its own
        // views.
        getpayerbanks();
        getcredit("AddCredit");
        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored, so no request goes out.
                if (creditInput.getText() != null && !creditInput.getText().toString().equals("")) {
                    // The default payer is 1; the loop keeps the payer of the last selected bank,
                    // so with banks payer 3 (unselected) and payer 5 (selected) the request uses
                    // 5.
                    selectedPayer = 1;
                    for (int i = 0; i < bankList.size(); i++) {
                        if (bankList.get(i).getSelected()) {
                            selectedPayer = bankList.get(i).getPayer();
                        }

                    }
                    sendpayment(2, selectedPayer, Integer.parseInt(FormatHelper.ToEnglishNumber(creditInput.getText().toString().replace(",", ""))));
                }
            }
        });
        creditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a single "0" hides the amount-in-words line.
                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    persianPriceLayout.setVisibility(View.VISIBLE);
                    // Parsing and printing back drops leading zeros, so "0500" reaches
                    // NumberConverter.ConvertAdadBeHarf as "500", and the result gets a currency
                    // suffix.
                    int changedValue = Integer.parseInt(s.toString());
                    persianPriceView.setText(NumberConverter.ConvertAdadBeHarf(Integer.toString(changedValue)) + " تومان");
                } else {
                    persianPriceView.setText("");
                    persianPriceLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Shown last, once all views and listeners are in place.
        if (specificMessage != null) {
            Utilty.showSpecificMessage(this, specificMessage);
        }
    }

    /**
     * Binds every view field; it must run after setContentView, and all later code assumes these
     * lookups found their views.
     */
    private void initView() {
        headerName = (TextView) findViewById(R.id.headername);
        backArrowLayout = (RelativeLayout) findViewById(R.id.backArrow);
        balance = (TextView) findViewById(R.id.etebar);
        creditInput = (EditText) findViewById(R.id.credit);
        payButton = (AppCompatButton) findViewById(R.id.buttonpardakht);
        statusLayout = (RelativeLayout) findViewById(R.id.rellstatus);
        paymentRecycler = (RecyclerView) findViewById(R.id.recyclerpayment);
        bankListLayout = (LinearLayout) findViewById(R.id.linlistbank);
        resultRecycler = (RecyclerView) findViewById(R.id.recyclerview_result);
        persianPriceView = (TextView) findViewById(R.id.persianprice);
        persianPriceLayout = (RelativeLayout) findViewById(R.id.persianpricerell);
    }

    /**
     * POST that reports a notification as read; the id travels as a query parameter.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI,
                               @Header("username") String username, @Header("password") String password,
                               @Header("city") int city, @Header("version") String version,
                               @Query("id") Long id);
    }

    /**
     * The response and any failure are ignored, and a parse or setup exception is swallowed, so
     * nothing on screen changes either way.
     */
    public void requestcoderead(String Idex) {

        try {


            postserviceread service = retrofit.create(postserviceread.class);

            service.notificationRead(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                    prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Long.parseLong(Idex)).enqueue(new Callback<Object>() {

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });


        } catch (Exception e) {
        }


    }

    /**
     * typepayment, payerbank and credit are sent as query parameters alongside the usual headers.
     */
    private interface paymentservise {
        @GET("paymentcredit")
        Call<Payment> paymentcredit(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI,
                                @Header("username") String username, @Header("password") String password,
                                @Header("city") int city, @Header("version") String version, @Query("typepayment") int typepayment,
                                @Query("payerbank") int payerbank, @Query("credit") int credit);
    }

    public void sendpayment(int typepayment, int payerbank, int credit) {

        Utilty.showstatusnet(paymentcredit.this);

        if (Utilty.showstatusnet(paymentcredit.this)) {

            try {

                paymentservise service = retrofit.create(paymentservise.class);

                service.paymentcredit(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), typepayment, payerbank, credit).enqueue(new Callback<Payment>() {

                    @Override
                    public void onResponse(Call<Payment> call, Response<Payment> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(paymentcredit.this, retrofit, prefManager);
                                }
                            }
                            // Each non-null response shows its description, the gateway case
                            // included.
                            Utilty.showmessage(paymentcredit.this, response.body().getErrorDescription());

                            // Code 1005 carries a gateway site; Utilty.addresshelp turns it into
                            // the URL, and the view intent is tied to one browser package first.
                            if (response.body().getErrorCode() == 1005) {
                                statusLayout.setVisibility(View.GONE);
                                String url = Utilty.addresshelp(response.body().getPgwSite());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // The new-task flag opens the browser as a separate task instead
                                // of inside this activity's stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage("com.android.chrome");
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome is not available, so let the system pick a browser
                                    intent.setPackage(null);
                                    startActivity(intent);
                                }

                            }


                        }
                    }

                    // A network failure is ignored, so the user sees no message.
                    @Override
                    public void onFailure(Call<Payment> call, Throwable t) {
                    }
                });


            } catch (Exception e) {

            }

        }
    }

    /**
     * POST returning the banks a payment can go through, each with a payer code and default flag.
     */
    private interface paymentservise2 {
        @POST("payerbanklist")
        Call<Payerbanklist> payerbanklist(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI,
                                      @Header("username") String username, @Header("password") String password,
                                      @Header("city") int city, @Header("version") String version
        );
    }

    public void getpayerbanks() {

        Utilty.showstatusnet(paymentcredit.this);

        if (Utilty.showstatusnet(paymentcredit.this)) {

            try {

                paymentservise2 service = retrofit.create(paymentservise2.class);

                service.payerbanklist(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion()).enqueue(new Callback<Payerbanklist>() {

                    @Override
                    public void onResponse(Call<Payerbanklist> call, Response<Payerbanklist> response) {
                        if (response.body() != null) {

                            // A missing or empty list hides the whole bank section, so the pay
                            // button uses payer 1.
                            if (response.body().getListBank() != null && response.body().getListBank().size() > 0) {
                                bankListLayout.setVisibility(View.VISIBLE);
                                // The field now points at the server's list, the same object
                                // handed to the adapter, so the selection flags read by the pay
                                // button are those on this list.
                                bankList = response.body().getListBank();
                                for (int i = 0; i < bankList.size(); i++) {
                                    // Banks flagged as default start selected, so a payment made
                                    // without touching the grid still uses a default bank's payer.
                                    if (bankList.get(i).getDefault()) {
                                        bankList.get(i).setSelected(true);
                                    }

                                }
                                // Banks are laid out in a two-column grid.
                                gridLayoutManager = new GridLayoutManager(paymentcredit.this, 2);
                                paymentAdapter = new paymentlist(bankList, paymentcredit.this);
                                paymentRecycler.setItemAnimator(new DefaultItemAnimator());
                                paymentRecycler.setLayoutManager(gridLayoutManager);
                                paymentRecycler.setNestedScrollingEnabled(false);
                                paymentRecycler.setAdapter(paymentAdapter);
                            } else {
                                bankListLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Payerbanklist> call, Throwable t) {
                        // A failure hides the status layout; the bank section keeps whatever
                        // visibility it had.
                        statusLayout.setVisibility(View.GONE);
                    }
                });


            } catch (Exception e) {
                // A setup exception also hides the status layout instead of leaving it showing.
                statusLayout.setVisibility(View.GONE);
            }

        }
    }

}
