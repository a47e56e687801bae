/*
 * Declares notification access with connect and disconnect calls: offset-based fetching, a
 * PagingSource for lists, saving, updating and deletion by id, marking all read, and the unread
 * count both on demand and as a StateFlow.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import androidx.paging.PagingSource
import app.community2.CommunitiesNotificationItem
import app.community2.CommunitiesNotificationItems

interface NotificationRepository {
    fun connect()
    fun disconnect()
    suspend fun fetchNotifications(
        count: Int,
        offset: Int?
    ): CommunitiesNotificationItems

    suspend fun getUnreadCount(): Int
    val isConnected: Boolean
    val job: Job
    suspend fun markAllRead()
    val notificationsPager: PagingSource<Int, CommunitiesNotificationItem>
    fun refresh()
    suspend fun saveNotifications(notifications: List<CommunitiesNotificationItem>)
    suspend fun updateNotification(notification: CommunitiesNotificationItem): CommunitiesNotificationItem?

    val unreadCountFlow: StateFlow<Int>

    /**
     * Deletes a notification.
     * @param id Notification id to remove.
     */
    suspend fun deleteNotification(id: Int)
}
