/*
 * Handles taps on notification actions in a background service: the intent's "data" extra is JSON
 * that is parsed into a Notifmodel, the notification id is reported to the server as read through
 * a Retrofit call, and for the "left" action the notification's action type is mapped to an
 * activity intent that is then started. onHandleIntent must run the dependency injection and
 * create prefManager before requestcode and sendNotification, because both read those fields.
 * sendNotification builds its result in the shared targetIntent field; fillinput and fillinputtour
 * supply default search filters that some cases serialize into extras.
 */
package com.prinelix.mihmansho.Util;

import android.app.IntentService;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Fragment.TestActivity2;
import com.prinelix.mihmansho.Fragment.TestActivity2html;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.loginactivity;
import com.prinelix.mihmansho.Fragment.manageactivity;
import com.prinelix.mihmansho.Fragment.managementtour;
import com.prinelix.mihmansho.Fragment.paymentcredit;
import com.prinelix.mihmansho.Fragment.paymentuseractivity2;
import com.prinelix.mihmansho.Fragment.requestviewactivity;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.uploadimagerequest;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Notifmodel;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * IntentService handles each start intent on its own worker thread, so onHandleIntent and
 * everything it calls run off the UI thread.
 */
public class NotificationIntentService extends IntentService {
    /**
     * Retrofit service for the read report: a POST to the relative path NotificationRead with
     * seven identity headers taken from PrefManager and the notification id as a query parameter;
     * the int city header is sent as its string form.
     */
    private interface postservice {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String passsword, @Header("city") int cty, @Header("version") String version, @Query("id") Long notificationId);
    }

    /**
     * The name passed to super is used for the IntentService's worker thread.
     */
    public NotificationIntentService() {
        super("notificationIntentService");
    }

    /**
     * Set by the switch in sendNotification and then read by the start block at its end, so the
     * chosen intent travels through this field rather than a local.
     */
    Intent targetIntent;
    String notificationData;
    /**
     * Created in onHandleIntent for each handled intent; sendNotification's sign-in checks and
     * requestcode's headers both read it, so it must be set before either runs.
     */
    PrefManager prefManager;

    /**
     * Null until onHandleIntent calls inject on the network component; requestcode dereferences
     * it, so injection has to come first.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Probes for a package by asking PackageManager for its ApplicationInfo: a
     * NameNotFoundException means it is not visible as installed and gives false, any successful
     * lookup gives true.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Maps the notification's action type to one intent, attaches the extras each target reads,
     * and starts it with NEW_TASK; case "305" starts its own intent and returns early instead.
     */
    private void sendNotification(Notifmodel data) {

        String message = data.getSpecificMessage();
        String specificmessage = null;
        String json = "";
        // Normalizes the optional message: a null or empty specific message leaves specificmessage
        // null, so targets get a null extra rather than an empty string, e.g. "" becomes null
        // while "Hi" is passed unchanged.
        if (message != null && !data.getSpecificMessage().equals("")) {
            specificmessage = data.getSpecificMessage();
        }

        switch (data.getActionType()) {
            case "1":
                targetIntent = new Intent(this, MainActivity.class);
                break;
            case "2":
                // Product type "3", "2" and "1" pick touractivity, experiactivity and
                // homeactivityy; the product id must be a decimal string, e.g. "42" becomes the
                // int extra 42, and only the "1" target also gets specificmessage. A type outside
                // these leaves targetIntent as it was.
                if (data.getTypeProduct().equals("3")) {
                    targetIntent = new Intent(this, touractivity.class);
                    targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                }
                if (data.getTypeProduct().equals("2")) {
                    targetIntent = new Intent(this, experiactivity.class);
                    targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                }
                if (data.getTypeProduct().equals("1")) {
                    targetIntent = new Intent(this, homeactivityy.class);
                    targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                    targetIntent.putExtra("specificmessage", specificmessage);
                }


                break;
            case "3":
                // The user id is parsed the same way and sent as the int "id" extra.
                targetIntent = new Intent(this, wall.class);
                targetIntent.putExtra("id", Integer.parseInt(data.getUserId()));
                targetIntent.putExtra("specificmessage", specificmessage);
                break;
            case "4":
                // Builds a default filter first and then overwrites city and state; reversing the
                // order would reset both to 0, since fillinputtour sets them. With city "5" and
                // state "2" the JSON carries city 5, state 2, page 1 and page size 10, and
                // MainActivity receives it under "jsontour" with type "34".
                if (data.getTypeProduct().equals("3")) {
                    Modelinputfiltertour filtertour = new Modelinputfiltertour();
                    fillinputtour(filtertour);
                    filtertour.setCity(Integer.parseInt(data.getCity()));
                    filtertour.setState(Integer.parseInt(data.getState()));
                    json = new Gson().toJson(filtertour);
                    targetIntent = new Intent(this, MainActivity.class);
                    targetIntent.putExtra("type", "34");
                    targetIntent.putExtra("jsontour", json);
                    targetIntent.putExtra("specificmessage", specificmessage);
                }
                // Same construction as type "3", but the JSON goes under "jsonexperience" with
                // type "35".
                if (data.getTypeProduct().equals("2")) {
                    Modelinputfiltertour filterTour = new Modelinputfiltertour();
                    fillinputtour(filterTour);
                    filterTour.setCity(Integer.parseInt(data.getCity()));
                    filterTour.setState(Integer.parseInt(data.getState()));
                    json = new Gson().toJson(filterTour);
                    targetIntent = new Intent(this, MainActivity.class);
                    targetIntent.putExtra("type", "35");
                    targetIntent.putExtra("jsonexperience", json);
                    targetIntent.putExtra("specificmessage", specificmessage);
                }
                if (data.getTypeProduct().equals("1")) {
                    // A non-empty link is passed as "jsonhome" unchanged; only without a link is a
                    // default home filter built from fillinput plus the notification's city and
                    // state.
                    if (data.getLink() != null && !data.getLink().equals("")) {
                        targetIntent = new Intent(this, MainActivity.class);
                        targetIntent.putExtra("type", "33");
                        targetIntent.putExtra("jsonhome", data.getLink());
                        targetIntent.putExtra("specificmessage", specificmessage);

                    } else {
                        Modelinputfilterhome filterHome = new Modelinputfilterhome();
                        fillinput(filterHome);
                        filterHome.setCity(Integer.parseInt(data.getCity()));
                        filterHome.setState(Integer.parseInt(data.getState()));


                        json = new Gson().toJson(filterHome);
                        targetIntent = new Intent(this, MainActivity.class);
                        targetIntent.putExtra("type", "33");
                        targetIntent.putExtra("jsonhome", json);
                        targetIntent.putExtra("specificmessage", specificmessage);
                    }
                }
                break;
            case "5":
                // The signed-in test is true unless the stored ucode or token equals the empty
                // string. Signed in, product id "0" opens managementtour with the product type as
                // an int id (3 here, 2 and 1 below) and any other id opens manageactivity; signed
                // out, loginactivity gets type "1" with the product details as extras.
                if (data.getTypeProduct().equals("3")) {
                    if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                        if (data.getProductId().equals("0")) {
                            targetIntent = new Intent(this, managementtour.class);
                            targetIntent.putExtra("id", 3);
                        } else {
                            targetIntent = new Intent(this, manageactivity.class);
                            targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                            targetIntent.putExtra("subproductid", data.getSubproductId());
                            targetIntent.putExtra("typeproduct", "3");
                        }

                    } else {
                        targetIntent = new Intent(this, loginactivity.class);
                        targetIntent.putExtra("type", "1");
                        targetIntent.putExtra("typeproduct", "3");
                        targetIntent.putExtra("subproductid", data.getSubproductId());
                        // A null product id is replaced by the int 0, otherwise the id string is
                        // passed; the "2" and "1" branches below pass the id string as is.
                        if (data.getProductId() == null) {
                            targetIntent.putExtra("productid", 0);
                        } else {
                            targetIntent.putExtra("productid", data.getProductId());
                        }
                    }
                }
                if (data.getTypeProduct().equals("2")) {
                    if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                        if (data.getProductId().equals("0")) {
                            targetIntent = new Intent(this, managementtour.class);
                            targetIntent.putExtra("id", 2);
                        } else {
                            targetIntent = new Intent(this, manageactivity.class);
                            targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                            targetIntent.putExtra("subproductid", data.getSubproductId());
                            targetIntent.putExtra("typeproduct", "2");

                        }
                    } else {
                        targetIntent = new Intent(this, loginactivity.class);
                        targetIntent.putExtra("type", "1");
                        targetIntent.putExtra("typeproduct", "2");
                        targetIntent.putExtra("subproductid", data.getSubproductId());
                        targetIntent.putExtra("productid", data.getProductId());
                    }
                }
                if (data.getTypeProduct().equals("1")) {
                    if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                        if (data.getProductId().equals("0")) {
                            targetIntent = new Intent(this, managementtour.class);
                            targetIntent.putExtra("id", 1);
                            targetIntent.putExtra("specificmessage", specificmessage);
                        } else {
                            targetIntent = new Intent(this, manageactivity.class);
                            targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                            targetIntent.putExtra("subproductid", data.getSubproductId());
                            targetIntent.putExtra("typeproduct", "1");
                        }

                    } else {
                        targetIntent = new Intent(this, loginactivity.class);
                        targetIntent.putExtra("type", "1");
                        targetIntent.putExtra("typeproduct", "1");
                        targetIntent.putExtra("subproductid", data.getSubproductId());
                        targetIntent.putExtra("productid", data.getProductId());
                    }
                }

                break;

            // Signed in with order id "0", MainActivity gets type "401" when the notification type
            // is "2" and "400" otherwise, plus the notification type under "typemain"; any other
            // order id opens requestviewactivity with the follow-up number, whichever product type
            // is set.
            case "6":
                if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                    if (data.getOrderId().equals("0")) {
                        if (data.getType().equals("2")) {
                            targetIntent = new Intent(this, MainActivity.class);
                            targetIntent.putExtra("typemain", data.getType());
                            targetIntent.putExtra("type", "401");

                        } else {

                            targetIntent = new Intent(this, MainActivity.class);
                            targetIntent.putExtra("typemain", data.getType());
                            targetIntent.putExtra("type", "400");
                        }
                    } else {
                        if (data.getTypeProduct().equals("1")) {
                            targetIntent = new Intent(this, requestviewactivity.class);

                        } else {
                            targetIntent = new Intent(this, requestviewactivity.class);
                        }

                        targetIntent.putExtra("FollowUpNum", data.getFollow_number());
                    }
                    // Added after either signed-in branch, so every signed-in target of this case
                    // receives specificmessage.
                    targetIntent.putExtra("specificmessage", specificmessage);

                } else {
                    // Signed out, loginactivity gets type "2" together with all the order fields
                    // the signed-in branch would have used.
                    targetIntent = new Intent(this, loginactivity.class);
                    targetIntent.putExtra("type", "2");
                    targetIntent.putExtra("typemain", data.getType());
                    targetIntent.putExtra("typeproduct", data.getTypeProduct());
                    targetIntent.putExtra("subproductid", data.getSubproductId());
                    targetIntent.putExtra("orderid", data.getOrderId());
                    targetIntent.putExtra("FollowUpNum", data.getFollow_number());
                }
                break;

            case "7":
                // Cases "7", "8" and "9" use the same sign-in test; signed-out users go to
                // loginactivity with types "3", "4" and "5" respectively.
                if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                    targetIntent = new Intent(this, paymentuseractivity2.class);
                    targetIntent.putExtra("specificmessage", specificmessage);
                } else {
                    targetIntent = new Intent(this, loginactivity.class);
                    targetIntent.putExtra("type", "3");
                    targetIntent.putExtra("typeproduct", data.getTypeProduct());
                    targetIntent.putExtra("subproductid", data.getSubproductId());
                    // The order id is sent under the "productid" key here.
                    targetIntent.putExtra("productid", data.getOrderId());
                }
                break;
            case "8":
                if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                    targetIntent = new Intent(this, paymentcredit.class);
                    targetIntent.putExtra("specificmessage", specificmessage);
                } else {
                    targetIntent = new Intent(this, loginactivity.class);
                    targetIntent.putExtra("type", "4");
                }
                break;
            case "9":
                if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                    if (data.getTypeProduct().equals("3")) {
                        targetIntent = new Intent(this, touractivity.class);
                        targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                        // The boolean "cm" extra is what separates these targets from the plain
                        // product views of case "2".
                        targetIntent.putExtra("cm", true);
                    }
                    if (data.getTypeProduct().equals("2")) {
                        targetIntent = new Intent(this, experiactivity.class);
                        targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                        targetIntent.putExtra("cm", true);
                    }
                    if (data.getTypeProduct().equals("1")) {
                        targetIntent = new Intent(this, homeactivityy.class);
                        targetIntent.putExtra("id", Integer.parseInt(data.getProductId()));
                        targetIntent.putExtra("cm", true);
                        targetIntent.putExtra("specificmessage", specificmessage);
                    }
                } else {
                    targetIntent = new Intent(this, loginactivity.class);
                    targetIntent.putExtra("type", "5");
                    targetIntent.putExtra("typeproduct", data.getTypeProduct());
                    targetIntent.putExtra("productid", data.getProductId());
                }
                break;
            case "10":
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.putExtra("type", "1");
                // This case sends the message under the "message" key, not "specificmessage".
                targetIntent.putExtra("message", specificmessage);


                break;
            case "11":
                if (!("".equals(prefManager.Ucode()) || "".equals(prefManager.Token()))) {
                    targetIntent = new Intent(this, activitydialog.class);
                } else {
                    targetIntent = new Intent(this, loginactivity.class);
                    targetIntent.putExtra("type", "6");
                }
                // These extras are added after the if/else, so activitydialog and loginactivity
                // both receive them.
                targetIntent.putExtra("message", specificmessage);
                targetIntent.putExtra("orderid", data.getOrderId());
                targetIntent.putExtra("userid", data.getUserId());
                targetIntent.putExtra("productid", data.getProductId());
                targetIntent.putExtra("checkweb", false);


                break;
            case "12":
                // Views the notification's link; when the browser package named here is installed
                // the intent is pinned to it, otherwise the system chooses any handler.
                targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink()));
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (isAppInstalled(this, "com.android.chrome")) targetIntent.setPackage("com.android.chrome");


                break;
            case "13":
                // Notification type "2" opens the link in TestActivity2; any other type hands it
                // to MainActivity with type "15".
                if (data.getType().equals("2")) {
                    targetIntent = new Intent(this, TestActivity2.class);
                    targetIntent.putExtra("URL_EXTRA_NAME_STR", data.getLink());
                } else {
                    targetIntent = new Intent(this, MainActivity.class);
                    targetIntent.putExtra("type", "15");
                    targetIntent.putExtra("linkweb", data.getLink());
                }

                break;
            case "14":
                // For this case the HTML content comes from specificmessage, so a null or empty
                // message reaches both targets as null.
                if (data.getType().equals("2")) {
                    targetIntent = new Intent(this, TestActivity2html.class);
                    targetIntent.putExtra("URL_EXTRA_NAME_STR", specificmessage);
                } else {
                    targetIntent = new Intent(this, MainActivity.class);
                    targetIntent.putExtra("type", "15");
                    targetIntent.putExtra("html", specificmessage);
                }

                break;
            case "18":
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.putExtra("type", "18");
                targetIntent.putExtra("specificmessage", specificmessage);


                break;
            case "25":

                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.putExtra("type", "25");
                targetIntent.putExtra("specificmessage", specificmessage);
                break;

            case "26":

                // The intent is pinned to the store package; if that package is missing,
                // startActivity throws ActivityNotFoundException, which the catch at the end of
                // this method absorbs.
                targetIntent = new Intent(Intent.ACTION_EDIT);
                targetIntent.setData(Uri.parse("bazaar://details?id=com.prinelix.mihmansho"));
                targetIntent.setPackage("com.farsitel.bazaar");


                break;
            case "34":
                // A non-empty order id must be numeric because it is parsed to the int
                // "requestid"; without one the request list activity opens instead.
                if (data.getOrderId() != null && !data.getOrderId().isEmpty()) {
                    targetIntent = new Intent(this, uploadimagerequest.class);
                    targetIntent.putExtra("productid", 0);
                    targetIntent.putExtra("requestid", Integer.parseInt(data.getOrderId()));
                    targetIntent.putExtra("name", json);
                } else {
                    targetIntent = new Intent(this, listrequestactivity2.class);
                }
                targetIntent.putExtra("specificmessage", specificmessage);

                break;
            case "85":
                targetIntent = new Intent(this, TestActivity2.class);
                targetIntent.putExtra("URL_EXTRA_NAME_STR", data.getLink());


                break;
            // The action code "303" is forwarded to MainActivity as type "302".
            case "303":
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.putExtra("type", "302");
                break;
            case "304":
                // Defaults to the web store page and switches to the market scheme only if
                // getPackageInfo finds the store package; any exception from that lookup keeps the
                // web URL.
                String url = "https://play.google.com/store/apps/details?id=com.prinelix.mihmansho";
                try {
                    getPackageManager().getPackageInfo("com.android.vending", 0);
                    url = "market://details?id=com.prinelix.mihmansho";
                } catch (Exception e) {
                    // Do nothing
                }
                targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                break;

            case "305":
                // Started right here; targetIntent is left unchanged
                if (isAppInstalled(this, "com.farsitel.bazaar")) {
                    Intent bazaarIntent = new Intent(Intent.ACTION_VIEW);
                    bazaarIntent.setData(Uri.parse("bazaar://details?id=" + "com.prinelix.mihmansho"));
                    bazaarIntent.setPackage("com.farsitel.bazaar");
                    bazaarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(bazaarIntent);
                } else {
                    Intent bazaarIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://cafebazaar.ir/app/?id=" + "com.prinelix.mihmansho"));
                    bazaarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);


                    startActivity(bazaarIntent);
                }
                // Returning here skips the common start block, so nothing else is started and the
                // targetIntent field is left as it was.
                return;
            case "306":
                // The profile URL is the same in both branches; only the package pin differs, so
                // without the app any handler that can view the URL is used.
                if (isAppInstalled(this, "com.instagram.android")) {
                    Uri uri = Uri.parse("http://instagram.com/example_account");
                    targetIntent = new Intent(Intent.ACTION_VIEW, uri);
                    targetIntent.setPackage("com.instagram.android");
                } else {
                    Uri uri = Uri.parse("http://instagram.com/example_account");
                    targetIntent = new Intent(Intent.ACTION_VIEW, uri);
                }
                break;
            case "332":
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.putExtra("type", "332");
                break;
            case "333":
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.putExtra("type", "333");
                break;
            // Unknown action types open MainActivity without extras.
            default:
                targetIntent = new Intent(this, MainActivity.class);
                break;

        }
        // A service context can start an activity only with NEW_TASK; setFlags replaces every flag
        // a case added, e.g. case "304"'s NEW_DOCUMENT, with NEW_TASK alone. A still-null
        // targetIntent falls back to a plain MainActivity launch.
        try {
            if (targetIntent == null) {
                targetIntent = new Intent(this, MainActivity.class);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(targetIntent);
            } else {
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(targetIntent);
            }
        } catch (ActivityNotFoundException e) {
            String str = e.getMessage();
        }
    }

    /**
     * Sets default search filter values for home results: page 1 of size 10, price range 0 to
     * 100000000, and empty attribute and tag lists. Callers overwrite city and state afterwards.
     */
    public void fillinput(Modelinputfilterhome filter) {
        filter.setPageNumber(1);
        filter.setPageSize(10);
        filter.setCategoryId(1);
        filter.setTypeResult(1);
        filter.setTypeSort(2);
        filter.setMinPrice(0);
        filter.setMaxPrice(100000000);
        filter.setPriceclass(0);
        filter.setCountguest(1);
        filter.setCountRoom(-1);
        filter.setFilterAttribute(new ArrayList<>());
        filter.setTag(new ArrayList<>());
        filter.setLastSecond(false);
        filter.setSpecific(0);

    }

    /**
     * Tour counterpart of fillinput with a max price of 1000000; it sets city and state to 0, so
     * callers must apply the notification's values after calling it.
     */
    public void fillinputtour(Modelinputfiltertour filter) {
        filter.setPageNumber(1);
        filter.setPageSize(10);
        filter.setCategoryId(1);
        filter.setTypeResult(1);
        filter.setTypeSort(2);
        filter.setMinPrice(0);
        filter.setMaxPrice(1000000);
        filter.setCity(0);
        filter.setSourceCity(0);
        filter.setDuration(0);
        filter.setTypeCar(0);
        filter.setState(0);
        filter.setTag(new ArrayList<>());
        filter.setSpecific(0);


    }

    /**
     * Runs once for each queued intent on the worker thread: injects dependencies, parses the
     * payload, creates preferences, reports the read, then dispatches on the intent's action.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        ((Application) getApplication()).getNetComponentjadid("sample_user").inject(this);

        // The "data" extra must hold the notification JSON; Gson maps its fields onto Notifmodel.
        notificationData = intent.getExtras().getString("data");


        Notifmodel data = new Gson().fromJson(notificationData, Notifmodel.class);

        prefManager = new PrefManager(getBaseContext());
        // The read report is sent for every action, before the action is inspected; an action
        // other than "left" or "right" causes only this report.
        requestcode(data.getId());
        switch (intent.getAction()) {
            case "left":
                sendNotification(data);
                break;
            case "right":
                // The toast is posted to the main looper so it is shown from the UI thread rather
                // than from the service's worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), "You clicked the right button", Toast.LENGTH_LONG).show();
                    }
                });
                break;

        }
    }

    /**
     * Builds the Retrofit service from the injected instance and enqueues an asynchronous POST
     * carrying the stored identity headers. Both callbacks are empty, so the server's answer does
     * not affect the notification flow.
     */
    public void requestcode(String id) {
        try {
            postservice retro = retrofit.create(postservice.class);
            // The id must parse as a long, e.g. "17" becomes the query id=17; a null or
            // non-numeric id throws NumberFormatException, which the outer catch absorbs, so no
            // request is sent.
            Call<Object> call = retro.notificationRead(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),Long.parseLong(id));
            // enqueue returns at once, so onHandleIntent continues to dispatch before the request
            // finishes.
            call.enqueue(new Callback<Object>() {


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
}
