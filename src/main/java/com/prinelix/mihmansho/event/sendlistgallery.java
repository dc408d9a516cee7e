/*
 * Carries two string lists, list and listdes, plus a position. The lists are stored by reference,
 * so later edits made through either getter reach every holder.
 */
package com.prinelix.mihmansho.event;

import java.util.ArrayList;

public class sendlistgallery {
    ArrayList<String> list;
    ArrayList<String> listdes;
    int position;
    public sendlistgallery(ArrayList<String> list,ArrayList<String> listdes, int position) {
        this.list = list;
        this.listdes = listdes;
        this.position = position;
    }

    public ArrayList<String> getListdes() {
        return listdes;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<String> getlist(){ return list;}
}
