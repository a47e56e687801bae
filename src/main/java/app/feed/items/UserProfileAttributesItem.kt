/*
 * Feed list item of type UserProfileAttributes holding profile attribute views, empty by default.
 */
package app.feed.items

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import feed.ItemType

data class UserProfileAttributesItem(
    val id: Int,
    val order: Int,
    val userProfileAttributes: List<ProfileAttributeView> = emptyList(),
    override val type: ItemType = ItemType.UserProfileAttributes
) : ListItem
