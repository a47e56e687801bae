/*
 * Logging contract that takes a tag and message, plus an error variant.
 */
package app.logging

interface Logger {
    fun log(
        tag: CharSequence,
        message: CharSequence,
    )

    fun logError(tag: CharSequence, error: Throwable, message: CharSequence)
}
