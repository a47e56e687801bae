package com.aa.swipe.onboarding.upsell.model

import com.aa.swipe.mvi.vm.MviState

/** The upsell's header image and title; none until set. */
sealed class POBUpsellState(val headerRes: Int? = null, val title: String? = null) : MviState() {
    object Default : POBUpsellState()
}
