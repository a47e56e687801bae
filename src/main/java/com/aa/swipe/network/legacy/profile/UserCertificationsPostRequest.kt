/*
 * Request body that posts one certification: an integer certificate type and its data as a single
 * string.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class UserCertificationsPostRequest(
    @Json(name = "certificateType")
    val certificateType: Int,
    @Json(name = "data")
    val data: String
)
