/*
 * Holds a channel and a Long timestamp; invoking it with a handler calls onMessageDeleted with
 * both values.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.ChannelHandlerBase

internal class BroadcastChannelTyping(
    private val channel: BaseChannel,
    private val timestamp: Long,
) : (ChannelHandlerBase) -> Unit {
    override operator fun invoke(handler: ChannelHandlerBase) =
        handler.onMessageDeleted(channel, timestamp)
}
