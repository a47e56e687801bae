package com.aa.swipe.selfie.capture.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.util.Prefs
import kotlinx.coroutines.launch
import selfiecapture.ViewAction
import selfiecapture.ViewEffect
import selfiecapture.ViewState

class CaptureSelfieVerificationViewModel(
    private val prefs: Prefs,
    private val affinityProfileRepo: ProfileRepository,
) : MviViewModel<ViewState>(ViewState.IdleState) {
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ViewAction.TokenReceived -> onTokenReceived(action.token)
            is ViewAction.SubmitRequested -> submitVerification(action.request)
            is ViewAction.RetryAction -> sendEffect(ViewEffect.SessionFailed)
        }
    }

    public suspend fun onTokenReceived(sessionToken: String) {
        // Loading state is set before the token effect, so the UI is already loading when it
        // handles the token.
        setState(ViewState.LoadingState2)
        sendEffect(ViewEffect.SessionTokenLoaded(sessionToken))
    }

    public fun loadSession() {
        // Tied to viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            val result = affinityProfileRepo.getSelfieSession()
            val session = result.body()
            // A successful response with no body counts as a failure, the same as an error status.
            if (result.isSuccessful && session != null) {
                sendEffect(
                    ViewEffect.SessionReady(
                        sessionId = session.sessionId,
                        verificationUrl = session.redirectUrl,
                        expiresAt = session.expiresAt,
                        sessionToken = session.token,
                    ),
                )
            } else {
                sendEffect(ViewEffect.SessionFailed)
            }
        }
    }

    public fun retry() {
        // Each call starts another independent request; overlapping retries are not merged.
        loadSession()
    }

    /**
     * Launches the submission in the view model scope; the outcome is
     * delivered as an effect.
     */
    public suspend fun submitVerification(request: SelfieVerificationRequest) {
        viewModelScope.launch {
            val result = affinityProfileRepo.submitSelfieVerification(request)
            val response = result.body()
            if (result.isSuccessful && response != null) {
                // Both flags are written before the success effect, so anything reading prefs when
                // handling VerificationSucceeded already sees them set.
                prefs.setVerificationComplete(true)
                prefs.setFaceVerified(true)
                sendEffect(ViewEffect.VerificationSucceeded(response))
            } else {
                sendEffect(ViewEffect.VerificationFailed)
            }
        }
    }
}
