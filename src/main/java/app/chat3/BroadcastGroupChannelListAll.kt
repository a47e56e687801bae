/*
 * Hands onChannelsChangedBatch a new mutable copy of the held channel list on every invocation, so
 * the held list itself is never passed out.
 */
package app.chat3

import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter

internal class BroadcastGroupChannelListAll(private val channels: List<GroupChannel>) :
    (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) = handler.onChannelsChangedBatch(channels.toMutableList())
}
