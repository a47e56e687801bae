package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * Every field has a default, so the class gets a no-argument constructor.
 */
class SelfAttributeItem {
    @JsonName(name = "userId")
    private var userId: String? = null

    @JsonName(name = "id")
    private var id: String? = null

    @JsonName(name = "attributeType")
    private var attributeType = 0

    @JsonName(name = "answerIds")
    private var answerIds: List<Int>? = null
}
