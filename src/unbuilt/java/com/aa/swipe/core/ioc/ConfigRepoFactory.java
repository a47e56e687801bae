package com.aa.swipe.core.ioc;

import com.elvodex.main.config.repo.SwipeConfigRepository;

/**
 * Holds no state, so get() and provideConfigRepo() are interchangeable.
 */
public final class ConfigRepoFactory implements ti.e_2 {
    @Override
    public SwipeConfigRepository get() {
        return provideConfigRepo();
    }

    public static SwipeConfigRepository provideConfigRepo() {
        return ti.d_2.c(AppModule.INSTANCE.provideConfigRepo());
    }
}
