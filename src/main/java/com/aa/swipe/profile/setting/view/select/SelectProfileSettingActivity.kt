/*
 * Shows a picker for one profile setting's options and returns the choice to the caller as an
 * activity result. Callers build the launch Intent with createIntent, which packs the setting, all
 * options, preselected names and display flags as extras. onCreate unpacks the setting, seeds
 * ProfileVisibilityViewModel with the preselected option values and hands the options to the base
 * picker. Picker updates flow into that view model and toggle Done, and createResultIntent reads
 * both the picker selection and the view model state.
 */
package com.aa.swipe.profile.setting.view.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.profile.settings.ProfileVisibilityViewModel
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.elvodex.databinding.ShowOnProfileSettingsBinding
import app.profile.visibility.ProfileSettingVisibility

class SelectProfileSettingActivity : BaseSelectActivity<ProfileSettingOption>() {

    /**
     * Stays -1 if no ProfileSetting extra was passed, and the result intent then carries -1.
     */
    private var profileSettingId: Int = -1
    private var profileSettingName: String = ""
    /**
     * Stays 0 when the setting defines no minimum.
     */
    private var minAllowed: Int = 0
    /**
     * Left empty because this activity supplies its options through setOptions in
     * applyProfileSetting.
     */
    override val pickerList: List<ProfileSettingOption> = emptyList()
    /**
     * Lazy because intent cannot be read while the activity is being constructed; createIntent's
     * customTag can replace the default tag.
     */
    override val TAG: String by lazy { intent.getStringExtra(CUSTOM_TAG_KEY) ?: "SelectProfileSettingActivity" }
    private val viewModel by viewModels<ProfileVisibilityViewModel>()

    override fun createResultIntent(): Intent {
        return Intent().apply {
            // PICKER_LIST is reused as the result key, here holding only the selected items,
            // copied into an ArrayList because putParcelableArrayListExtra requires one.
            putParcelableArrayListExtra("PICKER_LIST", ArrayList(pickerViewModel().selectedItems()))
            putExtra(PROFILE_SETTING_ID, profileSettingId)
            putExtra(PROFILE_SETTING_NAME, profileSettingName)
            putExtra(MIN_ALLOWED, minAllowed)
            putExtra(CHANGES_WERE_MADE, viewModel.hasChanges())
            // The visibility extra is left out when the state is Hidden.
            if (viewModel.showOnMyProfileState.value != ProfileSettingVisibility.Hidden) {
                putExtra(SHOW_ON_MY_PROFILE, viewModel.showOnMyProfileState.value?.isVisible)
            }
        }
    }

    /**
     * Running the slide-down animation after super.finish() gives every path that calls finish()
     * the same exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            R.anim.slide_down_and_finish
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before applyProfileSetting so that any items emitted by
        // setOptions reach it.
        observePickerList()
        // If this extra is missing, every field keeps its default and all setup below is skipped,
        // including the Done toggle.
        val profileSetting =
            intent.getParcelableExtra(PROFILE_SETTING) as ProfileSetting?
        profileSetting?.let { setting ->
            profileSettingId = setting.id
            profileSettingName = setting.text ?: ""
            minAllowed = setting.minAllowed ?: 0

            // Example: options A (value 3), B (value 5) and C (null value) with selected names [A,
            // C] give [3], because options with a null value are dropped.
            val selectedValues = setting.options.filter { option ->
                selectedOptions().contains(option.name)
            }.mapNotNull { it.value }.toIntArray()

            viewModel.initialize(
                profileSettingId,
                selectedValues,
                setting.showOnMyProfile
            )

            applyProfileSetting(setting)
            // The footer toggle is added only when the caller asked for it.
            if (intent.getBooleanExtra(SHOW_ON_MY_PROFILE_VISIBILITY, false)) {
                addFooterView()
            }
            // With SHOW_DONE set, Done first reflects whether any preselected option had a value,
            // and the picker observer may change it later.
            if (intent.getBooleanExtra("SHOW_DONE", false)) {
                if (selectedValues.isNotEmpty()) {
                    showDone()
                } else {
                    hideDone()
                }
            }
        }
    }

    /**
     * The footer shares this activity's view model. It starts from the SHOW_ON_MY_PROFILE extra
     * and defaults to true when that extra is absent.
     */
    private fun addFooterView() {
        val showOnProfileSettingsView = DataBindingUtil.inflate<ShowOnProfileSettingsBinding>(
            layoutInflater,
            R.layout.show_on_profile_settings,
            binding().footer,
            false
        ).apply {
            lifecycleOwner = this@SelectProfileSettingActivity
            viewModel = this@SelectProfileSettingActivity.viewModel
        }.root
        binding().footer.addView(showOnProfileSettingsView)
        viewModel.setShowOnMyProfile(intent.getBooleanExtra(SHOW_ON_MY_PROFILE, true))
    }

