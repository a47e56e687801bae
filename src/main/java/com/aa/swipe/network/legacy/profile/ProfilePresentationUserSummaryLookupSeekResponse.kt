/*
 * Holds seek criteria that Moshi decodes from JSON, nesting a Gender value and the shared location
 * record.
 */
package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json

/**
 * lAge and uAge are Bytes, so each can only hold -128 to 127.
 */
data class ProfilePresentationUserSummaryLookupSeekResponse(
    @Json(name = "lAge")
    val lAge: Byte,
    @Json(name = "uAge")
    val uAge: Byte,
    @Json(name = "gender")
    val gender: Gender,
    @Json(name = "location")
    val location: ProfilePresentationUserSummaryLookupLocationResponse,
    @Json(name = "withinRadius")
    val withinRadius: Int,
)
