package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * attributeType is a list, so one request can name several attribute types.
 */
class SeekAttributesGetRequest(
    @JsonName(name = "userId") private val userId: String,
    @JsonName(name = "attributeType") private var attributeType: List<Int>
)
