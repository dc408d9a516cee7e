/*
 * Plain holder of three strings and a gender flag, all set by the one constructor and replaceable
 * through setters.
 */
package com.prinelix.mihmansho.Model;

public class guestmodel {
    private String name;
    private String fathername;
    private String codemeli;
    /**
     * Primitive boolean, so gender always has a value and every caller of the constructor must
     * supply one.
     */
    private boolean gender;

    public guestmodel(String name,String fathername,String codemeli,boolean gender){
        this.name=name;
        this.fathername=fathername;
        this.codemeli=codemeli;
        this.gender=gender;
    }

    public String getCodemeli() {
        return codemeli;
    }

    public String getFathername() {
        return fathername;
    }

    public String getName() {
        return name;
    }
    public boolean getgender() {
        return gender;
    }
    public void setCodemeli(String codemeli) {
        this.codemeli = codemeli;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * The parameter is a boxed Boolean unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setgender(Boolean gender) {
        this.gender = gender;
    }
}
