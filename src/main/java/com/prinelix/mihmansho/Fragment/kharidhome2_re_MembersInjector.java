/*
 * Sets the retrofit field of a kharidhome2_re instance from a Retrofit provider, either through an
 * injector made by create or through the static injectRetrofit helper.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class kharidhome2_re_MembersInjector implements MembersInjector<kharidhome2_re> {
  private final Provider<Retrofit> retrofitProvider;

  public kharidhome2_re_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<kharidhome2_re> create(Provider<Retrofit> retrofitProvider) {
    return new kharidhome2_re_MembersInjector(retrofitProvider);
  }

  /**
   * Unlike injectMembers, this does no null check on the instance.
   */
  public static void injectRetrofit(kharidhome2_re instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  @Override
  public void injectMembers(kharidhome2_re instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so its scoping decides whether instances share
    // one Retrofit.
    instance.retrofit = retrofitProvider.get();
  }
}
