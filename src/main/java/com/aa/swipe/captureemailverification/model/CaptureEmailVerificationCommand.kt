/*
 * Where the code screen leads next: onward with the two-factor and new-member flags, back to the
 * email step, to customer care, or skipped.
 */
package com.aa.swipe.captureemailverification.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureEmailVerificationCommand : MviCommand() {
    class Continue(val requiredTwoFactorAuth: Boolean, val isNewUser: Boolean) : CaptureEmailVerificationCommand()
    object ReturnToCaptureEmail : CaptureEmailVerificationCommand()
    object ShowCustomerCarePage : CaptureEmailVerificationCommand()
    object Skip : CaptureEmailVerificationCommand()
}
