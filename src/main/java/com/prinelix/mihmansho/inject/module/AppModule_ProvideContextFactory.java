/*
 * A Dagger Factory that supplies the Context from the AppModule it holds; get calls provideContext
 * on each request, while proxyProvideContext calls the module directly.
 */
package com.prinelix.mihmansho.inject.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module throws NullPointerException with this message here, whereas
    // proxyProvideContext would return that null.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(AppModule instance) {
    return instance.provideContext();
  }
}
