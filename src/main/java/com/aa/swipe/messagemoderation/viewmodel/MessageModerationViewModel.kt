/*
 * Consent is kept in UserPreferenceStore, so once the member agrees the dialog is no longer shown.
 * A decline is not stored, so the next check shows the dialog again.
 */
package com.aa.swipe.messagemoderation.viewmodel

import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.messagemoderation.model.MessageModerationAction
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.model.MessageModerationState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * Asks once for the member's consent to message moderation before a message is sent: a member who
 * agreed sends at once, one who declines does not send.
 */
class MessageModerationViewModel(
    private val prefs: UserPreferenceStore,
) : MviViewModel<MessageModerationState>(MessageModerationState()) {

    /**
     * Starts a check. If consent is already stored, it ends at once with Done(true); otherwise the
     * screen is asked to show the dialog.
     */
    fun checkModerationConsents() {
        if (prefs.isMessageModerationConsentGiven) {
            sendCommand(MessageModerationCommand.Done(shouldFinishHandling = true))
        } else {
            sendCommand(MessageModerationCommand.Show)
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is MessageModerationAction.AgreeTapped -> {
                // Consent is stored before Done is sent, so later checks skip the dialog even if
                // the screen never acts on this command.
                prefs.isMessageModerationConsentGiven = true
                sendCommand(MessageModerationCommand.Done(shouldFinishHandling = true))
            }
            is MessageModerationAction.DisagreeTapped -> sendCommand(MessageModerationCommand.Done(shouldFinishHandling = false))
            is MessageModerationAction.LinkTapped -> sendCommand(MessageModerationCommand.OpenLink(action.url))
        }
    }
}
