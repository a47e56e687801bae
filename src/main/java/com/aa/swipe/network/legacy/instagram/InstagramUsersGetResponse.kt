package com.aa.swipe.network.legacy.instagram

import com.squareup.moshi.Json

/**
Array items of InstagramItemResponse

maxResults int Maximum number of records that can be fetched.
totalItems int Total number of users that matched the particular request.
items array An array of instagram users.
 */

data class InstagramUsersGetResponse constructor(
    @Json(name = "maxResults") private val maxResults: Int,
    @Json(name = "totalItems") private val totalItems: Int,
    @Json(name = "items") private val items: List<InstagramItemResponse>,
)
