/*
 * Groups filters with sets of strings keyed by Int, an active limit and a visibility flag.
 */
package filter

data class AdvancedFilters(
    val filters: List<AdvancedFilter>,
    val activeFiltersIndex: Map<Int, Set<String>>,
    val activeFiltersLimit: Int,
    val isVisible: Boolean
)
