package com.aa.swipe.network.legacy.instagram

import json.JsonName

/**
 *
    instagramUserName string
    Instagram username
 */

data class InstagramUsersPostResponse constructor(
    @JsonName(name = "instagramUserName") private val instagramUserName: String?,
)
