/*
 * Click handler for loading the next page. It raises MainActivity.pagemap and the filter's page
 * number by one, flags isLoadingMore, then calls requestDatamore.
 */
package com.prinelix.mihmansho.Fragment;

import android.view.View;

import com.prinelix.mihmansho.MainActivity;

class NextPageClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;

    NextPageClickListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void onClick(View view) {
        ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).pagemap = ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).pagemap + 1;
        itemListener.holder.adapter.fragment.isLoadingMore = true;
        // The page number is raised before requestDatamore so the request reads the new value; for
        // example, page 3 becomes 4.
        itemListener.holder.adapter.fragment.inputFilter.setPageNumber(itemListener.holder.adapter.fragment.inputFilter.getPageNumber().intValue() + 1);
        itemListener.holder.adapter.fragment.requestDatamore();
    }
}
