package com.prinelix.mihmansho.Fragment;

/**
 * Web form for adding a listing (the management screens' add button); same page as TestActivity2.
 */
public class TestActivity extends TestActivity2 {
}
