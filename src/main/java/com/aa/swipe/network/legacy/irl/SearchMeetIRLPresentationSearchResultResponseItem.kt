/*
 * Holds one search result: nullable user id, tracking id and primary photo URI, plus required
 * coordinates decoded from a nested object.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class SearchMeetIRLPresentationSearchResultResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "trackingId")
    val trackingId: String?,
    @Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @Json(name = "coordinates")
    val coordinates: SearchMeetIRLPresentationCoordinates,
)
