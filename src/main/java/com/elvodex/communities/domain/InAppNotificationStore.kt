/*
 * Contract saving per-channel notifications, inserting items, and reading a channel's latest
 * timestamp as a non-null Long.
 */
package com.elvodex.communities.domain

import app.community2.CommunitiesNotificationItem

interface InAppNotificationStore {
    suspend fun saveNotification(
        channelId: String,
        createdAt: Long,
        messageId: Long,
    )

    suspend fun getLatestTimestamp(channelId: String): Long

    suspend fun insertItem(inAppNotificationItem: CommunitiesNotificationItem)
}
