/*
 * Paged message result with updated messages, deleted ids, hasMore and a token. Only hasMore
 * cannot be null.
 */
package app.chat.callback

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface MessageListWithTokenCallback {
    fun onResult(
        updatedMessages: List<BaseMessage>?,
        deletedMessageIds: List<Long>?,
        hasMore: Boolean,
        token: String?,
        e: SendbirdException?
    )
}
