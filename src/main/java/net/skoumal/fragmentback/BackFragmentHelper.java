package net.skoumal.fragmentback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This helper aids in event delivery to {@link BackFragment} fragments.
 */
@SuppressWarnings("WeakerAccess")
public class BackFragmentHelper {

    private BackFragmentHelper() {
    }

    /**
     * Fire {@link BackFragment#onBackPressed()} events to BackFragments until one consumes it.
     *
     * @param activity Activity which will be used to provide access to fragments.
     * @return True if any fragment consumed the event.
     */
    public static boolean fireOnBackPressedEvent(FragmentActivity activity) {
        // Covers the activity's fragments and their direct children only, not deeper descendants.
        return fireOnBackPressedEvent(BackFragmentHelper.getAllActivityFragments(activity));
    }

    /**
     * Fire {@link BackFragment#onBackPressed()} events to BackFragments in order of
     * descending back priority until one consumes it.
     *
     * @param fmList Activity fragments from {@link FragmentActivity#getSupportFragmentManager()}
     *               and {@link Fragment#getChildFragmentManager()}.
     * @return True if any fragment consumed the event.
     */
    private static boolean fireOnBackPressedEvent(List<?> fmList) {
        List<BackFragment> backFragments = new ArrayList<>(fmList.size());

        // The instanceof check also drops null child fragments, which are not filtered earlier.
        for (Object fragment : fmList)
            if (fragment instanceof BackFragment)
                backFragments.add((BackFragment) fragment);

        // Higher priority comes first; the sort is stable, so equal priorities keep list order,
        // with a parent ahead of its children.
        Collections.sort(backFragments, new Comparator<BackFragment>() {
            @Override
            public int compare(BackFragment backFragment, BackFragment other) {
                return other.getBackPriority() - backFragment.getBackPriority();
            }
        });

        boolean consumed = false;

        // Stops at the first fragment that consumes the event; returns false if none does or the
        // list is empty.
        for (BackFragment backFragment : backFragments) {
            consumed = backFragment.onBackPressed();
            if (consumed)
                break;
        }

        return consumed;
    }

    /**
     * Retrieve a list of all fragments assigned to a given activity, together with
     * their direct child fragments.
     *
     * @param activity Activity to get the fragments from.
     * @return A list of the activity's fragments and their direct child fragments.
     */
    private static List<Fragment> getAllActivityFragments(FragmentActivity activity) {
        List<Fragment> activityFragments = activity.getSupportFragmentManager().getFragments();
        if (activityFragments == null || activityFragments.size() <= 0)
            return new ArrayList<>(0);

        List<Fragment> fmList = new ArrayList<>(activityFragments.size());
        for (Fragment activityFragment : activityFragments) {
            // The fragment manager's list may contain null slots.
            if (activityFragment == null)
                continue;

            fmList.add(activityFragment);

            List<Fragment> innerFragments = activityFragment.getChildFragmentManager().getFragments();
            if (innerFragments == null || innerFragments.size() <= 0)
                continue;

            // Children go right after their parent to keep the parent-before-children order.
            fmList.addAll(innerFragments);
        }

        return fmList;
    }
}
