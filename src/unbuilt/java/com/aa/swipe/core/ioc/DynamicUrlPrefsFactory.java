/*
 * Produces a NetworkConfigBuilder, not a DynamicUrlPrefs. It resolves a DynamicUrlPrefs from the
 * provider and hands it to AppModule.INSTANCE.provideDynamicUrlPrefs, which returns the builder. A
 * null builder fails with NullPointerException.
 */
package com.aa.swipe.core.ioc;

import netconfig.NetworkConfigBuilder;
import urlprefs.DynamicUrlPrefs;

public final class DynamicUrlPrefsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<DynamicUrlPrefs> dynamicUrlPrefsProvider;

    public DynamicUrlPrefsFactory(javax.inject.Provider<DynamicUrlPrefs> dynamicUrlPrefsProvider) {
        this.dynamicUrlPrefsProvider = dynamicUrlPrefsProvider;
    }

    public static NetworkConfigBuilder provideDynamicUrlPrefs(DynamicUrlPrefs dynamicUrlPrefs) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDynamicUrlPrefs(dynamicUrlPrefs));
    }

    @Override
    public NetworkConfigBuilder get() {
        return provideDynamicUrlPrefs(this.dynamicUrlPrefsProvider.get());
    }
}
