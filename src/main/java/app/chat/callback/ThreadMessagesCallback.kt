/*
 * Delivers a parent message and its thread messages in one call, and all three arguments are
 * nullable.
 */
package app.chat.callback

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ThreadMessagesCallback {
    fun onResult(parentMessage: BaseMessage?, threadMessages: List<BaseMessage>?, e: SendbirdException?)
}
