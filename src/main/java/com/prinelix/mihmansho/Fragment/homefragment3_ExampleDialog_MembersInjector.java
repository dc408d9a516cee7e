/*
 * Dagger members injector for homefragment3.ExampleDialog that fills the dialog's retrofit field
 * from a Retrofit provider.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class homefragment3_ExampleDialog_MembersInjector implements MembersInjector<homefragment3.ExampleDialog> {
  private final Provider<Retrofit> retrofitProvider;

  public homefragment3_ExampleDialog_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<homefragment3.ExampleDialog> create(Provider<Retrofit> retrofitProvider) {
    return new homefragment3_ExampleDialog_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(homefragment3.ExampleDialog instance) {
    // A null instance fails here with this message before the provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(homefragment3.ExampleDialog instance, Provider<Retrofit> retrofitProvider) {
    // get is called on each injection, so whether dialogs share one Retrofit depends on the
    // provider's scope.
    instance.retrofit = retrofitProvider.get();
  }
}
