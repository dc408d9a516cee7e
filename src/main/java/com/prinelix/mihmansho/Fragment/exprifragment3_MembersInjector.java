/*
 * A members injector for `exprifragment3` that holds a `Provider<Retrofit>`. Injection fails fast
 * on a null instance and otherwise writes `provider.get()` into the instance's `retrofit` field.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class exprifragment3_MembersInjector implements MembersInjector<exprifragment3> {
  private final Provider<Retrofit> retrofitProvider;

  public exprifragment3_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<exprifragment3> create(Provider<Retrofit> retrofitProvider) {
    return new exprifragment3_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(exprifragment3 instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(exprifragment3 instance, Provider<Retrofit> retrofit) {
    // The static form can also be called directly with any provider, bypassing the stored one.
    instance.retrofit = retrofit.get();
  }
}
