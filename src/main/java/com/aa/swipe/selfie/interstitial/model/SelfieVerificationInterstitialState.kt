/*
 * Holds the interstitial's texts for data binding. Initial has none, so every text reads null.
 * Content carries the non-null texts of the step shown.
 */
package com.aa.swipe.selfie.interstitial.model

import com.aa.swipe.mvi.vm.MviState

sealed class SelfieVerificationInterstitialState : MviState() {
    /**
     * These are nullable on the base type so Initial can leave the texts unset, while Content
     * narrows them to String.
     */
    abstract val ctaText: String?
    abstract val keepAppRealTitle: String?
    abstract val keepAppRealDescription: String?

    data object Initial : SelfieVerificationInterstitialState() {
        override val ctaText: String? get() = null
        override val keepAppRealTitle: String? get() = null
        override val keepAppRealDescription: String? get() = null
    }

    /** The texts of the step shown. */
    data class Content(
        override val ctaText: String,
        override val keepAppRealTitle: String,
        override val keepAppRealDescription: String,
    ) : SelfieVerificationInterstitialState()
}
