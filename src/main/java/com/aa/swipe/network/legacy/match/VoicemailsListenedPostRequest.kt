/*
 * Moshi request body holding a single Long voicemail id under key id.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

data class VoicemailsListenedPostRequest(
    @Json(name = "id")
    private val id: Long
)
