/*
 * Calls onUserLeft once per held member, in list order, with the channel cast to GroupChannel; an
 * empty list makes no calls and so never performs the cast.
 */
package app.chat3

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.GroupChannelEventAdapter
import com.sendbird.android.user.Member

internal class BroadcastGroupMembersEach(private val members: List<Member>, private val channel: BaseChannel) :
    (GroupChannelEventAdapter) -> Unit {
    override operator fun invoke(handler: GroupChannelEventAdapter) {
        members.forEach { handler.onUserLeft(channel as GroupChannel, it) }
    }
}
