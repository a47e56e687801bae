/*
 * Drives the pronouns onboarding step. load fetches the pronouns profile setting, keeps it and
 * then shows the current selection; the list can open only after that setting has arrived. Each
 * new selection replaces the kept list. Continue submits the list as the pronouns attribute,
 * clears the cached self user and reports Success. Skip is passed to the screen as a command.
 */
package com.aa.swipe.capturePronouns.vm

import androidx.lifecycle.viewModelScope
import attributes.AttributeType
import com.aa.swipe.capturePronouns.model.CapturePronounsAction
import com.aa.swipe.capturePronouns.model.CapturePronounsCommand
import com.aa.swipe.capturePronouns.model.CapturePronounsState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase
import kotlinx.coroutines.launch

class CapturePronounsViewModel(
    private val profileRepo: ProfileRepository,
    private val attributesUseCase: RegisterProfileAttributesUseCase,
) : MviViewModel<CapturePronounsState>(CapturePronounsState.Loading) {
    /**
     * Stays null until load finds a setting whose id is the pronouns id; while it is null, asking
     * for the list does nothing.
     */
    private var pronounsSetting: ProfileSetting? = null
    private var selectedPronouns: List<ProfileSettingOption> = emptyList()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CapturePronounsAction.DisplayPronounsSelected ->
                pronounsSetting?.let { sendCommand(CapturePronounsCommand.ShowPronounsList(it, selectedPronouns)) }
            is CapturePronounsAction.NewPronounSelected -> {
                selectedPronouns = action.pronouns
                setState(CapturePronounsState.PronounsLoaded(selectedPronouns))
            }
            is CapturePronounsAction.ContinueCtaSelected -> save()
            is CapturePronounsAction.SkipClicked -> sendCommand(CapturePronounsCommand.SkipPronouns)
            else -> Unit
        }
    }

    fun load() {
        viewModelScope.launch {
            val result = profileRepo.fetchProfileSettingsByIds(listOf(AttributeType.Pronouns.id))
            // If the data is not a ProfileSettingResponse, or it holds no matching setting,
            // pronounsSetting stays null; the state is set either way.
            pronounsSetting = (result.data as? ProfileSettingResponse)?.profileSettingCategories
                ?.flatMap { it.settings }?.firstOrNull { it.id == AttributeType.Pronouns.id }
            setState(CapturePronounsState.PronounsLoaded(selectedPronouns))
        }
    }

    private suspend fun save() {
        // Nothing is saved without a selection; PronounsLoaded also keeps Continue disabled for an
        // empty list.
        if (selectedPronouns.isEmpty()) return
        setState(CapturePronounsState.SavingPronouns)
        attributesUseCase.submitValue(
            ProfileSettingDTO(
                id = AttributeType.Pronouns.id,
                selections = selectedPronouns.map { ProfileSettingSelectionDTO(value = it.value) },
            ),
        )
        // Runs only after submitValue returns, so the cache is cleared after the new value has
        // been sent.
        profileRepo.clearCachedSelfUser()
        setState(CapturePronounsState.Success)
    }
}
