package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.mvi.vm.MviAction

/** The rate-limit card's two buttons (rate_limit_card). */
sealed class RateLimitCardAction : MviAction() {
    object PeopleMissedButtonSelected : RateLimitCardAction()
    object USDCommunityButtonSelected : RateLimitCardAction()
}
