/*
 * Implements Logger by passing each call to the matching android.util.Log method, after turning
 * the tag and message into Strings. supportedLogLevel is only stored, and no method here reads it,
 * so every call is written whatever its level.
 */
package app.logging3

import android.annotation.SuppressLint
import android.util.Log
import app.loglevel.LogLevel

/**
 * Logs with the Android `Log` class.
 */
@SuppressLint("LogNotTimber")
class AndroidLogger(
    override val supportedLogLevel: LogLevel
) : Logger {
    override fun verbose(tag: CharSequence, message: CharSequence) {
        Log.v(tag.toString(), message.toString())
    }

    /**
     * The Throwable goes to Log.e as a separate argument, so its stack trace is logged together
     * with the message.
     */
    override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {
        Log.e(tag.toString(), message.toString(), error)
    }

    override fun info(tag: CharSequence, message: CharSequence) {
        Log.i(tag.toString(), message.toString())
    }

    override fun debug(tag: CharSequence, message: CharSequence) {
        Log.d(tag.toString(), message.toString())
    }

    override fun warn(tag: CharSequence, message: CharSequence) {
        Log.w(tag.toString(), message.toString())
    }
}
