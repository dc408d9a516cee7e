/*
 * Dagger members injector that assigns homeactivityy's retrofit field from its Provider. A null
 * instance is rejected with a NullPointerException before the provider is asked for a value.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class homeactivityy_MembersInjector implements MembersInjector<homeactivityy> {

  private final Provider<Retrofit> retrofitProvider;

  public homeactivityy_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<homeactivityy> create(Provider<Retrofit> retrofitProvider) {
    return new homeactivityy_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(homeactivityy instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static form used to inject only this one field. It takes the provider directly and skips the
   * null check.
   */
  public static void injectRetrofit(homeactivityy instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
