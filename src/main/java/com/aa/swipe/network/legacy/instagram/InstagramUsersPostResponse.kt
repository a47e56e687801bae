package com.aa.swipe.network.legacy.instagram

import com.squareup.moshi.Json

/**
 *
    instagramUserName string
    Instagram username
 */

data class InstagramUsersPostResponse constructor(
    @Json(name = "instagramUserName") private val instagramUserName: String?,
)
