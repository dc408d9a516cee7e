// Stand-in for library LRecyclerView (com.github.jdsjlzx): not served by any reachable registry.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
