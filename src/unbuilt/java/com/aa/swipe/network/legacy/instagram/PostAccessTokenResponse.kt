package com.aa.swipe.network.legacy.instagram

import json.JsonName

/**
access_token string
The access token.
user_id integer
The user ID.
 */

data class PostAccessTokenResponse constructor(
    @JsonName(name = "access_token") private val accessToken: String,
    @JsonName(name = "user_id") private val userId: Long,
)
