/*
 * Click handler that only lowers MainActivity.pagemap by one. The filter's page number is left
 * unchanged and no request is sent.
 */
package com.prinelix.mihmansho.Fragment;

import android.view.View;

import com.prinelix.mihmansho.MainActivity;

class PreviousPageClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;

    PreviousPageClickListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void onClick(View view) {
        ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).pagemap = ((MainActivity) itemListener.holder.adapter.fragment.getActivity()).pagemap - 1;
    }
}
