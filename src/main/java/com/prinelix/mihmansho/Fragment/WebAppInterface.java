/*
 * Lets JavaScript in a WebView drive the native app. Each @JavascriptInterface method turns a page
 * call into one of three things: an Intent to an app screen, an EventBus post, or finishing the
 * hosting activity. Most methods start an explicit Intent on the stored context, carrying a string
 * "type" code and the page's arguments as extras, and the integer or string arguments pick the
 * screen. The constructor sets context, activity and prefManager once, and every method shares
 * them. Orders reads the stored login values from PrefManager. Download first checks storage
 * permission, then checks that the file name stays inside the public Downloads directory, then
 * downloads in the background and opens the saved file as a PDF.
 */
package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.refreshcalendar;
import com.prinelix.mihmansho.event.showlist;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class WebAppInterface {

    Context context;
    Activity activity;
    PrefManager prefManager;
    public Long downloadId;
    private BroadcastReceiver downloadCompleteReceiver;
    /**
     * If c is null, all three fields stay null, activity included even when one is passed, so
     * every bridge method needs a non-null context at construction.
     */
    public WebAppInterface(Context c, Activity activity) {
        if (c != null){
            context = c;
            prefManager = new PrefManager(context);
            this.activity = activity;
        }
    }

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void ShowCalendar(String typeid, String type) {
        // This static flag on custom_calender2 is reset before the screen opens, so it does not
        // keep a value from an earlier call.
        custom_calender2.jadid = false;
        Intent intent = new Intent(context, fragactivity.class);
        intent.putExtra("id", 4);
        intent.putExtra("type", Integer.parseInt(type));
        intent.putExtra("idd", Integer.parseInt(typeid));
        context.startActivity(intent);
    }

    /**
     * productType selects the screen (1, 2 or 3) and id is passed on as its "id". Any other
     * productType does nothing.
     */
    @JavascriptInterface
    public void Detail(int id, int productType) {
        // The three checks are separate ifs, but the values exclude each other, so at most one
        // screen starts.
        if (productType == 1) {
            Intent intent = new Intent(context, homeactivityy.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
        if (productType == 2) {
            Intent intent = new Intent(context, experiactivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
        if (productType == 3) {
            Intent intent = new Intent(context, touractivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void LoadUrl(int typehtmlurl, String html) {
        // A typehtmlurl of 1 treats the string as a link under "linkweb". Any other value passes
        // it as markup under "html". Both use type "1500".
        if (typehtmlurl == 1) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "1500");
            intent.putExtra("linkweb", html);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "1500");
            intent.putExtra("html", html);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void LoadUrlExternal(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the view start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits the view to that one browser package. If it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.android.chrome");
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void LoadUrlFull(int typehtmlurl, String html) {
        Intent intent;
        // A value of 1 picks TestActivity2 and anything else picks TestActivity2html. Both receive
        // the string under the same extra key.
        if (typehtmlurl == 1) {
            intent = new Intent(context, TestActivity2.class);
        } else {
            intent = new Intent(context, TestActivity2html.class);
        }
        intent.putExtra("URL_EXTRA_NAME_STR", html);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void CloseWebView() {
        // Only the activity given to the constructor is finished. Other activities in the task
        // stay open.
        activity.finish();
    }

    @JavascriptInterface
    public void OpenChat(int receiveuser, String message, int productid, int type, int requestid) {
        Intent intent = new Intent(context, WebViewChat.class);
        intent.putExtra("receiveuser", receiveuser);
        intent.putExtra("message", message);
        intent.putExtra("productid", productid);
        intent.putExtra("type", type);
        intent.putExtra("requestid", requestid);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void Login(int typeproduct, String link, boolean full, boolean redirect) {
        Intent intent;
        // The two branches differ only in subproductid: "1" when typeproduct is 1, "2" otherwise.
        // The booleans become the strings "full"/"nax" and "true"/"false", and productid is always
        // an empty string.
        if (typeproduct == 1) {
            intent = new Intent(context, loginactivity.class);
            intent.putExtra("type", "15");
            if (full)
                intent.putExtra("typeproduct", "full");
            else
                intent.putExtra("typeproduct", "nax");
            intent.putExtra("subproductid", "1");
            intent.putExtra("productid", "");
            intent.putExtra("link", link);
            if (redirect)
                intent.putExtra("redirect", "true");
            else
                intent.putExtra("redirect", "false");
        } else {
            intent = new Intent(context, loginactivity.class);
            intent.putExtra("type", "15");
            if (full)
                intent.putExtra("typeproduct", "full");
            else
                intent.putExtra("typeproduct", "nax");
            intent.putExtra("subproductid", "2");
            intent.putExtra("productid", "");
            intent.putExtra("link", link);
            if (redirect)
                intent.putExtra("redirect", "true");
            else
                intent.putExtra("redirect", "false");
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void ShowWall(int wallid) {
        Intent intent;
        intent = new Intent(context, wall.class);
        intent.putExtra("id", wallid);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void MainApp() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void Rate() {
        PackageManager pm = context.getPackageManager();
        boolean isIntalled = isPackageInstalled("com.farsitel.bazaar", pm);
        // When the store package is missing, nothing happens. When it is present, an ACTION_EDIT
        // intent with the store's own URI scheme is sent to that package.
        if (isIntalled) {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=com.prinelix.mihmansho"));
            intent.setPackage("com.farsitel.bazaar");
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void GooglePlay() {
        // The web address is the default. If getPackageInfo finds the store app, the market:
        // scheme replaces it. The exception thrown when the app is absent is swallowed, so the web
        // address stays.
        String url = "https://play.google.com/store/apps/details?id=com.prinelix.mihmansho";

        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            url = "market://details?id=com.prinelix.mihmansho";
        } catch (Exception e) {}
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse(url));
        // NEW_DOCUMENT opens the store page as its own entry in the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void Bazaar() {
        Intent intent;
        String packageid = "com.prinelix.mihmansho";
        String packagebazaar = "com.farsitel.bazaar";
        // If the store app is installed, its scheme URI goes to that package alone. Otherwise a
        // plain http page opens in whatever handles it, with the same task flags as GooglePlay.
        if (isAppInstalled(context, packagebazaar)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://details?id=" + packageid));
            intent.setPackage(packagebazaar);
        } else {
            {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://cafebazaar.ir/app/?id=" + packageid));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void FiltertAndSearchHome(String str) {
        Gson gson = new Gson();
        // The JSON is parsed only to choose the destination. The extra always carries the original
        // string, unchanged.
        Modelinputfilterhome modelinputhome = gson.fromJson(str, Modelinputfilterhome.class);
        Intent intent;
        String key;

        // Both conditions are needed. For example, typeResult 8 with typeSort 2 goes to
        // Permission_activity under "data", while typeResult 8 with typeSort 1 falls through to
        // MainActivity with type "30" under "jsonhome".
        if (modelinputhome.getTypeResult() == 8 && modelinputhome.getTypeSort() == 2) {
            intent = new Intent(context, Permission_activity.class);
            key = "data";
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "30");
            key = "jsonhome";
        }
        intent.putExtra(key, str);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void FiltertAndSearchTour(String str) {
        // Tour and experience searches share MainActivity and differ only in type code ("31" or
        // "32") and extra key.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", "31");
        intent.putExtra("jsontour", str);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void FiltertAndSearchExperience(String str) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", "32");
        intent.putExtra("jsonexperience", str);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void Loadhtml(String str) {
        // The string is passed as "message" with empty order and user ids, and checkweb set to
        // true.
        Intent intent = new Intent(context, activitydialog.class);
        intent.putExtra("message", str);
        intent.putExtra("orderid", "");
        intent.putExtra("userid", "");
        intent.putExtra("checkweb", true);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void Orders(String followupid, int productid, int type) {
        // The user counts as logged in only when both the stored Ucode and Token are non-empty.
        if (!"".equals(prefManager.Ucode()) && !"".equals(prefManager.Token())) {
            Intent intent;
            // An empty followupid opens the order list in MainActivity: type 2 gives typemain "2"
            // with type "401", any other type gives "1" with "400". A non-empty followupid opens
            // requestviewactivity with it; both productid branches choose that same class.
            if (followupid.equals("")) {
                if (type == 2) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("typemain", "2");
                    intent.putExtra("type", "401");
                } else {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("typemain", "1");
                    intent.putExtra("type", "400");
                }
            } else {
                if (productid == 1) {
                    intent = new Intent(context, requestviewactivity.class);
                } else {
                    intent = new Intent(context, requestviewactivity.class);
                }
                intent.putExtra("FollowUpNum", followupid);
            }

            context.startActivity(intent);

        } else {
            // When logged out, the request goes to the login screen instead, with type and
            // productid as strings and orderid "0" or "4545" depending on whether a followupid was
            // given. For example, Orders("", 3, 2) sends typemain "2", typeproduct "3" and orderid
            // "0".
            Intent intent = new Intent(context, loginactivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("typemain", Integer.toString(type));
            intent.putExtra("typeproduct", Integer.toString(productid));
            intent.putExtra("subproductid", "");
            if (followupid.equals(""))
                intent.putExtra("orderid", "0"); //notorder
            else
                intent.putExtra("orderid", "4545"); //haveorder
            intent.putExtra("FollowUpNum", followupid);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void ListRequest() {
        Intent intent = new Intent(context, listrequestactivity2.class);
        intent.putExtra("type", "2");
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void ShowHelp(String url) {
        Intent intent = new Intent(context, TestActivity2help.class);
        intent.putExtra("URL_EXTRA_NAME_STR", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void ShowCityList(String json) {
        EventBus.getDefault().post(new showlist(true));
    }

    @JavascriptInterface
    public void CloseApp() {
        // On API 16 and later, finishAffinity closes this activity and the ones below it with the
        // same affinity. Older versions finish the activity and then end the process with
        // System.exit(0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
            System.exit(0);
        }
    }

    @JavascriptInterface
    public void RefreshCalendar() {
        // Posts refreshcalendar(true) to the default EventBus. Nothing is returned to the page.
        EventBus.getDefault().post(new refreshcalendar(true));
    }

    @JavascriptInterface
    public void CloseWebViewHomeEdit() {
        // Same intent as Management(1): the product code goes as a string under
        // "typeproductmanage" with type "402".
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("typeproductmanage", Integer.toString(1));
        intent.putExtra("type", "402");
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void Management(int product) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("typeproductmanage", Integer.toString(product));
        intent.putExtra("type", "402");
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void ChangeTab(String id) {
        // The tab id is passed through as a string with type "50".
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", "50");
        intent.putExtra("tabid", id);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void ChangeMode(int mode) {
        Intent intent;
        // A mode of 1 sends type "332" and every other mode sends "333".
        if (mode == 1) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "332");
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "333");
        }
        context.startActivity(intent);
    }

    /**
     * Returns true only when getPackageInfo finds the package. NameNotFoundException leaves the
     * result false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager pm) {
        boolean isInstalled = false;

        try {
            pm.getPackageInfo(packagename, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return isInstalled;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test, so name must end up
     * strictly below dir. For example, with dir ".../Download", "a.pdf" becomes
     * ".../Download/a.pdf" and passes, while "../a.pdf" becomes ".../a.pdf" and fails. The added
     * separator also rejects "../Download2/x", whose canonical path starts with ".../Download" but
     * not ".../Download/". A name of "." resolves to dir itself and fails too.
     */
    private static boolean isInsideDirectory(File dir, String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same result as isPackageInstalled, but it looks up ApplicationInfo and is static, so it
     * needs an explicit context.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void Download(String url, String fileName) {
        // Any exception from the permission check or the start of the download is caught here.
        // getStackTrace only returns the trace, so nothing is reported back to the page.
        try {
            checkPermission(url, fileName);
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    private void checkPermission(String url, String fileName) {
        final int APIVERSION = Build.VERSION.SDK_INT;
        // Only READ_EXTERNAL_STORAGE is checked. When it is missing, both rationale branches make
        // the same read-and-write request with request code 1, and only on API 23 or later. The
        // call then returns without downloading, and the grant result goes to the activity.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (APIVERSION >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                if (APIVERSION >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        } else {
            download(url, fileName);
        }
    }

    public void download(String url, String fileName) {
        // The networking library is initialized with the context on every download call.
        AndroidNetworking.initialize(context);
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The file name is checked before the progress UI or any network work, so a rejected name
        // returns with no spinner left on screen.
        if (!isInsideDirectory(storageDir, fileName)) {
            return;
        }
        Utilty.showProgress(context);
        // Writes to storageDir under fileName with a fixed tag and MEDIUM priority. The progress
        // listener is empty, so progress is not shown as a number.
        AndroidNetworking.download(url, storageDir.getPath(), fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {}
                }).startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Rebuilds the path the library wrote to, from the same directory and file
                        // name.
                        final File downloadedFile = new File(storageDir.getPath() + "/" + fileName);
                        // The authority string must match a FileProvider declared for the app. The
                        // content URI is then opened with a fixed PDF type, whatever the
                        // downloaded file really is.
                        Uri fileUri = FileProvider.getUriForFile(activity, "com.prinelix.mihmansho.provider", downloadedFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(fileUri, "application/pdf");
                        // setFlags replaces any earlier flags with NO_HISTORY, which keeps the
                        // viewer out of the back stack. addFlags then adds the read grant the
                        // viewer needs for the content URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                        Utilty.hideProgress();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the spinner is hidden and the error is not passed on.
                        Utilty.hideProgress();
                    }
                });
    }
}
