/*
 * Dagger members injector that fills WebViewChat's injected retrofit field. The provider is stored
 * by the constructor or create; injectMembers rejects a null target and then calls injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebViewChat_MembersInjector implements MembersInjector<WebViewChat> {
  private final Provider<Retrofit> retrofitProvider;

  public WebViewChat_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<WebViewChat> create(Provider<Retrofit> retrofitProvider) {
    return new WebViewChat_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(WebViewChat instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(WebViewChat instance, Provider<Retrofit> retrofit) {
    // Each injection calls get() on the provider, so whether instances are shared depends on the
    // provider's scope.
    instance.retrofit = retrofit.get();
  }
}
