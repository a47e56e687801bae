package com.aa.swipe.communities.network.dto

/** The communities user of a connected session and its chat session token. */
data class CommunitiesUserDto(val userId: String? = null, val sessionId: String? = null)
