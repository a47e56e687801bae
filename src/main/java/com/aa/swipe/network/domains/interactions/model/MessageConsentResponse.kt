/*
 * Carries a consent query result; every property is nullable and defaults to null, and the
 * property maxRsults maps to the JSON key maxResults.
 */
package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageConsentResponse(
    @Json(name = "requiresInput")
    val requiresInput: Boolean? = null,
    @Json(name = "maxResults")
    val maxRsults: Int? = null,
    @Json(name = "totalItems")
    val totalItems: Int? = null,
    @Json(name = "items")
    val items: List<ConsentItem>? = null,
)
