/*
 * Dagger members injector that sets uploadimage's injected retrofit field. The provider is kept by
 * the constructor or create; injectMembers rejects a null target before calling injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class uploadimage_MembersInjector implements MembersInjector<uploadimage> {
  private final Provider<Retrofit> retrofitProvider;

  public uploadimage_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<uploadimage> create(Provider<Retrofit> retrofitProvider) {
    return new uploadimage_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(uploadimage instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(uploadimage instance, Provider<Retrofit> retrofit) {
    // A new get() is made on every injection; sharing depends on the provider's scope.
    instance.retrofit = retrofit.get();
  }
}
