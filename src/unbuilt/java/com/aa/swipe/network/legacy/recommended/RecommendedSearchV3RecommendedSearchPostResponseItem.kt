package com.aa.swipe.network.legacy.recommended

import json.JsonName

/**
 * One result entry. Only the string fields are nullable, while the Int and Boolean fields must be
 * present. expirationDate stays a raw string rather than a parsed date.
 */
data class RecommendedSearchV3RecommendedSearchPostResponseItem(

    @JsonName(name = "callId")
    val callId: String?,

    @JsonName(name = "userId")
    val userId: String?,

    @JsonName(name = "trackingId")
    val trackingId: String?,

    @JsonName(name = "rank")
    val rank: Int,

    @JsonName(name = "reverseRank")
    val reverseRank: Int,

    @JsonName(name = "isTopSpot")
    val isTopSpot: Boolean,

    @JsonName(name = "distance")
    val distance: Int,

    @JsonName(name = "searchType")
    val searchType: Int,

    @JsonName(name = "searchTypeTitle")
    val searchTypeTitle: String?,

    @JsonName(name = "expirationDate")
    val expirationDate: String?
)
