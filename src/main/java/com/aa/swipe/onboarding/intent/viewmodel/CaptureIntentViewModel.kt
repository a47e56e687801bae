/*
 * Drives an onboarding screen where the member picks one option for a single profile setting and
 * saves it. selectAttribute fetches the profile settings, gives their options indices and passes
 * them to loadIntentOptions, which keeps the categories and publishes the options of the setting
 * whose id equals attributeId. A pick goes through selectOptionById, which dispatches
 * IntentOptionSelected so that handleAction stores selectedAttribute. Continue or Done then writes
 * that option into the matching setting and sends all settings to the repository, so options must
 * be loaded before a pick or a save has any effect.
 */
package com.aa.swipe.onboarding.intent.viewmodel

import app.profile.settings2.setOptionIndices
import app.dispatchers.DispatcherProvider
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import logging.Logger
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptureIntentViewModel(
    private val scopeManager: DispatcherProvider,
    private val profileRepo: ProfileRepository,
) : MviViewModel<CaptureIntentState>(CaptureIntentState.Default) {
    private var selectedAttribute: ProfileSettingOption? = null
    /**
     * Stays -1 until loadIntentOptions runs, so before then the lookups only match a setting whose
     * id is -1.
     */
    private var attributeId: Int = -1
    private var profileSettingCategories: List<ProfileSettingCategory> = emptyList()
    private var profileIntentOptions: List<ProfileSettingOption> = emptyList()

    override suspend fun handleAction(action: com.aa.swipe.mvi.vm.MviAction) {
        when (action) {
            is CaptureIntentAction.IntentOptionSelected -> {
                selectedAttribute = action.selectedOption
                setState(CaptureIntentState.OptionsSelected)
                sendCommand(CaptureIntentCommand.SelectAttribute(action.selectedOption))
            }

            is CaptureIntentAction.ContinueButtonSelected -> {
                setState(CaptureIntentState.UpdatingOptions)
                // The selection is copied into the setting first, because saveIntentAttributes
                // builds its payload from the settings' current selections.
                applySelectedAttribute()
                saveIntentAttributes()
                // The save runs in its own coroutine, so this command goes out before the save
                // finishes; with no option picked, settings are still saved but no finish command
                // is sent.
                selectedAttribute?.let { sendCommand(CaptureIntentCommand.FinishCaptureIntent(it)) }
            }

            is CaptureIntentAction.SkipButtonSelected -> {
                sendCommand(CaptureIntentCommand.SkipCaptureIntent)
            }

            is CaptureIntentAction.DismissButtonSelected -> {
                sendCommand(CaptureIntentCommand.Dismiss)
            }

            is CaptureIntentAction.DoneButtonSelected -> {
                setState(CaptureIntentState.UpdatingOptions)
                applySelectedAttribute()
                saveIntentAttributes()
                // The fixed pause does not wait for the save launched above to complete.
                delay(500L)
                sendCommand(CaptureIntentCommand.Complete)
            }

            is CaptureIntentAction.EducationButtonSelected -> {
                selectOptionById(action.checkedId)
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

        // Every category is searched, so if two categories hold the same id, the later one's
        // options are kept and the state is set once per match.
        profileSettingCategories.forEach { category ->
            category.settings.find { it.id == attributeId }?.let { profileSetting ->
                this.profileIntentOptions = profileSetting.options
                setState(CaptureIntentState.OptionsLoaded(profileIntentOptions))
            }
        }
    }

    /** Loads the member's profile settings and offers the options of [attributeId] (the fragments' entry). */
    fun selectAttribute(attributeId: Int) {
        viewModelScope.launch {
            // When the response has no data, nothing is loaded and the state stays as it was.
            profileRepo.fetchProfileSettings().data?.let { response ->
                // Options are picked by index (EducationFragment's radio button ids).
                response.profileSettingCategories.forEach { category -> category.settings.forEach { it.setOptionIndices() } }
                loadIntentOptions(attributeId, response.profileSettingCategories)
            }
        }
    }

    fun selectOptionById(checkId: Int) {
        // Matches the checked id against option ids; before options are loaded the list is empty,
        // so every id falls to the error branch.
        val option = profileIntentOptions.find { it.id == checkId }

        if (option != null) {
            dispatch(CaptureIntentAction.IntentOptionSelected(option))
        } else {
            val e = Exception("Failed to find Education attribute.")
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }

    fun applySelectedAttribute() {
        // Only the setting matching attributeId changes: its selections become one entry built
        // from the picked option, with a null name stored as an empty string. Nothing changes when
        // no option is picked.
        profileSettingCategories.forEach { category ->
            category.settings.find { it.id == attributeId }?.let { profileSetting ->
                selectedAttribute?.let { option ->
                    profileSetting.selections =
                        listOf(ProfileSettingSelectionDTO(text = option.text, value = option.value, name = option.name ?: ""))
                    profileSetting.updated = true
                }
            }
        }
    }

    fun saveIntentAttributes() {
        // Every setting of every category is sent, not just the changed one, each carrying only
        // its id and selections.
        val settings: MutableList<ProfileSettingDTO> = mutableListOf()

        profileSettingCategories.forEach { category ->
            category.settings.forEach { profileSetting ->
                settings.add(
                    ProfileSettingDTO(
                        id = profileSetting.id,
                        selections = profileSetting.selections,
                    ),
                )
            }
        }

        scopeManager.io.launch {
            val updateSettings = profileRepo.saveProfileSettings(settings)

            if (updateSettings.isSuccessful) {
                Logger.debug("SwipeApplication", "Successfully updated intent attributes.")
            } else {
                val e = Exception("Intent attributes failed to update.")
                Logger.error("SwipeApplication", e, e.message ?: "")
            }

            // Runs after success and failure alike, so the cached self user is dropped either way.
            profileRepo.clearCachedSelfUser()
        }
    }
}
