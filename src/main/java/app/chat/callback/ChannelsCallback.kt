/*
 * Lambda-friendly callback that delivers a nullable group-channel list and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface ChannelsCallback {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}
