package com.aa.swipe.network.legacy.search

import wx.g_2

class RegionSearchResultGeneric {
    /**
     * Null when no hits object was set; check before reading results.
     */
    @g_2(name = "hits")
    var regionSearchHits: RegionSearchHits? = null
}
