/*
 * Commands the notification view model sends: show the permission prompt, or leave the page.
 */
package com.aa.swipe.capturenotification.viewmodel

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureNotificationCommand : MviCommand() {
    object DisplayNotificationPermission : CaptureNotificationCommand()
    object LeavePage : CaptureNotificationCommand()
}
