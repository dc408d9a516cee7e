/*
 * Hosts one WebView screen. onCreate sets up edge-to-edge padding, JavaScript and DOM storage, the
 * "Android" bridge, the progress-hiding client and a file chooser, then hands the launching intent
 * to start. start reads the address, and load either shows it in the WebView or, for a foreign
 * http(s) address, passes it to another app through away and closes the screen. Subclasses change
 * what is shown by overriding start or load, which run only after webView and statusLayout are
 * set. A file chooser request parks its callback in filePathCallback until onActivityResult
 * answers and clears it.
 */
package com.prinelix.mihmansho.Fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.prinelix.mihmansho.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * In-app web page for the link in URL_EXTRA_NAME_STR, with the "Android" bridge and file upload.
 */
public class TestActivity2 extends AppCompatActivity {
    /**
     * Request code that ties the chooser launched in onShowFileChooser to its result in
     * onActivityResult.
     */
    static final int FILE_CHOOSER = 1001;
    WebView webView;
    RelativeLayout statusLayout;
    /**
     * Pending answer for the page's file input; it is non-null only between a chooser launch and
     * its result.
     */
    ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testactivity2);
        // With decor fitting off the content draws under the system bars, so the listener below
        // pads main_root by the bar sizes to keep it uncovered.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        webView = findViewById(R.id.webview);
        statusLayout = findViewById(R.id.rellstatus);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The bridge is added before any page loads; load keeps foreign pages from loading here.
        webView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
        // The client shows the progress view on construction and hides it once a page finishes or
        // fails.
        webView.setWebViewClient(new AppWebViewClients(statusLayout));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A page may ask again before the previous chooser answered, so the old callback
                // gets null before it is replaced.
                if (filePathCallback != null) filePathCallback.onReceiveValue(null);
                filePathCallback = callback;
                try {
                    // If no app can handle the chooser intent, the callback is dropped and false
                    // tells WebView this client did not handle the request.
                    startActivityForResult(params.createIntent(), FILE_CHOOSER);
                } catch (Exception e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        // Runs last, after webView and statusLayout are set, because subclass versions of start
        // and load use them.
        start(getIntent());
    }

    void start(Intent intent) {
        // Subclasses override this to read the address from another extra or to fetch it from the
        // server first.
        load(intent.getStringExtra("URL_EXTRA_NAME_STR"));
    }

    void load(String s) {
        // Example: an https address on another host is foreign and goes to away; a page on the
        // app's site or API server, or a non-http string, loads here.
        if (AppWebViewClients.foreign(s)) away(s);
        else webView.loadUrl(s);
    }

    /** A foreign page gets no "Android" bridge: it opens in the browser, and this screen closes. */
    void away(String s) {
        try {
            // Exceptions, such as no app able to view the address, are ignored, and finish runs
            // either way, so the foreign page is never shown on this screen.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or results with no pending callback, are left alone.
        if (requestCode != FILE_CHOOSER || filePathCallback == null) return;
        // parseResult gives the single picked Uri, or null when the user cancelled.
        Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        // Several picked files arrive as ClipData, checked only on a successful result with data.
        // Example: three picked images give a three-element array built from the clip, replacing
        // parseResult's answer.
        ClipData clip = data != null && resultCode == RESULT_OK ? data.getClipData() : null;
        if (clip != null) {
            result = new Uri[clip.getItemCount()];
            for (int i = 0; i < result.length; i++) result[i] = clip.getItemAt(i).getUri();
        }
        // The callback is answered, then cleared, so the next page request starts with nothing
        // pending.
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only when there is
        // no page to go back to.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    /**
     * Hides the progress view when a page ends; tel:, other non-web links and foreign pages go to
     * other apps.
     */
    public static class AppWebViewClients extends WebViewClient {
        /**
         * Progress view shown while loading; it is made visible in the constructor and set GONE in
         * onPageFinished or onReceivedError.
         */
        private final View progressBar;

        public AppWebViewClients(View progressBar) {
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
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only same-site http(s) addresses return false so the WebView loads them itself;
            // every other address is handed on below and returns true.
            if ((url.startsWith("http:") || url.startsWith("https:")) && !foreign(url)) return false;
            try {
                // tel: opens the dialer with the number filled in rather than placing a call;
                // other schemes and foreign pages go to whichever app views them.
                Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (Exception e) {
            }
            // true is returned even when no app could open the address, so the WebView never loads
            // it.
            return true;
        }

        /** An http or https address outside the app's site and its server, whose pages must not reach the "Android" bridge. */
        static boolean foreign(String url) {
            Uri server = Uri.parse(APIClient.baseUrl);
            return url != null && (url.startsWith("http:") || url.startsWith("https:")) && !url.startsWith("https://www.lodging.example/")
                    && !url.startsWith(server.getScheme() + "://" + server.getEncodedAuthority() + "/");
        }
    }
}
