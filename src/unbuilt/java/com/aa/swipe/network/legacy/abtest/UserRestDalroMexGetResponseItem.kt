package com.aa.swipe.network.legacy.abtest

import wx.g_2

/**
 * Same fields as DalroMexGetResponseItem, mapped from capitalized JSON names.
 */
data class UserRestDalroMexGetResponseItem (
        @g_2(name = "Name")
        val name: String?,
        @g_2(name = "IsInTest")
        val isInTest: Boolean,
        @g_2(name = "VariantName")
        val variantName: String?,
        @g_2(name = "Log")
        val log: Boolean,
)
