/*
 * Single-container activity that swaps fragments in R.id.contentContainer and keeps its own back
 * history through BackStackActivity. showFragment pushes the current fragment under curTabId
 * before replacing it. onBackPressed pops the last pushed fragment back in and falls back to
 * default handling only when the history is empty. curFragment names whatever replaceFragment last
 * committed, so each push saves the fragment on screen.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prinelix.mihmansho.R;
import com.jetradar.multibackstack.BackStackActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Login from a listing page: hosts Mini_login_new, then registerfragtwo_mini and registerfragse,
 * in R.id.contentContainer on a single tab, as loginactivity hosts login_new.
 */
public class Mini_login extends BackStackActivity {

    private static final int MAIN_TAB_ID = 0;

    private Fragment curFragment;

    private int curTabId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        Pair<Integer, Fragment> pair = popFragmentFromBackStack();
        if (pair != null) {
            curTabId = pair.first;
            replaceFragment(pair.second);
            // Runs the replace at once, so the restored fragment is in place before another back
            // press is handled.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            // With no history left, the default back handling closes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginactivity);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // On recreation the fragment manager restores the shown fragment itself, so the first
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new Mini_login_new());
        }
    }

    public void replaceFragment(@NonNull Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentContainer, fragment);
        // Allows a swap even after state has been saved, at the cost of that swap missing from the
        // saved state.
        transaction.commitAllowingStateLoss();
        curFragment = fragment;
    }

    public void showFragment(@NonNull Fragment fragment) {
        // The first fragment has nothing before it, so nothing is pushed.
        if (curFragment != null) {
            pushFragmentToBackStack(curTabId, curFragment);
        }
        replaceFragment(fragment);
    }
}
