/*
 * Lists the user inputs that the in-app notifications screen sends to its MVI view model. Events
 * without data are singletons, and a tap carries the row position and the tapped item.
 */
package com.aa.swipe.communities.ui.inappnotifications

import com.aa.swipe.mvi.vm.MviAction
import app.community2.CommunitiesNotificationItem

sealed class CommunitiesInAppNotificationsAction : MviAction() {
    object ClearAllPressed : CommunitiesInAppNotificationsAction()
    object BackPressed : CommunitiesInAppNotificationsAction()
    object DataEmpty : CommunitiesInAppNotificationsAction()
    object DataShown : CommunitiesInAppNotificationsAction()

    class NotificationTapped(val position: Int, val item: CommunitiesNotificationItem) : CommunitiesInAppNotificationsAction()

    companion object {
        /**
         * Static, so Java callers can build a tap without going through Companion.
         */
        @JvmStatic
        fun createNotificationTapped(position: Int, item: CommunitiesNotificationItem): NotificationTapped =
            NotificationTapped(position, item)
    }
}
