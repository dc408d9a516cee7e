/*
 * Shows the details of one order, either as a web page fetched from the server or through native
 * views filled from a details response. onCreate reads the order key from a deep-link URI or from
 * intent extras and then either loads the order page into the WebView through geturl or, with no
 * key, forwards to a list or payment screen chosen by the type parameter. The page's JavaScript
 * can reach the activity through the "Android" bridge, and the MyListener callbacks tie into that
 * flow: callbacksuccses fetches the native details with sendgetview, and load binds them. All
 * server calls send the same set of identity headers read from PrefManager.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.ActivityNotFoundException;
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
import com.prinelix.mihmansho.Model.responserequesturl;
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

/**
 * Implements MyListener so other components can hand control back here: a success callback
 * triggers the details request and an invalid callback sends the user to the login screen.
 */
public class requestviewactivity  extends AppCompatActivity implements MyListener {
    /**
     * Filled by the Dagger component during onCreate, so every network method here must run after
     * that injection call.
     */
    @Inject Retrofit retrofit;


    TextView headerNameText;

    TextView productNameText;
    TextView idText;
    TextView requestTypeText;
    TextView userNameText;
    TextView mobileText;
    TextView productTypeText;
    TextView categoryText;
    TextView dateHoldingText;
    TextView startTimeText;
    TextView endTimeText;
    TextView stateText;
    TextView cityText;
    TextView regionText;
    TextView durationText;
    TextView addressText;
    TextView statusText;

    TextView destStateText;
    TextView destCityText;
    TextView destRegionText;
    TextView destAddressText;
    TextView followUpText;

    TextView priceText;
   TextView depositPriceText;
   TextView couponText;
    TextView discountText;
    TextView  creditText;
    TextView totalPriceText;
    TextView textTotalPriceText;

    CircleImageView hostImage;
    RelativeLayout backArrow;
    LinearLayout guestLayout;
   TextView guestCountText;

  /**
   * Replaced by the server's guest list inside load; the empty initial list only matters before
   * the first response arrives.
   */
  List<GuestDetails> guests = new ArrayList<>();

    listguestview guestAdapter;
    RecyclerView guestRecycler;


    /**
     * Starts empty rather than null because the deep-link path never assigns it, and onCreate
     * calls equals on it to choose between the follow-up number and the orderid parameter.
     */
    String followUpNum = "";
    String specificMessage;

    AppCompatButton confirmButton;
    AppCompatButton waitingButton;
    AppCompatButton cancelButton;
    String orderId;
    String requestType;
    String requestStatus;
    PrefManager prefManager;

    RelativeLayout statusLayout;

    /**
     * Set from the details response after load runs; until then it is 0, which the user-name click
     * would pass to the wall screen.
     */
    int hostId;
    /**
     * Hosts the server-provided order page; geturl configures its clients and loads the URL once
     * the response arrives.
     */
    WebView webView ;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that every layout this activity inflates goes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    public void callbacksuccses() {

        // Uses the follow-up number from the extras; on the deep-link path this is still the empty
        // string.
        sendgetview(followUpNum);

    }

    @Override
    public void version() {

    }

    @Override
    public void callbackinvalid(String msgerror) {

        // Shows the error and opens the login screen without finishing this activity, so it stays
        // on the back stack.
        Utilty.showmessage(this,msgerror);
        Intent intent =new Intent(this,loginactivity.class);
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requestviewactivity);
        webView=(WebView)findViewById(R.id.webview);
         prefManager = new PrefManager(this);
        new Utilty(this);
        ((Application) getApplication()).getNetComponentjadid("jane_doe").inject(this);

        Intent intent=getIntent();
        final String action = intent.getAction();
        // Opened from a deep link: read the order parameters from the URI
        if (Intent.ACTION_VIEW.equals(action)) {
            final Uri data = intent.getData();
            orderId = data.getQueryParameter("orderid");
            requestType = data.getQueryParameter("type");
            requestStatus = data.getQueryParameter("status");


        } else {
            // These extras are read only on the non-deep-link path; a deep link leaves
            // specificMessage null, so no dialog is shown at the end of onCreate.
            followUpNum = intent.getExtras().getString("FollowUpNum");
            specificMessage = intent.getExtras().getString("specificmessage");
        }
        // A notification tap carries its notification id, which is reported as read on the server
        // regardless of which branch loaded the order.
        if(intent.getExtras() != null && intent.getExtras().getBoolean("NotiClick"))
        {
            requestcoderead(intent.getExtras().getString("NotifId"));

        }

