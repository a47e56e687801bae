package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * Only maxResults has a default, null; totalItems and items must be supplied.
 */
class SeekAttributesCollectionResponse(
    @JsonName(name = "maxResults")
    private val maxResults: Int? = null,
    @JsonName(name = "totalItems")
    private val totalItems: Int,
    @JsonName(name = "items")
    private val items: List<SeekAttributesGetResponseItem>
)
