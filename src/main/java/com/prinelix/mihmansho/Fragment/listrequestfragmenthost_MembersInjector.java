/*
 * Dagger members injector for listrequestfragmenthost. A null target is refused, and otherwise its
 * retrofit field is set from the Provider passed to the constructor or to create.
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
public final class listrequestfragmenthost_MembersInjector implements MembersInjector<listrequestfragmenthost> {
  private final Provider<Retrofit> retrofitProvider;

  public listrequestfragmenthost_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<listrequestfragmenthost> create(
      Provider<Retrofit> retrofitProvider) {
    // Static factory that builds the same injector as the constructor.
    return new listrequestfragmenthost_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(listrequestfragmenthost instance) {
    // A null instance stops here with NullPointerException, before the provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(listrequestfragmenthost instance,
      Provider<Retrofit> retrofit) {
    // The provider is queried on every injection; sharing depends on its binding.
    instance.retrofit = retrofit.get();
  }
}
