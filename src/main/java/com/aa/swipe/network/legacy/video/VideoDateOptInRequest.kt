/*
 * Models one JSON object holding an integer documentVersion, mapped by Moshi.
 */
package com.aa.swipe.network.legacy.video

import com.squareup.moshi.Json

data class VideoDateOptInRequest(
    @Json(name = "documentVersion") val documentVersion: Int
)
