/*
 * Declares a public interface that has no methods, constants or supertypes.
 */
package com.prinelix.mihmansho.Util;

public interface calender_listener {
}
