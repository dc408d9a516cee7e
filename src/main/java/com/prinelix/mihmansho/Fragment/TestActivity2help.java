package com.prinelix.mihmansho.Fragment;

/**
 * Help page: URL_EXTRA_NAME_STR is html from GetHelp/getpage, or a link from the web bridge.
 */
public class TestActivity2help extends TestActivity2html {
    @Override
    void load(String s) {
        if (AppWebViewClients.foreign(s)) away(s);
        else if (s != null && s.startsWith("http")) webView.loadUrl(s);
        else super.load(s);
    }
}
