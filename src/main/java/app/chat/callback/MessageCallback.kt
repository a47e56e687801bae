/*
 * Lambda-friendly callback that delivers a nullable user message and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.message.UserMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface MessageCallback {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}
