package com.aa.swipe.selfie.capture.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/** The capture screen's state; its binding shows the progress bar by [loadingVisibility]. */
sealed class CaptureSelfieVerificationState(val loadingVisibility: Int) : MviState() {
    data object IdleState : CaptureSelfieVerificationState(View.GONE)

    /** A face-scan session is being started. */
    data object LoadingState2 : CaptureSelfieVerificationState(View.VISIBLE)
}
