// Stand-in for library MultiBackStack (com.jetradar.multibackstack): not served by any reachable registry.
package com.jetradar.multibackstack;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Per-tab back stacks of fragments, kept as (tab, class, arguments, saved state) entries in push order,
 * so popFragmentFromBackStack() can pop the newest entry across all tabs. The entries survive onSaveInstanceState.
 */
public class BackStackActivity extends AppCompatActivity {
    private static final String STATE = "back_stack_entries";

    /** The back stack manager, here the entries themselves, oldest first; set in onCreate. */
    protected ArrayList<Bundle> backStackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Bundle> saved = savedInstanceState == null ? null : savedInstanceState.getParcelableArrayList(STATE);
        backStackManager = saved != null ? saved : new ArrayList<>();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE, backStackManager);
    }

    /** Pops the newest entry of any tab, or null when every stack is empty. */
    @Nullable
    protected Pair<Integer, Fragment> popFragmentFromBackStack() {
        if (backStackManager.isEmpty()) return null;
        Bundle entry = backStackManager.get(backStackManager.size() - 1);
        return Pair.create(entry.getInt("tab"), pop(backStackManager.size() - 1));
    }

    /** Pops the top of the tab's stack, or null when it is empty. */
    @Nullable
    protected Fragment popFragmentFromBackStack(int tabId) {
        for (int i = backStackManager.size() - 1; i >= 0; i--) {
            if (backStackManager.get(i).getInt("tab") == tabId) return pop(i);
        }
        return null;
    }

    /** Pushes the fragment, with its current state, onto the tab's stack. */
    protected void pushFragmentToBackStack(int tabId, @NonNull Fragment fragment) {
        Bundle entry = new Bundle();
        entry.putInt("tab", tabId);
        entry.putString("class", fragment.getClass().getName());
        entry.putBundle("args", fragment.getArguments());
        if (fragment.isAdded()) {
            entry.putParcelable("state", getSupportFragmentManager().saveFragmentInstanceState(fragment));
        }
        backStackManager.add(entry);
    }

    /** Drops everything above the tab's root entry. */
    protected void resetBackStackToRoot(int tabId) {
        boolean root = true;
        for (int i = 0; i < backStackManager.size(); i++) {
            if (backStackManager.get(i).getInt("tab") != tabId) continue;
            if (root) root = false;
            else backStackManager.remove(i--);
        }
    }

    private Fragment pop(int index) {
        Bundle entry = backStackManager.remove(index);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), entry.getString("class"));
        Bundle args = entry.getBundle("args");
        if (args != null) fragment.setArguments(args);
        fragment.setInitialSavedState(entry.getParcelable("state"));
        return fragment;
    }
}
