package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import wx.g_2

/**
 * text may be null, while attributeType is a required, non-null Int.
 */
@Keep
data class SearchHighlightsPresentationEssay (
    @g_2(name = "attributeType") val attributeType: Int,

    @g_2(name = "text") val text: String?
)
