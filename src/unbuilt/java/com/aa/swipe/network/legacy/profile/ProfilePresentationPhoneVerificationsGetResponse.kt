/*
 * Holds phone verification state as one JSON object read by Moshi.
 */
package com.aa.swipe.network.legacy.profile

import presentation.BadgeVerificationStatus
import presentation.PhoneVerificationStatus
import com.squareup.moshi.Json

/**
 * Only phoneNumber may be null or absent; the other three fields fail parsing without a value.
 */
data class ProfilePresentationPhoneVerificationsGetResponse(
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "verificationStatus")
    val verificationStatus: PhoneVerificationStatus,
    @Json(name = "badgeVerificationStatus")
    val badgeVerificationStatus: BadgeVerificationStatus,
    @Json(name = "isRegistrationRequired")
    val isRegistrationRequired: Boolean,
)
