package com.aa.swipe.communities.network.dto

/** Counts of the activity feed. */
data class CommunitiesCountsDto(val unreadCount: Int? = null)
