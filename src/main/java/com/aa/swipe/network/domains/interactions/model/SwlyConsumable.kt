package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** A "see who liked you" consumable: whether one is available and how many are left. */
data class SwlyConsumable(
    @Json(name = "available") val available: Boolean = false,
    @Json(name = "count") val count: Int? = null,
)
