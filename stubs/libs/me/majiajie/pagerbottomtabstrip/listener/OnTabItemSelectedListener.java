// Stand-in for library PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): not served by any reachable registry.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
