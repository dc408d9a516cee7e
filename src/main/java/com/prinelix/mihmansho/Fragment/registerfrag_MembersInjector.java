/*
 * Assigns the Retrofit field of registerfrag from a Provider. Both entry points read the Provider
 * once per call, so each injection receives whatever that Provider returns at that moment.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class registerfrag_MembersInjector implements MembersInjector<registerfrag> {
  private final Provider<Retrofit> retrofitProvider;

  public registerfrag_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<registerfrag> create(Provider<Retrofit> retrofitProvider) {
    return new registerfrag_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(registerfrag instance) {
    // A null instance throws NullPointerException before the field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(registerfrag instance, Provider<Retrofit> retrofit) {
    instance.retrofit = retrofit.get();
  }
}
