/*
 * Sets the retrofit field of a kharidhome2 from a Provider, either through injectMembers on an
 * injector from create, or through the static injectRetrofit with a Provider given by the caller.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class kharidhome2_MembersInjector implements MembersInjector<kharidhome2> {
  private final Provider<Retrofit> retrofitProvider;

  public kharidhome2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<kharidhome2> create(Provider<Retrofit> retrofitProvider) {
    return new kharidhome2_MembersInjector(retrofitProvider);
  }

  public static void injectRetrofit(kharidhome2 instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  @Override
  public void injectMembers(kharidhome2 instance) {
    // A null target fails here with a descriptive message, before the Provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }
}
