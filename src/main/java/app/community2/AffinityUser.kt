package app.community2

/**
 * name defaults to null, so only id is required.
 */
internal data class AffinityUser(
    val id: String,
    val name: String? = null,
)
