package com.aa.swipe.network.legacy.stories

import json.JsonName

data class StoryProfilePresentationGetResponse(
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "firstName")
    val firstName: String?,
    @JsonName(name = "isPaidMember")
    val isPaidMember: Boolean,
    @JsonName(name = "age")
    val age: Int,
    @JsonName(name = "primaryPhotoUrl")
    val primaryPhotoUrl: String?,
    @JsonName(name = "locationDisplayName")
    val locationDisplayName: String?,
    @JsonName(name = "onlineStatus")
    val onlineStatus: Int,
    @JsonName(name = "isPhoneVerified")
    val isPhoneVerified: Boolean,
    @JsonName(name = "trackingId")
    val trackingId: String?,
    @JsonName(name = "isUserProfileVisible")
    val isUserProfileVisible: Boolean,
    @JsonName(name = "connectionsHistoryStatus")
    val connectionsHistoryStatus: StoryProfilePresentationConnectionsHistoryStatus?,
    @JsonName(name = "tileOrder")
    val tileOrder: List<StoryProfilePresentationTile>,
    @JsonName(name = "photoTiles")
    val photoTiles: List<StoryProfilePresentationPhotoTile>,
    @JsonName(name = "aboutThemTiles")
    val aboutThemTiles: List<StoryProfilePresentationAboutThemTile>,
    @JsonName(name = "interestTiles")
    val interestTiles: List<StoryProfilePresentationInterestTile>,
    @JsonName(name = "topicTiles")
    val topicTiles: List<StoryProfilePresentationTopicTile>,
    @JsonName(name = "trendingTopicTiles")
    val trendingTopicTiles: List<StoryProfilePresentationTrendingTopicTile>,
    @JsonName(name = "instagramTiles")
    val instagramTiles: List<StoryProfilePresentationInstagramTile>
) {
}
