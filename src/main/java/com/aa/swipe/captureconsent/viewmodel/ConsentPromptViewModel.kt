/*
 * Turns the two consent prompt buttons into analytics events, state changes and one-shot commands.
 * Accept-all tracks its event, shows Loading, force-fetches the consent result and maps it to a
 * save list. If that yields null, it sends an error dialog and restores ConsentLoaded. Otherwise
 * it marks consent accepted, saves the list and asks for the next onboarding step. Personalize
 * only tracks its event and sends PersonalizeChoices.
 */
package com.aa.swipe.captureconsent.viewmodel

import com.aa.swipe.captureconsent.model.ConsentPromptAction
import com.aa.swipe.captureconsent.model.ConsentPromptCommand
import com.aa.swipe.captureconsent.model.ConsentPromptState
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.id.UserIdValue
import com.aa.swipe.analytics.util.AnalyticsTracker
import mapping.ConsentListMapper
import tracking.AnalyticsEventType

/**
 * MVI-based view model only concerned with the contents of the initial consent prompt.
 */
class ConsentPromptViewModel(
    private val consentSettingsRepo: ConsentSettingsRepository,
    private val saveConsentUseCase: SaveConsentUseCase,
    private val userIdProvider: UserIdProvider,
) : MviViewModel<ConsentPromptState>(ConsentPromptState.ConsentLoaded) {
    /**
     * Passed as the source label on both analytics events.
     */
    private val origin = "ConsentRegistrationPrompt"

    /**
     * Any action other than these two is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action == ConsentPromptAction.AcceptAllCtaSelected) {
            acceptAll()
        }
        if (action == ConsentPromptAction.PersonalizeCtaSelected) {
            personalize()
        }
    }

    /**
     * A null fetch result makes this return null, which acceptAll treats as failure.
     */
    private suspend fun saveConsentList(): SaveConsentListDto? =
        consentSettingsRepo.fetchConsentResult(force = true)?.let {
            ConsentListMapper.map(it)
        }

    private suspend fun acceptAll() {
        AnalyticsTracker.trackEventWithUserId(origin, AnalyticsEventType.CMP_ACCEPT_CTA, currentUserId())
        setState(ConsentPromptState.Loading)
        val consentAll = saveConsentList()
        // Restoring ConsentLoaded leaves the prompt usable for a retry; without it the screen
        // would stay on Loading.
        if (consentAll == null) {
            sendCommand(ConsentPromptCommand.ShowErrorDialog)
            setState(ConsentPromptState.ConsentLoaded)
            return
        }
        // The accepted flag is set before the list is saved, and the next step is requested only
        // after both calls return; on success the state stays Loading.
        saveConsentUseCase.setConsentAccepted(true)
        saveConsentUseCase.save(consentAll)
        sendCommand(ConsentPromptCommand.LoadNextOnboardingState)
    }

    private suspend fun personalize() {
        AnalyticsTracker.trackEventWithUserId(origin, AnalyticsEventType.CMP_PERSONALIZE_CTA, currentUserId())
        sendCommand(ConsentPromptCommand.PersonalizeChoices)
    }

    /**
     * The cast throws if the current value is not a UserIdValue, so both buttons assume a user id
     * is already known.
     */
    private fun currentUserId(): String =
        (userIdProvider.currentUserId.value as UserIdValue).userId
}
