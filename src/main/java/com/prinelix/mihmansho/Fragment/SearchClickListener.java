/*
 * Starts a map search for the typed text around the current map center and the city saved in
 * preferences. An empty box does nothing.
 */
package com.prinelix.mihmansho.Fragment;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final homefragment3 fragment;

    SearchClickListener(homefragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!this.fragment.searchEditText.getText().toString().equals("")) {
            this.fragment.searchText = this.fragment.searchEditText.getText().toString();
            // mapCenter is updated by MapCenterListener on each scroll.
            this.fragment.requestsearchmapapi(this.fragment.searchText, Double.toString(this.fragment.mapCenter.getLatitude()), Double.toString(this.fragment.mapCenter.getLongitude()), this.fragment.prefManager.getsearchcity());
        }
    }
}
