package com.aa.swipe.network.legacy.presentation

import wx.g_2

/**
 * Same shape as the photos response: nullable maxResults, non-null totalItems and items.
 */
data class ConnectionsHistoryStatusPresentationCollectionResponse(
    @g_2(name = "maxResults") val maxResults: Int?,
    @g_2(name = "totalItems") val totalItems: Int,
    @g_2(name = "items") val items: List<ConnectionsHistoryStatusPresentationConnectionsHistoryStatus>
)
