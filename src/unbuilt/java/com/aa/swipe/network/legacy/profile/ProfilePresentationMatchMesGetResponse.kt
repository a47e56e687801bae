/*
 * Models a single JSON object describing purchase, match and rating state toward a user, bound by
 * Moshi key annotations.
 */
package com.aa.swipe.network.legacy.profile

import presentation.MatchRating
import presentation.MatchStatus
import com.squareup.moshi.Json

/**
 * The Boolean fields, rating and status are non-nullable, so a missing or null value fails
 * parsing; both dates stay raw strings.
 */
data class ProfilePresentationMatchMesGetResponse(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "canPurchase")
    val canPurchase: Boolean,
    @Json(name = "wasPurchased")
    val wasPurchased: Boolean,
    @Json(name = "lastPurchaseDate")
    val lastPurchaseDate: String?,
    @Json(name = "wasMatched")
    val wasMatched: Boolean,
    @Json(name = "rating")
    val rating: MatchRating,
    @Json(name = "lastRatingDate")
    val lastRatingDate: String?,
    @Json(name = "hasDealBreakers")
    val hasDealBreakers: Boolean,
    @Json(name = "hasTooManyDMs")
    val hasTooManyDMs: Boolean,
    @Json(name = "status")
    val status: MatchStatus,
)
