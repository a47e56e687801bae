/*
 * Inputs to the email code screen. NumberEntered puts a digit, or null, into one code field by
 * index, and FieldFocusChanged moves focus. The other actions are button taps or the screen
 * pausing.
 */
package com.aa.swipe.captureemailverification.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureEmailVerificationAction : MviAction() {
    class NumberEntered(val number: Int?, val index: Int) : CaptureEmailVerificationAction()
    class FieldFocusChanged(val index: Int) : CaptureEmailVerificationAction()
    object DeleteTapped : CaptureEmailVerificationAction()
    object ContinueTapped : CaptureEmailVerificationAction()
    object ResendCodeTaped : CaptureEmailVerificationAction()
    object NewEmailTapped : CaptureEmailVerificationAction()
    object SkipTapped : CaptureEmailVerificationAction()
    object ContactCareTapped : CaptureEmailVerificationAction()
    object Paused : CaptureEmailVerificationAction()
}
