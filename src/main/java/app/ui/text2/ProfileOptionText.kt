package app.ui.text2

import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/**
 * Binds the sorted profile option names to a TextView, showing placeholder text when no options are selected.
 */
fun TextView.bindOptionNames(denominations: List<ProfileSettingOption>) {
    if (denominations.isEmpty()) {
        setText(R.string.common_any)
        setTextColor(resources.getColor(R.color.textHintD))
    } else {
        // Options whose name is null are dropped. A non-empty list of only nameless options shows
        // an empty string, not the placeholder.
        val names = denominations.mapNotNull { it.name }
            .sorted()
        setText(names.joinToString(", "))
        setTextColor(resources.getColor(R.color.textColorPrimaryD))
    }
}
