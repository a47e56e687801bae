/*
 * Holds one filter's id, name and active flag, with its type kept private.
 */
package app.advancedfilters

data class AdvancedFilterModel(
    val id: Int,
    private val type: String,
    val name: String,
    val isActive: Boolean
)
