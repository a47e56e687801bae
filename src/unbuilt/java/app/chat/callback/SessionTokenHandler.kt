package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

/**
 * Subclasses must implement onTokenRequired and requestToken. The other two default to no-ops.
 */
@JvmSuppressWildcards
abstract class SessionTokenHandler {
    open fun onError(sendbirdException: SendbirdException) {}
    open fun onSessionClosed() {}
    abstract fun onTokenRequired()
    abstract fun requestToken(sessionTokenRequester: SessionTokenRequester)
}
