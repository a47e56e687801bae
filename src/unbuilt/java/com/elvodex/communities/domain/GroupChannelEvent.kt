package com.elvodex.communities.domain

import com.sendbird.android.user.RestrictedUser
import app.message2.e_2
import app.message2.r_2
import app.message2.w_2
import app.channel.n_2

/**
 * Events forwarded from CommunitiesGroupChannelHandler, each carrying its channel. Data classes,
 * so events with equal payloads compare equal. Collectors also receive null, not an event, when
 * the handler stops.
 */
sealed class GroupChannelEvent {
    data class MessageReceived(
        val channel: n_2,
        val message: e_2
    ) : GroupChannelEvent()

    data class ThreadInfoUpdated(
        val channel: n_2,
        val threadInfoUpdateEvent: w_2
    ) : GroupChannelEvent()

    data class ReactionUpdated(
        val channel: n_2,
        val reactionEvent: r_2
    ) : GroupChannelEvent()

    data class MessageUpdated(
        val channel: n_2,
        val message: e_2
    ) : GroupChannelEvent()

    data class MessageDeleted(
        val channel: n_2,
        val msgId: Long
    ) : GroupChannelEvent()

    data class UserBanned(
        val channel: n_2,
        val restrictedUser: RestrictedUser
    ) : GroupChannelEvent()

    data class ChannelChanged(
        val channel: n_2,
    ) : GroupChannelEvent()
}
