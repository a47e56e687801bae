package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * An instance built without data has zero counts and null items, not an empty list.
 */
class SelfAttributesResultGeneric {
    @JsonName(name = "maxResults")
    private var maxResults = 0

    @JsonName(name = "totalItems")
    private var totalItems = 0

    @JsonName(name = "items")
    private var items: List<SelfAttributeItem>? = null
}
