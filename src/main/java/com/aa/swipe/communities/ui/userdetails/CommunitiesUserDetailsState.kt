package com.aa.swipe.communities.ui.userdetails

import com.aa.swipe.mvi.vm.MviState

/** The member shown on the user details sheet. */
data class CommunitiesUserDetailsState(
    val userId: String = "",
    val profileUrl: String? = null,
    val isOnline: Boolean = false,
    val name: String = "",
    val self: Boolean = false,
    val verifiedAdmin: Boolean = false,
) : MviState()
