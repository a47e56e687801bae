/*
 * Renumbers a setting's options so each option's id equals its list position.
 */
package app.profile.settings2

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

fun ProfileSetting.setOptionIndices() {
    @Suppress("ConvertForEachToForLoop")
    this.options.forEachIndexed { index, option ->
        option.id = index
    }
}
