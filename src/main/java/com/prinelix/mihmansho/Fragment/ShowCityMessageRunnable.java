/*
 * Opens the city picker with the fragment's cityHtml and shows a fixed Persian message.
 */
package com.prinelix.mihmansho.Fragment;

import com.prinelix.mihmansho.Util.Utilty;

class ShowCityMessageRunnable implements Runnable {
    final homefragment3 fragment;

    ShowCityMessageRunnable(homefragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.showselectcity(this.fragment.cityHtml);
        Utilty.showmessage(this.fragment.getActivity(), "لطفا ابتدا شهر مورد نظر را انتخاب کنید");
    }
}
