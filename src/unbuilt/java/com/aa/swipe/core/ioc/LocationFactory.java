package com.aa.swipe.core.ioc;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.AppConfiguration;

/**
 * Supplies the LocationClient. scopeManager is a DispatcherProvider despite its name.
 */
public final class LocationFactory implements ti.e_2 {
    private final Pi.a_2<AppConfiguration> appConfigurationProvider;
    private final Pi.a_2<Context> contextProvider;
    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;
    private final Pi.a_2<UserSettingsManager> userSettingsManagerProvider;

    /**
     * The constructor, provideLocation and get() all use the order context, settings, dispatcher,
     * configuration. This differs from the order of the field declarations.
     */
    public LocationFactory(Pi.a_2<Context> contextProvider, Pi.a_2<UserSettingsManager> userSettingsManagerProvider, Pi.a_2<DispatcherProvider> scopeManagerProvider, Pi.a_2<AppConfiguration> appConfigurationProvider) {
        this.contextProvider = contextProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static LocationClient provideLocation(Context context, UserSettingsManager userSettingsManager, DispatcherProvider scopeManager, AppConfiguration appConfiguration) {
        return ti.d_2.c(AppModule.INSTANCE.provideLocation(context, userSettingsManager, scopeManager, appConfiguration));
    }

    @Override
    public LocationClient get() {
        // Holders are resolved left to right in that order on every call. No LocationClient is
        // cached here.
        return provideLocation(this.contextProvider.get(), this.userSettingsManagerProvider.get(), this.scopeManagerProvider.get(), this.appConfigurationProvider.get());
    }
}
