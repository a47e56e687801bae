package com.aa.swipe.communities.network.dto

/** The communities user just created and its chat session token. */
data class CreatedCommunitiesUserDto(val userId: String? = null, val sessionId: String? = null)
