/*
 * Supplies a Logger by resolving the injected LoggerConfig and passing it to
 * AppModule.provideLogger. Each get() repeats both steps.
 */
package com.aa.swipe.core.ioc;

import app.logging.Logger;
import logconfig.LoggerConfig;

/**
 * Builds a Logger from a LoggerConfig. loggerProvider holds the config, not a Logger.
 */
public final class LoggerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<LoggerConfig> loggerProvider;

    public LoggerFactory(javax.inject.Provider<LoggerConfig> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    /**
     * The parameter named logger is the configuration. A null Logger from AppModule ends in a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static Logger provideLogger(LoggerConfig logger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger(logger));
    }

    @Override
    public Logger get() {
        return provideLogger(this.loggerProvider.get());
    }
}
