/*
 * Dagger factory for the Retrofit provider: each get() first takes a Gson from the injected
 * provider, passes it to provideRetrofit, and rejects a null result with NullPointerException.
 */
package com.prinelix.mihmansho.inject.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // gsonProvider.get() runs on every call, so whether the same Gson is reused depends on the
    // provider the component passes in.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetModule module, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRetrofitFactory(module, gsonProvider);
  }
}
