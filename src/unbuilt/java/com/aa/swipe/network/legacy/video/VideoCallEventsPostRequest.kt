/*
 * Moshi-mapped request body that pairs a video call id with a VideoCallEventType; either may be
 * null.
 */
package com.aa.swipe.network.legacy.video

import videocall.VideoCallEventType
import com.squareup.moshi.Json

internal data class VideoCallEventsPostRequest(
    @Json(name = "videoCallId")
    val videoCallId: String?,
    @Json(name = "eventType")
    val eventType: VideoCallEventType?
)
