/*
 * Moshi decodes one verification entry from JSON, pairing a VerificationType with a visibility
 * flag.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import zd.VerificationType

/**
 * Only id and badgeUri may be null.
 */
data class ProfilePresentationUserVerificationsGetResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "verificationType")
    val verificationType: VerificationType,
    @Json(name = "isVisible")
    val isVisible: Boolean,
    @Json(name = "badgeUri")
    val badgeUri: String?,
)
