package com.prinelix.mihmansho.Fragment;

/**
 * Bottom tab whose link contains "homepage"; shown the same way as webfragmentbottom.
 */
public class webfragmentbottomhomepage extends webfragmentbottom {
}
