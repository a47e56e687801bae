/*
 * Holds four optional strings for a redirect call-to-action, primary, secondary, reject and
 * divider, each read from the JSON key of the same name.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectCtaTextDto(
    @Json(name = "primary")
    val primary: String? = null,

    @Json(name = "secondary")
    val secondary: String? = null,

    @Json(name = "reject")
    val reject: String? = null,

    @Json(name = "divider")
    val divider: String? = null
)
