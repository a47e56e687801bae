/*
 * Essay feed entry holding about-me text and its visibility, which is hidden by default.
 */
package app.feed.items

import android.view.View
import feed.ItemType

data class EssayItem(
    val id: Int,
    val order: Int,
    val aboutMeVisibility: Int = View.GONE,
    val aboutMe: String?,
    override val type: ItemType = ItemType.Essay,
) : ListItem
