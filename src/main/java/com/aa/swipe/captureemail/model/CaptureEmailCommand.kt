/*
 * The email step's one command: move on to the next onboarding state.
 */
package com.aa.swipe.captureemail.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureEmailCommand : MviCommand() {
    object LoadNextOnboardingState : CaptureEmailCommand()
}
