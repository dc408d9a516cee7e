/*
 * Dagger member injector for documentsfragment, built the same way: it assigns the instance's
 * retrofit field from the Provider passed to the constructor or to create. injectMembers throws a
 * NullPointerException on a null instance, and the static injectRetrofit makes the same assignment
 * without that check.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class documentsfragment_MembersInjector implements MembersInjector<documentsfragment> {
  private final Provider<Retrofit> retrofitProvider;

  public documentsfragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<documentsfragment> create(Provider<Retrofit> retrofitProvider) {
    return new documentsfragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(documentsfragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(documentsfragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
