/*
 * Describes one emoji by key, name and integer source and type codes.
 */
package app.community2

data class CommunitiesEmoji(
    val key: String,
    val name: String,
    val source: Int,
    val type: Int,
) {
    companion object {
        const val sourceText = 0
        const val sourceHttps = 1

        const val typeStandard = 0
    }
}
