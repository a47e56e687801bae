/*
 * Lambda-friendly handler with a single disconnect hook that takes no arguments.
 */
package app.chat.callback

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ReconnectHandler {
    fun onDisconnected()
}