        // Order key priority: a follow-up number from the extras wins; otherwise the orderid query
        // parameter is used; with neither, the type parameter decides where to go.
        if(!followUpNum.equals("")) {
            geturl(followUpNum);
        }
        else{
            if(orderId != null && !orderId.equals(""))
            {
                geturl(orderId);
            }
            else{
                // Types "0" to "3" all open the same list screen with type "2" and the numeric
                // type as its id, plus the status when it parses as an integer; for example
                // type=1&status=3 gives id 1 and status 3.
                if(requestType.equals("0"))
                {

                    Intent intent1;
                    // finish only marks the activity to close; onCreate still runs to the end and
                    // binds every view below before the activity goes away.
                    finish();
                    intent1 =new Intent(this, listrequestactivity2.class);
                    intent1.putExtra("type" ,"2");
                    intent1.putExtra("id" , 0);
                    putStatusExtra(intent1, requestStatus);
                    startActivity(intent1);

                }
                if(requestType.equals("1"))
                {

                    Intent intent1;
                    finish();
                    intent1 =new Intent(this, listrequestactivity2.class);
                    intent1.putExtra("type" ,"2");
                    intent1.putExtra("id" , 1);
                    putStatusExtra(intent1, requestStatus);
                    startActivity(intent1);

                }
                if(requestType.equals("2"))
                {

                    Intent intent1;
                    finish();
                    intent1 =new Intent(this, listrequestactivity2.class);
                    intent1.putExtra("type" ,"2");
                    intent1.putExtra("id" , 2);
                    putStatusExtra(intent1, requestStatus);
                    startActivity(intent1);

                }
                if(requestType.equals("3"))
                {

                    Intent intent1;
                    finish();
                    intent1 =new Intent(this, listrequestactivity2.class);
                    intent1.putExtra("type" ,"2");
                    intent1.putExtra("id" , 3);
                    putStatusExtra(intent1, requestStatus);
                    startActivity(intent1);

                }
                // Type "4" goes to the payment screen and passes no extras; any other type value
                // matches no branch, and the activity stays open with an empty page.
                if(requestType.equals("4"))
                {

                    finish();
                    Intent intent1 =new Intent(this,paymentuseractivity2.class);
                    startActivity(intent1);

                }
            }
        }

        headerNameText = (TextView)findViewById(R.id.headername);
        backArrow = (RelativeLayout)findViewById(R.id.backArrow);
        statusLayout = (RelativeLayout)findViewById(R.id.rellstatus);
        productNameText = (TextView)findViewById(R.id.name);
        idText = (TextView)findViewById(R.id.id);
        requestTypeText = (TextView)findViewById(R.id.type);
        userNameText = (TextView)findViewById(R.id.user);
        mobileText = (TextView)findViewById(R.id.number);
        productTypeText = (TextView)findViewById(R.id.typeproduct);
        categoryText = (TextView)findViewById(R.id.category);
        dateHoldingText = (TextView)findViewById(R.id.dateholding);

        durationText = (TextView)findViewById(R.id.duration);

        startTimeText = (TextView)findViewById(R.id.starttime);
        endTimeText = (TextView)findViewById(R.id.endtime);

        stateText = (TextView)findViewById(R.id.state);
        cityText = (TextView)findViewById(R.id.city);
        regionText = (TextView)findViewById(R.id.region);
        addressText = (TextView)findViewById(R.id.address);

        statusText = (TextView)findViewById(R.id.status);


        destStateText = (TextView)findViewById(R.id.desstate);
        destCityText = (TextView)findViewById(R.id.descity);
        destRegionText = (TextView)findViewById(R.id.desregion);
        destAddressText = (TextView)findViewById(R.id.desaddress);
        followUpText = (TextView)findViewById(R.id.FollowUpNum);

        confirmButton = (AppCompatButton)findViewById(R.id.taeednashodebutton);
        waitingButton = (AppCompatButton)findViewById(R.id.darentezar);
        cancelButton = (AppCompatButton)findViewById(R.id.laghvshode);

