/*
 * Dagger members injector that fills changeprice4's retrofit field. injectMembers rejects a null
 * instance, then delegates to injectRetrofit, which asks the provider for a Retrofit on every
 * call.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class changeprice4_MembersInjector implements MembersInjector<changeprice4> {
  private final Provider<Retrofit> retrofitProvider;

  public changeprice4_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<changeprice4> create(Provider<Retrofit> retrofitProvider) {
    return new changeprice4_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(changeprice4 instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(changeprice4 instance, Provider<Retrofit> retrofitProvider) {
    // Assigns the field directly, which its package-level access permits from this same package.
    instance.retrofit = retrofitProvider.get();
  }
}
