/*
 * Holds a channel and a list of keys, and invoking it passes both to the handler's
 * onMetaCountersDeleted.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.ChannelHandlerBase

internal class BroadcastChannelMetaKeys(private val channel: BaseChannel, private val keys: List<String>) :
    (ChannelHandlerBase) -> Unit {
    override operator fun invoke(handler: ChannelHandlerBase) = handler.onMetaCountersDeleted(channel, keys)
}
