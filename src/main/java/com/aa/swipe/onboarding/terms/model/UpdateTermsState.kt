package com.aa.swipe.onboarding.terms.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The terms-update step: the terms text to agree to, and the loading indicator while it is fetched
 * or the agreement is sent.
 */
sealed class UpdateTermsState(
    val termsText: String,
    val loadingVisibility: Int,
) : MviState() {
    class Loading(termsText: String) : UpdateTermsState(termsText, View.VISIBLE)

    class Loaded(termsText: String) : UpdateTermsState(termsText, View.GONE)
}
