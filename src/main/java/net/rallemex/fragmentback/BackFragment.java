package net.rallemex.fragmentback;

public interface BackFragment {
    boolean onBackPressed();

    int getBackPriority();
}
