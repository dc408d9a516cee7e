/*
 * Puts a Retrofit instance into a MyFirebaseMessagingService through a Provider. injectMembers
 * rejects a null instance, then delegates to the static injectRetrofit, which calls get() once for
 * each injection.
 */
package com.prinelix.mihmansho;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<Retrofit> retrofitProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<Retrofit> retrofitProvider) {
    return new MyFirebaseMessagingService_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(MyFirebaseMessagingService instance, Provider<Retrofit> retrofit) {
    // Writes the field directly, so retrofit must not be private. Each call asks the provider
    // again, so whether instances are shared depends on the provider.
    instance.retrofit = retrofit.get();
  }
}
