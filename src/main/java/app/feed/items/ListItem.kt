/*
 * Common contract for feed list entries: each one exposes its item type.
 */
package app.feed.items

import feed.ItemType

interface ListItem {
    val type: ItemType
}
