package com.aa.swipe.core.ioc;

import app.logging.Logger;
import logconfig.LoggerConfig;

/**
 * Builds a Logger from a LoggerConfig. loggerProvider holds the config, not a Logger.
 */
public final class LoggerFactory implements ti.e_2 {
    private final Pi.a_2<LoggerConfig> loggerProvider;

    public LoggerFactory(Pi.a_2<LoggerConfig> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static Logger provideLogger(LoggerConfig logger) {
        return ti.d_2.c(AppModule.INSTANCE.provideLogger(logger));
    }

    @Override
    public Logger get() {
        return provideLogger(this.loggerProvider.get());
    }
}
