package app.advancedfilters

import Si.b_2

/**
 * Models that differ only in timestamp are not equal.
 */
data class AdvancedFiltersModel(
    val isVisible: Boolean,
    val filters: b_2<AdvancedFilterModel>,
    private val timestamp: Long
)
