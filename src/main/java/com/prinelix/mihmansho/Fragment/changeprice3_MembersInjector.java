/*
 * Dagger members injector that fills changeprice3's retrofit field from a Provider<Retrofit>,
 * either on an injector instance or through the static helper.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class changeprice3_MembersInjector implements MembersInjector<changeprice3> {
  private final Provider<Retrofit> retrofitProvider;

  public changeprice3_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<changeprice3> create(Provider<Retrofit> retrofitProvider) {
    return new changeprice3_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(changeprice3 instance) {
    // A null activity fails here with a clear message instead of a later NullPointerException.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static form of the same assignment, called with the provider directly.
   */
  public static void injectRetrofit(changeprice3 instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
