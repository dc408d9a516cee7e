/*
 * Dagger members injector for registerfragtwo: it holds a Provider<Retrofit> and, in
 * injectMembers, rejects a null instance and assigns a freshly obtained Retrofit to the fragment's
 * retrofit field.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class registerfragtwo_MembersInjector implements MembersInjector<registerfragtwo> {
  private final Provider<Retrofit> retrofitProvider;

  public registerfragtwo_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<registerfragtwo> create(Provider<Retrofit> retrofitProvider) {
    return new registerfragtwo_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(registerfragtwo instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static variant used without an injector instance; unlike injectMembers it does not null-check
   * the fragment.
   */
  public static void injectRetrofit(registerfragtwo instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
