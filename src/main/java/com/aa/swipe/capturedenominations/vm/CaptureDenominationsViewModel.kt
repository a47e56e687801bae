/*
 * Drives a denomination picker through three actions: showing the list, replacing the selection
 * and saving it. The denomination setting is fetched from the profile repository once and cached
 * in denominationsSetting. It is then sent in a ShowDenominationsList command together with
 * chosenDenominations, which updateDenominations replaces and publishes as state. Saving reads the
 * denominations from the current state, so a selection must be published before ContinueSelected
 * has anything to submit.
 */
package com.aa.swipe.capturedenominations.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.capturedenominations.model.CaptureDenominationsAction
import com.aa.swipe.capturedenominations.model.CaptureDenominationsCommand
import com.aa.swipe.capturedenominations.model.CaptureDenominationsState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase
import kotlinx.coroutines.launch
import app.profile.settings2.setOptionIndices

class CaptureDenominationsViewModel(
    private val profileRepo: ProfileRepository,
    private val registerProfileAttributesUseCase: RegisterProfileAttributesUseCase
) : MviViewModel<CaptureDenominationsState>(CaptureDenominationsState.Default) {

    /**
     * Null until a fetch returns a usable setting; once set, later display requests reuse it
     * without another network call.
     */
    private var denominationsSetting: ProfileSetting? = null
    /**
     * Replaced on each selection and sent with the cached setting whenever the list is shown
     * again, so the list carries the earlier choices.
     */
    private val chosenDenominations: MutableList<ProfileSettingOption> = mutableListOf()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureDenominationsAction.DisplayDenominationsSelected -> {
                loadDenominationsSetting()
            }
            is CaptureDenominationsAction.NewDenominationsSelected -> {
                updateDenominations(action.denominations)
            }
            is CaptureDenominationsAction.ContinueSelected -> {
                saveDenominations()
            }
        }
    }

    /**
     * Clears before adding, so the new list replaces the old selection instead of extending it.
     */
    fun updateDenominations(selectedDenominations: List<ProfileSettingOption>) {
        chosenDenominations.clear()
        chosenDenominations.addAll(selectedDenominations)

        setState(
            CaptureDenominationsState.DenominationsSelected(
                chosenDenominations
            )
        )
    }

    private suspend fun saveDenominations() {
        val denominations = stateFlow().value.denominations
        // An empty selection returns without changing state or submitting anything.
        if (denominations.isEmpty()) return

        setState(CaptureDenominationsState.SavingDenominations(denominations))

        // Options with a null value are dropped, so three chosen options of which one has no value
        // produce two selections.
        val profileSelectionList = denominations.mapNotNull { it.value }.map {
            ProfileSettingSelectionDTO(
                value = it
            )
        }

        val profileSettingDTO = ProfileSettingDTO(
            id = AppBehaviorProvider.getAppBehavior().getDenominationAttributeId(),
            selections = profileSelectionList
        )

        // If this call throws, the state stays SavingDenominations because Success is only set
        // after it returns.
        registerProfileAttributesUseCase.submitValue(profileSettingDTO)

        setState(CaptureDenominationsState.Success(denominations))
    }

    private suspend fun showDenominationsList() {
        denominationsSetting?.let {
            sendCommand(
                CaptureDenominationsCommand.ShowDenominationsList(
                    it,
                    chosenDenominations
                )
            )
        }
    }

    /**
     * With a cached setting only the command is resent; otherwise the fetch runs in a new
     * coroutine on viewModelScope, so this returns before any list is shown.
     */
    private fun loadDenominationsSetting() {
        denominationsSetting?.let {
            viewModelScope.launch {
                showDenominationsList()
            }
        } ?: run {
            viewModelScope.launch {
                val profileSettingsResponse = profileRepo.fetchProfileSettingsByIds(
                    listOf(
                        AppBehaviorProvider.getAppBehavior().getDenominationAttributeId()
                    )
                )

                val maybeProfileSetting = profileSettingsResponse.data
                val maybeProfileSettingCategories = maybeProfileSetting?.profileSettingCategories
                // Needs a successful response, non-null data and at least one category; otherwise
                // the state becomes Success with an empty list and the cache stays null, so the
                // next display request fetches again.
                if (profileSettingsResponse.isSuccessful && maybeProfileSetting != null && !maybeProfileSettingCategories.isNullOrEmpty()) {
                    // Only the first setting of the first category is used. If that category's
                    // settings are null or empty, no list is shown and the state is unchanged.
                    maybeProfileSettingCategories[0].settings?.getOrNull(0)?.let {
                        // Called once, before caching, so every later display reuses the prepared
                        // setting.
                        it.setOptionIndices()

                        denominationsSetting = it
                        showDenominationsList()
                    }
                } else {
                    // fallback
                    setState(
                        CaptureDenominationsState.Success(
                            listOf()
                        )
                    )
                }
            }
        }
    }
}
