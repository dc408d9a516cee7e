/*
 * Sets the retrofit field of a homefragment3 from the held Provider, either through injectMembers
 * on an injector made by create, or through the static injectRetrofit helper when the caller
 * passes its own Provider.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class homefragment3_MembersInjector implements MembersInjector<homefragment3> {
  private final Provider<Retrofit> retrofitProvider;

  public homefragment3_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<homefragment3> create(Provider<Retrofit> retrofitProvider) {
    return new homefragment3_MembersInjector(retrofitProvider);
  }

  public static void injectRetrofit(homefragment3 instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  @Override
  public void injectMembers(homefragment3 instance) {
    // A null target fails at once with a descriptive message, before the Provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }
}
