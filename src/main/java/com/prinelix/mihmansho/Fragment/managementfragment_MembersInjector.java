/*
 * Dagger members injector for managementfragment. After a null check, the instance's retrofit
 * field is assigned from the stored Provider.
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
public final class managementfragment_MembersInjector implements MembersInjector<managementfragment> {
  private final Provider<Retrofit> retrofitProvider;

  public managementfragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<managementfragment> create(Provider<Retrofit> retrofitProvider) {
    return new managementfragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(managementfragment instance) {
    // Rejects a null target with NullPointerException so injectRetrofit never sees null.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectRetrofit(instance, retrofitProvider);
  }

  public static void injectRetrofit(managementfragment instance, Provider<Retrofit> retrofit) {
    // Each injection calls get() again, so sharing a single Retrofit across fragments comes from
    // the provider's binding.
    instance.retrofit = retrofit.get();
  }
}
