package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import wx.g_2

/**
 * totalItems and maxResults are stored separately from items.size, and nothing here ties them
 * together.
 */
data class TrendingTopicsConfig(
    @g_2(name = "totalItems") val totalItems: Int,
    @g_2(name = "maxResults") val maxResults: Int,
    @g_2(name = "items") val items: List<TopicItem>,
) : Serializable
