package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

/**
 * Only the string fields are nullable, so callers must handle a null userId, handle,
 * primaryPhotoUri or location, while age, distance, isTopSpot and onlineStatus always hold a
 * value.
 */
data class SearchMoreLikeThisPresentationGetResponseItem(
    /**
     * The user's unique identifier.
     */
    @Json(name = "userId") val userId: String?,

    /**
     * The user's display name.
     */
    @Json(name = "handle") val handle: String?,

    /**
     * The user's age.
     */
    @Json(name = "age") val age: Int,

    /**
     * The user's primary photo URI.
     */
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String?,

    /**
     * The user's location.
     */
    @Json(name = "location") val location: String?,

    /**
     * The distance between the viewing member and the user.
     */
    @Json(name = "distance") val distance: Int,

    /**
     * Whether the user is a top spot profile.
     */
    @Json(name = "isTopSpot") val isTopSpot: Boolean,

    /**
     * The user's online status.
     */
    @Json(name = "onlineStatus") val onlineStatus: Int
)
