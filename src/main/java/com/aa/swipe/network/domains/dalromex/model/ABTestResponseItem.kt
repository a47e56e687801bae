package com.aa.swipe.network.domains.dalromex.model

import com.squareup.moshi.Json

/** One A/B test the user takes part in: its name ([key]) and the user's variant ([value]). */
data class ABTestResponseItem(
    @Json(name = "name") val key: String,
    @Json(name = "variantName") val value: String,
    @Json(name = "isInTest") val isInTest: Boolean = false,
    @Json(name = "log") val log: Boolean = false,
)
