/*
 * Captures a channel and a counters map, then hands both unchanged to the handler's
 * onMetaCountersUpdated whenever it is invoked.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.ChannelHandlerBase

internal class BroadcastChannelMetaCounters(
    private val channel: BaseChannel,
    private val counters: Map<String, Int>,
) : (ChannelHandlerBase) -> Unit {
    override operator fun invoke(handler: ChannelHandlerBase) = handler.onMetaCountersUpdated(channel, counters)
}
