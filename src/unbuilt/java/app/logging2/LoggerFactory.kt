package app.logging2

import app.logging3.AndroidLogger
import app.logging3.FirebaseLogger
import app.logging3.Logger
import app.logging3.NoOpLogger
import logprovider.LoggerProvider
import logging.LogLevel
import logging.LoggerConfig

/**
 * Factory for creating logger instances with different configurations
 */
object LoggerFactory {

    /**
     * Always returns false, whatever the build type.
     */
    fun isLoggingEnabled(): Boolean = false

    /**
     * Create an Android logger with the specified log level
     * @param isDebug Whether the app is in debug mode
     * @return Configured Android logger
     */
    fun createLogger(isDebug: Boolean): Logger {
        // Non-debug builds get LogLevel.None here, unlike createLazyLogger, which keeps Info
        // outside debug.
        val logLevel = if (isDebug) LogLevel.Verbose else LogLevel.None
        return AndroidLogger(logLevel = logLevel)
    }
    
    /**
     * Create a no-op logger that does nothing
     * @return No-op logger instance
     */
    fun createNoOpLogger(): Logger {
        return NoOpLogger(LogLevel.None)
    }
    
    /**
     * Create a logger configuration with multiple loggers
     * @param loggers Set of loggers to include
     * @return Logger configuration
     */
    fun createLoggerConfig(loggers: Set<Logger>): LoggerConfig {
        // The set has already dropped duplicate loggers. List order follows the set's iteration
        // order.
        return LoggerConfig(loggers = loggers.toList())
    }

    /**
     * Create a Firebase logger whose [LoggerProvider] is resolved lazily on each use.
     *
     * @param isDebug Whether the app is in debug mode.
     * @return Configured Firebase logger.
     */
    fun createLazyLogger(
        isDebug: Boolean,
    ): Logger {
        val logLevel = if (isDebug) LogLevel.Verbose else LogLevel.Info
        // getInstance is wrapped in a lambda, so building this logger does not call it.
        return FirebaseLogger(minimumLogLevel = logLevel, getProvider = { LoggerProvider.getInstance() })
    }
}
