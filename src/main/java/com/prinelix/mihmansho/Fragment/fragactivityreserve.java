/*
 * Activity that hosts ReserveOnlineFragment in contentContainer, using the shared fragactivity
 * layout. The ViewPump context wrap is the same as in the other hosts. Its keyboard callbacks and
 * onDestroy add no behaviour of their own.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.azimolabs.keyboardwatcher.KeyboardWatcher;
import com.prinelix.mihmansho.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class fragactivityreserve extends AppCompatActivity implements KeyboardWatcher.OnKeyboardToggleListener {


    Fragment currentFragment;
    private ViewGroup rootLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's inflated views through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragactivity);


        getIntent();

        // A new fragment is built on first creation only; after recreation the restored one is
        // kept.
        if (savedInstanceState == null) {
            currentFragment = new ReserveOnlineFragment();


            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.contentContainer, currentFragment);
            trans.commitAllowingStateLoss();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both keyboard callbacks are empty, so implementing KeyboardWatcher's listener has no effect
     * here.
     */
    @Override
    public void onKeyboardShown(int keyboardSize) {

    }

    @Override
    public void onKeyboardClosed() {
    }

    private boolean keyboardListenersAttached = false;


}
