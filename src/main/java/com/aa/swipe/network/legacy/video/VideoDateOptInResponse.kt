package com.aa.swipe.network.legacy.video

import com.squareup.moshi.Json

data class VideoDateOptInResponse(
    // Max number of results
    @Json(name = "maxResults") val maxResults: Int,
    // Total number of opt in items
    @Json(name = "totalItems") val totalItems: Int,
    // The items that contain users
    @Json(name = "items") val items: List<VideoDateOptInResponseItem>,
) {
    /**
     * userId and documentVersion are nullable but hasOptedIn is not, so callers must handle items
     * with a null id or version.
     */
    data class VideoDateOptInResponseItem(
        @Json(name = "userId") val userId: String?,
        @Json(name = "hasOptedIn") val hasOptedIn: Boolean,
        @Json(name = "documentVersion") val documentVersion: Int?
    )
}
