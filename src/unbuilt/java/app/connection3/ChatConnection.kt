/*
 * Defines a chat connection that broadcasts its events to ConnectionHandler listeners; connect and
 * send may throw SendbirdException, while disconnect and reconnect declare no exceptions.
 */
package app.connection3

import app.event.BaseCommand
import app.broadcast.Broadcaster
import com.sendbird.android.exception.SendbirdException

internal interface ChatConnection : Broadcaster<ConnectionHandler> {
    @Throws(SendbirdException::class)
    fun connect(
        userId: String,
        authToken: String?,
        customWsHostUrl: String?
    )

    fun disconnect()

    fun reconnect()

    @Throws(SendbirdException::class)
    fun send(command: BaseCommand)

    enum class State { IDLE, CLOSED, CONNECTING, CONNECTED }
}
