package com.aa.swipe.network.legacy.search

import wx.g_2

class SchoolSearchResultGeneric {
    /**
     * This is the only field here without an annotated name; it defaults to 0.
     */
    var schoolType: Int = 0

    @g_2(name = "hits")
    var schoolSearchHits: SchoolSearchHits? = null
}
