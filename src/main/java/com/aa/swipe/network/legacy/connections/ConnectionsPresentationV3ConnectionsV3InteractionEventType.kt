/*
 * Lists connection interaction kinds, each with a fixed integer code exposed through ValueCoded.
 * Sent and received forms of the same action have separate codes that are not next to each other,
 * for example WinkReceived is 1 and WinkSent is 11.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import coded.ValueCoded

@Keep
enum class ConnectionsPresentationV3ConnectionsV3InteractionEventType(override val value: Int) : ValueCoded {
    Unknown(0),
    WinkReceived(1),
    FavoriteReceived(2),
    PhotoLikeReceived(3),
    MessageReceived(4),
    InterestReceived(5),
    ReplyForFreeMessageReceived(6),
    MatchTalkInviteSent(7),
    MatchTalkInviteReceived(8),
    MatchTalkReplySent(9),
    MatchTalkReplyReceived(10),
    WinkSent(11),
    FavoriteSent(12),
    PhotoLikeSent(13),
    MessageSent(14),
    ProfileViewReceived(15),
    InterestSent(16),
    SuperLikeReceived(17),
    SuperLikeSent(18),
    UserLikeReceived(19),
    UserLikeSent(20),
    VoicemailReceived(21),
    VoicemailSent(22),
    UserDislikeSent(23);

    /**
     * The map is built once, when the class loads. associateBy keeps the last entry for a repeated
     * value, so codes must stay unique, as 0 to 23 are now.
     */
    companion object {
        // Entries keyed by their numeric value
        private val map = values().associateBy { it.value }
    }
}
