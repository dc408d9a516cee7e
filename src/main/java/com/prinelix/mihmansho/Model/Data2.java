/*
 * Plain holder of eight public fields, all set by the single constructor in its parameter order.
 */
package com.prinelix.mihmansho.Model;

public class Data2 {
    public Data2(String icon, int id, String name, String link, int privacy, int position, int userid, boolean checkstate) {
        this.icon = icon;
        this.id = id;
        this.name = name;
        this.link = link;
        this.privacy = privacy;
        this.position = position;
        this.userid = userid;
        this.checkstate = checkstate;
    }

    /**
     * The only setter, yet every field is public, so any field can also be changed directly
     * without it.
     */
    public void setCheckstate(boolean checkstate) {
        this.checkstate = checkstate;
    }

    public String icon;
    public boolean checkstate;
    public int id;
    public String name;
    public String link;
    public int privacy;
    public int position;
    public int userid;


}
