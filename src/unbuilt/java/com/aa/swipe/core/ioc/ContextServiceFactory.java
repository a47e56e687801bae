package com.aa.swipe.core.ioc;

import android.content.Context;
import app.ads.AdsInitializer;

/**
 * Produces the AdsInitializer from a Context. Each get() resolves the Context and calls AppModule
 * again.
 */
public final class ContextServiceFactory implements ti.e_2 {
    private final Pi.a_2<Context> contextProvider;

    public ContextServiceFactory(Pi.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AdsInitializer provideContextService(Context context) {
        return ti.d_2.c(AppModule.INSTANCE.provideContextService(context));
    }

    @Override
    public AdsInitializer get() {
        return provideContextService(this.contextProvider.get());
    }
}
