/*
 * Sets the retrofit field of a kharidexperience from a Provider; create wraps the Provider in an
 * injector whose injectMembers fills one instance at a time, while the static injectRetrofit does
 * the same with a Provider the caller passes in.
 */
package com.prinelix.mihmansho.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class kharidexperience_MembersInjector implements MembersInjector<kharidexperience> {
  private final Provider<Retrofit> retrofitProvider;

  public kharidexperience_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<kharidexperience> create(Provider<Retrofit> retrofitProvider) {
    return new kharidexperience_MembersInjector(retrofitProvider);
  }

  public static void injectRetrofit(kharidexperience instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  @Override
  public void injectMembers(kharidexperience instance) {
    // A null target throws with a clear message, before the Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }
}
