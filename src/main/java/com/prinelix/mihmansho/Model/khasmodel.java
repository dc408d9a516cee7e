/*
 * Plain holder of three strings passed in the order vorod, khoroj, price; homepricemodel keeps a
 * list of these. The price is kept as text, so any arithmetic on it needs parsing by the caller
 * first.
 */
package com.prinelix.mihmansho.Model;

public class khasmodel {
    private String vorod;
    private String khoroj;
    private String price;

    public khasmodel(String vorod,String khoroj,String price) {
        this.vorod = vorod;
        this.khoroj = khoroj;
        this.price = price;
    }

    public String getKhoroj() {
        return khoroj;
    }

    public String getPrice() {
        return price;
    }

    public String getVorod() {
        return vorod;
    }

    public void setKhoroj(String khoroj) {
        this.khoroj = khoroj;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVorod(String vorod) {
        this.vorod = vorod;
    }
}
