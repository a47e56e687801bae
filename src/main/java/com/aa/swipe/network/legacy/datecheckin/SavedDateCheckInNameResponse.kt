/*
 * Moshi model with one nullable name, so a JSON null maps to a Kotlin null.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class SavedDateCheckInNameResponse(
    @Json(name = "name")
    val name: String?
)
