/*
 * User actions of the notification step: notifications accepted, the enable button pressed, or
 * back pressed.
 */
package com.aa.swipe.capturenotification.viewmodel

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureNotificationAction : MviAction() {
    object NotificationsAccepted : CaptureNotificationAction()
    object EnableNotificationPressed : CaptureNotificationAction()
    object BackPressed : CaptureNotificationAction()
}
