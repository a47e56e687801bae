/*
 * Moshi model holding the integer dateEventId parsed from a JSON response.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class SaveDateCheckInResponse(
    @Json(name = "dateEventId")
    val dateEventId: Int
)
