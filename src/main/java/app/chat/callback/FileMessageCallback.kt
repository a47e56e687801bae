/*
 * Lambda-friendly callback that delivers a nullable file message and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.message.FileMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface FileMessageCallback {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}
