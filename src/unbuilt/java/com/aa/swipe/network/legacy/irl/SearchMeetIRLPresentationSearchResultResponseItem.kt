package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * The identity and photo fields are nullable, but coordinates is not.
 */
data class SearchMeetIRLPresentationSearchResultResponseItem(
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "trackingId")
    val trackingId: String?,
    @JsonName(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @JsonName(name = "coordinates")
    val coordinates: SearchMeetIRLPresentationCoordinates,
)
