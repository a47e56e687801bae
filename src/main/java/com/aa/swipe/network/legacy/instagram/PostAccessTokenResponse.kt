package com.aa.swipe.network.legacy.instagram

import com.squareup.moshi.Json

/**
access_token string
The access token.
user_id integer
The user ID.
 */

data class PostAccessTokenResponse constructor(
    @Json(name = "access_token") private val accessToken: String,
    @Json(name = "user_id") private val userId: Long,
)
