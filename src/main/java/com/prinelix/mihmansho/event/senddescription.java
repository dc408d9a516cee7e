/*
 * Carries a name, a description and a list of Sub model objects. The constructor takes name first,
 * then description, and stores the list by reference.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.Sub;

import java.util.List;

public class senddescription {
   private String description;
   private String name;
   private List<Sub> sub;

    public senddescription(String name, String description,List<Sub> sub) {
        this.description = description;
        this.sub = sub;
        this.name = name;
    }

   public List<Sub> getSub(){ return sub;}
   public String getname(){ return  name; }
    public String getsenddescription(){ return  description; }
}
