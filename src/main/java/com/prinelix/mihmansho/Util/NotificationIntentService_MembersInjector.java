/*
 * Puts a Retrofit instance into a NotificationIntentService through a Provider. injectMembers
 * rejects a null instance, then delegates to the static injectRetrofit, which calls get() once for
 * each injection.
 */
package com.prinelix.mihmansho.Util;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationIntentService_MembersInjector implements MembersInjector<NotificationIntentService> {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationIntentService_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<NotificationIntentService> create(Provider<Retrofit> retrofitProvider) {
    return new NotificationIntentService_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(NotificationIntentService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(NotificationIntentService instance, Provider<Retrofit> retrofit) {
    // Writes the field directly, so retrofit must not be private. Each call asks the provider
    // again, so whether instances are shared depends on the provider.
    instance.retrofit = retrofit.get();
  }
}
