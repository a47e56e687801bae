package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

/**
 * Subclasses must implement requestToken. The other three default to no-ops.
 */
@JvmSuppressWildcards
abstract class SessionTokenHandler {
    open fun onError(sendbirdException: SendbirdException) {}
    open fun onSessionClosed() {}
    open fun onSessionRefreshed() {}
    abstract fun requestToken(sessionTokenRequester: SessionTokenRequester)
}
