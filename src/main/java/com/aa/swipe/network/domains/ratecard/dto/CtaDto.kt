package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Call-to-action content: its text.
 */
@JsonClass(generateAdapter = true)
data class CtaDto(
    /** Call-to-action text. */
    @param:Json(name = "text") val text: String? = null
)
