/*
 * Lambda-friendly callback that delivers a nullable message list and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface MessageListCallback {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
