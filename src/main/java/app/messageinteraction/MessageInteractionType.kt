/*
 * Closed set of message actions, each a singleton pairing a string resource for its label with a
 * drawable resource for its icon.
 */
package app.messageinteraction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R

sealed class MessageInteractionType(@StringRes val nameId: Int, @DrawableRes val iconId: Int) {

    object Reply : MessageInteractionType(R.string.interaction_type_one_name, R.drawable.post_settings_icon_2)

    object Report : MessageInteractionType(R.string.interaction_type_two_name, R.drawable.remove)
}
