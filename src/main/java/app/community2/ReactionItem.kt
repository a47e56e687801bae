/*
 * One reaction entry with a key, name, type, source and a count that defaults to zero.
 */
package app.community2

data class ReactionItem(
    val key: String,
    val name: String,
    val type: Int,
    val source: Int,
    val count: Int = 0
) {
    /**
     * The type constants and the source constants reuse the values 0 and 1.
     */
    companion object {
        const val sourceText = 0
        const val sourceHttps = 1
        const val reactionType = 1
        const val headerType = 0
    }
}
