/*
 * Emoji category record; EmojiEntity.categoryId refers to its categoryId.
 */
package app.emoji.model

data class EmojiCategoryEntity(
    val categoryId: Int,
    val key: String,
    val name: String,
)
