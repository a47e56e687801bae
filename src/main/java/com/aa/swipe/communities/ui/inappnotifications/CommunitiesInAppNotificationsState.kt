/*
 * Holds the screen's render state; the defaults describe a page that is still loading, with no
 * notification flow, nothing unread and clear-all disabled.
 */
package com.aa.swipe.communities.ui.inappnotifications

import com.aa.swipe.mvi.vm.MviState
import app.community2.CommunitiesNotificationItem
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

data class CommunitiesInAppNotificationsState(
    val notifications: Flow<PagingData<CommunitiesNotificationItem>>? = null,
    val loading: Boolean = true,
    val emptyData: Boolean = false,
    val enableClearAll: Boolean = false,
    val unreadCount: Int = 0
) : MviState()