        guestLayout = (LinearLayout)findViewById(R.id.guestrell);

        guestCountText = (TextView)findViewById(R.id.countguest);

        hostImage = (CircleImageView)findViewById(R.id.hostimage);

        priceText = (TextView)findViewById(R.id.Price);
        depositPriceText = (TextView)findViewById(R.id.DepositPrice);
        couponText = (TextView)findViewById(R.id.Copoun);
        discountText = (TextView)findViewById(R.id.Discount);
        creditText = (TextView)findViewById(R.id.Credit);
        totalPriceText = (TextView)findViewById(R.id.TotalPrice);
        textTotalPriceText = (TextView)findViewById(R.id.TextTotalPrice);

        guestRecycler = (RecyclerView)findViewById(R.id.recyclerguest);

        headerNameText.setText("جزییات سفارش");


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the user's name opens the wall screen for hostId, so it only points to the right
        // profile after a details response has been loaded.
        userNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(requestviewactivity.this,wall.class);
                intent.putExtra("id",hostId);
                startActivity(intent);

            }
        });
        // specificMessage is shown once, after all views are bound, on top of whichever content
        // loads.
        if(specificMessage != null){
            Utilty.showSpecificMessage(requestviewactivity.this,specificMessage);
        }

    }

    /**
     * Integer.parseInt throws NumberFormatException for both null and non-numeric text, so a
     * missing or malformed status simply leaves the "status" extra unset and the target screen
     * sees no value.
     */
    private static void putStatusExtra(Intent intent, String status) {
        try {
            intent.putExtra("status", Integer.parseInt(status));
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Loads the native order details for a follow-up number and binds them through load; it makes
     * no request when Utilty.showstatusnet reports no connection.
     */
    public void sendgetview(final String s )
    {
        Utilty.showstatusnet(this);
        boolean is = Utilty.showstatusnet(this);
        if (!is) {



        } else {
            try {
                final getviewservise getviewservise = retrofit.create(getviewservise.class);

                // Every endpoint in this activity takes the same seven identity headers from
                // PrefManager, in the same order, followed by the order key as a query parameter.
                Call<Requestview> call = getviewservise.requestview(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),s);
                call.enqueue(new Callback<Requestview>() {
                    @Override
                    public void onResponse(Call<Requestview> call, Response<Requestview> response) {

                        // A null body, as for a non-2xx HTTP response, shows only the HTTP status
                        // message and skips all error-code handling.
                        if(response.body() == null) {
                            Utilty.showmessage(requestviewactivity.this, response.message());
                            return;
                        }
                        // Error code 1001 starts a background re-login, but only when a username
                        // or password is stored; execution continues, so the non-zero code also
                        // reaches the error message below.
                        if(response.body().getErrorCode().toString().equals("1001")){
                            if (!prefManager.Username().equals("") || !prefManager.Password().equals("") ){
                                Utilty.Login(requestviewactivity.this,retrofit,prefManager);

                            }

                        }

                        // Only code 0 binds the details, and hostId is taken from the same details
                        // object right after load has filled the views.
                        if(response.body().getErrorCode() == 0) {

                            load(response.body().getDetails());
                            hostId = response.body().getDetails().getId();

                        }

                        else{
                            Utilty.showmessage(requestviewactivity.this,response.body().getErrorDescription());

                        }

                    }

                    @Override
                    public void onFailure(Call<Requestview> call, Throwable t) {
                        Utilty.showmessage(requestviewactivity.this, t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Reports a notification as read and ignores the outcome. Long.parseLong throws for a null or
     * non-numeric id, and the catch then skips the request entirely.
     */
    public void requestcoderead(String s) {


        try {

            final requestviewactivity.postserviceread service = retrofit.create(requestviewactivity.postserviceread.class);
            Call<Object> readCall = service.notificationRead(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Long.parseLong(s));
            readCall.enqueue(new Callback<Object>() {


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {


                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {



                }
            });

        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Copies a details object into the views and must run on the main thread, which holds here
     * because Retrofit's enqueue delivers callbacks on Android's main thread. Numeric and address
     * text goes through FormatHelper.toPersianNumber2 before display.
     */
    public void load(Detailsrequest detailsrequest)
    {


        productNameText.setText(detailsrequest.getProductName());
        idText.setText(FormatHelper.toPersianNumber2(detailsrequest.getId().toString()));
        requestTypeText.setText(detailsrequest.getTypeRequestName());
        userNameText.setText(detailsrequest.getNameOfUser());



        if(detailsrequest.getMobile() != null ){

            mobileText.setText(FormatHelper.toPersianNumber2(detailsrequest.getMobile()));

        }
        productTypeText.setText(detailsrequest.getTypeProductName());
        categoryText.setText(detailsrequest.getCategoryName());

        durationText.setText(FormatHelper.toPersianNumber2(detailsrequest.getDuration()));
        dateHoldingText.setText(FormatHelper.toPersianNumber2(detailsrequest.getDateHolding()));


        startTimeText.setText(FormatHelper.toPersianNumber2(detailsrequest.getStartTime()));
        endTimeText.setText(FormatHelper.toPersianNumber2(detailsrequest.getEndTime()));

        stateText.setText(detailsrequest.getStateName());
        cityText.setText(detailsrequest.getCityName());
        regionText.setText(detailsrequest.getRegionName());
        addressText.setText(FormatHelper.toPersianNumber2(detailsrequest.getAddress()));


        destStateText.setText(detailsrequest.getDesStateName());
        destCityText.setText(detailsrequest.getDesCityName());
        destRegionText.setText(detailsrequest.getDesCityName());
        destAddressText.setText(FormatHelper.toPersianNumber2(detailsrequest.getAddress()));
        followUpText.setText(FormatHelper.toPersianNumber2(detailsrequest.getFollowUpNum()));
        statusText.setText(FormatHelper.toPersianNumber2(detailsrequest.getStatusName().toString()));


        guestCountText.setText(FormatHelper.toPersianNumber2(detailsrequest.getCountGuest().toString()));

        Glide.with(hostImage.getContext()).load(Utilty.addresshelp(detailsrequest.getUserImage())).into(hostImage);
        // The adapter below is given this same list, so the guest rows reflect exactly what the
        // server returned.
        guests=detailsrequest.getGuestDetails();

        // getVerifyReciver selects which status button becomes visible: 0 shows the waiting
        // button, 1 the confirmed button and 2 the cancelled button; other values leave all three
        // as the layout declares them.
        if(detailsrequest.getVerifyReciver() == 0 )
        {
            waitingButton.setVisibility(View.VISIBLE);
        }

        if(detailsrequest.getVerifyReciver() == 1 )
        {
            confirmButton.setVisibility(View.VISIBLE);
        }

        if(detailsrequest.getVerifyReciver() == 2 )
        {
            cancelButton.setVisibility(View.VISIBLE);
        }

        // With at least one guest, a vertical list is attached; an empty list hides the whole
        // guest section, including the guest count.
        if( guests.size() > 0)
        {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            guestRecycler.setLayoutManager(linearLayoutManager);

            guestAdapter =new listguestview(this,guests);
            guestRecycler.setAdapter(guestAdapter);


        }

        else
        {
            guestLayout.setVisibility(View.GONE);
        }


        // Each price line becomes visible only when its value is non-null and non-empty; for
        // example, a discount of "" keeps the discount line at its layout visibility while the
        // price and total lines still appear.
        if(detailsrequest.getPriceDetails().getPrice() != null && !detailsrequest.getPriceDetails().getPrice().equals("") )
        {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getPrice()));
        }
        if(detailsrequest.getPriceDetails().getDepositPrice() != null && !detailsrequest.getPriceDetails().getDepositPrice().equals("") )
        {
            depositPriceText.setVisibility(View.VISIBLE);

            depositPriceText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getDepositPrice()));


        }
        if(detailsrequest.getPriceDetails().getCopoun() != null && !detailsrequest.getPriceDetails().getCopoun().equals("") )
        {
            couponText.setVisibility(View.VISIBLE);

            couponText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getCopoun()));


        }
        if(detailsrequest.getPriceDetails().getDiscount() != null && !detailsrequest.getPriceDetails().getDiscount().equals("") )
        {

            discountText.setVisibility(View.VISIBLE);

            discountText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getDiscount()));
        }
        if(detailsrequest.getPriceDetails().getCredit() != null && !detailsrequest.getPriceDetails().getCredit().equals("") )
        {

            creditText.setVisibility(View.VISIBLE);

            creditText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getCredit()));
        }
        if(detailsrequest.getPriceDetails().getTotalPrice() != null && !detailsrequest.getPriceDetails().getTotalPrice().equals("") )
        {

            totalPriceText.setVisibility(View.VISIBLE);

            totalPriceText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getTotalPrice()));
        }
        if(detailsrequest.getPriceDetails().getTextTotalPrice() != null && !detailsrequest.getPriceDetails().getTextTotalPrice().equals("") )
        {

            textTotalPriceText.setVisibility(View.VISIBLE);

            textTotalPriceText.setText(FormatHelper.toPersianNumber2(detailsrequest.getPriceDetails().getTextTotalPrice()));
        }
        // The status overlay is hidden once the details are bound, just as it is when the web page
        // reports full progress.
        statusLayout.setVisibility(View.GONE);



    }


    /**
     * Retrofit interface for marking a notification read; the id is sent as a query parameter on a
     * POST with no body.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version")String ver,@Query("id") Long id);
    }

    /**
     * Retrofit interface for the native order details, keyed by the follow-up number sent in the
     * query.
     */
    private interface getviewservise {
        @POST("requestview")
        Call<Requestview> requestview(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version")String ver,@Query("follownumber") String follownumber);
    }

    /**
     * Asks the server for the order page URL for the given key and loads it into the WebView; like
     * sendgetview, it makes no request when there is no connection.
     */
    public void geturl(final String s )
    {
        Utilty.showstatusnet(this);

        boolean is = Utilty.showstatusnet(this);

        if (!is) {



        } else {
            try {
                final geturlservise geturlserviser = retrofit.create(    geturlservise.class);

                Call<responserequesturl> call = geturlserviser.getUrlRequestView(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),s);
                call.enqueue(new Callback<responserequesturl>() {
                    @Override
                    public void onResponse(Call<responserequesturl> call, final Response<responserequesturl> response) {

                        if(response.body() == null) {
                            Utilty.showmessage(requestviewactivity.this, response.message());
                            return;
                        }

                        // The overlay stays visible while the page loads and is hidden when
                        // progress reaches 100.
                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int progress) {
                                if(progress ==100){
                                    statusLayout.setVisibility(View.GONE);

                                }
                            }
                        });
                        // The page host is worked out once, so link clicks can be compared against
                        // it; a null URL gives a null host.
                        final String pageUrl = response.body().getUrl();
                        final String pageHost = pageUrl != null ? Uri.parse(pageUrl).getHost() : null;
                        // JavaScript must be on for the page to call the "Android" bridge added
                        // below.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                Uri target = Uri.parse(url);
                                // Links on the same host, compared without regard to case, stay in
                                // the WebView. For example, with the page on host a.com, a link to
                                // A.com/x loads in place, while b.com/y or a tel: URI, which has
                                // no host, is handed to the system.
                                if (pageHost != null && pageHost.equalsIgnoreCase(target.getHost())) {
                                    return false;
                                }
                                // When no app can open an external link, the exception is
                                // swallowed and true is still returned, so the WebView does not
                                // navigate and the tap does nothing.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                                } catch (ActivityNotFoundException e) {
                                }
                                return true;
                            }
                        });

                        // Exposes a WebAppInterface built from this activity to the page's
                        // JavaScript under the name "Android".
                        webView.addJavascriptInterface(new WebAppInterface(requestviewactivity.this, requestviewactivity.this), "Android");


                        // Loading happens after both clients and the bridge are set, so the first
                        // page load already has them.
                        webView.loadUrl(pageUrl);



                    }

                    @Override
                    public void onFailure(Call<responserequesturl> call, Throwable t) {
                        Utilty.showmessage(requestviewactivity.this, t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
            } catch (Exception ex) {

            }
        }

    }
    /**
     * Retrofit interface that returns the page URL for an order; here the key is sent as the
     * FollowNumber query parameter.
     */
    private interface geturlservise {
        @POST("GetUrlRequestView")
        Call<responserequesturl> getUrlRequestView(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version")String ver,@Query("FollowNumber") String followNumber);
    }



}
