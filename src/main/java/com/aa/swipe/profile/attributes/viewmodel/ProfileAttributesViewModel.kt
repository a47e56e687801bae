/*
 * Loads the default profile settings and the signed-in user, then fills each setting's selections
 * and visibility from the attribute views the caller passes in. Settings in important edit mode
 * are moved into their own list, and every change is published as a ProfileAttributesState. The
 * update methods change both lists in place and mark edited settings as updated;
 * saveImportantAttributes later sends only those settings. loadProfileAttributes has to finish
 * before updates or saves do anything, because until then both lists are empty and every lookup by
 * id finds nothing.
 */
package com.aa.swipe.profile.attributes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.analytics.util.ProfileSettingImageMapper
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.setValueOnMain

import attributes.AttributeType
import app.dispatchers.DispatcherProvider
import app.attribute.AttributeImageAdapter
import livedata.ObservableValue
import logging.Logger
import app.profile.mapping.ProfileSettingSelectionMapper
import search.SearchMode
import app.profile.settings2.EditMode
import app.profile.settings2.setOptionIndices
import profileattributes.ProfileAttributesState

import kotlinx.coroutines.launch

class ProfileAttributesViewModel(
    private val profileRepo: ProfileRepository,
    private val scopeManager: DispatcherProvider,
    private val prefs: UserPreferenceStore,
    private val imageAdapter: AttributeImageAdapter,
    private val appConfiguration: AppConfiguration
) : ViewModel() {
    /**
     * These sets are read from the configuration once, when the ViewModel is built, so the public
     * getters below return that snapshot and not any later value.
     */
    private val IMPORTANT_ATTRIBUTE_IDS_LEVEL_1: Set<Int> = appConfiguration.importantAttributeIdsLevel1.value
    private val IMPORTANT_ATTRIBUTE_IDS_LEVEL_2: Set<Int> = appConfiguration.importantAttributeIdsLevel2.value

    /**
     * Starts as Loading; callers see only the read-only LiveData view on the next line.
     */
    private val mProfileAttributesState: ObservableValue<ProfileAttributesState> =
        ObservableValue(ProfileAttributesState.Loading())
    val profileAttributesState: LiveData<ProfileAttributesState> = mProfileAttributesState

    /**
     * Replaced on each successful load, with important-mode settings already removed, so no
     * setting is in both lists and changedSettingDTOs never emits one id twice.
     */
    private var profileSettingCategories: List<ProfileSettingCategory> = emptyList()
    private var importantProfileAttributes: MutableList<ProfileSetting> = mutableListOf()

    private var user: User? = null
    /**
     * Set during loading, just before removeSocialOnlySettings reads it.
     */
    private var isSocialOnly: Boolean = false

    val importantAttributeIdsLevel2: Set<Int>
        get() = IMPORTANT_ATTRIBUTE_IDS_LEVEL_2

    val importantAttributeIdsLevel1: Set<Int>
        get() = IMPORTANT_ATTRIBUTE_IDS_LEVEL_1

    /**
     * Returns a list of [ProfileSettingDTO] that contains the latest updated data.
     */
    val changedSettingDTOs: List<ProfileSettingDTO> get() {
        // Category settings are added first, then important ones, and only when the updated flag
        // is set. For example, one edited category setting plus one edited important setting gives
        // two DTOs, in that order.
        val changedDTOs = mutableListOf<ProfileSettingDTO>()
        this.profileSettingCategories.forEach { category ->
            category.settings.forEach { setting ->
                if (setting.updated) {
                    val dto = ProfileSettingDTO(
                        id = setting.id, isPublic = setting.showOnMyProfile, selections = setting.selections
                    )
                    changedDTOs.add(dto)
                }
            }
        }
        this.importantProfileAttributes.forEach { setting ->
            if (setting.updated) {
                val dto =
                    ProfileSettingDTO(
                        id = setting.id, isPublic = setting.showOnMyProfile, selections = setting.selections
                    )
                changedDTOs.add(dto)
            }
        }
        return changedDTOs
    }

    /**
     * Changes the passed-in setting objects in place: it sets option indices, copies visibility
     * and selections from the matching view, clears the updated flag and icons, and sets the hint
     * text.
     */
    fun buildImportantSettings(
        profileCategory: List<ProfileSettingCategory>,
        attributeViews: List<ProfileAttributeView>
    ): MutableList<ProfileSetting> {
        val importantAttributes = mutableListOf<ProfileSetting>()
        profileCategory.forEach { category ->
            category.settings.forEach { setting ->
                // check if it's important
                if (setting.editMode == EditMode.Important) {
                    setting.setOptionIndices()
                    setting.showOnMyProfile = isSettingVisible(attributeViews, setting)
                    setting.selections = getSelectionsForSetting(attributeViews, setting)
                    setting.updated = false
                    setting.icons = emptyList()

                    // For Roots with the streaks flag on, the list gets whatever
                    // ProfileSettingImageMapper returns for the setting; in every other case the
                    // setting object itself is added.
                    if (setting.id == AttributeType.Roots.id && appConfiguration.isStreaksV2Enabled.value) {
                        importantAttributes.add(ProfileSettingImageMapper.map(setting, imageAdapter))
                    } else {
                        importantAttributes.add(setting)
                    }

                    setting.editHintTextResId = getTitleResId(setting.id)
                }
            }
        }
        return importantAttributes
    }

    /**
     * Rewrites each category's settings in place and returns the same list. Important-mode
     * settings are always dropped; when the user is social-only, settings whose only supported
     * mode is Dating are dropped too. For example, modes [Dating] is removed, while [Dating,
     * Social] is kept.
     */
    fun removeSocialOnlySettings(profileCategory: List<ProfileSettingCategory>): List<ProfileSettingCategory> {
        profileCategory.forEach { category ->
            val newSettings = mutableListOf<ProfileSetting>()
            category.settings.forEach { setting ->
                if (setting.editMode != EditMode.Important) {
                    newSettings.add(setting)
                }
                // remove has no effect when the setting was never added here, which is the case
                // for an important setting that is also Dating-only.
                if (setting.supportedAppUseModes?.size == 1 && setting.supportedAppUseModes.contains(
                        SearchMode.Dating.value
                    )
                ) {
                    if (isSocialOnly) {
                        newSettings.remove(setting)
                    }
                }
            }
            category.settings = newSettings
        }
        return profileCategory
    }

    fun getSelectionsForSetting(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ): List<ProfileSettingSelectionDTO> {
        // Uses the first view with the same id. If there is no such view or its responses are
        // null, the result is an empty list.
        return attributeViews.firstOrNull { it.id == setting.id }?.responses?.let { viewSelections ->
            ProfileSettingSelectionMapper.toSelectionDtos(viewSelections)
        } ?: mutableListOf()
    }

    fun isSettingVisible(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ): Boolean {
        // Defaults to visible when no view matches or the view has no value.
        return attributeViews.firstOrNull { it.id == setting.id }?.showOnProfile ?: true
    }

    fun loadProfileAttributes(attributeViews: List<ProfileAttributeView>) {
        // Runs in viewModelScope, so it is cancelled with the ViewModel. The settings fetch and
        // the user fetch run one after the other.
        viewModelScope.launch {
            // separating categories from important settings
            val profileSettingResponse = profileRepo.fetchDefaultProfileSettings()
            val selfUserResponse = profileRepo.loadSelfUser(true)
            // A failed user fetch keeps any earlier user, so the social-only check then uses that
            // older value.
            selfUserResponse.data?.let {
                user = it
            }
            isSocialOnly = com.aa.swipe.model.isSocialOnly(user)
            // If the response succeeds but has no data or no categories, no state is published and
            // the current state stays as it was.
            if (profileSettingResponse.isSuccessful) {
                profileSettingResponse.data?.let { settingResponse ->
                    settingResponse.profileSettingCategories?.run {
                        // Important settings have to be pulled out before removeSocialOnlySettings
                        // runs, because that call drops them from the categories.
                        importantProfileAttributes =
                            buildImportantSettings(this, attributeViews)
                        profileSettingCategories = removeSocialOnlySettings(this)
                        profileSettingCategories.forEach { category ->
                            category.settings.forEach { setting ->
                                setting.setOptionIndices()
                                setting.showOnMyProfile = isSettingVisible(attributeViews, setting)
                                setting.selections =
                                    getSelectionsForSetting(attributeViews, setting)
                                setting.updated = false
                                setting.editHintTextResId = getTitleResId(setting.id)
                            }
                        }
                        // Published only after both lists have been filled in.
                        mProfileAttributesState.setValueOnMain(ProfileAttributesState.Loaded(profileSettingCategories, importantProfileAttributes))
                    }
                }
            } else {
                mProfileAttributesState.setValueOnMain(ProfileAttributesState.Error()
                )
            }
        }
    }

    /**
     * Updates changes to the profile attribute data for the [ProfileSetting] that has the same
     * [profileAttributeId] as the attribute that was edited.
     */
    fun updateProfileAttribute(
        profileAttributeId: Int,
        chosenOptions: List<ProfileSettingOption>,
        showOnProfile: Boolean,
        changesWereMade: Boolean
    ) {
        // In each category, only the first setting with a matching id is changed.
        this.profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == profileAttributeId }?.let { matchingSetting ->
                matchingSetting.selections = ProfileSettingSelectionMapper.map(chosenOptions)
                matchingSetting.showOnMyProfile = showOnProfile
                // The updated flag is sticky: a later edit with changesWereMade false leaves true
                // as true, so the setting is still sent on save.
                matchingSetting.updated = matchingSetting.updated || changesWereMade
            }
        }
        updateImportantAttribute(profileAttributeId, chosenOptions, showOnProfile, changesWereMade)
        mProfileAttributesState.setValueOnMain(ProfileAttributesState.SettingsChanged(profileSettingCategories, importantProfileAttributes, changesWereMade)
        )
    }

    /**
     * Unlike updateProfileAttribute, this replaces only the selections and leaves showOnMyProfile
     * unchanged.
     */
    fun updateProfileSetting(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        this.profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == profileSettingDTO.id }?.let { matchingSetting ->
                matchingSetting.selections = profileSettingDTO.selections
                matchingSetting.updated = matchingSetting.updated || changesWereMade
            }
        }
        updateImportantSetting(profileSettingDTO, changesWereMade)
        mProfileAttributesState.setValueOnMain(ProfileAttributesState.SettingsChanged(profileSettingCategories, importantProfileAttributes, changesWereMade)
        )
    }

    /**
     * Updates changes to the data of important profile attributes that corresponds with the
     * selected [profileAttributeId]
     */
    fun updateImportantAttribute(
        profileAttributeId: Int,
        chosenOptions: List<ProfileSettingOption>,
        showOnProfile: Boolean,
        changesWereMade: Boolean
    ) {
        // Keeps the important copy in step with the category edit, using the same sticky updated
        // rule.
        importantProfileAttributes.firstOrNull { it.id == profileAttributeId }?.let { profileSetting ->
            profileSetting.selections = ProfileSettingSelectionMapper.map(chosenOptions)
            profileSetting.showOnMyProfile = showOnProfile
            profileSetting.updated = profileSetting.updated || changesWereMade
        }
    }

    fun updateImportantSetting(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        importantProfileAttributes.firstOrNull { it.id == profileSettingDTO.id }?.let { setting ->
            setting.selections = profileSettingDTO.selections
            setting.updated = setting.updated || changesWereMade
        }
    }

    /**
     * Does nothing until something has been loaded. The work runs on the dispatcher provider's io
     * scope, not viewModelScope, so it is not tied to the ViewModel's lifecycle.
     */
    fun saveImportantAttributes() {
        if (profileSettingCategories.isNotEmpty() || importantProfileAttributes.isNotEmpty()) {
            scopeManager.io.launch {
                val changedDTOs = this@ProfileAttributesViewModel.changedSettingDTOs
                // With no edits, no request is sent and the cached user is kept.
                if (changedDTOs.isEmpty()) return@launch
                val saveResponse = profileRepo.saveProfileAttributes(changedDTOs)
                if (saveResponse.isSuccessful) {
                    Logger.info("SwipeApplication", "Successfully updated profile attributes.")
                    // The preference is set only when the save succeeds.
                    prefs.setProfileIntroUpdated(true)
                } else {
                    val exception = Exception("Profile attributes failed to update.")
                    Logger.error("SwipeApplication", exception, exception.message.orEmpty())
                }
                // Runs whether the save succeeded or failed, so the next loadSelfUser call cannot
                // reuse the cached user.
                profileRepo.clearCachedSelfUser()
            }
        }
    }

    /**
     * Selects a [ProfileSetting] and publishes it with the current settings.
     */
    fun selectSetting(selectedSetting: ProfileSetting) {
        // Sends the current lists together with the chosen setting, so observers get the full data
        // with the selection.
        mProfileAttributesState.setValueOnMain(ProfileAttributesState.SettingSelected(
                profileSettingCategories,
                importantProfileAttributes,
                selectedSetting
            )
        )
    }

    /**
     * Language, Roots and Education get their own title strings; every other id falls back to the
     * generic multi-select string.
     */
    fun getTitleResId(id: Int): Int {
        return when (id) {
            AttributeType.Language.id -> R.string.language
            AttributeType.Roots.id -> R.string.roots
            AttributeType.Education.id -> R.string.education_level
            else -> R.string.multi_select
        }
    }
}
