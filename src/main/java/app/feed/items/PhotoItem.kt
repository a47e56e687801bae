/*
 * A plain list entry for one photo, whose type defaults to Photo.
 */
package app.feed.items

import feed.ItemType

data class PhotoItem(
    val id: Int,
    val order: Int,
    val photoId: String?,
    val photoUrl: String?,
    override val type: ItemType = ItemType.Photo
) : ListItem
