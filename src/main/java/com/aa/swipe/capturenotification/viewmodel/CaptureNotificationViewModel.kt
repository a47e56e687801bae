/*
 * Turns notification-screen actions into commands and keeps no state. Accepting notifications and
 * pressing back both leave the page, while pressing enable asks for the permission prompt.
 */
package com.aa.swipe.capturenotification.viewmodel

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

class CaptureNotificationViewModel : MviViewModel<MviState>(MviState()) {
    override suspend fun handleAction(action: MviAction) {
        // The checks are separate ifs, but each action matches at most one, and any other action
        // sends nothing.
        if (action is CaptureNotificationAction.NotificationsAccepted) {
            sendCommand(CaptureNotificationCommand.LeavePage)
        }
        if (action is CaptureNotificationAction.EnableNotificationPressed) {
            sendCommand(CaptureNotificationCommand.DisplayNotificationPermission)
        }
        if (action is CaptureNotificationAction.BackPressed) {
            sendCommand(CaptureNotificationCommand.LeavePage)
        }
    }
}
