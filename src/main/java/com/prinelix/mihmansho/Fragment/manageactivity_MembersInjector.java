/*
 * Dagger members injector for manageactivity. injectMembers refuses a null target, then sets its
 * retrofit field from the Provider held since construction.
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
public final class manageactivity_MembersInjector implements MembersInjector<manageactivity> {
  private final Provider<Retrofit> retrofitProvider;

  public manageactivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<manageactivity> create(Provider<Retrofit> retrofitProvider) {
    return new manageactivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(manageactivity instance) {
    // A null instance throws NullPointerException here, before any assignment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(manageactivity instance, Provider<Retrofit> retrofit) {
    // The provider is called on each injection, so whether activities share one Retrofit depends
    // on its binding.
    instance.retrofit = retrofit.get();
  }
}
