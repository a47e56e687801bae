/*
 * Callbacks that report a session refresh, a revocation or a session error.
 */
package app.session

import com.sendbird.android.exception.SendbirdException

interface SessionListener {
    fun onSessionRefreshed()

    fun onSessionRevoked()

    fun onSessionError(e: SendbirdException)
}
