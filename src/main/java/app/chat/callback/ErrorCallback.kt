/*
 * Lambda-friendly callback whose only argument is a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ErrorCallback {
    fun onResult(e: SendbirdException?)
}
