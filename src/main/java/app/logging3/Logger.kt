/*
 * Defines the logging contract: five level-specific methods that take a tag and a message, plus
 * the level the implementation reports.
 */
package app.logging3

import app.loglevel.LogLevel

interface Logger {
    /**
     * The log level this Logger supports.
     */
    val supportedLogLevel: LogLevel

    fun debug(tag: CharSequence, message: CharSequence)

    fun error(tag: CharSequence, error: Throwable, message: CharSequence)

    fun info(tag: CharSequence, message: CharSequence)

    fun warn(tag: CharSequence, message: CharSequence)

    fun verbose(tag: CharSequence, message: CharSequence)
}
