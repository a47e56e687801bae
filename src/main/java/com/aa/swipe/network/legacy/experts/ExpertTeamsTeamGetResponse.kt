/*
 * Models one page of expert teams read through Moshi, with each team held in an
 * ExpertTeamsTeamGetResponseItem.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

/**
 * Only maxResults may be null, and totalItems is stored as sent rather than computed from items.
 */
data class ExpertTeamsTeamGetResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "teamLeadPhotoUrls")
    val teamLeadPhotoUrls: List<String>,
    @Json(name = "items")
    val items: List<ExpertTeamsTeamGetResponseItem>
)
