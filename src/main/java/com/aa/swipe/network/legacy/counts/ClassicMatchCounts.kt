/*
 * Groups like, message, free-message and profile-view tallies decoded from JSON by Moshi, each key
 * matching its property name. Likes and messages each carry a total, an unread count and a hidden
 * count, free messages a total and unread count, and profile views a total and new count.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

/**
 * Every field is a non-null Int without a default, so decoding fails if any key is absent or null.
 */
data class ClassicMatchCounts(
    @Json(name = "receivedLikesCount")
    val receivedLikesCount: Int,

    @Json(name = "receivedLikesUnReadCount")
    val receivedLikesUnReadCount: Int,

    @Json(name = "receivedLikesHiddenCount")
    val receivedLikesHiddenCount: Int,

    @Json(name = "sentReceivedMessagesCount")
    val sentReceivedMessagesCount: Int,

    @Json(name = "sentReceivedMessagesUnreadCount")
    val sentReceivedMessagesUnreadCount: Int,

    @Json(name = "sentReceivedMessagesHiddenCount")
    val sentReceivedMessagesHiddenCount: Int,

    @Json(name = "freeSentReceivedMessagesCount")
    val freeSentReceivedMessagesCount: Int,

    @Json(name = "freeSentReceivedMessagesUnreadCount")
    val freeSentReceivedMessagesUnreadCount: Int,

    @Json(name = "profileViewsReceived")
    val profileViewsReceived: Int,

    @Json(name = "newProfileViewsReceived")
    val newProfileViewsReceived: Int
)
