/*
 * Fetches a chat channel by url through the UI kit facade and runs a store or read-time update
 * against it, but only if the fetch returns a channel and the coroutine is still active. Each of
 * the three recorder methods passes a callback to runWithChannel, then returns the store's latest
 * timestamp for the channel whether or not the callback ran. runWithChannel runs on the compute
 * context and updates the ban flag, the last read time and the reported messages along the way.
 */
package com.elvodex.communities.domain

import com.sendbird.android.channel.GroupChannel
import com.aa.swipe.communities.repositories.MessageReportRepository
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.SessionRepository
import com.sendbird.android.exception.SendbirdException
import app.community2.CommunitiesNotificationItem
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.sendbird.android.user.MemberState
import uikit.facade.UIKitFacade

/**
 * Syncs the last read time from the community channel. The channel url is the key to get the community channel.
 */
class CommunityChannelSync(
    private val scope: DispatcherProvider,
    private val sendBirdAdapter: UIKitFacade,
    private val communitiesUserRepository: SessionRepository,
    private val communitiesMessageRepository: MessageStatusRepository,
    private val lastReadMessageUseCase: InAppNotificationStore,
    private val reportMessageRepository: MessageReportRepository,
) : InAppNotificationRecorder {

    companion object {
        /**
         * When the join result carries this code, the user is marked banned and the callback is
         * skipped.
         */
        private const val userBannedCode = 400750
    }

    override suspend fun saveItem(item: CommunitiesNotificationItem): Long? {
        runWithChannel(item.channelId) {
            lastReadMessageUseCase.insertItem(item)
        }
        // This is read after runWithChannel returns. It includes the insert only when the callback
        // ran.
        return lastReadMessageUseCase.getLatestTimestamp(item.channelId)
    }

    override suspend fun saveMessage(
        channelId: String,
        createdAt: Long,
        messageId: Long,
    ): Long? {
        runWithChannel(channelId) {
            lastReadMessageUseCase.saveNotification(channelId, createdAt, messageId)
        }
        return lastReadMessageUseCase.getLatestTimestamp(channelId)
    }

    override suspend fun countForChannel(channelId: String): Long? {
        runWithChannel(channelId) { channel ->
            val lastReadTime = communitiesMessageRepository.getLastReadTime(channel.url)
            // The read time only moves forward. A stored 100 with a last message at 250 becomes
            // 250, and a stored -1 with no last message becomes 0.
            if (lastReadTime == -1L || lastReadTime < (channel.lastMessage?.createdAt ?: 0L)) {
                communitiesMessageRepository.setLastReadTime(channel.url, (channel.lastMessage?.createdAt ?: 0L))
            }
        }
        return lastReadMessageUseCase.getLatestTimestamp(channelId)
    }

    /**
     * Fetches the channel and runs [callback] on it. Unless the member has joined and has unread messages,
     * the channel is left first; a ban reported when leaving skips the callback.
     */
    suspend fun runWithChannel(
        channelUrl: String,
        callback: suspend (GroupChannel) -> Unit,
    ) {
        withContext(scope.computeContext()) {
            val channel =
                suspendCancellableCoroutine<GroupChannel?> { cont ->
                    sendBirdAdapter.fetchChannel(channelUrl) { channel, _ ->
                        cont.resume(channel) { }
                    }
                }

            // The ban flag is cleared on every call before any check, even when the fetch yields
            // null.
            communitiesUserRepository.banUserInChannel(channelUrl, false)
            if (!isActive || channel == null) {
                return@withContext
            }
            val memberState = channel.myMemberState
            // A joined member with unread messages skips the join and gets the callback at once.
            if (memberState == MemberState.JOINED && communitiesMessageRepository.hasUnread(channel.url)) {
                reportMessageRepository.deleteMessagesForChannel(channelUrl)
                callback(channel)
                return@withContext
            } else if (memberState != MemberState.JOINED) {
                // A non-member's read time is set to -1, which countForChannel later replaces with
                // the last message time.
                communitiesMessageRepository.setLastReadTime(channel.url, -1L)
            }

            // Joins the channel and resumes with the exception passed to the callback, or null on
            // success.
            val leaveError =
                suspendCancellableCoroutine<SendbirdException?> { continuation ->
                    channel.join { e ->
                        continuation.resume(e) { }
                    }
                }

            if (!isActive) {
                return@withContext
            }

            if (leaveError?.code == userBannedCode) {
                communitiesUserRepository.banUserInChannel(channelUrl, true)
                reportMessageRepository.deleteMessagesForChannel(channelUrl)
                return@withContext
            }
            // Any other join error still reaches this point, so the reports are deleted and the
            // callback runs.
            reportMessageRepository.deleteMessagesForChannel(channelUrl)

            callback(channel)
        }
    }
}
