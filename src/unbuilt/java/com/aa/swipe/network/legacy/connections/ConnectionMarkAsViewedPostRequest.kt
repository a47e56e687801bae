package com.aa.swipe.network.legacy.connections

import wx.g_2

/**
 * type is List<Any>, so element types are not checked at compile time.
 */
data class ConnectionMarkAsViewedPostRequest(@g_2(name = "type") val type: List<Any>)
