package app.community2

/**
 * Holds categories, not individual emojis.
 */
internal data class CommunitiesEmojis(
    val emojis: List<CommunitiesEmojiCategory>
)
