/*
 * Dagger members injector for listrequestactivity2. injectMembers rejects a null target, then
 * fills the instance's retrofit field from the Provider held since construction.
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
public final class listrequestactivity2_MembersInjector implements MembersInjector<listrequestactivity2> {
  private final Provider<Retrofit> retrofitProvider;

  public listrequestactivity2_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<listrequestactivity2> create(
      Provider<Retrofit> retrofitProvider) {
    return new listrequestactivity2_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(listrequestactivity2 instance) {
    // A null instance throws NullPointerException with this message before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(listrequestactivity2 instance, Provider<Retrofit> retrofit) {
    // get() is called on every injection, so whether several instances share one Retrofit depends
    // on how the provider is bound.
    instance.retrofit = retrofit.get();
  }
}
