package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * JSON keys come from the JsonName annotations, so "matchesHistory" fills history. Only trackingId
 * is declared nullable.
 */
data class MeetIRLMatchesHistoryPresentationGetResponse(
    @JsonName(name = "trackingId") val trackingId: String?,
    @JsonName(name = "matchesHistory") val history: MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetPresentationResponse,
    @JsonName(name = "videoCallOptins") val videoCallOptins: MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponse,
    @JsonName(name = "dateDetailsStatus") val dateDetailsStatus: MeetIRLMatchesHistoryPresentationDateDetailsStatus
)
