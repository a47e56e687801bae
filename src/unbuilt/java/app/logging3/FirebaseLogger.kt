/*
 * Implements Logger by sending every level through logToFirebase. That method formats one line
 * with the tag, the level and the message, and hands it to the provided g_2 instance. Only error
 * passes a Throwable, and it is handed over separately after the line.
 */
package app.logging3

import javax.inject.Provider
import app.loglevel.LogLevel
import ff.g_2

/**
 * Logs messages and errors to Firebase.
 */
class FirebaseLogger(
    override val supportedLogLevel: LogLevel,
    provider: Provider<g_2>
) : Logger {
    /**
     * provider.get() is called on first use rather than when the logger is built, and later calls
     * reuse the same instance.
     */
    val firebase: g_2 by lazy { provider.get() }

    fun logToFirebase(
      priority: LogLevel,
      tag: CharSequence,
      message: CharSequence,
      error: Throwable? = null
    ) {
        // For tag "Ads" and message "done", the text is "[Ads][L] done", where L is priority's
        // string form.
        firebase.c("[$tag][$priority] $message")

        // The Throwable is handled only when it is present, so the four levels other than error
        // stop after the text line.
        error?.let {
            firebase.d(it)
        }
    }

    override fun verbose(tag: CharSequence, message: CharSequence) {
        logToFirebase(LogLevel.Verbose, tag, message)
    }

    override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {
        logToFirebase(LogLevel.Error, tag, message, error)
    }

    override fun info(tag: CharSequence, message: CharSequence) {
        logToFirebase(LogLevel.Info, tag, message)
    }

    override fun debug(tag: CharSequence, message: CharSequence) {
        logToFirebase(LogLevel.Debug, tag, message)
    }

    override fun warn(tag: CharSequence, message: CharSequence) {
        logToFirebase(LogLevel.Warn, tag, message)
    }
}
