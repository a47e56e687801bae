/*
 * Runs the visibility settings screen as an MVI view model: handleAction either updates state or
 * emits one-shot commands. Loading starts in init and again on each OnStart. Each time the
 * configured visibility flow emits, the state is rebuilt with that value as both the stored and
 * the selected visibility, the option list from the use case, and an upsell flag taken from the
 * PrivateMode feature. OnStop cancels the collection. Going back saves a changed selection before
 * LeaveActivity is sent.
 */
package com.aa.swipe.settings.profilevisibility.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityAction
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityCommand
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityState
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import usersettings.UserSettingPath
import usecase.ProfileVisibilityOptionsUseCase

/**
 * The starting state has no visibility and no options until the first emission arrives.
 */
class ProfileVisibilityViewModel(
    private val getProfileVisibilityOptionsUseCase: ProfileVisibilityOptionsUseCase,
    private val memberManager: MemberManager,
    private val userSettingsRepo: UserSettingsRepository,
    private val appConfiguration: AppConfiguration,
) : MviViewModel<ProfileVisibilityState>(ProfileVisibilityState(null, emptyList())) {

    /**
     * Holds the running collector; when it is null or inactive, a new load may start.
     */
    private var loaderJob: Job? = null

    init {
        loadVisibilityOptions()
    }

    /**
     * VisibilityClicked only changes selectedVisibility in memory; nothing is written until
     * BackClicked.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ProfileVisibilityAction.VisibilityClicked -> setState(state.value.copy(selectedVisibility = action.visibility))
            is ProfileVisibilityAction.BackClicked -> saveVisibilityAndLeave()
            is ProfileVisibilityAction.LockedClicked -> showSubscriptions(SourceEvent.STEALTH_MODE_ICON)
            is ProfileVisibilityAction.UpsellCtaClicked -> showSubscriptions(SourceEvent.STEALTH_MODE_CTA)
            is ProfileVisibilityAction.OnStart -> loadVisibilityOptions()
            is ProfileVisibilityAction.OnStop -> cancelLoader()
        }
    }

    fun loadVisibilityOptions() {
        // Because init already started a collector, an OnStart that arrives while it is still live
        // returns here instead of starting a second one.
        if (loaderJob?.isActive == true) return
        val visibilityFlow = appConfiguration.profileVisibility
        loaderJob = viewModelScope.launch {
            visibilityFlow.collect {
                // Stops handling an emission once the job has been cancelled by OnStop.
                currentCoroutineContext().ensureActive()
                Logger.log("VISIBILITY", it.name)
                val visibilityOptions = getProfileVisibilityOptionsUseCase.execute()
                val shouldDisplayUpsell = !memberManager.isFeatureEnabled(MemberFeature.PrivateMode)
                // Every emission resets selectedVisibility to the emitted value, which replaces
                // any selection the user has not yet saved.
                setState(ProfileVisibilityState(it, visibilityOptions, it, shouldDisplayUpsell))
            }
        }
    }

    /**
     * Clearing the reference lets the next OnStart start a fresh collector.
     */
    private fun cancelLoader() {
        loaderJob?.cancel()
        loaderJob = null
    }

    private suspend fun saveVisibilityAndLeave() {
        val selectedVisibility = state.value.selectedVisibility
        // Nothing is sent when no visibility is selected or when the selection still equals the
        // stored value.
        if (selectedVisibility != null && state.value.visibility != state.value.selectedVisibility) {
            val success = userSettingsRepo.updateSettings(listOf(UserSettingsUpdateDto(null, UserSettingPath.ProfileVisibility.path, selectedVisibility.value)))
            // The settings are refreshed only after a successful update; if the update fails, the
            // screen still closes.
            if (success) {
                userSettingsRepo.refresh()
            }
        }
        sendCommand(ProfileVisibilityCommand.LeaveActivity)
    }

    suspend fun showSubscriptions(sourceEvent: SourceEvent) {
        // Basic is checked before gold, so TierOneType wins when both are on; when neither is on,
        // no command is sent.
        val tier = when {
            appConfiguration.basicEnabled.value -> RateCardType.TierOneType
            appConfiguration.goldEnabled.value -> RateCardType.TierTwoType
            else -> null
        }
        tier?.let {
            sendCommand(ProfileVisibilityCommand.ShowSubscriptions(it, SourceOrigin.SETTINGS, sourceEvent))
        }
    }
}
