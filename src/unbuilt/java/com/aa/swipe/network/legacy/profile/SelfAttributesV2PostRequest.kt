package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * attributeType is sent as a plain Int, not as AppUseIntentType.
 */
data class SelfAttributesV2PostRequest(
    @JsonName(name = "attributeType")
    private val attributeType: Int,
    @JsonName(name = "answerIds")
    private val answerIds: List<Int>
)
