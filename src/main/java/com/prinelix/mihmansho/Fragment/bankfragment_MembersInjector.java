/*
 * Dagger member injector for bankfragment that fills its package-visible retrofit field from a
 * Provider. This is what the component call in onCreateView relies on before the fragment makes
 * any request.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class bankfragment_MembersInjector implements MembersInjector<bankfragment> {
    private final Provider<Retrofit> retrofitProvider;

    public bankfragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<bankfragment> create(Provider<Retrofit> retrofitProvider) {
        return new bankfragment_MembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(bankfragment instance) {
        // A null instance fails fast with this message rather than with a bare
        // NullPointerException on the assignment.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.retrofit = retrofitProvider.get();
    }

    /**
     * Static form of the same assignment, without the null check.
     */
    public static void injectRetrofit(bankfragment instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }
}
