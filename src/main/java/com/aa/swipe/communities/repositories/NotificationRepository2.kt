/*
 * Mirrors the communities activity feed held by the backend service: pages come from
 * fetchNotifications, and the unread count lives in a state flow. connect starts a count refresh
 * in scope, and disconnect cancels it and drops the saved items. Read marks reach the service
 * first, and only a successful answer updates the local items and the count.
 */
package com.aa.swipe.communities.repositories

import androidx.paging.PagingSource
import app.community2.CommunitiesNotificationItem
import app.community2.CommunitiesNotificationItems
import com.aa.swipe.communities.network.dto.InAppNotificationPageDto
import com.aa.swipe.rtn.RtnManager
import com.app.swipe.communities.network.service.CommunitiesService
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notification.NotificationType

/** The communities activity feed of the backend, with the items loaded so far and the unread count (the module also hands it the real-time connection). */
class NotificationRepository2(
    private val service: CommunitiesService,
    private val scope: CoroutineScope,
    private val rtnManager: RtnManager? = null,
) : NotificationRepository {
    /**
     * Keyed by item id, so saving an id that is already present replaces its item.
     */
    private val saved = ConcurrentHashMap<Int, CommunitiesNotificationItem>()
    private val unread = MutableStateFlow(0)

    override var isConnected: Boolean = false
        private set

    /**
     * Starts out completed so that disconnect can cancel it before any refresh has run; refresh
     * replaces it.
     */
    override var job: Job = Job().apply { complete() }
        private set

    override val unreadCountFlow: StateFlow<Int> = unread

    /**
     * Each read builds a new pager, since a PagingSource is single-use once it is invalidated.
     */
    override val notificationsPager: PagingSource<Int, CommunitiesNotificationItem>
        get() = InAppNotificationPager(this)

    override fun connect() {
        isConnected = true
        refresh()
    }

    override fun disconnect() {
        isConnected = false
        job.cancel()
        saved.clear()
    }

    override fun refresh() {
        job = scope.launch { getUnreadCount() }
    }

    override suspend fun fetchNotifications(count: Int, offset: Int?): CommunitiesNotificationItems {
        val response = service.fetchInAppNotificationPage(count, offset)
        val page = response.data
        // A failed call or a missing body throws IOException, with a fixed text when there is no
        // message.
        if (!response.isSuccessful || page == null) throw IOException(response.message ?: "Activity feed unavailable")
        return CommunitiesNotificationItems(
            items = page.activities.orEmpty().map { it.toItem() },
            moreItems = page.hasMore ?: false,
            lastId = page.lastActivityId,
        )
    }

    override suspend fun getUnreadCount(): Int {
        val response = service.fetchCommunitiesCounts()
        // On failure the last known count stays and is returned; a successful answer without a
        // count sets it to 0.
        if (response.isSuccessful) unread.value = response.data?.unreadCount ?: 0
        return unread.value
    }

    override suspend fun markAllRead() {
        if (service.markAllNotificationsRead().isSuccessful) {
            saved.values.forEach { it.isCleared = true }
            unread.value = 0
        }
    }

    override suspend fun saveNotifications(notifications: List<CommunitiesNotificationItem>) {
        notifications.forEach { saved[it.id] = it }
    }

    override suspend fun updateNotification(notification: CommunitiesNotificationItem): CommunitiesNotificationItem? {
        if (!service.markNotificationRead(notification.id).isSuccessful) return null
        // Only an item that is not yet cleared lowers the count, and never below 0: for example 3
        // becomes 2, and 0 stays 0.
        if (!notification.isCleared) unread.value = (unread.value - 1).coerceAtLeast(0)
        notification.isCleared = true
        // The saved item under that id may be a different instance, so it is marked as well.
        saved[notification.id]?.isCleared = true
        return notification
    }

    override suspend fun deleteNotification(id: Int) {
        // Local only: there is no service call and no change to the unread count.
        saved.remove(id)
    }

    /**
     * Missing fields become 0, empty text or false, so a null isRead counts as unread.
     */
    private fun InAppNotificationPageDto.Activity.toItem() = CommunitiesNotificationItem(
        id = id,
        messageId = messageId ?: 0L,
        parentMessageId = parentMessageId ?: 0L,
        channelId = channelId ?: "",
        senderProfileUrl = senderProfileUrl ?: "",
        senderName = senderName ?: "",
        spaceName = spaceName ?: "",
        createdAt = createdAt ?: 0L,
        notificationCreatedAt = notificationCreatedAt ?: 0L,
        isCleared = isRead ?: false,
        type = NotificationType.fromValue(type),
    )
}
