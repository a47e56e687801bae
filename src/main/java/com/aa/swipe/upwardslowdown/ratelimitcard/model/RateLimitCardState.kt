package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.mvi.vm.MviState
import java.util.Date

/** What the rate-limit card shows (rate_limit_card reads these from every state); the swiper acts on SlowdownReached / SlowdatingRemoved. */
sealed class RateLimitCardState : MviState() {
    open val countdownTime: Date? = null
    open val communityTitle: String? = null
    open val communitySubtitle: String? = null
    open val communityBadgeVisibility: Boolean = false
    open val secondLookButtonVisibility: Boolean = false

    object Loading : RateLimitCardState()

    data class SlowdownReached(
        override val countdownTime: Date?,
        override val secondLookButtonVisibility: Boolean,
        override val communityTitle: String? = null,
        override val communitySubtitle: String? = null,
    ) : RateLimitCardState()

    object SlowdatingRemoved : RateLimitCardState()
}
