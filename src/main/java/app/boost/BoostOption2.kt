/*
 * Pairs each of the two boost choices with string resource ids for its title, body text and
 * activate button, so screens read the display text from a closed set of options instead of
 * passing loose ids around.
 */
package app.boost

import androidx.annotation.StringRes
import com.aa.swipe.R

sealed class BoostOption2(
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int,
    @StringRes val activateButtonResId: Int,
) {
    data object OneBoost :
        BoostOption2(
            titleResId = R.string.boost_main_one_boost_title,
            subTitleResId = R.string.boost_main_one_boost_body,
            activateButtonResId = R.string.cta_activate_one_boost,
        )

    data object ManyBoost :
        BoostOption2(
            titleResId = R.string.boost_main_many_boost_title,
            subTitleResId = R.string.boost_main_many_boost_body,
            activateButtonResId = R.string.cta_activate_many_boost,
        )
}
