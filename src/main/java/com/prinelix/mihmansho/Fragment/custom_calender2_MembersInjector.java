/*
 * Dagger members injector that sets custom_calender2's retrofit field. injectMembers first throws
 * on a null instance, then calls injectRetrofit, which takes a fresh value from the provider each
 * time.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class custom_calender2_MembersInjector implements MembersInjector<custom_calender2> {
  private final Provider<Retrofit> retrofitProvider;

  public custom_calender2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<custom_calender2> create(Provider<Retrofit> retrofitProvider) {
    return new custom_calender2_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(custom_calender2 instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(custom_calender2 instance, Provider<Retrofit> retrofitProvider) {
    // Assigns the field directly, which works because the field is reachable from this package.
    instance.retrofit = retrofitProvider.get();
  }
}
