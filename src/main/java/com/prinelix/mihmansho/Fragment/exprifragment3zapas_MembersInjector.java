/*
 * Dagger injector for `exprifragment3zapas`. `create` and the constructor keep a
 * `Provider<Retrofit>`, and `injectMembers` verifies the instance is non-null, then assigns its
 * `retrofit` field from that provider.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class exprifragment3zapas_MembersInjector implements MembersInjector<exprifragment3zapas> {
  private final Provider<Retrofit> retrofitProvider;

  public exprifragment3zapas_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<exprifragment3zapas> create(Provider<Retrofit> retrofitProvider) {
    return new exprifragment3zapas_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(exprifragment3zapas instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(exprifragment3zapas instance, Provider<Retrofit> retrofit) {
    // Any earlier value of the field is overwritten on each injection.
    instance.retrofit = retrofit.get();
  }
}
