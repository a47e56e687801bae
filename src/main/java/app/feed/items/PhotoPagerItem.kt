/*
 * Feed entry holding an ordered list of photos, typed PhotoCarousel by default.
 */
package app.feed.items

import com.aa.swipe.model.Image
import feed.ItemType

data class PhotoPagerItem(
    val id: Int,
    val order: Int,
    val photos: List<Image> = emptyList(),
    override val type: ItemType = ItemType.PhotoCarousel
) : ListItem
