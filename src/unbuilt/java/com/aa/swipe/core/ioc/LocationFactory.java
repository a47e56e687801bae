/*
 * Creates a LocationClient from a Context, a UserSettingsManager, a DispatcherProvider and an
 * AppConfiguration. On every call, get() resolves all four providers and passes the values to
 * AppModule.INSTANCE.provideLocation. Nothing is cached in this factory.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.AppConfiguration;

public final class LocationFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;
    private final javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider;

    /**
     * The constructor order is context, user settings, dispatcher, then app configuration, which
     * differs from the field declarations. get() and provideLocation both use this constructor
     * order.
     */
    public LocationFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider, javax.inject.Provider<DispatcherProvider> scopeManagerProvider, javax.inject.Provider<AppConfiguration> appConfigurationProvider) {
        this.contextProvider = contextProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    /**
     * If the module returns a null LocationClient, a NullPointerException is raised here rather
     * than later at the call site.
     */
    public static LocationClient provideLocation(Context context, UserSettingsManager userSettingsManager, DispatcherProvider scopeManager, AppConfiguration appConfiguration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocation(context, userSettingsManager, scopeManager, appConfiguration));
    }

    @Override
    public LocationClient get() {
        return provideLocation(this.contextProvider.get(), this.userSettingsManagerProvider.get(), this.scopeManagerProvider.get(), this.appConfigurationProvider.get());
    }
}
