/*
 * Holds one push message read from or written to JSON by a Moshi adapter; every field is nullable
 * and defaults to null, so keys missing from the JSON stay null.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushMessage(
    @Json(name = "messageId")
    val messageId: String? = null,
    @Json(name = "to")
    val to: String? = null,
    @Json(name = "collapseKey")
    val collapseKey: String? = null,
    @Json(name = "ttl")
    val ttl: Int? = null,
    @Json(name = "delayWhileIdle")
    val delayWhileIdle: Boolean? = null,
    @Json(name = "data")
    val data: PushMessageData? = null,
    @Json(name = "priority")
    val priority: String? = null
)
