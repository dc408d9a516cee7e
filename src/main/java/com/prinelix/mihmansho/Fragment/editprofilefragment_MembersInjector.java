/*
 * Injects the `retrofit` field of an `editprofilefragment`. `injectMembers` throws
 * `NullPointerException` on a null instance, then delegates to the static `injectRetrofit`, which
 * pulls a fresh value from the stored provider.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class editprofilefragment_MembersInjector implements MembersInjector<editprofilefragment> {
  private final Provider<Retrofit> retrofitProvider;

  public editprofilefragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<editprofilefragment> create(Provider<Retrofit> retrofitProvider) {
    return new editprofilefragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(editprofilefragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(editprofilefragment instance, Provider<Retrofit> retrofit) {
    // The target field must be accessible from this package for this assignment to compile.
    instance.retrofit = retrofit.get();
  }
}
