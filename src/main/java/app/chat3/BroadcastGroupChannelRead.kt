/*
 * Invoking it reports the held channel, cast to GroupChannel, through onChannelChanged; the cast
 * throws ClassCastException for any other channel type.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter

internal class BroadcastGroupChannelRead(private val channel: BaseChannel) : (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) = handler.onChannelChanged(channel as GroupChannel)
}
