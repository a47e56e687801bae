package com.aa.swipe.settings.profilevisibility.model

import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.mvi.vm.MviCommand

/** What the profile visibility screen does: close, or open the subscriptions' rate card. */
sealed class ProfileVisibilityCommand : MviCommand() {
    data object LeaveActivity : ProfileVisibilityCommand()
    class ShowSubscriptions(val type: RateCardType, val sourceOrigin: SourceOrigin, val sourceEvent: SourceEvent) : ProfileVisibilityCommand()
}
