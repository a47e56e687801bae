/*
 * Groups a named, keyed category with its list of emojis.
 */
package app.community2

data class CommunitiesEmojiCategory(
    val key: String,
    val name: String,
    val emojis: List<CommunitiesEmoji>
)
