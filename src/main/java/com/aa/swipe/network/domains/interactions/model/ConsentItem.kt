package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** One group of messaging consents (its [type], e.g. "message") and the consents in it. */
data class ConsentItem(
    @Json(name = "type") val type: String? = null,
    @Json(name = "categoryId") val categoryId: String? = null,
    @Json(name = "consents") val consents: List<Consent>? = null,
)
