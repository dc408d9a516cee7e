/*
 * Pairs a position index with a TextView; both are fixed in the constructor and only read through
 * getters, since there are no setters.
 */
package com.prinelix.mihmansho.event;

import android.widget.TextView;

public class sendpos {
    private TextView weekNameView;

    public TextView getWeekNameView() {
        return weekNameView;
    }

    private int position;

    public sendpos(int position, TextView weekNameView) {
        this.position = position;
        this.weekNameView = weekNameView;
    }

    public int getPosition() {
        return position;
    }
}
