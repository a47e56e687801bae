package com.aa.swipe.communities.ui.spacedetails

import com.aa.swipe.mvi.vm.MviState

/** The space shown on the space details screen. */
data class GroupSpaceDetailsState(
    val groupId: String = "",
    val title: String = "",
    val followingCount: String = "",
    val description: String = "",
    val logoUrl: String = "",
    val isFollowing: Boolean = false,
) : MviState()
