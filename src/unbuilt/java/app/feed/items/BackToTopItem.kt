package app.feed.items

import app.feed.model.ItemType

/**
 * Holds only its type, so instances with the default type are equal.
 */
data class BackToTopItem(
    override val type: ItemType = ItemType.BackToTop,
) : ListItem
