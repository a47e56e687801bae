/*
 * Moshi decodes this summary of age, height, Gender and the location record that the seek response
 * also nests.
 */
package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json

/**
 * Every property here is non-null.
 */
data class ProfilePresentationUserSummaryLookupSelfResponse(
    @Json(name = "age")
    val age: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "gender")
    val gender: Gender,
    @Json(name = "location")
    val location: ProfilePresentationUserSummaryLookupLocationResponse,
)
