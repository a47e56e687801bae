/*
 * Wraps the full list of emoji categories in one value.
 */
package app.community2

data class CommunitiesEmojis(
    val emojis: List<CommunitiesEmojiCategory>
)
