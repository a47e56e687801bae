/*
 * Contract that groups Sendbird reactions within a group channel into a map from each reaction
 * item to the users who reacted.
 */
package com.elvodex.communities.domain

import com.sendbird.android.channel.GroupChannel
import app.community2.ReactedUser
import app.community2.ReactionItem
import com.sendbird.android.message.Reaction

interface ReactionGrouper {
    suspend fun groupReactionsByMessage(
        reactionList: List<Reaction>,
        channel: GroupChannel,
    ): Map<ReactionItem, List<ReactedUser>>
}
