/*
 * Creates a new fragment for each tab position on demand. FragmentStatePagerAdapter may destroy
 * distant pages and later recreate them through getItem.
 */
package com.prinelix.mihmansho.Fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * editprofile2's tabs: user info, documents, bank accounts.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new editprofilefragment();
            case 1:
                return new documentsfragment();
            // Every position from 2 upward gives bankfragment, so a tab count above 3 repeats it.
            default:
                return new bankfragment();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
