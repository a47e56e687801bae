/*
 * States of the occupation capture screen, each holding whether Continue is enabled and the
 * current occupation text.
 */
package com.aa.swipe.captureoccupation.model

import com.aa.swipe.mvi.vm.MviState

sealed class CaptureOccupationState(
    val continueEnabled: Boolean,
    val occupation: String?,
) : MviState() {
    /**
     * Only null and empty text disable Continue, so whitespace-only text still enables it.
     */
    class OccupationUpdated(occupation: String?) :
        CaptureOccupationState(continueEnabled = !occupation.isNullOrEmpty(), occupation)

    data object Loaded : CaptureOccupationState(false, null)
    data object Skip : CaptureOccupationState(false, null)
    class Continue(occupation: String?) : CaptureOccupationState(false, occupation)
}
