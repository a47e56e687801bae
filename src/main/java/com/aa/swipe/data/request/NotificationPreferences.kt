/*
 * Mutable notification toggles, each nullable and null by default, so a request can set only some
 * of the four flags.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationPreferences (
    @Json(name = "newMatches") var newMatches: Boolean? = null,
    @Json(name = "messagesReceived") var messagesReceived: Boolean? = null,
    @Json(name = "superLikes") var superLikes: Boolean? = null,
    @Json(name = "boost") var boost:Boolean? = null
)