    private fun applyProfileSetting(profileSetting: ProfileSetting) {
        pickerViewModel().setOptions(profileSetting.options, selectedOptions())
    }

    private fun observePickerList() {
        // Each picker update pushes the combined list into the view model and shows Done only
        // while that list is non-empty.
        pickerViewModel().observeItems { combinedList ->
            viewModel.applyProfileSettings(combinedList)

            if (combinedList.isNotEmpty()) {
                showDone()
            } else {
                hideDone()
            }
        }
    }

    companion object {

        const val PROFILE_SETTING_REQUEST_CODE = 92

        const val PROFILE_SETTING = "PROFILE_SETTING"
        const val PROFILE_SETTING_ID = "PROFILE_SETTING_ID"
        const val PROFILE_SETTING_NAME = "PROFILE_SETTING_NAME"
        const val MIN_ALLOWED = "MIN_ALLOWED"
        const val SHOW_ON_MY_PROFILE = "SHOW_ON_MY_PROFILE"
        /**
         * The constant's name and its string value differ, so callers must read the result through
         * this constant and not through a literal.
         */
        const val CHANGES_WERE_MADE = "WERE_CHANGES_MADE"

        private const val CUSTOM_TAG_KEY = "CUSTOM_TAG_KEY"

        const val SHOW_ON_MY_PROFILE_VISIBILITY = "SHOW_ON_MY_PROFILE_VISIBILITY"

        /**
         * Of these extras, this class reads only PROFILE_SETTING, SHOW_ON_MY_PROFILE_VISIBILITY,
         * SHOW_ON_MY_PROFILE, SHOW_DONE and CUSTOM_TAG_KEY; the literal keys are not read here.
         */
        fun createIntent(
            context: Context,
            showOnMyProfileVisibility: Boolean,
            profileSetting: ProfileSetting,
            allProfileOptions: List<ProfileSettingOption>,
            selectedOptions: List<String> = emptyList(),
            customSubheader: String? = null,
            showHeader: Boolean = false,
            showDone: Boolean = false,
            hideDoneWhenNoSelection: Boolean = false,
            selectionColor: Int = 0,
            themeType: String = "",
            customTag: String? = null
        ): Intent {
            val intent = Intent(context, SelectProfileSettingActivity::class.java)
            intent.putExtra(PROFILE_SETTING, profileSetting)
            intent.putExtra(SHOW_ON_MY_PROFILE_VISIBILITY, showOnMyProfileVisibility)
            intent.putExtra(SHOW_ON_MY_PROFILE, profileSetting.showOnMyProfile)
            intent.putExtra("HIDE_DONE_WHEN_NO_SELECTION", hideDoneWhenNoSelection)
            intent.putExtra("SELECTION_COLOR_RES_ID", selectionColor)
            intent.putExtra("THEME_TYPE", themeType)

            if (showHeader) {
                intent.putExtra("HEADER", profileSetting.text)
            }

            // A custom subheader wins. Otherwise maxAllowed picks the text: 1 gives select_one,
            // null gives select_any, and 4 gives select_up_to formatted with 4.
            if (customSubheader != null) {
                intent.putExtra("SUBHEADER", customSubheader)
            } else {
                when (profileSetting.maxAllowed) {
                    1 -> intent.putExtra("SUBHEADER", context.getString(R.string.select_one))
                    null -> intent.putExtra("SUBHEADER", context.getString(R.string.select_any))
                    else -> intent.putExtra(
                        "SUBHEADER",
                        context.getString(
                            R.string.select_up_to,
                            profileSetting.maxAllowed
                        )
                    )
                }
            }

            // The limit extras are put only when the setting defines them, so an absent limit
            // stays distinguishable from zero.
            profileSetting.maxAllowed?.let { maxAllowed ->
                intent.putExtra("MAX_SELECTIONS", maxAllowed)
            }

            profileSetting.minAllowed?.let { minAllowed ->
                intent.putExtra("MIN_SELECTIONS", minAllowed)
            }

            if (customTag != null) {
                intent.putExtra(CUSTOM_TAG_KEY, customTag)
            }

            intent.putExtra("SHOW_DONE", showDone)
            // The full option list goes in as an array under PICKER_LIST, the same key the result
            // uses for the selected items as an ArrayList.
            intent.putExtra("PICKER_LIST", allProfileOptions.toTypedArray())
            intent.putExtra("BOLD_WHEN_SELECTED", true)
            intent.putStringArrayListExtra("SELECTED_LIST", ArrayList(selectedOptions))
            return intent
        }
    }
}
