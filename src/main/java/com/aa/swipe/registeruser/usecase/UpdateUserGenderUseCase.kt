package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager

/**
 * Saves a signed-in member's own gender on the profile. Before the account exists the gender goes
 * with the registration, so nothing is sent and false is returned.
 */
class UpdateUserGenderUseCase(
    private val profileRepo: ProfileRepository,
    private val session: SessionManager,
) {
    suspend fun updateGender(gender: Gender): Boolean {
        if (!session.isLoggedIn()) return false
        return profileRepo.saveSelfProfiles(listOf(EditSelfProfilesDTO("/gender", gender.value.toString()))).await().isSuccessful
    }
}
