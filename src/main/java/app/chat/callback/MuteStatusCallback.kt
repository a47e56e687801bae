/*
 * Reports mute state, with start, end and remaining duration as non-null longs. The description
 * and the exception may be null.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface MuteStatusCallback {
    fun onResult(
        isMuted: Boolean,
        description: String?,
        startAt: Long,
        endAt: Long,
        remainingDuration: Long,
        e: SendbirdException?
    )
}
