package com.prinelix.mihmansho.Fragment;

import android.view.View;

import com.prinelix.mihmansho.MainActivity;

class NextPageClickListener implements View.OnClickListener {
    final homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener;

    NextPageClickListener(homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Advances two counters together, the activity's pagemap and the filter's page number, so page
     * 2 becomes 3 in each. isLoadingMore is set before requestDatamore runs.
     */
    public void onClick(View view) {
        ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).pagemap = ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).pagemap + 1;
        itemListener.imageHolder.searchMapList.fragment.isLoadingMore = true;
        itemListener.imageHolder.searchMapList.fragment.inputFilter.setPageNumber(itemListener.imageHolder.searchMapList.fragment.inputFilter.getPageNumber().intValue() + 1);
        itemListener.imageHolder.searchMapList.fragment.requestDatamore();
    }
}
