package com.aa.swipe.network.legacy.video

import wx.g_2

data class VideoDateOptInResponse(
    // Max number of results
    @g_2(name = "maxResults") val maxResults: Int,
    // Total number of opt in items
    @g_2(name = "totalItems") val totalItems: Int,
    // The items that contain users
    @g_2(name = "items") val items: List<VideoDateOptInResponseItem>,
) {
    /**
     * userId and documentVersion are nullable but hasOptedIn is not, so callers must handle items
     * with a null id or version.
     */
    data class VideoDateOptInResponseItem(
        @g_2(name = "userId") val userId: String?,
        @g_2(name = "hasOptedIn") val hasOptedIn: Boolean,
        @g_2(name = "documentVersion") val documentVersion: Int?
    )
}
