/*
 * Fills the retrofit field of a requestviewactivity from a Provider each time members are
 * injected. create and the constructor only store the provider; injectMembers rejects a null
 * instance and then delegates to injectRetrofit.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class requestviewactivity_MembersInjector implements MembersInjector<requestviewactivity> {
  private final Provider<Retrofit> retrofitProvider;

  public requestviewactivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<requestviewactivity> create(Provider<Retrofit> retrofitProvider) {
    return new requestviewactivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(requestviewactivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(requestviewactivity instance, Provider<Retrofit> retrofitProvider) {
    // Calls get() on every injection, so whether instances share one Retrofit depends on the
    // provider's scope.
    instance.retrofit = retrofitProvider.get();
  }
}
