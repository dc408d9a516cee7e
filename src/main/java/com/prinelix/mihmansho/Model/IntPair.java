/*
 * Plain mutable holder for a year and a month, both defaulting to 0.
 */
package com.prinelix.mihmansho.Model;

public class IntPair {
    public int year;
    public int month;
}
