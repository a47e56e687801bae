package com.aa.swipe.network.legacy.profile

import profilemodel.AttributeWeight
import wx.g_2

/**
 * Unlike the self attribute item, this one carries a weight alongside answerIds.
 */
data class ProfilePresentationUsersFullProfileSeekAttributesGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "id")
    val id: String?,
    @g_2(name = "attributeType")
    val attributeType: Int,
    @g_2(name = "weight")
    val weight: AttributeWeight,
    @g_2(name = "answerIds")
    val answerIds: List<Int>,
)
