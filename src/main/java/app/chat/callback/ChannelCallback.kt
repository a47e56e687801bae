/*
 * Lambda-friendly callback that delivers one group channel and an exception, and both may be null.
 */
package app.chat.callback

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ChannelCallback {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}
