package app.chat3

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter

internal class BroadcastGroupChannelRead(private val channel: BaseChannel) : (GroupChannelEventAdapter) -> Unit {
    /**
     * Requires a GroupChannel; handlers receive it as a changed channel.
     */
    override operator fun invoke(handler: GroupChannelEventAdapter) = handler.onChannelChanged(channel as GroupChannel)
}
