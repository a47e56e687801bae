/*
 * Holds one profile's values in a Moshi-mapped data class whose JSON keys match its property
 * names.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

/**
 * Only age is non-nullable, so callers must null-check every other field before using it.
 */
data class ExpertMessagesProfileParams(
    @Json(name = "pickedUserId")
    val pickedUserId: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "age")
    val age: Int,
    @Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,
    @Json(name = "trackingId")
    val trackingId: String?,
    @Json(name = "headerText")
    val headerText: String?
)
