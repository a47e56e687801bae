/*
 * Adds open-channel events to ChannelHandlerBase as no-op defaults. Concrete subclasses must still
 * implement the inherited onMessageUpdated.
 */
package app.chat.callback

import app.channel.OpenChannel
import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
abstract class OpenChannelEventAdapter : ChannelHandlerBase() {

    open fun onOpenChannelsChanged(openChannels: MutableList<OpenChannel>) {}
    open fun onUserEntered(channel: OpenChannel, user: User) {}
    open fun onUserExited(channel: OpenChannel, user: User) {}

}
