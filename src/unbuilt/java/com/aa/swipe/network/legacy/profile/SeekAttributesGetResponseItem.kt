package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * represents a user's seek preferences
 */
class SeekAttributesGetResponseItem(
    @JsonName(name = "userId")
    private val userId: String,
    @JsonName(name = "id")
    private val id: String,
    @JsonName(name = "attributeType")
    private val attributeType: Int = 0,
    @JsonName(name = "weight")
    private val weight: Int = 0,
    @JsonName(name = "answerIds")
    private val answerIds: List<Int>? = null,
    @JsonName(name = "isEditable")
    private val isEditable: Boolean
)
