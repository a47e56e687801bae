/*
 * Moshi model pairing a nullable user id with a top-spot flag; the private no-arg constructor
 * gives null and false.
 */
package com.aa.swipe.network.legacy.analytics

import com.squareup.moshi.Json

class Impression(
    @property:Json(name = "userId")
    var userId: String?,
    @property:Json(name = "isTopSpot")
    var isTopSpot: Boolean
) {
    private constructor() : this(null, false)
}
