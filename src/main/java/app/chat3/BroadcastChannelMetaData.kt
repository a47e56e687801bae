/*
 * Captures a channel and a string-to-string map and forwards both to onMetaDataUpdated whenever
 * the object is invoked.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.ChannelHandlerBase

internal class BroadcastChannelMetaData(private val channel: BaseChannel, private val data: Map<String, String>) :
    (ChannelHandlerBase) -> Unit {
    override operator fun invoke(handler: ChannelHandlerBase) = handler.onMetaDataUpdated(channel, data)
}
