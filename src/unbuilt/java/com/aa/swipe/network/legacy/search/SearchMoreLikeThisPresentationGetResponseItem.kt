package com.aa.swipe.network.legacy.search

import wx.g_2

/**
 * Only the string fields are nullable, so callers must handle a null userId, handle,
 * primaryPhotoUri or location, while age, distance, isTopSpot and onlineStatus always hold a
 * value.
 */
data class SearchMoreLikeThisPresentationGetResponseItem(
    /**
     * The user's unique identifier.
     */
    @g_2(name = "userId") val userId: String?,

    /**
     * The user's display name.
     */
    @g_2(name = "handle") val handle: String?,

    /**
     * The user's age.
     */
    @g_2(name = "age") val age: Int,

    /**
     * The user's primary photo URI.
     */
    @g_2(name = "primaryPhotoUri") val primaryPhotoUri: String?,

    /**
     * The user's location.
     */
    @g_2(name = "location") val location: String?,

    /**
     * The distance between the viewing member and the user.
     */
    @g_2(name = "distance") val distance: Int,

    /**
     * Whether the user is a top spot profile.
     */
    @g_2(name = "isTopSpot") val isTopSpot: Boolean,

    /**
     * The user's online status.
     */
    @g_2(name = "onlineStatus") val onlineStatus: Int
)
