package com.aa.swipe.network.legacy.analytics

import json.JsonName

class Impression(
    @property:JsonName(name = "userId")
    var userId: String?,
    @property:JsonName(name = "isTopSpot")
    var isTopSpot: Boolean
) {
    /**
     * Private no-argument constructor gives null userId and isTopSpot false.
     */
    private constructor() : this(null, false)
}
