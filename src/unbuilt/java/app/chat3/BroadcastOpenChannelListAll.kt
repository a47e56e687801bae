/*
 * Passes the held open channel list as is, without copying, to onOpenChannelsChanged when invoked.
 */
package app.chat3

import app.channel.OpenChannel
import app.chat.callback.OpenChannelEventAdapter

internal class BroadcastOpenChannelListAll(private val channels: List<OpenChannel>) :
    (OpenChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: OpenChannelEventAdapter) = handler.onOpenChannelsChanged(channels)
}
