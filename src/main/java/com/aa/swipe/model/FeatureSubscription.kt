/*
 * Pairs an active flag with a type string; constructor defaults make both optional, starting
 * inactive.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureSubscription(
        @Json(name = "active")
        val active: Boolean = false,
        @Json(name = "type")
        val type: String = ""
) : BaseModel()
