package com.aa.swipe.network.legacy.profile

import wx.JsonName
import zd.AttributeAnswersBody

@Deprecated("")
class SeekAttributesRequestBody(attributeType: Int, answerIds: List<Int>?) :
    AttributeAnswersBody(attributeType, answerIds) {
    /**
     * Nothing here sets weight, so it stays null unless assigned elsewhere.
     */
    @JsonName(name = "weight")
    private var weight: Int? = null
}
