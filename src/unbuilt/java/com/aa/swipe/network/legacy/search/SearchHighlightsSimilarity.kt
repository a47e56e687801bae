package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import wx.JsonName

/**
 * Unlike the parent's nullable lists, answerIds is non-null, though it may be empty.
 */
@Keep
data class SearchHighlightsSimilarity(
    @JsonName(name = "attributeType")
    val attributeType: Int,

    @JsonName(name = "answerIds")
    val answerIds: List<Int>
)
