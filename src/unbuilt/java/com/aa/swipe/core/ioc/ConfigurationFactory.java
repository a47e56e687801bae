/*
 * Supplies a ConfigManager from AppModule.INSTANCE.provideConfiguration, which takes no
 * dependencies, so the factory holds no providers.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.core.configuration.ConfigManager;

public final class ConfigurationFactory implements dagger.internal.Factory {
    @Override
    public ConfigManager get() {
        return provideConfiguration();
    }

    public static ConfigManager provideConfiguration() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfiguration());
    }
}
