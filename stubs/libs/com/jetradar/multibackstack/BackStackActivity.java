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
 * so a() can pop the newest entry across all tabs. The entries survive onSaveInstanceState.
 */
public class BackStackActivity extends AppCompatActivity {
    private static final String STATE = "back_stack_entries";

    /** The entries, oldest first; set in onCreate. */
    protected ArrayList<Bundle> a;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Bundle> saved = savedInstanceState == null ? null : savedInstanceState.getParcelableArrayList(STATE);
        a = saved != null ? saved : new ArrayList<>();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE, a);
    }

    /** Pops the newest entry of any tab, or null when every stack is empty. */
    @Nullable
    protected Pair<Integer, Fragment> a() {
        if (a.isEmpty()) return null;
        Bundle entry = a.get(a.size() - 1);
        return Pair.create(entry.getInt("tab"), pop(a.size() - 1));
    }

    /** Pops the top of the tab's stack, or null when it is empty. */
    @Nullable
    protected Fragment b(int tabId) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getInt("tab") == tabId) return pop(i);
        }
        return null;
    }

    /** Pushes the fragment, with its current state, onto the tab's stack. */
    protected void c(int tabId, @NonNull Fragment fragment) {
        Bundle entry = new Bundle();
        entry.putInt("tab", tabId);
        entry.putString("class", fragment.getClass().getName());
        entry.putBundle("args", fragment.getArguments());
        if (fragment.isAdded()) {
            entry.putParcelable("state", getSupportFragmentManager().saveFragmentInstanceState(fragment));
        }
        a.add(entry);
    }

    /** Drops everything above the tab's root entry. */
    protected void d(int tabId) {
        boolean root = true;
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getInt("tab") != tabId) continue;
            if (root) root = false;
            else a.remove(i--);
        }
    }

    private Fragment pop(int index) {
        Bundle entry = a.remove(index);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), entry.getString("class"));
        Bundle args = entry.getBundle("args");
        if (args != null) fragment.setArguments(args);
        fragment.setInitialSavedState(entry.getParcelable("state"));
        return fragment;
    }
}
