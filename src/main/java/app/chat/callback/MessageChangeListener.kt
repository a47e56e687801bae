/*
 * Reports updated messages and deleted message ids, together with a token.
 */
package app.chat.callback

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface MessageChangeListener {
    fun onMessagesUpdated(
        updated: List<BaseMessage>,
        deleted: List<Long>,
        token: String?
    )

    /**
     * Because this method has a no-op default, the interface stays a fun interface and a lambda
     * only needs to supply onMessagesUpdated.
     */
    fun onError(e: SendbirdException) {
    }
}
