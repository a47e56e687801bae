/*
 * One user's phone verification flags; only userId has no default, so it must always be supplied.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json

data class PhoneVerificationsStatus(

    @Json(name = "badgeVerificationStatus") val badgeVerificationStatus: Int = 0,
    @Json(name = "isPhoneBadgeVerified") val isPhoneBadgeVerified: Boolean = false,
    @Json(name = "userId") val userId: String
) : Serializable
