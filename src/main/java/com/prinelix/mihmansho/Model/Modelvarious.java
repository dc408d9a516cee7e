/*
 * Declares an empty public class with no fields or methods.
 */
package com.prinelix.mihmansho.Model;

public class Modelvarious {
}
