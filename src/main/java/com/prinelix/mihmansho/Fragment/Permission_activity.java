/*
 * Location-permission gate with no layout of its own. onCreate either requests
 * ACCESS_FINE_LOCATION or, when it is already granted or below API 23, goes straight to search.
 * search forwards the "data" extra to MainActivity and closes this screen. The request result then
 * chooses between search and finish.
 */
package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prinelix.mihmansho.MainActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Asks for the location permission before a nearby home search (extra "data", the filter json),
 * then hands the filter to MainActivity as type 30. A refusal just closes it.
 */
public class Permission_activity extends AppCompatActivity {
    /**
     * Matched in onRequestPermissionsResult so results of other requests are ignored.
     */
    static final int LOCATION_REQUEST = 123;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // After recreation the earlier request is still pending and its result still arrives,
            // so the request is not sent twice.
            if (savedInstanceState == null) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
            }
        } else {
            search();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_REQUEST) return;
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            search();
        } else {
            finish();
        }
    }

    void search() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", "30");
        intent.putExtra("jsonhome", getIntent().getStringExtra("data"));
        startActivity(intent);
        // Finishing after the start keeps back navigation from returning to this empty screen.
        finish();
    }
}
