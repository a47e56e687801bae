package com.aa.swipe.selfie.capture.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse

/** What CaptureSelfieVerificationActivity does for its view model. */
sealed class CaptureSelfieVerificationCommand : MviCommand() {
    /** Initialise the face-scan SDK with the session's keys, then start [session]. */
    data class InitFacetecSDK(
        val appKey: String,
        val deviceKey: String,
        val encryptionKey: String,
        val session: String,
    ) : CaptureSelfieVerificationCommand()

    data class CaptureLiveness(val sessionToken: String) : CaptureSelfieVerificationCommand()

    /** The server's answer to the scan, handed back to the SDK. */
    data class UpdateLivenessStatus(val selfieVerificationResponse: SelfieVerificationResponse) : CaptureSelfieVerificationCommand()

    data object CloseScan : CaptureSelfieVerificationCommand()

    data object CancelLivenessSession : CaptureSelfieVerificationCommand()
}
