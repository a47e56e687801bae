/*
 * Holds the same team fields as ExpertTeamsTeamGetResponseItem, read through Moshi, but makes
 * every property nullable and types teamId as TeamId instead of Int.
 */
package com.aa.swipe.network.legacy.experts

import rd.TeamId
import com.squareup.moshi.Json

/**
 * Each field may be null, so consumers must null-check before use, and a null list here is not the
 * same as an empty one.
 */
data class ExpertMessagesTeamResponse(
    @Json(name = "teamId")
    val teamId: TeamId?,
    @Json(name = "teamName")
    val teamName: String?,
    @Json(name = "expertName")
    val expertName: String?,
    @Json(name = "about")
    val about: String?,
    @Json(name = "homeTown")
    val homeTown: String?,
    @Json(name = "responseTimeInHours")
    val responseTimeInHours: Int?,
    @Json(name = "specialties")
    val specialties: List<String>?,
    @Json(name = "interests")
    val interests: List<String>?,
    @Json(name = "photoUrls")
    val photoUrls: List<String>?
)
