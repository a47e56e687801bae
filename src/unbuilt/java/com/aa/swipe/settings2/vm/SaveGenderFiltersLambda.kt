/*
 * Builds age, distance and gender settings from a SearchCriteria and sends them, in that order,
 * through profileRepo.updateDatingPreferences. The age-and-distance save uses
 * saveProfileAttributes instead. It logs success or failure, then clears the cached self user
 * either way.
 */
package com.aa.swipe.settings2.vm

import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import logging.Logger

suspend fun SettingsViewModel.saveGenderFilters(searchCriteria: SearchCriteria) {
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
    // Gender is sent as one selection that holds searchCriteria.gender.value, not the gender
    // object itself.
    val genderSetting = ProfileSettingDTO(
        settingId = -1003,
        mandatory = false,
        selections = listOf(
            ProfileSettingSelectionDTO(
                optionValue = searchCriteria.gender.value
            )
        )
    )

    val request = listOf(
        ageSetting,
        distanceSetting,
        genderSetting
   )
    val response = this.profileRepo.updateDatingPreferences(request)

    if (response.isSuccessful()) {
        Logger.info("SwipeApplication", "Successfully updated profile filters.")
    } else {
        // The exception only gives Logger.error a throwable. It is never thrown, so a failed
        // update does not stop the function, and the cache is still cleared.
        val err = Exception("Profile filters failed to update.")

        Logger.error(
            page = "SwipeApplication",
            e = err,
            message = err.message.orEmpty()
        )
    }

    profileRepo.clearCachedSelfUser()
}
