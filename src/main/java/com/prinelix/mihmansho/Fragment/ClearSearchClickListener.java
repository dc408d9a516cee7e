/*
 * Click handler that closes the search overlay. It hides the search result list, the blur layer
 * and the clear button on the fragment reached through itemListener.holder.adapter.fragment, then
 * empties both the stored searchText and the visible search field.
 */
package com.prinelix.mihmansho.Fragment;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;

    ClearSearchClickListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void onClick(View view) {
        itemListener.holder.adapter.fragment.searchRecycler.setVisibility(View.GONE);
        itemListener.holder.adapter.fragment.blurLayout.setVisibility(View.GONE);
        itemListener.holder.adapter.fragment.clearSearchButton.setVisibility(View.GONE);
        itemListener.holder.adapter.fragment.searchText = "";
        itemListener.holder.adapter.fragment.searchEditText.setText("");
    }
}
