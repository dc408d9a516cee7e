/*
 * Lets a fragment report whether it handled a back press and give an int priority.
 */
package net.skoumal.fragmentback;

public interface BackFragment {
    boolean onBackPressed();

    int getBackPriority();
}
