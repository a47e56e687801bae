package app.chat.callback

import kotlin.jvm.JvmSuppressWildcards

/**
 * All five methods are abstract, and there are no defaults to fall back on.
 */
@JvmSuppressWildcards
interface ConnectionEventHandler {
    fun onConnected2()
    fun onDisconnected2()
    fun onUserConnected(userId: String)
    fun onReconnectFailed()
    fun onUserDisconnected(userId: String)
}
