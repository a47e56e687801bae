package app.profile.mapping

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView

/** Turns the options chosen for a profile setting into the selections that are saved. */
object ProfileSettingSelectionMapper {
    fun map(options: List<ProfileSettingOption>): List<ProfileSettingSelectionDTO> =
        options.map { ProfileSettingSelectionDTO(text = it.text, value = it.value, name = it.name ?: "") }

    /** The responses a profile shows for a setting, as its saved selections. */
    fun toSelectionDtos(responses: List<ProfileAttributeSelectionView>): List<ProfileSettingSelectionDTO> =
        responses.map { ProfileSettingSelectionDTO(text = it.text, value = it.value, name = it.name ?: "") }
}
