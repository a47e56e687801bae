/*
 * Holds one user's phone badge state, read from JSON by Moshi.
 */
package com.aa.swipe.network.legacy.profile

import presentation.BadgeVerificationStatus
import com.squareup.moshi.Json

/**
 * badgeVerificationStatus is nullable here, unlike in the single-object phone verification
 * response.
 */
data class ProfilePresentationPhoneVerificationsStatusGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "badgeVerificationStatus")
    val badgeVerificationStatus: BadgeVerificationStatus?,
    @Json(name = "isPhoneBadgeVerified")
    val isPhoneBadgeVerified: Boolean,
)
