/*
 * Pairs two string resource ids, one for a rule's title and one for its text.
 */
package app.welcome

import androidx.annotation.StringRes

data class Rule(
    @StringRes val title: Int,
    @StringRes val text: Int
)
