package com.aa.swipe.network.legacy.video

import wx.g_2

/**
 * All counts and items start as null, so callers must treat null separately from zero or an empty
 * list.
 */
class WatchPartyResultGeneric {
    @g_2(name = "maxResults")
    var maxResults: Int? = null

    @g_2(name = "totalItems")
    var totalItems: Int? = null

    @g_2(name = "totalNewItems")
    var totalNewItems: Int? = null

    @g_2(name = "totalActiveItems")
    var totalActiveItems: Int? = null

    @g_2(name = "totalHiddenItems")
    var totalHiddenItems: Int? = null

    @g_2(name = "watchPartyAppUri")
    var watchPartyAppUri: String? = null

    @g_2(name = "items")
    var items: List<WatchPartyItem>? = null
}
