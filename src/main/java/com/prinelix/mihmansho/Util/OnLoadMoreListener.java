/*
 * Callback with one no-argument method, called when more items should be loaded.
 */
package com.prinelix.mihmansho.Util;

public interface OnLoadMoreListener {
    void onLoadMore();
}
