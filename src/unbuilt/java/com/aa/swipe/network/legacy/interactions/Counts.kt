package com.aa.swipe.network.legacy.interactions

import json.JsonName

/**

The "Counts" block represents the user's number of interactions of one kind.
 */

class Counts {

    @JsonName(name = "sentCount")
    private var sentCount: Int? = null

    @JsonName(name = "receivedCount")
    private var receivedCount: Int? = null

    @JsonName(name = "newReceivedCount")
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
