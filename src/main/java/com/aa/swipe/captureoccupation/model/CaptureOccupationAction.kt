/*
 * User actions of the occupation step: edit the occupation text, continue, or skip.
 */
package com.aa.swipe.captureoccupation.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureOccupationAction : MviAction() {
    class UpdateOccupation(val occupation: String) : CaptureOccupationAction()
    object ContinueTapped : CaptureOccupationAction()
    object SkipTapped : CaptureOccupationAction()
}
