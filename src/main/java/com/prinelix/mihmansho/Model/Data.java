/*
 * Plain pair of an int icon and a name, with public mutable fields and no Gson mapping.
 */
package com.prinelix.mihmansho.Model;

public class Data {
    public Data(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int icon;
    public String name;

}
