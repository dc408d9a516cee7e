/*
 * Injects Mini_login_new's retrofit field from a Retrofit provider. injectMembers rejects a null
 * target and then delegates to injectRetrofit, which can also be called on its own.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Mini_login_new_MembersInjector implements MembersInjector<Mini_login_new> {
  private final Provider<Retrofit> retrofitProvider;

  public Mini_login_new_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<Mini_login_new> create(Provider<Retrofit> retrofitProvider) {
    return new Mini_login_new_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(Mini_login_new instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(Mini_login_new instance, Provider<Retrofit> retrofit) {
    // Every call asks the provider again, so the provider's scoping decides whether instances
    // share one Retrofit.
    instance.retrofit = retrofit.get();
  }
}
