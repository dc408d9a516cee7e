package com.prinelix.mihmansho.Fragment;

/**
 * Like TestActivity2, but URL_EXTRA_NAME_STR holds html markup rather than a link.
 */
public class TestActivity2html extends TestActivity2 {
    @Override
    void load(String s) {
        webView.loadDataWithBaseURL("", s, "text/html", "UTF-8", "");
    }
}
