package com.aa.swipe.communities.network.dto

/** One page of the activity feed, newest first; [lastActivityId] asks for the next page. */
data class InAppNotificationPageDto(
    val activities: List<Activity>? = null,
    val hasMore: Boolean? = null,
    val lastActivityId: Int? = null,
) {
    data class Activity(
        val id: Int,
        val type: Int? = null,
        val messageId: Long? = null,
        val parentMessageId: Long? = null,
        val channelId: String? = null,
        val senderProfileUrl: String? = null,
        val senderName: String? = null,
        val spaceName: String? = null,
        val createdAt: Long? = null,
        val notificationCreatedAt: Long? = null,
        val isRead: Boolean? = null,
    )
}
