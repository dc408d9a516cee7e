package com.prinelix.mihmansho.Fragment;

import android.content.Intent;

import com.prinelix.mihmansho.Application;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Page for MainActivity types 15/1500: the "linkweb" link or the "html" markup of MainActivity's intent.
 */
public class webfragment2 extends webfragmentbottom {
    @Inject
    Retrofit retrofit;

    @Override
    void load() {
        ((Application) getActivity().getApplication()).getNetComponentjadid("demo_account").inject(this);
        Intent intent = getActivity().getIntent();
        show(intent.getStringExtra("linkweb"), intent.getStringExtra("html"));
    }
}
