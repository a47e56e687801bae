/*
 * Invoking it casts the held channel to GroupChannel and calls onChannelHiddenCleared; a non-group
 * channel throws ClassCastException at that point.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter

internal class BroadcastGroupChannelHide(private val channel: BaseChannel) : (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) =
        handler.onChannelHiddenCleared(channel as GroupChannel)
}
