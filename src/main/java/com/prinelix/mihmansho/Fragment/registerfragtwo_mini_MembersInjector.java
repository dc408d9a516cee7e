/*
 * Sets the retrofit field of registerfragtwo_mini from a Provider. create wraps the provider, and
 * injectMembers rejects a null instance before assigning the field.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link MembersInjector} for {@link registerfragtwo_mini}.
 */
public final class registerfragtwo_mini_MembersInjector implements MembersInjector<registerfragtwo_mini> {
  private final Provider<Retrofit> retrofitProvider;

  public registerfragtwo_mini_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<registerfragtwo_mini> create(Provider<Retrofit> retrofitProvider) {
    return new registerfragtwo_mini_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(registerfragtwo_mini instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(registerfragtwo_mini instance, Provider<Retrofit> retrofitProvider) {
    // Calls get() on every injection, so each injection takes whatever instance the provider
    // returns.
    instance.retrofit = retrofitProvider.get();
  }
}
