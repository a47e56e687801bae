/*
 * Holds a channel, a user and a member; invoking it casts the channel to GroupChannel, which
 * throws ClassCastException otherwise, and calls onUserInvited with all three in that order.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

internal class BroadcastGroupMemberJoin(
    private val channel: BaseChannel,
    private val user: User,
    private val member: Member,
) : (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) =
        handler.onUserInvited(channel as GroupChannel, user, member)
}
