/*
 * Dagger members injector that sets fragmain3's retrofit field from the Provider it was built
 * with. The provider is queried on each injection, so sharing depends on the provider's scoping.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class fragmain3_MembersInjector implements MembersInjector<fragmain3> {

  private final Provider<Retrofit> retrofitProvider;

  public fragmain3_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<fragmain3> create(Provider<Retrofit> retrofitProvider) {
    return new fragmain3_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(fragmain3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static variant of the same assignment, with no null check on the instance.
   */
  public static void injectRetrofit(fragmain3 instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
