/*
 * Runs the relationship-status capture step. loadRelationshipOptions fetches profile settings 413
 * and 414 and keeps the options of the first returned setting. It then sends a command to show
 * those options and sets a loaded state with Continue inactive. A checked value is matched against
 * those stored options, and a match activates Continue. Continue submits the chosen value as
 * setting 413 and moves through Saving to Success, while Skip records an analytics event and sets
 * the Skip state. Options must be loaded before a check can match, because the lookup runs only
 * against the stored list.
 */
package com.aa.swipe.capturerelationship.viewmodel

import androidx.lifecycle.viewModelScope
import app.profile.settings2.setOptionIndices
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.capturerelationship.model.CaptureRelationshipAction
import com.aa.swipe.capturerelationship.model.CaptureRelationshipCommand
import com.aa.swipe.capturerelationship.model.CaptureRelationshipState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase
import events.AnalyticsEventBuilder
import kotlinx.coroutines.launch

class CaptureRelationshipViewModel(
    private val profileRepo: ProfileRepository,
    private val attributesUseCase: RegisterProfileAttributesUseCase,
    private val eventTrackingManager: AnalyticsEventDispatcher
) : MviViewModel<CaptureRelationshipState>(
    initialState = CaptureRelationshipState.Loading,
) {

    /**
     * Stays null until a checked value matches a loaded option, and onContinueTapped does nothing
     * while it is null.
     */
    private var selectedRelationshipOption: ProfileSettingOption? = null
    /**
     * Only loadRelationshipOptions fills this list; while it is empty, every checked value fails
     * to match.
     */
    private var relationshipStatusOptions: List<ProfileSettingOption> = emptyList()

    /**
     * Read once, when the view model is constructed.
     */
    val isSkipButtonVisible = AppBehaviorProvider.getAppBehavior().showSkipOnCaptureRelationshipState()

    override suspend fun handleAction(action: MviAction) {
        // Actions other than these three are ignored.
        when (action) {
            is CaptureRelationshipAction.ContinueTapped -> onContinueTapped()
            is CaptureRelationshipAction.SkipTapped -> onSkipTapped()
            is CaptureRelationshipAction.RelationshipOptionChecked -> onRelationshipOptionChecked(action.value)
            else -> { }
        }
    }

    fun onContinueTapped() {
        // Returns before launching anything, so the state is left as it was when no option is
        // selected.
        val optionValue = selectedRelationshipOption?.value ?: return

        viewModelScope.launch {
            setState(CaptureRelationshipState.SavingRelationshipStatus)

            val updatedProfileSetting = ProfileSettingDTO(
                // relationship status setting
                id = 413,
                selections = listOf(
                    ProfileSettingSelectionDTO(
                        value = optionValue,
                    )
                )
            )

            // The state goes Saving, then Success once submitValue returns, and the cached self
            // user is cleared last in the same coroutine.
            attributesUseCase.submitValue(updatedProfileSetting)
            setState(CaptureRelationshipState.Success)
            profileRepo.clearCachedSelfUser()
        }
    }

    fun onRelationshipOptionChecked(relationshipStatusOptionValue : Int) {

        // For example, if the loaded options hold values 1 to 4 and 7 is checked, the selection
        // becomes null and no new state is set, so the screen keeps its previous state.
        selectedRelationshipOption = relationshipStatusOptions
            .firstOrNull { it.value == relationshipStatusOptionValue }

        if (selectedRelationshipOption != null) {
            setState(CaptureRelationshipState.RelationshipOptionsLoaded(isContinueButtonActive=true))
        }
    }

    fun onSkipTapped() {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder().setEventType("RELATIONSHIP_STATUS_CAPTURE_SKIP").build()
        )
        setState(CaptureRelationshipState.Skip)
    }

    fun loadRelationshipOptions() {
        viewModelScope.launch {
            // profile setting ids; the first returned setting holds the relationship options
            val settingIds = listOf(
                413,
                414
            )
            val result = profileRepo.fetchProfileSettingsByIds(settingIds)
            // On an unsuccessful or empty result nothing is sent and the state stays at Loading.
            if (result.isSuccessful && result.data != null) {
                // Takes the first setting of the first category; a missing category, settings list
                // or setting yields null.
                val relationshipStatusSettings =
                    (result.data as ProfileSettingResponse).profileSettingCategories?.getOrNull(0)?.settings
                        ?.getOrNull(0)
                relationshipStatusSettings?.setOptionIndices()
                // When no options are found, the state goes straight to Success without showing a
                // choice.
                relationshipStatusSettings?.options?.let {
                    // The options are stored before the command is sent, so later checks can match
                    // against them.
                    relationshipStatusOptions = it
                    sendCommand(
                        CaptureRelationshipCommand.DisplayRelationshipOptions(
                            relationshipOptions = relationshipStatusOptions
                        )
                    )
                    setState( CaptureRelationshipState.RelationshipOptionsLoaded(isContinueButtonActive=false))
                } ?: run {setState(CaptureRelationshipState.Success)}
            }
        }
    }
}
