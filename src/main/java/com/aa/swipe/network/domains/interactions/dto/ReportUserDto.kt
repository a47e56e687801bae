/*
 * Request body of a report: the user, a numeric reason and free-text details.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.Json

data class ReportUserDto(
    @Json(name = "userId") val userId: String,
    @Json(name = "reason") val reason: Int,
    @Json(name = "details") val details: String,
)
