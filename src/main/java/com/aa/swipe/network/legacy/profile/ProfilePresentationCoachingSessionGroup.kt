/*
 * A count of coaching sessions with a nullable expiration date, read from JSON by Moshi.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationCoachingSessionGroup(
    @Json(name = "count")
    val count:Int,
    @Json(name = "expirationDate")
    val expirationDate:String?,
)
