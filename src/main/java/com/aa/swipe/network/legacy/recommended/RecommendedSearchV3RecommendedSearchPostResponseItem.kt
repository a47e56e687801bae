/*
 * Describes one entry in a recommended search reply, which Moshi decodes from the JSON keys named
 * in each annotation.
 */
package com.aa.swipe.network.legacy.recommended

import com.squareup.moshi.Json

/**
 * The text fields are nullable, so they accept absent or null values, and expirationDate stays an
 * unparsed string.
 */
data class RecommendedSearchV3RecommendedSearchPostResponseItem(

    @Json(name = "callId")
    val callId: String?,

    @Json(name = "userId")
    val userId: String?,

    @Json(name = "trackingId")
    val trackingId: String?,

    @Json(name = "rank")
    val rank: Int,

    @Json(name = "reverseRank")
    val reverseRank: Int,

    @Json(name = "isTopSpot")
    val isTopSpot: Boolean,

    @Json(name = "distance")
    val distance: Int,

    @Json(name = "searchType")
    val searchType: Int,

    @Json(name = "searchTypeTitle")
    val searchTypeTitle: String?,

    @Json(name = "expirationDate")
    val expirationDate: String?
)
