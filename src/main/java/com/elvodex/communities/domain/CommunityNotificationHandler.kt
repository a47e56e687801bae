/*
 * Stores in-app community notifications on the IO dispatcher by either recording a channel read
 * time or fetching a message through the chat SDK and passing it to the thread repository.
 * insertItem and saveNotification both turn the callback-based BaseMessage.getMessage into a
 * suspending call and build every lookup through createGroupItem. When a message is found,
 * resendMessage runs first and deleteMessagesBefore follows with the notification's createdAt.
 * When no message is found, the channel's read time is set instead. getLatestTimestamp reads back
 * what these writes leave, preferring the thread repository's last message time over the stored
 * read time.
 */
package com.elvodex.communities.domain

import app.chat.callback.SingleMessageCallback
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.MessageStatusRepository
import app.dispatchers.DispatcherProvider
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageRetrievalParams
import com.sendbird.android.params.MessagePayloadFilter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.community2.CommunitiesNotificationItem
import com.sendbird.android.channel.ChannelType

internal class CommunityNotificationHandler(
    private val communitiesMessagesRepository: MessageStatusRepository,
    private val threadRepository: ChatMessageRepository2,
    private val scope: DispatcherProvider,
) : InAppNotificationStore {
    override suspend fun insertItem(inAppNotificationItem: CommunitiesNotificationItem) {
        withContext(scope.ioContext()) {
            // Items with createdAt of 0 or below are dropped without any write.
            if (inAppNotificationItem.createdAt <= 0) {
                return@withContext
            }

            // A parentMessageId of 0 or below means there is no parent to fetch, so only the
            // channel read time is set, to createdAt.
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
            // Suspends until the SDK callback fires and resumes with whatever message it passes,
            // which may be null.
            val message =
                suspendCancellableCoroutine<BaseMessage?> {
                    val cb =
                        SingleMessageCallback { message, e ->
                            it.resume(message) { }
                        }
                    BaseMessage.getMessage(messageParams, cb)
                }

            // Stops without writing if the coroutine is no longer active once the lookup returns.
            if (!isActive) {
                return@withContext
            }

            if (message == null) {
                return@withContext
            }

            // The fetched parent is handed over first, then entries are trimmed with createdAt as
            // the cutoff.
            threadRepository.resendMessage(message)
            threadRepository.deleteMessagesBefore(inAppNotificationItem.createdAt)
        }
    }

    /**
     * Resolves the message, then its parent, in two lookups; any miss sets the read time instead.
     */
    override suspend fun saveNotification(
        channelId: String,
        createdAt: Long,
        messageId: Long,
    ) {
        withContext(scope.ioContext()) {
            val message =
                suspendCancellableCoroutine<BaseMessage?> {
                    val params = createGroupItem(channelId, messageId)
                    BaseMessage.getMessage(
                        params,
                        SingleMessageCallback { message, e ->
                            it.resume(message) { }
                        },
                    )
                }

            // For example, a message whose parentMessageId is 0 sets the read time to createdAt
            // and skips the second lookup.
            if (!isActive || message == null || message.parentMessageId == 0L) {
                communitiesMessagesRepository.setLastReadTime(channelId, createdAt)
                return@withContext
            }

            val params = createGroupItem(channelId, message.parentMessageId)
            val thread =
                suspendCancellableCoroutine<BaseMessage?> {
                    BaseMessage.getMessage(
                        params,
                        SingleMessageCallback { thread, e ->
                            it.resume(thread) { }
                        },
                    )
                }

            // The parent lookup can also come back empty, which leads to the same read-time
            // fallback.
            if (!isActive || thread == null) {
                communitiesMessagesRepository.setLastReadTime(channelId, createdAt)
                return@withContext
            }

            threadRepository.resendMessage(thread)
            threadRepository.deleteMessagesBefore(createdAt)
        }
    }

    /**
     * Falls back to the channel's stored read time only when lastMessageCreatedAt is null.
     */
    override suspend fun getLatestTimestamp(channelId: String): Long {
        return threadRepository.lastMessageCreatedAt ?: communitiesMessagesRepository.getLastReadTime(channelId)
    }

    /**
     * Every lookup uses the GROUP channel type and the same fixed MessagePayloadFilter flags.
     */
    fun createGroupItem(
        channelUrl: String,
        messageId: Long,
    ) = MessageRetrievalParams(
        channelUrl,
        ChannelType.GROUP,
        messageId,
        MessagePayloadFilter(true, true, true, true, false),
    )
}
