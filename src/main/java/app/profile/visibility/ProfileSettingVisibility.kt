package app.profile.visibility

import android.view.View

/**
 * The "show on my profile" switch of a profile setting: Hidden leaves the switch out, Enabled and
 * Disabled show it checked or unchecked.
 */
sealed class ProfileSettingVisibility(val visibility: Int, val checked: Boolean) {
    val isVisible: Boolean get() = checked

    data object Hidden : ProfileSettingVisibility(View.GONE, false)
    data object Enabled : ProfileSettingVisibility(View.VISIBLE, true)
    data object Disabled : ProfileSettingVisibility(View.VISIBLE, false)
}
