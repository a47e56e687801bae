/*
 * Describes one consent entry decoded from JSON: an id, a title, whether input is required, and
 * metadata given as a list of lists.
 */
package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional and defaults to null when its key is absent, including the outer
 * metadata list.
 */
@JsonClass(generateAdapter = true)
data class Consent(
    @Json(name = "consentId") val consentId: String? = null,
    @Json(name = "requiresInput") val requiresInput: Boolean? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "metadata") val metadata: List<List<ConsentMetaData>>? = null
)
