/*
 * Supplies the SwipeConfigRepository that AppModule.INSTANCE returns, with no inputs of its own.
 */
package com.aa.swipe.core.ioc;

import com.elvodex.main.config.repo.SwipeConfigRepository;

/**
 * Holds no state, so get() and provideConfigRepo() are interchangeable.
 */
public final class ConfigRepoFactory implements dagger.internal.Factory {
    @Override
    public SwipeConfigRepository get() {
        return provideConfigRepo();
    }

    public static SwipeConfigRepository provideConfigRepo() {
        // checkNotNullFromProvides throws a NullPointerException if AppModule returns null, so
        // callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigRepo());
    }
}
