/*
 * Hosts the login and registration screens in one container view, using BackStackActivity's
 * per-tab fragment stacks with a single tab, MAIN_TAB_ID. onCreate places a login_new root, then,
 * on first creation only, swaps in registerfrag when the "check" extra is true or a fresh
 * login_new otherwise. Every screen change goes through replaceFragment, which records the shown
 * fragment in curFragment. showFragment first pushes the old fragment onto the current tab's
 * stack, and onBackPressed pops from that stack through backTo.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prinelix.mihmansho.R;
import com.jetradar.multibackstack.BackStackActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class loginactivity extends BackStackActivity {

    private static final int MAIN_TAB_ID = 0;

    private static final String STATE_CURRENT_TAB_ID = "current_tab_id";

    /**
     * The fragment last passed to replaceFragment, set as soon as its transaction is queued. It is
     * null until onCreate shows the first one.
     */
    private Fragment curFragment;

    /**
     * Tab whose back stack is used. It starts at 0, which equals MAIN_TAB_ID, the only id
     * rootTabFragment accepts.
     */
    private int curTabId;
    Intent intent;

    boolean openRegister=false;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity go through its
        // inflation pipeline.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // When popFragmentFromBackStack() returns null, the default back handling runs instead.
        Pair<Integer, Fragment> pair = popFragmentFromBackStack();
        if (pair != null) {
            backTo(pair.first, pair.second);
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginactivity);
       intent=getIntent();
        if(intent.getExtras()!=null){
            intent.getExtras().getString("type");
           intent.getExtras().getString("productid");
           intent.getExtras().getString("typeproduct");
           // getBoolean yields false when "check" is absent, so only an explicit true opens
           // registration.
           openRegister=intent.getExtras().getBoolean("check");
       }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Pads the root view by the system bar insets so content is not drawn under the
                // status and navigation bars. The insets are returned unconsumed.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });






        // The root fragment is added only on first creation. curFragment is still null here, so
        // nothing is passed to pushFragmentToBackStack().
        if (savedInstanceState == null) {
            Fragment rootFragment = rootTabFragment(MAIN_TAB_ID);
            showFragment(rootFragment);
        }
// This runs only on first creation, so it replaces what the root step put in the container and
// leaves restored state alone.
if (savedInstanceState == null && openRegister){
    replaceFragment(new registerfrag());
}
else if (savedInstanceState == null) {
    replaceFragment(new login_new());
}
else {
    curFragment = getSupportFragmentManager().findFragmentById(R.id.contentContainer);
}
    }
    private void backTo(int tabId, @NonNull Fragment tabFragment) {
        if (tabId != curTabId) {
            curTabId = tabId;
        }
        replaceFragment(tabFragment);
        // Runs the queued replace at once, so the popped fragment is in the container before back
        // handling returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void backToRoot() {
        // Compares classes only, so any login_new counts as the root. curFragment must be non-null
        // here.
        if (isRootTabFragment(curFragment, curTabId)) {
            return;
        }
        resetBackStackToRoot(curTabId);
        Fragment tabFragment = popFragmentFromBackStack(curTabId);
        backTo(curTabId, tabFragment);
    }

    private boolean isRootTabFragment(@NonNull Fragment currentFragment, int tabId) {
        Fragment rootTabFragment = rootTabFragment(tabId);
        return (currentFragment.getClass() == rootTabFragment.getClass());
    }

    public void replaceFragment(@NonNull Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.contentContainer, fragment);
        // Lets the commit happen after state is saved without throwing, at the cost that this
        // change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        curFragment = fragment;
    }

    @NonNull
    public Fragment rootTabFragment(int tabId) {
        if (tabId == MAIN_TAB_ID) {
            return new login_new();
        } else {
            // Any id other than MAIN_TAB_ID is rejected. For example, rootTabFragment(1) throws.
            throw new IllegalArgumentException();
        }
    }

    public void showFragment(@NonNull Fragment fragment) {
        showFragment(fragment, true);
    }

    public void showFragment(@NonNull Fragment fragment, boolean addToBackStack) {
        // pushFragmentToBackStack() is called only when a fragment is current and addToBackStack is true.
        if (curFragment != null && addToBackStack) {
            pushFragmentToBackStack(curTabId, curFragment);
        }
        replaceFragment(fragment);
    }
}
