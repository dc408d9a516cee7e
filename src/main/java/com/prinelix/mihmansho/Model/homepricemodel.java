/*
 * Plain holder of seven strings and a list of khasmodel entries, all taken in by one constructor
 * and exposed through getters and setters. Nothing is parsed or validated; each String is stored
 * as given, including null.
 */
package com.prinelix.mihmansho.Model;

import java.util.List;

public class homepricemodel {
    private String vorod;
    private String khoroj;
    private String shanbe;
    private String charr;
    private String panj;
    private String jome;
    private String pick;
    /**
     * Declared without an access modifier, so any class in the Model package can read or replace
     * the list directly, bypassing getDataList and setDataList.
     */
    java.util.List<khasmodel> dataList;
    /**
     * Arguments go into fields in the order they are listed, and all but the last are Strings.
     * Swapping two adjacent string arguments compiles without error and stores them in the wrong
     * fields.
     */
    public homepricemodel(String vorod,String khoroj,String shanbe,String charr,String panj,String jome,String pick,List<khasmodel> dataList){
        this.vorod=vorod;
        this.khoroj=khoroj;
        this.shanbe=shanbe;
        this.charr=charr;
        this.panj=panj;
        this.jome=jome;
        this.pick=pick;
        // Stores the caller's list reference itself, so any later additions or removals the caller
        // makes on that list show up through getDataList.
        this.dataList=dataList;
    }

    public String getCharr() {
        return charr;
    }

    public String getJome() {
        return jome;
    }

    public List<khasmodel> getDataList() {
        return dataList;
    }

    public String getKhoroj() {
        return khoroj;
    }

    public String getPanj() {
        return panj;
    }

    public String getPick() {
        return pick;
    }

    public String getShanbe() {
        return shanbe;
    }

    public String getVorod() {
        return vorod;
    }

    public void setCharr(String charr) {
        this.charr = charr;
    }

    public void setJome(String jome) {
        this.jome = jome;
    }

    public void setKhoroj(String khoroj) {
        this.khoroj = khoroj;
    }

    /**
     * Replaces dataList with the given list reference.
     */
    public void setDataList(List<khasmodel> datalist) {
        this.dataList = datalist;
    }

    public void setPanj(String panj) {
        this.panj = panj;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public void setShanbe(String shanbe) {
        this.shanbe = shanbe;
    }

    public void setVorod(String vorod) {
        this.vorod = vorod;
    }
}
