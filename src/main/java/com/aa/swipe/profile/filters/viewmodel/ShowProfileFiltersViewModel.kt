/*
 * Holds the member's profile filter settings and the selection limit, and reports each change as
 * an event on a single observable stream. A caller first passes the categories and the member's
 * current selections to loadProfileFilters, which stores them once and copies matching selections
 * onto each setting. Clicks, edits and removals then change the selections of those same setting
 * objects in place, and each change emits an event that carries the whole category list and the
 * limit. saveProfileFilters sends every setting to the repository on a background coroutine.
 */
package com.aa.swipe.profile.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.setValueOnMain

import attributes.AttributeType
import filterevents.ProfileFilterEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import livedata.ObservableValue
import logging.Logger
import search.SearchMode
import app.profile.mapping.ProfileSettingSelectionMapper
import logging.ProfileSettingLogger

class ShowProfileFiltersViewModel(
    private val profileRepo: ProfileRepository,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: EventTrackingManager,
    private val scopeManager: DispatcherProvider
) : ViewModel() {
    /**
     * Starts as Idle; every later state, including Error, is posted through setValueOnMain, so
     * observers get events on the main thread whichever thread sends them.
     */
    private val mProfilePreferencesState =
        ObservableValue<ProfileFilterEvent>(ProfileFilterEvent.Idle())
    val events: LiveData<ProfileFilterEvent> = mProfilePreferencesState

    /**
     * Empty until the first loadProfileFilters call, and that call only stores anything while this
     * is empty, so it works as the "already loaded" flag. Most other methods do nothing useful
     * before it is filled.
     */
    private var profileSettingCategories: List<ProfileSettingCategory> = emptyList()

    /**
     * Used when loadProfileFilters receives null; a later non-null value replaces it only on the
     * first successful load.
     */
    private var maxFiltersAllowed: Int = 3

    private val mProfileFiltersVisible = ObservableValue(false)

    /** Whether the settings screen shows the profile filters (its advanced preferences are on). */
    val profileFiltersVisible: LiveData<Boolean> = mProfileFiltersVisible

    fun setAdvancedPreferencesEnabled(enabled: Boolean) {
        mProfileFiltersVisible.setValueOnMain(enabled)
    }

    /**
     * Missing keys are read as false by isSearchModeEnabled, so a mode never reported counts as
     * off.
     */
    private val searchModesEnabled = HashMap<SearchMode, Boolean>()

    /** The search modes the member has switched on in the search preferences. */
    fun setSearchModeEnabled(searchMode: SearchMode?, enabled: Boolean) {
        // A null mode is ignored rather than stored.
        searchMode?.let { searchModesEnabled[it] = enabled }
    }

    fun isSearchModeEnabled(searchMode: SearchMode): Boolean = searchModesEnabled[searchMode] ?: false

    fun getProfilePreferencesState(): LiveData<ProfileFilterEvent> {
        return events
    }

    /**
     * Searches the categories in order and returns the selections of the first setting whose id
     * matches, even if a later category holds the same id.
     */
    fun findSelectionOptions(
        userSeekSelections: List<ProfileSettingCategory>,
        setting: ProfileSetting
    ): List<ProfileSettingSelectionDTO> {
        userSeekSelections.forEach { category ->
            category.settings.firstOrNull { it.id == setting.id }
                ?.let { selectedSetting ->
                    return selectedSetting.selections
                }
        }
        // When no category has the id, the setting gets an empty mutable list, which later counts
        // as having no filter.
        return mutableListOf()
    }

    fun loadProfileFilters(
        profileSettingCategories: List<ProfileSettingCategory>,
        userSeekSelections: List<ProfileSettingCategory>,
        maxFiltersAllowed: Int?
    ) {
        // A second call never replaces the stored list; it only emits Error, so the first load's
        // selections and limit stay in force.
        if (this.profileSettingCategories.isEmpty()) {
            this.maxFiltersAllowed = maxFiltersAllowed ?: 3
            this.profileSettingCategories = profileSettingCategories
            profileSettingCategories.forEach { category ->
                category.settings.forEach { setting ->
                    ProfileSettingLogger.log(setting)
                    // Overwrites the selections on the passed-in setting objects, so the caller's
                    // list and the stored one are the same objects from here on.
                    setting.selections = findSelectionOptions(userSeekSelections, setting)
                }
                mProfilePreferencesState.setValueOnMain(
                    ProfileFilterEvent.ShowProfileFilters(
                        profileSettingCategories,
                        maxFiltersAllowed ?: 3
                    )
                )
            }
        } else {
            // Reached only when categories were already loaded.
            mProfilePreferencesState.setValueOnMain(ProfileFilterEvent.Error())
        }
    }

    fun onProfileFilterClicked(selectedSetting: ProfileSetting) {
        val canSelectSetting = canSelectSetting(selectedSetting)
        // A true result means the limit is full and this setting is not one of the counted
        // filters. That case shows the limit message instead of opening the editor, and sends no
        // analytics event.
        if (canSelectSetting) {
            mProfilePreferencesState.setValueOnMain(
                ProfileFilterEvent.MaxFiltersReached(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting
                )
            )
        } else {
            // A null setting text is sent as an empty string, so the event always carries both
            // keys.
            val eventTrackingData = mapOf(
                AnalyticsKeys.USER_ID to userIdProvider.getUserId(),
                AnalyticsKeys.PROFILE_SETTING_NAME to selectedSetting.text.orEmpty()
            )
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEventType(AnalyticsEventType.PROFILE_FILTER_SELECTED)
                    .setEventData(eventTrackingData)
                    .build()
            )
            mProfilePreferencesState.setValueOnMain(
                ProfileFilterEvent.EditProfileSetting(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting
                )
            )
        }
    }

    fun saveProfileFilters(): Deferred<Unit> {
        // Runs on the provider's io scope, not the view model's own scope, and the caller can
        // await the returned Deferred. With no loaded categories it completes at once without a
        // network call.
        return scopeManager.io.async {
            if (profileSettingCategories.isNotEmpty()) {
                val settingDtos = getSettingDtos()
                val profileRepoResult = profileRepo.updateDatingPreferences(settingDtos)
                if (profileRepoResult.isSuccessful) {
                    Logger.debug("SwipeApplication", "Successfully updated profile filters.")
                } else {
                    val ex = Exception("Profile filters failed to update.")
                    Logger.error("SwipeApplication", ex, ex.message.orEmpty())
                }
                // Runs after both success and failure, so the next read of the member's own
                // profile is not served from the cached copy.
                profileRepo.clearCachedSelfUser()
            }
        }
    }

    /**
     * Counts settings that have at least one selection and either an editMode value of 1 or one of
     * the Roots or Denominations ids. Example with a limit of 3: if three settings qualify and the
     * clicked one is not among them, the result is true. If the clicked one is among them, or only
     * two qualify, the result is false.
     */
    fun canSelectSetting(
        settingToEdit: ProfileSetting
    ): Boolean {
        // Before loading, the result is false, so a click goes straight to editing.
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
                            setting.editMode.value == 1 ||
                                    setting.id == AttributeType.Roots.id ||
                                    setting.id == AttributeType.Denominations.id
                            )
        }
        val selectedSetting = filterableSettings.firstOrNull { it.id == settingToEdit.id }
        val maxFiltersReached = filterableSettings.size >= maxFiltersAllowed
        return selectedSetting == null && maxFiltersReached
    }

    fun updateSelections(
        filterId: Int,
        chosenOptions: List<ProfileSettingOption>,
        changesWereMade: Boolean
    ) {
        profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == filterId }
                ?.apply {
                    // The chosen options are turned into selection DTOs, and an empty choice
                    // leaves the setting with no selections.
                    val selectionDtoToSet = ProfileSettingSelectionMapper.map(chosenOptions)
                    selections = selectionDtoToSet
                }
        }
        mProfilePreferencesState.setValueOnMain(
            ProfileFilterEvent.UpdateProfileFilterValues(
                profileSettingCategories,
                maxFiltersAllowed,
                changesWereMade
            )
        )
    }

    /**
     * Every setting is included, even those with no selections, so removed filters are sent as
     * empty lists rather than left out.
     */
    fun getSettingDtos(): List<ProfileSettingDTO> {
        val settingDtos = mutableListOf<ProfileSettingDTO>()
        profileSettingCategories.forEach { category ->
            category.settings.forEach {
                settingDtos.add(
                    ProfileSettingDTO(
                        id = it.id,
                        selections = it.selections
                    )
                )
            }
        }
        return settingDtos
    }

    /**
     * Replaces the selections of the first matching setting in each category with the DTO's list
     * as given, without going through the selection mapper.
     */
    fun updateSetting(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == profileSettingDTO.id }
                ?.apply {
                    selections = profileSettingDTO.selections
                }
        }
        mProfilePreferencesState.setValueOnMain(
            ProfileFilterEvent.UpdateProfileFilterValues(
                profileSettingCategories,
                maxFiltersAllowed,
                changesWereMade
            )
        )
    }

    fun onProfileFilterRemoved(selectedSetting: ProfileSetting) {
        profileSettingCategories.forEach { category ->
            category.settings.firstOrNull { it.id == selectedSetting.id }
                ?.apply {
                    // Clearing the selections takes the setting out of the canSelectSetting count,
                    // which frees a slot under the limit. The event that follows always reports
                    // that changes were made.
                    selections = mutableListOf()
                }
        }
        mProfilePreferencesState.setValueOnMain(
            ProfileFilterEvent.UpdateProfileFilterValues(
                profileSettingCategories,
                maxFiltersAllowed,
                true
            )
        )
    }
}
