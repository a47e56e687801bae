package com.aa.swipe.swly.categories.model

import com.squareup.moshi.Json

/** A category of received likes that the list can be filtered by. */
data class Category(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "count") val count: Int? = null,
)
