package com.aa.swipe.onboarding.upsell.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class POBUpsellCommand : MviCommand() {
    /** Open the rate card. */
    object GoToRateCard : POBUpsellCommand()

    /** Leave the upsell. */
    object Exit : POBUpsellCommand()
}
