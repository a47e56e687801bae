/*
 * Holds three optional link strings, parsed by Moshi from the JSON userAppLinks object of a user
 * presentation response.
 */
package com.aa.swipe.network.legacy.presentation

import com.squareup.moshi.Json

/**
 * Every field is nullable, so callers must check each link before using it.
 */
data class UserPresentationUserAppLinksGetResponse(
    @Json(name = "freeTrailLink") val freeTrailLink: String?,
    @Json(name = "subscriptionConfirmationPage") val subscriptionConfirmationPage: String?,
    @Json(name = "customerCareFaqLink") val customerCareFaqLink: String?
)
