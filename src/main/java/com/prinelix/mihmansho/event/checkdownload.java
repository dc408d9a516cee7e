/*
 * Declares a public class with no fields or methods of its own.
 */
package com.prinelix.mihmansho.event;

public class checkdownload {
}
