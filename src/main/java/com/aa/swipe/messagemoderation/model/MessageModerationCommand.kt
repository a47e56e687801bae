package com.aa.swipe.messagemoderation.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Show asks the screen for the consent dialog; Done ends the check, [shouldFinishHandling] true when the
 * message may be sent. OpenLink opens one of the dialog's links.
 */
sealed class MessageModerationCommand : MviCommand() {
    data object Show : MessageModerationCommand()
    data class Done(val shouldFinishHandling: Boolean) : MessageModerationCommand()
    data class OpenLink(val url: String) : MessageModerationCommand()
}
