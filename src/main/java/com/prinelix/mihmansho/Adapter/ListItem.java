/*
 * A label and an integer value, assigned together through setData.
 */
package com.prinelix.mihmansho.Adapter;

public class ListItem {

    String label;

    int value;

    public void setData(String label,int value) {

        this.label = label;

        this.value = value;
    }
}
