/*
 * Holds one Moshi-parsed date-details status object, whose JSON keys match the property names:
 * three nullable counts and two flags that are declared non-null.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/**
 * Every property is private, so other code reaches these values only through the generated equals,
 * hashCode, toString and copy.
 */
data class MeetIRLMatchesHistoryPresentationDateDetailsStatus(
    @Json(name = "selfCompletedCount") private val selfCompletedCount: Int?,
    @Json(name = "selfRemainingCount") private val selfRemainingCount: Int?,
    @Json(name = "otherUserCompletedCount") private val otherUserCompletedCount: Int?,
    @Json(name = "shouldShowDateDetailsLink") private val shouldShowDateDetailsLink: Boolean,
    @Json(name = "shouldShowDateDetailsToolTip") private val shouldShowDateDetailsToolTip: Boolean,
)
