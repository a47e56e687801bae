/*
 * Carries one swipe decision as a JSON object with four keys, where photoId is the only field
 * allowed to be null.
 */
package com.aa.swipe.api

import com.aa.swipe.api.dto.EventInfoDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDecisionDTO(
    @Json(name = "publicUserId")
    val publicUserId: String,
    @Json(name = "swipeResponse")
    val swipeResponse: String,
    @Json(name = "photoId")
    val photoId: String?,
    @Json(name = "eventInfo")
    val eventInfo: EventInfoDTO,
)
