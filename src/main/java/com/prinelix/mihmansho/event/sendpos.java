package com.prinelix.mihmansho.event;

import android.widget.TextView;

/**
 * Pairs a position with a TextView. Holding the view keeps it reachable for as long as this object
 * is held.
 */
public class sendpos {
    private TextView editText;

    public TextView getEditText() {
        return editText;
    }

    private int position;

    /**
     * Neither argument is checked, so a null view or a negative position is kept as is.
     */
    public sendpos(int position, TextView editText) {
        this.position = position;
        this.editText = editText;
    }

    public int getPosition() {
        return position;
    }
}
