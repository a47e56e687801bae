/*
 * Feed entry pairing a title with prompt text, typed TextPrompt by default.
 */
package app.feed.items

import feed.ItemType

data class TextPromptItem(
    val id: Int,
    val order: Int,
    val title: String,
    val textPrompt: String,
    override val type: ItemType = ItemType.TextPrompt
) : ListItem
