/*
 * Pairs one emoji category with the list of emoji entities it groups.
 */
package app.emoji.model

data class CategoryWithEmojis(
    val category: EmojiCategoryEntity,
    val emojis: List<EmojiEntity>
)
