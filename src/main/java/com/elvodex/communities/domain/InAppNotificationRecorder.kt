/*
 * Contract persisting in-app notification entries, by channel fields or as whole items; each
 * suspending call returns an optional Long.
 */
package com.elvodex.communities.domain

import app.community2.CommunitiesNotificationItem

interface InAppNotificationRecorder {
    suspend fun saveMessage(
        channelId: String,
        createdAt: Long,
        messageId: Long,
    ): Long?

    suspend fun countForChannel(channelId: String): Long?

    suspend fun saveItem(item: CommunitiesNotificationItem): Long?
}
