/*
 * Holds one photo's id, its dimensions and two possible address strings read from JSON.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookPhoto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "width")
        val width: Int,
        @Json(name = "height")
        val height: Int,
        @Json(name = "picture")
        var url: String?,
        @Json(name = "source")
        var source: String?) {
    /**
     * Prefers url, then source, then an empty string; e.g. url null and source "s" gives "s".
     */
    val photoUrl: String
        get() = if (url == null) source ?: "" else url ?: ""
}
