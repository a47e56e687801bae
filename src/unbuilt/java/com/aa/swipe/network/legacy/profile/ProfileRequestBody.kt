package com.aa.swipe.network.legacy.profile

import wx.JsonName

class ProfileRequestBody(
    @field:JsonName(name = "path") private val path: String,
    @field:JsonName(name = "value") private val value: String
) {
    @JsonName(name = "op")
    private var op: String? = null

    init {
        // Compares with the four-character string "null", since value itself is never null;
        // anything else, including "", becomes "replace".
        op = if (value == "null") {
            "remove"
        } else {
            "replace"
        }
    }
}
