package com.aa.swipe.communities.network.dto

/** Creates the caller's communities profile under [name]. */
data class CommunitiesCreateUserDto(val name: String)
