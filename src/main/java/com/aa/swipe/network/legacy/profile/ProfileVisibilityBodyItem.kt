/*
 * Moshi body for one operation that replaces /ProfileVisibility with the given integer; op and
 * path are fixed.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class ProfileVisibilityBodyItem(@field:Json(name = "value") private var value: Int) {
    @Json(name = "op")
    private var op: String = "replace"

    @Json(name = "path")
    private var path: String = "/ProfileVisibility"
}
