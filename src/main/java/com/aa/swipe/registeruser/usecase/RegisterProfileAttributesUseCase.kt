package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager

/**
 * Saves the profile settings the onboarding steps answer (relationship, intention, gender identity ...);
 * answers given before the account exists are kept and sent once it does.
 */
class RegisterProfileAttributesUseCase(
    private val profileRepo: ProfileRepository,
    session: SessionManager,
) : CachedValueSyncUseCase<ProfileSettingDTO>(session) {

    /** One answer per setting: a later answer replaces an earlier one. */
    override fun keyFor(value: ProfileSettingDTO): String = value.id.toString()

    override suspend fun sendBatch(values: List<ProfileSettingDTO>): Boolean =
        profileRepo.saveProfileSettings(values).isSuccessful
}
