package com.aa.swipe.profile.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.set

import appintent.AppUseIntentType
import filterstate.ProfilePreferencesState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import livedata.ObservableValue
import logging.Logger
import mapping.ProfileSettingMapper
import profilesettings.ProfileSettingLogger

class ShowProfileFiltersViewModel(
    private val profileRepo: ProfileRepository,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: EventTrackingManager,
    private val scopeManager: CoroutineScopeManager
) : ViewModel() {
    private val mProfilePreferencesState =
        ObservableValue<ProfilePreferencesState>(ProfilePreferencesState.Idle())
    private val profilePreferencesState: LiveData<ProfilePreferencesState> = mProfilePreferencesState

    private var profileSettingCategories: List<ProfileSettingCategory> = emptyList()

    private var maxFiltersAllowed: Int = 3

    fun getProfilePreferencesState(): LiveData<ProfilePreferencesState> {
        return profilePreferencesState
    }

    fun findSelectionOptions(
        userSeekSelections: List<ProfileSettingCategory>,
        setting: ProfileSetting
    ): List<ProfileSettingSelectionDTO> {
        // The first category holding a setting with the same id wins, and the return exits the
        // whole function, not just the lambda.
        userSeekSelections.forEach { category ->
            category.settings.firstOrNull { it.id == setting.id }
                ?.let { selectedSetting ->
                    return ProfileSettingMapper.toOptionSelectionDtoList(selectedSetting.chosenOptions)
                }
        }
        // No matching setting means no prior selections, shown as an empty list rather than null.
        return mutableListOf()
    }

    fun initFilters(
        profileSettingCategories: List<ProfileSettingCategory>,
        userSeekSelections: List<ProfileSettingCategory>,
        maxFiltersAllowed: Int?
    ) {
        // Initialisation happens once. A later call after categories are stored only emits Error
        // and keeps the first lists, limit and selections. An empty list leaves this empty, so a
        // later call can still initialise.
        if (this.profileSettingCategories.isEmpty()) {
            // A null limit falls back to 3, the same value the field holds before initialisation.
            this.maxFiltersAllowed = maxFiltersAllowed ?: 3
            this.profileSettingCategories = profileSettingCategories
            profileSettingCategories.forEach { category ->
                category.settings.forEach { setting ->
                    ProfileSettingLogger.log(setting)
                    // Selections are copied onto the shared setting objects, so later edits mutate
                    // what CategoriesLoaded already exposed.
                    setting.selections = findSelectionOptions(userSeekSelections, setting)
                }
                mProfilePreferencesState.set(
                    ProfilePreferencesState.CategoriesLoaded(
                        profileSettingCategories,
                        maxFiltersAllowed ?: 3
                    )
                )
            }
        } else {
            mProfilePreferencesState.set(ProfilePreferencesState.Error())
        }
    }

    fun selectSetting(selectedSetting: ProfileSetting) {
        val canSelectSetting = canSelectSetting(selectedSetting)
        if (canSelectSetting) {
            mProfilePreferencesState.set(
                ProfilePreferencesState.SettingSelected(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting
                )
            )
        } else {
            // A missing setting name is tracked as an empty string.
            val eventTrackingData = mapOf(
                AnalyticsKeys.USER_ID to userIdProvider.userId,
                AnalyticsKeys.PROFILE_SETTING_NAME to selectedSetting.name.orEmpty()
            )
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEventType(AnalyticsEventType.PROFILE_FILTER_SELECTED)
                    .setEventData(eventTrackingData)
                    .build()
            )
            mProfilePreferencesState.set(
                ProfilePreferencesState.SettingDeselected(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting
                )
            )
        }
    }

    fun saveFilters(): Deferred<Unit> {
        return scopeManager.getScope().async {
            // Saving before initialisation does nothing, and the Deferred still completes with
            // Unit.
            if (profileSettingCategories.isNotEmpty()) {
                val settingDtos = getSettingDtos()
                val profileRepoResult = profileRepo.updateProfileSettings(settingDtos)
                if (profileRepoResult.isSuccessful) {
                    Logger.debug("SwipeApplication", "Successfully updated profile filters.")
                } else {
                    val ex = Exception("Profile filters failed to update.")
                    Logger.error("SwipeApplication", ex, ex.message.orEmpty())
                }
                // This runs whether or not the update succeeded. A failure is only logged, never
                // thrown to the awaiting caller.
                profileRepo.onProfileSettingsUpdated()
            }
        }
    }

    fun canSelectSetting(
        settingToEdit: ProfileSetting
    ): Boolean {
        // Before initialisation nothing can be counted, so the answer is false.
        if (profileSettingCategories.isEmpty()) {
            return false
        }
        val allProfileSettings = mutableListOf<ProfileSetting>()
        profileSettingCategories.toMutableList().forEach { category ->
            allProfileSettings += category.settings
        }
        // Settings with chosen selections that count towards the filter limit
        val filterableSettings = allProfileSettings.filter { setting ->
            setting.selections.isNotEmpty() &&
                    (
                            setting.settingType.id == 1 ||
                                    setting.id == AppUseIntentType.Roots.id ||
                                    setting.id == AppUseIntentType.Denominations.id
                            )
        }
        val selectedSetting = filterableSettings.firstOrNull { it.id == settingToEdit.id }
        val maxFiltersReached = filterableSettings.size >= maxFiltersAllowed
        // With a limit of 3 and three counted settings, an unlisted setting gives true and one of
        // those three gives false. Below the limit the result is always false.
        return selectedSetting == null && maxFiltersReached
    }

    fun applyChosenOptions(
        filterId: Int,
        chosenOptions: List<ProfileSettingOption>,
        changesWereMade: Boolean
    ) {
        // Every category is searched, so a setting id present in several categories is updated in
        // each. An unknown id changes nothing, but OptionsChanged is still emitted.
        profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == filterId }
                ?.apply {
                    val selectionDtoToSet = ProfileSettingMapper.toOptionSelectionDtoList(chosenOptions)
                    selections = selectionDtoToSet
                }
        }
        mProfilePreferencesState.set(
            ProfilePreferencesState.OptionsChanged(
                profileSettingCategories,
                maxFiltersAllowed,
                changesWereMade
            )
        )
    }

    fun getSettingDtos(): List<ProfileSettingDTO> {
        val settingDtos = mutableListOf<ProfileSettingDTO>()
        // Every setting is sent, including ones with empty selections, so cleared filters reach
        // the server as empty lists.
        profileSettingCategories.forEach { category ->
            category.settings.forEach {
                settingDtos.add(
                    ProfileSettingDTO(
                        it.id,
                        it.label,
                        it.selections
                    )
                )
            }
        }
        return settingDtos
    }

    fun applySettingDto(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        // The same id lookup as applyChosenOptions, taking selections straight from the DTO
        // without mapping.
        profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == profileSettingDTO.settingId }
                ?.apply {
                    selections = profileSettingDTO.selections
                }
        }
        mProfilePreferencesState.set(
            ProfilePreferencesState.OptionsChanged(
                profileSettingCategories,
                maxFiltersAllowed,
                changesWereMade
            )
        )
    }

    fun clearSelection(selectedSetting: ProfileSetting) {
        profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == selectedSetting.id }
                ?.apply {
                    selections = mutableListOf()
                }
        }
        // Clearing always reports a change, even if the setting had no selections.
        mProfilePreferencesState.set(
            ProfilePreferencesState.OptionsChanged(
                profileSettingCategories,
                maxFiltersAllowed,
                true
            )
        )
    }
}
