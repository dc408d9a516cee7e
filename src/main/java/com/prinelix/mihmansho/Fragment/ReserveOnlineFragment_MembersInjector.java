/*
 * Sets ReserveOnlineFragment's retrofit field from a Retrofit provider. injectMembers checks the
 * target for null and then calls injectRetrofit, which callers may also use directly.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReserveOnlineFragment_MembersInjector implements MembersInjector<ReserveOnlineFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public ReserveOnlineFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ReserveOnlineFragment> create(Provider<Retrofit> retrofitProvider) {
    return new ReserveOnlineFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ReserveOnlineFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(ReserveOnlineFragment instance, Provider<Retrofit> retrofit) {
    // The provider is asked on each injection, so its scoping decides whether one Retrofit is
    // shared.
    instance.retrofit = retrofit.get();
  }
}
