/*
 * Sets the fragment's retrofit field from a Provider. injectMembers rejects a null fragment with a
 * NullPointerException and otherwise delegates to injectRetrofit.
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
public final class registerfragse_MembersInjector implements MembersInjector<registerfragse> {
  private final Provider<Retrofit> retrofitProvider;

  public registerfragse_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<registerfragse> create(Provider<Retrofit> retrofitProvider) {
    return new registerfragse_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(registerfragse instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  // Calls get() on every injection, so whether instances are shared depends on the provider.
  public static void injectRetrofit(registerfragse instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
