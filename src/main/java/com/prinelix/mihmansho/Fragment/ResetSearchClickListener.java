/*
 * Click handler with the same steps as ClearSearchClickListener. It hides the fragment's search
 * results, blur layer and clear button, and sets both the stored searchText and the edit field to
 * empty so the two agree.
 */
package com.prinelix.mihmansho.Fragment;

import android.view.View;

class ResetSearchClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;

    ResetSearchClickListener(ItemClickListener itemListener) {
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
