/*
 * A Dagger members injector for `editprofile2`. The provider is stored at construction or through
 * `create`, and `injectMembers` rejects a null instance before assigning `retrofit` from
 * `provider.get()`.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class editprofile2_MembersInjector implements MembersInjector<editprofile2> {
  private final Provider<Retrofit> retrofitProvider;

  public editprofile2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<editprofile2> create(Provider<Retrofit> retrofitProvider) {
    return new editprofile2_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(editprofile2 instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(editprofile2 instance, Provider<Retrofit> retrofit) {
    // This direct assignment needs the field to be non-private, and the provider is queried once
    // per injection.
    instance.retrofit = retrofit.get();
  }
}
