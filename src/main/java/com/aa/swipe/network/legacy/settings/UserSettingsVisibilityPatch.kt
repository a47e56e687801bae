/*
 * Holds one JSON Patch operation that, by default, replaces /ProfileVisibility with the integer in
 * value.
 */
package com.aa.swipe.network.legacy.settings

import com.squareup.moshi.Json

data class UserSettingsVisibilityPatch(
    @Json(name = "op")
    val op: String? = "replace",
    @Json(name = "from")
    val from: String? = null,
    @Json(name = "path")
    val path: String? = "/ProfileVisibility",
    @Json(name = "value")
    val value: Int
)
