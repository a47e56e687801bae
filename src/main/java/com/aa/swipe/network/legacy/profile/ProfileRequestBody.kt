/*
 * Moshi patch operation whose op is set from the value when the object is built.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class ProfileRequestBody(
    @field:Json(name = "path") private val path: String,
    @field:Json(name = "value") private val value: String
) {
    @Json(name = "op")
    private var op: String? = null

    init {
        // The text "null", not a Kotlin null, selects "remove". For example, "5" gives "replace".
        op = if (value == "null") {
            "remove"
        } else {
            "replace"
        }
    }
}
