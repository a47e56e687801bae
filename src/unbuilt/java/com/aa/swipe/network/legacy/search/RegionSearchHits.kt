package com.aa.swipe.network.legacy.search

import wx.g_2

class RegionSearchHits {
    @g_2(name = "total")
    var total: Int = 0

    @g_2(name = "max_score")
    var maxScore: Double = 0.toDouble()

    /**
     * Null, not empty, when no hits list was set; check before iterating.
     */
    @g_2(name = "hits")
    var regionResults: MutableList<RegionResult>? = null
}
