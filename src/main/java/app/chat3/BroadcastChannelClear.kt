/*
 * Function object that, given a ChannelHandlerBase, passes the held channel to onChannelFrozen.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.ChannelHandlerBase

internal class BroadcastChannelClear(private val channel: BaseChannel) : (ChannelHandlerBase) -> Unit {
    override operator fun invoke(handler: ChannelHandlerBase) = handler.onChannelFrozen(channel)
}
