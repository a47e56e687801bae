/*
 * Builds the display state for one profile setting's detail row and publishes it through a
 * LiveData. initialize must run first, since it fills the lateinit setting and hint that
 * updateState reads. Each later change goes through onProfileSettingChanged, which rebuilds the
 * whole state. The summary text, its colour, the hint and name visibilities and the icon are all
 * derived from the setting's selections in updateState.
 */
package app.profile.settings

import app.profile.state.ProfileFilterState
import labels.AttributeLabelFormatter
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.profile.settings2.InputType
import attributes.AttributeType
import com.aa.swipe.analytics.util.setValueOnMain
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import livedata.MutableState

class ProfileSettingDetailViewModel : ViewModel() {

    /**
     * Both colours stay -1 until initialize supplies the real ones.
     */
    private var selectionHintColor: Int = -1
    private var selectionTextColor: Int = -1

    private val mProfileSettingState = MutableState<ProfileFilterState>(ProfileFilterState.Initial())
    val profileSettingState: LiveData<ProfileFilterState>
        get() = mProfileSettingState

    lateinit var profileSetting: ProfileSetting
    lateinit var selectionHint: String

    private fun formatSettingName(setting: ProfileSetting): String {
        return AttributeLabelFormatter.format(setting.icons)
    }

    /**
     * Returns defaultText unchanged when nothing is selected; otherwise the selection names are
     * sorted and joined in a format chosen by input type or setting id.
     */
    private fun buildSelectionSummary(setting: ProfileSetting, defaultText: String?): String? {
        if (setting.selections.isEmpty()) {
            return defaultText
        }

        return when {
            // Names are sorted numerically when they parse as integers, else as strings, and joined
            // as "low - high". E.g. "18" and "30" give "18 - 30", and "25" sorts before "100".
            setting.inputType == InputType.MultiRangeSlider -> {
                setting.selections
                    .map { it.name }
                    .sortedWith(compareBy<String>({ it.toIntOrNull() }, { it }))
                    .joinToString(" - ")
            }

            // Pronouns sort in plain string order and join with slashes, e.g. "they" and "she"
            // give "she / they".
            setting.id == AttributeType.Pronouns.id -> {
                setting.selections
                    .map { it.name }
                    .sortedWith(
                        Comparator { first, second ->
                            compareValues(first, second)
                        }
                    )
                    .joinToString(" / ")
            }

            else -> {
                // joinToString with no arguments uses ", " as the separator, so "b" and "a" give
                // "a, b".
                setting.selections
                    .map { it.name }
                    .sortedWith(compareBy { it })
                    .joinToString()
            }
        }
    }

    fun initialize(
        profileSetting: ProfileSetting,
        selectionHint: String,
        selectionHintColor: Int,
        selectionTextColor: Int
    ) {
        this.profileSetting = profileSetting
        this.selectionHint = selectionHint
        this.selectionHintColor = selectionHintColor
        this.selectionTextColor = selectionTextColor
        updateState()
    }

    fun updateState() {

        val selectionTextValue = buildSelectionSummary(profileSetting, selectionHint)
        // The hint colour is chosen whenever the summary equals the hint text, which includes the
        // case with no selections.
        val selectionShownIsHint = selectionTextValue == selectionHint
        val selectionTextColor = if (selectionShownIsHint) selectionHintColor else selectionTextColor

        val selectionHintVisibility: Int
        val selectionNameVisibility: Int
        if (profileSetting.selections.isNotEmpty()) {
            selectionHintVisibility = View.GONE
            selectionNameVisibility = View.VISIBLE
        } else {
            selectionHintVisibility = View.VISIBLE
            selectionNameVisibility = View.GONE
        }

        var attributeIcon = ""

        // The icon comes from the option whose value equals the first selection's value; with no
        // match it stays empty.
        profileSetting.options.firstOrNull { it.value == profileSetting.selections.firstOrNull()?.value }
            ?.let {
                attributeIcon =
                    AttributeLabelFormatter.format(it.emojiDrawable)
            }

        // The fourth field joins the formatted name and the setting text with two spaces.
        val profileFilterState = ProfileFilterState.Detail(
            profileSetting.id,
            formatSettingName(profileSetting),
            profileSetting.text ?: "",
            "${formatSettingName(profileSetting)}  ${profileSetting.text ?: ""}",
            selectionTextValue,
            attributeIcon,
            selectionTextColor,
            selectionNameVisibility,
            selectionHintVisibility
        )

        mProfileSettingState.setValueOnMain(profileFilterState)
    }

    /**
     * Updates for other settings are ignored; calling this before initialize throws because
     * profileSetting is unset.
     */
    fun onProfileSettingChanged(profileSetting: ProfileSetting) {
        if (profileSetting.id == this.profileSetting.id) {
            this.profileSetting = profileSetting
            updateState()
        }
    }
}
