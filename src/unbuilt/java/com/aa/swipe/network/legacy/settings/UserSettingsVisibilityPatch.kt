package com.aa.swipe.network.legacy.settings

import wx.g_2

/**
 * The defaults form a JSON Patch replace of /ProfileVisibility, so callers usually pass only
 * value.
 */
data class UserSettingsVisibilityPatch(
    @g_2(name = "op")
    val op: String? = "replace",
    @g_2(name = "from")
    val from: String? = null,
    @g_2(name = "path")
    val path: String? = "/ProfileVisibility",
    @g_2(name = "value")
    val value: Int
)
