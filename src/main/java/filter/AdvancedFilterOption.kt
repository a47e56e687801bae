/*
 * Pairs a string id with a name for one option inside an AdvancedFilter.
 */
package filter

data class AdvancedFilterOption(
    val id: String,
    val name: String
)
