package app.chat3

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter

internal class BroadcastGroupChannelHide(private val channel: BaseChannel) : (GroupChannelEventAdapter) -> Unit {
    /**
     * Requires a GroupChannel; reports the channel's hidden state as cleared.
     */
    override operator fun invoke(handler: GroupChannelEventAdapter) =
        handler.onChannelHiddenCleared(channel as GroupChannel)
}
