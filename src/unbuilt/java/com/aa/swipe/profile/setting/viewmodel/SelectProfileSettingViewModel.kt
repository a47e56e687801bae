/*
 * Holds one profile setting being edited: initialize creates a fresh ProfileSettingDTO for a key
 * and records the starting values and show-on-profile flag. The setters then change that DTO's
 * selections and flag, and hasChanges compares it with the recorded start. initialize or
 * initProfile must run first, because setOptions, setSelection, setTwoSelections and hasChanges
 * read the lateinit DTO unchecked. showOnMyProfileState starts Hidden and moves to Enabled or
 * Disabled only through setShowOnProfile.
 */
package com.aa.swipe.profile.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.util.LiveDataUtils
import livedata.ObservableValue
import settingmapper.ProfileSettingMapper
import showonprofile.ShowOnMyProfileState

class SelectProfileSettingViewModel : ViewModel() {
    private val mShowOnMyProfileState = ObservableValue<ShowOnMyProfileState>(
        ShowOnMyProfileState.Hidden,
    )
    val showOnMyProfileState: LiveData<ShowOnMyProfileState> = mShowOnMyProfileState

    lateinit var profileSettingDTO: ProfileSettingDTO
    private var initialShowOnProfile: Boolean? = null
    /**
     * Baseline for hasChanges; its entries have a null type, like those from createSelections.
     */
    private val initialAttributeOptions = mutableListOf<ProfileSettingSelectionDTO>()

    /**
     * Keeps argument order and gives each entry a null type; no arguments give an empty list.
     */
    fun createSelections(vararg values: Int): List<ProfileSettingSelectionDTO> {
        val selections = mutableListOf<ProfileSettingSelectionDTO>()
        for (value: Int in values) {
            val selection = ProfileSettingSelectionDTO(type = null, value = value)
            selections.add(selection)
        }
        return selections.toList()
    }

    fun setOptions(profileSettings: List<ProfileSettingOption>) {
        profileSettingDTO.selections = ProfileSettingMapper.toSelections(profileSettings)
    }

    fun setSelection(
        value: Int,
        name: String,
    ) {
        // Reuses the first existing entry in place and leaves any extra entries untouched; after
        // either branch index 0 exists, so naming it is valid.
        if (profileSettingDTO.selections.isNotEmpty()) {
            profileSettingDTO.selections[0].value = value
        } else {
            profileSettingDTO.selections = createSelections(value)
        }
        profileSettingDTO.selections[0].name = name
    }

    /**
     * The isInitialized check comes first so calling this before initialize returns false instead
     * of throwing.
     */
    fun hasSelections(): Boolean = this::profileSettingDTO.isInitialized && profileSettingDTO.selections.isNotEmpty()

    fun setShowOnProfile(isShown: Boolean) {
        // Calls made before initialization are ignored and publish no state.
        if (!this::profileSettingDTO.isInitialized) return
        profileSettingDTO.showOnProfile = isShown
        if (isShown) {
            LiveDataUtils.set(mShowOnMyProfileState, ShowOnMyProfileState.Enabled)
        } else {
            LiveDataUtils.set(mShowOnMyProfileState, ShowOnMyProfileState.Disabled)
        }
    }

    fun initialize(
        key: Int,
        values: IntArray,
        showOnProfile: Boolean,
    ) {
        initProfile(key)
        initialShowOnProfile = showOnProfile
        initialAttributeOptions.clear()
        initialAttributeOptions.addAll(createSelections(*values))
    }

    fun initProfile(settingKey: Int) {
        profileSettingDTO = ProfileSettingDTO(key = settingKey)
    }

    fun hasChanges(): Boolean {
        // Any difference in the flag counts as a change before the selections are compared.
        if (initialShowOnProfile != profileSettingDTO.showOnProfile) {
            return true
        }

        // a selection found in only one of the initial and current lists has changed
        return (
            initialAttributeOptions + profileSettingDTO.selections
        ).groupBy { "${it.type}${it.value}" }.filter { it.value.size == 1 }.isNotEmpty()
    }

    fun setTwoSelections(
        height: Int,
        inches: Int,
        totalInches: String,
        display: String,
    ) {
        // A non-empty list must hold at least two entries here, because index 1 is written.
        if (profileSettingDTO.selections.isNotEmpty()) {
            profileSettingDTO.selections[0].value = height
            profileSettingDTO.selections[1].value = inches
        } else {
            profileSettingDTO.selections = createSelections(height, inches)
        }

        profileSettingDTO.selections[0].name = totalInches
        profileSettingDTO.selections[1].name = display
    }
}
