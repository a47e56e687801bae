/*
 * Five connection lifecycle hooks, all abstract. Only the connect and disconnect hooks report the
 * user id.
 */
package app.chat.callback

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ConnectionEventHandler {
    fun onReconnectStarted()
    fun onReconnectFailed()
    fun onDisconnected(userId: String)
    fun onReconnectSucceeded()
    fun onConnected(userId: String)
}
