// Stand-in for library PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): not served by any reachable registry.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** Selects the tabs built by PageNavigationView.custom() and reports the changes. */
public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    /**
     * No tab starts checked here, and selected stays -1 until setSelect or a click, whereas the
     * library checks the first tab when the bar is built.
     */
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> {
                if (index == selected) {
                    for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) l.onRepeat(index);
                } else {
                    setSelect(index);
                }
            });
        }
    }

    /** Checks the tab and, when it changes, tells the listeners. */
    public void setSelect(int index) {
        if (index < 0 || index >= items.size() || index == selected) return;
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) l.onSelected(index, old);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        if (index >= 0 && index < items.size()) items.get(index).setHasMessage(hasMessage);
    }

    public void setMessageNumber(int index, int number) {
        if (index >= 0 && index < items.size()) items.get(index).setMessageNumber(number);
    }
}
