/*
 * Turns the Context from its provider into a String through
 * AppModule.INSTANCE.provideContextString. The static method can be called directly when a Context
 * is at hand, and both paths reject a null result.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;

public final class ContextStringFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextStringFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static String provideContextString(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextString(context));
    }

    @Override
    public String get() {
        return provideContextString(this.contextProvider.get());
    }
}
