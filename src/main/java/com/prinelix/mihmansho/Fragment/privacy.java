/*
 * Activity that only displays the privacy layout; it holds no state and makes no requests.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prinelix.mihmansho.R;

public class privacy extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);



    }
}
