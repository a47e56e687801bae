package com.aa.swipe.network.legacy.profile

import wx.JsonName
import zd.AppUseIntentType

/**
 * attributeType is read as a nullable AppUseIntentType, while answerIds must be present.
 */
data class SelfAttributesV2GetResponseItem(
    @JsonName(name = "userId")
    private val userId: String?,
    @JsonName(name = "attributeType")
    private val attributeType: AppUseIntentType?,
    @JsonName(name = "answerIds")
    private val answerIds: List<Int>
)
