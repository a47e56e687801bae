package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * Same shape as the seek attribute item, minus weight; answerIds may hold several answers.
 */
data class ProfilePresentationUsersFullProfileSelfAttributesGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "id")
    val id: String?,
    @g_2(name = "attributeType")
    val attributeType: Int,
    @g_2(name = "answerIds")
    val answerIds: List<Int>,
)
