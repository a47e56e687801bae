/*
 * Invoking it casts the channel to GroupChannel, throwing ClassCastException otherwise, and calls
 * onUsersInvited with the held user and a new MutableList<User> copy of the members, built afresh
 * each time.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

internal class BroadcastGroupMembersInvite(
    private val channel: BaseChannel,
    private val user: User,
    private val members: List<Member>,
) : (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) =
        handler.onUsersInvited(channel as GroupChannel, user, members.toMutableList<User>())
}
