package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO class used to hold the legal header and text for a package on the rate card screen.
 *
 * @param header The header/title for the legal section.
 * @param text The HTML text for the legal section.
 */
@JsonClass(generateAdapter = true)
data class LegalDto(
    @Json(name = "header")
    val header: String? = null,
    @Json(name = "textHtml")
    val text: String? = null,
)
