package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.listguestview;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Detailsrequest;
import com.prinelix.mihmansho.Model.GuestDetails;
import com.prinelix.mihmansho.Model.Requestview;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class requestviewactivityhome extends AppCompatActivity implements MyListener {

    @Inject
    Retrofit retrofit;

    String followUpNum;

    PrefManager prefManager;
    String actionKey;

    listguestview guestAdapter;
    RecyclerView guestRecycler;

    int guestId;

    // Toolbar
    TextView headerNameView;
    RelativeLayout backArrowLayout;

    //Details
    TextView nameView;
    TextView idView;
    TextView typeView;
    RelativeLayout statusLayout;
    TextView userView;
    TextView numberView;
    TextView typeProductView;
    TextView categoryView;
    TextView dateHoldingView;
    TextView startTimeView;
    TextView endTimeView;
    TextView stateView;
    TextView cityView;
    TextView regionView;
    TextView durationView;
    TextView addressView;
    TextView destStateView;
    TextView destCityView;
    TextView destRegionView;
    TextView destAddressView;
    TextView followUpNumView;
    TextView statusView;
    CircleImageView hostImage;
    TextView countGuest;
    TextView dealView;
    TextView countGuestTwo;
    LinearLayout guestLayout;
    AppCompatButton confirmButton;
    AppCompatButton waitingButton;
    AppCompatButton cancelButton;
    WebView webView;

    TextView priceView;
    TextView depositPriceView;
    TextView couponView;
    TextView discountView;
    TextView creditView;
    TextView totalPriceView;
    TextView textTotalPriceView;

    List<GuestDetails> guestDetails = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(requestviewactivityhome.this, message);
        startActivity(new Intent(requestviewactivityhome.this, loginactivity.class));
    }

    @Override
    public void callbacksuccses() {
        sendgetview(followUpNum);
    }

    @Override
    public void version() {

    }

    private interface getviewservise {
        @POST("requestview")
        Call<Requestview> requestview(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("follownumber") String followUpNum);
    }

    public void sendgetview(final String followUpNum) {

        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this))
        {
            try {

                requestviewactivityhome.getviewservise request = retrofit. create(requestviewactivityhome.getviewservise.class);
                final Call<Requestview> call = request.requestview(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), followUpNum);
                call.enqueue(new Callback<Requestview>() {
                    @Override
                    public void onResponse(Call<Requestview> call, Response<Requestview> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getErrorCode().toString().equals("1001")) {

                            if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                Utilty.Login(requestviewactivityhome.this, retrofit, prefManager);
                            }
                        }

                        if (response.body().getErrorCode() == 0) {
                            load(response.body().getDetails());
                            guestId = response.body().getDetails().getId();
                        } else {
                            Utilty.showmessage(requestviewactivityhome.this, response.body().getErrorDescription());
                        }
                    }

                    @Override
                    public void onFailure(Call<Requestview> call, Throwable t) {
                        Utilty.showmessage(requestviewactivityhome.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void load(Detailsrequest detailsrequest) {

        nameView.setText(detailsrequest.getProductName());
        idView.setText(FormatHelper.toPersianNumber2(detailsrequest.getId().toString()));
        typeView.setText(detailsrequest.getTypeRequestName());
        userView.setText(detailsrequest.getNameOfUser());

        if (detailsrequest.getMobile()!=null)
            numberView.setText(FormatHelper.toPersianNumber2(detailsrequest.getMobile()));

        typeProductView.setText(detailsrequest.getTypeProductName());
        categoryView.setText(detailsrequest.getCategoryName());
        durationView.setText(FormatHelper.toPersianNumber2(detailsrequest.getDuration()));
        dateHoldingView.setText(FormatHelper.toPersianNumber2(detailsrequest.getDateHolding()));
        startTimeView.setText(FormatHelper.toPersianNumber2(detailsrequest.getStartTime()));
        endTimeView.setText(FormatHelper.toPersianNumber2(detailsrequest.getEndTime()));
        stateView.setText(detailsrequest.getStateName());
        cityView.setText(detailsrequest.getCityName());
        regionView.setText(detailsrequest.getRegionName());
        addressView.setText(FormatHelper.toPersianNumber2(detailsrequest.getAddress()));
        destStateView.setText(detailsrequest.getDesStateName());
        destCityView.setText(detailsrequest.getDesCityName());
        destRegionView.setText(detailsrequest.getDesCityName());
        destAddressView.setText(FormatHelper.toPersianNumber2(detailsrequest.getAddress()));
        followUpNumView.setText(FormatHelper.toPersianNumber2(detailsrequest.getFollowUpNum()));
        statusView.setText(FormatHelper.toPersianNumber2(detailsrequest.getStatusName().toString()));

        countGuest.setText(FormatHelper.toPersianNumber2(detailsrequest.getCountGuest().toString()));
        countGuestTwo.setText(FormatHelper.toPersianNumber2(detailsrequest.getCountGuest().toString()));
        dealView.setText(FormatHelper.toPersianNumber2(detailsrequest.getCountGuest().toString()));

        Glide.with(hostImage.getContext())
                .load(Utilty.addresshelp(detailsrequest.getUserImage()))
                .into(hostImage);

        guestDetails = detailsrequest.getGuestDetails();

        if (detailsrequest.getVerifyReciver() == 0)
            waitingButton.setVisibility(View.VISIBLE);
        if (detailsrequest.getVerifyReciver() == 1)
            confirmButton.setVisibility(View.VISIBLE);
        if (detailsrequest.getVerifyReciver() == 2)
            cancelButton.setVisibility(View.VISIBLE);

        if (guestDetails.size() > 0) {

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requestviewactivityhome.this);
            guestRecycler.setLayoutManager(layoutManager);
            guestAdapter = new listguestview(requestviewactivityhome.this, guestDetails);
            guestRecycler.setAdapter(guestAdapter);
        } else{
            guestLayout.setVisibility(View.GONE);
        }

        if (detailsrequest.getPriceDetails().getPrice()!=null && !detailsrequest.getPriceDetails().getPrice().equals("")){
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getPrice()));
        }

        if (detailsrequest.getPriceDetails().getDepositPrice()!=null && !detailsrequest.getPriceDetails().getDepositPrice().equals("")){
            depositPriceView.setVisibility(View.VISIBLE);
            depositPriceView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getDepositPrice()));
        }

        if (detailsrequest.getPriceDetails().getCopoun()!=null && !detailsrequest.getPriceDetails().getCopoun().equals("")){
            couponView.setVisibility(View.VISIBLE);
            couponView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getCopoun()));
        }

        if (detailsrequest.getPriceDetails().getDiscount()!=null && !detailsrequest.getPriceDetails().getDiscount().equals("")){
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getDiscount()));
        }

        if (detailsrequest.getPriceDetails().getCredit() != null && !detailsrequest.getPriceDetails().getCredit().equals("")) {
            creditView.setVisibility(View.VISIBLE);
            creditView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getCredit()));
        }

        if (detailsrequest.getPriceDetails().getTotalPrice() != null && !detailsrequest.getPriceDetails().getTotalPrice().equals("")) {
            totalPriceView.setVisibility(View.VISIBLE);
            totalPriceView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getTotalPrice()));
        }

        if (detailsrequest.getPriceDetails().getTextTotalPrice() != null && !detailsrequest.getPriceDetails().getTextTotalPrice().equals("")) {
            textTotalPriceView.setVisibility(View.VISIBLE);
            textTotalPriceView.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getTextTotalPrice()));
        }

        statusLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requestviewactivityhome);

        webView = (WebView) findViewById(R.id.webview);

        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Deep link parameter
            actionKey = intent.getData().getQueryParameter("keyone");
        }

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            followUpNum = intent.getExtras().getString("FollowUpNum");
        }

        prefManager = new PrefManager(requestviewactivityhome.this);
        new Utilty(requestviewactivityhome.this);

        ((Application) getApplication()).getNetComponentjadid("sample_user").inject(this);


        if (actionKey != null) {
                if (actionKey.equals("cancel")){
                    finish();
                }else if (extra != null) {
                    if (followUpNum != null) {

                        followUpNum = intent.getExtras().getString("FollowUpNum");


                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {

                                if (newProgress == 100) {
                                    statusLayout.setVisibility(View.GONE);
                                }
                            }
                        });

                        webView.getSettings().setJavaScriptEnabled(true);

                        webView.setWebViewClient(new WebViewClient());

                        webView.loadUrl("https://www.service.example/myapi/v1/checklogin?token=" + prefManager.Token() + "&returnUrl=/account/home/requestview?follownumber=" + Uri.encode(Uri.encode(followUpNum)));
                    } else {
                        finish();

                        Intent intenthome = new Intent(requestviewactivityhome.this, paymentuseractivity2.class);
                        startActivity(intenthome);
                    }
                }
            }else if (extra != null) {
                if (followUpNum != null) {

                    followUpNum = intent.getExtras().getString("FollowUpNum");


                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {

                            if (newProgress == 100) {
                                statusLayout.setVisibility(View.GONE);
                            }
                        }
                    });

                    webView.getSettings().setJavaScriptEnabled(true);

                    webView.setWebViewClient(new WebViewClient());

                    webView.loadUrl("https://www.service.example/myapi/v1/checklogin?token=" + prefManager.Token() + "&returnUrl=/account/home/requestview?follownumber=" + Uri.encode(Uri.encode(followUpNum)));
                } else {
                    finish();

                    Intent intenthome = new Intent(requestviewactivityhome.this, paymentuseractivity2.class);
                    startActivity(intenthome);
                }
            }

        headerNameView = findViewById(R.id.headername);
        backArrowLayout = findViewById(R.id.backArrow);

        statusLayout = findViewById(R.id.rellstatus);

            nameView = findViewById(R.id.name);
            idView = findViewById(R.id.id);
            typeView = findViewById(R.id.type);
            userView = findViewById(R.id.user);
            numberView = findViewById(R.id.number);
            typeProductView = findViewById(R.id.typeproduct);
            categoryView = findViewById(R.id.category);
            dateHoldingView = findViewById(R.id.dateholding);
            durationView = findViewById(R.id.duration);
            startTimeView = findViewById(R.id.starttime);
            endTimeView = findViewById(R.id.endtime);
            stateView = findViewById(R.id.state);
            statusView = findViewById(R.id.status);
            cityView = findViewById(R.id.city);
            regionView = findViewById(R.id.region);
            addressView = findViewById(R.id.address);
            destStateView = findViewById(R.id.desstate);
            destCityView = findViewById(R.id.descity);
            destRegionView = findViewById(R.id.desregion);
            destAddressView = findViewById(R.id.desaddress);
            followUpNumView = findViewById(R.id.FollowUpNum);
            confirmButton = findViewById(R.id.taeednashodebutton);
            waitingButton = findViewById(R.id.darentezar);
            cancelButton = findViewById(R.id.laghvshode);

            guestLayout = findViewById(R.id.guestrell);
            countGuestTwo = findViewById(R.id.countguest2);
            dealView = findViewById(R.id.deal);
            countGuest = findViewById(R.id.countguest);
            hostImage = findViewById(R.id.hostimage);

            priceView = findViewById(R.id.Price);
            depositPriceView = findViewById(R.id.DepositPrice);
            couponView = findViewById(R.id.Copoun);
            discountView = findViewById(R.id.Discount);
            creditView = findViewById(R.id.Credit);
            totalPriceView = findViewById(R.id.TotalPrice);
            textTotalPriceView = findViewById(R.id.TextTotalPrice);

            guestRecycler = findViewById(R.id.recyclerguest);

            headerNameView.setText("جزییات سفارش");

            backArrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requestviewactivityhome.this, wall.class);
                    intent.putExtra("id", guestId);
                    startActivity(intent);
                }
            });
    }
}
