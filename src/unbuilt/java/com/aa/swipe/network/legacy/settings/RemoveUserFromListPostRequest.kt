package com.aa.swipe.network.legacy.settings

import wx.g_2

/**
 * The generated equals and hashCode compare userIds by reference, not by its elements.
 */
data class RemoveUserFromListPostRequest(
    @g_2(name = "userIds")
    val userIds: Array<String>,
    @g_2(name = "matchType")
    val matchType: Int
)
