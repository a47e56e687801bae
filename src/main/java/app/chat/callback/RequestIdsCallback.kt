/*
 * This is not a fun interface, so Kotlin callers need an object expression rather than a lambda.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface RequestIdsCallback {
    fun onResult(requestIds: List<String>?, e: SendbirdException?)
}
