/*
 * Describes an expert team as Moshi decodes it: teamId and responseTimeInHours are non-null Ints,
 * every text field is nullable, and specialties, interests and photoUrls are nullable string
 * lists, so callers must handle null rather than assume an empty list.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationExpertMessagesTeamResponse(
    @param:Json(name = "teamId")
    val teamId: Int,
    @param:Json(name = "teamName")
    val teamName: String?,
    @param:Json(name = "expertName")
    val expertName: String?,
    @param:Json(name = "about")
    val about: String?,
    @param:Json(name = "homeTown")
    val homeTown: String?,
    @param:Json(name = "responseTimeInHours")
    val responseTimeInHours: Int,
    @param:Json(name = "specialties")
    val specialties: List<String>?,
    @param:Json(name = "interests")
    val interests: List<String>?,
    @param:Json(name = "photoUrls")
    val photoUrls: List<String>?,
)
