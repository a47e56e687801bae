/*
 * Declares message delivery state: pending and failed tracking with retry checks, resending one
 * message, flushing pending work, clearing, and per-channel last-read times and unread checks.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.Job
import com.sendbird.android.message.BaseMessage

interface MessageStatusRepository {
    fun canRetry(baseMessage: BaseMessage): Boolean
    fun clear()
    fun dispose(): Job
    fun getLastReadTime(channelId: String): Long
    suspend fun hasUnread(channelId: String): Boolean
    suspend fun flushPending()
    fun isPending(baseMessage: BaseMessage): Boolean
    fun markFailed(
        baseMessage: BaseMessage,
        errorCode: Int
    )

    /**
     * resend and dispose return Job rather than suspending.
     */
    fun resend(baseMessage: BaseMessage): Job
    fun setLastReadTime(
        channelId: String,
        messageReadInMilli: Long
    )
}
