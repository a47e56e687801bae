/*
 * Adds group-channel events on top of ChannelHandlerBase, all as no-ops. A concrete subclass must
 * still implement the inherited onMessageUpdated.
 */
package app.chat.callback

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
abstract class GroupChannelEventAdapter : ChannelHandlerBase() {

    open fun onChannelHidden(channel: GroupChannel) {}
    open fun onChannelHiddenCleared(channel: GroupChannel) {}

    /**
     * The inviter is nullable but the invitee is not. onUsersInvited delivers several invitees in
     * one mutable list.
     */
    open fun onUserInvited(channel: GroupChannel, inviter: User?, invitee: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUsersInvited(channel: GroupChannel, inviter: User?, invitees: MutableList<User>) {}

    open fun onChannelChanged(channel: GroupChannel) {}
    open fun onChannelsChangedBatch(groupChannels: MutableList<GroupChannel>) {}

    open fun onChannelHiddenByAdmin(channel: GroupChannel) {}
}
