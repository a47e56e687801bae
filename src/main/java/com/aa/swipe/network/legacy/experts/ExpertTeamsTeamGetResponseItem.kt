/*
 * Describes one team entry inside ExpertTeamsTeamGetResponse.items, read through Moshi from JSON
 * keys that match the property names.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

/**
 * Every property is non-nullable, so consumers read them without null checks, though the lists may
 * still be empty and responseTimeInHours holds whole hours only.
 */
data class ExpertTeamsTeamGetResponseItem(
    @Json(name = "teamId")
    val teamId: Int,
    @Json(name = "teamName")
    val teamName: String,
    @Json(name = "expertName")
    val expertName: String,
    @Json(name = "about")
    val about: String,
    @Json(name = "homeTown")
    val homeTown: String,
    @Json(name = "responseTimeInHours")
    val responseTimeInHours: Int,
    @Json(name = "specialties")
    val specialties: List<String>,
    @Json(name = "interests")
    val interests: List<String>,
    @Json(name = "photoUrls")
    val photoUrls: List<String>
)
