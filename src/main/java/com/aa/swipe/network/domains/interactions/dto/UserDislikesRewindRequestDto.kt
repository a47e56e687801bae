/*
 * Request body that undoes a pass on userId, with its tracking id and origin type.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.Json
import rewind.OriginType

data class UserDislikesRewindRequestDto(
    @Json(name = "userId") val userId: String,
    @Json(name = "trackingId") val trackingId: String,
    @Json(name = "originType") val originType: OriginType,
)
