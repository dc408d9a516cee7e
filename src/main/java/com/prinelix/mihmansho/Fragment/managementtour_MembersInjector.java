/*
 * Dagger members injector for managementtour. A non-null target gets its retrofit field filled
 * from the Provider given to the constructor or create.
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
public final class managementtour_MembersInjector implements MembersInjector<managementtour> {
  private final Provider<Retrofit> retrofitProvider;

  public managementtour_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<managementtour> create(Provider<Retrofit> retrofitProvider) {
    return new managementtour_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(managementtour instance) {
    // Null input throws NullPointerException with this message, and nothing is assigned.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(managementtour instance, Provider<Retrofit> retrofit) {
    // get() is called for every injection, so whether the Retrofit instance is shared depends on
    // how the provider is bound.
    instance.retrofit = retrofit.get();
  }
}
