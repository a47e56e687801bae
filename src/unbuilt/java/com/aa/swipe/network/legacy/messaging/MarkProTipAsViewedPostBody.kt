package com.aa.swipe.network.legacy.messaging

import wx.JsonName

/**
 * Request body sent as JSON. Its fields are private, so Kotlin code cannot read them back once
 * built.
 */
data class MarkProTipAsViewedPostBody (
    @JsonName(name = "userId")
    private val userId: String,

    @JsonName(name = "items")
    private val items: List<MarkProTipAsViewedPostRequestItem>
)
