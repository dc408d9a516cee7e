package com.prinelix.mihmansho.Fragment;

/**
 * Help page given as a link (custom_calender3); same page as TestActivity2.
 */
public class TestActivity2helpweb extends TestActivity2 {
}
