/*
 * Tracks edits to one profile setting's selections and its show-on-profile flag, and reports
 * whether they differ from the starting values. initialize must run first: it creates a fresh DTO
 * and records the initial values and flag that hasChanges compares against. The setters then write
 * into that DTO, and setShowOnMyProfile also publishes Enabled or Disabled through a LiveData.
 */
package app.profile.settings

import app.profile.visibility.ProfileSettingVisibility
import app.profile.mapping.ProfileSettingSelectionMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.analytics.util.setValueOnMain
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import livedata.MutableState

class ProfileVisibilityViewModel : ViewModel() {
    lateinit var profileSettingDTO: ProfileSettingDTO
    private var initialShowOnProfile: Boolean? = null

    private val mShowOnMyProfileState = MutableState<ProfileSettingVisibility>(
        ProfileSettingVisibility.Hidden
    )

    val showOnMyProfileState: LiveData<ProfileSettingVisibility>
        get() = mShowOnMyProfileState

    private val initialAttributeOptions = ArrayList<ProfileSettingSelectionDTO>()
    /**
     * Replaces any previous DTO, so earlier selections and visibility are discarded.
     */
    private fun initProfileSetting(profileId: Int) {
        profileSettingDTO = ProfileSettingDTO(profileId)
    }

    /**
     * Each value becomes a selection with null text.
     */
    fun toSelectionList(vararg value: Int): List<ProfileSettingSelectionDTO> =
        value.map { ProfileSettingSelectionDTO(null, it) }.toList()

    /**
     * Pools initial and current selections and groups them by text concatenated with value; any
     * key seen once exists in only one list, so it counts as a change. E.g. initial 3 and current
     * 3, 5: the key for 5 occurs once, so this returns true.
     */
    fun hasChanges(): Boolean {
        val showOnProfileChanged = initialShowOnProfile != profileSettingDTO.isPublic
        val oldOptions = initialAttributeOptions + profileSettingDTO.selections
        val duplicates = oldOptions.groupBy {
            it.text + it.value
        }.filter {
            it.value.size == 1
        }
        val areUpdated = duplicates.isNotEmpty()
        return showOnProfileChanged || areUpdated
    }

    fun initialize(profileId: Int, values: IntArray, initialShowOnProfile: Boolean) {
        initProfileSetting(profileId)
        this.initialShowOnProfile = initialShowOnProfile
        initialAttributeOptions.clear()
        initialAttributeOptions.addAll(toSelectionList(*values))
    }

    /**
     * Returns false before initialize instead of throwing.
     */
    fun hasSelections(): Boolean =
        this::profileSettingDTO.isInitialized && profileSettingDTO.selections.isNotEmpty()

    fun setTwoSelections(
        firstSelection: Int,
        secondSelection: Int,
        firstName: String,
        secondName: String
    ) {
        // With two or more existing entries, the first two are updated in place; otherwise the
        // list is replaced with exactly two.
        if (profileSettingDTO.selections.size >= 2) {
            profileSettingDTO.selections[0].value = firstSelection
            profileSettingDTO.selections[1].value = secondSelection
        } else {
            profileSettingDTO.selections = toSelectionList(firstSelection, secondSelection)
        }

        profileSettingDTO.selections[0].name = firstName
        profileSettingDTO.selections[1].name = secondName
    }

    fun setSelection(selection: Int, name: String) {
        if (profileSettingDTO.selections.isNotEmpty()) {
            profileSettingDTO.selections[0].value = selection
        } else {
            profileSettingDTO.selections = toSelectionList(selection)
        }

        profileSettingDTO.selections[0].name = name
    }

    fun setShowOnMyProfile(value: Boolean) {
        // Before initialize this does nothing and publishes no state.
        if (this::profileSettingDTO.isInitialized) {
            profileSettingDTO.isPublic = value
            when (value) {
                true -> {
                    mShowOnMyProfileState.setValueOnMain(ProfileSettingVisibility.Enabled)
                }

                false -> {
                    mShowOnMyProfileState.setValueOnMain(ProfileSettingVisibility.Disabled)
                }
            }
        }
    }

    /**
     * Overwrites the current selections with the mapped options.
     */
    fun applyProfileSettings(profileSettings: List<ProfileSettingOption>) {
        profileSettingDTO.selections =
            ProfileSettingSelectionMapper.map(profileSettings)
    }
}
