/*
 * Declares three callbacks, version, callbacksuccses and callbackinvalid, the last taking a
 * message string.
 */
package com.prinelix.mihmansho.Util;

public interface MyListener {
    void version();
    void callbacksuccses();
    void callbackinvalid(String message);
}
