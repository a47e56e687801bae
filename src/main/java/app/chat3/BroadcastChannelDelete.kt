/*
 * Function object that, given a ChannelHandlerBase, passes the held channel to onChannelUnfrozen.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.ChannelHandlerBase

internal class BroadcastChannelDelete(private val channel: BaseChannel) : (ChannelHandlerBase) -> Unit {
    override operator fun invoke(handler: ChannelHandlerBase) = handler.onChannelUnfrozen(channel)
}
