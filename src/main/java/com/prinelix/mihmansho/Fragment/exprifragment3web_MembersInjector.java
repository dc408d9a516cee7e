/*
 * Sets `exprifragment3web.retrofit` through Dagger member injection. The stored provider is
 * consulted once per `injectMembers` call, after a null check that throws with a fixed message.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class exprifragment3web_MembersInjector implements MembersInjector<exprifragment3web> {
  private final Provider<Retrofit> retrofitProvider;

  public exprifragment3web_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<exprifragment3web> create(Provider<Retrofit> retrofitProvider) {
    return new exprifragment3web_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(exprifragment3web instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(exprifragment3web instance, Provider<Retrofit> retrofit) {
    // This compiles only while `retrofit` stays non-private in `exprifragment3web`.
    instance.retrofit = retrofit.get();
  }
}
