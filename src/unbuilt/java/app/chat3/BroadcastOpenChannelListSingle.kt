/*
 * Wraps the held channel, uncast, in a new read-only one-element list and passes it to
 * onOpenChannelsChanged.
 */
package app.chat3

import app.channel.BaseChannel
import app.chat.callback.OpenChannelEventAdapter

internal class BroadcastOpenChannelListSingle(private val channel: BaseChannel) : (OpenChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: OpenChannelEventAdapter) = handler.onOpenChannelsChanged(listOf(channel))
}
