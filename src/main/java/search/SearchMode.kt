package search

import android.content.Intent
import androidx.annotation.ColorRes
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

    /** The color of the swiper toggle's highlight while this mode is selected. */
    @get:ColorRes
    val colorAttr: Int get() = if (this == Social) R.color.sapphire else R.color.swipe_primary_orange

    fun putInto(intent: Intent): Intent = intent.putExtra(EXTRA_SEARCH_MODE, value)

    companion object {
        const val EXTRA_SEARCH_MODE = "search.SearchMode"

        fun defaultMode(): SearchMode = Dating

        fun fromValue(value: Int?): SearchMode? = entries.firstOrNull { it.value == value }

        fun fromIntent(intent: Intent?): SearchMode? =
            intent?.takeIf { it.hasExtra(EXTRA_SEARCH_MODE) }?.let { fromValue(it.getIntExtra(EXTRA_SEARCH_MODE, 0)) }
    }
}
