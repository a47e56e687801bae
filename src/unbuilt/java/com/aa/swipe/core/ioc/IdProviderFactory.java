/*
 * Supplies an ABTestStore by passing the injected UserIdProvider to AppModule.provideIdRepo. get()
 * resolves the holder each time and delegates to the static method.
 */
package com.aa.swipe.core.ioc;

import app.abtest.ABTestStore;
import com.aa.swipe.network.id.UserIdProvider;

/**
 * Turns a UserIdProvider into an ABTestStore, whatever the names suggest. providerProvider holds
 * the UserIdProvider.
 */
public final class IdProviderFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<UserIdProvider> providerProvider;

    public IdProviderFactory(javax.inject.Provider<UserIdProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static ABTestStore provideIdRepo(UserIdProvider userIdProvider) {
        // checkNotNullFromProvides throws a NullPointerException if AppModule yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIdRepo(userIdProvider));
    }

    @Override
    public ABTestStore get() {
        return provideIdRepo(this.providerProvider.get());
    }
}
