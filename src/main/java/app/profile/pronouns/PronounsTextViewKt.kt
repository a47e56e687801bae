@file:JvmName("PronounsTextViewKt")

package app.profile.pronouns

import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

fun TextView.setPronounsText(
    pronouns: List<ProfileSettingOption>?
) {
    // The binding passes null while the step has no state (or no pronouns loaded yet).
    if (pronouns.isNullOrEmpty()) {
        setText(R.string.not_set)
        setTextColor(resources.getColor(R.color.textLabel))
    } else {
        // Options with no name are skipped, and names are sorted so the output order does not
        // depend on list order.
        text = pronouns.mapNotNull { it.name }.sorted().joinToString(separator = " / ")
        setTextColor(resources.getColor(R.color.textBody))
    }

}
