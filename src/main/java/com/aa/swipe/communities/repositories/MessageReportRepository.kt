/*
 * Declares message reporting: checking whether reporting is allowed, filing a report with message,
 * channel, both user ids and a category, and listing or clearing reports.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.Job
import app.community2.MessageCategory

interface MessageReportRepository {
    /**
     * Clears all message reports.
     */
    suspend fun clearReports()

    suspend fun canReport(): Boolean
    suspend fun deleteMessagesForChannel(channelId: String)
    suspend fun getReportedMessages(): List<MessageCategory>
    /**
     * The result is a nullable Boolean, so callers handle null besides true and false.
     */
    suspend fun reportMessage(
        messageId: Long,
        channelUrl: String,
        offendingUserId: String,
        reportingUserId: String,
        reportMessage: MessageCategory
    ): Boolean?

    fun getSyncJob(): Job
}
