package com.aa.swipe.core.ioc;

import app.abtest.ABTestStore;
import com.aa.swipe.network.id.UserIdProvider;

/**
 * Turns a UserIdProvider into an ABTestStore, whatever the names suggest. providerProvider holds
 * the UserIdProvider.
 */
public final class IdProviderFactory implements ti.e_2 {
    private final Pi.a_2<UserIdProvider> providerProvider;

    public IdProviderFactory(Pi.a_2<UserIdProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static ABTestStore provideIdRepo(UserIdProvider userIdProvider) {
        return ti.d_2.c(AppModule.INSTANCE.provideIdRepo(userIdProvider));
    }

    @Override
    public ABTestStore get() {
        return provideIdRepo(this.providerProvider.get());
    }
}
