package com.aa.swipe.communities.network.dto

/** One group space of the communities backend; its id is the space's chat channel url. */
data class GroupSpaceDto(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val isFollowing: Boolean? = null,
    val mySpacesOrder: Int? = null,
    val allSpacesOrder: Int? = null,
)
