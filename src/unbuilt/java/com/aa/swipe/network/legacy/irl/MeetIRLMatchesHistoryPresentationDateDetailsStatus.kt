package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * The two show flags are non-nullable Booleans, while the three counts are nullable, so a count
 * may be null.
 */
data class MeetIRLMatchesHistoryPresentationDateDetailsStatus(
    @JsonName(name = "selfCompletedCount") private val selfCompletedCount: Int?,
    @JsonName(name = "selfRemainingCount") private val selfRemainingCount: Int?,
    @JsonName(name = "otherUserCompletedCount") private val otherUserCompletedCount: Int?,
    @JsonName(name = "shouldShowDateDetailsLink") private val shouldShowDateDetailsLink: Boolean,
    @JsonName(name = "shouldShowDateDetailsToolTip") private val shouldShowDateDetailsToolTip: Boolean,
)
