/*
 * Invoking it casts the held channel to GroupChannel, throwing ClassCastException for other
 * channel types, and passes it together with the held member to onUserJoined.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter
import com.sendbird.android.user.Member

internal class BroadcastGroupMemberRemove(
    private val channel: BaseChannel,
    private val member: Member,
) : (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) =
        handler.onUserJoined(channel as GroupChannel, member)
}
