package filterevents

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory

/**
 * What the profile filters section of the settings screen shows next (ShowProfileFiltersViewModel.events):
 * the filter list, its changed values, the editor of one filter, the filter limit reached, or an error.
 */
sealed class ProfileFilterEvent {
    class ShowProfileFilters(val profileSettingCategories: List<ProfileSettingCategory>, val maxAllowed: Int) : ProfileFilterEvent()
    class MaxFiltersReached(val profileSettingCategories: List<ProfileSettingCategory>, val maxAllowed: Int, val profileSetting: ProfileSetting) : ProfileFilterEvent()
    class EditProfileSetting(val profileSettingCategories: List<ProfileSettingCategory>, val maxAllowed: Int, val profileSetting: ProfileSetting) : ProfileFilterEvent()
    class UpdateProfileFilterValues(val profileSettingCategories: List<ProfileSettingCategory>, val maxAllowed: Int, val changesWereMade: Boolean) : ProfileFilterEvent()
    class Error : ProfileFilterEvent()
    class Idle : ProfileFilterEvent()
}
