/*
 * Phone number with two integer statuses, each defaulting to 0 when its key is absent.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json

data class MatchPhone(

    @Json(name = "phoneNumber") val phoneNumber : String,
    @Json(name = "verificationStatus") val verificationStatus : Int = 0,
    @Json(name = "badgeVerificationStatus") val smsVerificationStatus: Int = 0
): Serializable
