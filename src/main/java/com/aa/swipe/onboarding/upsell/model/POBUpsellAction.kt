package com.aa.swipe.onboarding.upsell.model

import com.aa.swipe.mvi.vm.MviAction

sealed class POBUpsellAction : MviAction() {
    /** The member took the offer. */
    object YesClicked : POBUpsellAction()

    /** The member declined it. */
    object NoClicked : POBUpsellAction()
}
