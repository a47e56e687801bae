/*
 * Request body carrying only the id of one space.
 */
package com.aa.swipe.communities.network.dto

data class CommunitiesSpaceIdRequestDto(val spaceId: String)
