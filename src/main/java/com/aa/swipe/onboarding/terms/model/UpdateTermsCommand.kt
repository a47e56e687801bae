/*
 * Commands to the terms-update fragment: advance onboarding, or offer a retry.
 */
package com.aa.swipe.onboarding.terms.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class UpdateTermsCommand : MviCommand() {
    class AdvanceOnboarding : UpdateTermsCommand()
    class ShowRetryDialog : UpdateTermsCommand()
}
