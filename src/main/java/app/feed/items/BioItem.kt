/*
 * Holds the profile text fields for a bio feed entry, each paired with an Android view visibility
 * flag.
 */
package app.feed.items

import android.view.View
import feed.ItemType
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView

/**
 * Every visibility defaults to View.GONE, so a section stays hidden unless the caller sets it
 * explicitly; text fields may be null.
 */
data class BioItem(
    val id: Int,
    val order: Int,
    val locationVisibility: Int = View.GONE,
    val location: String?,
    val occupationVisibility: Int = View.GONE,
    val occupation: String?,
    val educationVisibility: Int = View.GONE,
    val education: String?,
    val faithStatementVisibility: Int = View.GONE,
    val faithStatement: String?,
    val aboutMeVisibility: Int = View.GONE,
    val aboutMe: String?,
    val genderIdentityVisibility: Int = View.GONE,
    val genderIdentities: List<ProfileAttributeSelectionView> = listOf(),
    override val type: ItemType = ItemType.Bio,
) : ListItem
