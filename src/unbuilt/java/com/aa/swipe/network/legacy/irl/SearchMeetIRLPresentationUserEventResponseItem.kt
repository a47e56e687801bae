package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * The dates stay as raw nullable strings, so callers do any parsing. eventId, the flags and
 * coordinates are non-null; the counts, dates and seekPreference can be null.
 */
data class SearchMeetIRLPresentationUserEventResponseItem(
    @JsonName(name = "eventStartDate")
    val eventStartDate: String?,
    @JsonName(name = "eventEndDate")
    val eventEndDate: String?,
    @JsonName(name = "timerStartDate")
    val timerStartDate: String?,
    @JsonName(name = "eventId")
    val eventId: Int,
    @JsonName(name = "hasOptedIn")
    val hasOptedIn: Boolean,
    @JsonName(name = "hasJoined")
    val hasJoined: Boolean,
    @JsonName(name = "isFirstEvent")
    val isFirstEvent: Boolean,
    @JsonName(name = "eventTotalAttendeeCount")
    val eventTotalAttendeeCount: Int?,
    @JsonName(name = "eventSearchResultsCount")
    val eventSearchResultsCount: Int?,
    @JsonName(name = "shouldShowSurvey")
    val shouldShowSurvey: Boolean,
    @JsonName(name = "coordinates")
    val coordinates: SearchMeetIRLPresentationCoordinates,
    @JsonName(name = "seekPreference")
    val seekPreference: SearchMeetIRLPresentationSeekPreference?
)
