/*
 * Converts the integer resultState code to an enum through a lookup keyed by each constant's
 * value.
 */
package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import coded.ValueCoded

@Keep
enum class ResultStateType(override val value: Int) : ValueCoded {
    NoResultsFound(0),

    ResultsFound(1);

    companion object {
        fun toValue(value: Int): ResultStateType {
            // An unknown code such as 2 has no entry, so !! throws.
            return map[value]!!
        }

        private val map: Map<Int, ResultStateType> = enumValues<ResultStateType>().associateBy { it.value }
    }
}
