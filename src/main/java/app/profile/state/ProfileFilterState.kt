package app.profile.state

import android.view.View
import androidx.annotation.ColorInt

/**
 * What a profile setting's row shows: its title, the summary of its selections and that summary's
 * colour; the remove button shows while something is selected, the arrow while nothing is.
 */
sealed class ProfileFilterState(
    val title: String? = null,
    val subtitle: String? = null,
    @ColorInt val subtitleColor: Int = 0,
    val removeVisibility: Int = View.GONE,
    val arrowVisibility: Int = View.VISIBLE,
) {
    class Initial : ProfileFilterState()

    class Detail(
        val id: Int,
        val icon: String,
        val text: String,
        title: String,
        subtitle: String?,
        val attributeIcon: String,
        @ColorInt subtitleColor: Int,
        removeVisibility: Int,
        arrowVisibility: Int,
    ) : ProfileFilterState(title, subtitle, subtitleColor, removeVisibility, arrowVisibility)
}
