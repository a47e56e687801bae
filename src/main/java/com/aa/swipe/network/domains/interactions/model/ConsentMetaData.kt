package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** A piece of a consent's text: plain text, or a link when [url] is set. */
data class ConsentMetaData(
    @Json(name = "text") val text: String? = null,
    @Json(name = "url") val url: String? = null,
)
