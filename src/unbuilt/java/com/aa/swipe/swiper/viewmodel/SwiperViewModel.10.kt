package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import registration.AccountRegistrationType
import searchmode.SearchMode
import searchmode.ToggleState
import usersettings.SettingKey

class SwiperViewModel(
    private val coroutineScopeManager: DispatcherProvider,
    private val memberManager: MemberManager,
    private val userSettingsManager: UserSettingsManager,
    private val configManager: ConfigManager,
) : MviViewModel<SwiperState>() {

    private var boostSessionSummaryJob: Job? = null
    private var boostChangesJob: Job? = null

    private val currentSearchMode: StateFlow<SearchMode>

    private val _allSearchModeStates: MutableStateFlow<List<ToggleState>> =
        MutableStateFlow(emptyList())
    private val allToggleStates: StateFlow<List<ToggleState>> = _allSearchModeStates.asStateFlow()

    private var pushNotificationUserSearchMode: SearchMode? = null

    fun resolveSearchMode(
        supportedToggleTypes: List<SearchMode>,
        newSearchModeState: ToggleState?
    ): ToggleState? {
        if (supportedToggleTypes.isEmpty()) return null

        val selectedIntent = selfUser.userProfileAttributes.find {
            it.id == 414
        }?.responses ?: emptyList()

        val intentModes: List<SearchMode> = when {
            selectedIntent.isEmpty() -> listOf(SearchMode.defaultMode())
            selectedIntent.any { selection -> selection.value == AccountRegistrationType.SocialAndDating.code } -> listOf(SearchMode.Social, SearchMode.Dating)
            selectedIntent.any { selection -> selection.value == AccountRegistrationType.Social.code } -> listOf(SearchMode.Social)
            else -> emptyList()
        }
        val allowedTypes: List<SearchMode> = intentModes.ifEmpty {
            listOf(SearchMode.Dating)
        }

        // Modes whose state is new or differs from the current one.
        val changedModes = ArrayList<SearchMode>()
        // Existing states are kept (null here) when the number of disabled states equals the
        // allowed-mode count. On the first call the stored list is empty and allowedTypes has at
        // least one entry, so new states are always built then.
        val newSearchStates: List<ToggleState>? = if (_allSearchModeStates.value.count { !it.enabled } == allowedTypes.size) {
            null
        } else {
            supportedToggleTypes.map { type ->
                val existingState = _allSearchModeStates.value.find { it.mode == type }
                // A state is enabled only when its mode is absent from intentModes.
                val isAllowed = !intentModes.contains(type)

                // A mode counts as changed when it has no earlier state or its enabled flag
                // flipped.
                if (existingState == null || isAllowed != existingState.enabled) {
                    changedModes.add(type)
                }

                ToggleState(type, isAllowed)
            }
        }

        // Settings are stored as strings together with a type code.
        val onboardingSetting = userSettingsManager.findSetting(SettingKey.IsNewUserFromCompleteOnboarding)
        val isNewUserFromCompleteOnboarding = onboardingSetting?.let {
            when (it.type) {
                // Type 0 parses as Boolean. Any other code, or a missing setting, makes the cast
                // fail and yields false.
                0 -> it.value.toBoolean()
                1 -> it.value.toLongOrNull()
                2 -> it.value.toIntOrNull()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }
        } as? Boolean ?: false
        // Reset right after reading, so the onboarding branch below applies on one call only.
        userSettingsManager.saveValue(SettingKey.IsNewUserFromCompleteOnboarding, false)

        val lastToggleSetting = userSettingsManager.findSetting(SettingKey.LastKnowUserSelectedSwiperToggle)
        val lastKnownToggle = (lastToggleSetting?.let {
            when (it.type) {
                0 -> it.value.toBoolean()
                1 -> it.value.toLongOrNull()
                2 -> it.value.toIntOrNull()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }
        } as? Int ?: 0) == 0
        var lastKnowUserModeType: SearchMode? = AppBehaviorProvider.appBehavior.defaultSearchMode
        val shouldSetSearchMode = lastKnownToggle && AppBehaviorProvider.appBehavior.isSearchModeOverridden

        when {
            isNewUserFromCompleteOnboarding && supportedToggleTypes.contains(SearchMode.Social) &&
                configManager.config.swiper.isSocialModeEnabled -> {
                lastKnowUserModeType = SearchMode.Social
            }

            changedModes.isNotEmpty() && !shouldSetSearchMode -> {
                val storedToggleSetting = userSettingsManager.findSetting(SettingKey.LastKnowUserSelectedSwiperToggle)
                lastKnowUserModeType = SearchMode.fromCode(storedToggleSetting?.let {
                    when (it.type) {
                        0 -> it.value.toBoolean()
                        1 -> it.value.toLongOrNull()
                        2 -> it.value.toIntOrNull()
                        4 -> it.value.toDoubleOrNull()
                        5 -> it.value.toFloatOrNull()
                        else -> it.value
                    }
                } as? Int)
            }

            // With no change and no override, the stored preference is dropped and the lookup
            // falls through to the current mode.
            !shouldSetSearchMode -> lastKnowUserModeType = null
        }

        val searchModeList: List<ToggleState> = newSearchStates ?: allToggleStates.value

        // Find Push notification user search mode.
        var targetToggleState: ToggleState? =
            searchModeList.find { toggleState -> toggleState.mode == pushNotificationUserSearchMode }

        // Find disabled mode.
        if (targetToggleState == null) {
            targetToggleState = newSearchStates?.filter { !it.enabled }?.getSingleOrNull()
            // When the app overrides the search mode, a disabled mode is never auto-selected.
            if (AppBehaviorProvider.appBehavior.isSearchModeOverridden) {
                targetToggleState = null
            }
        }

        // Find the preferred mode.
        if (targetToggleState == null) {
            targetToggleState =
                searchModeList.find { toggleState -> toggleState.mode == lastKnowUserModeType }
        }
        if (targetToggleState == null) {
            targetToggleState = searchModeList.find { toggleState ->
                // lastKnowUserModeType is null or not in the list, search from current search mode.
                toggleState.mode == currentSearchMode.value
            }
        }

        // The first target search mode.
        if (targetToggleState == null) {
            targetToggleState = pickDefaultMode(
                isNewUserFromCompleteOnboarding,
                newSearchStates,
                selectedIntent
            )
        }
        // The list can be empty when no states were built and none are stored, hence the constant
        // fallback.
        if (targetToggleState == null) {
            targetToggleState = searchModeList.firstOrNull()
        }
        if (targetToggleState == null) {
            targetToggleState = DEFAULT_SEARCH_TYPE
        }

        // If there has a new search mode, change to it.
        val stateToSet = newSearchModeState ?: targetToggleState

        // A caller-supplied state that differs from the computed target also forces a UI update.
        val shouldUpdateUi: Boolean = changedModes.contains(stateToSet.mode)
                || targetToggleState.mode != stateToSet.mode
                || stateToSet.enabled

        // Runs even when the method returns null, so the active mode always follows stateToSet.
        updateSearchMode(stateToSet.mode)

        // Stored only after changedModes was computed against the previous states.
        newSearchStates?.let {
            _allSearchModeStates.value = it
        }

        return stateToSet.takeIf { shouldUpdateUi }
    }

    suspend fun cancelBoostChanges() {
        boostChangesJob?.cancel()
        // Cleared so a later call does not cancel a finished job again.
        boostChangesJob = null
    }

    fun loadBoostSummary() {
        // Prevents a second concurrent summary fetch.
        if (boostSessionSummaryJob?.isActive == true) return

        if (memberManager.showBoostSummary) {
            boostSessionSummaryJob = viewModelScope.launch(coroutineScopeManager.computeContext) {
                profileRepo.fetchTopSpotSummary()?.let { response ->
                    emitCommand(SwiperCommand.ShowBoostSummary(response))
                    // Disabled only after a non-null response, so a null result lets the next call
                    // retry.
                    memberManager.disableBoostSummary()
                }
            }
        }
    }
}
