package com.aa.swipe.capturename.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * ContinueTapped carries no data, so it is a single shared object.
 */
sealed class CaptureNameAction: MviAction() {
    // here we have an action to validate name as we go along.
    class ValidateNameAction(val name: String): CaptureNameAction()
    // in the case where the user taps the continue button
    object ContinueTapped : CaptureNameAction()
}
