/*
 * Base fragment for web tabs. The constructor copies MainActivity's link and html into the
 * arguments; onCreateView inflates the page, turns on JavaScript and storage, adds the "Android"
 * bridge and the progress client, and then calls load. load and show are the hooks subclasses use:
 * load picks what to show, and show loads a non-empty link as an address or otherwise renders the
 * html.
 */
package com.prinelix.mihmansho.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

/**
 * Bottom tab (typeAction 14) showing MainActivity.linkbottom, or htmlbottom when there is no link.
 * Both are kept in the arguments at construction, since MainActivity reuses the statics for every tab.
 */
public class webfragmentbottom extends Fragment {
    WebView webView;
    /**
     * Progress view handed to AppWebViewClients, which hides it when a page ends or fails.
     */
    RelativeLayout statusLayout;

    public webfragmentbottom() {
        Bundle args = new Bundle();
        args.putString("link", MainActivity.linkbottom);
        // Values are copied now; reading the statics later could give another tab's content.
        args.putString("html", MainActivity.htmlbottom);
        setArguments(args);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.webfragment, container, false);
        webView = rootView.findViewById(R.id.webview);
        statusLayout = rootView.findViewById(R.id.rellstatus);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
        webView.setWebViewClient(new TestActivity2.AppWebViewClients(statusLayout));
        // load runs before the view is returned, so overrides can rely on webView and statusLayout
        // being set.
        load();
        return rootView;
    }

    void load() {
        show(getArguments().getString("link"), getArguments().getString("html"));
    }

    void show(String link, String html) {
        // A null or empty link falls back to the html: link "" with html "<p>x</p>" renders that
        // markup. A non-empty link first passes through Utilty.addresshelp.
        if (link != null && !link.equals("")) {
            webView.loadUrl(Utilty.addresshelp(link));
        } else {
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }
    }
}
