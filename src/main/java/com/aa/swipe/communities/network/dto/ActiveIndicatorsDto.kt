package com.aa.swipe.communities.network.dto

/** How many users are active in a space and how many follow it. */
data class ActiveIndicatorsDto(
    val spaceId: String? = null,
    val userCount: Int? = null,
    val followerCount: Int? = null,
)
