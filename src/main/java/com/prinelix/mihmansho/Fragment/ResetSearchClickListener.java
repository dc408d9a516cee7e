package com.prinelix.mihmansho.Fragment;

import android.view.View;

class ResetSearchClickListener implements View.OnClickListener {
    final homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener;

    ResetSearchClickListener(homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Same reset as the clear button: results, blur and clear button are hidden, and the stored
     * text and the edit field are both set to empty.
     */
    public void onClick(View view) {
        itemListener.imageHolder.searchMapList.fragment.searchRecycler.setVisibility(View.GONE);
        itemListener.imageHolder.searchMapList.fragment.blurLayout.setVisibility(View.GONE);
        itemListener.imageHolder.searchMapList.fragment.clearSearchButton.setVisibility(View.GONE);
        itemListener.imageHolder.searchMapList.fragment.searchText = "";
        itemListener.imageHolder.searchMapList.fragment.searchEditText.setText("");
    }
}
