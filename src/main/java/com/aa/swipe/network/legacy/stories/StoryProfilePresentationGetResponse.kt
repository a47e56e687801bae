/*
 * Describes a story profile as decoded from JSON by Moshi: scalar profile fields, an optional
 * connections history status, and tile content split into one list per tile kind alongside a
 * separate tileOrder list.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationGetResponse(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "isPaidMember")
    val isPaidMember: Boolean,
    @Json(name = "age")
    val age: Int,
    @Json(name = "primaryPhotoUrl")
    val primaryPhotoUrl: String?,
    @Json(name = "locationDisplayName")
    val locationDisplayName: String?,
    @Json(name = "onlineStatus")
    val onlineStatus: Int,
    @Json(name = "isPhoneVerified")
    val isPhoneVerified: Boolean,
    @Json(name = "trackingId")
    val trackingId: String?,
    @Json(name = "isUserProfileVisible")
    val isUserProfileVisible: Boolean,
    @Json(name = "connectionsHistoryStatus")
    val connectionsHistoryStatus: StoryProfilePresentationConnectionsHistoryStatus?,
    @Json(name = "tileOrder")
    val tileOrder: List<StoryProfilePresentationTile>,
    @Json(name = "photoTiles")
    val photoTiles: List<StoryProfilePresentationPhotoTile>,
    @Json(name = "aboutThemTiles")
    val aboutThemTiles: List<StoryProfilePresentationAboutThemTile>,
    @Json(name = "interestTiles")
    val interestTiles: List<StoryProfilePresentationInterestTile>,
    @Json(name = "topicTiles")
    val topicTiles: List<StoryProfilePresentationTopicTile>,
    @Json(name = "trendingTopicTiles")
    val trendingTopicTiles: List<StoryProfilePresentationTrendingTopicTile>,
    @Json(name = "instagramTiles")
    val instagramTiles: List<StoryProfilePresentationInstagramTile>
) {
}
