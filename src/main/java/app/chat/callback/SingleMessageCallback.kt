/*
 * Lambda-friendly callback that delivers one nullable base message and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface SingleMessageCallback {
    fun onResult(message: BaseMessage?, e: SendbirdException?)
}
