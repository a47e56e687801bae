package com.aa.swipe.network.legacy.search

import wx.g_2

class SchoolResult {
    @g_2(name = "_index")
    private var _index: String? = null

    @g_2(name = "_type")
    private var _type: String? = null

    @g_2(name = "_id")
    private var _id: String? = null

    @g_2(name = "_score")
    private var _score: Double = 0.toDouble()

    /**
     * Null when no source entry was set; check before reading.
     */
    @g_2(name = "_source")
    var data: SchoolData? = null
}
