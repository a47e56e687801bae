package com.aa.swipe.network.legacy.video

import json.JsonName

/**
 * Unlike the events request, videoCallId is non-null here and must be given.
 */
internal data class VideoCallsMarkAsConnectedPostRequest(
    @JsonName(name = "videoCallId")
    val videoCallId: String
)
