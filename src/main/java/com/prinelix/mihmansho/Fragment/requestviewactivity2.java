/*
 * Shows one request's details on a screen that loads the page named by the "url" intent extra into
 * a WebView with JavaScript turned on, and also holds native views for the same request's fields.
 * onCreate lays the screen out edge to edge, starts the page load and binds the views. A shared
 * loading view (statusLayout) stays visible until the page reaches full progress, finishes or
 * fails, or until load fills the native views. Page scripts reach Java through the object
 * registered as "Android", which gets this activity both as its context and as its MyListener.
 * Links clicked inside the page are split by scheme between this WebView and other apps.
 */
package com.prinelix.mihmansho.Fragment;

import android.annotation.SuppressLint;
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
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Detailsrequest;
import com.prinelix.mihmansho.Model.GuestDetails;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class requestviewactivity2 extends AppCompatActivity implements MyListener{

    CircleImageView hostImage;
    WebView webView;
    TextView headerNameText;
    RelativeLayout backArrowLayout;
    TextView nameText, idText, typeText,userText,numberText,typeProductText,categoryText,dateHoldingText,startTimeText,endTimeText,stateText,cityText,regionText,durationText,addressText,destCityText,destStateText,destRegionText,destAddressText,followUpNumText,statusText,countGuestText;

    /**
     * Replaced as a whole by load with the model's guest list; it is only checked for emptiness
     * there.
     */
    List<GuestDetails> guestDetails = new ArrayList<>();

    RelativeLayout statusLayout;
    /**
     * Page address, read once from the launching intent in onCreate and loaded into the WebView.
     */
    String url;

    AppCompatButton confirmButton,waitButton,cancelButton;

    LinearLayout guestLayout;

    TextView priceText, depositPriceText, couponText,discountText,creditText,totalPriceText,textTotalPriceText;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requestviewactivity);
        webView = findViewById(R.id.webview);


        PrefManager prfManager = new PrefManager(this);
        Utilty ut = new Utilty(this);
        // Lets content draw under the system bars; the listener below then pads the root view by
        // the bar sizes so nothing sits beneath them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returned unconsumed so child views still receive the same insets.
                return insets;
            }
        });
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with a "url" extra or onCreate throws a NullPointerException.
        url = getIntent()
                .getExtras()
                .getString("url");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // statusLayout is read only when progress is reported, which happens after it is
                // assigned below; at 100 the page is fully loaded, so the loading view is hidden.
                if (newProgress == 100) {
                    statusLayout.setVisibility(View.GONE);
                }
            }
        });
        // Must be assigned before AppWebViewClients is built, because its constructor calls
        // setVisibility on the view it receives.
        statusLayout = findViewById(R.id.rellstatus);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Exposes the interface object to page scripts as window.Android; JavaScript is enabled
        // just above so the page can call it.
        webView.addJavascriptInterface(new WebAppInterface(requestviewactivity2.this, this), "Android");
        // A WebView keeps a single WebViewClient, so this replaces the one set two lines up; this
        // client drives the loading view and the routing of links.
        webView.setWebViewClient(new AppWebViewClients(statusLayout));
        webView.loadUrl(url);
        //initialization views
        headerNameText = findViewById(R.id.headername);
        backArrowLayout = findViewById(R.id.backArrow);
        nameText = findViewById(R.id.name);
        idText = findViewById(R.id.id);
        typeText = findViewById(R.id.type);
        userText = findViewById(R.id.user);
        numberText = findViewById(R.id.number);
        typeProductText = findViewById(R.id.typeproduct);
        categoryText = findViewById(R.id.category);
        dateHoldingText = findViewById(R.id.dateholding);
        durationText = findViewById(R.id.duration);
        startTimeText = findViewById(R.id.starttime);
        endTimeText = findViewById(R.id.endtime);
        stateText = findViewById(R.id.state);
        cityText = findViewById(R.id.city);
        regionText = findViewById(R.id.region);
        addressText = findViewById(R.id.address);
        statusText=findViewById(R.id.status);
        destStateText = findViewById(R.id.desstate);
        destCityText = findViewById(R.id.descity);
        destRegionText = findViewById(R.id.desregion);
        destAddressText = findViewById(R.id.desaddress);
        followUpNumText = findViewById(R.id.FollowUpNum);
        confirmButton=findViewById(R.id.taeednashodebutton);
        waitButton=findViewById(R.id.darentezar);
        cancelButton=findViewById(R.id.laghvshode);
        guestLayout =findViewById(R.id.guestrell);
        countGuestText=findViewById(R.id.countguest);
        hostImage=findViewById(R.id.hostimage);
        priceText=findViewById(R.id.Price);
        depositPriceText=findViewById(R.id.DepositPrice);
        couponText=findViewById(R.id.Copoun);
        discountText=findViewById(R.id.Discount);
        creditText=findViewById(R.id.Credit);
        totalPriceText=findViewById(R.id.TotalPrice);
        textTotalPriceText=findViewById(R.id.TextTotalPrice);
        RecyclerView guestRecycler = findViewById(R.id.recyclerguest);
        //set title bar
        headerNameText.setText("جزییات سفارش");


        //callBacks
        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the previous activity on the back stack.
                finish();
            }
        });


        userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }




    /**
     * Inner rather than static, so it can call the enclosing activity's startActivity; it shows
     * the given view when it is created and hides it when a load finishes or fails.
     */
    public class AppWebViewClients extends WebViewClient {
        private final View progressBar;

        public AppWebViewClients (View progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the loader on failure too, so a failed load does not leave it visible.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Phone links open the dialer with the number filled in instead of loading in the
            // page; for example tel:123 becomes an ACTION_DIAL intent.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // Any other scheme that is not http or https, for example mailto:, is handed to
            // whatever app can view it; the match is case-sensitive, so a link starting "HTTP:"
            // also lands here.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                // Returns true even when no app could open the link and the exception was
                // swallowed, so the WebView never tries to load that scheme itself.
                return true;
            }
            // Plain http and https links stay in this WebView.
            return false;
        }
    }

    /**
     * Copies one request model into the native views and then hides the loading view. The model,
     * its price details, id, status name, guest count and guest list are dereferenced without
     * checks and must be non-null; only the mobile number and the price strings are checked for
     * null.
     */
    public void load(Detailsrequest models) {
        nameText.setText(models.getProductName());
        idText.setText(FormatHelper.toPersianNumber2(models.getId().toString()));
        typeText.setText(models.getTypeRequestName());
        userText.setText(models.getNameOfUser());
        // With no mobile number, the number view keeps whatever text the layout gave it.
        if(models.getMobile() != null){
            numberText.setText(FormatHelper.toPersianNumber2(models.getMobile()));
        }
        typeProductText.setText(models.getTypeProductName());
        categoryText.setText(models.getCategoryName());
        durationText.setText(FormatHelper.toPersianNumber2(models.getDuration()));
        dateHoldingText.setText(FormatHelper.toPersianNumber2(models.getDateHolding()));
        startTimeText.setText(FormatHelper.toPersianNumber2(models.getStartTime()));
        endTimeText.setText(FormatHelper.toPersianNumber2(models.getEndTime()));
        stateText.setText(models.getStateName());
        cityText.setText(models.getCityName());
        regionText.setText(models.getRegionName());
        addressText.setText(FormatHelper.toPersianNumber2(models.getAddress()));
        destStateText.setText(models.getDesStateName());
        destCityText.setText(models.getDesCityName());
        destRegionText.setText(models.getDesCityName());
        destAddressText.setText(FormatHelper.toPersianNumber2(models.getAddress()));
        followUpNumText.setText(FormatHelper.toPersianNumber2(models.getFollowUpNum()));
        statusText.setText(FormatHelper.toPersianNumber2(
                models.getStatusName().toString()));
        countGuestText.setText(FormatHelper.toPersianNumber2(models.getCountGuest().toString()));
        // The image address is the result of Utilty.addresshelp on the model's image value; Glide
        // loads it asynchronously, bound to the image view's context.
        Glide.with(hostImage.getContext()).load(Utilty.addresshelp(models.getUserImage())).


                into(hostImage);
        guestDetails = models.getGuestDetails();
        // verifyReciver picks one status button: 0 shows waitButton, 1 shows confirmButton and 2
        // shows cancelButton, while any other value shows none. Buttons are only made visible here
        // and are never hidden.
        if (models.getVerifyReciver() == 0) {
            waitButton.setVisibility(View.VISIBLE);
        } if (models.getVerifyReciver() == 1) {
            confirmButton.setVisibility(View.VISIBLE);

        }
        if (models.getVerifyReciver() == 2) {
            cancelButton.setVisibility(View.VISIBLE);
        }
        // An empty guest list hides the whole guest section; a non-empty list leaves the section
        // as the layout set it.
        if(guestDetails.size()<=0){
            guestLayout.setVisibility(View.GONE);
        }
        // Each price line is shown and filled only when its value is non-null and not the empty
        // string; otherwise the view keeps its layout visibility. For example, a null discount
        // leaves discountText untouched.
        if (models.getPriceDetails().getPrice()!=null && !models.getPriceDetails().getPrice().equals("") ) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getPrice()));
        }
        if (models.getPriceDetails().getDepositPrice() != null && !models.getPriceDetails().getDepositPrice().equals("")) {
            depositPriceText.setVisibility(View.VISIBLE);
            depositPriceText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getDepositPrice()));
        }

        if (models.getPriceDetails().getCopoun() != null && !models.getPriceDetails().getCopoun().equals("")) {
            couponText.setVisibility(View.VISIBLE);
            couponText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getCopoun()));
        }
        if (models.getPriceDetails().getDiscount()!=null && !models.getPriceDetails().getDiscount().equals("")) {
            discountText.setVisibility(View.VISIBLE);
            discountText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getDiscount()));
        }
        if (models.getPriceDetails().getCredit()!=null && !models.getPriceDetails().getCredit().equals("")) {
            creditText.setVisibility(View.VISIBLE);
            creditText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getCredit()));
        }
        if (models.getPriceDetails().getTotalPrice()!=null && !models.getPriceDetails().getTotalPrice().equals("")) {
            totalPriceText.setVisibility(View.VISIBLE);
            totalPriceText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getTotalPrice()));
        }
        if (models.getPriceDetails().getTextTotalPrice()!=null && !models.getPriceDetails().getTextTotalPrice().equals("")) {
            textTotalPriceText.setVisibility(View.VISIBLE);
            textTotalPriceText.setText(FormatHelper.toPersianNumber2(models.getPriceDetails().getTextTotalPrice()));
        }
        // Hides the loading view even if the page is still loading, because the native fields are
        // now filled.
        statusLayout.setVisibility(View.GONE);

    }

    /**
     * The MyListener callbacks do nothing here, so calls to them have no effect on this screen.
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
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so every view this activity inflates passes through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
