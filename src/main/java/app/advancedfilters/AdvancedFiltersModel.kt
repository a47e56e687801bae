/*
 * Pairs a visibility flag with an immutable filter list; the private timestamp still takes part in
 * equality.
 */
package app.advancedfilters

import kotlinx.collections.immutable.ImmutableList

data class AdvancedFiltersModel(
    val isVisible: Boolean,
    val filters: ImmutableList<AdvancedFilterModel>,
    private val timestamp: Long
)
