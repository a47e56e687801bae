package com.aa.swipe.network.legacy.video

import videocall.VideoCallEventType
import json.JsonName

/**
 * Both fields are nullable, so a request can be built without an id or event type.
 */
internal data class VideoCallEventsPostRequest(
    @JsonName(name = "videoCallId")
    val videoCallId: String?,
    @JsonName(name = "eventType")
    val eventType: VideoCallEventType?
)
