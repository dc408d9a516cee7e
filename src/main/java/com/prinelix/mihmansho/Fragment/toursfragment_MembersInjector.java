/*
 * Dagger members injector that sets toursfragment.retrofit, taking a fresh value from
 * retrofitProvider on each injection. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectRetrofit does the same assignment without that
 * check.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class toursfragment_MembersInjector implements MembersInjector<toursfragment> {
  private final Provider<Retrofit> retrofitProvider;

  public toursfragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<toursfragment> create(Provider<Retrofit> retrofitProvider) {
    return new toursfragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(toursfragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(toursfragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
