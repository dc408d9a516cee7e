/*
 * Supplies the activity's retrofit field from a Provider: injectMembers rejects a null instance
 * and assigns the result of get(), while the static injectRetrofit makes the same assignment
 * without that check.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class paymentcredit_MembersInjector implements MembersInjector<paymentcredit> {
  /**
   * Queried once per injection; whether each call returns the same Retrofit depends on the
   * provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public paymentcredit_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<paymentcredit> create(Provider<Retrofit> retrofitProvider) {
    return new paymentcredit_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(paymentcredit instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(paymentcredit instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
