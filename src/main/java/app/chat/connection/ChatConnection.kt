package app.chat.connection

import kotlinx.coroutines.flow.StateFlow

/**
 * Provide Chat SDK connection states and manage init.
 */
interface ChatConnection {

    /**
     * @return whether user is connected
     */
    val userConnectionState: StateFlow<Boolean>

    /**
     * @return initialization state
     */
    val initState: StateFlow<ConnectionResult>

    /**
     * Start initialization
     */
    fun initialize()

    /**
     * Reset connection state
     */
    fun reset()
}
