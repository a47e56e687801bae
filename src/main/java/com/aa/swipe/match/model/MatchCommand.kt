package com.aa.swipe.match.model

import com.aa.swipe.mvi.vm.MviCommand

/** What the match screen is told to do: close, show that sending failed, or check the messaging consents first. */
sealed class MatchCommand : MviCommand() {
    data object CloseMutualMatch : MatchCommand()

    data object ShowErrorSendingMessageToast : MatchCommand()

    data object CheckModerationConsents : MatchCommand()
}
