package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * items is the only mutable property; maxResults may be null, totalItems may not.
 */
data class SelfAttributesV2CollectionResponse(
    @JsonName(name = "maxResults")
    private val maxResults: Int?,
    @JsonName(name = "totalItems")
    private val totalItems: Int,
    @JsonName(name = "items")
    private var items: List<SelfAttributesV2GetResponseItem>
)
