package com.aa.swipe.communities.network.dto

/** The group spaces of one list answer. */
data class GroupSpacesDto(val groupSpaces: List<GroupSpaceDto>? = null)
