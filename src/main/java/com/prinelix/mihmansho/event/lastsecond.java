/*
 * Carries a last flag, a position, a Model List item and a SwitchButton widget, so the receiver
 * can read the data and act on that switch directly.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.List;
import com.kyleduo.switchbutton.SwitchButton;

public class lastsecond {
    private boolean last;
    int position;
    SwitchButton switchButton;
    List item;
    /**
     * Parameter order is last, switchButton, position, item, which differs from the field
     * declaration order.
     */
    public lastsecond(boolean last, SwitchButton switchButton, int position, List item) {
        this.last = last;
        this.position = position;
        this.switchButton = switchButton;
        this.item = item;
    }

    public List getItem() {
        return item;
    }

    public int getPos() {
        return position;
    }

    public SwitchButton getSwitch() {
        return switchButton;
    }

    public boolean getlast(){ return last;}
}
