package com.elvodex.communities.domain

import app.chat.callback.SingleMessageCallback
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.MessageStatusRepository
import app.dispatchers.DispatcherProvider
import app.message2.e_2
import app.message.params.s_2
import jh.a_2
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.community2.CommunitiesNotificationItem
import app.channel.o_2

internal class CommunityNotificationHandler(
    private val communitiesMessagesRepository: MessageStatusRepository,
    private val threadRepository: ChatMessageRepository2,
    private val scope: DispatcherProvider,
) : InAppNotificationStore {
    override suspend fun insertItem(inAppNotificationItem: CommunitiesNotificationItem) {
        withContext(scope.dispatcher) {
            // Items without a positive createdAt are dropped and neither repository is touched.
            if (inAppNotificationItem.createdAt <= 0) {
                return@withContext
            }

            // A parentMessageId of zero or less gives nothing to fetch, so only the read time
            // advances.
            if (inAppNotificationItem.parentMessageId <= 0) {
                val timestamp = inAppNotificationItem.createdAt
                val channelUrl = inAppNotificationItem.channelId
                communitiesMessagesRepository.setLastReadTime(channelUrl, timestamp)
                return@withContext
            }

            val messageParams = createGroupItem(
                channelUrl = inAppNotificationItem.channelId,
                messageId = inAppNotificationItem.parentMessageId,
            )
            val message =
                suspendCancellableCoroutine<e_2?> {
                    val cb =
                        SingleMessageCallback { message, e ->
                            it.resume(message) { }
                        }
                    e_2.H.l(messageParams, cb)
                }

            // Checked after the callback resumes, so a cancelled caller writes nothing to either
            // repository.
            if (!isActive) {
                return@withContext
            }

            if (message == null) {
                return@withContext
            }

            threadRepository.resendMessage(message)
            // Runs after resendMessage, with the notification's createdAt as the cutoff.
            threadRepository.deleteMessagesBefore(inAppNotificationItem.createdAt)
        }
    }

    override suspend fun saveNotification(
        channelId: String,
        createdAt: Long,
        messageId: Long,
    ) {
        withContext(scope.dispatcher) {
            val message =
                suspendCancellableCoroutine<e_2?> {
                    val params = createGroupItem(channelId, messageId)
                    e_2.H.l(
                        params,
                        SingleMessageCallback { message, e ->
                            it.resume(message) { }
                        },
                    )
                }

            // A cancelled wait, a missing message or an F() of 0 all end the same way: createdAt
            // is stored as the channel's last read time and no second lookup is made.
            if (!isActive || message == null || message.F() == 0L) {
                communitiesMessagesRepository.setLastReadTime(channelId, createdAt)
                return@withContext
            }

            val params = createGroupItem(channelId, message.F())
            val thread =
                suspendCancellableCoroutine<e_2?> {
                    e_2.H.l(
                        params,
                        SingleMessageCallback { thread, e ->
                            it.resume(thread) { }
                        },
                    )
                }

            // The same read-time fallback applies when the second lookup is cancelled or returns
            // nothing.
            if (!isActive || thread == null) {
                communitiesMessagesRepository.setLastReadTime(channelId, createdAt)
                return@withContext
            }

            threadRepository.resendMessage(thread)
            threadRepository.deleteMessagesBefore(createdAt)
        }
    }

    override suspend fun getLatestTimestamp(channelId: String): Long {
        // The stored read time for channelId is used only when getLastMessageCreatedAt returns
        // null.
        return threadRepository.getLastMessageCreatedAt() ?: communitiesMessagesRepository.getLastReadTime(channelId)
    }

    /**
     * Every lookup uses the GROUP channel type and the same fixed a_2 flags.
     */
    fun createGroupItem(
        channelUrl: String,
        messageId: Long,
    ) = s_2(
        channelUrl,
        o_2.GROUP,
        messageId,
        a_2(true, true, true, true, false),
    )
}
