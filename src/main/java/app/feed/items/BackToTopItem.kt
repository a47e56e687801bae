/*
 * Feed list item that carries only its type, which defaults to back-to-top.
 */
package app.feed.items

import feed.ItemType

data class BackToTopItem(
    override val type: ItemType = ItemType.BackToTop,
) : ListItem
