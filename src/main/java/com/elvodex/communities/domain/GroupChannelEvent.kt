/*
 * Defines the closed set of group channel events that CommunitiesGroupChannelHandler publishes,
 * with one data class per SDK callback carrying that callback's arguments. Because the class is
 * sealed, a when over it can be exhaustive without an else branch. The data classes compare equal
 * when all their fields are equal.
 */
package com.elvodex.communities.domain

import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.channel.BaseChannel

sealed class GroupChannelEvent {
    data class MessageReceived(
        val channel: BaseChannel,
        val message: BaseMessage
    ) : GroupChannelEvent()

    data class ThreadInfoUpdated(
        val channel: BaseChannel,
        val threadInfoUpdateEvent: ThreadInfoUpdateEvent
    ) : GroupChannelEvent()

    data class ReactionUpdated(
        val channel: BaseChannel,
        val reactionEvent: ReactionEvent
    ) : GroupChannelEvent()

    data class MessageUpdated(
        val channel: BaseChannel,
        val message: BaseMessage
    ) : GroupChannelEvent()

    data class MessageDeleted(
        val channel: BaseChannel,
        val msgId: Long
    ) : GroupChannelEvent()

    data class UserBanned(
        val channel: BaseChannel,
        val restrictedUser: RestrictedUser
    ) : GroupChannelEvent()

    /**
     * Carries only the channel; the handler builds it from a GroupChannel.
     */
    data class ChannelChanged(
        val channel: BaseChannel,
    ) : GroupChannelEvent()
}
