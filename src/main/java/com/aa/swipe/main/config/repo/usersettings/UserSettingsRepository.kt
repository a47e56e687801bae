package com.aa.swipe.main.config.repo.usersettings

import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.UserSettings
import com.aa.swipe.network.domains.profile.service.ProfileService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The user's account settings on the backend (/api/usersettings): changes are sent as JSON-patch operations. */
class UserSettingsRepository(private val profileService: ProfileService) {
    private val _settings = MutableStateFlow<UserSettings?>(null)
    val settings: StateFlow<UserSettings?> = _settings

    /** Sends the changes; true when the backend took them. */
    suspend fun updateSettings(changes: List<UserSettingsUpdateDto>): Boolean =
        profileService.updateUserSettings(changes).isSuccessful

    /** Reloads the settings from the backend. */
    suspend fun refresh() {
        val response = profileService.fetchUserSettings()
        if (response.isSuccessful) _settings.value = response.data
    }
}
