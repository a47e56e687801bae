package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.analytics.util.AnalyticsTracker
import logging.Logger
import tracking.AnalyticsEventType

/**
 * Sends the about-me text to the profile endpoints.
 *
 * @param profileRepo Profile repository used to persist self essay.
 * @param sessionManager Session dependency passed to the base use case.
 */
class SelfEssayUseCase(
    private val profileRepo: ProfileRepository,
    sessionManager: SessionManager
) : ValueUpdateUseCase<String>(sessionManager) {

    /**
     * Updates the self essay on the backend.
     *
     * @param value The free text string describing the self essay
     * @return Boolean True on success, otherwise False.
     */
    override suspend fun update(value: String?): Boolean {
        // A null value sends no request and reports failure.
        if (value == null) {
            return false
        }

        // The text is sent exactly as given. Blank or empty text is not filtered out.
        val dto = ProfileEditSelfEssayDTO(38, value)
        val response = profileRepo.updateSelfEssay(dto)
        return when {
            response.isSuccessful -> {
                Logger.log(TAG, "EditProfile Essays successfully updated.")
                AnalyticsTracker.trackEvent(CN, AnalyticsEventType.REGISTRATION_ESSAY_SUCCESSFULLY_UPDATED)
                true
            }

            else -> {
                // The exception is never thrown. It only carries a stack trace into the error log
                // next to the response error.
                val e = Exception("EditProfile Essays failed to update.")
                AnalyticsTracker.trackEvent(CN, AnalyticsEventType.REGISTRATION_ESSAY_FAILED_UPDATED)
                Logger.error(TAG, e, response.error.toString())
                false
            }
        }
    }
}

/**
 * These strings only label the analytics events and log entries.
 */
private const val CN = "RegisterAboutMeUseCase"
private const val TAG = "RegisterUserFragment"
