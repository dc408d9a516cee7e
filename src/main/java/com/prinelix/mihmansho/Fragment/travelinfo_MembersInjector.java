/*
 * Dagger members injector that sets travelinfo's injected retrofit field. create or the
 * constructor keeps the provider; injectMembers rejects a null target and then calls
 * injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class travelinfo_MembersInjector implements MembersInjector<travelinfo> {
  private final Provider<Retrofit> retrofitProvider;

  public travelinfo_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<travelinfo> create(Provider<Retrofit> retrofitProvider) {
    return new travelinfo_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(travelinfo instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(travelinfo instance, Provider<Retrofit> retrofit) {
    // Calls get() on each injection; whether the Retrofit is shared depends on the provider's
    // scope.
    instance.retrofit = retrofit.get();
  }
}
