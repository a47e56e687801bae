package com.aa.swipe.onboarding.intent.viewmodel

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import logging.Logger
import ge.CaptureIntentAction
import ge.CaptureIntentState
import ge.CompleteEffect
import ge.DismissEffect
import ge.NavigateEffect
import ge.SaveSelectedAttributeEffect
import ge.SelectAttributeEffect
import mz.CoroutineDelay
import mz.CoroutineLauncher
import te.ProfileSettingMapper

class CaptureIntentViewModel(
    private val scopeManager: CoroutineScopeManager,
    private val profileRepo: ProfileRepository,
) : MviViewModel<CaptureIntentState>(CaptureIntentState.IdleState) {
    private var selectedAttribute: ProfileSettingOption? = null
    private var attributeId: Int = -1
    private var profileSettingCategories: List<ProfileSettingCategory> = emptyList()
    private var profileIntentOptions: List<ProfileSettingOption> = emptyList()

    override suspend fun handleAction(action: com.aa.swipe.mvi.vm.MviAction) {
        when (action) {
            is CaptureIntentAction.SelectAttributeAction -> {
                selectedAttribute = action.option
                setState(CaptureIntentState.SavedState)
                emitEffect(SelectAttributeEffect(action.option))
            }

            is CaptureIntentAction.SubmitAction -> {
                setState(CaptureIntentState.SavingState)
                // The selection must be written into the shared setting objects before the save
                // below builds its request from them.
                applySelectedAttribute()
                saveIntentAttributes()
                // Without a prior selection, settings are still saved but no effect is emitted.
                selectedAttribute?.let { emitEffect(SaveSelectedAttributeEffect(it)) }
            }

            is CaptureIntentAction.ReloadAction -> {
                emitEffect(NavigateEffect())
            }

            is CaptureIntentAction.RetryAction -> {
                emitEffect(DismissEffect())
            }

            is CaptureIntentAction.DelayedSubmitAction -> {
                setState(CaptureIntentState.SavingState)
                applySelectedAttribute()
                saveIntentAttributes()
                // Waits a fixed 500 ms, not for the launched save to finish.
                CoroutineDelay.delay(500L)
                emitEffect(CompleteEffect())
            }

            is CaptureIntentAction.SelectOptionAction -> {
                selectOptionById(action.id)
            }

            else -> Unit
        }
    }

    fun loadIntentOptions(
        attributeId: Int,
        profileSettingCategories: List<ProfileSettingCategory>,
    ) {
        this.attributeId = attributeId
        this.profileSettingCategories = profileSettingCategories

        // The loop doesn't stop at a match: if several categories hold the id, the last one wins.
        // With no match, state and options stay as they were.
        profileSettingCategories.forEach { category ->
            category.settings.find { it.id == attributeId }?.let { profileSetting ->
                this.profileIntentOptions = profileSetting.options
                setState(CaptureIntentState.OptionsLoadedState(profileIntentOptions))
            }
        }
    }

    fun selectOptionById(checkId: Int) {
        val option = profileIntentOptions.find { it.id == checkId }

        // An unknown id only logs; state and selection are left unchanged.
        if (option != null) {
            sendAction(CaptureIntentAction.SelectAttributeAction(option))
        } else {
            val e = Exception("Failed to find Education attribute.")
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }

    fun applySelectedAttribute() {
        // This mutates the setting objects in the list the caller passed to loadIntentOptions.
        profileSettingCategories.forEach { category ->
            category.settings.find { it.id == attributeId }?.let { profileSetting ->
                selectedAttribute?.let { option ->
                    profileSetting.selectedOptions =
                        ProfileSettingMapper.map(listOf(option))
                    profileSetting.isSelected = true
                }
            }
        }
    }

    fun saveIntentAttributes() {
        val settings: MutableList<ProfileSettingDTO> = mutableListOf()

        // Every setting in every category is sent, not only the intent attribute.
        profileSettingCategories.forEach { category ->
            category.settings.forEach { profileSetting ->
                settings.add(
                    ProfileSettingDTO(
                        id = profileSetting.id,
                        name = profileSetting.name,
                        value = profileSetting.value,
                    ),
                )
            }
        }

        // The save runs in a separate scope, so callers return before the server answers and any
        // effect emitted after it does not wait for the result.
        CoroutineLauncher.launch(scopeManager.scope(), {
            val updateSettings = profileRepo.saveProfileSettings(settings)

            if (updateSettings.isSuccessful) {
                Logger.debug("SwipeApplication", "Successfully updated intent attributes.")
            } else {
                val e = Exception("Intent attributes failed to update.")
                Logger.error("SwipeApplication", e, e.message ?: "")
            }

            // Refresh runs whether the update succeeded or failed.
            profileRepo.clearCachedSelfUser()
        })
    }
}
