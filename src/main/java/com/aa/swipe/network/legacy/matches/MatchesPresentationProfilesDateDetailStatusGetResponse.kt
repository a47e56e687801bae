/*
 * Holds a status response whose fields Moshi binds by their @Json keys; only
 * otherUserCompletedCount accepts a null value.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationProfilesDateDetailStatusGetResponse(
    @Json(name = "selfCompletedCount")
    val selfCompletedCount: Int,

    @Json(name = "selfRemainingCount")
    val selfRemainingCount: Int,

    @Json(name = "otherUserCompletedCount")
    val otherUserCompletedCount: Int?
)
