/*
 * Lists the one-off effects that the notifications view model sends back to the screen; only
 * NavigateToSpace carries data, namely the row position, the item and two Long values.
 */
package com.aa.swipe.communities.ui.inappnotifications

import com.aa.swipe.mvi.vm.MviCommand
import app.community2.CommunitiesNotificationItem

sealed class CommunitiesInAppNotificationsCommand : MviCommand() {
    class NavigateToSpace(
        val position: Int,
        val item: CommunitiesNotificationItem,
        val startingPoint: Long,
        val targetMessageId: Long
    ) : CommunitiesInAppNotificationsCommand()

    object HardRefreshData : CommunitiesInAppNotificationsCommand()
    object ClosePage : CommunitiesInAppNotificationsCommand()
    object UpdateAllNotifications : CommunitiesInAppNotificationsCommand()
}
