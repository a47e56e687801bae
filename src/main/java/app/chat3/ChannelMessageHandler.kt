/*
 * Abstract group-channel event adapter that makes subclasses handle two extra callbacks, one for
 * received messages and one for updated messages.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import app.chat.callback.GroupChannelEventAdapter
import com.sendbird.android.message.BaseMessage

internal abstract class ChannelMessageHandler : GroupChannelEventAdapter() {

    abstract fun onMessageReceived2(channel: BaseChannel, message: BaseMessage)

    abstract fun onMessageUpdated2(channel: BaseChannel, message: BaseMessage)
}
