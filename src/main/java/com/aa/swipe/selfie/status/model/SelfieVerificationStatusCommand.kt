package com.aa.swipe.selfie.status.model

import com.aa.swipe.mvi.vm.MviCommand

/** One-off effects of SelfieVerificationStatusViewModel for the account and main screens. */
sealed class SelfieVerificationStatusCommand : MviCommand() {
    object ShowSelfieVerificationFailedDialogCommand : SelfieVerificationStatusCommand()
    object TrySelfieVerificationAgainCommand : SelfieVerificationStatusCommand()
    object TrySelfieVerificationLaterCommand : SelfieVerificationStatusCommand()
}
