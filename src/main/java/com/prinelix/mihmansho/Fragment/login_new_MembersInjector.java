/*
 * Dagger members injector for login_new. After a null check it sets the instance's retrofit field
 * from the stored Provider.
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
public final class login_new_MembersInjector implements MembersInjector<login_new> {
  private final Provider<Retrofit> retrofitProvider;

  public login_new_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<login_new> create(Provider<Retrofit> retrofitProvider) {
    return new login_new_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(login_new instance) {
    // Null input throws NullPointerException with this message; no field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(login_new instance, Provider<Retrofit> retrofit) {
    // get() runs on every injection, so the Retrofit received follows the provider's binding and
    // may or may not be shared.
    instance.retrofit = retrofit.get();
  }
}
