/*
 * Loads the next page of results once the list is scrolled so that its last item is fully visible.
 * The page number in the fragment's input filter goes up by one before requestDatamore runs.
 * mapLoadMoreRequested then blocks any further request from this listener while it stays true.
 */
package com.prinelix.mihmansho.Fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Util.Utilty;

class ScrollPagingListener extends RecyclerView.OnScrollListener {
    final homefragment3 fragment;

    ScrollPagingListener(homefragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.fragment.getActivity() != null && ((MainActivity) this.fragment.getActivity()).listhome != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An empty listhome gives a target of -1, which findLastCompletelyVisibleItemPosition
            // also returns when no item is fully visible.
            if (!this.fragment.mapLoadMoreRequested && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == ((MainActivity) this.fragment.getActivity()).listhome.size() - 1) {
                this.fragment.isLoadingMore = true;
                Utilty.showProgress(this.fragment.getActivity());
                int nextPage = this.fragment.inputFilter.getPageNumber().intValue() + 1;
                // Example: page 2 becomes 3, and requestDatamore runs with the filter already
                // updated.
                this.fragment.inputFilter.setPageNumber(nextPage);
                this.fragment.requestDatamore();
                this.fragment.mapLoadMoreRequested = true;
            }
        }
    }
}
