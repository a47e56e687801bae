/*
 * Holds the display state for one full-screen profile photo entry in a list, as a ListItem whose
 * type defaults to FullScreenPhoto. The attribute-derived values are computed once, at
 * construction, from the first attribute that has responses. The note, follower, live and
 * intent-badge fields are var, so the getters that read them (header padding, intent container)
 * follow later changes.
 */
package app.feed.items

import android.view.View
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import feed.ItemType
import app.attribute.AttributeImageAdapter

data class FullScreenPhotoItem(
    val id: Int,
    val order: Int,
    val distance: String = "",
    val distanceVisible: Boolean = false,
    val gender: Gender,
    val photoUrl: String?,
    val nameAndAge: String = "",
    val gameVisibility: Boolean = false,
    val gameMutualChoice: Boolean = false,
    val gameHeaderText: Int = -1,
    val gamePromptText: String = "",
    val stickerVisibility: Boolean = false,
    val stickerUrl: String? = null,
    val showGamePad: Boolean = false,
    val verifiedBadgeVisibility: Boolean = false,
    val superLikedYouVisibility: Boolean = false,
    var showLiveIndicatorPopup: Boolean = false,
    var isLiveIndicatorEnabled: Boolean = false,
    var isUserFollowing: Boolean? = null,
    var hasShownFollowerPill: Boolean = false,
    var hasNote: Boolean = false,
    var noteMessage: String? = null,
    var intentRevealBadgeVisibility: Int = View.GONE,
    var intentBadgeVisibility: Int = View.GONE,
    var intentBadgeText: String? = null,
    var intentProfileChanges: Boolean = false,
    val attributes: List<ProfileAttributeView>,
    val attributesVisibleOverride: Boolean? = null,
    val attributesTextBold: Boolean = false,
    val attributeImageAdapter: AttributeImageAdapter,
    val shouldShowDividier: Boolean = false,
    val shouldShowFilterButton: Boolean = false,
    override val type: ItemType = ItemType.FullScreenPhoto
) : ListItem {
    // First attribute that has at least one response
    private val attribute =
        attributes.firstOrNull { it.responses.isNotEmpty() }
    /**
     * The icon comes from the chosen attribute's first icon; with no such attribute, the adapter
     * is passed null.
     */
    val attributeTitleImageRes =
        attributeImageAdapter.iconImageRes(attribute?.icons?.first())
    /**
     * A null or zero resource hides the title image, so only a positive id shows it.
     */
    val attributeTitleImageVisible: Boolean =
        attributeTitleImageRes != null && attributeTitleImageRes > 0
    /**
     * For example, an attribute with text "Height" gives "Height:", and no attribute gives an
     * empty string.
     */
    val attributeTitle = attribute?.let { "${attribute.text}:" } ?: ""
    /**
     * The images for the first two responses; a missing response passes a null value to the
     * adapter.
     */
    val firstAttributeImage =
        attributeImageAdapter.responseImageRes(attribute?.id, attribute?.responses?.getOrNull(0)?.value)
    val secondAttributeImage =
        attributeImageAdapter.responseImageRes(attribute?.id, attribute?.responses?.getOrNull(1)?.value)
    /**
     * Joins the non-null response names, such as "Dogs, Cats"; it is null when no attribute
     * matched.
     */
    val firstAttributeText = attribute?.responses?.mapNotNull { it.name }?.joinToString(", ")
    val showAttributeImages = firstAttributeImage != null || secondAttributeImage != null
    /**
     * An explicit override wins; otherwise this is shown only when some attribute has responses.
     */
    val attributesVisible: Boolean = attributesVisibleOverride ?: (attribute != null)
    /** The header keeps its own background (and the wider padding) while no note covers it. */
    val useWideHeaderPadding: Boolean get() = !hasNote
    /** The container of the two intent badges shows while either does. */
    val intentContainerVisible: Boolean
        get() = intentBadgeVisibility == View.VISIBLE || intentRevealBadgeVisibility == View.VISIBLE
    /** The name, distance and attribute overlay shows once there is a name to show. */
    val infoLayoutVisible: Boolean get() = nameAndAge.isNotEmpty()
}
