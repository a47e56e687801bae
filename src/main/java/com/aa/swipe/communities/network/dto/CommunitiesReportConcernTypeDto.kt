package com.aa.swipe.communities.network.dto

/** One reason a user can be reported for. */
data class CommunitiesReportConcernTypeDto(
    val id: Int,
    val name: String? = null,
    val spanishName: String? = null,
    val isActive: Boolean = true,
    val code: String? = null,
)
