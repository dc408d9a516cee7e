package com.prinelix.mihmansho.Fragment;

import android.content.Intent;

/**
 * Forced-update page: MainActivity finishes after opening it, so leaving it leaves the app.
 */
public class webActivity extends TestActivity2 {
    @Override
    void start(Intent intent) {
        load(intent.getStringExtra("url"));
    }
}
