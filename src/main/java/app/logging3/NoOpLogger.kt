/*
 * Implements Logger with empty bodies, so calls can stay in place while nothing is written.
 * supportedLogLevel is kept only because the interface requires it.
 */
package app.logging3

import app.loglevel.LogLevel

/**
 * A Logger that doesn't log.
 */
class NoOpLogger(override val supportedLogLevel: LogLevel) : Logger {
    override fun verbose(tag: CharSequence, message: CharSequence) {
        // No-op
    }


    /**
     * The Throwable is dropped as well: it is not rethrown and not stored.
     */
    override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {
        // No-op
    }

    override fun info(tag: CharSequence, message: CharSequence) {
        // No-op
    }

    override fun debug(tag: CharSequence, message: CharSequence) {
        // No-op
    }

    override fun warn(tag: CharSequence, message: CharSequence) {
        // No-op
    }
}
