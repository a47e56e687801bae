package com.aa.swipe.network.legacy.counts

import json.JsonName

/**
 * Every count is a non-nullable Int whose JSON key matches its property name. The key
 * "receivedLikesUnReadCount" has a capital R in "UnRead", unlike the other unread keys, so it must
 * stay spelled that way.
 */
data class ClassicMatchCounts(
    @JsonName(name = "receivedLikesCount")
    val receivedLikesCount: Int,

    @JsonName(name = "receivedLikesUnReadCount")
    val receivedLikesUnReadCount: Int,

    @JsonName(name = "receivedLikesHiddenCount")
    val receivedLikesHiddenCount: Int,

    @JsonName(name = "sentReceivedMessagesCount")
    val sentReceivedMessagesCount: Int,

    @JsonName(name = "sentReceivedMessagesUnreadCount")
    val sentReceivedMessagesUnreadCount: Int,

    @JsonName(name = "sentReceivedMessagesHiddenCount")
    val sentReceivedMessagesHiddenCount: Int,

    @JsonName(name = "freeSentReceivedMessagesCount")
    val freeSentReceivedMessagesCount: Int,

    @JsonName(name = "freeSentReceivedMessagesUnreadCount")
    val freeSentReceivedMessagesUnreadCount: Int,

    @JsonName(name = "profileViewsReceived")
    val profileViewsReceived: Int,

    @JsonName(name = "newProfileViewsReceived")
    val newProfileViewsReceived: Int
)
