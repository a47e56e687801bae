/*
 * Runs a screen where the member picks roots options from one profile setting, fetched and saved
 * through the profile repository. handleAction routes four actions. Display fetches the setting
 * once, caches it, and sends ShowRootsList with the current choices. A new selection replaces
 * chosenRoots and emits RootsSelected. Continue saves the roots held in state, moving through
 * SavingRoots to Success. Skip sends only the Skip command.
 */
package com.aa.swipe.captureroots.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import logging.ProfileSettingLogger
import com.aa.swipe.captureroots.model.CaptureRootsAction
import com.aa.swipe.captureroots.model.CaptureRootsCommand
import com.aa.swipe.captureroots.model.CaptureRootsState
import kotlinx.coroutines.launch

class CaptureRootsViewModel(private val profileRepo: ProfileRepository) :
    MviViewModel<CaptureRootsState>(
        CaptureRootsState.Default
    ) {
    /**
     * Set only after a successful fetch; while it stays null, each display action fetches again.
     */
    private var rootsSetting: ProfileSetting? = null
    /**
     * Replaced wholesale on every selection and sent along with the setting in ShowRootsList, so
     * reopening the list shows the earlier picks.
     */
    private val chosenRoots = mutableListOf<ProfileSettingOption>()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureRootsAction.DisplayRootsSelected -> {
                loadRootsSetting()
            }

            is CaptureRootsAction.NewRootsSelected -> {
                updateChosenRoots(action.roots)
            }

            is CaptureRootsAction.ContinueCtaSelected -> {
                submitRoots()
            }

            is CaptureRootsAction.SkipButtonSelected -> {
                sendCommand(CaptureRootsCommand.Skip)
            }
        }
    }

    /** The skip button shows where the brand allows skipping roots. */
    fun isSkipVisible(): Boolean = AppBehaviorProvider.getAppBehavior().showSkipOnCaptureRoots()

    fun updateChosenRoots(selectedRoots: List<ProfileSettingOption>) {
        chosenRoots.clear()
        chosenRoots.addAll(selectedRoots)
        setState(CaptureRootsState.RootsSelected(chosenRoots))
    }

    fun submitRoots() {
        // An empty selection submits nothing; otherwise the roots are saved to the profile (a failed
        // save does not hold the member back) before Submitted follows.
        val roots = state.value.roots
        if (roots.isNotEmpty()) {
            setState(CaptureRootsState.SavingRoots(roots))
            viewModelScope.launch {
                // Options with a null value are dropped, so three picks with one null value give
                // two selections.
                val selections = roots.mapNotNull { it.value }.map { ProfileSettingSelectionDTO(value = it) }
                profileRepo.saveProfileSettings(listOf(ProfileSettingDTO(id = 412, selections = selections)))
                profileRepo.clearCachedSelfUser()
                setState(CaptureRootsState.Success(roots))
            }
        }
    }

    /**
     * Does nothing until the setting is cached.
     */
    suspend fun saveRoots() {
        rootsSetting?.let { setting ->
            sendCommand(CaptureRootsCommand.ShowRootsList(setting, chosenRoots))
        }
    }

    fun loadRootsSetting() {
        if (rootsSetting == null) {
            viewModelScope.launch {
                val response = profileRepo.fetchProfileSettingsByIds(listOf(412))
                // A failed or empty response leaves rootsSetting null, so no list is shown and the
                // next display tries again.
                if (response.isSuccessful && response.data != null) {
                    // Only the first setting of the first category is used
                    response.data?.profileSettingCategories?.get(0)?.settings?.get(0)?.let { setting ->
                        ProfileSettingLogger.log(setting)
                        rootsSetting = setting
                        saveRoots()
                    }
                }
            }
        } else {
            // The setting is already cached, so the list is sent again without another fetch.
            viewModelScope.launch {
                saveRoots()
            }
        }
    }
}
