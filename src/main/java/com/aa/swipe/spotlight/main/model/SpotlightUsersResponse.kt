package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User

/** The spotlight users shown on the spotlight tab. */
data class SpotlightUsersResponse(
    val users: List<User> = emptyList(),
)
