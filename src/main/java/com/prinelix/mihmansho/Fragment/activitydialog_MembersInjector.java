/*
 * Dagger members injector for activitydialog: the constructor and create only store a Provider of
 * Retrofit. injectMembers rejects a null instance, then writes one value from that provider into
 * the activity's retrofit field.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class activitydialog_MembersInjector implements MembersInjector<activitydialog> {
  private final Provider<Retrofit> retrofitProvider;

  public activitydialog_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<activitydialog> create(Provider<Retrofit> retrofitProvider) {
    return new activitydialog_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(activitydialog instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(activitydialog instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
