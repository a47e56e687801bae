package search

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * A search mode of the swiper (dating or social); [value] is the id the backend and the intents
 * carry. Connections is a mode of the connections list only.
 */
enum class SearchMode(val value: Int, @StringRes private val labelRes: Int) {
    Dating(1, R.string.dating_intent),
    Social(2, R.string.social_intent),
    Connections(3, 0);

    val mutualIntent: Int get() = value
    val interactionIntent: Int get() = value

    @StringRes
    fun getLabelRes(): Int = labelRes

    /** The settings screen's search preferences section: the mode's description and icon. */
    @StringRes
    fun getDescriptionRes(): Int = pick(R.string.dating_intent_sub_title, R.string.social_intent_sub_title)

    /** Whether the mode's search preferences offer the seeking gender (dating only). */
    val isGenderToggleable: Boolean get() = this == Dating

    @DrawableRes
    fun getIconRes(): Int = pick(R.drawable.fab_yes_dating_icon, R.drawable.fab_yes_social_icon)

    /** The color of the swiper toggle's highlight while this mode is selected. */
    @get:ColorRes
    val colorAttr: Int get() = if (this == Social) R.color.sapphire else R.color.swipe_primary_orange

    /**
     * The like button's images in this mode (swiper card and single profile): its circle, its icon,
     * the card's like overlay and the wave; Connections has none (0: the binding leaves the image).
     */
    @get:DrawableRes
    val firstImageRes: Int get() = pick(R.drawable.fab_yes_dating, R.drawable.fab_yes_social)

    @get:DrawableRes
    val secondImageRes: Int get() = pick(R.drawable.fab_yes_dating_icon, R.drawable.fab_yes_social_icon)

    @get:DrawableRes
    val thirdImageRes: Int get() = pick(R.drawable.background_yes_dating_overlay, R.drawable.background_yes_social_overlay)

    @get:DrawableRes
    val fourthImageRes: Int get() = pick(R.drawable.ic_wave_dating, R.drawable.ic_wave_social)

    /** The who-liked-you carousel's yes button in this mode: at rest, pressed, and while the no button is pressed. */
    @DrawableRes
    fun yesButtonBackground(): Int = pick(R.drawable.button_yes_normal, R.drawable.button_yes_normal_social)

    @DrawableRes
    fun yesButtonPressedBackground(): Int = pick(R.drawable.button_yes_pressed, R.drawable.button_yes_pressed_social)

    @DrawableRes
    fun yesButtonNoPressedBackground(): Int = pick(R.drawable.button_yes_opposite_pressed, R.drawable.button_yes_opposite_pressed_social)

    private fun pick(dating: Int, social: Int): Int = when (this) {
        Dating -> dating
        Social -> social
        Connections -> 0
    }

    fun putInto(intent: Intent): Intent = intent.putExtra(EXTRA_SEARCH_MODE, value)

    companion object {
        const val EXTRA_SEARCH_MODE = "search.SearchMode"

        fun defaultMode(): SearchMode = Dating

        fun fromValue(value: Int?): SearchMode? = entries.firstOrNull { it.value == value }

        fun fromIntent(intent: Intent?): SearchMode? =
            intent?.takeIf { it.hasExtra(EXTRA_SEARCH_MODE) }?.let { fromValue(it.getIntExtra(EXTRA_SEARCH_MODE, 0)) }
    }
}
