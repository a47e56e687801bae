package com.aa.swipe.network.legacy.profile

import presentation.MatchRating
import presentation.MatchStatus
import wx.g_2

/**
 * The flags, rating and status are declared non-null. Only userId and the two dates may be null,
 * and those dates stay unparsed strings.
 */
data class ProfilePresentationMatchMesGetResponse(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "canPurchase")
    val canPurchase: Boolean,
    @g_2(name = "wasPurchased")
    val wasPurchased: Boolean,
    @g_2(name = "lastPurchaseDate")
    val lastPurchaseDate: String?,
    @g_2(name = "wasMatched")
    val wasMatched: Boolean,
    @g_2(name = "rating")
    val rating: MatchRating,
    @g_2(name = "lastRatingDate")
    val lastRatingDate: String?,
    @g_2(name = "hasDealBreakers")
    val hasDealBreakers: Boolean,
    @g_2(name = "hasTooManyDMs")
    val hasTooManyDMs: Boolean,
    @g_2(name = "status")
    val status: MatchStatus,
)
