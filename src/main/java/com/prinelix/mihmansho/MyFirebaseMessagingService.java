/*
 * Turns incoming push messages into on-screen notifications. onMessageReceived builds a
 * PrefManager, injects the Retrofit instance, turns the data map into a Notifmodel with Gson, and
 * then calls sendNotificationintent followed by sendNotification. sendNotificationintent stores
 * the tap target in the shared intent field, chosen by the action type and by whether a saved
 * session exists. sendNotification then either reports the message as read to the server or builds
 * a custom RemoteViews notification. For that notification, images are loaded with Glide on the
 * main looper and the notification is posted from the load callbacks, so the soundUri, channelId
 * and context fields are written before those callbacks read them.
 */
package com.prinelix.mihmansho;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Notifmodel;
import com.prinelix.mihmansho.Util.NotificationIntentService;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag shared by the payload debug lines in onMessageReceived.
     */
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * This initializer is overwritten by the constructor, so every builder's setColor uses
     * #ae35a6, not this value.
     */
    int accentColor = Color.parseColor("#8621c7");
    /**
     * Tap target written by sendNotificationintent and read later by the builders and their image
     * callbacks; it stays a field across messages because the service instance is reused.
     */
    Intent intent;
    PrefManager prefManager;
    @Inject
    Retrofit retrofit;
    /**
     * Glide targets that redraw the custom_push2 views inside the notification posted by
     * simplenottif once each image arrives; they are assigned only there.
     */
    NotificationTarget imageTarget, image2Target;
    /**
     * Set to this at the start of each builder method; the posted Runnables and Glide callbacks
     * reach the application context through it.
     */
    Context context;
    /**
     * Channel id and name picked from the message's sound code: "1001" for sound "1", "1002" for
     * "2", and "1000" for "0" or a missing sound.
     */
    String channelId;
    String channelName;
    PendingIntent pendingIntent;
    /**
     * Last parsed message and its JSON text; notifJson goes into the swipe intent as the "data"
     * extra, and notifModel supplies the NotifId extra.
     */
    Notifmodel notifModel;
    String notifJson;
    /**
     * Sound for the current message, either a raw app resource URI or the system default
     * notification sound, depending on the sound code.
     */
    Uri soundUri = null;
    /**
     * Custom small layout used by simplenottif; the NotificationTargets keep a reference to it so
     * they can redraw its image views.
     */
    RemoteViews smallRemoteViews;


    /**
     * Runs before any message handling, so the accent color every builder uses is fixed here.
     */
    public MyFirebaseMessagingService() {
        accentColor = Color.parseColor("#ae35a6");

    }

    /**
     * Used to route link intents to a specific app only when that app is present.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for a package it can't see; on newer
            // Android versions package visibility rules also decide what counts as visible.
            pm.getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Dispatches a parsed message that already has its tap intent set: action "302" shows nothing
     * and only reports the id to the server, and every other action builds a visible notification.
     */
    private void sendNotification(Notifmodel notifmodel) {

        // Action "302" is a silent read receipt: requestcode posts the id to NotificationRead, and
        // sendNotificationintent's switch has no "302" case, so its default case was the one that
        // ran.
        if (notifmodel.getActionType().equals("302"))
            requestcode(notifmodel.getId());
        else {
            // isBackground is compared as the string "true". Any other value, such as "false" or
            // "1", selects the smaller layout built by notbignottif.
            if (notifmodel.getIsBackground().equals("true"))
                bignottif(notifmodel);
            else notbignottif(notifmodel);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context call the service makes afterwards, including getResources and
        // getSystemService, goes through the ViewPump wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Chooses the activity or external view to open on tap and stores it in the intent field. The
     * choice depends on the action type, the product type and, for account screens, whether
     * PrefManager holds both a Ucode and a Token. Without a session, the login activity gets a
     * "type" extra (1 to 6) plus the ids it needs to continue afterwards.
     */
    private void sendNotificationintent(Notifmodel notifmodel) {
        // specificMessage counts only when it is non-empty; an empty or missing value leaves
        // message null, and null is what the screens below receive.
        String message = null;
        if (notifmodel.getSpecificMessage() != null &&
                !notifmodel.getSpecificMessage().equals(""))
            message = notifmodel.getSpecificMessage();
        // Action types arrive as strings in the data payload, so every case compares text such as
        // "1" or "302", not numbers.
        switch (notifmodel.getActionType()) {
            // Action "1" just opens the main screen, with only the NotiClick and NotifId extras
            // that are added after the switch.
            case "1":
                intent = new Intent(this, MainActivity.class);
                break;
            // Product type "3", "2" or "1" opens that product's detail screen with its numeric id.
            // For example, productId "42" with type "2" opens experiactivity with id 42, and a
            // non-numeric productId makes Integer.parseInt throw.
            case "2":
                if (notifmodel.getTypeProduct().equals("3")) {
                    intent = new Intent(this, touractivity.class);
                    intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                }


                if (notifmodel.getTypeProduct().equals("2")) {
                    intent = new Intent(this, experiactivity.class);
                    intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                }


                // Only the type "1" screen also receives the specific message.
                if (notifmodel.getTypeProduct().equals("1")) {
                    intent = new Intent(this, homeactivityy.class);
                    intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                    intent.putExtra("specificmessage", message);
                    break;
                } else break;
            // Opens a user's wall by numeric user id, together with the specific message.
            case "3":
                intent = new Intent(this, wall.class);
                intent.putExtra("id", Integer.parseInt(notifmodel.getUserId()));
                intent.putExtra("specificmessage", message);
                break;
            // Management deep link. With a session, productId "0" opens the product list for that
            // type (id 3, 2 or 1), and any other id opens that product's management screen with
            // its sub-product. Without a session, the login screen gets type "1" and the ids to
            // resume with.
            case "5":
                if (notifmodel.getTypeProduct().equals("3")) {
                    if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                        // The "0" check runs before parseInt, so the list case never tries to
                        // parse the id.
                        if (notifmodel.getProductId().equals("0")) {
                            intent = new Intent(this, managementtour.class);
                            intent.putExtra("id", 3);
                        } else {
                            intent = new Intent(this, manageactivity.class);
                            intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                            intent.putExtra("subproductid", notifmodel.getSubproductId());
                            intent.putExtra("typeproduct", "3");
                        }
                    } else {
                        // Login type "1" tells the login screen to continue to product management
                        // once sign-in succeeds.
                        intent = new Intent(this, loginactivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("typeproduct", "3");
                        intent.putExtra("subproductid", notifmodel.getSubproductId());

                        if (notifmodel.getProductId() == null) {
                            intent.putExtra("productid", 0);
                        } else intent.putExtra("productid", notifmodel.getProductId());
                        break;
                    }
                }
                // The three product-type checks are separate if statements. A type "3" match falls
                // through the checks for "2" and "1" and leaves the switch at the final break.
                if (notifmodel.getTypeProduct().equals("2")) {
                    if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                        if (notifmodel.getProductId().equals("0")) {
                            intent = new Intent(this, managementtour.class);
                            intent.putExtra("id", 2);
                        } else {
                            intent = new Intent(this, manageactivity.class);
                            intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                            intent.putExtra("subproductid", notifmodel.getSubproductId());
                            intent.putExtra("typeproduct", "2");
                        }
                    } else {
                        intent = new Intent(this, loginactivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("typeproduct", "2");
                        intent.putExtra("subproductid", notifmodel.getSubproductId());
                        intent.putExtra("productid", notifmodel.getProductId());

                        break;
                    }
                }

                // For type "1", only the list case passes the specific message on.
                if (notifmodel.getTypeProduct().equals("1")) {
                    if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                        if (notifmodel.getProductId().equals("0")) {
                            intent = new Intent(this, managementtour.class);
                            intent.putExtra("id", 1);
                            intent.putExtra("specificmessage", message);
                        } else {
                            intent = new Intent(this, manageactivity.class);
                            intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                            intent.putExtra("subproductid", notifmodel.getSubproductId());
                            intent.putExtra("typeproduct", "1");
                        }


                    } else {
                        intent = new Intent(this, loginactivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("typeproduct", "1");
                        intent.putExtra("subproductid", notifmodel.getSubproductId());
                        intent.putExtra("productid", notifmodel.getProductId());

                        break;
                    }
                }
                break;
            // Order deep link, gated on a session. Order id "0" goes to the main screen with type
            // "401" when the message type is "2" and "400" otherwise. Any other order opens the
            // request view by follow-up number. Without a session, the login screen gets type "2"
            // and every id it needs to reopen the order.
            case "6":
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    // getOrderId and getType are compared directly, so these branches expect both
                    // fields to be present in the payload.
                    if (notifmodel.getOrderId().equals("0")) {
                        if (notifmodel.getType().equals("2")) {
                            intent = new Intent(this, MainActivity.class);
                            intent.putExtra("typemain", notifmodel.getType());
                            intent.putExtra("type", "401");
                            intent.putExtra("specificmessage", message);
                            break;
                        } else {
                            intent = new Intent(this, MainActivity.class);
                            intent.putExtra("typemain", notifmodel.getType());
                            intent.putExtra("type", "400");
                            intent.putExtra("specificmessage", message);
                            break;
                        }
                    } else {
                        if (notifmodel.getTypeProduct().equals("1")) {
                            intent = new Intent(this, requestviewactivity.class);
                        } else intent = new Intent(this, requestviewactivity.class);
                        intent.putExtra("FollowUpNum", notifmodel.getFollow_number());
                        intent.putExtra("specificmessage", message);

                        break;
                    }
                } else {

                    // typemain carries the message type, so after login the same "400" or "401"
                    // choice can be made again.
                    intent = new Intent(this, loginactivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("typemain", notifmodel.getType());
                    intent.putExtra("typeproduct", notifmodel.getTypeProduct());
                    intent.putExtra("subproductid", notifmodel.getSubproductId());
                    intent.putExtra("orderid", notifmodel.getOrderId());
                    intent.putExtra("FollowUpNum", notifmodel.getFollow_number());

                    break;
                }
            // Payment screen when a session exists, otherwise login type "3". In that case the
            // order id travels under the "productid" key.
            case "7":
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    intent = new Intent(this, paymentuseractivity2.class);
                    intent.putExtra("specificmessage", message);
                    break;
                } else {
                    intent = new Intent(this, loginactivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("typeproduct", notifmodel.getTypeProduct());
                    intent.putExtra("subproductid", notifmodel.getSubproductId());
                    intent.putExtra("productid", notifmodel.getOrderId());

                    break;
                }

            // Credit screen when a session exists, otherwise login type "4" with no extra ids.
            case "8":
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    intent = new Intent(this, paymentcredit.class);
                    intent.putExtra("specificmessage", message);
                    break;
                } else {
                    intent = new Intent(this, loginactivity.class);
                    intent.putExtra("type", "4");
                    break;
                }

            // Like action "2", but it needs a session and sets "cm" to true on the product screen.
            // Without a session, login type "5" gets the product type and id.
            case "9":
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {

                    if (notifmodel.getTypeProduct().equals("3")) {
                        intent = new Intent(this, touractivity.class);
                        intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                        // The "cm" flag marks that the product screen was opened from this action
                        // rather than from action "2".
                        intent.putExtra("cm", true);
                    }


                    if (notifmodel.getTypeProduct().equals("2")) {
                        intent = new Intent(this, experiactivity.class);
                        intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                        intent.putExtra("cm", true);
                    }


                    if (notifmodel.getTypeProduct().equals("1")) {
                        intent = new Intent(this, homeactivityy.class);
                        intent.putExtra("id", Integer.parseInt(notifmodel.getProductId()));
                        intent.putExtra("cm", true);
                        intent.putExtra("specificmessage", message);
                        break;
                    } else break;
                } else {
                    intent = new Intent(this, loginactivity.class);
                    intent.putExtra("type", "5");
                    intent.putExtra("typeproduct", notifmodel.getTypeProduct());
                    intent.putExtra("productid", notifmodel.getProductId());
                    break;
                }

            // Unlike most cases, the message goes under the "message" key, not "specificmessage".
            case "10":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("message", message);
                break;
            // The target is chosen by session, but the extras after it are added to whichever
            // screen was picked. "checkweb" is always false here, and without a session the login
            // screen gets type "6".
            case "11":
                if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
                    intent = new Intent(this, activitydialog.class);
                } else {
                    intent = new Intent(this, loginactivity.class);
                    intent.putExtra("type", "6");
                }
                intent.putExtra("message", message);
                intent.putExtra("orderid", notifmodel.getOrderId());
                intent.putExtra("userid", notifmodel.getUserId());
                intent.putExtra("productid", notifmodel.getProductId());
                intent.putExtra("checkweb", false);
                break;
            case "12":
                // The view intent is restricted to the Chrome package where it is installed.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notifmodel.getLink()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (isAppInstalled(this, "com.android.chrome")) intent.setPackage("com.android.chrome");
                break;

            // Message type "2" opens the link in the TestActivity2 screen. Any other type hands
            // the link to the main screen as "linkweb" with type "15".
            case "13":
                if (notifmodel.getType().equals("2")) {
                    intent = new Intent(this, TestActivity2.class);
                    intent.putExtra("URL_EXTRA_NAME_STR", notifmodel.getLink());
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("type", "15");
                    intent.putExtra("linkweb", notifmodel.getLink());
                }
                break;

            // Same split as action "13", but the specific message is passed as HTML content
            // instead of a link.
            case "14":
                if (notifmodel.getType().equals("2")) {
                    intent = new Intent(this, TestActivity2html.class);
                    intent.putExtra("URL_EXTRA_NAME_STR", message);
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("type", "15");
                    intent.putExtra("html", message);
                }
                break;

            // Opens the link in TestActivity2 with no check on the message type.
            case "85":

                intent = new Intent(this, TestActivity2.class);
                intent.putExtra("URL_EXTRA_NAME_STR", notifmodel.getLink());
                break;

            // Actions "18", "25", "332" and "333" pass their own code to the main screen as
            // "type", and action "303" passes "302".
            case "18":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "18");
                intent.putExtra("specificmessage", message);
                break;

            case "25":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "25");
                intent.putExtra("specificmessage", message);
                break;

            case "26":
                // Opens this app's page in the store app by package name, using ACTION_EDIT on
                // that store's URI scheme.
                intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=" + "com.prinelix.mihmansho"));
                intent.setPackage("com.farsitel.bazaar");
                break;

            case "303":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "302");
                break;

            case "304":
                // Starts from the https store page, and switches to the market: scheme only when
                // getPackageInfo finds the store package.
                String marketUri = "https://play.google.com/store/apps/details?id=" + "com.prinelix.mihmansho";
                try {
                    PackageManager packageManager = this.getPackageManager();
                    packageManager.getPackageInfo("com.android.vending", 0);
                    marketUri = "market://details?id=" + "com.prinelix.mihmansho";
                } catch (Exception e) {
                    // Google Play is not installed, so the web address is used instead
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case "305":
                String bazaarPackage = "com.farsitel.bazaar";
                if (isAppInstalled(this, bazaarPackage)) {
                    // Bazaar is installed: open the app page in it
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=" + "com.prinelix.mihmansho"));
                    intent.setPackage("com.farsitel.bazaar");
                } else {
                    // Bazaar is not installed: open the app page on the web
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://cafebazaar.ir/app/?id=" + "com.prinelix.mihmansho"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;

            case "306":
                // The profile name is fixed. The presence check only decides whether the view
                // intent is pinned to that app's package; the URI is the same either way.
                String id = "example_page";
                // Check if the Instagram app exists on the phone
                if (isAppInstalled(this, "com.instagram.android")) {
                    Uri uri = Uri.parse("http://instagram.com/" + id);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.instagram.android");
                } else {
                    Uri uri = Uri.parse("http://instagram.com/" + id);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                }
                break;

            case "332":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "332");
                break;

            case "333":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "333");
                break;

            // With an order id, opens the image upload screen for that request (product id 0,
            // empty name). Without one, it opens the request list. The order id must be a decimal
            // string for parseInt.
            case "34":
                if (notifmodel.getOrderId() != null && !notifmodel.getOrderId().isEmpty()) {
                    intent = new Intent(this, uploadimagerequest.class);
                    intent.putExtra("productid", 0);
                    intent.putExtra("requestid", Integer.parseInt(notifmodel.getOrderId()));
                    intent.putExtra("name", "");
                    intent.putExtra("specificmessage", message);
                    break;
                } else {
                    intent = new Intent(this, listrequestactivity2.class);
                    intent.putExtra("specificmessage", message);
                    break;
                }


            // Search deep link. The main screen receives a filter serialized with Gson: type "34"
            // with jsontour for product type "3", "35" with jsonexperience for "2", and "33" with
            // jsonhome for "1".
            case "4":
                if (notifmodel.getTypeProduct().equals("3")) {
                    // The tour filter starts from the fillinputtour defaults, and then city and
                    // state are overwritten from the payload, so both must parse as ints.
                    Modelinputfiltertour filtertour = new Modelinputfiltertour();
                    fillinputtour(filtertour);
                    filtertour.setCity(Integer.parseInt(notifmodel.getCity()));
                    filtertour.setState(Integer.parseInt(notifmodel.getState()));
                    Gson gson = new Gson();
                    String strobjects = gson.toJson(filtertour);

                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("type", "34");
                    intent.putExtra("jsontour", strobjects);
                    intent.putExtra("specificmessage", message);

                }
                if (notifmodel.getTypeProduct().equals("2")) {
                    Modelinputfiltertour filtertour = new Modelinputfiltertour();
                    fillinputtour(filtertour);
                    filtertour.setCity(Integer.parseInt(notifmodel.getCity()));
                    filtertour.setState(Integer.parseInt(notifmodel.getState()));
                    Gson gson = new Gson();
                    String strobjects = gson.toJson(filtertour);

                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("type", "35");
                    intent.putExtra("jsonexperience", strobjects);
                    intent.putExtra("specificmessage", message);

                }
                // For homes, a non-empty link is passed through unchanged as the jsonhome value.
                // Otherwise a filter built from the fillinput defaults plus city and state is
                // used.
                if (notifmodel.getTypeProduct().equals("1")) {
                    if (notifmodel.getLink() == null || notifmodel.getLink().equals("")) {
                        Modelinputfilterhome filterhome = new Modelinputfilterhome();
                        fillinput(filterhome);
                        filterhome.setCity(Integer.parseInt(notifmodel.getCity()));
                        filterhome.setState(Integer.parseInt(notifmodel.getState()));
                        Gson gson = new Gson();
                        String strobjects = gson.toJson(filterhome);

                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("type", "33");
                        intent.putExtra("jsonhome", strobjects);
                        intent.putExtra("specificmessage", message);
                        break;

                    } else {
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("type", "33");
                        intent.putExtra("jsonhome", notifmodel.getLink());
                        intent.putExtra("specificmessage", message);
                        break;
                    }

                } else break;

            // Unknown action types open the main screen.
            default:
                intent = new Intent(this, MainActivity.class);
        }

        try {
            // A null intent here gets a plain main screen without the NotiClick and NotifId
            // extras.
            if (intent == null) {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // NotifId comes from the notifModel field; onMessageReceived passes that same
                // object in as notifmodel. setFlags replaces any flags added in the switch, so
                // only FLAG_ACTIVITY_NEW_TASK remains after this.
                intent.putExtra("NotiClick", true);
                intent.putExtra("NotifId", notifModel.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    /**
     * Posts a fixed-text notification with the default2 raw sound. On Android O and later it first
     * creates a high-importance channel with lights, vibration and that sound, and points the
     * builder at it.
     */
    private void showNotification() {

        final String CHANNEL_ID = "default_notification_channel_id";
        // An android.resource URI naming the raw resource lets the channel and builder play a
        // sound bundled with the app.
        Uri sound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.default2);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle("Test")
                        .setSound(sound)
                        .setContentText("Hello! This is my first pushnotification");


        NotificationManager mNotificationManager
                = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 (O) onward. Older versions take the sound from the
        // builder's setSound instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel(
                    "NOTIFICATION_CHANNEL_ID",
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setSound(sound, attributes);
            mBuilder.setChannelId("NOTIFICATION_CHANNEL_ID");
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Casting the millisecond clock to int keeps its low 32 bits, so calls made at different
        // moments get different ids and don't replace each other.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());

    }

    /**
     * Entry point for every push the Firebase library delivers to this service. It must set up
     * prefManager and inject retrofit before any routing or server call, since both are used right
     * after.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        // A fresh PrefManager is created per message, so the session check in
        // sendNotificationintent reads the stored values as they are at that moment.
        prefManager = new PrefManager(this);

        ((Application) this.getApplication()).getNetComponentjadid("example_user")
                .inject(this);

        // Only data messages are handled; a message whose data map is empty skips parsing.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // The data map is all strings, so JSONObject gives a flat JSON object, and Gson maps
            // its keys onto Notifmodel's fields.
            JSONObject payload = new JSONObject(remoteMessage.getData());
            notifJson = payload.toString();
            Gson gson = new Gson();
            notifModel = gson.fromJson(notifJson, Notifmodel.class);
        }

        // sendNotificationintent must run before sendNotification. bignottif and notbignottif copy
        // the intent field for their image callbacks, so the tap target has to be in place before
        // any load is posted.
        if (notifModel == null) return;
        sendNotificationintent(notifModel);
        sendNotification(notifModel);


    }

    /**
     * Reports a notification id as read. It sends the saved credentials, city and version as
     * headers and the id as a query parameter. The reply is ignored.
     */
    public void requestcode(String id) {


        try {

            // Long.parseLong throws on a non-numeric id. The surrounding catch then swallows the
            // error, so no request goes out.
            retrofit.create(postservice.class).notificationRead(prefManager.Ucode(),
                    prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                    prefManager.getcity(),
                    prefManager.getVersion(), Long.parseLong(id)).enqueue(new Callback<Object>() {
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
     * Retrofit call definition for the read report; the Retrofit instance injected in
     * onMessageReceived creates the implementation.
     */
    private interface postservice {
        /**
         * POST to the NotificationRead path relative to the injected Retrofit base URL, with the
         * response body read as a plain Object.
         */
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode,
                               @Header("Token") String token,
                               @Header("IMEI") String IMEI,
                               @Header("username") String username,
                               @Header("password") String password,
                               @Header("city") int city,
                               @Header("version") String version,
                               @Query("id") Long id);
    }

    public void bignotif2(Notifmodel notifmodel) {
    }

    /**
     * Builds the large-picture notification. It fills the custom_push_big layout with title and
     * text, picks sound and channel, and then posts Glide loads on the main looper. When reached
     * from sendNotification, isBackground is "true", so the icon callbacks only place images. The
     * notification itself is posted by the big-picture load at the end.
     */
    public void bignottif(Notifmodel notifmodel) {
        context = this;
        final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_push_big);
        String text = notifmodel.getMessage();
        remoteViews.setTextViewText(R.id.title, notifmodel.getTitle());
        // Messages longer than 100 characters are cut to their first 100 and then get " ..."
        // added. A 150-character message becomes 104 characters, and a null message stays null.
        if (text != null && text.length() > 100) {
            text = text.substring(0, 100);
            text += " ...";
        }

        remoteViews.setTextViewText(R.id.text, text);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_mihmansho);

        // Used as the tap target below API 31. It goes to NotificationIntentService with action
        // "left" and the full message JSON as "data".
        Intent swipeIntent = new Intent(this, NotificationIntentService.class);
        swipeIntent.setAction("left");
        swipeIntent.putExtra("data", notifJson);

        // A sound code other than "0", "1" or "2" matches no branch, and the three fields keep
        // their values from the previous message.
        if (notifmodel.getSound() != null) {
            if (notifmodel.getSound().equals("1")) {
                soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.default1);
                channelId = "1001";
                channelName = "Default1";
            }
            if (notifmodel.getSound().equals("2")) {
                soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.default2);
                channelId = "1002";
                channelName = "Default2";
            }
            if (notifmodel.getSound().equals("0")) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                channelId = "1000";
                channelName = "Default";
            }
        } else {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channelId = "1000";
            channelName = "Default";
        }

        // Android keeps a channel's sound from its first creation, and later calls with the same
        // id don't change it. That is why each sound code has its own channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating a channel that already exists does not duplicate it, so calling this for
            // every message is harmless.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setSound(soundUri, attributes);

            mNotifyMgr.createNotificationChannel(mChannel);
        }

        // Per-message copies of the tap target, sound and channel for the image callbacks below.
        final Intent tapIntent = intent;
        final Uri notifSound = soundUri;
        final String notifChannel = channelId;

        // A non-null icon is loaded, cropped to a circle and placed in R.id.image; this load posts
        // no notification.
        if (notifmodel.getIcon() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(notifmodel.getIcon()).asBitmap().transform(new CircleTransform(context)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            remoteViews.setImageViewBitmap(R.id.image, bitmap);
                        }

                    });
                }
            });

        }

        // Loads the icon again when no small icon is requested. The notification is posted from
        // the callback only for non-background messages.
        if (!notifmodel.getIs_small_icon()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(notifmodel.getIcon()).asBitmap().transform(new CircleTransform(context)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            remoteViews.setImageViewBitmap(R.id.image, bitmap);
                            // A background message ends here with only the image set, because its
                            // notification comes from the big-picture load.
                            if (!notifmodel.getIsBackground().equals("true")) {

                                PendingIntent pendingIntent;
                                // API 31 and later get an immutable activity PendingIntent for the
                                // tap target. Older versions route the tap through the one-shot
                                // service intent instead.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), intent, PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    // The message id, parsed as an int, is the request code.
                                    // Messages with different ids therefore get separate
                                    // PendingIntents.
                                    pendingIntent = PendingIntent.getService(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), swipeIntent, PendingIntent.FLAG_ONE_SHOT);
                                }

                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                // The channel id passed to the constructor is replaced by
                                // setChannelId. The custom layout is shown as the expanded view,
                                // and the title and text serve as the collapsed content.
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "default_notification_channel_id")
                                        .setSmallIcon(R.drawable.ic_launcher_background)
                                        .setCustomBigContentView(remoteViews)
                                        .setContentTitle(notifmodel.getTitle())
                                        .setContentText(notifmodel.getMessage())
                                        .setAutoCancel(true)
                                        .setPriority(Notification.PRIORITY_MAX)
                                        .setColor(accentColor)
                                        .setSound(soundUri)
                                        .setChannelId(channelId)
                                        .setContentIntent(pendingIntent);
                                // The notification id is the message id, so a second message with
                                // id "57" replaces the one already shown under 57.
                                mNotifyMgr.notify(Integer.parseInt(notifmodel.getId()), builder.build());
                            }

                        }

                    });
                }
            });
        }
        if (notifmodel.getIs_small_icon()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(notifmodel.getSmall_icon()).asBitmap().transform(new CircleTransform(context)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            remoteViews.setImageViewBitmap(R.id.image2, bitmap);
                            if (!notifmodel.getIsBackground().equals("true")) {

                                PendingIntent pendingIntent;
                                if (Build.VERSION.SDK_INT >= 31) {
                                    pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), intent, PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent = PendingIntent.getService(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), swipeIntent, PendingIntent.FLAG_ONE_SHOT);
                                }

                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "default_notification_channel_id")
                                        .setSmallIcon(R.drawable.ic_launcher_background)
                                        .setCustomBigContentView(remoteViews)
                                        .setContentTitle(notifmodel.getTitle())
                                        .setContentText(notifmodel.getMessage())
                                        .setAutoCancel(true)
                                        .setPriority(Notification.PRIORITY_MAX)
                                        .setColor(accentColor)
                                        .setSound(soundUri)
                                        .setChannelId(channelId)
                                        .setContentIntent(pendingIntent);
                                mNotifyMgr.notify(Integer.parseInt(notifmodel.getId()), builder.build());
                            }
                        }
                    });
                }
            });
        }


        // Loads the large picture through Utilty.sizepic with "310". When it arrives, it fills
        // R.id.big and posts the notification.
        if (notifmodel.getIsBackground().equals("true")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(Utilty.sizepic(notifmodel.getImage(), "310")).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            PendingIntent pendingIntent;
                            if (Build.VERSION.SDK_INT >= 31) {
                                // Uses the per-message tapIntent copy, so a later message that
                                // rewrites the intent field can't change this notification's
                                // target.
                                pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this.context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), tapIntent, PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent = PendingIntent.getService(MyFirebaseMessagingService.this.context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), swipeIntent, PendingIntent.FLAG_ONE_SHOT);
                            }
                            // The picture is set into the RemoteViews before build(), so the
                            // posted notification contains it.
                            remoteViews.setImageViewBitmap(R.id.big, bitmap);
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "default_notification_channel_id")
                                    .setSmallIcon(R.drawable.ic_launcher_background)
                                    .setCustomBigContentView(remoteViews)
                                    .setContentTitle(notifmodel.getTitle())
                                    .setContentText(notifmodel.getMessage())
                                    .setPriority(Notification.PRIORITY_MAX)
                                    .setAutoCancel(true)
                                    .setColor(accentColor)
                                    .setSound(notifSound)
                                    .setChannelId(notifChannel)
                                    .setContentIntent(pendingIntent);


                            // Any icon callback that finishes after this updates only the
                            // RemoteViews object and does not post again.
                            mNotifyMgr.notify(Integer.parseInt(notifmodel.getId()), builder.build());

                        }

                    });
                }
            });
        }
    }

    /**
     * Default home search filter: first page of 10, category 1, result type 1, sort 2, and price 0
     * to 100000000. Callers then overwrite city and state from the payload.
     */
    public void fillinput(Modelinputfilterhome obj) {
        obj.setPageNumber(1);
        obj.setPageSize(10);
        obj.setCategoryId(1);//دسته بندی های استفاده شده
        obj.setTypeResult(1);
        obj.setTypeSort(2);
        obj.setMinPrice(0);
        obj.setMaxPrice(100000000);
        obj.setPriceclass(0);

        obj.setCountguest(1);
        // Guest count 1 and room count -1 are the defaults the home filter is serialized with.
        obj.setCountRoom(-1);


        obj.setFilterAttribute(new ArrayList<>());
        obj.setTag(new ArrayList<>());

        obj.setLastSecond(false);
        obj.setSpecific(0);

    }

    /**
     * Default tour or experience filter: first page of 10, category 1, result type 1, sort 2, and
     * price 0 to 1000000, with all location, duration and car fields at 0.
     */
    public void fillinputtour(Modelinputfiltertour obj) {

        obj.setPageNumber(1);
        obj.setPageSize(10);
        obj.setCategoryId(1);//دسته بندی های استفاده شده
        obj.setTypeResult(1);
        obj.setTypeSort(2);
        obj.setMinPrice(0);
        obj.setMaxPrice(1000000);
        // City and state are cleared here and then set by the caller from the payload.
        obj.setCity(0);
        obj.setSourceCity(0);
        obj.setDuration(0);
        obj.setTypeCar(0);
        obj.setState(0);

        obj.setTag(new ArrayList<>());

        obj.setSpecific(0);
    }

    /**
     * Builds the notification with the smaller custom_notbig_push layout. Reached from
     * sendNotification, isBackground is not "true", so the icon and small-icon callbacks are the
     * ones that post the notification.
     */
    public void notbignottif(Notifmodel notifmodel) {
        context = this;
        final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notbig_push);
        String text = notifmodel.getMessage();
        remoteViews.setTextViewText(R.id.title, notifmodel.getTitle());
        // A null message becomes an empty string, and longer text is cut to its first 100
        // characters with " ..." added.
        if (text != null) {
            if (text.length() > 100) {
                text = text.substring(0, 100);
                text += " ...";
            }
        } else text = "";

        remoteViews.setTextViewText(R.id.text, text);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_mihmansho);
        Intent swipeIntent = new Intent(this, NotificationIntentService.class);
        swipeIntent.setAction("left");
        swipeIntent.putExtra("data", notifJson);


        if (notifmodel.getSound() != null) {
            if (notifmodel.getSound().equals("1")) {
                soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.default1);
                channelId = "1001";
                channelName = "Default1";
            }
            if (notifmodel.getSound().equals("2")) {
                soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.default2);
                channelId = "1002";
                channelName = "Default2";
            }
            if (notifmodel.getSound().equals("0")) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                channelId = "1000";
                channelName = "Default";
            }
        } else {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channelId = "1000";
            channelName = "Default";
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();


            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setSound(soundUri, attributes);

            mNotifyMgr.createNotificationChannel(mChannel);
        }

        // Per-message copies of the tap target, sound and channel for the image callbacks below.
        final Intent tapIntent = intent;
        final Uri notifSound = soundUri;
        final String notifChannel = channelId;

        // Sets the circle-cropped icon into R.id.image; the notification is posted by one of the
        // two loads that follow.
        if (notifmodel.getIcon() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(notifmodel.getIcon()).asBitmap().transform(new CircleTransform(context)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            remoteViews.setImageViewBitmap(R.id.image, bitmap);
                        }

                    });
                }
            });

        }

        // With no small icon requested, this load posts the notification. The icon is drawn into
        // R.id.image, using the copies of the tap target, sound and channel made for this message.
        if (!notifmodel.getIs_small_icon()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(notifmodel.getIcon()).asBitmap().transform(new CircleTransform(context)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            onResourceReady(null, null);
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            remoteViews.setImageViewBitmap(R.id.image, bitmap);
                            // For messages reached through sendNotification this check always
                            // passes, because background messages go to bignottif.
                            if (!notifmodel.getIsBackground().equals("true")) {

                                PendingIntent pendingIntent;
                                if (Build.VERSION.SDK_INT >= 31) {
                                    pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), tapIntent, PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent = PendingIntent.getService(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), swipeIntent, PendingIntent.FLAG_ONE_SHOT);
                                }

                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "default_notification_channel_id")
                                        .setSmallIcon(R.drawable.ic_launcher_background)
                                        .setCustomBigContentView(remoteViews)
                                        .setContentTitle(notifmodel.getTitle())
                                        .setContentText(notifmodel.getMessage())
                                        .setAutoCancel(true)
                                        .setPriority(Notification.PRIORITY_MAX)
                                        .setColor(accentColor)
                                        .setSound(notifSound)
                                        .setChannelId(notifChannel)
                                        .setContentIntent(pendingIntent);
                                mNotifyMgr.notify(Integer.parseInt(notifmodel.getId()), builder.build());

                            }

                        }

                    });
                }
            });
        }
        // With a small icon requested, the small_icon address is loaded into R.id.image2 instead,
        // and this callback posts the notification. A failed load also posts it, without the
        // picture.
        if (notifmodel.getIs_small_icon()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(notifmodel.getSmall_icon()).asBitmap().transform(new CircleTransform(context)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            onResourceReady(null, null);
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            remoteViews.setImageViewBitmap(R.id.image2, bitmap);
                            if (!notifmodel.getIsBackground().equals("true")) {

                                PendingIntent pendingIntent;
                                if (Build.VERSION.SDK_INT >= 31) {
                                    pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), tapIntent, PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent = PendingIntent.getService(context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), swipeIntent, PendingIntent.FLAG_ONE_SHOT);
                                }

                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "default_notification_channel_id")
                                        .setSmallIcon(R.drawable.ic_launcher_background)
                                        .setCustomBigContentView(remoteViews)
                                        .setContentTitle(notifmodel.getTitle())
                                        .setContentText(notifmodel.getMessage())
                                        .setAutoCancel(true)
                                        .setPriority(Notification.PRIORITY_MAX)
                                        .setColor(accentColor)
                                        .setSound(notifSound)
                                        .setChannelId(notifChannel)
                                        .setContentIntent(pendingIntent);
                                mNotifyMgr.notify(Integer.parseInt(notifmodel.getId()), builder.build());

                            }

                        }

                    });
                }
            });
        }

        // Reached only if this method is called directly with isBackground "true"; it mirrors the
        // big-picture load in bignottif.
        if (notifmodel.getIsBackground().equals("true")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).load(Utilty.sizepic(notifmodel.getImage(), "310")).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            PendingIntent pendingIntent;
                            if (Build.VERSION.SDK_INT >= 31) {
                                pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this.context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), intent, PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent = PendingIntent.getService(MyFirebaseMessagingService.this.context.getApplicationContext(), Integer.parseInt(notifmodel.getId()), swipeIntent, PendingIntent.FLAG_ONE_SHOT);
                            }
                            remoteViews.setImageViewBitmap(R.id.big, bitmap);
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "default_notification_channel_id")
                                    .setSmallIcon(R.drawable.ic_launcher_background)
                                    .setCustomBigContentView(remoteViews)
                                    .setContentTitle(notifmodel.getTitle())
                                    .setContentText(notifmodel.getMessage())
                                    .setPriority(Notification.PRIORITY_MAX)
                                    .setAutoCancel(true)
                                    .setColor(accentColor)
                                    .setSound(soundUri)
                                    .setChannelId(channelId)
                                    .setContentIntent(pendingIntent);


                            mNotifyMgr.notify(Integer.parseInt(notifmodel.getId()), builder.build());

                        }

                    });
                }
            });
        }
    }

    /**
     * Called by the messaging library when the device's registration token changes.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("newToken", token);
        // The token is stored under the key "fb" in the private preferences file "_", and apply
        // writes it in the background.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", token).apply();
    }

    /**
     * Posts a notification with the custom_push2 layout and then lets Glide fill the icon views
     * through NotificationTargets. Each target updates notification id 0 once its image loads.
     */
    public void simplenottif(Notifmodel notifmodel) {
        context = this;
        smallRemoteViews = new RemoteViews(getPackageName(), R.layout.custom_push2);
        smallRemoteViews.setTextViewText(R.id.title, notifmodel.getTitle());
        smallRemoteViews.setTextViewText(R.id.text, notifmodel.getMessage());
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setContent makes the custom layout the collapsed view, and setContentIntent uses the
        // pendingIntent field.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_mihmansho)
                .setContent(smallRemoteViews)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Fixed id 0 means each call replaces the previous simple notification; the targets below
        // refresh that same id.
        notificationManager.notify(0, builder.build());
        // Each target keeps the notification and the layout it shows, so a finished load redraws
        // its image view and posts id 0 again.
        imageTarget = new NotificationTarget(context, smallRemoteViews, R.id.image, notification, 0);
        image2Target = new NotificationTarget(context, smallRemoteViews, R.id.image2, notification, 0);
        Handler handler = new Handler(Looper.getMainLooper());
        // Glide loads are started on the main looper, because this service method runs off the
        // main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(context.getApplicationContext())
                        .load(notifmodel.getIcon()).asBitmap().transform(new CircleTransform(context))
                        .into(imageTarget);
            }
        });

        // When a small icon is requested, the second image view gets a circle-cropped load too.
        if (notifmodel.getIs_small_icon()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext())
                            .load(notifmodel.getIcon()).asBitmap().transform(new CircleTransform(context))
                            .into(image2Target);
                }
            });
        }


    }


    /**
     * Glide transformation that turns a bitmap into a circle cut from its centered square. The
     * icon loads use it so every icon appears round.
     */
    public static class CircleTransform extends BitmapTransformation {
        public CircleTransform(Context context) {
            super(context);
        }

        /**
         * Returns a new bitmap and never changes the source; a null source gives null.
         */
        private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The square side is the shorter edge, and the offsets center it. A 200x120 image
            // gives size 120, x 40 and y 0, so columns 40 to 159 are kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // A pooled bitmap of the right size is reused when one is free; otherwise a new
            // ARGB_8888 bitmap with alpha is allocated for the transparent corners.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the squared source into whatever is drawn. Drawing a circle
            // therefore leaves only the circular part of the image, and the corners stay
            // transparent.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Centre and radius are both half the side; for size 120 the circle is centred at (60,
            // 60) with radius 60.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        /**
         * The requested output size is ignored; the result is always a square as wide as the
         * source's shorter edge.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        /**
         * Glide includes this id in its cache key, so every CircleTransform result shares one key
         * for the same source.
         */
        @Override
        public String getId() {
            return getClass().getName();
        }
    }


}
