/*
 * Drives the step where the user picks the gender they are seeking, kept in MVI state. Picks from
 * UI actions or from selectGenderFromInt replace the state. The continue action hands the gender
 * to the registration use case and moves to Success. When SocialRepositioningEnabled is on, it
 * also pushes the gender to the server on the io dispatcher, then records the answer in user
 * settings and clears the cached self user.
 */
package com.aa.swipe.captureseeking.vm

import app.dispatchers.DispatcherProvider
import features.FeatureFlags
import logging.Logger
import settings.SettingType
import com.aa.swipe.captureseeking.model.CaptureSeekingAction
import com.aa.swipe.captureseeking.model.CaptureSeekingState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.analytics.util.GenderMapper
import kotlinx.coroutines.launch

class CaptureSeekingViewModel(
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val profileRepo: ProfileRepository,
    private val coroutineScopeManager: DispatcherProvider,
    private val userSettingsManager: UserSettingsManager
) : MviViewModel<CaptureSeekingState>(
    initialState = CaptureSeekingState.Default
) {

    /**
     * Read once when the view model is created, so later changes in app behavior are not picked
     * up.
     */
    private val displaySeekingGenderBothOption = AppBehaviorProvider.getAppBehavior().allowsBothGenders()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureSeekingAction.GenderSelected -> setState(CaptureSeekingState.GenderSelected(action.gender))
            CaptureSeekingAction.ContinueCtaSelected -> {
                // Registration fields are updated before Success is emitted. The server sync runs
                // last and returns at once, since it launches its own coroutine.
                accountRegistrationUseCase.updateRegistrationFields(
                    seekingGender = state.value.selectedSeekGender,
                )
                setState(CaptureSeekingState.Success(gender = state.value.selectedSeekGender))

                // Save filter to backend.
                if (FeatureFlags.SocialRepositioningEnabled.isEnabled()) {
                    syncSeekGenderToServer(state.value.selectedSeekGender)
                }
            }
        }
    }

    fun isDisplaySeekingGenderBothOption() = displaySeekingGenderBothOption

    fun selectGenderFromInt(genderInt: Int?) {
        // With the flag on, preselection from an int is skipped and the current state is left
        // unchanged.
        if (FeatureFlags.SocialRepositioningEnabled.isEnabled()) return
        val initialGender = genderInt?.let { Gender.fromValue(it) } ?: Gender.UNDEFINED
        // A null int, or one that Gender.fromValue maps to UNDEFINED, falls back to GenderMapper's
        // result for a null input; any other gender is used as is.
        val seekingGender = if (initialGender == Gender.UNDEFINED) GenderMapper.mapToSeekingGender(null) else initialGender
        setState(CaptureSeekingState.GenderSelected(gender = seekingGender))
    }

    fun syncSeekGenderToServer(gender: Gender?) {
        coroutineScopeManager.io.launch {
            // Sends a single setting entry with the fixed id shown; a null gender sends a null
            // selection value.
            val filterDto = ProfileSettingDTO(
                id = -1003,
                clear_filters = false,
                selections = listOf(
                    ProfileSettingSelectionDTO(value = gender?.value)
                )
            )

            // API call
            val response = profileRepo.updateDatingPreferences(attributes = listOf(filterDto))
            if (response.isSuccessful) {
                Logger.info("SwipeApplication", "Successfully updated profile filters.")
            } else {
                val err = Exception("Profile filters failed to update.")
                Logger.error("SwipeApplication", err, err.message ?: "")
            }

            // Mark the onboarding seek gender question as answered.
            userSettingsManager.saveValue(SettingType.AlreadyAnswerOnboardingSeekGender, true)
            profileRepo.clearCachedSelfUser()
        }
    }
}
