package com.prinelix.mihmansho.Fragment;

import android.view.View;

import com.prinelix.mihmansho.MainActivity;

class PreviousPageClickListener implements View.OnClickListener {
    final homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener;

    PreviousPageClickListener(homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Only the activity's pagemap drops by one, e.g. 3 to 2. The filter page number is left alone
     * and no request is sent.
     */
    public void onClick(View view) {
        ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).pagemap = ((MainActivity) itemListener.imageHolder.searchMapList.fragment.getActivity()).pagemap - 1;
    }
}
