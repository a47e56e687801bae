/*
 * Maps how recently a connection was online to integer codes 0 to 3, in order from online now to
 * offline, with a private lookup by value.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import coded.ValueCoded

@Keep
enum class OnlineStatusType(override val value: Int) : ValueCoded {
    OnlineNow(0),
    OnlineHoursAgo(1),
    OnlineDaysAgo(2),
    Offline(3);

    companion object {
        // Entries keyed by their numeric value
        private val map = values().associateBy { it.value }
    }
}
