/*
 * Plain holder of four strings set through its constructor. It carries no Gson annotations, so it
 * is built in code rather than read from JSON. Apart from getName and setName, the accessors keep
 * lowercase after get or set, and callers must use those exact spellings.
 */
package com.prinelix.mihmansho.Model;

public class bankmodel {
    private String name;
    private String nameman;
    private String number;
    private String typename;

    public bankmodel(String name, String nameman, String number, String typename) {
        this.name = name;
        this.nameman = nameman;
        this.number = number;
        this.typename = typename;
    }

    public String getName() {
        return name;
    }

    public String getnameman() {
        return nameman;
    }

    public String getnumber() {
        return number;
    }

    public String gettypename() {
        return typename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setnameman(String nameman) {
        this.nameman = nameman;
    }

    public void setnumber(String number) {
        this.number = number;
    }

    public void settypename(String typename) {
        this.typename = typename;
    }
}
