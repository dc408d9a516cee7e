/*
 * Dagger members injector that fills webfragment's injected retrofit field. create or the
 * constructor keeps the provider; injectMembers throws on a null target and otherwise calls
 * injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class webfragment_MembersInjector implements MembersInjector<webfragment> {
  private final Provider<Retrofit> retrofitProvider;

  public webfragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<webfragment> create(Provider<Retrofit> retrofitProvider) {
    return new webfragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(webfragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(webfragment instance, Provider<Retrofit> retrofit) {
    // get() runs on every injection, so sharing depends on the provider's scope.
    instance.retrofit = retrofit.get();
  }
}
