/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.prinelix.mihmansho.event;

public class sendimage {
}
