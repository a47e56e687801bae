package com.aa.swipe.network.legacy.interactions

import com.squareup.moshi.Json

/**

The "Counts" block represents the user's number of interactions of one kind.
 */

class Counts {

    @Json(name = "sentCount")
    private var sentCount: Int? = null

    @Json(name = "receivedCount")
    private var receivedCount: Int? = null

    @Json(name = "newReceivedCount")
    private var newReceivedCount: Int? = null

    /**
     * Unset counts print as "null" rather than 0, so a missing count stays distinguishable from
     * zero in logs.
     */
    override fun toString(): String {
        return "Counts{" +
                "sentCount=" + sentCount +
                ", receivedCount=" + receivedCount +
                ", newReceivedCount=" + newReceivedCount +
                '}'
    }
}
