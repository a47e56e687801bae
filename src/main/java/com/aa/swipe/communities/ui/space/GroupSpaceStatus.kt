package com.aa.swipe.communities.ui.space

/** The space-wide state the space's status view shows over the channel's status: none, or the member is banned. */
enum class GroupSpaceStatus { NONE, BANNED }
