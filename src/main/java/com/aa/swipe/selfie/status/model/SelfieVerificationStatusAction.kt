package com.aa.swipe.selfie.status.model

import com.aa.swipe.mvi.vm.MviAction

/** What the account screen's selfie verification row asks of SelfieVerificationStatusViewModel. */
sealed class SelfieVerificationStatusAction : MviAction() {
    object GetVerifiedAction : SelfieVerificationStatusAction()
    object TryAgainAction : SelfieVerificationStatusAction()
    object LaterAction : SelfieVerificationStatusAction()
}
