/*
 * Dagger module that supplies the Application it was built with wherever a Context is injected,
 * one instance per component because of @Singleton.
 */
package com.prinelix.mihmansho.inject.module;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }
}
