/*
 * Sets the retrofit field of a kharidactivity from a Provider, either through injectMembers on an
 * instance built by create, or through the static injectRetrofit, which takes the Provider as an
 * argument instead of using a stored one.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class kharidactivity_MembersInjector implements MembersInjector<kharidactivity> {
  private final Provider<Retrofit> retrofitProvider;

  public kharidactivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<kharidactivity> create(Provider<Retrofit> retrofitProvider) {
    return new kharidactivity_MembersInjector(retrofitProvider);
  }

  public static void injectRetrofit(kharidactivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  @Override
  public void injectMembers(kharidactivity instance) {
    // A null target throws here, before the Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }
}
