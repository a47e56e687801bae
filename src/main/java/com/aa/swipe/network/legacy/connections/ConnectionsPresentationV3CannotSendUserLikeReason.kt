/*
 * Maps integer wire codes to reasons a user like cannot be sent, where None is code 0.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import coded.ValueCoded

@Keep
enum class ConnectionsPresentationV3CannotSendUserLikeReason(override val value: Int) : ValueCoded {
    None(0),
    UserLikeSent(1),
    SuperLikeSent(2);

    companion object {
        /**
         * Built once from values(); because associateBy keeps the last entry for a key, duplicate
         * codes would shadow earlier entries.
         */
        private val map = values().associateBy { it.value }
        /**
         * Returns null for any code without an entry, such as 3.
         */
        fun of(value: Int) = map[value]
    }
}
