package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * Only value varies; op is always "replace" and path always "/ProfileVisibility".
 */
class ProfileVisibilityBodyItem(@field:JsonName(name = "value") private var value: Int) {
    @JsonName(name = "op")
    private var op: String = "replace"

    @JsonName(name = "path")
    private var path: String = "/ProfileVisibility"
}
