/*
 * Dagger members injector that sets wall's injected retrofit field. The provider comes from the
 * constructor or create; injectMembers rejects a null target and then calls injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class wall_MembersInjector implements MembersInjector<wall> {
  private final Provider<Retrofit> retrofitProvider;

  public wall_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<wall> create(Provider<Retrofit> retrofitProvider) {
    return new wall_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(wall instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(wall instance, Provider<Retrofit> retrofit) {
    // get() runs on each injection; sharing depends on the provider's scope.
    instance.retrofit = retrofit.get();
  }
}
