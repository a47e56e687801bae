/*
 * Runs the selfie liveness check as a state-and-command view model, starting in the idle state. A
 * session fetched from the profile repository supplies four keys; only when all are present is the
 * SDK told to initialise, otherwise the scan is closed. The screen then sends an initialize action
 * with the session token, which moves to a loading state and asks for the capture. The captured
 * data comes back as an upload action; its submission either marks the selfie as awaiting review
 * or cancels the session.
 */
package com.aa.swipe.selfie.capture.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.analytics.util.UserPreferenceStore
import kotlinx.coroutines.launch
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationCommand
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationState

class CaptureSelfieVerificationViewModel(
    private val prefs: UserPreferenceStore,
    private val affinityProfileRepo: ProfileRepository,
) : MviViewModel<CaptureSelfieVerificationState>(CaptureSelfieVerificationState.IdleState) {
    /**
     * Each action maps to exactly one handler or command, so adding a new action type means adding
     * a branch here.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureSelfieVerificationAction.InitializeLivenessProcess -> onTokenReceived(action.session)
            is CaptureSelfieVerificationAction.UploadLivenessData -> submitVerification(action.request)
            is CaptureSelfieVerificationAction.CloseScan -> sendCommand(CaptureSelfieVerificationCommand.CloseScan)
        }
    }

    public suspend fun onTokenReceived(sessionToken: String) {
        // The loading state is set before the capture command goes out, so the screen is already
        // showing loading while the capture runs.
        setState(CaptureSelfieVerificationState.LoadingState2)
        sendCommand(CaptureSelfieVerificationCommand.CaptureLiveness(sessionToken))
    }

    /** The capture screen's start: a new face-scan session. */
    fun start() = loadSession()

    public fun loadSession() {
        viewModelScope.launch {
            val result = affinityProfileRepo.fetchSelfieVerificationSession()
            val session = result.data
            // A failed call, or a missing token or any missing key, takes the close path; the null
            // checks also smart-cast the fields for the command below.
            if (result.isSuccessful && session?.sessionToken != null && session.appKey != null &&
                session.deviceKey != null && session.encryptionKey != null
            ) {
                sendCommand(
                    CaptureSelfieVerificationCommand.InitFacetecSDK(
                        appKey = session.appKey,
                        deviceKey = session.deviceKey,
                        encryptionKey = session.encryptionKey,
                        session = session.sessionToken,
                    ),
                )
            } else {
                sendCommand(CaptureSelfieVerificationCommand.CloseScan)
            }
        }
    }

    /**
     * Retrying fetches a fresh session; nothing from the earlier attempt is reused.
     */
    public fun retry() {
        loadSession()
    }

    /**
     * Launches the submission in the view model scope; the outcome is
     * delivered as an effect.
     */
    public suspend fun submitVerification(request: SelfieVerificationRequest) {
        // Because the work is launched, handleAction returns before the network call completes.
        viewModelScope.launch {
            val result = affinityProfileRepo.submitSelfieVerification(request)
            val response = result.data
            if (result.isSuccessful && response != null) {
                // The flag is written before the success effect, so anything reading prefs when
                // handling it already sees the selfie under review.
                prefs.isWaitingOnSelfieVerificationResponse = true
                sendCommand(CaptureSelfieVerificationCommand.UpdateLivenessStatus(response))
            } else {
                // A successful call with a null body also ends up here.
                sendCommand(CaptureSelfieVerificationCommand.CancelLivenessSession)
            }
        }
    }
}
