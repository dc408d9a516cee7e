/*
 * Shows a message or web page in a WebView and, for an order, lets the user accept or reject it
 * through a confirmation dialog. onCreate reads the intent extras and loads the content. It wires
 * the accept and reject panels to verificationmodule, whose confirm button calls yesrequest or
 * norequest. Those methods send verifyrequest or cancelrequest through the injected Retrofit, with
 * credential headers taken from PrefManager, and record the action in requestState. When the
 * server answers with error code 1001 and credentials are stored, Utilty.Login is started, and
 * callbacksuccses can later repeat the recorded action for orderId.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implements MyListener, so the callbacks below can be invoked on this activity; the retrofit
 * field must be injected, which onCreate does, before any request method runs.
 */
public class activitydialog extends AppCompatActivity implements MyListener {
    /**
     * Set by activitydialog_MembersInjector when onCreate calls inject; it is null before that
     * call.
     */
    @Inject
    Retrofit retrofit;
    LinearLayout acceptLayout;
    /**
     * message is a URL or an HTML string depending on type; orderId stays a string and is
     * re-parsed with Integer.parseInt on each use, so a non-numeric extra throws
     * NumberFormatException when a panel is clicked.
     */
    String message, orderId, type;
    WebView webView;
    RelativeLayout confirmLayout, doneLayout;
    TextView doneText, cancelText;
    ProgressBar doneProgress, cancelProgress;
    /**
     * 0 until a response arrives, then 1 after verifyrequest or 2 after cancelrequest;
     * callbacksuccses uses it to choose which call to repeat.
     */
    int requestState;
    /**
     * When true, the accept, confirm and cancel panels are hidden and only the done panel remains.
     */
    boolean checkWeb = false;
    PrefManager prefManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    RelativeLayout cancelLayout;
    /**
     * Parsed as an int only when a rejection succeeds with reason "1" or "2".
     */
    String productId;
    int color = Color.parseColor("#ffffff");
    /**
     * Reason code chosen in the reject dialog ("1", "2" or "3"); reasonSelected must be true
     * before a rejection is sent. Neither is reset when a new dialog opens.
     */
    String reason = "";
    boolean reasonSelected = false;
    /**
     * Both belong to the most recent dialog built by verificationmodule, which is the only place
     * they are assigned; the request methods toggle them.
     */
    TextView dialogText;
    ProgressBar dialogProgress;
    AlertDialog dialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this activity pass through ViewPump's
        // interceptor chain.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void callbackinvalid(String error) {
        // Shows the error, then opens loginactivity on top of this activity without finishing it.
        Utilty.showmessage(this, error);
        Intent intent = new Intent(activitydialog.this, loginactivity.class);
        startActivity(intent);

    }

    @Override
    public void callbacksuccses() {
        // Repeats whichever call last received a response, using the current orderId and reason;
        // with requestState still 0, nothing is sent.
        if (requestState == 1) {
            yesrequest(Integer.parseInt(orderId));
        }

        if (requestState == 2) {
            norequest(Integer.parseInt(orderId), reason);
        }
    }


    @Override
    public void version() {

    }

    /**
     * GET cancelrequest: the stored credentials and settings go in headers, and the order id and
     * reason code go in the id and Description query parameters.
     */
    private interface noservise {
        @retrofit2.http.GET("cancelrequest")
        Call<Userrequest> cancelrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @retrofit2.http.Query("id") int id, @retrofit2.http.Query("Description") String Description);

    }

    private interface yesservise {
        @retrofit2.http.GET("verifyrequest")
        Call<Userrequest> verifyrequest(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @retrofit2.http.Query("id") int id);

    }

    /**
     * POST NotificationRead with no body; the notification id travels as a query parameter.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") Long id);

    }

    /**
     * Swaps the reject label for a spinner and sends the rejection asynchronously; every exit path
     * shows the label again and hides both the panel spinner and the dialog spinner.
     */
    public void norequest(int id, String reason) {
        cancelText.setVisibility(View.GONE);
        cancelProgress.setVisibility(View.VISIBLE);
        Utilty.showstatusnet(activitydialog.this);
        // Only this second connectivity check decides; when offline, control skips to the reset at
        // the end of the method.
        if (Utilty.showstatusnet(this)) {
            try {
                retrofit.create(activitydialog.noservise.class).cancelrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id, reason).enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        // Recorded for any response, even an error, so a later callbacksuccses
                        // resends the rejection.
                        requestState = 2;
                        if (response.body() != null) {
                            // Code 1001 starts Utilty.Login only if a username or a password is
                            // stored; otherwise no message is shown for it.
                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(activitydialog.this, retrofit, prefManager);
                                }
                            } else {
                                if (response.body().getErrorCode() == 0) {
                                    Utilty.showmessage(activitydialog.this, "درخواست با موفقیت انجام شد");

                                    // Analytics errors are swallowed so that they cannot stop the
                                    // success path.
                                    try {
                                        Map<String, Object> params = new HashMap<String, Object>();
                                        params.put("user", prefManager.Username());
                                        AppMetrica.reportEvent("No Request", params);

                                    } catch (Exception e) {

                                    }

                                    // finish only schedules the close, so the activity can still
                                    // start fragactivity below.
                                    activitydialog.this.finish();

                                    // Reasons "1" and "2" open fragactivity with id 6 and type
                                    // equal to the reason; for example, reason "2" with productId
                                    // "45" gives the extras id=6, type=2, idd=45. Reason "3" just
                                    // closes the activity.
                                    if (reason.equals("1")) {
                                        Intent intent = new Intent(activitydialog.this, fragactivity.class);
                                        intent.putExtra("id", 6);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("idd", Integer.parseInt(productId));
                                        startActivity(intent);
                                    }
                                    if (reason.equals("2")) {
                                        Intent intent = new Intent(activitydialog.this, fragactivity.class);
                                        intent.putExtra("id", 6);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("idd", Integer.parseInt(productId));
                                        startActivity(intent);
                                    }
                                } else {
                                    Utilty.showmessage(activitydialog.this, response.body().getErrorDescription());
                                }
                            }
                        }
                        // Runs for every response, including a null body and code 1001.
                        cancelText.setVisibility(View.VISIBLE);
                        cancelProgress.setVisibility(View.GONE);
                        dialogText.setVisibility(View.VISIBLE);
                        dialogProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        cancelText.setVisibility(View.VISIBLE);
                        cancelProgress.setVisibility(View.GONE);
                        dialogText.setVisibility(View.VISIBLE);
                        dialogProgress.setVisibility(View.GONE);

                    }
                });
                // The callbacks restore the UI themselves; an exception while building the call
                // skips this return and reaches the reset below.
                return;
            } catch (Exception e) {
            }
        }
        cancelText.setVisibility(View.VISIBLE);
        cancelProgress.setVisibility(View.GONE);
        dialogText.setVisibility(View.VISIBLE);
        dialogProgress.setVisibility(View.GONE);
    }

    /**
     * Swaps the confirm label for a spinner and sends verifyrequest for the given order id; on
     * code 0 it reports analytics, shows a message and finishes the activity.
     */
    public void yesrequest(int id) {
        doneText.setVisibility(View.GONE);
        doneProgress.setVisibility(View.VISIBLE);
        Utilty.showstatusnet(this);

        if (Utilty.showstatusnet(this)) {

            try {

                retrofit.create(activitydialog.yesservise.class).verifyrequest(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id).enqueue(new Callback<Userrequest>() {
                    @Override
                    public void onResponse(Call<Userrequest> call, Response<Userrequest> response) {
                        // Recorded for any response so that callbacksuccses can resend the
                        // acceptance.
                        requestState = 1;

                        if (response.body() != null) {

                            if (response.body().getErrorCode().toString().equals("1001")) {
                                if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                                    Utilty.Login(activitydialog.this, retrofit, prefManager);
                                }
                            } else {
                                if (response.body().getErrorCode() == 0) {
                                    try {
                                        Map<String, Object> params = new HashMap<String, Object>();
                                        params.put("user", prefManager.Username());
                                        AppMetrica.reportEvent("Yes Request", params);

                                    } catch (Exception e) {

                                    }
                                    Utilty.showmessage(activitydialog.this, "درخواست با موفقیت انجام شد");
                                    activitydialog.this.finish();

                                } else {
                                    Utilty.showmessage(activitydialog.this, response.body().getErrorDescription());
                                }
                            }
                            // Unlike norequest, this reset runs only when the response body is
                            // non-null.
                            doneText.setVisibility(View.VISIBLE);
                            doneProgress.setVisibility(View.GONE);
                            dialogText.setVisibility(View.VISIBLE);
                            dialogProgress.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onFailure(Call<Userrequest> call, Throwable t) {
                        doneText.setVisibility(View.VISIBLE);
                        doneProgress.setVisibility(View.GONE);
                        dialogText.setVisibility(View.VISIBLE);
                        dialogProgress.setVisibility(View.GONE);

                    }

                });
                return;

            } catch (Exception e) {

            }


        }
        doneText.setVisibility(View.VISIBLE);
        doneProgress.setVisibility(View.GONE);
        dialogText.setVisibility(View.VISIBLE);
        dialogProgress.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitydialog2);

        // Enable edge-to-edge mode for dynamic insets
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Decor no longer fits system windows, so the root view is padded by the system-bar insets
        // to keep content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Defaults to HTML rendering unless the extras carry type "1".
        type = "2";
        TextView pay = findViewById(R.id.message);
        confirmLayout = findViewById(R.id.pnj);
        cancelLayout = findViewById(R.id.pnjcancel);
        acceptLayout=findViewById(R.id.relacsept);
        doneLayout = findViewById(R.id.donerell);
        doneText = findViewById(R.id.filterdone);
        cancelText = findViewById(R.id.filtercancel);
        doneProgress = findViewById(R.id.progresstaeed);
        cancelProgress = findViewById(R.id.progresscancell);
        RelativeLayout drop = findViewById(R.id.drop);
        Application application = (Application) getApplication();
        // Must precede any request, because it fills the retrofit field.
        application.getNetComponentjadid("sample_user").inject(this);
        prefManager = new PrefManager(this);
        Intent intent = getIntent();
        message = intent.getExtras().getString("message");
        String usreid = intent.getExtras().getString("usreid");
        orderId = intent.getExtras().getString("orderid");
        checkWeb = intent.getExtras().getBoolean("checkweb");
        productId = intent.getExtras().getString("productid");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (intent.getExtras().getString("type") != null) {
            type = intent.getExtras().getString("type");
        }
        if (intent.getExtras() != null) {
            // Opened from a notification: marks it as read; a NotifId that does not parse as a
            // long is swallowed inside requestcoderead.
            if (intent.getExtras().getBoolean("NotiClick")) {
                requestcoderead(intent.getExtras().getString("NotifId"));
            }
        }
        if (checkWeb) {
            acceptLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
        } else {
            doneLayout.setVisibility(View.GONE);
        }
        webView = findViewById(R.id.wvInfo);
        webView.getSettings().setJavaScriptEnabled(true);
        // Type "1" loads message as a URL inside the WebView, using a plain WebViewClient;
        // otherwise message is rendered as HTML with an empty base URL.
        if (type.equals("1")) {
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(message);
        } else
            webView.loadDataWithBaseURL("", message, "text/html", "UTF-8", "");
        // Exposes the interface to page scripts as the global Android object, passing this
        // activity as both arguments.
        WebAppInterface myWebAppInterface = new WebAppInterface(this, this);
        webView.addJavascriptInterface(myWebAppInterface, "Android");
        // Returning false cancels each draw pass; the listener removes itself once the WebView has
        // a non-zero measured height, so drawing is held back until then.
        webView.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                if (webView.getMeasuredHeight() != 0) {
                                    webView.getViewTreeObserver().removeOnPreDrawListener(this);
                                }
                                return false;
                    }
                });


        // Opens the accept confirmation for the current order; the cancel panel below opens the
        // reject variant.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verificationmodule(true, Integer.parseInt(orderId));
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verificationmodule(false, Integer.parseInt(orderId));
            }
        });
        // The done panel, shown only when checkweb is set, just closes the activity.
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activitydialog.this.finish();
            }
        });
    }

    /**
     * Sends a fire-and-forget read receipt; the response, network failures and parse errors are
     * all ignored.
     */
    public void requestcoderead(String notifyid) {
        try {

            retrofit.create(postserviceread.class).notificationRead(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), Long.parseLong(notifyid)).enqueue(new Callback<Object>() {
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
     * Builds a new dialog on every call and reassigns dialog, dialogText and dialogProgress, so
     * the request callbacks always update the latest dialog.
     */
    public void verificationmodule(boolean accept, int orderId) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View signDailogview = getLayoutInflater().inflate(R.layout.verificationmodule, null);
        mBuilder.setView(signDailogview);
        AppCompatButton yes = signDailogview.findViewById(R.id.yes);
        AppCompatButton no = signDailogview.findViewById(R.id.no);
        RelativeLayout pnjlayout = signDailogview.findViewById(R.id.pnj);
        RelativeLayout radio = signDailogview.findViewById(R.id.radio);
        RadioGroup radioGroup = signDailogview.findViewById(R.id.radiogroup);
        TextView txyesno = signDailogview.findViewById(R.id.txyek);
        dialogProgress = signDailogview.findViewById(R.id.progress);
        RelativeLayout cancel = signDailogview.findViewById(R.id.pnjcancel);
        dialogText = signDailogview.findViewById(R.id.filterdone);
        // The accept variant hides the reason radios; the reject variant shows them and uses a
        // different confirm background.
        if (accept) {
            txyesno.setText("از تایید این درخواست اطمینان دارید ؟");
            dialogText.setText("تایید درخواست");
            pnjlayout.setBackgroundResource(R.drawable.taeed);
            radio.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        } else {
            radio.setVisibility(View.VISIBLE);
            dialogText.setText("رد درخواست");
            pnjlayout.setBackgroundResource(R.drawable.laghv);
            txyesno.setText("از رد این درخواست اطمینان دارید ؟");
            radioGroup.setVisibility(View.VISIBLE);

        }
        // Tints the dialog spinner with the white color field.
        dialogProgress.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dialog = mBuilder.create();
        // A transparent window background lets only the inflated layout's own drawables show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        pnjlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the request runs; a successful response finishes the
                // whole activity.
                if (accept) {
                    dialogText.setVisibility(View.GONE);
                    dialogProgress.setVisibility(View.VISIBLE);
                    yesrequest(orderId);
                } else {
                    // A rejection is sent only after a reason radio has been checked in any dialog
                    // so far; otherwise a prompt is shown.
                    if (reasonSelected) {
                        dialogText.setVisibility(View.GONE);
                        dialogProgress.setVisibility(View.VISIBLE);
                        norequest(orderId, reason);
                    } else Utilty.showmessage(activitydialog.this, "لطفا علت رد رزرو را مشخص کنید !!");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Maps takmil to "1", price to "2" and other to "3"; any other checked id leaves reason
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.takmil) {
                    reason = "1";
                    reasonSelected = true;
                }
                if (checkedId == R.id.other) {
                    reason = "3";
                    reasonSelected = true;
                }
                if (checkedId == R.id.price) {
                    reason = "2";
                    reasonSelected = true;
                }
            }
        });


    }
}
