/*
 * Fills the retrofit field of a tasviefragment from a Provider, either through this
 * MembersInjector or through the static injectRetrofit helper; each injection asks the provider
 * for a value.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class tasviefragment_MembersInjector implements MembersInjector<tasviefragment> {
  private final Provider<Retrofit> retrofitProvider;

  public tasviefragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<tasviefragment> create(Provider<Retrofit> retrofitProvider) {
    return new tasviefragment_MembersInjector(retrofitProvider);
  }

  /**
   * A null target throws NullPointerException before the provider is asked for anything.
   */
  @Override
  public void injectMembers(tasviefragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(tasviefragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
