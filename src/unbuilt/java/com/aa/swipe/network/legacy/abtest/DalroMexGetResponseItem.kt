package com.aa.swipe.network.legacy.abtest

import wx.g_2

/**
 * The name fields may be null, but isInTest and log may not.
 */
data class DalroMexGetResponseItem(
        @g_2(name = "name")
        val name: String?,
        @g_2(name = "isInTest")
        val isInTest: Boolean,
        @g_2(name = "variantName")
        val variantName: String?,
        @g_2(name = "log")
        val log: Boolean,
)
