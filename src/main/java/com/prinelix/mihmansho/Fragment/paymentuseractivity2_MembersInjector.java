/*
 * Assigns the Retrofit field of paymentuseractivity2 from a Provider, which needs that field to be
 * non-private and to live in this package. Each injection reads the Provider once.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class paymentuseractivity2_MembersInjector implements MembersInjector<paymentuseractivity2> {
  private final Provider<Retrofit> retrofitProvider;

  public paymentuseractivity2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<paymentuseractivity2> create(
      Provider<Retrofit> retrofitProvider) {
    return new paymentuseractivity2_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(paymentuseractivity2 instance) {
    // A null instance throws NullPointerException with this message before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static form that sets the field from any given Provider, reading it once per call.
   */
  public static void injectRetrofit(paymentuseractivity2 instance, Provider<Retrofit> retrofit) {
    instance.retrofit = retrofit.get();
  }
}
