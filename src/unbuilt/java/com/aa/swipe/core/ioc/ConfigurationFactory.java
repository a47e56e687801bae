package com.aa.swipe.core.ioc;

import com.aa.swipe.core.configuration.ConfigManager;

/**
 * Stateless. get() only forwards to provideConfiguration(), which takes no inputs.
 */
public final class ConfigurationFactory implements ti.e_2 {
    @Override
    public ConfigManager get() {
        return provideConfiguration();
    }

    public static ConfigManager provideConfiguration() {
        return ti.d_2.c(AppModule.INSTANCE.provideConfiguration());
    }
}
