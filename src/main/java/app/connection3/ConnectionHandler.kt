/*
 * Callbacks for connection events, where failures and closes pass the exception and whether the
 * event was unexpected.
 */
package app.connection3

import com.sendbird.android.exception.SendbirdException

internal interface ConnectionHandler {
    fun onConnected()

    fun onMessage(payload: String)

    fun onFailed(unexpectedly: Boolean, e: SendbirdException)

    fun onClosed(unexpectedly: Boolean, e: SendbirdException)
}
