/*
 * Dagger members injector that fills the injected retrofit field of uploadimagerequest. create or
 * the constructor stores the provider; injectMembers throws on a null target and otherwise calls
 * injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class uploadimagerequest_MembersInjector implements MembersInjector<uploadimagerequest> {
  private final Provider<Retrofit> retrofitProvider;

  public uploadimagerequest_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<uploadimagerequest> create(Provider<Retrofit> retrofitProvider) {
    return new uploadimagerequest_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(uploadimagerequest instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(uploadimagerequest instance, Provider<Retrofit> retrofit) {
    // Each injection calls get() on the provider, so whether the instance is shared depends on
    // that provider's scope.
    instance.retrofit = retrofit.get();
  }
}
