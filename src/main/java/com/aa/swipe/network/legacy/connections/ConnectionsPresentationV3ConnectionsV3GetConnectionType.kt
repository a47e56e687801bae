/*
 * Maps integer wire codes to connection types, with the codes taken from the sparse set 1, 2, 4,
 * 10 and 11.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import coded.ValueCoded

@Keep
enum class ConnectionsPresentationV3ConnectionsV3GetConnectionType(override val value: Int) : ValueCoded {
    InterestReceived(1),
    InterestSent(2),
    ViewedMe(4),
    /**
     * The codes jump from 4 to 10, so of(3) or of(5) returns null.
     */
    InterestReceivedChooseOrLose(10),
    InterestReceivedChooseOrLoseNonSub(11);

    companion object {
        private val map = values().associateBy { it.value }
        fun of(value: Int) = map[value]
    }
}
