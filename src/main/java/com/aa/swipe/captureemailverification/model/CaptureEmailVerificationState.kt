/*
 * Models each screen state of a six-slot code entry as a subclass of one sealed state. Every state
 * carries the focused slot, the entered digits, and flags for the continue and resend actions, the
 * banner and the error display. Each subclass fixes some of these flags and takes the rest from
 * its caller, so choosing the subclass already decides things such as whether the error shows or
 * whether continue is allowed.
 */
package com.aa.swipe.captureemailverification.model

import com.aa.swipe.mvi.vm.MviState

/**
 * Base defaults are no focused slot, six empty slots, continue off, resend on, and banner and
 * error hidden. Nothing here checks the length of code or the range of focusedIndex.
 */
sealed class CaptureEmailVerificationState(
    val focusedIndex: Int? = null,
    val code: List<Int?> = List(6) { null },
    val continueEnabled: Boolean = false,
    val resendCodeEnabled: Boolean = true,
    val bannerVisibility: Boolean = false,
    val errorVisibility: Boolean = false,
) : MviState() {
    // Default spells out the same values as the base defaults, so changing a base default does not
    // change Default.
    data object Default : CaptureEmailVerificationState(
        focusedIndex = null,
        code = List(6) { null },
        continueEnabled = false,
        resendCodeEnabled = true,
        bannerVisibility = false,
        errorVisibility = false,
    )

    class UpdateOTPFocus(
        focusedIndex: Int?,
        code: List<Int?>,
        continueEnabled: Boolean,
        resendCodeEnabled: Boolean,
    ) : CaptureEmailVerificationState(
        focusedIndex = focusedIndex,
        code = code,
        continueEnabled = continueEnabled,
        resendCodeEnabled = resendCodeEnabled,
        errorVisibility = false,
        bannerVisibility = false,
    )

    class UpdateNumberEntry(
        focusedIndex: Int?,
        code: List<Int?>,
        continueEnabled: Boolean,
        resendCodeEnabled: Boolean,
    ) : CaptureEmailVerificationState(
        focusedIndex = focusedIndex,
        code = code,
        continueEnabled = continueEnabled,
        resendCodeEnabled = resendCodeEnabled,
        errorVisibility = false,
        bannerVisibility = false,
    )

    // Continue is forced off here whatever the caller holds, and banner and error are hidden.
    class RemoveNumberEntry(
        focusedIndex: Int?,
        code: List<Int?>,
        resendCodeEnabled: Boolean,
    ) : CaptureEmailVerificationState(
        focusedIndex = focusedIndex,
        code = code,
        continueEnabled = false,
        resendCodeEnabled = resendCodeEnabled,
        bannerVisibility = false,
        errorVisibility = false,
    )

    // InvalidCode is the only subclass that sets errorVisibility to true. It also forces continue
    // off, while banner visibility stays with the caller.
    class InvalidCode(
        focusedIndex: Int?,
        code: List<Int?>,
        resendCodeEnabled: Boolean,
        bannerVisibility: Boolean,
    ) : CaptureEmailVerificationState(
        focusedIndex = focusedIndex,
        code = code,
        continueEnabled = false,
        resendCodeEnabled = resendCodeEnabled,
        bannerVisibility = bannerVisibility,
        errorVisibility = true,
    )

    // ResendCode always clears the error flag but lets the caller set the banner, continue and
    // resend flags.
    class ResendCode(
        focusedIndex: Int?,
        code: List<Int?>,
        continueEnabled: Boolean,
        resendCodeEnabled: Boolean,
        bannerVisibility: Boolean,
    ) : CaptureEmailVerificationState(
        focusedIndex = focusedIndex,
        code = code,
        continueEnabled = continueEnabled,
        resendCodeEnabled = resendCodeEnabled,
        bannerVisibility = bannerVisibility,
        errorVisibility = false,
    )
}
