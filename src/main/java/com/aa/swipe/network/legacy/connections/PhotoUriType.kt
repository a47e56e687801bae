/*
 * Codes photo URI kinds as integers starting at 1, so no entry has value 0; the private map finds
 * entries by value.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import coded.ValueCoded

@Keep
enum class PhotoUriType(override val value: Int) : ValueCoded {
    Universal(1),
    Silhouette(2);

    companion object {
        // Entries keyed by their numeric value
        private val map = values().associateBy { it.value }
    }
}
