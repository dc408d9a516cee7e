/*
 * Fills the retrofit field of a tourfragment3 from a Provider, either through this MembersInjector
 * or through the static injectRetrofit helper; each injection asks the provider for a value.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class tourfragment3_MembersInjector implements MembersInjector<tourfragment3> {
  private final Provider<Retrofit> retrofitProvider;

  public tourfragment3_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<tourfragment3> create(Provider<Retrofit> retrofitProvider) {
    return new tourfragment3_MembersInjector(retrofitProvider);
  }

  /**
   * A null target throws NullPointerException before the provider is asked for anything.
   */
  @Override
  public void injectMembers(tourfragment3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(tourfragment3 instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
