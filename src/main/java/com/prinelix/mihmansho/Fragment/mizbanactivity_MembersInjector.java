/*
 * Dagger member injector that fills mizbanactivity's injected Retrofit field: injectMembers
 * rejects a null instance, then assigns what the provider returns.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class mizbanactivity_MembersInjector implements MembersInjector<mizbanactivity> {
  private final Provider<Retrofit> retrofitProvider;

  public mizbanactivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<mizbanactivity> create(Provider<Retrofit> retrofitProvider) {
    return new mizbanactivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(mizbanactivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  /**
   * Calls the provider's get on every injection, so whether activities share one Retrofit depends
   * on that provider.
   */
  public static void injectRetrofit(mizbanactivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
