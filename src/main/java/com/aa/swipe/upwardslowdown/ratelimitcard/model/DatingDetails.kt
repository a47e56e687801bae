package com.aa.swipe.upwardslowdown.ratelimitcard.model

import java.util.Date

/** Where the member stands with the swipe limit: the swipes left until [resetsAt], when the limit starts again. */
data class DatingDetails(
    val usdSwipesRemaining: Int,
    val resetsAt: Date?,
)
