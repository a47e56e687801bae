/*
 * Pairs a certificate type with its approval status, both integer codes from JSON.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class UserCertificationItem(
    @Json(name = "certificateType") val certificateType: Int,
    @Json(name = "approvalStatus") val approvalStatus: Int,
)
