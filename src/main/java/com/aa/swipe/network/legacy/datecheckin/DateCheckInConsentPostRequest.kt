/*
 * Moshi request body sending a user id with an integer document type and version as JSON.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class DateCheckInConsentPostRequest(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "documentType")
    val documentType: Int,
    @Json(name = "documentVersion")
    val documentVersion: Int
)
