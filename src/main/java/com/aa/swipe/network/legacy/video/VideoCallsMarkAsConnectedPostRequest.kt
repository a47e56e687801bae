/*
 * Moshi maps this one-field request body to JSON with a single videoCallId key that is never null.
 */
package com.aa.swipe.network.legacy.video

import com.squareup.moshi.Json

internal data class VideoCallsMarkAsConnectedPostRequest(
    @Json(name = "videoCallId")
    val videoCallId: String
)
