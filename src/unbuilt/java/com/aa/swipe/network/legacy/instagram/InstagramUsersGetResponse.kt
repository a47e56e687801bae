package com.aa.swipe.network.legacy.instagram

import json.JsonName

/**
Array items of InstagramItemResponse

maxResults int Maximum number of records that can be fetched.
totalItems int Total number of users that matched the particular request.
items array An array of instagram users.
 */

data class InstagramUsersGetResponse constructor(
    @JsonName(name = "maxResults") private val maxResults: Int,
    @JsonName(name = "totalItems") private val totalItems: Int,
    @JsonName(name = "items") private val items: List<InstagramItemResponse>,
)
