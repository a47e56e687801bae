/*
 * Describes one filter by its id, type, name, option limit and options.
 */
package filter

data class AdvancedFilter(
    val id: Int,
    val type: String,
    val name: String,
    val optionLimit: Int,
    val options: List<AdvancedFilterOption>
)
