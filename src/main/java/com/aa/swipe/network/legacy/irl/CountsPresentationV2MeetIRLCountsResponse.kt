/*
 * Carries counts decoded from JSON through Moshi @Json names: three Boolean flags and three Int
 * counters, all declared non-nullable in Kotlin.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class CountsPresentationV2MeetIRLCountsResponse(
    @Json(name = "newMeetIRLOnboarding") val newMeetIRLOnboarding: Boolean,
    @Json(name = "newEventScheduled") val newEventScheduled: Boolean,
    @Json(name = "newEventLive") val newEventLive: Boolean,
    @Json(name = "newMatches") val newMatches: Int,
    @Json(name = "receivedPending") val receivedPending: Int,
    @Json(name = "newReceivedPending") val newReceivedPending: Int,
)
