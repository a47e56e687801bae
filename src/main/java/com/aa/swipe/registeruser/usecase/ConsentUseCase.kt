/*
 * Saves an onboarding text answer as the profile self-essay entry with attribute id 204. register
 * goes through submit, which calls update only while a user is signed in.
 */
package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager

/** Saves the occupation given at onboarding as the profile's occupation text (attribute 204). */
class ConsentUseCase(
    private val profileRepo: ProfileRepository,
    sessionManager: SessionManager,
) : ValueUpdateUseCase<String>(sessionManager) {

    suspend fun register(value: String?): Boolean = submit(value)

    /**
     * A null value sends nothing and gives false. Otherwise the result is whether the save request
     * succeeded.
     */
    override suspend fun update(value: String?): Boolean =
        value != null && profileRepo.updateSelfEssay(ProfileEditSelfEssayDTO(OCCUPATION_ATTRIBUTE_ID, value)).isSuccessful

    private companion object {
        const val OCCUPATION_ATTRIBUTE_ID = 204
    }
}
