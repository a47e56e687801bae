/*
 * Saves the age range and distance from a SearchCriteria as two profile settings through the view
 * model's profileRepo.saveProfileAttributes. It logs whether the call succeeded and then clears
 * the cached self user in both cases.
 */
package com.aa.swipe.settings2.vm

import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import logging.Logger

suspend fun SettingsViewModel.saveAgeDistanceFilters(searchCriteria: SearchCriteria) {

    // The two selections go in a fixed order: minimum age first, then maximum age.
    val ageSetting = ProfileSettingDTO(
        settingId = -1001,
        mandatory = false,
        selections = listOf(
            ProfileSettingSelectionDTO(
                optionValue = searchCriteria.minAge
            ),
            ProfileSettingSelectionDTO(
                optionValue = searchCriteria.maxAge
            )
        )
    )
    val distanceSetting = ProfileSettingDTO(
        settingId = -1002,
        mandatory = false,
        selections = listOf(
            ProfileSettingSelectionDTO(
                optionValue = searchCriteria.distance
            )
        )
    )

    // The distance setting is placed before the age setting in the request.
    val request = listOf(
        distanceSetting,
        ageSetting
    )
    val response = this.profileRepo.saveProfileAttributes(request)

    if (response.isSuccessful()) {
        Logger.info("SwipeApplication", "Successfully updated profile filters.")
    } else {
        val err = Exception("Profile filters failed to update.")

        Logger.error(
            page = "SwipeApplication",
            e = err,
            message = err.message.orEmpty()
        )
    }

    // This runs after both success and failure.
    profileRepo.clearCachedSelfUser()
}
