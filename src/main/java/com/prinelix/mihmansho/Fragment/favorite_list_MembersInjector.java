/*
 * Dagger members injector that fills the Retrofit field of a favorite_list instance from the
 * Provider it was built with. The provider is queried again on each injection, so whether
 * instances share one Retrofit depends on how that provider is scoped.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class favorite_list_MembersInjector implements MembersInjector<favorite_list> {

  private final Provider<Retrofit> retrofitProvider;

  public favorite_list_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<favorite_list> create(Provider<Retrofit> retrofitProvider) {
    return new favorite_list_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(favorite_list instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static form of the same assignment, with the provider passed in. Unlike injectMembers, it has
   * no null check on the instance.
   */
  public static void injectRetrofit(favorite_list instance,
      Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
