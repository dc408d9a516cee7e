/*
 * Dagger members injector that sets webfragment2's injected retrofit field. The constructor or
 * create stores the provider; injectMembers rejects a null target and then calls injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class webfragment2_MembersInjector implements MembersInjector<webfragment2> {
  private final Provider<Retrofit> retrofitProvider;

  public webfragment2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<webfragment2> create(Provider<Retrofit> retrofitProvider) {
    return new webfragment2_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(webfragment2 instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(webfragment2 instance, Provider<Retrofit> retrofit) {
    // Each injection calls get() on the provider; whether the instance is shared depends on its
    // scope.
    instance.retrofit = retrofit.get();
  }
}
