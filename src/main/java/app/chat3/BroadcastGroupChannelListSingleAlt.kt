/*
 * On each invocation the held channel is cast to GroupChannel and sent alone, in a fresh mutable
 * list, to onChannelsChangedBatch; other channel types throw ClassCastException.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter

internal class BroadcastGroupChannelListSingleAlt(private val channel: BaseChannel) :
    (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) = handler.onChannelsChangedBatch(mutableListOf(channel as GroupChannel))
}
