@file:JvmName("ProfileOptionTextKt")

package app.ui.text2

import android.widget.TextView
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/**
 * Binding adapter of the onboarding steps' chosen-options field (pronouns, denominations, roots): the
 * names of the chosen options, comma separated; none chosen leaves it empty.
 */
fun bindOptionNames(view: TextView, options: List<ProfileSettingOption>?) {
    view.text = options.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) }.joinToString(", ")
}
