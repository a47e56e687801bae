package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import wx.JsonName

/**
 * Kept from shrinking like its parent. Both uri and caption may be null.
 */
@Keep
data class SearchHighlightsPresentationPhoto(
    @JsonName(name = "uri")
    val uri: String?,

    @JsonName(name = "caption")
    val caption: String?
)
