/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.prinelix.mihmansho.Model;

public class Modelweb {
}
