package com.aa.swipe.network.legacy.messaging

import wx.JsonName

/**
 * One viewed tip per entry. All four fields are required, and they are private to serialization.
 */
data class MarkProTipAsViewedPostRequestItem (
    @JsonName(name = "messageId")
    private val messageId: Long,

    @JsonName(name = "direction")
    private val direction: Int,

    @JsonName(name = "proTipTextVersion")
    private val proTipTextVersion: Int,

    @JsonName(name = "proTipType")
    private val proTipType: Int
)
