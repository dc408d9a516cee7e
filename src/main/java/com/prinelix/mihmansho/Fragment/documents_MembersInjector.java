/*
 * Dagger member injector for documents. It sets the @Inject retrofit field from the Provider given
 * at construction or through create. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectRetrofit assigns without that check. Each injection
 * calls get() once.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class documents_MembersInjector implements MembersInjector<documents> {
  private final Provider<Retrofit> retrofitProvider;

  public documents_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<documents> create(Provider<Retrofit> retrofitProvider) {
    return new documents_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(documents instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofit(documents instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
