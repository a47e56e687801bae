/*
 * Moshi body carrying an optional block reason under JSON key "why".
 */
package com.aa.swipe.network.legacy.contact

import com.squareup.moshi.Json

data class BlockFromContactRequest(
    @Json(name = "why")
    val reason: String?
)
