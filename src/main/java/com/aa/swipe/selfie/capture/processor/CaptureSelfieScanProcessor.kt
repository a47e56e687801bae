/*
 * Connects a FaceTec liveness scan to the selfie verification view model. launchSession opens the
 * SDK session. The SDK then calls processSessionWhileFaceTecSDKWaits, which stores the result
 * callback and either cancels and closes the scan or dispatches an upload action. When the server
 * response returns, handleVerificationResponse hands its blob to that stored callback and then
 * closes the scan after a delay, or cancels. Because resultCallback is lateinit, cancelSession and
 * handleVerificationResponse throw UninitializedPropertyAccessException if called before the SDK
 * has delivered a callback.
 */
package com.aa.swipe.selfie.capture.processor

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel
import com.facetec.sdk.FaceTecFaceScanProcessor
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptureSelfieScanProcessor(
    private val captureSelfieVerificationViewModel: CaptureSelfieVerificationViewModel,
    private val scopeManager: DispatcherProvider,
) : FaceTecFaceScanProcessor {
    companion object {
        const val FADE_OUT_DELAY: Long = 4500
    }

    private var sessionToken: String? = null
    /**
     * Assigned only inside processSessionWhileFaceTecSDKWaits, and read by the cancel and response
     * paths afterwards.
     */
    private lateinit var resultCallback: FaceTecFaceScanResultCallback

    fun cancelSession() {
        // The cancel runs in a coroutine on the io dispatcher, so this method returns before the
        // callback is actually cancelled.
        scopeManager.io.launch {
            resultCallback.cancel()
        }
    }

    fun launchSession(
        sessionToken: String,
        context: Context,
    ) {
        this.sessionToken = sessionToken

        FaceTecSessionActivity.createAndLaunchSession(context, this, sessionToken)
    }

    fun handleVerificationResponse(selfieVerificationResponse: SelfieVerificationResponse) {
        // A true result from the callback takes the close-after-fade path, and a false result
        // cancels the session.
        if (resultCallback.proceedToNextStep(selfieVerificationResponse.scanResultBlob)) {
            // Running in viewModelScope means the delayed close is dropped if the view model is
            // cleared before the 4500 ms pass.
            captureSelfieVerificationViewModel.viewModelScope.launch {
                // Give the FaceTec result screen time to fade out before closing the scan.
                delay(FADE_OUT_DELAY)
                captureSelfieVerificationViewModel.dispatch(CaptureSelfieVerificationAction.CloseScan)
            }
        } else {
            cancelSession()
        }
    }

    override fun processSessionWhileFaceTecSDKWaits(
        sessionResult: FaceTecSessionResult,
        faceScanResultCallback: FaceTecFaceScanResultCallback,
    ) {
        resultCallback = faceScanResultCallback
        // Any status other than successful completion cancels the SDK wait and closes the scan
        // without uploading anything.
        if (sessionResult.status != FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            faceScanResultCallback.cancel()
            captureSelfieVerificationViewModel.dispatch(CaptureSelfieVerificationAction.CloseScan)
            return
        }

        val uploadLivenessData =
            SelfieVerificationRequest(
                faceScanBase64 = sessionResult.faceScanBase64,
                auditTrailBase64 = sessionResult.auditTrailCompressedBase64[0],
            )
        // The view model's upload result comes back through the activity's UpdateLivenessStatus
        // command into handleVerificationResponse.
        captureSelfieVerificationViewModel.dispatch(CaptureSelfieVerificationAction.UploadLivenessData(uploadLivenessData))
    }
}
