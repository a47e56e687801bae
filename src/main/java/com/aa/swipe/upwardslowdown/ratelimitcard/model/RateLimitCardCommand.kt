/*
 * Commands from the rate-limit card. The people-missed route carries the SlowDatingReview to show,
 * and the communities route carries no data.
 */
package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview

/** Where the card's buttons lead (SwiperFragment handles them). */
sealed class RateLimitCardCommand : MviCommand() {
    data class GoToPeopleMissedScreen(val slowDatingReview: SlowDatingReview) : RateLimitCardCommand()
    object GoToCommunitiesExperience : RateLimitCardCommand()
}
