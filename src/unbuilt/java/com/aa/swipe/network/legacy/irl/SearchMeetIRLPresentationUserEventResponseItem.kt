/*
 * Moshi model of a user's state for one event: date strings, event id, opt-in and join flags,
 * counts, survey flag, coordinates and seek preference.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/**
 * Dates stay raw strings, unparsed here; coordinates is non-null while seekPreference and both
 * counts are nullable.
 */
data class SearchMeetIRLPresentationUserEventResponseItem(
    @Json(name = "eventStartDate")
    val eventStartDate: String?,
    @Json(name = "eventEndDate")
    val eventEndDate: String?,
    @Json(name = "timerStartDate")
    val timerStartDate: String?,
    @Json(name = "eventId")
    val eventId: Int,
    @Json(name = "hasOptedIn")
    val hasOptedIn: Boolean,
    @Json(name = "hasJoined")
    val hasJoined: Boolean,
    @Json(name = "isFirstEvent")
    val isFirstEvent: Boolean,
    @Json(name = "eventTotalAttendeeCount")
    val eventTotalAttendeeCount: Int?,
    @Json(name = "eventSearchResultsCount")
    val eventSearchResultsCount: Int?,
    @Json(name = "shouldShowSurvey")
    val shouldShowSurvey: Boolean,
    @Json(name = "coordinates")
    val coordinates: SearchMeetIRLPresentationCoordinates,
    @Json(name = "seekPreference")
    val seekPreference: SearchMeetIRLPresentationSeekPreference?
)
