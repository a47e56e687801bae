/*
 * Moshi maps this request body to JSON with a userIds array and a numeric matchType.
 */
package com.aa.swipe.network.legacy.settings

import com.squareup.moshi.Json

data class RemoveUserFromListPostRequest(
    @Json(name = "userIds")
    val userIds: Array<String>,
    @Json(name = "matchType")
    val matchType: Int
)
