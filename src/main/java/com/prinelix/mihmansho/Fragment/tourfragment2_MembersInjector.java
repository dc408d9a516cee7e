/*
 * Fills the retrofit field of a tourfragment2 from a Provider, either through this MembersInjector
 * or through the static injectRetrofit helper; each injection asks the provider for a value.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class tourfragment2_MembersInjector implements MembersInjector<tourfragment2> {
  private final Provider<Retrofit> retrofitProvider;

  public tourfragment2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<tourfragment2> create(Provider<Retrofit> retrofitProvider) {
    return new tourfragment2_MembersInjector(retrofitProvider);
  }

  /**
   * A null target throws NullPointerException before the provider is asked for anything.
   */
  @Override
  public void injectMembers(tourfragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(tourfragment2 instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
