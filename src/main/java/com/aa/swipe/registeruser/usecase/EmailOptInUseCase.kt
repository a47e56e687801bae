package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.onboarding.dto.EmailOptInDto
import com.aa.swipe.network.domains.onboarding.service.OnboardingService
import com.aa.swipe.session.manager.SessionManager

/**
 * Sends the email opt-in preference to the backend.
 *
 * @param onboardingString Service used to persist opt-in preference.
 * @param sessionManager Session dependency passed to the base use case.
 */
class EmailOptInUseCase(
    private val onboardingString: OnboardingService,
    sessionManager: SessionManager
) : ValueUpdateUseCase<Boolean>(sessionManager) {

    /**
     * Updates email opt-in preference immediately.
     *
     * @param value Optional opt-in value; null falls back to default opt-in state.
     * @return Boolean True when backend confirms update, else false.
     */
    override suspend fun update(value: Boolean?): Boolean {
        // A null value is sent as false through OPT_IN_DEFAULT. Only the response's success flag
        // is returned.
        return onboardingString.updateEmailOptIn(EmailOptInDto(value ?: OPT_IN_DEFAULT)).isSuccessful
    }

    companion object {
        private const val OPT_IN_DEFAULT = false
    }
}
