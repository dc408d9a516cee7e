/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.prinelix.mihmansho.Model;

public class laws {
}
