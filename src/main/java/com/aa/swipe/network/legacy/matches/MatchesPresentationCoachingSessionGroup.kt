/*
 * Moshi model of a session group: a required Int count plus a nullable expiration date string.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationCoachingSessionGroup(
    @Json(name = "count")
    private val count: Int,
    @Json(name = "expirationDate")
    private val expirationDate: String?,
)
