package com.aa.swipe.selfie.capture.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest

/** What the capture screen and its scan processor send to CaptureSelfieVerificationViewModel. */
sealed class CaptureSelfieVerificationAction : MviAction() {
    /** The face-scan SDK is initialised: start the liveness session [session] (its token). */
    data class InitializeLivenessProcess(val session: String) : CaptureSelfieVerificationAction()

    /** The scan finished (or was abandoned): close the screen. */
    data object CloseScan : CaptureSelfieVerificationAction()

    /** The scan's data, to be sent for verification. */
    data class UploadLivenessData(val request: SelfieVerificationRequest) : CaptureSelfieVerificationAction()
}
