/*
 * The terms-update step's actions: agreeing to the terms, or retrying the fetch.
 */
package com.aa.swipe.onboarding.terms.model

import com.aa.swipe.mvi.vm.MviAction

sealed class UpdateTermsAction : MviAction() {
    object AgreeToTermsAction : UpdateTermsAction()
    object RetryFetchingTermsUpdates : UpdateTermsAction()
}
