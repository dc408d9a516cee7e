/*
 * Pairs a Modelitemfilter with a boxed delete flag. getDelete returns null if null was passed, and
 * unboxing that result throws.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.Modelitemfilter;

public class sendfilter {
    Modelitemfilter filter;
    Boolean delete;
    public sendfilter(Modelitemfilter filter, Boolean delete) {
        this.filter = filter;
        this.delete = delete;
    }

    public Boolean getDelete() {
        return delete;
    }

    public Modelitemfilter getsendfilter(){ return filter;}

}
