package com.prinelix.mihmansho.Fragment;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener;

    ClearSearchClickListener(homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Hides the results list, blur overlay and clear button, and empties both the stored search
     * text and the visible field so the two stay in step.
     */
    public void onClick(View view) {
        itemListener.imageHolder.searchMapList.fragment.searchRecycler.setVisibility(View.GONE);
        itemListener.imageHolder.searchMapList.fragment.blurLayout.setVisibility(View.GONE);
        itemListener.imageHolder.searchMapList.fragment.clearSearchButton.setVisibility(View.GONE);
        itemListener.imageHolder.searchMapList.fragment.searchText = "";
        itemListener.imageHolder.searchMapList.fragment.searchEditText.setText("");
    }
}
