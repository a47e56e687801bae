/*
 * Holds a user's id, with a name that defaults to null.
 */
package app.community2

data class AffinityUser(
    val id: String,
    val name: String? = null,
)
