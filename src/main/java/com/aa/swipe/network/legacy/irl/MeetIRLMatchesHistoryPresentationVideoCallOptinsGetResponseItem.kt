/*
 * Moshi maps one JSON entry onto this item: a required opt-in flag plus a nullable user id and
 * document version.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "hasOptedIn")
    val hasOptedIn: Boolean,
    @Json(name = "documentVersion")
    val documentVersion: Int?
)
