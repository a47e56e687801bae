/*
 * Holds the connections payload: three optional ConnectionsResult sections for matches, pending
 * matches and pending notes, plus a category list that becomes empty when the key is absent.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.interactions.model.ConnectionsResult
import com.aa.swipe.swly.categories.model.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetConnectionsWrapperDto constructor(
    @Json(name = "matches") val matches: ConnectionsResult? = null,
    @Json(name = "pendingMatches") val pendingMatches: ConnectionsResult? = null,
    @Json(name = "pendingNotes") val pendingNotes: ConnectionsResult? = null,
    @Json(name = "categories") val categories: List<Category> = emptyList(),
)
