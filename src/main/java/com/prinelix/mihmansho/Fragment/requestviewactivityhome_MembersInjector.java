package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class requestviewactivityhome_MembersInjector implements MembersInjector<requestviewactivityhome> {
  private final Provider<Retrofit> retrofitProvider;

  public requestviewactivityhome_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<requestviewactivityhome> create(Provider<Retrofit> retrofitProvider) {
    return new requestviewactivityhome_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(requestviewactivityhome instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(requestviewactivityhome instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
