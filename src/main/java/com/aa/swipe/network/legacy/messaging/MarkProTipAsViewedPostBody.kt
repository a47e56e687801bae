/*
 * Request body sent as JSON, pairing a user ID with pro tip items.
 */
package com.aa.swipe.network.legacy.messaging

import com.squareup.moshi.Json

data class MarkProTipAsViewedPostBody (
    @Json(name = "userId")
    private val userId: String,

    @Json(name = "items")
    private val items: List<MarkProTipAsViewedPostRequestItem>
)
