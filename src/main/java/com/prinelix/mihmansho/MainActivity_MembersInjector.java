/*
 * Dagger members injector that sets MainActivity's injected retrofit field. The provider comes
 * from the constructor or create; injectMembers rejects a null target and then calls
 * injectRetrofit.
 */
package com.prinelix.mihmansho;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public MainActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Retrofit> retrofitProvider) {
    return new MainActivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(MainActivity instance, Provider<Retrofit> retrofit) {
    // Each injection calls get() on the provider; whether the Retrofit is shared depends on the
    // provider's scope.
    instance.retrofit = retrofit.get();
  }
}
