/*
 * Moshi fills this top-level response from the JSON keys named in its @Json annotations; only
 * trackingId is nullable, so the three nested parts are declared non-null.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class MeetIRLMatchesHistoryPresentationGetResponse(
    @Json(name = "trackingId") val trackingId: String?,
    @Json(name = "matchesHistory") val history: MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetPresentationResponse,
    @Json(name = "videoCallOptins") val videoCallOptins: MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponse,
    @Json(name = "dateDetailsStatus") val dateDetailsStatus: MeetIRLMatchesHistoryPresentationDateDetailsStatus
)
