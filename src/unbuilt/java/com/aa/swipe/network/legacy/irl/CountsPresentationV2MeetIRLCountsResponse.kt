package com.aa.swipe.network.legacy.irl

import wx.JsonName

/**
 * Flags and counts for Meet IRL. Every field is non-nullable, so each one always carries a value.
 */
data class CountsPresentationV2MeetIRLCountsResponse(
    @JsonName(name = "newMeetIRLOnboarding") val newMeetIRLOnboarding: Boolean,
    @JsonName(name = "newEventScheduled") val newEventScheduled: Boolean,
    @JsonName(name = "newEventLive") val newEventLive: Boolean,
    @JsonName(name = "newMatches") val newMatches: Int,
    @JsonName(name = "receivedPending") val receivedPending: Int,
    @JsonName(name = "newReceivedPending") val newReceivedPending: Int,
)
