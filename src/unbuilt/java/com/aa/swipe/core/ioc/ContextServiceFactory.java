/*
 * Resolves a Context from its provider and passes it to AppModule.INSTANCE.provideContextService
 * to supply an AdsInitializer. If the module returns null, the call fails with
 * NullPointerException instead of returning it.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import app.ads.AdsInitializer;

public final class ContextServiceFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextServiceFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AdsInitializer provideContextService(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextService(context));
    }

    @Override
    public AdsInitializer get() {
        return provideContextService(this.contextProvider.get());
    }
}
