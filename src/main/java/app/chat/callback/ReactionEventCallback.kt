/*
 * Lambda-friendly callback that delivers a nullable reaction event and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ReactionEventCallback {
    fun onResult(reactionEvent: ReactionEvent?, e: SendbirdException?)
}
