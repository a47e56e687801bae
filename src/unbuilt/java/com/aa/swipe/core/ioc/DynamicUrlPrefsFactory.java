package com.aa.swipe.core.ioc;

import netconfig.NetworkConfigBuilder;
import urlprefs.DynamicUrlPrefs;

/**
 * Turns a DynamicUrlPrefs into a NetworkConfigBuilder via AppModule. Every get() makes a new call,
 * and nothing is cached here.
 */
public final class DynamicUrlPrefsFactory implements ti.e_2 {
    private final Pi.a_2<DynamicUrlPrefs> dynamicUrlPrefsProvider;

    public DynamicUrlPrefsFactory(Pi.a_2<DynamicUrlPrefs> dynamicUrlPrefsProvider) {
        this.dynamicUrlPrefsProvider = dynamicUrlPrefsProvider;
    }

    public static NetworkConfigBuilder provideDynamicUrlPrefs(DynamicUrlPrefs dynamicUrlPrefs) {
        return ti.d_2.c(AppModule.INSTANCE.provideDynamicUrlPrefs(dynamicUrlPrefs));
    }

    @Override
    public NetworkConfigBuilder get() {
        return provideDynamicUrlPrefs(this.dynamicUrlPrefsProvider.get());
    }
}
