/*
 * One patch operation; value is typed Any? and defaults to null, unlike the other three fields.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

data class UserPhotosV2PatchOperation(
    @Json(name = "op")
    val op: String?,
    @Json(name = "from")
    val from: String?,
    @Json(name = "path")
    val path: String?,
    @Json(name = "value")
    val value: Any? = null
)
