/*
 * Holds resource ids for a welcome screen's title, subtitle and image, along with its list of
 * rules.
 */
package app.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

 data class WelcomeResponse(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @DrawableRes val imageResourceId: Int,
    val rules: List<Rule>
)
