/*
 * Every named entry point maps to one fixed Android priority and hands its parts to write. write
 * checks the level against the minLevel that setLogLevel stores, then picks the tag and joins the
 * remaining parts into one line.
 */
package logging

import android.util.Log

/**
 * The app's static log: every call writes one line to the Android log. A call takes an optional tag
 * (the first of two or more parts, when it is text), message parts and a [Throwable] whose stack trace is
 * appended. Levels below [setLogLevel]'s are dropped.
 */
object Logger {

    private const val DEFAULT_TAG = "Swipe"

    /**
     * VERBOSE is the lowest Android priority, so by default no line is dropped.
     */
    private var minLevel: Int = Log.VERBOSE

    @JvmStatic fun setLogLevel(level: Any?) {
        // An Int is used as is and an enum by its ordinal, while anything else restores VERBOSE;
        // an enum at ordinal 4, which is INFO's value, drops VERBOSE and DEBUG lines.
        minLevel = (level as? Int) ?: (level as? Enum<*>)?.ordinal ?: Log.VERBOSE
    }

    @JvmStatic fun log(vararg parts: Any?) = write(Log.DEBUG, parts)
    @JvmStatic fun debug(vararg parts: Any?) = write(Log.DEBUG, parts)
    @JvmStatic fun d(vararg parts: Any?) = write(Log.DEBUG, parts)
    @JvmStatic fun dev(vararg parts: Any?) = write(Log.VERBOSE, parts)
    @JvmStatic fun verbose(vararg parts: Any?) = write(Log.VERBOSE, parts)
    @JvmStatic fun info(vararg parts: Any?) = write(Log.INFO, parts)
    @JvmStatic fun i(vararg parts: Any?) = write(Log.INFO, parts)
    @JvmStatic fun warn(vararg parts: Any?) = write(Log.WARN, parts)
    @JvmStatic fun warning(vararg parts: Any?) = write(Log.WARN, parts)
    @JvmStatic fun w(vararg parts: Any?) = write(Log.WARN, parts)
    @JvmStatic fun logWarning(vararg parts: Any?) = write(Log.WARN, parts)
    /**
     * The text is formatted here, before write's level check.
     */
    @JvmStatic fun warnFormat(format: String, vararg args: Any?) = write(Log.WARN, arrayOf(String.format(format, *args)))
    @JvmStatic fun error(vararg parts: Any?) = write(Log.ERROR, parts)
    @JvmStatic fun e(vararg parts: Any?) = write(Log.ERROR, parts)
    @JvmStatic fun logError(vararg parts: Any?) = write(Log.ERROR, parts)
    @JvmStatic fun logException(vararg parts: Any?) = write(Log.ERROR, parts)
    @JvmStatic fun logThrowable(vararg parts: Any?) = write(Log.ERROR, parts)
    @JvmStatic fun logPairs(vararg parts: Any?) = write(Log.DEBUG, parts)
    @JvmStatic fun logLevels(vararg parts: Any?) = write(Log.DEBUG, parts)

    private fun write(level: Int, parts: Array<out Any?>) {
        if (level < minLevel) return
        // log("Net", "ok") gives the tag Net and the message ok, while log("ok") alone gets the
        // tag Swipe.
        val tag = if (parts.size >= 2 && parts[0] is CharSequence) parts[0].toString() else DEFAULT_TAG
        val rest = if (tag == DEFAULT_TAG) parts.toList() else parts.drop(1)
        val message = rest.joinToString(" ") {
            // Lambda parts run only here, after the level check, so dropped lines never build
            // their text; null parts print as null.
            when (it) {
                is Throwable -> Log.getStackTraceString(it)
                is Function0<*> -> it().toString()
                else -> it.toString()
            }
        }
        Log.println(level, tag, message)
    }
}
